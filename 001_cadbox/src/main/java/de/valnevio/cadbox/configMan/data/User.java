package de.valnevio.cadbox.configMan.data;

import de.valnevio.cadbox.webCom.WebConector;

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

/**
 * Die User Klasse ist ein Singleton, welche die Daten eines Benutzers kapselt.
 */
public class User implements Serializable {

    /**
     * Only one User exists per process. The argument version of getInstance builds it once and
     * ignores later arguments until deleteInstance clears the reference.
     */
    private static User instance = null;
    private String fname;
    private String lname;
    /**
     * This initialiser runs before the constructor body, so every new User calls
     * WebConector.getInstance().
     */
    private String email = WebConector.getInstance().getEmail();
    private Hashtable<String, Account> accs;
    private Hashtable<String, String> names;
    private Hashtable<String, ImageIcon> bilder;
    private Hashtable<String, ImageIcon> thumbnails;
    private Hashtable<String, String> infos;
    private Hashtable<String, String> news;
    private static final int thumbHeight = 100;
    private static final int thumbWidth = 100;

    /**
     * Privater Konstruktor, welcher die uebergebenen Parameter
     * in die Attribut speichert. Durch den Einsatz einer Singleton-Factory dient
     * diese Methode der initialisierung.
     *
     * @param fname Vorname des Benutzers
     * @param lname Nachname des Benutzers
     * @param accString Account-Liste im String-Format, wobei __accs__ Account- und
     *              Organistation-Daten separiert und __orgs__ Organistation-Listen
     *              voneindert separiert.
     * @param bilder Enthaelt die Bilder
     * @param infos Infotabelle mit den Informationen, welche dem
     *              Datenblatt entnommen werden
     * @param names Nameninformationen zu den Eigenschafte des Benutzers
     * @param news News zu den Datensaetzen
     */
    private User(String fname, String lname, String accString,
            Hashtable<String, ImageIcon> bilder, Hashtable<String, String> infos,
            Hashtable<String, String> names, Hashtable<String, String> news) {
        this.fname = fname;
        this.lname = lname;

        this.accs = new Hashtable<String, Account>();
        // accString layout: "__accs__" separates accounts. Inside an account, "__orgs__" separates
        // the header from each organisation. The header is "name__acc__id" and each organisation
        // is "name__org__id". Example: "Main__acc__12__orgs__Sales__org__7" yields account "Main"
        // with id 12 and one organisation "Sales" with id 7.
        Pattern p = Pattern.compile("__accs__"); //Kapselt die Account-Liste
        String[] split = p.split(accString);

        for (String part : split) {
            p = Pattern.compile("__orgs__"); // Kapselt die Liste mit den Organistationen
            String[] orgs = p.split(part);
            // Element 0 is always the account header, and organisations start at index 1, which
            // initAccount relies on.
            String accName = orgs[0]; //Enthaelt die Header daten (name und account_id)

            initAccount(accName, orgs);

        }

        this.bilder = bilder;
        this.thumbnails = new Hashtable<String, ImageIcon>();

        //Erzeugt eine Liste mit modifizierten Bildern
        Object[] keys = this.bilder.keySet().toArray();
        // Every image gets its thumbnail once, here. getThumbNail only looks it up and returns
        // null for keys not in bilder.
        for (Object part : keys) {
            this.thumbnails.put(part.toString(), createThumbnail(this.bilder.get(part.toString())));
        }

        this.names = names;
        this.news = news;
        this.infos = infos;
    }

    /**
     * Factory Methode, welche ein User-Objekt erzeugt, falls noch keines existiert.
     * Bei gleichzeitigem Aufrufen greift ein Thread-Save.
     *
     * @param fname Vorname des Benutzers
     * @param lname Nachname des Benutzers
     * @param accString Account-Liste im String-Format, wobei __accs__ Account- und
     *              Organistation-Daten separiert und __orgs__ Organistation-Listen
     *              voneindert separiert.
     * @param bilder Enthaelt die Bilder
     * @param infos Infotabelle mit den Informationen, welche dem
     *              Datenblatt entnommen werden
     * @param names Nameninformationen zu den Eigenschafte des Benutzers
     * @param news News zu den Datensaetzen
     * @return User Instanz
     */
    public static synchronized User getInstance(String fname, String lname, String accString,
            Hashtable<String, ImageIcon> bilder, Hashtable<String, String> infos,
            Hashtable<String, String> names, Hashtable<String, String> news) {

        // The check and the creation both run under the class lock, so concurrent callers receive
        // the same instance.
        if (instance == null) {
            instance = new User(fname, lname, accString, bilder, infos, names, news);
        }
        return instance;
    }

