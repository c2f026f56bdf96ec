// Stand-in for Creo's J-Link: the sequence of Selections.
package com.ptc.pfc.pfcSelect;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class Selections extends Seq<Selection> {}
