/*
 * Builds the settings panel for a task that opens a CSV report file and then acts as the writer
 * that reporter tasks feed rows into. At run time `run` resolves the target path, either appends
 * to an existing file or creates it and writes a header. The header is built from the titles of
 * every active reporter entry in the main window's head, body and foot lists whose chosen reporter
 * matches this panel's name. Reporters then call `write` once per field and `newReportLine` once
 * per row; `close` flushes the writer and can open the finished file. The text in `line`, the
 * cached `filename` and the open writer `out` carry state between these calls, so `run` must come
 * first and `close` last. `load` and `save` map the panel's controls to and from attributes of a
 * "task" XML element.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.mpzChooser;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;
import de.valnevio.cadbox.mdlprc.ui.reportInterface;
import de.valnevio.cadbox.mdlprc.ui.reporterInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Random;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileFilter;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>
 * Open a CSV report file. Append on an existing one.
 * Write in a csv report file as reporter. Reporter list -> header, body, footer
 * </p>
 */
public class openCSVReportPanel extends JPanelLAF implements panelInterface, reporterInterface {
    /**
     * Position label of this task in the program list, set by `setNumber` and put in front of
     * every log line this panel writes.
     */
    String number="";
    /**
     * Main window that owns the head, body and foot task lists, the log, the last used folder and
     * the `autorun`, `stopRun` and `isrestarting` flags read here.
     */
    mainUI par=null;
    /**
     * Writer for the open CSV file; it stays null until `run` opens a file. `close` flushes and
     * closes it but leaves the reference set.
     */
    Writer out=null;
    /**
     * Model name passed to the latest `run`; it is used only inside error and warning log entries.
     */
    String _name="";
    /**
     * Last selection state of the list entry, so that `repaintList` can reapply it after the
     * description changes.
     */
    boolean issel=false;
    /**
     * Entry that represents this task in the main window's list. `setSelected` and `setNumber`
     * push the description, number, selection and deactivated look into it.
     */
    funcListObj jp=new funcListObj(false,ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OPEN CSV REPORT"),
            colorHolder.gray,colorHolder.graysel);
    /**
     * CSV row under construction. `write` appends one field plus separator, and `newReportLine`
     * adds the optional file-name column, writes the row and clears it.
     */
    String line="";
    /**
     * Format version that `save` writes; `loadversion` holds the value `load` read, which is 0
     * when the attribute is missing or not an integer.
     */
    int version=3;
    int loadversion=0;
    /**
     * Reporter name as it was last applied to the reporter entries. `saveUI` passes it as the old
     * name when renaming, and `load` sets it from the "name" attribute.
     */
    String UIName="";
    /**
     * Field separator, ";" or ",". `renewSep` refreshes it from the radio buttons at the start of
     * every run, so a separator restored by `load` only takes effect there. The header replaces
     * '|' with `sep.charAt(0)`.
     */
    String sep=";";
    /**
     * The four groups pair the radio buttons. Line ending: 1 for CRLF, 2 for LF. Charset: 3 for
     * UTF-8, 4 for ISO-8859-1. Existing file: 5 recreates it unless the main window is in autorun,
     * 6 appends. Separator: 7 for semicolon, 8 for comma.
     */
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private ButtonGroup buttonGroup3;
    private ButtonGroup buttonGroup4;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    /**
     * Check box 1 adds a leading file-name column, check box 2 turns decimal points between digits
     * into commas, and check box 3 opens the file after `close`.
     */
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JRadioButton jRadioButton3;
    private JRadioButton jRadioButton4;
    private JRadioButton jRadioButton5;
    private JRadioButton jRadioButton6;
    private JRadioButton jRadioButton7;
    private JRadioButton jRadioButton8;
    /**
     * Description text shown in the list entry.
     */
    private JTextField jTextField1;
    private JTextField jTextField2;
    /**
     * Reporter name. Reporter tasks are matched against it by exact string comparison, both in the
     * header and in `saveUI`.
     */
    public JTextField jTextField3;
    private JToolBar jToolBar1;
    private JToolBar jToolBar2;
    private JToolBar jToolBar3;
    private JToolBar jToolBar4;

