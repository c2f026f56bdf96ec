// Stand-in for Creo's J-Link: the constants of ServerIncludeInstances the program compares with.
package com.ptc.pfc.pfcServer;

public enum ServerIncludeInstances { SERVER_INCLUDE_ALL }
