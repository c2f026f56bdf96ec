/*
 * Edits two text values and stores them as the first two lines of system\prtCfg.mdlprc under the
 * project path. loadElement fills the fields from that file and saveElement writes them back
 * through par.writeInFile. The path is rebuilt from par.projpath on every call, so both follow a
 * change of project.
 */
package de.valnevio.cadbox.mdlprc.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.openide.util.NbBundle;

/**
 * Settings for the run mode that creates a part first: its name and the start part it is copied
 * from, kept in the project's system\prtCfg.mdlprc (one value per line).
 */
public class prtConfig extends JPanel {

    mainUI par = null;

    public prtConfig(mainUI _par) {
        par = _par;
        initComponents();
    }

    private String file() {
        // The project path and the relative name are joined by plain concatenation with a
        // backslash separator.
        return par.projpath + "system\\prtCfg.mdlprc";
    }

    public void loadElement() {
        try {
            List<String> lines = Files.readAllLines(Paths.get(file()), StandardCharsets.UTF_8);
            // Missing lines leave the matching field empty, and lines after the second are
            // ignored.
            jTextField1.setText(lines.size() > 0 ? lines.get(0) : "");
            jTextField2.setText(lines.size() > 1 ? lines.get(1) : "");
        } catch (IOException ex) {
            System.out.println("<MDLPRC> Can't read " + file());
        }
    }

    public void saveElement() {
        // The values are joined by "\n", so a line break typed into the first field would shift
        // the second value on the next load.
        par.writeInFile(jTextField1.getText() + "\n" + jTextField2.getText(), file());
    }

    private void initComponents() {
        jLabel1 = new JLabel(NbBundle.getMessage(prtConfig.class, "prtConfig.jLabel1.text"));
        jTextField1 = new JTextField(30);
        jLabel2 = new JLabel(NbBundle.getMessage(prtConfig.class, "prtConfig.jLabel2.text"));
        jTextField2 = new JTextField(30);

        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        // Label and field of a row share gridy and leave gridx at its default, so each field is
        // placed to the right of its label.
        gridBagConstraints.gridy = 0;
        add(jLabel1, gridBagConstraints);
        add(jTextField1, gridBagConstraints);
        gridBagConstraints.gridy = 1;
        add(jLabel2, gridBagConstraints);
        add(jTextField2, gridBagConstraints);
    }

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JTextField jTextField1;
    private JTextField jTextField2;
}
