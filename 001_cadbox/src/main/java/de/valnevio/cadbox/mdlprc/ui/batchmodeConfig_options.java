/*
 * Holds the batch-mode options in seven check boxes and a text area. Each option has a getter and
 * setter pair that reads or writes its control directly. The panel keeps no state of its own, so
 * values set before the panel is shown are exactly what the user sees and edits. All texts come
 * from the bundle through text(), and the layout is one GridBagLayout.
 */
package de.valnevio.cadbox.mdlprc.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.openide.util.NbBundle;

/**
 * Options of the batch mode: all-in-session mode with assembly dependencies, processing order,
 * fast assembly open, and the mapkey run after loading a part, assembly or drawing.
 */
public class batchmodeConfig_options extends JPanel {

    public batchmodeConfig_options() {
        initComponents();
    }

    /**
     * Each pair passes straight through to its control, so calling a setter while the panel is
     * shown updates it at once.
     */
    public boolean getAllInSessionMode() { return jCheckBox1.isSelected(); }
    public void setAllInSessionMode(boolean b) { jCheckBox1.setSelected(b); }
    public boolean getASMincludeDependencies() { return jCheckBox2.isSelected(); }
    public void setASMincludeDependencies(boolean b) { jCheckBox2.setSelected(b); }
    public boolean getProcessInOrder() { return jCheckBox3.isSelected(); }
    public void setProcessInOrder(boolean b) { jCheckBox3.setSelected(b); }
    public boolean getAsmFastOpen() { return jCheckBox4.isSelected(); }
    public void setAsmFastOpen(boolean b) { jCheckBox4.setSelected(b); }
    public boolean getMapkeyPRT() { return jCheckBox5.isSelected(); }
    public void setMapkeyPRT(boolean b) { jCheckBox5.setSelected(b); }
    public boolean getMapkeyASM() { return jCheckBox6.isSelected(); }
    public void setMapkeyASM(boolean b) { jCheckBox6.setSelected(b); }
    public boolean getMapkeyDRW() { return jCheckBox7.isSelected(); }
    public void setMapkeyDRW(boolean b) { jCheckBox7.setSelected(b); }
    /**
     * Returns the text area's content unchanged, including line breaks and blanks.
     */
    public String getMapkey() { return jTextArea1.getText(); }
    public void setMapkey(String mapkey) { jTextArea1.setText(mapkey); }

    private void initComponents() {
        jCheckBox1 = new JCheckBox(text("jCheckBox1"));
        jCheckBox2 = new JCheckBox(text("jCheckBox2"));
        jCheckBox3 = new JCheckBox(text("jCheckBox3"));
        jCheckBox4 = new JCheckBox(text("jCheckBox4"));
        jLabel1 = new JLabel(text("jLabel1"));
        jCheckBox5 = new JCheckBox(text("jCheckBox5"));
        jCheckBox6 = new JCheckBox(text("jCheckBox6"));
        jCheckBox7 = new JCheckBox(text("jCheckBox7"));
        jTextArea1 = new JTextArea(6, 40);

        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Rows 0 to 4 span all three columns. gridy stays RELATIVE, so each add goes one row below
        // the previous one.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jCheckBox1, gridBagConstraints);
        // A 26-pixel left inset indents the dependency box under the all-in-session box it belongs
        // to. The insets are reset right after.
        gridBagConstraints.insets = new Insets(3, 26, 3, 6);
        add(jCheckBox2, gridBagConstraints);
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jCheckBox3, gridBagConstraints);
        add(jCheckBox4, gridBagConstraints);
        add(jLabel1, gridBagConstraints);
        gridBagConstraints.gridwidth = 1;
        // An explicit gridy of 5 puts the three mapkey boxes side by side in one row, one per
        // column.
        gridBagConstraints.gridy = 5;
        add(jCheckBox5, gridBagConstraints);
        gridBagConstraints.gridx = 1;
        add(jCheckBox6, gridBagConstraints);
        gridBagConstraints.gridx = 2;
        add(jCheckBox7, gridBagConstraints);
        gridBagConstraints.gridx = 0;
        // The scrolled text area fills row 6 across all three columns and takes all extra width
        // and height when the panel grows.
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(new JScrollPane(jTextArea1), gridBagConstraints);
    }

    /**
     * Builds the key from the class prefix, the component name and ".text", e.g.
     * "batchmodeConfig_options.jCheckBox1.text".
     */
    private static String text(String component) {
        return NbBundle.getMessage(batchmodeConfig_options.class, "batchmodeConfig_options." + component + ".text");
    }

    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JCheckBox jCheckBox7;
    private JLabel jLabel1;
    private JTextArea jTextArea1;
}
