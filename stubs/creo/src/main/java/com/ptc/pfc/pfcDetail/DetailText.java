// Stand-in for Creo's J-Link: a text of a note line.
package com.ptc.pfc.pfcDetail;

public class DetailText {

    private final String text;

    DetailText(String text) {
        this.text = text;
    }

    public String GetText() {
        return text;
    }
}
