// Stand-in for Creo's J-Link: the program's Pro/TOOLKIT DLL loaded in the session. Every call goes to the
// journal with all its arguments; an XML function answers each task with LINE "0<type>", and the
// current-model tasks with the model of the current window.
package com.ptc.pfc.pfcProToolkit;

import com.ptc.pfc.pfcArgument.Argument;
import com.ptc.pfc.pfcArgument.Arguments;
import com.ptc.pfc.pfcArgument.pfcArgument;
import com.ptc.pfc.pfcExceptions.XToolkitDllInactive;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelType;

import de.valnevio.cadbox.stubs.cadhost.Host;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Dll {

    /** Model type codes the DLL reports, in the order of TYPES. */
    private static final int[] CODES = {1, 2, 4, 19, 33, 37};
    private static final List<ModelType> TYPES = List.of(ModelType.MDL_ASSEMBLY, ModelType.MDL_PART,
            ModelType.MDL_DRAWING, ModelType.MDL_LAYOUT, ModelType.MDL_DWG_FORMAT, ModelType.MDL_MFG);

    private final String id;
    private volatile boolean active = true;

    public Dll(String id) {
        this.id = id;
    }

    /**
     * No DLL code runs in this stub, unlike J-Link, which calls the named function of the loaded
     * Toolkit DLL: the call is journaled, and each task element of the XML argument yields made-up
     * LINE outputs, such as "02" then "0" plus the file name for mp_getCurrentOrActiveModelName on
     * a current part.
     */
    public FunctionReturn ExecuteFunction(String function, Arguments inputs) {
        if (!active) {
            throw new XToolkitDllInactive("DLL " + id + " is not loaded");
        }
        List<Object> call = new ArrayList<>(Arrays.<Object>asList("ExecuteFunction", function));
        String xml = null;
        for (int i = 0; i < inputs.getarraysize(); i++) {
            Argument a = inputs.get(i);
            call.add(a.GetLabel() + "=" + a.GetValue().GetStringValue());
            if (a.GetLabel().equals("XML")) {
                xml = a.GetValue().GetStringValue();
            }
        }
        Host.journal(call.toArray());
        Arguments out = Arguments.create();
        if (xml != null) {
            try {
                NodeList tasks = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new InputSource(new StringReader(xml))).getElementsByTagName("task");
                for (int i = 0; i < tasks.getLength(); i++) {
                    String type = ((Element) tasks.item(i)).getAttribute("type");
                    Model m = Host.currentModel();
                    if (!type.startsWith("mp_getCurrent")) {
                        line(out, type);
                    } else if (m != null) {
                        if (type.equals("mp_getCurrentOrActiveModelName")) {
                            int t = TYPES.indexOf(m.GetType());
                            line(out, String.valueOf(t < 0 ? 0 : CODES[t]));
                        }
                        line(out, m.GetFileName());
                    }
                }
            } catch (Exception ex) {
                return new FunctionReturn(-1, out);
            }
        }
        return new FunctionReturn(0, out);
    }

    private static void line(Arguments out, String text) {
        out.append(pfcArgument.Argument_Create("LINE", pfcArgument.CreateStringArgValue("0" + text)));
    }

    public String GetId() {
        return id;
    }

    public void Unload() {
        active = false;
        Host.journal("Unload", id);
    }
}
