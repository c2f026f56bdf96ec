// Stand-in for Creo's J-Link: factories of Toolkit DLL arguments.
package com.ptc.pfc.pfcArgument;

public class pfcArgument {

    public static ArgValue CreateStringArgValue(String value) {
        return new ArgValue(value);
    }

    public static Argument Argument_Create(String label, ArgValue value) {
        return new Argument(label, value);
    }
}
