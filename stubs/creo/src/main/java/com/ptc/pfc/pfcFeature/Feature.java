// Stand-in for Creo's J-Link: a feature (item fields: ..., FeatureType, FeatureStatus).
package com.ptc.pfc.pfcFeature;

import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModelItem.ModelItem;

import de.valnevio.cadbox.stubs.cadhost.Host;

public class Feature extends ModelItem {

    public Feature(Model owner, String[] fields) {
        super(owner, fields);
    }

    public FeatureType GetFeatType() {
        return Host.constant(FeatureType.class, field(3));
    }

    public FeatureStatus GetStatus() {
        return Host.constant(FeatureStatus.class, field(4));
    }
}
