// Stand-in for Creo's J-Link: the sequence of DetailTextLines.
package com.ptc.pfc.pfcDetail;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class DetailTextLines extends Seq<DetailTextLine> {}
