/*
 * Provides a Swing panel that configures one "createDMdotmatrix" task in a list of
 * model-processing tasks, and runs that task. The user's entries are written as attributes on a
 * "task" XML element by save, and load reads them back. run builds an XML string from save once,
 * caches it in xml until reset clears it, and passes it to stdFunctions.runXMLDLL while holding
 * the "mdlprc-exporttiff" connection from par.pt. The list entry jp mirrors the description, the
 * file-type and filter check boxes and the deak flag through setSelected, and the UI handlers call
 * repaintList so the parent's three lists show the change.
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
import java.awt.Insets;
import java.rmi.ConnectIOException;

import javax.swing.JPanel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Each instance holds one task's settings and its own list entry jp. It serves both the editing UI
 * and the batch run through the panelInterface methods.
 */
public class createDMDotMatrix extends JPanelLAF implements panelInterface{

    /**
     * Owning window, passed to the constructor and used for logging, the connection pool, the
     * external filter and list repaints; every method that touches par needs it non-null.
     */
    mainUI par = null;
    /**
     * Position label assigned by setNumber; it prefixes every log line that run and writeJXFailure
     * write, and stays empty until setNumber is called.
     */
    String number = "";
    /**
     * Last selection state passed to setSelected, kept so repaintList can refresh jp without
     * changing whether it is selected.
     */
    boolean issel = false;
    /**
     * Built when the field is initialised, before the constructor body runs, so changeView in the
     * constructor can be called on it straight away; its caption comes from the same bundle key
     * that getFunctionName returns.
     */
    funcListObj jp = new funcListObj(false, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREATE DM DOT MATRIX"), colorHolder.yellow, colorHolder.yellowsel);
    /**
     * Created lazily by the filter check box or button, or by load when the task element has a
     * "filter" child; save writes it as a child element only when it is non-null.
     */
    extFilter ef = null;
    /**
     * Format number that save writes as the "version" attribute; getVersion returns it.
     */
    int version = 3;
    /**
     * Version read from the last loaded element; it falls back to 0 when the attribute is missing
     * or not an integer.
     */
    int loadversion = 0;

    /** Creates new form createDMDotMatrix */
    public createDMDotMatrix(mainUI _par) {
        par = _par;
        // Applies the parent's current view mode to the list entry before the form's components
        // exist.
        jp.changeView(par.ActionsShownBig);
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jToolBar1 = new javax.swing.JToolBar();
        jLabel13 = new javax.swing.JLabel();
        jToolBar2 = new javax.swing.JToolBar();
        jCheckBox3 = new javax.swing.JCheckBox();
        jLabel10 = new javax.swing.JLabel();
        jCheckBox7 = new javax.swing.JCheckBox();
        jLabel12 = new javax.swing.JLabel();
        jCheckBox6 = new javax.swing.JCheckBox();
        jButton8 = new javax.swing.JButton();
        jToolBar15 = new javax.swing.JToolBar();
        jButton15 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        jLabel5 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTextArea2 = new javax.swing.JTextArea();
        jCheckBox2 = new javax.swing.JCheckBox();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTextArea3 = new javax.swing.JTextArea();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTextArea4 = new javax.swing.JTextArea();
        jLabel16 = new javax.swing.JLabel();

        // The form uses a single GridBagLayout; rows that hold no component take no space, so the
        // gaps between row numbers (0 to 5, then 10 to 18) do not show on screen.
        setLayout(new java.awt.GridBagLayout());

        jLabel1.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The heading label spans all three columns of the first row, and the help toolbar sits in
        // the last column of that same row.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jTextField1.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jTextField1.text")); // NOI18N
        // Pressing Enter in the description field and leaving it both refresh the list entry, so
        // the text shown in the list follows the field.
        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Only this field has horizontal weight, so column 1 and the columns it spans take any
        // extra panel width.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel4.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jLabel4.text")); // NOI18N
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

        jLabel13.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jLabel13.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel13, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // The part check box starts selected; load overrides it, and treats a missing "forPRT"
        // attribute as selected as well.
        jCheckBox3.setSelected(true);
        jCheckBox3.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jCheckBox3.text")); // NOI18N
        jCheckBox3.setFocusable(false);
        jCheckBox3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jCheckBox3.setOpaque(false);
        jCheckBox3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox3.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox3);

        // The text of these icon labels is near white, and LEADING puts it before the icon, so the
        // gif mostly shows next to its check box.
        jLabel10.setForeground(new Color(240, 240, 240));
        jLabel10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jLabel10.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jLabel10.text")); // NOI18N
        jLabel10.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jLabel10.setIconTextGap(0);
        jToolBar2.add(jLabel10);

        jCheckBox7.setForeground(new Color(240, 240, 240));
        // Starts selected to match load's default for a missing "forASM" attribute.
        jCheckBox7.setSelected(true);
        jCheckBox7.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jCheckBox7.text")); // NOI18N
        jCheckBox7.setFocusable(false);
        jCheckBox7.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jCheckBox7.setOpaque(false);
        jCheckBox7.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox7.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox7ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox7);

