// Stand-in for Creo's J-Link: a symbol definition.
package com.ptc.pfc.pfcDetail;

public class DetailSymbolDefItem {

    private final String name;

    DetailSymbolDefItem(String name) {
        this.name = name;
    }

    public DetailSymbolDefInstructions GetInstructions() {
        return new DetailSymbolDefInstructions(name);
    }
}
