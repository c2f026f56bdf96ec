/*
 * Shows a modal greeting dialog in which the current user picks an account and organisation from a
 * ChoosePanel's two combo boxes. Pressing CHOOSE reports the pair to the server, discards and
 * rebuilds the configuration, and runs the remaining initialisation before touching the license
 * logic. The dialog is created once through the synchronized getInstance, and closing the window
 * instead of choosing ends the process.
 */
package de.valnevio.cadbox.login;

import de.valnevio.cadbox.configMan.bll.ConfigInitialisation;
import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.configMan.data.User;
import de.valnevio.cadbox.license.bll.LiceseLogic;
import de.valnevio.cadbox.webCom.WebConector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.LifecycleManager;
import org.openide.util.Exceptions;

public class ChooseDialog implements ActionListener{
        
    
    private static ChooseDialog instance = null;
    private ChoosePanel cp = new ChoosePanel();
    private DialogDescriptor d = null;
    private boolean autoOpen = false;
    
    private ChooseDialog() {
        if (autoOpen) {
            return;
        }
        autoOpen = true;
        d = new DialogDescriptor(cp, ResourceBundle.getBundle("de/valnevio/cadbox/login/Bundle").getString("GREET")+ " " +User.getInstance().getFname()+" "+User.getInstance().getLname(), true, this);
        d.setClosingOptions(null);
        d.setModal(true);
        d.setOptions(new Object[]{ResourceBundle.getBundle("de/valnevio/cadbox/login/Bundle").getString("CHOOSE")});
        d.setOptionsAlign(0);
        d.addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent event) {
                // A value of CLOSED_OPTION means the window was closed without pressing CHOOSE,
                // and the JVM is then terminated with status 0.
                if(event.getPropertyName().equals("value") && event.getNewValue()==DialogDescriptor.CLOSED_OPTION)
                {
                    System.exit(0);
                    LifecycleManager.getDefault().exit();
                }
            }
        });
        
         // For this modal descriptor notify blocks, so the first getInstance call returns only
         // after the dialog has closed.
         DialogDisplayer.getDefault().notify(d);
    }
    
    //singleton
    public static synchronized ChooseDialog getInstance() {
        //init instance
        if (instance == null) {
           // Only the first call builds and shows the dialog; later calls return the same object
           // without showing it again.
           instance = new ChooseDialog();
        }
        return instance;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            final String aid = User.getInstance().getAccountId(cp.getjComboBox1())+"";
            final String oid = User.getInstance().getOrganisationId(cp.getjComboBox1(), cp.getjComboBox2())+"";
            // The server is told of the new account and organisation before the local
            // configuration is destroyed and re-initialised, so the rebuild comes after the
            // change.
            WebConector.getInstance().setOrgChange(aid, oid);
            Configuration.getInstance().destroyConfig();
            de.valnevio.cadbox.configMan.Installer.initConfig();
            ExecutorService es = Executors.newCachedThreadPool();
            Collection<Callable<String>> tasklist = new ArrayList<>();
            ConfigInitialisation test = new ConfigInitialisation("initConfig");
            // initConfig runs synchronously on this thread, so it has finished before UserApps and
            // licInit start in parallel.
            test.call();
            tasklist.add(new ConfigInitialisation("UserApps"));
            tasklist.add(new ConfigInitialisation("licInit"));
            // invokeAll waits until both tasks are done; a failure in one is only printed, and the
            // loop still checks the other.
            List<Future<String>> futures = es.invokeAll(tasklist);
            for (Future<String> future : futures){
                try {
                    future.get();
                } catch (ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
            es.shutdown(); 
            LiceseLogic.getInstance();
            d.setClosingOptions(null);
        } catch (InterruptedException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
        
}