    /**
     * Gibt die instance zurueck
     *
     * @return User-Instanz
     */
    public synchronized static User getInstance() {
        return instance;
    }

    /**
     * Gibt den Namen einer Eigenschaft des Benutzers zurueck
     *
     *
     * @param typ Spezifiziert die Eigenschaft welche zurueckgeliefert werden
     *        soll z.b firstname oder lastname
     * @return Name der Eigenschaft
     */
    public String getName(String typ) {
        return this.names.get(typ);
    }

    /**
     * Gibt eine Info ueber den Datensatz zurueck
     * Infos sind z.B. die Karteinummer, ...
     *
     * @param typ Spezifiziert die Info welche zurueckgeliefert werden
     *        soll z.b Kartennuemrnmer -> 345345345 oder Actikel-nummer -> 1234abc
     * @return Info
     */
    public String getInfo(String typ) {
        // Unknown keys yield an empty string here, while getName and getNews return null for them.
        if (this.infos.get(typ) != null) {
            return this.infos.get(typ);
        } else {
            return "";
        }
    }

    /**
     * Gibt eine News zum entsprechnden Datensatz zrueck
     *
     * @param typ Spezifiziert die News, welche zurueckgeliefert werden
     *            soll
     * @return News
     */
    public String getNews(String typ) {
        return this.news.get(typ);
    }

    /**
     * Gibt das Bild zu einem entsprechenden Datensatz zurueck
     *
     * @param typ Spzifiziert das Bild, welches zurueckgeliefert werden
     *            soll
     * @return Bild
     */
    public ImageIcon getBild(String typ) {

        Image image;

        // A new scaled copy is built on every call. The shorter side becomes 100 and the longer
        // side keeps the aspect ratio. Example: 200 wide by 400 high gives 100 x 200, and 400 wide
        // by 200 high gives 200 x 100. Multiplying before dividing keeps the integer ratio from
        // being truncated early. An unknown typ makes bilder.get return null, and the call fails
        // with a NullPointerException.
        if (this.bilder.get(typ).getIconHeight() >= this.bilder.get(typ).getIconWidth()) {
            image = this.bilder.get(typ).getImage().getScaledInstance(thumbWidth, thumbWidth * this.bilder.get(typ).getIconHeight() / this.bilder.get(typ).getIconWidth(), java.awt.Image.SCALE_SMOOTH);
        } else {
            image = this.bilder.get(typ).getImage().getScaledInstance(thumbWidth * this.bilder.get(typ).getIconWidth() / this.bilder.get(typ).getIconHeight(), thumbWidth, java.awt.Image.SCALE_SMOOTH);
        }


        ImageIcon img = new ImageIcon(image);

        return img;
    }

    /**
     * Gibt die bereits optimierten Thumbnails zurueck
     *
     * @param typ Spezifiziert das Thumbnail, welches zurueckgeliefert werden
     *        soll
     * @return Thumbnail
     */
    public ImageIcon getThumbNail(String typ) {
        return this.thumbnails.get(typ);
    }

    /**
     * Gibt alle verfuegbaren Accounts zurueck
     *
     * @return Liste mit Accounts
     */
    public String[] getAccounts() {
        // The result has one slot per account. Its order follows Hashtable enumeration, not the
        // order in accString.
        String[] acc = new String[this.accs.size()];
        // When at least one account exists, the loop overwrites this entry with the first
        // enumerated key.
        acc[0] = "leer";
        Enumeration<String> keys = this.accs.keys();
        int i = 0;
        while (keys.hasMoreElements()) {
            acc[i] = keys.nextElement();
            i++;
        }
        return acc;
    }

    /**
     * Gibt einen bestimmten Account zurueck
     *
     * @param accName Spezifiziert den Account, welcher
     *            zurueckgegeben werden soll
     * @return Accountname
     */
    public String getAccount(String accName) {
        // Unknown names make Hashtable.get return null, so this and the following lookups throw a
        // NullPointerException.
        return this.accs.get(accName).getAccName();
    }

    /**
     * Gibt die Account-ID zurueck
     *
     * @param accName Spezifiziert den Account, welcher
     *            zurueckgegeben werden soll
     * @return ID
     */
    public int getAccountId(String accName) {
        return this.accs.get(accName).getAid();
    }

