// Stand-in for Creo's J-Link: two corner points.
package com.ptc.pfc.pfcBase;

import de.valnevio.cadbox.stubs.cadhost.Seq;

public class Outline3D extends Seq<Point3D> {

    public Outline3D(Point3D... points) {
        for (Point3D p : points) {
            append(p);
        }
    }
}
