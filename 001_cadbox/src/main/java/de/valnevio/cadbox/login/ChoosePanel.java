/*
 * Two linked combo boxes filled from the User singleton. The first lists the accounts and starts
 * on the current one; the second lists the organisations of whichever account is selected and is
 * refilled each time that selection changes. Callers read the choice through the two getters.
 */
package de.valnevio.cadbox.login;

import de.valnevio.cadbox.configMan.data.User;

import java.awt.event.ItemEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import org.openide.util.NbBundle;

/**
 * Choice of the account and of one of its organisations after the login (shown by ChooseDialog).
 */
public class ChoosePanel extends JPanel {

    public ChoosePanel() {
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jComboBox2 = new JComboBox<>();

        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(ChoosePanel.class, "ChoosePanel.jLabel1.text")); // NOI18N
        org.openide.awt.Mnemonics.setLocalizedText(jLabel2, NbBundle.getMessage(ChoosePanel.class, "ChoosePanel.jLabel2.text")); // NOI18N

        // The account list is copied into the model once, so accounts added to User later do not
        // appear.
        jComboBox1.setModel(new DefaultComboBoxModel<>(User.getInstance().getAccounts()));
        // Runs before the item listener is added, so it does not call fillOrganisations. If the
        // name is not in the list, this non-editable combo keeps its first account selected.
        jComboBox1.setSelectedItem(User.getInstance().getName("Account"));
        jComboBox1.addItemListener(this::jComboBox1ItemStateChanged);
        // Called directly because the listener is not yet attached; it fills the organisations of
        // the account selected at this point.
        fillOrganisations();

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jComboBox1, 0, 220, Short.MAX_VALUE)
                    .addComponent(jComboBox2, 0, 220, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jComboBox2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    private void jComboBox1ItemStateChanged(ItemEvent evt) {
        // A selection change fires DESELECTED for the old item and SELECTED for the new one;
        // acting only on SELECTED refills the list once.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            fillOrganisations();
        }
    }

    /** The organisations of the chosen account. */
    private void fillOrganisations() {
        // A new model each time drops the previous organisation choice. The new model selects its
        // first organisation, or nothing when the list is empty.
        jComboBox2.setModel(new DefaultComboBoxModel<>(User.getInstance().getOrganisations(getjComboBox1())));
    }

    public String getjComboBox1() {
        // null when nothing is selected, e.g. with an empty account list; the same holds for
        // getjComboBox2 with no organisations.
        return (String) jComboBox1.getSelectedItem();
    }

    public String getjComboBox2() {
        return (String) jComboBox2.getSelectedItem();
    }

    private JComboBox<String> jComboBox1;
    private JComboBox<String> jComboBox2;
    private JLabel jLabel1;
    private JLabel jLabel2;
}
