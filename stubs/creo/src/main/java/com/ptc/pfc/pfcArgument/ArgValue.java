// Stand-in for Creo's J-Link: the value of a Toolkit DLL argument; the program only creates string values.
package com.ptc.pfc.pfcArgument;

public class ArgValue {

    private final String value;

    ArgValue(String value) {
        this.value = value;
    }

    public boolean GetBoolValue() {
        return Boolean.parseBoolean(value);
    }

    public double GetDoubleValue() {
        return Double.parseDouble(value);
    }

    public int GetIntValue() {
        return Integer.parseInt(value);
    }

    public String GetStringValue() {
        return value;
    }

    /**
     * Always ARG_V_STRING here; J-Link reports the value's real type.
     */
    public ArgValueType Getdiscr() {
        return ArgValueType.ARG_V_STRING;
    }
}
