/*
 * Builds the encoded request parameters, sends them over HTTPS and decodes the server's replies
 * for client-server communication. Requests go directly or through an HTTP or SOCKS proxy. Replies
 * are split on "<br>" and decoded pair by pair with an RSA private key loaded from a classpath PEM
 * resource. init must run first: it sets the SSL socket factory and server name, restores a cached
 * client id and organisation-switch values from files under the NetBeans user directory, and
 * builds the standard header. decodeInit and getConfig later replace clientId from responses and
 * rebuild that header, which loginPrep and createPosts clone as the base of every request. The
 * proxy-related fields are read in this class but never assigned here, and connection errors show
 * a platform dialog and end the process.
 */
package de.valnevio.cadbox.webCom.bll;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.swing.ImageIcon;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeSocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.TrustStrategy;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.openide.DialogDisplayer;
import org.openide.LifecycleManager;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;

import java.util.Base64;

public abstract class AbstractWebCom implements WebComInterface {

    /**
     * Created lazily in getImage once username is set and installed as the JVM-wide default
     * Authenticator; a non-null value means that installation already happened.
     */
    ProxyAuthenticator auth = null;
    /**
     * When non-null, both request methods route through this proxy, with type deciding between the
     * HTTP and the SOCKS branch.
     */
    protected HttpHost proxy = null;
    /**
     * The only instance of this Singleton class.
     */
    static AbstractWebCom instance;
    /**
     * Client-Version
     */
    String clientVer;
    /**
     * Fixed value sent, crypt-encoded, as the clientInfo pair of every standard header.
     */
    protected final String clientInfo = "SDFWSGIOWERN354sdgf";
    
    /**
     * "-1" means no client id is known; getStandardHeader leaves the clientId pair out while it
     * holds that value. It is filled from the login file, the relogin file, decodeInit or
     * getConfig.
     */
    String clientId = "-1";
    
    /**
     * Set when init restored a client id from a file; decodeInit then does not write the login
     * file again.
     */
    boolean sessionCached = false;
    /**
     * Holds the encoded client id between runs. It is read in init only when staying logged in,
     * deleted otherwise, and written by wirteLoginFile. The path uses backslash separators.
     */
    final protected String file = System.getProperty("netbeans.user") + "\\var\\login.txt";

    /**
     * One-shot file whose decoded content replaces clientId during re-registration; init deletes
     * it after reading.
     */
    final protected String file2 = System.getProperty("netbeans.user") + "\\var\\relogin.bin";

    final protected String test3 = System.getProperty("netbeans.user") + "\\var\\test3.zip";
    /**
     * Datei Name einer List ID is verwendet wird.
     */
    final protected String listid = System.getProperty("netbeans.user") + "\\var\\restore";
    /**
     * Decides in init whether the login file is used or deleted, and in decodeInit whether a newly
     * received id is persisted.
     */
    boolean stayLoggedIn = false;

    /**
     * Shared by all instances; every encode and decode call in this class passes SEC and SEC2 as
     * its parameters.
     */
    protected final static Crypt crypt = new Crypt();
    /**
     * aid and oid use "-1" for unset, and loginPrep sends them only when both are set.
     */
    String aid = "-1";
    String oid = "-1";
    String server;
    String email;
    /**
     * Rebuilt by getStandardHeader and cloned per request, so pairs added for one request never
     * reach the next.
     */
    ArrayList<NameValuePair> header = new ArrayList<>();

    protected final static RSA rsa = RSA.getInstance();
    /**
     * Becomes true in decodeInit; until then loginPrep and createPosts rebuild the header before
     * cloning it.
     */
    boolean connected = false;
    /**
     * Immer AnwendungsName für Webcom
     */
    public String name = "AWC";
    public boolean loggedIn = false;
    /**
     * Cached list id: null means not loaded yet, and an empty string means no list id file existed
     * when it was loaded.
     */
    protected String lid = null;

    /**
     * SEC and SEC2 are the fixed parameters of every crypt call here; the login, relogin,
     * reregister and list id files only decode while both stay unchanged.
     */
    private final static String SEC = "KEY_PLACEHOLDER1";
    private final static String SEC2 = "IV_PLACEHOLDER16";

    /**
     * Registered for the https scheme on port 443 in every request this class sends.
     */
    protected SSLSocketFactory socketFactory;
    protected int port;
    protected String srv;
    /**
     * Only the exact value "http" selects the HTTP proxy branch; any other value, null included,
     * takes the SOCKS branch.
     */
    protected String type;
    protected String username;
    protected String password;
    protected Boolean NTLM;
    /**
     * The pair is applied to a request's credentials provider only when authScope is non-null.
     */
    protected AuthScope authScope = null;
    protected Credentials creds = null;

