/*
 * Swing panel that configures one "set DM code" task step. It collects a description, a symbol
 * name, multi-line values, a color and a pixel size, along with switches for drawing files and an
 * external filter. The settings round-trip as attributes of a "task" XML element through save and
 * load. run turns the panel into an XML string once, caches it in xml until reset clears it, and
 * hands it with the model name to stdFunctions.runXMLDLL while holding a named connection. Widget
 * events call repaintList, which pushes the deactivation flag, the switches and the description
 * into the list entry jp and repaints the lists of par.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.core.help;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.rmi.ConnectIOException;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * One instance backs one task entry in the function list; the mainUI passed in must stay valid
 * because almost every method logs or repaints through it.
 */
public class setDMCode extends JPanelLAF implements panelInterface {

    /**
     * Owning window, used for log output, list repaints, filter creation and the connection used
     * by run.
     */
    mainUI     par = null;
    /**
     * Prefix written before every log line of this task; empty until setNumber is called.
     */
    String     number = "";
    /**
     * Last selection state; repaintList passes it back into setSelected so refreshing the entry
     * never changes whether it is selected.
     */
    boolean    issel = false;
    /**
     * List entry shown for this task, created unselected with the yellow color pair and the
     * localized task title.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET DM CODE"), colorHolder.yellow, colorHolder.yellowsel);
    /**
     * Created lazily on the first filter action, or by load when a filter child element exists;
     * while null, save writes no filter child.
     */
    extFilter  ef = null;
    /**
     * Written as the "version" attribute by save; loadversion keeps what load read, or 0 when the
     * attribute is absent or not numeric.
     */
    int        version = 3;
    int        loadversion = 0;

    public setDMCode(mainUI _par) {
        par = _par;
        // par must be non-null here, since the entry size is taken from par.ActionsShownBig before
        // any widget exists.
        jp.changeView(par.ActionsShownBig);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {// GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jToolBar1 = new JToolBar();
        jLabel13 = new JLabel();
        jToolBar2 = new JToolBar();
        jCheckBox3 = new JCheckBox();
        jLabel10 = new JLabel();
        jCheckBox6 = new JCheckBox();
        jButton8 = new JButton();
        jToolBar15 = new JToolBar();
        jButton15 = new JButton();
        jLabel2 = new JLabel();
        jTextField2 = new JTextField();
        jLabel3 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jLabel5 = new JLabel();
        jLabel8 = new JLabel();
        jComboBox3 = new JComboBox<>();
        jLabel11 = new JLabel();
        jTextField3 = new JTextField();

        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jLabel1.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jTextField1.text")); // NOI18N
        // Both Enter and focus loss repaint the list, so the entry's description follows the field
        // without an explicit apply step.
        jTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTextField1FocusLost(evt);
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

        jLabel4.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        add(jToolBar1, gridBagConstraints);

        jLabel13.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jLabel13.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel13, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // Starts ticked, so a new task runs for drawing files: runForFiletypes returns "drw" while
        // this box is selected.
        jCheckBox3.setSelected(true);
        jCheckBox3.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jCheckBox3.text")); // NOI18N
        jCheckBox3.setFocusable(false);
        jCheckBox3.setHorizontalTextPosition(SwingConstants.CENTER);
        jCheckBox3.setOpaque(false);
        jCheckBox3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox3);

        jLabel10.setForeground(new Color(240, 240, 240));
        jLabel10.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/drw.gif")));
        jLabel10.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jLabel10.text")); // NOI18N
        jLabel10.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel10.setIconTextGap(0);
        jToolBar2.add(jLabel10);

        // Toggles the external filter; the first tick creates and starts ef through
        // jCheckBox6ActionPerformed.
        jCheckBox6.setForeground(new Color(240, 240, 240));
        jCheckBox6.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jCheckBox6.text")); // NOI18N
        jCheckBox6.setFocusable(false);
        jCheckBox6.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox6.setOpaque(false);
        jCheckBox6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox6ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox6);

