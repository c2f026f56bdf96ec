/*
 * Initialises the Configuration singleton when the module is restored. On close it deletes
 * var\tmp.tmp and var\login.txt under the NetBeans user directory, but only when tmp.tmp exists
 * and var\reregister.bin does not.
 */
package de.valnevio.cadbox.configMan;

import de.valnevio.cadbox.configMan.data.Configuration;

import java.io.File;

import org.openide.modules.ModuleInstall;

public class Installer extends ModuleInstall {
    
    @Override
    public void restored() {
        initConfig();
    }
    
    public static void initConfig(){
       StringBuilder argsString = new StringBuilder();
       // Only PRO_COMM_MSG_EXE is passed on, as KEY=value followed by "|"; when it is unset,
       // Configuration receives an empty string.
       if(System.getenv().get("PRO_COMM_MSG_EXE") != null){
        argsString.append("PRO_COMM_MSG_EXE=").append((String)System.getenv().get("PRO_COMM_MSG_EXE")).append("|");
       }
       Configuration.getInstance(argsString.toString());
    }
    
    public void close(){
        String path = System.getProperty("netbeans.user");
        if(new File(path + "\\var\\tmp.tmp").exists() && !new File(System.getProperty("netbeans.user") + "\\var\\reregister.bin").exists()){
            new File(path + "\\var\\tmp.tmp").delete();
            new File(path + "\\var\\login.txt").delete();
        }
    }
}
