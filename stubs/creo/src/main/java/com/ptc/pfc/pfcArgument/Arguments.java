// Stand-in for Creo's J-Link: the sequence of Arguments.
package com.ptc.pfc.pfcArgument;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class Arguments extends Seq<Argument> {
    public static Arguments create() {
        return new Arguments();
    }
}
