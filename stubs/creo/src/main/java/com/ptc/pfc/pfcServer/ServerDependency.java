// Stand-in for Creo's J-Link: the constants of ServerDependency the program compares with.
package com.ptc.pfc.pfcServer;

public enum ServerDependency { SERVER_DEPENDENCY_ALL, SERVER_DEPENDENCY_NONE, SERVER_DEPENDENCY_REQUIRED }
