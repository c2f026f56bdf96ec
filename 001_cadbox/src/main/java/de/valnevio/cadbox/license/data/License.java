/*
 * Holds the client's license state as a process-wide singleton. This covers identity values from
 * environment variables and hardware probes, the license number, a per-module map of license
 * details, recorded module versions and the path of a randomly named file in the user's var
 * directory. getInstance(String) must run first; the no-argument getInstance returns null before
 * that and after killLicense. LicController fills and updates the module map from server replies
 * and Installer feeds module versions. Callers ask getModuleActivationState whether a module's
 * timestamp still lies in the future. getHostId turns the identity values into the hex digest sent
 * with every request.
 */
package de.valnevio.cadbox.license.data;

import de.valnevio.cadbox.license.bll.InternalAffairs;
import de.valnevio.cadbox.license.bll.LicCrypt;
import de.valnevio.cadbox.license.bll.LicenseLicHolder;
import de.valnevio.cadbox.webCom.WebConector;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.openide.LifecycleManager;
import org.openide.util.Exceptions;

/**
 *
 * this class stores the license related information like type of licence etc
 */
public class License {

    private static License lic=null;
    private boolean license;
    private String licNumber,user,account,organisation,computerName,productVersion,processorId,hddId,mbId,pid;
    private static String mac;
    /**
     * Keyed by module name; each value holds four strings. Index 2 is Unix seconds compared with
     * now, index 1 an expiry value, and index 3 is only filled for some modules.
     */
    private HashMap<String,String[]> licType;
    private String proE;
    /**
     * The name is drawn at construction, so each new instance points at a different file.
     * getExpire reads this file whole, and Installer deletes it on close.
     */
    private final String file=System.getProperty("netbeans.user")+"\\var\\"+getFilename()+".txt";
    private String comString;
    private String email;
    private String random;
    private HashMap<String,String> versions=new HashMap<>();
    
