/*
 * Builds two rows for the assembly settings, each a caption taken from the bundle followed by a
 * 30-column text field, in a GridBagLayout.
 */
package de.valnevio.cadbox.mdlprc.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.openide.util.NbBundle;

/**
 * Settings for the run mode that creates an assembly first: its name and the folder it is
 * created in.
 */
public class asmConfig extends JPanel {

    public asmConfig() {
        initComponents();
    }

    private void initComponents() {
        jLabel1 = new JLabel(NbBundle.getMessage(asmConfig.class, "asmConfig.jLabel1.text"));
        jTextField1 = new JTextField(30);
        jLabel2 = new JLabel(NbBundle.getMessage(asmConfig.class, "asmConfig.jLabel2.text"));
        jTextField2 = new JTextField(30);

        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        // gridx stays at its default RELATIVE, so each add places its component right of the
        // previous one in the current row. Only gridy changes to start the second row.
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
