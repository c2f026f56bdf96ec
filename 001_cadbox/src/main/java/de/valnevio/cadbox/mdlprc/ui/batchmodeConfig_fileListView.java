/*
 * Shows one two-column table in a scroll pane. The table is public so that the caller can fill the
 * rows of its DefaultTableModel.
 */
package de.valnevio.cadbox.mdlprc.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.openide.util.NbBundle;

/**
 * Read-only table of the deactivated files of the batch list: folder and file name.
 */
public class batchmodeConfig_fileListView extends JPanel {

    public batchmodeConfig_fileListView() {
        initComponents();
    }

    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();

        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(700, 400));

        // The anonymous model returns false from isCellEditable, so no cell can be edited in the
        // table, while rows can still be added through the model. The two column titles come from
        // the bundle.
        jTable1.setModel(new DefaultTableModel(new Object[][]{}, new String[]{
            NbBundle.getMessage(batchmodeConfig_fileListView.class, "batchmodeConfig_fileListView.jTable1.columnModel.title0"),
            NbBundle.getMessage(batchmodeConfig_fileListView.class, "batchmodeConfig_fileListView.jTable1.columnModel.title1")}) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        jScrollPane1.setViewportView(jTable1);
        add(jScrollPane1, BorderLayout.CENTER);
    }

    private JScrollPane jScrollPane1;
    public JTable jTable1;
}
