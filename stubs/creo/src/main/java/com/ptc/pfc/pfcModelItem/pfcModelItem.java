// Stand-in for Creo's J-Link: factory of parameter values.
package com.ptc.pfc.pfcModelItem;

public class pfcModelItem {

    public static ParamValue CreateStringParamValue(String value) {
        return new ParamValue(ParamValueType.PARAM_STRING, value);
    }
}
