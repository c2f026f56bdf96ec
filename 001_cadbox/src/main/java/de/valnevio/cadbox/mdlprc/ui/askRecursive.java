/*
 * Shows two radio buttons in one ButtonGroup that ask whether a folder is taken with its
 * subfolders. getCommand turns the choice into "rec" or "single" for the caller. The first button
 * is preselected, so a dialog closed without a change yields "rec".
 */
package de.valnevio.cadbox.mdlprc.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.openide.util.NbBundle;

/**
 * Asks whether a folder is added with all its subfolders or alone.
 */
public class askRecursive extends JPanel {

    public askRecursive() {
        initComponents();
    }

    /**
     * "rec" for the folder with its subfolders, "single" for the folder alone.
     */
    public String getCommand() {
        return jRadioButton1.isSelected() ? "rec" : "single";
    }

    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();

        setLayout(new GridBagLayout());

        // The group makes the two buttons exclusive. Because the first one is selected here,
        // exactly one of them is always set.
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setSelected(true);
        jRadioButton1.setText(NbBundle.getMessage(askRecursive.class, "askRecursive.jRadioButton1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 6, 3, 6);
        add(jRadioButton1, gridBagConstraints);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText(NbBundle.getMessage(askRecursive.class, "askRecursive.jRadioButton2.text")); // NOI18N
        // The constraints object is reused, and only the row and the insets change. The second
        // button therefore keeps column 0 and the west anchor, directly below the first.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(3, 6, 6, 6);
        add(jRadioButton2, gridBagConstraints);
    }

    private ButtonGroup buttonGroup1;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
}
