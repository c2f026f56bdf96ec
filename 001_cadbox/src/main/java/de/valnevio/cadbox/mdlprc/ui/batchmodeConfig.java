/*
 * Builds and edits batch lists as a tree of FilePanel nodes. Folder nodes are scanned from disk;
 * file-list nodes come from a text import, the workspace or a PDM folder. Each node carries type
 * filters, disabled and negative-list flags, crop bounds and deactivated file keys. Selecting a
 * node fills the table through getFiles or its fileList, and ccr paints deactivated rows red.
 * getSelectedFiles fills stoplist from negative lists, then filelist from the other active files.
 * save and load move the tree to and from XML, and jComboBox1 switches lists. Counts and exports
 * read cached files that renewAllLists refreshes.
 */
package de.valnevio.cadbox.mdlprc.ui;

import com.ptc.cipjava.jxthrowable;
import com.ptc.cipjava.stringseq;
import com.ptc.pfc.pfcServer.Server;
import com.ptc.pfc.pfcSession.FileListOpt;

import de.valnevio.cadbox.core.bll.UnicodeReader;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.rmi.ConnectIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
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
 * This is the FileBrowser of the Batchmode Config
 */
public class batchmodeConfig extends javax.swing.JPanel {

    /**
     * Returns the Path (defined by "\\" or "/") from a complete Path
     * @param filePath the complete Path
     * @return the path
     */
    static String getPath(String filePath) {
        // Returns "" when the name holds neither separator, e.g. "bolt.prt"; otherwise the folder
        // part is built below and always ends in a separator.
        if (filePath.lastIndexOf("/") == -1 && filePath.lastIndexOf("\\") == -1) {
            return "";
        }
        // The cut is at the last '/' when there is one, and only otherwise at the last backslash.
        // For the mixed "c:\a/b\c.prt" the cut falls at the '/' and gives "c:\a".
        String path = filePath.substring(0, filePath.lastIndexOf("/") != -1 ? filePath.lastIndexOf("/") : filePath.lastIndexOf("\\"));
        // A ':' in second place marks a drive path: every '/' becomes a backslash and a trailing
        // backslash is ensured, so "c:\a" ends as "c:\a\". Any other path gets a trailing '/',
        // e.g. "/home/u/x.prt" gives "/home/u/".
        if (path.charAt(1) == ':') {
            path = path.replace("/", "\\");
            if (path.charAt(path.length() - 1) != '\\') {
                path = path + "\\";
            }
        } else if (path.charAt(path.length() - 1) != '/') {
            path = path + "/";
        }
        return path;
    }
    /**
     * The treenode with the root of the Elementtree
     */
    DefaultMutableTreeNode tn = null;
    /**
     * Saves the options in the Multiple FiletypeSelection, for internal use ( SLDPRT Solidworks )
     */
    boolean SLDPRT = false;
    /**
     * Saves the options in the Multiple FiletypeSelection, for internal use ( SLDASM Solidworks )
     */
    boolean SLDASM = false;
    /**
     * Saves the options in the Multiple FiletypeSelection, for internal use ( CATPRT Catia )
     */
    boolean CATPRT = false;
    /**
     * Saves the options in the Multiple FiletypeSelection, for internal use ( CATASM Catia )
     */
    boolean CATASM = false;
    /**
     * Saves the options in the Multiple FiletypeSelection, for internal use ( STP Step )
     */
    boolean STP = false;
    /**
     * Saves the options in the Multiple FiletypeSelection, for internal use ( IGS Iges )
     */
    boolean IGS = false;
    /**
     * Saves the options in the Multiple FiletypeSelection, for internal use ( DWG AutoCAD )
     */
    boolean DWG = false;
    /**
     * Saves the options in the Multiple FiletypeSelection, for internal use ( CC CreoConverterData )
     */
    boolean CC = false;
    /**
     * Saves the options in the Multiple FiletypeSelection, for internal use ( CCZIP CreoConverterData zipped )
     */
    boolean CCzip = false;
    /**
     * Saves the options in the Multiple FiletypeSelection, for internal use ( PARA Parasolid )
     */
    boolean PARA = false;
    /**
     * XML Document for saving and loading from XML
     */
    Document doc = null;
    /**
     * The handover of the mainUI - class
     */
    mainUI par = null;
    /**
     * A worklist is a list of files that are already edited, a missing file in the filesystem is not a problem here
     */
    public HashMap<String, Boolean> worklist = new HashMap<>();
    /**
     * filelist is the list that will be actually filtered out of the filesystem.
     */
    public HashMap<String, Boolean> filelist = new HashMap<>();
    /**
     * stoplist holds the files of the negative list folders, these are not added to the filelist.
     */
    public HashMap<String, Boolean> stoplist = new HashMap<>();
    /**
     * ColorTableCellRenderer is for the deactivated filelist, which shows the red spots in the list.
     */
    ColorTableCellRenderer ccr = new ColorTableCellRenderer();
    /**
     * SimpleDateFormat for the date column of the file table
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy - HH:mm");
    /**
     * Is an internal Savestring of the Solidworks conversion options.
     */
    public String SW = "01100";
    /**
     * Is an internal Savestring of the STEP conversion options in solidworks.
     */
    public String STEP = "0";
    /**
     * Assemblies are opened through the import mapkey too; nothing in this version turns it on.
     */
    public boolean SE = false;
    /**
     * Is an internal Savestring of the Parasolid conversion options in creo.
     */
    public String PARASOLID = "011";
    /**
     * Is an internal Savestring of the IGES conversion options in creo.
     */
    public String IGES = "011";
    /**
     * Is an internal Savestring of the DWG conversion options in creo.
     */
    public String DWGS = "011";
    /**
     * Is an internal Savestring of the CreoConverterData conversion options in creo.
     */
    public String CCS = "011";
    /**
     * Speedsetting for fast Assembly Open
     */
    public boolean asmfastopen = false;
    /**
     * Mapkey setting for internal used PRT Mapkeys
     */
    public boolean mpkprt = false;
    /**
     * Mapkey setting for internal used ASM Mapkeys
     */
    public boolean mpkasm = false;
    /**
     * Mapkey setting for internal used DRW Mapkeys
     */
    public boolean mpkdrw = false;
    /**
     * Mapkey setting for internal used Mapkeys
     */
    public String mpk = "";
    /**
     * True if no batchlist exists in the batchconfigs folder
     */
    boolean ffr = false;

    /**
     * This is a public Constructor.
     * @param _par The handover of the mainUI - class
     */
    public batchmodeConfig(mainUI _par) {
        // par has to be set before initComponents, because the toolbar setup there fetches every
        // icon through par.getIcon.
        par = _par;
        initComponents();
        // jPanel2 holds the scan message, the jLabel12 counter and the jButton17 cancel button. It
        // stays hidden except while jButton6 runs a recursive folder scan.
        jPanel2.setVisible(false);
        // A root FilePanel with the folder icon and the basic filters off is placed in tn.
        // clearLists below replaces tn with a fresh root of the same kind and also installs the
        // tree model and the renderer.
        FilePanel root = new FilePanel("root");
        root.setFolderIcon(true);
        root.setFilterASM(false);
        root.setFilterPRT(false);
        root.setFilterDRW(false);
        root.setFilterohv(false);
        root.setFilterSTP(false);
        root.setFilterSLDPRT(false);
        root.setFilterSLDASM(false);
        root.setFilterCATPRT(false);
        root.setFilterCATASM(false);
        tn = new DefaultMutableTreeNode(root, true);
        // clearLists sets the tree model and the renderer that casts every node's user object to
        // FilePanel, so it must run before anything selects or draws a node.
        clearLists();
        // A null event syncs jCheckBox5 and par.jCheckBox5 with jCheckBox1 without calling
        // par.saveConfiguration; the handler only saves for real clicks.
        jCheckBox1ActionPerformed(null);
        // All five columns share ccr, which keeps colours per row and column, so deactivated rows
        // can be painted red in every cell.
        jTable1.getColumnModel().getColumn(0).setCellRenderer(ccr);
        jTable1.getColumnModel().getColumn(1).setCellRenderer(ccr);
        jTable1.getColumnModel().getColumn(2).setCellRenderer(ccr);
        jTable1.getColumnModel().getColumn(3).setCellRenderer(ccr);
        jTable1.getColumnModel().getColumn(4).setCellRenderer(ccr);
        // renewCBM lists the files of the batchconfigs folder, looks up par.actual_batchlist and
        // selects it. With save false, actual_batchlist is set to "" first, so the combo's action
        // loads the list without writing the empty tree into it.
        renewCBM(par.actual_batchlist, false);
        System.out.println("<MDLPRC> start MDLPRC with = " + par.actual_batchlist);
        jTree1.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        // Ctrl+A is bound to "none" in the tree's input map, so the key stroke no longer triggers
        // a tree action; selection is limited to one node anyway.
        KeyStroke ks = KeyStroke.getKeyStroke("ctrl A");
        jTree1.getInputMap().put(ks, "none");
        // Refreshes the controls for the current selection. The PDM and workspace buttons are
        // enabled only when a session with an active server is reachable and a batch list exists.
        makeReady4Display();
    }

