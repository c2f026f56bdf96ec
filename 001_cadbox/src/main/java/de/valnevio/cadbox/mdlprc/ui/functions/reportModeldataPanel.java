/*
 * Configures and runs one report step that writes facts about a CAD model to a reporter chosen in
 * the combo box, one cell for each ticked checkbox. run resolves the reporter and lets the
 * optional extFilter skip the model. It then opens a session connection through par.pt and writes
 * the cells in a fixed order. getTitles repeats that order as column headers, and writeEmpty
 * writes the same number of blank cells, so the three methods must change together. Drawings skip
 * the solid-only queries and write blanks in their place, while some columns come from a native
 * toolkit call or from XML tasks run through stdFunctions. load and save move checkbox states, the
 * filter and the reporter name to and from a task XML element, and repaintList mirrors the
 * description, filter flags and deak into the list entry jp.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcArgument.ArgValue;
import com.ptc.pfc.pfcArgument.Argument;
import com.ptc.pfc.pfcArgument.Arguments;
import com.ptc.pfc.pfcArgument.pfcArgument;
import com.ptc.pfc.pfcBase.UnitType;
import com.ptc.pfc.pfcModel.Dependencies;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModelItem.ModelItem;
import com.ptc.pfc.pfcModelItem.ModelItemType;
import com.ptc.pfc.pfcModelItem.ModelItems;
import com.ptc.pfc.pfcPart.Part;
import com.ptc.pfc.pfcSimpRep.SimpRep;
import com.ptc.pfc.pfcSolid.Solid;
import com.ptc.pfc.pfcUnits.UnitSystem;
import com.ptc.pfc.pfcXSection.XSecCutType;
import com.ptc.pfc.pfcXSection.XSecCutobjType;
import com.ptc.pfc.pfcXSection.XSections;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.fieldChecks;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;
import de.valnevio.cadbox.mdlprc.ui.reportInterface;
import de.valnevio.cadbox.mdlprc.ui.reporterInterface;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.rmi.ConnectIOException;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The class is a settings panel (JPanelLAF) and a step of the processing list at the same time.
 * The detailed controls live on this panel. The compact entry shown in the step list is the
 * separate funcListObj in jp, which setSelected keeps in sync with the controls.
 */
public class reportModeldataPanel extends JPanelLAF implements panelInterface, reportInterface {

    /**
     * The order of these steps matters. jp takes its view mode from the parent before the controls
     * exist, and the combo box must be built by initComponents before rebuildDropDown fills it.
     * rebuildDropDown gets null because no reporter is chosen yet. The manual call to
     * jComboBox1ActionPerformed sets the status icon for that empty choice, since filling the box
     * does not run the handler here. The dependencies checkbox is hidden for new steps; load shows
     * it again when a saved step had it ticked.
     */
    public reportModeldataPanel(mainUI parent) {
        par = parent;
        jp.changeView(par.ActionsShownBig);
        initComponents();
        stdFunctions.rebuildDropDown(null, jComboBox1, par);
        jComboBox1ActionPerformed(null);
        jCheckBox19.setVisible(false);
    }

    // ------------------------- global Variables --------------------
    String number = "";

    // ------------------------------EnD Variables ----------------------------------
    // ------------------------------Overrided Methods-----------------------------------
    @Override
    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Reporter for the model being processed. run looks it up again on every call, so a change in
     * the combo box between runs takes effect for the next model. writeEmpty and
     * checkFunctionality use their own local lookups and do not touch this field.
     */
    reporterInterface reporter = null;

