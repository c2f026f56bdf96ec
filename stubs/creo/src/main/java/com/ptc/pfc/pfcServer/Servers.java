// Stand-in for Creo's J-Link: the sequence of Servers.
package com.ptc.pfc.pfcServer;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class Servers extends Seq<Server> {}
