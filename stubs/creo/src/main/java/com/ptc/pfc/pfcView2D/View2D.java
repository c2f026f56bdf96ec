// Stand-in for Creo's J-Link: a drawing view (view= line: name, sheet, model, style, outline corners).
package com.ptc.pfc.pfcView2D;

import com.ptc.pfc.pfcBase.DisplayStyle;
import com.ptc.pfc.pfcBase.Outline3D;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelDescriptor;

import de.valnevio.cadbox.stubs.cadhost.Host;

public class View2D {

    private final ModelDescriptor drawing;
    private final String[] f;

    public View2D(ModelDescriptor drawing, String[] f) {
        this.drawing = drawing;
        this.f = f;
    }

    public View2DDisplay GetDisplay() {
        return new View2DDisplay(Host.constant(DisplayStyle.class, f[3]));
    }

    public Model GetModel() {
        return Host.retrieve(Host.descr(f[2], Host.dir(drawing)));
    }

    public String GetName() {
        return f[0];
    }

    public Outline3D GetOutline() {
        return new Outline3D(Host.point(f[4]), Host.point(f[5]));
    }

    public int GetSheetNumber() {
        return (int) Host.num(f[1]);
    }
}