    /**
     * Writes one row of cells for a model, in the fixed order that getTitles also uses. It returns
     * false only when no reporter can be found for the current combo selection. A model rejected
     * by the filter, a pfc error and a failed connection all end in true, with the problem written
     * to the log. The name argument is the model's display name and is used in log messages and in
     * the reporter and XML task lookups.
     */
    @Override
    public boolean run(Model mdl, String name) {
        par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("WRITE PARAMETERS"));
        // The combo box is rebuilt with null before it is read, so reporters that were added or
        // removed since the panel was shown are taken into account. The current selection is
        // assumed to survive the rebuild.
        stdFunctions.rebuildDropDown(null, jComboBox1, par);
        // With the filter box ticked, a model that ef.runFilter rejects still gets a row. The row
        // is filled with blank cells by writeEmpty, so the report keeps one line per model with an
        // unchanged column count.
        if (jCheckBox9.isSelected()) {
            if (!ef.runFilter(mdl, name, number, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("WRITE PARAMETERS"))) {
                // The rejected model is taken off par.acts before its empty row is written.
                par.acts--;
                writeEmpty(name);
                return true;
            }
        }
        par.writeLog(number + "     " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SEARCH REPORTER"));
        // The reporter is looked up on every run from what the combo box shows at that time.
        reporter = stdFunctions.getReporter(par, number, name, (String) jComboBox1.getSelectedItem());
        // Without a reporter nothing is written and no connection is opened, because the try block
        // that gets and releases the connection has not been entered yet.
        if (reporter==null)
            return false;

        try {
            // Gets the shared connection under a fixed client key. The finally block at the end of
            // this try releases it again on every way out of the block. Both catch blocks below
            // belong to this try, so a ConnectIOException from this call ends run at once.
            par.pt.getConnection("mdlprc-reportmodeldatapanel");
        
        // Builds the suffix that the size and date columns add to the file path. For descriptor
        // version 1, the file may exist with or without a version ending. For example, device C,
        // path \work\ and file box.prt give ".1" when C:\work\box.prt.1 exists, and "" when only
        // C:\work\box.prt exists. If neither exists, the suffix stays "". Any other version n
        // gives ".n" without checking the disk.
        String filevers = "";
        if (mdl.GetDescr().GetFileVersion()==1) {
            if (new File(mdl.GetDescr().GetDevice()+":"+mdl.GetDescr().GetPath()+mdl.GetFileName()+"."+mdl.GetDescr().GetFileVersion()).exists())
                filevers=".1";
            else if (new File(mdl.GetDescr().GetDevice()+":"+mdl.GetDescr().GetPath()+mdl.GetFileName()).exists())
                filevers="";
        }
        else filevers="."+mdl.GetDescr().GetFileVersion();
        // From here on, each ticked box writes exactly one cell. The order of these blocks is the
        // column order and has to match getTitles.
        if (jCheckBox1.isSelected()) {
            reporter.write(mdl.GetFullName());
        }
         // If the descriptor carries an instance name, the cell is the model's instance name plus
         // "." and the descriptor extension. Otherwise it falls back to the full name, the same
         // value as the model name column.
         if (jCheckBox22.isSelected()) {
            if (mdl.GetDescr().GetInstanceName()!=null)
                reporter.write(mdl.GetInstanceName()+"."+mdl.GetDescr().GetExtension());
            else
                reporter.write(mdl.GetFullName());
        }
        // The cell is the descriptor's file version number. If the API throws, the version is
        // taken from the third dot-separated part of the upper-cased file name, so "box.prt.3"
        // gives "3". A name with two parts or fewer, such as "box.prt", gives a blank cell.
        if (jCheckBox15.isSelected()) {
            mdl.GetVersion();
            try {
                reporter.write(mdl.GetDescr().GetFileVersion()+"");
            }
            catch (jxthrowable jxt) {
                String[] arr=mdl.GetFileName().toUpperCase().split("\\.");
                if (arr.length>2)
                    reporter.write(arr[2]);
                else
                    reporter.write("");
            }
        }
        if (jCheckBox11.isSelected()) {
            reporter.write(mdl.GetCommonName());
        }
        // The file name is upper-cased and cut to its first two dot-separated parts, so
        // "box.prt.4" becomes "BOX.PRT". The name is expected to contain at least one dot.
        if (jCheckBox3.isSelected()) {
            String[] arr = mdl.GetFileName().toUpperCase().split("\\.");
            reporter.write(arr[0] + "." + arr[1]);
        }
        // Writes device and directory joined with a colon. This is the same prefix the size and
        // date columns use to build their file path.
        if (jCheckBox2.isSelected()) {
            reporter.write(mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath());
        }
        // The size is the file length divided by 1024 with integer division, so 2047 bytes give "1
        // kByte" and 1000 bytes give "0 kByte". The path is logged first so a later warning can be
        // matched to it. A missing file writes a single space, keeping the column, and logs a
        // warning in both log forms.
        if (jCheckBox4.isSelected()) {
            File file = new File(mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath() + mdl.GetFileName()+filevers);
            par.writeLog(number + "    " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FILE") + ": " + mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath() + mdl.GetFileName() + filevers);
            if (file.exists()) {
                reporter.write(file.length() / 1024 + " kByte");
            } else {
                reporter.write(" ");
                par.writeLog(number + "     (WAR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T READ SIZE, FILE DOESN'T EXIST OR FILE FROM PDM."));
                par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MODEL DATA") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T READ FILESIZE FROM MDL") + " " + name + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString(", THE FILE DOESN'T EXIST OR FILE FROM PDM"), 1);
            }
        }
        // The last-modified time of the same file is formatted with the pattern
        // day.month.two-digit-year, a dash, then hours and minutes in 24-hour time. A missing file
        // is handled like the size column: a space is written and a warning is logged.
        if (jCheckBox5.isSelected()) {
            File file = new File(mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath() + mdl.GetFileName()+filevers);
            par.writeLog(number + "    " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FILE") + ": " + mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath() + mdl.GetFileName() + filevers);
            if (file.exists()) {
                SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yy - HH:mm");
                reporter.write(formatter.format(file.lastModified()));
            } else {
                reporter.write(" ");
                par.writeLog(number + "     (WAR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T READ DATE, FILE DOESN'T EXIST OR FILE FROM PDM."));
                par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MODEL DATA") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T READ FILEDATE FROM MDL") + " " + name + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString(", THE FILE DOESN'T EXIST OR FILE FROM PDM"), 1);
            }
        }
        // Writes the modified flag as the text "true" or "false".
        if (jCheckBox10.isSelected()) {
            reporter.write(mdl.GetIsModified() + "");
        }
        
        // Compares the second dot-separated part of the file name, case as stored, with "drw". Any
        // other type is treated as a solid and cast to Solid in the branch below. Drawings go to
        // the else branch, which writes one blank for each ticked solid-only column so the rows
        // keep the same width.
        if (!mdl.GetFileName().split("\\.")[1].equals("drw")) {
            if (jCheckBox12.isSelected()) {
                par.writeLog(number + "     " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("WRITE UNITSYSTEM"));
                // For a non-standard unit system, the cell is its name followed by the length,
                // mass, force and time unit names in brackets, joined by dashes. For example
                // "mySys (mm-kg-N-sec)". Each unit lookup has its own try, so a failing one is
                // just left out: if the time unit fails, the cell reads "mySys (mm-kg-N-)". A
                // standard system writes only its name.
                UnitSystem us = ((Solid) mdl).GetPrincipalUnits();
                if (!us.GetIsStandard()) {
                    String outp = us.GetName() + " (";
                    try {
                        outp = outp + us.GetUnit(UnitType.UNIT_LENGTH).GetName() + "-";
                    } catch (Exception e) {
                    }
                    try {
                        outp = outp + us.GetUnit(UnitType.UNIT_MASS).GetName() + "-";
                    } catch (Exception e) {
                    }
                    try {
                        outp = outp + us.GetUnit(UnitType.UNIT_FORCE).GetName() + "-";
                    } catch (Exception e) {
                    }
                    try {
                        outp = outp + us.GetUnit(UnitType.UNIT_TIME).GetName();
                    } catch (Exception e) {
                    }
                    outp = outp + ")";
                    reporter.write(outp);
                } else {
                    reporter.write(us.GetName());
                }
            }
            if (jCheckBox14.isSelected()) {
                par.writeLog(number + "     " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("WRITE ACCURACY"));
                // Both accuracy values may be null, and null is counted as 0. A non-zero absolute
                // accuracy wins. For example, absolute null and relative 0.0012 give "rel:
                // 0.0012", while absolute 0.01 gives "abs: 0.01" whatever the relative value is.
                double absacc = ((Solid) mdl).GetAbsoluteAccuracy() == null ? 0 : ((Solid) mdl).GetAbsoluteAccuracy();
                double relacc = ((Solid) mdl).GetRelativeAccuracy() == null ? 0 : ((Solid) mdl).GetRelativeAccuracy();
                reporter.write(absacc == 0 ? "rel: " + relacc : "abs: " + absacc);
            }
            if (jCheckBox13.isSelected()) {
                par.writeLog(number + "      " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("READ TOLERANCE"));
                // The tolerance standard is read by calling the named function in the named native
                // library through par.pt.loadDll. tolWritten records whether a cell was written,
                // so the outer catch does not add a second cell after a value has already gone
                // out.
                String dllName = "proeapicreo4.dll";
                String fktName = "getToleranceType";
                boolean tolWritten = false;
                try {
                    Arguments args = Arguments.create();
                    String nam = mdl.GetFileName();
                    // The file name is split four characters from its end into a name and a type
                    // argument. For example, "bracket.prt" gives MDL_NAME "bracket" and MDL_TYPE
                    // ".prt". This split assumes a three-letter extension with no version ending.
                    ArgValue arg0Val = pfcArgument.CreateStringArgValue(nam.substring(0, nam.length() - 4));
                    Argument arg0 = pfcArgument.Argument_Create("MDL_NAME", arg0Val);
                    args.append(arg0);
                    ArgValue arg1Val = pfcArgument.CreateStringArgValue(nam.substring(nam.length() - 4));
                    Argument arg1 = pfcArgument.Argument_Create("MDL_TYPE", arg1Val);
                    args.append(arg1);
                    Arguments retOuts = null;
                    try {
                        // A failing library call is logged as a missing toolkit and leaves retOuts
                        // null, and the else branch below then writes an empty cell. The outer
                        // catch is not reached in that case.
                        retOuts = par.pt.loadDll(dllName, fktName, args);
                    } catch (Exception ex) {
                        par.writeLog(number + "      (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TOOLKIT FAILURE, IT SEEMS THAT THE TOOLKIT API IS NOT INSTALLED."));
                        par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MODEL DATA") + " - " + name + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TOOLKIT FAILURE, IT SEEMS THAT THE TOOLKIT API IS NOT INSTALLED."), 2);
                    }
                    // Each output argument labelled "TYPE_" writes a cell. "ANSI" is written as it
                    // is, and any other value is prefixed with the bundle's DIN/ISO text and a
                    // dash. When no such label is found, one empty cell is written instead.
                    if (retOuts != null) {
                        int numOuts = retOuts.getarraysize();
                        for (int i = 0; i < numOuts; i++) {
                            if (retOuts.get(i).GetLabel().equals("TYPE_")) {
                                String value = retOuts.get(i).GetValue().GetStringValue();
                                if (value.equals("ANSI")) {
                                    par.writeLog(number + "        " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ANSI"));
                                    reporter.write(value);
                                } else {
                                    par.writeLog(number + "        " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DIN/ISO") + " - " + value);
                                    reporter.write(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DIN/ISO") + " - " + value);
                                }
                                tolWritten = true;
                            }
                        }
                        if (!tolWritten) {
                            reporter.write("");
                        }
                    } else {
                        reporter.write("");
                    }
                } catch (Exception ex) {
                    if (!tolWritten) {
                        reporter.write("");
                    }
                    par.writeLog(number + "      (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE WHILE READ TOLERANCE"));
                    par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MODEL DATA") + " - " + name + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE WHILE READ TOLERANCE"), 2);
                }
            }
            // Lists the first k features, with k read from the text field next to the box. Text
            // that does not parse falls back to 7, the same default load uses, and the parse error
            // is logged. A value of 0 or less, or a model without features, writes just a pair of
            // quotes.
            if (jCheckBox21.isSelected()) {
                int k;
                try {
                    k = Integer.parseInt(jTextField2.getText());
                } catch (Exception ex) {
                    k = 7;
                    par.writeLog(number + "      (ERR) Failure while parse Number at First # feature-types / names");
                    par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MODEL DATA") + " - " + name + " - Failure while parse Number at First # feature-types / names", 2);
                }
                // Each feature becomes its name, " -" and the type text from
                // stdFunctions.getModelItemTypeAsString. The entries are joined with newlines and
                // wrapped in quotes so the reporter keeps them in one cell. The equals test puts a
                // newline before every entry but the first. For example, k=2 and features A, B, C
                // give the quote, A's entry, a newline, B's entry, then the closing quote.
                ModelItems mis = ((Solid) mdl).ListItems(ModelItemType.ITEM_FEATURE);
                StringBuilder str = new StringBuilder("\"");
                for (int i = 0; i < k && i < mis.getarraysize(); i++) {
                    ModelItem mi = mis.get(i);
                    if (!"\"".equals(str.toString())) {
                        str.append("\n");
                    }
                    str.append(mi.GetName()).append(" -").append(stdFunctions.getModelItemTypeAsString(mi));
                }
                str.append("\"");
                reporter.write(str.toString());
            }
            // Density is read only for files whose second name part is "prt". If the mass property
            // call throws, "-" is written. Assemblies get an empty cell so the column still lines
            // up.
            if (mdl.GetFileName().split("\\.")[1].equals("prt")) {
                if (jCheckBox20.isSelected()) {
                    try {
                        reporter.write(((Part) mdl).GetMassProperty(null).GetDensity() + "");
                    } catch (Exception ex) {
                        reporter.write("-");
                    }
                }
            } else {
                if (jCheckBox20.isSelected()) {
                    reporter.write("");
                }
            }
            // Flexible features come from an XML task of type mp_getFlexFeats (version 3), run
            // through stdFunctions.runXMLDLL for this model. A reply longer than one character
            // loses its first two characters. The remaining lines are joined with newlines inside
            // quotes, so "xyF1" followed by a line "F2" becomes the quote, F1, a newline, F2 and
            // the closing quote.
            if (jCheckBox26.isSelected()) {
                Document doc = stdFunctions.getNewDoc();
                Element ele = doc.createElement("task");
                ele.setAttribute("version", "3");
                ele.setAttribute("type", "mp_getFlexFeats");
                String xml = stdFunctions.fillXML(ele, doc);
                String xmlb = stdFunctions.runXMLDLL(xml, name, par, number, this);
                if (xmlb.length() > 1) {
                    xmlb = xmlb.substring(2);
                }
                String write = "\"";
                for (String split : xmlb.split("\n")) {
                    try {
                        if (!"\"".equals(write)) {
                            write = write + "\n";
                        }
                        write = write + split;
                    } catch (Exception e) {
                    }
                }
                write = write + "\"";
                reporter.write(write);
            }
            // Cross sections are listed from the last to the first. Each one is written as its
            // name, "offset" or "planar", and "model", "quilts" or "model and quilts". Every cut
            // type other than XSEC_OFFSET is reported as planar, and every object type other than
            // the first two as both. A pfc error during the loop keeps the entries built so far
            // and still closes the quotes.
            if (jCheckBox16.isSelected()) {
                String outpt = "\"";
                try {
                    XSections xsecs = ((Solid) mdl).ListCrossSections();
                    for (int i = xsecs.getarraysize() - 1; i >= 0; i--) {
                        if (!"\"".equals(outpt)) {
                            outpt = outpt + "\n";
                        }
                        outpt = outpt + xsecs.get(i).GetName() + " - ";
                        outpt = outpt + (xsecs.get(i).GetXSecType().GetType() == XSecCutType.XSEC_OFFSET ? "offset" : "planar") + " - ";
                        if (xsecs.get(i).GetXSecType().GetObjectType() == XSecCutobjType.XSECTYPE_MODEL) {
                            outpt = outpt + "model";
                        } else if (xsecs.get(i).GetXSecType().GetObjectType() == XSecCutobjType.XSECTYPE_QUILTS) {
                            outpt = outpt + "quilts";
                        } else {
                            outpt = outpt + "model and quilts";
                        }
                    }
                } catch (jxthrowable jxt) {
                }
                outpt = outpt + "\"";
                reporter.write(outpt);
            }
            // Pattern regeneration data comes from an XML task of type getPatternRegenMethod
            // (version 2). Unlike the flexible features column, every reply line loses its own
            // first character instead of the reply losing two. The lines are joined with newlines
            // inside quotes.
            if (jCheckBox17.isSelected()) {
                Document doc = stdFunctions.getNewDoc();
                Element ele = doc.createElement("task");
                ele.setAttribute("version", "2");
                ele.setAttribute("type", "getPatternRegenMethod");
                String xml = stdFunctions.fillXML(ele, doc);
                String xmlb = stdFunctions.runXMLDLL(xml, name, par, number, this);
                String write = "\"";
                for (String split : xmlb.split("\n")) {
                    try {
                        if (!"\"".equals(write)) {
                            write = write + "\n";
                        }
                        write = write + split.substring(1);
                    } catch (Exception e) {
                    }
                }
                write = write + "\"";
                System.out.println("Meow : " + write);
                reporter.write(write);
            }
            // If the solid has a generic, the cell holds the generic name plus "." and this
            // model's extension, inside quotes. Otherwise it is just the two quotes.
            if (jCheckBox18.isSelected()) {
                String write = "\"";
                if (((Solid) mdl).GetGenericName() != null) {
                    write = write + ((Solid) mdl).GetGenericName();
                    write = write + "." + mdl.GetDescr().GetExtension();
                }
                write = write + "\"";
                reporter.write(write);
            }
            // Every simplified representation item is cast to SimpRep and its name is added. The
            // names are separated by newlines inside quotes, and a model without any writes just
            // the quotes.
            if (jCheckBox23.isSelected()) {
                String write = "\"";
                ModelItems items = ((Solid) mdl).ListItems(ModelItemType.ITEM_SIMPREP);
                for (int i = 0 ; i<items.getarraysize();i++) {
                    if (!"\"".equals(write)) {
                        write = write + "\n";
                    }
                    write=write+((SimpRep) items.get(i)).GetName();
                }
                write = write + "\"";
                reporter.write(write);
            }
                        // Regeneration feedback uses the same pattern as the pattern column: an
                        // XML task of type getRegenerateAndFeatureReturn, with the first character
                        // of each reply line removed and the lines joined with newlines inside
                        // quotes.
                        if (jCheckBox24.isSelected()) {
                Document doc = stdFunctions.getNewDoc();
                Element ele = doc.createElement("task");
                ele.setAttribute("version", "2");
                ele.setAttribute("type", "getRegenerateAndFeatureReturn");
                String xml = stdFunctions.fillXML(ele, doc);
                String xmlb = stdFunctions.runXMLDLL(xml, name, par, number, this);
                String write = "\"";
                for (String split : xmlb.split("\n")) {
                    try {
                        if (!"\"".equals(write)) {
                            write = write + "\n";
                        }
                        write = write + split.substring(1);
                    } catch (Exception e) {
                    }
                }
                write = write + "\"";
                System.out.println("Meow : " + write);
                reporter.write(write);
            }
        }
        else {
            if (jCheckBox12.isSelected()) {
                reporter.write("");
            }
            if (jCheckBox14.isSelected()) {
                reporter.write("");
            }
            if (jCheckBox13.isSelected()) {
                reporter.write("");
            }
            if (jCheckBox21.isSelected()) {
                reporter.write("");
            }
            if (jCheckBox20.isSelected()) {
                reporter.write("");
            }
            if (jCheckBox26.isSelected()) {
                reporter.write("");
            }
            if (jCheckBox16.isSelected()) {
                reporter.write("");
            }
            if (jCheckBox17.isSelected()) {
                reporter.write("");
            }
            if (jCheckBox18.isSelected()) {
                reporter.write("");
            }
            if (jCheckBox23.isSelected()) {
                reporter.write("");
            }
            if (jCheckBox24.isSelected()) {
                reporter.write("");
            }
        }
        // Dependencies are written for every model type, drawings included, after both branches.
        // Each dependent model's file name goes on its own line inside quotes. A null dependency
        // list writes just the quotes.
        if (jCheckBox19.isSelected()) {
                String write = "\"";
                Dependencies deps = mdl.ListDependencies();
                if (deps!=null)
                for (int i=0;i< deps.getarraysize();i++) {
                    if (!write.equals("\"")) {
                        write=write+"\n";
                    }
                    write=write + deps.get(i).GetDepModel().GetFileName();
                }
                write=write+"\"";
                reporter.write(write);
            }
         } catch (jxthrowable ex) {
                par.writeLog(number + "     (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ERROR IN USE CREO COMMAND"));
                par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ERROR IN USE CREO COMMAND"), 2);
            return true;
        } catch (ConnectIOException ex) {
                par.writeLog(number + "     (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T GET CREO CONNECTION"));
                par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T GET CREO CONNECTION"), 2);
            return true;
        } finally {
                        // Runs after either catch and after a normal finish, so the connection
                        // taken at the top of the try is given back before run returns.
                        par.pt.releaseConnection(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("MDLPRC-REPORTMODELDATAPANEL"));
        }
        return true;    
    }

    @Override
    public boolean reset() {
        return true;
    }

    @Override
    public void load(Element ele) {
        try {
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        deak = ele.getAttribute("deak").equals("true");
        // The part, assembly, drawing and filter flags default to ticked when the attribute is
        // missing. This matches the ticked defaults set in initComponents for the first three.
        jCheckBox6.setSelected(ele.getAttribute("forPRT").equals("") ? true : ele.getAttribute("forPRT").equals("true"));
        jCheckBox7.setSelected(ele.getAttribute("forASM").equals("") ? true : ele.getAttribute("forASM").equals("true"));
        jCheckBox8.setSelected(ele.getAttribute("forDRW").equals("") ? true : ele.getAttribute("forDRW").equals("true"));
        jCheckBox9.setSelected(ele.getAttribute("forEF").equals("") ? true : ele.getAttribute("forEF").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        // A missing feature count becomes "7", the same fallback run uses when the field does not
        // parse.
        jTextField2.setText(!"".equals(ele.getAttribute("xFeats")) ? ele.getAttribute("xFeats") : "7");
        jCheckBox1.setSelected(ele.getAttribute("mdlname").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("path").equals("true"));
        jCheckBox3.setSelected(ele.getAttribute("filename").equals("true"));
        jCheckBox4.setSelected(ele.getAttribute("filesize").equals("true"));
        jCheckBox10.setSelected(ele.getAttribute("modified").equals("true"));
        jCheckBox11.setSelected(ele.getAttribute("commonname").equals("true"));
        jCheckBox5.setSelected(ele.getAttribute("filedatum").equals("true"));
                jCheckBox15.setSelected(ele.getAttribute("fileversion").equals("true"));
        jCheckBox12.setSelected(ele.getAttribute("unitsystem").equals("true"));
        jCheckBox20.setSelected(ele.getAttribute("mass").equals("true"));
        jCheckBox26.setSelected(ele.getAttribute("flexFeats").equals("true"));
        jCheckBox16.setSelected(ele.getAttribute("xsec").equals("true"));
        jCheckBox21.setSelected(ele.getAttribute("fnt").equals("true"));
        jCheckBox19.setSelected(ele.getAttribute("deps").equals("true"));
        jCheckBox18.setSelected(ele.getAttribute("generic").equals("true"));
        jCheckBox23.setSelected(ele.getAttribute("simprep").equals("true"));
        jCheckBox24.setSelected(ele.getAttribute("featregen").equals("true"));
        jCheckBox22.setSelected(ele.getAttribute("mdlnameGen").equals("true"));
        // Shows the normally hidden dependencies box when a saved step had it ticked. The box is
        // not hidden again here if the attribute is false.
        if (jCheckBox19.isSelected())
            jCheckBox19.setVisible(true);
        jCheckBox17.setSelected(ele.getAttribute("pattern").equals("true"));
        jCheckBox14.setSelected(ele.getAttribute("accuracy")==null?false:ele.getAttribute("accuracy").equals("true"));
        jCheckBox13.setSelected(ele.getAttribute("tol")==null?false:ele.getAttribute("tol").equals("true"));
        // Without a filter child, the filter box is cleared, overriding the forEF value set above,
        // and ef is left as it was. When the child exists, a new extFilter is created and fills
        // itself from it.
        if (((Element) ele.getElementsByTagName("filter").item(0))==null)
            jCheckBox9.setSelected(false);
        else {
            ef = new extFilter(par);
            ef.load(((Element) ele.getElementsByTagName("filter").item(0)));
        }
        // The combo box is rebuilt with the stored reporter name as its selection. The handler is
        // then called by hand to update the status icon to match.
        stdFunctions.rebuildDropDown(ele.getAttribute("reporter"), jComboBox1, par);
        jComboBox1ActionPerformed(null);
    }

    @Override
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", version + "");
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox6.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox7.isSelected() ? "true" : "false");
        ele.setAttribute("forDRW", jCheckBox8.isSelected() ? "true" : "false");
        ele.setAttribute("type", "reportModeldata");
        ele.setAttribute("description", jTextField1.getText());

        ele.setAttribute("xFeats", jTextField2.getText());
        ele.setAttribute("reporter", (String) jComboBox1.getSelectedItem());
        ele.setAttribute("mdlname", jCheckBox1.isSelected() ? "true" : "false");
        ele.setAttribute("path", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("filename", jCheckBox3.isSelected() ? "true" : "false");
        ele.setAttribute("fileversion", jCheckBox15.isSelected() ? "true" : "false");
        ele.setAttribute("filesize", jCheckBox4.isSelected() ? "true" : "false");
        ele.setAttribute("filedatum", jCheckBox5.isSelected() ? "true" : "false");
        ele.setAttribute("modified", jCheckBox10.isSelected() ? "true" : "false");
        ele.setAttribute("commonname", jCheckBox11.isSelected() ? "true" : "false");
        ele.setAttribute("unitsystem", jCheckBox12.isSelected() ? "true" : "false");
        ele.setAttribute("accuracy",jCheckBox14.isSelected()?"true":"false");
        ele.setAttribute("tol",jCheckBox13.isSelected()?"true":"false");
        ele.setAttribute("forEF", jCheckBox9.isSelected() ? "true" : "false");
        ele.setAttribute("mass", jCheckBox20.isSelected() ? "true" : "false");
        ele.setAttribute("fnt", jCheckBox21.isSelected() ? "true" : "false");
        ele.setAttribute("flexFeats", jCheckBox26.isSelected() ? "true" : "false");
        ele.setAttribute("xsec", jCheckBox16.isSelected() ? "true" : "false");
        ele.setAttribute("deps", jCheckBox19.isSelected() ? "true" : "false");
        ele.setAttribute("pattern",jCheckBox17.isSelected() ?"true":"false");
        ele.setAttribute("generic",jCheckBox18.isSelected()?"true":"false");
        ele.setAttribute("simprep", jCheckBox23.isSelected()?"true":"false");
        ele.setAttribute("featregen", jCheckBox24.isSelected()?"true":"false");
        ele.setAttribute("mdlnameGen", jCheckBox22.isSelected()?"true":"false");
        // The filter is saved whenever one exists, even if the filter box is not ticked. Its
        // settings therefore survive until the box is ticked again.
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    @Override
    public JPanel getListObject() {
        stdFunctions.rebuildDropDown(null, jComboBox1, par);
        return jp;
    }

    /**
     * Pushes the current selection state, filter flags and description into jp through
     * setSelected, then repaints the parent's three lists so the change shows at once.
     */
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    @Override
    public void setSelected(boolean sel) {
        issel = sel;
        jp.setFilterView(deak, jCheckBox6.isSelected(), jCheckBox7.isSelected(), jCheckBox8.isSelected(), false, jCheckBox9.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    @Override
    public void setNumber(String txt) {
        number = txt;
        jp.setNumber(txt);
    }

    @Override
    public void saveUI() {
    }

    @Override
    public boolean needGraphic() {
        return false;
    }

    @Override
    public String runForFiletypes() {
        String ret = "";
        if (jCheckBox6.isSelected()) {
            ret = "prt";
        }
        if (jCheckBox7.isSelected()) {
            if (!ret.equals("")) {
                ret = ret + ",";
            }
            ret = ret + "asm";
        }
        if (jCheckBox8.isSelected()) {
            if (!ret.equals("")) {
                ret = ret + ",";
            }
            ret = ret + "drw";
        }
        return ret;
    }

    @Override
    public String getFunctionName() {
        return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MODELDATA");
    }

    @Override
    public String getTitles() {
        String ret = "";
        if (jCheckBox1.isSelected()) {
            ret = ret + "|Model name";
        }
         if (jCheckBox22.isSelected()) {
            ret = ret + "|Model name without generic";
        }
        if (jCheckBox15.isSelected()) {
            ret = ret + "|File version";
        }
        if (jCheckBox11.isSelected()) {
            ret = ret + "|Common name";
        }
        if (jCheckBox3.isSelected()) {
            ret = ret + "|File name";
        }
        if (jCheckBox2.isSelected()) {
            ret = ret + "|Path";
        }
        if (jCheckBox4.isSelected()) {
            ret = ret + "|File size";
        }
        if (jCheckBox5.isSelected()) {
            ret = ret + "|File date";
        }
        if (jCheckBox10.isSelected()) {
            ret = ret + "|Is modified";
        }
        if (jCheckBox12.isSelected()) {
            ret = ret + "|Unitsystem";
        }
        if (jCheckBox14.isSelected()) {
            ret = ret+"|Accuracy";
        }
        if (jCheckBox13.isSelected()) {
            ret = ret+"|Tolerance";
        }
        if (jCheckBox21.isSelected()) {
            ret = ret + "|Feature-name/type";
        }
        if (jCheckBox20.isSelected()) {
            ret = ret + "|Density";
        }
        if (jCheckBox26.isSelected()) {
            ret = ret + "|Flexible features";
        }
        if (jCheckBox16.isSelected()) {
            ret = ret + "|Cross Sections - intersection type - cutted objects";
        }
        if (jCheckBox17.isSelected()) {
            ret = ret + "|Pattern";
        }
                if (jCheckBox18.isSelected()) {
            ret = ret + "|Generic name";
        }
                if (jCheckBox23.isSelected()) {
            ret = ret + "|Simplified representations";
        }
                if (jCheckBox24.isSelected()) {
            ret = ret + "|Regeneration feedback";
        }
                if (jCheckBox19.isSelected()) {
            ret = ret + "|Dependencies";
        }
        if (ret.length() > 1) {
            ret = ret.substring(1);
        }
        return ret;
    }

    @Override
    public String getChoosenReporter() {
        return (String) jComboBox1.getModel().getSelectedItem();
    }

    @Override
    public boolean writeEmpty(String name) {
        reporterInterface reporter = stdFunctions.getReporter(par, number, name, (String) jComboBox1.getSelectedItem());
        if (reporter==null)
            return false;
        if (jCheckBox1.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox22.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox15.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox2.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox3.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox4.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox5.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox10.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox11.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox12.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox14.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox13.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox21.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox20.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox19.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox26.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox16.isSelected()) {
            reporter.write("");
        }
                if (jCheckBox17.isSelected()) {
            reporter.write("");
        }
                        if (jCheckBox18.isSelected()) {
            reporter.write("");
        }
                        if (jCheckBox23.isSelected()) {
            reporter.write("");
        }
                if (jCheckBox24.isSelected()) {
            reporter.write("");
        }
        return true;
    }

    @Override
    public boolean checkFunctionality(String num) {
        par.writeLog(num + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECK REPORT MODELDATA"));
        String txt = (String) jComboBox1.getSelectedItem();
        if (txt == null || txt.equals("")) { // no selection yet, wait briefly and read it again
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
            }
            txt = (String) jComboBox1.getSelectedItem();
        }
        reporterInterface reporter = stdFunctions.getReporter(par, number, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALIDATION"), txt);
        if (reporter == null) {
            par.writeLog(num + "     " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU NEED A REPORTER SELECTED IN 'REPORT'"));
            par.writeLog(num + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU NEED A REPORTER SELECTED IN 'REPORT'"), 2);
            return false;
        }
        return true;
    }

    /**
     * Deactivation flag. It is flipped by changeActivation, saved and loaded as "deak", and passed
     * to the list entry's filter view.
     */
    boolean deak = false;

    @Override
    public void changeActivation() {
        deak = !deak;
    }

    @Override
    public boolean getDeactivationStatus() {
        return deak;
    }

    @Override
    public boolean costCalc() {
        return false;
    }

    @Override
    public boolean costCalcAIM() {
        return false;
    }

    @Override
    public String[] getPaths() {
        return null; // nothing to do
    }

    @Override
    public String changePathsToMPZ() {
        return null;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public int getLoadVersion() {
        return loadversion;
    }

    @Override
    public void changeReporterName(String from, String to) {
        if (from.equals(jComboBox1.getSelectedItem())) {
            stdFunctions.rebuildDropDown(to, jComboBox1, par);
        }
    }

    @Override
    public void renewFilter() {
        if (ef != null) {
            ef.renewList();
        }
    }
    // ------------------------------ End Overrided Methods ----------------------------
    // -------------------------------- Variables -----------------------------------------
    mainUI par = null;
    /**
     * Last selection state passed to setSelected. repaintList reapplies it so a refresh does not
     * change the selection shown.
     */
    boolean issel = false;
    /**
     * List entry that stands for this step in the parent's lists. It starts in gray with the
     * selected gray colour and is labelled from the ui bundle.
     */
    funcListObj jp = new funcListObj(false, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT MODEL DATA"), colorHolder.gray, colorHolder.graysel);
    /**
     * Filter created on first use by the filter box, the filter button or load. Until then it is
     * null, and save writes no filter child.
     */
    extFilter ef = null;
    /**
     * Format version stamped into saved task elements.
     */
    int version = 3;
    /**
     * Version read by the last load: 0 before any load, or when the attribute is missing or not a
     * number.
     */
    int loadversion = 0;

    // ------------------------------- End Variables --------------------------------------
    // -------------------------------- UI Staff ----------------------------------------------
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jCheckBox1 = new javax.swing.JCheckBox();
        jCheckBox2 = new javax.swing.JCheckBox();
        jCheckBox3 = new javax.swing.JCheckBox();
        jCheckBox4 = new javax.swing.JCheckBox();
        jLabel5 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jCheckBox5 = new javax.swing.JCheckBox();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jToolBar2 = new javax.swing.JToolBar();
        jCheckBox6 = new javax.swing.JCheckBox();
        jLabel6 = new javax.swing.JLabel();
        jCheckBox7 = new javax.swing.JCheckBox();
        jLabel7 = new javax.swing.JLabel();
        jCheckBox8 = new javax.swing.JCheckBox();
        jLabel8 = new javax.swing.JLabel();
        jCheckBox9 = new javax.swing.JCheckBox();
        jButton8 = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        jCheckBox10 = new javax.swing.JCheckBox();
        jCheckBox11 = new javax.swing.JCheckBox();
        jCheckBox12 = new javax.swing.JCheckBox();
        jCheckBox13 = new javax.swing.JCheckBox();
        jCheckBox14 = new javax.swing.JCheckBox();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jCheckBox19 = new javax.swing.JCheckBox();
        jLabel13 = new javax.swing.JLabel();
        jCheckBox20 = new javax.swing.JCheckBox();
        jToolBar3 = new javax.swing.JToolBar();
        jButton1 = new javax.swing.JButton();
        jCheckBox21 = new javax.swing.JCheckBox();
        jTextField2 = new javax.swing.JTextField();
        jCheckBox15 = new javax.swing.JCheckBox();
        jCheckBox16 = new javax.swing.JCheckBox();
        jCheckBox17 = new javax.swing.JCheckBox();
        jCheckBox18 = new javax.swing.JCheckBox();
        jCheckBox22 = new javax.swing.JCheckBox();
        jCheckBox23 = new javax.swing.JCheckBox();
        jCheckBox24 = new javax.swing.JCheckBox();
        jCheckBox26 = new javax.swing.JCheckBox();

        setLayout(new java.awt.GridBagLayout());

        jLabel1.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jLabel1.text"));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        // Pressing Enter or leaving the description field repaints the lists, so the new
        // description shows on the list entry.
        jTextField1.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jTextField1.text"));
        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel4.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jLabel4.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel3.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jLabel3.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        jCheckBox1.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox1.text"));
        jCheckBox1.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox1, gridBagConstraints);

        jCheckBox2.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox2.text"));
        jCheckBox2.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox2, gridBagConstraints);

        jCheckBox3.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox3.text"));
        jCheckBox3.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox3, gridBagConstraints);

        jCheckBox4.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox4.text"));
        jCheckBox4.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox4, gridBagConstraints);

        jLabel5.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jLabel5.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel5, gridBagConstraints);

        // Every selection change updates the status icon in jLabel9 next to the combo box.
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jComboBox1, gridBagConstraints);

        jCheckBox5.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox5.text"));
        jCheckBox5.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox5, gridBagConstraints);

        // The empty panel on row 38 takes all spare height through weighty, which keeps the
        // controls packed at the top.
        jPanel1.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 38;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jLabel2.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jLabel2.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // Part, assembly and drawing start ticked, matching the defaults load uses when the
        // attributes are missing.
        jCheckBox6.setSelected(true);
        jCheckBox6.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox6.text"));
        jCheckBox6.setFocusable(false);
        jCheckBox6.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jCheckBox6.setOpaque(false);
        jCheckBox6.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox6ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox6);

        jLabel6.setForeground(new java.awt.Color(240, 240, 240));
        jLabel6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif")));
        jLabel6.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jLabel6.text"));
        jLabel6.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jLabel6.setIconTextGap(0);
        jToolBar2.add(jLabel6);

        jCheckBox7.setForeground(new java.awt.Color(240, 240, 240));
        jCheckBox7.setSelected(true);
        jCheckBox7.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox7.text"));
        jCheckBox7.setFocusable(false);
        jCheckBox7.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jCheckBox7.setIconTextGap(0);
        jCheckBox7.setOpaque(false);
        jCheckBox7.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox7ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox7);

        jLabel7.setForeground(new java.awt.Color(240, 240, 240));
        jLabel7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif")));
        jLabel7.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jLabel7.text"));
        jLabel7.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jLabel7.setIconTextGap(0);
        jToolBar2.add(jLabel7);

        jCheckBox8.setForeground(new java.awt.Color(240, 240, 240));
        jCheckBox8.setSelected(true);
        jCheckBox8.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox8.text"));
        jCheckBox8.setFocusable(false);
        jCheckBox8.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jCheckBox8.setOpaque(false);
        jCheckBox8.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox8ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox8);

        jLabel8.setForeground(new java.awt.Color(240, 240, 240));
        jLabel8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/drw.gif")));
        jLabel8.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jLabel8.text"));
        jLabel8.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jLabel8.setIconTextGap(0);
        jToolBar2.add(jLabel8);

        // The filter box starts unticked. Its handler creates the filter the first time it is
        // used.
        jCheckBox9.setForeground(new java.awt.Color(240, 240, 240));
        jCheckBox9.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox9.text"));
        jCheckBox9.setFocusable(false);
        jCheckBox9.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jCheckBox9.setOpaque(false);
        jCheckBox9.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox9ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox9);

        jButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png")));
        jButton8.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jButton8.text"));
        jButton8.setToolTipText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jButton8.toolTipText"));
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton8);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jToolBar2, gridBagConstraints);

        // Status icon for the reporter choice, set by jComboBox1ActionPerformed to the ok or
        // failed image.
        jLabel9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/delSels.png")));
        jLabel9.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jLabel9.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        add(jLabel9, gridBagConstraints);

        jCheckBox10.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox10.text"));
        jCheckBox10.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox10, gridBagConstraints);

        jCheckBox11.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox11.text"));
        jCheckBox11.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox11, gridBagConstraints);

        jCheckBox12.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox12.text"));
        jCheckBox12.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 22;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox12, gridBagConstraints);

        jCheckBox13.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox13.text"));
        jCheckBox13.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 21;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox13, gridBagConstraints);

        jCheckBox14.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox14.text"));
        jCheckBox14.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 20;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox14, gridBagConstraints);

        jLabel10.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jLabel10.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 19;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(jLabel10, gridBagConstraints);

        jLabel11.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jLabel11.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(jLabel11, gridBagConstraints);

        // The dependencies box is laid out here, but the constructor hides it right away, and only
        // load makes it visible again.
        jCheckBox19.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox19.text"));
        jCheckBox19.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox19, gridBagConstraints);

        jLabel13.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jLabel13.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 31;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(jLabel13, gridBagConstraints);

        jCheckBox20.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox20.text"));
        jCheckBox20.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 32;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox20, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);
        jToolBar3.setOpaque(false);

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png")));
        jButton1.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jButton1.text"));
        jButton1.setToolTipText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jButton1.toolTipText"));
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton1.setOpaque(false);
        jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        add(jToolBar3, gridBagConstraints);

        // The feature list box and the count field share row 23. jTextField2 holds the number of
        // features run lists.
        jCheckBox21.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox21.text"));
        jCheckBox21.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 23;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox21, gridBagConstraints);

        jTextField2.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jTextField2.text"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 23;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        jCheckBox15.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox15.text"));
        jCheckBox15.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox15, gridBagConstraints);

        jCheckBox16.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox16.text"));
        jCheckBox16.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 25;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox16, gridBagConstraints);

        jCheckBox17.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox17.text"));
        jCheckBox17.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 26;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox17, gridBagConstraints);

        jCheckBox18.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox18.text"));
        jCheckBox18.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 27;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox18, gridBagConstraints);

        jCheckBox22.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox22.text"));
        jCheckBox22.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox22, gridBagConstraints);

        jCheckBox23.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox23.text"));
        jCheckBox23.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 28;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox23, gridBagConstraints);

        jCheckBox24.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox24.text"));
        jCheckBox24.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 29;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox24, gridBagConstraints);

        jCheckBox26.setText(org.openide.util.NbBundle.getMessage(reportModeldataPanel.class, "reportModeldataPanel.jCheckBox26.text"));
        jCheckBox26.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 24;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox26, gridBagConstraints);
    }

