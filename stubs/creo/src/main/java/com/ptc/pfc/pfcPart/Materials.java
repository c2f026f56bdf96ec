// Stand-in for Creo's J-Link: the sequence of Materials.
package com.ptc.pfc.pfcPart;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class Materials extends Seq<Material> {}
