/*
 * Builds the CadBox options panel, with one tab per visible configuration part and a button. The
 * constructor and load() both rebuild the tabs from the Configuration singleton through
 * fillTables, and ConfigurationPanel turns each part into a table inside a panel. The update flag
 * keeps tab-change events fired during a rebuild from starting another rebuild. After the first
 * load(), every later tab switch reloads all tabs.
 */
package de.valnevio.cadbox.configMan.ui;

import de.valnevio.cadbox.configMan.data.Configuration;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

final class CadBoxPanel extends javax.swing.JPanel {

    private final CadBoxOptionsPanelController controller;
    /**
     * Holds every value of Configuration.configParts, hidden ones included, in enum order; jTables
     * and jPanels are parallel to it by index.
     */
    private Configuration.configParts tabNames[];
    private Vector<JTable> jTables = null;
    private Vector<JPanel> jPanels = null;
    /**
     * Path built from the netbeans.user system property with backslash separators; if this file
     * exists, the button is disabled.
     */
    private final String offline = System.getProperty("netbeans.user") + "\\var\\config.dat";
    /**
     * Stays 0 until the first load(), so tabs added by the constructor never trigger a reload.
     */
    private int update = 0;//1 = reloading, 2 = reload on tab change
    //hide config parts from gui
    private final String hidden[] = {"MOD", "PMM", "WTB", "HELP", "CONFOPT", "SOURCE", "USERAPPS", "LIBVIEW", "CURR"};
    /**
     * Maps a part name to its tab title; a visible name not in the map gets a null title.
     */
    private final HashMap<String, String> translate;

    CadBoxPanel(CadBoxOptionsPanelController controller) {

        this.controller = controller;
        translate = new HashMap<>();
        translate.put("ARGS", "System");
        translate.put("CREO", "Creo");
        translate.put("PDM", "Pdm");
        translate.put("CDX", "Core");
        translate.put("MODELPROCESSOR", "Model Processor");

        jTables = new Vector<>();
        jPanels = new Vector<>();
        // Called only for its effect; the result is discarded.
        Configuration.getInstance().getConfigParts();
        tabNames = Configuration.configParts.values();
        // Must run before the button check and fillTables, which use jButton2 and jTabbedPane1.
        initComponents();
        if (new File(offline).exists()) {
            jButton2.setEnabled(false);
        }
        fillTables();
    }

    private void initComponents() {

        jTabbedPane1 = new javax.swing.JTabbedPane();
        jButton2 = new javax.swing.JButton();

        jTabbedPane1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jTabbedPane1StateChanged(evt);
            }
        });

        org.openide.awt.Mnemonics.setLocalizedText(jButton2, org.openide.util.NbBundle.getMessage(CadBoxPanel.class, "CadBoxPanel.jButton2.text")); // NOI18N
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                        layout
                        .createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                                layout
                                .createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(
                                        layout
                                        .createSequentialGroup()
                                        .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE,
                                                514, Short.MAX_VALUE)
                                        .addContainerGap())
                                .addGroup(
                                        GroupLayout.Alignment.TRAILING,
                                        layout
                                        .createSequentialGroup()
                                        .addGap(10, 10, 10)
                                        .addComponent(jButton2)
                                        .addGap(28, 28 + 387,
                                                Short.MAX_VALUE)))));
        layout.setVerticalGroup(

                layout
                .createParallelGroup(
                        GroupLayout.Alignment.LEADING)
                .addGroup(
                        layout
                        .createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabbedPane1,
                                GroupLayout.PREFERRED_SIZE, 297,
                                GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(
                                LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Only constructs a startThread; the reference is not kept.
        new startThread();
    }

    private void jTabbedPane1StateChanged(javax.swing.event.ChangeEvent evt) {

        // Reloads only in state 2, so the change events fired by removeAll, addTab and
        // setSelectedIndex inside load(), which run in state 1, do not recurse.
        if (update == 2) {
            this.load();
        }
    }

    void load() {

        update = 1;
        // Taken before the rebuild so the same tab position is selected again afterwards; the
        // index counts visible tabs only.
        int index = jTabbedPane1.getSelectedIndex();
        // New vectors are needed so that fillTables starts at index 0 and jTables.get(i) matches
        // tabNames[i].
        jTables = new Vector<>();
        jPanels = new Vector<>();
        Configuration.getInstance().getConfigParts();
        tabNames = Configuration.configParts.values();
        cleanTables();
        if (new File(offline).exists()) {
            jButton2.setEnabled(false);
        }
        fillTables();
        jTabbedPane1.setSelectedIndex(index);
        // From here on, every tab switch rebuilds all tabs.
        update = 2;
    }

    /**
     * Writes nothing back; the tables cannot be edited anyway, because fillTable disables them.
     */
    void store() {
    }

    boolean valid() {
        // check whether form is consistent and complete
        return true;
    }
    
    private void fillTables(){
        Configuration cfg = Configuration.getInstance();

        ConfigurationPanel cp = new ConfigurationPanel();
        // i indexes tabNames, not tabs: with a hidden part before a visible one, the tab position
        // is lower than i.
        for (int i = 0; i < tabNames.length; i++) {

            jTables.add(cp.fillTable(cfg.getConfigPartNamesForTable(tabNames[i].name()), cfg.getConfigPartValuesForTable(tabNames[i].name())));
            jPanels.add(cp.getConfigPanel(jTables.get(i)));
            if (!Arrays.asList(hidden).contains(tabNames[i].name())) {
                // "PROE" is replaced by "CREO" before the lookup, so a part named PROE is titled
                // Creo.
                jTabbedPane1.addTab(translate.get(tabNames[i].name().replaceAll("PROE", "CREO")), jPanels.get(i));
                if (tabNames[i].name().equals("PDM")) {
                    // Debug output of the first key and value of the PDM part; the casts require
                    // both first elements to be Strings.
                    System.out.println("Key: " + (String) cfg.getConfigPartNamesForTable(tabNames[i].name()).firstElement()
                            + " Value: " + (String) cfg.getConfigPartValuesForTable(tabNames[i].name()).firstElement());
                }
            }
        }
    }
    
    private void cleanTables(){
        
        jTables.removeAllElements();
        // Removes every tab; jPanels is left alone here because load() has already replaced it.
        jTabbedPane1.removeAll();
    }
    // Variables declaration - do not modify
    private javax.swing.JButton jButton2;
    private javax.swing.JTabbedPane jTabbedPane1;
    // End of variables declaration
}
