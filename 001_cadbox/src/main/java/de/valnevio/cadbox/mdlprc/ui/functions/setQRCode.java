/*
 * Builds the settings form for a task that, per its class comment, puts a QR code into Creo
 * drawings, and runs that task. initComponents lays out the widgets, and these widgets hold every
 * setting. save copies the settings into a "task" XML element, and load restores them by attribute
 * name and combo-box index. run builds an XML string from save once and caches it in xml until
 * reset clears it. It then passes that string to stdFunctions.runXMLDLL while a named connection
 * from par.pt is held. Edits to the description or the checkboxes go through repaintList, which
 * updates the list object jp and repaints the frame.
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

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A function that adds a QR code into the selected Creo drawing.
 */
public class setQRCode 
  extends JPanelLAF
  implements panelInterface {

  // <editor-fold defaultstate="collapsed" desc="global variables">
  /**
   * The base class for the frame communication. All actions between
   * the functions and the frame are realized.
   */
  mainUI par = null;
  /**
   * The number of the function in the selected functions list. It is used
   * to identify the function.
   */
  String number = "";
  /**
   * Is the function selected?
   */
  boolean issel = false;
  /**
   * The representation of the function in the frame. Colors and context
   * menu are defined here.
   */
  funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET QR CODE"), colorHolder.yellow, colorHolder.yellowsel);
  /**
   * An optional extension filter expression, to define in which models a 
   * QR code should be added. <code>null</code> means no filter set.
   */
  extFilter ef = null;
  /**
   * The version number of the function.
   */
  int version = 3;
  /**
   * The version number of the loaded xml file.
   */
  int loadversion = 0;  
  // </editor-fold>

   /**
   * Creating new form <code>setQRCode</code>
   * @param mainUi the window that is the base class for communication between
   * functions and frame
   */
  public setQRCode(mainUI mainUi) {
    // par must be non-null, since it is dereferenced here at once and every later log line and
    // repaint goes through it. jp already exists at this point because field initializers run
    // before the constructor body.
    par = mainUi;
    jp.changeView(par.ActionsShownBig);
    // The widget fields stay null until this call. load, save and setSelected all dereference
    // them, so nothing may use them before initComponents has run.
    initComponents();
  }
    
  // <editor-fold defaultstate="collapsed" desc="UI related">
 
    private void initComponents() {
        // Every widget is created before any is configured, so the listeners and layout code below
        // can refer to any of them.
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jToolBar1 = new JToolBar();
        jLabel13 = new JLabel();
        jToolBar2 = new JToolBar();
        jCheckBox3 = new JCheckBox();
        jLabel10 = new JLabel();
        jCheckBox6 = new JCheckBox();
        jButton8 = new JButton();
        jToolBar15 = new JToolBar();
        jButton15 = new JButton();
        jLabel2 = new JLabel();
        jTextField2 = new JTextField();
        jLabel3 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jComboBox2 = new JComboBox<>();
        jLabel8 = new JLabel();
        jComboBox3 = new JComboBox<>();
        jLabel9 = new JLabel();
        jCheckBox1 = new JCheckBox();
        jLabel11 = new JLabel();
        jTextField3 = new JTextField();

        // The form is a three-column grid. Column 0 holds the row labels, columns 1 and 2 the
        // inputs, and rows run from 0 at the top down to 9.
        this.setLayout(new GridBagLayout());

        this.jLabel1.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        // Anchor 18 is GridBagConstraints.NORTHWEST; the title spans all three columns of row 0.
        gridBagConstraints.anchor = 18;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        this.add(this.jLabel1, gridBagConstraints);

        this.jTextField1.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jTextField1.text")); // NOI18N
        // Both Enter (action) and leaving the field (focus lost) refresh the list entry, so the
        // description shown in the frame follows the text even when Enter is never pressed.
        this.jTextField1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        this.jTextField1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        // Each cell gets a fresh constraints object, so a fill, weight or anchor set for one
        // component cannot carry over into the next cell.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        // fill 2 is HORIZONTAL and anchor 17 is WEST. This is the only constraint with weightx, so
        // columns 1–2 take all extra width when the panel widens and column 0 keeps its preferred
        // width.
        gridBagConstraints.fill = 2;
        gridBagConstraints.anchor = 17;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        this.add(this.jTextField1, gridBagConstraints);

        this.jLabel4.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = 17;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        this.add(this.jLabel4, gridBagConstraints);

        this.jToolBar1.setFloatable(false);
        this.jToolBar1.setRollover(true);
        this.jToolBar1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        this.add(this.jToolBar1, gridBagConstraints);

        this.jLabel13.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jLabel13.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = 17;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        this.add(this.jLabel13, gridBagConstraints);

        this.jToolBar2.setFloatable(false);
        this.jToolBar2.setRollover(true);
        this.jToolBar2.setOpaque(false);

        // The drawing checkbox starts ticked, so a fresh task reports "drw" from runForFiletypes
        // until the user clears it.
        this.jCheckBox3.setSelected(true);
        this.jCheckBox3.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jCheckBox3.text")); // NOI18N
        this.jCheckBox3.setFocusable(false);
        // Horizontal text position 0 is SwingConstants.CENTER and vertical 3 is BOTTOM, which puts
        // the caption under the box; the filter button and help button use the same pair.
        this.jCheckBox3.setHorizontalTextPosition(0);
        this.jCheckBox3.setOpaque(false);
        this.jCheckBox3.setVerticalTextPosition(3);
        this.jCheckBox3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        this.jToolBar2.add(this.jCheckBox3);

        this.jLabel10.setForeground(new Color(240, 240, 240));
        // getResource resolves against the classpath, so each icon file named in this method must
        // be packaged with the module for the form to build.
        this.jLabel10.setIcon(new ImageIcon(this.getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/drw.gif"))); // NOI18N
        this.jLabel10.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jLabel10.text")); // NOI18N
        // 10 is SwingConstants.LEADING, which places the text before the icon in reading
        // direction; the filter checkbox uses the same value.
        this.jLabel10.setHorizontalTextPosition(10);
        this.jLabel10.setIconTextGap(0);
        this.jToolBar2.add(this.jLabel10);

        this.jCheckBox6.setForeground(new Color(240, 240, 240));
        this.jCheckBox6.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jCheckBox6.text")); // NOI18N
        this.jCheckBox6.setFocusable(false);
        this.jCheckBox6.setHorizontalTextPosition(10);
        this.jCheckBox6.setOpaque(false);
        this.jCheckBox6.setVerticalTextPosition(3);
        this.jCheckBox6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox6ActionPerformed(evt);
            }
        });
        this.jToolBar2.add(this.jCheckBox6);

        this.jButton8.setIcon(new ImageIcon(this.getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        this.jButton8.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jButton8.text")); // NOI18N
        this.jButton8.setToolTipText(NbBundle.getMessage(setQRCode.class, "setQRCode.jButton8.toolTipText")); // NOI18N
        this.jButton8.setFocusable(false);
        this.jButton8.setHorizontalTextPosition(0);
        this.jButton8.setOpaque(false);
        this.jButton8.setVerticalTextPosition(3);
        this.jButton8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        this.jToolBar2.add(this.jButton8);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = 17;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        // jToolBar2 groups the drawing checkbox, the drawing icon, the filter checkbox and the
        // filter button on row 2 beside their label.
        this.add(this.jToolBar2, gridBagConstraints);

        this.jToolBar15.setFloatable(false);
        this.jToolBar15.setRollover(true);
        this.jToolBar15.setOpaque(false);

        this.jButton15.setIcon(new ImageIcon(this.getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        this.jButton15.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jButton15.text")); // NOI18N
        this.jButton15.setToolTipText(NbBundle.getMessage(setQRCode.class, "setQRCode.jButton15.toolTipText")); // NOI18N
        this.jButton15.setFocusable(false);
        this.jButton15.setHorizontalTextPosition(0);
        this.jButton15.setOpaque(false);
        this.jButton15.setVerticalTextPosition(3);
        this.jButton15.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        this.jToolBar15.add(this.jButton15);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        // Anchor 22 is LINE_END, which pushes the help button to the trailing edge of the title
        // row.
        gridBagConstraints.anchor = 22;
        this.add(this.jToolBar15, gridBagConstraints);

        this.jLabel2.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        this.add(this.jLabel2, gridBagConstraints);

        this.jTextField2.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jTextField2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = 2;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        this.add(this.jTextField2, gridBagConstraints);

        this.jLabel3.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = 23;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        this.add(this.jLabel3, gridBagConstraints);

        // 20 columns by 5 rows only sets the preferred size; inside the scroll pane the area can
        // grow beyond it.
        this.jTextArea1.setColumns(20);
        this.jTextArea1.setRows(5);
        this.jScrollPane1.setViewportView(this.jTextArea1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = 1;
        // This is the only vertical weight in the form. The text area row therefore takes all
        // extra height, and the rows below it stay at their preferred size.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        this.add(this.jScrollPane1, gridBagConstraints);

        this.jLabel5.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jLabel5.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        // Anchor 21 is LINE_START, which aligns these labels to the leading edge of their cells.
        gridBagConstraints.anchor = 21;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        this.add(this.jLabel5, gridBagConstraints);

        this.jLabel6.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jLabel6.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = 21;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        this.add(this.jLabel6, gridBagConstraints);

        this.jLabel7.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jLabel7.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = 21;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        this.add(this.jLabel7, gridBagConstraints);

        // The order of these entries is part of the saved format. save writes the selected index
        // as eclevel, and load selects by that index, so inserting or reordering entries changes
        // what older task files mean. Default index 3 selects "H - High".
        this.jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "L - Low", "M - Medium", "Q", "H - High" }));
        this.jComboBox1.setSelectedIndex(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = 2;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        this.add(this.jComboBox1, gridBagConstraints);

        // Default index 2 is "8-bit". As with the level box, only the index is saved, here under
        // encoding.
        this.jComboBox2.setModel(new DefaultComboBoxModel<>(new String[] { "Numeric", "Alphanumeric", "8-bit", "Kanji (shift-jis)", "ECI", "FNC1, first position", "FNC1, second position" }));
        this.jComboBox2.setSelectedIndex(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = 2;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        this.add(this.jComboBox2, gridBagConstraints);

        this.jLabel8.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jLabel8.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = 21;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        this.add(this.jLabel8, gridBagConstraints);

        // color_int stores the list index, not the number at the start of the entry. Because
        // several numbers are missing from the list, index 7 holds "8 PRO_COLOR_ERROR". save also
        // writes the entry text under color, so the number can be read back from that string.
        // Default index 2 is "2 PRO_COLOR_DRAWING".
        this.jComboBox3.setModel(new DefaultComboBoxModel<>(new String[] { "0 PRO_COLOR_LETTER", "1 PRO_COLOR_HIGHLITE", "2 PRO_COLOR_DRAWING", "3 PRO_COLOR_BACKGROUND", "4 PRO_COLOR_HALF_TONE", "5 PRO_COLOR_EDGE_HIGHLIGHT", "6 PRO_COLOR_DIMMED", "8 PRO_COLOR_ERROR", "9 PRO_COLOR_WARNING", "10 PRO_COLOR_SHEETMETAL", "12 PRO_COLOR_CURVE", "18 PRO_COLOR_PRESEL_HIGHLIGHT", "19 PRO_COLOR_SELECTED", "20 PRO_COLOR_SECONDARY_SELECTED", "21 PRO_COLOR_PREVIEW_GEOM", "22 PRO_COLOR_SECONDARY_PREVIEW", "23 PRO_COLOR_DATUM", "24 PRO_COLOR_QUILT", "25 PRO_COLOR_LWW", "28 PRO_COLOR_SHADED_EDGE", "29 PRO_COLOR_SS_HAS_FROZEN_FEAT", "30 PRO_COLOR_SS_FROZEN_COMPONENT", "31 PRO_COLOR_SS_FAILED_ITEMS", "32 PRO_COLOR_SS_PACKAGED", "33 PRO_COLOR_SS_RECENT_SEARCH", "34 PRO_COLOR_SS_INTCH_GROUP_MEMBERS", "35 PRO_COLOR_SS_REPLACED_COMPS", "36 PRO_COLOR_SS_FT_INSTANCES", "37 PRO_COLOR_SS_FT_GENERICS", "38 PRO_COLOR_SS_HAS_PROPROGRAM", "39 PRO_COLOR_SS_HAS_PROPROGRAM_INPUT", "40 PRO_COLOR_SS_DRIVEN_BY_PROPROGRAM", "41 PRO_COLOR_SS_MODULE_NODES", "42 PRO_COLOR_SS_CURRENT_DESIGN_SOL", "43 PRO_COLOR_SS_NONCURRENT_DESIGN_SOL", "44 PRO_COLOR_SS_REPRESENTATIVE_DESIGN_SOL", "45 PRO_COLOR_SS_CONF_ASM_NODES", "46 PRO_COLOR_SS_CHILD_OF_MODIFIED_IN_DMA", "47 PRO_COLOR_MODCHK_HIGHLIGHT", "48 PRO_COLOR_MODCHK_PARENT_HIGHLIGHT", "49 PRO_COLOR_SS_UPD_CONTROL_GROUP", "50 PRO_COLOR_SS_CONTAINS_MATHCAD_WORKSHEET" }));
        this.jComboBox3.setSelectedIndex(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = 2;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        this.add(this.jComboBox3, gridBagConstraints);

        this.jLabel9.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jLabel9.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = 21;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        this.add(this.jLabel9, gridBagConstraints);

        // The case-sensitive flag starts ticked and is saved as "1" or "0" rather than
        // "true"/"false".
        this.jCheckBox1.setSelected(true);
        this.jCheckBox1.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jCheckBox1.text")); // NOI18N
        this.jCheckBox1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = 21;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        this.add(this.jCheckBox1, gridBagConstraints);

        this.jLabel11.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jLabel11.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = 21;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        this.add(this.jLabel11, gridBagConstraints);

        // pixelsize is free text. It is saved exactly as typed and is not checked anywhere in this
        // class.
        this.jTextField3.setText(NbBundle.getMessage(setQRCode.class, "setQRCode.jTextField3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.fill = 2;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        this.add(this.jTextField3, gridBagConstraints);
    }

    private void jTextField1ActionPerformed(ActionEvent evt) {
      repaintList();
    }

    private void jTextField1FocusLost(FocusEvent evt) {
      repaintList();
    }

    /**
     * Toggling the drawing type changes how the entry is drawn and what runForFiletypes returns.
     * An xml string already cached by run keeps the old forDRW value until reset clears it.
     */
    private void jCheckBox3ActionPerformed(ActionEvent evt) {
      repaintList();
    }

    /**
     * On the first tick this creates a filter object and starts its editor. Later toggles keep
     * that filter and its settings, and only switch the flag shown in the list entry and saved as
     * forEF. Unticking never discards ef.
     */
    private void jCheckBox6ActionPerformed(ActionEvent evt) {
      if (ef==null) {
        ef=new extFilter(par);
        ef.start();
      }
      repaintList();
    }

    /**
     * Unlike the checkbox, the button starts the filter editor on every press, reusing ef when
     * present. Setting the checkbox programmatically does not fire its ActionListener, so no
     * repaintList runs here; the entry shows the tick after the next refresh.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {
      if (ef==null) {
        ef=new extFilter(par);
      }
      ef.start();
      jCheckBox6.setSelected(true);
    }

    private void jButton15ActionPerformed(ActionEvent evt) {
        // Opens the NetBeans help topic registered under this help ID.
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.setQRCode").display(); //NOI18N
    }
  
    @Override
    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean run(Model mdl, String name) {
        // This is the two-argument form required by panelInterface; it delegates with noCost set
        // to false.
        return run(mdl, name, Boolean.valueOf(false));
    }
    
    // Variables declaration
    private JButton jButton15;
    private JButton jButton8;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox6;
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    private JComboBox jComboBox3;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel13;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;
    public JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JToolBar jToolBar1;
    private JToolBar jToolBar15;
    private JToolBar jToolBar2;
    // End of variables declaration
  // </editor-fold>

  String xml = null;
  /**
   * The first call after construction or reset builds the XML from the current widgets via save
   * and caches it, so later calls reuse it even if the form has changed since. The finally block
   * releases the same connection key on every exit, including the return from the catch. Both that
   * failure and a normal run return true.
   */
  public boolean run(Model mdl, String name, Boolean noCost) {
    // number is "" until setNumber is called, so log lines written before then start with an empty
    // prefix.
    par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET QR CODE"));
    try {
      if (xml == null) {
        Document doc = stdFunctions.getNewDoc();
        xml = stdFunctions.fillXML(save(doc), doc);
      }
      par.pt.getConnection("mdlprc-exporttiff");      
      stdFunctions.runXMLDLL(xml, name, par, number, this);
    }
    catch (ConnectIOException cioe) {
      par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
      par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET QR CODE") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
      return true;
    } finally {
      par.pt.releaseConnection("mdlprc-exporttiff");
    }
    return true;
  }
  /**
   * Write failure in window and log.
   * @param name Name of the model, there is a failure
   * @param num error code from jx program
   */  
  private void writeJXFailure(String name, int num) {
    // Writes two log entries: a short one with the error code, and a longer one naming the model
    // that goes through the writeLog overload taking 2.
    par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT RUN COMMAND IN CREO") + " - " + num);
    par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET QR CODE") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT RUN COMMAND IN CREO") + " - " + num, 2);
  }
  
  @Override
  public boolean reset() {    
    // Dropping the cached string makes the next run rebuild it from the current widgets. Without
    // this, edits made after the first run would never reach the generated XML.
    xml = null;
    return true;
  }
  
  // <editor-fold defaultstate="collapsed" desc="loading, saving and basic stuff">

  /**
   * Load settings from xml node.
   * @param ele The xml node to restore from.
   */  
  @Override
  public void load(Element ele) {
    try {
      // getAttribute returns "" for a missing attribute, and parseInt rejects that, so files
      // without a version load as version 0. Files saved by this class carry 3.
      loadversion=Integer.parseInt(ele.getAttribute("version"));
    }
    catch (NumberFormatException nfe) {
      loadversion=0;
    }
    // Only the exact text "true" marks the task as deactivated; a missing attribute leaves it
    // active.
    deak = ele.getAttribute("deak").equals("true");
    //version possible false or "" older files so true is default
    jCheckBox3.setSelected(ele.getAttribute("forDRW").equals("") || ele.getAttribute("forDRW").equals("true"));
    // The filter flag uses the same default as the drawing flag, but the block at the end clears
    // it again when no filter element exists.
    jCheckBox6.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
    jTextField1.setText(ele.getAttribute("description"));
    jTextField2.setText(ele.getAttribute("symname"));
    // These three attributes must hold integers within the list sizes. An empty value throws
    // NumberFormatException out of load, and an index outside the list makes setSelectedIndex
    // throw IllegalArgumentException.
    jComboBox1.setSelectedIndex(Integer.parseInt(ele.getAttribute("eclevel")));
    jComboBox2.setSelectedIndex(Integer.parseInt(ele.getAttribute("encoding")));
    jComboBox3.setSelectedIndex(Integer.parseInt(ele.getAttribute("color_int")));
    // A missing attribute or "1" means case sensitive; any other text, such as "0", clears the
    // box.
    jCheckBox1.setSelected(ele.getAttribute("casesensitive").equals("") || ele.getAttribute("casesensitive").equals("1"));
    jTextField3.setText(ele.getAttribute("pixelsize"));
    // Lines are stored as value0 to value(n-1), with their count in valuec, and are rejoined with
    // "\n" but no trailing newline. For example, valuec "2", value0 "A" and value1 "B" give
    // "A\nB". When valuec is missing, the text area keeps its current content.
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
    // getElementsByTagName searches all descendants, so the first filter element anywhere below
    // the task is used. When there is none, the filter flag is forced off, but any ef object from
    // earlier stays in place.
    if (((Element) ele.getElementsByTagName("filter").item(0)) == null) {
      jCheckBox6.setSelected(false);
    } else {
      ef = new extFilter(par);
      ef.load((Element) ele.getElementsByTagName("filter").item(0));
    }
  }
  
  /**
   * Save settings into a xml node.
   * @param doc The xml document to use for node creation.
   * @return The xml node with description (attributes) of this function.
   */
  @Override
  public Element save(Document doc) {
    // All settings go into flat attributes of one element. load reads them back by name, so
    // renaming a key here needs the same change there.
    Element ele = doc.createElement("task");
    ele.setAttribute("version", version + "");
    ele.setAttribute("deak", deak ? "true" : "false");
    ele.setAttribute("forDRW", jCheckBox3.isSelected() ? "true" : "false");
    ele.setAttribute("type", "setQRCode");
    ele.setAttribute("description", jTextField1.getText());
    ele.setAttribute("symname", jTextField2.getText());
    ele.setAttribute("eclevel", jComboBox1.getSelectedIndex() + "");
    ele.setAttribute("encoding", jComboBox2.getSelectedIndex() + "");
    ele.setAttribute("color_int", jComboBox3.getSelectedIndex() + "");
    ele.setAttribute("color", jComboBox3.getSelectedItem() + "");
    ele.setAttribute("casesensitive", jCheckBox1.isSelected() ? "1" : "0");
    ele.setAttribute("pixelsize", jTextField3.getText());
    // String.split drops trailing empty parts, so "A\nB\n" gives two values while valueh records
    // the full length 4. An empty area still gives one value "", so valuec is at least 1.
    String[] txt = jTextArea1.getText().split("\n");
    ele.setAttribute("valueh", jTextArea1.getText().length() + "");
    ele.setAttribute("valuec", txt.length + "");
    for (int i = 0; i < txt.length; i++) {
      ele.setAttribute("value" + i, txt[i]);
    }
    ele.setAttribute("forEF", jCheckBox6.isSelected() ? "true" : "false");
    // The filter is saved as a child element whenever it exists, even with forEF false, so its
    // settings survive unticking the checkbox.
    if (ef!=null) {
     ele.appendChild(ef.save(doc)); 
    }
    return ele;
  }
  
  /**
   * Returns the representation of function as a list object, to show it in the
   * frame.
   * @return The graphical panel object to show in the frame.
   */  
  @Override
  public JPanel getListObject() {
    // Returns the same jp instance for the life of this panel, so the frame and this class share
    // its state.
    return jp;
  }

  /**
   * Refresh the list object and repaint the lists of the frame.
   */
  private void repaintList() {
    // setSelected is called with the current selection state only to push deak, both checkboxes
    // and the description into jp before the frame's three lists repaint.
    setSelected(issel);
    par.headList.repaint();
    par.bodyList.repaint();
    par.footList.repaint();
  }
  
  /**
   * Set this function selected in the frame.
   * @param sel Selected as true.
   */  
  @Override
  public void setSelected(boolean sel) {
    issel = sel;
    // Only the deactivation flag, the drawing checkbox and the filter checkbox are passed; the
    // other three flag positions are always false.
    jp.setFilterView(deak, false, false, jCheckBox3.isSelected(), false, jCheckBox6.isSelected());
    jp.setDescription(jTextField1.getText());
    jp.setSelected(sel);
  }
  
  /**
   * Set the number of function.
   * @param txt String with the number. The text is part of the dialog log.
   */
  @Override
  public void setNumber(String txt) {
    // The number is kept for the log prefixes in run and writeJXFailure and is also shown on the
    // list entry.
    number = txt;
    jp.setNumber(txt);
  }
  
  @Override
  public void saveUI() {
  }
  
  /**
   * Does this function need a graphic session?
   * @return Always true.
   */
  @Override
  public boolean needGraphic() {
    return true;
  }
  
  @Override
  public String runForFiletypes() {
    String ret = "";
    // Only the drawing checkbox decides the result: ticked gives "drw" and cleared gives "". The
    // filter checkbox has no effect here.
    if (jCheckBox3.isSelected()) ret="drw";   
    return ret;
  }
  
  /**
   * Return a name of the function. This should be a human readable name.
   * @return The localized name for the key <code>SET QR CODE</code>
   */  
  @Override
  public String getFunctionName() {
    return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET QR CODE");
  }
  
  /**
   * Write the check of the function to the dialog (log).
   * @param num The number of the function, that is written in the log.
   * @return Always true.
   */  
  @Override
  public boolean checkFunctionality(String num) {
    // The check only writes a log line and validates no setting, so it always returns true.
    par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECK SET QR CODE"));
    boolean ret = true;
    return ret;
  }
  
  /**
   * deak is the deactivation flag. save writes it, load restores it, and setSelected passes it to
   * the list entry.
   */
  boolean deak = false;
  /**
   * Change the status, if the function is deactivated.
   */
  @Override
  public void changeActivation() {
    // The flag flips without refreshing jp, so the entry shows the new state only after the next
    // setSelected or repaintList.
    deak = !deak;
  }

  /**
   * Get current activation status for the function.
   * @return The deactivation status of the function.
   */
  @Override
  public boolean getDeactivationStatus() {
    return deak;
  }
  @Override
  public boolean costCalc() {
    // Both cost hooks report false for this task.
    return false;
  }

  @Override
  public boolean costCalcAIM() {
    return false;
  }  
  
  @Override
  public String[] getPaths() {    
    // Both path hooks return null rather than an empty result, so callers must handle null.
    return null;    
  }

  @Override
  public String changePathsToMPZ() {
    return null;
  }
  // </editor-fold>
  
  @Override
  public int getVersion() {
    // version is fixed at 3 and written into each saved element; getLoadVersion reports the value
    // the last load found.
    return this.version;
  }
  
  @Override
  public int getLoadVersion() {
    return loadversion;
  }

  @Override
  public void renewFilter() {
    // Only an existing filter is renewed; when no filter has been created yet, this does nothing.
    if (ef!=null) ef.renewList();
  }  
}
