/*
 * Wraps one AbstractWebCom back end, chosen at construction, and forwards login, configuration,
 * image and POST requests to it, logging how many milliseconds each call took. The getInstance
 * factories pick the back end in this order: a proxy from a proxy.cfg file, then a proxy from the
 * netbeans.system_http_proxy property, and otherwise a direct WebComunicator. When any of three
 * config.dat files exists, the instance runs offline. The main constructor then leaves webCom
 * null, and the forwarding methods return null or do nothing, except that images come from
 * OfflineCommunicator. modlPrcConnect keeps the list id returned by the start call and appends it
 * to later model-processor requests.
 */
package de.valnevio.cadbox.webCom;

import de.valnevio.cadbox.webCom.bll.AbstractWebCom;
import de.valnevio.cadbox.webCom.bll.OfflineCommunicator;
import de.valnevio.cadbox.webCom.bll.VerbindungCheck;
import de.valnevio.cadbox.webCom.bll.WebComProxy;
import de.valnevio.cadbox.webCom.bll.WebComunicator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.ImageIcon;

public class WebConector {

    public HashMap<String, String> versions;
    /**
     * AbstractWebCom für die Kommunikation
     *
     */
    private AbstractWebCom webCom;
    /**
     * The three config.dat locations act only as offline markers: this class checks whether they
     * exist and never reads their content.
     */
    private final String offlineConfig = System.getProperty("netbeans.user") + "\\var\\config.dat";
    private final String offlineConfig2 = System.getProperty("netbeans.user") + "\\config\\config.dat";
    private final String offlineConfig3 = System.getProperty("user.dir") + "\\..\\conf\\config.dat";
    /**
     * Field initializers run before any constructor body, so offline is already set when the
     * constructor tests it, and being final it holds for the instance's whole lifetime.
     */
    private final boolean offline = new File(offlineConfig).exists() || new File(offlineConfig2).exists() || new File(offlineConfig3).exists();
    /**
     * Candidate proxy files: the constructor reads px first and uses px2 only when px does not
     * exist.
     */
    private final String px = System.getProperty("netbeans.user") + "\\config\\proxy.cfg";
    private final String px2 = System.getProperty("user.dir") + "\\..\\conf\\proxy.cfg";
    /**
     * Static, so the list id written by setId is shared by every WebConector in the JVM.
     */
    static String id = null;
    
    /**
     * Parallel to kenn: the diagnostic loop in connect prints kenn[i] as a header and then passes
     * browser[i] to the VerbindungCheck tests.
     */
    private String browser[] = {
        "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)",
        "Mozilla/4.0 (compatible; MSIE 7.0; Windows NT 6.0)",
        "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; Trident/4.0)",
        "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 6.1; WOW64; Trident/4.0; SLCC2; .NET CLR 2.0.50727; .NET CLR 3.5.30729; .NET CLR 3.0.30729; Media Center PC 6.0; InfoPath.3; .NET4.0C)",
        "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:7.0) Gecko/20100101 Firefox/7.0",
        "Mozilla/5.0 (Windows NT 5.1;rv:6.0) Gecko/20100101 Firefox/6.0",
        "Mozilla/5.0 (Windows NT 6.1;WOW64; rv:5.0) Gecko/20100101 Firefox/5.0 ",
        "Mozilla/5.0 (Windows; U;Windows NT 6.1; de;rv:1.9.2.18) Gecko/20110614 Firefox/3.6.18",
        "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/535.1 (KHTML, like Gecko) Chrome/13.0.782.215 Safari/535.1",
        "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/534.50 (KHTML, like Gecko) Version/5.1 Safari/534.50"
    };
    
    private String[] kenn = {
        "IE6",
        "IE7",
        "IE8",
        "IE8 W7",
        "FF7",
        "FF6",
        "FF5",
        "FF3.6",
        "Chrome",
        "Safari"
    };
    /**
     * Static flag written only by the two proxy branches of the constructor; getInstance reads it
     * right after construction and turns a failed proxy set-up into a null result.
     */
    static Boolean proxyWebComError = false;

    /**
     * Offline instances have no webCom, so the login flag is not stored, and getLogedIn answers
     * false.
     */
    public void setLogedIn(boolean b) {
        if (!offline) {
            this.webCom.loggedIn = b;
        }
    }

    public Boolean getLogedIn() {
        if (!offline) {
            return this.webCom.loggedIn;
        } else {
            return false;
        }

    }

