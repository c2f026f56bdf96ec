/*
 * Keeps one asynchronous connection to a running Creo session and makes callers take turns on it
 * by holder name. connect2ProE loads the native library and connects with retries. It then records
 * the PDM mode in the shared Configuration, writes and loads a mapkey file, and sets the onConnect
 * preference; the preference listener answers by storing the current model's file name and path.
 * Callers wrap session work in getConnection and releaseConnection, and the in-use flag starts
 * set, so no caller gets the connection until a successful connect releases it. Toolkit requests
 * go as XML task documents through runXMLDLL to a DLL function that loadDll keeps in a static
 * field, and disconnect tears the link down and unloads that DLL.
 */
package de.valnevio.cadbox.jll.data;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcArgument.ArgValue;
import com.ptc.pfc.pfcArgument.ArgValueType;
import com.ptc.pfc.pfcArgument.Argument;
import com.ptc.pfc.pfcArgument.Arguments;
import com.ptc.pfc.pfcArgument.pfcArgument;
import com.ptc.pfc.pfcAsyncConnection.AsyncConnection;
import com.ptc.pfc.pfcAsyncConnection.pfcAsyncConnection;
import com.ptc.pfc.pfcExceptions.XToolkitBadContext;
import com.ptc.pfc.pfcExceptions.XToolkitDllInactive;
import com.ptc.pfc.pfcExceptions.XToolkitError;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelType;
import com.ptc.pfc.pfcProToolkit.Dll;
import com.ptc.pfc.pfcProToolkit.FunctionReturn;
import com.ptc.pfc.pfcServer.Server;
import com.ptc.pfc.pfcSession.CreoCompatibility;
import com.ptc.pfc.pfcSession.Session;
import com.ptc.pfc.pfcSession.pfcSession;

import de.valnevio.cadbox.configMan.data.Configuration;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.rmi.ConnectIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.awt.ToolbarPool;
import org.openide.util.Exceptions;
import org.openide.util.NbPreferences;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Diese Klasse dient der Erfüllung eines neuen Pro/E Requests in einem
 * asynchronen Thread.
 */
public class ProEThread extends Thread {

    /**
     * Set when all connect attempts fail, when blockConnection finds the connection no longer
     * running, and by disconnect; connect2ProE resets it. While it is true, getConnection stops
     * waiting and throws instead of polling.
     */
    boolean failureWhileConnecting = false;
    /**
     * Makes System.loadLibrary run at most once per instance, so a later connect skips the
     * load-retry loop.
     */
    boolean loadLibrary = false;

    /**
     * Becomes true only after a successful connect2ProE, and false again in disconnect or when
     * blockConnection finds a dead connection. While it is false, getConnection keeps waiting and
     * the preference listener skips the model refresh.
     */
    public boolean isConnected = false;

    String mnudir = "";
    /**
     * Der AsyncConnection Client
     */
    AsyncConnection conn = null;

    /**
     * Wird dieser auf true gesetzt, so bedeutet dies, dass der aktuelle AT
     * die Verbindung verwendet, nicht als static
     */
    boolean coninuse = true;

    /**
     * Static, so every instance shares one holder name. blockConnection writes it and
     * releaseConnection compares the caller with it. Its start value equals the name connect2ProE
     * releases with, so the first release after connecting matches the holder.
     */
    static String whoHoldTheConnection = "jll-proethread";

    /**
     * Timestamp pattern for the connect and disconnect messages sent through Util.printMsg.
     */
    SimpleDateFormat logdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    boolean first = true;

    /**
     * Das PArent, welches den Thread gestarted hat
     */
    ProEConnection par = null;

    /**
     * Non-null only after mdlprcMode(true) sets it to "mdlprc". getConnection then refuses callers
     * whose name lacks this prefix, and releaseConnection ignores such callers while a prefixed
     * caller holds the connection.
     */
    String checkString = null;

