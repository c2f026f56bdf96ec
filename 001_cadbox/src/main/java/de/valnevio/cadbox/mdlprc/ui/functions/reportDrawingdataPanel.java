/*
 * Swing panel that sets up and runs one report step on models passed in by the surrounding mainUI.
 * Its check boxes choose the report columns, and run reads a Model through the pfc API and writes
 * one value per chosen column to the reporter named in jComboBox1. Settings go to and from an XML
 * task element through save and load. The same flags drive getTitles and writeEmpty, so those two
 * and run must keep the same set of columns. A funcListObj (jp) shows the description, filter
 * flags and activation state in the main lists through setSelected and repaintList. run takes a
 * named connection from par.pt and releases it in a finally block.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcBase.DisplayStyle;
import com.ptc.pfc.pfcBase.Outline3D;
import com.ptc.pfc.pfcBase.Point3D;
import com.ptc.pfc.pfcBase.Transform3D;
import com.ptc.pfc.pfcDetail.DetailItems;
import com.ptc.pfc.pfcDetail.DetailNoteItem;
import com.ptc.pfc.pfcDetail.DetailSymbolInstItem;
import com.ptc.pfc.pfcDetail.DetailTextDisplayOption;
import com.ptc.pfc.pfcDetail.DetailTextLine;
import com.ptc.pfc.pfcDetail.DetailType;
import com.ptc.pfc.pfcDimension2D.Dimension2D;
import com.ptc.pfc.pfcDimension2D.Dimension2Ds;
import com.ptc.pfc.pfcDrawing.Drawing;
import com.ptc.pfc.pfcModel.Dependencies;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.Models;
import com.ptc.pfc.pfcModel2D.Model2D;
import com.ptc.pfc.pfcModelItem.ModelItemType;
import com.ptc.pfc.pfcModelItem.ModelItems;
import com.ptc.pfc.pfcSheet.SheetData;
import com.ptc.pfc.pfcView2D.View2D;
import com.ptc.pfc.pfcView2D.View2Ds;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.fieldChecks;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;
import de.valnevio.cadbox.mdlprc.ui.reportInterface;
import de.valnevio.cadbox.mdlprc.ui.reporterInterface;

import java.io.File;
import java.rmi.ConnectIOException;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;

import javax.swing.JPanel;

import org.openide.util.Exceptions;
import org.openide.util.HelpCtx;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class reportDrawingdataPanel extends JPanelLAF implements panelInterface, reportInterface {

    /**
     * Step number set by setNumber; it is shown on jp and put in front of the log lines that run
     * writes.
     */
    String number = "";
    /**
     * Owning mainUI; it supplies logging, the connection holder pt, the three lists repainted by
     * repaintList, the counter acts and the context for reporter lookups.
     */
    mainUI par = null;
    /**
     * Last selection state given to setSelected, kept so repaintList can push fresh flags and text
     * into jp without changing whether the entry is selected.
     */
    boolean issel = false;
    /**
     * List entry shown for this step in the main lists; its title comes from the ui Bundle key
     * REPORT DRAWING DATA and it uses the gray and graysel colors from colorHolder.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT DRAWING DATA"), colorHolder.gray, colorHolder.graysel);
    /**
     * Extended filter, created lazily by the filter check box, the filter button or load; it stays
     * null until one of them runs, and save writes a filter child only when it exists.
     */
    extFilter ef = null;
    /**
     * Format version written by save as the version attribute; loadversion holds the value read by
     * load, or 0 when the attribute is missing or not a number.
     */
    int version = 3;
    int loadversion = 0;

    /** Creates new form reportDrawingdataPanel */
    public reportDrawingdataPanel(mainUI _par) {
        // par must be set first because every following call reads from it, and initComponents
        // must come before the drop-down rebuild because the combo box fields are null until it
        // has run.
        par = _par;
        jp.changeView(par.ActionsShownBig);
        initComponents();
        // Fills the reporter combo box with no preferred entry, then calls the combo handler by
        // hand so jLabel9 shows the ok or failed icon for whatever ended up selected.
        stdFunctions.rebuildDropDown(null, jComboBox1, par);
        jComboBox1ActionPerformed(null);
        // The dependencies and annotation-outside options start hidden; load shows jCheckBox19
        // again only for a task whose deps attribute is true, while jCheckBox22 stays hidden in
        // the shown code, though a loaded true value still selects it and run honours it.
        jCheckBox19.setVisible(false);
        jCheckBox22.setVisible(false);

    }

    /**
     * Builds the form on a single GridBagLayout. The gridy values, not the order of the add calls,
     * set the vertical order: jCheckBox1 (row 7) appears above jCheckBox11 (row 8) and jCheckBox3
     * (row 9) although it is added before both. Rows run from 0 to 41 with gaps, and GridBag gives
     * empty rows no height.
     */
    @SuppressWarnings("unchecked")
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
        jComboBox1 = new javax.swing.JComboBox();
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
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jCheckBox15 = new javax.swing.JCheckBox();
        jCheckBox16 = new javax.swing.JCheckBox();
        jCheckBox17 = new javax.swing.JCheckBox();
        jCheckBox18 = new javax.swing.JCheckBox();
        jCheckBox19 = new javax.swing.JCheckBox();
        jToolBar3 = new javax.swing.JToolBar();
        jButton1 = new javax.swing.JButton();
        jCheckBox23 = new javax.swing.JCheckBox();
        jCheckBox24 = new javax.swing.JCheckBox();
        jCheckBox12 = new javax.swing.JCheckBox();
        jCheckBox13 = new javax.swing.JCheckBox();
        jComboBox2 = new javax.swing.JComboBox();
        jCheckBox14 = new javax.swing.JCheckBox();
        jCheckBox20 = new javax.swing.JCheckBox();
        jCheckBox21 = new javax.swing.JCheckBox();
        jCheckBox22 = new javax.swing.JCheckBox();

        // Labels sit in column 0 and options from column 1 on; every visible text is read from the
        // NbBundle of this class, so renaming a key there changes what the form shows.
        setLayout(new java.awt.GridBagLayout());

        jLabel1.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jLabel1.text")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        // The description field refreshes the list entry both on Enter and on focus loss, so an
        // edited text reaches jp even when the user just clicks elsewhere.
        jTextField1.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jTextField1.text")); // NOI18N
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

        jLabel4.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jLabel4.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel3.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jLabel3.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        // Rows 7 to 13 hold the columns written for every model type (name, common name, file
        // name, path, size, date, modified); jCheckBox19 in row 14 belongs to the same group but
        // is hidden by the constructor.
        jCheckBox1.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox1.text")); // NOI18N
        jCheckBox1.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox1, gridBagConstraints);

        jCheckBox2.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox2.text")); // NOI18N
        jCheckBox2.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox2, gridBagConstraints);

        jCheckBox3.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox3.text")); // NOI18N
        jCheckBox3.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox3, gridBagConstraints);

        jCheckBox4.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox4.text")); // NOI18N
        jCheckBox4.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox4, gridBagConstraints);

        jLabel5.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jLabel5.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel5, gridBagConstraints);

        // Every change of the reporter selection reruns the status check that sets the icon of
        // jLabel9.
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

        jCheckBox5.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox5.text")); // NOI18N
        jCheckBox5.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox5, gridBagConstraints);

        // Empty filler in the last row (41), spanning all four columns; with weightx and weighty 1
        // it takes the spare space so the options stay packed at the top.
        jPanel1.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 41;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jLabel2.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jLabel2.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        // Row 3 toolbar holding the three file-type check boxes with their icon labels, followed
        // by the filter check box and filter button; it is not floatable so it stays fixed in the
        // grid.
        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // jCheckBox6, 7 and 8 pick part, assembly and drawing files (see runForFiletypes) and
        // start checked; jCheckBox9 turns the extended filter on and starts unchecked.
        jCheckBox6.setSelected(true);
        jCheckBox6.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox6.text")); // NOI18N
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

        // Each file-type check box is followed by a label carrying the matching prt, asm or drw
        // icon.
        jLabel6.setForeground(new java.awt.Color(240, 240, 240));
        jLabel6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jLabel6.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jLabel6.text")); // NOI18N
        jLabel6.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jLabel6.setIconTextGap(0);
        jToolBar2.add(jLabel6);

        jCheckBox7.setForeground(new java.awt.Color(240, 240, 240));
        jCheckBox7.setSelected(true);
        jCheckBox7.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox7.text")); // NOI18N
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
        jLabel7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jLabel7.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jLabel7.text")); // NOI18N
        jLabel7.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jLabel7.setIconTextGap(0);
        jToolBar2.add(jLabel7);

        jCheckBox8.setForeground(new java.awt.Color(240, 240, 240));
        jCheckBox8.setSelected(true);
        jCheckBox8.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox8.text")); // NOI18N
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
        jLabel8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/drw.gif"))); // NOI18N
        jLabel8.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jLabel8.text")); // NOI18N
        jLabel8.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jLabel8.setIconTextGap(0);
        jToolBar2.add(jLabel8);

        jCheckBox9.setForeground(new java.awt.Color(240, 240, 240));
        jCheckBox9.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox9.text")); // NOI18N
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

        // Filter button; its handler starts the extended filter and then checks jCheckBox9.
        jButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jButton8.text")); // NOI18N
        jButton8.setToolTipText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jButton8.toolTipText")); // NOI18N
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

        // Status icon to the right of the reporter combo box, switched between fieldChecks.ok and
        // fieldChecks.failed by jComboBox1ActionPerformed.
        jLabel9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/delSels.png"))); // NOI18N
        jLabel9.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jLabel9.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        add(jLabel9, gridBagConstraints);

        jCheckBox10.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox10.text")); // NOI18N
        jCheckBox10.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox10, gridBagConstraints);

        jCheckBox11.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox11.text")); // NOI18N
        jCheckBox11.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox11, gridBagConstraints);

        jLabel11.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jLabel11.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(jLabel11, gridBagConstraints);

        // Heading in row 26 for the drawing-only options in rows 27 to 36 and 39 to 40, whose
        // values run reads only when the model is a drawing.
        jLabel12.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jLabel12.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 26;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(jLabel12, gridBagConstraints);

        jCheckBox15.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox15.text")); // NOI18N
        jCheckBox15.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 27;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox15, gridBagConstraints);

        jCheckBox16.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox16.text")); // NOI18N
        jCheckBox16.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 29;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox16, gridBagConstraints);

        jCheckBox17.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox17.text")); // NOI18N
        jCheckBox17.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 31;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox17, gridBagConstraints);

        jCheckBox18.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox18.text")); // NOI18N
        jCheckBox18.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 32;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox18, gridBagConstraints);

        jCheckBox19.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox19.text")); // NOI18N
        jCheckBox19.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox19, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);
        jToolBar3.setOpaque(false);

        // Help button in its own toolbar at the top right (column 3, row 0); it opens the help
        // context for this function.
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton1.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jButton1.text")); // NOI18N
        jButton1.setToolTipText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jButton1.toolTipText")); // NOI18N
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

        // jCheckBox23 and jCheckBox24 sit at rows 39 and 40, just above the filler row, anchored
        // to the first line start.
        jCheckBox23.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox23.text")); // NOI18N
        jCheckBox23.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 39;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox23, gridBagConstraints);

        jCheckBox24.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox24.text")); // NOI18N
        jCheckBox24.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 40;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox24, gridBagConstraints);

        jCheckBox12.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox12.text")); // NOI18N
        jCheckBox12.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 30;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox12, gridBagConstraints);

        // jCheckBox13 and jComboBox2 share row 33 and are indented by 25 pixels under the line
        // display style option (row 32); together they limit that column to views of one style.
        jCheckBox13.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox13.text")); // NOI18N
        jCheckBox13.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 33;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 25, 3, 6);
        add(jCheckBox13, gridBagConstraints);

        // The item order is the index that run compares against getSelectedIndex (0 default up to
        // 5 wireframe) and that save stores as ldsfilterno, so reordering these strings changes
        // what saved tasks select and filter.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "default", "follow environment", "hidden line", "no hidden", "shaded", "wireframe" }));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 33;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 6, 3, 6);
        add(jComboBox2, gridBagConstraints);

        // Indented under the current solid option (row 27); in the shown code it only changes that
        // column's header in getTitles.
        jCheckBox14.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox14.text")); // NOI18N
        jCheckBox14.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 28;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(3, 25, 3, 6);
        add(jCheckBox14, gridBagConstraints);

        jCheckBox20.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox20.text")); // NOI18N
        jCheckBox20.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 34;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox20, gridBagConstraints);

        jCheckBox21.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox21.text")); // NOI18N
        jCheckBox21.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 35;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox21, gridBagConstraints);

        jCheckBox22.setText(org.openide.util.NbBundle.getMessage(reportDrawingdataPanel.class, "reportDrawingdataPanel.jCheckBox22.text")); // NOI18N
        jCheckBox22.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 36;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
        add(jCheckBox22, gridBagConstraints);
    }

    /**
     * These handlers only refresh the list entry; the widget values themselves are read later by
     * run, save and getTitles.
     */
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
     * Marks the reporter choice valid only when the selected item is a non-empty string; a null
     * selection, as with an empty model, and an empty string both show the failed icon.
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
     * Turning the filter on for the first time creates and starts an extFilter; later toggles
     * reuse it, and unchecking keeps ef, so save still writes its filter child.
     */
    private void jCheckBox9ActionPerformed(java.awt.event.ActionEvent evt) {
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }

    /**
     * Unlike the check box, the button starts the filter on every press, creating it first if
     * needed, and then marks the filter as in use.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        if (ef == null) {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox9.setSelected(true);
    }

    /**
     * Opens the help page registered under this help id.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.reportDrawingdata").display();
    }

    /**
     * Form widgets created in initComponents; their meaning follows from how run, save, load and
     * getTitles read them, e.g. jCheckBox1 is the model name column saved as mdlname.
     */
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
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JCheckBox jCheckBox5;
    private javax.swing.JCheckBox jCheckBox6;
    private javax.swing.JCheckBox jCheckBox7;
    private javax.swing.JCheckBox jCheckBox8;
    private javax.swing.JCheckBox jCheckBox9;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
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
    private javax.swing.JToolBar jToolBar2;
    private javax.swing.JToolBar jToolBar3;

    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Reporter for the current run; it is looked up again at the start of every run, and
     * writeEmpty uses a local lookup of its own instead of this field.
     */
    reporterInterface reporter = null;
    
    /**
     * Writes the cells of one report row for model mdl. Each selected column normally gives one
     * reporter.write call, in the same order as getTitles lists the headers; unreadable values
     * become an empty string or a single space so the column is not skipped. If a pfc call throws
     * part way, the columns after it are not written for this row. Returns false only when no
     * reporter is found; filter misses, pfc errors and connection failures all log and return
     * true.
     */
    public boolean run(Model mdl, String name) {
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("WRITE PARAMETERS"));
        //make sure the reporter switched on in GUI has been selected!
        stdFunctions.rebuildDropDown(null, jComboBox1, par);

        if (jCheckBox9.isSelected()) {
            // When the extended filter is on and rejects the model, par.acts is decremented, blank
            // cells are written so the row keeps its column count, and run still returns true.
            if (!ef.runFilter(mdl, name, number, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("WRITE PARAMETERS"))) {
                par.acts--;
                writeEmpty(name);
                return true;
            }
        }

        par.writeLog(number + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SEARCH REPORTER"));
        // The reporter is looked up on every run from the current selection. If none
        // can be found, false is returned before any connection is taken.
        reporter = stdFunctions.getReporter(par, number, name, (String) jComboBox1.getSelectedItem());
        if (reporter == null) {
            return false;
        }

        try {
            // The connection is taken inside try so the finally block releases it on every exit
            // from here, including when getConnection itself throws ConnectIOException.
            par.pt.getConnection("mdlprc-reportdrawingdatapanel");

            // Suffix appended to the file name for the size and date columns. For file version 1
            // the numbered file is tried first, then the plain name, and the suffix stays empty if
            // neither exists. Any other version is appended as it is, e.g. version 3 of box.drw
            // gives box.drw.3 after device and path joined by a colon.
            String filevers = "";
            if (mdl.GetDescr().GetFileVersion() == 1) {
                if (new java.io.File(mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath() + mdl.GetFileName() + "." + mdl.GetDescr().GetFileVersion()).exists()) {
                    filevers = ".1";
                } else if (new java.io.File(mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath() + mdl.GetFileName()).exists()) {
                    filevers = "";
                }
            } else {
                filevers = "." + mdl.GetDescr().GetFileVersion();
            }
            // The general columns are written in a fixed order (full name, common name, file name,
            // path, size, date, modified flag) that matches the first headers in getTitles.
            if (jCheckBox1.isSelected()) {
                reporter.write(mdl.GetFullName());
            }
            if (jCheckBox11.isSelected()) {
                reporter.write(mdl.GetCommonName());
            }
            if (jCheckBox3.isSelected()) {
                // Upper-cases the file name and keeps only its first two dot-separated parts, e.g.
                // box.drw.3 becomes BOX.DRW.
                String[] arr = mdl.GetFileName().toUpperCase().split("\\.");
                reporter.write(arr[0] + "." + arr[1]);
            }
            if (jCheckBox2.isSelected()) {
                // Device and path joined by a colon, the same prefix used to build the file paths
                // for the size and date columns.
                reporter.write(mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath());
            }
            if (jCheckBox4.isSelected()) {
                // Size is the byte length divided by 1024 with integer division, so 5000 bytes
                // give 4 kByte and anything under 1024 bytes gives 0 kByte. When the file does not
                // exist a single space keeps the column and a warning is logged twice, the second
                // time through the overload with level 1.
                File file = new File(mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath() + mdl.GetFileName() + filevers);
                par.writeLog(number + "    " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FILE") + ": " + mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath() + mdl.GetFileName() + filevers);
                if (file.exists()) {
                    reporter.write((file.length() / 1024) + " kByte");
                } else {
                    reporter.write(" ");
                    par.writeLog(number + "     (WAR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T READ SIZE, FILE DOESN'T EXIST OR FILE FROM PDM."));
                    par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT DRAWING DATA") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T READ FILESIZE FROM MDL") + " " + name + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString(", THE FILE DOESN'T EXIST OR FILE FROM PDM"), 1);
                }
            }

            if (jCheckBox5.isSelected()) {
                File file = new File(mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath() + mdl.GetFileName() + filevers);
                par.writeLog(number + "    " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FILE") + ": " + mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath() + mdl.GetFileName() + filevers);
                if (file.exists()) {
                    // The date column formats the file's last-modified time with the pattern
                    // dd.MM.yy - HH:mm; the missing-file case works like the size column, with a
                    // single space and two warnings.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yy - HH:mm");
                    reporter.write(formatter.format(file.lastModified()));
                } else {
                    reporter.write(" ");
                    par.writeLog(number + "     (WAR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T READ DATE, FILE DOESN'T EXIST OR FILE FROM PDM."));
                    par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT DRAWING DATA") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T READ FILEDATE FROM MDL") + " " + name + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString(", THE FILE DOESN'T EXIST OR FILE FROM PDM"), 1);
                }
            }
            if (jCheckBox10.isSelected()) {
                // Written as the text true or false.
                reporter.write(mdl.GetIsModified() + "");
            }

            // Drawing columns run when the second dot-separated part of the file name equals drw
            // exactly, so the test is case-sensitive; other models get blank cells for the same
            // columns in the else branch.
            if (mdl.GetFileName().split("\\.")[1].equals("drw")) {
                //is a drawing
                if (jCheckBox15.isSelected()) {
                    par.writeLog(number + "      " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("READ CURRENT SOLID"));
                    String str = null;
                    // When the drawing has no current solid the chained call throws
                    // NullPointerException, which is caught so that str stays null and an empty
                    // cell is written.
                    try {
                        str = ((Model2D) mdl).GetCurrentSolid().GetFileName();
                    } catch (NullPointerException npe) {
                    }
                    if (str != null) {
                        reporter.write(str);
                    } else {
                        reporter.write("");
                    }
                }
                if (jCheckBox16.isSelected()) {
                    par.writeLog(number + "      " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("READ ALL MODELS"));
                    // Builds one quoted cell holding the file names of all models of the drawing,
                    // one per line; first flips to false after the first entry so the newline goes
                    // only between entries. A NullPointerException anywhere replaces the whole
                    // cell with an empty one.
                    StringBuilder str = null;
                    try {
                        str = new StringBuilder("\"");
                        Models mdls = ((Model2D) mdl).ListModels();
                        boolean first = true;
                        for (int i = 0; i < mdls.getarraysize(); i++) {
                            if (!first) {
                                str.append("\n");
                            } else {
                                first = !first;
                            }
                            try {
                                str.append(mdls.get(i).GetFileName());
                            } catch (Exception e) {
                                //if detail or something else is not new creatable as model
                            }
                        }
                        str.append("\"");
                    } catch (NullPointerException npe) {
                        str = null;
                    }
                    if (str != null) {
                        reporter.write(str.toString());
                    } else {
                        reporter.write("");
                    }
                }
                // Same quoted list as the previous column, but every model whose file name equals
                // the file name of some 2D view's model is removed first, leaving the models that
                // no view shows.
                if (jCheckBox12.isSelected()) {
                    par.writeLog(number + "      READ ALL MODELS NOT DISPLAYED");
                    StringBuilder str = null;
                    try {
                        str = new StringBuilder("\"");
                        Models mdls = ((Model2D) mdl).ListModels();
                        boolean first = true;
                        View2Ds views = ((Model2D) mdl).List2DViews();
                        for (int i = 0; i < views.getarraysize(); i++) {
                            for (int j = 0; j < mdls.getarraysize(); j++) {
                                try {
                                    if (views.get(i).GetModel().GetFileName().equals(mdls.get(j).GetFileName())) {
                                        mdls.removerange(j, j + 1); //same as remove(j)
                                    }
                                } catch (Exception e) {
                                    //this happens if a detail is in the drawing
                                }
                            }
                        }
                        for (int i = 0; i < mdls.getarraysize(); i++) {
                            if (!first) {
                                str.append("\n");
                            } else {
                                first = !first;
                            }
                            try {
                                str.append(mdls.get(i).GetFileName());
                            } catch (Exception e) {
                                //if detail or something else is not new creatable as model
                            }
                        }
                        str.append("\"");
                    } catch (NullPointerException npe) {
                        str = null;
                    }
                    if (str != null) {
                        reporter.write(str.toString());
                    } else {
                        reporter.write("");
                    }
                }
                if (jCheckBox17.isSelected()) {
                    par.writeLog(number + "      " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NUMBER OF SHEETS"));
                    
                    // 9999 marks a failed read: it stays in num when GetNumberOfSheets throws, and
                    // then an empty cell is written instead of a number.
                    int num = 9999;
                    try {
                        num = ((Model2D) mdl).GetNumberOfSheets();
                    } catch (Exception e) {
                    }
                    
                    if (num != 9999) {
                        reporter.write(num + "");
                    } else {
                        reporter.write("");
                    }
                }
                if (jCheckBox18.isSelected()) {
                    // One quoted cell with a line per 2D view in the form sheet: name: style, e.g.
                    // 1: FRONT: shaded. The newline is added only when write already holds more
                    // than the opening quote, so views dropped by the filter leave no blank lines.
                    String write = "\"";
                    //get the view on each sheet
                    View2Ds vis = ((Model2D) mdl).List2DViews();
                    for (int i = 0; i < vis.getarraysize(); i++) {
                        String addit = "";
                        if (!write.equals("\"")) {
                            addit = addit + "\n";
                        }
                        addit += vis.get(i).GetSheetNumber() + ": ";
                        addit += vis.get(i).GetName() + ": ";
                        DisplayStyle ds = vis.get(i).GetDisplay().GetStyle();
                        // Without the style filter (jCheckBox13) every known style is written.
                        // With it, a view is kept only when its style matches the jComboBox2
                        // index, e.g. index 4 keeps shaded views; a view that does not match falls
                        // through to the last branch, which empties addit so nothing is appended.
                        // With the filter off, a style outside the six listed keeps only sheet and
                        // name.
                        if (ds == DisplayStyle.DISPSTYLE_DEFAULT && (!jCheckBox13.isSelected() || jComboBox2.getSelectedIndex() == 0)) {
                            addit += "default";
                        } else if (ds == DisplayStyle.DISPSTYLE_FOLLOW_ENVIRONMENT && (!jCheckBox13.isSelected() || jComboBox2.getSelectedIndex() == 1)) {
                            addit += "follow environment";
                        } else if (ds == DisplayStyle.DISPSTYLE_HIDDEN_LINE && (!jCheckBox13.isSelected() || jComboBox2.getSelectedIndex() == 2)) {
                            addit += "hidden line";
                        } else if (ds == DisplayStyle.DISPSTYLE_NO_HIDDEN && (!jCheckBox13.isSelected() || jComboBox2.getSelectedIndex() == 3)) {
                            addit += "no hidden";
                        } else if (ds == DisplayStyle.DISPSTYLE_SHADED && (!jCheckBox13.isSelected() || jComboBox2.getSelectedIndex() == 4)) {
                            addit += "shaded";
                        } else if (ds == DisplayStyle.DISPSTYLE_WIREFRAME && (!jCheckBox13.isSelected() || jComboBox2.getSelectedIndex() == 5)) {
                            addit += "wireframe";
                        } else if (jCheckBox13.isSelected()) {
                            addit = "";
                        }
                        if (!"".equals(addit)) {
                            write += addit;
                        }
                    }
                    write += "\"";
                    reporter.write(write);
                }
                if (jCheckBox20.isSelected()) {
                    // Lists views whose outline leaves the sheet: both outline corners are mapped
                    // through the sheet transform, and each coordinate must lie within 0 to width
                    // and 0 to height, ends included. A failing view adds sheet:name plus a
                    // newline, e.g. 2:TOP, so a non-empty cell ends with a newline before the
                    // closing quote; a pfc error on one view adds a failure line instead of ending
                    // the column.
                    View2Ds v2ds = ((Model2D) mdl).List2DViews();
                    String write = "\"";
                    for (int i = 0; i < v2ds.getarraysize(); i++) {
                        View2D v2d = v2ds.get(i);
                        try {
                            SheetData sd = ((Model2D) mdl).GetSheetData(v2d.GetSheetNumber());
                            int sheet_height = sd.GetHeight();
                            int sheet_width = sd.GetWidth();
                            Outline3D o3d = v2d.GetOutline();
                            Transform3D viewTransf = ((Model2D) mdl).GetSheetTransform(v2d.GetSheetNumber());
                            //from Point3D to Point3D, but you can get a point out of it and read the x or y comp as :point.get(0) or point.get(1)
                            double x1 = viewTransf.TransformPoint(o3d.get(0)).get(0);
                            double y1 = viewTransf.TransformPoint(o3d.get(0)).get(1);
                            double x2 = viewTransf.TransformPoint(o3d.get(1)).get(0);
                            double y2 = viewTransf.TransformPoint(o3d.get(1)).get(1);
                            if (x1 > sheet_width || x1 < 0 || x2 > sheet_width || x2 < 0 || y1 > sheet_height || y1 < 0 || y2 > sheet_height || y2 < 0) {
                                write += v2d.GetSheetNumber() + ":" + v2d.GetName() + "\n";
                            }
                        } catch (jxthrowable jxt) {
                            write += "view suppressed or failure in view : " + v2d.GetName() + "\n";
                        }
                    }
                    write = write + "\"";
                    reporter.write(write);
                }
                if (jCheckBox21.isSelected()) {
                    // Collects dimensions placed outside their sheet from three sources in turn:
                    // dimensions shown for each model the drawing lists, then the drawing's own
                    // dimensions, then its reference dimensions. Each one is tested by its single
                    // location point mapped into sheet coordinates, and dimensions without a view
                    // are skipped.
                    Models mdls = ((Model2D) mdl).ListModels();
                    String write = "\"";
                    for (int mdln = 0; mdln < mdls.getarraysize(); mdln++) {
                        Dimension2Ds dims = ((Model2D) mdl).ListShownDimensions(mdls.get(mdln), null);
                        for (int dimn = 0; dimn < dims.getarraysize(); dimn++) {
                            Point3D point = dims.get(dimn).GetLocation();
                            if (dims.get(dimn).GetView() != null) {
                                Transform3D viewTransf = ((Model2D) mdl).GetSheetTransform(dims.get(dimn).GetView().GetSheetNumber());
                                double x1 = viewTransf.TransformPoint(point).get(0);
                                double y1 = viewTransf.TransformPoint(point).get(1);
                                int sheet_height = ((Model2D) mdl).GetSheetData(dims.get(dimn).GetView().GetSheetNumber()).GetHeight();
                                int sheet_width = ((Model2D) mdl).GetSheetData(dims.get(dimn).GetView().GetSheetNumber()).GetWidth();
                                if (x1 > sheet_width || x1 < 0 || y1 > sheet_height || y1 < 0) {
                                    // A hit adds sheet:name - value, the value rounded to five
                                    // decimals by Math.round(v * 100000) / 100000.0, e.g.
                                    // 12.3456789 gives 1234567.89, rounded to 1234568, written as
                                    // 12.34568.
                                    write += dims.get(dimn).GetView().GetSheetNumber() + ":" + dims.get(dimn).GetName() + " - " + Math.round(dims.get(dimn).GetDimValue() * 100000) / 100000.0 + "\n";
                                }
                            }
                        }
                    }

                    // Same bounds test for dimensions owned by the drawing itself; each listed
                    // item is cast to Dimension2D before its location and view are read.
                    ModelItems mis = ((Model2D) mdl).ListItems(ModelItemType.ITEM_DIMENSION);
                    for (int i = 0; i < mis.getarraysize(); i++) {
                        Dimension2D dim = (Dimension2D) mis.get(i);
                        Point3D point = dim.GetLocation();
                        if (dim.GetView() != null) {
                            Transform3D viewTransf = ((Model2D) mdl).GetSheetTransform(dim.GetView().GetSheetNumber());
                            double x1 = viewTransf.TransformPoint(point).get(0);
                            double y1 = viewTransf.TransformPoint(point).get(1);
                            int sheet_height = ((Model2D) mdl).GetSheetData(dim.GetView().GetSheetNumber()).GetHeight();
                            int sheet_width = ((Model2D) mdl).GetSheetData(dim.GetView().GetSheetNumber()).GetWidth();
                            if (x1 > sheet_width || x1 < 0 || y1 > sheet_height || y1 < 0) {
                                write += dim.GetView().GetSheetNumber() + ":" + dim.GetName() + " - " + Math.round(dim.GetDimValue() * 100000) / 100000.0 + "\n";
                            }
                        }
                    }

                    // Same test again for reference dimensions, appended to the same cell after
                    // the ordinary ones.
                    mis = ((Model2D) mdl).ListItems(ModelItemType.ITEM_REF_DIMENSION);
                    for (int i = 0; i < mis.getarraysize(); i++) {
                        Dimension2D dim = (Dimension2D) mis.get(i);
                        Point3D point = dim.GetLocation();
                        if (dim.GetView() != null) {
                            Transform3D viewTransf = ((Model2D) mdl).GetSheetTransform(dim.GetView().GetSheetNumber());
                            double x1 = viewTransf.TransformPoint(point).get(0);
                            double y1 = viewTransf.TransformPoint(point).get(1);
                            int sheet_height = ((Model2D) mdl).GetSheetData(dim.GetView().GetSheetNumber()).GetHeight();
                            int sheet_width = ((Model2D) mdl).GetSheetData(dim.GetView().GetSheetNumber()).GetWidth();
                            if (x1 > sheet_width || x1 < 0 || y1 > sheet_height || y1 < 0) {
                                write += dim.GetView().GetSheetNumber() + ":" + dim.GetName() + " - " + Math.round(dim.GetDimValue() * 100000) / 100000.0 + "\n";
                            }
                        }
                    }
                    write = write + "\"";
                    reporter.write(write);
                }
                if (jCheckBox22.isSelected()) {
                    String write = "\"";
                    // Walks sheets 1 to the sheet count and the notes on each sheet. For each text
                    // line index it reads the line envelope, takes two corner points and reports
                    // sheet:id text when either corner lies outside the sheet. An exception for
                    // one line is caught, so the remaining lines and notes are still checked; the
                    // System.out call prints each line's first text to standard output.
                    int sheets = ((Model2D) mdl).GetNumberOfSheets();
                    for (int sheetno = 1; sheetno <= sheets; sheetno++) {
                        DetailItems dis = ((Model2D) mdl).ListDetailItems(DetailType.DETAIL_NOTE, sheetno);
                        for (int i = 0; i < dis.getarraysize(); i++) {
                            DetailNoteItem dnitem = (DetailNoteItem) dis.get(i);
                            int lines = dnitem.GetInstructions(false).GetTextLines().getarraysize();
                            for (int j = 0; j <= lines; j++) {
                                try {
                                    System.out.println(dnitem.GetInstructions(false).GetTextLines().get(j).GetTexts().get(0).GetText());
                                    SheetData sd = ((Model2D) mdl).GetSheetData(sheetno);
                                    int sheet_height = sd.GetHeight();
                                    int sheet_width = sd.GetWidth();
                                    double x1 = dnitem.GetLineEnvelope(j).get(0).get(0).get(0);
                                    double y1 = dnitem.GetLineEnvelope(j).get(0).get(0).get(1);
                                    double x2 = dnitem.GetLineEnvelope(j).get(1).get(0).get(0);
                                    double y2 = dnitem.GetLineEnvelope(j).get(1).get(0).get(1);
                                    if (x1 > sheet_width || x1 < 0 || x2 > sheet_width || x2 < 0 || y1 > sheet_height || y1 < 0 || y2 > sheet_height || y2 < 0) {
                                        String text = "";
                                        try {
                                            text = dnitem.GetInstructions(false).GetTextLines().get(j).GetTexts().get(0).GetText();
                                        } catch (Exception e) {
                                        }
                                        write += sheetno + ":" + dnitem.GetId() + " " + text + "\n";
                                    }
                                } catch (Exception e) {
                                    //this should be a line that is linked to the instructions and not includes in the instructions
                                }
                            }
                        }
                    }
                    write = write + "\"";
                    reporter.write(write);
                }
                if (jCheckBox24.isSelected()) {
                    // One quoted cell with the symbolic text of every drawing note: the text
                    // pieces of a line are joined with nothing between them, lines are split by a
                    // newline, and notes by a dashed divider with blank lines that is not added
                    // after the last note. A note that throws is skipped after its stack trace is
                    // printed, but text already appended for it stays.
                    ModelItems mis = ((Model2D) mdl).ListItems(ModelItemType.ITEM_DTL_NOTE);
                    String write = "\"";
                    for (int i = 0; i < mis.getarraysize(); i++) {
                        try {
                            DetailNoteItem dni = (DetailNoteItem) mis.get(i);
                            for (int j = 0; j < dni.GetTextLines(DetailTextDisplayOption.DISPMODE_SYMBOLIC).getarraysize(); j++) {
                                DetailTextLine dtl = dni.GetTextLines(DetailTextDisplayOption.DISPMODE_SYMBOLIC).get(j);
                                for (int k = 0; k < dtl.GetTexts().getarraysize(); k++) {
                                    // Double quotes become underscores, because the cell is itself
                                    // wrapped in double quotes and a quote inside it would end the
                                    // cell early.
                                    write += dtl.GetTexts().get(k).GetText().replace("\"", "_");
                                }
                                if (j < dni.GetTextLines(DetailTextDisplayOption.DISPMODE_SYMBOLIC).getarraysize() - 1) {
                                    write += "\n";
                                }
                            }
                            if (i < mis.getarraysize() - 1) {
                                write += "\n\n ------------------- \n\n";
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    write += "\"";
                    reporter.write(write);
                }
                if (jCheckBox23.isSelected()) {
                    String write = "\"";
                    // Lists the names of the symbol instances in the drawing, one per line. The
                    // PROE_RELEASE_NUMBER setting is parsed on every run; a non-numeric or missing
                    // value throws NumberFormatException, which neither catch clause below
                    // handles, so it leaves run after the finally block has released the
                    // connection.
                    ModelItems dis = ((Drawing) mdl).ListItems(ModelItemType.ITEM_DTL_SYM_INSTANCE);
                    int pronr = Integer.parseInt(Configuration.getInstance().getSingleConfigSetting("PROE", "PROE_RELEASE_NUMBER"));
                    for (int i = 0; i < dis.getarraysize(); i++) {
                        DetailSymbolInstItem dsii = (DetailSymbolInstItem) dis.get(i);
                        // A release number of 27 or lower writes the instance name; higher values
                        // write the name of the symbol definition reached through the instance's
                        // instructions.
                        if (pronr <= 27) {
                            write += dsii.GetName();
                        } else {
                            write += dsii.GetInstructions(true).GetSymbolDef().GetInstructions().GetName();
                        }
                        if (i < dis.getarraysize() - 1) {
                            write += "\n";
                        }
                    }
                    write += "\"";
                    reporter.write(write);
                }
            } else {
                //is not a drawing, write empty columns
                if (jCheckBox15.isSelected()) {
                    reporter.write("");
                }
                if (jCheckBox16.isSelected()) {
                    reporter.write("");
                }
                if (jCheckBox12.isSelected()) {
                    reporter.write("");
                }
                if (jCheckBox17.isSelected()) {
                    reporter.write("");
                }
                if (jCheckBox18.isSelected()) {
                    reporter.write("");
                }
                if (jCheckBox20.isSelected()) {
                    reporter.write("");
                }
                if (jCheckBox21.isSelected()) {
                    reporter.write("");
                }
                if (jCheckBox22.isSelected()) {
                    reporter.write("");
                }
                if (jCheckBox23.isSelected()) {
                    reporter.write("");
                }
                if (jCheckBox24.isSelected()) {
                    reporter.write("");
                }
            }


            // Dependencies are written for every model type, outside the drawing test, as a quoted
            // list of dependent model file names, one per line; a null list gives a cell holding
            // just the two quotes.
            if (jCheckBox19.isSelected()) {
                String write = "\"";
                Dependencies deps;
                deps = mdl.ListDependencies();
                if (deps != null) {
                    for (int i = 0; i < deps.getarraysize(); i++) {
                        if (!write.equals("\"")) {
                            write += "\n";
                        }
                        write += deps.get(i).GetDepModel().GetFileName();
                    }
                }
                write += "\"";
                reporter.write(write);
            }
        } catch (jxthrowable ex) {
            // A pfc error ends the row early, so the columns after the failing one are missing for
            // this model. It is logged twice, the second time with level 2, and run still returns
            // true.
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ERROR IN USE CREO COMMAND"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ERROR IN USE CREO COMMAND"), 2);
            ex.printStackTrace();
            return true;
        } catch (ConnectIOException ex) {
            // The connection is taken before any cell is written, so failing here leaves the whole
            // row of this step unwritten; logged with level 2 and true returned.
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T GET CREO CONNECTION"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T GET CREO CONNECTION"), 2);
            return true;
        } finally {
            // Runs on every exit of the try block, including the early returns in both catch
            // clauses.
            par.pt.releaseConnection("mdlprc-reportdrawingdatapanel");
        }
        return true;
    }

    /**
     * This panel keeps no state between runs, so there is nothing to reset and it always returns
     * true.
     */
    public boolean reset() {
        return true;
    }

    /**
     * Restores the task from an XML element written by save. The four flags forPRT, forASM, forDRW
     * and forEF count as checked when their attribute is missing (empty string) or true; every
     * other flag is checked only for an exact true. Any exception is printed and leaves the
     * widgets as far as they had been set.
     */
    public void load(Element ele) {
        try {
            try {
                // A missing or non-numeric version attribute gives loadversion 0.
                loadversion = Integer.parseInt(ele.getAttribute("version"));
            } catch (NumberFormatException nfe) {
                loadversion = 0;
            }
            deak = ele.getAttribute("deak").equals("true");
            jCheckBox6.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
            jCheckBox7.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
            jCheckBox8.setSelected(ele.getAttribute("forDRW").equals("") || ele.getAttribute("forDRW").equals("true"));
            jCheckBox9.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));

            jTextField1.setText(ele.getAttribute("description"));
            jCheckBox1.setSelected(ele.getAttribute("mdlname").equals("true"));
            jCheckBox2.setSelected(ele.getAttribute("path").equals("true"));
            jCheckBox3.setSelected(ele.getAttribute("filename").equals("true"));
            jCheckBox4.setSelected(ele.getAttribute("filesize").equals("true"));

            jCheckBox10.setSelected(ele.getAttribute("modified").equals("true"));
            jCheckBox11.setSelected(ele.getAttribute("commonname").equals("true"));

            jCheckBox5.setSelected(ele.getAttribute("filedatum").equals("true"));
            jCheckBox14.setSelected(ele.getAttribute("colbefil").equals("true"));
            jCheckBox15.setSelected(ele.getAttribute("actmo").equals("true"));
            jCheckBox16.setSelected(ele.getAttribute("allmo").equals("true"));
            jCheckBox12.setSelected(ele.getAttribute("allmonodisp").equals("true"));
            jCheckBox17.setSelected(ele.getAttribute("nosheets").equals("true"));
            jCheckBox18.setSelected(ele.getAttribute("lds").equals("true"));
            jCheckBox20.setSelected(ele.getAttribute("viewsOutside").equals("true"));
            jCheckBox21.setSelected(ele.getAttribute("notesOutside").equals("true"));
            jCheckBox22.setSelected(ele.getAttribute("annotOutside").equals("true"));
            jCheckBox13.setSelected(ele.getAttribute("ldsfilter").equals("true"));
            // A missing or non-numeric value, or an index past the last entry, falls back to index
            // 0 (default).
            try {
                jComboBox2.setSelectedIndex(Integer.parseInt(ele.getAttribute("ldsfilterno")));
            } catch (Exception ex) {
                //if there is no selection
                jComboBox2.setSelectedIndex(0);
            }
            jCheckBox19.setSelected(ele.getAttribute("deps").equals("true"));
            jCheckBox23.setSelected(ele.getAttribute("symbs").equals("true"));
            jCheckBox24.setSelected(ele.getAttribute("notes").equals("true"));

            // The dependencies option is hidden by the constructor; a task that has it selected
            // shows it again.
            if (jCheckBox19.isSelected()) {
                jCheckBox19.setVisible(true);
            }

            // Without a filter child the filter flag is forced off, even though a missing forEF
            // attribute counted as on above; with one, a new extFilter replaces any existing ef
            // and loads from that child.
            if (((Element) ele.getElementsByTagName("filter").item(0)) == null) {
                jCheckBox9.setSelected(false);
            } else {
                ef = new extFilter(par);
                ef.load(((Element) ele.getElementsByTagName("filter").item(0)));
            }
            // The saved reporter name is passed as the preferred entry, and the handler call then
            // refreshes the status icon for the result.
            stdFunctions.rebuildDropDown(ele.getAttribute("reporter"), jComboBox1, par);
            jComboBox1ActionPerformed(null);
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Writes every flag as the text true or false under the same attribute names load reads; type
     * names the task kind and version holds the current format 3. The filter child is appended
     * only when ef exists, and load uses its presence to decide jCheckBox9.
     */
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", version + "");
        ele.setAttribute("deak", (deak ? "true" : "false"));
        ele.setAttribute("forPRT", (jCheckBox6.isSelected() ? "true" : "false"));
        ele.setAttribute("forASM", (jCheckBox7.isSelected() ? "true" : "false"));
        ele.setAttribute("forDRW", (jCheckBox8.isSelected() ? "true" : "false"));
        ele.setAttribute("type", "reportDrawingdata");
        ele.setAttribute("description", (jTextField1.getText()));
        ele.setAttribute("reporter", ((String) jComboBox1.getSelectedItem()));
        ele.setAttribute("mdlname", (jCheckBox1.isSelected() ? "true" : "false"));
        ele.setAttribute("path", (jCheckBox2.isSelected() ? "true" : "false"));
        ele.setAttribute("filename", (jCheckBox3.isSelected() ? "true" : "false"));
        ele.setAttribute("filesize", (jCheckBox4.isSelected() ? "true" : "false"));
        ele.setAttribute("filedatum", (jCheckBox5.isSelected() ? "true" : "false"));
        ele.setAttribute("modified", (jCheckBox10.isSelected() ? "true" : "false"));
        ele.setAttribute("commonname", (jCheckBox11.isSelected() ? "true" : "false"));
        ele.setAttribute("forEF", (jCheckBox9.isSelected() ? "true" : "false"));
        ele.setAttribute("actmo", (jCheckBox15.isSelected() ? "true" : "false"));
        ele.setAttribute("allmo", (jCheckBox16.isSelected() ? "true" : "false"));
        ele.setAttribute("allmonodisp", (jCheckBox12.isSelected() ? "true" : "false"));
        ele.setAttribute("colbefil", (jCheckBox14.isSelected() ? "true" : "false"));
        ele.setAttribute("nosheets", (jCheckBox17.isSelected() ? "true" : "false"));
        ele.setAttribute("deps", (jCheckBox19.isSelected() ? "true" : "false"));
        ele.setAttribute("lds", (jCheckBox18.isSelected() ? "true" : "false"));
        ele.setAttribute("viewsOutside", (jCheckBox20.isSelected() ? "true" : "false"));
        ele.setAttribute("notesOutside", (jCheckBox21.isSelected() ? "true" : "false"));
        ele.setAttribute("annotOutside", (jCheckBox22.isSelected() ? "true" : "false"));
        ele.setAttribute("ldsfilter", (jCheckBox13.isSelected() ? "true" : "false"));
        // Stored as the combo index, so its meaning depends on the item order set in
        // initComponents.
        ele.setAttribute("ldsfilterno", (jComboBox2.getSelectedIndex() + ""));
        ele.setAttribute("symbs", (jCheckBox23.isSelected() ? "true" : "false"));
        ele.setAttribute("notes", (jCheckBox24.isSelected() ? "true" : "false"));

        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    /**
     * Rebuilds the reporter drop-down with no preferred name before handing out the list entry.
     */
    public JPanel getListObject() {
        stdFunctions.rebuildDropDown(null, jComboBox1, par);
        return jp;
    }

    /**
     * Pushes the current flags and description into jp by applying the stored selection state
     * again, then repaints the head, body and foot lists of par.
     */
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    /**
     * Copies activation, the three file-type flags and the filter flag into jp's filter view, then
     * the description text, then the selection; the fifth flag passed here is always false.
     */
    public void setSelected(boolean sel) {
        issel = sel;
        jp.setFilterView(deak, jCheckBox6.isSelected(), jCheckBox7.isSelected(), jCheckBox8.isSelected(), false, jCheckBox9.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    /**
     * Keeps the number for log prefixes and shows it on jp.
     */
    public void setNumber(String txt) {
        number = txt;
        jp.setNumber(txt);
    }

    public void saveUI() {
        //nothing to do
    }

    public boolean needGraphic() {
        return false;
    }

    /**
     * Comma-separated list of the checked file types in the fixed order prt, asm, drw, e.g. part
     * and drawing checked give prt,drw; nothing checked gives an empty string.
     */
    public String runForFiletypes() {
        String ret = "";
        if (jCheckBox6.isSelected()) {
            ret = "prt";
        }
        if (jCheckBox7.isSelected()) {
            if (!ret.equals("")) {
                ret += ",";
            }
            ret += "asm";
        }
        if (jCheckBox8.isSelected()) {
            if (!ret.equals("")) {
                ret += ",";
            }
            ret += "drw";
        }
        return ret;
    }

    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT DRAWING DATA");
    }

    /**
     * Builds the header row with | between names in the same order run writes its cells, so a
     * column added to run needs its header at the same position here. Each name is prefixed with |
     * and the first one is cut off at the end, e.g. model name and file size give Model name|File
     * size; with nothing selected the result is empty.
     */
    public String getTitles() {
        String ret = "";
        if (jCheckBox1.isSelected()) {
            ret += "|Model name";
        }
        if (jCheckBox11.isSelected()) {
            ret += "|Common name";
        }
        if (jCheckBox3.isSelected()) {
            ret += "|File name";
        }
        if (jCheckBox2.isSelected()) {
            ret += "|Path";
        }
        if (jCheckBox4.isSelected()) {
            ret += "|File size";
        }
        if (jCheckBox5.isSelected()) {
            ret += "|Filedatum";
        }
        if (jCheckBox10.isSelected()) {
            ret += "|Is modified";
        }

        // jCheckBox14 only changes the header of the current solid column; run writes the same
        // file name either way.
        if (jCheckBox15.isSelected()) {
            if (jCheckBox14.isSelected()) {
                ret += "|File name";
            } else {
                ret += "|Actual model";
            }
        }
        if (jCheckBox16.isSelected()) {
            ret += "|All models";
        }
        if (jCheckBox12.isSelected()) {
            ret += "|All models not displayed as view";
        }
        if (jCheckBox17.isSelected()) {
            ret += "|Number of sheets";
        }
        if (jCheckBox18.isSelected()) {
            ret += "|Sheet: Name: Line display style";
        }
        if (jCheckBox20.isSelected()) {
            ret += "|Sheet: View outside the sheet";
        }
        if (jCheckBox21.isSelected()) {
            ret += "|Sheet: Dimension outside the sheet";
        }
        if (jCheckBox22.isSelected()) {
            ret += "|Sheet: Annotation outside the sheet";
        }
        if (jCheckBox24.isSelected()) {
            ret += "|Notes";
        }
        if (jCheckBox23.isSelected()) {
            ret += "|Symbols";
        }
        if (jCheckBox19.isSelected()) {
            ret += "|Dependencies";
        }
        if (ret.length() > 1) {
            ret = ret.substring(1);
        }
        return ret;
    }

    /**
     * Reads the selection through the combo box model.
     */
    public String getChoosenReporter() {
        return (String) jComboBox1.getModel().getSelectedItem();
    }

    /**
     * Writes one empty cell per selected column so a skipped model keeps the row shape; the order
     * differs from run, but since all cells are blank only their count has to match getTitles. It
     * looks up its own reporter and returns false when none is found, a result run ignores.
     */
    public boolean writeEmpty(String name) {
        reporterInterface reporter = stdFunctions.getReporter(par, number, name, (String) jComboBox1.getSelectedItem());
        if (reporter == null) {
            return false;
        }
        if (jCheckBox1.isSelected()) {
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
        if (jCheckBox15.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox16.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox12.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox17.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox18.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox20.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox21.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox22.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox23.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox24.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox19.isSelected()) {
            reporter.write("");
        }
        return true;
    }

    /**
     * Check before a batch: logs a check line with num and fails when no reporter can be found for
     * the selected name. If the selection is null or empty it sleeps 5 ms and reads it once more
     * before the lookup. The lookup passes the VALIDATION bundle text as the model name and the
     * field number, not num, as the step number.
     */
    public boolean checkFunctionality(String num) {
        par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECK REPORT DRAWINGDATA"));
        String txt = (String) jComboBox1.getSelectedItem();
        if (txt == null || txt.equals("")) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException ex) {
            }
            txt = (String) jComboBox1.getSelectedItem();
        }
        reporterInterface reporter = stdFunctions.getReporter(par, number, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALIDATION"), txt);
        if (reporter == null) {
            par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU NEED A REPORTER SELECTED IN 'REPORT'"));
            par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU NEED A REPORTER SELECTED IN 'REPORT'"), 2);
            return false;
        }
        return true;
    }

    /**
     * Deactivation flag: toggled by changeActivation, saved and loaded as the deak attribute, and
     * passed first to jp.setFilterView.
     */
    boolean deak = false;

    public void changeActivation() {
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

    /**
     * Both path methods return null; this panel stores no file paths.
     */
    @Override
    public String[] getPaths() {
        return null;
    }

    @Override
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
     * Follows a reporter rename only when this panel currently selects the old name; the drop-down
     * is then rebuilt with the new name as the preferred entry, and any other rename leaves the
     * selection as it is.
     */
    public void changeReporterName(String from, String to) {
        if (from.equals(jComboBox1.getSelectedItem())) {
            stdFunctions.rebuildDropDown(to, jComboBox1, par);
        }
    }

    /**
     * Passes the renew on to the extended filter; does nothing while ef has not been created.
     */
    public void renewFilter() {
        if (ef != null) {
            ef.renewList();
        }
    }
}
