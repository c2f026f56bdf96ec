// Stand-in for Creo's J-Link: the constants of DisplayStyle the program compares with.
package com.ptc.pfc.pfcBase;

public enum DisplayStyle { DISPSTYLE_DEFAULT, DISPSTYLE_FOLLOW_ENVIRONMENT, DISPSTYLE_HIDDEN_LINE, DISPSTYLE_NO_HIDDEN, DISPSTYLE_SHADED, DISPSTYLE_WIREFRAME }