    @Override
    public void init(boolean _stayLoggedIn, String _server) {
        // Takes the HttpClient library's default SSL socket factory, later registered for https in
        // each request.
        socketFactory = SSLSocketFactory.getSocketFactory();

        // Replaces every "modelprocessor" substring and the whole word "mp" in the host with the
        // fixed replacement; both request methods repeat this on the stored name.
        server = _server.replaceAll("modelprocessor", "cadbox").replaceAll("\\bmp\\b", "cadbox");
        clientVer = "V01";
        this.stayLoggedIn = _stayLoggedIn;
        

        // The login file counts only when staying logged in; the else branch deletes an existing
        // one when not.
        if (new File(file).exists() && stayLoggedIn) {
            Reader reader = null;
            try {
                reader = new FileReader(file);
                int c;
                StringBuilder datei = new StringBuilder();
                while ((c = reader.read()) != -1) {
                    datei.append((char) c);
                }
                // The content is decoded with the shared parameters and split on the separator,
                // and the first part is the client id. A file without the separator yields the
                // whole decoded text.
                String cid = crypt.decodeString(datei.toString(), SEC, SEC2);
                String[] ci = cid.split("__inneocadbox__");
                clientId = ci[0];
                sessionCached = true;
                reader.close();
            } catch (IOException ex) {
                System.err.println("Fehler beim Lesen der Datei!");

            } finally {
                try {
                    // The finally block closes again after the close in the try; the Exception
                    // catch absorbs that second close and also the case where the reader never
                    // opened.
                    reader.close();
                } catch (Exception ex) {

                }
            }

            //##########RE-REGISTER DATA##########
            if (new File(System.getProperty("netbeans.user") + "\\var\\reregister.bin").exists()) {
                // Runs only when the reregister file exists and, being nested, only on the
                // stay-logged-in path.
                reader = null;

                // A relogin file overrides the id just read from the login file.
                if (new File(file2).exists()) {
                    try {
                        reader = new FileReader(file2);
                        int c;
                        StringBuilder datei = new StringBuilder();
                        while ((c = reader.read()) != -1) {
                            datei.append((char) c);
                        }
                        clientId = crypt.decodeString(datei.toString(), SEC, SEC2);
                        sessionCached = true;
                        reader.close();
                    } catch (IOException ex) {
                        System.err.println("Fehler beim Lesen der Datei!");

                    } finally {
                        try {
                            reader.close();
                        } catch (Exception ex) {

                        }
                    }

                    // Deleted so the override applies to a single start only.
                    new File(file2).delete();
                }

                try {
                    reader = new FileReader(System.getProperty("netbeans.user") + "\\var\\reregister.bin");
                    int i;
                    StringBuilder aidoid = new StringBuilder();
                    while ((i = reader.read()) != -1) {
                        aidoid.append((char) i);
                    }
                    // The decoded text must hold aid and oid joined by the separator. Without it,
                    // gesplittet[1] throws an unchecked exception that the IOException catch does
                    // not handle, and that exception leaves init.
                    String aidoidS = crypt.decodeString(aidoid.toString(), SEC, SEC2);
                    Pattern p = Pattern.compile("__valnevio__");
                    String[] gesplittet = p.split(aidoidS);
                    aid = gesplittet[0];
                    oid = gesplittet[1];
                    reader.close();
                    new File(System.getProperty("netbeans.user") + "\\var\\reregister.bin").delete();
                } catch (IOException ex) {
                    System.err.println("Fehler beim Lesen der Datei!");
                } finally {
                    try {
                        reader.close();
                    } catch (Exception ex) {

                    }
                }
                // Deleted again after the try, so the file is gone even when reading failed.
                new File(System.getProperty("netbeans.user") + "\\var\\reregister.bin").delete();
            }
            //#######ENDE RE-REGISTER DATA###########
        } else if (new File(file).exists() && !stayLoggedIn) {
            new File(file).delete();
        }
        // Built last so the header already carries the client id restored above.
        getStandardHeader();
    }

