// Stand-in for Creo's J-Link: the constants of DetailType the program compares with.
package com.ptc.pfc.pfcDetail;

public enum DetailType { DETAIL_NOTE }
