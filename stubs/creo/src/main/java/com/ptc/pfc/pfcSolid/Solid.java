// Stand-in for Creo's J-Link: a part or assembly, with the solid data of its file (format in Host).
package com.ptc.pfc.pfcSolid;

import com.ptc.pfc.pfcBase.Outline3D;
import com.ptc.pfc.pfcFamily.FamColParam;
import com.ptc.pfc.pfcFamily.FamilyTableColumn;
import com.ptc.pfc.pfcFamily.FamilyTableColumns;
import com.ptc.pfc.pfcFamily.FamilyTableRow;
import com.ptc.pfc.pfcFamily.FamilyTableRows;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelDescriptor;
import com.ptc.pfc.pfcModelItem.Parameter;
import com.ptc.pfc.pfcUnits.UnitSystem;
import com.ptc.pfc.pfcXSection.XSection;
import com.ptc.pfc.pfcXSection.XSections;

import de.valnevio.cadbox.stubs.cadhost.Host;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Solid extends Model {

    private final List<FamilyTableColumn> columns = new CopyOnWriteArrayList<>();

    public Solid(ModelDescriptor descr, List<String[]> data) {
        super(descr, data);
        for (String c : vals("famcolumn")) {
            columns.add(new FamilyTableColumn(c));
        }
    }

    public void AddColumn(FamColParam column, Object values) {
        // Ignores values, which Creo writes into the new column for the instances.
        columns.add(column);
    }

    public FamColParam CreateParamColumn(Parameter p) {
        return new FamColParam(p.GetName());
    }

    public Double GetAbsoluteAccuracy() {
        return accuracy(0);
    }

    public Double GetRelativeAccuracy() {
        return accuracy(1);
    }

    private Double accuracy(int i) {
        String a = Host.fields(val("accuracy"), 2)[i];
        return a.isEmpty() ? null : Double.valueOf(a);
    }

    public Outline3D GetGeomOutline() {
        String[] f = Host.fields(val("outline"), 2);
        return new Outline3D(Host.point(f[0]), Host.point(f[1]));
    }

    public MassProperty GetMassProperty(String csys) {
        // Ignores csys, so the stored figures come back for any coordinate system, whereas Creo
        // computes them relative to the named one.
        return new MassProperty(Host.fields(val("mass"), 5));
    }

    public UnitSystem GetPrincipalUnits() {
        return new UnitSystem(Host.fields(val("units"), 6));
    }

    public FamilyTableColumns ListColumns() {
        return Host.fill(new FamilyTableColumns(), columns);
    }

    public XSections ListCrossSections() {
        XSections x = new XSections();
        for (String s : vals("xsection")) {
            x.append(new XSection(Host.fields(s, 3)));
        }
        return x;
    }

    public FamilyTableRows ListRows() {
        FamilyTableRows r = new FamilyTableRows();
        for (String s : vals("famrow")) {
            r.append(new FamilyTableRow(this, Host.fields(s, 4)));
        }
        return r;
    }
}
