// Stand-in for Creo's J-Link: the constants of FileListOpt the program compares with.
package com.ptc.pfc.pfcSession;

public enum FileListOpt { FILE_LIST_ALL, FILE_LIST_LATEST, FILE_LIST_LATEST_INST }
