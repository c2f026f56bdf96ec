/*
 * Confirmation dialog for the account and organisation pair given to the constructor. OK marks the
 * platform for restart, makes sure a login file exists, writes the pair encrypted through
 * configMan's Crypt and then exits the application. Cancel and closing the window only dispose the
 * dialog. The ids are used only when OK is pressed.
 */
package de.valnevio.cadbox.configMan.ui;

import de.valnevio.cadbox.configMan.bll.Crypt;
import de.valnevio.cadbox.webCom.WebConector;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import org.openide.LifecycleManager;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

/**
 * Asks before switching to another organisation of the account. OK writes the choice encrypted
 * to var\reregister.bin and restarts, so that the next login registers with it (as ChangeAccount).
 */
public class ChangeOrganisation extends JDialog {

    private final int aid;
    private final int oid;

    public ChangeOrganisation(Frame parent, boolean modal, int accountId, int orgId) {
        super(parent, modal);
        aid = accountId;
        oid = orgId;
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // The label and the two button texts come from this package's Bundle under these keys.
        jLabel1.setText(NbBundle.getMessage(ChangeOrganisation.class, "ChangeOrganisation.jLabel1.text")); // NOI18N

        okButton.setText(NbBundle.getMessage(ChangeOrganisation.class, "ChangeOrganisation.okButton.text")); // NOI18N
        okButton.addActionListener(this::okButtonActionPerformed);

        cancelButton.setText(NbBundle.getMessage(ChangeOrganisation.class, "ChangeOrganisation.cancelButton.text")); // NOI18N
        cancelButton.addActionListener(evt -> dispose());

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel1)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );

        pack();
    }

    private void okButtonActionPerformed(ActionEvent evt) {
        String s = System.getProperty("netbeans.user");
        try {
            // The restart marker is created first, so it exists even if a later step throws.
            // createNewFile leaves an existing marker as it is.
            new File(s, "var/restart").createNewFile();
            // The login file is written only when it is missing, and tmp.tmp is created only
            // together with it in this method.
            if (!new File(s + "\\var\\login.txt").exists()) {
                WebConector.getInstance().wirteLoginFile();
                new File(s + "\\var\\tmp.tmp").createNewFile();
            }
            // FileWriter replaces any earlier choice. The text is the account id, a fixed
            // separator and the organisation id: ids 7 and 42 give 7, the separator, then 42, and
            // only that whole string is encrypted.
            try (Writer fw = new FileWriter(s + "\\var\\reregister.bin")) {
                fw.write(new Crypt().encodeString(aid + "__valnevio__" + oid));
            }
        } catch (IOException ex) {
            // An IOException is only printed. The dialog still closes and the application still
            // exits, possibly without a new reregister.bin.
            Exceptions.printStackTrace(ex);
        }
        dispose();
        // exit comes last, after every file has been written and the dialog has been disposed.
        LifecycleManager.getDefault().exit();
    }

    private JButton cancelButton;
    private JLabel jLabel1;
    private JButton okButton;
}
