/*
 * Edits the import settings for foreign files as short digit strings. setSW and setSTEP spread a
 * stored string over the controls, and getSW and getSTEP rebuild the string from them. The SW
 * string is five characters long and maps position by position onto the five controls, so one
 * string can be written and read back unchanged.
 */
package de.valnevio.cadbox.mdlprc.ui;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.openide.util.NbBundle;

/**
 * Import settings for foreign files. SW holds one character per setting, as the import mapkeys
 * read it: 0 use import template, 1 enable ATB, 2 generate log ('1' = on), 3 import as (0 default,
 * 1 part, 2 assembly), 4 open through the standard command ('1') or the import command ('0').
 * STEP holds the STEP import template flag.
 */
public class batchmodeConfig_moreFiltetypes_configure extends JPanel {

    public batchmodeConfig_moreFiltetypes_configure() {
        initComponents();
    }

    public void setSW(String sw) {
        // A shorter string keeps the defaults for the missing positions.
        String s = sw == null ? "01100" : sw + "01100".substring(Math.min(5, sw.length()));
        // For sw "1", the padding adds "1100", giving "11100". A string of five or more characters
        // gets nothing appended, and any characters after the fifth are ignored.
        jCheckBox1.setSelected(s.charAt(0) == '1');
        jCheckBox2.setSelected(s.charAt(1) == '1');
        jCheckBox3.setSelected(s.charAt(2) == '1');
        // The fourth character chooses the combo entry. Anything other than '1' or '2', e.g. '0'
        // or 'x', selects index 0.
        jComboBox1.setSelectedIndex(s.charAt(3) == '1' ? 1 : s.charAt(3) == '2' ? 2 : 0);
        jCheckBox4.setSelected(s.charAt(4) == '1');
    }

    public String getSW() {
        // The combo index is appended as a number. With three entries it stays one digit, so the
        // result always has five characters, e.g. "01120" for the assembly entry.
        return flag(jCheckBox1) + flag(jCheckBox2) + flag(jCheckBox3) + jComboBox1.getSelectedIndex() + flag(jCheckBox4);
    }

    public void setSTEP(String step) {
        // Only the exact string "1" ticks the box; null or any other value clears it.
        jCheckBox5.setSelected("1".equals(step));
    }

    public String getSTEP() {
        return flag(jCheckBox5);
    }

    private static String flag(JCheckBox cb) {
        return cb.isSelected() ? "1" : "0";
    }

    private void initComponents() {
        jCheckBox1 = new JCheckBox(text("jCheckBox1"));
        jCheckBox2 = new JCheckBox(text("jCheckBox2"));
        jCheckBox3 = new JCheckBox(text("jCheckBox3"));
        jLabel1 = new JLabel(text("jLabel1"));
        jComboBox1 = new JComboBox<>(new String[]{text("jComboBox1.item0"), text("jComboBox1.item1"), text("jComboBox1.item2")});
        jCheckBox4 = new JCheckBox(text("jCheckBox4"));
        jCheckBox5 = new JCheckBox(text("jCheckBox5"));

        setLayout(new GridLayout(0, 1, 0, 3));
        add(jCheckBox1);
        add(jCheckBox2);
        add(jCheckBox3);
        add(jLabel1);
        add(jComboBox1);
        add(jCheckBox4);
        add(jCheckBox5);
    }

    private static String text(String component) {
        return NbBundle.getMessage(batchmodeConfig_moreFiltetypes_configure.class, "batchmodeConfig_moreFiltetypes_configure." + component + ".text");
    }

    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox5;
    private JComboBox<String> jComboBox1;
    private JLabel jLabel1;
}
