/*
 * Hooks the license module into the NetBeans module lifecycle. Once the window system is ready,
 * getModuleVersion scans every installed module whose code name base contains the product prefix.
 * It records each one's specification version in the License singleton, where LicController later
 * reads it when renewing. On shutdown, when FNLic.offline is 0, close reports the user, machine
 * and license number to the server's release endpoint and deletes the file whose path License
 * generated. Both paths rely on License.getInstance(String) having created the singleton, because
 * the no-argument getter only returns an existing instance.
 */
package de.valnevio.cadbox.license;

import de.valnevio.cadbox.license.bll.FNLic;
import de.valnevio.cadbox.license.data.License;
import de.valnevio.cadbox.webCom.WebConector;

import java.io.File;
import java.util.Collection;

import org.openide.modules.ModuleInfo;
import org.openide.modules.ModuleInstall;
import org.openide.util.Lookup;
import org.openide.windows.WindowManager;

/**
 * Manages a module's lifecycle.
 */
public class Installer extends ModuleInstall {
    public static final String MODULE_ID = "de.valnevio.cadbox.license";
    
    @Override
    public void restored() {
        // The version scan is queued to run after the main window is up, not inside restored()
        // itself.
        WindowManager.getDefault().invokeWhenUIReady(new Runnable() {

            @Override
            public void run() {
               getModuleVersion();
            }
        });
        
    }
    
    @Override
    public void close() {
        if (FNLic.offline==0){
            License lic=License.getInstance();
            String[] postKeys=new String[]{"user","computername","hostId","produktVersion","prozId","licNumber"};
            String[] postValue=new String[]{lic.getUser(),lic.getComputerName(),lic.getHostId(),lic.getProductVersion(),lic.getProe(),lic.getLicNumber()};
            if (lic!=null){
                WebConector.getInstance().connectToServer2(postKeys, postValue, "freeLic.php");
            }
            File f=new File(lic.getFile());
            f.delete();      
        }
    }
    
    public static void getModuleVersion(){
        Collection<? extends ModuleInfo> all = Lookup.getDefault().lookupAll(ModuleInfo.class);
        for (ModuleInfo mi : all) {
            if (mi.getCodeNameBase().contains("de.valnevio.cadbox.")){
                System.out.println("<LICENSE> Module: " + mi.getCodeNameBase() + " Version: " + mi.getSpecificationVersion());
                // Versions are stored only while online. A module with a null specification
                // version lands in the outer catch and is stored as "0.0". The inner catch covers
                // the case where License has no instance yet.
                if (FNLic.offline == 0) {

                    try {
                        License.getInstance().setModuleVersion(mi.getCodeNameBase(), mi.getSpecificationVersion().toString());
                    } catch (NullPointerException e) {

                        try {
                            License.getInstance().setModuleVersion(mi.getCodeNameBase(), "0.0");
                        } catch (NullPointerException e1) {
                        }
                    }

                }
            }
        }
    }
}
