/*
 * Ten check boxes, one per file type filter of a FilePanel. setChecks copies the filters into the
 * boxes and getChecksOn copies them back, so the caller shows the panel between the two calls and
 * decides whether to write back. Both methods pair box N with the same filter. initComponents adds
 * the boxes in that same order, which is the display order.
 */
package de.valnevio.cadbox.mdlprc.ui;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.openide.util.NbBundle;

/**
 * Check boxes for the foreign file types a batch folder also lists (SolidWorks, CATIA, STEP,
 * IGES, Parasolid, DWG, CreoConverter folder and zip).
 */
public class batchmodeConfig_moreFiltetypes extends JPanel {

    public batchmodeConfig_moreFiltetypes() {
        initComponents();
    }

    /**
     * Shows the folder's current type filters.
     */
    public void setChecks(FilePanel fp) {
        // Each box mirrors exactly one getter. The pairing here must match the one in getChecksOn,
        // or a type would be saved into a different filter than the one it was read from.
        jCheckBox1.setSelected(fp.getFilterSLDPRT());
        jCheckBox2.setSelected(fp.getFilterSLDASM());
        jCheckBox3.setSelected(fp.getFilterCATPRT());
        jCheckBox4.setSelected(fp.getFilterCATASM());
        jCheckBox5.setSelected(fp.getFilterSTP());
        jCheckBox6.setSelected(fp.getFilterIGES());
        jCheckBox7.setSelected(fp.getFilterParasolid());
        jCheckBox8.setSelected(fp.getFilterDWG());
        jCheckBox9.setSelected(fp.getFilterCC());
        jCheckBox10.setSelected(fp.getFilterCCzip());
    }

    /**
     * Writes the ticked types back to the folder.
     */
    public void getChecksOn(FilePanel fp) {
        // Every filter is written, ticked or not, so removing a tick switches that type off on the
        // FilePanel.
        fp.setFilterSLDPRT(jCheckBox1.isSelected());
        fp.setFilterSLDASM(jCheckBox2.isSelected());
        fp.setFilterCATPRT(jCheckBox3.isSelected());
        fp.setFilterCATASM(jCheckBox4.isSelected());
        fp.setFilterSTP(jCheckBox5.isSelected());
        fp.setFilterIGES(jCheckBox6.isSelected());
        fp.setFilterParasolid(jCheckBox7.isSelected());
        fp.setFilterDWG(jCheckBox8.isSelected());
        fp.setFilterCC(jCheckBox9.isSelected());
        fp.setFilterCCzip(jCheckBox10.isSelected());
    }

    private void initComponents() {
        // Zero rows and two columns let the grid grow by one row per two boxes. The ten boxes fill
        // five rows, left to right.
        setLayout(new GridLayout(0, 2, 6, 3));
        jCheckBox1 = box("batchmodeConfig_moreFiltetypes.jCheckBox1.text");
        jCheckBox2 = box("batchmodeConfig_moreFiltetypes.jCheckBox2.text");
        jCheckBox3 = box("batchmodeConfig_moreFiltetypes.jCheckBox3.text");
        jCheckBox4 = box("batchmodeConfig_moreFiltetypes.jCheckBox4.text");
        jCheckBox5 = box("batchmodeConfig_moreFiltetypes.jCheckBox5.text");
        jCheckBox6 = box("batchmodeConfig_moreFiltetypes.jCheckBox6.text");
        jCheckBox7 = box("batchmodeConfig_moreFiltetypes.jCheckBox7.text");
        jCheckBox8 = box("batchmodeConfig_moreFiltetypes.jCheckBox8.text");
        jCheckBox9 = box("batchmodeConfig_moreFiltetypes.jCheckBox9.text");
        jCheckBox10 = box("batchmodeConfig_moreFiltetypes.jCheckBox10.text");
    }

    /**
     * Creates the box, adds it to the grid at once and returns it, so the order of the calls in
     * initComponents is the display order.
     */
    private JCheckBox box(String key) {
        JCheckBox cb = new JCheckBox(NbBundle.getMessage(batchmodeConfig_moreFiltetypes.class, key));
        add(cb);
        return cb;
    }

    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JCheckBox jCheckBox7;
    private JCheckBox jCheckBox8;
    private JCheckBox jCheckBox9;
    private JCheckBox jCheckBox10;
}
