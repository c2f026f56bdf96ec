/*
 * Builds the pieces of each configuration tab. fillTable turns two parallel lists into a disabled
 * key/value table, and getConfigPanel wraps such a table in a scroll pane that fills a padded
 * panel.
 */
package de.valnevio.cadbox.configMan.ui;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ConfigurationPanel {
    
    public JPanel getConfigPanel(JTable jTable) {
        JPanel jPanel = new JPanel();
        // A scroll pane fills the panel with container gaps on all sides; its default size is 452
        // by 212 pixels, and it can grow without limit.
        jPanel.setFocusable(false);
        
        GroupLayout jPanelLayout = new GroupLayout(jPanel);
        JScrollPane jScrollPane = new JScrollPane();
        jScrollPane.setViewportView(jTable);
        jPanel.setLayout(jPanelLayout);
        jPanelLayout.setHorizontalGroup(
            jPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanelLayout.createSequentialGroup().addContainerGap().addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 452, Short.MAX_VALUE).addContainerGap()
            )
        );
        jPanelLayout.setVerticalGroup(
            jPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                jPanelLayout.createSequentialGroup().addContainerGap(). addComponent(jScrollPane, GroupLayout.DEFAULT_SIZE, 212, Short.MAX_VALUE).addContainerGap()
            )
        );
        return jPanel;
    }

    public JTable fillTable(List configPartNamesForTable, List configPartValuesForTable) {
        JTable jTable = new JTable();
        DefaultTableModel model = new DefaultTableModel();
        // A disabled table accepts no edits or selection, so the tab is read-only.
        jTable.setEnabled(false);
        // Row k pairs the k-th name with the k-th value; if the lists differ in length, the model
        // grows to the longer one and pads the other column with nulls, for example 3 names and 2
        // values give 3 rows with an empty third value.
        model.addColumn("key", configPartNamesForTable.toArray());
        model.addColumn("value", configPartValuesForTable.toArray());
        jTable.setModel(model);
        return jTable;
    }
}
