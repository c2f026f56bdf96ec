// Stand-in for Creo's J-Link: the envelope of a note line, a sequence of outlines.
package com.ptc.pfc.pfcBase;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class Outline3Ds extends Seq<Outline3D> {}
