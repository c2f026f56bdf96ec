/*
 * Stacks three titled tables of equal size in a three-row GridLayout, and the tables are public
 * for the caller to fill. table() gives each one its own read-only two-column model. It then wraps
 * the table in a scroll pane whose border title comes from the bundle key passed in.
 */
package de.valnevio.cadbox.mdlprc.ui;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.openide.util.NbBundle;

/**
 * Three read-only tables of the batch folder tree: subfolders that are not in the tree, folders
 * that no longer exist, and deactivated folders; each row is top folder and folder.
 */
public class batchmodeConfig_listView extends JPanel {

    public batchmodeConfig_listView() {
        initComponents();
    }

    private void initComponents() {
        jTable1 = new JTable();
        jTable2 = new JTable();
        jTable3 = new JTable();

        // Three rows of equal height with a 6-pixel vertical gap. The preferred size sets the
        // starting size of the panel.
        setLayout(new GridLayout(3, 1, 0, 6));
        setPreferredSize(new Dimension(700, 600));
        add(table(jTable1, "batchmodeConfig_listView.jTable1.border.title"));
        add(table(jTable2, "batchmodeConfig_listView.jTable2.border.title"));
        add(table(jTable3, "batchmodeConfig_listView.jTable3.border.title"));
    }

    private JScrollPane table(JTable table, String titleKey) {
        // A new model per table, so the three tables never share rows. isCellEditable returning
        // false blocks editing in the table, while the model itself still takes rows.
        table.setModel(new DefaultTableModel(new Object[][]{}, new String[]{
            NbBundle.getMessage(batchmodeConfig_listView.class, "batchmodeConfig_listView.column0"),
            NbBundle.getMessage(batchmodeConfig_listView.class, "batchmodeConfig_listView.column1")}) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        JScrollPane sp = new JScrollPane(table);
        sp.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(batchmodeConfig_listView.class, titleKey)));
        return sp;
    }

    public JTable jTable1;
    public JTable jTable2;
    public JTable jTable3;
}
