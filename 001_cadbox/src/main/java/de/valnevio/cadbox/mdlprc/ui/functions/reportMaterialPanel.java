/*
 * A settings panel for one "report materials" task: the user chooses a reporter, whether to write
 * a part's current material and/or all materials listed in the model, and the file-type and
 * external filters. For each model, run() logs, refreshes the reporter dropdown, applies the
 * external filter, looks up the reporter, and writes one value for each ticked option, in the
 * order current material and then all materials. getTitles() returns column titles in that same
 * order, and writeEmpty() writes the matching blank values. load() and save() keep the settings as
 * attributes of a "task" element, plus an optional filter child. The list entry jp mirrors the
 * number, description, filter flags and selection, and is refreshed through setSelected() and
 * repaintList().
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelType;
import com.ptc.pfc.pfcPart.Materials;
import com.ptc.pfc.pfcPart.Part;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.fieldChecks;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;
import de.valnevio.cadbox.mdlprc.ui.reportInterface;
import de.valnevio.cadbox.mdlprc.ui.reporterInterface;

import java.rmi.ConnectIOException;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.openide.util.HelpCtx;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class reportMaterialPanel extends JPanelLAF implements panelInterface, reportInterface{

    /**
     * Prefix for every log line this task writes; setNumber() also pushes it to the list entry.
     */
    String number = "";
    mainUI par = null;
    /**
     * Last selection state, kept so that repaintList() can reapply it after a description or
     * checkbox change.
     */
    boolean issel = false;
    /**
     * Entry shown in the main task list; its title comes from the UI resource bundle, while log
     * texts come from the functions bundle.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT MATERIALS"), colorHolder.gray, colorHolder.graysel);
    /**
     * External filter, created only when first needed: when the filter checkbox is ticked, when
     * the filter button is pressed, or when a saved filter element is loaded. While it is null,
     * save() writes no filter child.
     */
    extFilter ef = null;
    /**
     * Format version written by save(); loadversion holds whatever version attribute load() read,
     * or 0.
     */
    int version = 3;
    int loadversion = 0;

    /** Creates new form reportMaterialPanel */
    public reportMaterialPanel(mainUI parent) {
        par = parent;
        // The list entry's view size is set before the form is built, so the entry matches the
        // main UI's current display mode from the start.
        jp.changeView(par.ActionsShownBig);
        initComponents();
        // The dropdown can only be filled after initComponents() has created it; with a null
        // preselection, rebuildDropDown chooses what the combo shows. The handler call that
        // follows then sets the status icon for that selection.
        stdFunctions.rebuildDropDown(null, jComboBox1, par);
        jComboBox1ActionPerformed(null);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jCheckBox1 = new javax.swing.JCheckBox();
        jLabel5 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox();
        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jToolBar2 = new javax.swing.JToolBar();
        jCheckBox6 = new javax.swing.JCheckBox();
        jLabel6 = new javax.swing.JLabel();
        jCheckBox9 = new javax.swing.JCheckBox();
        jButton8 = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        jCheckBox11 = new javax.swing.JCheckBox();
        jToolBar3 = new javax.swing.JToolBar();
        jButton1 = new javax.swing.JButton();

        // Grid layout: row 0 holds the title and the help toolbar in column 2. Row 2 holds the
        // description, row 3 the file-type and filter toolbar, and row 4 the reporter combo with
        // its status icon in column 2. Rows 6 and 7 hold the two output checkboxes. An empty panel
        // in row 14 takes all spare height (weighty 1.0), so the controls stay at the top.
        setLayout(new java.awt.GridBagLayout());

        jLabel1.setText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jLabel1.text")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jTextField1.setText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jTextField1.text")); // NOI18N
        // Both pressing Enter and leaving the field copy the description into the list entry
        // through repaintList(), so an edit shows up even without Enter.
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
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel4.setText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jLabel4.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel3.setText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jLabel3.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        jCheckBox1.setText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jCheckBox1.text")); // NOI18N
        jCheckBox1.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox1, gridBagConstraints);

        jLabel5.setText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jLabel5.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel5, gridBagConstraints);

        // Each change of the reporter selection re-evaluates the status icon next to the combo.
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jComboBox1, gridBagConstraints);

        jPanel1.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jLabel2.setText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jLabel2.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // The prt checkbox starts ticked; runForFiletypes() and the list entry's filter view read
        // it directly.
        jCheckBox6.setSelected(true);
        jCheckBox6.setText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jCheckBox6.text")); // NOI18N
        jCheckBox6.setFocusable(false);
        jCheckBox6.setHorizontalTextPosition(SwingConstants.CENTER);
        jCheckBox6.setOpaque(false);
        jCheckBox6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox6ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox6);

        jLabel6.setForeground(new java.awt.Color(240, 240, 240));
        jLabel6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jLabel6.setText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jLabel6.text")); // NOI18N
        jLabel6.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel6.setIconTextGap(0);
        jToolBar2.add(jLabel6);

        jCheckBox9.setForeground(new java.awt.Color(240, 240, 240));
        jCheckBox9.setText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jCheckBox9.text")); // NOI18N
        jCheckBox9.setFocusable(false);
        jCheckBox9.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox9.setOpaque(false);
        jCheckBox9.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox9ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox9);

        jButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jButton8.text")); // NOI18N
        jButton8.setToolTipText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jButton8.toolTipText")); // NOI18N
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton8);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jToolBar2, gridBagConstraints);

        jLabel9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/delSels.png"))); // NOI18N
        jLabel9.setText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jLabel9.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        add(jLabel9, gridBagConstraints);

        jCheckBox11.setText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jCheckBox11.text")); // NOI18N
        jCheckBox11.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox11, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);
        jToolBar3.setOpaque(false);

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton1.setText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jButton1.text")); // NOI18N
        jButton1.setToolTipText(org.openide.util.NbBundle.getMessage(reportMaterialPanel.class, "reportMaterialPanel.jButton1.toolTipText")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setOpaque(false);
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        add(jToolBar3, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
        // Refreshes the list entry so that it shows the new description.
        repaintList();
    }//GEN-LAST:event_jTextField1ActionPerformed

    private void jTextField1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        repaintList();
    }//GEN-LAST:event_jTextField1FocusLost

    private void jCheckBox6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox6ActionPerformed
        // Refreshes the list entry so that its file-type flag follows the checkbox.
        repaintList();
    }//GEN-LAST:event_jCheckBox6ActionPerformed

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        // A null or empty selection counts as no reporter and shows the failed icon; any other
        // text shows ok, without checking that a reporter of that name exists.
        String sel = (String) jComboBox1.getSelectedItem();
        if(sel==null || sel.equals(""))
            jLabel9.setIcon(fieldChecks.failed);
        else
            jLabel9.setIcon(fieldChecks.ok);
    }//GEN-LAST:event_jComboBox1ActionPerformed

    private void jCheckBox9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox9ActionPerformed
        // Ticking the filter the first time creates the filter and opens it; later ticks reuse the
        // existing filter without reopening it. Unticking also passes through here and only
        // refreshes the list.
        if(ef==null){
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }//GEN-LAST:event_jCheckBox9ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
         // Unlike the checkbox, the button opens the filter every time it is pressed. It then
         // ticks the filter checkbox programmatically, which in Swing fires no action event, so
         // the checkbox handler and its list refresh do not run from here.
         if(ef==null)
            ef = new extFilter(par);
        ef.start();
        jCheckBox9.setSelected(true);
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Opens the help topic for this function by its help ID.
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.reportMaterial").display();
    }//GEN-LAST:event_jButton1ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton8;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox11;
    private javax.swing.JCheckBox jCheckBox6;
    private javax.swing.JCheckBox jCheckBox9;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JToolBar jToolBar2;
    private javax.swing.JToolBar jToolBar3;
    // End of variables declaration//GEN-END:variables

    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Holds the reporter found by the most recent run(); writeEmpty() and checkFunctionality() do
     * their own lookups into local variables instead.
     */
    reporterInterface reporter = null;
    public boolean run(Model mdl, String name) {
        par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MATERIALS"));
        // The dropdown is rebuilt on each run, so the reporter list is current before the
        // selection is read below.
        stdFunctions.rebuildDropDown(null, jComboBox1, par);

        // Because of the short-circuit, the external filter is consulted only while its checkbox
        // is ticked. A model the filter rejects still gets blank values through writeEmpty(), so
        // the report row keeps one cell per ticked option. It also lowers the main UI's acts
        // counter, and the run counts as a success (true).
        if(jCheckBox9.isSelected() && !ef.runFilter(mdl, name, number, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MATERIALS"))){
            par.acts--;
            this.writeEmpty(name);
            return true;
        }

        par.writeLog(number+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SEARCH REPORTER"));
        // The reporter is looked up on every run from the current selection. If no reporter is
        // found, run returns false before anything is written.
        reporter = stdFunctions.getReporter(par, number, name, (String) jComboBox1.getSelectedItem());
        if(reporter==null)
            return false;

        // Becomes false as soon as either block falls back to an empty value; both blocks still
        // run, so one failure does not skip the other column.
        boolean noErr = true;
        if(jCheckBox1.isSelected()){
            par.writeLog(number+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("WRITE MATERIALS AKTIVE"));
            try{
                // Each block takes the named connection and releases it in its finally clause, so
                // the two blocks never hold it at the same time and it is released even when a
                // catch branch runs.
                par.pt.getConnection("mdlprc-reportmaterialpanel");
                // Only parts are asked for their current material. For any other model type this
                // block writes an empty value.
                if(mdl.GetDescr().GetType()== ModelType.MDL_PART){
                    // If the part has no current material, GetName is called on null and the
                    // NullPointerException branch below writes the empty value instead.
                    String mat = ((Part)mdl).GetCurrentMaterial().GetName();
                    reporter.write(mat);
                }else{
                    reporter.write("");
                }
            }catch (jxthrowable ex) {
                // Each catch writes two log lines: an indented line with the (WAR) or (ERR) tag,
                // and a summary line with the task, the model name and a second argument. That
                // argument is 1 for (WAR) and 2 for (ERR).
                par.writeLog(number+"        (WAR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NO ACTIVE MATERIAL, OR CAN'T CAST MDL (MDL IS NO PRT ?)"));
                par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MATERIALS")+" - "+name+" - "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NO ACTIVE MATERIAL, OR CAN'T CAST MDL (MDL IS NO PRT ?)"), 1);
                noErr = false;
                // An empty value is written even on failure, which keeps the column count in line
                // with getTitles().
                reporter.write("");
            }catch (NullPointerException npe) {
                par.writeLog(number+"        (WAR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NO ACTIVE MATERIAL FOUND"));
                par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MATERIALS")+" - "+name+" - "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NO ACTIVE MATERIAL FOUND"), 1);
                noErr = false;
                reporter.write("");
            }catch (ConnectIOException cioe) {
                par.writeLog(number+"        (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T GET CONNECTION"));
                par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MATERIALS")+" - "+name+" - "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T GET CONNECTION"), 2);
                noErr = false;
                reporter.write("");
            }finally{
                 par.pt.releaseConnection("mdlprc-reportmaterialpanel");
            }
        }
        // This block has no type check: for a non-part model the cast throws, and the generic
        // Exception branch writes an empty value and logs the cast warning.
        if(jCheckBox11.isSelected()){
            par.writeLog(number+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("WRITE MATERIALS IN MODEL"));
            try{
                par.pt.getConnection("mdlprc-reportmaterialpanel");
                // A NullPointerException from a missing material list is caught by the more
                // specific branch below, so it logs "no materials" rather than the cast warning.
                Materials mat = ((Part)mdl).ListMaterials();
                int size = mat.getarraysize();
                StringBuilder sb = new StringBuilder();
                boolean first = true;
                // Names are joined with newlines, and null entries are skipped without leaving an
                // extra separator. For entries STEEL, null, ALU the builder holds "STEEL\nALU".
                for(int i=0; i<size; i++){
                    if(mat.get(i) != null){
                        // The first flag puts the separator only between names, never before the
                        // first one.
                        if(!first)
                            sb.append("\n");
                        else
                            first = !first;
                        sb.append(mat.get(i).GetName());
                    }
                }
                // The joined names are wrapped in double quotes so the multi-line value stays one
                // cell. An empty list still writes a pair of quotes, not the empty string used by
                // the error branches.
                reporter.write("\""+sb.toString()+"\"");
            }catch (NullPointerException npe) {
                par.writeLog(number+"        (WAR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NO MATERIALS FOUND"));
                par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MATERIALS")+" - "+name+" - "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NO MATERIALS FOUND"), 1);
                noErr = false;
                reporter.write("");
            }catch (Exception ex) {
                par.writeLog(number+"        (WAR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T CAST MDL (MDL IS NO PRT ?)"));
                par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MATERIALS")+" - "+name+" - "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T CAST MDL (MDL IS NO PRT ?)"), 1);
                noErr = false;
                reporter.write("");
            }finally{
                 par.pt.releaseConnection("mdlprc-reportmaterialpanel");
            }
        }
        return noErr;
    }

    public boolean reset() {
        return true;
    }

    public void load(Element ele) {
        // A missing or non-numeric version attribute (DOM returns an empty string for an absent
        // attribute) falls back to 0.
        try{
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        }catch(NumberFormatException nfe){
            loadversion = 0;
        }
        deak = ele.getAttribute("deak").equals("true");
        // A missing forPRT or forEF attribute counts as ticked; only an explicit value other than
        // "true" unticks it.
        jCheckBox6.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox9.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jCheckBox1.setSelected(ele.getAttribute("actual").equals("true"));
        jCheckBox11.setSelected(ele.getAttribute("allInModel").equals("true"));
        // Without a filter child element, the external-filter checkbox is forced off even if forEF
        // was true. With one, a fresh filter replaces any existing one and loads its settings.
        if(((Element)ele.getElementsByTagName("filter").item(0)) == null){
            jCheckBox9.setSelected(false);
        }else{
            ef = new extFilter(par);
            ef.load(((Element)ele.getElementsByTagName("filter").item(0)));
        }
        // The saved reporter name is passed as the preselection, and the handler call that follows
        // updates the status icon for it.
        stdFunctions.rebuildDropDown(ele.getAttribute("reporter"), jComboBox1, par);
        jComboBox1ActionPerformed(null);
    }

    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        // The attribute names written here are the same ones load() reads; "type" names this task
        // kind and is not read back by load().
        ele.setAttribute("version", ""+version);
        ele.setAttribute("deak", (deak?"true":"false"));
        ele.setAttribute("forPRT", (jCheckBox6.isSelected()?"true":"false"));
        ele.setAttribute("type", "reportMaterials");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("reporter", (String) jComboBox1.getSelectedItem());
        ele.setAttribute("actual", (jCheckBox1.isSelected()?"true":"false"));
        ele.setAttribute("allInModel", (jCheckBox11.isSelected()?"true":"false"));
        ele.setAttribute("forEF", (jCheckBox9.isSelected()?"true":"false"));
        // The filter child is written whenever a filter object exists, even if its checkbox is
        // unticked; load() then recreates it and keeps forEF as saved.
        if(ef!=null)
            ele.appendChild(ef.save(doc));
        return ele;
    }

    public JPanel getListObject() {
        // The reporter list is refreshed every time the main UI asks for the list entry.
        stdFunctions.rebuildDropDown(null, jComboBox1, par);
        return jp;
    }

    private void repaintList(){
        // Reapplying the stored selection pushes the current description and checkbox states into
        // the list entry before the header, body and footer lists are repainted.
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    public void setSelected(boolean sel) {
        issel = sel;
        // Filter view flags: deactivation, prt, three fixed false values, and the external filter.
        jp.setFilterView(deak, jCheckBox6.isSelected(), false, false, false, jCheckBox9.isSelected());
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

    public String runForFiletypes() {
        // Returns "prt" when the part checkbox is ticked and an empty string otherwise; this is
        // the only file type the task offers.
        String ret = "";
        if(jCheckBox6.isSelected())
            ret += "prt";
        return ret;
    }

    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MATERIAL");
    }
    
    public String getTitles() {
        // Builds titles with a leading separator and then strips it. With both boxes ticked,
        // "|Current material|All materials in model" becomes "Current material|All materials in
        // model"; with neither ticked the result stays "".
        String ret = "";
        if (jCheckBox1.isSelected()) {
            ret += "|Current material";
        }
        if (jCheckBox11.isSelected()) {
            ret += "|All materials in model";
        }
        if(ret.length()>1)
            ret = ret.substring(1);
        return ret;
    }

    public String getChoosenReporter() {
        // Reads the selection through the combo's model, which gives the same item as
        // getSelectedItem().
        return (String) jComboBox1.getModel().getSelectedItem();
    }
    
    public boolean writeEmpty(String name){
        // Looks up its own reporter instead of using the field, so it works even before run() has
        // stored one. It writes nothing and returns false when no reporter is found.
        reporterInterface reporter = stdFunctions.getReporter(par, number, name, (String) jComboBox1.getSelectedItem());
        if(reporter==null)
            return false;
        // Writes one blank for each ticked option, in the same order as run() and getTitles().
        if(jCheckBox1.isSelected()){
            reporter.write("");
        }
        if(jCheckBox11.isSelected()){
            reporter.write("");
        }        
        return true;
    }

    public boolean checkFunctionality(String num) {
        par.writeLog(num+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECK REPORT MATERIAL"));
        String txt = (String) jComboBox1.getSelectedItem();
        // With an empty or null selection, the combo is read once more after a 5 ms pause; the
        // result of that second read is used even if it is still empty.
        if(txt==null || txt.equals("")){
            try{
                Thread.sleep(5l);
            }catch(InterruptedException ie){
            }
            txt = (String) jComboBox1.getSelectedItem();
        }
        // The lookup uses the localized "VALIDATION" text in place of a model name. Only whether a
        // reporter comes back matters; it is not kept.
        reporterInterface reporter = stdFunctions.getReporter(par, number, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALIDATION"), txt);
        if(reporter==null){
            par.writeLog(num+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU NEED A REPORTER SELECTED IN 'REPORT'"));
            par.writeLog(num+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU NEED A REPORTER SELECTED IN 'REPORT'"), 2);
            return false;
        }
        return true;
    }
    
    boolean deak = false;
    /**
     * Toggles deactivation; the flag is saved with the task and shown through setFilterView on the
     * next selection refresh.
     */
    public void changeActivation(){
        deak = !deak;
    }

    public boolean getDeactivationStatus() {
        return deak;
    }
    
    public boolean costCalc() {
        return false;
    }
    public boolean costCalcAIM() {
        return false;
    }
    public String[] getPaths(){
        return null;
    }
    public String changePathsToMPZ(){
        return null;
    }
        
    public int getVersion(){
        return version;
    }
    public int getLoadVersion(){
        return loadversion;
    }
    public void changeReporterName(String from, String to){
        // Only a rename of the currently selected reporter rebuilds the dropdown, with the new
        // name preselected. A null selection never matches, because equals(null) is false.
        if(from.equals(jComboBox1.getSelectedItem()))
            stdFunctions.rebuildDropDown(to, jComboBox1, par);
    }
    public void renewFilter(){
        // Renews the filter's list only when a filter has been created.
        if(ef!=null)
            ef.renewList();
    }
}
