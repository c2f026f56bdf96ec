// Stand-in for Creo's J-Link: the path of a selected item in an assembly (only handed back).
package com.ptc.pfc.pfcSelect;

public class ComponentPath {
}
