// Stand-in for Creo's J-Link: the error of a conflicting checkout.
package com.ptc.pfc.pfcExceptions;

public class XToolkitCheckoutConflict extends XToolkitError {

    public XToolkitCheckoutConflict(String message) {
        super(message);
    }

    public String GetConflictDescription() {
        return getMessage();
    }
}