    /**
     * Gibt alle verfuegbaren Organistationen zurueck des Haupt-Accounts
     *
     * @return Liste mit Organistationen
     */
    public String[] getOrganisations() {
        // The main account is the one named under "Account" in names. The value is trimmed because
        // initAccount stores its keys trimmed.
        return this.accs.get(this.names.get("Account").trim()).getOrganisations();
    }

    /**
     * Gibt alle verfuegbaren Organistationen zurueck
     *
     * @return Liste mit Organistationen
     */
    public String[] getOrganisations(String name) {
        return this.accs.get(name).getOrganisations();
    }

    /**
     * Gibt für eine Organisation aus einem Account die Id zurück
     * @param accName Name des Accounts
     * @param orgName Name der Organisation
     * @return Id der Organisation
     */
    public int getOrganisationId(String accName, String orgName) {
        return this.accs.get(accName).getOrganisationId(orgName);
    }





    /**
     * Gibt den Nachnamen zurueck
     *
     * @return Nachname des Benutzers
     */
    public String getLname() {
        return this.lname;
    }

    /**
     * Gibt den Vornamen zurueck
     *
     * @return Vorname des Benutzers
     */
    public String getFname() {
        return this.fname;
    }

    /**
     * Destruktor, welcher die Instance loescht und die Daten nullt
     *
     * Die instanz muss neu erzeugt werden!
     */
    public void destroyUser() {

        // After this call the object must not be used: every field is nulled, so its getters fail
        // or return nothing.
        deleteInstance();

        fname = null;
        lname = null;
        accs = null;
        names = null;
        bilder = null;
        infos = null;
        news = null;
        thumbnails = null;

    }

    /**
     * Initialisiert und bestueckt die Map accs
     *
     * @param accName Daten des Accounts
     * @param orgs Daten der Organisationen
     */
    private void initAccount (String accName, String[] orgs) {
        Pattern p = Pattern.compile("__acc__"); // Account-Daten
        String[] accValues = p.split(accName); // [0] = Name; [1] = ID
        //Neuen Account erzeugen und in accs (Hauptliste) einfuegen
        Account acc = new Account(accValues[0].trim(), null, Integer.parseInt(accValues[1].trim()));

        // (s.o) Auftrennen auf die Organistations-Liste
        for (int i = 1; i < orgs.length; i++) {
            p = Pattern.compile("__org__");
            String[] orgValues = p.split(orgs[i]);
            //Neue Organistation erzeugen, in orgs (Unterliste) einfuegen
            Organisation org = new Organisation(orgValues[0].trim(), null, Integer.parseInt(orgValues[1].trim()));
            // Organisations are keyed by trimmed name within their account.
            acc.setOrgs(orgValues[0].trim(), org);
        }
        // A second account with the same trimmed name replaces the first one.
        accs.put(accValues[0].trim(), acc);
    }

    /**
     * Berechnet aus der uebergebenen Bildicon ein skaliertes Thumbnail
     * @param icon Original Icon
     * @return Modifiziertes Bild
     */
    private ImageIcon createThumbnail(ImageIcon icon) {
        Image image = icon.getImage();
    
        int height = image.getHeight(null);
        int width = image.getWidth(null);
    
        // Both thumbnail sizes are 100, so thumbRatio is 1 and the branch only compares width with
        // height. Example: 300 x 150 has imageRatio 2 and gives 100 x 50, and 150 x 300 has ratio
        // 0.5 and gives 50 x 100.
        double thumbRatio = (double)thumbWidth / (double)thumbHeight;
        double imageRatio = (double)width / (double)height;
    
        int t_Height, t_Width;
        if ( thumbRatio < imageRatio ) {
            t_Height = (int)( (double)thumbHeight / imageRatio );
            t_Width = thumbWidth;
        } else {
            t_Width = (int)( (double)thumbHeight * imageRatio );
            t_Height = thumbWidth;
        }
    
        // ReplicateScaleFilter duplicates or drops pixels without smoothing, unlike SCALE_SMOOTH
        // in getBild. The result is produced from the original image source.
        ImageFilter filter = new ReplicateScaleFilter(t_Width, t_Height);
        ImageProducer producer = new FilteredImageSource(image.getSource(), filter);
    
        Image resizedImage = Toolkit.getDefaultToolkit().createImage(producer);
        ImageIcon resizedIcon = new ImageIcon(resizedImage);
    
        return resizedIcon;
    }

    /**
     * Methode nullt die Instanz des Singleton-Objektes User
     */
    public synchronized static void deleteInstance() {
        // Only the static reference is cleared. Objects already handed out keep their data until
        // destroyUser nulls it.
        instance = null;
    }
}
