// Stand-in for Creo's J-Link: the sequence of View2Ds.
package com.ptc.pfc.pfcView2D;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class View2Ds extends Seq<View2D> {}
