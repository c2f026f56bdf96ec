/*
 * Configures and runs one processing step that writes geometry values of a solid model (mass,
 * volume, centre of gravity, bounding-box extents, surface area) to a reporter picked from a
 * drop-down. Each value is rounded to a user-chosen number of decimal places, wrapped in double
 * quotes and written as its own entry, in the same order that getTitles lists the column names.
 * Before writing, run can hand the model to an external filter; if the filter rejects the model,
 * run writes one empty entry and decrements the parent's action counter instead. The panel's
 * settings are stored in an XML "task" element by save and restored by load, where most missing
 * attributes default to true. The list entry jp mirrors the panel's state (description, file
 * types, filter, deactivation) and is refreshed through repaintList and setSelected.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcBase.Outline3D;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcSolid.MassProperty;
import com.ptc.pfc.pfcSolid.Solid;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;
import de.valnevio.cadbox.mdlprc.ui.reportInterface;
import de.valnevio.cadbox.mdlprc.ui.reporterInterface;

import org.openide.util.HelpCtx;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The same object is both the settings editor and the executable step, so run reads its options
 * directly from the Swing controls rather than from a separate model.
 */
public class reportGeometryProperties extends JPanelLAF implements panelInterface, reportInterface {

    /**
     * Step number set by setNumber; it prefixes every log line and is passed to the filter and the
     * reporter lookup.
     */
    String number = "";
    /**
     * Owning window; it supplies logging, the connection holder pt, the action counter acts, the
     * three lists repainted by repaintList and the list view size.
     */
    mainUI par = null;
    /**
     * Last selection state; repaintList passes it back into setSelected so that refreshing the
     * entry never changes whether it is selected.
     */
    boolean issel = false;
    /**
     * Entry that represents this step in the parent's lists; its title comes from the same bundle
     * key that getFunctionName returns.
     */
    funcListObj jp = new funcListObj(false, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT GEOMETRY PROPERTIES"), colorHolder.gray, colorHolder.graysel);
    
    /**
     * External filter, created lazily by the filter checkbox, by the filter button, or by load
     * when a filter child element exists; once created it is kept even if the checkbox is later
     * cleared.
     */
    extFilter ef = null;
	/**
	 * Format version written by save and returned by getVersion.
	 */
	int version = 3;
	/**
	 * Version read by load; it is 0 when the attribute is missing or not a number.
	 */
	int loadversion = 0;
	
    /** Creates new form reportGeometryProperties */
    public reportGeometryProperties(mainUI _par) {
        par = _par;
        // The list entry takes the parent's current big/small view setting when the step is
        // created.
        jp.changeView(par.ActionsShownBig);

        // Must run before the drop-down is filled, because jComboBox1 only exists after
        // initComponents.
        initComponents();
        // Fills the reporter drop-down without a name to select; load and changeReporterName pass
        // a name instead.
        stdFunctions.rebuildDropDown(null, jComboBox1, par);
        // Called by hand so the status icon next to the drop-down matches the initial selection
        // before the user touches it.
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
        jComboBox1 = new javax.swing.JComboBox<>();
        jPanel1 = new javax.swing.JPanel();
        jToolBar2 = new javax.swing.JToolBar();
        jCheckBox4 = new javax.swing.JCheckBox();
        jLabel14 = new javax.swing.JLabel();
        jCheckBox5 = new javax.swing.JCheckBox();
        jLabel15 = new javax.swing.JLabel();
        jCheckBox6 = new javax.swing.JCheckBox();
        jButton8 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jToolBar3 = new javax.swing.JToolBar();
        jButton1 = new javax.swing.JButton();
        jCheckBox2 = new javax.swing.JCheckBox();
        jCheckBox3 = new javax.swing.JCheckBox();
        jTextField2 = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jCheckBox7 = new javax.swing.JCheckBox();
        jCheckBox8 = new javax.swing.JCheckBox();

        // Grid rows from top to bottom: title and help button, description, file-type toolbar,
        // reporter drop-down with status icon, decimal places, then the value checkboxes in output
        // order (mass, volume, gravity, bounding box, surface area), and a filler panel.
        setLayout(new java.awt.GridBagLayout());

        jLabel1.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jLabel1.text")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jTextField1.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jTextField1.text")); // NOI18N
        // The description is taken over both on Enter and on focus loss, so the list entry shows
        // it even when the user just tabs away.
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

