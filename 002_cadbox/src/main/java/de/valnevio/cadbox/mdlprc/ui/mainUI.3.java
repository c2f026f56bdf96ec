package de.valnevio.cadbox.mdlprc.ui;
import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.core.data.JPanelLAFtitle;
import de.valnevio.cadbox.core.data.JToolbarLAF;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

/**
 * A NetBeans TopComponent: a toolbar row above nested split panes and a tab pane of four text
 * areas. Other classes can reach the three lists, jCheckBox5, jComboBox1, jRadioButton1-4 and
 * jScrollPane1. Every control forwards its events to a handler method named after the control.
 */
public class mainUI extends TopComponent {
    
    /**
     * Created at declaration, not in initComponents, and final, so this instance exists from
     * construction on and other classes can hold it. It is a raw JList, so selected values come
     * back as Object. headList and footList follow the same rules.
     */
    public final JList bodyList = new JList<>();
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private ButtonGroup buttonGroup3;
    /**
     * Same rules as bodyList; shown in jScrollPane4 below the body list.
     */
    public final JList footList = new JList<>();
    /**
     * Same rules as bodyList; shown in jScrollPane2 above the body list.
     */
    public final JList headList = new JList<>();
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton13;
    private JButton jButton14;
    private JButton jButton15;
    private JButton jButton16;
    private JButton jButton17;
    private JButton jButton18;
    private JButton jButton19;
    private JButton jButton2;
    private JButton jButton20;
    private JButton jButton21;
    private JButton jButton22;
    private JButton jButton23;
    private JButton jButton24;
    private JButton jButton25;
    private JButton jButton26;
    private JButton jButton27;
    private JButton jButton28;
    private JButton jButton29;
    private JButton jButton3;
    private JButton jButton30;
    private JButton jButton31;
    private JButton jButton32;
    private JButton jButton33;
    private JButton jButton34;
    private JButton jButton35;
    private JButton jButton36;
    private JButton jButton37;
    private JButton jButton38;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    public JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JCheckBox jCheckBox7;
    private JCheckBox jCheckBox8;
    public JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    public JRadioButton jRadioButton1;
    public JRadioButton jRadioButton2;
    public JRadioButton jRadioButton3;
    public JRadioButton jRadioButton4;
    private JRadioButton jRadioButton5;
    private JRadioButton jRadioButton6;
    private JRadioButton jRadioButton7;
    private JRadioButton jRadioButton8;
    public JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    private JScrollPane jScrollPane7;
    private JScrollPane jScrollPane8;
    private JScrollPane jScrollPane9;
    private JToolBar.Separator jSeparator1;
    private JToolBar.Separator jSeparator2;
    private JToolBar.Separator jSeparator3;
    private JToolBar.Separator jSeparator4;
    private JToolBar.Separator jSeparator5;
    private JSeparator jSeparator6;
    private JToolBar.Separator jSeparator7;
    private JToolBar.Separator jSeparator8;
    private JSplitPane jSplitPane1;
    private JSplitPane jSplitPane2;
    private JSplitPane jSplitPane3;
    private JTabbedPane jTabbedPane1;
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    private JTextArea jTextArea3;
    private JTextArea jTextArea4;
    private JToolBar jToolBar1;
    private JToolBar jToolBar10;
    private JToolBar jToolBar11;
    private JToolBar jToolBar2;
    private JToolBar jToolBar3;
    private JToolBar jToolBar4;
    private JToolBar jToolBar5;
    private JToolBar jToolBar6;
    private JToolBar jToolBar7;
    private JToolBar jToolBar8;
    private JToolBar jToolBar9;
   
