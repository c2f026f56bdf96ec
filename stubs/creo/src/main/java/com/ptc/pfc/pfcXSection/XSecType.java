// Stand-in for Creo's J-Link: the kind of a cross section.
package com.ptc.pfc.pfcXSection;

public class XSecType {

    private final XSecCutType type;
    private final XSecCutobjType objectType;

    XSecType(XSecCutType type, XSecCutobjType objectType) {
        this.type = type;
        this.objectType = objectType;
    }

    public XSecCutobjType GetObjectType() {
        return objectType;
    }

    public XSecCutType GetType() {
        return type;
    }
}
