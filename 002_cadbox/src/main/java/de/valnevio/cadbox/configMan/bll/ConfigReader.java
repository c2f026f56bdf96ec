/*
 * Constructing a ConfigReader reads every line of config.dat and passes them as an array to
 * Configuration.getInstance().initModConfig. The path is static and defaults to var\config.dat
 * under the NetBeans user directory, so setPath changes it for all later readers and must run
 * before construction.
 */
package de.valnevio.cadbox.configMan.bll;

import de.valnevio.cadbox.configMan.data.Configuration;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import org.openide.util.Exceptions;

public class ConfigReader {
    private static String offline = System.getProperty("netbeans.user")+"\\var\\config.dat";
    public static void setPath (String path){
        // path is a directory; a backslash and config.dat are appended to it.
        offline=path + "\\config.dat";
    }
    public ConfigReader(){
        String [] item = read();
        Configuration.getInstance().initModConfig(item);
    }
    
    /**
     * @desc Einlesen aus der Datei
     */
    private String [] read(){
        BufferedReader in = null;
        String zeile;
        Vector<String> datei = new Vector(0);
        try{
            in = new BufferedReader(new FileReader(offline));
            while((zeile = in.readLine()) != null){
                datei.add(zeile);
            }
            
        }catch(IOException ex){
            Exceptions.printStackTrace(ex);
        }
        // in is null only if opening failed, and then an empty array is passed on; a read error
        // part way through passes on the lines read so far.
        if(in != null){
            try{
            in.close();
            }catch(IOException ex){
               Exceptions.printStackTrace(ex);
            }
        }
        String[] ret = new String[datei.size()];
        for(int i = 0; i < datei.size(); i++){
            ret [i] = datei.get(i);
        }
        return ret;
    }
}
