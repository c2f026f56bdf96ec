// Stand-in for Creo's J-Link: a parameter of a model.
package com.ptc.pfc.pfcModelItem;

public class Parameter {

    private final String name;
    private volatile ParamValue value;
    private volatile boolean designated;

    public Parameter(String name, ParamValue value, boolean designated) {
        this.name = name;
        this.value = value;
        this.designated = designated;
    }

    public boolean GetIsDesignated() {
        return designated;
    }

    public String GetName() {
        return name;
    }

    public ParamValue GetValue() {
        return value;
    }

    public void SetIsDesignated(Boolean designated) {
        this.designated = designated;
    }

    public void SetValue(ParamValue value) {
        this.value = value;
    }
}
