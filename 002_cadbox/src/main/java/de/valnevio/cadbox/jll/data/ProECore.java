/*
 * A static facade over the ProEConnection singleton. Each operation wrapper reserves the
 * connection under the owner tag "jll-proecore", makes the call, then releases it. If the
 * reservation throws ConnectIOException, the wrapper logs it and returns its default (null or an
 * empty string). getCurrentModel and getSession do not reserve at all: the caller must already
 * hold the reservation, and its absence only triggers a console warning.
 */
package de.valnevio.cadbox.jll.data;

import com.ptc.pfc.pfcArgument.Arguments;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcSession.Session;

import java.rmi.ConnectIOException;

public class ProECore {

	String whoHoldTheConnection = "";

	/**
	 * Calling this also creates the singleton, and starts its worker, if no instance exists yet.
	 */
	public static ProEThread getThread() {
		ProEConnection conInstance =  ProEConnection.getInstance();
		return conInstance.pt;
	}

	public static void getConnection(String from) throws ConnectIOException {
		ProEConnection conInstance =  ProEConnection.getInstance();
		// Once the failure flag is set, every reservation attempt throws instead of reaching the
		// worker.
		if(!conInstance.failureWhileConnecting) {
			conInstance.getConnection(from);
		}
		else {
			throw new ConnectIOException("Failure at get conncetion to creo");
		}
	}

	public static void releaseConnection(String from) {
		ProEConnection conInstance =  ProEConnection.getInstance();
		conInstance.releaseConnection(from);
	}

	public static boolean Connect2ProE(String mnudirText) {
		ProEConnection conInstance =  ProEConnection.getInstance();
		return conInstance.Connect2ProE(mnudirText);
	}

	public static void disconnect() {
		
		ProEConnection conInstance =  ProEConnection.getInstance();
		conInstance.disconnect();
	}
	
	public static Arguments loadDll(String dllName,String fktName,Arguments inputs) {
		ProEConnection conInstance =  ProEConnection.getInstance();
		Arguments ret = null;
		try {
			conInstance.getConnection("jll-proecore");
			// The DLL is called only while connected; otherwise ret stays null, but the
			// reservation is still released.
			if(conInstance.isConnected) {
				ret = conInstance.loadDll(dllName, fktName, inputs);
			}
			conInstance.releaseConnection("jll-proecore");
		}
		catch(ConnectIOException cioe) {
			System.out.println("<JLL> loadDLL - Can't load DLL in creo while failures in creo connection");
		}
		return ret;
	}
	
	public static void runMacroFromFile(String macroFileName) {
		ProEConnection conInstance =  ProEConnection.getInstance();		
		try {
			conInstance.getConnection("jll-proecore");
			conInstance.runMacroFromFile(macroFileName);
			conInstance.releaseConnection("jll-proecore");
		}
		catch(ConnectIOException cioe) {
			System.out.println("<JLL> Failure in runMacroFromFile - failures in creo connection");
		}
	}

	public static void runMacro(String macro) {
		ProEConnection conInstance =  ProEConnection.getInstance();
		try {
			conInstance.getConnection("jll-proecore");
			conInstance.runMacro(macro);
			conInstance.releaseConnection("jll-proecore");
		}
		catch(ConnectIOException cioe) {
			System.out.println("<JLL> Failure in runMacro - failures in creo connection");
		}
	}
	
	public static String getCurrentModelName() {
		// The empty string is returned unchanged when the reservation fails.
		String ret = "";
		ProEConnection conInstance =  ProEConnection.getInstance();
		try {
			conInstance.getConnection("jll-proecore");
			ret = conInstance.getCurrentModelName();
			conInstance.releaseConnection("jll-proecore");
		}
		catch(ConnectIOException cioe) {
			System.out.println("<JLL> Failure in getCurrentModelName - failures in creo connection");
		}
		return ret;
	}
	
	public static Model getCurrentModel() {
		// Warns but still returns the model; coninuse is read without synchronization, so the
		// check may lag behind the real reservation state.
		if(!isConnReserved()) {
			System.out.println("<JLL> OH NO, HERE getCurrentModel USED WITHOUT HAVE CONNECTION RESERVED");
		}
		return ProEConnection.getInstance().getCurrentModel();
	}
	
	public static Session getSession() {	
		if(!isConnReserved()) {
			System.out.println("<JLL> OH NO, HERE getSession USED WITHOUT HAVE CONNECTION RESERVED");
		}
		Session ret = ProEConnection.getInstance().getSession();
		return ret;
	}
	/**
	 * This is only a convinience method to get
	 * connected state if the br connector want to check by himself
	 * this will update very late cause no synchronisation here
	 */
	public static boolean isConnected() {
		return ProEConnection.getInstance().isConnected;
	}

	/**
	 * This is only a convinience method to get
	 * reserved connection state if the br connector want to check by himself
	 * this will update very late cause no synchronisation here
	 */
	public static boolean isConnReserved() {
		return ProEConnection.getInstance().coninuse;
	}
	
	/**
	 * Lets callers see beforehand whether getConnection is going to throw.
	 */
	public static boolean failureWhileConnecting() {
		return ProEConnection.getInstance().failureWhileConnecting;
	}
}
