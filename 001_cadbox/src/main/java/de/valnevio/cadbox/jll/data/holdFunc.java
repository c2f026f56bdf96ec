/*
 * A mutable holder whose fret field is filled with a FunctionReturn; it is null until set.
 */
package de.valnevio.cadbox.jll.data;

import com.ptc.pfc.pfcProToolkit.FunctionReturn;

/**
 * Holds the return of a Toolkit DLL function, handed to ProEThread.loadDll.
 */
public class holdFunc {

    public FunctionReturn fret = null;
}
