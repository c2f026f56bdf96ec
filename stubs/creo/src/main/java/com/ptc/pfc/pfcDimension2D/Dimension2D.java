// Stand-in for Creo's J-Link: a dimension shown in a drawing view (item fields: ..., value, view, location).
package com.ptc.pfc.pfcDimension2D;

import com.ptc.pfc.pfcBase.Point3D;
import com.ptc.pfc.pfcDimension.BaseDimension;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel2D.Model2D;
import com.ptc.pfc.pfcView2D.View2D;
import com.ptc.pfc.pfcView2D.View2Ds;

import de.valnevio.cadbox.stubs.cadhost.Host;

public class Dimension2D extends BaseDimension {

    public Dimension2D(Model owner, String[] fields) {
        super(owner, fields);
    }

    public Point3D GetLocation() {
        return Host.point(field(5));
    }

    public View2D GetView() {
        if (owner instanceof Model2D) {
            View2Ds views = ((Model2D) owner).List2DViews();
            for (int i = 0; i < views.getarraysize(); i++) {
                if (views.get(i).GetName().equals(field(4))) {
                    return views.get(i);
                }
            }
        }
        return null;
    }
}
