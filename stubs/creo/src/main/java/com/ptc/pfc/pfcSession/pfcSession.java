// Stand-in for Creo's J-Link: hands out the session while a connection runs.
package com.ptc.pfc.pfcSession;

import com.ptc.pfc.pfcAsyncConnection.AsyncConnection;
import com.ptc.pfc.pfcAsyncConnection.pfcAsyncConnection;
import com.ptc.pfc.pfcExceptions.XToolkitError;

public class pfcSession {

    private static final Session SESSION = new Session();

    /**
     * This stub ignores compatibility; J-Link applies it to the session.
     */
    public static Session GetCurrentSessionWithCompatibility(CreoCompatibility compatibility) {
        AsyncConnection c = pfcAsyncConnection.AsyncConnection_GetActiveConnection();
        if (c == null || !c.IsRunning()) {
            throw new XToolkitError("not connected");
        }
        return SESSION;
    }
}
