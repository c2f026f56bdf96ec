/*
 * A lazily created singleton that owns a ProEThread worker and forwards to it connection
 * reservation, connecting, model and session queries, macro runs and DLL calls. Building the
 * instance creates the worker, passes this object to it, and starts it. The public flags
 * isConnected and coninuse are set only through the package-private setters. The isConnected()
 * method reads the worker's own flag rather than this object's isConnected field, so the two can
 * differ.
 */
package de.valnevio.cadbox.jll.data;

import com.ptc.pfc.pfcArgument.Arguments;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcSession.Session;

import de.valnevio.cadbox.jll.ui.statusExtend;

import java.rmi.ConnectIOException;
import java.text.SimpleDateFormat;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.Preferences;

public class ProEConnection {

	private static ProEConnection instance = null;
	public boolean isConnected = false;
	public boolean failureWhileConnecting = false;
	boolean first = true;
	String mnudir;
	public boolean coninuse = false;
	Thread conRunner = null;
	String whoHoldTheConnection = "";
	statusExtend se = null;
	SimpleDateFormat logdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	String dllId = null;
	public ProEThread pt = null;

	public boolean isConnected() {
		return pt.isConnected;
	}

	public void getConnection(String from) throws ConnectIOException {
		pt.getConnection(from);
	}

	public void releaseConnection(String from) {
		pt.releaseConnection(from);
	}

	/**
	 * Synchronized so that concurrent first calls create just one instance; args matters only on
	 * that first call, and the constructor ignores it.
	 */
	public static synchronized ProEConnection getInstance(String args) {
		if (instance == null) {
			instance = new ProEConnection(args);
		}
		return instance;
	}

	public static synchronized ProEConnection getInstance() {
		if (instance == null) {
			instance = new ProEConnection(null);
		}
		return instance;
	}

	/**
	 * Replaces the singleton every time it is called, creating and starting a new worker; callers
	 * that already hold the old instance or its pt keep using those.
	 */
	public static synchronized void renewConnection() {
		instance = new ProEConnection(null);
	}

	private ProEConnection(String args) {
		pt = new ProEThread(this);
		pt.start();
	}

	/**
	 * Returns true as soon as the thread is started; whether the connect succeeds is not reported
	 * here.
	 */
	public boolean Connect2ProE(String mnudirText) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				pt.connect2ProE(mnudirText);
			}
		}).start();
		return true;
	}

	public void disconnect() {
		pt.disconnect();
	}

	public String getCurrentModelName() {
		return pt.getCurrentModelName();
	}

	public Model getCurrentModel() {
		return pt.getCurrentModel();
	}

	public Session getSession() {
		return pt.getSession();
	}

	public void runMacroFromFile(String macroFileName) {
		pt.runMacroFromFile(macroFileName);
	}

	public void runMacro(String macro) {
		pt.runMacro(macro);
	}

	void setConnected(boolean connected) {
		isConnected = connected;
	}

	void setConInUse(boolean coninuse) {
		this.coninuse = coninuse;
	}

	public Arguments loadDll(String dllName, String fktName, Arguments inputs) {
		return pt.loadDll(dllName, fktName, inputs);
	}

	/**
	 * Does nothing until setStatusExtend has been called. The listener receives key "onConnect"
	 * with the user root node and a null value.
	 */
	public void fireOnDisconnect() {
		if (se != null) {
			se.pcl.preferenceChange(new PreferenceChangeEvent(Preferences.userRoot(),
					"onConnect", null));
		}
	}

	public void setStatusExtend(statusExtend _se) {
		se = _se;
	}

}