    /**
     * Return, if checklist is enabled.
     * @return true or false
     */
    public boolean isUseModelChecklist() {
        // worklist is replaced and filled by loadCheckList from a .log file, so a non-empty map
        // means a checklist with at least one non-blank line is loaded.
        return !worklist.isEmpty();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // jPanel2 is not opaque, so Swing would not fill its background. The override fills it
        // with the background colour, which jButton6's scan thread sets to a translucent grey
        // before showing the panel.
        jPanel2 = new javax.swing.JPanel() {

            protected void paintComponent(Graphics g) {
                g.setColor(this.getBackground());
                g.fillRect(0, 0, this.getSize().width, this.getSize().height);
            }
        };
        jPanel3 = new javax.swing.JPanel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jButton17 = new JButton();
        jCheckBox5 = new javax.swing.JCheckBox();
        jCheckBox1 = new javax.swing.JCheckBox();
        jCheckBox6 = new javax.swing.JCheckBox();
        jToolBar2 = new javax.swing.JToolBar();
        jComboBox1 = new javax.swing.JComboBox<>();
        jButton9 = new javax.swing.JButton();
        jButton16 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jButton18 = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JSeparator();
        jToolBar3 = new javax.swing.JToolBar();
        jButton6 = new javax.swing.JButton();
        jButton14 = new javax.swing.JButton();
        jButton15 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jToggleButton1 = new javax.swing.JToggleButton();
        jCheckBox2 = new javax.swing.JCheckBox();
        jCheckBox3 = new javax.swing.JCheckBox();
        jCheckBox4 = new javax.swing.JCheckBox();
        onlyHighestFileVersions = new javax.swing.JCheckBox();
        jButton11 = new javax.swing.JButton();
        jSeparator2 = new javax.swing.JToolBar.Separator();
        jToggleButton2 = new javax.swing.JToggleButton();
        jButton4 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jButton13 = new javax.swing.JButton();
        jButton10 = new javax.swing.JButton();
        jSplitPane1 = new javax.swing.JSplitPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTree1 = new javax.swing.JTree();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();

        jPanel2.setOpaque(false);
        jPanel2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jPanel2MousePressed(evt);
            }
        });
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jPanel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel3.setLayout(new java.awt.GridBagLayout());

        jLabel11.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jLabel11.text")); // NOI18N
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel3.add(jLabel11, gridBagConstraints);

        // jLabel12 receives the running number of created folder nodes from recursiveFolder during
        // a scan.
        jLabel12.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jLabel12.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 10, 10);
        jPanel3.add(jLabel12, gridBagConstraints);

        // jButton17 only sets addCancel; recursiveFolder reads that flag before descending into
        // each folder's subfolders.
        jButton17.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton17.text")); // NOI18N
        jButton17.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 10);
        jPanel3.add(jButton17, gridBagConstraints);

        jPanel2.add(jPanel3, new java.awt.GridBagConstraints());

        jCheckBox5.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jCheckBox5.text")); // NOI18N
        jCheckBox5.setFocusable(false);
        jCheckBox5.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });

        jCheckBox1.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jCheckBox1.text")); // NOI18N
        jCheckBox1.setFocusable(false);
        jCheckBox1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });

        // jCheckBox6 holds the process-in-order option and starts selected. load sets it from the
        // XML OPTIONS element, and jButton9 sets it again for a new list.
        jCheckBox6.setSelected(true);
        jCheckBox6.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jCheckBox6.text")); // NOI18N
        jCheckBox6.setFocusable(false);
        jCheckBox6.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        setBackground(new java.awt.Color(255, 255, 255));
        setLayout(new java.awt.GridBagLayout());

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // Placeholder model; the constructor's renewCBM call replaces it with the lists found in
        // the batchconfigs folder.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"no List in Selection"}));
        jComboBox1.setMaximumSize(new java.awt.Dimension(32767, 18));
        jComboBox1.setOpaque(false);
        jComboBox1.setPreferredSize(new java.awt.Dimension(56, 18));
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jToolBar2.add(jComboBox1);

        // The resource icon is set first and then replaced by par.getIcon; most toolbar buttons
        // below follow the same pair of calls.
        jButton9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_new24.png"))); // NOI18N
        jButton9.setIcon(par.getIcon("bl_new"));
        jButton9.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton9.text")); // NOI18N
        jButton9.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton9.toolTipText")); // NOI18N
        jButton9.setFocusable(false);
        jButton9.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton9.setOpaque(false);
        jButton9.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton9);

        jButton16.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_delete24.png"))); // NOI18N
        jButton16.setIcon(par.getIcon("bl_delete"));
        jButton16.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton16.text")); // NOI18N
        jButton16.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton16.toolTipText")); // NOI18N
        jButton16.setFocusable(false);
        jButton16.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton16.setOpaque(false);
        jButton16.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton16);

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_import24.png"))); // NOI18N
        jButton2.setIcon(par.getIcon("bl_import"));
        jButton2.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton2.text")); // NOI18N
        jButton2.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton2.toolTipText")); // NOI18N
        jButton2.setFocusable(false);
        jButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton2.setOpaque(false);
        jButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton2);

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_export24.png"))); // NOI18N
        jButton3.setIcon(par.getIcon("bl_export"));
        jButton3.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton3.text")); // NOI18N
        jButton3.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton3.toolTipText")); // NOI18N
        jButton3.setFocusable(false);
        jButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton3.setOpaque(false);
        jButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton3);

        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_export_text24.png"))); // NOI18N
        jButton5.setIcon(par.getIcon("bl_export_text"));
        jButton5.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton5.text")); // NOI18N
        jButton5.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton5.toolTipText")); // NOI18N
        jButton5.setFocusable(false);
        jButton5.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton5.setOpaque(false);
        jButton5.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton5);

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_twins24.png"))); // NOI18N
        jButton1.setIcon(par.getIcon("bl_twins"));
        jButton1.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton1.text")); // NOI18N
        jButton1.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton1.toolTipText")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton1.setOpaque(false);
        jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton1);

        // jButton12 keeps its 32-pixel resource icon, since no par.getIcon call follows for it.
        jButton12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_32/bl_more32.png"))); // NOI18N
        jButton12.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton12.text")); // NOI18N
        jButton12.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton12.toolTipText")); // NOI18N
        jButton12.setFocusable(false);
        jButton12.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton12.setOpaque(false);
        jButton12.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton12);

        jButton18.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_options24.png"))); // NOI18N
        jButton18.setIcon(par.getIcon("bl_options"));
        jButton18.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton18.text")); // NOI18N
        jButton18.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton18.toolTipText")); // NOI18N
        jButton18.setFocusable(false);
        jButton18.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton18.setOpaque(false);
        jButton18.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton18.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton18);

        // jToolBar2, with the list combo and the list buttons, takes grid row 0 across five
        // columns. The separator follows in row 1, the node toolbar in row 5, the split pane in
        // row 6 and the status row in row 7.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 6, 0, 0);
        add(jToolBar2, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(2, 0, 0, 0);
        add(jSeparator1, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);
        jToolBar3.setOpaque(false);

        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add24.png"))); // NOI18N
        jButton6.setIcon(par.getIcon("act_add"));
        jButton6.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton6.text")); // NOI18N
        jButton6.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton6.toolTipText")); // NOI18N
        jButton6.setFocusable(false);
        jButton6.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton6.setOpaque(false);
        jButton6.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton6);

        jButton14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add_pl24.png"))); // NOI18N
        jButton14.setIcon(par.getIcon("act_add_pl"));
        jButton14.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton14.text")); // NOI18N
        jButton14.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton14.toolTipText")); // NOI18N
        jButton14.setFocusable(false);
        jButton14.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton14.setOpaque(false);
        jButton14.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton14);

        jButton15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add_ws24.png"))); // NOI18N
        jButton15.setIcon(par.getIcon("act_add_ws"));
        jButton15.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton15.text")); // NOI18N
        jButton15.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton15.toolTipText")); // NOI18N
        jButton15.setFocusable(false);
        jButton15.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton15.setOpaque(false);
        jButton15.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton15);

        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_delete24.png"))); // NOI18N
        jButton7.setIcon(par.getIcon("act_delete"));
        jButton7.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton7.text")); // NOI18N
        jButton7.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton7.toolTipText")); // NOI18N
        jButton7.setFocusable(false);
        jButton7.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton7.setOpaque(false);
        jButton7.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton7);

        jToggleButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_recursive24.png"))); // NOI18N
        jToggleButton1.setIcon(par.getIcon("bl_recursive"));
        // jToggleButton1 is the recursive switch and starts selected, so by default filter,
        // disable and negative-list changes spread to the whole subtree of the selected node.
        jToggleButton1.setSelected(true);
        jToggleButton1.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jToggleButton1.text")); // NOI18N
        jToggleButton1.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jToggleButton1.toolTipText")); // NOI18N
        jToggleButton1.setFocusable(false);
        jToggleButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });
        jToolBar3.add(jToggleButton1);

        jCheckBox2.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jCheckBox2.text")); // NOI18N
        // The per-node filter boxes start disabled. jTree1ValueChanged enables them, along with
        // jButton11 and jToggleButton2, only while a node other than the root is selected.
        jCheckBox2.setEnabled(false);
        jCheckBox2.setFocusable(false);
        jCheckBox2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jCheckBox2.setMaximumSize(new java.awt.Dimension(50, 15));
        jCheckBox2.setMinimumSize(new java.awt.Dimension(50, 15));
        jCheckBox2.setOpaque(false);
        jCheckBox2.setPreferredSize(new java.awt.Dimension(50, 15));
        jCheckBox2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });
        jToolBar3.add(jCheckBox2);

        jCheckBox3.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jCheckBox3.text")); // NOI18N
        jCheckBox3.setEnabled(false);
        jCheckBox3.setFocusable(false);
        jCheckBox3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jCheckBox3.setMaximumSize(new java.awt.Dimension(50, 15));
        jCheckBox3.setMinimumSize(new java.awt.Dimension(50, 15));
        jCheckBox3.setOpaque(false);
        jCheckBox3.setPreferredSize(new java.awt.Dimension(50, 15));
        jCheckBox3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        jToolBar3.add(jCheckBox3);

        jCheckBox4.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jCheckBox4.text")); // NOI18N
        jCheckBox4.setEnabled(false);
        jCheckBox4.setFocusable(false);
        jCheckBox4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jCheckBox4.setMaximumSize(new java.awt.Dimension(50, 15));
        jCheckBox4.setMinimumSize(new java.awt.Dimension(50, 15));
        jCheckBox4.setOpaque(false);
        jCheckBox4.setPreferredSize(new java.awt.Dimension(50, 15));
        jCheckBox4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jCheckBox4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        jToolBar3.add(jCheckBox4);

        onlyHighestFileVersions.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.onlyHighestFileVersions.text")); // NOI18N
        onlyHighestFileVersions.setEnabled(false);
        onlyHighestFileVersions.setFocusable(false);
        onlyHighestFileVersions.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        onlyHighestFileVersions.setMaximumSize(new java.awt.Dimension(130, 15));
        onlyHighestFileVersions.setMinimumSize(new java.awt.Dimension(130, 15));
        onlyHighestFileVersions.setOpaque(false);
        onlyHighestFileVersions.setPreferredSize(new java.awt.Dimension(130, 15));
        onlyHighestFileVersions.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        onlyHighestFileVersions.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onlyHighestFileVersionsActionPerformed(evt);
            }
        });
        jToolBar3.add(onlyHighestFileVersions);

        jButton11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_more24.png"))); // NOI18N
        jButton11.setIcon(par.getIcon("bl_more"));
        jButton11.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton11.text")); // NOI18N
        jButton11.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton11.toolTipText")); // NOI18N
        jButton11.setEnabled(false);
        jButton11.setFocusable(false);
        jButton11.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton11.setOpaque(false);
        jButton11.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton11);
        jToolBar3.add(jSeparator2);

        jToggleButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_xy24.png"))); // NOI18N
        jToggleButton2.setIcon(par.getIcon("bl_xy"));
        jToggleButton2.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jToggleButton2.text")); // NOI18N
        jToggleButton2.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jToggleButton2.toolTipText")); // NOI18N
        jToggleButton2.setEnabled(false);
        jToggleButton2.setFocusable(false);
        jToggleButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jToggleButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToggleButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton2ActionPerformed(evt);
            }
        });
        jToolBar3.add(jToggleButton2);

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_deakfolders24.png"))); // NOI18N
        jButton4.setIcon(par.getIcon("bl_deakfolders"));
        jButton4.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton4.text")); // NOI18N
        jButton4.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton4.toolTipText")); // NOI18N
        jButton4.setFocusable(false);
        jButton4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton4.setOpaque(false);
        jButton4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton4);

        jButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_deakfiles24.png"))); // NOI18N
        jButton8.setIcon(par.getIcon("bl_deakfiles"));
        jButton8.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton8.text")); // NOI18N
        jButton8.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton8.toolTipText")); // NOI18N
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton8);

        jButton13.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_deacFiles24.png"))); // NOI18N
        jButton13.setIcon(par.getIcon("bl_deacFiles"));
        jButton13.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton13.text")); // NOI18N
        jButton13.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton13.toolTipText")); // NOI18N
        jButton13.setFocusable(false);
        jButton13.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton13.setOpaque(false);
        jButton13.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton13);

        jButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_glas24.png"))); // NOI18N
        jButton10.setIcon(par.getIcon("bl_glas"));
        jButton10.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton10.text")); // NOI18N
        jButton10.setToolTipText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jButton10.toolTipText")); // NOI18N
        jButton10.setFocusable(false);
        jButton10.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton10.setOpaque(false);
        jButton10.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton10);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(6, 6, 0, 6);
        add(jToolBar3, gridBagConstraints);

        // The tree pane starts 180 pixels wide and the table takes the rest.
        jSplitPane1.setDividerLocation(180);
        jSplitPane1.setOpaque(false);

        javax.swing.tree.DefaultMutableTreeNode treeNode1 = new javax.swing.tree.DefaultMutableTreeNode("root");
        jTree1.setModel(new javax.swing.tree.DefaultTreeModel(treeNode1));
        // Right clicks on the tree open the node menu built in jTree1MouseClicked; selection
        // changes go to jTree1ValueChanged.
        jTree1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTree1MouseClicked(evt);
            }
        });
        jTree1.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
            public void valueChanged(javax.swing.event.TreeSelectionEvent evt) {
                jTree1ValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(jTree1);

        jSplitPane1.setLeftComponent(jScrollPane1);

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Name", "Type", "Version", "Datum", "Directory"
            }
        ) {
            // Only the date and directory columns accept edits. Name, type and version are read
            // back by jTable1MouseClicked to build the deactivation key of each selected row.
            boolean[] canEdit = new boolean [] {
                false, false, false, true, true
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                // canEdit is indexed by model column, so a column added to the model needs a
                // matching entry here, or isCellEditable throws ArrayIndexOutOfBoundsException.
                return canEdit [columnIndex];
            }
        });
        jTable1.setOpaque(false);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jScrollPane2.setViewportView(jTable1);
        // Header texts come from the bundle and replace the literal column names given to the
        // model.
        jTable1.getColumnModel().getColumn(0).setHeaderValue(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jTable1.columnModel.title0")); // NOI18N
        jTable1.getColumnModel().getColumn(1).setHeaderValue(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jTable1.columnModel.title1")); // NOI18N
        jTable1.getColumnModel().getColumn(2).setHeaderValue(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jTable1.columnModel.title2")); // NOI18N
        jTable1.getColumnModel().getColumn(3).setHeaderValue(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jTable1.columnModel.title3")); // NOI18N
        jTable1.getColumnModel().getColumn(4).setHeaderValue(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jTable1.columnModel.title4")); // NOI18N

        jSplitPane1.setRightComponent(jScrollPane2);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(6, 6, 0, 6);
        add(jSplitPane1, gridBagConstraints);

        // jPanel1 is the status row. jLabel2, jLabel4 and jLabel6 get the fp.prt, fp.asm and
        // fp.drw counters from getFiles; jLabel8 and jLabel10 get the active and total folder
        // counts from countDirs. The remaining labels keep their bundle texts.
        jPanel1.setOpaque(false);
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel1.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jLabel1.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(6, 6, 6, 6);
        jPanel1.add(jLabel1, gridBagConstraints);

        jLabel2.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jLabel2.text")); // NOI18N
        jLabel2.setMaximumSize(new java.awt.Dimension(30, 14));
        jLabel2.setMinimumSize(new java.awt.Dimension(30, 14));
        jLabel2.setPreferredSize(new java.awt.Dimension(30, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(6, 6, 6, 6);
        jPanel1.add(jLabel2, gridBagConstraints);

        jLabel3.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jLabel3.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(6, 6, 6, 6);
        jPanel1.add(jLabel3, gridBagConstraints);

        jLabel4.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jLabel4.text")); // NOI18N
        jLabel4.setMaximumSize(new java.awt.Dimension(30, 14));
        jLabel4.setMinimumSize(new java.awt.Dimension(30, 14));
        jLabel4.setPreferredSize(new java.awt.Dimension(30, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(6, 6, 6, 6);
        jPanel1.add(jLabel4, gridBagConstraints);

        jLabel5.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jLabel5.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(6, 6, 6, 6);
        jPanel1.add(jLabel5, gridBagConstraints);

        jLabel6.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jLabel6.text")); // NOI18N
        jLabel6.setMaximumSize(new java.awt.Dimension(30, 14));
        jLabel6.setMinimumSize(new java.awt.Dimension(30, 14));
        jLabel6.setPreferredSize(new java.awt.Dimension(30, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(6, 6, 6, 6);
        jPanel1.add(jLabel6, gridBagConstraints);

        jLabel7.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jLabel7.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(6, 0, 6, 6);
        jPanel1.add(jLabel7, gridBagConstraints);

        jLabel8.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jLabel8.text")); // NOI18N
        jLabel8.setMinimumSize(new java.awt.Dimension(40, 14));
        jLabel8.setPreferredSize(new java.awt.Dimension(40, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(6, 6, 6, 6);
        jPanel1.add(jLabel8, gridBagConstraints);

        jLabel9.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jLabel9.text")); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(6, 0, 6, 0);
        jPanel1.add(jLabel9, gridBagConstraints);

        jLabel10.setText(org.openide.util.NbBundle.getMessage(batchmodeConfig.class, "batchmodeConfig.jLabel10.text")); // NOI18N
        jLabel10.setMinimumSize(new java.awt.Dimension(40, 14));
        jLabel10.setPreferredSize(new java.awt.Dimension(40, 14));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(6, 6, 6, 6);
        jPanel1.add(jLabel10, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        add(jPanel1, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        // Removes the selected node with its subtree and selects its parent. With nothing
        // selected, or with the root selected (it has no parent), the tree is left as it is.
        clearTable();
        if (jTree1.getLastSelectedPathComponent() != null) {
            DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
            if (dmtn.getParent() != null) {
                // The parent's path must be taken before removeNodeFromParent, which detaches the
                // node so that getParent returns null afterwards.
                TreeNode[] path = ((DefaultTreeModel) jTree1.getModel()).getPathToRoot(dmtn.getParent());
                ((DefaultTreeModel) jTree1.getModel()).removeNodeFromParent(dmtn);
                jTree1.setSelectionPath(new TreePath(path));
            }
        }
        // The folder counters change with the removal, so countDirs refreshes jLabel8 and
        // jLabel10.
        countDirs();
    }//GEN-LAST:event_jButton7ActionPerformed

    private void jTree1ValueChanged(javax.swing.event.TreeSelectionEvent evt) {//GEN-FIRST:event_jTree1ValueChanged
        // evt is not read, which lets clearLists and makeReady4Display call this with null. Every
        // per-node control is switched off and the table emptied first, so with no selection or
        // the root selected they stay that way.
        onlyHighestFileVersions.setEnabled(false);
        jCheckBox2.setEnabled(false);
        jButton11.setEnabled(false);
        jCheckBox3.setEnabled(false);
        jCheckBox4.setEnabled(false);
        jToggleButton2.setEnabled(false);
        clearTable();
        if (jTree1.getLastSelectedPathComponent() != null) {
            DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
            FilePanel fp = (FilePanel) dmtn.getUserObject();
            if (!fp.getElementName().equals("root")) {
                jCheckBox2.setEnabled(true);
                jButton11.setEnabled(true);
                jCheckBox3.setEnabled(true);
                jCheckBox4.setEnabled(true);
                onlyHighestFileVersions.setEnabled(true);
                jToggleButton2.setEnabled(true);
                // The controls are loaded from the selected node's own settings, so their action
                // handlers later write back to that node.
                jToggleButton2.setSelected(fp.cropList);
                jCheckBox2.setSelected(fp.getFilterPRT());
                jCheckBox3.setSelected(fp.getFilterASM());
                jCheckBox4.setSelected(fp.getFilterDRW());
                onlyHighestFileVersions.setSelected(fp.getFilterohv());
                // File-list nodes are shown with the 5000-row question enabled. Folder nodes are
                // rescanned from disk by fillTable, with dates and directories filled.
                if (fp.fromFileList) {
                    fillTableFromFileList(null, true, false);
                } else {
                    fillTable(null, false);
                }
            }
        }
    }//GEN-LAST:event_jTree1ValueChanged

    /**
     * fill the file Table with the files from the Element
     * @param defNode Definition Node
     * @param all if true, the date and directory columns are not filled
     */
    private void fillTable(DefaultMutableTreeNode defNode, boolean all) {
        // Needs either a selected node or defNode. When defNode is given it wins over the
        // selection, which lets renewList read every node without touching the selection.
        if (jTree1.getLastSelectedPathComponent() == null && defNode == null) {
            return;
        }
        // Colours are stored by row index, so old marks are cleared before the rows are written
        // again.
        ccr.resetCellData();
        FilePanel fp;
        if (defNode == null) {
            fp = (FilePanel) ((DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent()).getUserObject();
        } else {
            fp = (FilePanel) defNode.getUserObject();
        }
        // File-list nodes are passed on with msg false, so a refresh through this method never
        // stops at the 5000-row question.
        if (fp.fromFileList) {
            fillTableFromFileList(defNode, false, all);
            return;
        }
        File[] files;
        if (defNode == null) {
            // getFiles also resets and recounts the node's prt, asm and drw counters and writes
            // them to the status labels. With ohv on, it returns one name per model that keeps the
            // highest version number.
            files = getFiles((DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent(), fp.getFilterohv());
        } else {
            files = getFiles(defNode, fp.getFilterohv());
        }
        // The root is still read through getFiles above, but its table stays empty and its files
        // field is not set.
        if (fp.getElementName().equals("root")) {
            ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
            return;
        }
        // The array is cached on the node. cdir, deacRec and getAllFiles read this cache instead
        // of the disk, so they only see files from the last read.
        fp.files = files;

        try {
            ((DefaultTableModel) jTable1.getModel()).setRowCount(files.length);
            for (int i = 0; i < files.length; i++) {
                String fn = files[i].getName();
                ((DefaultTableModel) jTable1.getModel()).setValueAt(getFilename(fn), i, 0);
                ((DefaultTableModel) jTable1.getModel()).setValueAt(getExtension(fn), i, 1);
                ((DefaultTableModel) jTable1.getModel()).setValueAt(getVersion(fn), i, 2);
                if (!all) {
                    ((DefaultTableModel) jTable1.getModel()).setValueAt(sdf.format(files[i].lastModified()), i, 3);
                    ((DefaultTableModel) jTable1.getModel()).setValueAt(files[i].getPath().substring(0, files[i].getPath().lastIndexOf(File.separatorChar)), i, 4);
                }
                try { // set the colors red if files are deaktivated
                    // The key is name.ext.version and ends in a dot for unversioned files:
                    // "bolt.prt" gives "bolt.prt." and "bolt.prt.3" gives "bolt.prt.3". get
                    // returns null for keys never set and unboxing that throws, so the catch
                    // treats such files as active.
                    if (fp.deacFiles.get(getFilename(fn) + "." + getExtension(fn) + "." + getVersion(fn))) {
                        ccr.setColor(i, 0, Color.red);
                        ccr.setColor(i, 1, Color.red);
                        ccr.setColor(i, 2, Color.red);
                        ccr.setColor(i, 3, Color.red);
                        ccr.setColor(i, 4, Color.red);
                    }
                } catch (NullPointerException npe) {
                }
            }
        } catch (NullPointerException | ArrayIndexOutOfBoundsException npe) {
        }
    }

    /**
     * fill the file Table with the files from the file list of the Element
     * @param defNode Definition Node
     * @param msg if a question should be shown when more than 5000 files are loaded
     * @param all if true, the date column is not filled
     */
    private void fillTableFromFileList(DefaultMutableTreeNode defNode, boolean msg, boolean all) {
        // Same precondition as fillTable: a selected node or defNode must exist, and defNode takes
        // precedence.
        if (jTree1.getLastSelectedPathComponent() == null && defNode == null) {
            return;
        }
        ccr.resetCellData();
        FilePanel fp;
        if (defNode == null) {
            fp = (FilePanel) ((DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent()).getUserObject();
        } else {
            fp = (FilePanel) defNode.getUserObject();
        }
        if (fp.getElementName().equals("root")) {
            ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
            return;
        }
        ((DefaultTableModel) jTable1.getModel()).setRowCount(fp.fileList.length);
        // A local formatter with the same pattern as sdf is used for the date column.
        SimpleDateFormat sdft = new SimpleDateFormat("dd.MM.yy - HH:mm");
        for (int i = 0; i < fp.fileList.length; i++) {
            // At index 5000, and only when msg is set, the user is asked. Cancel trims the table
            // to 5001 rows (the 5000 filled ones plus one empty row) and stops. Closing the dialog
            // any other way goes on loading.
            if (i == 5000 && msg) {
                Object[] arr = {new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OK")), new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CANCEL"))};
                DialogDescriptor d = new DialogDescriptor("You want to show more than 5000 Objects, this can need a huge loadtime.\nAre you sure that you want to load it?", "5000 Objects", true, arr, arr[0], DialogDescriptor.BOTTOM_ALIGN, HelpCtx.DEFAULT_HELP, new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {

                    }
                });
                // Both buttons close the dialog, and notify returns the pressed JButton, which is
                // compared by identity with arr[1].
                d.setClosingOptions(arr);
                Object ret = DialogDisplayer.getDefault().notify(d);
                if (ret == arr[1]) {
                    ((DefaultTableModel) jTable1.getModel()).setRowCount(5001);
                    return;
                }
            }
            // Entries are turned to '/' form and split at the last '/', so "c:\m\bolt.prt.2" gives
            // directory "c:/m" and name "bolt.prt.2". An entry without any separator has an empty
            // directory.
            String file = fp.fileList[i].replace("\\", "/");
            String path = "";
            String name;
            if (file.lastIndexOf("/") > -1) {
                path = file.substring(0, file.lastIndexOf("/"));
                name = file.substring(file.lastIndexOf("/") + 1);
            } else {
                name = file;
            }
            ((DefaultTableModel) jTable1.getModel()).setValueAt(getFilename(name), i, 0);
            ((DefaultTableModel) jTable1.getModel()).setValueAt(getExtension(name), i, 1);
            ((DefaultTableModel) jTable1.getModel()).setValueAt(getVersion(name), i, 2);
            // The date is read only for entries that exist on disk as given; the directory column
            // is filled for every entry.
            if (!all && new File(file).exists()) {
                ((DefaultTableModel) jTable1.getModel()).setValueAt(sdft.format(new File(file).lastModified()), i, 3);
            }
            ((DefaultTableModel) jTable1.getModel()).setValueAt(path, i, 4);
            try { // set the colors red if files are disabled
                // The same name.ext.version key as in fillTable, built from the name part only,
                // decides the red marking.
                if (fp.deacFiles.get(getFilename(name) + "." + getExtension(name) + "." + getVersion(name))) {
                    ccr.setColor(i, 0, Color.red);
                    ccr.setColor(i, 1, Color.red);
                    ccr.setColor(i, 2, Color.red);
                    ccr.setColor(i, 3, Color.red);
                    ccr.setColor(i, 4, Color.red);
                }
            } catch (NullPointerException npe) {
            }
        }
    }

    /**
     * Return the CreoVersion (.xxx) in form of a string from a file complete Path
     * @param filename File complete Path
     * @return the Version xxx
     */
    public static String getVersion(String filename) {
        // The text after the last dot is parsed as an int. "bolt.prt.12" gives "12", and
        // "bolt.prt.007" gives "7" because the number is printed back.
        String[] name = filename.split("\\.");
        int k;
        try {
            k = Integer.parseInt(name[name.length - 1]);
            // Zero and negative numbers count as no version, so "bolt.prt.0" gives "". A name
            // without a dot is parsed whole, so "7" gives "7".
            if (k <= 0) {
                return "";
            }
            return k + "";
        } catch (NumberFormatException e) {
            // A non-numeric tail, or a number too large for int, gives "": both "bolt.prt" and
            // "bolt.prt.99999999999" end here.
            return "";
        }
    }

    /**
     * Return the file extension in form of a string from a file complete Path
     * @param filename File complete Path
     * @return the file extension
     */
    public static String getExtension(String filename) {
        // null and names without a dot give null, so callers that call toLowerCase on the result
        // need a name with a dot.
        if (filename != null) {
            String[] name = filename.split("\\.");
            if (name.length > 1) {
                int minus = 1;
                // A numeric last part is skipped only when there are three or more parts.
                // "Bolt.PRT.3" gives "prt", but "a.3" gives "3", because two parts are read as
                // name and extension.
                if (name.length > 2) {
                    try {
                        Integer.parseInt(name[name.length - 1]);
                        minus++;
                    } catch (NumberFormatException e) {
                    }
                }
                // The result is lower case, so comparisons against it must use lower-case
                // extensions.
                return name[name.length - minus].toLowerCase();
            }
        }
        return null;
    }

    /**
     * Return the file Name without Extension and Dot in form of a string from a file complete Path
     * @param filename File complete Path
     * @return the file Name without Extension
     */
    public static String getFilename(String filename) {
        // Drops the extension and, when the last part parses as an int of any sign, the version
        // too, then rejoins the rest with dots. "my.bolt.prt.3" gives "my.bolt" and "bolt.prt"
        // gives "bolt".
        StringBuilder str = new StringBuilder();
        String[] fn = filename.split("\\.");
        int j = -1;
        int minus = 1;
        try {
            j = Integer.parseInt(fn[fn.length - 1]);
            minus++;
        } catch (Exception e) {
        }
        // Unlike getExtension, two parts already count as name plus version here, so "a.3" gives
        // "", and a name without a dot gives "" as well.
        for (int i = 0; i < fn.length - minus; i++) {
            str.append(".").append(fn[i]);
        }
        // Each part was written with a leading dot, so the first character is cut off; an empty
        // builder is returned as it is.
        if (!"".equals(str.toString())) {
            return str.toString().substring(1);
        } else {
            return str.toString();
        }
    }

    /**
     * Transform a String[] array to a Filename or Filepath
     * @param arr String[] number with data
     * @param verzug This number shows how much data from the end of the string should be left out
     * @param fillpattern The pattern between the different datasets
     * @return a String with the Resultname
     */
    public static String arrToStr(String[] arr, int verzug, String fillpattern) {
        // verzug is added to the array length, so 0 joins all parts and -1 drops the last:
        // ["c:/m/bolt","prt","3"] with -1 and "." gives "c:/m/bolt.prt". verzug must not be
        // positive, or the loop reads past the array.
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < arr.length + verzug; i++) {
            str.append(fillpattern).append(arr[i]);
        }
        // Only the first character is removed, so only a one-character fillpattern disappears
        // fully from the front.
        if (!"".equals(str.toString())) {
            return str.toString().substring(1);
        } else {
            return str.toString();
        }
    }

    /**
     * get all files in the folder of the node that match its filters and update its file counters.
     * @param dmtn The folder selected in the set Filter.
     * @param ohvWithVersion if the version is kept in the names when only the highest versions are listed.
     * @return the File[] array with the found Files
     */
    private File[] getFiles(DefaultMutableTreeNode dmtn, boolean ohvWithVersion) {
        FilePanel fp = (FilePanel) dmtn.getUserObject();
        // The node's element name is used as the folder path. listFiles returns null when that
        // path is not a readable directory, and the code below checks for null before counting.
        File file = new File(fp.getElementName());
        final boolean prts = fp.getFilterPRT();
        final boolean asms = fp.getFilterASM();
        final boolean drws = fp.getFilterDRW();
        final boolean ohv = fp.getFilterohv();
        final boolean stp = fp.getFilterSTP();
        final boolean xmt = fp.getFilterParasolid();
        final boolean igs = fp.getFilterIGES();
        final boolean dwg = fp.getFilterDWG();
        final boolean cc = fp.getFilterCC();
        final boolean cczip = fp.getFilterCCzip();
        final boolean sldprts = fp.getFilterSLDPRT();
        final boolean sldasms = fp.getFilterSLDASM();
        final boolean catprts = fp.getFilterCATPRT();
        final boolean catasms = fp.getFilterCATASM();
        // The counters are reset here and recounted at the end from the final array, so they
        // reflect the ohv and crop steps.
        fp.prt = 0;
        fp.asm = 0;
        fp.drw = 0;
        File[] files = file.listFiles(new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                String n = getExtension(pathname.getName());
                if (n != null) {
                    n = n.toLowerCase();
                    // A file is accepted when its lower-cased extension is switched on in the
                    // node. mi, pkg and neu share getFilterCC; zip uses getFilterCCzip; igs and
                    // iges share getFilterIGES; the seven x_ and xmt extensions share
                    // getFilterParasolid. getExtension skips a numeric version, so "bolt.prt.5"
                    // counts as prt.
                    return (((n.equals("prt") && prts)
                            || (n.equals("asm") && asms)
                            || (n.equals("drw") && drws)
                            || (n.equals("dwg") && dwg)
                            || ((n.equals("mi") || n.equals("pkg") || n.equals("neu")) && cc)
                            || (n.equals("zip") && cczip)
                            || (n.equals("catpart") && catprts)
                            || (n.equals("catproduct") && catasms)
                            || (n.equals("sldprt") && sldprts)
                            || (n.equals("sldasm") && sldasms)
                            || (n.equals("stp") && stp)
                            || (igs && (n.equals("igs") || n.equals("iges")))
                            || (xmt && (n.equals("x_t") || n.equals("xmt_txt") || n.equals("x_b") || n.equals("xmt_bin") || n.equals("x_n") || n.equals("xmt_neu") || n.equals("xmt")))));
                }
                return false;
            }
        });
        // With ohv, one File per model is kept: the map key is the full path without version and
        // the value is the highest version. "a.prt", "a.prt.2" and "a.prt.7" collapse to key
        // ".../a.prt" with 7. The new array follows HashMap order, not the directory listing.
        if (ohv) {
            ArrayList<File> al = new ArrayList<>();
            HashMap<String, Integer> hm = new HashMap<>();
            int filessize = 0;
            if (files != null) {
                filessize = files.length;
            }
            for (int i = 0; i < filessize; i++) {
                // The full path is split at every dot and arrToStr rejoins the parts with dots, so
                // dots in folder names survive: "c:/v1.2/a.prt.3" gives key "c:/v1.2/a.prt".
                String[] fn = files[i].getPath().split("\\.");
                if (fn.length > 1) {
                    String t = getExtension(files[i].getPath()).toLowerCase();
                    // These are the same extensions the filter above accepts. With ohv on, a type
                    // accepted there but missing here is left out of the result, so both lists
                    // have to change together.
                    if (t.equals("prt")
                            || t.equals("asm")
                            || t.equals("drw")
                            || t.equals("catpart")
                            || t.equals("catproduct")
                            || t.equals("sldprt")
                            || t.equals("sldasm")
                            || t.equals("stp")
                            || t.equals("igs")
                            || t.equals("iges")
                            || t.equals("x_t")
                            || t.equals("xmt_txt")
                            || t.equals("x_b")
                            || t.equals("xmt_bin")
                            || t.equals("x_n")
                            || t.equals("xmt_neu")
                            || t.equals("xmt")
                            || t.equals("dwg")
                            || t.equals("pkg")
                            || t.equals("neu")
                            || t.equals("zip")
                            || t.equals("mi")) {
                        // j stays 0 when the last part is not a number, so an unversioned file has
                        // version 0 and any versioned copy of the same model wins.
                        int j = 0;
                        try {
                            j = Integer.parseInt(fn[fn.length - 1]);
                        } catch (Exception e1) {
                        }
                        // Only a non-zero number is dropped from the key, so "a.prt.0" keeps the
                        // key "a.prt.0" and stands as its own entry.
                        String filename = arrToStr(fn, (j != 0) ? -1 : 0, ".");
                        if (hm.containsKey(filename)) {
                            if (hm.get(filename) < j) {
                                hm.put(filename, j);
                            }
                        } else {
                            hm.put(filename, j);
                        }
                    }
                }
            }
            String[] set = new String[hm.keySet().size()];
            set = hm.keySet().toArray(set);
            for (int i = 0; i < set.length; i++) {
                // With ohvWithVersion, the highest positive version is appended again: key
                // ".../a.prt" with 7 gives ".../a.prt.7". Without it, or with version 0, the bare
                // key is used.
                al.add(new File(set[i] + (ohvWithVersion ? (hm.get(set[i]) > 0 ? ("." + hm.get(set[i])) : "") : "")));
            }
            files = new File[al.size()];
            files = al.toArray(files);
        }
        // x and y are 1-based and inclusive. An x below 1 is raised to 1 and stored on the node,
        // so it is saved that way.
        if (fp.x < 1) {
            fp.x = 1;
        }
        // Cropping happens only with cropList on and y greater than x. x = 3 and y = 5 keep
        // indices 2, 3 and 4, the third to fifth files; a y past the end keeps files up to the
        // last one.
        if (fp.x != fp.y && fp.y > fp.x && fp.cropList) {
            //cut list with x and y
            ArrayList<File> alc = new ArrayList<>();
            int i = fp.x - 1;
            while (i < fp.y && i < files.length) {
                alc.add(files[i]);
                i++;
            }
            files = new File[alc.size()];
            files = alc.toArray(files);
        }
        // prt counts prt, sldprt, catpart, stp and neu; asm counts zip, pkg, asm, sldasm and
        // catproduct; drw counts mi and drw. All other accepted types are listed but not counted.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                String t = getExtension(files[i].getName()).toLowerCase();
                switch (t) {
                    case "prt":
                    case "sldprt":
                    case "catpart":
                    case "stp":
                    case "neu":
                        fp.prt++;
                        break;
                    case "zip":
                    case "pkg":
                    case "asm":
                    case "sldasm":
                    case "catproduct":
                        fp.asm++;
                        break;
                    case "mi":
                    case "drw":
                        fp.drw++;
                        break;
                }
            }
            // The labels are written for whichever node is being read, so after renewList has read
            // the whole tree they may show the counts of the last node read rather than the
            // selected one.
            jLabel2.setText(new Integer(fp.prt).toString());
            jLabel4.setText(new Integer(fp.asm).toString());
            jLabel6.setText(new Integer(fp.drw).toString());
        }
        return files;
    }

    /**
     * Clears the file table.
     */
    private void clearTable() {
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    /**
     * Marks all childs from the definition Node recursively with the in the definition described property.
     * @param dmtn Definition Node
     * @param type Property to mark
     */
    private void setFilterForChilds(DefaultMutableTreeNode dmtn, String type) {
        // Post-order: the children are set before the node. The value comes from the current check
        // box, or for "more" from the class's ten filetype fields, so every node in the subtree
        // ends with the same setting. A type string not listed changes nothing.
        for (int i = 0; i < dmtn.getChildCount(); i++) {
            setFilterForChilds((DefaultMutableTreeNode) dmtn.getChildAt(i), type);
        }
        FilePanel fp = (FilePanel) dmtn.getUserObject();
        switch (type) {
            case "prt":
                fp.setFilterPRT(jCheckBox2.isSelected());
                break;
            case "asm":
                fp.setFilterASM(jCheckBox3.isSelected());
                break;
            case "drw":
                fp.setFilterDRW(jCheckBox4.isSelected());
                break;
            case "ohv":
                fp.setFilterohv(onlyHighestFileVersions.isSelected());
                break;
            case "more":
                // The ten flags are copied from the edited node by jButton11ActionPerformed just
                // before this runs.
                fp.setFilterSLDPRT(SLDPRT);
                fp.setFilterSLDASM(SLDASM);
                fp.setFilterCATPRT(CATPRT);
                fp.setFilterCATASM(CATASM);
                fp.setFilterSTP(STP);
                fp.setFilterParasolid(PARA);
                fp.setFilterIGES(IGS);
                fp.setFilterDWG(DWG);
                fp.setFilterCC(CC);
                fp.setFilterCCzip(CCzip);
                break;
        }
    }

    /**
     * Sets the disabled state on the definition Node and all its childs recursively.
     * @param dmtn Definition Node
     * @param dis Disable information
     */
    private void setDisabledForChilds(DefaultMutableTreeNode dmtn, boolean dis) {
        // Every node in the subtree gets the same value, so a subtree with mixed states becomes
        // uniform; the tree menu passes the negation of the clicked node's state.
        for (int i = 0; i < dmtn.getChildCount(); i++) {
            setDisabledForChilds((DefaultMutableTreeNode) dmtn.getChildAt(i), dis);
        }
        FilePanel fp = (FilePanel) dmtn.getUserObject();
        fp.setDisabled(dis);
    }

    /**
     * Marks all childs from the definition Node recursively tu use as Negativefilelist.
     * @param dmtn Definition Node
     * @param dis Information
     */
    private void setNegListForChilds(DefaultMutableTreeNode dmtn, boolean dis) {
        // Like setDisabledForChilds, the whole subtree takes one negative-list value; getAllFiles
        // and cdir read the flag on each node separately.
        for (int i = 0; i < dmtn.getChildCount(); i++) {
            setNegListForChilds((DefaultMutableTreeNode) dmtn.getChildAt(i), dis);
        }
        FilePanel fp = (FilePanel) dmtn.getUserObject();
        fp.setNegList(dis);
    }

    private void jCheckBox2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox2ActionPerformed
        // With the recursive toggle on, the box state goes to the selected node's whole subtree;
        // otherwise it goes only to the node. The table is then rebuilt, which rescans the folder
        // with the new filter.
        if (jTree1.getLastSelectedPathComponent() != null) {
            DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
            if (jToggleButton1.isSelected()) {
                setFilterForChilds(dmtn, "prt");
            } else {
                FilePanel fp = (FilePanel) dmtn.getUserObject();
                fp.setFilterPRT(jCheckBox2.isSelected());
            }
        }
        // Repainting lets the renderer show the changed FilePanel state.
        jTree1.repaint();
        fillTable(null, false);
    }//GEN-LAST:event_jCheckBox2ActionPerformed

    private void jCheckBox3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox3ActionPerformed
        // Same flow as jCheckBox2ActionPerformed, for the asm filter.
        if (jTree1.getLastSelectedPathComponent() != null) {
            DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
            if (jToggleButton1.isSelected()) {
                setFilterForChilds(dmtn, "asm");
            } else {
                FilePanel fp = (FilePanel) dmtn.getUserObject();
                fp.setFilterASM(jCheckBox3.isSelected());
            }
        }
        jTree1.repaint();
        fillTable(null, false);
    }//GEN-LAST:event_jCheckBox3ActionPerformed

    private void jCheckBox4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox4ActionPerformed
        // Same flow as jCheckBox2ActionPerformed, for the drw filter.
        if (jTree1.getLastSelectedPathComponent() != null) {
            DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
            if (jToggleButton1.isSelected()) {
                setFilterForChilds(dmtn, "drw");
            } else {
                FilePanel fp = (FilePanel) dmtn.getUserObject();
                fp.setFilterDRW(jCheckBox4.isSelected());
            }
        }
        jTree1.repaint();
        fillTable(null, false);
    }//GEN-LAST:event_jCheckBox4ActionPerformed
    /**
     * Number of folder nodes created by the current recursive scan, shown in jLabel12; the scan
     * thread resets it at its start.
     */
    int addcount = 0;
    /**
     * Set to 1 by jButton17 to stop a running scan, and reset to 0 at the start of each scan. It
     * is written on the event thread and read on the scan thread in recursiveFolder.
     */
    int addCancel = 0;
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        String workdir = par.lastFolder;
        // Falls back to "c:/" when no folder was used yet or the last one no longer exists.
        if (workdir == null || !new File(workdir).exists()) {
            workdir = "c:/";
        }
        JFileChooser chooser = new JFileChooser(workdir);
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        File filechoose = null;
        chooser.setFileFilter(new javax.swing.filechooser.FileFilter() {

            @Override
            public boolean accept(File file) {
                // Only folders can be chosen, so the filter shows folders only.
                return (file.isDirectory());
            }

            @Override
            public String getDescription() {
                return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOLDER");
            }
        });
        int result = chooser.showOpenDialog(null);
        if (result == JFileChooser.APPROVE_OPTION) {
            filechoose = chooser.getSelectedFile();
        }
        final File file = filechoose;
        if (file != null) {
            // The chosen folder becomes the starting point of the next chooser.
            par.lastFolder = file.getPath();
            askRecursive ar = new askRecursive();
            DialogDescriptor d = new DialogDescriptor(ar, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RECURSIVE?"), true, new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                }
            });
            Object ret = DialogDisplayer.getDefault().notify(d);
            // Only OK goes on. The ask dialog's command "rec" selects a recursive scan; any other
            // command adds one node for the folder alone.
            if (ret == DialogDescriptor.OK_OPTION) {
                String npath = file.getPath();
                // Node names use '/' and end with '/', so "C:\cad\parts" becomes "C:/cad/parts/".
                // fillALrec, disableFile and fillFileALrec build paths in this same form.
                npath = npath.replace("\\", "/");
                if (npath.charAt(npath.length() - 1) != '/') {
                    npath = npath + "/";
                }
                final String path = npath;
                if (ar.getCommand().equals("rec")) {
                    // The scan runs on its own thread so the event thread can repaint jPanel2 and
                    // handle the cancel button. The tree model is replaced from this thread once
                    // the scan returns.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            addcount = 0;
                            addCancel = 0;
                            // The translucent colour is drawn by jPanel2's paintComponent
                            // override.
                            jPanel2.setBackground(new Color(240, 240, 240, 100));
                            jPanel2.setVisible(true);
                            // The whole subtree is built first and attached to tn afterwards; a
                            // new model then makes the tree show it in one step.
                            tn.add(recursiveFolder(path));
                            jTree1.setModel(new DefaultTreeModel(tn));
                            int childs = tn.getChildCount();
                            // A new model shows the root expanded with its children collapsed, so
                            // row number childs is the last child, the folder just added.
                            jTree1.setSelectionRow(childs);
                            jPanel2.setVisible(false);
                            countDirs();
                        }
                    }).start();
                } else {
                    // Without recursion the node has no children; its files are read when it is
                    // selected.
                    FilePanel fp = new FilePanel(path);
                    DefaultMutableTreeNode dmtn = new DefaultMutableTreeNode(fp);
                    tn.add(dmtn);
                    jTree1.setModel(new DefaultTreeModel(tn));
                    int childs = tn.getChildCount();
                    jTree1.setSelectionRow(childs);
                    countDirs();
                }
            }
        }
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Creates the node for the folder and, unless cancelled, for all its subfolders.
     * @param path folder path
     * @return the node of the folder
     */
    private DefaultMutableTreeNode recursiveFolder(String path) {
        // Every folder becomes a node named with its '/' path. listFiles keeps only subdirectories
        // and returns null for an unreadable folder, which then stays a leaf.
        path = path.replace("\\", "/");
        FilePanel fp = new FilePanel(path);
        // The counter and jLabel12 are updated from the scan thread for each folder node created.
        addcount++;
        jLabel12.setText(new Integer(addcount).toString());
        DefaultMutableTreeNode dmtn = new DefaultMutableTreeNode(fp);
        File[] files = new File(path).listFiles(new FileFilter() {

            @Override
            public boolean accept(File pathname) {
                return pathname.isDirectory();
            }
        });
        // addCancel is checked once per folder, before its subfolders. Folders already created are
        // kept, so a cancelled scan still adds the partial subtree to the tree.
        if (addCancel == 0 && files != null) {
            for (int i = 0; i < files.length; i++) {
                // getPath gives platform separators, and the trailing '/' is appended first:
                // "C:\cad\sub" becomes "C:\cad\sub/", and the recursive call turns it into
                // "C:/cad/sub/".
                String pathdir = files[i].getPath();
                if (pathdir.charAt(pathdir.length() - 1) != '/') {
                    pathdir = pathdir + "/";
                }
                dmtn.add(recursiveFolder(pathdir));
            }
        }
        return dmtn;
    }

    /**
     * Shows the number of active folders and of all folders.
     */
    private void countDirs() {
        // cdir counts the root as well, so 1 is subtracted. The first count leaves out disabled
        // and negative-list nodes; the second counts every node.
        int dirs = cdir(tn, true, null) - 1;
        int alldirs = cdir(tn, false, null) - 1;
        jLabel8.setText(new Integer(dirs).toString());
        jLabel10.setText(new Integer(alldirs).toString());
    }

    /**
     * Counts the nodes below the given node, or, if t is set, the active files with the extension t.
     * @param treenode start node
     * @param onlyActive if only active nodes are counted
     * @param t file extension, or null to count nodes
     * @return the count
     */
    private int cdir(TreeNode treenode, boolean onlyActive, String t) {
        FilePanel fp = (FilePanel) ((DefaultMutableTreeNode) treenode).getUserObject();
        // With t null a node counts 1, or 0 when onlyActive is set and it is disabled or a
        // negative list. With t set, the node itself adds 0 and only its matching files count.
        // Children are always visited, whatever the node's own state.
        int count = (t == null) ? (onlyActive ? ((fp.disabled) ? 0 : ((fp.getNegList()) ? 0 : 1)) : 1) : 0;
        // Files are counted only in nodes that are neither disabled nor negative lists; children
        // of such nodes are still counted on their own state.
        if (!fp.disabled && !fp.getNegList() && t != null) {
            if (fp.fromFileList) {
                for (int i = 0; i < fp.fileList.length; i++) {
                    // getExtension returns lower case, so t has to be lower case to match;
                    // getAllSelected lowers it before calling.
                    if (t.equals(getExtension(fp.fileList[i]))) {
                        boolean doit = true;
                        try {
                            // The lookup key is the raw file name after the last separator, plus a
                            // dot when it has no version: "c:/m/bolt.prt" gives "bolt.prt." and
                            // "bolt.prt.3" stays as it is. An absent key throws on unboxing and
                            // leaves doit true.
                            String fname = fp.fileList[i].substring(fp.fileList[i].replace("\\", "/").lastIndexOf("/") + 1);
                            doit = !fp.deacFiles.get(("".equals(getVersion(fname))) ? (fname + ".") : fname);
                        } catch (NullPointerException npe) {
                        }
                        if (doit) {
                            count++;
                        }
                    }
                }
            } else {
                // Folder nodes are counted from the cached files array, which stays null until
                // fillTable has read the node.
                if (fp.files != null) {
                    for (int i = 0; i < fp.files.length; i++) {
                        if (getExtension(fp.files[i].getPath()).toLowerCase().equals(t)) {
                            boolean doit = true;
                            try {
                                String fname = fp.files[i].getName();
                                doit = !fp.deacFiles.get(("".equals(getVersion(fname))) ? (fname + ".") : fname);
                            } catch (NullPointerException npe) {
                            }
                            if (doit) {
                                count++;
                            }
                        }
                    }
                }
            }
        }
        for (int i = 0; i < treenode.getChildCount(); i++) {
            count += cdir(treenode.getChildAt(i), onlyActive, t);
        }
        return count;
    }

    /**
     * Counts the selected files with the given extension.
     * @param t file extension
     * @return the count
     */
    public int getAllSelected(String t) {
        // stoplist is reset and getSelectedFiles runs, which rebuilds filelist only when it is
        // empty. The returned count comes from cdir over each node's cached data, not from
        // filelist.
        stoplist = new HashMap<>();
        getSelectedFiles();
        int dirs = cdir(tn, true, t.toLowerCase());
        return dirs;
    }

    private void onlyHighestFileVersionsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onlyHighestFileVersionsActionPerformed
        // Same flow as jCheckBox2ActionPerformed, for the highest-version filter; fillTable then
        // lists one name per model.
        if (jTree1.getLastSelectedPathComponent() != null) {
            DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
            if (jToggleButton1.isSelected()) {
                setFilterForChilds(dmtn, "ohv");
            } else {
                FilePanel fp = (FilePanel) dmtn.getUserObject();
                fp.setFilterohv(onlyHighestFileVersions.isSelected());
            }
        }
        jTree1.repaint();
        fillTable(null, false);
    }//GEN-LAST:event_onlyHighestFileVersionsActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Saves through a chooser; save refuses a file that already exists under the chosen name.
        save(false, null);
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Loads through a chooser; load adds the read nodes to the current tree instead of
        // replacing it.
        load(false, null);
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
    }//GEN-LAST:event_jTable1PropertyChange

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // The chooser starts in the last used folder, or in "c:/" when that path does not exist.
        String workdir = par.lastFolder;
        if (!new File(workdir).exists()) {
            workdir = "c:/";
        }
        JFileChooser chooser = new JFileChooser(workdir);
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        File selfile = null;
        chooser.setFileFilter(new javax.swing.filechooser.FileFilter() {
            @Override
            public boolean accept(File file) {
                // Shows .txt files and folders. A typed name without .txt gets it appended below,
                // so "list" is written as "list.txt".
                return (file.getName().endsWith(".txt") || file.isDirectory());
            }

            @Override
            public String getDescription() {
                return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(".TXT FILE");
            }
        });
        int back = chooser.showSaveDialog(null);
        if (back == JFileChooser.APPROVE_OPTION) {
            selfile = chooser.getSelectedFile();
        }
        if (selfile != null) {
            if (!selfile.getPath().endsWith(".txt")) {
                selfile = new File(selfile.getPath() + ".txt");
            }
            // renewAllLists rereads every node and drops filelist, so getSelectedFiles below
            // builds the list from the current disk state.
            renewAllLists();
            par.lastFolder = selfile.getPath();
            String[] tet = getSelectedFiles();
            // With jCheckBox6 on, orderFilelist puts prt, then asm, then drw before all other
            // names; otherwise the HashMap order stays.
            tet = orderFilelist(tet);
            Writer out = null;
            try {
                // The text is written as UTF-8, one name per line with CRLF endings. When the
                // stream cannot be opened, the error is printed and nothing is written.
                out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(selfile), "UTF-8"));
            } catch (UnsupportedEncodingException | FileNotFoundException ex) {
                Exceptions.printStackTrace(ex);
            }
            if (out != null) {
                for (int i = 0; i < tet.length; i++) {
                    try {
                        // A failed write skips that line and goes on with the next.
                        out.write(tet[i] + "\r\n");
                    } catch (IOException e) {
                    }
                }
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                }
            }
        } else {
            System.out.println("No file selected");
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // The lists are refreshed first; then the twin check dialog receives this panel.
        renewAllLists();
        twinChecker tc = new twinChecker(this);
        NotifyDescriptor nd = new NotifyDescriptor(tc, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TWIN CHECK"), NotifyDescriptor.OK_CANCEL_OPTION, NotifyDescriptor.PLAIN_MESSAGE, null, null);
        DialogDisplayer.getDefault().notify(nd);
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jToggleButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton2ActionPerformed
        if (jTree1.getLastSelectedPathComponent() != null) {
            DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
            final FilePanel fp = (FilePanel) dmtn.getUserObject();
            // The node's crop flag follows the button before the dialog opens. The listener turns
            // flag and button off again on Cancel, or when setFilterxy rejects the entered bounds.
            fp.cropList = jToggleButton2.isSelected();
            if (jToggleButton2.isSelected()) {
                if (fp.cropList) {
                    final xyRequest xyr = new xyRequest();
                    // The dialog starts with the node's current bounds.
                    xyr.setX(fp.x);
                    xyr.setY(fp.y);
                    ActionListener al = new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // The event's source is the pressed option, so comparing it with
                            // CANCEL_OPTION detects Cancel; OK and any other option apply the
                            // bounds through setFilterxy.
                            if (e.getSource() == DialogDescriptor.CANCEL_OPTION) {
                                fp.cropList = false;
                                jToggleButton2.setSelected(false);
                            } else if (!fp.setFilterxy(xyr.getXint(), xyr.getYint())) {
                                fp.cropList = false;
                                jToggleButton2.setSelected(false);
                            }
                        }
                    };
                    DialogDescriptor d = new DialogDescriptor(xyr, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET X - Y"), true, al);
                    DialogDisplayer.getDefault().notify(d);
                }
            } else {
                fp.checkFileTypes();
            }
        }
        jTree1.repaint();
        // The table is rebuilt, which applies or removes the crop through getFiles.
        fillTable(null, false);
    }//GEN-LAST:event_jToggleButton2ActionPerformed

    private void jTree1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTree1MouseClicked
        // Button 3 is the right mouse button. The node under the pointer is selected first so the
        // menu acts on it; a click on empty space clears the selection and no menu appears.
        if (evt.getButton() == 3) {
            jTree1.getSelectionModel().clearSelection();
            TreePath selPath = jTree1.getPathForLocation(evt.getX(), evt.getY());
            jTree1.setSelectionPath(selPath);
            if (jTree1.getLastSelectedPathComponent() != null) {
                try {
                    // The root gets no menu.
                    if (((FilePanel) ((FilePanel) ((DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent()).getUserObject())).getElementName().equals("root")) {
                        return;
                    }
                } catch (Exception e) {
                }
                final FilePanel obj = (FilePanel) ((DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent()).getUserObject();
                JPopupMenu jKontext;
                JMenuItem jena;
                jKontext = new JPopupMenu();
                jena = new JMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ENABLE / DISABLE"));
                jena.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
                        if (jToggleButton1.isSelected()) {
                            // obj.disabled is read when the item fires. In recursive mode the
                            // whole subtree takes the opposite of the clicked node's state;
                            // otherwise only the node flips.
                            setDisabledForChilds(dmtn, !obj.disabled);
                        } else {
                            obj.setDisabled(!obj.disabled);
                        }
                        // The active folder count changes with the disabled state, so countDirs
                        // runs.
                        countDirs();
                    }
                });
                jKontext.add(jena);

                jena = new JMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHANGE WHITE-/BLACK-LIST"));
                jena.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
                        if (jToggleButton1.isSelected()) {
                            // In recursive mode the whole subtree takes the opposite of the
                            // clicked node's negative-list state.
                            setNegListForChilds(dmtn, !obj.getNegList());
                        } else {
                            obj.setNegList(!obj.getNegList());
                        }
                    }
                });
                jKontext.add(jena);

                JCheckBoxMenuItem jcbm;

                jcbm = new JCheckBoxMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN OVER PRT"));
                // Each check item shows the state of its toolbar control and forwards to it with
                // doClick, so the same handlers and the recursive rule apply as for a direct
                // click.
                jcbm.setSelected(jCheckBox2.isSelected());
                jcbm.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        jCheckBox2.doClick();
                    }
                });
                jKontext.add(jcbm);
                jcbm = new JCheckBoxMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN OVER ASM"));
                jcbm.setSelected(jCheckBox3.isSelected());
                jcbm.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        jCheckBox3.doClick();
                    }
                });
                jKontext.add(jcbm);
                jcbm = new JCheckBoxMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN OVER DRW"));
                jcbm.setSelected(jCheckBox4.isSelected());
                jcbm.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        jCheckBox4.doClick();
                    }
                });
                jKontext.add(jcbm);
                jcbm = new JCheckBoxMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN ONLY OVER HIGHEST VERSION"));
                jcbm.setSelected(onlyHighestFileVersions.isSelected());
                jcbm.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        onlyHighestFileVersions.doClick();
                    }
                });
                jKontext.add(jcbm);
                jcbm = new JCheckBoxMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CROP THE FILELIST TO X TILL Y"));
                jcbm.setSelected(jToggleButton2.isSelected());
                jcbm.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        jToggleButton2.doClick();
                    }
                });
                jKontext.add(jcbm);

                JSeparator js = new JSeparator();
                jKontext.add(js);

                JCheckBoxMenuItem jrecu = new JCheckBoxMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RECURSIVE"));
                jrecu.setSelected(jToggleButton1.isSelected());
                jrecu.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The recursive item toggles jToggleButton1 itself, which is a shared
                        // setting and is not stored on the node.
                        jToggleButton1.doClick();
                    }
                });
                jKontext.add(jrecu);
                // The menu opens at the click position relative to the tree.
                jKontext.show(jTree1, evt.getX(), evt.getY());
                jTree1.repaint();
            }
        }
    }//GEN-LAST:event_jTree1MouseClicked

    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
        // jCheckBox5 can only be changed while jCheckBox1 is on, and it is cleared when jCheckBox1
        // goes off.
        jCheckBox5.setEnabled(jCheckBox1.isSelected());
        if (!jCheckBox1.isSelected()) {
            jCheckBox5.setSelected(false);
        }
        // A null event marks a programmatic sync from the constructor, jButton18 or
        // runjCheckBoxAct, which skips saving the configuration.
        if (evt != null) {
            par.saveConfiguration();
        }
        // par.jCheckBox5, which getSelectedFiles and getAllFiles read as the checklist option, is
        // locked and forced on while jCheckBox1 is on.
        par.jCheckBox5.setEnabled(!jCheckBox1.isSelected());
        if (jCheckBox1.isSelected()) {
            par.jCheckBox5.setSelected(true);
        }
    }//GEN-LAST:event_jCheckBox1ActionPerformed

    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        // Only right clicks on the table of a non-root node open the menu.
        if (evt.getButton() == 3 && jTree1.getLastSelectedPathComponent() != null) {
            if (((FilePanel) ((FilePanel) ((DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent()).getUserObject())).getElementName().equals("root")) {
                return;
            }
            final FilePanel obj = (FilePanel) ((DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent()).getUserObject();
            JPopupMenu jKontext;
            JMenuItem jena;
            // With at most one row selected, the selection moves to the row under the pointer; a
            // multi-row selection is kept, so the item acts on all selected rows.
            if (jTable1.getSelectedRows().length <= 1) {
                jTable1.getSelectionModel().clearSelection();
                // rowAtPoint returns -1 outside all rows. Adding the interval -1 to -1 selects
                // nothing, so no menu is shown.
                int column = jTable1.rowAtPoint(evt.getPoint());
                jTable1.getSelectionModel().addSelectionInterval(column, column);
            }
            if (jTable1.getSelectedRows().length >= 1) {
                jKontext = new JPopupMenu();
                jena = new JMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ENABLE / DISABLE"));
                jena.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        int[] k = jTable1.getSelectedRows();
                        for (int h = 0; h < k.length; h++) {
                            // The key comes from the cells, so an unversioned row with an empty
                            // version gives "bolt.prt.", the same form fillTable looks up.
                            String filename = jTable1.getValueAt(k[h], 0) + "." + jTable1.getValueAt(k[h], 1) + "." + jTable1.getValueAt(k[h], 2);
                            System.out.println("<MDLPRC> BatchmodeConfig, deac file : " + filename);
                            boolean isin;
                            try {
                                // Each selected row toggles: an absent key is added with true, and
                                // a present one is removed.
                                isin = obj.deacFiles.get(filename);
                            } catch (NullPointerException npe) {
                                isin = false;
                            }
                            if (!isin) {
                                obj.deacFiles.put(filename, true);
                            } else {
                                obj.deacFiles.remove(filename);
                            }
                            try { // set the colors red if files are deaktivated
                                // After a removal, get returns null and unboxing throws; the catch
                                // then resets that row's colours.
                                if (obj.deacFiles.get(filename)) {
                                    ccr.setColor(k[h], 0, Color.red);
                                    ccr.setColor(k[h], 1, Color.red);
                                    ccr.setColor(k[h], 2, Color.red);
                                    ccr.setColor(k[h], 3, Color.red);
                                    ccr.setColor(k[h], 4, Color.red);
                                }
                            } catch (NullPointerException npe) {
                                ccr.resetColor(k[h], 0);
                                ccr.resetColor(k[h], 1);
                                ccr.resetColor(k[h], 2);
                                ccr.resetColor(k[h], 3);
                                ccr.resetColor(k[h], 4);
                            }
                        }
                        jTable1.repaint();
                    }
                });
                jKontext.add(jena);
                jKontext.show(jTable1, evt.getX(), evt.getY());
            }
        }
        jTable1.repaint();
    }//GEN-LAST:event_jTable1MouseClicked

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        // The current list is saved and the combo's selection reloaded before the new list is
        // made.
        jComboBox1ActionPerformed(null);
        newActionlist na = new newActionlist();
        na.setDesriptionVisible(false);
        DialogDescriptor d = new DialogDescriptor(na, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NEW BATCHLIST"), true, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });

        // Proposes the first free name "<NEW BATCHLIST text> i" for i from 0, compared
        // case-insensitively with the combo entries; if entries 0 and 1 exist, i = 2 is offered.
        // If all 10000 are taken, the dialog keeps its own default.
        for (int i = 0; i < 10000; i++) {
            int si = jComboBox1.getModel().getSize();
            boolean found = false;
            for (int j = 0; j < si; j++) {
                if (((String) jComboBox1.getItemAt(j)).toLowerCase().equals((ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NEW BATCHLIST") + " " + i).toLowerCase())) {
                    found = true;
                }
            }
            if (!found) {
                na.setListname(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NEW BATCHLIST") + " " + i);
                break;
            }
        }
        Object retobj = DialogDisplayer.getDefault().notify(d);
        if (retobj == DialogDescriptor.OK_OPTION) {
            // The list file is created empty under batchconfigs. An existing file or a failed
            // create stops here with a message.
            if ((new File(par.projpath + "batchconfigs\\" + na.getFilename())).exists()) {
                NotifyDescriptor.Message dd = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LIST WITH THIS NAME ALREADY EXISTS."));
                DialogDisplayer.getDefault().notify(dd);
                return;
            }
            boolean test;
            try {
                test = (new File(par.projpath + "batchconfigs\\" + na.getFilename())).createNewFile();
            } catch (IOException ex) {
                test = false;
            }
            if (!test) {
                NotifyDescriptor.Message dd = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LIST WITH THIS NAME ALREADY EXISTS, OR CAN'T WRITE INTO TEMPFOLDER."));
                DialogDisplayer.getDefault().notify(dd);
                return;
            }
            // The new list starts with process-in-order on and an empty tree. renewCBM with save
            // true keeps actual_batchlist set to the new name, so the selection it triggers runs
            // saveList under that name before loading it.
            jCheckBox6.setSelected(true);
            clearLists();
            renewCBM(na.getListname(), true);
        }
        // Runs whether or not a list was created, refreshing the controls and the PDM buttons.
        makeReady4Display();
    }//GEN-LAST:event_jButton9ActionPerformed

    public void saveList(boolean withchange) {
        // The tree is written back only when a real list is active: "" (set by renewCBM with save
        // false) and the no-list placeholder skip the save. The path given has no .xml; see save.
        if (!par.actual_batchlist.equals("") && !par.actual_batchlist.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION"))) {
            save(true, par.projpath + "batchconfigs\\" + par.actual_batchlist);
        }
        if (withchange) {
            // With withchange, the tree is cleared and the combo's selection is loaded from
            // "<name>.xml", recorded as the active list and written to choosedBatchlist.mdlprc. A
            // missing file leaves the tree empty, since load drops the IOException.
            clearLists();
            load(true, par.projpath + "batchconfigs\\" + (String) jComboBox1.getSelectedItem() + ".xml");
            par.actual_batchlist = (String) jComboBox1.getSelectedItem();
            par.writeInFile((String) jComboBox1.getSelectedItem(), par.projpath + "system\\choosedBatchlist.mdlprc");
        }
        // The counters are set to 0 because no node of the new tree has been read yet.
        jLabel2.setText("0");
        jLabel4.setText("0");
        jLabel6.setText("0");
    }

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        // filelist belongs to the previous list, so it is dropped; getSelectedFiles rebuilds it
        // when it is next needed.
        filelist = new HashMap<>();
        saveList(true);
    }//GEN-LAST:event_jComboBox1ActionPerformed

    private void jCheckBox5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox5ActionPerformed
        par.saveConfiguration();
    }//GEN-LAST:event_jCheckBox5ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        // Shows three tables: subfolders on disk that have no node, nodes whose folder is missing,
        // and disabled folders.
        batchmodeConfig_listView blv = new batchmodeConfig_listView();
        ArrayList<String> al = new ArrayList<>();
        ArrayList<String> al2 = new ArrayList<>();
        ArrayList<String> al3 = new ArrayList<>();
        DefaultTreeModel dtm = (DefaultTreeModel) jTree1.getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) dtm.getRoot();
        // fillALrec starts at the root with level 0. Each entry is "top folder|path" and is split
        // at '|' into the two columns.
        fillALrec(root, "root", al, al2, al3, 0);
        ((DefaultTableModel) blv.jTable1.getModel()).setRowCount(al.size());
        for (int i = 0; i < al.size(); i++) {
            String[] ar = al.get(i).split("\\|"); // this is the regex to split sign | exactly like this !
            blv.jTable1.getModel().setValueAt(ar[0], i, 0);
            // The second column cuts the top folder's length off the path, so
            // "c:/cad/|c:/cad/sub/x/" shows "sub/x/".
            blv.jTable1.getModel().setValueAt(ar[1].substring(ar[0].length()), i, 1);
        }
        ((DefaultTableModel) blv.jTable2.getModel()).setRowCount(al2.size());
        for (int i = 0; i < al2.size(); i++) {
            String[] ar = al2.get(i).split("\\|"); // this is the regex to split sign | exactly like this !
            blv.jTable2.getModel().setValueAt(ar[0], i, 0);
            blv.jTable2.getModel().setValueAt(ar[1].substring(ar[0].length()), i, 1);
        }
        ((DefaultTableModel) blv.jTable3.getModel()).setRowCount(al3.size());
        for (int i = 0; i < al3.size(); i++) {
            String[] ar = al3.get(i).split("\\|"); // this is the regex to split sign | exactly like this !
            blv.jTable3.getModel().setValueAt(ar[0], i, 0);
            blv.jTable3.getModel().setValueAt(ar[1].substring(ar[0].length()), i, 1);
        }
        NotifyDescriptor nd = new NotifyDescriptor.Message(blv);
        DialogDisplayer.getDefault().notify(nd);
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * List generation: collects the subfolders not in the tree (al), the missing folders (al2) and the disabled folders (al3).
     * @param dmtn Definition Node
     * @param rt name of the top folder
     * @param al subfolders that are not in the tree
     * @param al2 folders that don't exist
     * @param al3 disabled folders
     * @param lvl depth of the node
     */
    private void fillALrec(DefaultMutableTreeNode dmtn, String rt, ArrayList<String> al, ArrayList<String> al2, ArrayList<String> al3, int lvl) {
        String fn = ((FilePanel) ((FilePanel) dmtn.getUserObject())).getElementName();
        // Level 1 nodes are the top folders, and their name becomes rt for their whole branch.
        // Entries about the top folders themselves are collected in the root's call and carry
        // "root".
        if (lvl == 1) {
            rt = fn;
        }
        // The root has no folder on disk, so the subfolder check starts at level 1.
        if (lvl != 0) {
            File fd = new File(fn);
            File[] fa = fd.listFiles(new FileFilter() {

                @Override
                public boolean accept(File pathname) {
                    return pathname.isDirectory();
                }
            });
            for (int j = 0; j < fa.length; j++) {
                boolean add = true;
                // A subfolder is reported when no child node has the same path; paths are compared
                // in lower case, in '/' form with a trailing '/'.
                String fp = fa[j].getPath().toLowerCase().replace("\\", "/") + "/";
                for (int k = 0; k < dmtn.getChildCount(); k++) {
                    if (fp.equals(((FilePanel) ((FilePanel) ((DefaultMutableTreeNode) dmtn.getChildAt(k)).getUserObject())).getElementName().toLowerCase())) {
                        add = false;
                    }
                }
                if (add) {
                    al.add(rt + "|" + fp);
                }
            }
        }
        for (int i = 0; i < dmtn.getChildCount(); i++) {
            String fc = ((FilePanel) ((FilePanel) ((DefaultMutableTreeNode) dmtn.getChildAt(i)).getUserObject())).getElementName();
            // Existing folders are visited recursively and, when disabled, also listed in al3.
            // Other entries go to al2 unless they are file-list nodes, whose names are labels and
            // not paths.
            if (new File(fc).exists() && new File(fc).isDirectory()) {
                if (((FilePanel) ((FilePanel) ((DefaultMutableTreeNode) dmtn.getChildAt(i)).getUserObject())).disabled) {
                    al3.add(rt + "|" + fc);
                }
                fillALrec((DefaultMutableTreeNode) dmtn.getChildAt(i), rt, al, al2, al3, lvl + 1);
            } else {
                if (!((FilePanel) ((FilePanel) ((DefaultMutableTreeNode) dmtn.getChildAt(i)).getUserObject())).fromFileList) {
                    al2.add(rt + "|" + fc);
                }
            }
        }
    }

    /**
     * List generation: collects the disabled files of the node and its childs.
     * @param dmtn Definition Node
     * @param al list of "path|file" entries
     */
    private void fillFileALrec(DefaultMutableTreeNode dmtn, ArrayList<String> al) {
        // Lists every deactivated key of the node, then those of its children.
        FilePanel fp = (FilePanel) dmtn.getUserObject();
        HashMap<String, Boolean> hm = fp.deacFiles;

        Set<String> set = hm.keySet() ;

        String[] arr = new String[set.size()];
        arr = set.toArray(arr);

        if (!fp.fromFileList) {
            for (int i = 0; i < arr.length; i++) {
                String filepath = fp.getElementName();
                String filename = arr[i];
                // For folder nodes, the key's trailing dot is removed and the entry is kept only
                // when folder plus name exists: key "bolt.prt." in "c:/cad/" checks
                // "c:/cad/bolt.prt". File-list nodes list every key under the node's name.
                if (filename.charAt(filename.length() - 1) == '.') {
                    filename = filename.substring(0, filename.length() - 1);
                }
                if (new File(filepath + filename).exists()) {
                    al.add(filepath + "|" + filename);
                }
            }
        } else {
            for (int i = 0; i < arr.length; i++) {
                String filepath = fp.getElementName();
                String filename = arr[i];
                al.add(filepath + "|" + filename);
            }
        }
        for (int i = 0; i < dmtn.getChildCount(); i++) {
            fillFileALrec((DefaultMutableTreeNode) dmtn.getChildAt(i), al);
        }
    }

    /**
     * No handler code is needed here: the toggle's state is read by the filter, disable and
     * negative-list handlers and by the tree menu.
     */
    private void jToggleButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton1ActionPerformed
    }//GEN-LAST:event_jToggleButton1ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        // Shows every deactivated file of the tree. fillFileALrec gives "folder|name" entries,
        // which are split at '|' into the two columns.
        batchmodeConfig_fileListView blv = new batchmodeConfig_fileListView();
        ArrayList<String> al = new ArrayList<>();
        DefaultTreeModel dtm = (DefaultTreeModel) jTree1.getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) dtm.getRoot();
        fillFileALrec(root, al);
        ((DefaultTableModel) blv.jTable1.getModel()).setRowCount(al.size());
        for (int i = 0; i < al.size(); i++) {
            String[] ar = al.get(i).split("\\|"); // this is the regex to split sign | exactly like this !
            blv.jTable1.getModel().setValueAt(ar[0], i, 0);
            blv.jTable1.getModel().setValueAt(ar[1], i, 1);
        }
        NotifyDescriptor nd = new NotifyDescriptor.Message(blv);
        DialogDisplayer.getDefault().notify(nd);
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        // The search dialog receives this panel.
        batchmodeConfig_searchFile sf = new batchmodeConfig_searchFile(this);
        NotifyDescriptor nd = new NotifyDescriptor.Message(sf);
        DialogDisplayer.getDefault().notify(nd);
    }//GEN-LAST:event_jButton10ActionPerformed

    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
        // The button is only enabled while a non-root node is selected, which the cast of the
        // selection relies on; the dialog edits that node's extra type filters.
        batchmodeConfig_moreFiltetypes mf = new batchmodeConfig_moreFiltetypes();
        DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
        FilePanel fp = (FilePanel) dmtn.getUserObject();
        mf.setChecks(fp);
        NotifyDescriptor nd = new NotifyDescriptor.Message(mf);
        JButton ok = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OK"));
        nd.setOptions(new Object[]{ok});
        DialogDisplayer.getDefault().notify(nd);
        // The dialog is modal, so the checks are read back into the node after it closes.
        mf.getChecksOn(fp);

        // In recursive mode, the node's ten new flags are copied to the fields and then to the
        // whole subtree through the "more" case of setFilterForChilds.
        if (jToggleButton1.isSelected()) {
            SLDASM = fp.getFilterSLDASM();
            SLDPRT = fp.getFilterSLDPRT();
            CATASM = fp.getFilterCATASM();
            CATPRT = fp.getFilterCATPRT();
            STP = fp.getFilterSTP();
            PARA = fp.getFilterParasolid();
            IGS = fp.getFilterIGES();
            DWG = fp.getFilterDWG();
            CC = fp.getFilterCC();
            CCzip = fp.getFilterCCzip();
            setFilterForChilds(dmtn, "more");
        }
        jTree1.repaint();
        fillTable(null, false);
    }//GEN-LAST:event_jButton11ActionPerformed

    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
        // SW and STEP are handed to the dialog. After it closes, SW, PARASOLID and IGES are set
        // from getSW, and STEP from getSTEP.
        batchmodeConfig_moreFiltetypes_configure mf = new batchmodeConfig_moreFiltetypes_configure();
        NotifyDescriptor nd = new NotifyDescriptor.Message(mf);
        JButton ok = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OK"));
        mf.setSW(SW);
        mf.setSTEP(STEP);
        nd.setOptions(new Object[]{ok});
        DialogDisplayer.getDefault().notify(nd);
        SW = mf.getSW();
        PARASOLID = mf.getSW();
        IGES = mf.getSW();
        STEP = mf.getSTEP();
    }//GEN-LAST:event_jButton12ActionPerformed

    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
        // Every file in every node is deactivated. renewAllLists first refreshes each node's files
        // cache, so deacRec marks the current files; the table stays cleared until a node is
        // selected again.
        clearTable();
        renewAllLists();
        deacRec(tn, 0);
        jTable1.repaint();
    }//GEN-LAST:event_jButton13ActionPerformed
    int maxproc = 0;
    int procfin = 0;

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
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    public JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    public JCheckBox jCheckBox5;
    public JCheckBox jCheckBox6;
    /**
     * Batch files are only loaded (without graphics) and worked through all in session after the
     * last one; not shown, its state is kept in system\configuration.mdlprc.
     */
    public JCheckBox jCheckBox7 = new JCheckBox();
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JToolBar.Separator jSeparator2;
    private JSplitPane jSplitPane1;
    private JTable jTable1;
    private JToggleButton jToggleButton1;
    private JToggleButton jToggleButton2;
    private JToolBar jToolBar2;
    private JToolBar jToolBar3;
    public JTree jTree1;
    public JCheckBox onlyHighestFileVersions;

    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton14ActionPerformed
        // Opens the PDM browser; only OK goes on.
        final batchmodeConfig_PDMBrowser bpdm = new batchmodeConfig_PDMBrowser(par);
        DialogDescriptor d = new DialogDescriptor(bpdm, "PDM read folder", true, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });
        Object obj = DialogDisplayer.getDefault().notify(d);
        if (obj == DialogDescriptor.OK_OPTION) {
            System.out.println("<MDLPRC> OK Opt");
            File file = bpdm.jFileChooser1.getSelectedFile();
            // With no file selected, the chooser's current directory is taken.
            if (file == null) {
                file = bpdm.jFileChooser1.getCurrentDirectory();
            }

            // The path is made relative by cutting pdmtemp and one separator, then given '/'
            // separators: pdmtemp "C:\tmp\pdm" and "C:\tmp\pdm\proj\a" give "proj/a". bpdm.currdir
            // is put in front when reading.
            String str2 = file.getAbsolutePath().substring(bpdm.pdmtemp.length() + 1);
            final String str = str2.replace("\\", "/");
            final askRecursive ar = new askRecursive();
            DialogDescriptor h = new DialogDescriptor(ar, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RECURSIVE?"), true, new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                }
            });
            Object ret = DialogDisplayer.getDefault().notify(h);
            if (ret == DialogDescriptor.OK_OPTION) {
                // Reading runs on its own thread with a progress handle. The connection is
                // requested first and released in finally even when reading fails, and failures
                // are dropped.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ProgressHandle ph = ProgressHandleFactory.createHandle("read Files from PDM");
                            ph.start();
                            par.pt.getConnection("mdlprc_batchmode_config");
                            // The ask dialog's "rec" command reads subfolders too; the browser's
                            // jCheckBox1 selects the listing with instances.
                            readFolderPDMRec(bpdm.currdir + str, "rec".equals(ar.getCommand()), bpdm.jCheckBox1.isSelected(), ph);
                            ph.finish();
                        } catch (ConnectIOException | jxthrowable e) {
                        } finally {
                            par.pt.releaseConnection("mdlprc_batchmode_config");
                        }
                    }
                }
                ).start();
            }
        }
    }//GEN-LAST:event_jButton14ActionPerformed

    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
        System.out.println("<MDLPRC> List from Workspace");
        String[] split = null;
        try {
            par.pt.getConnection("mdlprc_batchmode_config");
            // Lists every file of the active workspace, addressed through the server alias and the
            // active workspace name.
            Server server = par.pt.getSession().GetActiveServer();
            System.out.println("<MDLPRC> all in workspace: wtws://" + server.GetAlias() + "/" + server.GetActiveWorkspace() + "/");
            stringseq ss = par.pt.getSession().ListFiles("*.*", FileListOpt.FILE_LIST_ALL, "wtws://" + server.GetAlias() + "/" + server.GetActiveWorkspace() + "/");
            ArrayList<String> al = new ArrayList<>();
            for (int i = 0; i < ss.getarraysize(); i++) {
                String sstxt = ss.get(i);
                // The path is turned to backslashes so the name after the last backslash can be
                // cut out; only that bare name is kept.
                sstxt = sstxt.replace("/", "\\");
                String ext = getExtension(sstxt);
                // Only these extensions are kept. getExtension skips a trailing version number, so
                // "bolt.prt.3" counts as prt.
                if (ext != null && (ext.equals("prt") || ext.equals("drw") || ext.equals("asm")
                        || ext.equals("catpart") || ext.equals("catproduct") || ext.equals("sldprt") || ext.equals("sldasm")
                        || ext.equals("step") || ext.equals("igs") || ext.equals("iges")
                        || ext.equals("x_t") || ext.equals("x_b") || ext.equals("x_n")
                        || ext.equals("dwg") || ext.equals("pkg") || ext.equals("neu") || ext.equals("zip") || ext.equals("mi"))) {
                    System.out.println(sstxt);
                    al.add(sstxt.substring(sstxt.lastIndexOf("\\") + 1));
                }

            }
            split = new String[al.size()];
            split = al.toArray(split);
        } catch (ConnectIOException | jxthrowable ex) {
            Exceptions.printStackTrace(ex);
        } finally {
            par.pt.releaseConnection("mdlprc_batchmode_config");
        }
        // When the session call fails, split stays null and no node is added, but the model is
        // still reset and the folders recounted.
        if (split != null) {
            createNamelistDMTN(split, tn, "list from workspace");
        }
        jTree1.setModel(new DefaultTreeModel(tn));
        countDirs();
    }//GEN-LAST:event_jButton15ActionPerformed

    private void jButton16ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton16ActionPerformed
        // Asks only when par.deletionQuestion is set. The active list's XML file is deleted, and
        // renewCBM(null, false) rebuilds the combo and selects its first entry, which the combo's
        // action then loads.
        Object ret = null;
        if (par.deletionQuestion) {
            NotifyDescriptor.Confirmation nd = new NotifyDescriptor.Confirmation(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ARE YOU SURE, THAT YOU WANT TO DELETE THIS ACTIONLIST?"), ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE ACTIONLIST"));
            ret = DialogDisplayer.getDefault().notify(nd);
        }
        if (!par.deletionQuestion || ret == NotifyDescriptor.Confirmation.YES_OPTION) {
            new File(par.projpath + "batchconfigs\\" + par.actual_batchlist + ".xml").delete();
            renewCBM(null, false);
            makeReady4Display();
        }
    }//GEN-LAST:event_jButton16ActionPerformed

    private void jPanel2MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPanel2MousePressed
        Toolkit.getDefaultToolkit().beep();
    }//GEN-LAST:event_jPanel2MousePressed

    private void jButton17ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton17ActionPerformed
        // The scan stops descending at the next folder it checks; folders created before that stay
        // in the added subtree.
        addCancel = 1;
    }//GEN-LAST:event_jButton17ActionPerformed

    private void jButton18ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton18ActionPerformed

        // The dialog is filled from the current boxes and fields, and only OK copies the values
        // back.
        batchmodeConfig_options bco = new batchmodeConfig_options();
        bco.setAllInSessionMode(jCheckBox1.isSelected());
        bco.setASMincludeDependencies(jCheckBox5.isSelected());
        bco.setProcessInOrder(jCheckBox6.isSelected());
        bco.setAsmFastOpen(asmfastopen);
        bco.setMapkey(mpk);
        bco.setMapkeyPRT(mpkprt);
        bco.setMapkeyASM(mpkasm);
        bco.setMapkeyDRW(mpkdrw);
        DialogDescriptor dd = new DialogDescriptor(bco, "Options");
        if (DialogDisplayer.getDefault().notify(dd) == NotifyDescriptor.OK_OPTION) {
            jCheckBox1.setSelected(bco.getAllInSessionMode());
            jCheckBox5.setSelected(bco.getASMincludeDependencies());
            jCheckBox6.setSelected(bco.getProcessInOrder());
            mpk = bco.getMapkey();
            mpkprt = bco.getMapkeyPRT();
            mpkasm = bco.getMapkeyASM();
            mpkdrw = bco.getMapkeyDRW();
            asmfastopen = bco.getAsmFastOpen();
        }
        // These two calls run after Cancel as well: they re-sync the dependent boxes without a
        // save, then save the configuration once.
        jCheckBox1ActionPerformed(null);
        par.saveConfiguration();

    }//GEN-LAST:event_jButton18ActionPerformed

    /**
     * Adds a file list node for the PDM folder and, if rec is set, for all its subfolders.
     * @param path PDM folder
     * @param rec if subfolders are read too
     * @param instances if instances are listed too
     * @param ph progress handle
     */
    void readFolderPDMRec(String path, boolean rec, boolean instances, ProgressHandle ph) throws jxthrowable {
        // Lists the latest files of the folder, or the latest instances when instances is set.
        // Each entry is cut to the text after its last '/', and an entry that fails to split
        // becomes "".
        stringseq ss = par.pt.getSession().ListFiles("*", instances ? FileListOpt.FILE_LIST_LATEST_INST : FileListOpt.FILE_LIST_LATEST, path);
        System.out.println("<MDLPRC> ss.getarr: " + ss.getarraysize() + " path: " + path);
        int size = ss.getarraysize();
        String[] test = new String[size];
        for (int i = 0; i < size; i++) {
            String check = ss.get(i);
            try {
                test[i] = check.split("/")[(check.split("/").length - 1)];
            } catch (Exception ex) {
                test[i] = "";
            }
        }
        // Each folder, subfolders included, becomes its own file-list node directly under the
        // root, named "list from pdm folder", so the result is flat rather than nested.
        createNamelistDMTN(test, tn, "list from pdm folder");

        // The model is reset and the folders counted after every folder, from the background
        // thread that runs this.
        jTree1.setModel(new DefaultTreeModel(tn));
        countDirs();
        if (rec) {
            // Subfolders are read depth first, with the same options.
            stringseq sf = par.pt.getSession().ListSubdirectories(path);
            size = sf.getarraysize();
            for (int i = 0; i < size; i++) {
                readFolderPDMRec(sf.get(i), rec, instances, ph);
            }
        }
    }

    /**
     * Disables the files of the node and of all its childs recursively.
     * @param dmtn Definition Node
     * @param h depth of the node
     */
    private void deacRec(DefaultMutableTreeNode dmtn, int h) {
        // Adds the name.ext.version key of every listed file of the node to deacFiles, then does
        // the same for the children. Keys already present stay, and names without a dot are
        // skipped.
        FilePanel fp = (FilePanel) dmtn.getUserObject();
        if (fp.fromFileList) {
            for (int i = 0; i < fp.fileList.length; i++) {
                String complname = fp.fileList[i];
                // For file-list entries, the key includes any folder part: "c:/m/bolt.prt" gives
                // "c:/m/bolt.prt." and "bolt.prt.3" gives "bolt.prt.3".
                String filename = getFilename(complname) + "." + getExtension(complname) + "." + getVersion(complname);
                if (complname.contains(".")) {
                    boolean isin;
                    try {
                        isin = fp.deacFiles.get(filename);
                    } catch (NullPointerException npe) {
                        isin = false;
                    }
                    if (!isin) {
                        fp.deacFiles.put(filename, true);
                    }
                }
            }
        } else {
            if (fp.files != null) {
                for (int i = 0; i < fp.files.length; i++) {
                    // Folder nodes use the cached files array, which is null for nodes not read
                    // yet; jButton13 refreshes it through renewAllLists first.
                    String complname = fp.files[i].getName();
                    String filename = getFilename(complname) + "." + getExtension(complname) + "." + getVersion(complname);
                    if (complname.contains(".")) {
                        boolean isin;
                        try {
                            isin = fp.deacFiles.get(filename);
                        } catch (NullPointerException npe) {
                            isin = false;
                        }
                        if (!isin) {
                            fp.deacFiles.put(filename, true);
                        }
                    }
                }
            }
        }
        // h counts the depth and is only passed on.
        h++;
        for (int i = 0; i < dmtn.getChildCount(); i++) {
            deacRec((DefaultMutableTreeNode) dmtn.getChildAt(i), h);
        }
    }

    /**
     * Creates the tree node of a saved element and its childs and adds it to the given node.
     * @param ele saved element
     * @param dmtn parent node
     * @param h depth of the parent
     */
    private void createRecursiveDMTN(Element ele, DefaultMutableTreeNode dmtn, int h) {
        h++;
        // h is raised first, so nl holds the lvl(h) descendants. These are exactly this element's
        // children, because saveRec names each level by its depth.
        NodeList nl = ele.getElementsByTagName("lvl" + h);
        FilePanel fp = new FilePanel(ele.getAttribute("Name"));
        // Missing attributes read as "" and so as false.
        fp.setDisabled(ele.getAttribute("disabled").equals("true"));
        fp.setFilterASM(ele.getAttribute("asm").equals("true"));
        fp.setFilterPRT(ele.getAttribute("prt").equals("true"));
        fp.setFilterDRW(ele.getAttribute("drw").equals("true"));
        fp.setFilterohv(ele.getAttribute("ohv").equals("true"));
        fp.setFilterSLDPRT(ele.getAttribute("sldprt").equals("true"));
        fp.setFilterSLDASM(ele.getAttribute("sldasm").equals("true"));
        fp.setFilterCATPRT(ele.getAttribute("catprt").equals("true"));
        fp.setFilterCATASM(ele.getAttribute("catasm").equals("true"));
        fp.setFilterSTP(ele.getAttribute("stp").equals("true"));
        fp.setFilterIGES(ele.getAttribute("igs").equals("true"));
        fp.setFilterDWG(ele.getAttribute("dwg").equals("true"));
        fp.setFilterCC(ele.getAttribute("cc").equals("true"));
        fp.setFilterCCzip(ele.getAttribute("cczip").equals("true"));
        fp.setFilterParasolid(ele.getAttribute("parasolid").equals("true"));
        fp.setNegList("true".equals(ele.getAttribute("neglist")));
        boolean ok = true;
        // A missing or non-numeric x or y becomes 0 and leaves cropList off.
        try {
            fp.x = Integer.parseInt(ele.getAttribute("x"));
        } catch (Exception ex) {
            fp.x = 0;
            ok = false;
        }
        try {
            fp.y = Integer.parseInt(ele.getAttribute("y"));
        } catch (Exception ex) {
            fp.y = 0;
            ok = false;
        }
        if (ok) {
            fp.cropList = ele.getAttribute("cropList").equals("true");
        }
        // ffl marks a file-list node whose names are the text of file elements.
        // getElementsByTagName collects every descendant file element, not only the direct
        // children.
        boolean ffl = ele.getAttribute("ffl").equals("true");
        fp.setFromFileList(ffl);
        if (ffl) {
            NodeList fnl = ele.getElementsByTagName("file");
            String[] arr = new String[fnl.getLength()];
            for (int i = 0; i < fnl.getLength(); i++) {
                arr[i] = fnl.item(i).getTextContent();
            }
            fp.setFileList(arr);
        }
        String str = ele.getAttribute("deacFiles");
        // deacFiles is one ';'-separated attribute. An empty attribute gives one empty piece,
        // which is skipped.
        String[] arr = str.split(";");
        for (int i = 0; i < arr.length; i++) {
            if (!arr[i].equals("")) {
                fp.deacFiles.put(arr[i], true);
            }
        }
        DefaultMutableTreeNode dmtnnew = new DefaultMutableTreeNode(fp);
        for (int i = 0; i < nl.getLength(); i++) {
            createRecursiveDMTN((Element) nl.item(i), dmtnnew, h);
        }
        // The node is attached only after its whole subtree is built.
        dmtn.add(dmtnnew);
    }

    /**
     * Cleared by getSelectedFiles when the fifth character of par.logsettings is '0'; no code in
     * this class sets it back to true.
     */
    boolean writeSummaryLog = true;

    /**
     * Returns the files to process.
     * @return the file names, or null on a concurrent modification
     */
    public String[] getSelectedFiles() {
        String[] arr = null;
        try {
            // With the checklist option on, a heading is written to the summary, and getAllFiles
            // then logs the skipped files under it.
            if (par.jCheckBox5.isSelected()) {
                // A logsettings value shorter than five characters leaves writeSummaryLog
                // unchanged.
                if (par.logsettings.length() >= 5) {
                    if (par.logsettings.charAt(4) == '0') {
                        writeSummaryLog = false;
                    }
                }
                par.writeSummary(par.logdate.format(new Date()) + " " + "Files that can skipped, because they are in checklist:" + "\n", writeSummaryLog);
            }

            // stoplist is rebuilt on each call, but filelist only when it is empty. When filelist
            // is kept, stoplist stays empty after this call; callers that change the tree drop
            // filelist first.
            stoplist = new HashMap<>();
            if (filelist.isEmpty()) {
                // Negative-list nodes go first, so their files are in stoplist before the second
                // pass checks each file against it.
                getAllFiles(tn, null, true);
                getAllFiles(tn, null, false);
            }
            // The keys come in HashMap order. A ConcurrentModificationException while walking
            // makes the method return null.
            arr = filelist.keySet().toArray(new String[0]);
        } catch (java.util.ConcurrentModificationException cme) {
            arr = null;
            Logger.getGlobal().log(Level.WARNING, "Concurrent Modification Exception", cme);
        }
        return arr;
    }

    /**
     * Adds a file to the stoplist, to the summary log or to the filelist.
     * @param al unused list
     * @param doit if the file is not disabled
     * @param done if the file is in the checklist
     * @param jcb5 if the checklist option is off
     * @param forneglist if the file comes from a negative list
     * @param fname file name
     */
    void addIt(ArrayList<String> al, boolean doit, boolean done, boolean jcb5, boolean forneglist, String fname) {
        // A deactivated file (doit false) is dropped, and a negative-list file goes to stoplist. A
        // checklist hit with the option on (jcb5 false) is only logged. Anything else enters
        // filelist unless stoplist holds it; an absent stoplist key throws on unboxing, and the
        // catch adds the file.
        if (doit) {
            if (forneglist) {
                stoplist.put(fname, true);
            } else if (done && !jcb5) {
                par.writeSummary(par.logdate.format(new Date()) + "   - " + fname + "\n", writeSummaryLog);
            } else {
                try {
                    if (!stoplist.get(fname)) {
                        filelist.put(fname, true);
                    }
                } catch (NullPointerException npe) {
                    filelist.put(fname, true);
                }
            }
        }
    }

    /**
     * Collects the files of the node and its childs recursively.
     * @param dmtn Definition Node
     * @param al unused list
     * @param forneglist if the negative list nodes are collected
     */
    void getAllFiles(DefaultMutableTreeNode dmtn, ArrayList<String> al, boolean forneglist) {
        // Children come first, then the node. In each pass only nodes whose negative-list flag
        // equals forneglist are handled; disabled nodes add nothing, while their children are
        // still visited.
        for (int i = 0; i < dmtn.getChildCount(); i++) {
            getAllFiles((DefaultMutableTreeNode) dmtn.getChildAt(i), al, forneglist);
        }
        FilePanel fp = (FilePanel) dmtn.getUserObject();
        if (fp.getNegList() != forneglist) {
            return;
        }
        if (!fp.disabled) {
            // jcb5 is true when the checklist option is off; addIt then adds files even when
            // worklist holds them.
            boolean jcb5 = !par.jCheckBox5.isSelected();
            if (fp.fromFileList) {
                for (int i = 0; i < fp.fileList.length; i++) {
                    boolean doit = true;
                    // File-list names are lower-cased. The checklist is tried with backslashes
                    // first, then with slashes, and a name found in neither form counts as not
                    // done.
                    final String fname = fp.fileList[i].toLowerCase();
                    boolean done;
                    try {
                        done = worklist.get(fname.replace("/", "\\"));
                    } catch (NullPointerException npe) {
                        try {
                            done = worklist.get(fname.replace("\\", "/"));
                        } catch (NullPointerException npe2) {
                            done = false;
                        }
                    }
                    try {
                        // The deactivation lookup uses the lower-cased entry, including any folder
                        // part, plus a dot when it has no version.
                        doit = !fp.deacFiles.get(("".equals(getVersion(fname))) ? (fname + ".") : fname);
                    } catch (NullPointerException npe) {
                    }

                    addIt(al, doit, done, jcb5, forneglist, fname);
                }
            } else if (fp.files != null) { // not from filelist
                final boolean ohv = fp.getFilterohv();
                if (!ohv) {
                    for (int i = 0; i < fp.files.length; i++) {
                        // Each file is keyed by its full path in lower case with '/', so
                        // "C:\Cad\Bolt.prt.3" gives "c:/cad/bolt.prt.3"; it must equal a checklist
                        // line to count as done.
                        String path = fp.files[i].getPath().toLowerCase().replace("\\", "/");
                        boolean done;
                        try {
                            done = worklist.get(path);
                            if (done) {
                                // A checklist hit is logged here at once, with logging forced on.
                                par.writeSummary(par.logdate.format(new Date()) + "   - " + path + "\n", true);
                            }
                        } catch (NullPointerException npe) {
                            done = false;
                        }
                        boolean doit = true;
                        try {

                            String fname = path.substring(path.lastIndexOf("/") + 1);
                            doit = !fp.deacFiles.get(("".equals(getVersion(fname))) ? (fname + ".") : fname);
                        } catch (NullPointerException npe) {
                        }
                        addIt(al, doit, done, jcb5, forneglist, path);
                    }
                } else {
                    for (int i = 0; i < fp.files.length; i++) {
                        // With ohv, names are reduced to path and extension without version, so
                        // "c:/cad/bolt.prt.7" gives "c:/cad/bolt.prt". This form is used for the
                        // checklist lookup and for filelist, so each model enters only once.
                        String setit = fp.files[i].getPath().toLowerCase().replace("\\", "/");
                        boolean done;
                        try {
                            done = worklist.get(getFilename(setit) + "." + getExtension(setit));
                            if (done) {
                                par.writeSummary(par.logdate.format(new Date()) + "   - " + getFilename(setit) + "." + getExtension(setit) + "\n", true);
                            }
                        } catch (NullPointerException npe) {
                            done = false;
                        }
                        boolean doit = true;
                        try {
                            String fname = fp.files[i].getName();
                            doit = !fp.deacFiles.get(("".equals(getVersion(fname))) ? (fname + ".") : fname);
                        } catch (NullPointerException npe) {
                        }
                        String fnam = getFilename(setit) + "." + getExtension(setit);
                        addIt(al, doit, done, jcb5, forneglist, fnam);
                    }
                }

            }
        }
    }

    /**
     * Resets the filelist and refreshes the file data of all nodes.
     */
    public void renewAllLists() {
        // filelist is dropped so the next getSelectedFiles call rebuilds it from the refreshed
        // caches.
        filelist = new HashMap<>();
        renewList(tn, true);
    }

    /**
     * Refreshes the file data of the node and its childs recursively.
     * @param dmtn Definition Node
     * @param all if true, the date and directory columns are not filled
     */
    void renewList(DefaultMutableTreeNode dmtn, boolean all) {
        // Post-order over the tree, re-reading each node with defNode set. The root comes last and
        // empties the table, the status labels are overwritten along the way, and file-list nodes
        // are read without the 5000-row question.
        for (int i = 0; i < dmtn.getChildCount(); i++) {
            renewList((DefaultMutableTreeNode) dmtn.getChildAt(i), all);
        }
        if (((FilePanel) dmtn.getUserObject()).fromFileList) {
            fillTableFromFileList(dmtn, false, all);
        } else {
            fillTable(dmtn, all);
        }
    }

    /**
     * Creates the XML element of the node and its childs for saving the batchlist.
     * @param dmtn Definition Node
     * @param h Traversal Height
     * @return the element
     */
    private Element saveRec(DefaultMutableTreeNode dmtn, int h) {
        // Each node becomes an element named "lvl" plus its depth: the root is lvl0 and its
        // children lvl1. createRecursiveDMTN relies on this naming to find children.
        Element ele = doc.createElement("lvl" + h);
        FilePanel fp = (FilePanel) dmtn.getUserObject();
        ele.setAttribute("Name", fp.getElementName());
        ele.setAttribute("prt", (fp.getFilterPRT() ? "true" : "false"));
        ele.setAttribute("asm", (fp.getFilterASM() ? "true" : "false"));
        ele.setAttribute("drw", (fp.getFilterDRW() ? "true" : "false"));
        ele.setAttribute("ohv", (fp.getFilterohv() ? "true" : "false"));
        ele.setAttribute("sldprt", (fp.getFilterSLDPRT() ? "true" : "false"));
        ele.setAttribute("sldasm", (fp.getFilterSLDASM() ? "true" : "false"));
        ele.setAttribute("catprt", (fp.getFilterCATPRT() ? "true" : "false"));
        ele.setAttribute("catasm", (fp.getFilterCATASM() ? "true" : "false"));
        ele.setAttribute("stp", (fp.getFilterSTP() ? "true" : "false"));
        ele.setAttribute("igs", (fp.getFilterIGES() ? "true" : "false"));
        ele.setAttribute("dwg", (fp.getFilterDWG() ? "true" : "false"));
        ele.setAttribute("cc", (fp.getFilterCC() ? "true" : "false"));
        ele.setAttribute("cczip", (fp.getFilterCCzip() ? "true" : "false"));
        ele.setAttribute("parasolid", (fp.getFilterParasolid() ? "true" : "false"));
        // x and y are stored as decimal text and read back with parseInt.
        ele.setAttribute("x", fp.x + "");
        ele.setAttribute("y", fp.y + "");
        ele.setAttribute("disabled", fp.disabled + "");
        ele.setAttribute("cropList", (fp.cropList ? "true" : "false"));
        ele.setAttribute("ffl", (fp.fromFileList ? "true" : "false"));
        ele.setAttribute("neglist", (fp.getNegList() ? "true" : "false"));
        // Keys are joined with ';' and end with a trailing ';', e.g. "bolt.prt.;nut.asm.2;". A key
        // containing ';' would come back split in two on load.
        String[] arr = new String[fp.deacFiles.keySet().size()];
        arr = fp.deacFiles.keySet().toArray(arr);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arr.length; i++) {
            sb.append(arr[i]).append(";");
        }
        ele.setAttribute("deacFiles", sb.toString());
        // The file list is stored as file child elements, ahead of the child node elements.
        if (fp.fromFileList) {
            for (int i = 0; i < fp.fileList.length; i++) {
                Element elefi = doc.createElement("file");
                elefi.setTextContent(fp.fileList[i]);
                ele.appendChild(elefi);
            }
        }
        h++;
        for (int i = 0; i < dmtn.getChildCount(); i++) {
            ele.appendChild(saveRec((DefaultMutableTreeNode) dmtn.getChildAt(i), h));
        }
        return ele;
    }

    /**
     * Adds a node with the given file list to the given node.
     * @param split file names
     * @param dmtn parent node
     * @param name name of the new node
     */
    private void createNamelistDMTN(String[] split, DefaultMutableTreeNode dmtn, String name) {
        // The node is a labelled list, not a folder. Every type filter except getFilterCCzip is
        // switched on, along with ohv; the flags are saved with the node and make getOthers return
        // true.
        FilePanel fp = new FilePanel(name);
        fp.setFilterASM(true);
        fp.setFilterPRT(true);
        fp.setFilterDRW(true);
        fp.setFilterohv(true);
        fp.setFilterSLDPRT(true);
        fp.setFilterSLDASM(true);
        fp.setFilterCATPRT(true);
        fp.setFilterCATASM(true);
        fp.setFilterSTP(true);
        fp.setFilterCC(true);
        fp.setFilterIGES(true);
        fp.setFilterParasolid(true);
        fp.setFilterDWG(true);
        fp.setFromFileList(true);
        // The array is kept as given; the names are only resolved when shown, counted or
        // collected.
        fp.setFileList(split);
        DefaultMutableTreeNode dmtnnew = new DefaultMutableTreeNode(fp);
        dmtn.add(dmtnnew);
    }

    /**
     * Refreshes the selection and enables the PDM buttons if a server is active.
     */
    void makeReady4Display() {
        // Setting the current path again and calling jTree1ValueChanged(null) refreshes the
        // controls and the table for the selected node.
        TreePath path = jTree1.getSelectionPath();
        jTree1.setSelectionPath(path);
        jTree1ValueChanged(null);
        // The PDM and workspace buttons need a connected session with an active server and at
        // least one batch list (ffr false). The connection is released in finally.
        if (par.pt.isConnected) {
            try {
                par.pt.getConnection("mdlprc_batchmode_config");
                if (par.pt.getSession().GetActiveServer() == null) {
                    jButton14.setEnabled(false);
                    jButton15.setEnabled(false);
                } else {
                    DefaultComboBoxModel dcbm = (DefaultComboBoxModel) jComboBox1.getModel();
                    jButton14.setEnabled(!ffr);
                    jButton15.setEnabled(!ffr);
                }
            } catch (ConnectIOException | jxthrowable cioe) {
                jButton14.setEnabled(false);
                jButton15.setEnabled(false);
            } finally {
                par.pt.releaseConnection("mdlprc_batchmode_config");
            }
        } else {
            jButton14.setEnabled(false);
            jButton15.setEnabled(false);
        }
    }

    public void loadCheckList() {
        // Without a path, the user picks a .log file.
        loadCheckList(null);
    }

    public void loadCheckList(String path) {
        File selfile = null;
        if (path == null) {
            // The chooser starts in the project's checklist folder.
            JFileChooser chooser = new JFileChooser(par.projpath + "checklist");
            chooser.setMultiSelectionEnabled(false);
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            chooser.setFileFilter(new javax.swing.filechooser.FileFilter() {
                @Override
                public boolean accept(File file) {
                    return (file.getName().endsWith(".log") || file.isDirectory());
                }

                @Override
                public String getDescription() {
                    return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(".LOG FILE");
                }
            });
            int back = chooser.showOpenDialog(null);
            if (back == JFileChooser.APPROVE_OPTION) {
                selfile = chooser.getSelectedFile();
            }
        } else {
            selfile = new File(path);
        }
        // worklist is replaced before reading, so a cancelled chooser or a non-.log file leaves it
        // empty and isUseModelChecklist returns false.
        worklist = new HashMap<>();
        if (selfile != null) {
            try {
                if (selfile.getName().endsWith(".log")) {
                    BufferedReader br = new BufferedReader(new UnicodeReader(new FileInputStream(selfile), "UTF-8"));
                    String input;
                    int i = 0;
                    while ((input = br.readLine()) != null) {
                        // Each non-blank line is stored as it stands, without trimming or case
                        // change. Lines must therefore equal the keys getAllFiles looks up, such
                        // as lower-case '/' paths.
                        if (!input.trim().equals("")) {
                            i++;
                            worklist.put(input, true);
                        }
                    }
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Renew Batchlist all with given Elements in it.
     * @param choose to load
     * @param save if the actual list should be saved too
     */
    private void renewCBM(String choose, boolean save) {
        DefaultComboBoxModel dcbm = new DefaultComboBoxModel();
        File file = new File(par.projpath + "batchconfigs\\");
        // Where "\\" is no separator, the lists are the files named "batchconfigs\\<list>.xml" beside that folder.
        File[] files = File.separatorChar == '\\' ? file.listFiles() : java.util.Arrays.stream(new File(par.projpath).list((d, n) -> n.startsWith("batchconfigs\\") && n.length() > 13)).map(n -> new File(file, n.substring(13))).toArray(File[]::new);
        // Entries are files ending in xml or txt, except readme.txt, shown without their
        // four-character suffix, so "Parts.xml" gives "Parts".
        for (int i = 0; i < files.length; i++) {
            String t = files[i].getName().substring(files[i].getName().length() - 3); // extension
            if ((t.equals("xml") || t.equals("txt")) && !files[i].getName().equals("readme.txt")) {
                dcbm.addElement(files[i].getName().substring(0, files[i].getName().length() - 4));
            }
        }
        par.actual_batchlist = choose;
        // ffr is true when no list exists. The placeholder entry is then shown, the tree cleared
        // and the editing buttons disabled until a list is created.
        ffr = dcbm.getSize() == 0;
        if (ffr) {
            dcbm.addElement(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION"));
            clearLists();
        }
        jTree1.setEnabled(!ffr); // enable the main models in the window for user friendly option view
        jTable1.setEnabled(!ffr);
        jCheckBox6.setEnabled(!ffr);
        jButton1.setEnabled(!ffr);
        jButton2.setEnabled(!ffr);
        jButton3.setEnabled(!ffr);
        jButton4.setEnabled(!ffr);
        jButton5.setEnabled(!ffr);
        jButton6.setEnabled(!ffr);
        jButton7.setEnabled(!ffr);
        jButton8.setEnabled(!ffr);
        jButton10.setEnabled(!ffr);
        jButton13.setEnabled(!ffr);
        jButton16.setEnabled(!ffr);

        int j = 0;

        // choose is looked up among the entries; when it is null or not found, index 0 is
        // selected.
        if (choose != null) {
            for (int i = 0; i < dcbm.getSize(); i++) {
                if (((String) dcbm.getElementAt(i)).equals(par.actual_batchlist)) {
                    j = i;
                    break;
                }
            }
        }

        // With save false, actual_batchlist becomes "", so the selection below loads the list
        // without first writing the current tree into it.
        if (!save) {
            par.actual_batchlist = "";
        }
        jComboBox1.setModel(dcbm);

        // Selecting fires the combo's action handler, which runs saveList(true) and loads the
        // selected list.
        jComboBox1.setSelectedIndex(j); // directly change batchlist
    }

    private void clearLists() {
        // tn is replaced by a fresh root named "root", the name other methods test to recognise
        // the root.
        FilePanel root = new FilePanel("root");
        root.setFolderIcon(true);
        root.setFilterASM(false);
        root.setFilterPRT(false);
        root.setFilterDRW(false);
        root.setFilterohv(false);
        root.setFilterSLDPRT(false);
        root.setFilterSLDASM(false);
        root.setFilterCATPRT(false);
        root.setFilterCATASM(false);
        root.setFilterSTP(false);
        tn = new DefaultMutableTreeNode(root, true);
        jTree1.setModel(new DefaultTreeModel(tn));
        jTree1.setRootVisible(true);
        // The renderer returns the node's FilePanel itself as the cell component, after telling it
        // whether it is selected, so each FilePanel draws its own row.
        jTree1.setCellRenderer(new TreeCellRenderer() {

            @Override
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
                FilePanel fp = (FilePanel) ((DefaultMutableTreeNode) value).getUserObject();
                fp.isSelected(selected);
                return (Component) fp;
            }
        });
        // The new model has no selection, so this call disables the per-node controls and clears
        // the table.
        jTree1ValueChanged(null);
    }

    /**
     * Saves the batchlist as XML file.
     * @param auto if true, no file chooser is shown
     * @param string target file, or null
     */
    public void save(boolean auto, String string) {
        doc = null;
        try {
            DocumentBuilderFactory docBuilderFactory
                    = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            doc = docBuilder.newDocument();
            doc.normalize();
            // The tree goes under a SAVEFILE element, starting with the root as lvl0, followed by
            // an OPTIONS element that holds the process-in-order flag.
            doc.appendChild(doc.createElement("SAVEFILE"));
            int h = 0;
            doc.getDocumentElement().appendChild(saveRec(tn, h));
            Element ele = doc.createElement("OPTIONS");
            ele.setAttribute("order", (jCheckBox6.isSelected() ? "true" : "false"));
            doc.getDocumentElement().appendChild(ele);
        } catch (ParserConfigurationException ex) {
            Exceptions.printStackTrace(ex);
        }
        if (doc != null) {
            String workdir = par.lastFolder;
            if (!new File(workdir).exists()) {
                workdir = "c:/";
            }
            File selfile = null;
            if (!auto) {
                JFileChooser chooser = new JFileChooser(workdir);
                chooser.setMultiSelectionEnabled(false);
                chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                chooser.setFileFilter(new javax.swing.filechooser.FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        return (file.getName().endsWith(".xml") || file.isDirectory());
                    }

                    @Override
                    public String getDescription() {
                        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(".XML FILE");
                    }
                });
                int back = chooser.showSaveDialog(null);
                if (back == JFileChooser.APPROVE_OPTION) {
                    selfile = chooser.getSelectedFile();
                }
            }
            // A given path overrides any chooser choice.
            if (string != null) {
                selfile = new File(string);
            }
            // The existence check runs before ".xml" is appended. A chosen file that exists is
            // refused with a message, while saveList passes the list path without extension, so
            // its save goes on and overwrites "<list>.xml".
            if (selfile != null && selfile.exists()) {
                NotifyDescriptor.Message msg = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("A BATCHLIST WITH THIS NAME ALREADY EXISTS."));
                DialogDisplayer.getDefault().notify(msg);
            } else if (selfile != null) {
                if (!selfile.getPath().endsWith(".xml")) {
                    selfile = new File(selfile.getPath() + ".xml");
                }
                if (!auto) {
                    // The start folder is only updated for saves made through the chooser.
                    par.lastFolder = selfile.getPath();
                }
                try {
                    // Output is indented UTF-8 XML; transformer errors are dropped.
                    Transformer transformer = TransformerFactory.newInstance().newTransformer();
                    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                    transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
                    transformer.setOutputProperty(OutputKeys.METHOD, "xml");

                    Result result = new StreamResult(selfile);
                    DOMSource source = new DOMSource(doc);
                    transformer.transform(source, result);
                } catch (TransformerConfigurationException e) {
                } catch (TransformerException e) {
                }
            }
        }
    }

    /**
     * Loads a batchlist from an XML, TXT or CSV file into the tree.
     * @param auto if true, no file chooser is shown
     * @param string file to load when auto is set
     */
    private void load(boolean auto, String string) {
        doc = null;
        DocumentBuilder docBuilder = null;
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // The parser rejects DOCTYPE declarations, so an XML file carrying one fails to parse
            // and adds nothing.
            docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            docBuilder = docBuilderFactory.newDocumentBuilder();
        } catch (ParserConfigurationException ex) {
            Exceptions.printStackTrace(ex);
        }

        String workdir = par.lastFolder;
        if (!new File(workdir).exists()) {
            workdir = "c:/";
        }
        File selfile = null;
        if (!auto) {
            JFileChooser chooser = new JFileChooser(workdir);
            chooser.setMultiSelectionEnabled(false);
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            chooser.setFileFilter(new javax.swing.filechooser.FileFilter() {
                @Override
                public boolean accept(File file) {
                    return (file.getName().endsWith(".xml") || file.getName().endsWith(".txt") || file.getName().endsWith(".csv") || file.isDirectory());
                }

                @Override
                public String getDescription() {
                    return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(".XML/.TXT FILE");
                }
            });
            int back = chooser.showOpenDialog(null);
            if (back == JFileChooser.APPROVE_OPTION) {
                selfile = chooser.getSelectedFile();
            }
        } else {
            selfile = new File(string);
        }
        // .xml files go through the DOM, .txt and .csv files are read as name lists, and other
        // endings add nothing.
        if (selfile != null) {
            if (!auto) {
                par.lastFolder = selfile.getPath();
            }

            try {
                if (selfile.getName().endsWith(".xml")) {
                    doc = docBuilder.parse(selfile);
                    if (doc != null) {
                        Element root = doc.getDocumentElement();
                        doc.normalizeDocument();
                        int h = 0;

                        // The saved root is lvl0 and its lvl1 children are the top nodes. Each is
                        // rebuilt with its subtree and added to the current tn, so the saved
                        // root's own settings are not restored.
                        NodeList eles = root.getElementsByTagName("lvl" + h);
                        h++;
                        for (int i = 0; i < eles.getLength(); i++) {
                            Element elek = (Element) eles.item(i);
                            for (int j = 0; j < elek.getElementsByTagName("lvl" + h).getLength(); j++) {
                                createRecursiveDMTN((Element) elek.getElementsByTagName("lvl" + h).item(j), tn, h);
                            }
                        }
                        eles = root.getElementsByTagName("OPTIONS");
                        // Without an OPTIONS element, or with order not "true", process-in-order
                        // is switched off.
                        if (eles.getLength() < 1 || !"true".equals(((Element) eles.item(0)).getAttribute("order"))) {
                            jCheckBox6.setSelected(false);
                        } else {
                            jCheckBox6.setSelected(true);
                        }
                        jTree1.setModel(new DefaultTreeModel(tn));
                        countDirs();
                    }
                } else if (selfile.getName().endsWith(".txt") || selfile.getName().endsWith(".csv")) {
                    StringBuilder tmp = new StringBuilder();
                    try (BufferedReader br = new BufferedReader(new UnicodeReader(new FileInputStream(selfile), "UTF-8"))) {
                        String input = br.readLine();
                        Boolean doall = true;
                        String splitsign = "";
                        // The first line decides the format: a ';', or failing that a ',', marks a
                        // table with a header row.
                        if (input.split(";").length > 1) {
                            splitsign = ";";
                        } else if (input.split(",").length > 1) {
                            splitsign = ",";
                        }
                        int filename = -1;
                        int filepath = -1;
                        if (!"".equals(splitsign)) {
                            System.out.println("splitsign found");
                            for (int i = 0; i < input.split(splitsign).length; i++) {
                                // Header cells are compared in lower case. "file name" or
                                // "filename" give the name column; "file path", "filepath" or
                                // "path" give the folder column.
                                switch (input.split(splitsign)[i].toLowerCase()) {
                                    case "file name":
                                    case "filename":
                                        filename = i;
                                        break;
                                    case "file path":
                                    case "filepath":
                                    case "path":
                                        filepath = i;
                                        break;
                                }
                            }
                            // Only a found name column switches to column mode and skips the
                            // header line; otherwise the first line is read as data as well.
                            if (filename != -1) {
                                System.out.println("filename found");
                                doall = false;
                                if (filepath != -1) {
                                    System.out.println("filepath found");
                                }
                                // The header line holds no file, so reading starts with the next line.
                                input = br.readLine();
                            }

                        }
                        if (doall) {
                            while ((input != null)) {
                                // Plain mode keeps the text before the first ';', ',' or tab of
                                // each line, in lower case, with '/' and without quotes: the line
                                // "C:\Cad\Bolt.prt";x gives c:/cad/bolt.prt.
                                tmp.append(input.replace("\\", "/").replace("\"", "").toLowerCase().split(";")[0].split(",")[0].split("\t")[0]).append("\n");
                                input = br.readLine();
                            }
                        } else {
                            while ((input != null)) {
                                if (input != null) {
                                    input = input.replace("\\", "/").replace("\"", "");
                                    input = input.toLowerCase();
                                }

                                if (filepath != -1) {
                                    // Column mode joins folder and name without adding a
                                    // separator, so the folder column must end in '/' or a
                                    // backslash: "c:\cad\" and "Bolt.prt" give "c:/cad/bolt.prt".
                                    tmp.append(input.split(splitsign)[filepath]).append(input.split(splitsign)[filename]).append("\n");
                                } else {
                                    tmp.append(input.split(splitsign)[filename]).append("\n");
                                }
                                input = br.readLine();
                            }
                        }
                    }
                    // All names become one file-list node named after the file, e.g. "parts.csv".
                    createNamelistDMTN(tmp.toString().split("\n"), tn, selfile.getName());
                    jTree1.setModel(new DefaultTreeModel(tn));
                    countDirs();
                }
            } catch (SAXException | IOException e) {
            }
        }
    }

    /**
     * Disable a file in the Batchlist
     * @param filepath folder of the file
     * @param filename file name
     * @param fileversion file version
     */
    public void disableFile(String filepath, String filename, String fileversion) {
        // A '/' is appended because node names end in '/'. The stored key is filename.fileversion,
        // which matches the keys from fillTable when filename includes its extension: "bolt.prt"
        // and "3" give "bolt.prt.3".
        DefaultTreeModel dtm = (DefaultTreeModel) jTree1.getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) dtm.getRoot();
        disableFileRec(root, filepath + "/", filename, fileversion);
    }

    /**
     * Disables the file in the first node below dmtn with the given folder.
     * @param dmtn start node
     * @param filepath folder of the file
     * @param filename file name
     * @param fileversion file version
     * @return true if the folder was found
     */
    private boolean disableFileRec(DefaultMutableTreeNode dmtn, String filepath, String filename, String fileversion) {
        boolean ret = false;
        String ename = ((FilePanel) dmtn.getUserObject()).getElementName();
        // Names are compared exactly, case and separators included. The first matching node in
        // pre-order gets the key, and the || skips the remaining children once one returned true.
        if (ename.equals(filepath)) {
            ((FilePanel) dmtn.getUserObject()).deacFiles.put(filename + "." + fileversion, true);
            System.out.println("<MDLPRC> BatchmodeConfig, deac file : " + filename + "." + fileversion);
            return true;
        } else {
            int size = dmtn.getChildCount();
            for (int i = 0; i < size; i++) {
                ret = ret || disableFileRec((DefaultMutableTreeNode) dmtn.getChildAt(i), filepath, filename, fileversion);
            }
        }
        return ret;
    }

    void runjCheckBoxAct() {
        // Re-syncs the dependent check boxes through a null event, which skips saving the
        // configuration.
        jCheckBox1ActionPerformed(null);
    }

    /**
     * Returns true if any node uses a filter other than PRT, ASM, DRW.
     * @return true or false
     */
    boolean getOthers() {
        // Starts at the model's root, so the root node's own flags are included.
        DefaultTreeModel dtm = (DefaultTreeModel) jTree1.getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) dtm.getRoot();
        return getOthers(root);
    }

    /**
     * Returns true if the node or one of its childs uses a filter other than PRT, ASM, DRW.
     * @param dmtn start node
     * @return true or false
     */
    boolean getOthers(DefaultMutableTreeNode dmtn) {
        boolean ret = false;
        // Stops at the first child subtree that returns true; a node's own flags are checked only
        // when none of its children did.
        for (int i = 0; i < dmtn.getChildCount() && !ret; i++) {
            ret = ret || getOthers((DefaultMutableTreeNode) jTree1.getModel().getChild(dmtn, i));
        }
        if (!ret) {
            FilePanel fp = (FilePanel) dmtn.getUserObject();
            ret = ret || fp.getFilterIGES() || fp.getFilterDWG() || fp.getFilterCC() || fp.getFilterCCzip() || fp.getFilterParasolid() || fp.getFilterSLDASM() || fp.getFilterSLDPRT() || fp.getFilterCATPRT() || fp.getFilterCATASM() || fp.getFilterSTP();
        }
        return ret;
    }

    /**
     * Orders the files as PRT, ASM, DRW, others if the order option is set.
     * @param arr file names
     * @return the ordered file names
     */
    String[] orderFilelist(String[] arr) {
        // Four passes place prt, then asm, then drw, then all others, each keeping input order:
        // [b.drw, a.prt, c.step] gives [a.prt, b.drw, c.step]. getExtension skips versions, so
        // "a.prt.3" counts as prt.
        if (jCheckBox6.isSelected()) {
            String[] arr2 = new String[arr.length];
            int k = 0;
            for (int i = 0; i < arr.length; i++) {
                if ("prt".equals(getExtension(arr[i]))) {
                    arr2[k] = arr[i];
                    k++;
                }
            }
            for (int i = 0; i < arr.length; i++) {
                if ("asm".equals(getExtension(arr[i]))) {
                    arr2[k] = arr[i];
                    k++;
                }
            }
            for (int i = 0; i < arr.length; i++) {
                if ("drw".equals(getExtension(arr[i]))) {
                    arr2[k] = arr[i];
                    k++;
                }
            }
            // The last pass runs only when the first three did not fill the array.
            if (k < arr.length) {
                for (int i = 0; i < arr.length; i++) {
                    if (!"drw".equals(getExtension(arr[i])) && !"asm".equals(getExtension(arr[i])) && !"prt".equals(getExtension(arr[i]))) {
                        arr2[k] = arr[i];
                        k++;
                    }
                }
            }
            return arr2;
        } else {
            return arr;
        }
    }
}
