// Stand-in for Creo's J-Link: the error of a failed call (missing model file, folder or DLL, no connection).
package com.ptc.pfc.pfcExceptions;

import com.ptc.cipjava.jxthrowable;

public class XToolkitError extends jxthrowable {

    public XToolkitError(String message) {
        super(message);
    }
}