private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton8;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox10;
    private javax.swing.JCheckBox jCheckBox11;
    private javax.swing.JCheckBox jCheckBox12;
    private javax.swing.JCheckBox jCheckBox13;
    private javax.swing.JCheckBox jCheckBox14;
    private javax.swing.JCheckBox jCheckBox15;
    private javax.swing.JCheckBox jCheckBox16;
    private javax.swing.JCheckBox jCheckBox17;
    private javax.swing.JCheckBox jCheckBox18;
    private javax.swing.JCheckBox jCheckBox19;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox20;
    private javax.swing.JCheckBox jCheckBox21;
    private javax.swing.JCheckBox jCheckBox22;
    private javax.swing.JCheckBox jCheckBox23;
    private javax.swing.JCheckBox jCheckBox24;
    private javax.swing.JCheckBox jCheckBox26;
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JCheckBox jCheckBox5;
    private javax.swing.JCheckBox jCheckBox6;
    private javax.swing.JCheckBox jCheckBox7;
    private javax.swing.JCheckBox jCheckBox8;
    private javax.swing.JCheckBox jCheckBox9;
    /**
     * Holds the reporter names that stdFunctions.rebuildDropDown fills in. The selected name
     * decides where run and writeEmpty write.
     */
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JToolBar jToolBar2;
    private javax.swing.JToolBar jToolBar3;
    // End of variables declaration                   

    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {                                            
        repaintList();
    }                                           

    private void jTextField1FocusLost(java.awt.event.FocusEvent evt) {                                      
        repaintList();
    }                                     

    private void jCheckBox6ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        repaintList();
    }                                          

    private void jCheckBox7ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        repaintList();
    }                                          

    private void jCheckBox8ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        repaintList();
    }                                          

    /**
     * Shows the ok icon for a non-empty selection and the failed icon for a null or empty one. The
     * constructor and load call it directly with a null event.
     */
    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        String sel = (String) jComboBox1.getSelectedItem();
        if (sel != null && !sel.equals("")) {
            jLabel9.setIcon(fieldChecks.ok);
        } else {
            jLabel9.setIcon(fieldChecks.failed);
        }
    }                                          

    /**
     * The first click on the filter box creates the filter and opens it with start, whether the
     * click ticks or clears the box. Later clicks only repaint the lists.
     */
    private void jCheckBox9ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }                                          

    /**
     * Opens the filter every time and creates it first if needed. It then ticks the filter box so
     * the filter is applied on the next run.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        if (ef == null) {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox9.setSelected(true);
    }                                        

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Opens the help page registered under this step's help ID.
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.reportModeldata").display();
    }                         
    // ---------------------------------- end UI Staff --------------------------------------------
    }
