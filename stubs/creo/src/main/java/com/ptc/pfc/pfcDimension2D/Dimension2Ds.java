// Stand-in for Creo's J-Link: the sequence of Dimension2Ds.
package com.ptc.pfc.pfcDimension2D;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class Dimension2Ds extends Seq<Dimension2D> {}