    /**
     * Erzeugt die WebCom Instanz, bei vorhandener Proxy-Konfiguration mit Proxy verbindung
     *
     * @param stayLoggedIn bestimmt ob der User eingeloggt bleibt
     * @param server bestimmt auf welchem der Server gearbeitet wird
     * @param username Passend zum Server der Username und das zugehörige Passwort
     * @param password Passend zum Server der Username und das zugehörige Passwort
     * @param NTLM bestimmt ob NTLM für den Proxy verwendet wird
     */
    private WebConector(boolean stayLoggedIn, String server, String username, String password, Boolean NTLM) {
        System.out.println("<WEBCOM> Create WebConector");
        // Offline builds nothing and webCom stays null; each method that uses webCom checks
        // offline before touching it.
        if (!offline) {
            File prx = null;
            // A proxy.cfg under netbeans.user wins over the one under the installation's conf
            // folder. If neither exists, the system proxy property decides.
            if (new File(px).exists()) {
                prx = new File(px);
            } else if (new File(px2).exists()) {
                prx = new File(px2);
            }
            
            BufferedReader in = null;

            if (prx != null) {
                try {
                    in = new BufferedReader(new FileReader(prx));
                    String zeile = in.readLine();
                    // The first line must read host:port:third field, for example
                    // "proxy:8080:http". data[2] goes where the system-property branch passes
                    // "http". Any other field count falls back to a direct connection, and so
                    // does an empty or unreadable file.
                    String data[] = zeile.split(":");
                    if (data.length == 3) {

                        String srv = data[0];
                        String port = data[1];

                        // WebComProxy.getInstance may return null; the static flag records this so
                        // the factory can reject the whole instance.
                        webCom = WebComProxy.getInstance(stayLoggedIn, server, srv, port, data[2], username, password, NTLM);
                        proxyWebComError = (webCom == null);
                    } else {
                        webCom = WebComunicator.getInstance(stayLoggedIn, server);
                    }

                } catch (IOException | NullPointerException e) {
                    // unlesbare Proxy-Konfiguration: direkte Verbindung
                    webCom = WebComunicator.getInstance(stayLoggedIn, server);
                }finally{
                    // in is still null when the FileReader could not be opened; the
                    // NullPointerException in this catch covers that case as well as a failing
                    // close.
                    try {
                        in.close();
                    } catch (IOException | NullPointerException ex) {
                    }
                }

            } else {
                System.out.println(System.getProperty("netbeans.system_http_proxy"));
                // Uses the NetBeans proxy property only when it is set, names neither DIRECT nor
                // PAC, and contains a colon. For example, "proxy.example:8080" splits into host
                // "proxy.example" and port "8080", and the scheme is always "http" here.
                if (System.getProperty("netbeans.system_http_proxy") != null && (!System.getProperty("netbeans.system_http_proxy").contains("DIRECT") && !System.getProperty("netbeans.system_http_proxy").contains("PAC")) && System.getProperty("netbeans.system_http_proxy").contains(":")) {

                    try {

                        String proxySetting = System.getProperty("netbeans.system_http_proxy");
                        String data[] = proxySetting.split(":");

                        webCom = WebComProxy.getInstance(stayLoggedIn, server, data[0], data[1], "http", username, password, NTLM);
                        proxyWebComError = (webCom == null);
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        // A value such as "host:" splits into a single element because trailing
                        // empty strings are dropped, so data[1] throws and the direct connection
                        // is used instead.
                        webCom = WebComunicator.getInstance(stayLoggedIn, server);
                    }

                } else {
                    webCom = WebComunicator.getInstance(stayLoggedIn, server);
                }
            }

        }
    }

    /**
     * Verbindungsaufbau ohne Proxy
     *
     */
    private WebConector() {
        // Has no offline check, so this builds a direct WebComunicator even when a config.dat
        // marker exists; the forwarding methods still see offline and return their offline
        // results.
        webCom = WebComunicator.getInstance();
    }

    public static WebConector getInstance(boolean stayLoggedIn, String server, String username, String password, Boolean NTLM) {
        // The constructed object is dropped when the static proxy error flag is set, so callers of
        // this overload must handle null.
        WebConector ret = new WebConector(stayLoggedIn, server, username, password, NTLM);
        if (proxyWebComError) {
            return null;
        }
        return ret;

    }
    
    public static WebConector getInstance(boolean stayLoggedIn, String server) {
        // The proxy branch gets no credentials and NTLM turned off.
        return WebConector.getInstance(stayLoggedIn, server, null, null, Boolean.FALSE);
    }
    
    public static WebConector getInstance() {
        // Skips the proxy lookup and the error flag, so this overload never returns null.
        return new WebConector();
    }
    
