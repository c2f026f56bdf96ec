/*
 * Keeps one shared license record for the process. The constructor collects the user name,
 * computer name and four hardware identifiers in parallel, and getHostId hashes them into a host
 * id. setLics stores the license number and the per-module entry arrays, and on the first license
 * it runs a LicenseLicHolder. getModuleActivationState waits until the shared instance has a
 * license number, then compares a module's stored seconds value with the current time. A separate
 * map records version strings per module.
 */
package de.valnevio.cadbox.license.data;

import de.valnevio.cadbox.license.bll.InternalAffairs;
import de.valnevio.cadbox.license.bll.LicCrypt;
import de.valnevio.cadbox.license.bll.LicenseLicHolder;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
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

public class License {

    /*
     * VARIABLES
     */
    private static License lic = null;
    private boolean license;
    private String licNumber;
    private String user;
    private String account;
    private String organisation;
    private String computerName;
    private String productVersion;
    private String processorId;
    private String hddId;
    private String mbId;
    /**
     * Static and written only by the constructor, so getMac returns null until the first instance
     * has finished reading the hardware.
     */
    private static String mac;
    private String pid;
    private HashMap<String,String[]> licType;
    private String proE;
    /**
     * Field initializers run before the constructor body, so the random 15-letter name is fixed
     * once per instance. A new instance created after killLicense gets a different path in the
     * same folder.
     */
    private final String file = System.getProperty("netbeans.user") + "\\var\\" + getFilename() +".txt";
    private String comString;
    private String email;
    private String random;
    private HashMap<String,String> versions = new HashMap<String,String>();

