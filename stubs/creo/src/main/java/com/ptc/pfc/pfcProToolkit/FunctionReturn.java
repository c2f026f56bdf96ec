// Stand-in for Creo's J-Link: the return code and output arguments of a Toolkit DLL function.
package com.ptc.pfc.pfcProToolkit;

import com.ptc.pfc.pfcArgument.Arguments;

public class FunctionReturn {

    private final int code;
    private final Arguments outputs;

    FunctionReturn(int code, Arguments outputs) {
        this.code = code;
        this.outputs = outputs;
    }

    public int GetFunctionReturn() {
        return code;
    }

    public Arguments GetOutputArguments() {
        return outputs;
    }
}
