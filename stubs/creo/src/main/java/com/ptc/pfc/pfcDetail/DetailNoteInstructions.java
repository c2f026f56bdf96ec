// Stand-in for Creo's J-Link: the instructions (text lines) of a note.
package com.ptc.pfc.pfcDetail;

public class DetailNoteInstructions {

    private final DetailTextLines lines;

    DetailNoteInstructions(DetailTextLines lines) {
        this.lines = lines;
    }

    public DetailTextLines GetTextLines() {
        return lines;
    }
}
