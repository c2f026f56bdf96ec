// Stand-in for Creo's J-Link: a family table column of a parameter.
package com.ptc.pfc.pfcFamily;

public class FamColParam extends FamilyTableColumn {

    public FamColParam(String symbol) {
        super(symbol);
    }
}