    /**
     * Creates an open CSV report file task UI for auto function.
     * @param par par - mainUI
     */
    public openCSVReportPanel(mainUI par) {
        this.par=par;
        // `par` has to be stored before this line, because the list entry's view mode comes from
        // the main window.
        jp.changeView(par.ActionsShownBig);

        System.out.println("init comp");
        initComponents();
        System.out.println("create open csv report 1");   
        // The random generator is seeded with the current time. `nextInt(100)` yields 0 to 99, so
        // a new panel gets a default reporter name such as "57 " followed by the bundle text; two
        // panels can still draw the same number.
        Random r=new java.util.Random(System.currentTimeMillis());
        this.jTextField3.setText(r.nextInt(100)+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CSV-REPORT"));
                
            // The key handlers are called with a null event, which they never read: the path
            // handler clears the cached `filename` and the name handler does nothing.
            this.jTextField2KeyReleased(null);
        this.jTextField3KeyReleased(null);
        
    }

    /**
     * Creates new form openCSVReport
     */
    private void initComponents() {

        // Builds one GridBag grid, with labels in column 0 and controls in columns 1 and 2. Row 0
        // holds the title and help button, rows 2 to 4 the description, reporter name and path,
        // rows 5 and 6 the placeholder buttons, rows 9 to 19 the options, row 20 a label and row
        // 21 a filler.
        buttonGroup1 = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();
        buttonGroup3 = new ButtonGroup();
        buttonGroup4 = new ButtonGroup();
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jLabel2 = new JLabel();
        jTextField2 = new JTextField();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();
        jButton5 = new JButton();
        jLabel3 = new JLabel();
        jTextField3 = new JTextField();
        jLabel5 = new JLabel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jRadioButton3 = new JRadioButton();
        jRadioButton4 = new JRadioButton();
        jLabel10 = new JLabel();
        jRadioButton5 = new JRadioButton();
        jRadioButton6 = new JRadioButton();
        jToolBar4 = new JToolBar();
        jButton3 = new JButton();
        jToolBar2 = new JToolBar();
        jButton2 = new JButton();
        jToolBar3 = new JToolBar();
        jButton4 = new JButton();
        jCheckBox1 = new JCheckBox();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jRadioButton7 = new JRadioButton();
        jRadioButton8 = new JRadioButton();
        jCheckBox2 = new JCheckBox();
        jCheckBox3 = new JCheckBox();

        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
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

        // The empty opaque-free panel in row 21 has weighty 1.0 and fills BOTH, so it takes all
        // extra height and keeps the rows above packed at the top.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 21;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jTextField1.text")); // NOI18N
        // Pressing Enter or leaving the description field both call `repaintList`, so the list
        // entry shows the new text; typing alone does not update it.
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
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jTextField2.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jTextField2.text")); // NOI18N
        // Every key release in the path field clears the cached `filename`, so the next `run`
        // rebuilds the target path from the edited text.
        jTextField2.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setOpaque(false);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/functions/dots.png"))); // NOI18N
        jButton1.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jButton1.text")); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jButton1.toolTipText")); // NOI18N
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

