/*
 * A Swing panel that configures and runs one image-export task. It holds an output folder, a name
 * template, width and height values, part/assembly flags and an optional extended filter. load()
 * fills the controls from a task XML element, and save() writes them back as a "task" element of
 * type "exportjpg". Before a run, checkFunctionality() validates the inputs. run() then builds the
 * task XML once, caches it in xml, and passes it to stdFunctions.runXMLDLL while holding a named
 * connection from par.pt; reset() clears that cache. setSelected() and repaintList() copy the
 * current settings into the list entry jp, so the task list shows the same settings as the panel.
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
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.rmi.ConnectIOException;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileFilter;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class exportImagePanel extends JPanelLAF implements panelInterface {

    /**
     * Owning UI, used for the last browsed folder, log output, the three task lists that get
     * repainted, and the connection pool. It must be non-null before the constructor body runs,
     * because the constructor reads it at once.
     */
    mainUI par = null;
    /**
     * Task number set through setNumber(); it prefixes every log line this task writes, so an
     * empty value gives log lines that start with a space.
     */
    String number = "";
    /**
     * Last selection state passed to setSelected(). repaintList() reuses it so that refreshing the
     * list entry does not change whether it is selected.
     */
    boolean issel = false;
    /**
     * The list entry that represents this task in the owner's task lists; getListObject() returns
     * this same instance on every call.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EXPORT JPG"), colorHolder.blue, colorHolder.bluesel);
    /**
     * Extended filter, created lazily by the filter checkbox, the filter button or load(). While
     * it is null, save() writes no filter child and renewFilter() does nothing.
     */
    extFilter ef = null;

    /**
     * Format version written into every saved element; getVersion() reports it.
     */
    int version = 3;
    /**
     * Version read from the last loaded element; it is 0 when the attribute is missing or is not
     * an integer.
     */
    int loadversion = 0;

    /**
     * Creates new form exportImagePanel
     */
    public exportImagePanel(mainUI _par) {
        par = _par;
        // Applies the owner's current display size to the list entry; this dereferences par, so a
        // null owner fails here.
        jp.changeView(par.ActionsShownBig);

        initComponents();

        // Each key handler ignores its event argument, so passing null is accepted; the four calls
        // run them once against the freshly built fields.
        jTextField2KeyReleased(null);

        jTextField3KeyReleased(null);

        jTextField4KeyReleased(null);

        jTextField5KeyReleased(null);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jLabel2 = new JLabel();
        jTextField2 = new JTextField();
        jCheckBox1 = new JCheckBox();
        jLabel3 = new JLabel();
        jTextField3 = new JTextField();
        jCheckBox2 = new JCheckBox();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jTextField4 = new JTextField();
        jTextField5 = new JTextField();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();
        jLabel13 = new JLabel();
        jToolBar2 = new JToolBar();
        jCheckBox3 = new JCheckBox();
        jLabel10 = new JLabel();
        jCheckBox4 = new JCheckBox();
        jLabel11 = new JLabel();
        jCheckBox6 = new JCheckBox();
        jButton8 = new JButton();
        jToolBar3 = new JToolBar();
        jButton2 = new JButton();
        jToolBar4 = new JToolBar();
        jButton3 = new JButton();
        jToolBar5 = new JToolBar();
        jButton4 = new JButton();
        jToolBar15 = new JToolBar();
        jButton15 = new JButton();

        // Rows in this grid: 0 title and help, 1 description, 2 file-type toolbar, 3 folder and
        // browse button, 4 folder-from-model, 5 export name, 6-8 placeholder buttons, 9 overwrite,
        // 10 width, 11 height, 12 a stretching filler.
        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jLabel1.text")); // NOI18N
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
            .addGap(0, 270, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 8, Short.MAX_VALUE)
        );

        // The empty filler in the last row takes all extra vertical space (weighty 1.0), which
        // keeps the real controls packed at the top.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jTextField1.text")); // NOI18N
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
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        // The folder field; it is disabled while the folder-from-model checkbox is ticked, see
        // jCheckBox1ActionPerformed.
        jTextField2.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jTextField2.text")); // NOI18N
        jTextField2.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        jCheckBox1.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jCheckBox1.text")); // NOI18N
        jCheckBox1.setOpaque(false);
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 10, 3, 6);
        add(jCheckBox1, gridBagConstraints);

        jLabel3.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        jTextField3.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jTextField3.text")); // NOI18N
        jTextField3.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField3KeyReleased(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField3, gridBagConstraints);

        jCheckBox2.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jCheckBox2.text")); // NOI18N
        jCheckBox2.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 10, 3, 6);
        add(jCheckBox2, gridBagConstraints);

        jLabel8.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jLabel8.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel8, gridBagConstraints);

        jLabel9.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jLabel9.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel9, gridBagConstraints);

        // jTextField4 holds the height and sits in row 11, while jTextField5 holds the width in
        // row 10; load and save use this same mapping.
        jTextField4.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jTextField4.text")); // NOI18N
        jTextField4.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField4KeyReleased(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField4, gridBagConstraints);

        jTextField5.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jTextField5.text")); // NOI18N
        jTextField5.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField5KeyReleased(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField5, gridBagConstraints);

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setOpaque(false);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/functions/dots.png"))); // NOI18N
        jButton1.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jButton1.text")); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jButton1.toolTipText")); // NOI18N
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

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        add(jToolBar1, gridBagConstraints);

        jLabel13.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jLabel13.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel13, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // The part and assembly checkboxes start ticked, which matches load(), where a missing
        // forPRT or forASM attribute also means ticked.
        jCheckBox3.setSelected(true);
        jCheckBox3.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jCheckBox3.text")); // NOI18N
        jCheckBox3.setFocusable(false);
        jCheckBox3.setHorizontalTextPosition(SwingConstants.CENTER);
        jCheckBox3.setOpaque(false);
        jCheckBox3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox3);

        jLabel10.setForeground(new Color(240, 240, 240));
        jLabel10.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jLabel10.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jLabel10.text")); // NOI18N
        jLabel10.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel10.setIconTextGap(0);
        jToolBar2.add(jLabel10);

        jCheckBox4.setForeground(new Color(240, 240, 240));
        jCheckBox4.setSelected(true);
        jCheckBox4.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jCheckBox4.text")); // NOI18N
        jCheckBox4.setFocusable(false);
        jCheckBox4.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox4.setIconTextGap(0);
        jCheckBox4.setOpaque(false);
        jCheckBox4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox4);

        jLabel11.setForeground(new Color(240, 240, 240));
        jLabel11.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jLabel11.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jLabel11.text")); // NOI18N
        jLabel11.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel11.setIconTextGap(0);
        jToolBar2.add(jLabel11);

        // Unlike the two file-type boxes, the filter box starts unticked; ticking it first creates
        // and starts the extended filter.
        jCheckBox6.setForeground(new Color(240, 240, 240));
        jCheckBox6.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jCheckBox6.text")); // NOI18N
        jCheckBox6.setFocusable(false);
        jCheckBox6.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox6.setOpaque(false);
        jCheckBox6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox6ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox6);

        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jButton8.text")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jButton8.toolTipText")); // NOI18N
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton8.addActionListener(new ActionListener() {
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
        add(jToolBar2, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);
        jToolBar3.setOpaque(false);

        jButton2.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jButton2.text")); // NOI18N
        jButton2.setFocusable(false);
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton2.setOpaque(false);
        jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton2);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar3, gridBagConstraints);

        jToolBar4.setFloatable(false);
        jToolBar4.setRollover(true);
        jToolBar4.setOpaque(false);

        jButton3.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jButton3.text")); // NOI18N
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
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar4, gridBagConstraints);

        jToolBar5.setFloatable(false);
        jToolBar5.setRollover(true);
        jToolBar5.setOpaque(false);

        jButton4.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jButton4.text")); // NOI18N
        jButton4.setFocusable(false);
        jButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton4.setOpaque(false);
        jButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jToolBar5.add(jButton4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        add(jToolBar5, gridBagConstraints);

        jToolBar15.setFloatable(false);
        jToolBar15.setRollover(true);
        jToolBar15.setOpaque(false);

        jButton15.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton15.setText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jButton15.text")); // NOI18N
        jButton15.setToolTipText(NbBundle.getMessage(exportImagePanel.class, "exportImagePanel.jButton15.toolTipText")); // NOI18N
        jButton15.setFocusable(false);
        jButton15.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton15.setOpaque(false);
        jButton15.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jToolBar15.add(jButton15);

        // The help button sits at the right end of the title row.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar15, gridBagConstraints);
    }

    /**
     * Disables manual folder entry while the folder is taken from the model; load() calls this
     * with null so that the enabled state matches the loaded checkbox.
     */
    private void jCheckBox1ActionPerformed(ActionEvent evt) {
        jTextField2.setEnabled(!jCheckBox1.isSelected());
    }

    /**
     * Opens a folder-only chooser that starts at the owner's last folder, or at "c:/" when that
     * folder does not exist on disk.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        String workdir = par.lastFolder;
        if(!new File(workdir).exists()){
            workdir = "c:/";
        }
        JFileChooser chooser = new JFileChooser(workdir);
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        File file = null;
        chooser.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File file) {
                return (file.isDirectory());
            }

            @Override
            public String getDescription() {
                return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FOLDER");
            }
        });
        // If the user cancels, file stays null, so neither the field nor par.lastFolder changes.
        int result = chooser.showOpenDialog(null);
        if (result == JFileChooser.APPROVE_OPTION) {
            file = chooser.getSelectedFile();
        }
        if (file != null) {
            // The chosen folder is remembered in the owner, so the next chooser on any panel that
            // reads lastFolder starts there.
            par.lastFolder = file.getPath();
            String path = file.getPath();
            // Normalises the path to forward slashes with one trailing slash; for example,
            // C:\work\out becomes "C:/work/out/", and "C:/" stays "C:/".
            path = path.replace("\\", "/");
            if(path.charAt(path.length()-1)!='/'){
                path = path + "/";
            }
            jTextField2.setText(path);
        }
        jTextField2KeyReleased(null);
    }

    /**
     * Enter in the description field and leaving it both push the new text into the list entry
     * through repaintList().
     */
    private void jTextField1ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jTextField1FocusLost(FocusEvent evt) {
        repaintList();
    }

    /**
     * Toggling the part or assembly flag updates the filter icons shown on the list entry.
     */
    private void jCheckBox3ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jCheckBox4ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jTextField2KeyReleased(KeyEvent evt) {
    }

    private void jTextField3KeyReleased(KeyEvent evt) {
    }

    private void jTextField5KeyReleased(KeyEvent evt) {
    }

    private void jTextField4KeyReleased(KeyEvent evt) {
    }

    /**
     * Each of the three buttons adds a fixed token to the export-name field through
     * stdFunctions.insertTextToTextfield; this class does not expand these tokens.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        stdFunctions.insertTextToTextfield(jTextField3, "@date@");
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        stdFunctions.insertTextToTextfield(jTextField3, "@mdln@");
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        stdFunctions.insertTextToTextfield(jTextField3, "@number@");
    }

    /**
     * The first tick creates the filter and starts it; later toggles only refresh the list entry
     * and keep the existing filter.
     */
    private void jCheckBox6ActionPerformed(ActionEvent evt) {
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }

    /**
     * Unlike the checkbox, this button always starts the filter, even if it already exists. It
     * then ticks the filter box; setSelected does not fire the checkbox's action listener, so
     * repaintList() is not called from here.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {
        if (ef == null) {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox6.setSelected(true);
    }

    /**
     * Opens the help topic registered under this fixed help ID.
     */
    private void jButton15ActionPerformed(ActionEvent evt) {
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.exportImage").display();
    }



    @Override
    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Delegates to the three-argument run with noCost false; the model argument is not forwarded.
     */
    @Override
    public boolean run(Model mdl, String name) {
        return run(mdl, name, false);
    }

    /**
     * Cached task XML built on the first run. Because later runs reuse it, edits made in the panel
     * afterwards take effect only after reset() sets it back to null.
     */
    String xml = null;

    /**
     * Baut das Task-XML einmalig auf und führt es über die DLL aus.
     */
    public boolean run(Model mdl, String name, Boolean noCost) {
        // Logs the start of the task under its number before any connection is taken.
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("EXPORT JPG"));
        try {
            // Serialises the current UI state through save() into a new document and keeps the
            // resulting string, so the XML is built once and reused for every later model.
            if (xml == null) {
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc), doc);
            }
            // The connection is requested inside the try, so the finally block below releases the
            // same key whether the DLL call succeeds, throws ConnectIOException, or fails some
            // other way.
            par.pt.getConnection("mdlprc-exportimagepanel");
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        } catch (ConnectIOException cioe) {
            // A connection failure is logged twice, once as a plain entry and once at level 2 with
            // the model name, and then still returns true.
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("EXPORT JPG") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            return true;
        } finally {
            par.pt.releaseConnection("mdlprc-exportimagepanel");
        }

        // Every path that returns from this method returns true; other exceptions propagate after
        // the connection is released.
        return true;
    }

    @Override
    public boolean reset() {
        // Drops the cached XML so that the next run() rebuilds it from the panel as it is at that
        // moment.
        xml = null;
        return true;
    }

    /**
     *
     * @param ele einzulesendes Element.
     */
    @Override
    public void load(Element ele) {
        try {
            // A missing attribute comes back from getAttribute as an empty string, which makes
            // parseInt throw, so older elements without a version load as version 0.
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }

        deak = ele.getAttribute("deak").equals("true");

        // These three flags default to true: an attribute that is absent or empty, or set to
        // "true", ticks the box, and anything else unticks it. For example, forASM="false" leaves
        // assemblies unticked.
        jCheckBox3.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox4.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        jCheckBox6.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));

        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("folder"));
        jTextField3.setText(ele.getAttribute("exportname"));
        // Height goes to jTextField4 and width to jTextField5, the reverse of their order in the
        // element; save() writes them back with the same mapping.
        jTextField4.setText(ele.getAttribute("height"));
        jTextField5.setText(ele.getAttribute("width"));
        jCheckBox1.setSelected(ele.getAttribute("folderFromModel").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("overwriteExisting").equals("true"));

        // getElementsByTagName searches all descendants and only the first "filter" match is used.
        // With no match, the filter flag is forced off even when forEF defaulted to true above.
        if (((Element) ele.getElementsByTagName("filter").item(0)) == null) {
            jCheckBox6.setSelected(false);
        } else {
            // A found filter element always replaces ef with a new filter loaded from that
            // element.
            ef = new extFilter(par);
            ef.load(((Element) ele.getElementsByTagName("filter").item(0)));
        }

        // Re-syncs the folder field's enabled state with the checkbox that was just loaded,
        // because setSelected does not fire the action listener.
        jCheckBox1ActionPerformed(null);

        jTextField2KeyReleased(null);

        jTextField3KeyReleased(null);

        jTextField4KeyReleased(null);

        jTextField5KeyReleased(null);
    }

    /**
     *
     * @return neues Element für den Task.
     */
    @Override
    public Element save(Document doc) {
        // Writes every setting as a string attribute, with booleans as "true" or "false", so that
        // load() can read the same element back.
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox3.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox4.isSelected() ? "true" : "false");
        ele.setAttribute("type", "exportjpg");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("folder", jTextField2.getText());
        ele.setAttribute("exportname", jTextField3.getText());
        ele.setAttribute("width", jTextField5.getText());
        ele.setAttribute("height", jTextField4.getText());
        ele.setAttribute("folderFromModel", jCheckBox1.isSelected() ? "true" : "false");
        ele.setAttribute("overwriteExisting", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("forEF", jCheckBox6.isSelected() ? "true" : "false");

        // The filter child is written whenever a filter exists, even if the filter checkbox is
        // unticked; load() then reads forEF on its own.
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }

        return ele;
    }

    /**
     *
     * @return aktuelles ListTaskObject.
     */
    @Override
    public JPanel getListObject() {
        return jp;
    }

    private void repaintList() {
        // Re-applies the stored selection state, which copies the description and flags into the
        // list entry. The owner's three lists are then repainted so that the change shows.
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    /**
     *
     * @param sel ob der zugehorige LisTaskObject selektiert ist.
     */
    @Override
    public void setSelected(boolean sel) {
        // The list entry gets the deactivation flag, the part and assembly flags, two flags fixed
        // to false, and the filter flag, in that order.
        issel = sel;
        jp.setFilterView(deak, jCheckBox3.isSelected(), jCheckBox4.isSelected(), false, false, jCheckBox6.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    /**
     *
     * @param txt Taskgruppenummer.
     */
    @Override
    public void setNumber(String txt) {
        // Stored for log prefixes in run() and also shown on the list entry.
        number = txt;
        jp.setNumber(txt);
    }

    @Override
    public void saveUI() {
    }

    /**
     *
     * @return true wenn ekv einen Graphical Mode für die normale Ausführung
     * braucht, sonst false.
     */
    @Override
    public boolean needGraphic() {
        // Always reports that the task needs graphical mode.
        return true;
    }

    /**
     *
     * @return die Bezeichnung der zugeordneten Filetypen für die Funktion.
     */
    @Override
    public String runForFiletypes() {
        // Builds a comma-separated type list from the two checkboxes; for example, both ticked
        // give "prt,asm", only assemblies gives "asm", and neither gives "".
        String ret = "";
        if (jCheckBox3.isSelected()) {
            ret = "prt";
        }
        if (jCheckBox4.isSelected()) {
            if (!ret.equals("")) {
                ret = ret + ",";
            }
            ret = ret + "asm";
        }
        return ret;
    }

    /**
     *
     * @return den Namen der Funktion.
     */
    @Override
    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("EXPORT JPG");
    }

    /**
     * Wird beim Generieren ausgeführt um zu schauen ob im UI alles für
     * die Funktion richtig ausgefüllt wurde.
     *
     * @param num
     * @return true wenn alle Eingaben gültig sind.
     */
    @Override
    public boolean checkFunctionality(String num) {
        // Every check runs even after an earlier one fails, so all input errors are logged in one
        // pass; the result is false if any check failed.
        par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECK EXPORT IMAGE"));
        boolean ret = true;

        // A non-empty name lacking ".jpg" is changed in the field itself. For example,
        // "part_@mdln@" becomes "part_@mdln@.jpg". The test is case-sensitive, so "part.JPG"
        // becomes "part.JPG.jpg".
        if (jTextField3.getText() != null && !jTextField3.getText().equals("")) {
            if (!jTextField3.getText().endsWith(".jpg")) {
                jTextField3.setText(jTextField3.getText() + ".jpg");
            }
        } else {
            // Each error is logged twice: once indented as a plain entry and once at level 2.
            par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE EXPORTET IMAGE NEED A NAME, PLEASE CORRECT THE FIELD 'EXPORT NAME'"));
            par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE EXPORTET IMAGE NEED A NAME, PLEASE CORRECT THE FIELD 'EXPORT NAME'"), 2);
            ret = false;
        }

        // Height must parse as an int: "800" passes, "800px" and an empty field fail, and a
        // negative number such as "-5" passes, because only parsing is checked.
        try {
            Integer.parseInt(jTextField4.getText());
        } catch (Exception ex) {
            par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE FIELD 'HEIGHT' ONLY SUPPORT NUMBER INPUTS"));
            par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE FIELD 'HEIGHT' ONLY SUPPORT NUMBER INPUTS"), 2);
            ret = false;
        }
        try {
            Integer.parseInt(jTextField5.getText());
        } catch (Exception ex) {
            par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE FIELD 'WIDTH' ONLY SUPPORT NUMBER INPUTS"));
            par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE FIELD 'WIDTH' ONLY SUPPORT NUMBER INPUTS"), 2);
            ret = false;
        }
        return ret;
    }
    /**
     * Deactivation flag: toggled by changeActivation(), stored as the "deak" attribute, and shown
     * on the list entry through setSelected().
     */
    boolean deak = false;

    /**
     * Abänderung des Deaktivationsstatus.
     */
    @Override
    public void changeActivation() {
        // Only flips the flag; the list entry picks up the change on the next setSelected() or
        // repaintList().
        deak = !deak;
    }

    /**
     *
     * @return true = deaktiv, false = aktiv.
     */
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
        return false;
    }

    @Override
    public String[] getPaths() {
        // Returns the folder field as a one-element array, or null when it is empty; it does not
        // check whether the folder is taken from the model.
        if (jTextField2.getText() != null && !"".equals(jTextField2.getText())) {
            return new String[]{jTextField2.getText()};
        } else {
            return null;
        }
    }

    @Override
    public String changePathsToMPZ() {
        // This task supplies no path conversion and always returns null.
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
        // Refreshes the filter's list only when a filter has been created; otherwise it does
        // nothing.
        if (ef != null) {
            ef.renewList();
        }
    }

    private JButton jButton1;
    private JButton jButton15;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton8;
    /**
     * These two checkboxes and the five text fields are public, so code outside this class can
     * read or change them directly, bypassing the panel's own handlers.
     */
    public JCheckBox jCheckBox1;
    public JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox6;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel13;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    public JTextField jTextField1;
    public JTextField jTextField2;
    public JTextField jTextField3;
    public JTextField jTextField4;
    public JTextField jTextField5;
    private JToolBar jToolBar1;
    private JToolBar jToolBar15;
    private JToolBar jToolBar2;
    private JToolBar jToolBar3;
    private JToolBar jToolBar4;
    private JToolBar jToolBar5;
}