        jLabel12.setForeground(new Color(240, 240, 240));
        jLabel12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jLabel12.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jLabel12.text")); // NOI18N
        jLabel12.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jLabel12.setIconTextGap(0);
        jToolBar2.add(jLabel12);

        // This check box switches the external filter on or off for this task; its handler creates
        // and starts ef the first time it is clicked.
        jCheckBox6.setForeground(new Color(240, 240, 240));
        jCheckBox6.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jCheckBox6.text")); // NOI18N
        jCheckBox6.setFocusable(false);
        jCheckBox6.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jCheckBox6.setOpaque(false);
        jCheckBox6.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox6.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox6ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox6);

        // This button opens the filter dialog through ef.start every time it is pressed, and then
        // marks the filter check box as selected.
        jButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jButton8.text")); // NOI18N
        jButton8.setToolTipText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jButton8.toolTipText")); // NOI18N
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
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

        jButton15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton15.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jButton15.text")); // NOI18N
        jButton15.setToolTipText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jButton15.toolTipText")); // NOI18N
        jButton15.setFocusable(false);
        jButton15.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton15.setOpaque(false);
        jButton15.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jToolBar15.add(jButton15);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar15, gridBagConstraints);

        jLabel2.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jTextField2.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jTextField2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        jLabel3.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // The value text area is the only component with vertical weight, so it takes any extra
        // panel height.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jScrollPane1, gridBagConstraints);

        jLabel5.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jLabel5.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel5, gridBagConstraints);

        jLabel11.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jLabel11.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel11, gridBagConstraints);

        // The pixel size is kept as free text; the panel does no parsing or range check, and save
        // writes it unchanged to the "pixelsize" attribute.
        jTextField3.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jTextField3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField3, gridBagConstraints);

        jLabel8.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jLabel8.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel8, gridBagConstraints);

        jTextField4.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jTextField4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField4, gridBagConstraints);

        jScrollPane2.setOpaque(false);

        jTextArea2.setColumns(20);
        jTextArea2.setRows(5);
        jTextArea2.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jTextArea2.text")); // NOI18N
        jScrollPane2.setViewportView(jTextArea2);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        // The three mapkey text areas sit at rows 13, 15 and 18, which is the order save numbers
        // them: jTextArea2 is mapkey1, jTextArea4 is mapkey2 and jTextArea3 is mapkey3.
        gridBagConstraints.gridy = 13;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jScrollPane2, gridBagConstraints);

        // Toggles whether the mapkeys run; save stores it as "1" or "0", unlike the "true"/"false"
        // used by the other check boxes.
        jCheckBox2.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jCheckBox2.text")); // NOI18N
        jCheckBox2.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jCheckBox2, gridBagConstraints);

        jScrollPane3.setOpaque(false);

        jTextArea3.setColumns(20);
        jTextArea3.setRows(5);
        jTextArea3.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jTextArea3.text")); // NOI18N
        jScrollPane3.setViewportView(jTextArea3);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jScrollPane3, gridBagConstraints);

        jLabel14.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jLabel14.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel14, gridBagConstraints);

        jLabel15.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jLabel15.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel15, gridBagConstraints);

        jTextArea4.setColumns(20);
        jTextArea4.setRows(5);
        jTextArea4.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jTextArea4.text")); // NOI18N
        jScrollPane4.setViewportView(jTextArea4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jScrollPane4, gridBagConstraints);

        jLabel16.setText(org.openide.util.NbBundle.getMessage(createDMDotMatrix.class, "createDMDotMatrix.jLabel16.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel16, gridBagConstraints);
    }

    /**
     * Commits the typed description to the list entry and repaints the lists.
     */
    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
        repaintList();
    }//GEN-LAST:event_jTextField1ActionPerformed

    private void jTextField1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        repaintList();
    }//GEN-LAST:event_jTextField1FocusLost

    /**
     * Refreshes the part-filter marker on the list entry.
     */
    private void jCheckBox3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox3ActionPerformed
        repaintList();
    }//GEN-LAST:event_jCheckBox3ActionPerformed

    /**
     * Creates and opens the filter only when none exists yet, so a filter loaded from XML or set
     * up earlier is kept as it is; unchecking does not remove ef, and save still writes it.
     */
    private void jCheckBox6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox6ActionPerformed
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }//GEN-LAST:event_jCheckBox6ActionPerformed

    /**
     * Unlike the check box handler, this always calls start, creating ef first when needed.
     * setSelected on a check box fires no action event, so the list entry is not refreshed here.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        if (ef == null) {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox6.setSelected(true);
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
        // Opens the help page named here for this function.
        help.open("mdlprc-functions-createQRCodeDotMatrix.html");
    }//GEN-LAST:event_jButton15ActionPerformed

    private void jCheckBox7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox7ActionPerformed
    }//GEN-LAST:event_jCheckBox7ActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton8;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JCheckBox jCheckBox6;
    private javax.swing.JCheckBox jCheckBox7;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JTextArea jTextArea2;
    private javax.swing.JTextArea jTextArea3;
    private javax.swing.JTextArea jTextArea4;
    public javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JToolBar jToolBar15;
    private javax.swing.JToolBar jToolBar2;
    // End of variables declaration//GEN-END:variables

    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Runs with the third argument set to false; run does not read that argument, so both
     * overloads behave the same.
     */
    public boolean run(Model mdl, String name) {
        return run(mdl, name, false);
    }
    /**
     * XML text of this task, built from save on the first run and reused by later runs until reset
     * sets it back to null; edits made in the panel between runs therefore reach runXMLDLL only
     * after reset.
     */
    String xml = null;

    public boolean run(Model mdl, String name, Boolean noCost) {
        // Logs the function name behind the position label before anything else, so even a failed
        // run leaves this line in the log.
        par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREATE DM DOT MATRIX"));
        try {
            // Builds the task element with save on a fresh document from stdFunctions and turns it
            // into text through fillXML, only when nothing is cached.
            if (xml == null) {
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc), doc);
            }
            // The connection is taken under the fixed name "mdlprc-exporttiff", and the finally
            // block releases it under the same name. This happens on success, on
            // ConnectIOException and on any other exception, even when getConnection itself threw.
            par.pt.getConnection("mdlprc-exporttiff");
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        } catch (ConnectIOException cioe) {
            // A connect failure is written twice: once as an error under the task number, and once
            // with the task name and the extra argument 2 passed to writeLog.
            par.writeLog(number + "     (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREATE DM DOT MATRIX") + " - " + name + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            // Both the connect-failure branch and the normal path return true, so callers cannot
            // tell them apart by the return value; exceptions other than ConnectIOException are
            // not caught and propagate after the connection is released.
            return true;
        } finally {
            par.pt.releaseConnection("mdlprc-exporttiff");
        }
        return true;
    }

    /**
     * Writes the same two-entry pattern as the connect failure, with num appended to both lines;
     * the second line also carries the model name and the level argument 2.
     */
    private void writeJXFailure(String name, int num) {
        par.writeLog(number + "     (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT RUN COMMAND IN CREO") + " - " + num);
        par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREATE DM DOT MATRIX") + " - " + name + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT RUN COMMAND IN CREO") + " - " + num, 2);
    }

    /**
     * Clears the cached XML so the next run serialises the panel again; it always returns true.
     */
    public boolean reset() {
        xml = null;
        return true;
    }

    /**
     * Restores the panel from a task element written by save. DOM getAttribute returns an empty
     * string for a missing attribute, which is why the empty checks below stand for "absent".
     */
    public void load(Element ele) {
        try {
            // Example: version="3" gives loadversion 3, while a missing or non-numeric attribute
            // gives 0 through the catch.
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        // Only the exact text "true" switches the task to deak; a missing attribute leaves it
        // false.
        deak = ele.getAttribute("deak").equals("true");
        // The file-type and filter check boxes default to selected when their attribute is absent,
        // so an element without them loads with part and assembly both enabled.
        jCheckBox3.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox7.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        this.jCheckBox6.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("symname"));
        jTextField3.setText(ele.getAttribute("pixelsize"));
        jTextField4.setText(ele.getAttribute("csn"));
        // The value lines are stored as a count plus one attribute per line. Example: valuec="2",
        // value0="A", value1="B" gives the text "A\nB", with no newline after the last line. When
        // the count attribute is absent the text area keeps its current text, and a non-numeric
        // count throws NumberFormatException out of load.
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
        // Missing "runmapkeys" also means selected; anything other than "" or "1", including "0",
        // clears the check box.
        jCheckBox2.setSelected(ele.getAttribute("runmapkeys").equals("") || ele.getAttribute("runmapkeys").equals("1"));
        if (!"".equals(ele.getAttribute("mapkey1c"))) {
            int count = Integer.parseInt(ele.getAttribute("mapkey1c"));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < count; i++) {
                sb.append(ele.getAttribute("mapkey1_" + i));
                if (i < count - 1) {
                    sb.append("\n");
                }
            }
            jTextArea2.setText(sb.toString());
        }
        // mapkey2 fills jTextArea4, the area in the middle row; this is the same mapping that save
        // uses.
        if (!"".equals(ele.getAttribute("mapkey2c"))) {
            int count = Integer.parseInt(ele.getAttribute("mapkey2c"));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < count; i++) {
                sb.append(ele.getAttribute("mapkey2_" + i));
                if (i < count - 1) {
                    sb.append("\n");
                }
            }
            jTextArea4.setText(sb.toString());
        }
        // mapkey3 fills jTextArea3, the bottom area.
        if (!"".equals(ele.getAttribute("mapkey3c"))) {
            int count = Integer.parseInt(ele.getAttribute("mapkey3c"));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < count; i++) {
                sb.append(ele.getAttribute("mapkey3_" + i));
                if (i < count - 1) {
                    sb.append("\n");
                }
            }
            jTextArea3.setText(sb.toString());
        }
        // Without a "filter" child the filter check box is forced off, whatever "forEF" said. With
        // one, a new ef replaces any existing instance and reads the child; it is not started
        // here.
        if (((Element) ele.getElementsByTagName("filter").item(0)) == null) {
            this.jCheckBox6.setSelected(false);
        } else {
            ef = new extFilter(par);
            ef.load((Element) ele.getElementsByTagName("filter").item(0));
        }
    }

    /**
     * Writes every setting as an attribute on a new "task" element; load reads back every
     * attribute except "type" and "valueh".
     */
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", version + "");
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox3.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox7.isSelected() ? "true" : "false");
        ele.setAttribute("type", "createDMdotmatrix");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("symname", jTextField2.getText());
        ele.setAttribute("pixelsize", jTextField3.getText());
        ele.setAttribute("csn", jTextField4.getText());
        // String.split drops trailing empty strings, so "A\nB\n" stores a count of 2. Empty text
        // still yields one element, giving a count of 1 and value0="", which load turns back into
        // an empty text.
        String[] txt = jTextArea1.getText().split("\n");
        // Stores the length of the whole value text; load does not read it.
        ele.setAttribute("valueh", jTextArea1.getText().length() + "");
        ele.setAttribute("valuec", txt.length + "");
        for (int i = 0; i < txt.length; i++) {
            ele.setAttribute("value" + i, txt[i]);
        }
        ele.setAttribute("runmapkeys", jCheckBox2.isSelected() ? "1" : "0");
        txt = jTextArea2.getText().split("\n");
        ele.setAttribute("mapkey1c", txt.length + "");
        for (int i = 0; i < txt.length; i++) {
            ele.setAttribute("mapkey1_" + i, txt[i]);
        }
        txt = jTextArea4.getText().split("\n");
        ele.setAttribute("mapkey2c", txt.length + "");
        for (int i = 0; i < txt.length; i++) {
            ele.setAttribute("mapkey2_" + i, txt[i]);
        }
        txt = jTextArea3.getText().split("\n");
        ele.setAttribute("mapkey3c", txt.length + "");
        for (int i = 0; i < txt.length; i++) {
            ele.setAttribute("mapkey3_" + i, txt[i]);
        }
        // The filter flag is written from the check box, while the filter definition is appended
        // as a child only when ef exists. load later clears the flag again if no child is present.
        ele.setAttribute("forEF", jCheckBox6.isSelected() ? "true" : "false");
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    /**
     * Returns the list entry built in the field initialiser; the same instance is returned on
     * every call.
     */
    public JPanel getListObject() {
        return jp;
    }

    /**
     * Refreshes jp with the current settings and the unchanged selection state, then repaints the
     * parent's head, body and foot lists so the change becomes visible.
     */
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    /**
     * Copies deak, the part and assembly check boxes and the filter check box into the list entry,
     * with false for the fourth and fifth flags, and then sets its description and selection. The
     * stored issel lets repaintList call this again later.
     */
    public void setSelected(boolean sel) {
        issel = sel;
        jp.setFilterView(deak, jCheckBox3.isSelected(), jCheckBox7.isSelected(), false, false, this.jCheckBox6.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    /**
     * Keeps the label for log lines and passes it to the list entry.
     */
    public void setNumber(String txt) {
        number = txt;
        jp.setNumber(txt);
    }

    public void saveUI() {
    }

    public boolean needGraphic() {
        return true;
    }

    /**
     * Builds a comma-separated list of file types from the two check boxes. Example: both selected
     * gives "prt,asm", only the assembly box gives "asm", and neither gives "".
     */
    public String runForFiletypes() {
        String ret = "";
        if (jCheckBox3.isSelected()) {
            ret = "prt";
        }
        if (jCheckBox7.isSelected()) {
            // Adds the comma only when "prt" was already added, so the result never starts with a
            // comma.
            if (!"".equals(ret)) {
                ret += ",";
            }
            ret += "asm";
        }
        return ret;
    }

    public String getFunctionName() {
        // Looks up the same bundle key used for the list entry caption and the log lines.
        return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREATE DM DOT MATRIX");
    }

    public boolean checkFunctionality(String num) {
        boolean ret = true;
        return ret;
    }
    /**
     * Activation flag that changeActivation toggles and that save and load persist as "deak".
     * setSelected passes it to the list entry, but toggling it does not repaint anything by
     * itself.
     */
    boolean deak = false;

    public void changeActivation() {
        deak = !deak;
    }

    public boolean getDeactivationStatus() {
        return deak;
    }

    /**
     * This task reports false from both cost checks.
     */
    public boolean costCalc() {
        return false;
    }

    public boolean costCalcAIM() {
        return false;
    }

    /**
     * Both path methods return null; callers receive no path list from this task.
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
     * Asks ef to refresh its list only when a filter has been created or loaded; otherwise it does
     * nothing.
     */
    public void renewFilter() {
        if (ef != null) {
            ef.renewList();
        }
    }
}
