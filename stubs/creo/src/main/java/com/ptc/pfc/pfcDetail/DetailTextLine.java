// Stand-in for Creo's J-Link: a text line of a note, one text each.
package com.ptc.pfc.pfcDetail;

public class DetailTextLine {

    private final String text;

    DetailTextLine(String text) {
        this.text = text;
    }

    public DetailTexts GetTexts() {
        DetailTexts t = new DetailTexts();
        t.append(new DetailText(text));
        return t;
    }
}
