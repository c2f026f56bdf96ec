// Stand-in for Creo's J-Link: a dimension (item fields: ..., value).
package com.ptc.pfc.pfcDimension;

import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModelItem.ModelItem;

import de.valnevio.cadbox.stubs.cadhost.Host;

public class BaseDimension extends ModelItem {

    public BaseDimension(Model owner, String[] fields) {
        super(owner, fields);
    }

    public double GetDimValue() {
        return Host.num(field(3));
    }
}
