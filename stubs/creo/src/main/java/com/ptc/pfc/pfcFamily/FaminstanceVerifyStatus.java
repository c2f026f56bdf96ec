// Stand-in for Creo's J-Link: the constants of FaminstanceVerifyStatus the program compares with.
package com.ptc.pfc.pfcFamily;

public enum FaminstanceVerifyStatus { FAMINST_SUCCESS_VERIFIED }