    /**
     * Verbindung zum Server erstellen
     *
     * @param login Usernamen
     * @param password Passwort zu dem Username
     * @param page Seite auf die zugegriffen werden soll
     */
    public String[] connectToServer(String login, String password, String page) {
        if (!offline) {
            long anfang = System.currentTimeMillis();
            // The result is timed and every returned line is printed; offline gives null without
            // any call.
            String[] ret = webCom.connectToServer(login, password, page);
            long ende = System.currentTimeMillis();

            System.out.println("<WEBCOM> Kommunikationsdauer Seite " + page + ": " + (ende - anfang) + " ms.");
            for (String test : ret) {
                System.out.println(test);
            }
            return ret;
        } else {
            return null;
        }
    }
    
    /**
     * login must not be null, because equals is called on it before the offline check. A fixed
     * diagnostic login and password print network, DNS, socket, HTTPS, POST and crypt checks to
     * standard output, and then fall through to the normal connect with the same credentials.
     */
    public String connect(String login, String password, String page) {
        // Diagnosekonto: gibt vor dem Verbindungsaufbau Verbindungstests aus
        if(login.equals("test@mail.example") && password.equals("PASSWORD_PLACEHOLDER")){
            VerbindungCheck check = new VerbindungCheck();
            System.out.println("------------------------------------------------------------------------------------------------------------");
            System.out.println("Proxy: "+System.getProperty("http.proxyHost"));
            System.out.println("Port: "+System.getProperty("http.proxyPort"));
            System.out.println("Teste Network Interfaces!!");
            check.testNetworkInterfaces();
            System.out.println("Ende Network Interfaces!!");
            System.out.println("Teste DNS Aufl\u00f6sung!!");
            System.out.println(check.testDns());
            System.out.println("Ende DNS Aufl\u00f6sung!!");
            System.out.println("Teste Ping!!");
            System.out.println(check.testDns());
            System.out.println("Ende Ping!!");
            System.out.println("Teste Verbindungsaufbau!!");
            System.out.println("Verbindungsaufbau " + check.testSocket());
            System.out.println("Ende Verbindungsaufbau!!");
            System.out.println("Teste Properties!!");
            check.showProperties();
            System.out.println("Ende Properties!!");
            // First runs the HTTPS, HTML, POST and crypt checks without a browser string (false,
            // null), then the loop below repeats them once for each entry of browser.
            System.out.println("------------------------- ohne -------------------------");
            System.out.println("Teste Proxy Verbindung!!");
            check.usingProxy(false, null);
            check.usingProxy2(false, null);
            System.out.println("Ende Proxy Verbindung!!");
            System.out.println("Teste Https Verbindung!!");
            check.testHttps(false, null);
            System.out.println("Ende Https Verbindung!!");
            System.out.println("Teste Html!!");
            check.testHttps2(false, null);
            check.testHttps3(false, null);
            System.out.println("Ende Html Verbindung!!");
            System.out.println("Teste Post Requests!!");
            check.testPostRequests(false, null);
            System.out.println("Ende Post Requests!!");
            System.out.println("Teste Post Anzahl!!");
            check.checkPost(false, null);
            System.out.println("Ende Post Requests!!");
            System.out.println("Teste Crypt Requests!!");
            check.testeCrypt(false, null);
            System.out.println("Ende Crypt Requests!!");
            // Walks browser by index and reads kenn at the same index, so kenn needs at least as
            // many entries as browser; both hold ten.
            for(int i = 0; i < browser.length; i++){
                System.out.println("------------------------- "+kenn[i]+" -------------------------");
                System.out.println("Teste Https Verbindung!!");
                check.testHttps(true, browser[i]);
                System.out.println("Ende Https Verbindung!!");
                System.out.println("Teste Html!!");
                check.testHttps2(true, browser[i]);
                check.testHttps3(true, browser[i]);
                System.out.println("Ende Html Verbindung!!");
                System.out.println("Teste Post Requests!!");
                check.testPostRequests(true, browser[i]);
                System.out.println("Ende Post Requests!!");
                System.out.println("Teste Post Anzahl!!");
                check.checkPost(true, browser[i]);
                System.out.println("Ende Post Requests!!");
                System.out.println("Teste Crypt Requests!!");
                check.testeCrypt(true, browser[i]);
                System.out.println("Ende Crypt Requests!!");
            }
            System.out.println("------------------------------------------------------------------------------------------------------------");
        }
        // After any diagnostics, offline returns null without contacting the back end.
        if (!offline) {
            long anfang = System.currentTimeMillis();
            String ret = webCom.connect(login, password, page);
            long ende = System.currentTimeMillis();
            System.out.println("Page: " + ret);
            System.out.println("<WEBCOM> Kommunikationsdauer Seite " + page + ": " + (ende - anfang) + " ms.");
            
            return ret;
        } else {
            return null;
        }
    }
    
