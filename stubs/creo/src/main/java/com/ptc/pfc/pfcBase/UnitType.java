// Stand-in for Creo's J-Link: the constants of UnitType the program compares with.
package com.ptc.pfc.pfcBase;

public enum UnitType { UNIT_LENGTH, UNIT_MASS, UNIT_FORCE, UNIT_TIME }
