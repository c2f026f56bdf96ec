/*
 * Provides the settings panel and runtime behaviour of one processing step that sets units on
 * models. The user picks one of eight unit-system radio options, plus a conversion mode, part and
 * assembly applicability and an optional external filter. The custom option enables a name field
 * and per-quantity unit drop-downs. save and load map every control to attributes of a task XML
 * element. run turns that element into an XML string through stdFunctions and caches it until
 * reset. It then passes the string with the model name to stdFunctions.runXMLDLL while holding a
 * named connection. The list entry jp mirrors description, filter flags and selection through
 * setSelected.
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

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implements panelInterface so the parent can number, select, run, save and load this step through
 * one interface. The Swing fields at the end are created only by initComponents, which the
 * constructor calls before anything else reads them.
 */
public class setUnitsPanel extends JPanelLAF implements panelInterface
{

    /**
     * Step number assigned through setNumber; run prefixes every log line with it, so until
     * setNumber is called the prefix is the text null.
     */
    String number = null;
    /**
     * Parent window; it supplies the view size for jp, the log, the three repainted lists and the
     * connection used in run.
     */
    mainUI par = null;
    /**
     * Last selection state passed to setSelected, kept so repaintList can refresh jp without
     * changing whether it is highlighted.
     */
    boolean issel = false;
    /**
     * List entry shown for this step in the parent; its title comes from the SET UNITS key of the
     * ui bundle and it uses the yellow and yellow-selected colours from colorHolder.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET UNITS"), colorHolder.yellow, colorHolder.yellowsel);
    /**
     * Stays null until the filter checkbox is first ticked, the filter button is pressed or a
     * loaded element carries a filter child. save only writes a filter child when this is set, and
     * renewFilter does nothing while it is null.
     */
    extFilter ef = null;
    /**
     * Format number written into the version attribute of every saved element.
     */
    int version = 3;
    /**
     * Version read from the last loaded element; 0 before any load, and also when the attribute is
     * missing or not a number.
     */
    int loadversion = 0;

    public setUnitsPanel(mainUI parent)
    {
        // The parent must be stored first, since the next line reads its view setting.
        par = parent;
        jp.changeView(par.ActionsShownBig);
        initComponents();
        // Selecting jRadioButton7 in code inside initComponents fires no action event, so the
        // custom-unit controls are set here explicitly. Because a non-custom option is selected,
        // all seven of them start disabled.
        jRadioButton10ActionPerformed(null);
    }

