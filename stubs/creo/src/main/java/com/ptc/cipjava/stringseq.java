// Stand-in for Creo's J-Link: a sequence of strings.
package com.ptc.cipjava;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class stringseq extends Seq<String> {
    public static stringseq create() {
        return new stringseq();
    }
}
