// Stand-in for Creo's J-Link: the principal unit system of a solid (units= line).
package com.ptc.pfc.pfcUnits;

import com.ptc.pfc.pfcBase.UnitType;

public class UnitSystem {

    private final String[] f;

    public UnitSystem(String[] f) {
        this.f = f;
    }

    public boolean GetIsStandard() {
        return Boolean.parseBoolean(f[1]);
    }

    public String GetName() {
        return f[0];
    }

    public Unit GetUnit(UnitType type) {
        return new Unit(f[2 + type.ordinal()]);
    }
}
