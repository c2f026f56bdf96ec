// Stand-in for Creo's J-Link: the constants of ServerAutoresolveOption the program compares with.
package com.ptc.pfc.pfcServer;

public enum ServerAutoresolveOption { SERVER_AUTORESOLVE_UPDATE_IGNORE }
