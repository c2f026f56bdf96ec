/*
 * Session-wide user record that is built once from parsed text and images and then read by other
 * code through the static getInstance(). The constructor splits the account string into Account
 * and Organisation objects and precomputes a thumbnail for each image. Lookups go through
 * Hashtables keyed by type or name. deleteInstance or destroyUser clears the singleton, so the
 * next getInstance with arguments builds a new one.
 */
package de.valnevio.cadbox.configMan.data;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.awt.image.ReplicateScaleFilter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;

public class User  implements Serializable{
    private static User instance = null;
    private String fname, lname, email = "";
    private Hashtable<String, Account> accs;
    private Hashtable<String, String> names;
    private Hashtable<String, ImageIcon> bilder;
    private Hashtable<String, ImageIcon> thumbnails;
    private Hashtable<String, String> infos, news;
    private static final int thumbHeight = 100;
    private static final int thumbWidth = 100; 
 /**
 * accString: accounts separated by __accs__; each account is name__acc__id,
 * followed by its organisations as __orgs__name__org__id.
 */
    private User(String fname, String lname, String accString, Hashtable<String, ImageIcon> bilder, Hashtable<String, String> infos, Hashtable<String, String> names, Hashtable<String, String> news){
        this.fname = fname;
        this.lname = lname;
        accs = new Hashtable();
        // Example: "main__acc__7__orgs__sales__org__3__accs__beta__acc__9" splits into two account
        // parts. The first gives account main (id 7) with organisation sales (id 3), and the
        // second gives account beta (id 9) with no organisations.
        Pattern p = Pattern.compile("__accs__");
        String [] split = p.split(accString);
        for(String part : split){
            p = Pattern.compile("__orgs__");
            String[] orgs = p.split(part);
            String accName = orgs[0];
            initAccount(accName, orgs);
        }
        this.bilder = bilder;
        this.thumbnails = new Hashtable();
        // Every image gets its thumbnail up front, so getThumbNail is a plain lookup; bilder must
        // not be null.
        Object[] keys = this.bilder.keySet().toArray();
        for(Object part : keys){
            thumbnails.put(part.toString(), createThumbnail(this.bilder.get(part.toString())));
        }
        this.names = names;
        this.news = news;
        this.infos = infos;
    }
    
    /**
     * Only the first call uses its arguments; later calls return the existing instance unchanged
     * until deleteInstance runs.
     */
    synchronized public static User getInstance(String fname, String lname, String accString, Hashtable<String, ImageIcon> bilder, Hashtable<String, String> infos, Hashtable<String, String> names, Hashtable<String, String> news){
        if(instance == null){
            instance = new User(fname, lname, accString, bilder, infos, names, news);
        }
        return instance;
    }
    
    /**
     * Returns null before the first construction and after deleteInstance.
     */
    synchronized public static User getInstance(){
        return instance;
    }
    
    public String getName(String typ){
        return names.get(typ);
    }
    
    public String getInfo(String typ){
        // A missing key gives an empty string here, while getName and getNews return null.
        if(infos.get(typ) != null){
            return infos.get(typ);
        }else {
            return "";
        }
    }
    
    public String getNews(String typ){
        return news.get(typ);
    }
    
    /**
     * Builds a new smooth-scaled copy on every call, so that the shorter side becomes 100 pixels
     * using integer division; an unknown typ throws NullPointerException.
     */
    public ImageIcon getBild(String typ){
        Image image;
        if(bilder.get(typ).getIconHeight() >= bilder.get(typ).getIconWidth()){
            // Portrait or square: a 200 wide, 400 high image gives width 100 and height 100 * 400
            // / 200 = 200.
            image = bilder.get(typ).getImage().getScaledInstance(this.thumbHeight,(this.thumbHeight * bilder.get(typ).getIconHeight()) / bilder.get(typ).getIconWidth(), Image.SCALE_SMOOTH);
        }else{
            // Landscape: a 400 wide, 200 high image gives width 400 * 100 / 200 = 200 and height
            // 100.
            image = bilder.get(typ).getImage().getScaledInstance((bilder.get(typ).getIconWidth() * this.thumbWidth) / bilder.get(typ).getIconHeight(),this.thumbWidth, Image.SCALE_SMOOTH);
        }
        ImageIcon img = new ImageIcon(image);
        return img;
    }
    
