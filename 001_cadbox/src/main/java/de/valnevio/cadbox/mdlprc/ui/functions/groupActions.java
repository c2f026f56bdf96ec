/*
 * Holds a group of sub-actions in jList1 and lets the host treat the whole group as one entry of
 * its action lists. The constructor builds the form and registers jList1 with par for drag and
 * drop and menus. The add, delete and activation buttons and keys hand jList1 to par, and
 * repaintList then redraws the host's head, body and foot lists. Sub-tasks come from an action
 * list XML file through loadBodyToList or loadNodeToList, or from a saved element through load,
 * and save writes them back. When auto update is on, load and the auto update checkbox reload the
 * imported file instead of the saved subtasks. run serializes the group once, caches the XML in
 * xml until reset, and passes it to stdFunctions.runXMLDLL.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.mpzChooser;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.resolveFunction;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;
import de.valnevio.cadbox.mdlprc.ui.reportInterface;
import de.valnevio.cadbox.mdlprc.ui.reporterInterface;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.rmi.ConnectIOException;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Implements panelInterface so the host can number, save, load, check, run and deactivate the
 * group like a single action. Every element of jList1 is cast to panelInterface throughout, so
 * only panelInterface objects may be put into its model.
 */
public class groupActions extends JPanelLAF implements panelInterface {

    /**
     * The label set by setNumber, for example "B 3". run puts it in front of each of its log
     * lines, and jp shows the same text.
     */
    String number = "";
    /**
     * The host window. It supplies the head, body and foot lists, the project path, logging, task
     * creation and deletion. The constructor dereferences it at once, so it must not be null.
     */
    mainUI par = null;
    /**
     * Last state passed to setSelected. repaintList applies it again, so a refresh redraws jp
     * without changing whether the group looks selected.
     */
    boolean issel = false;
    /**
     * The panel that getListObject returns. It is built with group mode off, and the constructor
     * turns group mode on before the form exists. Its title comes from the same bundle key as
     * getFunctionName.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("GROUP ACTION"), colorHolder.lilac, colorHolder.lilacsel);
    /**
     * Created only when first needed: by the filter checkbox, the filter button, loadBodyToList or
     * load. save writes a filter element only when ef is not null, and renewFilter does nothing
     * while it is null.
     */
    extFilter ef = null;
    /**
     * Written as the "version" attribute by every save and returned by getVersion. loadversion
     * holds the value read by load, or 0 when the attribute is missing or not a number.
     */
    int version = 3;
    int loadversion = 0;
    /**
     * File name only, without a folder, of the last imported action list. It is resolved against
     * par.projpath plus "actionlists\\". It is null when nothing was imported or when load dropped
     * a missing file.
     */
    String import_file = null;
    int repcount = 0;

    /**
     * The order matters here. jp is configured first, and initComponents must run before any use
     * of jList1. The visibility helpers come last, so they hide the fields that the default rework
     * mode does not use.
     */
    public groupActions(mainUI _par) {
        super();
        par = _par;
        jp.changeView(par.ActionsShownBig);
        jp.setGroupMode(true);
        initComponents();
        par.listDnDandCR(jList1);
        jList1ValueChanged(null);
        par.addMenus(jList1);
        // The rework combo starts at index 0, which uses none of the optional fields, so all four
        // groups are hidden. From then on jComboBox1ActionPerformed shows only the fields the
        // selected index uses.
        drawingsel(false);
        forsel(false);
        instancesel(false);
        othermdl(false);
    }

    /**
     * Shows or hides the loop count label and field, which are used by rework index 4 ("for
     * loop"). Its value is saved as "forcount".
     */
    void forsel(boolean sel) {
        jLabel11.setVisible(sel);
        jTextField5.setVisible(sel);
    }

    /**
     * Shows or hides the checkbox stored as "recsel" together with its label. These are shown for
     * rework index 1 ("all instances").
     */
    void instancesel(boolean sel) {
        jLabel12.setVisible(sel);
        jCheckBox6.setVisible(sel);
    }

    /**
     * Works on the same two components as instancesel. jComboBox1ActionPerformed therefore calls
     * depsel(false) before instancesel, so that index 1 can still show them.
     */
    void depsel(boolean sel) {
        jLabel12.setVisible(sel);
        jCheckBox6.setVisible(sel);
    }

    /**
     * Shows or hides the model name field, saved as "mdlname" and used for rework index 5 ("other
     * model").
     */
    void othermdl(boolean sel) {
        jLabel13.setVisible(sel);
        jTextField6.setVisible(sel);
    }

