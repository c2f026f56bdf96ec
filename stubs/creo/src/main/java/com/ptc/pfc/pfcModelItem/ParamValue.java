// Stand-in for Creo's J-Link: the typed value of a parameter.
package com.ptc.pfc.pfcModelItem;

public class ParamValue {

    private final ParamValueType type;
    private final String value;

    public ParamValue(ParamValueType type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Parses text whatever the type; Creo throws XBadGetParamValue on mismatch.
     */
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

    public ParamValueType Getdiscr() {
        return type;
    }
}
