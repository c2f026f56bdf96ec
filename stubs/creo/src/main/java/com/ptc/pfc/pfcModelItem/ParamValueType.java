// Stand-in for Creo's J-Link: the constants of ParamValueType the program compares with.
package com.ptc.pfc.pfcModelItem;

public enum ParamValueType { PARAM_STRING, PARAM_INTEGER, PARAM_DOUBLE, PARAM_BOOLEAN }
