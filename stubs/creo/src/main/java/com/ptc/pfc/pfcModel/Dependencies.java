// Stand-in for Creo's J-Link: the sequence of Dependencys.
package com.ptc.pfc.pfcModel;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class Dependencies extends Seq<Dependency> {}
