/*
 * Calls a named function in a native DLL through ProECore.loadDll and shows the labelled results
 * in a modal postRegen dialog when the action fires. One argument labelled MDL_NAME goes in. The
 * handler reads the model name, the version and every output whose label starts with LINE_ from
 * the returned Arguments, joins the LINE_ values into text and passes them to the dialog.
 */
package de.valnevio.cadbox.jll.ui;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcArgument.ArgValue;
import com.ptc.pfc.pfcArgument.Argument;
import com.ptc.pfc.pfcArgument.Arguments;
import com.ptc.pfc.pfcArgument.pfcArgument;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.jll.data.ProECore;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import org.openide.awt.StatusDisplayer;

public final class LoadDll implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {


        Configuration jllCFg = Configuration.getInstance();
        jllCFg.getSingleConfigSetting("PROE", "PRO_MACHINE_TYPE");
        String dllName = "proeapicreo4.dll";
        String fktName = "getPostRegenerationRelation";
        try {
            // The only input sent is a string argument labelled MDL_NAME.
            Arguments args = Arguments.create();
            
            ArgValue arg0Val = pfcArgument.CreateStringArgValue("");
            Argument arg0 = pfcArgument.Argument_Create("MDL_NAME", arg0Val);
            args.append(arg0);
            
            
            Arguments retOuts;
            retOuts = ProECore.loadDll(dllName, fktName, args);
            
            int numOuts = retOuts.getarraysize();
            String postRegsVal = "";
            String mdlName = "";
            String version = "";
            // numVals is only printed. It does not limit the loop, so every LINE_ output is kept
            // whatever count is reported.
            int numVals = 0;
            String label;
            
            // Pick the returned values by their labels
            for (int i = 0; i < numOuts; i++) {
                label = retOuts.get(i).GetLabel();
                // The three named labels match ignoring case, but the LINE_ prefix test is
                // case-sensitive. An output labelled line_1 is therefore dropped.
                if (label.equalsIgnoreCase("MDL_NAME")) {
                    mdlName = retOuts.get(i).GetValue().GetStringValue();
                } else if (label.equalsIgnoreCase("NUM_LINES")) {
                    numVals = retOuts.get(i).GetValue().GetIntValue();
                } else if (label.equalsIgnoreCase("VERSION")) {
                    version = retOuts.get(i).GetValue().GetStringValue();
                } else if (label.startsWith("LINE_")) {
                    postRegsVal += retOuts.get(i).GetValue().GetStringValue() + "\n";
                }
            } 
            
            System.out.println("Modell: " + mdlName);
            System.out.println("num lines: " + numVals);
            System.out.println("Version: " + version);
            
            StatusDisplayer.getDefault().setStatusText("Post realtions read");
            
            postRegen pDlg;
            // The dialog is modal, so setVisible blocks until the user closes it.
            pDlg = new postRegen(new JFrame(), true);
            postRegsVal = postRegsVal.trim();
            pDlg.setTextLines(postRegsVal);
            pDlg.setMdlName(mdlName);
            pDlg.setVersion(version);
            pDlg.setVisible(true);
        } catch (jxthrowable | HeadlessException ex) {
            System.out.println(ex.toString());
            System.out.println("LoadDll Action:  ExecuteFunction ");
        }

    }
}
