/*
 * Configures and runs one report task that reads a list of named model parameters and writes each
 * value, in list order, to a reporter chosen from a drop-down. The Swing form built in
 * initComponents holds all of the configuration. load and save map that form to and from a "task"
 * XML element, and setSelected pushes the same state into jp for display in the main window's
 * lists. During a batch, run is called once per model: it may first consult the optional filter
 * ef, then looks up the reporter and writes one cell per listed parameter, the same count that
 * getTitles and writeEmpty produce. The number field is empty until setNumber is called, and run,
 * writeEmpty and every log line use it.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModelItem.ParamValue;
import com.ptc.pfc.pfcModelItem.ParamValueType;
import com.ptc.pfc.pfcModelItem.Parameter;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.fieldChecks;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;
import de.valnevio.cadbox.mdlprc.ui.reportInterface;
import de.valnevio.cadbox.mdlprc.ui.reporterInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.rmi.ConnectIOException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Report panel: reads the given model parameters through J-Link and writes one value per parameter.
 */
public class writeParametersPanel extends JPanelLAF implements panelInterface, reportInterface {

    /**
     * Task number shown in the list entry and put in front of every log line written by this
     * panel.
     */
    String number = "";
    mainUI par = null;
    /**
     * Last value passed to setSelected, kept so that repaintList can refresh the list entry
     * without changing its selection.
     */
    boolean issel = false;
    /**
     * Flipped by changeActivation, stored as the "deak" attribute and passed first to
     * jp.setFilterView.
     */
    boolean deak = false;
    /**
     * Built with the localized REPORT PARAMETERS title and two gray colors; getListObject hands it
     * out, while setSelected and setNumber keep it in step with the form.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT PARAMETERS"), colorHolder.gray, colorHolder.graysel);
    /**
     * Stays null until the filter checkbox or button is first used, or until load finds a "filter"
     * child; save writes a filter element only when it is set.
     */
    extFilter ef = null;
    /**
     * version is written into every saved element; loadversion holds the version read by load, or
     * 0 when the attribute is missing or not a number.
     */
    int version = 3;
    int loadversion = 0;

    /**
     * jp.changeView runs before the form exists; the drop-down is filled without a preferred name,
     * and reporterActionPerformed then sets the status icon from whatever ends up selected.
     */
    public writeParametersPanel(mainUI parent) {
        par = parent;
        jp.changeView(par.ActionsShownBig);
        initComponents();
        stdFunctions.rebuildDropDown(null, jComboBox1, par);
        reporterActionPerformed();
    }