    /**
     * Startet die Konfigurationsabfrage
     *
     * @return gibt die Konfiguration als Array zurück
     */
    public String[] initConfig() {
        if (!offline) {
            long anfang = System.currentTimeMillis();
            // Offline gives null rather than an empty array, so callers must test for null.
            String[] ret = webCom.initConfig();
            long ende = System.currentTimeMillis();
            System.out.println("<WEBCOM> Kommunikationsdauer initConfig: " + (ende - anfang) + " ms.");
            return ret;
        } else {
            return null;
        }
    }
    
    /**
     * Fordert die Userinformationen vom Server.
     *
     * @return Gibt einen String mit den Userdaten zurück
     */
    public String initUserApps() {
        if (!offline) {
            long anfang = System.currentTimeMillis();
            // Same timing wrapper as initConfig; offline gives null.
            String ret = webCom.initUserApps();
            long ende = System.currentTimeMillis();
            System.out.println("<WEBCOM> Kommunikationsdauer userApps: " + (ende - anfang) + " ms.");
            return ret;
        } else {
            return null;
        }
    }
    
    public ImageIcon getImage(String page) {
        System.out.println(page);
        // Offline requests are served by the OfflineCommunicator singleton instead of returning
        // null, so images still load without a server.
        if (!offline) {
            long anfang = System.currentTimeMillis();
            ImageIcon ret = webCom.getImage(page);
            long ende = System.currentTimeMillis();
            System.out.println("<WEBCOM> Kommunikationsdauer Seite " + page + ": " + (ende - anfang) + " ms.");
            return ret;
        } else {
            return OfflineCommunicator.getInstance().getImage(page);
        }
    }
    
    /**
     * Post-Request an den Server schicken
     *
     * @param postKeys  Key der Post Abfrage
     * @param postValue Value der Post Abfrage
     * @param path Seite die vom Server angefragt wird
     */
    public void connectToServer(String[] postKeys, String[] postValue, String path) {
        if (!offline) {
            long anfang = System.currentTimeMillis();
            // The answer from connectWithPost is discarded here; connectToServer2 and
            // connectToServer3 return it. Offline does nothing.
            webCom.connectWithPost(postKeys, postValue, path);
            long ende = System.currentTimeMillis();
            System.out.println("<WEBCOM> Kommunikationsdauer Seite " + path + ": " + (ende - anfang) + " ms.");
        }
    }
    
    /**
     * Post-Request an den Server schicken
     *
     * @param postKeys Parameternamen
     * @param postValue Parameterwerte
     * @param path Adresse der Datei welche Anfrage Post erhalten soll
     * @return Antwort des Servers
     */
    public String connectToServer2(String[] postKeys, String[] postValue, String path) {
        if (!offline) {
            long anfang = System.currentTimeMillis();
            String ret = webCom.connectWithPost(postKeys, postValue, path);
            long ende = System.currentTimeMillis();
            // Differs from connectToServer3 only in also logging the response and the back end's
            // name.
            System.out.println("<WEBCOM> Kommunikationsdauer Seite " + path + ": " + (ende - anfang) + " ms. "+ ret+ " webcom " +webCom.name);
            return ret;
        } else {
            return null;
        }
    }
    
    /**
     * Post-Request an den Server schicken
     *
     * @param postKeys Parameternamen
     * @param postValue Parameterwerte
     * @param path Adresse der Datei welche Anfrage Post erhalten soll
     * @return Antwort des Servers
     */
    public String connectToServer3(String[] postKeys, String[] postValue, String path) {
        if (!offline) {
            long anfang = System.currentTimeMillis();
            String ret = webCom.connectWithPost(postKeys, postValue, path);
            long ende = System.currentTimeMillis();
            System.out.println("<WEBCOM> Kommunikationsdauer Seite " + path + ": " + (ende - anfang) + " ms.");
            return ret;
        } else {
            return null;
        }
    }
    
