// Stand-in for Creo's J-Link: a cross section of a solid (xsection= line).
package com.ptc.pfc.pfcXSection;

import de.valnevio.cadbox.stubs.cadhost.Host;

public class XSection {

    private final String[] f;

    public XSection(String[] f) {
        this.f = f;
    }

    public String GetName() {
        return f[0];
    }

    public XSecType GetXSecType() {
        return new XSecType(Host.constant(XSecCutType.class, f[1]), Host.constant(XSecCutobjType.class, f[2]));
    }
}
