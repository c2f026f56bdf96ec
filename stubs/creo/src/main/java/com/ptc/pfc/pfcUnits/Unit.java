// Stand-in for Creo's J-Link: a unit of a unit system.
package com.ptc.pfc.pfcUnits;

public class Unit {

    private final String name;

    Unit(String name) {
        this.name = name;
    }

    public String GetName() {
        return name;
    }
}
