// Stand-in for Creo's J-Link: the sequence of Models.
package com.ptc.pfc.pfcModel;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class Models extends Seq<Model> {
    public static Models create() {
        return new Models();
    }
}
