/*
 * Finds files in the batch selection that share a base name or have identical content, lists each
 * such name, and shows the matching files with their details in a table. The constructor reads a
 * viewer command from the registry and calls start(). start() runs on a background thread: it
 * groups the selected paths by name into hm and, when the content option is on, by MD5 digest into
 * hmhash through hashcheck. Every name that gathers a second member goes into toShow, which feeds
 * the list. Selecting a list entry rebuilds the table from hm and hmhash, and the side buttons act
 * on the selected table row. The export button walks every list entry to write all table rows to a
 * CSV report.
 */
package de.valnevio.cadbox.mdlprc.ui;

import at.jta.Key;
import at.jta.RegistryErrorException;
import at.jta.Regor;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcModel.pfcModel;
import com.ptc.pfc.pfcSession.Session;

import de.valnevio.cadbox.mdlprc.ui.functions.runMapkeyPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.rmi.ConnectIOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

/**
 * mdlprc: finds duplicate model files by name and by MD5 hash
 */
public class twinChecker extends JPanel{

    /**
     * Owning batch configuration; supplies the selected files and disableFile, and its own par
     * field supplies icons, the last folder and the session connection. Must be set before
     * initComponents runs, because the generated code reads par.par.
     */
    batchmodeConfig par=null;
    /**
     * Base name, meaning the first two dot-separated parts of the file name such as "part.prt",
     * mapped to every selected path with that name in selection order. Filled by the name pass in
     * start.
     */
    HashMap<String,ArrayList<String>> hm=null;
    /**
     * Hex MD5 digest mapped to the newest-version paths with that content; filled by hashcheck.
     * Each stored path includes the version suffix found on disk.
     */
    HashMap<String,ArrayList<String>> hmhash=null;
    /**
     * Names to show in the list. Each maps to a hex digest when a hash was recorded for it, or to
     * null otherwise; a non-null value is what makes jList1ValueChanged add content rows.
     */
    HashMap<String,String> toShow=null;
    /**
     * Command template read from the registry, with %1 as the file placeholder. It stays null when
     * the lookup fails, which keeps jButton3 disabled.
     */
    String pvep=null;
    
    /** Creates new form twinChecker */
    public twinChecker() {
        initComponents();
    }
    
    /** Creates new form twinChecker
     * @param aThis */
    twinChecker(batchmodeConfig aThis) {
        // Assigned before initComponents because the icon lines there dereference par.par.
        par=aThis;
        initComponents();
        addCellRenderer();
        searchPVE();
        // start reads the checkboxes and the list built by initComponents, so it must follow it;
        // searchPVE runs first so pvep is settled before any row can enable buttons.
        start();
        
    }
    
    /**
     * Reads the default value (null value name) of the shell command key under HKEY_CLASSES_ROOT
     * into pvep.
     */
    private void searchPVE(){
        try {
            Regor reg=new Regor();
            // 131097 = KEY_READ
            Key key=reg.openKey(Regor.HKEY_CLASSES_ROOT, "asmFile\\shell\\View with ProductView Express\\Command", 131097);
            // The returned string is the raw command line; jButton3ActionPerformed later replaces
            // %1 in it with a file path.
            pvep=reg.readValueAsString(key, null);
        } catch (RegistryErrorException ex) {
            // On a registry error the stack trace is printed and pvep keeps its null value; a
            // NullPointerException is swallowed with the same result.
            Exceptions.printStackTrace(ex);
        } catch (NullPointerException e){
            //No PVE found
        }
    }
    
