// Stand-in for Creo's J-Link: the sequence of ModelItems.
package com.ptc.pfc.pfcModelItem;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class ModelItems extends Seq<ModelItem> {}
