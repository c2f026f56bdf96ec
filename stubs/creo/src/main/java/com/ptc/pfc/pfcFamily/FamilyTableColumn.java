// Stand-in for Creo's J-Link: a column of a family table.
package com.ptc.pfc.pfcFamily;

public class FamilyTableColumn {

    private final String symbol;

    public FamilyTableColumn(String symbol) {
        this.symbol = symbol;
    }

    public String GetSymbol() {
        return symbol;
    }
}
