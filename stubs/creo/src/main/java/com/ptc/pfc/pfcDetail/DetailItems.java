// Stand-in for Creo's J-Link: the detail items of a drawing sheet.
package com.ptc.pfc.pfcDetail;

import com.ptc.pfc.pfcModelItem.ModelItem;
import de.valnevio.cadbox.stubs.cadhost.Seq;

public class DetailItems extends Seq<ModelItem> {}