    /**
     * Rebuilds the header from scratch. Each name is URL-encoded, and each value is crypt-encoded
     * and then URL-encoded. With clientId "-1" it holds four pairs (clientVer, clientInfo, debug
     * "1", QL "bw"); otherwise clientId is a fifth pair before QL. It must run again whenever
     * clientId changes.
     */
    public void getStandardHeader() {
        header = new ArrayList<>();
        try {
            header.add(new BasicNameValuePair(URLEncoder.encode("clientVer", "UTF-8"), URLEncoder.encode(crypt.encodeString(clientVer, SEC, SEC2), "UTF-8")));
            header.add(new BasicNameValuePair(URLEncoder.encode("clientInfo", "UTF-8"), URLEncoder.encode(crypt.encodeString(clientInfo, SEC, SEC2), "UTF-8")));
            header.add(new BasicNameValuePair(URLEncoder.encode("debug", "UTF-8"), URLEncoder.encode(crypt.encodeString("1", SEC, SEC2), "UTF-8")));
            if (!clientId.equals("-1")) {

                header.add(new BasicNameValuePair(URLEncoder.encode("clientId", "UTF-8"), URLEncoder.encode(crypt.encodeString(clientId, SEC, SEC2), "UTF-8")));
            }
            header.add(new BasicNameValuePair(URLEncoder.encode("QL", "UTF-8"), URLEncoder.encode(crypt.encodeString("bw", SEC, SEC2), "UTF-8")));
        } catch (UnsupportedEncodingException ex) {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            Exceptions.printStackTrace(ex);
        }
    }

    public String getClientInfo() {
        return clientInfo;
    }

    /**
     * Builds the image URL from server, page and clientId and returns null only when that URL is
     * malformed; network failures end the process inside the helper.
     */
    public ImageIcon getImage(String page) {
        ImageIcon pic = null;
        System.out.println("<WEBCOM> https://" + server + "/pnwImage/" + page + "&clientId=" + clientId);
        try {
            // The proxy authenticator is installed once; password must then be non-null because it
            // is turned into a char array.
            if (username != null && auth == null) {
                auth = new ProxyAuthenticator(username, password.toCharArray());
                Authenticator.setDefault(auth);
            }
            pic = new ImageIcon(getImageIconAsByteArray(new URL("https://" + server + "/pnwImage/" + page + "&clientId=" + clientId)));
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        }

        return pic;
    }

    /**
     * Methode zum Dekodieren einer vom Server kodierten Antwort mit Hilfe des
     * Private Keys und als String zurückliefern.
     *
     * @param response Antwort des Servers
     * @return Dekodierte Antwort des Servers
     */
    @Override
    public String[] decodeResponseText(String response) {
        // Splitten nach <br> Element um Antworten in String-Array für weitere Verarbeitung zu halten
        Pattern p = Pattern.compile("<br>");
        // The response is a "<br>"-separated list of parts that the loop reads in pairs.
        String[] subResponses = p.split(response);
        // Integer division sizes the result: 5 parts give 2 entries, and the odd last part is left
        // unread.
        String[] decode = new String[subResponses.length / 2];
        try {
            // The private key is read from the classpath resource on every call.
            KeyPair keyPair = rsa.keyPairFromPEMFile("/de/valnevio/cadbox/webCom/private_java.key");
            PrivateKey privateKey = keyPair.getPrivate();
            int j = 0;
            // Stopping at length - 1 keeps i + 1 in range: with 5 parts, i takes 0 and 2 and fills
            // decode[0] and decode[1]. An exception ends the loop silently and leaves the
            // remaining entries null.
            for (int i = 0; i < subResponses.length - 1; i += 2) {// - 1. Da letzte Servernachricht unkodiert ist
                decode[j] = rsa.decrypt(subResponses[i], subResponses[i + 1], privateKey);
                j++;
            }
        } catch (Exception e) {
        }
        return decode;
    }

    /**
     * Overwrites the login file with the crypt-encoded clientId. init reads it back and takes the
     * part before the separator, so a plain id round-trips. A write failure is only printed.
     */
    public void wirteLoginFile() {
        
        Writer fw = null;
        try {
            fw = new FileWriter(file);
            fw.write(crypt.encodeString(clientId, SEC, SEC2));
        } catch (IOException ex) {
            System.out.println("Konnte Datei nicht erstellen");
        } finally {
            if(fw!=null) {
                try {
                    fw.close();
                } catch (IOException ex) {
                    
                }
            }
        }
    }

