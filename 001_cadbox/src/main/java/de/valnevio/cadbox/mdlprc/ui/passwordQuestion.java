/*
 * Swing panel with two bundle-texted labels and a password field, used as a password prompt.
 * Callers read the entry through getPassword.
 */
package de.valnevio.cadbox.mdlprc.ui;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import org.openide.util.NbBundle;

public class passwordQuestion extends JPanel {

    public passwordQuestion() {
        initComponents();
    }

    /**
     * Returns the field's current contents as a plain String. Until the user types, this is the
     * bundle default set in initComponents.
     */
    public String getPassword() {
        return jPasswordField1.getText();
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jPasswordField1 = new JPasswordField();

        setBackground(new Color(255, 255, 255));
        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(passwordQuestion.class, "passwordQuestion.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // jLabel1 sits at column 0 of row 1, beside the password field at column 1 of the same
        // row.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(passwordQuestion.class, "passwordQuestion.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        // jLabel2 spans two grid columns.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel2, gridBagConstraints);

        jPasswordField1.setText(NbBundle.getMessage(passwordQuestion.class, "passwordQuestion.jPasswordField1.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // The password field stretches horizontally to fill its cell.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jPasswordField1, gridBagConstraints);
    }
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPasswordField jPasswordField1;
}