    /**
     * Constructor
     * @param proeRelease the Creo Parametric release
     */
    private License(String proeRelease) {
        try {
            email = "";
            user = System.getenv("USERNAME");
            computerName = System.getenv("COMPUTERNAME");
            productVersion = (System.getenv("SHIPCODE"));
            proE = proeRelease;
            // The four lookups run concurrently, and invokeAll waits for all of them. The returned
            // futures keep the order of tasklist, so indices 0 to 3 are the disk, board, network
            // and processor values.
            ExecutorService es = Executors.newCachedThreadPool();
            Collection<Callable<String>> tasklist = new ArrayList();
            tasklist.add(new InternalAffairs("HddSn"));
            tasklist.add(new InternalAffairs("MbSn"));
            tasklist.add(new InternalAffairs("Mac"));
            tasklist.add(new InternalAffairs("ProzId"));
            List<Future<String>> futures = es.invokeAll(tasklist);
            es.shutdown();
            // If any task failed, get throws ExecutionException here, and this field and all later
            // ones keep their previous values, which is null on a fresh object.
            hddId = futures.get(0).get();
            mbId = futures.get(1).get();
            mac = futures.get(2).get();
            processorId = futures.get(3).get();
            // Reached only when all four lookups succeeded; otherwise pid stays null.
            pid = "0";
        } catch (ExecutionException ex) {
            Exceptions.printStackTrace(ex);
        } catch (InterruptedException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
    
    /*
     * GETTER & SETTER
     */
    public String getAccount() {
        return account;
    }

    public String getOrganisation() {
        return organisation;
    }

    public void setAccount(String _account) {
        this.account = _account;
    }

    public void setOrganisation(String _organisation) {
        this.organisation = _organisation;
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

    public HashMap<String,String[]> getLicType() {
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
     * OVERVIEW: the fetch if the License Object doesn't exist method.
     * RETURN: the Singleton of the class License
     * @param proeRelease the Creo Parametric release
     * @return the Singleton of the class License
     */
    public synchronized static License getInstance(String proeRelease) {
        // The release string is used only when the object is first built; later calls return the
        // same object and ignore the argument.
        if (lic == null) {
            lic = new License(proeRelease);
        }
        return lic;
    }
    /**
     * OVERVIEW: the fetch of the existing License Object; does not create it.
     * RETURN: the Singleton of the class License or null if the Object doesn't exists
     * @return the Singleton of the class License or null
     */
    public synchronized static License getInstance() {
        // Returns null before the first getInstance(String) call and after killLicense.
        return lic;
    }

    /**
     * OVERVIEW: creates a Hostidstring.
     * RETURN: the generated hostidstring.
     * @return the Hostidstring.
     */
    public String getHostId() {
        StringBuilder hexString = new StringBuilder(125);
        // Both branches compute the same hash. The first call also fills random with 10 blocks of
        // 16 characters, so it holds 160 characters.
        if (random == null) {
            try {
                String allowedChars="0123456789abcdefghijklmnopqrstuvwxyz";
                Random randomGenerator = new Random();
                StringBuilder sb = new StringBuilder(160);
                for(int i=0; i < 10; i++){
                    String randomString = generateRandomString(allowedChars, randomGenerator);
                    sb.append(randomString);
                }
                random = sb.toString();
                // Null fields are appended as the text "null", so missing hardware values still
                // give a stable host id.
                String s = user + computerName + hddId + mbId + mac + processorId;
                MessageDigest md5 = MessageDigest.getInstance("SHA-512");
                md5.reset();
                // getBytes uses the platform default charset, so the same names can hash
                // differently under another default encoding.
                md5.update(s.getBytes());
                byte[] hashed = md5.digest();
                for (int i = 0; i < hashed.length; i++) {
                    // Each byte is written without zero padding, so 0x0A becomes "a" and 0xAB
                    // becomes "ab". The 64-byte SHA-512 digest therefore yields between 64 and 128
                    // hex characters. If the algorithm is missing, the method returns an empty
                    // string.
                    hexString.append(Integer.toHexString(0xFF & hashed[i]));
                }
            } catch (NoSuchAlgorithmException ex) {
                Exceptions.printStackTrace(ex);
            }
            System.out.println("<LICENSE> hostId " + hexString.toString());
            return hexString.toString();
        } else {
            try {
                String s = user + computerName + hddId + mbId + mac + processorId ;
                MessageDigest md5 = MessageDigest.getInstance("SHA-512");
                md5.reset();
                md5.update(s.getBytes());
                byte[] hashed = md5.digest();
                for (int i = 0; i < hashed.length; i++) {
                    hexString.append(Integer.toHexString(0xFF & hashed[i]));
                }
            } catch (NoSuchAlgorithmException ex) {
                Exceptions.printStackTrace(ex);
            }
            System.out.println("<LICENSE> hostId " + hexString.toString());
            return hexString.toString();
        }
        
    }

    /**
     * OVERVIEW: Is the status of the loaded licenses good?
     * @return false if the License is not continually.
     */
    public boolean licenseStatus() {
        return license;
    }

    /**
     * OVERVIEW: AQUIRING A LICENSE
     * @param _lic the license number.
     * @param _licType the license types by module name.
     */
    public void setLics(String _lic, HashMap<String,String[]> _licType) {
        // start is true only while no license number has been stored yet. Passing a null _lic
        // clears it again, so the holder would run on the next call.
        boolean start = false;
        if (licNumber == null) {
            start = true;
        }
        licNumber = _lic;
        licType = _licType;
        if (start) {
            LicenseLicHolder llh = new LicenseLicHolder();
            // Called directly, so it runs on the calling thread before setLics returns. Both
            // fields are already assigned by then.
            llh.run();
        }
    }

    public String getProe() {
        return proE;
    }

    private String getFilename() {
        Random random = new Random();
        StringBuilder stringBuilder = new StringBuilder(15);
        for (int i = 0; i < 15; i++) {
            // nextInt(26) gives 0 to 25, so adding 97 gives the character codes of the lowercase
            // letters a to z.
            int j = random.nextInt(26) + 97;
            char letter = (char) j;
            stringBuilder.append(letter);
        }
        String filename = stringBuilder.toString();
        return filename;
    }
    
    public String getExpire() {
        Reader reader = null;
        StringBuilder datei = new StringBuilder();
        try {
            // The file is read one character at a time using the default charset.
            reader = new FileReader(file);
            int c;
            while ((c = reader.read()) != -1) {
                datei.append((char) c);
            }
            reader.close();
        } catch (FileNotFoundException ex) {
            // A missing file asks the application to exit. The method still falls through and
            // returns the empty content.
            LifecycleManager.getDefault().exit();
        } catch (IOException e) {
            System.err.println("Fehler beim Lesen der Datei!");
            e.printStackTrace();
        } finally {
            try {
                // Closing a second time after the close in the try block is harmless. A null
                // reader, when opening failed, is caught as NullPointerException and ignored.
                reader.close();
            } catch (NullPointerException e) {
            // Reader war nicht geöffnet, also bleibt alles wie es ist...
            } catch (Exception e) {
            e.printStackTrace();
            }
        }
        return datei.toString();
    }
    
    public void changeLicType(String expires, String timestamp, String count) {
        // keySet().toArray() is rebuilt on every pass, and the key at index i is taken from it.
        for (int i = 0; i < licType.size(); i++) {
            String name = licType.keySet().toArray()[i].toString();
            String[] values = licType.get(name);
            // The array from the map is changed in place. Each array needs at least three slots,
            // and four for the two named keys, or this throws ArrayIndexOutOfBoundsException.
            values[1] = expires;
            values[2] = timestamp;
            if (name.equals("MDLPRC PRO") || name.equals("MDLPRC_PRO")) {
                values[3] = count;
            }
            licType.remove(name);
            licType.put(name, values);
        }
    }
    
    public void setComString(String _comString) {
        
        LicCrypt licCrypt = new LicCrypt();
        // Only the decoded form is kept.
        comString = licCrypt.decodeString(_comString);
    }
    
    /**
     * OVERVIEW: Regardless of whether the object exists or not, discards the Singleton.
     */
    public synchronized static void killLicense() {
        // The next getInstance(String) builds a new object, which reads the hardware again and
        // chooses a new file name.
        lic = null;
    }
    
    private static String generateRandomString(String allowedChars, Random random) {
        int max = allowedChars.length();
        StringBuilder buffer = new StringBuilder();
        int target_length = 16;
        // Each of the 16 characters is drawn with equal chance from allowedChars.
        for (int i = 0; i < target_length; i++) {
            int value = random.nextInt(max);
            buffer.append(allowedChars.charAt(value));
        }
        return buffer.toString();
    }
    
    public void setModuleVersion(String module, String version) {
        // A second call for the same module overwrites the earlier version.
        versions.put(module, version);
    }
    
    public String getModuleVersion(String module) {
        return versions.get(module);
    }
    
    public HashMap<String, String> getVersionMap() {
        // Returns the live map, so callers' changes affect this object.
        return versions;
    }
    
    public int getVersionMapCount() {
        return versions.size();
    }
    
    public boolean getModuleActivationState(String modul) {
        // Wait until the licenses have been set
        while (getInstance()==null || getInstance().getLicNumber() == null) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
            }
        }
        // Keys are looked up in upper case. A module with no entry gives null, and that case
        // returns false through the catch below.
        String[] value = licType.get(modul.toUpperCase());
        try {
            
            // Index 2 is read as seconds since the epoch. For example, at 2,000,000 ms the current
            // value is 2000 seconds, so "2001" returns true and "2000" returns false.
            if (Long.parseLong(value[2]) > System.currentTimeMillis()/1000) {
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException e) {
            return false;
        }
    }
}
