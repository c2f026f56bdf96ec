package de.valnevio.cadbox.configMan.bll;

import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

/**
 * Parses a "__valnevio__"-separated string into a two-element Vector: the key list in input order,
 * then a key-to-value map.
 */
public class ConfigCreator implements Callable<Vector>{
    
    private String configString;
    
    
    
    public ConfigCreator(String configString){
        this.configString = configString;
    }
    
    public Vector call() throws Exception{
        Vector ret = new Vector(2);
        Pattern p = Pattern.compile("__valnevio__");
        Vector <String> keys = new Vector();
        String [] config = p.split(configString);
        HashMap <String,String> value = new HashMap ();
        // Index 0 is skipped, and the rest alternate key, value. For example,
        // "x__valnevio__a__valnevio__:true" gives key "a" with value "true".
        for(int i = 1; i < config.length; i++){
            if(!config[i].equals("")){
                int j = i+1;
                keys.add(config[i]);
                try{
                    // Only ":true" and ":false" lose their leading colon; other values are stored
                    // unchanged.
                    if(config[j].equals(":true") || config[j].equals(":false")){
                        config[j] = config[j].substring(1, config[j].length());
                    }
                    value.put(config[i], config[j]);
                }catch(ArrayIndexOutOfBoundsException e){
                    value.put(config[i], "");
                }
                // Steps over the value just consumed. An empty entry advances by one only.
                i++;
            }
        }
        
        ret.add(keys);
        ret.add(value);
        
        return ret;
    }
}
