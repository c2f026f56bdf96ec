/*
 * Runs a license check for one module on its own thread. It asks the server to renew the hold on
 * that module, updates expiry data in the License singleton, and shows a blocking dialog when the
 * module's timestamp has passed. renewLic posts the client identity plus module details. When the
 * reply can't be parsed, getNewOne requests a fresh license list and rebuilds the module map.
 * showDialog offers close, retry and logout and polls until one is chosen, with retry fetching a
 * new license. Everything is skipped when the config file in the user directory exists.
 */
package de.valnevio.cadbox.license.bll;

import de.valnevio.cadbox.license.data.License;
import de.valnevio.cadbox.webCom.WebConector;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.swing.JButton;

import org.openide.DialogDisplayer;
import org.openide.LifecycleManager;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;

public class LicController extends Thread{
    /**
     * The presence of this file, built with backslash separators under the NetBeans user
     * directory, turns the whole check off.
     */
    private final String offline=System.getProperty("netbeans.user")+"\\var\\"+"config.dat";
    private final boolean offlineModus=new File(offline).exists();
    String module,fkt;
    /**
     * retry proceeds only while this is 0. It is set to 1 for the duration of a check and reset to
     * 0 after a clean pass or when the user picks retry in the dialog.
     */
    int test=0;
    String modName;
    boolean started=false;

    
    public LicController(String module,String fkt,String modName){
        this.modName=modName;
        this.module=module;
        this.fkt=fkt;
    }
    
    @Override
    public synchronized void run(){
        retry();
    }
    
    /**
     * Index 2 of the module's entry is a Unix-seconds timestamp, and a value at or before now
     * means the hold is gone. Any NullPointerException, such as the module missing from the map,
     * starts up to 15 further attempts, each able to show the dialog. After those attempts the
     * dialog is shown once more regardless.
     */
    private synchronized void retry(){
        
        
        System.gc();
        System.gc();
        
        
        if(!offlineModus && test==0){
            test=1;
            License lcs=License.getInstance();
            System.out.println("<LICENSE> "+module);
            try{
                renewLic();
                
                HashMap<String,String[]> licmap=lcs.getLicType();

                String[] details=licmap.get(module);
                
                // Example: details[2] = 1000 and current time 1050 seconds gives 1000 <= 1050, so
                // the dialog opens; 1100 would not.
                if (Long.parseLong(details[2])<=System.currentTimeMillis()/1000) {
                    showDialog();
                }
                test=0;
            }
            catch(NullPointerException ex){


                for (int versuch=0; versuch<15; versuch++){
                    try{
                        renewLic();
                        HashMap<String,String[]> licmap=lcs.getLicType();
                        String[] details=licmap.get(module);
                        if (Long.parseLong(details[2])<=System.currentTimeMillis()/1000) {
                            showDialog();
                        }
                    }
                    catch(NullPointerException e){}
                }
                showDialog();
            }
        }
    }

    /**
     * Sends twelve keys and values matched by position to holdLic.php. ct is the current time in
     * seconds, and version is what Installer stored for modName, possibly null. Elements 1 to 3 of
     * the split reply become expiry, timestamp and count for every module through changeLicType. A
     * short split or a null reply falls back to getNewOne.
     */
    private void renewLic() {
        String version= License.getInstance().getModuleVersion(modName);

        License lic=License.getInstance();
        String[] postKeys=new String[]{"user","computername","hostId","produktVersion","prozId","licNumber","expire","module","fkt","ct","moduleclassname","version"};
        String[] postValue=new String[]{lic.getUser(),lic.getComputerName(),lic.getHostId(),lic.getProductVersion(),lic.getProe(),lic.getLicNumber(),lic.getExpire(),module,fkt,(System.currentTimeMillis()/1000)+"",modName,version};

        try{
            String test3=WebConector.getInstance().connectToServer2(postKeys, postValue, "holdLic.php");
            System.out.println("<LICENSE> renew: "+test3);

            String[] test2=WebConector.getInstance().decodeResponseText(test3);
            System.out.println("<LICENSE> renew: "+test2[0]);
            Pattern p=Pattern.compile("__valnevio__");

            if(test2!=null && test2.length>0){
                try{
                    String[] split=p.split(test2[0]);
                    lic.changeLicType(split[1], split[2], split[3]);
                } catch(ArrayIndexOutOfBoundsException e){
                    getNewOne();
                }
            }
        } catch (NullPointerException | ArrayIndexOutOfBoundsException ex) {
            getNewOne();
        }
    }