    private void addCellRenderer() {
        // The list elements are themselves components, so the renderer only marks the element
        // selected and returns it. Colour changes made on an element in jButton4ActionPerformed
        // therefore show after a repaint.
        jList1.setCellRenderer(new  ListCellRenderer() {        
            
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // A null value returns a null component rather than a blank one.
                twinChecker_File pi=(twinChecker_File) value;
                if (pi!=null) {  
                    pi.setSelected(isSelected);
                    return  pi;
                }        
                else return null;
            }
        });
    }
  
    /**
     * Each call starts a fresh thread with fresh maps, so rerunning through jButton1 discards the
     * previous result. The list gets an empty model at once and shows the filled model at the end.
     */
    private void start(){
        new Thread(new Runnable(){

            public void run() {
                // The handle is created per run and finished at the end of run, after both passes.
                ProgressHandle ph=ProgressHandleFactory.createHandle("prepare twin check");
                hm=new HashMap<String,ArrayList<String>>();
                hmhash=new HashMap<String,ArrayList<String>>();
                toShow=new HashMap<String,String>();
                DefaultListModel dlm=new DefaultListModel();
                jList1.setModel(dlm);
                String[] files=par.getSelectedFiles();
                // Progress spans two passes: the name pass reports 0 to n-1 and hashcheck reports
                // n to 2n-1. With 10 files the bar covers 20 units; with the content option off it
                // reaches about half before finish.
                ph.start( files.length*2);
                // Name pass, only when jCheckBox2 (preselected) is on; otherwise hm stays empty
                // and only content duplicates can be listed.
                if (jCheckBox2.isSelected()){
                    for (int i=0;i<files.length;i++){
                        ph.progress(i);
                        // Normalises separators and cuts to the base name: "C:\proj\part.prt.3"
                        // becomes "part.prt.3", then "part.prt".
                        String fname=files[i].replace("\\", "/");
                        fname=fname.substring(fname.lastIndexOf("/")+1);
                        fname=fname.split("\\.")[0]+"."+fname.split("\\.")[1];
                        if (hm.containsKey(fname)){
                            ArrayList<String> al=(ArrayList<String>)hm.get(fname);
                            // A size of 1 means this is the second file with the name, so the name
                            // enters toShow exactly once; third and later occurrences only join
                            // the list in hm.
                            if (al.size()==1){
                                // Without the content option the name is listed with a null
                                // digest, so selecting it shows only the name rows.
                                if (!jCheckBox1.isSelected()) toShow.put(fname,null);
                                else{
                                    // With the content option, the newest version of this second
                                    // file is hashed and the digest stored with the name, so
                                    // selecting the name also pulls in hmhash's group for that
                                    // digest.
                                    String path=null;
                                    String name=null;
                                    String file=files[i].replace("\\", "/");
                                    if (file.lastIndexOf("/")>-1){
                                        path=file.substring(0,file.lastIndexOf("/"));
                                        name=file.substring(file.lastIndexOf("/")+1);
                                    }
                                    else name=file;
                                    int k=0;
                                    // A name with fewer than three dot parts carries no version,
                                    // so the folder is scanned for the highest numeric suffix.
                                    // Example: "part.prt" with "part.prt.1" and "part.prt.3"
                                    // present resolves to "part.prt.3"; with no versioned sibling
                                    // k stays 0 and the bare name is used.
                                    if (name.split("\\.").length<3){
                                        String[] arr=new File(path+"/").list();
                                        for (int j=0;j<arr.length;j++){
                                            // The match is a prefix test on the name and a dot, so
                                            // only versions of this name are considered. A
                                            // third part that does not parse as a number counts as
                                            // 0 and is ignored.
                                            if (arr[j].startsWith(name+".") && arr[j].split("\\.").length>2){
                                                int h=0;
                                                try{
                                                  h=Integer.parseInt(arr[j].split("\\.")[2]);
                                                }
                                                catch(Exception e){}
                                                if (h>k){
                                                    k=h;
                                                }
                                            }
                                        }
                                        if (k!=0) name=name+"."+k;
                                    }
                                    File test=new File(path+"/"+name);

                                    if (test.exists()){
                                        InputStream is=null;
                                        String output=null;
                                        try {
                                            // The digest is fed in 8192-byte blocks, so large
                                            // files are never held in memory whole.
                                            MessageDigest md= MessageDigest.getInstance("MD5");
                                            is=new FileInputStream(test);
                                            byte[] buffer=new byte[8192];
                                            int read=0;
                                            while( (read=is.read(buffer)) > 0) {
                                                md.update(buffer, 0, read);
                                            }
                                            byte[] md5 = md.digest();
                                            // Signum 1 keeps the number positive; toString(16)
                                            // drops leading zeros, so a digest starting with byte
                                            // 0x0A gives "a..." and a string shorter than 32
                                            // characters. All digests in this class are formed the
                                            // same way, so equal content still yields equal keys.
                                            BigInteger bi=new BigInteger(1, md5);
                                            output=bi.toString(16);

                                        } catch(IOException | NoSuchAlgorithmException e) {

                                        } finally {
                                            try{
                                                is.close();
                                            } catch(IOException ex) {
                                               Exceptions.printStackTrace(ex);
                                            }
                                        }
                                          // When reading fails, output stays null and the name is
                                          // still listed, only without a digest.
                                          toShow.put(fname,output);
                                    }
                                    else toShow.put(fname,null);
                                }
                            }
                            // Appended after the size check, so the size tested above counts only
                            // earlier files with this name.
                            al.add(files[i]);
                        } else{
                            // The first file with a name starts a one-element list; a name is
                            // listed only once a second file joins.
                            ArrayList<String> al=new ArrayList<String>();
                            al.add(files[i]);
                            hm.put(fname,al);
                        }
                    }
                }
                // Content pass runs after the name pass on the same thread, so a put by hashcheck
                // replaces any value stored above for the same name.
                if (jCheckBox1.isSelected()) hashcheck(files,dlm,ph);
                // List order follows HashMap key order, not selection order.
                Set<String> set=toShow.keySet();
                String[] sl=new String[set.size()];
                sl=set.toArray(sl);
                for (int i=0;i<sl.length;i++){
                    twinChecker_File tcf=new twinChecker_File();
                    tcf.setText(sl[i]);
                    dlm.addElement(tcf);
                }
                // The same model object was attached at the start of the run; setting it again
                // after filling refreshes the list.
                jList1.setModel(dlm);
                ph.finish();
            }
        }).start();
    }
    
    /**
     * Content pass: resolves each selected path to its newest version on disk, hashes it and
     * groups paths by digest in hmhash. When a digest gets its second path, the current file's
     * base name goes into toShow with that digest. Progress continues from files.length.
     */
    private void hashcheck(String[] files,DefaultListModel dlm,ProgressHandle ph){
        for (int i=0;i<files.length;i++){
            ph.progress(i+files.length);
            String path=null;
            String name=null;
            String file=files[i].replace("\\", "/");
            if (file.lastIndexOf("/")>-1){
                path=file.substring(0,file.lastIndexOf("/"));
                name=file.substring(file.lastIndexOf("/")+1);
            }
            else name=file;
            int k=0;
            // Same version scan as in start: highest numeric third part among folder entries that
            // begin with the name and a dot.
            if (name.split("\\.").length<3){
                String[] arr=new File(path+"/").list();
                for (int j=0;j<arr.length;j++){
                    if (arr[j].startsWith(name+".") && arr[j].split("\\.").length>2){
                        int h=0;
                        try{
                          h=Integer.parseInt(arr[j].split("\\.")[2]);
                        }
                        catch(Exception e){}
                        if (h>k){k=h;}
                    }
                }
                if (k!=0) name=name+"."+k;
            }
            // A resolved file that does not exist is skipped and never enters hmhash.
            File test=new File(path+"/"+name);

            if (test.exists()){
                InputStream is=null;
                String output=null;
                try {
                    MessageDigest md= MessageDigest.getInstance("MD5");
                    is=new FileInputStream(test);
                    byte[] buffer=new byte[8192];
                    int read=0;
                    while( (read=is.read(buffer)) > 0) {
                        md.update(buffer, 0, read);
                    }
                    byte[] md5 = md.digest();
                    BigInteger bi=new BigInteger(1, md5);
                    output=bi.toString(16);
                    // Only the second member of a digest group (list size 1) puts its name into
                    // toShow, so each digest adds at most one list entry. Example: a.prt.2 and
                    // b.prt.5 with equal content list "b.prt" with their shared digest, while both
                    // full paths stay in hmhash.
                    if (hmhash.containsKey(output)){
                        String fname=name.replace("\\", "/");
                        fname=fname.split("\\.")[0]+"."+fname.split("\\.")[1];
                        ArrayList<String> al=(ArrayList<String>)hmhash.get(output);
                        if (al.size()==1){
                            toShow.put(fname,output);
                        }
                        // The stored path carries the resolved version, which jList1ValueChanged
                        // later splits back out for the Version column.
                        al.add(path+"/"+name);
                    } else{
                        ArrayList<String> al=new ArrayList<String>();
                        al.add(path+"/"+name);
                        hmhash.put(output,al);
                    }
                } catch (FileNotFoundException fnfe){
                  // Each failure is printed to standard output and the file is left out of hmhash.
                  System.out.println("<MDLPRC> twinchecker - hashcheck - fnfe");
                  
                } catch (NoSuchAlgorithmException nsae) {
                    System.out.println("<MDLPRC> twinchecker - hashcheck - nsae");
                } catch(IOException ioe) {     
                    System.out.println("<MDLPRC> twinchecker - hashcheck - ioe");
                }finally {
                    try{
                        is.close(); 
                    }catch(Exception ex){
                        Exceptions.printStackTrace(ex);
                    }
                }
            }
        }
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {//GEN-BEGIN:initComponents
        // Lays out a toolbar row spanning three columns, the name list in column 0, the table in
        // column 1, and a stack of one-button toolbars in column 2.
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();
        jSeparator1 = new JToolBar.Separator();
        jCheckBox1 = new JCheckBox();
        jCheckBox2 = new JCheckBox();
        jSeparator2 = new JToolBar.Separator();
        jButton5 = new JButton();
        jSeparator3 = new JToolBar.Separator();
        jLabel1 = new JLabel();
        jCheckBox3 = new JCheckBox();
        jCheckBox4 = new JCheckBox();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList<>();
        jToolBar2 = new JToolBar();
        jButton2 = new JButton();
        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();
        jToolBar3 = new JToolBar();
        jButton3 = new JButton();
        jToolBar4 = new JToolBar();
        jButton4 = new JButton();
        jToolBar6 = new JToolBar();
        jButton6 = new JButton();
        jToolBar5 = new JToolBar();
        jButton7 = new JButton();

        setLayout(new GridBagLayout());

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_twins24.png"))); // NOI18N
        // The second setIcon replaces the bundled resource icon with the one supplied by par.par.
        jButton1.setIcon(this.par.par.getIcon( "bl_twins" ));
        jButton1.setText(NbBundle.getMessage(twinChecker.class, "twinChecker.jButton1.text")); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(twinChecker.class, "twinChecker.jButton1.toolTipText")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setMaximumSize(new Dimension(32, 32));
        jButton1.setMinimumSize(new Dimension(32, 32));
        jButton1.setPreferredSize(new Dimension(32, 32));
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);
        jToolBar1.add(jSeparator1);

        // jCheckBox1 turns on the content pass in start; off by default.
        jCheckBox1.setText(NbBundle.getMessage(twinChecker.class, "twinChecker.jCheckBox1.text")); // NOI18N
        jCheckBox1.setFocusable(false);
        jCheckBox1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(jCheckBox1);

        // jCheckBox2 turns on the name pass and starts selected.
        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(twinChecker.class, "twinChecker.jCheckBox2.text")); // NOI18N
        jCheckBox2.setFocusable(false);
        jCheckBox2.setHorizontalAlignment(SwingConstants.TRAILING);
        jCheckBox2.setMaximumSize(new Dimension(70, 15));
        jCheckBox2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(jCheckBox2);
        jToolBar1.add(jSeparator2);

        jButton5.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_twins_export24.png"))); // NOI18N
        jButton5.setIcon(this.par.par.getIcon( "bl_twins_export" ));
        jButton5.setText(NbBundle.getMessage(twinChecker.class, "twinChecker.jButton5.text")); // NOI18N
        jButton5.setToolTipText(NbBundle.getMessage(twinChecker.class, "twinChecker.jButton5.toolTipText")); // NOI18N
        jButton5.setFocusable(false);
        jButton5.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton5.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton5);
        jToolBar1.add(jSeparator3);

        jLabel1.setText(NbBundle.getMessage(twinChecker.class, "twinChecker.jLabel1.text")); // NOI18N
        jToolBar1.add(jLabel1);

        // jCheckBox3 adds the MD5 column when a list entry is selected; off by default. When on,
        // every row shown reads its whole file.
        jCheckBox3.setText(NbBundle.getMessage(twinChecker.class, "twinChecker.jCheckBox3.text")); // NOI18N
        jCheckBox3.setToolTipText(NbBundle.getMessage(twinChecker.class, "twinChecker.jCheckBox3.toolTipText")); // NOI18N
        jCheckBox3.setFocusable(false);
        jCheckBox3.setMaximumSize(new Dimension(80, 15));
        jCheckBox3.setMinimumSize(new Dimension(80, 15));
        jCheckBox3.setOpaque(false);
        jCheckBox3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(jCheckBox3);

        // jCheckBox4, preselected, fills the Date and Size columns for rows whose file exists.
        jCheckBox4.setSelected(true);
        jCheckBox4.setText(NbBundle.getMessage(twinChecker.class, "twinChecker.jCheckBox4.text")); // NOI18N
        jCheckBox4.setToolTipText(NbBundle.getMessage(twinChecker.class, "twinChecker.jCheckBox4.toolTipText")); // NOI18N
        jCheckBox4.setFocusable(false);
        jCheckBox4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(jCheckBox4);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        add(jToolBar1, gridBagConstraints);

        jScrollPane1.setMinimumSize(new Dimension(200, 23));
        jScrollPane1.setPreferredSize(new Dimension(200, 200));

        jList1.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                jList1ValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(jList1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The list spans ten grid rows so the button toolbars stacked in column 2 sit beside the
        // list and the table.
        gridBagConstraints.gridheight = 10;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jScrollPane1, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);

        jButton2.setText(NbBundle.getMessage(twinChecker.class, "twinChecker.jButton2.text")); // NOI18N
        // Row-action buttons start disabled. A click in the table enables them through
        // setBtnEnabled, and a list selection that yields no content rows disables them again.
        jButton2.setEnabled(false);
        jButton2.setFocusable(false);
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton2);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jToolBar2, gridBagConstraints);

        // Columns: 0 folder, 1 base name, 2 version, 3 date, 4 size in kByte, 5 MD5. The button
        // handlers and the export read cells by these indices.
        jTable1.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Path", "Name", "Version", "Date", "Size", "MD5-Hash"
            }
        ) {
            // Every column is read-only, so the table is for display only.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(jTable1);
        jTable1.getColumnModel().getColumn(0).setHeaderValue(NbBundle.getMessage(twinChecker.class, "twinChecker.jTable1.columnModel.title0")); // NOI18N
        jTable1.getColumnModel().getColumn(1).setHeaderValue(NbBundle.getMessage(twinChecker.class, "twinChecker.jTable1.columnModel.title1")); // NOI18N
        jTable1.getColumnModel().getColumn(2).setHeaderValue(NbBundle.getMessage(twinChecker.class, "twinChecker.jTable1.columnModel.title2")); // NOI18N
        jTable1.getColumnModel().getColumn(3).setHeaderValue(NbBundle.getMessage(twinChecker.class, "twinChecker.jTable1.columnModel.title3")); // NOI18N
        jTable1.getColumnModel().getColumn(4).setHeaderValue(NbBundle.getMessage(twinChecker.class, "twinChecker.jTable1.columnModel.title4")); // NOI18N
        jTable1.getColumnModel().getColumn(5).setHeaderValue(NbBundle.getMessage(twinChecker.class, "twinChecker.jTable1.columnModel.title5")); // NOI18N

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridheight = 10;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jScrollPane2, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);

        jButton3.setText(NbBundle.getMessage(twinChecker.class, "twinChecker.jButton3.text")); // NOI18N
        jButton3.setEnabled(false);
        jButton3.setFocusable(false);
        jButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton3);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jToolBar3, gridBagConstraints);

        jToolBar4.setFloatable(false);
        jToolBar4.setRollover(true);

        jButton4.setText(NbBundle.getMessage(twinChecker.class, "twinChecker.jButton4.text")); // NOI18N
        jButton4.setEnabled(false);
        jButton4.setFocusable(false);
        jButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jToolBar4.add(jButton4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jToolBar4, gridBagConstraints);

        jToolBar6.setFloatable(false);
        jToolBar6.setRollover(true);

        jButton6.setText(NbBundle.getMessage(twinChecker.class, "twinChecker.jButton6.text")); // NOI18N
        jButton6.setEnabled(false);
        jButton6.setFocusable(false);
        jButton6.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jToolBar6.add(jButton6);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        // Grid row 4 of column 2 is left empty, which separates jButton6 and jButton7 from the
        // buttons above.
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jToolBar6, gridBagConstraints);

        jToolBar5.setFloatable(false);
        jToolBar5.setRollover(true);

        jButton7.setText(NbBundle.getMessage(twinChecker.class, "twinChecker.jButton7.text")); // NOI18N
        jButton7.setEnabled(false);
        jButton7.setFocusable(false);
        jButton7.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton7.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jToolBar5.add(jButton7);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jToolBar5, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Reruns the whole scan with the current checkbox states.
        start();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Rebuilds the table for the selected name. It first adds one row per path in hm, then adds
     * the paths of the hmhash group named by the entry's digest, skipping any whose folder and
     * base name are already shown. Also fired for each entry during CSV export.
     */
    private void jList1ValueChanged(ListSelectionEvent evt) {//GEN-FIRST:event_jList1ValueChanged
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
        if (jList1.getSelectedValue()!=null){
            String sel=((twinChecker_File)jList1.getSelectedValue()).getText();
            ArrayList<String> al=(ArrayList<String>)hm.get(sel);
            if (al!=null){
                ((DefaultTableModel)jTable1.getModel()).setRowCount(al.size());
                for (int i=0;i<al.size();i++){
                    // Paths are split at the last forward slash; a path without one leaves the
                    // folder empty.
                    String file=((String)al.get(i)).replace("\\", "/");

                    String path="";
                    String name="";
                    if (file.lastIndexOf("/")>-1){
                        path=file.substring(0,file.lastIndexOf("/"));
                        name=file.substring(file.lastIndexOf("/")+1);
                    }
                    else name=file;

                    System.out.println("<MDLPRC> <TWIN_CHECK> "+file);

                    String version="";
                    // The version for a name row is the highest numeric suffix in the file's
                    // folder. The file reference then gets that suffix, so date, size and hash
                    // describe the newest version. Example: "C:/p/a.prt" with "a.prt.4" present
                    // gives version "4" and reads "C:/p/a.prt.4".
                    String[] arr=new File(path+"/").list();
                    int k=0;
                    for (int j=0;j<arr.length;j++){
                        if (arr[j].startsWith(name+".") && arr[j].split("\\.").length>2){
                            int h=0;
                            try{
                              h=Integer.parseInt(arr[j].split("\\.")[2]);
                            }
                            catch(Exception e){}
                            if (h>k){
                                k=h;
                            }
                        }
                    }
                    if (k!=0) version=k+"";
                    jTable1.setValueAt(version,i,2);

                    file=file+(!version.equals("")?"."+version:"");

                    if (jCheckBox4.isSelected() && new File(file).exists()) {
                        // Dates use the pattern day.month.two-digit-year, then hour:minute.
                        SimpleDateFormat sdf=new SimpleDateFormat("dd.MM.yy - HH:mm");
                        ((DefaultTableModel)jTable1.getModel()).setValueAt(sdf.format(new File(file).lastModified()),i,3);
                        // Size is whole kilobytes, truncated: 1536 bytes shows "1 kByte" and
                        // anything under 1024 bytes shows "0 kByte".
                        long length=(new File(file).length())/1024;
                        ((DefaultTableModel)jTable1.getModel()).setValueAt(length+" kByte",i,4);
                    }
                        
                    jTable1.setValueAt(path,i,0);
                    jTable1.setValueAt(name,i,1);
                    // The hash reads the versioned file resolved above; if reading fails, the cell
                    // stays empty.
                    if (jCheckBox3.isSelected()){
                        InputStream is=null;
                        try {
                            MessageDigest md= MessageDigest.getInstance("MD5");
                            is=new FileInputStream(new File(file));
                            byte[] buffer=new byte[8192];
                            int read=0;
                            while( (read=is.read(buffer)) > 0) {
                                md.update(buffer, 0, read);
                            }
                            byte[] md5 = md.digest();
                            BigInteger bi=new BigInteger(1, md5);
                            String output=bi.toString(16);
                            jTable1.setValueAt(output,i,5);
                        } catch(NoSuchAlgorithmException | IOException e) {
                        } finally {
                            try{
                                is.close(); 
                            }catch(Exception e){}
                        }
                    }
                }
            }
            // Content rows are added only for entries with a digest. The row count is preset to
            // the group size plus the name rows minus one, allowing for one group member that
            // repeats a name row; the loop below corrects the count either way.
            if (toShow.get(sel)!=null){
                ArrayList<String> als=(ArrayList<String>)hmhash.get(toShow.get(sel));
                if (als.size()>1){
                    if (al!=null)((DefaultTableModel)jTable1.getModel()).setRowCount(als.size()+(al.size()-1));
                    else ((DefaultTableModel)jTable1.getModel()).setRowCount(als.size());
                    // k tracks the intended row count, while h below finds the first row whose
                    // name cell is null or empty, which is where a new group member is written.
                    int k=((DefaultTableModel)jTable1.getModel()).getRowCount();
                    for (int i=0;i<als.size();i++){
                        String file=((String)als.get(i)).replace("\\", "/");

                        String path="";
                        String name="";
                        if (file.lastIndexOf("/")>-1){
                            path=file.substring(0,file.lastIndexOf("/"));
                            name=file.substring(file.lastIndexOf("/")+1);
                        }
                        else name=file;
                        boolean doit=true;
                        
                        // A member is skipped when any row already has its folder and its base
                        // name.
                        for (int j=0;j<k;j++){
                            if (jTable1.getValueAt(j,0)!=null && jTable1.getValueAt(j,0).equals(path) 
                            && jTable1.getValueAt(j,1)!=null && jTable1.getValueAt(j,1).equals(name.split("\\.")[0]+"."+name.split("\\.")[1])){
                                doit=false;break;
                            }
                        }
                        int h=0;
                        while (h<jTable1.getRowCount() && jTable1.getValueAt(h,1)!=null && !jTable1.getValueAt(h,1).equals("")){
                            h++;
                        }
                        // Worked example: two name rows and a group of two whose first member
                        // matches row 0, so three rows are preset. The first member is skipped, k
                        // drops to 2 and the empty last row is cut. The second finds no free row
                        // (h=2), grows the table to 3 and fills row 2.
                        if (doit){
                            if (h==jTable1.getRowCount()){
                                k++;
                                ((DefaultTableModel)jTable1.getModel()).setRowCount(k);
                            }
                            if (jCheckBox4.isSelected() && new File(file).exists()) {
                                SimpleDateFormat sdf=new SimpleDateFormat("dd.MM.yy - HH:mm");
                                ((DefaultTableModel)jTable1.getModel()).setValueAt(sdf.format(new File(file).lastModified()),h,3);
                                long length=(new File(file).length())/1024;
                                ((DefaultTableModel)jTable1.getModel()).setValueAt(length+" kByte",h,4);
                            }
                            jTable1.setValueAt(path,h,0);
                            // Group paths already carry the version from hashcheck, so the name is
                            // split into base name and version here instead of scanning the
                            // folder.
                            jTable1.setValueAt(name.split("\\.")[0]+"."+name.split("\\.")[1],h,1);
                            if (name.split("\\.").length>2)  jTable1.setValueAt(name.split("\\.")[2],h,2);
                            InputStream is=null;
                            if (jCheckBox3.isSelected()){
                                try {
                                    MessageDigest md= MessageDigest.getInstance("MD5");
                                    is=new FileInputStream(new File(file));
                                    byte[] buffer=new byte[8192];
                                    int read=0;
                                    while( (read=is.read(buffer)) > 0) {
                                        md.update(buffer, 0, read);
                                    }
                                    byte[] md5 = md.digest();
                                    BigInteger bi=new BigInteger(1, md5);
                                    String output=bi.toString(16);
                                    jTable1.setValueAt(output,h,5);
                                } catch(NoSuchAlgorithmException | IOException e) {

                                }finally {
                                    try{
                                        is.close(); 
                                    }catch(Exception ex){
                                       Exceptions.printStackTrace(ex);
                                    }
                                }
                            }
                        } else{
                            // On a skip, an empty trailing row is trimmed so the table does not
                            // keep a blank line for it.
                            k--;
                            if (jTable1.getValueAt(jTable1.getRowCount()-1, 1)==null || jTable1.getValueAt(jTable1.getRowCount()-1, 1).equals("")) ((DefaultTableModel)jTable1.getModel()).setRowCount(k);
                        }
                    }
                }
            }
            else setBtnEnabled(false);
        } else setBtnEnabled(false);
    }//GEN-LAST:event_jList1ValueChanged
    /**
     * jButton3 additionally needs the registry command; the other row buttons only need the flag.
     */
    private void setBtnEnabled(boolean set){
        System.out.println("<MDLPRC> twinChecker - set Btn ena : "+set);
        jButton2.setEnabled(set);
        jButton3.setEnabled(set && pvep!=null);
        jButton4.setEnabled(set);
        jButton6.setEnabled(set);
        jButton7.setEnabled(set);
    }
    /**
     * Opens the selected row's file in the CAD session.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        int row=jTable1.getSelectedRow();
        if (row!=-1){
            String path=(String)jTable1.getValueAt(row,0);
            String fname=(String)jTable1.getValueAt(row,1);
            String version=(String)jTable1.getValueAt(row,2);
            if (version!=null && !version.equals("")) fname=fname+"."+version;
            // A versioned row is opened through a mapkey: it issues the model-open command, types
            // the folder and name.version into the file dialog's name field, and presses open. A
            // row without a version instead changes the session directory and opens the model by
            // name.
            if (version!=null && !version.equals("")){
                runMapkeyPanel rmp=new runMapkeyPanel(par.par);
                System.out.println("<MDLPRC> open with mapkey : "+path+"/"+fname);
                String mpkkey="~ Command `ProCmdModelOpen` "
                        +";~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`"
                        +";~ Update `file_open` `Inputname` `"+path+"/"+fname+"`"
                        +";~ Command `ProFileSelPushOpen@context_dlg_open_cmd`;";
                rmp.fillMapkey(mpkkey);
                rmp.run(null, "open file",true);
            } else{
                try{
                    par.par.pt.getConnection("mdlprc-twinCheck");
                    Session session=par.par.pt.getSession();
                    // Slashes become backslashes and a trailing one is added: "C:/proj/sub"
                    // becomes "C:\proj\sub\". A doubled slash collapses to a single backslash
                    // first.
                    session.ChangeDirectory(path.replace("//", "\\").replace("/", "\\")+"\\");
                    session.OpenFile(pfcModel.ModelDescriptor_CreateFromFileName(fname));
                } catch(ConnectIOException ioe){

                } catch (jxthrowable ex) {

                }finally{
                    // The release sits in finally so every getConnection here is paired with a
                    // release, even when opening fails.
                    par.par.pt.releaseConnection( "mdlprc-twinCheck" );
                }
            }
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Hands the row's folder, name and version to the parent's disableFile and then drops the row.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        int row=jTable1.getSelectedRow();
        if (row!=-1){
            String path=(String)jTable1.getValueAt(row,0);
            String fname=(String)jTable1.getValueAt(row,1);
            String version=(String)jTable1.getValueAt(row,2);
            par.disableFile(path, fname, version);
            ((DefaultTableModel)jTable1.getModel()).removeRow(row);
            if (jList1.getSelectedValue()!=null){
                twinChecker_File tcf=(twinChecker_File)jList1.getSelectedValue();
                // The list entry turns green when exactly one row is left and red otherwise; the
                // repaint below is needed because the renderer returns the entry itself.
                if (jTable1.getModel().getRowCount()==1) tcf.setColor(tcf.GREEN);
                else tcf.setColor(tcf.RED);
            }
            jList1.repaint();
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Substitutes %1 in the registry command with folder, backslash, name, dot and version from
     * the selected row, such as "C:/p\a.prt.2", and runs the result as a process.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        if (jTable1.getSelectedRow()!=-1){
            System.out.println("<MDLPRC> PVEP : "+pvep);
            try {
                Runtime.getRuntime().exec(pvep.replace("%1",jTable1.getValueAt(jTable1.getSelectedRow(), 0)+"\\"+jTable1.getValueAt(jTable1.getSelectedRow(), 1)+"."+jTable1.getValueAt(jTable1.getSelectedRow(), 2)));
            } catch (IOException ex) {
               Exceptions.printStackTrace(ex);
            }
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Deletes from the row's folder every file whose name begins with the base name, which covers
     * all its numbered versions. It then runs the jButton4 handler, which disables the entry and
     * removes the row.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        int row=jTable1.getSelectedRow();
        if (row!=-1){
            String path=(String)jTable1.getValueAt(row,0);
            String fname=(String)jTable1.getValueAt(row,1);
            String version=(String)jTable1.getValueAt(row,2);
            File[] arr=new File(path).listFiles();
            for (int i=0;i<arr.length;i++){
                System.out.println(arr[i].getName());
                if (arr[i].getName().startsWith(fname)){
                    arr[i].delete();
                    System.out.println("- deleted");

                }
            }
            jButton4ActionPerformed(evt);
        }
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Writes a CSV report of every listed name.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        String workdir=par.par.lastFolder;
        // The chooser starts in the last used folder, or in "c:/" when that folder no longer
        // exists.
        if (!new File(workdir).exists()) workdir="c:/";
        System.out.println("<MDLPRC> mdlprc - save dir : "+workdir);
        JFileChooser chooser=new JFileChooser(workdir);
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileFilter(new FileFilter(){

            public boolean accept(File file) {
                return file.getName().toLowerCase().endsWith(".csv") || file.isDirectory();
            }

            public String getDescription() {
                return "REPORTFILE (.CSV)";
            }
        });
        int result=chooser.showSaveDialog(null);
        File file=null;
        if (result==JFileChooser.APPROVE_OPTION){
            file=chooser.getSelectedFile();
            // ".csv" is appended when the chosen name lacks it, so "report" is saved as
            // "report.csv".
            if (!file.getName().endsWith(".csv"))file=new File(file.getAbsoluteFile()+".csv");
        }
        if (file!=null){
            BufferedWriter out;
            try {
                // Opened in append mode, so choosing an existing report adds rows after its
                // current contents; text is written as UTF-8.
                out=new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file,true), "UTF-8"));
            } catch (UnsupportedEncodingException | FileNotFoundException ex) {
                out=null;
            }
            if (out!=null)
                try {
                    // Selecting each entry in turn fires jList1ValueChanged, which refills jTable1
                    // before its rows are read; the last entry stays selected afterwards.
                    for (int i=0;i<jList1.getModel().getSize();i++){
                        jList1.setSelectedIndex(i);
                        for (int j=0;j<jTable1.getRowCount();j++){
                            // Each line holds the folder, a backslash and name.version, then the
                            // file name again, then the date, size and hash cells, ending in CRLF.
                            // Example: "C:/p", "a.prt", "2" starts "C:/p\a.prt.2;a.prt.2 ; ". A
                            // null cell prints as "null".
                            String fnwp="";
                            fnwp=fnwp+(jTable1.getValueAt(j, 0)!=null?(String)jTable1.getValueAt(j, 0):"");
                            fnwp=fnwp+(!"".equals(fnwp)?"\\":"");
                            String filename="";
                            filename=filename+(jTable1.getValueAt(j, 1)!=null?(String)jTable1.getValueAt(j, 1):"");
                            filename=filename+((jTable1.getValueAt(j, 2)!=null && jTable1.getValueAt(j, 2)!="")?".":"");
                            filename=filename+(jTable1.getValueAt(j, 2)!=null?(String)jTable1.getValueAt(j, 2):"");
                            fnwp=fnwp+filename;
                            out.append(fnwp+";"+filename+
                                " ; "+jTable1.getValueAt(j, 3)+" ; "+jTable1.getValueAt(j, 4)+" ; "+jTable1.getValueAt(j, 5)+"\r\n");
                        }
                    }
                    out.flush();
                    out.close();
                } catch (IOException e) {}
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jTable1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        // Any click that leaves a column selected enables the row buttons.
        if (jTable1.getSelectedColumn()!=-1) setBtnEnabled(true);
    }//GEN-LAST:event_jTable1MouseClicked

    /**
     * Opens the row's folder in Windows Explorer; the path is quoted so a folder name with spaces
     * stays one argument.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        int row=jTable1.getSelectedRow();
        if (row!=-1){
            String path=(String)jTable1.getValueAt(row,0);
            try {
                Runtime.getRuntime().exec("explorer.exe \""+path+"\"");
            } catch (IOException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
    }//GEN-LAST:event_jButton7ActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    /**
     * Buttons: jButton1 rescans, jButton2 opens in the session, jButton3 opens in the registry
     * viewer, jButton4 disables and removes a row, jButton5 exports CSV, jButton6 deletes files,
     * jButton7 shows the folder.
     */
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    /**
     * Options: jCheckBox1 content pass, jCheckBox2 name pass, jCheckBox3 MD5 column, jCheckBox4
     * date and size columns.
     */
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JLabel jLabel1;
    /**
     * Holds one twinChecker_File element per toShow name, created in start.
     */
    private JList jList1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JToolBar.Separator jSeparator1;
    private JToolBar.Separator jSeparator2;
    private JToolBar.Separator jSeparator3;
    private JTable jTable1;
    private JToolBar jToolBar1;
    private JToolBar jToolBar2;
    private JToolBar jToolBar3;
    private JToolBar jToolBar4;
    private JToolBar jToolBar5;
    private JToolBar jToolBar6;
    // End of variables declaration//GEN-END:variables
    
}
