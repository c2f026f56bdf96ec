// Stand-in for Creo's J-Link: a point (x, y, z).
package com.ptc.pfc.pfcBase;

public class Point3D {

    private final double[] c;

    public Point3D(double... c) {
        this.c = c;
    }

    public double get(int i) {
        return c[i];
    }
}
