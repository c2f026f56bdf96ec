// Stand-in for Creo's J-Link: a layer (item fields: ..., DisplayStatus).
package com.ptc.pfc.pfcLayer;

import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModelItem.ModelItem;

import de.valnevio.cadbox.stubs.cadhost.Host;

public class Layer extends ModelItem {

    public Layer(Model owner, String[] fields) {
        super(owner, fields);
    }

    public DisplayStatus GetStatus() {
        return Host.constant(DisplayStatus.class, field(3));
    }
}
