// Stand-in for Creo's J-Link: the error of a call to an unloaded Toolkit DLL.
package com.ptc.pfc.pfcExceptions;

public class XToolkitDllInactive extends XToolkitError {

    public XToolkitDllInactive(String message) {
        super(message);
    }
}