    /**
     * Refreshes the current model's file name and path and the PDM mode in Configuration when one
     * of four preference keys changes. It then asks the toolbars to reread the configuration.
     */
    PreferenceChangeListener pcl = new PreferenceChangeListener() {
        @Override
        public void preferenceChange(PreferenceChangeEvent evt) {
            System.out.println("pref changed");
            if (evt != null) {
                String evtName = evt.getKey();
                if (evtName.equals("onConnect") || evtName.equals("onFocus") || evtName.equals("onAction") || evtName.equals("onProENameChange")) {
                    // An onAction change counts only when the new value is "true"; resetting the
                    // key to any other value is ignored.
                    if (evtName.equals("onAction")) {
                        if (!evt.getNewValue().equals("true")) {
                            return;
                        }
                    }
                    // Waits one second after an action before reading the model; an interrupt only
                    // ends the wait early.
                    if (evtName.equals("onAction") && evt.getNewValue().equals("true")) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ex) {

                        }
                    }
                    // Without a connection only the toolbar notification at the end runs.
                    // getConnection blocks until the connection is free, or throws once connecting
                    // has failed or mdlprc mode refuses this caller.
                    if (isConnected) {
                        try {
                            getConnection("jll-proethread");
                            try {
                                // With no current model both settings are written as "", so stale
                                // values from an earlier model are cleared. Otherwise the path is
                                // the model's device and path joined by a colon.
                                Model cMod = getCurrentModel();
                                String cFileName = "";
                                String cPath = "";
                                if (cMod != null) {
                                    cFileName = cMod.GetFileName();
                                    cPath = cMod.GetDescr().GetDevice() + ":" + cMod.GetDescr().GetPath();
                                }
                                Configuration.getInstance().setSingleConfigSetting("CURR", "CURR_FILE_NAME", cFileName);
                                Configuration.getInstance().setSingleConfigSetting("CURR", "CURR_PATH", cPath);
                            } catch (Exception ex) {
                                //the current file name is optional, ignore failures
                            }
                            // setPdmMode runs while this listener still holds the connection,
                            // before it is released.
                            setPdmMode();
                            releaseConnection("jll-proethread");
                        } catch (ConnectIOException cioe) {
                            System.out.println("<JLL-THREAD> Failure from getConnection failure At getConnection to creo");
                        }
                    }
                    // Fires for every one of the four keys, whether or not the connection exists.
                    ToolbarPool.getDefault().firePropertyChange("configuration", true, false);
                }
            }
        }
    };

    /**
     * Erzeugt eine neue Instanz vom Thread
     *
     * @param par
     */
    public ProEThread(ProEConnection par) {

        // Clears any onConnect flag stored from an earlier run before the listener is attached;
        // connect2ProE sets it again once the outcome of connecting is known.
        NbPreferences.root().putBoolean("onConnect", false);
        NbPreferences.root().addPreferenceChangeListener(pcl);
        this.par = par;
        System.out.println("<JLL-THREAD> Start creo connection thread");
    }
    /**
     * Progress handles of connects in progress. connect2ProE adds and removes its own handle, and
     * the list is static so killAllProgressHandles can reach every one.
     */
    static java.util.ArrayList<ProgressHandle> phs = new ArrayList<>();

    /**
     * Finishes every tracked handle and ignores errors from handles that were already finished.
     * The list is not cleared here, so connect2ProE still removes its own handle afterwards.
     */
    public static void killAllProgressHandles() {
        for (ProgressHandle ph : phs) {
            try {
                ph.finish();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Fuehrt den eigentlichen Verbindungsaufbau zu Creo aus
     *
     * @param mnudir
     * @return
     */
    public boolean connect2ProE(String mnudir) {
        System.out.println("<JLL-THREAD> ProeConn: start Connect");

        // Without a PROE_COMM_MSG_EXE setting nothing is attempted: no progress handle is shown
        // and onConnect is left unchanged.
        Configuration config = Configuration.getInstance();
        boolean ret = false;
        //check first if PCME exists; we need the location
        if (config.getSingleConfigSetting("PROE", "PROE_COMM_MSG_EXE") != null) {
            ProgressHandle p = ProgressHandleFactory.createHandle("connecting");
            phs.add(p);
            p.start();

            System.out.println("<JLL-THREAD> ProeConn: start Connect creo()");
            // Reset so that an earlier failure or disconnect does not make getConnection throw
            // after this connect.
            failureWhileConnecting = false;
            if (!loadLibrary) {
                boolean failure = true;
                // Retries every 500 ms until the native library loads. The loop has no upper
                // bound, so this call blocks for as long as the library stays unavailable.
                while (failure) {
                    try {
                        System.loadLibrary("pfcasyncmt");
                        failure = false;
                    } catch (UnsatisfiedLinkError ule) {
                        System.out.println(ule.getStackTrace());
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException ex) {

                        }
                    }
                }
                loadLibrary = true;
            }

            System.out.println("<JLL-THREAD> connect mnuDir " + mnudir);

            try {
                // Up to four attempts: two back to back, a third after 5 s, and a fourth after
                // another 10 s. Only when the fourth attempt also fails is the failure flag set,
                // so giving up takes at least 15 s of waiting.
                conn = pfcAsyncConnection.AsyncConnection_Connect(null, null, mnudir, 2);
            } catch (Exception exs1) {
                try {
                    conn = pfcAsyncConnection.AsyncConnection_Connect(null, null, mnudir, 2);
                } catch (Exception exs2) {
                    //wait
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException ex) {

                    }
                    //second time
                    try {
                        conn = pfcAsyncConnection.AsyncConnection_Connect(null, null, mnudir, 2);
                    } catch (Exception exs3) {
                        //wait
                        try {
                            Thread.sleep(10000);
                        } catch (InterruptedException ex) {

                        }
                        //last time
                        try {
                            conn = pfcAsyncConnection.AsyncConnection_Connect(null, null, mnudir, 2);
                        } catch (Exception exs4) {
                            System.out.println("<JLL-THREAD> failure while connecting");
                            failureWhileConnecting = true;
                        }
                    }
                }
            }

            // The order matters. Because the in-use flag starts set, setPdmMode works on the
            // connection that is still held, and releaseConnection then frees it under the start
            // holder name. createMapKey calls getConnection itself, so it must come after the
            // release or it would keep waiting.
            if (!failureWhileConnecting) {
                this.mnudir = mnudir;
                System.out.println("<JLL-THREAD> ready connect " + isConnected);
                isConnected = true;
                par.setConnected(isConnected);
                setPdmMode();
                releaseConnection("jll-proethread");
                createMapKey();
                Util.printMsg("External program Model Processor Classic has connected at : " + logdate.format(new Date()));
            }
            // The parent is informed on failure as well; isConnected is then unchanged from before
            // the call.
            par.setConnected(isConnected);
            p.finish();
            phs.remove(p);

            // Publishing the result through the preference triggers the listener, which on success
            // fills the current model settings.
            NbPreferences.root().putBoolean("onConnect", !failureWhileConnecting);
        } else {
            System.out.println("<JLL-THREAD> NO PCME");

        }
        return ret;
    }

    /**
     * Overwrites mapkey.pro under netbeans.user\var with two mapkeys and then has the session load
     * it as a config file. A write failure is skipped silently, and the load is still attempted.
     */
    public void createMapKey() {
        System.out.println("<JLL> Register Mapkeys with netbeans.user : " + System.getProperty("netbeans.user"));
        System.out.println("<JLL> Register Mapkeys with netbeans.user : " + System.getProperty("user.dir"));

        //Open MapkeyFile und schreibe die default Mapkeys
        String path = System.getProperty("netbeans.user") + "\\var\\mapkey.pro";
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(new File(path)))) {

            /**
             * Register mapkey mpkfin, which writes "mpkfin" into the
             * com.tmp file
             */
            writer.write("mapkey mpkfin @MAPKEY_LABELmpkfin; @SYSTEM echo mpkfin >> \""
                    + System.getProperty("netbeans.user").replace("/", "\\").replace("\\", "\\\\") + "\\\\var\\\\com.tmp\";\n");

            /**
             * Register mapkey which confirms storage conflicts
             */
            if ((new File(System.getProperty("netbeans.user") + "\\config\\mkey-l.pro")).exists()) {
                // When config\mkey-l.pro exists under netbeans.user, this mapkey activates Resol3
                // before OK in the storage_conflicts dialog; otherwise it activates only OK.
                writer.write("mapkey \u00A5 @MAPKEY_LABELKonflikt ok;~ Activate `storage_conflicts` `Resol3`;~ Activate `storage_conflicts` `OK_PushButton`;");
            } else {
                writer.write("mapkey \u00A5 @MAPKEY_LABELKonflikt ok;~ Activate `storage_conflicts` `OK_PushButton`;");
            }

        } catch (IOException ex) {
        }

        // Loading the file needs the session, so it happens while the connection is held, and the
        // connection is released after either outcome of the load.
        try {
            getConnection("jll-proethread");
            try {
                this.getSession().LoadConfigFile(path);
            } catch (jxthrowable ex) {
                Exceptions.printStackTrace(ex);
            } catch (NullPointerException npe) {
                // Reached when getSession returned null because no current session could be
                // obtained.
                System.out.println("<JLL> NullpointerException bei create MapKey da connection zu Pro/E nicht hergestellt.");
            }
            releaseConnection("jll-proethread");
        } catch (ConnectIOException cioe) {
            System.out.println("<JLL> Can't register Mapkey - failure in get Pro Connection");
        }
    }

    /**
     * Diese Funktion stellt sicher, dass niemand anderes die asynchrone
     * Verbindung nutzt
     *
     * @param from Der Text, wer die Verbindung haben will
     */
    public void getConnection(String from) throws ConnectIOException {
        // Only a successful blockConnection sets ready; otherwise the loop ends only through the
        // failure flag.
        boolean ready = false;
        // The mdlprc check runs once, before any waiting, so a refused caller fails at once and
        // never touches the in-use flag.
        if (checkString != null) {
            //do mdlprc check
            if (from.startsWith(checkString)) {
            } else {
                throw new ConnectIOException("Connection used by MDLPRC");
            }
        }
        
        // Polls every 5 ms and tries to take the connection only while it is free and connected.
        // There is no timeout: a caller waits until it gets the connection or connecting fails.
        while (!ready) {
            if(failureWhileConnecting) break;
            try {
                if (!coninuse && isConnected) {
                    ready = blockConnection(from);
                }
                Thread.sleep(5);
            } catch (InterruptedException ex) {
            }
        }
        // A failure flag set during the wait, for example by disconnect or by blockConnection
        // finding a dead connection, also ends here with the exception.
        if(failureWhileConnecting){
            throw new ConnectIOException("Failure while getConnection");
        }
    }

    /**
     * Blockiert die Verbindung für den Aufrufer, falls sie frei ist
     *
     * @return true, falls die Verbindung blockiert wurde
     */
    public synchronized boolean blockConnection(String from) throws InterruptedException {
        // Synchronized, so two callers on this instance cannot both see the flag clear and take
        // the connection together.
        if (coninuse) {
            return false;
        } else {
            coninuse = true;
            whoHoldTheConnection = from;
            Thread.sleep(5);
            // After the 5 ms pause, checks that the shared static holder name still belongs to
            // this caller; the thrown InterruptedException is caught by getConnection's polling
            // loop.
            if (!whoHoldTheConnection.equals(from)) {
                System.out.println("multiple connects");
                throw new InterruptedException("Can't block the connection");
            }
            if (Thread.currentThread() != null) {
                // If the calling thread dies from an uncaught exception, this handler frees the
                // connection under the caller's name; releaseConnection removes the handler again
                // on a normal release.
                Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        releaseConnection(from);
                        Exceptions.printStackTrace(e);
                    }
                });
            }

            try {
                // A connection that has stopped running is torn down here. The class is marked
                // disconnected, Disconnect is tried without regard to errors, and the failure flag
                // is set so the waiting getConnection throws instead of polling on. onConnect is
                // also cleared.
                if (!conn.IsRunning()) {
                    System.out.println("Catbox disconnect through error start");
                    isConnected = false;
                    par.setConnected(isConnected);
                    try {
                        conn.Disconnect(null);
                    } catch (Exception ex) {

                    }
                    failureWhileConnecting = true;
                    conn = null;
                    coninuse = false;
                    par.setConInUse(coninuse);
                    NbPreferences.root().putBoolean("onConnect", false);
                    releaseConnection(from);
                    System.out.println("Catbox disconnect through error finished");

                    return false;
                }
            } catch (Exception ex) {
                // If IsRunning itself throws, for example when conn is null, only onConnect is
                // cleared and the caller still receives the connection.
                NbPreferences.root().putBoolean("onConnect", false);
            }
            par.setConInUse(coninuse);
            return true;
        }
    }

    /**
     * Diese Funktion ist nur aufzurufen wenn die Verbindung über die Funktion
     * getConnection erhalten wurde.
     */
    public void releaseConnection(String from) {
        // In mdlprc mode, a caller without the prefix cannot free a connection held by a prefixed
        // caller. For example, with the holder "mdlprc-x", a release from "jll-proethread" returns
        // unchanged, while one from "mdlprc-y" goes through.
        if (checkString != null) {
            //do mdlprc check
            if (from.startsWith(checkString)) {
                //we ok
            } else {
                if (whoHoldTheConnection.startsWith(checkString)) {
                    //not blocked by us, so dont release it
                    return;
                }
            }
        }
        // A mismatch is only logged; the flag below is cleared anyway, so any caller that passes
        // the mdlprc check frees the connection.
        if (!from.equals(whoHoldTheConnection)) {
            System.out.println("<JLL-THREAD> ENEMY PROCESS KILLED CONNECTION ... ATTENTION PLEASE ... ENEMY IN HOUSE ... EXCEPTION EXPECTED !!! (" + from + " fight vs. the holder " + whoHoldTheConnection + ")");
        }
        coninuse = false;
        par.setConInUse(coninuse);
        // Removes the handler that blockConnection installed, which assumes the release happens on
        // the thread that took the connection.
        if (Thread.currentThread() != null) {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /**
     * Gibt die aktuelle Session zurück
     *
     * @return Creo Session
     */
    public Session getSession() {
        // Returns null when no session can be obtained, so callers must handle null.
        Session ret = null;
        try {
            ret = pfcSession.GetCurrentSessionWithCompatibility(CreoCompatibility.C4Compatible);
        } catch (Exception e) {
            System.out.println("<JLL-THREAD> ProECore::getSession " + e.getMessage());
        }
        return ret;
    }

    /**
     * Erzeugt ein neues Document
     *
     * @return
     */
    public static Document getNewDoc() {
        // Stays null if the builder cannot be configured or the document cannot be created;
        // callers then fail on the null document.
        Document doc = null;
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder;

            docBuilder = docBuilderFactory.newDocumentBuilder();
            try {
                doc = docBuilder.newDocument();
            } catch (Exception ex) {
                doc = null;

            }

        } catch (ParserConfigurationException ex) {
            Exceptions.printStackTrace(ex);
        }
        return doc;
    }

    /**
     * Fülle das Document mit XML-Daten und gib diese als String zurück
     *
     * @param save
     * @param doc
     * @return
     */
    public static String fillXML(Element save, Document doc) {
        // The document must be empty: DOM allows only one document element, so appending a second
        // root throws. Each call therefore needs a fresh document from getNewDoc. The result is
        // the indented text of root wrapping save, or "" if the transform fails.
        Element root = doc.createElement("root");
        doc.appendChild(root);
        root.appendChild(save);
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            DOMSource source = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            Result resu = new StreamResult(writer);
            // write the content into xml

            transformer.transform(source, resu);
            return writer.toString();
        } catch (TransformerException te) {
            System.out.println("<MDLPRC> Failure while saving.");
        }
        return "";
    }

    /**
     * Gibt den Namen des aktuellen Modells wieder
     *
     * @return
     */
    public String getCurrentModelName() {
        try {
            System.out.println("gcmn");
            String mdlName = "";
            // The running check only logs; the request is sent either way.
            if (!pfcAsyncConnection.AsyncConnection_GetActiveConnection().IsRunning()) {
                System.out.println("!ir");
            }
            Document doc = getNewDoc();
            Element ele = doc.createElement("task");
            ele.setAttribute("version", "1.0");
            ele.setAttribute("type", "mp_getCurrentModelName");
            String xml = fillXML(ele, doc);
            mdlName = runXMLDLL(xml, "");
            // Each line from runXMLDLL starts with its message-type digit, and this drops the
            // first character of the whole result. For example, "0box.prt" becomes "box.prt". A
            // result of one character or fewer, and any exception, gives "".
            return mdlName.length() <= 1 ? "" : mdlName.substring(1);
        } catch (Exception e) {
            System.out.println("<JLL-THREAD> gcmn - e " + e.getMessage());
            return "";
        }
    }

    /**
     * Same request pattern as getCurrentModelName, but with the task type
     * mp_getCurrentOrActiveModelName; getCurrentModel parses its answer.
     */
    public String getCurrentOrActiveModelName() {
        try {
            System.out.println("gcmn");
            if (!pfcAsyncConnection.AsyncConnection_GetActiveConnection().IsRunning()) {
                System.out.println("!ir");
            }
            Document doc = getNewDoc();
            Element ele = doc.createElement("task");
            ele.setAttribute("version", "1.0");
            ele.setAttribute("type", "mp_getCurrentOrActiveModelName");
            String xml = fillXML(ele, doc);
            String mdlName = runXMLDLL(xml, "");
            return mdlName.length() <= 1 ? "" : mdlName.substring(1);
        } catch (Exception e) {
            System.out.println("<JLL-THREAD> gcmn - e " + e.getMessage());
            return "";
        }
    }

    public Model getCurrentModel() {
        try {
            String mdlname = this.getCurrentOrActiveModelName();
            Model mdl = null;
            String[] mdlarr = mdlname.split("\n");
            // The model name and the type code must arrive as separate lines; with fewer than two
            // lines, null is returned.
            if (mdlarr.length > 1) {
                Session sess = pfcSession.GetCurrentSessionWithCompatibility(CreoCompatibility.C4Compatible);
                if (sess != null) {
                    ModelType mdltype;
                    // The second line still carries its type digit, so substring(1) strips it. For
                    // example, "box.prt\n02" gives the code "2" and MDL_PART; any code not listed
                    // maps to MDL_UNSPECIFIED.
                    switch (mdlarr[1].substring(1)) {
                        case "1":
                            mdltype = ModelType.MDL_ASSEMBLY;
                            break;
                        case "2":
                            mdltype = ModelType.MDL_PART;
                            break;
                        case "4":
                            mdltype = ModelType.MDL_DRAWING;
                            break;
                        case "19":
                            mdltype = ModelType.MDL_LAYOUT;
                            break;
                        case "33":
                            mdltype = ModelType.MDL_DWG_FORMAT;
                            break;
                        case "37":
                            mdltype = ModelType.MDL_MFG;
                            break;
                        default:
                            mdltype = ModelType.MDL_UNSPECIFIED;
                    }
                    // The session lookup uses the first line as the name; any exception on the way
                    // yields null.
                    mdl = sess.GetModel(mdlarr[0], mdltype);
                } else {
                    System.out.println("<JLL-THREAD> gcm - f2");
                }
            }
            return mdl;
        } catch (Exception e) {
            System.out.println("<JLL-THREAD> gcm - e " + e.getMessage());
            return null;
        }
    }

    /**
     * Sends an XML task to runXMLFunction of the toolkit DLL with eight named string arguments. It
     * joins the DLL's LINE outputs into the returned text, one per line.
     */
    public String runXMLDLL(String xml, String mdlname) {

        String ret = "";
        String fktName = "runXMLFunction";
        try {
            Arguments args = Arguments.create();
            String modelname = "";
            // Drops the last four characters (the extension) and anything from the first "<"
            // onward. For example, "box.prt" gives MDL_NAME "box" and MDL_TYPE ".PRT", and
            // "a<b>.prt" gives the name "a". Names of four characters or fewer give an empty name
            // and type.
            if (mdlname.length() > 4) {
                modelname = mdlname.substring(0, mdlname.length() - 4).split("<")[0]; //letzten 4, da ".prt" etc entfernt werden soll
            }
            // A remaining name of exactly "creo = " is sent as empty.
            if (modelname.equals("creo = ")) {
                modelname = "";
            }
            ArgValue arg0Val = pfcArgument.CreateStringArgValue(modelname);
            Argument arg0 = pfcArgument.Argument_Create("MDL_NAME", arg0Val);
            args.append(arg0);
            ArgValue arg1Val = pfcArgument.CreateStringArgValue(mdlname.length() > 4 ? mdlname.substring(mdlname.length() - 4).toUpperCase() : "");
            Argument arg1 = pfcArgument.Argument_Create("MDL_TYPE", arg1Val);
            args.append(arg1);
            ArgValue arg2Val = pfcArgument.CreateStringArgValue(xml);
            Argument arg2 = pfcArgument.Argument_Create("XML", arg2Val);
            args.append(arg2);
            ArgValue arg3Val = pfcArgument.CreateStringArgValue("en");
            // LANG follows the default locale's language: "de", "zh_cn", or "en" for every other
            // language.
            if (Locale.getDefault().getLanguage().equals((new Locale("de", "DE")).getLanguage())) {
                arg3Val = pfcArgument.CreateStringArgValue("de");
            } else if (Locale.getDefault().getLanguage().equals((new Locale("zh", "CN")).getLanguage())) {
                arg3Val = pfcArgument.CreateStringArgValue("zh_cn");
            }
            Argument arg3 = pfcArgument.Argument_Create("LANG", arg3Val);
            args.append(arg3);
            ArgValue arg4Val = pfcArgument.CreateStringArgValue("");
            Argument arg4 = pfcArgument.Argument_Create("MPZ_PATH", arg4Val);
            args.append(arg4);
            // PROE_RELEASE values 7 through 11 select the matching version text; a missing or
            // unlisted value falls back to "Creo 12.0".
            String pronr = Configuration.getInstance().getSingleConfigSetting("PROE", "PROE_RELEASE");
            ArgValue arg5Val;
            if ("7".equals(pronr)) {
                arg5Val = pfcArgument.CreateStringArgValue("Creo 7.0");
            } else if ("8".equals(pronr)) {
                arg5Val = pfcArgument.CreateStringArgValue("Creo 8.0");
            } else if ("9".equals(pronr)) {
                arg5Val = pfcArgument.CreateStringArgValue("Creo 9.0");
            } else if ("10".equals(pronr)) {
                arg5Val = pfcArgument.CreateStringArgValue("Creo 10.0");
            } else if ("11".equals(pronr)) {
                arg5Val = pfcArgument.CreateStringArgValue("Creo 11.0");
            } else {
                //default
                arg5Val = pfcArgument.CreateStringArgValue("Creo 12.0");
            }
            Argument arg5 = pfcArgument.Argument_Create("CREO_VERSION", arg5Val);
            args.append(arg5);
            // Resolved relative to the working directory, with a trailing backslash.
            String binpath = System.getProperty("user.dir") + "\\..\\bin\\";
            ArgValue arg6Val = pfcArgument.CreateStringArgValue(binpath);
            Argument arg6 = pfcArgument.Argument_Create("BIN_PATH", arg6Val);
            args.append(arg6);
            ArgValue arg7Val = pfcArgument.CreateStringArgValue("");
            Argument arg7 = pfcArgument.Argument_Create("USER_VARIABLES", arg7Val);
            args.append(arg7);
            try {
                // Releases 8 and 7 get their own DLL file, and every other release, including 10
                // to 12 and a missing value, uses the creo9 file.
                String dllName = "proeapicreo9.dll";
                if ("8".equals(pronr)) {
                    dllName = "proeapicreo8.dll";
                }
                if ("7".equals(pronr)) {
                    dllName = "proeapicreo7.dll";
                }
                Arguments retOuts = loadDll(dllName, fktName, args);

                // "-1" means loadDll produced no outputs: an unsupported machine type, a DLL that
                // could not be loaded, a nonzero function return, or a reload after the DLL was
                // found inactive.
                if (retOuts == null) {
                    return "-1";
                }
                // Walks the outputs from last to first, so the lines appear in reverse order. For
                // example, outputs "0a","0b" give the text "\n0b\n0a" and the result "0b\n0a".
                for (int i = retOuts.getarraysize() - 1; i >= 0; i--) {
                    switch (retOuts.get(i).GetLabel()) {
                        case "LINE":
                            // The first character must be a digit; otherwise the parse throws, the
                            // inner catch logs a toolkit failure, and the lines gathered so far
                            // are returned. Type 1 is logged as a warning and type 2 as an error,
                            // both also with the model name, while the stored line keeps its
                            // digit.
                            if (retOuts.get(i).GetValue().GetStringValue().length() > 0) {
                                //type of msg
                                int num = Integer.parseInt(retOuts.get(i).GetValue().GetStringValue().charAt(0) + "");
                                if (num > 0) {
                                    if (num == 1) { //warning
                                        System.out.println("SyncDLLWorkaround (WAR) " + retOuts.get(i).GetValue().GetStringValue().substring(1));
                                    } else if (num == 2) { //error
                                        System.out.println("SyncDLLWorkaround (ERR) " + retOuts.get(i).GetValue().GetStringValue().substring(1));
                                    }
                                    System.out.println("SyncDLLWorkaround" + " - " + mdlname + " - " + retOuts.get(i).GetValue().GetStringValue().substring(1));
                                } else {
                                    System.out.println("SyncDLLWorkaround " + retOuts.get(i).GetValue().GetStringValue().substring(1));
                                }
                                // The appended text follows the value's type tag, and any
                                // unhandled tag adds a fixed failure marker instead of the value.
                                if (retOuts.get(i).GetValue().Getdiscr() == ArgValueType.ARG_V_WSTRING) {
                                    ret = ret + "\n" + retOuts.get(i).GetValue().GetStringValue();
                                } else if (retOuts.get(i).GetValue().Getdiscr() == ArgValueType.ARG_V_INTEGER) {
                                    ret = ret + "\n" + retOuts.get(i).GetValue().GetIntValue();
                                } else if (retOuts.get(i).GetValue().Getdiscr() == ArgValueType.ARG_V_DOUBLE) {
                                    ret = ret + "\n" + retOuts.get(i).GetValue().GetDoubleValue();
                                } else if (retOuts.get(i).GetValue().Getdiscr() == ArgValueType.ARG_V_BOOLEAN) {
                                    ret = ret + "\n" + retOuts.get(i).GetValue().GetBoolValue();
                                } else if (retOuts.get(i).GetValue().Getdiscr() == ArgValueType.ARG_V_STRING) {
                                    ret = ret + "\n" + retOuts.get(i).GetValue().GetStringValue();
                                } else {
                                    ret = ret + "\n FAILURE WHILE CONVERT MESSAGE";
                                }
                            }
                            break;
                    }
                }
                // Outputs and inputs are cleared once read; only the joined string leaves this
                // method.
                retOuts.clear();
            } catch (Exception ex) {
                System.out.println("SyncDLLWorkaround      (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TOOLKIT FAILURE, IT SEEMS THAT THE TOOLKIT API IS NOT INSTALLED."));
                Exceptions.printStackTrace(ex);
            }
            args.clear();
        } catch (Exception ex) {
            System.out.println("SyncDLLWorkaround      (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE WHILE SAVE STATUS"));
            Exceptions.printStackTrace(ex);
        }

        // Strips the newline that leads the first appended line; no lines give "".
        return ret.length() > 1 ? ret.substring(1) : "";
    }

    /**
     * Bestimmt den PDM Modus von Creo: il = Workspace ohne Server,
     * pl = aktiver Server, pp = ProductPoint
     */
    public void setPdmMode() {
        // All four PDM settings are blanked first, so without a connection or session they stay
        // empty.
        Configuration jllCFg = Configuration.getInstance();
        jllCFg.setSingleConfigSetting("PDM", "PDM_TYPE", "");            //set default type for pdm
        jllCFg.setSingleConfigSetting("PDM", "PDM_VERSION", "");            //set default version for pdm
        jllCFg.setSingleConfigSetting("PDM", "PDM_WS_NAME", "");            //set default workspace for pdm
        jllCFg.setSingleConfigSetting("PDM", "PDM_LOCATION", "");            //set default location for pdm
        if (!isConnected) {
            return;
        }
        Session session;
        try {
            session = pfcSession.GetCurrentSessionWithCompatibility(CreoCompatibility.C4Compatible);
        } catch (jxthrowable ex) {
            return;
        }
        Server server = null;
        String wsname = "";
        try {
            wsname = session.GetCurrentWS();
        } catch (jxthrowable ex) {

            System.out.println("<JLL-THREAD> catch: ERROR setPdmMode() this.session.GetCurrentWS(): " + ex.toString());
        }
        // A null workspace name counts as none.
        if (wsname == null) {
            wsname = "";
        }
        try {
            server = session.GetActiveServer(); //throws Exception

        } catch (jxthrowable ex) {
            System.out.println("<JLL-THREAD> catch: ERROR setPdmMode() session.GetActiveServer(): " + ex.toString());
        }
        jllCFg.setSingleConfigSetting("PDM", "PDM_WS_NAME", wsname);
        // A non-empty workspace name marks the type "il".
        if (!jllCFg.getSingleConfigSetting("PDM", "PDM_WS_NAME").equals("")) {
            jllCFg.setSingleConfigSetting("PDM", "PDM_TYPE", "il");   //ok, wir haben nen workspace
        }
        // An active server overrides the workspace case: the type becomes "pl", or "pp" when the
        // server class equals the one literal tested or when reading the class fails.
        if (server != null) {
            try {
                String location = server.GetLocation();
                jllCFg.setSingleConfigSetting("PDM", "PDM_LOCATION", location);
            } catch (jxthrowable ex) {
                jllCFg.setSingleConfigSetting("PDM", "PDM_LOCATION", "");
            }
            try {
                String classe = server.GetClass();
                jllCFg.setSingleConfigSetting("PDM", "PDM_TYPE", "pl");
                if (classe.equals("productpoint")) {
                    jllCFg.setSingleConfigSetting("PDM", "PDM_TYPE", "pp");
                }

            } catch (jxthrowable ex) {
                jllCFg.setSingleConfigSetting("PDM", "PDM_TYPE", "pp");
            }
        }
        // An empty type matches no case, so PDM_VERSION stays "". For "pl", the workspace name is
        // replaced by the server's active workspace.
        switch (jllCFg.getSingleConfigSetting("PDM", "PDM_TYPE")) {
            case "pl":
                //get the version and workspace from the server

                try {
                    if (server != null)
                    {
                        jllCFg.setSingleConfigSetting("PDM", "PDM_VERSION", server.GetClass() + " " + server.GetVersion());
                        jllCFg.setSingleConfigSetting("PDM", "PDM_WS_NAME", server.GetActiveWorkspace());
                    }
                } catch (jxthrowable ex) {

                    System.out.println("<JLL-THREAD> catch: ERROR setPdmMode() server.GetClass/GetVersion/GetActiveWorkspace(): " + ex.toString());
                }

                break;

            case "pp":
                jllCFg.setSingleConfigSetting("PDM", "PDM_VERSION", "Windchill ProductPoint");  //set version for pdm PP to Windchill ProductPoint
                break;

            case "il":
                jllCFg.setSingleConfigSetting("PDM", "PDM_VERSION", "Pro/INTRALINK 3.x");                  //set version for pdm IL to Pro/INTRALINK 3.x
                break;
        }
    }

    /**
     * Joins all lines of the file without separators and runs the result as one macro; for
     * example, lines "a;" and "b;" give "a;b;". An empty file makes the StringBuilder constructor
     * throw on the null first line; like every other error here, this is only logged.
     */
    public void runMacroFromFile(String macroFileName) {
        try (BufferedReader br = new BufferedReader(new FileReader(macroFileName));) {
            String zeile = br.readLine();
            StringBuilder mapKeyContent = new StringBuilder(zeile);
            while (zeile != null) {
                zeile = br.readLine();
                if (zeile != null) {
                    mapKeyContent.append(zeile);
                }
            }

            Session session = pfcSession.GetCurrentSessionWithCompatibility(CreoCompatibility.C4Compatible);
            session.RunMacro(mapKeyContent.toString());
            System.out.println("<JLL-THREAD> mapkey wurde ausgeführt");

        } catch (Exception ex) {
            System.out.println("<JLL-THREAD>" + ex.toString());
            System.out.println("<JLL-THREAD> Error runMacro:  " + macroFileName);
        }
    }

    /**
     * Passes the macro text unchanged to the current session; a toolkit error is logged together
     * with the macro.
     */
    public void runMacro(String macro) {
        try {
            Session session = pfcSession.GetCurrentSessionWithCompatibility(CreoCompatibility.C4Compatible);
            session.RunMacro(macro);
            System.out.println("<JLL-THREAD> mapkey wurde ausgeführt");
        } catch (jxthrowable ex) {
            System.out.println("<JLL-THREAD>" + ex.toString());
            System.out.println("<JLL-THREAD> Error runMacro:  " + macro);
        }
    }

    /**
     * true restricts getConnection and releaseConnection to callers named with the "mdlprc"
     * prefix; false lifts the restriction.
     */
    public void mdlprcMode(boolean b) {
        checkString = b ? "mdlprc" : null;
    }
    static String lastText = "";

    /**
     * Same as the four-argument form, without a holder for the raw FunctionReturn.
     */
    public Arguments loadDll(String dllName, String fktName, Arguments inputs) {
        return loadDll(dllName, fktName, inputs, null);
    }
    /**
     * Static, so all instances share one loaded DLL until unloadDLL or disconnect clears it.
     */
    static Dll loadedDll = null;

    /**
     * Toolkit id of the loaded DLL. It is written to var\dllid after loading and read back when
     * loading fails because the DLL is already loaded.
     */
    String pid = null;

    Arguments loadDll(String dllName, String fktName, Arguments inputs, holdFunc lab) {
        Arguments out = null;
        Configuration jllCFg = Configuration.getInstance();
        String machineType = jllCFg.getSingleConfigSetting("PROE", "PRO_MACHINE_TYPE");
        // The 64-bit type maps to the amd64 folder, the 32-bit type stops with a dialog and
        // returns null, and any other value is used as the folder name unchanged.
        switch (machineType) {
            case "x86e_win64":
                machineType = "amd64";
                break;
            case "i486_nt":

                DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message("This Version of MP didn't support 32bit anymore. Please downgrade to a Version <= 4.1 for 32bit support."));
                return out;
        }
        FunctionReturn retObj = null;
        try {
            Session session = pfcSession.GetCurrentSessionWithCompatibility(CreoCompatibility.C4Compatible);

            // The DLL file is located and loaded only while no DLL is held; later calls reuse the
            // static one.
            if (loadedDll == null) {
                try {
                    String ldllf = System.getProperty("user.dir") + "\\..\\model_processor\\model_processor\\modules\\lib\\" + machineType;
                    //use the newer DLL from user.dir or netbeans.user
                    try {
                        // Picks the copy with the later modification time. For example, an install
                        // copy from time 100 and a user copy from time 200 select the user folder.
                        // Ties and missing files keep the install folder.
                        long date1 = 0;
                        long date2 = 0;
                        if ((new File(ldllf + "\\" + dllName)).exists()) {
                            date1 = new File(ldllf + "\\" + dllName).lastModified();
                            System.out.println("<JLL> Datei gefunden unter user.dir = " + date1);
                        }
                        System.out.println("Look at " + System.getProperty("netbeans.user") + "\\modules\\lib\\" + machineType + "\\" + dllName);
                        if ((new File(System.getProperty("netbeans.user") + "\\modules\\lib\\" + machineType + "\\" + dllName)).exists()) {
                            date2 = new File(System.getProperty("netbeans.user") + "\\modules\\lib\\" + machineType + "\\" + dllName).lastModified();
                            System.out.println("<JLL> Datei gefunden unter appdata  = " + date2);
                        }
                        if (date2 > date1) {
                            ldllf = System.getProperty("netbeans.user") + "\\modules\\lib\\" + machineType;
                        }
                    } catch (Exception ex) {
                        System.err.println("<JLL> Failure while read DLL dates, use std. DLLs");
                    }
                    System.out.println("Try to load DLL from: " + ldllf + "\\" + dllName);

                    // Checked again because another caller may have set the static field since the
                    // outer check.
                    if (loadedDll == null) {
                        loadedDll = session.LoadProToolkitDll("MP_DLL", ldllf + "\\" + dllName, ldllf, true);
                        File file = new File(System.getProperty("netbeans.user") + "\\var\\" + "dllid");

                        // write the dll id in file
                        try (OutputStreamWriter outStream = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                            pid = loadedDll.GetId();
                            System.out.println("<JLL> PID is: " + pid);
                            outStream.write(pid);
                            outStream.flush();
                        } catch (FileNotFoundException e) {
                        } catch (IOException e) {
                        }
                    } else {
                        System.out.println("Oh it's loaded in the meantime");
                    }

                } catch (XToolkitError xtke) {
                    //the DLL may already be loaded, get it by its stored id
                    System.out.println("can't load, is loaded ?");
                    // The stored id is read from the file only when this instance has none yet; a
                    // missing or unreadable file ends in the outer ConnectIOException catch, so
                    // null is returned.
                    if (this.pid == null) {
                        File file = new File(System.getProperty("netbeans.user") + "\\var\\" + "dllid");
                        if (!file.exists()) {
                            throw new ConnectIOException("no file found");
                        }
                        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(new File(System.getProperty("netbeans.user") + "\\var\\" + "dllid")), "UTF-8"))) {
                            pid = in.readLine();
                            System.out.println("<JLL> PID read: " + pid);
                        } catch (Exception ex) {
                            throw new ConnectIOException("can't read file");
                        }
                    }
                    System.out.println("<JLL> Try to load: " + pid);
                    loadedDll = session.GetProToolkitDll(pid);
                }
            }

            // An inactive DLL is reloaded, but the function is not run again, so this call returns
            // null.
            try {
                retObj = loadedDll.ExecuteFunction(fktName, inputs);
            } catch (XToolkitDllInactive xtdi) {
                //reload
                System.out.println("xtdi");
                String ldllf = System.getProperty("user.dir") + "\\..\\model_processor\\model_processor\\modules\\lib\\" + machineType;
                loadedDll = session.LoadProToolkitDll("MP_DLL", ldllf + "\\" + dllName, ldllf, true);
            } catch (XToolkitBadContext xtbc) {
                //retry after a short pause
                System.out.println("xtbc");
                // A bad-context error is retried up to twice, 100 ms apart; if the third attempt
                // also fails, no result is returned.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {

                }
                try {
                    retObj = loadedDll.ExecuteFunction(fktName, inputs);
                } catch (XToolkitBadContext xtbc2) {
                    System.out.println("xtbc2");
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {

                    }
                    try {
                        retObj = loadedDll.ExecuteFunction(fktName, inputs);
                    } catch (XToolkitBadContext xtbc3) {
                        System.out.println("xtbc3");

                    }

                }

            }

            // A nonzero function return is only logged and yields null. The holder, when given,
            // still receives the raw return object either way.
            if (retObj != null) {
                if (retObj.GetFunctionReturn() != 0) {
                    System.out.println("ExecuteFunction: Fehler ->" + retObj.GetFunctionReturn());
                } else {
                    out = retObj.GetOutputArguments();
                }
                if (lab != null) {
                    lab.fret = retObj;
                }
            }

        } catch (XToolkitError xtke) {
            System.out.println("xtke");
            Exceptions.printStackTrace(xtke);
        } catch (jxthrowable jxt) {
            System.out.println("jxt");
            Exceptions.printStackTrace(jxt);
        } catch (ConnectIOException cioe) {
            System.out.println("cioe - no dll pos found");

        }

        return out;
    }

    /**
     * Takes the connection as "unloadDLL" before unloading. The finally block releases under that
     * name even if taking it failed; in mdlprc mode that release is ignored while a prefixed
     * caller holds the connection.
     */
    public void unloadDLL() {
        if (loadedDll != null) {
            try {
                Thread.sleep(100);
                try {
                    getConnection("unloadDLL");
                    loadedDll.Unload();
                } catch (Exception ex) {
                    System.out.println("meow2");
                    System.out.println("<JLL-THREAD>" + ex.toString());
                } finally {
                    //section which is execute in any case after try and catch block
                    releaseConnection("unloadDLL");
                }
                loadedDll = null;
            } catch (InterruptedException ex) {
            }
        }
    }

    /**
     * Logs the disconnect on its own thread and waits 500 ms. It then marks the state disconnected
     * and sets the failure flag so that waiting getConnection callers throw, and it unloads the
     * DLL without taking the connection.
     */
    public void disconnect() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Util.printMsg("External program Model Processor Classic has disconnect at : " + logdate.format(new Date()));
                }
            }).start();
            System.out.println("Catbox disconnect start");
            try {
                Thread.sleep(500);
            } catch (InterruptedException ex) {
            }
            System.out.println("Catbox disconnect resumed");

            isConnected = false;
            par.setConnected(isConnected);
            failureWhileConnecting = true;
            // conn is detached before the background Disconnect, so no new caller sees the old
            // connection while it is closing, and this method does not wait for Disconnect to
            // finish.
            final AsyncConnection oldConn = conn;
            conn = null;
            if (this.loadedDll != null) {
                loadedDll.Unload();
                loadedDll = null;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        oldConn.Disconnect(null);
                    } catch (Exception exa) {
                    }
                }
            }).start();

            coninuse = false;
            par.setConInUse(coninuse);
            System.out.println("Catbox disconnect finished");

        } catch (Exception e) {
            Exceptions.printStackTrace(e);
            System.out.println(e.getMessage());
        }
        // Runs even after an exception above. Because isConnected is already false, the listener
        // then only refreshes the toolbars.
        NbPreferences.root().putBoolean("onConnect", false);
    }
}
