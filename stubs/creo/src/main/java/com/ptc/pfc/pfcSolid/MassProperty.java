// Stand-in for Creo's J-Link: the mass properties of a solid (mass=... line).
package com.ptc.pfc.pfcSolid;

import com.ptc.pfc.pfcBase.Point3D;

import de.valnevio.cadbox.stubs.cadhost.Host;

public class MassProperty {

    private final String[] f;

    MassProperty(String[] f) {
        this.f = f;
    }

    public double GetDensity() {
        return Host.num(f[3]);
    }

    public Point3D GetGravityCenter() {
        return Host.point(f[4]);
    }

    public double GetMass() {
        return Host.num(f[0]);
    }

    public double GetSurfaceArea() {
        return Host.num(f[2]);
    }

    public double GetVolume() {
        return Host.num(f[1]);
    }
}
