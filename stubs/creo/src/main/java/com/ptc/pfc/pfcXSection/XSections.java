// Stand-in for Creo's J-Link: the sequence of XSections.
package com.ptc.pfc.pfcXSection;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class XSections extends Seq<XSection> {}
