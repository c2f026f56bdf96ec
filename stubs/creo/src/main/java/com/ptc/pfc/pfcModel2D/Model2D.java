// Stand-in for Creo's J-Link: a drawing, format or layout with its sheets, views and models (format in Host).
package com.ptc.pfc.pfcModel2D;

import com.ptc.pfc.pfcBase.Transform3D;
import com.ptc.pfc.pfcDetail.DetailItems;
import com.ptc.pfc.pfcDetail.DetailNoteItem;
import com.ptc.pfc.pfcDetail.DetailType;
import com.ptc.pfc.pfcDimension2D.Dimension2D;
import com.ptc.pfc.pfcDimension2D.Dimension2Ds;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelDescriptor;
import com.ptc.pfc.pfcModel.Models;
import com.ptc.pfc.pfcModelItem.ModelItem;
import com.ptc.pfc.pfcSheet.SheetData;
import com.ptc.pfc.pfcView2D.View2D;
import com.ptc.pfc.pfcView2D.View2Ds;

import de.valnevio.cadbox.stubs.cadhost.Host;

import java.util.List;

public class Model2D extends Model {

    public Model2D(ModelDescriptor descr, List<String[]> data) {
        super(descr, data);
    }

    public Model GetCurrentSolid() {
        Models m = ListModels();
        return m.getarraysize() == 0 ? null : m.get(0);
    }

    public int GetNumberOfSheets() {
        return vals("sheet").size();
    }

    public SheetData GetSheetData(int sheet) {
        String[] f = Host.fields(vals("sheet").get(sheet - 1), 2);
        return new SheetData((int) Host.num(f[0]), (int) Host.num(f[1]));
    }

    /**
     * Ignores the sheet and returns a new Transform3D, where Creo gives that sheet's own
     * transform.
     */
    public Transform3D GetSheetTransform(int sheet) {
        return new Transform3D();
    }

    public View2Ds List2DViews() {
        View2Ds r = new View2Ds();
        for (String v : vals("view")) {
            r.append(new View2D(descr, Host.fields(v, 6)));
        }
        return r;
    }

    /** The notes of a sheet. */
    public DetailItems ListDetailItems(DetailType type, int sheet) {
        DetailItems r = new DetailItems();
        List<String> lines = vals("item");
        for (int i = 0; i < lines.size(); i++) {
            if (items().get(i) instanceof DetailNoteItem && Host.fields(lines.get(i), 4)[3].equals(String.valueOf(sheet))) {
                r.append(items().get(i));
            }
        }
        return r;
    }

    public Models ListModels() {
        Models r = Models.create();
        for (String m : vals("model")) {
            r.append(Host.retrieve(Host.descr(m, Host.dir(descr))));
        }
        return r;
    }

    /** The dimensions shown in views of the model. */
    public Dimension2Ds ListShownDimensions(Model model, Object type) {
        Dimension2Ds r = new Dimension2Ds();
        for (ModelItem i : items()) {
            if (i instanceof Dimension2D && ((Dimension2D) i).GetView() != null && ((Dimension2D) i).GetView().GetModel() == model) {
                r.append((Dimension2D) i);
            }
        }
        return r;
    }
}
