// Stand-in for Creo's J-Link: regeneration instructions (only named by the program).
package com.ptc.pfc.pfcSolid;

public class RegenInstructions {
}
