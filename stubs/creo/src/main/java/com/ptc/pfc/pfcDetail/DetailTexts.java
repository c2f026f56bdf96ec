// Stand-in for Creo's J-Link: the sequence of DetailTexts.
package com.ptc.pfc.pfcDetail;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class DetailTexts extends Seq<DetailText> {}
