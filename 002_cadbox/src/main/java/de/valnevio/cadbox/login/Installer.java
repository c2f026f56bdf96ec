/*
 * Runs at module start-up on the NetBeans platform and sets up the license mode, configuration and
 * locale. restored() first reads the server and mode lines into static FNLic fields, and it stops
 * the JVM if a license file is present but unreadable. For modes other than "mp_guest", it then
 * requires two FNLic.co calls to return 1. Next it chooses a configuration directory and sets the
 * default locale. In guest mode it then starts a delayed background registration step. The order
 * matters: the mode must be read before the checks, and the configuration must be loaded before
 * the language is chosen.
 */
package de.valnevio.cadbox.login;

import de.valnevio.cadbox.configMan.bll.ConfigReader;
import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.license.bll.FNLic;
import de.valnevio.cadbox.license.bll.RequestUserInformations;
import de.valnevio.cadbox.license.bll.UnicodeReader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.modules.ModuleInstall;
import org.openide.util.Exceptions;

public class Installer extends ModuleInstall implements ActionListener {

    private static ExecutorService service = Executors.newCachedThreadPool();

    /**
     * Checks candidate directories in a fixed order and uses the first one that contains
     * config.dat. That order is the netbeans.user config folder, then conf folders relative to
     * user.dir. ConfigReader.setPath is always called before the reader is constructed.
     */
    private void setConfigurationFromFiles() {

        Logger.getGlobal().log(Level.INFO, "<CONF> user.dir {0}", System.getProperty("user.dir"));
        System.out.println(System.getProperty("user.dir") + "\\..\\conf");
        if (new File(System.getProperty("netbeans.user") + "\\config\\config.dat").exists()) {
            ConfigReader.setPath(System.getProperty("netbeans.user") + "\\config");
            Logger.getGlobal().log(Level.INFO, "<CONF> config");
            new ConfigReader();
        } else if (new File(System.getProperty("user.dir") + "\\..\\conf\\config.dat").exists()) {
            ConfigReader.setPath(System.getProperty("user.dir") + "\\..\\conf");
            Logger.getGlobal().log(Level.INFO, "<CONF> conf");
            new ConfigReader();
        } else if (new File(System.getProperty("user.dir") + "\\conf\\config.dat").exists()) {
            ConfigReader.setPath(System.getProperty("user.dir") + "\\conf");
            Logger.getGlobal().log(Level.INFO, "<CONF> conf");
            new ConfigReader();
        } else if (new File(System.getProperty("user.dir") + "\\..\\..\\program_environment\\conf\\config.dat").exists()) {
            ConfigReader.setPath(System.getProperty("user.dir") + "\\..\\..\\program_environment\\conf");
            Logger.getGlobal().log(Level.INFO, "<CONF> conf default fallback mp_guest");
            new ConfigReader();
        } else {
            // When no candidate matches, nothing is configured and only a log entry is written.
            Logger.getGlobal().log(Level.INFO, "<CONF> NO PATH");
        }
    }
    
