// Stand-in for Creo's J-Link: a sheet transform; the stand-in keeps sheet coordinates, so it is the identity.
package com.ptc.pfc.pfcBase;

public class Transform3D {

    /**
     * Returns p unchanged; J-Link applies the transform.
     */
    public Point3D TransformPoint(Point3D p) {
        return p;
    }
}