    /**
     * Shows or hides the three drawing fields and the browse toolbar beside them. They are used
     * only for rework index 2 ("a new drawing created").
     */
    void drawingsel(boolean sel) {
        jLabel7.setVisible(sel);
        jLabel8.setVisible(sel);
        jLabel9.setVisible(sel);
        jTextField2.setVisible(sel);
        jTextField3.setVisible(sel);
        jTextField4.setVisible(sel);
        jToolBar5.setVisible(sel);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jSplitPane1 = new JSplitPane();
        jPanel2 = new JPanelLAF();
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jToolBar4 = new JToolBar();
        jButton9 = new JButton();
        jButton10 = new JButton();
        jButton31 = new JButton();
        jCheckBox4 = new JCheckBox();
        jLabel4 = new JLabel();
        jToolBar2 = new JToolBar();
        jCheckBox1 = new JCheckBox();
        jLabel5 = new JLabel();
        jCheckBox2 = new JCheckBox();
        jLabel6 = new JLabel();
        jCheckBox3 = new JCheckBox();
        jLabel10 = new JLabel();
        jCheckBox5 = new JCheckBox();
        jButton8 = new JButton();
        jLabel3 = new JLabel();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList<panelInterface>();
        jToolBar3 = new JToolBar();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jComboBox1 = new JComboBox<String>();
        jLabel2 = new JLabel();
        jLabel7 = new JLabel();
        jTextField2 = new JTextField();
        jLabel8 = new JLabel();
        jTextField3 = new JTextField();
        jLabel9 = new JLabel();
        jTextField4 = new JTextField();
        jToolBar5 = new JToolBar();
        jButton4 = new JButton();
        jLabel11 = new JLabel();
        jTextField5 = new JTextField();
        jCheckBox6 = new JCheckBox();
        jLabel12 = new JLabel();
        jTextField6 = new JTextField();
        jLabel13 = new JLabel();
        jScrollPane2 = new JScrollPane();
        no_panel = new JPanel();

        // The whole panel is one GridBag cell holding jSplitPane1. Its left side is the form and
        // its right side is a scroll pane for the selected child's details.
        setLayout(new GridBagLayout());

        jSplitPane1.setBackground(new Color(255, 255, 255));
        // A divider at 5000 pixels pushes the right pane out of view at start. A resize weight of
        // 1.0 gives all extra width to the left form, so the right pane stays collapsed until the
        // divider is moved in code.
        jSplitPane1.setDividerLocation(5000);
        jSplitPane1.setResizeWeight(1.0);

        jPanel2.setOpaque(false);
        jPanel2.setLayout(new GridBagLayout());

        // Form rows: 0 holds the title and help, 1 the description, 2 the file type filter and
        // import, 3 the task toolbar, 4 and 5 the list, 6 the rework mode, 7 to 9 the drawing
        // fields, 10 the loop count, 11 the instance option and 12 the model name.
        jLabel1.setText(NbBundle.getMessage(groupActions.class, "groupActions.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        jPanel2.add(jLabel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(groupActions.class, "groupActions.jTextField1.text")); // NOI18N
        // Both pressing Enter and leaving the field call repaintList. That pushes the new
        // description to jp through setSelected, so the entry in the host list shows it at once.
        jTextField1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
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
        jPanel2.add(jTextField1, gridBagConstraints);

        jToolBar4.setFloatable(false);
        jToolBar4.setRollover(true);
        jToolBar4.setOpaque(false);

        jButton9.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add24.png"))); // NOI18N
        jButton9.setText(NbBundle.getMessage(groupActions.class, "groupActions.jButton9.text")); // NOI18N
        jButton9.setToolTipText(NbBundle.getMessage(groupActions.class, "groupActions.jButton9.toolTipText")); // NOI18N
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

        jButton10.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_delete24.png"))); // NOI18N
        jButton10.setText(NbBundle.getMessage(groupActions.class, "groupActions.jButton10.text")); // NOI18N
        jButton10.setToolTipText(NbBundle.getMessage(groupActions.class, "groupActions.jButton10.toolTipText")); // NOI18N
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
        jToolBar4.add(jButton10);

        jButton31.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_disable24.png"))); // NOI18N
        jButton31.setText(NbBundle.getMessage(groupActions.class, "groupActions.jButton31.text")); // NOI18N
        jButton31.setToolTipText(NbBundle.getMessage(groupActions.class, "groupActions.jButton31.toolTipText")); // NOI18N
        jButton31.setOpaque(false);
        jButton31.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton31ActionPerformed(evt);
            }
        });
        jToolBar4.add(jButton31);

