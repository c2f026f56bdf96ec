// Stand-in for Creo's J-Link: a placed drawing symbol (item fields: ..., symbol definition name).
package com.ptc.pfc.pfcDetail;

import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModelItem.ModelItem;

public class DetailSymbolInstItem extends ModelItem {

    public DetailSymbolInstItem(Model owner, String[] fields) {
        super(owner, fields);
    }

    public DetailSymbolInstInstructions GetInstructions(boolean displayed) {
        return new DetailSymbolInstInstructions(field(3));
    }
}
