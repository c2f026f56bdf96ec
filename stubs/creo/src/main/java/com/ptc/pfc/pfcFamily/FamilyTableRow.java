// Stand-in for Creo's J-Link: an instance row of a family table (famrow= line).
package com.ptc.pfc.pfcFamily;

import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelDescriptor;
import com.ptc.pfc.pfcSolid.Solid;

import de.valnevio.cadbox.stubs.cadhost.Host;

import java.util.List;

public class FamilyTableRow {

    private final Solid generic;
    private final String[] f;

    public FamilyTableRow(Solid generic, String[] f) {
        this.generic = generic;
        this.f = f;
    }

    /** The instance in session, else a new one of the generic's type in its folder. */
    public Model CreateInstance() {
        Model m = Host.inSession(f[0] + "." + generic.GetDescr().GetExtension());
        if (m == null) {
            m = Host.create(new ModelDescriptor(generic.GetType(), f[0], 1, Host.dir(generic.GetDescr())),
                    List.<String[]>of(new String[]{"generic", generic.GetInstanceName()}));
            Host.models.add(m);
        }
        return m;
    }

    public String GetInstanceName() {
        return f[0];
    }

    public boolean GetIsExtLocked() {
        return Boolean.parseBoolean(f[2]);
    }

    public boolean GetIsLocked() {
        return Boolean.parseBoolean(f[1]);
    }

    /**
     * Gives null when the row's flag is false, where Creo returns a status such as
     * FAMINST_NOT_VERIFIED.
     */
    public FaminstanceVerifyStatus GetIsVerified() {
        return Boolean.parseBoolean(f[3]) ? FaminstanceVerifyStatus.FAMINST_SUCCESS_VERIFIED : null;
    }
}
