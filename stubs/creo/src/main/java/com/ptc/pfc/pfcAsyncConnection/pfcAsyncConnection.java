// Stand-in for Creo's J-Link: connects to the session running in the working folder (see Host).
package com.ptc.pfc.pfcAsyncConnection;

import de.valnevio.cadbox.stubs.cadhost.Host;

public class pfcAsyncConnection {

    private static volatile AsyncConnection active;

    /**
     * Arguments ignored here; J-Link uses them to connect.
     */
    public static AsyncConnection AsyncConnection_Connect(String display, String user, String textPath, int timeout) {
        Host.start();
        return active = new AsyncConnection();
    }

    public static AsyncConnection AsyncConnection_GetActiveConnection() {
        return active;
    }
}
