// Stand-in for Creo's J-Link: the error of a call made in a bad context.
package com.ptc.pfc.pfcExceptions;

public class XToolkitBadContext extends XToolkitError {

    public XToolkitBadContext(String message) {
        super(message);
    }
}
