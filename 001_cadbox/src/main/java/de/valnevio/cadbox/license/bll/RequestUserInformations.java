/*
 * Form with four labelled text fields whose values are kept one per line in the file named by
 * path. Confirm writes the fields in KEYS order, and sendInformations reads the lines back and
 * posts them with KEYS as their names. The field order, the KEYS order and the file layout must
 * therefore stay aligned. Cancel only logs.
 */
package de.valnevio.cadbox.license.bll;

import de.valnevio.cadbox.webCom.WebConector;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.openide.util.NbBundle;

/**
 * Registration form of a guest installation. Confirm saves the entries to path (which also marks
 * the registration as done); sendInformations posts it to the licence/web service.
 */
public class RequestUserInformations extends JPanel {

    /**
     * Built once at class load from netbeans.user. It is public and not final, so other code can
     * change it before Confirm or sendInformations runs.
     */
    public static String path = System.getProperty("netbeans.user") + "\\var\\registration.dat";
    /**
     * Names for the sent values, matched by index: KEYS[i] goes with the text of field i+1, e.g.
     * KEYS[3] with jTextField4.
     */
    private static final String[] KEYS = {"fname", "lname", "company", "email"};

    public RequestUserInformations() {
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jTextField4 = new JTextField();

        // Mnemonics.setLocalizedText treats an & in the bundle text as the mnemonic marker and
        // removes it from the label that is shown.
        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(RequestUserInformations.class, "RequestUserInformations.jLabel1.text")); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(jLabel2, NbBundle.getMessage(RequestUserInformations.class, "RequestUserInformations.jLabel2.text")); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(jLabel3, NbBundle.getMessage(RequestUserInformations.class, "RequestUserInformations.jLabel3.text")); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(jLabel4, NbBundle.getMessage(RequestUserInformations.class, "RequestUserInformations.jLabel4.text")); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The first field gives the field column a preferred width of 220 and lets it grow with
        // the panel; the labels keep their own column on the left.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3)
                    .addComponent(jLabel4))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTextField1, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(jTextField2)
                    .addComponent(jTextField3)
                    .addComponent(jTextField4))
                .addContainerGap())
        );
        // The trailing container gap takes up any extra height, so the four rows stay at the top.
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
                    .addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(jTextField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    public void Confirm() throws IOException {
        // Empty fields still become empty lines, so after Confirm the file always has four lines
        // and passes the length check in sendInformations.
        String[] values = {jTextField1.getText(), jTextField2.getText(), jTextField3.getText(), jTextField4.getText()};
        // Overwrites any earlier file. An IOException, such as a missing var folder, is passed to
        // the caller.
        Files.write(new File(path).toPath(), List.of(values), StandardCharsets.UTF_8);
    }

    public void Cancel() {
        // Writes nothing, so there is no registration file afterwards unless an earlier Confirm
        // saved one.
        System.out.println("<LICENSE> registration cancelled, asked again at the next start");
    }

    /**
     * Sends the saved registration to the licence/web service. Under FlexNet (offline = 1) that
     * service is not used and nothing is sent.
     */
    public void sendInformations() {
        File f = new File(path);
        // A missing file, as after Cancel, also means nothing is sent. The offline test comes
        // first, so with offline = 1 the file is not even read.
        if (FNLic.offline == 1 || !f.exists()) {
            return;
        }
        try {
            String[] values = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8).toArray(new String[0]);
            // Only a file with exactly four lines is sent; a hand-edited file with a fifth line,
            // for example, is skipped without a message.
            if (values.length == KEYS.length) {
                // Passes KEYS, the values and the script name to connectToServer2 and logs
                // whatever it returns.
                System.out.println("<LICENSE> registration sent: " + WebConector.getInstance().connectToServer2(KEYS, values, "sendInformations.php"));
            }
        } catch (IOException e) {
            // Read errors are only logged; nothing is retried here.
            System.out.println("<LICENSE> registration not readable: " + e);
        }
    }

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
}