        jLabel4.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jLabel4.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel3.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jLabel3.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        // Value checkboxes start selected, which matches load treating a missing attribute as
        // true.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jCheckBox1.text")); // NOI18N
        jCheckBox1.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox1, gridBagConstraints);

        jLabel5.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jLabel5.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel5, gridBagConstraints);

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
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jComboBox1, gridBagConstraints);

        // The filler panel at the bottom takes all spare height (weighty 1.0) and so keeps the
        // rows above it packed at the top.
        jPanel1.setOpaque(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // Restricts the step to part files; together with the assembly checkbox it builds the
        // string returned by runForFiletypes.
        jCheckBox4.setSelected(true);
        jCheckBox4.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jCheckBox4.text")); // NOI18N
        jCheckBox4.setFocusable(false);
        jCheckBox4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jCheckBox4.setOpaque(false);
        jCheckBox4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox4);

        // Icon labels sit between the toolbar checkboxes and carry the visual prt/asm marker;
        // their text is drawn before the icon.
        jLabel14.setForeground(new java.awt.Color(240, 240, 240));
        jLabel14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jLabel14.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jLabel14.text")); // NOI18N
        jLabel14.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jLabel14.setIconTextGap(0);
        jToolBar2.add(jLabel14);

        jCheckBox5.setForeground(new java.awt.Color(240, 240, 240));
        jCheckBox5.setSelected(true);
        jCheckBox5.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jCheckBox5.text")); // NOI18N
        jCheckBox5.setFocusable(false);
        jCheckBox5.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jCheckBox5.setIconTextGap(0);
        jCheckBox5.setOpaque(false);
        jCheckBox5.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox5);

        jLabel15.setForeground(new java.awt.Color(240, 240, 240));
        jLabel15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jLabel15.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jLabel15.text")); // NOI18N
        jLabel15.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jLabel15.setIconTextGap(0);
        jToolBar2.add(jLabel15);

        // The filter checkbox is the only toolbar checkbox that starts unselected, so a new step
        // runs without a filter.
        jCheckBox6.setForeground(new java.awt.Color(240, 240, 240));
        jCheckBox6.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jCheckBox6.text")); // NOI18N
        jCheckBox6.setFocusable(false);
        jCheckBox6.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jCheckBox6.setOpaque(false);
        jCheckBox6.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox6ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox6);

        // Button that creates the filter if needed and calls its start, then ticks the filter
        // checkbox.
        jButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jButton8.text")); // NOI18N
        jButton8.setToolTipText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jButton8.toolTipText")); // NOI18N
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
        gridBagConstraints.insets = new java.awt.Insets(3, 9, 3, 6);
        add(jToolBar2, gridBagConstraints);

        jLabel2.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jLabel2.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        // Status icon for the reporter selection, switched between ok and failed by
        // jComboBox1ActionPerformed.
        jLabel6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/delSels.png"))); // NOI18N
        jLabel6.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jLabel6.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        add(jLabel6, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);
        jToolBar3.setOpaque(false);

        // Help button; it opens the help context registered for this step.
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton1.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jButton1.text")); // NOI18N
        jButton1.setToolTipText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jButton1.toolTipText")); // NOI18N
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
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        add(jToolBar3, gridBagConstraints);

        jCheckBox2.setSelected(true);
        jCheckBox2.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jCheckBox2.text")); // NOI18N
        jCheckBox2.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox2, gridBagConstraints);

        jCheckBox3.setSelected(true);
        jCheckBox3.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jCheckBox3.text")); // NOI18N
        jCheckBox3.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox3, gridBagConstraints);

        // Number of decimal places used by run; text that is not an integer falls back to 5 there.
        jTextField2.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jTextField2.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        jLabel7.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jLabel7.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel7, gridBagConstraints);

        jCheckBox7.setSelected(true);
        jCheckBox7.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jCheckBox7.text")); // NOI18N
        jCheckBox7.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox7, gridBagConstraints);

        jCheckBox8.setSelected(true);
        jCheckBox8.setText(org.openide.util.NbBundle.getMessage(reportGeometryProperties.class, "reportGeometryProperties.jCheckBox8.text")); // NOI18N
        jCheckBox8.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox8, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enter in the description field pushes the new text into the list entry and repaints.
     */
    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
        repaintList();
    }//GEN-LAST:event_jTextField1ActionPerformed

    private void jTextField1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        repaintList();
    }//GEN-LAST:event_jTextField1FocusLost

    /**
     * Changing the file types changes the filter view shown on the list entry, so the lists are
     * repainted.
     */
    private void jCheckBox4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox4ActionPerformed
        repaintList();
    }//GEN-LAST:event_jCheckBox4ActionPerformed

    private void jCheckBox5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox5ActionPerformed
        repaintList();
    }//GEN-LAST:event_jCheckBox5ActionPerformed

    /**
     * An ok icon is shown for any non-empty reporter name and a failed icon for null or "", for
     * example right after the drop-down is rebuilt with nothing selected.
     */
    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        String sel = (String) jComboBox1.getSelectedItem();
        if (sel != null && !sel.equals("")) {
            jLabel6.setIcon(de.valnevio.cadbox.mdlprc.ui.funcListObjects.fieldChecks.ok);
        } else {
            jLabel6.setIcon(de.valnevio.cadbox.mdlprc.ui.funcListObjects.fieldChecks.failed);
        }
    }//GEN-LAST:event_jComboBox1ActionPerformed

    /**
     * The handler fires on both check and uncheck, so the first toggle in either direction creates
     * and starts the filter; later toggles only repaint.
     */
    private void jCheckBox6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox6ActionPerformed
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }//GEN-LAST:event_jCheckBox6ActionPerformed

    /**
     * Unlike the checkbox handler, this calls start every time, not only when the filter is first
     * created.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        if (ef == null) {
            ef = new extFilter(par);
        }

        ef.start();
        // JCheckBox.setSelected fires no ActionEvent, so jCheckBox6ActionPerformed is not run and
        // the list entry is not repainted here.
        jCheckBox6.setSelected(true);
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // The id must match the help topic registered for this step.
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.reportGeometryProperties").display();
    }//GEN-LAST:event_jButton1ActionPerformed

    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Reporter used by the most recent run; writeEmpty and checkFunctionality each look up their
     * own local reporter instead.
     */
    reporterInterface reporter = null;

    /**
     * Returns false only when no reporter is found or a pfc/connection exception is caught; a
     * model rejected by the filter still counts as success.
     */
    public boolean run(Model mdl, String name) {
        par.writeLog(number + " "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT GEOMETRY PROPERTIES"));
        // The drop-down is rebuilt before it is read, so the run uses the reporter list as it is
        // at that moment.
        stdFunctions.rebuildDropDown(null, jComboBox1, par);

        // The filter is only asked when the filter checkbox is ticked; ef is expected to exist
        // then, since every path that ticks the box creates it.
        if (jCheckBox6.isSelected()) {
            if (!ef.runFilter(mdl, name, number, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT GEOMETRY PROPERTIES"))) {
                // A rejected model is taken out of the parent's action count, and an empty entry
                // keeps the report's rows aligned with the processed models.
                par.acts--;
                writeEmpty(name);
                return true;
            }
        }

        // Second log line, indented, marks that the model passed the filter and values are about
        // to be written.
        par.writeLog(number + "     "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT GEOMETRY PROPERTIES"));

        // The reporter is looked up on every run, by the reporter name selected at that moment.
        reporter = stdFunctions.getReporter(par, number, name, (String) jComboBox1.getSelectedItem());
        if (reporter == null) {
            return false;
        }
		boolean first=true;
        
        
        
        try {
        
        // The connection is taken under a fixed key, and the finally block releases it under the
        // same key on every exit from the try, including the early return in the catch.
        par.pt.getConnection("mdlprc-reportgeometryproperties");
        
        // Default when jTextField2 does not hold an integer, for example when it is empty or reads
        // "3.5"; the warning is logged twice, once at level 1.
        int hz = 5;
        try {
        	hz = Integer.parseInt(jTextField2.getText());
        } 
        catch (NumberFormatException nfe) {
        	par.writeLog(number+" (WAR) Number of decimal places can't be parsed, it will be used 5.");
        	par.writeLog(number+" Number of decimal places can't be parsed, it will be used 5.",1);
        }
        
        // Scale factor for rounding: with 3 places decpl is 1000, so a mass of 12.34567 becomes
        // round(12345.67) = 12346, then 12346 / 1000.0 = 12.346. A negative count rounds to tens
        // or hundreds: with -2, 1234.5 becomes round(12.345) = 12, then 12 / 0.01 = 1200.0.
        double decpl = Math.pow(10, hz);

        // Mass is written as one quoted entry such as "12.346". Double.toString switches to E
        // notation below 1e-3 or from 1e7 up, so 0.0001 prints as "1.0E-4". Math.round returns a
        // long and clamps at Long.MAX_VALUE, so once value*decpl passes about 9.2e18 the written
        // value is that clamp divided by decpl.
        if (jCheckBox1.isSelected()) {
            StringBuilder sb = new StringBuilder();
            
            sb.append("\"");
            MassProperty massprop = ((Solid) mdl).GetMassProperty(null);
            double mass = massprop.GetMass();
            
            
            mass = (Math.round(mass*decpl))/decpl;
            sb.append(mass);
            sb.append("\"");
            reporter.write(sb.toString());
        }
        // Volume uses the same rounding and quoting as mass; each block fetches the mass
        // properties again on its own.
        if (jCheckBox7.isSelected()) {
            StringBuilder sb = new StringBuilder();
            
            sb.append("\"");
            MassProperty massprop = ((Solid) mdl).GetMassProperty(null);
            double mass = massprop.GetVolume();
            mass = (Math.round(mass*decpl))/decpl;
            sb.append(mass);
            sb.append("\"");
            reporter.write(sb.toString());
        }
        // The three centre-of-gravity coordinates are rounded one by one and joined with colons,
        // giving for example "1.5:0.0:-2.25".
        if (jCheckBox2.isSelected()) {
            StringBuilder sb = new StringBuilder();
            
            sb.append("\"");
            MassProperty massprop = ((Solid) mdl).GetMassProperty(null);
            double grvx = massprop.GetGravityCenter().get(0);
            grvx = (Math.round(grvx*decpl))/decpl;
            double grvy = massprop.GetGravityCenter().get(1);
            grvy = (Math.round(grvy*decpl))/decpl;
            double grvz = massprop.GetGravityCenter().get(2);
            grvz = (Math.round(grvz*decpl))/decpl;
            sb.append(grvx).append(":").append(grvy).append(":").append(grvz);
            sb.append("\"");
            reporter.write(sb.toString());
            
        }
        // The outline holds two corner points; point 1 minus point 0 on each axis gives the box
        // size, so corners (0,0,0) and (10,20,5) give "10.0:20.0:5.0".
        if (jCheckBox3.isSelected()) {
            StringBuilder sb = new StringBuilder();
            sb.append("\"");
            Outline3D geomoutline = ((Solid) mdl).GetGeomOutline();
            double geomx = geomoutline.get(1).get(0) - geomoutline.get(0).get(0);
            geomx = ((Math.round(geomx*decpl))/decpl);
            double geomy = geomoutline.get(1).get(1) - geomoutline.get(0).get(1);
            geomy = ((Math.round(geomy*decpl))/decpl);
            double geomz = geomoutline.get(1).get(2) - geomoutline.get(0).get(2);
            geomz = ((Math.round(geomz*decpl))/decpl);
            sb.append(geomx).append(":").append(geomy).append(":").append(geomz);
            sb.append("\"");
            reporter.write(sb.toString());
        }
        // Surface area is rounded and quoted the same way as mass.
        if (jCheckBox8.isSelected()) {
            StringBuilder sb = new StringBuilder();
            sb.append("\"");
            MassProperty massprop = ((Solid) mdl).GetMassProperty(null);
            double sa = massprop.GetSurfaceArea();
            sa = (Math.round(sa*decpl))/decpl;
            sb.append(sa);
            sb.append("\"");
            reporter.write(sb.toString());
        }
        
        } catch (jxthrowable | java.rmi.ConnectIOException e) {
            par.writeLog(number + " (ERR) " + e.toString());
            par.writeLog(number + " " + e.toString(), 2);
            return false;
        }
        finally {
        
        	par.pt.releaseConnection("mdlprc-reportgeometryproperties");
    	}
        return true;
    }

    /**
     * The step keeps no state between models that needs clearing, so reset always reports success.
     */
    public boolean reset() {
        return true;
    }

    public void load(Element ele) {
        try {
			// getAttribute returns "" for a missing attribute, which fails to parse and gives
			// version 0.
			loadversion = Integer.parseInt(ele.getAttribute("version"));
		} catch (NumberFormatException nfe) {
			loadversion = 0;
		}
		
        // Deactivation is the one flag that is only true when the attribute is literally "true"; a
        // missing value leaves the step active.
        deak = ele.getAttribute("deak").equals("true") ? true : false;
        // The other flags are true when the attribute is missing or "true" and false for any other
        // text, so an older file without a "volume" attribute loads with volume enabled.
        jCheckBox4.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true") ? true : false);
        jCheckBox5.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true") ? true : false);
        jCheckBox1.setSelected(ele.getAttribute("mass").equals("") || ele.getAttribute("mass").equals("true") ? true : false);
        jCheckBox2.setSelected(ele.getAttribute("gravity").equals("") || ele.getAttribute("gravity").equals("true") ? true : false);
        jCheckBox3.setSelected(ele.getAttribute("boundingbox").equals("") || ele.getAttribute("boundingbox").equals("true") ? true : false);
        jCheckBox7.setSelected(ele.getAttribute("volume").equals("") || ele.getAttribute("volume").equals("true") ? true : false);
        jCheckBox8.setSelected(ele.getAttribute("surfacearea").equals("") || ele.getAttribute("surfacearea").equals("true") ? true : false);
        jCheckBox6.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true") ? true : false);

        jTextField1.setText(ele.getAttribute("description"));


        // Without a filter child the filter checkbox is cleared whatever forEF said, and an
        // existing ef is left in place; with one, a new filter replaces any previous one.
        if (((Element) ele.getElementsByTagName("filter").item(0)) == null) {
            jCheckBox6.setSelected(false);
        } else {
            ef = new extFilter(par);
            ef.load((Element) ele.getElementsByTagName("filter").item(0));
        }
        // Selects the saved reporter name and then refreshes the status icon to match it.
        stdFunctions.rebuildDropDown(ele.getAttribute("reporter"), jComboBox1, par);
        jComboBox1ActionPerformed(null);
    }

    /**
     * Writes the same attribute names that load reads; "type" lets the loader tell which step
     * class this element belongs to.
     */
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
		ele.setAttribute("version", ""+version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox4.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox5.isSelected() ? "true" : "false");
        ele.setAttribute("mass", jCheckBox1.isSelected() ? "true" : "false");
        ele.setAttribute("gravity", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("boundingbox", jCheckBox3.isSelected() ? "true" : "false");
        ele.setAttribute("volume", jCheckBox7.isSelected() ? "true" : "false");
        ele.setAttribute("surfacearea", jCheckBox8.isSelected() ? "true" : "false");

        ele.setAttribute("type", "reportGeometryProperties");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("reporter", (String) jComboBox1.getSelectedItem());
        ele.setAttribute("forEF", jCheckBox6.isSelected() ? "true" : "false");

        // The filter definition is saved whenever a filter exists, even with the filter checkbox
        // cleared, so it survives a save and load round trip while forEF records whether it is
        // used.
        if (ef != null) {

            ele.appendChild(ef.save(doc));
        }


        return ele;
    }

    /**
     * The drop-down is rebuilt before the entry is handed out, so newly added reporters show up in
     * it.
     */
    public javax.swing.JPanel getListObject() {
        stdFunctions.rebuildDropDown(null, jComboBox1, par);
        return jp;
    }

    /**
     * Reapplies the current selection state, which copies the description and flags into jp, then
     * repaints all three parent lists.
     */
    private void repaintList() {
        setSelected(issel);
        (par.headList).repaint();
        (par.bodyList).repaint();
        (par.footList).repaint();
    }

    public void setSelected(boolean sel) {
        issel = sel;

        // Passes the deactivation flag, part and assembly checkboxes and filter checkbox to the
        // entry; the two fixed false arguments are always the same for this step.
        jp.setFilterView(deak, jCheckBox4.isSelected(), jCheckBox5.isSelected(), false, false, jCheckBox6.isSelected());
        jp.setDescription(jTextField1.getText());

        jp.setSelected(sel);
    }

    /**
     * The number is stored for log lines and reporter lookups and shown on the list entry.
     */
    public void setNumber(String txt) {
        number = txt;
        jp.setNumber(txt);
    }

    public void saveUI() {
    }

    /**
     * Values come from mass properties and the geometry outline, so no graphics window is
     * requested.
     */
    public boolean needGraphic() {
        return false;
    }

    /**
     * Gives "prt", "asm", "prt,asm", or "" when neither checkbox is ticked; the comma is only
     * added when "prt" is already there.
     */
    public String runForFiletypes() {
        String ret = "";
        if (jCheckBox4.isSelected()) {
            ret = "prt";
        }
        if (jCheckBox5.isSelected()) {
            if (!ret.equals("")) {
                ret += ",";
            }
            ret += "asm";
        }
        return ret;
    }

    public String getFunctionName() {
        return (java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT GEOMETRY PROPERTIES"));
    }

    /**
     * Column names follow the exact order in which run writes values; mass plus gravity gives
     * "|Mass|Gravity center", and the leading pipe is cut off to give "Mass|Gravity center". With
     * nothing selected the result is "".
     */
    public String getTitles() {
        String ret = "";
        if (jCheckBox1.isSelected()) {
            ret += "|Mass";
        }
        if (jCheckBox7.isSelected()) {
            ret += "|Volume";
        }
        if (jCheckBox2.isSelected()) {
            ret += "|Gravity center";
        }
        if (jCheckBox3.isSelected()) {
            ret += "|Bounding box";
        }
        if (jCheckBox8.isSelected()) {
            ret += "|Surface area";
        }

        if (ret.length() > 1) {
            ret = ret.substring(1);
        }

        return ret;
    }

    public String getChoosenReporter() {

        // Reads the selection through the combo model, which gives the same value as
        // jComboBox1.getSelectedItem.
        return (String) jComboBox1.getModel().getSelectedItem();

    }

    /**
     * Writes a single empty entry no matter how many values are selected; it fails only when no
     * reporter can be found for the current name.
     */
    public boolean writeEmpty(String name) {
        reporterInterface reporter = stdFunctions.getReporter(par, number, name, (String) jComboBox1.getSelectedItem());
        if (reporter == null) {
            return false;
        }
        reporter.write("");
        return true;
    }

    /**
     * The log uses the passed num, but the reporter lookup uses the stored number and the
     * validation name from the functions bundle.
     */
    public boolean checkFunctionality(String num) {
        par.writeLog(num + " CHECK "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT GEOMETRY PROPERTIES"));

        String txt = (String) jComboBox1.getSelectedItem();
        // An empty selection is read a second time after 5 ms; an interrupt during the wait is
        // ignored and the second read still happens.
        if (txt == null || txt.equals("")) {
            try {
                Thread.sleep(5);

            } catch (InterruptedException e) {
            }
            txt = (String) jComboBox1.getSelectedItem();

        }

        reporterInterface reporter = stdFunctions.getReporter(par, number, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALIDATION"), txt);
        // Without a reporter the check fails and the reason is logged twice, the second time at
        // level 2.
        if (reporter == null) {
            par.writeLog(num + "     "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU NEED A REPORTER SELECTED IN 'REPORT'"));
            par.writeLog(num + " "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU NEED A REPORTER SELECTED IN 'REPORT'"), 2);
            return false;
        }

        return true;
    }
    /**
     * Deactivation flag; changeActivation toggles it, save and load keep it, and setSelected shows
     * it on the list entry.
     */
    boolean deak = false;

    public void changeActivation() {
        deak = !deak;
    }

    public boolean getDeactivationStatus() {
        return deak;
    }

    /**
     * This step adds nothing to either cost calculation.
     */
    public boolean costCalc() {
        return false;
    }

    public boolean costCalcAIM() {
        return false;
    }

    //GEN-BEGIN:variables
    // Variables declaration - do not modify
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton8;
    /**
     * Value checkboxes: 1 mass, 7 volume, 2 gravity centre, 3 bounding box, 8 surface area; 4 and
     * 5 choose part and assembly files, and 6 turns the external filter on.
     */
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JCheckBox jCheckBox5;
    private javax.swing.JCheckBox jCheckBox6;
    private javax.swing.JCheckBox jCheckBox7;
    private javax.swing.JCheckBox jCheckBox8;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JToolBar jToolBar2;
    private javax.swing.JToolBar jToolBar3;
    // End of variables declaration//GEN-END:variables

	public String[] getPaths() {
		// The step refers to no files, so there are no paths to report.
		return null;
	}
	
	/**
	 * Returns null, as the step holds no paths to rewrite.
	 */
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
     * Only a selection equal to the old name is moved to the new name. The status icon is not
     * refreshed here, since both names are non-empty.
     */
    public void changeReporterName(String from, String to) {
    	String sel = (String) jComboBox1.getSelectedItem();
    	if (sel != null && sel.equals(from)) {
    		stdFunctions.rebuildDropDown(to, jComboBox1, par);
    	}
    }
    /**
     * Passes the request on only when a filter has already been created; otherwise nothing
     * happens.
     */
    public void renewFilter() {
        if (ef != null) {
            ef.renewList();
        }
    }
    
}
