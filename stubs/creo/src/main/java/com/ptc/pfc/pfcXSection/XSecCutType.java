// Stand-in for Creo's J-Link: the constants of XSecCutType the program compares with.
package com.ptc.pfc.pfcXSection;

public enum XSecCutType { XSEC_OFFSET }
