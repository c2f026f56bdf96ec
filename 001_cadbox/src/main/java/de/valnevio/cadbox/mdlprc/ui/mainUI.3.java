package de.valnevio.cadbox.mdlprc.ui;
import de.valnevio.cadbox.core.bll.UnicodeReader;
import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.core.data.JPanelLAFtitle;
import de.valnevio.cadbox.core.data.JToolbarLAF;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;
import de.valnevio.cadbox.observer.bll.ObserverInterface;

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
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.ResourceBundle;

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
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

/**
 * NetBeans window component that builds the model-processing screen in initComponents and keeps
 * the run state in plain fields. Many of those fields are public or package-visible and are
 * changed directly rather than through accessors. resetGlobals puts that state back to the values
 * given in the declarations below.
 */
public class mainUI extends TopComponent implements ObserverInterface {

    /**
     * The three log strings start empty and resetGlobals sets them back to "". When autorun is
     * off, resetGlobals copies them into jTextArea1, jTextArea2 and jTextArea3 in that order, so
     * those areas show empty logs after a reset.
     */
    String log = "";
    String failurelog = "";
    String warninglog = "";

    /**
     * Starts at 0, and resetGlobals sets it back to 0 on every reset, whether or not autorun is
     * set.
     */
    public int exportImageNumber = 0;

    public boolean failure = false;

    public boolean mapkeyIsRunning = false;

    public boolean stopRun = false;

    public boolean needGraphic = false;

    /**
     * allwar, allerr and allerrfiles are zeroed only when autorun is false, so with autorun on
     * they keep adding up across resets. war is zeroed on every reset, like err and acts.
     */
    int allwar = 0;
    int war = 0;
    int allerr = 0;
    int allerrfiles = 0;

    /**
     * err and acts are public and are zeroed on every reset, whether or not autorun is set.
     */
    public int err = 0;

    public int acts = 0;

    /**
     * neededTimePerPart is a long and allTimeNeedParts is an int; both go back to 0 on every
     * reset.
     */
    long neededTimePerPart = 0L;
    int allTimeNeedParts = 0;

    public String projpath = "";

    public boolean autorun = false;

    /**
     * resetGlobals replaces this builder with a new one instead of emptying it. Code that kept a
     * reference to the old builder goes on seeing the old text.
     */
    StringBuilder errmsg = new StringBuilder();

    /**
     * The declared default of 2 is the same value resetGlobals restores; keep the two in step when
     * changing either.
     */
    public int writeListReportCount = 2;

    /**
     * resetGlobals restores filecount, runRestartThread, restarttime and failureModelName to these
     * declared values. pauseBetween is not restored; it is read again from the project index file.
     */
    int filecount = 0;
    boolean runRestartThread = false;
    /**
     * -1 is the value both at construction and after every reset.
     */
    int restarttime = -1;
    String failureModelName = null;
    String pauseBetween = null;

    /**
     * resetGlobals assigns a fresh empty list rather than clearing this one. A caller that kept
     * the old list keeps its old entries.
     */
    public ArrayList<String> userVariables = new ArrayList<String>();

