/*
 * Handles a lost password request in a modal dialog that the constructor builds and shows, with
 * CHANGE and CANCEL buttons. When CHANGE is pressed and the panel's fields pass their check, four
 * machine identifiers are gathered concurrently and hashed by getHostId into a hex host id.
 * Substrings of that id serve as AES key and IV for encodeString, which encrypts the e-mail
 * address and new password. The two ciphertexts and the host id are posted to forgotPwd.php, and
 * the reply decides between a success message, which also closes the dialog, and an error message.
 */
package de.valnevio.cadbox.login;

import de.valnevio.cadbox.license.bll.InternalAffairs;
import de.valnevio.cadbox.webCom.WebConector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JButton;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;

public class PwdLostDialog implements ActionListener{
    
    private PwdLostPanel plp = new PwdLostPanel();
    private DialogDescriptor d = null;
    JButton rb = null;
    JButton cb = null;
    
    

    public PwdLostDialog() {
        d = new DialogDescriptor(plp, ResourceBundle.getBundle("de/valnevio/cadbox/login/Bundle").getString("LOST_PWD"), true, this);
        rb = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/login/Bundle").getString("CHANGE"));
        cb = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/login/Bundle").getString("CANCEL"));
        // Only CANCEL closes the dialog, so CHANGE leaves it open for another attempt after a
        // failed request.
        d.setClosingOptions(new Object[] {cb});
        d.setOptions(new Object[]{rb, cb});
        d.setOptionsAlign(0);
        d.addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent event) {
                
            }
        });
        
         DialogDisplayer.getDefault().notify(d);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if(ae.getSource()==rb)
        {
            if(plp.checkFields())
            {
                String hddId = "";
                String mbId = "";
                String mac = "";
                String processorId = "";
                ExecutorService es = Executors.newCachedThreadPool();
                Collection<Callable<String>> tasklist = new ArrayList<>();
                tasklist.add(new InternalAffairs("HddSn"));
                tasklist.add(new InternalAffairs("MbSn"));
                tasklist.add(new InternalAffairs("Mac"));
                tasklist.add(new InternalAffairs("ProzId"));
                try {
                    List<Future<String>> futures = null;
                    futures = es.invokeAll(tasklist);
                    // invokeAll returns futures in the order of tasklist, so the indexes match the
                    // four tasks; if one get throws, that value and the ones after it keep their
                    // empty initial value.
                    hddId = futures.get(0).get();
                    mbId =  futures.get(1).get();
                    mac =  futures.get(2).get();
                    processorId =  futures.get(3).get();
                } catch (ExecutionException | InterruptedException ex) {
                    Exceptions.printStackTrace(ex);
                }
                es.shutdown();
                // The repeated parts and their order are part of the hashed input; any change
                // gives a different host id and therefore a different key and IV.
                String s = hddId + mbId+ hddId + mbId + mac + processorId + mbId ;
                String[] postKeys = {"email", "newPwd", "idPwd"};
                s = getHostId(s);
                StringBuilder pwd = new StringBuilder(10);
                pwd.append(plp.getPassword());
                // The third value is the host id from which the key and IV are cut.
                String[] postValue = {encodeString(plp.getEmail(), s), encodeString(pwd.toString(), s), s};
                String ret = WebConector.getInstance().connectToServer2(postKeys, postValue, "forgotPwd.php");
                System.out.println(ret);
                NotifyDescriptor de;
                // Only the exact reply done counts as success; any other reply, null included,
                // shows the WRONG_EMAIL message.
                if("done".equals(ret))
                {
                    de = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/login/Bundle").getString("PWD_CHANGED"));
                    de.setOptions(new Object[]{"Ok"});
                    DialogDisplayer.getDefault().notify(de);
                    // Clicking CANCEL closes the dialog, since it is the only closing option.
                    cb.doClick();
                }else
                {
                    de = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/login/Bundle").getString("WRONG_EMAIL")); 
                    de.setOptions(new Object[]{"Ok"});
                    DialogDisplayer.getDefault().notify(de);
                }
             }
         }
    }
    
        
   public String encodeString (String plaintext, String st){
       
       String encodedString = null;
       StringBuilder s = new StringBuilder(100);
       s.append(plaintext);
       byte[] bytesPlan = s.toString().getBytes();
       if (bytesPlan.length%16 > 0){ //für AES werden jeweils 16Bytes(128Bit) benötigt
           // A remainder gets the marker and then 'a' characters until the byte length is a
           // multiple of 16: a 20-byte text becomes 28 bytes with the marker and 32 after four
           // 'a's, while an exact multiple such as 32 bytes gets no marker.
           s.append("__acme__");
           bytesPlan = s.toString().getBytes(); 
           while (bytesPlan.length%16>0){
               s.append("a"); //Auffüllzeichen 
               bytesPlan = s.toString().getBytes(); 
           }
       }
   
       plaintext = s.toString();
       try {
           // Characters 1 to 16 give the key and 18 to 33 the IV, 16 characters each; from the hex
           // host id these are ASCII and yield 16 bytes each, an AES-128 key, so st must have at
           // least 34 characters.
           String key = st.substring(1, 17);
           String iv = st.substring(18, 34);
           SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
           IvParameterSpec ivspec= new IvParameterSpec(iv.getBytes());
           // NoPadding is why the text is padded by hand above; doFinal would reject a length that
           // is not a multiple of 16.
           Cipher cipher= Cipher.getInstance("AES/CBC/NoPadding");
           cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
           byte[] encrypted = cipher.doFinal(plaintext.getBytes());
           encodedString = bytesToHex(encrypted);
       } catch (NoSuchAlgorithmException |
            NoSuchPaddingException |
            InvalidKeyException |
            InvalidAlgorithmParameterException |
            IllegalBlockSizeException |
            BadPaddingException ex) {
           Exceptions.printStackTrace(ex);
       } 
       return encodedString;
   }
    
   /**
    * Each byte becomes two lowercase hex digits, with a leading zero below 16: bytes 0x0A and 0xFF
    * give 0a and ff, so the result is twice the input length; null input gives null.
    */
   public static String bytesToHex(byte[] data) {
       if (data==null) {
           return null;
       }
       int len = data.length;
       StringBuilder str= new StringBuilder();
       for (int i=0; i<len; i++) {
           if ((data[i]&0xFF)<16) {
               str.append("0").append(Integer.toHexString(data[i]&0xFF));
           }else {
               str.append(Integer.toHexString(data[i]&0xFF));
           }
       }
       return str.toString();
   }
   
   /**
    * Parses two characters at a time, so 0aff gives bytes 10 and -1. Null or strings shorter than
    * two characters give null, a trailing odd character is ignored, and a non-hex pair makes
    * parseInt throw NumberFormatException.
    */
   public static byte[] hexToBytes(String str) {
       if (str==null) {
           return null;
       } else if (str.length() < 2) {
           return null;
       } else {
           int len = str.length() / 2;
           byte[] buffer = new byte[len];
           for (int i=0; i<len; i++) {
               buffer[i] = (byte) Integer.parseInt(str.substring(i*2,i*2+2),16);
           }
           return buffer;
       }
   }
   
   
    /**
     * Hashes s with SHA-512 into 64 bytes and appends each as hex without a leading zero, so bytes
     * below 16 give one digit and the result has 64 to 128 characters, enough for the 34 that
     * encodeString cuts from it.
     */
    public String getHostId(String s){
        StringBuilder hexString = new StringBuilder(125);
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("SHA-512");
            md5.reset();
            md5.update(s.getBytes());
            byte[] hashed = md5.digest();
            for (int i=0;i<hashed.length;i++) 
                hexString.append(Integer.toHexString(0xFF & hashed[i]));
        } catch (NoSuchAlgorithmException ex) {
            Exceptions.printStackTrace(ex);
        }    
        return hexString.toString();
    }    

}
