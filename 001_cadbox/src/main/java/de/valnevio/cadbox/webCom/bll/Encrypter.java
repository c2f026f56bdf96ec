/*
 * Callable task that URL-encodes one value as UTF-8, encrypts it with Crypt.encodeString and the
 * two fixed key strings, and returns the result paired with its position index.
 */
package de.valnevio.cadbox.webCom.bll;

import java.net.URLEncoder;
import java.util.concurrent.Callable;

public class Encrypter implements Callable<String[] >{

    private String value;
    private final int pos;
    private static final String SEC = "01234567890abcde";
    private static final String SEC2 = "fedcba9876543210";
    
    public Encrypter(String val, int posi){
        value = val;
        pos = posi;
    }
    
    @Override
    public String[] call(){
        Crypt crypt = new Crypt();
        String encr = "";
        try {
            // A null value becomes a single space, because URLEncoder.encode rejects null; the
            // space then encodes as a plus sign.
            if(value == null){
                value = " ";
            }
            encr = crypt.encodeString(URLEncoder.encode(value, "UTF-8"), SEC,SEC2);
        } catch (Exception ex) {ex.printStackTrace();}
        // On any failure the result is empty but the position is still returned.
        String[] ret = {String.valueOf(pos),encr};
        return ret;
    }
}
