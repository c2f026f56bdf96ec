// Stand-in for Creo's J-Link: the constants of DetailTextDisplayOption the program compares with.
package com.ptc.pfc.pfcDetail;

public enum DetailTextDisplayOption { DISPMODE_SYMBOLIC }
