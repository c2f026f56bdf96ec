// Stand-in for Creo's J-Link: the sequence of Windows.
package com.ptc.pfc.pfcWindow;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class Windows extends Seq<Window> {}
