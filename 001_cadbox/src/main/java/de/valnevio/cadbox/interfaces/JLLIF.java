/*
 * Contract for the CAD connection: connect and disconnect, run macros from text or a file, call a
 * Toolkit DLL function with Arguments, and get the current model, its name or the pfc Session.
 */
package de.valnevio.cadbox.interfaces;

import com.ptc.pfc.pfcArgument.Arguments;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcSession.Session;

/**
 * The Creo connection as other modules may use it, without the jll internals (jll.data.ProECoreObj).
 */
public interface JLLIF {

    void getConnection();

    void releaseConnection();

    boolean Connect2ProE(String mnudirText);

    void disconnect();

    Arguments loadDll(String fktName, String dllName, Arguments inputs);

    void setPdmMode();

    void runMacroFromFile(String macroFileName);

    void runMacro(String macro);

    String getCurrentModelName();

    Model getCurrentModel();

    Session getSession();

    boolean isConnected();
}
