// Stand-in for Creo's J-Link: the constants of ParamType the program compares with.
package com.ptc.pfc.pfcSession;

public enum ParamType { DIM_PARAM }
