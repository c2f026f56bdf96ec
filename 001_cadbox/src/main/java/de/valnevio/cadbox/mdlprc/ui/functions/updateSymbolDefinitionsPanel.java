/*
 * Shows and stores the settings of one "update symbol definitions" task in a list of processing
 * tasks: a description, which file types it applies to (part, assembly, drawing), an optional
 * external filter and an on/off flag. The settings go to and from a "task" XML element through
 * save and load. run builds the task XML on first use, keeps it in xml until reset, and passes it
 * to stdFunctions.runXMLDLL while holding a named connection from par.pt. Every UI edit goes
 * through repaintList, which copies the current settings into the list entry jp and repaints the
 * parent's three lists.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.core.data.JPanelLAF;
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

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class updateSymbolDefinitionsPanel extends JPanelLAF implements panelInterface{

    /**
     * Step number given by setNumber; it prefixes every log line written by run and is mirrored in
     * the list entry.
     */
    String number = "";
    mainUI par = null;
    /**
     * Last selection state passed to setSelected, kept so repaintList can refresh jp without
     * changing whether it is selected.
     */
    boolean issel = false;
    /**
     * Summary entry for this task in the parent's list, built when the object is created and
     * therefore before the constructor runs; getListObject returns this same instance.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("UPDATE SYMBOL DEFINITIONS"), colorHolder.yellow, colorHolder.yellowsel);
    /**
     * External filter, created lazily by the filter checkbox, the filter button or load; while it
     * is null, save writes no filter child and renewFilter does nothing.
     */
    extFilter ef = null;
    /**
     * Format version written by save; loadversion keeps the version read by load, so the two can
     * be compared after loading.
     */
    int version = 3;
    /**
     * Zero when no task was loaded or when the version attribute is missing or not an integer.
     */
    int loadversion = 0;

    /**
     * par must not be null, because the constructor reads par.ActionsShownBig and the handlers
     * later use par for logging, repaints and filters.
     */
    public updateSymbolDefinitionsPanel(mainUI _par) {
        par = _par;
        
        // Sets the entry's big or small view from the parent before the Swing components are
        // built.
        jp.changeView(par.ActionsShownBig);
        
        initComponents();
    }
    // Variables declaration - do not modify
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton8;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JCheckBox jCheckBox5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JToolBar jToolBar2;

    // End of variables declaration

    private void initComponents() {

        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jToolBar2 = new JToolBar();
        jCheckBox3 = new JCheckBox();
        jLabel7 = new JLabel();
        jCheckBox2 = new JCheckBox();
        jLabel6 = new JLabel();
        jCheckBox4 = new JCheckBox();
        jLabel8 = new JLabel();
        jCheckBox5 = new JCheckBox();
        jButton8 = new JButton();
        jLabel3 = new JLabel();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();
        jLabel5 = new JLabel();

        setLayout(new GridBagLayout());

        // Row 0 holds the title across two columns; the help toolbar added later shares that row
        // and is anchored to the line end.
        jLabel1.setText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jPanel1.setOpaque(false);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 392, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 13, Short.MAX_VALUE)
        );

        // Empty filler in row 7 with weightx and weighty of 1 and fill BOTH; it absorbs all spare
        // space, so the rows above stay packed at the top left instead of being centred.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        // Both Enter and loss of focus refresh the list entry, so its description follows the text
        // even when the user tabs away without pressing Enter.
        jTextField1.setText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jTextField1.text")); // NOI18N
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

        jLabel4.setText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        // Row 2 toolbar with the file type checkboxes, each followed by its icon label, and the
        // filter button at the end.
        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // Part checkbox; it is built disabled, so its value comes only from its initial state or
        // from load.
        jCheckBox3.setForeground(new Color(240, 240, 240));
        jCheckBox3.setText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jCheckBox3.text")); // NOI18N
        jCheckBox3.setEnabled(false);
        jCheckBox3.setFocusable(false);
        jCheckBox3.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox3.setIconTextGap(0);
        jCheckBox3.setOpaque(false);
        jCheckBox3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox3);

        jLabel7.setForeground(new Color(240, 240, 240));
        jLabel7.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jLabel7.setText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jLabel7.text")); // NOI18N
        jLabel7.setEnabled(false);
        jLabel7.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel7.setIconTextGap(0);
        jToolBar2.add(jLabel7);

        // Assembly checkbox, also built disabled; only load changes it.
        jCheckBox2.setForeground(new Color(240, 240, 240));
        jCheckBox2.setText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jCheckBox2.text")); // NOI18N
        jCheckBox2.setEnabled(false);
        jCheckBox2.setFocusable(false);
        jCheckBox2.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox2.setIconTextGap(0);
        jCheckBox2.setOpaque(false);
        jCheckBox2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox2);

        jLabel6.setForeground(new Color(240, 240, 240));
        jLabel6.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jLabel6.setText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jLabel6.text")); // NOI18N
        jLabel6.setEnabled(false);
        jLabel6.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel6.setIconTextGap(0);
        jToolBar2.add(jLabel6);

        // Drawing checkbox, the only file type box that starts selected and enabled.
        jCheckBox4.setForeground(new Color(240, 240, 240));
        jCheckBox4.setSelected(true);
        jCheckBox4.setText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jCheckBox4.text")); // NOI18N
        jCheckBox4.setFocusable(false);
        jCheckBox4.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox4.setIconTextGap(0);
        jCheckBox4.setOpaque(false);
        jCheckBox4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox4);

        jLabel8.setForeground(new Color(240, 240, 240));
        jLabel8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/drw.gif"))); // NOI18N
        jLabel8.setText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jLabel8.text")); // NOI18N
        jLabel8.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel8.setIconTextGap(0);
        jToolBar2.add(jLabel8);

        // Toggles use of the external filter; its value is saved as forEF and passed to the list
        // entry as the last filter flag.
        jCheckBox5.setForeground(new Color(240, 240, 240));
        jCheckBox5.setText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jCheckBox5.text")); // NOI18N
        jCheckBox5.setFocusable(false);
        jCheckBox5.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox5.setOpaque(false);
        jCheckBox5.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox5);

        // Opens the external filter, creating it first if needed.
        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jButton8.text")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jButton8.toolTipText")); // NOI18N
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

        jLabel3.setText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setOpaque(false);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton1.setText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jButton1.text")); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jButton1.toolTipText")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setOpaque(false);
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar1, gridBagConstraints);

        // Row 4 label spans all three columns; rows 3, 5 and 6 are left empty.
        jLabel5.setText(NbBundle.getMessage(updateSymbolDefinitionsPanel.class, "updateSymbolDefinitionsPanel.jLabel5.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel5, gridBagConstraints);
    }

    private void jTextField1ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jTextField1FocusLost(FocusEvent evt) {
        repaintList();
    }

    private void jCheckBox2ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    /**
     * The first time the box is clicked with no filter yet, a filter is created and started; later
     * clicks only refresh the list and do not reopen the filter.
     */
    private void jCheckBox5ActionPerformed(ActionEvent evt) {
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }

    /**
     * Unlike the checkbox, the button starts the filter on every click. setSelected does not fire
     * an ActionEvent, so ticking the box here does not run jCheckBox5ActionPerformed or
     * repaintList.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {
        if (ef == null) {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox5.setSelected(true);
    }

    /**
     * Opens the help topic with this fixed ID through the NetBeans help system.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.updateSymbolDefinitions").display();
    }

    private void jCheckBox3ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jCheckBox4ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    @Override
    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Cached task XML; run builds it only while it is null, so edits made after the first run take
     * effect only after reset clears it.
     */
    String xml = null;

    @Override
    public boolean run(Model mdl, String name) {
        // Logs the step number and the localized task name before any work is done.
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("UPDATE SYMBOL DEFINITIONS"));
        try {
            // Builds the XML from the current panel state through save, wrapped by
            // stdFunctions.fillXML into a new document, once per reset cycle.
            if(xml == null){
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc), doc);
            }
            // The connection is taken under the key "mdlprc-loadtolerancetable". The finally block
            // releases the same key whether the call succeeds or throws.
            par.pt.getConnection("mdlprc-loadtolerancetable");
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        } catch (ConnectIOException cioe) {
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("UPDATE SYMBOL DEFINITIONS") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            return true;
        } finally {
            par.pt.releaseConnection("mdlprc-loadtolerancetable");
        }
        // Every path through run that does not throw returns true.
        return true;
    }

    @Override
    public boolean reset() {
        // Drops the cached XML so the next run rebuilds it from the current settings.
        xml = null;
        return true;
    }

    @Override
    public void load(Element ele) {
        // A missing or non-numeric version attribute gives loadversion 0 instead of stopping the
        // load.
        try {
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        // Only the exact string "true" deactivates the task; a missing attribute reads as "" and
        // leaves it active.
        deak = ele.getAttribute("deak").equals("true");
        // DOM getAttribute returns "" for an absent attribute, so a task saved without these flags
        // loads with all four boxes selected; only an explicit value other than "true" clears one.
        jCheckBox3.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        jCheckBox4.setSelected(ele.getAttribute("forDRW").equals("") || ele.getAttribute("forDRW").equals("true"));
        jCheckBox5.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        // Without a filter child, the filter box is cleared even if forEF said true. With one, a
        // new filter replaces any existing ef and loads its settings from the first "filter"
        // element.
        if (((Element) ele.getElementsByTagName("filter").item(0)) == null) {
            jCheckBox5.setSelected(false);
        } else {
            ef = new extFilter(par);
            ef.load(((Element) ele.getElementsByTagName("filter").item(0)));
        }
    }

    /**
     * Writes the current format version and every setting as "true"/"false" strings, the format
     * load reads back.
     */
    @Override
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox3.isSelected() ? "true" : "false");
        ele.setAttribute("forDRW", jCheckBox4.isSelected() ? "true" : "false");
        ele.setAttribute("type", "updateSymbolDefinitions");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("forEF", jCheckBox5.isSelected() ? "true" : "false");
        // The filter is saved whenever one exists, even if the filter box is cleared, so its
        // settings survive a round trip through save and load.
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        };
        return ele;
    }

    @Override
    public JPanel getListObject() {
        return jp;
    }

    /**
     * Pushes the current UI values into the list entry through setSelected, keeping the current
     * selection, then repaints all three parent lists so the change shows right away.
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
        // Passes the deactivation flag, the part, assembly and drawing boxes, a fixed false and
        // the filter box, in that order, so the entry can show which file types and filter apply.
        jp.setFilterView(deak, jCheckBox3.isSelected(), jCheckBox2.isSelected(), jCheckBox4.isSelected(), false, jCheckBox5.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    /**
     * Stores the number for log lines and shows it in the list entry.
     */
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
        return true;
    }

    /**
     * Builds a comma-separated list in the fixed order prt, asm, drw, with a comma only after an
     * existing entry. With only assembly and drawing selected the result is "asm,drw"; with none
     * selected it is "".
     */
    @Override
    public String runForFiletypes() {
        String ret = "";
        if (jCheckBox3.isSelected()) {
            ret += "prt";
        }
        if (jCheckBox2.isSelected()) {
            if (!"".equals(ret)) {
                ret += ",";
            }
            ret += "asm";
        }
        if (jCheckBox4.isSelected()) {
            if (!"".equals(ret)) {
                ret += ",";
            }
            ret += "drw";
        }
        return ret;
    }

    @Override
    public String getFunctionName() {
        // Same localized name as the list entry and the log lines in run.
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("UPDATE SYMBOL DEFINITIONS");
    }

    @Override
    public boolean checkFunctionality(String num) {
        return true;
    }
    /**
     * Deactivation flag, toggled by changeActivation, restored by load, saved by save and shown in
     * the list entry.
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
        // Returns true only while the task is active.
        return !deak;
    }

    @Override
    public String[] getPaths() {
        // Returns null because the task has no file paths.
        return null;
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
        // Version read by the last load, or 0 if nothing was loaded or parsing failed; getVersion
        // gives the current format version for comparison.
        return loadversion;
    }

    @Override
    public void renewFilter() {
        // Refreshes the filter's list only when a filter has been created or loaded.
        if(ef != null){
            ef.renewList();
        }
    }
}