    /**
     * Lays out three columns: labels in column 0, inputs across columns 1 and 2, and the help
     * button at top right. Row 99 holds an empty panel with weight 1 in both directions that takes
     * all spare space, keeping the real rows packed at the top-left.
     */
    private void initComponents() {
        jLabel1 = new JLabel();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();
        jLabel2 = new JLabel();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jToolBar2 = new JToolBar();
        jCheckBox1 = new JCheckBox();
        jLabel4 = new JLabel();
        jCheckBox2 = new JCheckBox();
        jLabel5 = new JLabel();
        jCheckBox3 = new JCheckBox();
        jLabel6 = new JLabel();
        jCheckBox4 = new JCheckBox();
        jButton2 = new JButton();
        jLabel7 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jTextField2 = new JTextField();
        jPanel1 = new JPanel();

        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints;

        jLabel1.setText(NbBundle.getMessage(writeParametersPanel.class, "writeParametersPanel.jLabel1.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setOpaque(false);
        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(writeParametersPanel.class, "writeParametersPanel.jButton1.toolTipText")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setOpaque(false);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                de.valnevio.cadbox.core.help.open("mdlprc-functions-writeParameters.html");
            }
        });
        jToolBar1.add(jButton1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar1, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(writeParametersPanel.class, "writeParametersPanel.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        // The description reaches the list entry both on Enter and on focus loss, so an edit shows
        // even when the user just tabs away.
        jTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                repaintList();
            }
        });
        jTextField1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                repaintList();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel3.setText(NbBundle.getMessage(writeParametersPanel.class, "writeParametersPanel.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);
        // The three type checkboxes, each followed by its prt, asm or drw icon, start selected.
        // They feed runForFiletypes and jp.setFilterView, so every change repaints the lists.
        jCheckBox1.setSelected(true);
        jCheckBox1.setFocusable(false);
        jCheckBox1.setOpaque(false);
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                repaintList();
            }
        });
        jToolBar2.add(jCheckBox1);
        jLabel4.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jToolBar2.add(jLabel4);
        jCheckBox2.setSelected(true);
        jCheckBox2.setFocusable(false);
        jCheckBox2.setOpaque(false);
        jCheckBox2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                repaintList();
            }
        });
        jToolBar2.add(jCheckBox2);
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jToolBar2.add(jLabel5);
        jCheckBox3.setSelected(true);
        jCheckBox3.setFocusable(false);
        jCheckBox3.setOpaque(false);
        jCheckBox3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                repaintList();
            }
        });
        jToolBar2.add(jCheckBox3);
        jLabel6.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/drw.gif"))); // NOI18N
        jToolBar2.add(jLabel6);
        jCheckBox4.setText(NbBundle.getMessage(writeParametersPanel.class, "writeParametersPanel.jCheckBox4.text")); // NOI18N
        jCheckBox4.setFocusable(false);
        jCheckBox4.setOpaque(false);
        // The filter checkbox and the filter button take separate paths; see
        // filterBoxActionPerformed and filterButtonActionPerformed.
        jCheckBox4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                filterBoxActionPerformed();
            }
        });
        jToolBar2.add(jCheckBox4);
        jButton2.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton2.setToolTipText(NbBundle.getMessage(writeParametersPanel.class, "writeParametersPanel.jButton2.toolTipText")); // NOI18N
        jButton2.setFocusable(false);
        jButton2.setOpaque(false);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                filterButtonActionPerformed();
            }
        });
        jToolBar2.add(jButton2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jToolBar2, gridBagConstraints);

        jLabel7.setText(NbBundle.getMessage(writeParametersPanel.class, "writeParametersPanel.jLabel7.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel7, gridBagConstraints);

        jComboBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                reporterActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jComboBox1, gridBagConstraints);

        // The status icon starts as failed and stays so until reporterActionPerformed sees a
        // non-empty reporter selection.
        jLabel8.setIcon(fieldChecks.failed);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(3, 0, 3, 6);
        add(jLabel8, gridBagConstraints);

        jLabel9.setText(NbBundle.getMessage(writeParametersPanel.class, "writeParametersPanel.jLabel9.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel9, gridBagConstraints);

        // The parameter list field has no listener, so edits take effect only when run, getTitles,
        // writeEmpty or save read it.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        jPanel1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 99;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);
    }

    /**
     * Only the first use of the checkbox creates and starts the filter. Later clicks, ticking or
     * unticking, only repaint, so the existing filter setup is kept.
     */
    private void filterBoxActionPerformed() {
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }

    /**
     * Always calls start, creating the filter first if needed, then ticks the checkbox so run will
     * use it. setSelected fires no action event, so filterBoxActionPerformed is not triggered
     * here.
     */
    private void filterButtonActionPerformed() {
        if (ef == null) {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox4.setSelected(true);
    }

    /**
     * Only checks that the selection is non-null and non-empty. Whether a matching reporter exists
     * is first tested in checkFunctionality and run.
     */
    private void reporterActionPerformed() {
        String sel = (String) jComboBox1.getSelectedItem();
        jLabel8.setIcon(sel == null || sel.equals("") ? fieldChecks.failed : fieldChecks.ok);
    }

    /**
     * Set anew on every run call from the reporter lookup.
     */
    reporterInterface reporter = null;

    /**
     * When the filter is on and runFilter rejects the model, par.acts is decremented, blank cells
     * are written through writeEmpty and true is returned, so the model's row keeps its width.
     * Returns false only when no reporter is found. A failed read of one parameter makes the
     * result false, but the remaining parameters are still read and written.
     */
    public boolean run(Model mdl, String name) {
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT PARAMETERS"));
        stdFunctions.rebuildDropDown(null, jComboBox1, par);
        if (jCheckBox4.isSelected() && !ef.runFilter(mdl, name, number, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT PARAMETERS"))) {
            par.acts--;
            writeEmpty(name);
            return true;
        }
        par.writeLog(number + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SEARCH REPORTER"));
        reporter = stdFunctions.getReporter(par, number, name, (String) jComboBox1.getSelectedItem());
        if (reporter == null) {
            return false;
        }
        boolean noErr = true;
        // String.split drops trailing empty pieces and each name is trimmed, so "A; B;C;" gives
        // three lookups, "A", "B" and "C", and three writes.
        for (String prm : jTextField2.getText().split(";")) {
            // Starts empty, so a missing parameter, an unhandled value type or a failed read still
            // produces one empty cell and the columns stay aligned.
            String val = "";
            try {
                // The connection is taken once per parameter under the key
                // "mdlprc-writeparameters", and the finally block hands it back under the same key
                // even when the read throws.
                par.pt.getConnection("mdlprc-writeparameters");
                Parameter param = mdl.GetParam(prm.trim());
                if (param != null) {
                    ParamValue pv = param.GetValue();
                    // Only string, integer, double and boolean values are converted; any other
                    // type leaves the cell empty. Numbers use Java's string conversion, so 2 gives
                    // "2", 2.5 gives "2.5", and booleans give "true" or "false".
                    if (pv.Getdiscr() == ParamValueType.PARAM_STRING) {
                        val = pv.GetStringValue();
                    } else if (pv.Getdiscr() == ParamValueType.PARAM_INTEGER) {
                        val = "" + pv.GetIntValue();
                    } else if (pv.Getdiscr() == ParamValueType.PARAM_DOUBLE) {
                        val = "" + pv.GetDoubleValue();
                    } else if (pv.Getdiscr() == ParamValueType.PARAM_BOOLEAN) {
                        val = "" + pv.GetBoolValue();
                    }
                }
            } catch (ConnectIOException | jxthrowable ex) {
                par.writeLog(number + "        (WAR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T READ PARAMETER") + " " + prm);
                par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT PARAMETERS") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T READ PARAMETER") + " " + prm, 1);
                noErr = false;
            } finally {
                par.pt.releaseConnection("mdlprc-writeparameters");
            }
            // Placed after the finally block, so exactly one write happens per parameter whether
            // or not the read succeeded.
            reporter.write(val);
        }
        return noErr;
    }

    public boolean reset() {
        return true;
    }

    /**
     * Gives one title per parameter in the same order as run writes cells, for example "A;B"
     * becomes "A|B". Names are not trimmed here, unlike in run.
     */
    public String getTitles() {
        return jTextField2.getText().replace(";", "|");
    }

    /**
     * Reads the selection straight from the combo box model.
     */
    public String getChoosenReporter() {
        return (String) jComboBox1.getModel().getSelectedItem();
    }

    /**
     * Uses the same split as run, so the count of empty cells matches. "A;B;C" writes three
     * blanks, "A;B;" two. Returns false without writing when the reporter lookup fails.
     */
    public boolean writeEmpty(String name) {
        reporterInterface rep = stdFunctions.getReporter(par, number, name, (String) jComboBox1.getSelectedItem());
        if (rep == null) {
            return false;
        }
        for (int i = 0; i < jTextField2.getText().split(";").length; i++) {
            rep.write("");
        }
        return true;
    }

    /**
     * Rebuilds only when this panel's selection is the renamed reporter, passing the new name so
     * it stays selected.
     */
    public void changeReporterName(String from, String to) {
        if (from.equals(jComboBox1.getSelectedItem())) {
            stdFunctions.rebuildDropDown(to, jComboBox1, par);
        }
    }

    /**
     * Absent DOM attributes read as "", so a missing version makes parseInt fail and loadversion
     * becomes 0. Missing forPRT, forASM or forDRW attributes count as true, so elements without
     * them enable all three types. The reporter is restored last and the status icon is refreshed
     * to match.
     */
    public void load(Element ele) {
        try {
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        deak = ele.getAttribute("deak").equals("true");
        jCheckBox1.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        jCheckBox3.setSelected(ele.getAttribute("forDRW").equals("") || ele.getAttribute("forDRW").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("parameters"));
        // Without a "filter" child the filter checkbox is cleared and ef is left as it was. With
        // one, any forEF value except "false", a missing one included, ticks the box, and a new
        // filter is loaded from that child.
        if (ele.getElementsByTagName("filter").item(0) == null) {
            jCheckBox4.setSelected(false);
        } else {
            jCheckBox4.setSelected(!ele.getAttribute("forEF").equals("false"));
            ef = new extFilter(par);
            ef.load((Element) ele.getElementsByTagName("filter").item(0));
        }
        stdFunctions.rebuildDropDown(ele.getAttribute("reporter"), jComboBox1, par);
        reporterActionPerformed();
    }

    /**
     * Writes the form as a "task" element of type "writeParameters". The filter child is written
     * only once a filter object exists, so a filter that was never opened is not saved, and a
     * later load unticks the checkbox.
     */
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox1.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("forDRW", jCheckBox3.isSelected() ? "true" : "false");
        ele.setAttribute("type", "writeParameters");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("reporter", (String) jComboBox1.getSelectedItem());
        ele.setAttribute("parameters", jTextField2.getText());
        ele.setAttribute("forEF", jCheckBox4.isSelected() ? "true" : "false");
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    /**
     * An empty or missing selection is read a second time after a 5 ms pause, with any
     * interruption ignored. The test lookup uses the localized VALIDATION text as its name. On
     * failure the message is logged twice, the second time with level 2, and false is returned.
     */
    public boolean checkFunctionality(String num) {
        par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECK") + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT PARAMETERS"));
        String txt = (String) jComboBox1.getSelectedItem();
        if (txt == null || txt.equals("")) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException ie) {
            }
            txt = (String) jComboBox1.getSelectedItem();
        }
        if (stdFunctions.getReporter(par, number, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALIDATION"), txt) == null) {
            par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU NEED A REPORTER SELECTED IN 'REPORT'"));
            par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU NEED A REPORTER SELECTED IN 'REPORT'"), 2);
            return false;
        }
        return true;
    }

    /**
     * The drop-down is refreshed before jp is handed out, so the reporter list matches the current
     * reporters.
     */
    public JPanel getListObject() {
        stdFunctions.rebuildDropDown(null, jComboBox1, par);
        return jp;
    }

    /**
     * Re-applies the current selection state so jp picks up checkbox and description changes, then
     * repaints the head, body and foot lists of the parent window.
     */
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    /**
     * The fifth flag passed to setFilterView is always false from this panel.
     */
    public void setSelected(boolean sel) {
        issel = sel;
        jp.setFilterView(deak, jCheckBox1.isSelected(), jCheckBox2.isSelected(), jCheckBox3.isSelected(), false, jCheckBox4.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    public void setNumber(String txt) {
        number = txt;
        jp.setNumber(txt);
    }

    public void saveUI() {
    }

    public boolean needGraphic() {
        return false;
    }

    /**
     * Builds a comma list in fixed order without a leading comma. With all three boxes ticked the
     * result is "prt,asm,drw", with only asm and drw it is "asm,drw", and with none it is "".
     */
    public String runForFiletypes() {
        String ret = "";
        if (jCheckBox1.isSelected()) {
            ret += (ret.equals("") ? "" : ",") + "prt";
        }
        if (jCheckBox2.isSelected()) {
            ret += (ret.equals("") ? "" : ",") + "asm";
        }
        if (jCheckBox3.isSelected()) {
            ret += (ret.equals("") ? "" : ",") + "drw";
        }
        return ret;
    }

    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT PARAMETERS");
    }

    /**
     * Each call flips the flag, so two calls restore the earlier state.
     */
    public void changeActivation() {
        deak = !deak;
    }

    public boolean getDeactivationStatus() {
        return deak;
    }

    /**
     * This task takes no part in either cost calculation.
     */
    public boolean costCalc() {
        return false;
    }

    public boolean costCalcAIM() {
        return false;
    }

    /**
     * Both path methods return null, as this task holds no file paths.
     */
    public String[] getPaths() {
        return null;
    }

    public String changePathsToMPZ() {
        return null;
    }

    public int getVersion() {
        return version;
    }

    public int getLoadVersion() {
        return loadversion;
    }

    /**
     * Only has an effect once a filter has been created or loaded.
     */
    public void renewFilter() {
        if (ef != null) {
            ef.renewList();
        }
    }

    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Created in initComponents. jTextField1 is the description, jTextField2 the
     * semicolon-separated parameter names, jComboBox1 the reporter, jLabel8 its status icon and
     * jCheckBox4 the filter switch.
     */
    private JLabel jLabel1;
    private JToolBar jToolBar1;
    private JButton jButton1;
    private JLabel jLabel2;
    private JTextField jTextField1;
    private JLabel jLabel3;
    private JToolBar jToolBar2;
    private JCheckBox jCheckBox1;
    private JLabel jLabel4;
    private JCheckBox jCheckBox2;
    private JLabel jLabel5;
    private JCheckBox jCheckBox3;
    private JLabel jLabel6;
    private JCheckBox jCheckBox4;
    private JButton jButton2;
    private JLabel jLabel7;
    private JComboBox<String> jComboBox1;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JTextField jTextField2;
    private JPanel jPanel1;
}
