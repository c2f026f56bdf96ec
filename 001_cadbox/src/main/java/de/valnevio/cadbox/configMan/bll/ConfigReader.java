/*
 * Loads configuration and user data from local files when no server is used. The constructor reads
 * config.dat into Configuration.initModConfig, then reads user.dat and builds the User singleton
 * from its lines. It fetches images through WebConector and fills the news with fixed "offline
 * modus" text. The file paths are static and shared, so setPath must run before construction to
 * take effect.
 */
package de.valnevio.cadbox.configMan.bll;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.configMan.data.User;
import de.valnevio.cadbox.webCom.WebConector;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;

import org.openide.util.Exceptions;

public class ConfigReader {

    /**
     * Default paths lie under netbeans.user\var; setPath replaces both with files in the given
     * folder.
     */
    private static String offline = System.getProperty("netbeans.user") + "\\var\\config.dat";
    private static String user = System.getProperty("netbeans.user") + "\\var\\user.dat";

    public static void setPath(String path) {
        offline = path + "\\config.dat";
        user = path + "\\user.dat";
    }

    public ConfigReader() {
        // If the file cannot be opened, the trace is printed and an empty array is passed on.
        String[] item = read();
        Configuration.getInstance().initModConfig(item);
        readUser();


    }

    private String[] read() {
        BufferedReader in = null;
        Vector<String> datei = new Vector<String>(0);
        String zeile;
        try {

            in = new BufferedReader(new FileReader(offline));

            while ((zeile = in.readLine()) != null) {
                datei.add(zeile);
            }
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
        // The array is sized to the lines actually read, so an empty file yields length zero.
        String ret[] = new String[datei.size()];
        for (int i = 0; i < datei.size(); i++) {
            ret[i] = datei.get(i);
        }

        return ret;
    }

    private void readUser() {
        BufferedReader in = null;
        Vector<String> datei = new Vector<String>(0);
        String zeile;
        try {
            in = new BufferedReader(new FileReader(user));
            while ((zeile = in.readLine()) != null) {
                datei.add(zeile);
            }
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                Exceptions.printStackTrace(ex);
            }
        }

        // user.dat by line: 0 and 1 are name parts, 4 account name, 5 account icon key, 6
        // organisation name, 7 organisation icon key; missing lines up to 8 are read as empty.
        String ret[] = new String[Math.max(8, datei.size())];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = i < datei.size() ? datei.get(i) : "";
        }
        Hashtable<String, ImageIcon> bilder = new Hashtable<String, ImageIcon>();
        // The user image is requested with an empty key; only account and organisation use keys
        // from the file.
        bilder.put("User", WebConector.getInstance().getUserImage("User", ""));
        bilder.put("Organisation", WebConector.getInstance().getUserImage("Organisation", ret[7]));
        bilder.put("Account", WebConector.getInstance().getUserImage("Account", ret[5]));
        Hashtable<String, String> infos = new Hashtable<String, String>();
        infos.put("User", "User Infos:");
        infos.put("Account", "Account Infos:");
        infos.put("Organisation", "Organisation Infos:");


        Hashtable<String, String> names = new Hashtable<String, String>();
        names.put("User", ret[1] + " " + ret[0]);
        names.put("Account", ret[4]);
        names.put("Organisation", ret[6]);
        Hashtable<String, String> news = new Hashtable<String, String>();
        news.put("User", "offline modus");
        news.put("Account", "offline modus");
        news.put("Organisation", "offline modus");

        // For example, account "X" with key "1" and organisation "Y" with key "2" give
        // "X__acc__1__orgs__Y__org__2".
        String accString = ret[4] + "__acc__" + ret[5] + "__orgs__" + ret[6] + "__org__" + ret[7];
        User.getInstance(ret[1], ret[0], accString, bilder, infos, names, news);

    }
}
