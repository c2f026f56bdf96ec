// Stand-in for Creo's J-Link: a labelled argument of a Toolkit DLL function.
package com.ptc.pfc.pfcArgument;

public class Argument {

    private final String label;
    private final ArgValue value;

    Argument(String label, ArgValue value) {
        this.label = label;
        this.value = value;
    }

    public String GetLabel() {
        return label;
    }

    public ArgValue GetValue() {
        return value;
    }
}
