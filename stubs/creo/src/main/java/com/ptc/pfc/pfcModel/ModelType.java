// Stand-in for Creo's J-Link: the constants of ModelType the program compares with.
package com.ptc.pfc.pfcModel;

public enum ModelType { MDL_ASSEMBLY, MDL_DRAWING, MDL_DWG_FORMAT, MDL_LAYOUT, MDL_MFG, MDL_PART, MDL_UNSPECIFIED }