    /**
     * Decoded reply layout: element 0 is the encoded communication string, element 1 the license
     * number or "false", and each later element one module. A module element splits on the
     * separator into name, three values and an optional fourth. A split of 5 parts fills all four
     * slots, while 4 parts leave values[3] null.
     */
    private void getNewOne() {
        WebConector webcon=WebConector.getInstance();
        License lic=License.getInstance();
        String[] postKeys2=new String[]{"user","computername","hostId","produktVersion","prozId","ct"};
        String[] postValue2=new String[]{lic.getUser(),lic.getComputerName(),lic.getHostId(),lic.getProductVersion(),lic.getProe(),(System.currentTimeMillis()/1000)+""};

        String response=webcon.connectToServer2(postKeys2, postValue2, "getLicense.php");
        if (response!=null){
            String[] clear=webcon.decodeResponseText(response);
            try{
                lic.setComString(clear[0]);
                HashMap<String,String[]> lics=new HashMap<String,String[]>();
                String[] values=new String[4];
                for (int i=2; i<clear.length; i++){
                    Pattern p=Pattern.compile("__valnevio__");
                    String[] modules=p.split(clear[i]);
                    values[0]=modules[1];
                    values[1]=modules[2];
                    values[2]=modules[3];
                    if (modules.length==5){ 
                        values[3]=modules[4];
                    }
                    lics.put(modules[0], values);
                    // A new array per module keeps map entries from sharing one array.
                    values=new String[4];
                }


                // "false" means no license is free right now: the user is told, and License gets
                // the bundle's placeholder number with an empty map.
                if (clear[1].equals("false")) {
                    NotifyDescriptor d=new NotifyDescriptor.Confirmation(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("NO_LIC_ATM"));
                    d.setOptions(new Object[]{ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("OK")});
                    DialogDisplayer.getDefault().notify(d);
                    lics=new HashMap<>();
                    lic.setLics(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("NO_LIC_NR"), lics);
                } else {
                    lic.setLics(clear[1],lics);
                }
            }
            catch(ArrayIndexOutOfBoundsException | NullPointerException e){}
        }
    }

    /**
     * After notify returns, the chosen value is polled once a second until it matches one of the
     * three bundle labels.
     */
    private void showDialog() {
        NotifyDescriptor d=new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("NO_LIC"));

        final JButton closeBtn=new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("CLOSE"));
        final JButton retBtn=new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("RETRY"));
        final JButton logoutBtn =new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("LOGOUT"));

        d.setOptions(new Object[]{closeBtn, retBtn,logoutBtn});

        started=false;

        // automatically press "retry" after one minute
        while(!started){
            try{
                Thread close=new Thread(new Runnable(){
                    @Override
                    public void run(){
                        try {
                            // Interrupting the timer only shortens the wait; the click still
                            // happens.
                            Thread.sleep(60000);
                        } catch (InterruptedException e1) {}
                        retBtn.doClick();
                    }
                });
                close.start();
                started=true;
            }
            catch(java.lang.OutOfMemoryError oome){
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e1) {}
            }
        }

        DialogDisplayer.getDefault().notify(d);
        boolean choose=false;

        while(!choose){
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Exceptions.printStackTrace(e);
            }
            if (d.getValue().toString().equals(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("CLOSE"))){
                LifecycleManager.getDefault().exit();
                choose=true;
            }
            else if (d.getValue().toString().equals(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("LOGOUT"))){
                File targetUserdir = new File(System.getProperty("netbeans.user"));
                File restartFile = new File(targetUserdir, "var/restart");
                if (!restartFile.exists()) {
                    try {
                        restartFile.createNewFile();
                    } catch (IOException exe) {
                        Exceptions.printStackTrace(exe);
                    }
                }
                if (new File(targetUserdir, "var/login.txt").exists()) {
                    new File(targetUserdir, "var/login.txt").delete();
                }
                LifecycleManager.getDefault().exit();
            }
            else if (d.getValue().toString().equals(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("RETRY"))){
                System.out.println("<LICENSE> retry");
                choose=true;
                // Resetting test lets a later call to retry run again; this branch fetches a new
                // license but does not recheck the timestamp itself.
                test=0;
                getNewOne();
            }
        }
        
    }
    
}
