// Stand-in for Creo's J-Link: a simplified representation.
package com.ptc.pfc.pfcSimpRep;

import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModelItem.ModelItem;

public class SimpRep extends ModelItem {

    public SimpRep(Model owner, String[] fields) {
        super(owner, fields);
    }
}
