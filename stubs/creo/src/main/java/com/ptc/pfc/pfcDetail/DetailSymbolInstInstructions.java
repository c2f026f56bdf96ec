// Stand-in for Creo's J-Link: the instructions of a placed symbol, naming its definition.
package com.ptc.pfc.pfcDetail;

public class DetailSymbolInstInstructions {

    private final String definition;

    DetailSymbolInstInstructions(String definition) {
        this.definition = definition;
    }

    public DetailSymbolDefItem GetSymbolDef() {
        return new DetailSymbolDefItem(definition);
    }
}
