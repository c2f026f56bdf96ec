// Stand-in for Creo's J-Link: an assembly.
package com.ptc.pfc.pfcAssembly;

import com.ptc.pfc.pfcModel.ModelDescriptor;
import com.ptc.pfc.pfcSolid.Solid;

import java.util.List;

public class Assembly extends Solid {

    public Assembly(ModelDescriptor descr, List<String[]> data) {
        super(descr, data);
    }
}
