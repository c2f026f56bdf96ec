/*
 * Swing panel that searches the files attached to the owning batch configuration's tree and shows
 * the matches in a table with four columns: path, name, version and date. Pressing the button or
 * Enter in the text field runs the same search. The search walks every node under the root of
 * bc.jTree1 depth-first and collects each match as one "path|name|version|date" string. Those
 * strings are then split back into table rows. The owner's jTree1 and sdf are read only when a
 * search runs.
 */
package de.valnevio.cadbox.mdlprc.ui;

import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.openide.util.NbBundle;

public class batchmodeConfig_searchFile extends JPanel {

    /**
     * Owning configuration. Its jTree1 nodes carry FilePanel user objects, and its sdf formats the
     * modification dates. It is set after initComponents, which is enough because only the search
     * handler reads it.
     */
    batchmodeConfig bc = null;

    public batchmodeConfig_searchFile(batchmodeConfig _bc) {
        initComponents();
        bc = _bc;
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();

        setBackground(new Color(255, 255, 255));

        jLabel1.setText(NbBundle.getMessage(batchmodeConfig_searchFile.class, "batchmodeConfig_searchFile.jLabel1.text")); // NOI18N

        jTextField1.setText(NbBundle.getMessage(batchmodeConfig_searchFile.class, "batchmodeConfig_searchFile.jTextField1.text")); // NOI18N
        jTextField1.setOpaque(false);
        jTextField1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });

        // Every column is typed as String and is read-only, so the table only displays search
        // results.
        jTable1.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"File path","File name","File version","Date"}) {

            Class[] types = new Class[]{String.class, String.class, String.class, String.class};
            boolean[] canEdit = new boolean[]{false, false, false, false};

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jTable1.setOpaque(false);
        jScrollPane1.setViewportView(jTable1);
        jTable1.getColumnModel().getColumn(0).setHeaderValue(NbBundle.getMessage(batchmodeConfig_searchFile.class, "batchmodeConfig_searchFile.jTable1.columnModel.title0")); // NOI18N
        jTable1.getColumnModel().getColumn(1).setHeaderValue(NbBundle.getMessage(batchmodeConfig_searchFile.class, "batchmodeConfig_searchFile.jTable1.columnModel.title1")); // NOI18N
        jTable1.getColumnModel().getColumn(2).setHeaderValue(NbBundle.getMessage(batchmodeConfig_searchFile.class, "batchmodeConfig_searchFile.jTable1.columnModel.title2")); // NOI18N
        // The date column cannot be resized by dragging; the other three columns can.
        jTable1.getColumnModel().getColumn(3).setResizable(false);
        jTable1.getColumnModel().getColumn(3).setHeaderValue(NbBundle.getMessage(batchmodeConfig_searchFile.class, "batchmodeConfig_searchFile.jTable1.columnModel.title3")); // NOI18N

        jButton1.setText(NbBundle.getMessage(batchmodeConfig_searchFile.class, "batchmodeConfig_searchFile.jButton1.text")); // NOI18N
        jButton1.setOpaque(false);
        jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 376, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextField1, GroupLayout.DEFAULT_SIZE, 264, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButton1)))
                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel1)
                .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jButton1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addContainerGap()));
    }

    /**
     * Collects matches from the whole tree starting at its root. setRowCount then resizes the
     * table to exactly that many rows, so earlier results are replaced and an empty result clears
     * the table.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        ArrayList<String> al = new ArrayList<String>();

        DefaultTreeModel dtm = (DefaultTreeModel) bc.jTree1.getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) dtm.getRoot();
        fillFileALrec(root, al);

        ((DefaultTableModel) jTable1.getModel()).setRowCount(al.size());
        // Each collected entry always has four "|"-separated fields, built in fillFileALrec, which
        // map to columns 0 to 3 in order.
        for (int i = 0; i < al.size(); i++) {
            String[] ar = al.get(i).split("\\|");
            jTable1.getModel().setValueAt(ar[0], i, 0);
            jTable1.getModel().setValueAt(ar[1], i, 1);
            jTable1.getModel().setValueAt(ar[2], i, 2);
            jTable1.getModel().setValueAt(ar[3], i, 3);
        }
    }

    /**
     * Enter in the search field runs the same search as the button.
     */
    private void jTextField1ActionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
    }

    /**
     * Appends one entry to al for each matching file of this node's FilePanel, then recurses into
     * the children. The result is pre-order: a node's own files come before those of its
     * descendants. Every node's user object must be a FilePanel.
     */
    private void fillFileALrec(DefaultMutableTreeNode dmtn, ArrayList<String> al) {
        FilePanel fp = (FilePanel) dmtn.getUserObject();
        String search = jTextField1.getText();
        // Unless the text is wrapped in slashes, it gets a leading and a trailing "*" where
        // missing. For example, "abc" becomes "*abc*" and "abc*" becomes "*abc*", while "/a.c/" is
        // passed on unchanged.
        if (!search.startsWith("/") || !search.endsWith("/")) {
            search = (search.startsWith("*") ? "" : "*") + search + (search.endsWith("*") ? "" : "*");
        }
        // fromFileList selects the source: File objects in fp.files, or path strings in
        // fp.fileList. Either array may be null, in which case the node adds no entries but its
        // children are still searched.
        if (!fp.fromFileList) {
            File[] arr = fp.files;
            if (arr != null) {
                for (int i = 0; i < arr.length; i++) {
                    // The search text is tested against "elementName/fileName", so it can also
                    // match on the element name.
                    if (stdFunctions.matchRegExp(fp.getElementName() + "/" + arr[i].getName(), search)) {
                        String date = " ";
                        // A file that does not exist on disk gets a single-space date, so the
                        // entry still keeps four non-empty fields.
                        if (arr[i].exists()) {
                            date = bc.sdf.format(arr[i].lastModified());
                        }
                        String name=arr[i].getName();
                        // A numeric last dot segment is treated as the version and cut from the
                        // name. "part.prt.3" gives version 3 and name "part.prt". For "part.prt",
                        // parsing "prt" throws, which is ignored, so the version stays 0 and the
                        // name is unchanged.
                        String[] vers=name.split("\\.");
                        int version=0;
                        try{
                            if(vers.length>1){
                                version=Integer.parseInt(vers[vers.length-1]);
                                name=name.substring(0,name.lastIndexOf("."));
                            }
                        } catch(NumberFormatException nfe){};
                        // A version of 0, from a non-numeric suffix or from a literal ".0", is
                        // shown as a blank.
                        al.add(fp.getElementName() + "|" + name + "|" + (version==0?" ":version) + "|" + date);
                    }
                }
            }
        } else {
            String[] arr = fp.fileList;
            if (arr != null) {
                for (int i = 0; i < arr.length; i++) {
                    String path = " ";
                    // Backslashes become "/" before splitting. For example, "C:\\a\\b.prt.2" gives
                    // path "C:/a" and name "/b.prt.2", with the slash kept. A string without any
                    // "/" keeps a single-space path.
                    String name=arr[i].replace("\\", "/");
                    if (name.lastIndexOf("/") != -1) {
                        path = name.substring(0, name.lastIndexOf("/"));
                        name=name.substring(name.lastIndexOf("/"));
                    }
                    // Matching, the existence check and the date all use path + "/" + name rebuilt
                    // from the split parts.
                    if (stdFunctions.matchRegExp(path + "/" + name, search)) {
                        String date = " ";
                        if (new File(path + "/" + name).exists()) {
                            date = bc.sdf.format(new File(path + "/" + name).lastModified());
                        }
                        String[] vers=name.split("\\.");
                        int version=0;
                        try{
                            if(vers.length>1){
                                version=Integer.parseInt(vers[vers.length-1]);
                                name=name.substring(0,name.lastIndexOf("."));
                            }
                        } catch(NumberFormatException nfe){};
                        al.add(path + "|" + name + "|" + (version==0?" ":version) + "|" + date);
                    }
                }
            }
        }
        // Recursing after this node's own files gives the pre-order listing.
        for (int i = 0; i < dmtn.getChildCount(); i++) {
            fillFileALrec((DefaultMutableTreeNode) dmtn.getChildAt(i), al);
        }
    }
    private JButton jButton1;
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JTextField jTextField1;
}
