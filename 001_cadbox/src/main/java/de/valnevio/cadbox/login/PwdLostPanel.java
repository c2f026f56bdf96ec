/*
 * Form for resetting a forgotten password: one text field for the e-mail address, two password
 * fields for the new password and a red message line underneath. The caller should read getEmail
 * and getPassword only after checkFields has returned true. checkFields also writes the reason for
 * a refusal into the message line, and it clears that line once the input is accepted. All
 * captions are looked up in the package's resource bundle by key, so a key renamed in the bundle
 * must be renamed here too.
 */
package de.valnevio.cadbox.login;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.openide.util.NbBundle;

/**
 * E-mail address and new password (entered twice) for a forgotten password (shown by PwdLostDialog).
 */
public class PwdLostPanel extends JPanel {

    /**
     * Builds every component at once, so none of the fields used by the getters is null after
     * construction.
     */
    public PwdLostPanel() {
        initComponents();
    }

    /**
     * Creates three captioned rows and the message line and lays them out with GroupLayout. The
     * captions share one column and the input fields another, so the fields line up whatever the
     * caption widths are.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jTextField1 = new JTextField();
        jPasswordField1 = new JPasswordField();
        jPasswordField2 = new JPasswordField();

        // Mnemonics.setLocalizedText takes the mnemonic from an ampersand in the bundle text and
        // removes the ampersand from the caption that is shown.
        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(PwdLostPanel.class, "PwdLostPanel.jLabel1.text")); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(jLabel2, NbBundle.getMessage(PwdLostPanel.class, "PwdLostPanel.jLabel2.text")); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(jLabel3, NbBundle.getMessage(PwdLostPanel.class, "PwdLostPanel.jLabel3.text")); // NOI18N
        // The message line starts empty; only checkFields gives it text, and the red colour marks
        // that text as an error.
        jLabel4.setForeground(Color.RED);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Only jTextField1 gets a preferred width of 220 and an unlimited maximum, and this sets
        // the width of the field column. The message label is placed below both columns and spans
        // them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jTextField1, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                            .addComponent(jPasswordField1)
                            .addComponent(jPasswordField2)))
                    .addComponent(jLabel4))
                .addContainerGap())
        );
        // Each caption sits on the baseline of its field. The closing gap takes any extra height,
        // so the rows stay at the top when the panel grows.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jPasswordField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jPasswordField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel4)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * True when an e-mail address is given and both password fields hold the same, non-empty
     * password; otherwise the reason is shown below the fields.
     */
    public boolean checkFields() {
        // key stays null while the input is valid. The first failing check sets it, so only one
        // message is shown, and the e-mail message wins over the password message.
        String key = null;
        // getEmail trims the text first, so an address made only of blanks fails. Any text
        // containing an '@' passes, e.g. "a@".
        if (!getEmail().contains("@")) {
            key = "PwdLostPanel.noEmail";
        } else if (getPassword().isEmpty() || !getPassword().equals(new String(jPasswordField2.getPassword()))) {
            // Reached for an empty first field or for two fields that differ. For example, "abc"
            // and "abd" end up here, and so do two empty fields, through isEmpty.
            key = "PwdLostPanel.noPassword";
        }
        // An accepted input sets an empty text, which removes a message left by an earlier failed
        // check.
        jLabel4.setText(key == null ? "" : NbBundle.getMessage(PwdLostPanel.class, key));
        return key == null;
    }

    public String getEmail() {
        // Leading and trailing blanks are removed here, so checkFields and the caller see the same
        // address.
        return jTextField1.getText().trim();
    }

    public String getPassword() {
        // Builds a new String from the field's char array on each call. Nothing is trimmed, so
        // leading and trailing blanks count as part of the password.
        return new String(jPasswordField1.getPassword());
    }

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    /**
     * Message line below the fields; only checkFields writes to it.
     */
    private JLabel jLabel4;
    private JPasswordField jPasswordField1;
    private JPasswordField jPasswordField2;
    private JTextField jTextField1;
}