    /**
     * Reads the first two lines of path4 into FNLic.server and FNLic.mode, falling back to path5
     * only when path4 is absent. It returns 0 only on an I/O error. If neither file exists, it
     * still returns 1 and leaves both fields unchanged. A one-line file leaves mode null, because
     * readLine then returns null.
     */
    public static int readFiles() {
        if (new File(FNLic.path4).exists()) {
            try (BufferedReader br = new BufferedReader(new UnicodeReader(new FileInputStream(new File(FNLic.path4)), "UTF-8"))) {
                FNLic.server    = br.readLine();
                FNLic.mode       = br.readLine();
            } catch (IOException ioe) {
                return 0;
            }
        } else if (new File(FNLic.path5).exists()) {
            try (BufferedReader br = new BufferedReader(new UnicodeReader(new FileInputStream(new File(FNLic.path5)), "UTF-8"))) {
                FNLic.server    = br.readLine();
                FNLic.mode       = br.readLine();
            } catch (IOException ioe) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public void restored() {
        
        // Must be set before setLanguage, which reads the language override file only while
        // offline equals 1.
        FNLic.offline = 1;
        
        System.err.println("Change to Flexnet license");
        
        // A result of 0 means a license file existed but could not be read, so start-up is
        // aborted.
        if (readFiles() == 0){
           System.exit(1);
        }
        
        /* check if Flexnet license is present */
        if (!((new File(FNLic.path4).exists()) || (new File(FNLic.path5).exists()))) {
        } else {
            // Guest mode skips both checks. Any other mode needs co to return 1 first for
            // "mp_core" and then for the mode itself, otherwise the JVM exits.
            if (!("mp_guest".equals(FNLic.mode))) {
                if(FNLic.co("mp_core", FNLic.version) == 1){
                    if(FNLic.co(FNLic.mode, FNLic.version) == 1){
                    }else{
                        System.exit(1);
                    }
                } else{
                    System.exit(1);
                }
            }
        }
        
        System.out.println("read configuration");
        // Must run before setLanguage, which queries the loaded Configuration for the CDX lang
        // setting.
        setConfigurationFromFiles();
        
        System.out.println("set language");
        setLanguage();
        
        if ("mp_guest".equals(FNLic.mode)) {

            // The 10-second wait runs on its own thread, so restored() returns without blocking.
            new Thread(() -> {
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException ex) {
                    Exceptions.printStackTrace(ex);
                }
                File f = new File(RequestUserInformations.path);
                RequestUserInformations rui = new RequestUserInformations();
                // The registration dialog appears only when the file at
                // RequestUserInformations.path is missing, but sendInformations runs in both
                // cases.
                if (!f.exists()) {
                    final JButton cancelButton = new JButton("Cancel");
                    final JButton okButton = new JButton("OK");

                    // A JButton's default action command is its label, so the OK button leads to
                    // Confirm and every other command leads to Cancel.
                    DialogDescriptor dd = new DialogDescriptor(rui, "Request for Registration", true, new Object[]{okButton, cancelButton}, "OK", 0, null, (ActionEvent event) -> {
                        if (event.getActionCommand().equals("OK")) {
                            try {
                                rui.Confirm();
                            } catch (Exception confirmEx) {
                                Exceptions.printStackTrace(confirmEx);
                            }
                        } else {
                            rui.Cancel();
                        }
                    });
                    // Either button closes the dialog. setModal(false) overrides the modal flag
                    // passed to the constructor, and notifyLater queues the dialog instead of
                    // waiting for it.
                    dd.setClosingOptions(new JButton[]{cancelButton, okButton});
                    dd.setModal(false);
                    rui.setSize(360, 380);
                    DialogDisplayer.getDefault().notifyLater(dd);
                }
                rui.sendInformations();
            }).start();
        }
    }
    
    
    @Override
    public void actionPerformed(ActionEvent ae) {
    }

    /**
     * Starts from en_US and takes the language from configuration. When offline is 1, the first
     * line of offline_language.cfg replaces it, and an I/O error keeps the configured value. Only
     * "de" and "zh-cn" change the locale. A null language makes the switch throw, which is caught
     * and leaves en_US.
     */
    private void setLanguage() {
        Locale objLocale = new Locale("en", "US");

        System.out.println("<LOGIN> LANG = " + Configuration.getInstance().getSingleConfigSetting("CDX", "lang"));

        Path file = Paths.get(System.getProperty("netbeans.user") + "\\config\\offline_language.cfg");

        String language = Configuration.getInstance().getSingleConfigSetting("CDX", "lang");
        if (FNLic.offline == 1) {
            try {
                List<String> lines = Files.readAllLines(file, Charset.forName("UTF-8"));
                language = lines.get(0);
            } catch (IOException ioex) {
            }
        }
        try {
            switch (language) {
                case "de":
                    objLocale = new Locale("de", "DE");
                    break;
                case "zh-cn":
                    objLocale = new Locale("zh", "CN");
                    break;
                default:
                    break;
            }
        } catch (NullPointerException nullPx) {
        }
        // Changes the JVM-wide default locale, which affects all later locale-sensitive lookups.
        Locale.setDefault(objLocale);
    }
}