    /**
     * bodyList, footList and headList are final and created when the object is constructed, before
     * initComponents runs. They are never replaced, so every listener that initComponents adds to
     * them stays attached for the life of the window.
     */
    public final JList bodyList = new JList();
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private ButtonGroup buttonGroup3;
    public final JList footList = new JList();
    public final JList headList = new JList();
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
    private JCheckBox jCheckBox9;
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
    public JToggleButton jToggleButton1;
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
     * Builds the whole component tree. It must have run before resetGlobals is called with autorun
     * false, because that path uses jTabbedPane1 and the text areas. Every component except the
     * three final lists is created anew here. Calling this a second time would stack a second set
     * of mouse, selection and key listeners on those lists.
     */
    private void initComponents() {
        GridBagConstraints gridBagConstraints;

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
        jToggleButton1 = new JToggleButton();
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
        jComboBox1 = new JComboBox();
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
        jCheckBox9 = new JCheckBox();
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

        // The top level has two rows. Row 0 holds the two toolbars and row 1 holds jSplitPane1,
        // which takes all the spare space.
        setLayout(new GridBagLayout());

        jToolBar11.setFloatable(false);
        jToolBar11.setRollover(true);
        jToolBar11.setOpaque(false);

        // each icon is first loaded from the bundled 24px resource, then replaced by getIcon
        jButton37.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_tutorial24.png")));
        jButton37.setIcon(getIcon("mpz_tutorial"));
        jButton37.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton37.text"));
        jButton37.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton37.toolTipText"));
        // Toolbar buttons are not focusable, so clicking them leaves keyboard focus where it was,
        // for example on a list whose key listener is active.
        jButton37.setFocusable(false);
        jButton37.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton37.setOpaque(false);
        jButton37.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton37.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton37ActionPerformed(evt);
            }
        });
        jToolBar11.add(jButton37);

        // getResource returns null when the file is not on the classpath, and ImageIcon(URL) then
        // throws. Every path given to the ImageIcon constructors in this method must therefore
        // exist, even though getIcon replaces the image right after.
        jButton35.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/help24.png")));
        jButton35.setIcon(getIcon("help"));
        jButton35.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton35.text"));
        jButton35.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton35.toolTipText"));
        jButton35.setFocusable(false);
        jButton35.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton35.setOpaque(false);
        jButton35.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton35.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton35ActionPerformed(evt);
            }
        });
        jToolBar11.add(jButton35);

        // jToolBar11 gets no gridx or gridy, so as the first component added it lands in cell
        // (0,0). That is the same cell jToolBar1 fills below, and the LINE_END anchor keeps this
        // toolbar at the trailing end of that row. As the component at index 0 it is painted above
        // jToolBar1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar11, gridBagConstraints);

        jToolBar1.setBorder(null);
        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/Run24.png")));
        jButton1.setIcon(getIcon("Run"));
        jButton1.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton1.text_1"));
        jButton1.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton1.toolTipText_1"));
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

        jButton14.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/abort24.png")));
        jButton14.setIcon(getIcon("abort"));
        jButton14.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton14.text"));
        jButton14.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton14.toolTipText"));
        jButton14.setFocusable(false);
        jButton14.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton14.setOpaque(false);
        jButton14.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton14);

        jButton26.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/okButNotSure24.png")));
        jButton26.setIcon(getIcon("okButNotSure"));
        jButton26.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton26.text"));
        jButton26.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton26.toolTipText"));
        jButton26.setFocusable(false);
        jButton26.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton26.setOpaque(false);
        jButton26.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton26.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton26ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton26);
        jToolBar1.add(jSeparator1);

        jButton13.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_new24.png")));
        jButton13.setIcon(getIcon("mpz_new"));
        jButton13.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton13.text"));
        jButton13.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton13.toolTipText"));
        jButton13.setFocusable(false);
        jButton13.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton13.setOpaque(false);
        jButton13.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton13);

        jButton12.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_open24.png")));
        jButton12.setIcon(getIcon("mpz_open"));
        jButton12.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton12.text"));
        jButton12.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton12.toolTipText"));
        jButton12.setFocusable(false);
        jButton12.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton12.setOpaque(false);
        jButton12.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton12);

        jButton3.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_save24.png")));
        jButton3.setIcon(getIcon("mpz_save"));
        jButton3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton3.text_1"));
        jButton3.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton3.toolTipText_1"));
        jButton3.setFocusable(false);
        jButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton3.setOpaque(false);
        jButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton3);

        jButton36.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_save_as24.png")));
        jButton36.setIcon(getIcon("mpz_save_as"));
        jButton36.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton36.text"));
        jButton36.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton36.toolTipText"));
        jButton36.setFocusable(false);
        jButton36.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton36.setOpaque(false);
        jButton36.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton36.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton36ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton36);
        jToolBar1.add(jSeparator8);

        jButton2.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_projExp24.png")));
        jButton2.setIcon(getIcon("mpz_projExp"));
        jButton2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton2.text"));
        jButton2.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton2.toolTipText"));
        jButton2.setFocusable(false);
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton2.setOpaque(false);
        jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton2);

        jButton28.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_informations24.png")));
        jButton28.setIcon(getIcon("mpz_informations"));
        jButton28.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton28.text"));
        jButton28.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton28.toolTipText"));
        jButton28.setFocusable(false);
        jButton28.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton28.setOpaque(false);
        jButton28.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton28.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton28ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton28);
        jToolBar1.add(jSeparator4);

        jButton21.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/regExp_Tester24.png")));
        jButton21.setIcon(getIcon("regExp_Tester"));
        jButton21.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton21.text"));
        jButton21.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton21.toolTipText"));
        jButton21.setFocusable(false);
        jButton21.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton21.setOpaque(false);
        jButton21.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton21.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton21ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton21);
        jToolBar1.add(jSeparator5);

        jButton32.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_adminMode24.png")));
        jButton32.setIcon(getIcon("mpz_adminMode"));
        jButton32.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton32.text"));
        jButton32.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton32.toolTipText"));
        jButton32.setFocusable(false);
        jButton32.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton32.setOpaque(false);
        jButton32.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton32.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton32ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton32);

        // jToolBar1 shares cell (0,0) with jToolBar11 and stretches across the full width. If
        // either toolbar is moved to another gridx, the top row splits into two columns.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jToolBar1, gridBagConstraints);

        // The resize weight of 1.0 gives all extra height to the upper component (jSplitPane2).
        // The tab pane at the bottom keeps its size when the window grows.
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setResizeWeight(1.0);

        // The left side of this pane, the scrollable options panel jPanel1, starts 150 px wide.
        jSplitPane2.setBackground(new Color(76, 76, 76));
        jSplitPane2.setDividerLocation(150);

        jSplitPane3.setBorder(null);
        // The list panel jPanel2 starts 1000 px wide, and jPanel13 on the right gets whatever
        // width is left.
        jSplitPane3.setDividerLocation(1000);

        // With a minimum of only 100 x 100, the divider can squeeze the list panel down to that
        // size.
        jPanel2.setMinimumSize(new Dimension(100, 100));
        jPanel2.setPreferredSize(new Dimension(100, 100));
        // jPanel2 rows are: 0 title bar, 1 list selector row, 2 head label and toolbars, 3
        // headList, 4 body label and toolbar, 5 bodyList, 6 foot label and toolbars, 7 footList.
        // Column 0 holds labels, column 1 the toolbars in rows 2 and 6, and column 2 the
        // add/delete/disable toolbars.
        jPanel2.setLayout(new GridBagLayout());

        jLabel3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel3.text_1"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jLabel3, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel4.text_1"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jLabel4, gridBagConstraints);

        jLabel5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel5.text_1"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        // The body label spans columns 0 and 1 because row 4 has no column-1 toolbar, unlike rows
        // 2 and 6.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jLabel5, gridBagConstraints);

        // GridBagLayout ignores maximum sizes. weightx with fill BOTH widens this list to the
        // panel's width, while weighty 0 keeps its height at the preferred 100 px. With the 5 px
        // insets above and below, the row is 110 px high.
        jScrollPane2.setMaximumSize(new Dimension(100, 100));
        jScrollPane2.setMinimumSize(new Dimension(100, 100));
        jScrollPane2.setPreferredSize(new Dimension(100, 100));

        // Each of the three lists allows only one selected row. The mouse, selection and key
        // listeners attached below all go to separate handlers per list.
        headList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        headList.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                headListMouseReleased(evt);
            }
        });
        headList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                headListValueChanged(evt);
            }
        });
        headList.addKeyListener(new KeyAdapter() {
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

        // Only a minimum is set here, with no fixed preferred size. The body list's starting
        // height follows its content, and the weighty in its cell gives it any spare height.
        jScrollPane3.setMinimumSize(new Dimension(100, 100));

        bodyList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        bodyList.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                bodyListMouseReleased(evt);
            }
        });
        bodyList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                bodyListValueChanged(evt);
            }
        });
        bodyList.addKeyListener(new KeyAdapter() {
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
        // This is the only cell in jPanel2 with weighty, so when the panel grows or shrinks, only
        // bodyList changes height; the head and foot lists stay at 100 px.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jScrollPane3, gridBagConstraints);

        jScrollPane4.setMaximumSize(new Dimension(100, 100));
        jScrollPane4.setMinimumSize(new Dimension(100, 100));
        jScrollPane4.setPreferredSize(new Dimension(100, 100));

        footList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        footList.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                footListMouseReleased(evt);
            }
        });
        footList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                footListValueChanged(evt);
            }
        });
        footList.addKeyListener(new KeyAdapter() {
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

        // The add, delete and disable icons are used three times, once each for the head, body and
        // foot toolbars. Each button still calls its own handler.
        jButton4.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add24.png")));
        jButton4.setIcon(getIcon("act_add"));
        jButton4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton4.text_1"));
        jButton4.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton4.toolTipText_1"));
        jButton4.setFocusable(false);
        jButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton4.setOpaque(false);
        jButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton4);

        jButton5.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_delete24.png")));
        jButton5.setIcon(getIcon("act_delete"));
        jButton5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton5.text_1"));
        jButton5.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton5.toolTipText_1"));
        jButton5.setFocusable(false);
        jButton5.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton5.setOpaque(false);
        jButton5.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton5);

        jButton30.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_disable24.png")));
        jButton30.setIcon(getIcon("act_disable"));
        jButton30.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton30.text"));
        jButton30.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton30.toolTipText"));
        jButton30.setOpaque(false);
        jButton30.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton30ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton30);

        // Column 2 of rows 2, 4 and 6 holds the toolbars for the head, body and foot lists,
        // anchored WEST so they sit right after column 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPanel2.add(jToolBar2, gridBagConstraints);

        jToolBar4.setFloatable(false);
        jToolBar4.setRollover(true);
        jToolBar4.setOpaque(false);

        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add24.png")));
        jButton8.setIcon(getIcon("act_add"));
        jButton8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton8.text_1"));
        jButton8.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton8.toolTipText_1"));
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jToolBar4.add(jButton8);

        jButton9.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_delete24.png")));
        jButton9.setIcon(getIcon("act_delete"));
        jButton9.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton9.text_1"));
        jButton9.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton9.toolTipText_1"));
        jButton9.setFocusable(false);
        jButton9.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton9.setOpaque(false);
        jButton9.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jToolBar4.add(jButton9);

        jButton31.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_disable24.png")));
        jButton31.setIcon(getIcon("act_disable"));
        jButton31.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton31.text"));
        jButton31.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton31.toolTipText"));
        jButton31.setOpaque(false);
        jButton31.addActionListener(new ActionListener() {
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

        jButton6.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add24.png")));
        jButton6.setIcon(getIcon("act_add"));
        jButton6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton6.text_1"));
        jButton6.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton6.toolTipText_1"));
        jButton6.setFocusable(false);
        jButton6.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton6.setOpaque(false);
        jButton6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton6);

        jButton7.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_delete24.png")));
        jButton7.setIcon(getIcon("act_delete"));
        jButton7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton7.text_1"));
        jButton7.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton7.toolTipText_1"));
        jButton7.setFocusable(false);
        jButton7.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton7.setOpaque(false);
        jButton7.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton7);

        jButton29.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_disable24.png")));
        jButton29.setIcon(getIcon("act_disable"));
        jButton29.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton29.text"));
        jButton29.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton29.toolTipText"));
        jButton29.setFocusable(false);
        jButton29.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton29.setOpaque(false);
        jButton29.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton29.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton29ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton29);
        jToolBar3.add(jSeparator7);

        // setLabel sets the same text as setText. The light foreground is drawn on a toolbar that
        // is not opaque, so the text shows against whatever the parent panel paints.
        jCheckBox1.setForeground(new Color(240, 240, 240));
        jCheckBox1.setFocusable(false);
        jCheckBox1.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox1.setLabel(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox1.label"));
        jCheckBox1.setOpaque(false);
        jCheckBox1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jToolBar3.add(jCheckBox1);

        jButton18.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_filter24.png")));
        jButton18.setIcon(getIcon("act_filter"));
        jButton18.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton18.text"));
        jButton18.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton18.toolTipText"));
        jButton18.setFocusable(false);
        jButton18.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton18.setOpaque(false);
        jButton18.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton18.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton18);

        // Unlike the other toolbar buttons, this one gets no action listener here. Toggling it
        // only changes its selected state, which is public through the field.
        jToggleButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_date24.png")));
        jToggleButton1.setIcon(getIcon("act_date"));
        jToggleButton1.setText(NbBundle.getMessage(mainUI.class, "mainUI.jToggleButton1.text"));
        jToggleButton1.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jToggleButton1.toolTipText"));
        jToggleButton1.setFocusable(false);
        jToggleButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar3.add(jToggleButton1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPanel2.add(jToolBar3, gridBagConstraints);

        jToolBar5.setFloatable(false);
        jToolBar5.setRollover(true);
        jToolBar5.setOpaque(false);

        jButton10.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_list_close24.png")));
        jButton10.setIcon(getIcon("act_list_close"));
        jButton10.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton10.text"));
        jButton10.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton10.toolTipText"));
        jButton10.setFocusable(false);
        jButton10.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton10.setOpaque(false);
        jButton10.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jToolBar5.add(jButton10);

        // Rows 2 and 6 are the only rows with a column-1 toolbar, anchored EAST against the
        // toolbar in column 2.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jToolBar5, gridBagConstraints);

        jToolBar6.setFloatable(false);
        jToolBar6.setRollover(true);
        jToolBar6.setOpaque(false);

        jButton11.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_list_close24.png")));
        jButton11.setIcon(getIcon("act_list_close"));
        jButton11.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton11.text"));
        jButton11.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton11.toolTipText"));
        jButton11.setFocusable(false);
        jButton11.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton11.setOpaque(false);
        jButton11.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton11.addActionListener(new ActionListener() {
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

        jButton23.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_new24.png")));
        jButton23.setIcon(getIcon("al_new"));
        jButton23.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton23.text"));
        jButton23.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton23.toolTipText"));
        jButton23.setFocusable(false);
        jButton23.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton23.setOpaque(false);
        jButton23.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton23.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton23);

        jButton22.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_import24.png")));
        jButton22.setIcon(getIcon("al_import"));
        jButton22.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton22.text"));
        jButton22.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton22.toolTipText"));
        jButton22.setFocusable(false);
        jButton22.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton22.setOpaque(false);
        jButton22.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton22.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton22);

        jButton34.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_print24.png")));
        jButton34.setIcon(getIcon("al_print"));
        jButton34.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton34.text"));
        jButton34.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton34.toolTipText"));
        jButton34.setFocusable(false);
        jButton34.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton34.setOpaque(false);
        jButton34.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton34ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton34);

        jButton33.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_informations24.png")));
        jButton33.setIcon(getIcon("al_informations"));
        jButton33.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton33.text"));
        jButton33.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton33.toolTipText"));
        jButton33.setFocusable(false);
        jButton33.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton33.setOpaque(false);
        jButton33.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton33.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton33ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton33);

        jButton24.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_reload24.png")));
        jButton24.setIcon(getIcon("al_reload"));
        jButton24.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton24.text"));
        jButton24.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton24.toolTipText"));
        jButton24.setFocusable(false);
        jButton24.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton24.setOpaque(false);
        jButton24.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton24.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton24ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton24);

        jButton25.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_delete24.png")));
        jButton25.setIcon(getIcon("al_delete"));
        jButton25.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton25.text"));
        jButton25.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton25.toolTipText"));
        jButton25.setOpaque(false);
        jButton25.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton25);

        jButton38.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_bigsmall24.png")));
        jButton38.setIcon(getIcon("al_bigsmall"));
        jButton38.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton38.text"));
        jButton38.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton38.toolTipText"));
        jButton38.setFocusable(false);
        jButton38.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton38.setOpaque(false);
        jButton38.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton38.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton38ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton38);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        jPanel7.add(jToolBar9, gridBagConstraints);

        // The popup shows up to 20 entries before it scrolls. The fixed 200 px width keeps the row
        // from shifting when item text length changes.
        jComboBox1.setMaximumRowCount(20);
        // Until another model is set, this placeholder is the only item, so any selection the
        // handler sees before then is this string.
        jComboBox1.setModel(new DefaultComboBoxModel(new String[] { "no List in Selection" }));
        jComboBox1.setMinimumSize(new Dimension(200, 20));
        jComboBox1.setPreferredSize(new Dimension(200, 20));
        // The listener is added after the model is set, so building the combo box does not call
        // jComboBox1ActionPerformed.
        jComboBox1.addActionListener(new ActionListener() {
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

        jLabel2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel2.text_1"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel7.add(jLabel2, gridBagConstraints);

        // jPanel8 has no content. A gap from 0 to Short.MAX_VALUE lets it take any width, and with
        // weightx 1.0 in its cell it soaks up the row's spare width, keeping the label, combo box
        // and toolbar packed to the left. jPanel12, jPanel15, jPanel6 and jPanel10 act as spacers
        // in the same way.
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

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel7.add(jPanel8, gridBagConstraints);

        // Row 1 spans all three columns and stretches across, so the spacer inside jPanel7 has the
        // full width to fill.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel7, gridBagConstraints);

        jPanel11.setLayout(new GridBagLayout());

        // OR-ing BOLD into the current style keeps any existing style bits; for example, an italic
        // font (2) becomes bold italic (2 | 1 = 3) rather than plain bold.
        jLabel17.setFont(jLabel17.getFont().deriveFont(jLabel17.getFont().getStyle() | Font.BOLD));
        jLabel17.setForeground(new Color(255, 255, 255));
        jLabel17.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel17.text"));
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

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        jPanel11.add(jPanel12, gridBagConstraints);

        // Title row 0 spans the three columns and stretches across; LINE_START keeps it at the
        // leading edge.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel11, gridBagConstraints);

        // jSplitPane3 holds the list panel on the left and jPanel13 on the right.
        jSplitPane3.setLeftComponent(jPanel2);

        jPanel13.setLayout(new GridBagLayout());

        jPanel14.setLayout(new GridBagLayout());

        jLabel18.setFont(jLabel18.getFont().deriveFont(jLabel18.getFont().getStyle() | Font.BOLD));
        jLabel18.setForeground(new Color(255, 255, 255));
        jLabel18.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel18.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        jPanel14.add(jLabel18, gridBagConstraints);
        jLabel18.getAccessibleContext().setAccessibleName(NbBundle.getMessage(mainUI.class, "mainUI.jLabel18.AccessibleContext.accessibleName"));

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

        // A preferred size of 0 x 0 stops this scroll pane from asking for space. Its size comes
        // only from its cell's weights in jPanel13.
        jScrollPane7.setPreferredSize(new Dimension(0, 0));

        // The 1 x 1 preferred size matches the 1 px minimum gaps in its GroupLayout, so the panel
        // reports almost no preferred size of its own.
        jPanel3.setPreferredSize(new Dimension(1, 1));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1, Short.MAX_VALUE)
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

        // Nesting is: jSplitPane1 has jSplitPane2 on top and jTabbedPane1 below. jSplitPane2 has
        // jScrollPane9 (jPanel1) on the left and jSplitPane3 on the right. jSplitPane3 has jPanel2
        // on the left and jPanel13 on the right.
        jSplitPane2.setRightComponent(jSplitPane3);

        jPanel1.setForeground(new Color(255, 255, 255));
        // jPanel1 uses rows 0 to 36, with 5, 19, 24, 28 and 35 left empty. GridBagLayout gives
        // empty rows no height, so rows can be inserted there without renumbering. Row 36 holds
        // the filler panel that pushes everything else to the top.
        jPanel1.setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel1.text_1"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(7, 10, 0, 0);
        jPanel1.add(jLabel1, gridBagConstraints);

        // buttonGroup1 holds jRadioButton1 to jRadioButton4 even though they sit in rows 2, 6, 13
        // and 20, far apart. Selecting any one of them clears the other three. jRadioButton1
        // starts selected.
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setSelected(true);
        jRadioButton1.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton1.text_1"));
        jRadioButton1.setOpaque(false);
        jRadioButton1.addActionListener(new ActionListener() {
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
        jRadioButton2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton2.text_1"));
        jRadioButton2.setOpaque(false);
        jRadioButton2.addActionListener(new ActionListener() {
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
        jRadioButton3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton3.text_1"));
        jRadioButton3.setOpaque(false);
        jRadioButton3.addActionListener(new ActionListener() {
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
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // jPanel4 is an empty filler with weighty 1.0 in the last row, so it takes all the spare
        // height in jPanel1 and keeps the controls above it packed at the top.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 36;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jPanel4, gridBagConstraints);

        jLabel7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel7.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 22, 0, 0);
        jPanel1.add(jLabel7, gridBagConstraints);

        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox2.text"));
        jCheckBox2.setOpaque(false);
        jCheckBox2.addActionListener(new ActionListener() {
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
        jCheckBox3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox3.text"));
        jCheckBox3.setOpaque(false);
        jCheckBox3.addActionListener(new ActionListener() {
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

        jCheckBox4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox4.text"));
        jCheckBox4.setOpaque(false);
        jCheckBox4.addActionListener(new ActionListener() {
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

        jButton15.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_config_24.png")));
        // The key passed to getIcon is the resource file name with "24.png" removed, which is why
        // this key keeps its trailing underscore ("bl_config_24.png" gives "bl_config_").
        jButton15.setIcon(getIcon("bl_config_"));
        jButton15.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton15.text"));
        jButton15.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton15.toolTipText"));
        jButton15.setFocusable(false);
        jButton15.setOpaque(false);
        jButton15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jToolBar7.add(jButton15);

        jButton16.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_reload_24.png")));
        jButton16.setIcon(getIcon("bl_reload_"));
        jButton16.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton16.text"));
        jButton16.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton16.toolTipText"));
        jButton16.setFocusable(false);
        jButton16.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton16.setOpaque(false);
        jButton16.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton16.addActionListener(new ActionListener() {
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

        jLabel6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel6.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jLabel6, gridBagConstraints);

        jLabel8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel8.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        jPanel1.add(jLabel8, gridBagConstraints);

        jLabel9.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel9.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jLabel9, gridBagConstraints);

        jLabel10.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel10.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        jPanel1.add(jLabel10, gridBagConstraints);

        jLabel11.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel11.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jLabel11, gridBagConstraints);

        jLabel12.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel12.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        jPanel1.add(jLabel12, gridBagConstraints);

        // jRadioButton4 is placed right above the buttonGroup2 buttons, but it belongs to
        // buttonGroup1. Selecting it clears jRadioButton1 to jRadioButton3 and does not change
        // jRadioButton5 or jRadioButton6.
        buttonGroup1.add(jRadioButton4);
        jRadioButton4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton4.text"));
        jRadioButton4.setOpaque(false);
        jRadioButton4.addActionListener(new ActionListener() {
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

        // buttonGroup2 holds only jRadioButton5 and jRadioButton6; jRadioButton5 starts selected.
        buttonGroup2.add(jRadioButton5);
        jRadioButton5.setSelected(true);
        jRadioButton5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton5.text"));
        jRadioButton5.setOpaque(false);
        jRadioButton5.addActionListener(new ActionListener() {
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
        jRadioButton6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton6.text"));
        jRadioButton6.setOpaque(false);
        jRadioButton6.addActionListener(new ActionListener() {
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

        jButton17.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton17.text"));
        jButton17.setFocusable(false);
        jButton17.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton17.setOpaque(false);
        jButton17.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton17.addActionListener(new ActionListener() {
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

        // jCheckBox5 is public, unlike the other check boxes except none, so its state can be set
        // or read from outside this class.
        jCheckBox5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox5.text"));
        jCheckBox5.setOpaque(false);
        jCheckBox5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 26;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel1.add(jCheckBox5, gridBagConstraints);

        // GridBagLayout ignores the 35 x 14 maximum. With fill and weightx the label takes the
        // rest of row 26, and right alignment keeps its text against the 6 px right inset.
        jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel13.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel13.text"));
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

        jButton20.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/cl_new24.png")));
        jButton20.setIcon(getIcon("cl_new"));
        jButton20.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton20.text"));
        jButton20.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton20.toolTipText"));
        jButton20.setFocusable(false);
        jButton20.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton20.setOpaque(false);
        jButton20.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton20.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });
        jToolBar10.add(jButton20);

        jButton27.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/cl_open24.png")));
        jButton27.setIcon(getIcon("cl_open"));
        jButton27.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton27.text"));
        jButton27.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton27.toolTipText"));
        jButton27.setFocusable(false);
        jButton27.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton27.setOpaque(false);
        jButton27.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton27.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton27ActionPerformed(evt);
            }
        });
        jToolBar10.add(jButton27);

        jButton19.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/cl_delete24.png")));
        jButton19.setIcon(getIcon("cl_delete"));
        jButton19.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton19.text"));
        jButton19.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton19.toolTipText"));
        jButton19.setFocusable(false);
        jButton19.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton19.setOpaque(false);
        jButton19.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton19.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });
        jToolBar10.add(jButton19);

        // This toolbar spans the three columns but does not fill them; the EAST anchor pushes it
        // to the right edge, 10 px in.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 27;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        jPanel1.add(jToolBar10, gridBagConstraints);

        // The separators in rows 25, 29 and 32 stretch across the three columns to split jPanel1
        // into sections.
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

        jCheckBox6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox6.text"));
        jCheckBox6.setFocusable(false);
        jCheckBox6.setOpaque(false);
        jCheckBox6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox6.addActionListener(new ActionListener() {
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

        jCheckBox7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox7.text"));
        jCheckBox7.setFocusable(false);
        jCheckBox7.setOpaque(false);
        jCheckBox7.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox7.addActionListener(new ActionListener() {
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

        jLabel14.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel14.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 33;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(4, 10, 0, 0);
        jPanel1.add(jLabel14, gridBagConstraints);

        jLabel15.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel15.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 34;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 6);
        jPanel1.add(jLabel15, gridBagConstraints);

        // buttonGroup3 holds only jRadioButton7 and jRadioButton8 in rows 7 and 8; jRadioButton7
        // starts selected.
        buttonGroup3.add(jRadioButton7);
        jRadioButton7.setSelected(true);
        jRadioButton7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton7.text"));
        jRadioButton7.setOpaque(false);
        jRadioButton7.addActionListener(new ActionListener() {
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
        jRadioButton8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton8.text"));
        jRadioButton8.setOpaque(false);
        jRadioButton8.addActionListener(new ActionListener() {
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

        jCheckBox9.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox9.text"));
        jCheckBox9.setOpaque(false);
        jCheckBox9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox9ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // gridwidth 4 reaches one column beyond the three used elsewhere, so GridBagLayout adds a
        // fourth column to jPanel1. With no weight it stays zero-width while it is empty.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 22, 0, 0);
        jPanel1.add(jCheckBox9, gridBagConstraints);

        jCheckBox8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox8.text"));
        jCheckBox8.setOpaque(false);
        jCheckBox8.addActionListener(new ActionListener() {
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
        jLabel16.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel16.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        jPanel9.add(jLabel16, gridBagConstraints);

        jPanel10.setOpaque(false);

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel10Layout.setVerticalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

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

        // jPanel1 is wrapped in a scroll pane so that its long column of options scrolls instead
        // of being cut off when jSplitPane2's left side or the window is short.
        jScrollPane9.setViewportView(jPanel1);

        jSplitPane2.setLeftComponent(jScrollPane9);

        jSplitPane1.setLeftComponent(jSplitPane2);

        // The tab pane starts about 150 px high. Because jSplitPane1 gives spare height to its top
        // component, it keeps roughly that height as the window grows; the divider can shrink it
        // to 100 px.
        jTabbedPane1.setBackground(new Color(255, 255, 255));
        jTabbedPane1.setMinimumSize(new Dimension(100, 100));
        jTabbedPane1.setOpaque(true);
        jTabbedPane1.setPreferredSize(new Dimension(150, 150));

        jScrollPane8.setBackground(new Color(76, 76, 76));
        jScrollPane8.setBorder(null);
        jScrollPane8.setOpaque(false);

        jTextArea4.setColumns(20);
        jTextArea4.setRows(5);
        jScrollPane8.setViewportView(jTextArea4);

        // Tab order is fixed by the order of the addTab calls. Index 0 holds jTextArea4, 1 holds
        // jTextArea1 (log), 2 holds jTextArea2 (warninglog) and 3 holds jTextArea3 (failurelog).
        // resetGlobals depends on indexes 2 and 3.
        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane8.TabConstraints.tabTitle"), jScrollPane8);

        jScrollPane1.setBorder(null);

        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane1.TabConstraints.tabTitle_1"), jScrollPane1);

        jScrollPane5.setBorder(null);

        jTextArea2.setColumns(20);
        jTextArea2.setRows(5);
        jTextArea2.setBorder(null);
        jScrollPane5.setViewportView(jTextArea2);

        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane5.TabConstraints.tabTitle"), jScrollPane5);

        jScrollPane6.setBorder(null);

        jTextArea3.setColumns(20);
        jTextArea3.setRows(5);
        jScrollPane6.setViewportView(jTextArea3);

        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane6.TabConstraints.tabTitle"), jScrollPane6);

        jSplitPane1.setRightComponent(jTabbedPane1);
        jTabbedPane1.getAccessibleContext().setAccessibleParent(jSplitPane1);

        // The split pane fills row 1 and takes all spare width and height of the window.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jSplitPane1, gridBagConstraints);
    }

    /**
     * Puts the run state back to its starting values. The window-wide counters and the log text
     * areas are reset only when autorun is false. The pause setting is then read again from the
     * project index file. Call this only after initComponents; with autorun false it uses
     * jTabbedPane1 and the text areas directly.
     */
    public void resetGlobals() {
        failureModelName = null;
        runRestartThread = false;
        restarttime = -1;
        filecount = 0;
        writeListReportCount = 2;
        // Fresh objects replace errmsg and, below, userVariables, so references taken before the
        // reset keep the old content.
        errmsg = new StringBuilder();
        stopRun = false;
        exportImageNumber = 0;
        failure = false;
        mapkeyIsRunning = false;
        log = "";
        warninglog = "";
        failurelog = "";
        neededTimePerPart = 0L;
        allTimeNeedParts = 0;
        userVariables = new ArrayList<String>();
        // With autorun on, the visible logs, the tab colours and allwar, allerr and allerrfiles
        // are left as they are, so results add up across runs.
        if (!autorun) {
            // Indexes 2 and 3 are the warning and failure tabs, jTextArea2 and jTextArea3. Their
            // titles go back to black. This throws if the tab pane has fewer than four tabs or
            // their order changes.
            jTabbedPane1.setForegroundAt(2, Color.black);
            jTabbedPane1.setForegroundAt(3, Color.black);
            // The log fields were set to "" above, so these calls empty the areas; assigning the
            // text areas first would show the old logs.
            jTextArea1.setText(log);
            jTextArea2.setText(warninglog);
            jTextArea3.setText(failurelog);
            jTextArea4.setText("");
            // The bundle is looked up through plain ResourceBundle by path, not through NbBundle.
            // A missing "RESET LOGS" key throws MissingResourceException, which nothing in this
            // method catches. writeLog runs after the text areas are emptied, so what it writes is
            // not wiped by the setText calls above.
            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RESET LOGS"), 0);
            allwar = 0;
            allerr = 0;
            allerrfiles = 0;
        }
        // needGraphic, war, err and acts are reset whether or not autorun is set.
        needGraphic = false;
        war = 0;
        err = 0;
        acts = 0;
        // stdFunctions.hm is static, so setting it to null here affects every user of
        // stdFunctions, not only this window.
        stdFunctions.hm = null;
        try {
            // The path is projpath followed by a literal backslash path. projpath "D:\\proj\\"
            // gives "D:\\proj\\system\\index.mdlprc". Without the trailing separator it would give
            // "D:\\projsystem\\index.mdlprc", and an empty projpath resolves against the working
            // directory. try-with-resources closes the reader even when a read fails.
            try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\index.mdlprc")), "UTF-8"))) {
                // the pause setting is the sixth line of the index file
                readUninterestingLines(in, 5);
                // If the stream is already at its end here, readLine returns null and that null
                // replaces the earlier value. Only an exception leaves the old value in place.
                pauseBetween = in.readLine();
            }
        } catch (Exception e) {
            // missing or unreadable index file: pauseBetween keeps its previous value
        }
    }
}