    public ImageIcon getThumbNail(String typ){
        return thumbnails.get(typ);
    }
    
    public String [] getAccounts(){
        String[] acc = new String[accs.size()];
        // Construction either adds at least one account or throws, so this placeholder is
        // overwritten by the first key; the order follows Hashtable enumeration.
        acc[0] = "leer";
        Enumeration<String> keys = accs.keys();
        int i = 0;
        while(keys.hasMoreElements()){
            acc[i] = keys.nextElement();
            i++;
        }
        return acc;
    }
    
    public String getAccount(String accName) {
        return accs.get(accName).getAccName();
    }
    
    public int getAccountId(String accName){
        return accs.get(accName).getAid();
    }
    
    /**
     * Uses the trimmed "Account" entry of names as the key into accs.
     */
    public String [] getOrganisations(){
       return accs.get(this.names.get("Account").trim()).getOrganisations();
    }
    
    public String [] getOrganisations(String name){
        return accs.get(name).getOrganisations();
    }
    
    public int getOrganisationId(String accName, String orgName){
        return accs.get(accName).getOrganisationId(orgName);
    }
    
    public String getLname(){
        return this.lname;
    }
    
    public String getFname(){
        return this.fname;
    }
    
    public void destroyUser(){
        // The static reference is cleared first so that a later getInstance builds afresh; anyone
        // still holding this object then sees null fields.
        deleteInstance();
        this.fname = null;
        this.lname = null;
        this.accs = null;
        this.names = null;
        this.bilder = null;
        this.infos = null;
        this.news = null;
        this.thumbnails = null;
    }
    
    private void initAccount(String accName, String[] orgs){
        Pattern p = Pattern.compile("__acc__");
        // A part without __acc__ or with a non-numeric id throws, which aborts the whole
        // constructor. Names and ids are trimmed, and a repeated account name replaces the earlier
        // account.
        String [] accValues = p.split(accName);
        Account acc = new Account(accValues[0].trim(), null, Integer.parseInt(accValues[1].trim()));
        // Index 0 is the account part itself, so organisations start at 1.
        for(int i = 1; i < orgs.length; i++){
            p = Pattern.compile("__org__");
            String[] orgValues = p.split(orgs[i]);
            Organisation org = new Organisation(orgValues[0].trim(), null, Integer.parseInt(orgValues[1].trim()));
            acc.setOrgs(orgValues[0].trim(), org);
        }
        accs.put(accValues[0].trim(), acc);
    }
    
    /**
     * Fits the image inside a 100 by 100 box, keeps its aspect ratio, and scales by pixel
     * replication rather than smoothing.
     */
    private ImageIcon createThumbnail(ImageIcon icon) {
        Image image = icon.getImage();
           // Determine the scale.
        double thumbRatio = (double) this.thumbWidth/ (double) this.thumbHeight;
        int t_Height, t_Width;
        int imageWidth = image.getWidth(null);
        int imageHeight = image.getHeight(null);
        double imageRatio = (double) imageWidth / (double) imageHeight;
        // Example: 400 by 200 has ratio 2 > 1, so width 100 and height 100 / 2 = 50; 200 by 400
        // has ratio 0.5, so width 50 and height 100.
        if (thumbRatio < imageRatio) {
            t_Height = (int) (this.thumbWidth/ imageRatio);
            t_Width = this.thumbWidth;
        } else {
            t_Width = (int) (this.thumbHeight* imageRatio);
            t_Height = this.thumbHeight;
        }

        // Draw the scaled image.
        ImageFilter filter = new ReplicateScaleFilter(t_Width, t_Height);
        ImageProducer producer = new FilteredImageSource(image.getSource(), filter);
        Image resizedImage = Toolkit.getDefaultToolkit().createImage(producer);
        ImageIcon resizedIcon = new ImageIcon(resizedImage);
        return resizedIcon;
    }
    
    /**
     * Only drops the static reference; the old object keeps its data unless destroyUser is used.
     */
    public synchronized static void deleteInstance(){
        instance = null;
    }
}