    /**
     * Builds, places and wires every child component. headList, bodyList and footList are created
     * with the object, not here. A second call would therefore add another set of mouse, selection
     * and key listeners to those same three lists, so each event would reach its handler twice,
     * while every other field would be replaced by a fresh instance. All other component fields
     * are null until this method has run. Like all Swing construction, it belongs on the event
     * dispatch thread.
     */
    private void initComponents() {

        // Members are added where each radio button is set up: buttonGroup1 takes jRadioButton1-4,
        // buttonGroup2 jRadioButton5-6, buttonGroup3 jRadioButton7-8.
        buttonGroup1 = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();
        buttonGroup3 = new ButtonGroup();
        jToolBar11 = new JToolBar();
        jButton37 = new JButton();
        jButton35 = new JButton();
        jToolBar1 = new JToolbarLAF();
        jButton1 = new JButton();
        jButton14 = new JButton();
        jButton26 = new JButton();
        jSeparator1 = new JToolBar.Separator();
        jButton13 = new JButton();
        jButton12 = new JButton();
        jButton3 = new JButton();
        jButton36 = new JButton();
        jSeparator8 = new JToolBar.Separator();
        jButton2 = new JButton();
        jButton28 = new JButton();
        jSeparator4 = new JToolBar.Separator();
        jButton21 = new JButton();
        jSeparator5 = new JToolBar.Separator();
        jButton32 = new JButton();
        jSplitPane1 = new JSplitPane();
        jSplitPane2 = new JSplitPane();
        jSplitPane3 = new JSplitPane();
        jPanel2 = new JPanelLAF();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jScrollPane2 = new JScrollPane();
        jScrollPane3 = new JScrollPane();
        jScrollPane4 = new JScrollPane();
        jToolBar2 = new JToolBar();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton30 = new JButton();
        jToolBar4 = new JToolBar();
        jButton8 = new JButton();
        jButton9 = new JButton();
        jButton31 = new JButton();
        jToolBar3 = new JToolBar();
        jButton6 = new JButton();
        jButton7 = new JButton();
        jButton29 = new JButton();
        jSeparator7 = new JToolBar.Separator();
        jCheckBox1 = new JCheckBox();
        jButton18 = new JButton();
        jToolBar5 = new JToolBar();
        jButton10 = new JButton();
        jToolBar6 = new JToolBar();
        jButton11 = new JButton();
        jPanel7 = new JPanel();
        jToolBar9 = new JToolBar();
        jButton23 = new JButton();
        jButton22 = new JButton();
        jButton34 = new JButton();
        jButton33 = new JButton();
        jButton24 = new JButton();
        jButton25 = new JButton();
        jButton38 = new JButton();
        jComboBox1 = new JComboBox<>();
        jLabel2 = new JLabel();
        jPanel8 = new JPanel();
        jPanel11 = new JPanelLAFtitle();
        jLabel17 = new JLabel();
        jPanel12 = new JPanel();
        jPanel13 = new JPanel();
        jPanel14 = new JPanelLAFtitle();
        jLabel18 = new JLabel();
        jPanel15 = new JPanel();
        jScrollPane7 = new JScrollPane();
        jPanel3 = new JPanelLAF();
        jScrollPane9 = new JScrollPane();
        jPanel1 = new JPanelLAF();
        jLabel1 = new JLabel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jRadioButton3 = new JRadioButton();
        jPanel4 = new JPanel();
        jLabel7 = new JLabel();
        jCheckBox2 = new JCheckBox();
        jCheckBox3 = new JCheckBox();
        jCheckBox4 = new JCheckBox();
        jToolBar7 = new JToolBar();
        jButton15 = new JButton();
        jButton16 = new JButton();
        jLabel6 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jRadioButton4 = new JRadioButton();
        jRadioButton5 = new JRadioButton();
        jRadioButton6 = new JRadioButton();
        jToolBar8 = new JToolBar();
        jButton17 = new JButton();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        jCheckBox5 = new JCheckBox();
        jLabel13 = new JLabel();
        jToolBar10 = new JToolBar();
        jButton20 = new JButton();
        jButton27 = new JButton();
        jButton19 = new JButton();
        jSeparator2 = new JToolBar.Separator();
        jSeparator3 = new JToolBar.Separator();
        jCheckBox6 = new JCheckBox();
        jCheckBox7 = new JCheckBox();
        jSeparator6 = new JSeparator();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jRadioButton7 = new JRadioButton();
        jRadioButton8 = new JRadioButton();
        jCheckBox8 = new JCheckBox();
        jPanel9 = new JPanelLAFtitle();
        jLabel16 = new JLabel();
        jPanel10 = new JPanel();
        jTabbedPane1 = new JTabbedPane();
        jScrollPane8 = new JScrollPane();
        jTextArea4 = new JTextArea();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jScrollPane5 = new JScrollPane();
        jTextArea2 = new JTextArea();
        jScrollPane6 = new JScrollPane();
        jTextArea3 = new JTextArea();

        // The window has two rows in column 0: row 0 the toolbars, row 1 jSplitPane1, which takes
        // all spare space.
        setLayout(new GridBagLayout());

        jToolBar11.setFloatable(false);
        jToolBar11.setRollover(true);
        jToolBar11.setOpaque(false);

        // The PNG must exist on the classpath at this path. If it is missing, getResource returns
        // null, the ImageIcon constructor throws, and initComponents stops here. The same holds
        // for every icon path below. The button keeps the icon from the later setIcon call.
        jButton37.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_tutorial24.png"))); // NOI18N
         jButton37.setIcon(getIcon("mpz_tutorial"));
        jButton37.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton37.text")); // NOI18N
        jButton37.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton37.toolTipText")); // NOI18N
        jButton37.setFocusable(false);
        jButton37.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton37.setOpaque(false);
        jButton37.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton37.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton37ActionPerformed(evt);
            }
        });
        jToolBar11.add(jButton37);

        jButton35.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/help24.png"))); // NOI18N
         jButton35.setIcon(getIcon("help"));
        jButton35.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton35.text")); // NOI18N
        jButton35.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton35.toolTipText")); // NOI18N
        jButton35.setFocusable(false);
        jButton35.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton35.setOpaque(false);
        jButton35.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton35.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton35ActionPerformed(evt);
            }
        });
        jToolBar11.add(jButton35);

        // jToolBar11 is added with the default RELATIVE gridx and gridy. As the first child it
        // lands in cell (0,0), the same cell jToolBar1 takes below. Anchored LINE_END at its
        // preferred width, it sits at the trailing edge of the main toolbar row. Because it was
        // added first it has the lowest child index, and Swing paints lower indexes last, so it is
        // drawn over jToolBar1 where the two meet.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar11, gridBagConstraints);

        jToolBar1.setBorder(null);
        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/Run24.png"))); // NOI18N
         jButton1.setIcon(getIcon("Run"));
        // Every bundle key must match an entry in this package's Bundle.properties exactly,
        // including the _1 suffixes. NbBundle.getMessage throws MissingResourceException for an
        // unknown key.
        jButton1.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton1.text_1")); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton1.toolTipText_1")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setOpaque(false);
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);

        jButton14.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/abort24.png"))); // NOI18N
         jButton14.setIcon(getIcon("abort"));
        jButton14.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton14.text")); // NOI18N
        jButton14.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton14.toolTipText")); // NOI18N
        jButton14.setFocusable(false);
        jButton14.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton14.setOpaque(false);
        jButton14.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton14.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton14);

        jButton26.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/okButNotSure24.png"))); // NOI18N
         jButton26.setIcon(getIcon("okButNotSure"));
        jButton26.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton26.text")); // NOI18N
        jButton26.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton26.toolTipText")); // NOI18N
        jButton26.setFocusable(false);
        jButton26.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton26.setOpaque(false);
        jButton26.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton26.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton26ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton26);
        jToolBar1.add(jSeparator1);

        jButton13.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_new24.png"))); // NOI18N
         jButton13.setIcon(getIcon("mpz_new"));
        jButton13.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton13.text")); // NOI18N
        jButton13.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton13.toolTipText")); // NOI18N
        jButton13.setFocusable(false);
        jButton13.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton13.setOpaque(false);
        jButton13.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton13.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton13);

        jButton12.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_open24.png"))); // NOI18N
        jButton12.setIcon(getIcon("mpz_open"));
        jButton12.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton12.text")); // NOI18N
        jButton12.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton12.toolTipText")); // NOI18N
        jButton12.setFocusable(false);
        jButton12.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton12.setOpaque(false);
        jButton12.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton12.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton12);

        jButton3.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_save24.png"))); // NOI18N
         jButton3.setIcon(getIcon("mpz_save"));
        jButton3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton3.text_1")); // NOI18N
        jButton3.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton3.toolTipText_1")); // NOI18N
        jButton3.setFocusable(false);
        jButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton3.setOpaque(false);
        jButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton3);

        jButton36.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_save_as24.png"))); // NOI18N
         jButton36.setIcon(getIcon("mpz_save_as"));
        jButton36.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton36.text")); // NOI18N
        jButton36.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton36.toolTipText")); // NOI18N
        jButton36.setFocusable(false);
        jButton36.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton36.setOpaque(false);
        jButton36.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton36.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton36ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton36);
        jToolBar1.add(jSeparator8);

        jButton2.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_projExp24.png"))); // NOI18N
        jButton2.setIcon(getIcon("mpz_projExp"));
        jButton2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton2.text")); // NOI18N
        jButton2.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton2.toolTipText")); // NOI18N
        jButton2.setFocusable(false);
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton2.setOpaque(false);
        jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton2);

        jButton28.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_informations24.png"))); // NOI18N
        jButton28.setIcon(getIcon("mpz_informations"));
        jButton28.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton28.text")); // NOI18N
        jButton28.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton28.toolTipText")); // NOI18N
        jButton28.setFocusable(false);
        jButton28.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton28.setOpaque(false);
        jButton28.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton28.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton28ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton28);
        jToolBar1.add(jSeparator4);

        jButton21.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/regExp_Tester24.png"))); // NOI18N
        jButton21.setIcon(getIcon("regExp_Tester"));
        jButton21.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton21.text")); // NOI18N
        jButton21.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton21.toolTipText")); // NOI18N
        jButton21.setFocusable(false);
        jButton21.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton21.setOpaque(false);
        jButton21.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton21.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton21ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton21);
        jToolBar1.add(jSeparator5);

        jButton32.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_adminMode24.png"))); // NOI18N
        jButton32.setIcon(getIcon("mpz_adminMode"));
        jButton32.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton32.text")); // NOI18N
        jButton32.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton32.toolTipText")); // NOI18N
        jButton32.setFocusable(false);
        jButton32.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton32.setOpaque(false);
        jButton32.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton32.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton32ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton32);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // No weightx is set here. Column 0 gets its width from jSplitPane1's weightx 1.0, and fill
        // HORIZONTAL then spans the toolbar across it. Row 0 has weighty 0 and keeps the toolbar's
        // preferred height.
        add(jToolBar1, gridBagConstraints);

        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        // Resize weight 1.0 gives every change in height to the upper component, jSplitPane2.
        // jTabbedPane1 below keeps its height, which starts around its 150 px preferred height.
        jSplitPane1.setResizeWeight(1.0);

        jSplitPane2.setBackground(new Color(76, 76, 76));
        // jScrollPane9, holding jPanel1, starts 160 px wide. With the default resize weight 0,
        // later width changes all go to jSplitPane3 on the right.
        jSplitPane2.setDividerLocation(160);

        jSplitPane3.setBorder(null);
        // jPanel2 starts 1000 px wide. With the default resize weight 0, later width changes all
        // go to jPanel13 on the right.
        jSplitPane3.setDividerLocation(1000);

        // The minimum of 100x100 limits how far the jSplitPane3 divider can squeeze this panel
        // when dragged.
        jPanel2.setMinimumSize(new Dimension(100, 100));
        jPanel2.setPreferredSize(new Dimension(100, 100));
        // Rows of jPanel2 by gridy: 0 jPanel11 title, 1 jPanel7 combo row, 2
        // jLabel3/jToolBar5/jToolBar2, 3 headList, 4 jLabel5/jToolBar3, 5 bodyList, 6
        // jLabel4/jToolBar6/jToolBar4, 7 footList. Columns 0 to 2. The lists and the two bars span
        // all three columns.
        jPanel2.setLayout(new GridBagLayout());

        jLabel3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel3.text_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jLabel3, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel4.text_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jLabel4, gridBagConstraints);

        jLabel5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel5.text_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jLabel5, gridBagConstraints);

        // GridBagLayout ignores maximum size. The 100 px height holds only because this row has
        // weighty 0 and the preferred height is 100. Fill BOTH with weightx 1.0 still stretches
        // the width well past 100. jScrollPane4 behaves the same way.
        jScrollPane2.setMaximumSize(new Dimension(100, 100));
        jScrollPane2.setMinimumSize(new Dimension(100, 100));
        // Head list height is fixed here at 100 px by the preferred size; see the jPanel2 row
        // weights below.
        jScrollPane2.setPreferredSize(new Dimension(100, 100));

        // With SINGLE_SELECTION at most one index is selected, and getSelectedIndex returns -1
        // when none is.
        headList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        headList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                headListMouseReleased(evt);
            }
        });
        // valueChanged fires for mouse, keyboard and programmatic selection changes. It can fire
        // more than once for one click, with getValueIsAdjusting() true on all but the last. The
        // mouseReleased and keyReleased handlers fire only for user input, so a single click
        // reaches both headListValueChanged and headListMouseReleased.
        headList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                headListValueChanged(evt);
            }
        });
        headList.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                headListKeyReleased(evt);
            }
        });
        jScrollPane2.setViewportView(headList);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jScrollPane2, gridBagConstraints);

        // No preferred size is set here, so the list content decides it. GridBagLayout falls back
        // to this 100x100 minimum when jPanel2 gets less than its preferred height.
        jScrollPane3.setMinimumSize(new Dimension(100, 100));

        // Same selection rule and listener set as headList.
        bodyList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        bodyList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                bodyListMouseReleased(evt);
            }
        });
        bodyList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                bodyListValueChanged(evt);
            }
        });
        bodyList.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                bodyListKeyReleased(evt);
            }
        });
        jScrollPane3.setViewportView(bodyList);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Only the bodyList row has weighty 1.0, so all extra height of jPanel2 goes to bodyList
        // while the head and foot lists stay 100 px high.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jScrollPane3, gridBagConstraints);

        jScrollPane4.setMaximumSize(new Dimension(100, 100));
        jScrollPane4.setMinimumSize(new Dimension(100, 100));
        jScrollPane4.setPreferredSize(new Dimension(100, 100));

        // Same selection rule and listener set as headList.
        footList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        footList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                footListMouseReleased(evt);
            }
        });
        footList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                footListValueChanged(evt);
            }
        });
        footList.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                footListKeyReleased(evt);
            }
        });
        jScrollPane4.setViewportView(footList);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jScrollPane4, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        jButton4.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add24.png"))); // NOI18N
         jButton4.setIcon(getIcon("act_add"));
        jButton4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton4.text_1")); // NOI18N
        jButton4.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton4.toolTipText_1")); // NOI18N
        jButton4.setFocusable(false);
        jButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton4.setOpaque(false);
        jButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton4);

        jButton5.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_delete24.png"))); // NOI18N
        jButton5.setIcon(getIcon("act_delete"));
        jButton5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton5.text_1")); // NOI18N
        jButton5.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton5.toolTipText_1")); // NOI18N
        jButton5.setFocusable(false);
        jButton5.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton5.setOpaque(false);
        jButton5.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton5);

        jButton30.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_disable24.png"))); // NOI18N
        jButton30.setIcon(getIcon("act_disable"));
        jButton30.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton30.text")); // NOI18N
        jButton30.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton30.toolTipText")); // NOI18N
        jButton30.setOpaque(false);
        jButton30.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton30ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton30);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPanel2.add(jToolBar2, gridBagConstraints);

        jToolBar4.setFloatable(false);
        jToolBar4.setRollover(true);
        jToolBar4.setOpaque(false);

        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add24.png"))); // NOI18N
        jButton8.setIcon(getIcon("act_add"));
        jButton8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton8.text_1")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton8.toolTipText_1")); // NOI18N
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jToolBar4.add(jButton8);

        jButton9.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_delete24.png"))); // NOI18N
        jButton9.setIcon(getIcon("act_delete"));
        jButton9.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton9.text_1")); // NOI18N
        jButton9.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton9.toolTipText_1")); // NOI18N
        jButton9.setFocusable(false);
        jButton9.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton9.setOpaque(false);
        jButton9.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton9.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jToolBar4.add(jButton9);

        jButton31.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_disable24.png"))); // NOI18N
        jButton31.setIcon(getIcon("act_disable"));
        jButton31.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton31.text")); // NOI18N
        jButton31.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton31.toolTipText")); // NOI18N
        jButton31.setOpaque(false);
        jButton31.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton31ActionPerformed(evt);
            }
        });
        jToolBar4.add(jButton31);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPanel2.add(jToolBar4, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);
        jToolBar3.setOpaque(false);

        jButton6.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add24.png"))); // NOI18N
        jButton6.setIcon(getIcon("act_add"));
        jButton6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton6.text_1")); // NOI18N
        jButton6.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton6.toolTipText_1")); // NOI18N
        jButton6.setFocusable(false);
        jButton6.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton6.setOpaque(false);
        jButton6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton6);

        jButton7.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_delete24.png"))); // NOI18N
        jButton7.setIcon(getIcon("act_delete"));
        jButton7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton7.text_1")); // NOI18N
        jButton7.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton7.toolTipText_1")); // NOI18N
        jButton7.setFocusable(false);
        jButton7.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton7.setOpaque(false);
        jButton7.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton7);

        jButton29.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_disable24.png"))); // NOI18N
        jButton29.setIcon(getIcon("act_disable"));
        jButton29.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton29.text")); // NOI18N
        jButton29.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton29.toolTipText")); // NOI18N
        jButton29.setFocusable(false);
        jButton29.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton29.setOpaque(false);
        jButton29.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton29.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton29ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton29);
        jToolBar3.add(jSeparator7);

        jCheckBox1.setForeground(new Color(240, 240, 240));
        jCheckBox1.setFocusable(false);
        jCheckBox1.setHorizontalTextPosition(SwingConstants.LEADING);
        // setLabel sets the same text property as setText. LEADING puts the text before the box,
        // drawn in the light foreground (240,240,240).
        jCheckBox1.setLabel(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox1.label")); // NOI18N
        jCheckBox1.setOpaque(false);
        jCheckBox1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jToolBar3.add(jCheckBox1);

        jButton18.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_filter24.png"))); // NOI18N
        jButton18.setIcon(getIcon("act_filter"));
        jButton18.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton18.text")); // NOI18N
        jButton18.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton18.toolTipText")); // NOI18N
        jButton18.setFocusable(false);
        jButton18.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton18.setOpaque(false);
        jButton18.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton18.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton18);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPanel2.add(jToolBar3, gridBagConstraints);

        jToolBar5.setFloatable(false);
        jToolBar5.setRollover(true);
        jToolBar5.setOpaque(false);

        jButton10.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_list_close24.png"))); // NOI18N
        jButton10.setIcon(getIcon("act_list_close"));
        jButton10.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton10.text")); // NOI18N
        jButton10.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton10.toolTipText")); // NOI18N
        jButton10.setFocusable(false);
        jButton10.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton10.setOpaque(false);
        jButton10.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton10.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jToolBar5.add(jButton10);

        // Only rows 2 and 6 have a toolbar in column 1. That is why jLabel5 on row 4 spans columns
        // 0 and 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jToolBar5, gridBagConstraints);

        jToolBar6.setFloatable(false);
        jToolBar6.setRollover(true);
        jToolBar6.setOpaque(false);

        jButton11.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_list_close24.png"))); // NOI18N
        jButton11.setIcon(getIcon("act_list_close"));
        jButton11.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton11.text")); // NOI18N
        jButton11.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton11.toolTipText")); // NOI18N
        jButton11.setFocusable(false);
        jButton11.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton11.setOpaque(false);
        jButton11.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton11.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jToolBar6.add(jButton11);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jToolBar6, gridBagConstraints);

        jPanel7.setOpaque(false);
        jPanel7.setLayout(new GridBagLayout());

        jToolBar9.setFloatable(false);
        jToolBar9.setRollover(true);
        jToolBar9.setOpaque(false);

        jButton23.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_new24.png"))); // NOI18N
        jButton23.setIcon(getIcon("al_new"));
        jButton23.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton23.text")); // NOI18N
        jButton23.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton23.toolTipText")); // NOI18N
        jButton23.setFocusable(false);
        jButton23.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton23.setOpaque(false);
        jButton23.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton23.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton23);

        jButton22.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_import24.png"))); // NOI18N
        jButton22.setIcon(getIcon("al_import"));
        jButton22.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton22.text")); // NOI18N
        jButton22.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton22.toolTipText")); // NOI18N
        jButton22.setFocusable(false);
        jButton22.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton22.setOpaque(false);
        jButton22.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton22.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton22);

        jButton34.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_print24.png"))); // NOI18N
        jButton34.setIcon(getIcon("al_print"));
        jButton34.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton34.text")); // NOI18N
        jButton34.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton34.toolTipText")); // NOI18N
        jButton34.setFocusable(false);
        jButton34.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton34.setOpaque(false);
        jButton34.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton34ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton34);

        jButton33.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_informations24.png"))); // NOI18N
        jButton33.setIcon(getIcon("al_informations"));
        jButton33.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton33.text")); // NOI18N
        jButton33.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton33.toolTipText")); // NOI18N
        jButton33.setFocusable(false);
        jButton33.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton33.setOpaque(false);
        jButton33.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton33.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton33ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton33);

        jButton24.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_reload24.png"))); // NOI18N
        jButton24.setIcon(getIcon("al_reload"));
        jButton24.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton24.text")); // NOI18N
        jButton24.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton24.toolTipText")); // NOI18N
        jButton24.setFocusable(false);
        jButton24.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton24.setOpaque(false);
        jButton24.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton24.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton24ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton24);

        jButton25.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_delete24.png"))); // NOI18N
        jButton25.setIcon(getIcon("al_delete"));
        jButton25.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton25.text")); // NOI18N
        jButton25.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton25.toolTipText")); // NOI18N
        jButton25.setOpaque(false);
        jButton25.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton25);

        jButton38.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_bigsmall24.png"))); // NOI18N
        jButton38.setIcon(getIcon("al_bigsmall"));
        jButton38.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton38.text")); // NOI18N
        jButton38.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton38.toolTipText")); // NOI18N
        jButton38.setFocusable(false);
        jButton38.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton38.setOpaque(false);
        jButton38.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton38.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton38ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton38);

        // jPanel7 is one row: column 0 jLabel2, 1 jComboBox1, 2 jToolBar9, 3 the stretch panel
        // jPanel8.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        jPanel7.add(jToolBar9, gridBagConstraints);

        // Up to 20 entries show in the popup before it scrolls.
        jComboBox1.setMaximumRowCount(20);
        // A single placeholder entry. The action listener is added only after this model is set,
        // so nothing from this step reaches jComboBox1ActionPerformed. Later, the handler fires on
        // every selection change, including setSelectedItem or setSelectedIndex calls on this
        // public combo box from other classes.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[]{"no List in Selection"}));
        // Minimum and preferred sizes are both 200x20 and fill is NONE, so the box stays 200 px
        // wide whatever its entries' lengths.
        jComboBox1.setMinimumSize(new Dimension(200, 20));
        jComboBox1.setPreferredSize(new Dimension(200, 20));
        jComboBox1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 12, 0, 0);
        jPanel7.add(jComboBox1, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel2.text_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel7.add(jLabel2, gridBagConstraints);

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // jPanel8 is an empty stretch panel in column 3 with weightx 1.0. It absorbs the spare
        // width, so jLabel2, jComboBox1 and jToolBar9 stay packed to the left.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel7.add(jPanel8, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel7, gridBagConstraints);

        jPanel11.setLayout(new GridBagLayout());

        // OR-ing Font.BOLD into the current style keeps any italic already set. deriveFont(int)
        // keeps the family and size. jLabel18 and jLabel16 are styled the same way.
        jLabel17.setFont(jLabel17.getFont().deriveFont(jLabel17.getFont().getStyle() | Font.BOLD));
        jLabel17.setForeground(new Color(255, 255, 255));
        jLabel17.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel17.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        jPanel11.add(jLabel17, gridBagConstraints);

        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel12Layout.setVerticalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // jPanel12 is an empty stretch panel with weightx 1.0 that keeps jLabel17 at the left of
        // the title bar.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        jPanel11.add(jPanel12, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel11, gridBagConstraints);

        jSplitPane3.setLeftComponent(jPanel2);

        jPanel13.setLayout(new GridBagLayout());

        jPanel14.setLayout(new GridBagLayout());

        jLabel18.setFont(jLabel18.getFont().deriveFont(jLabel18.getFont().getStyle() | Font.BOLD));
        jLabel18.setForeground(new Color(255, 255, 255));
        jLabel18.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel18.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        jPanel14.add(jLabel18, gridBagConstraints);
        // Screen readers announce the value of this accessible-name key, which can differ from the
        // visible text set above.
        jLabel18.getAccessibleContext().setAccessibleName(NbBundle.getMessage(mainUI.class, "mainUI.jLabel18.AccessibleContext.accessibleName")); // NOI18N

        GroupLayout jPanel15Layout = new GroupLayout(jPanel15);
        jPanel15.setLayout(jPanel15Layout);
        jPanel15Layout.setHorizontalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel15Layout.setVerticalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // gridx and gridy keep their RELATIVE default, so after jLabel18 at (0,0) this panel goes
        // to (1,0). With weightx 1.0 it takes the spare width and keeps jLabel18 at the left.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel14.add(jPanel15, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        jPanel13.add(jPanel14, gridBagConstraints);

        jScrollPane7.setBorder(null);

        // An explicitly set preferred size takes precedence over the 89x1 that GroupLayout would
        // compute. jScrollPane7 therefore sees a 1x1 view and shows no scroll bars until this
        // preferred size is changed or cleared.
        jPanel3.setPreferredSize(new Dimension(1, 1));
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 89, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1, Short.MAX_VALUE)
        );

        jScrollPane7.setViewportView(jPanel3);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel13.add(jScrollPane7, gridBagConstraints);

        jSplitPane3.setRightComponent(jPanel13);

        jSplitPane2.setRightComponent(jSplitPane3);

        jScrollPane9.setBorder(null);

        jPanel1.setForeground(new Color(255, 255, 255));
        // Rows of jPanel1 by gridy: 0 jPanel9 title, 1 jLabel1, 2 jRadioButton1, 4 jCheckBox8, 6
        // jRadioButton2, 7-8 jRadioButton7/8, 9 jLabel7, 10-12 jCheckBox2-4, 13 jRadioButton3, 14
        // jToolBar7, 15-17 label pairs, 18 jPanel5, 20 jRadioButton4, 21-22 jRadioButton5/6, 23
        // jToolBar8, 25 jSeparator2, 26 jCheckBox5 and jLabel13, 27 jToolBar10, 29 jSeparator3,
        // 30-31 jCheckBox6/7, 32 jSeparator6, 33-34 jLabel14/15, 36 jPanel4. Rows 3, 5, 19, 24, 28
        // and 35 hold nothing and have zero height. Vertical order follows gridy, not add order;
        // rows 4, 7 and 8 are added last.
        jPanel1.setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel1.text_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(7, 10, 0, 0);
        jPanel1.add(jLabel1, gridBagConstraints);

        // buttonGroup1 holds jRadioButton1, 2, 3 and 4, placed at jPanel1 rows 2, 6, 13 and 20.
        // Although other controls separate them, at most one of the four is selected. Only
        // jRadioButton1 starts enabled and selected; 2, 3 and 4 start disabled.
        buttonGroup1.add(jRadioButton1);
        // setSelected fires no ActionEvent, so jRadioButton1ActionPerformed does not run for this
        // starting state. The same holds for jCheckBox2, jCheckBox3, jRadioButton5 and
        // jRadioButton7. Their handlers see these defaults only once the user changes them.
        jRadioButton1.setSelected(true);
        jRadioButton1.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton1.text_1")); // NOI18N
        jRadioButton1.setOpaque(false);
        jRadioButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 10, 0, 0);
        jPanel1.add(jRadioButton1, gridBagConstraints);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton2.text_1")); // NOI18N
        jRadioButton2.setEnabled(false);
        jRadioButton2.setOpaque(false);
        jRadioButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel1.add(jRadioButton2, gridBagConstraints);

        buttonGroup1.add(jRadioButton3);
        jRadioButton3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton3.text_1")); // NOI18N
        jRadioButton3.setEnabled(false);
        jRadioButton3.setOpaque(false);
        jRadioButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton3ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel1.add(jRadioButton3, gridBagConstraints);

        jPanel4.setOpaque(false);

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 6, Short.MAX_VALUE)
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // jPanel4 is an empty filler in the last row, 36, with weighty 1.0. It takes all spare
        // height, so rows 0 to 34 stay packed at the top. A new control needs a gridy below 36 to
        // sit above the gap.
        gridBagConstraints.gridy = 36;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jPanel4, gridBagConstraints);

        jLabel7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel7.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 22, 0, 0);
        jPanel1.add(jLabel7, gridBagConstraints);

        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox2.text")); // NOI18N
        jCheckBox2.setOpaque(false);
        jCheckBox2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        jPanel1.add(jCheckBox2, gridBagConstraints);

        jCheckBox3.setSelected(true);
        jCheckBox3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox3.text")); // NOI18N
        jCheckBox3.setOpaque(false);
        jCheckBox3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        jPanel1.add(jCheckBox3, gridBagConstraints);

        jCheckBox4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox4.text")); // NOI18N
        jCheckBox4.setOpaque(false);
        jCheckBox4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        jPanel1.add(jCheckBox4, gridBagConstraints);

        jToolBar7.setFloatable(false);
        jToolBar7.setRollover(true);
        jToolBar7.setOpaque(false);

        jButton15.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_config_24.png"))); // NOI18N
        jButton15.setIcon(getIcon("bl_config_"));
        jButton15.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton15.text")); // NOI18N
        jButton15.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton15.toolTipText")); // NOI18N
        jButton15.setFocusable(false);
        jButton15.setOpaque(false);
        jButton15.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jToolBar7.add(jButton15);

        jButton16.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_reload_24.png"))); // NOI18N
        jButton16.setIcon(getIcon("bl_reload_"));
        jButton16.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton16.text")); // NOI18N
        jButton16.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton16.toolTipText")); // NOI18N
        jButton16.setFocusable(false);
        jButton16.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton16.setOpaque(false);
        jButton16.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton16.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });
        jToolBar7.add(jButton16);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        jPanel1.add(jToolBar7, gridBagConstraints);

        // Rows 15 to 17 are label pairs. Column 0 is indented 25 px; the partner label in columns
        // 1-2 follows 6 px after it.
        jLabel6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel6.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jLabel6, gridBagConstraints);

        jLabel8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel8.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        jPanel1.add(jLabel8, gridBagConstraints);

        jLabel9.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel9.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jLabel9, gridBagConstraints);

        jLabel10.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel10.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        jPanel1.add(jLabel10, gridBagConstraints);

        jLabel11.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel11.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jLabel11, gridBagConstraints);

        jLabel12.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel12.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        jPanel1.add(jLabel12, gridBagConstraints);

        buttonGroup1.add(jRadioButton4);
        jRadioButton4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton4.text")); // NOI18N
        jRadioButton4.setEnabled(false);
        jRadioButton4.setOpaque(false);
        jRadioButton4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton4ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 20;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel1.add(jRadioButton4, gridBagConstraints);

        // buttonGroup2 holds only jRadioButton5 and 6, at rows 21-22. It is independent of
        // buttonGroup1, so a choice here leaves jRadioButton1-4 as they are.
        buttonGroup2.add(jRadioButton5);
        jRadioButton5.setSelected(true);
        jRadioButton5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton5.text")); // NOI18N
        jRadioButton5.setOpaque(false);
        jRadioButton5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton5ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 21;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jRadioButton5, gridBagConstraints);

        buttonGroup2.add(jRadioButton6);
        jRadioButton6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton6.text")); // NOI18N
        jRadioButton6.setOpaque(false);
        jRadioButton6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton6ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 22;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jRadioButton6, gridBagConstraints);

        jToolBar8.setFloatable(false);
        jToolBar8.setRollover(true);
        jToolBar8.setOpaque(false);

        jButton17.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton17.text")); // NOI18N
        jButton17.setFocusable(false);
        jButton17.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton17.setOpaque(false);
        jButton17.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton17.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });
        jToolBar8.add(jButton17);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 23;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jToolBar8, gridBagConstraints);

        jPanel5.setLayout(new GridBagLayout());

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        jPanel5.add(jPanel6, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jPanel5, gridBagConstraints);

        jCheckBox5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox5.text")); // NOI18N
        jCheckBox5.setOpaque(false);
        jCheckBox5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        // Spans columns 0 and 1 so that jLabel13 can share row 26 in column 2.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 26;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel1.add(jCheckBox5, gridBagConstraints);

        jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel13.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel13.text")); // NOI18N
        // GridBagLayout ignores maximum size, and fill HORIZONTAL with weightx 1.0 widens this
        // label past 35 px. Right alignment keeps its text against the 6 px trailing inset. The
        // 35x14 preferred size is what row 26 asks for.
        jLabel13.setMaximumSize(new Dimension(35, 14));
        jLabel13.setMinimumSize(new Dimension(35, 14));
        jLabel13.setPreferredSize(new Dimension(35, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 26;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 6);
        jPanel1.add(jLabel13, gridBagConstraints);

        jToolBar10.setFloatable(false);
        jToolBar10.setRollover(true);
        jToolBar10.setOpaque(false);

        jButton20.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/cl_new24.png"))); // NOI18N
        jButton20.setIcon(getIcon("cl_new"));
        jButton20.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton20.text")); // NOI18N
        jButton20.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton20.toolTipText")); // NOI18N
        jButton20.setFocusable(false);
        jButton20.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton20.setOpaque(false);
        jButton20.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton20.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });
        jToolBar10.add(jButton20);

        jButton27.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/cl_open24.png"))); // NOI18N
        jButton27.setIcon(getIcon("cl_open"));
        jButton27.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton27.text")); // NOI18N
        jButton27.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton27.toolTipText")); // NOI18N
        jButton27.setFocusable(false);
        jButton27.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton27.setOpaque(false);
        jButton27.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton27.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton27ActionPerformed(evt);
            }
        });
        jToolBar10.add(jButton27);

        jButton19.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/cl_delete24.png"))); // NOI18N
        jButton19.setIcon(getIcon("cl_delete"));
        jButton19.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton19.text")); // NOI18N
        jButton19.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton19.toolTipText")); // NOI18N
        jButton19.setFocusable(false);
        jButton19.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton19.setOpaque(false);
        jButton19.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton19.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });
        jToolBar10.add(jButton19);

        // Spans all three columns with weightx 1.0 and anchor EAST, so the toolbar sits at the
        // right edge, 10 px in.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 27;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        jPanel1.add(jToolBar10, gridBagConstraints);

        // jSeparator2 at row 25 and jSeparator3 at row 29 bracket rows 26-27. Row 28 is empty and
        // has zero height.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 25;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel1.add(jSeparator2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 29;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel1.add(jSeparator3, gridBagConstraints);

        jCheckBox6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox6.text")); // NOI18N
        jCheckBox6.setFocusable(false);
        jCheckBox6.setOpaque(false);
        jCheckBox6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox6ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 30;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel1.add(jCheckBox6, gridBagConstraints);

        jCheckBox7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox7.text")); // NOI18N
        jCheckBox7.setFocusable(false);
        jCheckBox7.setOpaque(false);
        jCheckBox7.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox7ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 31;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel1.add(jCheckBox7, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 32;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel1.add(jSeparator6, gridBagConstraints);

        jLabel14.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel14.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 33;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(4, 10, 0, 0);
        jPanel1.add(jLabel14, gridBagConstraints);

        jLabel15.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel15.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 34;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 6);
        jPanel1.add(jLabel15, gridBagConstraints);

        // buttonGroup3 holds jRadioButton7 and 8. They are added near the end but placed at rows
        // 7-8, between jRadioButton2 at row 6 and jLabel7 at row 9. They are indented 20 px,
        // against 10 px for the buttonGroup1 radios.
        buttonGroup3.add(jRadioButton7);
        jRadioButton7.setSelected(true);
        jRadioButton7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton7.text")); // NOI18N
        jRadioButton7.setOpaque(false);
        jRadioButton7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton7ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        jPanel1.add(jRadioButton7, gridBagConstraints);

        buttonGroup3.add(jRadioButton8);
        jRadioButton8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton8.text")); // NOI18N
        jRadioButton8.setOpaque(false);
        jRadioButton8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton8ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        jPanel1.add(jRadioButton8, gridBagConstraints);

        // Starts disabled and sits at row 4, two rows under jRadioButton1; row 3 is empty.
        // LINE_START follows the component orientation, where WEST would always mean left.
        jCheckBox8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox8.text")); // NOI18N
        jCheckBox8.setEnabled(false);
        jCheckBox8.setOpaque(false);
        jCheckBox8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox8ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(0, 22, 0, 0);
        jPanel1.add(jCheckBox8, gridBagConstraints);

        jPanel9.setForeground(new Color(255, 255, 255));
        jPanel9.setLayout(new GridBagLayout());

        jLabel16.setFont(jLabel16.getFont().deriveFont(jLabel16.getFont().getStyle() | Font.BOLD));
        jLabel16.setForeground(new Color(255, 255, 255));
        jLabel16.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel16.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        jPanel9.add(jLabel16, gridBagConstraints);

        jPanel10.setOpaque(false);

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 72, Short.MAX_VALUE)
        );
        jPanel10Layout.setVerticalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 26, Short.MAX_VALUE)
        );

        // From its gaps jPanel10 prefers 72x26, so the title row asks for at least 26 px of
        // height. Fill BOTH and both weights 1.0 let it take all spare space, keeping jLabel16 at
        // the top left.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel9.add(jPanel10, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jPanel9, gridBagConstraints);

        jScrollPane9.setViewportView(jPanel1);

        jSplitPane2.setLeftComponent(jScrollPane9);

        // Nesting: jSplitPane1 splits top from bottom. On top is jSplitPane2: left jScrollPane9
        // holding jPanel1, right jSplitPane3 with jPanel2 on its left and jPanel13 on its right.
        // At the bottom is jTabbedPane1.
        jSplitPane1.setLeftComponent(jSplitPane2);

        jTabbedPane1.setBackground(new Color(255, 255, 255));
        // The minimum of 100x100 limits how far the jSplitPane1 divider can push the tab pane
        // down.
        jTabbedPane1.setMinimumSize(new Dimension(100, 100));
        jTabbedPane1.setOpaque(true);
        jTabbedPane1.setPreferredSize(new Dimension(150, 150));

        // The scroll pane is not opaque, so it does not paint this grey background itself. What
        // shows is the viewport and jTextArea4.
        jScrollPane8.setBackground(new Color(76, 76, 76));
        jScrollPane8.setBorder(null);
        jScrollPane8.setOpaque(false);

        // Rows and columns only set the area's preferred size; the enclosing tab still decides its
        // visible size.
        jTextArea4.setColumns(20);
        jTextArea4.setRows(5);
        jScrollPane8.setViewportView(jTextArea4);

        // Tab indexes follow addTab order: 0 jTextArea4 in jScrollPane8, 1 jTextArea1, 2
        // jTextArea2, 3 jTextArea3. Any selection of a tab by index depends on this order.
        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane8.TabConstraints.tabTitle"), jScrollPane8); // NOI18N

        jScrollPane1.setBorder(null);

        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane1.TabConstraints.tabTitle_1"), jScrollPane1); // NOI18N

        jScrollPane5.setBorder(null);

        jTextArea2.setColumns(20);
        jTextArea2.setRows(5);
        jTextArea2.setBorder(null);
        jScrollPane5.setViewportView(jTextArea2);

        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane5.TabConstraints.tabTitle"), jScrollPane5); // NOI18N

        jScrollPane6.setBorder(null);

        jTextArea3.setColumns(20);
        jTextArea3.setRows(5);
        jScrollPane6.setViewportView(jTextArea3);

        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane6.TabConstraints.tabTitle"), jScrollPane6); // NOI18N

        jSplitPane1.setRightComponent(jTabbedPane1);
        jTabbedPane1.getAccessibleContext().setAccessibleParent(jSplitPane1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jSplitPane1, gridBagConstraints);

    }

}
