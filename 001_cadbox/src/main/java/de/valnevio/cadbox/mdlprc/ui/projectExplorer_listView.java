/*
 * Read-only table that lists every path referenced by the functions of all action lists in the
 * owning mainUI. Each row shows the action list, the function number and name, the path and an
 * existence mark. The constructor steps par.jComboBox1 through each of its items. For each item it
 * calls fill on the head, body and foot lists, and afterwards it restores the original selection.
 * Rows are only ever appended, so the table is built once per construction.
 */
package de.valnevio.cadbox.mdlprc.ui;

import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;

import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.openide.util.NbBundle;

public class projectExplorer_listView extends JPanel {

    /**
     * Owning main window. fill reads its jComboBox1 selection for column 0 of each row.
     */
    mainUI par = null;

    public projectExplorer_listView(mainUI _par) {
        par = _par;
        initComponents();
        // These headers and widths override the ones set in initComponents. Column 3, which holds
        // the "X" marks, ends up fixed at 50 pixels, while column 2 can grow.
        jTable1.getColumnModel().getColumn(0).setHeaderValue(NbBundle.getMessage(projectExplorer_listView.class, "projectExplorer_listView.jTable1.columnModel.title3")); // NOI18N
        jTable1.getColumnModel().getColumn(1).setHeaderValue(NbBundle.getMessage(projectExplorer_listView.class, "projectExplorer_listView.jTable1.columnModel.title0")); // NOI18N
        jTable1.getColumnModel().getColumn(2).setHeaderValue(NbBundle.getMessage(projectExplorer_listView.class, "projectExplorer_listView.jTable1.columnModel.title1")); // NOI18N
        jTable1.getColumnModel().getColumn(3).setHeaderValue(NbBundle.getMessage(projectExplorer_listView.class, "projectExplorer_listView.jTable1.columnModel.title2")); // NOI18N
        jTable1.getColumnModel().getColumn(2).setMinWidth(50);
        jTable1.getColumnModel().getColumn(2).setPreferredWidth(150);
        jTable1.getColumnModel().getColumn(2).setMaxWidth(80000);
        jTable1.getColumnModel().getColumn(3).setMinWidth(50);
        jTable1.getColumnModel().getColumn(3).setPreferredWidth(50);
        jTable1.getColumnModel().getColumn(3).setMaxWidth(50);

        // Column 0 of each row takes the combo box's currently selected item. Selecting each index
        // in turn labels that pass's rows with it, and restoring sel afterwards leaves the combo
        // box as the user had it.
        int sel = _par.jComboBox1.getSelectedIndex();
        for (int i = 0; i < _par.jComboBox1.getItemCount(); i++) {
            _par.jComboBox1.setSelectedIndex(i);
            fill(_par.headList);
            fill(_par.bodyList);
            fill(_par.footList);
        }
        _par.jComboBox1.setSelectedIndex(sel);
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();

        jTable1.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"Actionlist","Function","Path / File","Exists"}) {
            boolean[] canEdit = new boolean[]{false, false, false, false};

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jTable1.setToolTipText(NbBundle.getMessage(projectExplorer_listView.class, "projectExplorer_listView.jTable1.toolTipText")); // NOI18N
        jScrollPane1.setViewportView(jTable1);
        jTable1.getColumnModel().getColumn(0).setHeaderValue(NbBundle.getMessage(projectExplorer_listView.class, "projectExplorer_listView.jTable1.columnModel.title0")); // NOI18N
        jTable1.getColumnModel().getColumn(1).setHeaderValue(NbBundle.getMessage(projectExplorer_listView.class, "projectExplorer_listView.jTable1.columnModel.title1")); // NOI18N
        jTable1.getColumnModel().getColumn(2).setMinWidth(50);
        jTable1.getColumnModel().getColumn(2).setPreferredWidth(50);
        jTable1.getColumnModel().getColumn(2).setMaxWidth(50);
        jTable1.getColumnModel().getColumn(2).setHeaderValue(NbBundle.getMessage(projectExplorer_listView.class, "projectExplorer_listView.jTable1.columnModel.title2")); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 476, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 438, Short.MAX_VALUE));
    }

    /**
     * Appends one row per non-null path of each panelInterface in the list. A null paths array
     * adds nothing. The list object of every element must be a funcListObj for column 1.
     */
    private void fill(JList jList) {
        int fl = jList.getModel().getSize();

        DefaultTableModel dtm = (DefaultTableModel) jTable1.getModel();
        for (int i = 0; i < fl; i++) {
            panelInterface pi = (panelInterface) jList.getModel().getElementAt(i);
            String[] arr = pi.getPaths();
            if (arr != null) {
                for (int k = 0; k < arr.length; k++) {
                    if (arr[k] != null) {
                        int dtmc = dtm.getRowCount();
                        dtm.setRowCount(dtmc + 1);
                        String rname = arr[k];
                        // An entry with "|" holds a base and alternatives. For
                        // "C:\\m\\|x.prt|x.asm" the candidates are "C:\\m\\x.prt" and
                        // "C:\\m\\x.asm". The last candidate that exists wins. If none exists, the
                        // raw entry with its pipes is kept.
                        if(arr[k].split("\\|").length!=1){
                            String[] ark=arr[k].split("\\|");
                            for(int j=1;j<ark.length;j++){
                                String name=ark[0]+ark[j];
                                if(new File(name).exists()){
                                    rname=name;
                                }
                            }
                        }
                        jTable1.setValueAt((String) par.jComboBox1.getSelectedItem(), dtmc, 0);
                        jTable1.setValueAt(((funcListObj) pi.getListObject()).getNumber()+" "+pi.getFunctionName(), dtmc, 1);
                        // The shown path uses "/" separators with doubled slashes reduced, but the
                        // existence mark below is checked on the unaltered rname.
                        jTable1.setValueAt(rname.replace("\\","/").replace("//","/"), dtmc, 2);
                        jTable1.setValueAt(new File(rname).exists() ? "X" : "", dtmc, 3);
                    }
                }
            }
        }
    }
    private JScrollPane jScrollPane1;
    private JTable jTable1;
}
