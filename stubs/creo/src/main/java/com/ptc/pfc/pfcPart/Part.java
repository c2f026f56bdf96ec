// Stand-in for Creo's J-Link: a part; its materials come from material= lines, the first is current.
package com.ptc.pfc.pfcPart;

import com.ptc.pfc.pfcModel.ModelDescriptor;
import com.ptc.pfc.pfcSolid.Solid;

import java.util.List;

public class Part extends Solid {

    public Part(ModelDescriptor descr, List<String[]> data) {
        super(descr, data);
    }

    public Material GetCurrentMaterial() {
        String m = val("material");
        return m == null ? null : new Material(m);
    }

    public Materials ListMaterials() {
        Materials r = new Materials();
        for (String m : vals("material")) {
            r.append(new Material(m));
        }
        return r;
    }
}
