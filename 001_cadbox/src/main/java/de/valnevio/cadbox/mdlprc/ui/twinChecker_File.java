/*
 * Swing row showing a status icon next to a text label. setColor switches the icon among gray,
 * green and red images, and setSelected toggles a highlight background. The icon starts gray and
 * both texts start from the resource bundle.
 */
package de.valnevio.cadbox.mdlprc.ui;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.openide.util.NbBundle;

public class twinChecker_File extends JPanel {

    /**
     * Public instance values for setColor. That method compares against the literals 0, 1 and 2,
     * so these fields only give those numbers names.
     */
    public int GRAY = 0;
    public int GREEN = 1;
    public int RED = 2;

    /** Creates new form twinChecker_File */
    public twinChecker_File() {
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();

        setBackground(new Color(255, 255, 255));
        setLayout(new GridBagLayout());

        jLabel1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icon_gray.gif"))); // NOI18N
        jLabel1.setText(NbBundle.getMessage(twinChecker_File.class, "twinChecker_File.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(twinChecker_File.class, "twinChecker_File.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        // The text label takes all spare horizontal width, keeping the icon at its natural size on
        // the left.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel2, gridBagConstraints);
    }

    /**
     * setText and getText act only on the text label, never on the icon label.
     */
    public void setText(String txt) {
        jLabel2.setText(txt);
    }

    public String getText() {
        return jLabel2.getText();
    }

    /**
     * Any value other than 0, 1 or 2 leaves the current icon unchanged. Each call loads a new
     * ImageIcon from the classpath.
     */
    public void setColor(int color) {
        if (color == 0) {
            jLabel1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icon_gray.gif")));
        } else if (color == 1) {
            jLabel1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icon_green.gif")));
        } else if (color == 2) {
            jLabel1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icon_red.gif")));
        }
    }

    public void setSelected(boolean sel) {
        // The highlight uses HSB hue 7/12 (210°), saturation 0.8 and brightness 1.0, which is a
        // strong light blue. Deselecting returns the background to white.
        setBackground(sel ? Color.getHSBColor((float) 7.0 / (float) 12.0, (float) 4.0 / (float) 5.0, (float) 12.0 / (float) 12.0) : Color.white);
    }
    private JLabel jLabel1;
    private JLabel jLabel2;
}
