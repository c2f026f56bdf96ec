// Stand-in for Creo's J-Link: the options of an interactive pick (which the stand-in never makes).
package com.ptc.pfc.pfcSelect;

public class SelectionOptions {

    SelectionOptions() {
    }

    /**
     * Ignored here; Creo stores these settings.
     */
    public void SetMaxNumSels(int max) {
    }

    public void SetOptionKeywords(String keywords) {
    }
}
