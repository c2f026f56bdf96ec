// Stand-in for Creo's J-Link: the constants of CreoCompatibility the program compares with.
package com.ptc.pfc.pfcSession;

public enum CreoCompatibility { C4Compatible }
