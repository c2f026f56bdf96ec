/*
 * Adapts the static ProECore facade to the JLLIF interface, with each method delegating to it.
 * Explicit getConnection and releaseConnection calls reserve under the owner tag
 * "jll-proecoreobj", which is distinct from the tag used inside ProECore's own wrappers.
 */
package de.valnevio.cadbox.jll.data;

import com.ptc.pfc.pfcArgument.Arguments;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcSession.Session;

import de.valnevio.cadbox.interfaces.JLLIF;

import java.rmi.ConnectIOException;

public class ProECoreObj implements JLLIF {

	/**
	 * @see de.valnevio.cadbox.interfaces.JLLIF#getConnection()
	 */
	public void getConnection() {
		// A failed reservation is only printed, so the caller cannot tell from this method whether
		// it now holds the connection.
		try {
			ProECore.getConnection("jll-proecoreobj");
		}
		catch(ConnectIOException cioe) {
			System.out.println("NotConnected");
		}
	}
	/**
	 * @see de.valnevio.cadbox.interfaces.JLLIF#releaseConnection()
	 */
	public void releaseConnection() {
		ProECore.releaseConnection("jll-proecoreobj");
	}

	public boolean Connect2ProE(String mnudirText) {
		return ProECore.Connect2ProE(mnudirText);
	}

	public void disconnect() {
		ProECore.disconnect();
	}

	// The argument order differs from ProECore.loadDll
	public Arguments loadDll(String fktName, String dllName, Arguments inputs) {
		return ProECore.loadDll(dllName, fktName, inputs);
	}

	public void setPdmMode() {
	}

	public void runMacroFromFile(String macroFileName) {
		ProECore.runMacroFromFile(macroFileName);
	}

	public void runMacro(String macro) {
		ProECore.runMacro(macro);
	}

	public String getCurrentModelName() {
		return ProECore.getCurrentModelName();
	}

	/**
	 * Does not reserve anything; call getConnection first, or ProECore prints a warning.
	 */
	public Model getCurrentModel() {
		return ProECore.getCurrentModel();
	}

	public Session getSession() {
		return ProECore.getSession();
	}

	public boolean isConnected() {
		return ProECore.isConnected();
	}
}