        jButton5.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/functions/dots_mpz.png"))); // NOI18N
        jButton5.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jButton5.text")); // NOI18N
        jButton5.setFocusable(false);
        jButton5.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton5.setOpaque(false);
        jButton5.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton5);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        add(jToolBar1, gridBagConstraints);

        jLabel3.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        // This listener calls an empty handler, so typing a new reporter name changes nothing
        // until `saveUI` runs.
        jTextField3.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField3KeyReleased(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField3, gridBagConstraints);

        jLabel5.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jLabel5.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 20;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel5, gridBagConstraints);

        buttonGroup1.add(jRadioButton1);
        // CRLF is the default line ending; `run` and `newReportLine` read this button directly
        // whenever they end a row.
        jRadioButton1.setSelected(true);
        jRadioButton1.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jRadioButton1.text")); // NOI18N
        jRadioButton1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jRadioButton1, gridBagConstraints);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jRadioButton2.text")); // NOI18N
        jRadioButton2.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jRadioButton2, gridBagConstraints);

        jLabel6.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jLabel6.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel6, gridBagConstraints);

        jLabel7.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jLabel7.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel7, gridBagConstraints);

        buttonGroup2.add(jRadioButton3);
        jRadioButton3.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jRadioButton3.text")); // NOI18N
        jRadioButton3.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jRadioButton3, gridBagConstraints);

        buttonGroup2.add(jRadioButton4);
        // ISO-8859-1 is the default charset: `run` uses UTF-8 only while button 3 is selected.
        jRadioButton4.setSelected(true);
        jRadioButton4.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jRadioButton4.text")); // NOI18N
        jRadioButton4.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jRadioButton4, gridBagConstraints);

        jLabel10.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jLabel10.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel10, gridBagConstraints);

        buttonGroup3.add(jRadioButton5);
        // By default an existing file is recreated with a new header, except during autorun, where
        // `run` always appends.
        jRadioButton5.setSelected(true);
        jRadioButton5.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jRadioButton5.text")); // NOI18N
        jRadioButton5.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jRadioButton5, gridBagConstraints);

        buttonGroup3.add(jRadioButton6);
        jRadioButton6.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jRadioButton6.text")); // NOI18N
        jRadioButton6.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jRadioButton6, gridBagConstraints);

        jToolBar4.setFloatable(false);
        jToolBar4.setRollover(true);
        jToolBar4.setOpaque(false);

        jButton3.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jButton3.text")); // NOI18N
        jButton3.setToolTipText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jButton3.toolTipText")); // NOI18N
        jButton3.setFocusable(false);
        jButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton3.setOpaque(false);
        jButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jToolBar4.add(jButton3);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jToolBar4, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        jButton2.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jButton2.text")); // NOI18N
        jButton2.setFocusable(false);
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton2.setOpaque(false);
        jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton2);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jToolBar2, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);
        jToolBar3.setOpaque(false);

        jButton4.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton4.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jButton4.text")); // NOI18N
        jButton4.setToolTipText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jButton4.toolTipText")); // NOI18N
        jButton4.setFocusable(false);
        jButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton4.setOpaque(false);
        jButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar3, gridBagConstraints);

        jCheckBox1.setSelected(true);
        jCheckBox1.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jCheckBox1.text")); // NOI18N
        jCheckBox1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jCheckBox1, gridBagConstraints);

        jLabel8.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jLabel8.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel8, gridBagConstraints);

        jLabel9.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jLabel9.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel9, gridBagConstraints);

        buttonGroup4.add(jRadioButton7);
        // The semicolon is selected by default, which matches the initial value of `sep`.
        jRadioButton7.setSelected(true);
        jRadioButton7.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jRadioButton7.text")); // NOI18N
        jRadioButton7.setOpaque(false);
        // Only the separator buttons have listeners. The other radio buttons and the check boxes
        // are read at the moment `run`, `write` or `newReportLine` need them.
        jRadioButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton7ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jRadioButton7, gridBagConstraints);

        buttonGroup4.add(jRadioButton8);
        jRadioButton8.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jRadioButton8.text")); // NOI18N
        jRadioButton8.setOpaque(false);
        jRadioButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton8ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jRadioButton8, gridBagConstraints);

        // Comma conversion starts on for a new panel, but `load` turns it off when the saved
        // element has no "changecomma" attribute.
        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jCheckBox2.text")); // NOI18N
        jCheckBox2.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jCheckBox2, gridBagConstraints);

        jCheckBox3.setText(NbBundle.getMessage(openCSVReportPanel.class, "openCSVReportPanel.jCheckBox3.text")); // NOI18N
        jCheckBox3.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 19;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jCheckBox3, gridBagConstraints);
    }

    /**
     * open file chooser for the csv file.
     *
     * @param evt action event
     */
    private void jButton1ActionPerformed(ActionEvent evt) {

        // `lastFolder` may hold a file path or a folder. When it does not exist, the chooser falls
        // back to "c:/".
        String workdir=par.lastFolder;
        if (!(new java.io.File(workdir)).exists()) {
            workdir="c:/";
        }
        JFileChooser chooser = new JFileChooser(workdir);
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        File file = null;

        // Directories stay visible so the user can navigate; files are listed only when their name
        // ends in ".csv", in any letter case.
        chooser.setFileFilter(new javax.swing.filechooser.FileFilter() {
            @Override
            public boolean accept(File file) {
                if (file.isDirectory()) {
                    return true;
                }
                String fileName = file.getName().toLowerCase();
                return fileName.endsWith(".csv");
                
            }
            @Override
            public String getDescription() {
               return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString(".CSV FILE");
            }
        });


        // A save dialog is used so that a file that does not exist yet can be named.
        int result = chooser.showSaveDialog(null);
        if (result == JFileChooser.APPROVE_OPTION) {
            file = chooser.getSelectedFile();
        }

        if (file != null) {
            // `lastFolder` receives the full path of the chosen file, not its parent folder.
            par.lastFolder=file.getPath();
            String txt=file.getPath();
            // Backslashes become slashes. When the ".csv" extension is missing, the whole path is
            // lowercased before it is appended, so "C:/Data/Out" becomes "c:/data/out.csv"; a path
            // already ending in ".csv" keeps its case.
            txt=txt.replace("\\", "/");
            if (!txt.toLowerCase().endsWith(".csv")) {
                txt=txt.toLowerCase()+".csv";                
            }
            // `setText` fires no key events, so this does not clear the cached `filename`; a
            // previous run's resolved path stays in use until the field is typed in or the task is
            // loaded.
            this.jTextField2.setText(txt);
            
        }
    }

    /**
     * description of programtask changed => repaint list
     * @param evt 
     */
    private void jTextField1ActionPerformed(ActionEvent evt) {
        // Enter in the description field refreshes the list entry and the three task lists.
        repaintList();
    }

    
    private void jTextField1FocusLost(FocusEvent evt) {
        // Leaving the description field refreshes the list entry the same way as pressing Enter.
        repaintList();
    }

            
    /**
     * reporter name text changed - nothing to do
     * @param evt 
     */
    private void jTextField3KeyReleased(KeyEvent evt) {
    }

    /**
     * file name changed => reset filename
     * @param evt 
     */
    private void jTextField2KeyReleased(KeyEvent evt) {
        // Clearing the cache makes the next `run` rebuild the target path from the field text and
        // the current model name.
        filename=null;
    }

    /**
     * add @project_dir@ to filepath text field
     * @param evt 
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
        if (jTextField2.getText()!=null && !jTextField2.getText().equals("")) {
            String txt=jTextField2.getText();
            if (txt.split("@").length>2) {
                jTextField2.setText("@project_dir@"+txt.split("@")[2]);
            } else {
                // Text that already contains @project_dir@ but splits into at most two parts is
                // left unchanged.
                if (!txt.contains("@project_dir@")) {
                    String name=txt.replace("\\", "/");
                    name=name.substring(name.lastIndexOf("/")+1);
                    jTextField2.setText("@project_dir@"+name);
                }
            }
        } else {
            jTextField2.setText("@project_dir@");
        }
    }

    /**
     * add @date@ to filepath text field
     * @param evt 
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        stdFunctions.insertTextToTextfield(this.jTextField2, "@date@");
    }

    /**
     * open help
     * @param evt 
     */
    private void jButton4ActionPerformed(ActionEvent evt) {                                         
        // The help topic is looked up by this ID in the help system.
        new org.openide.util.HelpCtx("de.valnevio.cadbox.mdlprc.functions.openCSVreport").display();
    }                                        

    /**
     * create mpz chooser dialog and get file from it.
     * @param evt 
     */
    private void jButton5ActionPerformed(ActionEvent evt) {                                         
        mpzChooser mpc=new mpzChooser(par,".csv",null,null,"reports",true);

        // The two option buttons are compared by identity: `notify` returns the clicked option
        // object, and only `arr[0]` accepts the choice. Both buttons are closing options, so
        // either one closes the dialog.
        Object[] arr=new Object[]{new JButton("OK"),new JButton("Cancel")};
        DialogDescriptor d=new DialogDescriptor(mpc,
                "Project explorer", true,arr,arr[0], 0, HelpCtx.DEFAULT_HELP, new ActionListener() {
                    @Override
                        public void actionPerformed(ActionEvent e) {

                }
            });
        d.setClosingOptions(arr);
               
        Object clicked=null;
        // An exception from the dialog is swallowed and leaves `clicked` null, so the path field
        // stays unchanged.
        try {
            clicked=DialogDisplayer.getDefault().notify(d);
        } catch (Exception ex) {}
        
        if (clicked!=null) {
            if (clicked==arr[0]) {
                if (mpc.getSelectedFile()!=null) {
                    // As with the file chooser, `setText` fires no key event, so the cached
                    // `filename` is not reset here.
                    this.jTextField2.setText(mpc.getSelectedFile());                    
                }
            }
        }
    }                                        

    /**
     * add ";" as field separator
     * @param evt 
     */
    private void jRadioButton7ActionPerformed(ActionEvent evt) {                                              
        // Both separator buttons call the same method, which reads the group's state rather than
        // the event.
        renewSep();
    }                                             

    /**
     * add "," as field separator
     * @param evt 
     */
    private void jRadioButton8ActionPerformed(ActionEvent evt) {                                              
        renewSep();
    }                                             

    /**
     * generates new seperator for fields in a reporter line
     */
    private void renewSep() {
        // When neither separator button is selected, `sep` keeps its previous value.
        if (jRadioButton7.isSelected()) {
            sep=";";
        } else {
            if (jRadioButton8.isSelected()) {
                sep=",";
            }
        }
    }
    /**
     * get failure for switch.(not in use)
     * @return failure<br/>
     */
    public String getFailure(){
        // Always throws; callers must not ask this task for a failure text.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Cache of the resolved report path, built by `run` only while it is null. Later runs reuse
     * it, so the name substitution done by `replDMN` reflects the model of the first run after the
     * path was edited or loaded.
     */
    String filename=null;
      
    /**
     * check if CSV report exists, create it or reset it. <br/>
     * prepare header with uis of reporter objects.
     * @param mdl mdl
     * @param name model name
     * @return success true if opened and can be written<br/>
     */
    public boolean run(Model mdl, String name) {
            // Clearing `line` drops any partial row left from an earlier run. `renewSep` syncs the
            // separator with the radio buttons, which matters after `load`, because that sets the
            // buttons without touching `sep`.
            line="";
            this.renewSep();
            _name=name;
            try {
                par.writeLog(number + " "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("OPEN CSV REPORT"));
                if (filename==null) {
                // The folder and the file name are resolved separately against the "reports/" base
                // and joined with a slash; `replDMN` then substitutes the model name into the
                // result.
                filename=stdFunctions.getFPath(jTextField2.getText(), "reports/",par,false)+"/"+stdFunctions.getFName(jTextField2.getText(), "reports/",par,6);
                filename=stdFunctions.replDMN(filename,name,par);
                par.writeLog(number + "     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("AT")+" "+filename);

                }

                File file=new File(filename);
                StringBuilder reptitle=new StringBuilder();
                // The file is appended to only if it exists and either the append button is
                // selected or the main window is in autorun. With button 5 selected and no
                // autorun, an existing file is truncated and gets a new header; a missing file is
                // always created with one.
                if (file.exists() && (!jRadioButton5.isSelected() || par.autorun)) {
                    // Opening with `append=true` writes no header. An unknown charset name would
                    // raise `UnsupportedEncodingException`, which is an `IOException` and
                    // therefore handled below.
                    out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), jRadioButton3.isSelected()?"UTF-8":"ISO-8859-1"));
                    par.writeLog(number+ "     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FOUND EXISTING ... READY 4 EXTEND"));
                } else {
                    // Opening without the append flag creates or truncates the file. The loops
                    // below gather header titles from the head, body and foot lists in that order,
                    // so the column order follows the program order.
                    out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),jRadioButton3.isSelected()?"UTF-8":"ISO-8859-1"));
                    for (int i = 0; i < par.headList.getModel().getSize(); i++) {
                        Object obj=par.headList.getModel().getElementAt(i);
                        if (obj instanceof reportInterface) {
                            // Entries that implement `reportInterface` are also cast to
                            // `panelInterface`. Deactivated entries, entries whose chosen reporter
                            // differs in any character from this panel's name, and entries with
                            // empty titles add no columns.
                            if (!((panelInterface)obj).getDeactivationStatus()) {
                                if (((reportInterface)obj).getChoosenReporter().equals(this.jTextField3.getText())) {
                                    if (!((reportInterface)obj).getTitles().equals("")) {
                                        reptitle.append("|").append(((reportInterface)obj).getTitles());
                                    }
                                }
                            }
                        }
                    }
                    for (int i = 0; i < par.bodyList.getModel().getSize(); i++) {
                        Object obj=par.bodyList.getModel().getElementAt(i);
                        if (obj instanceof reportInterface) {
                            if (!((panelInterface)obj).getDeactivationStatus()) {
                                if (((reportInterface)obj).getChoosenReporter().equals(this.jTextField3.getText())) {
                                  if (!((reportInterface)obj).getTitles().equals("")) {
                                      reptitle.append("|").append(((reportInterface)obj).getTitles());
                                  }
                                }
                            }
                        }
                    }
                    for (int i = 0; i < par.footList.getModel().getSize(); i++) {
                        Object obj=par.footList.getModel().getElementAt(i);
                        if (obj instanceof reportInterface) {
                            if (!((panelInterface)obj).getDeactivationStatus()) {
                                if (((reportInterface)obj).getChoosenReporter().equals(this.jTextField3.getText())) {
                                  if (!((reportInterface)obj).getTitles().equals("")) {

                                      reptitle.append("|").append(((reportInterface)obj).getTitles());
                                  }
                                }
                            }
                        }
                    }
                    String titelsString = reptitle.toString();
                    if (titelsString.length()>1) {
                        titelsString=titelsString.substring(1);
                        if (jCheckBox1.isSelected()) {
                            titelsString="File name"+sep+titelsString;
                        }
                    }
                    // The log shows the raw collection, including its leading '|'.
                    par.writeLog(number + "     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TITLES")+": "+reptitle);
                    // Every '|' becomes the separator, including one inside a single title, and a
                    // trailing separator is added. With no titles at all, only the separator and
                    // the line ending are written, without the file-name column.
                    out.write(((titelsString.replace('|', sep.charAt(0))+sep) + (jRadioButton1.isSelected()?"\r\n":"\n")));
                    out.flush();
                }
                // Both the append path and the new-file path report success, even though the
                // append path writes no header.
                return true;
            } catch (IOException ex) {
                par.writeLog(number + "     (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T OPEN OR WRITE TO FILE AS CSV REPORT , RUN STOPPED"));
                par.writeLog(number + " "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("WRITE CSV REPORT")+" - "+_name+" - "+
                ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T OPEN OR WRITE TO FILE AS CSV REPORT , RUN STOPPED"),2);
                
                // A failed open or header write sets the main window's stop flag before returning
                // false, so the run is halted instead of writing rows to nowhere.
                par.stopRun=true;
                return false;
        }
    }

    /**
     * write value from reporter object in csv
     * @param txt value in text
     */
    public void write(String txt) {

        // The decimal conversion runs before quoting, so the converted value is the one quoted. It
        // also turns a null field into an empty string, which is then written as "" in quotes
        // rather than as an empty field.
        if (jCheckBox2.isSelected()) {
            if (txt==null) {
                txt="";
            } else {
                char[] chararr=txt.toCharArray();

                // Only inner characters are checked, so the first and last character never change
                // and texts shorter than 3 characters pass unchanged. "3.14" becomes "3,14",
                // "v1.2.3" becomes "v1,2,3", and "a.b" stays.
                for (int k = 1; k < chararr.length-1; k++) {
                    if (chararr[k]=='.' && (java.lang.Character.isDigit(chararr[k-1])&& java.lang.Character.isDigit(chararr[k+1]))) {
                        chararr[k]=',';
                    } 
                }
                txt=String.valueOf(chararr);
            }
        }

        // A null field, reached only with the conversion off, becomes an empty field: just the
        // separator is appended.
        if (txt==null) {
            line+=(""+sep);
        } else {
            // A text that both starts and ends with a double quote is taken as already quoted and
            // appended as it is.
            if (txt.startsWith("\"") && 
                    (txt.endsWith("\"") || 
                        (!txt.contains(sep) && !txt.contains("\"")))
                    ){
                line+=(txt+sep);
            } else {
                // Every other text is wrapped in double quotes, with inner quotes doubled: say
                // "hi" becomes "say ""hi""" followed by the separator.
                line+=("\""+txt.replace("\"", "\"\"")+"\""+sep);
            }
        }
    }

    /**
     * at end of one csv - line let's write the report line.
     */
    public void newReportLine(String modelname) {
        // The model name is put in front only when the row already holds fields, so a row left
        // empty stays empty and gets no file-name column.
        if (jCheckBox1.isSelected() && !"".equals(line)) {
            line=modelname+sep+line;
        }
        // The pattern matches rows made only of semicolons, double quotes and spaces, including
        // the empty row. Such a row, for example ""; ""; built from empty fields, is dropped and
        // not written.
        if (line.matches("((;)*(\")*( )*(\")*)*")) {
            line="";
        } else {
            if (out!=null) {
                try {
                    // `line` is cleared only after a successful write and flush.
                    if (!line.equals("")) {
                        out.write(line+(jRadioButton1.isSelected()?"\r\n":"\n"));
                        out.flush();
                        line="";
                    }
                } catch (IOException ex) {

                }
            } else {
                // When `run` never opened a writer, the row is kept and a warning is logged at
                // level 1, where an open failure logs at level 2.
                par.writeLog(number+ "     (WAR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE WHILE WRITE CSV REPORT "));
                par.writeLog(number + " "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("WRITE CSV REPORT")+" - "+_name+" - "+
                ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T WRITE IN CSV"),1);
            }
        }
    }

    /**
     * close/flush csv-writer
     */
    public void close(){
        // The close entry is logged before the writer is touched, and it is logged even when no
        // writer was opened.
        try {
            par.writeLog(number + " "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CLOSE CSV REPORT"));
            if (out!=null) {
                out.flush();
                out.close();
            }
        } catch (IOException ex) {
            par.writeLog(number+ "     (WAR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE WHILE CLOSE CSV REPORT "));
                par.writeLog(number + " "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("WRITE CSV REPORT")+" - "+_name+" - "+
                ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T CLOSE CSV REPORT"),1);
        }
        // The finished file is opened only when check box 3 is selected and the main window is not
        // restarting.
        if (jCheckBox3.isSelected() && !par.isrestarting) {
            // The command runs on its own thread, so starting the external process does not block
            // the caller.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // `rundll32` with url.dll's FileProtocolHandler asks the Windows shell to
                        // open the file with its associated program. It uses the cached
                        // `filename`, the path resolved by the last run.
                        Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + filename);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }).start();

        }
    }

    /**
     * reset task - nothing to reset
     * @return always true<br/>
     */
    public boolean reset() {
        // Always returns true; no per-model state is reset here, because `run` clears `line`
        // itself.
        return true;
    }

    /**
     * load task UI xml-setting
     * @param ele xml-element
     */
    public void load(org.w3c.dom.Element ele) {
        System.out.println("load - openCSVReport");
        try {
            // A missing or non-numeric "version" attribute leaves `loadversion` at 0.
            this.loadversion=Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            this.loadversion=0;
        }
        // DOM's `getAttribute` returns "" for an absent attribute, so every boolean read here
        // becomes false when its attribute is missing.
        deak=ele.getAttribute("deak").equals("true"); 
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("file"));
        // `UIName` takes the loaded name too, so a later `saveUI` renames reporter references away
        // from the name they were saved with.
        jTextField3.setText(UIName=ele.getAttribute("name"));
        // Both buttons of each pair are set from the same attribute, which keeps exactly one of
        // them on for "true" and for any other value.
        jRadioButton1.setSelected(ele.getAttribute("winUnix").equals("true"));
        jRadioButton2.setSelected(!ele.getAttribute("winUnix").equals("true"));
        jRadioButton3.setSelected(ele.getAttribute("charsetUTF").equals("true"));
        jRadioButton4.setSelected(!ele.getAttribute("charsetUTF").equals("true"));
        jRadioButton5.setSelected(ele.getAttribute("overwrite").equals("true"));
        jRadioButton6.setSelected(!ele.getAttribute("overwrite").equals("true"));
        // The semicolon is chosen for "sem" and for a missing attribute, and the comma only for
        // "com". `sep` itself is updated when `run` calls `renewSep`.
        jRadioButton7.setSelected(ele.getAttribute("sep").equals("sem") || ele.getAttribute("sep").equals(""));
        jRadioButton8.setSelected(ele.getAttribute("sep").equals("com"));
        jCheckBox1.setSelected(ele.getAttribute("fnfirst").equals("true"));
        // The ternary gives the same result as the plain equality test: false for "" and true only
        // for "true".
        this.jCheckBox2.setSelected("".equals(ele.getAttribute("changecomma"))?false:ele.getAttribute("changecomma").equals("true"));
        this.jCheckBox3.setSelected("".equals(ele.getAttribute("openAfterCreation"))?false:ele.getAttribute("openAfterCreation").equals("true"));
        // Clearing the cached `filename` makes the next run resolve the newly loaded path.
        jTextField2KeyReleased(null);
        jTextField3KeyReleased(null);
        System.out.println("end load - openCSVReport");
    }

    /**
     * save task settings as xml-element.
     * @param doc xml-document
     * @return xml-element<br/>
     */
    public org.w3c.dom.Element save(org.w3c.dom.Document doc) {
        org.w3c.dom.Element ele = doc.createElement("task");
        // Writes the current format version; values read by `load` are not checked against it.
        ele.setAttribute("version", ""+version);
        ele.setAttribute("deak",deak?"true":"false");
        ele.setAttribute("type", "openCSVReport");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("name", jTextField3.getText());
        ele.setAttribute("file", jTextField2.getText());
        ele.setAttribute("winUnix", jRadioButton1.isSelected()?"true":"false");
        ele.setAttribute("charsetUTF", jRadioButton3.isSelected()?"true":"false");
        ele.setAttribute("overwrite", jRadioButton5.isSelected()?"true":"false");
        // Any state other than the semicolon button selected is saved as "com".
        ele.setAttribute("sep", jRadioButton7.isSelected()?"sem":"com");
        ele.setAttribute("fnfirst", jCheckBox1.isSelected()?"true":"false");
        ele.setAttribute("changecomma", jCheckBox2.isSelected()?"true":"false");
        ele.setAttribute("openAfterCreation", jCheckBox3.isSelected()?"true":"false");
        
        return ele;
    }

    /**
     * get ui-component for represent task in main window 
     * @return component<br/>
     */
    public JPanel getListObject() {
        return this.jp;
    }

    /**
     * repaint task and reporter list
     */
    private void repaintList() {
        // Reapplies the stored selection, which also pushes the new description into the list
        // entry, and then repaints all three task lists so reporter entries redraw.
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    /**
     * set selected for task = selected
     * @param sel
     */
    public void setSelected(boolean sel) {
        this.issel=sel;
        // The deactivation flag goes first, so toggling `deak` shows up in the entry's look the
        // next time this is called.
        jp.setFilterView(deak, false, false, false, false);
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    /**
     * set number of task in list
     * @param txt
     */
    public void setNumber(String txt) {
        this.number=txt;
        // The number is kept for the log prefixes and also shown in the list entry.
        jp.setNumber(txt);
    }

    /**
     * change reporter name and uiname for reporter object in main list.
     */
    public void saveUI() {
        // An empty reporter name is ignored, so reporters never get renamed to "". Every reporter
        // entry in the head, body and foot lists is told to replace the old name `UIName` with the
        // current field text.
        if (jTextField3.getText()!=null && !"".equals(jTextField3.getText())) {
            for (int i = 0; i < par.headList.getModel().getSize(); i++) {
                if (par.headList.getModel().getElementAt(i) instanceof reportInterface) {
                    ((reportInterface)par.headList.getModel().getElementAt(i)).changeReporterName(this.UIName, jTextField3.getText());
                }
            }
            for (int i = 0; i < par.bodyList.getModel().getSize(); i++) {
                if (par.bodyList.getModel().getElementAt(i) instanceof reportInterface) {
                    ((reportInterface)par.bodyList.getModel().getElementAt(i)).changeReporterName(this.UIName, jTextField3.getText());
                }
            }
            for (int i = 0; i < par.footList.getModel().getSize(); i++) {
                if (par.footList.getModel().getElementAt(i) instanceof reportInterface) {
                    ((reportInterface)par.footList.getModel().getElementAt(i)).changeReporterName(this.UIName, jTextField3.getText());
                }
            }
            // Updated only after all three lists were visited, so every entry receives the same
            // old name.
            this.UIName=jTextField3.getText();
        }
    }

    /**
     * is model necessary to run
     * @return boolean<br/>
     */
    public boolean needGraphic() {
        // No model graphics are needed; this task only writes a file.
        return false;
    }

    /**
     * run for filetypes
     * @return filetypes
     */
    public String runForFiletypes() {
        // Returns null, which puts no file-type limit on this task.
        return null;
    }

    /**
     * get function name
     * @return name
     */
    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("OPEN CSV REPORT");
      }

    /**
     * get reporter reference or writer name
     * @return written name
     */
    public String getReporterName() {
        // The same text that reporter entries are matched against in `run` and renamed to in
        // `saveUI`.
        return jTextField3.getText();
    }

    /** 
     * check if writeable directory for CSV report is declared.
     * @param num program position number
     * @return true if no failures to find.
     */
    public boolean checkFunctionality(String num) {
        par.writeLog(num + " "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECK OPEN CSV REPORT"));
        String txt=jTextField2.getText();
        // The extension test is case-sensitive and writes back into the field, so "r.CSV" becomes
        // "r.CSV.csv", while "r" becomes "r.csv".
        if (!txt.endsWith(".csv")) {
            txt=txt+".csv";
            jTextField2.setText(txt);
        }
        // No model exists at check time, so an empty name is substituted before the folder is
        // resolved against the "reports/" base.
        txt=stdFunctions.replDMN(txt, "", par);
        String path=stdFunctions.getFPath(txt, "reports/", par,false);
        // The check stops at the first failure. Each failure is logged twice: once as a plain line
        // and once at level 2, the same level a failed open uses in `run`.
        if (!new File(path).exists()) {
            par.writeLog(num+ "     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE PATH TO CREATE THE REPORT ARE NOT EXISTING"));
            par.writeLog(num + " "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE PATH TO CREATE THE REPORT ARE NOT EXISTING"),2);
            return false;
        }
        if (!new File(path).canWrite()) {
            par.writeLog(num+ "     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE WRITING IN DECLARED FOLDER IS NOT POSSIBLE"));
            par.writeLog(num + " "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE WRITING IN DECLARED FOLDER IS NOT POSSIBLE"),2);
            return false;
        }
        return true;
    }

    /**
     * Deactivation flag. It is toggled by `changeActivation`, saved and loaded as the "deak"
     * attribute, and shown through `setSelected`; `run` itself does not read it.
     */
    boolean deak=false;
    /**
     * change activation = set as not in use
     */
    public void changeActivation() {
        // Each call flips the flag, so two calls restore the previous state.
        this.deak=!deak;
    }

    /**
     * get act. deactivation status.
     * @return true (deactivated)<br/>
     */
    public boolean getDeactivationStatus() {
        return this.deak;
    }

    /**
     * cost calculation - not implemented - return false
     * @return false<br/>
     */
    public boolean costCalc(){
        // Always false; this task adds nothing to cost calculations.
        return false;
    }

    /**
     * cost calculation for AIM - not implemented - return false
     * @return false<br/>
     */
    public boolean costCalcAIM(){
        // Always false, as for the plain cost calculation.
        return false;
    }

    /**
     * get mpz paths for pack the necessary models.
     * @return paths<br/>
     */
    public String[] getPaths() {

        // The field is resolved against the "materials/" base with the helper's last flag set to
        // true, then cut after the last slash. A resolved "d:/proj/reports/r.csv" yields the
        // single entry "d:/proj/reports/". An empty field returns null instead of an array.
        if (jTextField2.getText()!=null && !"".equals(jTextField2.getText())) {
            String path=jTextField2.getText();
            path=stdFunctions.getFPath(path, "materials/", par,true);
            String[] arr=path.replace("\\", "/").split("/");

            StringBuilder repl=new StringBuilder();
            for (int i = 0; i < arr.length-1; i++) {
                repl.append(arr[i]).append("/");
            }
            return new String[]{repl.toString()};
        }
        return null;
    }

    /**
     * change path to mpz paths - not implemented - return null
     * @return null<br/>
     */
    public String changePathsToMPZ() {
        // Always null; this task has no paths to convert.
        return null;
    }
    /**
     * get version number of this task.
     * @return the version
     */
    public int getVersion() {
        return version;
    }
    /**
     * get load version number of this task.
     * @return the version
     */
    public int getLoadVersion() {
        // Returns 0 until `load` reads a numeric "version" attribute.
        return loadversion;
    }

    /**
     * Empty; this task has no filter state to refresh.
     */
    public void renewFilter() {
        
    }
    
}