        // Always opens the filter editor, unlike jCheckBox6, which only starts it the first time.
        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png")));
        jButton8.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jButton8.text")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(setDMCode.class, "setDMCode.jButton8.toolTipText")); // NOI18N
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton8);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jToolBar2, gridBagConstraints);

        jToolBar15.setFloatable(false);
        jToolBar15.setRollover(true);
        jToolBar15.setOpaque(false);

        jButton15.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png")));
        jButton15.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jButton15.text")); // NOI18N
        jButton15.setToolTipText(NbBundle.getMessage(setDMCode.class, "setDMCode.jButton15.toolTipText")); // NOI18N
        jButton15.setFocusable(false);
        jButton15.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton15.setOpaque(false);
        jButton15.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jToolBar15.add(jButton15);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar15, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jTextField2.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jTextField2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        jLabel3.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        // Each line of this area becomes one numbered "value" attribute in save and is rebuilt
        // line by line in load.
        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jScrollPane1, gridBagConstraints);

        jLabel5.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jLabel5.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel5, gridBagConstraints);

        jLabel8.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jLabel8.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel8, gridBagConstraints);

        // Only the list position is stored (color_int), along with the display text (color). The
        // leading number in an entry is not always its position: position 7 holds "8
        // PRO_COLOR_ERROR".
        @SuppressWarnings("unchecked")
        DefaultComboBoxModel<String> jComboBox3Model = new DefaultComboBoxModel<>(
                new String[] { "0 PRO_COLOR_LETTER", "1 PRO_COLOR_HIGHLITE", "2 PRO_COLOR_DRAWING",
                        "3 PRO_COLOR_BACKGROUND", "4 PRO_COLOR_HALF_TONE", "5 PRO_COLOR_EDGE_HIGHLIGHT",
                        "6 PRO_COLOR_DIMMED", "8 PRO_COLOR_ERROR", "9 PRO_COLOR_WARNING", "10 PRO_COLOR_SHEETMETAL",
                        "12 PRO_COLOR_CURVE", "18 PRO_COLOR_PRESEL_HIGHLIGHT", "19 PRO_COLOR_SELECTED",
                        "20 PRO_COLOR_SECONDARY_SELECTED", "21 PRO_COLOR_PREVIEW_GEOM",
                        "22 PRO_COLOR_SECONDARY_PREVIEW", "23 PRO_COLOR_DATUM", "24 PRO_COLOR_QUILT",
                        "25 PRO_COLOR_LWW", "28 PRO_COLOR_SHADED_EDGE", "29 PRO_COLOR_SS_HAS_FROZEN_FEAT",
                        "30 PRO_COLOR_SS_FROZEN_COMPONENT", "31 PRO_COLOR_SS_FAILED_ITEMS", "32 PRO_COLOR_SS_PACKAGED",
                        "33 PRO_COLOR_SS_RECENT_SEARCH", "34 PRO_COLOR_SS_INTCH_GROUP_MEMBERS",
                        "35 PRO_COLOR_SS_REPLACED_COMPS", "36 PRO_COLOR_SS_FT_INSTANCES", "37 PRO_COLOR_SS_FT_GENERICS",
                        "38 PRO_COLOR_SS_HAS_PROPROGRAM", "39 PRO_COLOR_SS_HAS_PROPROGRAM_INPUT",
                        "40 PRO_COLOR_SS_DRIVEN_BY_PROPROGRAM", "41 PRO_COLOR_SS_MODULE_NODES",
                        "42 PRO_COLOR_SS_CURRENT_DESIGN_SOL", "43 PRO_COLOR_SS_NONCURRENT_DESIGN_SOL",
                        "44 PRO_COLOR_SS_REPRESENTATIVE_DESIGN_SOL", "45 PRO_COLOR_SS_CONF_ASM_NODES",
                        "46 PRO_COLOR_SS_CHILD_OF_MODIFIED_IN_DMA", "47 PRO_COLOR_MODCHK_HIGHLIGHT",
                        "48 PRO_COLOR_MODCHK_PARENT_HIGHLIGHT", "49 PRO_COLOR_SS_UPD_CONTROL_GROUP",
                        "50 PRO_COLOR_SS_CONTAINS_MATHCAD_WORKSHEET" });
        jComboBox3.setModel(jComboBox3Model);
        // Position 2, "2 PRO_COLOR_DRAWING", is the default for a new task.
        jComboBox3.setSelectedIndex(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jComboBox3, gridBagConstraints);

        jLabel11.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jLabel11.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel11, gridBagConstraints);

        // Pixel size is kept as free text; nothing here checks that it is numeric.
        jTextField3.setText(NbBundle.getMessage(setDMCode.class, "setDMCode.jTextField3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField3, gridBagConstraints);
    }
     // GEN-END:initComponents

    private void jTextField1ActionPerformed(ActionEvent evt) {
        // Enter in the description field; repaintList copies the new text into the list entry.
        repaintList();
    }

    private void jTextField1FocusLost(FocusEvent evt) {
        repaintList();
    }

    private void jCheckBox3ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jCheckBox6ActionPerformed(ActionEvent evt) {
        // The filter is created and started only once; unticking later keeps ef, so save still
        // writes its filter child while forEF reads "false".
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }

    private void jButton8ActionPerformed(ActionEvent evt) {
        if (ef == null)
            ef = new extFilter(par);
        ef.start();
        // setSelected does not fire action events, so repaintList is not called from here and the
        // entry's filter flag shows the change only on the next refresh.
        jCheckBox6.setSelected(true);
    }

    private void jButton15ActionPerformed(ActionEvent evt) {
        // Opens the help page for this task by its file name.
        help.open("mdlprc-functions-setDMCode.html");
    }

    @Override
    public String getFailure() {
        // Callers must not use this for this task; it always throws.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean run(Model mdl, String name) {
        // Delegates with noCost set to false.
        return run(mdl, name, false);
    }

    /**
     * Cached task XML. The first run builds it from save, and later runs reuse it until reset sets
     * it to null, so widget edits made after a run are not picked up before a reset.
     */
    String xml = null;

    /**
     * Logs the start, builds the XML if needed and runs it through stdFunctions.runXMLDLL with
     * this panel as context. A ConnectIOException produces two log lines: a plain one and one at
     * level 2 that names the model. It returns true on both the normal path and the
     * connect-failure path, and any other exception propagates after the finally block.
     */
    public boolean run(Model mdl, String name, Boolean noCost) {
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET DM CODE"));
        try {

            if (xml == null) {
                // A fresh document is used so the task element produced by save is built against
                // it before fillXML turns the pair into the cached string.
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc), doc);
            }
            // The named connection is acquired right before the run, and the finally block below
            // releases the same name whether runXMLDLL succeeds or throws.
            par.pt.getConnection("mdlprc-exporttiff");
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        } catch (ConnectIOException cioe) {
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET DM CODE") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            return true;
        } finally {
            par.pt.releaseConnection("mdlprc-exporttiff");
        }
        return true;
    }

    /**
     * Logs a run failure with its numeric code in the same two-line pattern as the connect
     * failure: a plain line, then a level-2 line that names the model.
     */
    private void writeJXFailure(String name, int num) {
        par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT RUN COMMAND IN CREO") + " - " + num);
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET DM CODE") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT RUN COMMAND IN CREO") + " - " + num, 2);
    }

    @Override
    public boolean reset() {
        // Dropping the cache makes the next run rebuild the XML from the current widget values.
        xml = null;
        return true;
    }

    @Override
    public void load(Element ele) {
        try {
            // getAttribute returns an empty string for a missing attribute, and parsing "" throws,
            // so a missing version loads as 0.
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        // Only the exact text "true" activates the flag; a missing or other value leaves it false.
        deak = ele.getAttribute("deak").equals("true");
        // A missing attribute (empty string) counts as selected, so elements without forDRW or
        // forEF load with both switches on.
        jCheckBox3.setSelected(ele.getAttribute("forDRW").equals("") || ele.getAttribute("forDRW").equals("true"));
        jCheckBox6.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("symname"));
        // color_int must be present and numeric and must fall within the list range; otherwise
        // this line throws and the remaining fields are not loaded.
        jComboBox3.setSelectedIndex(Integer.parseInt(ele.getAttribute("color_int")));
        jTextField3.setText(ele.getAttribute("pixelsize"));
        // With valuec 3 and value0..value2 set to "a", "b" and "c", the area receives "a\nb\nc"
        // with no trailing newline. If valuec is missing, the area keeps its current text.
        if (!"".equals(ele.getAttribute("valuec"))) {
            int count = Integer.parseInt(ele.getAttribute("valuec"));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < count; i++) {
                sb.append(ele.getAttribute("value" + i));
                if (i < count - 1) {
                    sb.append("\n");
                }
            }
            jTextArea1.setText(sb.toString());
        }
        // item(0) of an empty NodeList is null, so without a filter child the filter switch is
        // forced off whatever forEF said.
        if ((Element) ele.getElementsByTagName("filter").item(0) == null) {
            jCheckBox6.setSelected(false);
        } else {
            // Replaces any earlier filter object with one built from the first filter element.
            ef = new extFilter(par);
            ef.load((Element) ele.getElementsByTagName("filter").item(0));
        }
    }

    @Override
    public Element save(Document doc) {
        // The attribute names here must match those read in load. color and valueh are written but
        // not read back by load, which uses color_int and valuec.
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forDRW", jCheckBox3.isSelected() ? "true" : "false");
        ele.setAttribute("type", "setDMCode");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("symname", jTextField2.getText());
        ele.setAttribute("color_int", jComboBox3.getSelectedIndex() + "");
        ele.setAttribute("color", jComboBox3.getSelectedItem() + "");
        ele.setAttribute("pixelsize", jTextField3.getText());

        // Java's split drops trailing empty strings, so "a\nb\n" gives valuec 2 and loses the
        // final newline. Empty text gives one empty value: valuec 1 and value0 "".
        String txt[] = jTextArea1.getText().split("\n");
        ele.setAttribute("valueh", jTextArea1.getText().length() + "");
        ele.setAttribute("valuec", txt.length + "");
        for (int i = 0; i < txt.length; i++) {
            ele.setAttribute("value" + i, txt[i]);
        }
        // forEF mirrors the checkbox, while the filter child is written whenever ef exists,
        // including when the box is unticked.
        ele.setAttribute("forEF", jCheckBox6.isSelected() ? "true" : "false");
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }

        return ele;
    }

    @Override
    public JPanel getListObject() {
        return jp;
    }

    /**
     * Refreshes the entry from the widgets without changing its selection, then repaints the head,
     * body and foot lists of par.
     */
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    @Override
    public void setSelected(boolean sel) {
        // Passes deak, the drawing switch and the filter switch to jp.setFilterView, with the
        // other three arguments fixed to false, then updates the description before applying the
        // selection.
        issel = sel;
        jp.setFilterView(deak, false, false, jCheckBox3.isSelected(), false, jCheckBox6.isSelected());
        jp.setDescription(jTextField1.getText());

        jp.setSelected(sel);
    }

    @Override
    public void setNumber(String txt) {
        // Stored for the log prefixes and forwarded so the entry shows the same number.
        number = txt;
        jp.setNumber(txt);
    }

    @Override
    public void saveUI() {

    }

    @Override
    public boolean needGraphic() {
        // This task always reports that it needs graphics.
        return true;
    }

    @Override
    public String runForFiletypes() {
        // Returns "drw" while the drawing switch is ticked, otherwise an empty string.
        String ret = "";
        if (jCheckBox3.isSelected())
            ret = "drw";
        return ret;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton     jButton15;
    private JButton     jButton8;
    private JCheckBox   jCheckBox3;
    private JCheckBox   jCheckBox6;
    private JComboBox   jComboBox3;
    private JLabel      jLabel1;
    private JLabel      jLabel10;
    private JLabel      jLabel11;
    private JLabel      jLabel13;
    private JLabel      jLabel2;
    private JLabel      jLabel3;
    private JLabel      jLabel4;
    private JLabel      jLabel5;
    private JLabel      jLabel8;
    private JScrollPane jScrollPane1;
    private JTextArea   jTextArea1;
    public JTextField   jTextField1;
    private JTextField  jTextField2;
    private JTextField  jTextField3;
    private JToolBar    jToolBar1;
    private JToolBar    jToolBar15;
    private JToolBar    jToolBar2;

    // End of variables declaration//GEN-END:variables
    @Override
    public String getFunctionName() {
        // Uses the same bundle key as the log line written by run.
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET DM CODE");
    }

    @Override
    public boolean checkFunctionality(String num) {
        // Only logs the check; the result is always true.
        par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECK SET DM CODE"));
        boolean ret = true;
        return ret;
    }

    /**
     * Deactivation flag: flipped by changeActivation, saved and loaded as "deak", and shown in the
     * entry by setSelected.
     */
    boolean deak = false;

    @Override
    public void changeActivation() {
        // No repaint happens here; the entry shows the new state on its next setSelected or
        // repaintList.
        deak = !deak;
    }

    @Override
    public boolean getDeactivationStatus() {
        return deak;
    }

    @Override
    public boolean costCalc() {
        // This task takes no part in either cost calculation.
        return false;
    }

    @Override
    public boolean costCalcAIM() {
        return false;
    }

    @Override
    public String[] getPaths() {
        // Returns null rather than an empty array, so callers must check for null.
        return null;
    }

    @Override
    public String changePathsToMPZ() {
        // Also returns null, so callers must handle null here too.
        return null;
    }

    @Override
    public int getVersion() {
        // Version this panel writes, as opposed to getLoadVersion, which returns the version read
        // from the last loaded element.
        return version;
    }

    @Override
    public int getLoadVersion() {
        return loadversion;
    }

    @Override
    public void renewFilter() {
        // Nothing happens until a filter has been created by a checkbox, button or load.
        if (ef != null) {
            ef.renewList();
        }
    }
}
