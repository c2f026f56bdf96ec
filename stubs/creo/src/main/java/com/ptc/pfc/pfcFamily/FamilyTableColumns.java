// Stand-in for Creo's J-Link: the sequence of FamilyTableColumns.
package com.ptc.pfc.pfcFamily;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class FamilyTableColumns extends Seq<FamilyTableColumn> {}
