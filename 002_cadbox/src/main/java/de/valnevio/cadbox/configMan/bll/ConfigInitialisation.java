/*
 * Callable that picks its work from the method name given at construction, compared
 * case-insensitively. "UserApps" and "licInit" run empty methods, and any other name builds a
 * ConfigReader when either config.dat path exists. call always returns "done".
 */
package de.valnevio.cadbox.configMan.bll;

import java.io.File;
import java.util.concurrent.Callable;

public class ConfigInitialisation  implements Callable<String>{
    private String method;
    public ConfigInitialisation (String method){
        this.method=method;
    }

    public final static String offline = System.getProperty("netbeans.user")+"\\config\\config.dat";
    public final static String offline2 = System.getProperty("user.dir")+"\\..\\conf\\config.dat";
    
    private void initConfig (){
        if (new File(offline).exists() ||  new File(offline2).exists()){
            // Only the constructor's side effect is wanted here: it reads its file and passes the
            // lines to Configuration.
            ConfigReader offlineC = new ConfigReader();
        }
    }
    /**
     * LicInfo
     */
    private void licInit (){
    }

    private void initUserApps (){
    }
    
     public String call() {
        if(method.equalsIgnoreCase("UserApps")){
            initUserApps();
        }else if(method.equalsIgnoreCase("licInit")){
            licInit();
        }else{
            initConfig();
        }
        return "done";
     }
}
