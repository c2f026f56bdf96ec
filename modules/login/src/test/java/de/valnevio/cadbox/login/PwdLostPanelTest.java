/*
 * Walks the panel's direct components to find its e-mail field and its two password fields, then
 * shows that checkFields accepts the form only with an address and two equal, non-empty passwords
 * (case counts), and that getEmail returns the address trimmed.
 */
package de.valnevio.cadbox.login;

import java.awt.Component;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Job 54: the fields of a password reset are checked before anything is sent. */
class PwdLostPanelTest {

    @Test
    void needsAnAddressAndTheSamePasswordTwice() {
        PwdLostPanel panel = new PwdLostPanel();
        JTextField email = null;
        JPasswordField pwd1 = null, pwd2 = null;
        // JPasswordField is tested first because it is also a JTextField; the first password field
        // met becomes pwd1, the next pwd2, and the last plain text field becomes email.
        for (Component c : panel.getComponents()) {
            if (c instanceof JPasswordField) {
                if (pwd1 == null) {
                    pwd1 = (JPasswordField) c;
                } else {
                    pwd2 = (JPasswordField) c;
                }
            } else if (c instanceof JTextField) {
                email = (JTextField) c;
            }
        }
        pwd1.setText("secret");
        pwd2.setText("secret");
        assertFalse(panel.checkFields());
        email.setText(" user@example.org ");
        assertTrue(panel.checkFields());
        assertEquals("user@example.org", panel.getEmail());
        pwd2.setText("secreT");
        assertFalse(panel.checkFields());
        pwd1.setText("");
        pwd2.setText("");
        assertFalse(panel.checkFields());
    }
}
