/*
 * Shows two number fields with labels. The setters write decimal text into the fields, and getXint
 * and getYint parse it back, turning anything that is not a whole number into 0.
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
 * Asks for the range X..Y (1-based positions) to which a folder's file list is cropped.
 */
public class xyRequest extends JPanel {

    public xyRequest() {
        initComponents();
    }

    public void setX(int x) {
        // "" + x writes plain decimal text, for example 12 becomes "12".
        jTextField1.setText("" + x);
    }

    public void setY(int y) {
        jTextField2.setText("" + y);
    }

    /**
     * 0 when the field holds no whole number, which the caller rejects as a range.
     */
    public int getXint() {
        return toInt(jTextField1.getText());
    }

    /**
     * Follows the same parsing rule as getXint.
     */
    public int getYint() {
        return toInt(jTextField2.getText());
    }

    private static int toInt(String txt) {
        try {
            // Surrounding spaces are trimmed, so " 12 " gives 12 and "-3" gives -3. "1.5", an
            // empty field or a number outside the int range throws NumberFormatException, which
            // yields 0.
            return Integer.parseInt(txt.trim());
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jTextField1 = new JTextField(6);
        jLabel2 = new JLabel();
        jTextField2 = new JTextField(6);

        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(xyRequest.class, "xyRequest.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The first row's top inset and the second row's bottom inset are 6, giving a wider margin
        // around the pair than between the rows.
        gridBagConstraints.insets = new Insets(6, 6, 3, 6);
        add(jLabel1, gridBagConstraints);
        // The constraints object is reused; only gridx changes, so the field lands in the same row
        // to the right of its label.
        gridBagConstraints.gridx = 1;
        add(jTextField1, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(xyRequest.class, "xyRequest.jLabel2.text")); // NOI18N
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(3, 6, 6, 6);
        add(jLabel2, gridBagConstraints);
        gridBagConstraints.gridx = 1;
        add(jTextField2, gridBagConstraints);
    }

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JTextField jTextField1;
    private JTextField jTextField2;
}
