package de.valnevio.cadbox.jll.data;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcArgument.Arguments;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcSession.Session;

import de.valnevio.cadbox.jll.ui.statusExtend;

import java.rmi.ConnectIOException;
import java.text.SimpleDateFormat;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.Preferences;

import org.openide.util.Exceptions;

/**
 * Zentrale Klasse für die Verbindung zu ProE. Sie ist als Singleton umgesetzt.
 *
 * Hierüber wird der ProEThread gestartet, welcher die Verbindung zu ProE aufspannt.
 */
public class ProEConnection {

    private static ProEConnection instance = null; //instanz das singleton
    public boolean isConnected = false; //Connectionzustand
    public boolean failureWhileConnecting = false;
    boolean first = true;
    String mnudir; //Konfigurationsverzeichnis von ProE
    public boolean coninuse = false;
    // ProE asyncConnection
    Thread conRunner = null;
    String whoHoldTheConnection = "";    //String für debugmeldungen
    //status Extender für Preference Status, wird über setStatusExtend gesetzt
    statusExtend se = null;
    SimpleDateFormat logdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String dllId = null;
    //Thread für die Interaktion mit ProE
    public ProEThread pt = null;

    /**
     * Gibt den aktuellen Connectionzustand zurück
     * @return bool - true wenn verbunden, false wenn verbindung nicht gesetzt
     */
    public boolean isConnected() {
        // Reads the thread's flag, not this object's isConnected field written by setConnected, so
        // the two can disagree.
        return pt.isConnected;
    }

    /**
     * Fordert über den ProEThread die Connection an
     * @param from String woher die Anfrage kommt für Debugging
     */
    public void getConnection(String from) throws ConnectIOException {
        pt.getConnection(from);
    }

    /**
     * gibt die Connection über den ProEThread frei
     * @param from String woher die connection freigegeben wird für Debugging
     */
    public void releaseConnection(String from) {
        pt.releaseConnection(from);
    }

    /**
     * gibt die Instanz des Singletons zurück
     * @param mndDirectory String (wird nicht genutzt)
     * @return ProEConnection Instanz der Klasse ProEConnection
     */
    public static synchronized ProEConnection getInstance(String mndDirectory) {
        // Synchronized so that concurrent first calls build only one instance. The argument
        // matters only on that first call, and the constructor ignores it anyway.
        if (instance == null) {
            instance = new ProEConnection(mndDirectory);
        }

        return instance;
    }

    public static synchronized ProEConnection getInstance() {
        if (instance == null) {
            instance = new ProEConnection(null);
        }

        return instance;
    }

    public static synchronized void renewConnection() {
        // Replaces the singleton unconditionally with a fresh instance and a freshly started
        // ProEThread. The previous instance and its thread are not stopped here, and callers still
        // holding the old reference keep talking to the old thread.
        instance = new ProEConnection(null);
    }

    /**
     * Konstruktor
     * privater Konstruktor wegen des Singleton-Patterns
     * @param mndDirectory String (wird nicht genutzt)
     */
    private ProEConnection(String mndDirectory) {
        // Creating an instance always starts its own ProEThread.
        pt = new ProEThread(this);
        pt.start();
    }

    /**
     * Startet die Verbindung zu ProE
     * in einem eigenen Thread wird die Funktion connect2ProE(mnudirText) im ProEThread aufgerufen
     * @see de.valnevio.cadbox.jll.data.ProEThread
     * @param mnudirText String welches Menüverzeichnis von ProE verwendet wird
     * @return boolean immer true, nachdem der Verbindungsaufbau gestartet wurde
     */
    public boolean Connect2ProE(final String mnudirText) {

        // The connect runs on a separate thread, so the returned true only means it was started.
        // Poll isConnected() to learn the outcome.
        new Thread(new Runnable() {

            @Override
            public void run() {
                pt.connect2ProE(mnudirText);
            }
        }).start();

        return true;
    }

    /**
     * Beendet die ProE-Connection über die Funktion disconnect() im ProEThread
     * @see de.valnevio.cadbox.jll.data.ProEThread
     */
    public void disconnect() {
        pt.disconnect();
    }

    /**
     * gibt den Namen des aktuellen Modells zurück
     * @see de.valnevio.cadbox.jll.data.ProEThread
     * @return String Modellname
     */
    public String getCurrentModelName() {
        return pt.getCurrentModelName();
    }

    /**
     * Gibt das aktuelle ProE-Modell zurück
     * @see de.valnevio.cadbox.jll.data.ProEThread
     * @return Model ProE-Modell aus pfcModel
     */
    public Model getCurrentModel() {
        return pt.getCurrentModel();
    }

    /**
     * gibt die aktuelle ProE-Session zurück
     * @see de.valnevio.cadbox.jll.data.ProEThread
     * @return Session aktuelle ProE-Session aus pfcSession
     */
    public Session getSession() {
        try {
            return pt.getSession();
        } catch (jxthrowable ex) {
            // A jxthrowable is printed and reported as null, so callers must handle a null
            // session.
            Exceptions.printStackTrace(ex);
        }
        return null;
    }

    /**
     * führt ein ProE-Macro aus einer Datei aus
     * Dabei wird das Macro durch den ProEThread behandelt
     * @see de.valnevio.cadbox.jll.data.ProEThread
     */
    public void runMacroFromFile(String macroFileName) {
        pt.runMacroFromFile(macroFileName);

    }

    public void runMacro(String macro) {
        pt.runMacro(macro);

    }

    /**
     * setzt den internen Verbindungsstatus
     * @param connected
     */
    void setConnected(boolean connected) {
        isConnected = connected;
    }

    void setConInUse(boolean _coninuse) {
        this.coninuse = _coninuse;
    }

    public Arguments loadDll(String dllName, String fktName, Arguments inputs) {
        return pt.loadDll(dllName, fktName, inputs);
    }

    public void fireOnDisconnect() {
        // Does nothing until setStatusExtend has supplied a target.
        if (se != null) {
            se.pcl.preferenceChange(new PreferenceChangeEvent(Preferences.userRoot(), "onConnect", null));
        }
    }

    public void setStatusExtend(statusExtend _se) {
        this.se = _se;
    }
}
