// Stand-in for Creo's J-Link: the constants of XSecCutobjType the program compares with.
package com.ptc.pfc.pfcXSection;

public enum XSecCutobjType { XSECTYPE_MODEL, XSECTYPE_QUILTS }