        jCheckBox4.setText(NbBundle.getMessage(groupActions.class, "groupActions.jCheckBox4.text")); // NOI18N
        // Auto update starts disabled. It is enabled only after loadBodyToList succeeds, or when
        // load finds a saved import_file that ends with ".xml".
        jCheckBox4.setEnabled(false);
        jCheckBox4.setFocusable(false);
        jCheckBox4.setOpaque(false);
        jCheckBox4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        jToolBar4.add(jCheckBox4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 8, 0, 0);
        jPanel2.add(jToolBar4, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(groupActions.class, "groupActions.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        jPanel2.add(jLabel4, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // The part, assembly and drawing boxes start ticked, so a new group reports "prt,asm,drw"
        // from runForFiletypes until the user changes them.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText(NbBundle.getMessage(groupActions.class, "groupActions.jCheckBox1.text")); // NOI18N
        jCheckBox1.setFocusable(false);
        jCheckBox1.setHorizontalTextPosition(SwingConstants.CENTER);
        jCheckBox1.setOpaque(false);
        jCheckBox1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox1);

        jLabel5.setForeground(new Color(240, 240, 240));
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jLabel5.setText(NbBundle.getMessage(groupActions.class, "groupActions.jLabel5.text")); // NOI18N
        jLabel5.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel5.setIconTextGap(0);
        jToolBar2.add(jLabel5);

        jCheckBox2.setForeground(new Color(240, 240, 240));
        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(groupActions.class, "groupActions.jCheckBox2.text")); // NOI18N
        jCheckBox2.setFocusable(false);
        jCheckBox2.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox2.setIconTextGap(0);
        jCheckBox2.setOpaque(false);
        jCheckBox2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox2);

        jLabel6.setForeground(new Color(240, 240, 240));
        jLabel6.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jLabel6.setText(NbBundle.getMessage(groupActions.class, "groupActions.jLabel6.text")); // NOI18N
        jLabel6.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel6.setIconTextGap(0);
        jToolBar2.add(jLabel6);

        jCheckBox3.setForeground(new Color(240, 240, 240));
        jCheckBox3.setSelected(true);
        jCheckBox3.setText(NbBundle.getMessage(groupActions.class, "groupActions.jCheckBox3.text")); // NOI18N
        jCheckBox3.setFocusable(false);
        jCheckBox3.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox3.setOpaque(false);
        jCheckBox3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox3);

        jLabel10.setForeground(new Color(240, 240, 240));
        jLabel10.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/drw.gif"))); // NOI18N
        jLabel10.setText(NbBundle.getMessage(groupActions.class, "groupActions.jLabel10.text")); // NOI18N
        jLabel10.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel10.setIconTextGap(0);
        jToolBar2.add(jLabel10);

        // The filter box starts unticked for a new group. load, however, treats a missing forEF
        // attribute as ticked.
        jCheckBox5.setForeground(new Color(240, 240, 240));
        jCheckBox5.setText(NbBundle.getMessage(groupActions.class, "groupActions.jCheckBox5.text")); // NOI18N
        jCheckBox5.setFocusable(false);
        jCheckBox5.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox5.setOpaque(false);
        jCheckBox5.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox5);

        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(NbBundle.getMessage(groupActions.class, "groupActions.jButton8.text")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(groupActions.class, "groupActions.jButton8.toolTipText")); // NOI18N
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
        jToolBar2.add(jButton8);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        // jToolBar2 and the import toolbar share grid cell (1, 2). Anchoring this one WEST and the
        // other LINE_END keeps them at opposite ends of the same row.
        jPanel2.add(jToolBar2, gridBagConstraints);

        jLabel3.setText(NbBundle.getMessage(groupActions.class, "groupActions.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        jPanel2.add(jLabel3, gridBagConstraints);

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setOpaque(false);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton1.setText(NbBundle.getMessage(groupActions.class, "groupActions.jButton1.text")); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(groupActions.class, "groupActions.jButton1.toolTipText")); // NOI18N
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

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        jPanel2.add(jToolBar1, gridBagConstraints);

        // A tiny preferred size stops the list's contents from setting the form's size. The fill
        // BOTH and weight 1.0 below then decide how much room the list gets.
        jScrollPane1.setPreferredSize(new Dimension(5, 5));

        jList1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                jList1MouseReleased(evt);
            }
        });
        // Selection changes call jList1ValueChanged. The mouse and key handlers below do the work
        // of opening the child's details and refreshing the host lists.
        jList1.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                jList1ValueChanged(evt);
            }
        });
        jList1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                jList1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jList1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(3, 11, 6, 6);
        jPanel2.add(jScrollPane1, gridBagConstraints);

        jToolBar3.setRollover(true);
        jToolBar3.setBorderPainted(false);
        jToolBar3.setOpaque(false);

        jButton2.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_list_close24.png"))); // NOI18N
        jButton2.setText(NbBundle.getMessage(groupActions.class, "groupActions.jButton2.text")); // NOI18N
        jButton2.setToolTipText(NbBundle.getMessage(groupActions.class, "groupActions.jButton2.toolTipText")); // NOI18N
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
        jToolBar3.add(jButton2);

        jButton3.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_import24.png"))); // NOI18N
        jButton3.setText(NbBundle.getMessage(groupActions.class, "groupActions.jButton3.text")); // NOI18N
        jButton3.setToolTipText(NbBundle.getMessage(groupActions.class, "groupActions.jButton3.toolTipText")); // NOI18N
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
        jToolBar3.add(jButton3);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(0, 0, 0, 2);
        jPanel2.add(jToolBar3, gridBagConstraints);

        // The order of these items is part of the saved format. The selected index is stored as
        // "reworkMode", and jComboBox1ActionPerformed tests indexes 1, 2, 4 and 5, so reordering
        // or inserting items changes the meaning of saved lists.
        jComboBox1.setModel(new DefaultComboBoxModel<String>(new String[] {"currently reworking model", "all instances (at drawing current model instances)", "a new drawing created", "all model dependencies (in session)", "for loop", "other model", "all sheets (Model selected through frames)" }));
        jComboBox1.setOpaque(false);
        jComboBox1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        jPanel2.add(jComboBox1, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(groupActions.class, "groupActions.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        jPanel2.add(jLabel2, gridBagConstraints);

        jLabel7.setText(NbBundle.getMessage(groupActions.class, "groupActions.jLabel7.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        jPanel2.add(jLabel7, gridBagConstraints);

        jTextField2.setText(NbBundle.getMessage(groupActions.class, "groupActions.jTextField2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        jPanel2.add(jTextField2, gridBagConstraints);

        jLabel8.setText(NbBundle.getMessage(groupActions.class, "groupActions.jLabel8.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        jPanel2.add(jLabel8, gridBagConstraints);

        jTextField3.setText(NbBundle.getMessage(groupActions.class, "groupActions.jTextField3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        // jTextField3 has no gridwidth, so it fills only column 1 and takes the row's extra width
        // through weightx. This leaves column 2 of row 8 free for the browse toolbar.
        jPanel2.add(jTextField3, gridBagConstraints);

        jLabel9.setText(NbBundle.getMessage(groupActions.class, "groupActions.jLabel9.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        jPanel2.add(jLabel9, gridBagConstraints);

        jTextField4.setText(NbBundle.getMessage(groupActions.class, "groupActions.jTextField4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        jPanel2.add(jTextField4, gridBagConstraints);

        jToolBar5.setFloatable(false);
        jToolBar5.setRollover(true);
        jToolBar5.setOpaque(false);

        jButton4.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/functions/dots.png"))); // NOI18N
        jButton4.setText(NbBundle.getMessage(groupActions.class, "groupActions.jButton4.text")); // NOI18N
        jButton4.setToolTipText(NbBundle.getMessage(groupActions.class, "groupActions.jButton4.toolTipText")); // NOI18N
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
        jToolBar5.add(jButton4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new Insets(0, 0, 0, 7);
        // Column 2 of row 8 puts the browse button next to the template name field, and the right
        // inset of 7 lines it up with the fields above.
        jPanel2.add(jToolBar5, gridBagConstraints);

        jLabel11.setText(NbBundle.getMessage(groupActions.class, "groupActions.jLabel11.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        jPanel2.add(jLabel11, gridBagConstraints);

        jTextField5.setText(NbBundle.getMessage(groupActions.class, "groupActions.jTextField5.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        jPanel2.add(jTextField5, gridBagConstraints);

        // Ticked by default. load also treats a missing "recsel" attribute as ticked, so older
        // saves behave like new groups.
        jCheckBox6.setSelected(true);
        jCheckBox6.setText(NbBundle.getMessage(groupActions.class, "groupActions.jCheckBox6.text")); // NOI18N
        jCheckBox6.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        jPanel2.add(jCheckBox6, gridBagConstraints);

        jLabel12.setText(NbBundle.getMessage(groupActions.class, "groupActions.jLabel12.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        jPanel2.add(jLabel12, gridBagConstraints);

        jTextField6.setText(NbBundle.getMessage(groupActions.class, "groupActions.jTextField6.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        jPanel2.add(jTextField6, gridBagConstraints);

        jLabel13.setText(NbBundle.getMessage(groupActions.class, "groupActions.jLabel13.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        jPanel2.add(jLabel13, gridBagConstraints);

        jSplitPane1.setLeftComponent(jPanel2);

        // A placeholder sized 21 by 489 fills the right side until a child's detail panel replaces
        // it through the split pane and scroll pane given to par.selectListElement.
        GroupLayout no_panelLayout = new GroupLayout(no_panel);
        no_panel.setLayout(no_panelLayout);
        no_panelLayout.setHorizontalGroup(
            no_panelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 21, Short.MAX_VALUE)
        );
        no_panelLayout.setVerticalGroup(
            no_panelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 489, Short.MAX_VALUE)
        );

        jScrollPane2.setViewportView(no_panel);

        jSplitPane1.setRightComponent(jScrollPane2);

        // Without constraints other than fill and weights, the split pane takes the whole panel
        // and grows with it.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jSplitPane1, gridBagConstraints);
    }

    private void jTextField1ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jTextField1FocusLost(FocusEvent evt) {
        repaintList();
    }

    private void jCheckBox1ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jCheckBox2ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    /**
     * The first toggle while ef is null creates ef and starts it, whether the box was ticked or
     * unticked. Later toggles only refresh, because the filter object is reused.
     */
    private void jCheckBox5ActionPerformed(ActionEvent evt) {
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }

    /**
     * Each press starts the existing ef again. setSelected does not fire an ActionEvent, so
     * ticking the box here does not run jCheckBox5ActionPerformed or repaintList.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {
        if (ef == null) {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox5.setSelected(true);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.groupActions").display();
    }

    private void jCheckBox3ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    /**
     * Flips jp's group mode, which save stores as "grpmde". It then repaints jp and the host lists
     * so the new look shows in every list.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        jp.setGroupMode(!jp.isInGroupMode());
        jp.repaint();
        repaintList();
    }

    private void jList1ValueChanged(ListSelectionEvent evt) {
    }

    private void jButton9ActionPerformed(ActionEvent evt) {
        // An index of -1 is passed as the insert position, while the Insert key passes the slot
        // after the selection. The bundle text "GROUP LIST" is handed to par along with the list.
        par.addTask(jList1, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GROUP LIST"), -1);
        repaintList();
    }

    private void jButton10ActionPerformed(ActionEvent evt) {
        // After par removes the selected element, the detail viewport is cleared and the divider
        // is moved fully right (1.0). This hides the right pane so it no longer shows the deleted
        // task.
        par.deleteListElement(null, jList1);
        jScrollPane2.setViewport(null);
        jSplitPane1.setDividerLocation(1.0);
    }

    private void jButton31ActionPerformed(ActionEvent evt) {
        // par.deakTask receives jList1, and repaintList then redraws the host lists so the changed
        // entry shows.
        par.deakTask(jList1);
        repaintList();
    }

    private void jList1MouseReleased(MouseEvent evt) {
        // getListObject opens the clicked child's details through par.selectListElement and
        // rebuilds jp's preview. repaintList then shows the result in the host lists.
        getListObject();
        repaintList();
    }

    private void jList1KeyReleased(KeyEvent evt) {
        // The navigation keys repeat the mouse handling, so moving the selection by keyboard also
        // opens the newly selected child.
        if (evt.getKeyCode() == KeyEvent.VK_DOWN ||
                evt.getKeyCode() == KeyEvent.VK_UP ||
                evt.getKeyCode() == KeyEvent.VK_PAGE_DOWN ||
                evt.getKeyCode() == KeyEvent.VK_PAGE_UP ||
                evt.getKeyCode() == KeyEvent.VK_HOME ||
                evt.getKeyCode() == KeyEvent.VK_END) {
            getListObject();
            repaintList();
        } else if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
            par.deleteListElement(null, jList1);
            jScrollPane2.setViewport(null);
            jSplitPane1.setDividerLocation(1.0);
        } else if (evt.getKeyCode() == KeyEvent.VK_MULTIPLY) {
            par.deakTask(jList1);
            repaintList();
        } else if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
            // The new task goes right after the selection. With nothing selected, getSelectedIndex
            // returns -1, so the insert position becomes 0 and the task goes to the top.
            par.addTask(jList1, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GROUP LIST"), jList1.getSelectedIndex() + 1);
        }
    }

    /**
     * Appends the tasks of a file's body to jList1 without clearing it first, so callers that
     * replace the list must set a new model beforehand. A parse or read error leaves doc null, and
     * the user then gets a message instead of an exception.
     */
    public void loadBodyToList(File file) {
        Document doc = null;
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // do not resolve external entities or DTDs
            try {
                docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (ParserConfigurationException ex) {
                // parser does not know these features
            }
            docBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            try {
                // Exceptions from the parser are caught here and only turn doc into null. The else
                // branch below reports them as one generic failure.
                doc = docBuilder.parse(file);
            } catch (SAXException | IOException ex) {
                doc = null;
            }

        } catch (ParserConfigurationException ex) {
            Exceptions.printStackTrace(ex);
        }
        if (doc != null) {
            System.out.println("group load : body");
            Element root = doc.getDocumentElement();
            // read the tasks
            NodeList bodyTasks = ((Element) root.getElementsByTagName("body").item(0)).getChildNodes();
            // Children are read in document order, so the list keeps the file's task order.
            // Whitespace text nodes fail the cast to Element and are skipped through the
            // ClassCastException.
            for (int i = 0; i < bodyTasks.getLength(); i++) {
                try {
                    Element ele = (Element) bodyTasks.item(i);
                    if ("task".equals(ele.getNodeName())) {
                        ((DefaultListModel) jList1.getModel()).addElement(par.loadCreateElement(ele));
                    }
                } catch (ClassCastException e) {
                }
            }
            // read the filter
            NodeList bodyFilter = root.getElementsByTagName("bodyfilter");
            // ef is created even when the file has no bodyfilter element, so a later save of this
            // group will contain a filter element.
            if (ef == null) {
                ef = new extFilter(par);
            }
            if (bodyFilter.getLength() > 0) {
                Element bf = (Element) bodyFilter.item(0);
                // The filter is read only when exists is "true". Then "active" sets the checkbox,
                // without firing its listener, and the nested filter element is loaded into ef.
                if (bf.getAttribute("exists").equals("true")) {
                    jCheckBox5.setSelected(bf.getAttribute("active").equals("true"));
                    ef.load((Element) bf.getElementsByTagName("filter").item(0));
                }
            }
            // Only the name is kept, so later reloads look for the file in the project's
            // actionlists folder, whatever folder it was first loaded from.
            import_file = file.getName();
            // An empty description is filled from the file name. For "weld.xml" it becomes the
            // IMPORT_FROM text, a space, and "weld". A description the user has typed is kept.
            if (jTextField1.getText().equals("")) {
                jTextField1.setText(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IMPORT_FROM") + " " + import_file.replace(".xml", ""));
            }
            // A successful load makes auto update available. Failures leave the checkbox as it
            // was.
            jCheckBox4.setEnabled(true);
        } else { //error
            NotifyDescriptor.Message msg = new NotifyDescriptor.Message("Failure while open the new list.");
            DialogDisplayer.getDefault().notify(msg);
        }
    }

    /**
     * Reads the "task" children of the first element named node ("head" or "foot") of an action
     * list file into jList1, as loadBodyToList does for the body.
     */
    public void loadNodeToList(File file, String node) {
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // The whole parse, lookup and loop sit in one try. An error part way through leaves in
            // jList1 the tasks added so far.
            docBuilderFactory.setExpandEntityReferences(false);
            Element root = docBuilderFactory.newDocumentBuilder().parse(file).getDocumentElement();
            // If the file has no element with this name, item(0) is null and getChildNodes throws
            // a NullPointerException. The catch below turns this into a log line naming the file
            // and the node.
            NodeList tasks = ((Element) root.getElementsByTagName(node).item(0)).getChildNodes();
            for (int i = 0; i < tasks.getLength(); i++) {
                // The node name is checked before the cast, so text nodes between tasks are
                // skipped without raising an exception.
                if ("task".equals(tasks.item(i).getNodeName())) {
                    ((DefaultListModel) jList1.getModel()).addElement(par.loadCreateElement((Element) tasks.item(i)));
                }
            }
        } catch (ParserConfigurationException | SAXException | IOException | NullPointerException ex) {
            // Errors are only written to par's log, and the method returns normally either way.
            par.writeLog(" (ERR) " + file + " - " + node + ": " + ex);
        }
    }

    /**
     * Sets the list letter of this group ("H", "B", "F"): the group runs under that number and its
     * tasks are numbered "letter index".
     */
    public void setNoType(String type) {
        setNumber(type);
        // Numbering is by position and starts at zero. For type "B" and three tasks, the children
        // get "B 0", "B 1" and "B 2", replacing the "G i" numbers set by import and load.
        for (int i = 0; i < jList1.getModel().getSize(); i++) {
            ((panelInterface) jList1.getModel().getElementAt(i)).setNumber(type + " " + i);
        }
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        // This is a plain message, not a question. The import goes ahead, and the list is replaced
        // only if the user then confirms a file in the chooser.
        NotifyDescriptor.Message msg = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("A_ACTION_LIST_IMPORT_DELETES_ALL_THE_ACTIONS_THAT_YOU_ALREADY_HAS_CREATED_INSIDE_THE_GROUP_LIST"));
        DialogDisplayer.getDefault().notify(msg);
        mpzChooser mpc = new mpzChooser(par, ".xml", "", "", "actionlists");
        Object[] arr = new Object[]{new JButton("OK"), new JButton("Cancel")};
        // The dialog is modal. notify returns the button that closed it, because both buttons are
        // closing options. Any exception from notify leaves clicked null, so nothing is imported.
        DialogDescriptor d = new DialogDescriptor(mpc, "Project explorer", true, arr, arr[0], DialogDescriptor.DEFAULT_ALIGN, HelpCtx.DEFAULT_HELP, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });
        d.setClosingOptions(arr);
        Object clicked = null;
        try {
            clicked = DialogDisplayer.getDefault().notify(d); // show the dialog
        } catch (Exception e1) {
        }
        if (clicked != null && clicked == arr[0] && mpc.getSelectedFile() != null) {
            // The chooser may return a ".xmlinfo" name. It is turned into the matching ".xml" list
            // before the checks below.
            String selfile = mpc.getSelectedFile().replace(".xmlinfo", ".xml");
            System.out.println(selfile.toLowerCase());
            if ((((String) par.jComboBox1.getSelectedItem() + ".xml").toLowerCase()).equals(selfile.toLowerCase().replace("@project_dir@", ""))) {

                NotifyDescriptor.Message msg2 =
                        new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ITS_NOT_SUPPORTED"));
                DialogDisplayer.getDefault().notify(msg2);
            } else if (!selfile.endsWith(".xml")) {
                NotifyDescriptor.Message msg2 =
                        new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU_CAN_ONLY_LOAD_LISTS"));
                DialogDisplayer.getDefault().notify(msg2);
            } else {
                // A fresh model and a null ef make the import replace the old tasks and filter
                // instead of adding to them. The project placeholder is expanded to par.projpath
                // plus "actionlists\\".
                jList1.setModel(new DefaultListModel<panelInterface>());
                ef = null;
                System.out.println("try to load :" + selfile);
                loadBodyToList(new File(selfile.replace("@project_dir@", par.projpath + "actionlists\\")));
                // Imported tasks are numbered "G 0", "G 1" and so on in list order, and
                // deselected, so none appears highlighted inside the group.
                for (int i = 0; i < jList1.getModel().getSize(); i++) {
                    Object comp = jList1.getModel().getElementAt(i);
                    ((panelInterface) comp).setNumber("G " + i);
                    ((panelInterface) comp).setSelected(false);
                }
                jList1.repaint();
            }
        }
    }

    private void jCheckBox4ActionPerformed(ActionEvent evt) {
        // without an event only the enabled state of the controls is synchronized
        if (evt == null) {
            jButton9.setEnabled(!jCheckBox4.isSelected());
            jButton10.setEnabled(!jCheckBox4.isSelected());
            jButton31.setEnabled(!jCheckBox4.isSelected());
            jList1.setEnabled(!jCheckBox4.isSelected());
            return;
        }
        // Turning auto update on discards local edits, so the user must confirm. Answering no
        // unticks the box again, and the list stays as it was.
        if (jCheckBox4.isSelected()) {
            NotifyDescriptor.Confirmation msg2 =
                    new NotifyDescriptor.Confirmation(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE_ACTIVATION_OF_AUTO_UPDATE_DELETES_ALL_CHANGES_YOU_HAVE_MADE_INSIDE_THE_GROUP"));
            Object ret = DialogDisplayer.getDefault().notify(msg2);
            if (ret == DialogDescriptor.YES_OPTION) {
                jButton9.setEnabled(!jCheckBox4.isSelected());
                jButton10.setEnabled(!jCheckBox4.isSelected());
                jButton31.setEnabled(!jCheckBox4.isSelected());
                // The list is rebuilt from import_file in the project's actionlists folder, with a
                // fresh model and a fresh ef. Editing stays locked while auto update is on.
                jList1.setModel(new DefaultListModel<panelInterface>());
                ef = null;

                loadBodyToList(new File(par.projpath + "actionlists\\" + import_file));

                for (int i = 0; i < jList1.getModel().getSize(); i++) {
                    Object comp = jList1.getModel().getElementAt(i);
                    ((panelInterface) comp).setNumber("G " + i);
                    ((panelInterface) comp).setSelected(false);
                }
                jList1.setEnabled(!jCheckBox4.isSelected());
            } else {
                jCheckBox4.setSelected(false);
            }
        } else {
            // Turning auto update off only unlocks editing. The tasks loaded from the file stay in
            // the list and can now be changed.
            jButton9.setEnabled(!jCheckBox4.isSelected());
            jButton10.setEnabled(!jCheckBox4.isSelected());
            jButton31.setEnabled(!jCheckBox4.isSelected());
            jList1.setEnabled(!jCheckBox4.isSelected());
        }
    }

    private void jComboBox1ActionPerformed(ActionEvent evt) {
        // Each optional group is shown only for its own index: 1 shows the instance option, 2 the
        // drawing fields, 4 the loop count and 5 the model name. Indexes 0, 3 and 6 show none of
        // them.
        drawingsel(jComboBox1.getSelectedIndex() == 2);
        depsel(false);
        forsel(jComboBox1.getSelectedIndex() == 4);
        instancesel(jComboBox1.getSelectedIndex() == 1);
        othermdl(jComboBox1.getSelectedIndex() == 5);
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        String workdir = par.lastFolder;
        // The chooser opens at par.lastFolder when that path still exists, and otherwise at "c:/".
        if (!new File(workdir).exists()) {
            workdir = "c:/";
        }
        JFileChooser chooser = new JFileChooser(workdir);
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        File file = null;
        chooser.setFileFilter(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // The test is "contains ".drw"", so numbered drawing files such as "plate.drw.3"
                // are accepted too. Directories are let through so the user can move between
                // folders.
                return file.getName().contains(".drw") || file.isDirectory();
            }

            @Override
            public String getDescription() {
                return "Drawing";
            }
        });
        int result = chooser.showOpenDialog(null);
        if (result == JFileChooser.APPROVE_OPTION) {
            file = chooser.getSelectedFile();
        }
        if (file != null) {
            // remember the chosen location
            par.lastFolder = file.getPath();
            String path = file.getPath();
            // Separators are made uniform before splitting. "C:\\work\\plate.drw.3" becomes
            // "C:/work/plate.drw.3". jTextField4 gets "C:/work/", and jTextField3 gets "plate",
            // the text before the first dot of the file name.
            path = path.replace("\\", "/");
            jTextField4.setText(path.substring(0, path.lastIndexOf('/') + 1));
            path = path.substring(path.lastIndexOf('/') + 1);
            jTextField3.setText(path.substring(0, path.indexOf('.')));
        }
    }

    @Override
    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The cached XML of this group, built on the first run. Later runs reuse it, so changes made
     * after a run take effect only after reset sets it back to null.
     */
    String xml = null;

    @Override
    public boolean run(Model mdl, String name) {
        // log the start of this function
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("GROUP ACTION"));
        try {
            // serialize this function to xml once
            if (xml == null) {
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(this.save(doc), doc);
            }
            // The connection name taken here must match the one released in finally. The finally
            // block releases it even when runXMLDLL or serialization throws.
            par.pt.getConnection("mdlprc-addLayerFromTemplate");
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        } catch (ConnectIOException cioe) {
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("GROUP ACTION") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            // Both paths return true, so a connection failure shows only in the log, not in the
            // return value.
            return true;
        } finally {
            par.pt.releaseConnection("mdlprc-addLayerFromTemplate");
        }
        return true;
    }

    @Override
    public boolean reset() {
        // Each child is reset in list order, and then the cached XML is cleared, so the next run
        // serializes the current settings again.
        for (int i = 0; i < jList1.getModel().getSize(); i++) {
            panelInterface pi = (panelInterface) jList1.getModel().getElementAt(i);
            pi.reset();
        }
        // reset the function configuration
        xml = null;
        return true;
    }

    @Override
    public void load(Element ele) {
        try {
            // A missing or non-numeric version becomes 0, which getLoadVersion then reports.
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        deak = ele.getAttribute("deak").equals("true");
        // A missing attribute means ticked for the part, assembly, drawing, filter and group mode
        // flags. Only the exact text "true" ticks a present attribute. So forASM="" gives true,
        // "false" gives false and "yes" gives false.
        jCheckBox1.setSelected(ele.getAttribute("forPRT").equals("") ? true : ele.getAttribute("forPRT").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("forASM").equals("") ? true : ele.getAttribute("forASM").equals("true"));
        jCheckBox3.setSelected(ele.getAttribute("forDRW").equals("") ? true : ele.getAttribute("forDRW").equals("true"));
        jCheckBox5.setSelected(ele.getAttribute("forEF").equals("") ? true : ele.getAttribute("forEF").equals("true"));
        jp.setGroupMode(ele.getAttribute("grpmde").equals("") ? true : ele.getAttribute("grpmde").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        import_file = ele.getAttribute("import_file");
        // getAttribute returns an empty string for a missing attribute, so import_file is never
        // null at this point. Auto update can be enabled only for a name ending in ".xml" that is
        // not the text "null".
        jCheckBox4.setEnabled(import_file != null && !import_file.equals("null") && import_file.endsWith(".xml"));
        if (jCheckBox4.isEnabled()) {
            jCheckBox4.setSelected(ele.getAttribute("autoupdate").equals("true"));
        }
        // With auto update on and the file present, the tasks come from the file, and the saved
        // subtasks and filter of this element are ignored. The list is then numbered "G i" and
        // locked.
        if (jCheckBox4.isSelected() && new File(par.projpath + "actionlists\\" + import_file).exists()) {
            loadBodyToList(new File(par.projpath + "actionlists\\" + import_file));
            for (int i = 0; i < jList1.getModel().getSize(); i++) {
                Object comp = jList1.getModel().getElementAt(i);
                ((panelInterface) comp).setNumber("G " + i);
                ((panelInterface) comp).setSelected(false);
            }
            jList1.setEnabled(false);
        } else {
            // When the imported file is gone, the link is dropped: the user is told, import_file
            // is cleared, auto update is turned off, and the saved subtasks below are used
            // instead.
            if (jCheckBox4.isSelected()) {
                NotifyDescriptor.Message msg2 = new NotifyDescriptor.Message("Imported list for auto update not found, load old save, autoimport disabled, dependence deleted.");
                DialogDisplayer.getDefault().notify(msg2);
                import_file = null;
                jCheckBox4.setEnabled(false);
                jCheckBox4.setSelected(false);
            }

            Element subele = (Element) ele.getElementsByTagName("subtasks").item(0);
            for (int i = 0; i < subele.getChildNodes().getLength(); i++) {
                try {
                    if (subele.getChildNodes().item(i).getNodeName().equals("task")) {
                        // Each task element is turned into a component according to its "type"
                        // attribute. A null result is left out of the list.
                        Component comp = resolveFunction.fromType(((Element) subele.getChildNodes().item(i)).getAttribute("type"), par, (Element) subele.getChildNodes().item(i));
                        if (comp != null) {
                            ((DefaultListModel) jList1.getModel()).addElement((Component) comp);
                            ((panelInterface) comp).setNumber("G " + i);
                            ((panelInterface) comp).setSelected(false);
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Without a filter element the filter box is unticked, whatever forEF said. Otherwise
            // a new ef is built from the element.
            if ((Element) ele.getElementsByTagName("filter").item(0) == null) {
                jCheckBox5.setSelected(false);
            } else {
                ef = new extFilter(par);
                ef.load((Element) ele.getElementsByTagName("filter").item(0));
            }
        }
        try {
            // The index saved by save selects the rework mode, and a non-numeric value falls back
            // to index 0.
            jComboBox1.setSelectedIndex(Integer.parseInt(ele.getAttribute("reworkMode")));
        } catch (NumberFormatException nfe) {
            jComboBox1.setSelectedIndex(0);
        }
        // "recsel" is ticked when it is "true" or missing, the same default the form uses for new
        // groups.
        jCheckBox6.setSelected(ele.getAttribute("recsel").equals("true") || ele.getAttribute("recsel").equals(""));
        jTextField2.setText(ele.getAttribute("drwName"));
        jTextField3.setText(ele.getAttribute("tmpName"));
        jTextField4.setText(ele.getAttribute("tmpPath"));
        jTextField5.setText(ele.getAttribute("forcount"));
        jTextField6.setText(ele.getAttribute("mdlname"));
        // These calls come last because they read the values set above. Passing null to
        // jCheckBox4ActionPerformed only syncs the enabled state with auto update, and
        // jComboBox1ActionPerformed shows the fields of the loaded rework mode.
        jList1ValueChanged(null);
        jCheckBox4ActionPerformed(null);
        jComboBox1ActionPerformed(null);
    }

    @Override
    public Element save(Document doc) {
        // Every attribute here is read back by load. Checkboxes are written as "true" or "false",
        // and the rework mode as its combo index.
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);

        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox1.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("forDRW", jCheckBox3.isSelected() ? "true" : "false");
        ele.setAttribute("grpmde", jp.isInGroupMode() ? "true" : "false");
        ele.setAttribute("reworkMode", "" + jComboBox1.getSelectedIndex());
        // The type attribute carries the class name, which is the value load passes to
        // resolveFunction.fromType for child tasks.
        ele.setAttribute("type", "groupActions");
        ele.setAttribute("forcount", jTextField5.getText());
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("forEF", jCheckBox5.isSelected() ? "true" : "false");
        ele.setAttribute("autoupdate", jCheckBox4.isSelected() ? "true" : "false");
        ele.setAttribute("import_file", import_file);
        ele.setAttribute("drwName", jTextField2.getText());
        ele.setAttribute("tmpName", jTextField3.getText());
        ele.setAttribute("tmpPath", jTextField4.getText());
        ele.setAttribute("mdlname", jTextField6.getText());
        ele.setAttribute("recsel", jCheckBox6.isSelected() ? "true" : "false");
        // The filter element is written before subtasks. Children are saved in list order through
        // their own save, so nested groups are written recursively.
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        // The subtasks are written even when auto update is on. load then skips them as long as
        // the imported file exists.
        Element subele = doc.createElement("subtasks");
        for (int i = 0; i < jList1.getModel().getSize(); i++) {
            subele.appendChild(((panelInterface) jList1.getModel().getElementAt(i)).save(doc));
        }
        ele.appendChild(subele);
        return ele;
    }

    @Override
    public JPanel getListObject() {
        // par.selectListElement receives the split pane and the detail scroll pane, so the
        // selected child's details can be shown on the right.
        par.selectListElement(null, jList1, jSplitPane1, jScrollPane2);
        DefaultListModel dlm = new DefaultListModel<JPanel>();
        // A new model is built on every call from small copies of each child's list object. Each
        // child's getListObject must return a funcListObj for this cast to work.
        for (int i = 0; i < jList1.getModel().getSize(); i++) {
            dlm.addElement(((funcListObj) ((panelInterface) jList1.getModel().getElementAt(i)).getListObject()).createSmallCopy());
        }
        jp.getGroupList().setModel(dlm);
        return jp;
    }

    private void repaintList() {
        // setSelected(issel) pushes the current flags and description to jp without changing the
        // selection. The three host lists are then repainted, because the group entry can sit in
        // any of them.
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
        // adding and removing a dummy element forces the lists to refresh their layout
        setViewPanel svp = new setViewPanel(par);
        ((DefaultListModel) par.headList.getModel()).addElement(svp);
        ((DefaultListModel) par.headList.getModel()).removeElement(svp);
        ((DefaultListModel) par.bodyList.getModel()).addElement(svp);
        ((DefaultListModel) par.bodyList.getModel()).removeElement(svp);
        ((DefaultListModel) par.footList.getModel()).addElement(svp);
        ((DefaultListModel) par.footList.getModel()).removeElement(svp);
    }

    @Override
    public void setSelected(boolean sel) {
        // The state is saved in issel for repaintList, and then the activation flag, the three
        // file type flags and the filter flag are copied to jp before its selection look is set.
        issel = sel;
        jp.setFilterView(deak, jCheckBox1.isSelected(), jCheckBox2.isSelected(), jCheckBox3.isSelected(), false, jCheckBox5.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    @Override
    public void setNumber(String txt) {
        // The number is stored for run's log lines and mirrored onto jp so the list entry shows
        // it.
        number = txt;
        jp.setNumber(txt);
    }

    @Override
    public void saveUI() {
    }

    @Override
    public boolean needGraphic() {
        return true;
    }

    @Override
    public String runForFiletypes() {
        // The ticked file types are joined with commas in a fixed order. With part and drawing
        // ticked the result is "prt,drw", and with none ticked it is an empty string.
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
        // This is the same bundle text used for jp's title and for run's log line.
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("GROUP ACTION");
    }

    /**
     * Checks every child and does not stop at the first problem, so all problems are logged.
     * Children are named with num, " G " and their index, for example "B 2 G 0".
     */
    @Override
    public boolean checkFunctionality(String num) {
        par.writeLog(num + " CHECK GROUP ACTIONS");
        boolean ret = true;
        for (int i = 0; i < jList1.getModel().getSize(); i++) {
            panelInterface pi = (panelInterface) jList1.getModel().getElementAt(i);
            // Report actions and editModelParameterFromPrueftrail are refused in a group even when
            // deactivated. Each refusal is logged twice, once indented and once at level 2.
            if (pi instanceof reportInterface || pi instanceof reporterInterface) {
                par.writeLog(num + " G " + i + "     Report actions not allowed in Groups.");
                par.writeLog(num + " G " + i + " Report actions not allowed in Groups.", 2);
                ret = false;
            }
            if (pi instanceof editModelParameterFromPrueftrail) {
                par.writeLog(num + " G " + i + "     'Edit model parameter from history' not allowed in Groups.");
                par.writeLog(num + " G " + i + " 'Edit model parameter from history' not allowed in Groups.", 2);
                ret = false;
            }
            // A deactivated child skips its own check. An active child's failure makes the whole
            // group fail.
            if (!pi.getDeactivationStatus() && !pi.checkFunctionality(num + " G " + i)) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * True means the group is deactivated. It is toggled by changeActivation, saved as "deak",
     * makes costCalcAIM false, and is passed to jp's filter view.
     */
    boolean deak = false;

    /**
     * Counts leaf tasks recursively: a nested group adds its own count instead of 1. For children
     * A, a group of B and C, and D, the result is 1 + 2 + 1 = 4. An empty nested group adds 0.
     */
    public int getCount() {
        int size = 0;
        for (int i = 0; i < jList1.getModel().getSize(); i++) {
            panelInterface pi = (panelInterface) jList1.getModel().getElementAt(i);
            if (pi instanceof groupActions) {
                size += ((groupActions) pi).getCount();
            } else {
                size++;
            }
        }
        return size;
    }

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

    @Override
    public boolean costCalcAIM() {
        return !deak;
    }

    @Override
    public String[] getPaths() {
        return null;
    }

    @Override
    public String changePathsToMPZ() {
        return null;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public int getLoadVersion() {
        return loadversion;
    }

    @Override
    public void renewFilter() {
        // Does nothing until some path has created ef.
        if (ef != null) {
            ef.renewList();
        }
    }

    /**
     * Control roles: jList1 holds the subtasks. jCheckBox1 to 3 are the part, assembly and drawing
     * flags, jCheckBox4 is auto update, jCheckBox5 is the filter and jCheckBox6 is "recsel".
     * jTextField1 is the description; jTextField2 to 4 are drwName, tmpName and tmpPath;
     * jTextField5 is forcount and jTextField6 is mdlname.
     */
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton31;
    private JButton jButton4;
    private JButton jButton8;
    private JButton jButton9;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JComboBox<String> jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JList<panelInterface> jList1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSplitPane jSplitPane1;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;
    private JTextField jTextField6;
    private JToolBar jToolBar1;
    private JToolBar jToolBar2;
    private JToolBar jToolBar3;
    private JToolBar jToolBar4;
    private JToolBar jToolBar5;
    private JPanel no_panel;
}