    public String modlPrcConnect(String[] names, String[] values, String account) {
        String listid, idstart;
        // The offline return comes before the switch; a null account would make the string switch
        // throw NullPointerException.
        if (offline) {
            return null;
        }
        switch (account) {
            case "startModelPro.php":
                idstart = connectToServer2(names, values, account);
                System.out.println("ID NARF: " + idstart);
                
                // Strips the int(...) wrappers from the start response. For example,
                // "int(1)int(42)" loses "int(1)", which leaves "int(42)"; then ")" and "int(" are
                // removed, leaving "42".
                idstart = idstart.replace("int(1)", "");
                idstart = idstart.replace("int(0)", "");
                
                idstart = idstart.replace("int(0)int(", "");
                idstart = idstart.replace(")", "");
                idstart = idstart.replace("int(", "");
                idstart = idstart.replace("(", "");
                
                // The cleaned id is stored in two places: in the static id shared by all
                // instances, and in the back end, where later calls read it through getListId.
                listid = idstart;
                setId(listid);
                webCom.setListid(listid);
                
                return idstart;
            case "modelRunComplete.php":
                // Reads the id that a previous startModelPro.php call stored in the back end.
                listid = webCom.getListId();
                // Builds arrays one element longer and appends listid last. For example, names
                // {"a"} and values {"x"} become {"a","listid"} and {"x", id}. values must hold at
                // least names.length entries, or the copy throws.
                String[] replacementVarNames = new String[names.length + 1];
                String[] replacementVarValues = new String[names.length + 1];

                // Copy the values and names we actually want to send
                for (int i = 0; i < names.length; i++) {
                    replacementVarNames[i] = names[i];
                    replacementVarValues[i] = values[i];
                }

                // Append our id to the new, one element larger parameter list.
                replacementVarNames[names.length] = "listid";
                replacementVarValues[names.length] = listid;

                idstart = connectToServer3(replacementVarNames, replacementVarValues, account);
                
                return idstart;
            default:
                //id wird auch hier angehängt
                listid = webCom.getListId();
                String[] replaceVarNames = new String[names.length + 1];
                String[] replaceVarValues = new String[names.length + 1];

                // Copy the values and names we actually want to send
                for (int i = 0; i < names.length; i++) {
                    replaceVarNames[i] = names[i];
                    replaceVarValues[i] = values[i];
                }

                // Append our id to the new, one element larger parameter list.
                replaceVarNames[names.length] = "listid";
                replaceVarValues[names.length] = listid;

                System.out.println("Nanette of Moonlight Lions: " + listid);
                String ants = connectToServer3(replaceVarNames, replaceVarValues, account);
                System.out.println("<WEBCOM> modlPrcCompl -> def : " + ants);
                return ants;
        }
    }
    
    /**
     * Entschlüsselt die Server Antwort
     */
    public String[] decodeResponseText(String input) {
        if (!offline) {
            // Decoding is delegated to the back end; offline there is no decoder, and null comes
            // back.
            return webCom.decodeResponseText(input);
        } else {
            return null;
        }

    }
    
    /**
     * Setzt den Organisationswechsel zurück
     */
    public void resetOrgChange() {
        if (!offline) {
            webCom.resetOrgChange();
        }
    }
    
    /**
     * Setzt den Servernamen.
     *
     * @param server Name des Servers.
     */
    public void setServerName(String server) {
        if (!offline) {
            webCom.setServerName(server);
        }
    }
    
    public ImageIcon getUserImage(String typ, String id) {
        // Ignores offline and webCom: user images always come from the OfflineCommunicator
        // singleton.
        return OfflineCommunicator.getInstance().getUserImage(typ, id);
    }

    /**
     * Setzt den Organisationswechsel
     */
    public void setOrgChange(String aid, String oid) {
        if (!offline) {
            webCom.setOrgChange(aid, oid);
        }
    }
    
    /**
     * Gibt die verschlüsselte Client-Id zurück
     *
     * @return verschlüsselte Client-Id
     */
    public String getEncryptedClientId() {
        if (!offline) {
            return webCom.getEncryptedClientId();
        } else {
            return null;
        }
    }
    
    /**
     * Gibt die EmailAdresse des angemeldeten Users zurück
     *
     * @return EmailAdresse
     */
    public String getEmail() {
        if (!offline) {
            // Offline returns an empty string rather than null, unlike the other getters here, so
            // callers can append it directly.
            return webCom.getEmail();
        } else {
            return "";
        }
    }
    
    public String getClientInfo() {
        // Offline gives null.
        if (!offline) {
            return webCom.getClientInfo();
        } else {
            return null;
        }
    }
    
    public void wirteLoginFile() {
        // Offline is a no-op, because no back end exists to write the file.
        if (!offline) {
            webCom.wirteLoginFile();
        }
    }
    
    public static synchronized void setId(String id) {
        // Synchronized on the class, so concurrent calls to this method write id one at a time;
        // only writes that go through this method are serialized.
        WebConector.id = id;
    }
}