    /**
     * Builds every control and places it on a GridBagLayout. Row 0 holds the title and help
     * toolbar, row 1 the description and row 2 the file-type and filter toolbar. Rows 4 to 11 hold
     * the unit-system radios, rows 12 to 18 the custom-unit fields, rows 20 and 21 the conversion
     * radios and row 22 a filler panel.
     */
    private void initComponents()
    {

        // buttonGroup1 makes the eight unit-system radios mutually exclusive, and buttonGroup2
        // does the same for the two conversion radios.
        buttonGroup1 = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jLabel2 = new JLabel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jRadioButton3 = new JRadioButton();
        jRadioButton4 = new JRadioButton();
        jRadioButton5 = new JRadioButton();
        jRadioButton6 = new JRadioButton();
        jRadioButton7 = new JRadioButton();
        jLabel3 = new JLabel();
        jRadioButton8 = new JRadioButton();
        jRadioButton9 = new JRadioButton();
        jToolBar2 = new JToolBar();
        jCheckBox1 = new JCheckBox();
        jLabel5 = new JLabel();
        jCheckBox2 = new JCheckBox();
        jLabel6 = new JLabel();
        jCheckBox5 = new JCheckBox();
        jButton8 = new JButton();
        jLabel8 = new JLabel();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();
        jRadioButton10 = new JRadioButton();
        jTextField2 = new JTextField();
        jLabel7 = new JLabel();
        jLabel10 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jComboBox2 = new JComboBox<>();
        jComboBox3 = new JComboBox<>();
        jComboBox4 = new JComboBox<>();
        jComboBox5 = new JComboBox<>();
        jLabel15 = new JLabel();
        jComboBox6 = new JComboBox<>();

        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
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
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // The filler panel in the bottom row takes all spare width and height. This keeps the rows
        // above packed against the top-left corner when the panel grows.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 22;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jTextField1.text")); // NOI18N
        // Both Enter and focus loss push the description to jp through repaintList, so typed text
        // reaches the list even when the user just clicks elsewhere.
        jTextField1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent evt)
            {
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

        jLabel4.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jLabel2.text")); // NOI18N
        // A gridheight of 7 lets this label span rows 4 to 10 beside the radio column.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridheight = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(7, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        // The radios' grid rows do not follow their numbers. jRadioButton7 sits first at row 4,
        // jRadioButton2 to jRadioButton6 follow at rows 5 to 9, jRadioButton1 is at row 10 and
        // jRadioButton10 is last at row 11.
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jRadioButton1.text")); // NOI18N
        jRadioButton1.setOpaque(false);
        jRadioButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jRadioButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 6);
        add(jRadioButton1, gridBagConstraints);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jRadioButton2.text")); // NOI18N
        jRadioButton2.setOpaque(false);
        jRadioButton2.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jRadioButton2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 6);
        add(jRadioButton2, gridBagConstraints);

        buttonGroup1.add(jRadioButton3);
        jRadioButton3.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jRadioButton3.text")); // NOI18N
        jRadioButton3.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 6);
        add(jRadioButton3, gridBagConstraints);

        buttonGroup1.add(jRadioButton4);
        jRadioButton4.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jRadioButton4.text")); // NOI18N
        jRadioButton4.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 6);
        add(jRadioButton4, gridBagConstraints);

        buttonGroup1.add(jRadioButton5);
        jRadioButton5.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jRadioButton5.text")); // NOI18N
        jRadioButton5.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 6);
        add(jRadioButton5, gridBagConstraints);

        buttonGroup1.add(jRadioButton6);
        jRadioButton6.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jRadioButton6.text")); // NOI18N
        jRadioButton6.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 6);
        add(jRadioButton6, gridBagConstraints);

        buttonGroup1.add(jRadioButton7);
        // jRadioButton7 is the default unit-system choice for a new panel; load keeps it when the
        // art attribute holds a value it does not recognise.
        jRadioButton7.setSelected(true);
        jRadioButton7.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jRadioButton7.text")); // NOI18N
        jRadioButton7.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 0, 6);
        add(jRadioButton7, gridBagConstraints);

        jLabel3.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 20;
        // Spans the two conversion rows 20 and 21 beside jRadioButton8 and jRadioButton9.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(7, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        buttonGroup2.add(jRadioButton8);
        // jRadioButton8 is the default conversion mode; save stores it as conversion 1 and
        // jRadioButton9 as 2.
        jRadioButton8.setSelected(true);
        jRadioButton8.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jRadioButton8.text")); // NOI18N
        jRadioButton8.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 20;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 0, 6);
        add(jRadioButton8, gridBagConstraints);

        buttonGroup2.add(jRadioButton9);
        jRadioButton9.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jRadioButton9.text")); // NOI18N
        jRadioButton9.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 21;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 3, 6);
        add(jRadioButton9, gridBagConstraints);

        // This toolbar groups the part and assembly checkboxes, their icon labels, and the filter
        // checkbox and button. Floating is disabled so the toolbar stays embedded in the grid.
        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // Both file-type checkboxes start ticked, so a new step applies to parts and assemblies;
        // runForFiletypes and jp's filter view read them.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jCheckBox1.text")); // NOI18N
        jCheckBox1.setFocusable(false);
        jCheckBox1.setHorizontalTextPosition(SwingConstants.CENTER);
        jCheckBox1.setOpaque(false);
        jCheckBox1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox1);

        jLabel5.setForeground(new Color(240, 240, 240));
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jLabel5.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jLabel5.text")); // NOI18N
        jLabel5.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel5.setIconTextGap(0);
        jToolBar2.add(jLabel5);

        jCheckBox2.setForeground(new Color(240, 240, 240));
        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jCheckBox2.text")); // NOI18N
        jCheckBox2.setFocusable(false);
        jCheckBox2.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox2.setIconTextGap(0);
        jCheckBox2.setOpaque(false);
        jCheckBox2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox2.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jCheckBox2ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox2);

        jLabel6.setForeground(new Color(240, 240, 240));
        jLabel6.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jLabel6.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jLabel6.text")); // NOI18N
        jLabel6.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel6.setIconTextGap(0);
        jToolBar2.add(jLabel6);

        // The filter checkbox starts unticked; ticking it the first time also creates and starts
        // the filter.
        jCheckBox5.setForeground(new Color(240, 240, 240));
        jCheckBox5.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jCheckBox5.text")); // NOI18N
        jCheckBox5.setFocusable(false);
        jCheckBox5.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox5.setOpaque(false);
        jCheckBox5.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox5.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jCheckBox5ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox5);

        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jButton8.text")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jButton8.toolTipText")); // NOI18N
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton8.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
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

        jLabel8.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jLabel8.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel8, gridBagConstraints);

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setOpaque(false);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton1.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jButton1.text")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setOpaque(false);
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        // LINE_END aligns the help toolbar to the right end of row 0, beside the title label.
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar1, gridBagConstraints);

        // jRadioButton10 shares buttonGroup1 with the other unit-system radios. It is the only one
        // whose listener updates the custom-unit fields.
        buttonGroup1.add(jRadioButton10);
        jRadioButton10.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jRadioButton10.text")); // NOI18N
        jRadioButton10.setOpaque(false);
        jRadioButton10.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jRadioButton10ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 6);
        add(jRadioButton10, gridBagConstraints);

        jTextField2.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jTextField2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(2, 6, 2, 6);
        add(jTextField2, gridBagConstraints);

        jLabel7.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jLabel7.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The left inset of 27 indents the custom-unit labels under jRadioButton10.
        gridBagConstraints.insets = new Insets(0, 27, 0, 0);
        add(jLabel7, gridBagConstraints);

        jLabel10.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jLabel10.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(0, 27, 0, 0);
        add(jLabel10, gridBagConstraints);

        // Index 0 is Force Length Time and index 1 is Mass Length Time.
        // jRadioButton10ActionPerformed uses this index to choose between the force box jComboBox6
        // and the mass box jComboBox3.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[]{"Force Length Time", "Mass Length Time"}));
        // The index is set before the listener is attached, so this default runs no handler during
        // construction.
        jComboBox1.setSelectedIndex(1);
        jComboBox1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jComboBox1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(2, 6, 2, 6);
        add(jComboBox1, gridBagConstraints);

        // Custom rows are ordered by gridy, not by label number: the jTextField2 field at 12,
        // system type at 13, length at 14, mass at 15, force at 16, time at 17 and temperature at
        // 18.
        jLabel11.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jLabel11.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 27, 0, 0);
        add(jLabel11, gridBagConstraints);

        jLabel12.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jLabel12.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 27, 0, 0);
        add(jLabel12, gridBagConstraints);

        jLabel13.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jLabel13.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 27, 0, 0);
        add(jLabel13, gridBagConstraints);

        jLabel14.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jLabel14.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 27, 0, 0);
        add(jLabel14, gridBagConstraints);

        // Unit lists are saved by index in jc2 to jc6 and by text in jcn2 to jcn6, but load
        // restores only the indexes. Reordering or inserting entries here changes what already
        // saved steps select.
        jComboBox2.setModel(new DefaultComboBoxModel<>(new String[]{"cm", "ft", "in", "m", "micron", "mil", "mm"}));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(2, 6, 2, 6);
        add(jComboBox2, gridBagConstraints);

        jComboBox3.setModel(new DefaultComboBoxModel<>(new String[]{"g", "kg", "lbm", "mg", "ounce-m", "slug", "ton-m", "tonne"}));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(2, 6, 2, 6);
        add(jComboBox3, gridBagConstraints);

        jComboBox4.setModel(new DefaultComboBoxModel<>(new String[]{"day", "hr", "micro-sec", "min", "msec", "sec", "week"}));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(2, 6, 2, 6);
        add(jComboBox4, gridBagConstraints);

        jComboBox5.setModel(new DefaultComboBoxModel<>(new String[]{"C", "F", "K", "R"}));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(2, 6, 2, 6);
        add(jComboBox5, gridBagConstraints);

        jLabel15.setText(NbBundle.getMessage(setUnitsPanel.class, "setUnitsPanel.jLabel15.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 27, 0, 0);
        add(jLabel15, gridBagConstraints);

        jComboBox6.setModel(new DefaultComboBoxModel<>(new String[]{"dyne", "kg-f", "kip", "kN", "lbf", "N", "ounce-f", "ton", " "}));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(2, 6, 2, 6);
        add(jComboBox6, gridBagConstraints);
    }

    private void jRadioButton2ActionPerformed(ActionEvent evt)
    {
    }

    private void jRadioButton1ActionPerformed(ActionEvent evt)
    {
    }

    private void jTextField1ActionPerformed(ActionEvent evt)
    {
        repaintList();
    }

    private void jTextField1FocusLost(FocusEvent evt)
    {
        repaintList();
    }

    /**
     * Toggling either file-type box refreshes jp's filter icons through repaintList.
     */
    private void jCheckBox1ActionPerformed(ActionEvent evt)
    {
        repaintList();
    }

    private void jCheckBox2ActionPerformed(ActionEvent evt)
    {
        repaintList();
    }

    /**
     * The first tick creates the filter from the parent and starts it. Later toggles keep the
     * existing filter and only refresh the list, so unticking does not discard the filter object.
     */
    private void jCheckBox5ActionPerformed(ActionEvent evt)
    {
        if (ef == null)
        {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }

    /**
     * The button always calls start on the filter, creating it first if needed, then ticks the
     * filter checkbox. setSelected fires no action event, so the list is not repainted here.
     */
    private void jButton8ActionPerformed(ActionEvent evt)
    {
        if (ef == null)
        {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox5.setSelected(true);
    }

    private void jButton1ActionPerformed(ActionEvent evt)
    {
        // Opens the help context registered under this fixed ID through the NetBeans help system.
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.setUnits").display();
    }

    // Custom unit fields are only editable for the custom system; mass or force depends on the chosen system type
    private void jRadioButton10ActionPerformed(ActionEvent evt)
    {
        // Example: with jRadioButton10 selected and jComboBox1 at index 1, the mass box jComboBox3
        // is enabled and the force box jComboBox6 disabled; at index 0 it is the reverse. With any
        // other radio selected, all seven controls are disabled. evt is not read, so callers pass
        // null.
        jTextField2.setEnabled(jRadioButton10.isSelected());
        jComboBox1.setEnabled(jRadioButton10.isSelected());
        jComboBox2.setEnabled(jRadioButton10.isSelected());
        jComboBox3.setEnabled(jRadioButton10.isSelected() && jComboBox1.getSelectedIndex() == 1);
        jComboBox4.setEnabled(jRadioButton10.isSelected());
        jComboBox5.setEnabled(jRadioButton10.isSelected());
        jComboBox6.setEnabled(jRadioButton10.isSelected() && jComboBox1.getSelectedIndex() == 0);
    }

    /**
     * Switching the system type re-evaluates which of the mass or force box is editable.
     */
    private void jComboBox1ActionPerformed(ActionEvent evt)
    {
        jRadioButton10ActionPerformed(evt);
    }

    @Override
    public String getFailure()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Cached XML for run. It is null until the first run builds it and again after reset, so
     * control changes made after a run only take effect once reset clears it.
     */
    String xml = null;

    /**
     * Logs the step, builds or reuses the XML, then runs it through stdFunctions.runXMLDLL between
     * getConnection and releaseConnection under the same key. The finally block releases that key
     * on every exit path, including when getConnection itself throws.
     */
    @Override
    public boolean run(Model mdl, String name)
    {

        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET UNITS"));
        try
        {
            if (xml == null)
            {
                // save captures the controls at this moment, and fillXML turns that element into
                // the string that runXMLDLL receives together with the model name, parent, number
                // and this panel.
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc), doc);
            }
            par.pt.getConnection("mdlprc-setunitspanel");
            stdFunctions.runXMLDLL(this.xml, name, par, number, this);
        } catch (ConnectIOException cioe)
        {
            // On a ConnectIOException two entries are logged: a short error line, then a line with
            // step name, model name and the failure text, passed with 2 as second argument.
            par.writeLog(number + "    (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREO CONNECT FAILURE"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET UNITS") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREO CONNECT FAILURE"), 2);
            return true;
        } finally
        {
            par.pt.releaseConnection("mdlprc-setunitspanel");
        }
        return true;
    }

    /**
     * Drops the cached XML so the next run rebuilds it from the current controls.
     */
    @Override
    public boolean reset()
    {
        xml = null;
        return true;
    }

    /**
     * Restores controls from a task element written by save. DOM getAttribute returns an empty
     * string for a missing attribute, and each step below defines what that empty value means.
     */
    @Override
    public void load(Element ele)
    {
        try
        {
            // A missing or non-numeric version raises NumberFormatException, and loadversion falls
            // back to 0.
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe)
        {
            loadversion = 0;
        }
        // Only the exact text true deactivates; a missing attribute leaves the step active.
        deak = ele.getAttribute("deak").equals("true");

        // A missing file-type or filter flag counts as ticked, so elements lacking these
        // attributes load with both file types on.
        jCheckBox1.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        jCheckBox5.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        try
        {
            // jComboBox1 fires its action listener on this call, running
            // jRadioButton10ActionPerformed before the radios are restored; the call at the end
            // recomputes it. If any index is missing, non-numeric or out of range, the exception
            // ends this block and the remaining boxes keep their current selection.
            jComboBox1.setSelectedIndex(Integer.parseInt(ele.getAttribute("jc1")));
            jComboBox2.setSelectedIndex(Integer.parseInt(ele.getAttribute("jc2")));
            jComboBox3.setSelectedIndex(Integer.parseInt(ele.getAttribute("jc3")));
            jComboBox4.setSelectedIndex(Integer.parseInt(ele.getAttribute("jc4")));
            jComboBox5.setSelectedIndex(Integer.parseInt(ele.getAttribute("jc5")));
            jComboBox6.setSelectedIndex(Integer.parseInt(ele.getAttribute("jc6")));
        } catch (Exception e)
        {
        }
        // A missing jcname or description attribute clears the matching text field.
        jTextField2.setText(ele.getAttribute("jcname"));
        jTextField1.setText(ele.getAttribute("description"));
        // art holds the radio number written by save. 0, an empty string or any other value leaves
        // the current unit-system selection unchanged.
        String type = ele.getAttribute("art");
        switch (type)
        {
            case "1":
                jRadioButton1.setSelected(true);
                break;
            case "2":
                jRadioButton2.setSelected(true);
                break;
            case "3":
                jRadioButton3.setSelected(true);
                break;
            case "4":
                jRadioButton4.setSelected(true);
                break;
            case "5":
                jRadioButton5.setSelected(true);
                break;
            case "6":
                jRadioButton6.setSelected(true);
                break;
            case "7":
                jRadioButton7.setSelected(true);
                break;
            case "10":
                jRadioButton10.setSelected(true);
                break;
            default:
                break;
        }
        // Only conversion 1 selects jRadioButton8. 2, a missing attribute or anything else selects
        // jRadioButton9, although a new panel starts with jRadioButton8.
        String conv = ele.getAttribute("conversion");
        if (conv.equals("1"))
        {
            jRadioButton8.setSelected(true);
        } else
        {
            jRadioButton9.setSelected(true);
        }
        // Without a filter child, the filter checkbox is forced off even if forEF said true. With
        // one, a new filter is built from the parent and loaded from that child, replacing any
        // earlier one; it is not started here.
        if ((Element) ele.getElementsByTagName("filter").item(0) == null)
        {
            jCheckBox5.setSelected(false);
        } else
        {
            ef = new extFilter(par);
            ef.load((Element) ele.getElementsByTagName("filter").item(0));
        }
        // Calling setSelected on a radio fires no action event, so the enabled state of the custom
        // fields is recomputed here from the loaded values.
        jRadioButton10ActionPerformed(null);
    }

    /**
     * Writes every setting as attributes of a new task element. load reads the same names except
     * the jcn attributes, which store the chosen unit texts beside their indexes.
     */
    @Override
    public Element save(Document doc)
    {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");

        ele.setAttribute("forPRT", jCheckBox1.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("type", "setUnits");
        // 0 remains only if no unit-system radio is selected; load treats that value as unknown
        // and keeps its current selection.
        String type = "0";
        if (jRadioButton1.isSelected())
        {
            type = "1";
        } else if (jRadioButton2.isSelected())
        {
            type = "2";
        } else if (jRadioButton3.isSelected())
        {
            type = "3";
        } else if (jRadioButton4.isSelected())
        {
            type = "4";
        } else if (jRadioButton5.isSelected())
        {
            type = "5";
        } else if (jRadioButton6.isSelected())
        {
            type = "6";
        } else if (jRadioButton7.isSelected())
        {
            type = "7";
        } else if (jRadioButton10.isSelected())
        {
            type = "10";
        }
        // Indexes and texts are written as strings. A box with no selection would give -1 and the
        // text null.
        ele.setAttribute("jc1", jComboBox1.getSelectedIndex() + "");
        ele.setAttribute("jc2", jComboBox2.getSelectedIndex() + "");
        ele.setAttribute("jcn2", jComboBox2.getSelectedItem() + "");
        ele.setAttribute("jc3", jComboBox3.getSelectedIndex() + "");
        ele.setAttribute("jcn3", jComboBox3.getSelectedItem() + "");
        ele.setAttribute("jc4", jComboBox4.getSelectedIndex() + "");
        ele.setAttribute("jcn4", jComboBox4.getSelectedItem() + "");
        ele.setAttribute("jc5", jComboBox5.getSelectedIndex() + "");
        ele.setAttribute("jcn5", jComboBox5.getSelectedItem() + "");
        ele.setAttribute("jc6", jComboBox6.getSelectedIndex() + "");
        ele.setAttribute("jcn6", jComboBox6.getSelectedItem() + "");
        ele.setAttribute("jcname", jTextField2.getText());


        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("art", type);
        ele.setAttribute("conversion", jRadioButton8.isSelected() ? "1" : "2");
        ele.setAttribute("forEF", jCheckBox5.isSelected() ? "true" : "false");
        // The filter child is written whenever a filter object exists, even with the filter
        // checkbox off; forEF carries the checkbox state separately.
        if (ef != null)
        {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    @Override
    public JPanel getListObject()
    {
        // Returns the same jp instance on every call, so updates made through setSelected show in
        // the parent's lists.
        return jp;
    }

    /**
     * Re-applies the stored selection so jp picks up the current flags and description, then
     * repaints the parent's head, body and foot lists to show it.
     */
    private void repaintList()
    {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    @Override
    public void setSelected(boolean sel)
    {
        // Copies state into jp: the deactivation flag, the part and assembly flags, two false
        // flags and the filter flag, then the description text and the selection.
        issel = sel;
        jp.setFilterView(deak, jCheckBox1.isSelected(), jCheckBox2.isSelected(), false, false, jCheckBox5.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    @Override
    public void setNumber(String txt)
    {
        // Stores the number for log prefixes and shows it on jp.
        number = txt;
        jp.setNumber(txt);
    }

    @Override
    public void saveUI()
    {
    }

    @Override
    public boolean needGraphic()
    {
        return false;
    }

    @Override
    public String runForFiletypes()
    {
        // Builds a comma list of file types. Both boxes ticked gives prt,asm, only the assembly
        // box gives asm, and neither gives an empty string.
        String ret = "";
        if (jCheckBox1.isSelected())
        {
            ret = "prt";
        }
        if (jCheckBox2.isSelected())
        {
            if (!ret.equals("")) ret += ",";
            ret += "asm";
        }
        return ret;
    }

    @Override
    public String getFunctionName()
    {
        // Localized name from the functions bundle, the same key used in run's log lines.
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET UNITS");
    }

    @Override
    public boolean checkFunctionality(String num)
    {
        return true;
    }
    /**
     * Deactivation flag: toggled by changeActivation, saved and loaded as deak, shown on jp and
     * inverted by costCalcAIM.
     */
    boolean deak = false;

    @Override
    public void changeActivation()
    {
        // Flips the flag without refreshing jp; the list shows the change on the next setSelected
        // or repaintList.
        deak = !deak;
    }

    @Override
    public boolean getDeactivationStatus()
    {
        return deak;
    }

    @Override
    public boolean costCalc()
    {
        return false;
    }

    @Override
    public boolean costCalcAIM()
    {
        // True only while the step is active.
        return !this.deak;
    }

    @Override
    public String[] getPaths()
    {
        return null;
    }

    @Override
    public String changePathsToMPZ()
    {
        return null;
    }

    @Override
    public int getVersion()
    {
        // The format number written by save; getLoadVersion returns the one read by the last load,
        // which is 0 for a new panel.
        return version;
    }

    @Override
    public int getLoadVersion()
    {
        return loadversion;
    }

    @Override
    public void renewFilter()
    {
        // Does nothing until a filter exists; otherwise asks it to renew its list.
        if (ef != null)
        {
            ef.renewList();
        }
    }
    // Variables declaration - do not modify
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private JButton jButton1;
    private JButton jButton8;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox5;
    /**
     * The combo boxes are declared raw but filled with String models, so getSelectedItem returns
     * the listed unit text.
     */
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    private JComboBox jComboBox3;
    private JComboBox jComboBox4;
    private JComboBox jComboBox5;
    private JComboBox jComboBox6;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton10;
    private JRadioButton jRadioButton2;
    private JRadioButton jRadioButton3;
    private JRadioButton jRadioButton4;
    private JRadioButton jRadioButton5;
    private JRadioButton jRadioButton6;
    private JRadioButton jRadioButton7;
    private JRadioButton jRadioButton8;
    private JRadioButton jRadioButton9;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JToolBar jToolBar1;
    private JToolBar jToolBar2;
    // End of variables declaration
}
