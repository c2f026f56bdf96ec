/*
 * Static licence state plus a checkout call: co asks LicenseServer for a feature at the stored
 * server address and reports the outcome as 1 or 0.
 */
package de.valnevio.cadbox.license.bll;

import flexnet.LicenseServer;

/**
 * The FlexNet licence client. offline = 1 switches the program from the web licence to FlexNet;
 * server and mode are read from the licence file (path4, else path5) at start; co checks a feature
 * out of that server.
 */
public class FNLic {

    public static int offline = 0;
    /**
     * Starts as null; it is filled only by code that reads the licence file.
     */
    public static String server;
    public static String mode = "mp_guest";
    public static String version = "5.7";
    /**
     * Both paths are built once, when the class loads, from the system properties at that moment.
     */
    public static final String path4 = System.getProperty("netbeans.user") + "\\config\\license.cfg";
    public static final String path5 = System.getProperty("user.dir") + "\\..\\conf\\license.cfg";

    /**
     * @return 1 when the licence server granted the feature, else 0
     */
    public static int co(String feature, String version) {
        int status = LicenseServer.checkout(server, feature, version);
        // Any status other than GRANTED, whatever its code, is logged to stderr and counted as a
        // refusal.
        if (status != LicenseServer.GRANTED) {
            System.err.println("<LICENSE> FlexNet feature " + feature + " " + version + " refused (" + status + ")");
            return 0;
        }
        return 1;
    }
}
