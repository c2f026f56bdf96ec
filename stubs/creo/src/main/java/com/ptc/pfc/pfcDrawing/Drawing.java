// Stand-in for Creo's J-Link: a drawing and its current sheet.
package com.ptc.pfc.pfcDrawing;

import com.ptc.pfc.pfcModel.ModelDescriptor;
import com.ptc.pfc.pfcModel2D.Model2D;

import java.util.List;

public class Drawing extends Model2D {

    private volatile int sheet = 1;

    public Drawing(ModelDescriptor descr, List<String[]> data) {
        super(descr, data);
    }

    public int GetCurrentSheetNumber() {
        return sheet;
    }

    public void SetCurrentSheetNumber(int sheet) {
        this.sheet = sheet;
    }
}
