/*
 * Holds the settings form and run hook for one edit-model-parameter task. The form collects a
 * description, which file types (prt, asm, drw) it applies to, an optional external filter, a
 * name, a target type (String, Integer, Double or Boolean), a value text and two instance options.
 * save writes all of this into a "task" XML element and load reads it back. run turns that element
 * into the cached xml string once and passes it, with the task number, to stdFunctions.runXMLDLL
 * while holding a named connection from par.pt. The list entry jp stands for the task in the
 * parent's lists, and setSelected and repaintList keep it in step with the form; reset must come
 * after edits so the next run rebuilds xml.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.rmi.ConnectIOException;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class editModelParameterPanel extends JPanelLAF implements panelInterface {

    /**
     * Task number stored by setNumber. run uses it as the prefix of its log lines and passes it on
     * to runXMLDLL. It stays empty until setNumber is called, so a run before that logs with no
     * number.
     */
    String number = "";
    /**
     * Parent window. It supplies the list-size flag read in the constructor, the log used by run
     * and checkFunctionality, the connection holder pt, the three lists repainted by repaintList,
     * and the owner handed to each new extFilter.
     */
    mainUI par = null;
    /**
     * Last selection state given to setSelected. repaintList passes it back in, so refreshing the
     * entry never changes whether it is selected.
     */
    boolean issel = false;
    /**
     * List entry for this task. It is created during field initialization, so it exists before the
     * constructor body calls changeView on it. Its title comes from the mdlprc/ui bundle, while
     * getFunctionName and the log lines read the functions bundle.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EDIT MODEL PARAMETER"), colorHolder.yellow, colorHolder.yellowsel);
    /**
     * External filter, created on first use of the filter check box, on each filter-button press
     * if still null, or by load when a filter element is present. While it is null, save writes no
     * filter child and renewFilter does nothing.
     */
    extFilter ef = null;
    /**
     * Format version that save writes and getVersion reports, independent of what was loaded.
     */
    int version = 3;
    /**
     * Version read by the most recent load. It is 0 before any load and whenever the attribute is
     * missing or not a whole number.
     */
    int loadversion = 0;

    /**
     * par must be non-null, because changeView reads par.ActionsShownBig before any control
     * exists; a null parent fails right here with a NullPointerException.
     */
    public editModelParameterPanel(mainUI _par) {
        par = _par;
        jp.changeView(par.ActionsShownBig);
        initComponents();
        jTextField2FocusLost(null);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        // buttonGroup1 receives the two radio buttons below, so selecting one clears the other.
        buttonGroup1 = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jLabel2 = new JLabel();
        jTextField2 = new JTextField();
        jLabel3 = new JLabel();
        jLabel5 = new JLabel();
        jRadioButton2 = new JRadioButton();
        jRadioButton1 = new JRadioButton();
        jLabel6 = new JLabel();
        jTextField3 = new JTextField();
        jSeparator1 = new JSeparator();
        jToolBar2 = new JToolBar();
        jCheckBox1 = new JCheckBox();
        jLabel8 = new JLabel();
        jCheckBox2 = new JCheckBox();
        jLabel9 = new JLabel();
        jCheckBox3 = new JCheckBox();
        jLabel10 = new JLabel();
        jCheckBox4 = new JCheckBox();
        jButton8 = new JButton();
        jLabel15 = new JLabel();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();
        jToolBar3 = new JToolBar();
        jButton2 = new JButton();
        jToolBar4 = new JToolBar();
        jButton3 = new JButton();
        jToolBar14 = new JToolBar();
        jButton14 = new JButton();
        jToolBar5 = new JToolBar();
        jButton4 = new JButton();
        jToolBar6 = new JToolBar();
        jButton5 = new JButton();
        jLabel11 = new JLabel();
        jToolBar7 = new JToolBar();
        jButton6 = new JButton();
        jToolBar8 = new JToolBar();
        jButton7 = new JButton();
        jToolBar9 = new JToolBar();
        jButton9 = new JButton();
        jToolBar10 = new JToolBar();
        jButton10 = new JButton();
        jToolBar11 = new JToolBar();
        jButton11 = new JButton();
        jToolBar12 = new JToolBar();
        jButton12 = new JButton();
        jLabel7 = new JLabel();
        jCheckBox5 = new JCheckBox();
        jLabel12 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jToolBar13 = new JToolBar();
        jButton13 = new JButton();
        jToolBar15 = new JToolBar();
        jButton15 = new JButton();
        jToolBar16 = new JToolBar();
        jButton16 = new JButton();
        jLabel14 = new JLabel();
        jCheckBox7 = new JCheckBox();

        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        // jPanel1 has no children; it only serves as a filler for the grid.
        jPanel1.setOpaque(false);

        // A single zero-to-unbounded gap in both directions lets the empty panel stretch to
        // whatever size the grid gives it.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // jPanel1 is the only control with a nonzero weighty. It therefore takes all spare height
        // in row 31 and keeps the rows above it packed against the top, together with their
        // NORTHWEST and WEST anchors.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 31;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        // Description field. Pressing Enter and losing focus both call repaintList, and
        // setSelected then copies this text into the list entry; without these listeners the entry
        // would keep showing the old description until the next selection change.
        jTextField1.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jTextField1.text")); // NOI18N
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
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        // Name field, saved and loaded as the name attribute.
        jTextField2.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jTextField2.text")); // NOI18N
        jTextField2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField2FocusLost(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        jLabel3.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        jLabel5.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jLabel5.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel5, gridBagConstraints);

        // Both radio buttons share buttonGroup1. jRadioButton2 sits in row 6 above jRadioButton1
        // in row 7, yet jRadioButton1 is the default choice and is saved as searchin "1".
        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jRadioButton2.text")); // NOI18N
        jRadioButton2.setOpaque(false);
        jRadioButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jRadioButton2, gridBagConstraints);

        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setSelected(true);
        jRadioButton1.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jRadioButton1.text")); // NOI18N
        jRadioButton1.setOpaque(false);
        jRadioButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jRadioButton1, gridBagConstraints);

        jLabel6.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jLabel6.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel6, gridBagConstraints);

        // Value field. All placeholder buttons insert into it, save stores it as value, and
        // checkFunctionality validates its whole text with checkDMNString.
        jTextField3.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jTextField3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField3, gridBagConstraints);

        // The separator spans four columns while the other rows use at most three; its weightx
        // lets it stretch across the full width.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 0, 6, 0);
        add(jSeparator1, gridBagConstraints);

        // Toolbar in row 2 that holds the three type boxes, their icons, the filter box and the
        // filter button; setFloatable(false) keeps it from being dragged out of the form.
        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // The three type boxes start selected, which matches load, where a missing forPRT, forASM
        // or forDRW attribute also counts as true.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jCheckBox1.text")); // NOI18N
        jCheckBox1.setFocusable(false);
        jCheckBox1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jCheckBox1.setOpaque(false);
        jCheckBox1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox1);

        // Each icon label sits right after the check box of the same type in toolbar order: box 1
        // then prt, box 2 then asm, box 3 then drw. Reordering these add calls would put the icons
        // next to the wrong boxes.
        jLabel8.setForeground(new java.awt.Color(240, 240, 240));
        jLabel8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jLabel8.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jLabel8.text")); // NOI18N
        jLabel8.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jLabel8.setIconTextGap(0);
        jToolBar2.add(jLabel8);

        jCheckBox2.setForeground(new java.awt.Color(240, 240, 240));
        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jCheckBox2.text")); // NOI18N
        jCheckBox2.setFocusable(false);
        jCheckBox2.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jCheckBox2.setIconTextGap(0);
        jCheckBox2.setOpaque(false);
        jCheckBox2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox2);

        jLabel9.setForeground(new java.awt.Color(240, 240, 240));
        jLabel9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jLabel9.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jLabel9.text")); // NOI18N
        jLabel9.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jLabel9.setIconTextGap(0);
        jToolBar2.add(jLabel9);

        jCheckBox3.setForeground(new java.awt.Color(240, 240, 240));
        jCheckBox3.setSelected(true);
        jCheckBox3.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jCheckBox3.text")); // NOI18N
        jCheckBox3.setFocusable(false);
        jCheckBox3.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jCheckBox3.setOpaque(false);
        jCheckBox3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox3);

        jLabel10.setForeground(new java.awt.Color(240, 240, 240));
        jLabel10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/drw.gif"))); // NOI18N
        jLabel10.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jLabel10.text")); // NOI18N
        jLabel10.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jLabel10.setIconTextGap(0);
        jToolBar2.add(jLabel10);

        // Filter box, stored as forEF. Unlike the type boxes it starts cleared.
        jCheckBox4.setForeground(new java.awt.Color(240, 240, 240));
        jCheckBox4.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jCheckBox4.text")); // NOI18N
        jCheckBox4.setFocusable(false);
        jCheckBox4.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jCheckBox4.setOpaque(false);
        jCheckBox4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox4);

        // Filter button: it creates the filter if needed, starts it and ticks the filter box.
        jButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton8.text")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton8.toolTipText")); // NOI18N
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

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jToolBar2, gridBagConstraints);

        jLabel15.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jLabel15.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel15, gridBagConstraints);

        // Each of the following one-button toolbars holds a single insert button and is placed in
        // its own row between 15 and 28 at column 1.
        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setOpaque(false);

        jButton1.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton1.text")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setOpaque(false);
        jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar1, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);
        jToolBar3.setOpaque(false);

        jButton2.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton2.text")); // NOI18N
        jButton2.setFocusable(false);
        jButton2.setHideActionText(true);
        jButton2.setOpaque(false);
        jButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton2);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar3, gridBagConstraints);

        jToolBar4.setFloatable(false);
        jToolBar4.setRollover(true);
        jToolBar4.setOpaque(false);

        jButton3.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton3.text")); // NOI18N
        jButton3.setFocusable(false);
        jButton3.setOpaque(false);
        jButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jToolBar4.add(jButton3);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar4, gridBagConstraints);

        jToolBar14.setFloatable(false);
        jToolBar14.setRollover(true);
        jToolBar14.setOpaque(false);

        jButton14.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton14.text")); // NOI18N
        jButton14.setFocusable(false);
        jButton14.setHideActionText(true);
        jButton14.setOpaque(false);
        jButton14.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        jToolBar14.add(jButton14);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar14, gridBagConstraints);

        jToolBar5.setFloatable(false);
        jToolBar5.setRollover(true);
        jToolBar5.setOpaque(false);

        jButton4.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton4.text")); // NOI18N
        jButton4.setFocusable(false);
        jButton4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton4.setOpaque(false);
        jButton4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jToolBar5.add(jButton4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 20;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar5, gridBagConstraints);

        jToolBar6.setFloatable(false);
        jToolBar6.setRollover(true);
        jToolBar6.setOpaque(false);

        jButton5.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton5.text")); // NOI18N
        jButton5.setFocusable(false);
        jButton5.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton5.setOpaque(false);
        jButton5.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jToolBar6.add(jButton5);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 28;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar6, gridBagConstraints);

        jLabel11.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jLabel11.text")); // NOI18N
        // Added with default constraints, whose RELATIVE gridx and gridy place the label next to
        // the control added just before it rather than at a fixed cell.
        add(jLabel11, new GridBagConstraints());

        jToolBar7.setFloatable(false);
        jToolBar7.setRollover(true);
        jToolBar7.setOpaque(false);

        jButton6.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton6.text")); // NOI18N
        jButton6.setFocusable(false);
        jButton6.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton6.setOpaque(false);
        jButton6.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jToolBar7.add(jButton6);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 19;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar7, gridBagConstraints);

        jToolBar8.setFloatable(false);
        jToolBar8.setRollover(true);
        jToolBar8.setOpaque(false);

        jButton7.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton7.text")); // NOI18N
        jButton7.setFocusable(false);
        jButton7.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton7.setOpaque(false);
        jButton7.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jToolBar8.add(jButton7);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 23;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar8, gridBagConstraints);

        jToolBar9.setFloatable(false);
        jToolBar9.setRollover(true);
        jToolBar9.setOpaque(false);

        jButton9.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton9.text")); // NOI18N
        jButton9.setFocusable(false);
        jButton9.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton9.setOpaque(false);
        jButton9.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton9);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 24;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar9, gridBagConstraints);

        jToolBar10.setFloatable(false);
        jToolBar10.setRollover(true);
        jToolBar10.setOpaque(false);

        jButton10.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton10.text")); // NOI18N
        jButton10.setFocusable(false);
        jButton10.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton10.setOpaque(false);
        jButton10.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jToolBar10.add(jButton10);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 25;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar10, gridBagConstraints);

        jToolBar11.setFloatable(false);
        jToolBar11.setRollover(true);
        jToolBar11.setOpaque(false);

        jButton11.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton11.text")); // NOI18N
        jButton11.setFocusable(false);
        jButton11.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton11.setOpaque(false);
        jButton11.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jToolBar11.add(jButton11);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 26;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar11, gridBagConstraints);

        jToolBar12.setFloatable(false);
        jToolBar12.setRollover(true);
        jToolBar12.setOpaque(false);

        jButton12.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton12.text")); // NOI18N
        jButton12.setFocusable(false);
        jButton12.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton12.setOpaque(false);
        jButton12.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jToolBar12.add(jButton12);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 27;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar12, gridBagConstraints);

        jLabel7.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jLabel7.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 29;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel7, gridBagConstraints);

        // Instances box, stored as forInstances. It starts cleared here, but load treats a missing
        // forInstances attribute as true.
        jCheckBox5.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jCheckBox5.text")); // NOI18N
        jCheckBox5.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 29;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jCheckBox5, gridBagConstraints);

        jLabel12.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jLabel12.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel12, gridBagConstraints);

        // save stores the selected index, not the text, as totype. The order of these four entries
        // is therefore part of the saved format: 0 String, 1 Integer, 2 Double, 3 Boolean.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "String", "Integer", "Double", "Boolean" }));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jComboBox1, gridBagConstraints);

        jToolBar13.setFloatable(false);
        jToolBar13.setRollover(true);
        jToolBar13.setOpaque(false);

        jButton13.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton13.text")); // NOI18N
        jButton13.setOpaque(false);
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        jToolBar13.add(jButton13);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 22;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar13, gridBagConstraints);

        jToolBar15.setFloatable(false);
        jToolBar15.setRollover(true);
        jToolBar15.setOpaque(false);

        // Help button in row 0, column 2, anchored at the line end so it sits opposite the title.
        jButton15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton15.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton15.text")); // NOI18N
        jButton15.setToolTipText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton15.toolTipText")); // NOI18N
        jButton15.setFocusable(false);
        jButton15.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton15.setOpaque(false);
        jButton15.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton15.addActionListener(new java.awt.event.ActionListener() {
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

        jToolBar16.setFloatable(false);
        jToolBar16.setRollover(true);
        jToolBar16.setOpaque(false);

        jButton16.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jButton16.text")); // NOI18N
        jButton16.setFocusable(false);
        jButton16.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton16.setOpaque(false);
        jButton16.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });
        jToolBar16.add(jButton16);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 21;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar16, gridBagConstraints);

        jLabel14.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jLabel14.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 30;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel14, gridBagConstraints);

        // Stored as genAllInst. It is placed in column 2 only, while the box in row 29 spans
        // columns 1 and 2.
        jCheckBox7.setText(NbBundle.getMessage(editModelParameterPanel.class, "editModelParameterPanel.jCheckBox7.text")); // NOI18N
        jCheckBox7.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 30;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jCheckBox7, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enter in the description field refreshes the list entry so it shows the new text.
     */
    private void jTextField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
        repaintList();
    }//GEN-LAST:event_jTextField1ActionPerformed

    /**
     * Losing focus does the same, so tabbing away also updates the entry without pressing Enter.
     */
    private void jTextField1FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        repaintList();
    }//GEN-LAST:event_jTextField1FocusLost

    /**
     * Toggling a type box refreshes the entry's filter view, which setSelected fills from the
     * three type boxes.
     */
    private void jCheckBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
        repaintList();
    }//GEN-LAST:event_jCheckBox1ActionPerformed

    private void jCheckBox2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox2ActionPerformed
        repaintList();
    }//GEN-LAST:event_jCheckBox2ActionPerformed

    private void jCheckBox3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox3ActionPerformed
        repaintList();
    }//GEN-LAST:event_jCheckBox3ActionPerformed

    private void jRadioButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jRadioButton1ActionPerformed
        jTextField2FocusLost(null);
    }//GEN-LAST:event_jRadioButton1ActionPerformed

    private void jTextField2FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusLost
    }//GEN-LAST:event_jTextField2FocusLost

    private void jRadioButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jRadioButton2ActionPerformed
    }//GEN-LAST:event_jRadioButton2ActionPerformed

    /**
     * Each placeholder button inserts fixed template text into the value field through
     * stdFunctions.insertTextToTextfield. Nothing is resolved here; the field keeps the text as
     * typed and inserted until save writes it as value.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        stdFunctions.insertTextToTextfield(jTextField3, "@date@");
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        stdFunctions.insertTextToTextfield(jTextField3, "%%");
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        // This button and jButton16 pass true as a third argument, unlike every other insert
        // button.
        stdFunctions.insertTextToTextfield(jTextField3, "%PARAMETER-NAME%", true);
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        stdFunctions.insertTextToTextfield(jTextField3, "@number@");
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        stdFunctions.insertTextToTextfield(jTextField3, "@mdlpath@");
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        stdFunctions.insertTextToTextfield(jTextField3, "@para@");
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * The $$ templates from this and jButton9 to jButton12 are inserted as written, including the
     * letters x, y, A, B and TEXT inside them.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        stdFunctions.insertTextToTextfield(jTextField3, "$$sub$x$y$TEXT$$");
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * On first use the filter is created and started; later toggles only refresh the entry.
     * Clearing the box does not discard ef, so save still writes its filter child while forEF
     * records false.
     */
    private void jCheckBox4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox4ActionPerformed
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }//GEN-LAST:event_jCheckBox4ActionPerformed

    /**
     * Unlike the check box, this button calls start on every press, creating ef first if needed.
     * setSelected on a Swing check box fires no ActionEvent, so jCheckBox4ActionPerformed does not
     * run here and the entry is not repainted by this handler.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        if (ef == null) {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox4.setSelected(true);
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton9ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        stdFunctions.insertTextToTextfield(jTextField3, "$$pre$x$TEXT$$");
    }//GEN-LAST:event_jButton9ActionPerformed

    private void jButton10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        stdFunctions.insertTextToTextfield(jTextField3, "$$poste$x$TEXT$$");
    }//GEN-LAST:event_jButton10ActionPerformed

    private void jButton11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
        stdFunctions.insertTextToTextfield(jTextField3, "$$posts$x$TEXT$$");
    }//GEN-LAST:event_jButton11ActionPerformed

    private void jButton12ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
        stdFunctions.insertTextToTextfield(jTextField3, "$$repl$A$B$TEXT$$");
    }//GEN-LAST:event_jButton12ActionPerformed

    /**
     * The section-sign characters in this literal depend on the encoding used to compile the
     * source; compiling with another encoding changes the inserted text.
     */
    private void jButton13ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
        stdFunctions.insertTextToTextfield(jTextField3, "§envvar§");
    }//GEN-LAST:event_jButton13ActionPerformed

    private void jButton14ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton14ActionPerformed
        stdFunctions.insertTextToTextfield(jTextField3, "@mdln@");
    }//GEN-LAST:event_jButton14ActionPerformed

    /**
     * Shows help through HelpCtx for this fixed ID string.
     */
    private void jButton15ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.editModelParameter").display();
    }//GEN-LAST:event_jButton15ActionPerformed

    private void jButton16ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton16ActionPerformed
        stdFunctions.insertTextToTextfield(jTextField3, "%curmod:PARAMETER-NAME%", true);
    }//GEN-LAST:event_jButton16ActionPerformed

    @Override
    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Delegates to the three-argument run with instanzcheck set to true.
     */
    @Override
    public boolean run(Model mdl, String name) {
        return run(mdl, name, true);
    }
    /**
     * Cached task XML; null means run must rebuild it from the form. Only reset sets it back to
     * null, so edits made after a run reach runXMLDLL only after reset is called.
     */
    String xml = null;

    /**
     * Logs the task start, then builds xml once: a new document from getNewDoc, the task element
     * from save, and fillXML to turn both into a string. That string, the model name, the task
     * number and this panel go to runXMLDLL between getConnection and releaseConnection.
     */
    public boolean run(Model mdl, String name, boolean instanzcheck) {
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("EDIT MODEL PARAMETER"));
        try {
            if (xml == null) {
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc), doc);
            }
            // The connection key must match the one released in finally. Because getConnection
            // sits inside the try, the release runs even when acquiring the connection throws.
            par.pt.getConnection("mdlprc-editmodelparameterpanel");
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        } catch (ConnectIOException cioe) {
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("EDIT MODEL PARAMETER") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            return true;
        } finally {
            par.pt.releaseConnection("mdlprc-editmodelparameterpanel");
        }
        return true;
    }

    /**
     * Clears the cached xml so the next run rebuilds it from the current form. It always returns
     * true.
     */
    @Override
    public boolean reset() {
        xml = null;
        return true;
    }

    /**
     * Restores the form from an element written by save. DOM getAttribute returns an empty string
     * for a missing attribute, and that drives the defaults below. Note that load does not touch
     * jp; the entry shows the loaded description and filter state only after the next setSelected
     * or repaintList.
     */
    @Override
    public void load(Element ele) {
        try {
            // A missing version gives parseInt an empty string, which throws; loadversion then
            // becomes 0. "3" gives 3.
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        // deak and, further down, genAllInst are true only for the exact text "true". The five
        // for* boxes, by contrast, are true when the attribute is missing as well.
        deak = ele.getAttribute("deak").equals("true");
        jCheckBox1.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        jCheckBox3.setSelected(ele.getAttribute("forDRW").equals("") || ele.getAttribute("forDRW").equals("true"));
        jCheckBox4.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        jCheckBox5.setSelected(ele.getAttribute("forInstances").equals("") || ele.getAttribute("forInstances").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("name"));
        jTextField3.setText(ele.getAttribute("value"));
        // An empty totype selects index 0 (String), and "2" selects Double. A non-numeric value
        // throws NumberFormatException, and an index outside -1 to 3 makes setSelectedIndex throw
        // IllegalArgumentException. Neither is caught, so the fields after this one are left
        // unset.
        jComboBox1.setSelectedIndex(ele.getAttribute("totype").equals("") ? 0 : Integer.parseInt(ele.getAttribute("totype")));
        // With "1" or "2" exactly one button ends up selected. For any other value both calls pass
        // false, which a ButtonGroup ignores, so the choice the group already had stays in place;
        // in a new panel that is jRadioButton1.
        jRadioButton1.setSelected(ele.getAttribute("searchin").equals("1"));
        jRadioButton2.setSelected(ele.getAttribute("searchin").equals("2"));
        jCheckBox7.setSelected(ele.getAttribute("genAllInst").equals("true"));

        // Without a filter element the filter box is forced off, overriding the forEF default
        // above, and ef is left as it was. With one, a new extFilter replaces any earlier ef and
        // loads from the first filter element among the descendants; load never calls start on it.
        if ((Element) ele.getElementsByTagName("filter").item(0) == null) {
            jCheckBox4.setSelected(false);
        } else {
            ef = new extFilter(par);
            ef.load((Element) ele.getElementsByTagName("filter").item(0));
        }
        // Runs the handler for the name field, the same call the constructor makes after building
        // the form.
        jTextField2FocusLost(null);
    }

    /**
     * Writes every setting as a string attribute on a new task element of doc: booleans as "true"
     * or "false", the type as the combo index, and searchin as "1" when the first radio button is
     * chosen and "2" otherwise. The element is created but not attached; the caller places it, as
     * run does through fillXML.
     */
    @Override
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        // Always writes the current version (3), never loadversion, so loading older data and
        // saving it again stamps it with 3.
        ele.setAttribute("version", version + "");
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox1.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("forDRW", jCheckBox3.isSelected() ? "true" : "false");
        ele.setAttribute("forInstances", jCheckBox5.isSelected() ? "true" : "false");
        ele.setAttribute("type", "editModelParameter");
        ele.setAttribute("totype", jComboBox1.getSelectedIndex() + "");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("name", jTextField2.getText());
        ele.setAttribute("value", jTextField3.getText());
        ele.setAttribute("searchin", jRadioButton1.isSelected() ? "1" : "2");
        ele.setAttribute("forEF", jCheckBox4.isSelected() ? "true" : "false");
        ele.setAttribute("genAllInst", jCheckBox7.isSelected() ? "true" : "false");
        // The filter child is written whenever ef exists, whatever the filter box says; forEF
        // alone records whether it is switched on.
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    /**
     * Returns the same jp instance on every call, so changes made by setSelected and setNumber
     * show in whatever holds it.
     */
    @Override
    public JPanel getListObject() {
        return jp;
    }

    /**
     * Reapplies the current settings to jp with the stored selection flag, then repaints par's
     * head, body and foot lists so the updated entry is drawn.
     */
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    /**
     * Copies into the entry's filter view the deactivation flag, the three type boxes, a constant
     * false in the fifth place and the filter box, then the description text, then the selection
     * flag.
     */
    @Override
    public void setSelected(boolean sel) {
        issel = sel;
        jp.setFilterView(deak, jCheckBox1.isSelected(), jCheckBox2.isSelected(), jCheckBox3.isSelected(), false, jCheckBox4.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    /**
     * Stores the number for run's log lines and its runXMLDLL call, and shows it on the list
     * entry.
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
        return false;
    }

    /**
     * Joins the selected types in the fixed order prt, asm, drw with commas and no spaces. For
     * example, prt and drw checked gives "prt,drw", and nothing checked gives the empty string.
     * The filter box and the instance options do not affect this list.
     */
    @Override
    public String runForFiletypes() {
        String ret = "";
        if (jCheckBox1.isSelected()) {
            ret = "prt";
        }
        if (jCheckBox2.isSelected()) {
            if (!ret.equals("")) {
                ret += ",";
            }
            ret += "asm";
        }
        if (jCheckBox3.isSelected()) {
            if (!ret.equals("")) {
                ret += ",";
            }
            ret += "drw";
        }
        return ret;
    }

    @Override
    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("EDIT MODEL PARAMETER");
    }

    /**
     * Logs with the number passed in, not the stored number. Since ret starts as true, the result
     * is just checkDMNString applied to the full text of the value field.
     */
    @Override
    public boolean checkFunctionality(String num) {
        par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("EDIT MODEL PARAMETER"));
        boolean ret = true;
        if (jRadioButton1.isSelected()) {
        }
        ret = ret && stdFunctions.checkDMNString(jTextField3.getText(), num, par);
        return ret;
    }
    /**
     * Deactivation flag. changeActivation toggles it, save and load carry it through the deak
     * attribute, setSelected shows it in the entry, and costCalcAIM returns its inverse.
     */
    boolean deak = false;

    /**
     * Flips the flag without repainting; the entry shows the new state only after the next
     * setSelected or repaintList.
     */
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

    /**
     * Returns true only while the task is active, that is while deak is false.
     */
    @Override
    public boolean costCalcAIM() {
        return !deak;
    }

    /**
     * Returns null, not an empty array, so a caller must test for null before iterating.
     */
    @Override
    public String[] getPaths() {
        return null;
    }

    /**
     * Also returns null rather than a string.
     */
    @Override
    public String changePathsToMPZ() {
        return null;
    }

    /**
     * For example, after loading an element with version "2", getVersion still gives 3 while
     * getLoadVersion gives 2.
     */
    @Override
    public int getVersion() {
        return version;
    }

    /**
     * Returns 0 until load has run, or when the loaded element had no usable version.
     */
    @Override
    public int getLoadVersion() {
        return loadversion;
    }

    /**
     * Passes through to ef.renewList only when a filter exists; without one this call does
     * nothing.
     */
    @Override
    public void renewFilter() {
        if (ef != null) {
            ef.renewList();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ButtonGroup buttonGroup1;
    /**
     * Not referenced in this class's code; only buttonGroup1 receives the radio buttons.
     */
    private ButtonGroup buttonGroup2;
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton13;
    private JButton jButton14;
    private JButton jButton15;
    private JButton jButton16;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    /**
     * jCheckBox1, jCheckBox2 and jCheckBox3 are the prt, asm and drw boxes; they are saved as
     * forPRT, forASM and forDRW and read by runForFiletypes and setSelected.
     */
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    /**
     * Filter switch, saved as forEF and shown in the entry's filter view.
     */
    private JCheckBox jCheckBox4;
    /**
     * Saved as forInstances; it starts cleared, but load defaults it to true.
     */
    private JCheckBox jCheckBox5;
    /**
     * Saved as genAllInst; load sets it only for the exact text "true".
     */
    private JCheckBox jCheckBox7;
    /**
     * Declared as a raw JComboBox; only its selected index is read and written, as totype.
     */
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    /**
     * Chosen by default; save maps it to searchin "1" and any other state to "2".
     */
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JSeparator jSeparator1;
    /**
     * Description text, copied into the list entry by setSelected and saved as description.
     */
    private JTextField jTextField1;
    /**
     * Saved and loaded as the name attribute.
     */
    private JTextField jTextField2;
    /**
     * Value text with any inserted placeholders, saved as value and checked by checkFunctionality.
     */
    private JTextField jTextField3;
    private JToolBar jToolBar1;
    private JToolBar jToolBar10;
    private JToolBar jToolBar11;
    private JToolBar jToolBar12;
    private JToolBar jToolBar13;
    private JToolBar jToolBar14;
    private JToolBar jToolBar15;
    private JToolBar jToolBar16;
    private JToolBar jToolBar2;
    private JToolBar jToolBar3;
    private JToolBar jToolBar4;
    private JToolBar jToolBar5;
    private JToolBar jToolBar6;
    private JToolBar jToolBar7;
    private JToolBar jToolBar8;
    private JToolBar jToolBar9;
    // End of variables declaration//GEN-END:variables
}
