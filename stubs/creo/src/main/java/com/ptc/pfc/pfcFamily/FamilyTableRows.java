// Stand-in for Creo's J-Link: the sequence of FamilyTableRows.
package com.ptc.pfc.pfcFamily;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class FamilyTableRows extends Seq<FamilyTableRow> {}
