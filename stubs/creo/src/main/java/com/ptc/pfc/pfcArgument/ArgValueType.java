// Stand-in for Creo's J-Link: the constants of ArgValueType the program compares with.
package com.ptc.pfc.pfcArgument;

public enum ArgValueType { ARG_V_BOOLEAN, ARG_V_DOUBLE, ARG_V_INTEGER, ARG_V_STRING, ARG_V_WSTRING }
