/*
 * Builds a panel of four titled warning parts, all hidden at first. Other code makes the relevant
 * parts and option labels visible through the public fields, and showMe reports whether any part
 * is visible. resolve, also run by the button, walks the four option labels in the same order as
 * OPTIONS. It sets each visible option in the session, logs it and hides its label.
 */
package de.valnevio.cadbox.mdlprc.ui;

import com.ptc.cipjava.jxthrowable;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.rmi.ConnectIOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.openide.util.NbBundle;

/**
 * Warnings shown before a run. The run makes each part visible that applies: contingent use
 * (jPanel1), models already in session (jPanel2), Creo options that differ from what a run needs
 * (jPanel3, one label per option), a checklist that is not empty (jPanel4).
 */
public class warningForm extends JPanel {

    mainUI par = null;

    /**
     * The options shown by jLabel6, jLabel8, jLabel9 and jLabel13, and the values a run needs.
     */
    private static final String[][] OPTIONS = {
        {"mass_property_calculate", "automatic"},
        {"save_objects", "changed_and_specified"},
        {"mapkeys_execution", "no_feedback"},
        {"DM_AUTO_CONFLICT_RESOLUTION", "yes"}};

    public warningForm(mainUI _par) {
        par = _par;
        initComponents();
    }

    /**
     * True when any warning applies.
     */
    public boolean showMe() {
        // Only the four parts count; hiding every option label inside jPanel3 does not hide
        // jPanel3 itself.
        return jPanel1.isVisible() || jPanel2.isVisible() || jPanel3.isVisible() || jPanel4.isVisible();
    }

    /**
     * Sets the Creo options whose warning is shown to the values a run needs.
     */
    public void resolve() {
        JLabel[] labels = {jLabel6, jLabel8, jLabel9, jLabel13};
        try {
            // The named connection is taken here and released in finally under the same name, even
            // when a call fails.
            par.pt.getConnection("mdlprc-warningform");
            for (int i = 0; i < labels.length; i++) {
                // Only options whose label is shown are set. If only jLabel9 is visible, just
                // mapkeys_execution is set to no_feedback.
                if (labels[i].isVisible()) {
                    par.pt.getSession().SetConfigOption(OPTIONS[i][0], OPTIONS[i][1]);
                    par.writeLog(" " + OPTIONS[i][0] + " = " + OPTIONS[i][1]);
                    // Hiding the label makes a later call skip an option already set.
                    labels[i].setVisible(false);
                }
            }
        } catch (ConnectIOException | jxthrowable ex) {
            par.writeLog(" (ERR) " + NbBundle.getMessage(warningForm.class, "warningForm.resolveFailed"));
        } finally {
            par.pt.releaseConnection("mdlprc-warningform");
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        resolve();
    }

    private void initComponents() {
        jPanel1 = part("warningForm.jPanel1.border.title", "warningForm.jLabel1.text");
        jPanel2 = part("warningForm.jPanel2.border.title", "warningForm.jLabel2.text");
        jPanel3 = part("warningForm.jPanel3.border.title", "warningForm.jLabel5.text");
        jPanel4 = part("warningForm.jPanel4.border.title", "warningForm.jLabel3.text");
        // Each label shows the option and the value resolve will set.
        jLabel6 = new JLabel(OPTIONS[0][0] + " = " + OPTIONS[0][1]);
        jLabel8 = new JLabel(OPTIONS[1][0] + " = " + OPTIONS[1][1]);
        jLabel9 = new JLabel(OPTIONS[2][0] + " = " + OPTIONS[2][1]);
        jLabel13 = new JLabel(OPTIONS[3][0] + " = " + OPTIONS[3][1]);
        jButton1 = new JButton(NbBundle.getMessage(warningForm.class, "warningForm.jButton1.text"));
        jButton1.addActionListener(this::jButton1ActionPerformed);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(1, 16, 1, 6);
        // All labels and the button sit in column 0 and stack in the order they are added.
        for (JLabel l : new JLabel[]{jLabel6, jLabel8, jLabel9, jLabel13}) {
            l.setVisible(false);
            jPanel3.add(l, gridBagConstraints);
        }
        jPanel3.add(jButton1, gridBagConstraints);

        setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        for (JPanel p : new JPanel[]{jPanel1, jPanel2, jPanel3, jPanel4}) {
            // Every part starts hidden, so showMe is false until other code shows one.
            p.setVisible(false);
            add(p, gridBagConstraints);
        }
    }

    /**
     * Builds one warning part: a titled border around a single explanatory label in the first row.
     */
    private static JPanel part(String titleKey, String textKey) {
        JPanel p = new JPanel(new GridBagLayout());
        p.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(warningForm.class, titleKey)));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        p.add(new JLabel(NbBundle.getMessage(warningForm.class, textKey)), gridBagConstraints);
        return p;
    }

    private JButton jButton1;
    public JLabel jLabel6;
    public JLabel jLabel8;
    public JLabel jLabel9;
    public JLabel jLabel13;
    public JPanel jPanel1;
    public JPanel jPanel2;
    public JPanel jPanel3;
    public JPanel jPanel4;
}
