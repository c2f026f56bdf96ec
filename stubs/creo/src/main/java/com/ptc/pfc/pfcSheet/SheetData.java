// Stand-in for Creo's J-Link: the size of a drawing sheet.
package com.ptc.pfc.pfcSheet;

public class SheetData {

    private final int width;
    private final int height;

    public SheetData(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int GetHeight() {
        return height;
    }

    public int GetWidth() {
        return width;
    }
}