    /**
     * Any ExecutionException or InterruptedException is printed and leaves the fields not yet
     * assigned as null.
     */
    private License(String proeRelease){
        try{
            this.email=WebConector.getInstance().getEmail();
            this.user=System.getenv("USERNAME");
            this.computerName=System.getenv("COMPUTERNAME");
            this.productVersion=System.getenv("SHIPCODE");
            this.proE=proeRelease;

            ExecutorService es = Executors.newCachedThreadPool();
            Collection<Callable<String>> tasklist=new ArrayList<>();
            tasklist.add(new InternalAffairs("HddSn"));
            tasklist.add(new InternalAffairs("MbSn"));
            tasklist.add(new InternalAffairs("Mac"));
            tasklist.add(new InternalAffairs("ProzId"));
            
            // invokeAll blocks until every probe has finished and returns the futures in the order
            // the tasks were added.
            List<Future<String>> futures = es.invokeAll(tasklist);
            es.shutdown();
            this.hddId=futures.get(0).get();
            this.mbId=futures.get(0).get();
            mac=futures.get(1).get();
            this.processorId=futures.get(2).get();
            this.pid="0";
        } catch (ExecutionException | InterruptedException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    public String getAccount() {
        return account;
    }

    public String getOrganisation() {
        return organisation;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setOrganisation(String organisation) {
        this.organisation = organisation;
    }

    public String getFile() {
        return file;
    }

    public String getComputerName() {
        return computerName;
    }

    public String getHddId() {
        return hddId;
    }


    public String getLicNumber() {
        return licNumber;
    }

    public HashMap<String, String[]> getLicType() {
        return licType;
    }

    public static String getMac() {
        return mac;
    }

    public String getMbId() {
        return mbId;
    }

    public String getPid() {
        return pid;
    }

    public String getProcessorId() {
        return processorId;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public String getUser() {
        return user;
    }
    
    /**
     * Creates the singleton only on the first call; proeRelease is ignored once an instance
     * exists.
     */
    public static synchronized License getInstance(String proeRelease){
        if (lic==null)
            lic=new License(proeRelease);        
        return lic;
    }
    
    public static synchronized License getInstance(){
        return lic;
    }
    
    /**
     * The digest is built the same way in both branches; the random string is generated only on
     * the first call and then kept. Each byte is masked to 0 to 255 and written as hex without
     * padding: byte -1 becomes "ff" but byte 5 becomes "5". Null identity fields enter the
     * concatenation as the text "null".
     */
    public String getHostId(){
        StringBuilder hexString=new StringBuilder(125);
        if (random==null){
        try {
            String allowedChars="0123456789abcdefghijklmnopqrstuvwxyz";
	    Random random2=new Random();

	    StringBuilder sb=new StringBuilder(160);
	    // each iteration of the loop appends a random string of 16 characters
	    // from the given allowed range of characters to the string builder
	    for (int i=0; i<10; i++){
	        String randomString = generateRandomString(allowedChars, random2);
	        sb.append(randomString);                        
	    }
            // Storing this makes every later call take the second branch.
            random=sb.toString();
            
            String s=user+computerName+hddId+mbId+mac+processorId;
            MessageDigest md5=MessageDigest.getInstance("SHA-512");
            md5.reset();
            md5.update(s.getBytes());
            byte[] hashed=md5.digest();
            for (int i=0;i<hashed.length;i++){
                hexString.append(Integer.toHexString(0xFF & hashed[i]));
            }
        } catch (NoSuchAlgorithmException ex) {
            Exceptions.printStackTrace(ex);
        }
        System.out.println("<LICENSE> hostId "+hexString.toString());
        return hexString.toString();            
        }
        try {
            String s=user+computerName+hddId+mbId+mac+processorId;
            MessageDigest md5=MessageDigest.getInstance("SHA-512");
            md5.reset();
            md5.update(s.getBytes());
            byte[] hashed=md5.digest();
            for (int i=0;i<hashed.length;i++){
                hexString.append(Integer.toHexString(0xFF & hashed[i]));
            }
        } catch (NoSuchAlgorithmException ex) {
            Exceptions.printStackTrace(ex);
        }
        System.out.println("<LICENSE> hostId "+hexString.toString());
        return hexString.toString();
        
    }
    
    public boolean licenseStatus(){
        return license;
    }

    /**
     * The first assignment, when licNumber was still null, also calls run() on a new
     * LicenseLicHolder in the calling thread; later updates only replace the number and the map.
     */
    public void setLics(String licNumber,HashMap<String,String[]> licType) {
        boolean start=false;
        if (this.licNumber==null){
            start=true;
        }
        this.licNumber=licNumber;
        this.licType=licType;
        if (start){
            LicenseLicHolder llh=new LicenseLicHolder();
            llh.run();
        }
    }

    public String getProe() {
        return proE;
    }

    /**
     * nextInt(26)+97 spans the character codes of 'a' to 'z', e.g. 0 gives 'a' and 25 gives 'z',
     * so the name is 15 lowercase letters.
     */
    private String getFilename(){
	Random random=new Random();
        StringBuilder sb=new StringBuilder(15);
        for (int i=0; i<15; i++){ 
	int j = (random.nextInt(26)+ 97);
	char letter=(char) j;
	sb.append(letter);                        
        }
        return sb.toString();
    }

    /**
     * Reads the file character by character and returns whatever was collected. A missing file
     * exits the application, and other read errors return a partial or empty string. The finally
     * block closes again, catching the NullPointerException when the reader was never opened.
     */
    public String getExpire() {
        FileReader reader=null;
        StringBuilder datei=new StringBuilder();

            try
            {
                reader=new FileReader(file);
                int c;
                while ((c=reader.read()) != -1){
                    datei.append((char)c);
                }
                reader.close();            
            }
            catch(FileNotFoundException ex){
                LifecycleManager.getDefault().exit();            
            }
            catch (IOException e)
            {
                System.err.println("Fehler beim Lesen der Datei!");
                e.printStackTrace();
            }
            finally { 
                try { 
                    reader.close(); 
                } catch (NullPointerException ex) { 
                // reader is null if the file could not be opened
                } catch (Exception e) { 
                    e.printStackTrace();
                } 
            }   
        
        return datei.toString();        
    }

    /**
     * Mutates each module's array in place, overwriting indices 1 and 2 for all modules and index
     * 3 only for the two listed spellings. Removing and re-putting the same key keeps the size
     * fixed, so the index-based loop covers every entry.
     */
    public void changeLicType(String expires,String timestamp,String count) {
        for(int i=0;i<licType.size();i++){
            String name=licType.keySet().toArray()[i].toString();
            String[] values=licType.get(name);
            values[1]=expires;
            values[2]=timestamp;
            if (name.equals("MDLPRC PRO") || name.equals("MDLPRC_PRO"))
                values[3]=count;
            licType.remove(name);
            licType.put(name, values);
        }
    }

    /**
     * The value is stored after decoding by LicCrypt, not as received.
     */
    public void setComString(String _comString) {
        LicCrypt licCrypt=new LicCrypt();
        this.comString=licCrypt.decodeString(_comString);
    }

    /**
     * The next getInstance(String) builds a fresh instance with new identity probes and a new file
     * name.
     */
    public static synchronized void killLicense() {
        lic=null;
    }

    /**
     * Each call yields 16 characters from allowedChars; getHostId concatenates ten calls into 160
     * characters.
     */
    private static String generateRandomString(String allowedChars, Random random) {
        int max=allowedChars.length();
        StringBuilder buffer=new StringBuilder();
        for (int i=0; i<16; i++) {
            int value=random.nextInt(max);
            buffer.append(allowedChars.charAt(value));
        }
        return buffer.toString();
    }

    public void setModuleVersion(String module, String version) {
        versions.put(module, version);
    }
    
    public String getModuleVersion(String module){
        return versions.get(module);
    }
    
    /**
     * Returns the live map, so changes made by a caller show up in License.
     */
    public HashMap<String,String> getVersionMap(){
        return this.versions;
    }
    
    public int getVersionMapCount(){
        return versions.size();
    }

    /**
     * Busy-waits in 100 ms steps until an instance with a license number exists, with no time
     * limit. The name is then upper-cased for lookup. A module absent from the map yields false
     * through the caught NullPointerException. Example: value[2] = now + 60 gives true, and
     * value[2] = now gives false.
     */
    public boolean getModuleActivationState(String modul) {
        while(getInstance()==null || getInstance().getLicNumber()==null){
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
            }
        }
        String[] value=licType.get(modul.toUpperCase());
        try{       
            if (Long.parseLong(value[2]) > System.currentTimeMillis() / 1000)
                return true;
            else
                return false;
        }
        catch(NullPointerException npe){return false;}
    }
}
