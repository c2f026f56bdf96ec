// Stand-in for Creo's J-Link: the constants of DisplayStatus the program compares with.
package com.ptc.pfc.pfcLayer;

public enum DisplayStatus { LAYER_BLANK, LAYER_DISPLAY, LAYER_HIDDEN, LAYER_NORMAL }
