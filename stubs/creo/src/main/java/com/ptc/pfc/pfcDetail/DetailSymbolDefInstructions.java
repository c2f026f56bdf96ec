// Stand-in for Creo's J-Link: the instructions of a symbol definition (its name).
package com.ptc.pfc.pfcDetail;

public class DetailSymbolDefInstructions {

    private final String name;

    DetailSymbolDefInstructions(String name) {
        this.name = name;
    }

    public String GetName() {
        return name;
    }
}
