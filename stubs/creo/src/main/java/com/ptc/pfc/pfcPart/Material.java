// Stand-in for Creo's J-Link: a material of a part.
package com.ptc.pfc.pfcPart;

public class Material {

    private final String name;

    Material(String name) {
        this.name = name;
    }

    public String GetName() {
        return name;
    }
}
