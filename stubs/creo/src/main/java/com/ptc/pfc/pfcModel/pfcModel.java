// Stand-in for Creo's J-Link: factories of model descriptors.
package com.ptc.pfc.pfcModel;

import de.valnevio.cadbox.stubs.cadhost.Host;

public class pfcModel {

    public static ModelDescriptor ModelDescriptor_Create(ModelType type, String instance, String generic) {
        String ext = "." + Host.ext(type);
        ModelDescriptor d = new ModelDescriptor(type, instance.toLowerCase().endsWith(ext)
                ? instance.substring(0, instance.length() - ext.length()) : instance, 0, "");
        d.generic = generic == null || generic.isEmpty() ? null : generic;
        return d;
    }

    public static ModelDescriptor ModelDescriptor_CreateFromFileName(String fileName) {
        return Host.descr(fileName, "");
    }
}