    /**
     * Sends a GET through the same client and proxy setup as loginRequest, then joins the
     * non-blank body lines, decodes them as MIME Base64 and turns the bytes into an AWT image.
     */
    private Image getImageIconAsByteArray(URL url) {
        Image img = null;
        try {
            // Same host normalisation as init, applied to the stored server name.
            server = server.replaceAll("modelprocessor", "cadbox").replaceAll("\\bmp\\b", "cadbox");
            System.out.println("<WEBCOM> loginRequest");
            DefaultHttpClient httpclient = new DefaultHttpClient();
            if (proxy != null) {
                // HTTP proxy: the SOCKS keys are removed and the proxy is set as the default
                // route.
                if ("http".equals(type)) {
                    httpclient.getParams().removeParameter("socks.host");
                    httpclient.getParams().removeParameter("socks.port");
                    httpclient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", 443, socketFactory));
                    httpclient.getParams().setParameter("http.route.default-proxy", proxy);
                } else {
                    // The SOCKS branch stores srv and port under the keys that
                    // MySchemeSocketFactory.createSocket reads, registers the same SSL factory and
                    // also sets the default-route proxy.
                    httpclient.getParams().setParameter("socks.host", srv);
                    httpclient.getParams().setParameter("socks.port", port);
                    httpclient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", 443, socketFactory));
                    httpclient.getParams().setParameter("http.route.default-proxy", proxy);
                }
            } else {
                httpclient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", 443, socketFactory));
            }

            if (authScope != null) {
                httpclient.getCredentialsProvider().setCredentials(authScope, creds);
            }

            // The request is a GET even though the variable is named httppost.
            HttpGet httppost = new HttpGet(url.toURI());

            System.out.println("executing request" + httppost.getRequestLine());
            System.out.println("target: " + httppost);
            System.out.println("via proxy: " + proxy);

            HttpResponse resp = httpclient.execute(httppost);
            HttpEntity entity = resp.getEntity();

            try (BufferedReader rd = new BufferedReader(new InputStreamReader(entity.getContent()))) {
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = rd.readLine()) != null) {
                    if (!"".equals(line)) {
                        response.append(line);
                    }
                }
                // The MIME decoder ignores characters outside the Base64 alphabet, so stray
                // characters in the joined body do not make decoding fail.
                Base64.Decoder decoder = Base64.getMimeDecoder();
                byte[] decodedBytes = decoder.decode(response.toString());
                img = Toolkit.getDefaultToolkit().createImage(decodedBytes);
            }
            // Only reached on success; the error path leaves the connection manager open.
            httpclient.getConnectionManager().shutdown();
            return img;
        } catch (URISyntaxException | IOException | IllegalStateException e) {
            System.out.println("<WEBCOM> WebCom 1: " + e.getMessage());
            NotifyDescriptor d = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/webCom/Bundle").getString("SERVER_NOT_REACHABLE"));
            DialogDisplayer.getDefault().notify(d);
            // After the dialog, the process exits with status 0.
            System.exit(0);
            LifecycleManager.getDefault().exit();
            LifecycleManager.getDefault().exit();
        }
        return null;
    }

    /**
     * Clears the organisation switch, so loginPrep stops adding aid and oid.
     */
    @Override
    public void resetOrgChange() {
        oid = "-1";
        aid = "-1";
    }

    @Override
    public void setServerName(String _server) {
        server = _server.replaceAll("modelprocessor", "cadbox").replaceAll("\\bmp\\b", "cadbox");
    }

    /**
     * Both values must differ from "-1" for loginPrep to send them.
     */
    @Override
    public void setOrgChange(String aid, String oid) {
        this.aid = aid;
        this.oid = oid;
    }

    /**
     * Returns the current client id encoded the same way as the login file content.
     */
    public String getEncryptedClientId() {
        return crypt.encodeString(clientId, SEC, SEC2);
    }

    public String getEmail() {
        return email;
    }

    /**
     * Methode zum Dekodieren von Konfigurationsdaten aus der Config Response
     *
     * @param data verschlüsselte Wertepaare aus der Config Response
     * @return Rückgabe eines Arrays mit Konfigurationsdaten für webCom
     * Konfiguration
     */
    @Override
    public String[] getConfig(String[] data) {
        // Has eight slots. Slots 0 to 5 come from six parallel decrypts of data[0..11], and slots
        // 6 and 7 come from optional later pairs. Fewer than twelve entries throw and make the
        // method return null.
        String[] retData = new String[8];
        try {
            if (data != null) {
                // A fresh cached pool is created on every call.
                ExecutorService es = Executors.newCachedThreadPool();
                Collection<Callable<String[]>> tasklist = new ArrayList<>();
                KeyPair keyPair = rsa.keyPairFromPEMFile("/de/valnevio/cadbox/webCom/private_java.key");
                PrivateKey privateKey = keyPair.getPrivate();

                // Each task carries its slot number, and the loop below places each result by the
                // index the task returns in ret[0], so the order of the futures does not matter.
                tasklist.add(new Decrypter(data[0], data[1], privateKey, 0));
                tasklist.add(new Decrypter(data[2], data[3], privateKey, 1));
                tasklist.add(new Decrypter(data[4], data[5], privateKey, 2));
                tasklist.add(new Decrypter(data[6], data[7], privateKey, 3));
                tasklist.add(new Decrypter(data[8], data[9], privateKey, 4));
                tasklist.add(new Decrypter(data[10], data[11], privateKey, 5));
                // invokeAll blocks until every decrypt task has finished; a failed task makes
                // part.get throw, and the method then returns null.
                List<Future<String[]>> futures = es.invokeAll(tasklist);
                for (Future<String[]> part : futures) {
                    String[] ret = part.get();
                    int pos = Integer.parseInt(ret[0]);
                    retData[pos] = ret[1];
                }
                // Slot 5 is the client id, so the header is rebuilt to include it.
                clientId = retData[5];
                getStandardHeader();
                // Example: 14 entries fill slot 6 and leave slot 7 null, while 16 entries fill
                // both.
                if (data.length >= 14) {
                    retData[6] = rsa.decrypt(data[12], data[13], privateKey);
                } else {
                    retData[6] = null;
                }

                if (data.length >= 16) {
                    retData[7] = rsa.decrypt(data[14], data[15], privateKey);
                } else {
                    retData[7] = null;
                }

                // When slots 1 and 2 both equal "Gast", null is returned, the same value as on
                // failure.
                if (retData[1].equals("Gast") && retData[2].equals("Gast")) {
                    retData = null;
                }
            }

        } catch (Exception es) {
            // Any exception, from a missing pair up to a failed decrypt, gives null.
            retData = null;
        }
        return retData;
    }

    /**
     * Methode zum dekodieren der Anwendungen eines Users
     *
     * @param data
     * @return Rückgabe gibt einen String mit dekodierten Anwendungen als Array
     * zurück
     */
    @Override
    public String getUserApps(String[] data) {
        // Decrypts only the first pair of data; null data gives null.
        System.out.println("UserApps");
        String retData = null;
        try {
            KeyPair keyPair = rsa.keyPairFromPEMFile("/de/valnevio/cadbox/webCom/private_java.key");
            PrivateKey privateKey = keyPair.getPrivate();
            if (data != null) {
                try {
                    retData = rsa.decrypt(data[0], data[1], privateKey);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    // A data array with fewer than two entries shows the server-unavailable
                    // message and exits the process.
                    NotifyDescriptor d = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/webCom/Bundle").getString("SERVER_UNAVAILABLE"));
                    DialogDisplayer.getDefault().notify(d);
                    System.exit(0);
                    LifecycleManager.getDefault().exit();

                    System.exit(0);
                }
            }
        } catch (Exception ex) {
            // Other failures, such as an unreadable key, are printed, and null is returned.
            ex.printStackTrace();
        }
        return retData;
    }

    @Override
    public String getFavs(String[] data) {
        // Null or short data throws inside the try and yields null after the stack trace.
        String retData = null;
        try {
            KeyPair keyPair = rsa.keyPairFromPEMFile("/de/valnevio/cadbox/webCom/private_java.key");
            PrivateKey privateKey = keyPair.getPrivate();
            retData = rsa.decrypt(data[0], data[1], privateKey);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return retData;
    }

    /**
     * Methode zum Zerlegen der Init-Antwort des Servers; übernimmt dabei die
     * Client-ID aus der Antwort auf clientConnect.php
     *
     * @param response
     * @param page
     * @return Rückgabe gibt die nach &lt;br&gt; getrennte Antwort als Array
     * zurück
     */
    @Override
    public String[] decodeInit(String response, String page) {
        // Marks the connection as made, so later requests stop rebuilding the header before
        // cloning it.
        connected = true;

        Pattern p = Pattern.compile("<br>");
        String[] temp = p.split(response);
        try {
            // A known id that was not restored from a file is persisted when staying logged in.
            // Otherwise, a clientConnect.php response may supply a new id.
            if (!sessionCached && !clientId.equals("-1") && stayLoggedIn) {
                wirteLoginFile();
                
            } else {
                KeyPair keyPair = rsa.keyPairFromPEMFile("/de/valnevio/cadbox/webCom/private_java.key");
                PrivateKey privateKey = keyPair.getPrivate();

                // Parts 10 and 11 hold the encrypted id; requiring at least 13 parts means at
                // least one part must follow them.
                if (temp.length >= 13 && page.equals("clientConnect.php")) {
                    try {
                        clientId = rsa.decrypt(temp[10], temp[11], privateKey);
                        getStandardHeader();
                    } catch (Exception e) {
                        // A failed decrypt resets the id to "-1", which makes the block below try
                        // the same decrypt again.
                        clientId = "-1";
                    }
                }
            }

            // Second attempt for an id still "-1". A failure here reaches the generic catch and is
            // only printed.
            if (clientId.equals("-1") && temp.length >= 13 && page.equals("clientConnect.php")) {
                KeyPair keyPair = rsa.keyPairFromPEMFile("/de/valnevio/cadbox/webCom/private_java.key");
                PrivateKey privateKey = keyPair.getPrivate();
                if (temp.length >= 13 && page.equals("clientConnect.php")) {
                    clientId = rsa.decrypt(temp[10], temp[11], privateKey);
                    getStandardHeader();
                }
            }

        } catch (UnknownHostException ex) {
            // An unknown host shows a fixed message and then asks the platform to shut down.
            NotifyDescriptor d = new NotifyDescriptor.Message("Text");
            DialogDisplayer.getDefault().notify(d);
            LifecycleManager.getDefault().exit();
            LifecycleManager.getDefault().exit();
        } catch (Exception e) {
e.printStackTrace();
        }
        // The split parts are returned whether or not an id was decoded.
        return temp;
    }

    /**
     * Methode zum schicken des Logins
     *
     * @param url Url zum Port auf dem Server
     * @param data vollständig bereitgestellte Daten
     * @param page URL-Suffix des Servers
     * @return
     */
    @Override
    public String[] loginRequest(URL url, List<NameValuePair> data, String page) {
        // Posts the form pairs, joins the response body and hands it to decodeInit. It returns the
        // split parts, or null when the server sent an XHTML page or the request failed.
        String[] ret;
        try {
            server = server.replaceAll("modelprocessor", "cadbox").replaceAll("\\bmp\\b", "cadbox");
            System.out.println("<WEBCOM> loginRequest");
            DefaultHttpClient httpclient = new DefaultHttpClient();
            if (proxy != null) {
                if ("http".equals(type)) {
                    httpclient.getParams().removeParameter("socks.host");
                    httpclient.getParams().removeParameter("socks.port");
                    httpclient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", 443, socketFactory));
                    httpclient.getParams().setParameter("http.route.default-proxy", proxy);
                } else {
                    httpclient.getParams().setParameter("socks.host", srv);
                    httpclient.getParams().setParameter("socks.port", port);
                    httpclient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", 443, socketFactory));
                    httpclient.getParams().setParameter("http.route.default-proxy", proxy);
                }
            } else {
                httpclient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", 443, socketFactory));
            }

            // Without an authScope, no credentials are set and only a console message is printed.
            if (authScope != null) {
                httpclient.getCredentialsProvider().setCredentials(authScope, creds);
            } else {
                System.out.println("Failure with auth Scope");
            }

            HttpPost httppost = new HttpPost(url.toURI());
            // UrlEncodedFormEntity URL-encodes names and values again, so values already
            // URL-encoded by loginPrep or createPosts go out encoded a second time.
            httppost.setEntity(new UrlEncodedFormEntity(data));

            System.out.println("<WEBCOM> executing request" + httppost.getRequestLine());
            System.out.println("<WEBCOM> target: " + httppost);
            System.out.println("<WEBCOM> via proxy: " + proxy);

            HttpResponse resp = httpclient.execute(httppost);
            HttpEntity entity = resp.getEntity();

            // Blank lines are dropped and the other lines are joined without separators, so parts
            // are told apart only by their "<br>" markers.
            try (BufferedReader rd = new BufferedReader(new InputStreamReader(entity.getContent()))) {
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = rd.readLine()) != null) {
                    if (!"".equals(line)) {
                        response.append(line);
                    }
                }
                System.out.println("<WEBCOM> Seite: " + response.toString());
                ret = decodeInit(response.toString(), page);
            }
            httpclient.getConnectionManager().shutdown();
        } catch (URISyntaxException | IOException | IllegalStateException e) {
            e.printStackTrace();
            System.out.println("<WEBCOM> WebCom 2: " + e.getMessage());
            NotifyDescriptor d = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/webCom/Bundle").getString("SERVER_NOT_REACHABLE"));
            DialogDisplayer.getDefault().notify(d);
            // After the dialog, the process exits; the null return covers a JVM that keeps
            // running.
            System.exit(0);
            LifecycleManager.getDefault().exit();
            LifecycleManager.getDefault().exit();
            return null;
        }
        // Eine HTML-Seite statt der erwarteten Antwort gilt als Fehlschlag
        if (String.join("", ret).contains("<html xmlns=\"http://www.w3.org/1999/xhtml\">")) {
            return null;
        }
        return ret;
    }

    /**
     *
     * @param login Username
     * @param password Password
     * @param page URL-Suffix des Servers
     * @return
     * @throws java.io.UnsupportedEncodingException
     */
    @Override
    public List<NameValuePair> loginPrep(String login, String password, String page) throws UnsupportedEncodingException {
        // Before the first response, the header is rebuilt so it reflects the current clientId.
        if (!connected) {
            getStandardHeader();
        }
        // Shallow copy of the shared header; pairs added below stay in this request only.
        ArrayList<NameValuePair> nameValuePairs = (ArrayList<NameValuePair>) header.clone();
        if (!oid.equals("-1") && !aid.equals("-1")) {
            // Each value is URL-encoded, crypt-encoded, then URL-encoded again, while the name is
            // only URL-encoded.
            nameValuePairs.add(new BasicNameValuePair(URLEncoder.encode("aid", "UTF-8"), URLEncoder.encode(crypt.encodeString(URLEncoder.encode(aid, "UTF-8"), SEC, SEC2), "UTF-8")));
            nameValuePairs.add(new BasicNameValuePair(URLEncoder.encode("oid", "UTF-8"), URLEncoder.encode(crypt.encodeString(URLEncoder.encode(oid, "UTF-8"), SEC, SEC2), "UTF-8")));
        }

        // Name and password are added only when both are non-empty; a null login or password
        // throws here.
        if (!(login.isEmpty() || password.isEmpty())) {
            nameValuePairs.add(new BasicNameValuePair(URLEncoder.encode("name", "UTF-8"), URLEncoder.encode(crypt.encodeString(URLEncoder.encode(login, "UTF-8"), SEC, SEC2), "UTF-8")));
            nameValuePairs.add(new BasicNameValuePair(URLEncoder.encode("pwd", "UTF-8"), URLEncoder.encode(crypt.encodeString(URLEncoder.encode(password, "UTF-8"), SEC, SEC2), "UTF-8")));

        }
        // The page pair is always appended last.
        nameValuePairs.add(new BasicNameValuePair(URLEncoder.encode("page", "UTF-8"), URLEncoder.encode(crypt.encodeString(URLEncoder.encode(page, "UTF-8"), SEC, SEC2), "UTF-8")));

        return nameValuePairs;
    }

    /**
     *
     * @param postKeys Array mit Keys
     * @param postValue Array mit Werten
     * @param page URL-Suffix des Servers
     * @return
     * @throws java.io.UnsupportedEncodingException
     * @throws java.lang.InterruptedException
     * @throws java.util.concurrent.ExecutionException
     */
    @Override
    public ArrayList<NameValuePair> createPosts(String[] postKeys, String[] postValue, String page) throws UnsupportedEncodingException, InterruptedException, ExecutionException {
        if (!connected) {
            getStandardHeader();
        }
        // Starts from a copy of the header, followed by the page pair.
        ArrayList<NameValuePair> data = (ArrayList<NameValuePair>) header.clone();
        data.add(new BasicNameValuePair(URLEncoder.encode("page", "UTF-8"), URLEncoder.encode(crypt.encodeString(URLEncoder.encode(page, "UTF-8"), SEC, SEC2), "UTF-8")));
        try {
            if (postKeys != null) {
                // Each value is encrypted by its own Encrypter task tagged with its index, and
                // ret2[0] maps each result back to its key. postValue needs at least as many
                // entries as postKeys. Unlike header values, task output is URL-encoded only once,
                // after encryption.
                ExecutorService es = Executors.newCachedThreadPool();
                Collection<Callable<String[]>> tasklist = new ArrayList<>();
                for (int i = 0; i < postKeys.length; i++) {
                    tasklist.add(new Encrypter(postValue[i], i));
                }
                List<Future<String[]>> futures = es.invokeAll(tasklist);
                for (Future<String[]> part : futures) {
                    String[] ret2 = part.get();
                    int pos = Integer.parseInt(ret2[0]);
                    data.add(new BasicNameValuePair(URLEncoder.encode(postKeys[pos], "UTF-8"), URLEncoder.encode(ret2[1], "UTF-8")));
                }

            }
        } catch (OutOfMemoryError oome) {
            // When memory runs out, the list is rebuilt sequentially on the calling thread with
            // the same encoding chain as the header values.
            data = (ArrayList<NameValuePair>) header.clone();
            if (postKeys != null) {
                for (int i = 0; i < postKeys.length; i++) {
                    // Null values become a single space, and this also changes the caller's array.
                    postValue[i] = (postValue[i] == null) ? " " : postValue[i];
                    data.add(new BasicNameValuePair(URLEncoder.encode(postKeys[i], "UTF-8"), URLEncoder.encode(crypt.encodeString(URLEncoder.encode(postValue[i], "UTF-8"), SEC, SEC2), "UTF-8")));
                }
            }
        }

        return data;
    }

    @Override
    public void setListid(String id) {
        // Caches the id and persists it crypt-encoded; a write failure is only printed, and the
        // cached value still holds.
        lid = id;
        Writer fw = null;
        try {
            fw = new FileWriter(listid);
            fw.write(crypt.encodeString(id, SEC, SEC2));
        } catch (IOException ex) {
            System.out.println("Konnte Datei nicht erstellen");
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException ex) {
                }
            }
        }
    }

    /**
     * Loads the list id once and caches it. Example: with no file, lid becomes "" and stays so
     * until setListid, even if the file appears later.
     */
    public String getListId() {
        if (lid == null) {
            if (new File(listid).exists()) {
                Reader reader = null;
                try {
                    reader = new FileReader(listid);
                    int c;
                    StringBuilder datei = new StringBuilder();
                    while ((c = reader.read()) != -1) {
                        datei.append((char) c);
                    }
                    String cid = crypt.decodeString(datei.toString(), SEC, SEC2);
                                      
                    // Same format as the login file: the part before the separator is the id.
                    String[] ci = cid.split("__inneocadbox__");
                    lid = ci[0];
                    reader.close();
                } catch (IOException ex) {
                    System.err.println("Fehler beim Lesen der Datei!");

                } finally {
                    try {
                        reader.close();
                    } catch (Exception ex) {

                    }
                }
            } else {
                lid = "";
            }
        }
        return lid;
    }

    /**
     * Clears the static instance reference held by this class.
     */
    public static void setAbstractNull() {
        instance = null;
    }

    /**
     * Socket factory that opens unencrypted sockets through a SOCKS proxy, which it reads from the
     * socks.host and socks.port parameters.
     */
    public static class MySchemeSocketFactory implements SchemeSocketFactory {

        @Override
        public Socket createSocket(final HttpParams params) throws IOException {
            if (params == null) {
                throw new IllegalArgumentException("HTTP parameters may not be null");
            }
            System.out.println("Create Socket blubb");
            String proxyHost = (String) params.getParameter("socks.host");
            // Both parameters must be set; a missing port fails when it is unboxed in the next
            // line.
            Integer proxyPort = (Integer) params.getParameter("socks.port");

            InetSocketAddress socksaddr = new InetSocketAddress(proxyHost, proxyPort);
            java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.SOCKS, socksaddr);
            return new Socket(proxy);
        }

        @Override
        public Socket connectSocket(final Socket socket,
                final InetSocketAddress remoteAddress,
                final InetSocketAddress localAddress,
                final HttpParams params) throws IOException, UnknownHostException, ConnectTimeoutException {
            if (remoteAddress == null) {
                throw new IllegalArgumentException("Remote address may not be null");
            }
            if (params == null) {
                throw new IllegalArgumentException("HTTP parameters may not be null");
            }
            Socket sock;
            // A socket passed in is reused; otherwise a new SOCKS socket is created from params.
            if (socket != null) {
                sock = socket;
            } else {
                sock = createSocket(params);
            }
            // Binds locally only when a local address is given, applying the parameter's
            // address-reuse setting first.
            if (localAddress != null) {
                sock.setReuseAddress(HttpConnectionParams.getSoReuseaddr(params));
                sock.bind(localAddress);
            }
            // A timeout of 0 means Socket.connect waits without limit.
            int timeout = HttpConnectionParams.getConnectionTimeout(params);
            try {
                sock.connect(remoteAddress, timeout);
            } catch (SocketTimeoutException ex) {
                // A socket timeout is rethrown as HttpClient's ConnectTimeoutException, naming the
                // remote host and address.
                throw new ConnectTimeoutException("Connect to "
                        + remoteAddress.getHostName() + "/"
                        + remoteAddress.getAddress() + " timed out");
            }
            return sock;
        }

        @Override
        public boolean isSecure(Socket sock) throws IllegalArgumentException {
            // Sockets from this factory are never reported as secure.
            return false;
        }
    }

    /**
     * Supplies the stored credentials to the JVM's networking layer, but only for proxy
     * challenges.
     */
    static class ProxyAuthenticator extends Authenticator {

        private String user;
        private char[] password;

        public ProxyAuthenticator(String user, char[] password) {
            this.user = user;
            this.password = password;
        }

        protected PasswordAuthentication getPasswordAuthentication() {
            // Server authentication requests get null, so only proxies receive these credentials.
            return getRequestorType() == RequestorType.PROXY ? new PasswordAuthentication(user, password) : null;
        }

    }
}
