// Stand-in for Creo's J-Link: the constants of FeatureStatus the program compares with.
package com.ptc.pfc.pfcFeature;

public enum FeatureStatus { FEAT_INACTIVE, FEAT_SUPPRESSED, FEAT_UNREGENERATED }
