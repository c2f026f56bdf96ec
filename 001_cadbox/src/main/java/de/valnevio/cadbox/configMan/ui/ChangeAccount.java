package de.valnevio.cadbox.configMan.ui;

import de.valnevio.cadbox.configMan.bll.Crypt;
import de.valnevio.cadbox.configMan.data.User;
import de.valnevio.cadbox.webCom.WebConector;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import javax.swing.AbstractListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

import org.openide.LifecycleManager;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

/**
 * Klasse erlaubt den Wechsel der Zugangsdaten.
 */
public class ChangeAccount extends JDialog {

    /**
     * Konstruktor welcher den Fame, die Accountdaten und die Organistationen
     * entgegen nimmmt
     *
     * @param parent
     * @param modal
     * @param _orgs Liste mit den Organistationen die dem Benutzer zur verfuegung stehen
     * @param _acc Hauptaccount des Benutzers
     */
    public ChangeAccount (Frame parent, boolean modal, String[] _orgs, String _acc) {
        super(parent, modal);
        // The icon is set on the parent frame, not on this dialog, so parent must not be null.
        parent.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/de/valnevio/cadbox/configMan/ui/gt_16.png")));
        // The copy shields the shown list from later changes by the caller. List indexes map
        // straight into this copy when OK is pressed. _orgs must not be null.
        this.orgs = _orgs.clone();
        this.acc = _acc;
        initComponents();
    }

    /**
     * Liefert 1 zurueck, wenn das Fenster OK gedrueckt wurde.
     * Andernfalls wird 0 zurueckgegeben
     * 
     * @return Status des Dialogs (RET_OK = 1 oder RET_CANCEL = 0)
     */
    public int getReturnStatus() {
        return returnStatus;
    }

    /**
     * Messe erstellt alle elemente des Fensters
     */
    private void initComponents () {

        okButton = new JButton();
        cancelButton = new JButton();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList<String>();

        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        okButton.setText(NbBundle.getMessage(ChangeAccount.class, "ChangeAccount.okButton.text")); // NOI18N

        okButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setText(NbBundle.getMessage(ChangeAccount.class, "ChangeAccount.cancelButton.text")); // NOI18N

        cancelButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        jLabel1.setText(NbBundle.getMessage(ChangeAccount.class, "ChangeAccount.jLabel1.text")); // NOI18N

        jList1.setModel(setListModel());
        jList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jList1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGroup(layout.createSequentialGroup().addGap(84, 84, 84).addComponent(okButton, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton).addGap(97, 97, 97)).addGroup(layout.createSequentialGroup().addGap(47, 47, 47).addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE))).addContainerGap()));


        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addGap(51, 51, 51).addComponent(jLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 59, Short.MAX_VALUE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(okButton).addComponent(cancelButton)).addGap(74, 74, 74)));

        jLabel1.getAccessibleContext().setAccessibleName(NbBundle.getMessage(ChangeAccount.class, "ChangeAccount.jLabel1.AccessibleContext.accessibleName")); // NOI18N

        pack();
    }

    /**
     * Nimmt die aktuelle Auswahl entgegen und loescht anschiessend falls bereits
     * vorhanden die reregister.bin Datei und schreibt die neue.
     * Anschiessend wird das Programm beendet (Exit)
     *
     * @param evt Ereignis
     */
    private void okButtonActionPerformed (ActionEvent evt) {

        // Without a selection OK does nothing and the dialog stays open.
        if (this.jList1.getSelectedIndex() != -1) { //Wenn der user etwas ausgewählt hat
            // The User singleton must already exist and contain acc and the selected organisation,
            // otherwise these lookups throw.
            String aid = String.valueOf(User.getInstance().getAccountId(acc)); //Hole die Account id
            String oid = String.valueOf(User.getInstance().getOrganisationId(acc, orgs[jList1.getSelectedIndex()])); //Hole die gewählte Organisation id
            String newValue = aid + "__valnevio__" + oid; //Erzeuge z.B.: 3938__valnevio__5399
            Crypt crypt = new Crypt(); //Rufe die Encryptions Klasse auf
            String newValue2 = crypt.encodeString(newValue); //Encrypte den Wert
            // If encoding yields null, an empty string is written, so reregister.bin is still
            // created.
            if (newValue2 == null) { //Wenn wert null war soll "" an die Reregister datei gesendet werden. 
                newValue2 = "";
            }

            //	Pfad zu den Benutzerdaten
            String s = System.getProperty("netbeans.user");

            //	Restart File erzeugen
            File f = new File(s, "var/restart");
            // This creates an empty var/restart file in the user directory. Nothing is written
            // into it.
            if (!f.exists()) {
                try {
                    f.createNewFile();
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
            Writer fw = null;

            File test = new File(s+"\\var\\login.txt");
            // When login.txt is missing, WebConector writes it and an empty tmp.tmp is created in
            // the same folder.
            if(!test.exists()) {
                WebConector con = WebConector.getInstance();
                con.wirteLoginFile();
                
                File tmp = new File(s+"\\var\\tmp.tmp");
                try {
                    tmp.createNewFile();
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }

            try {
                // FileWriter truncates an existing reregister.bin, so the old content is replaced.
                // Write failures are only logged, and the application still exits below.
                fw = new FileWriter(s + "\\var\\reregister.bin");
                fw.write(newValue2);
            } catch (IOException e) {
                System.err.println("Konnte Datei nicht erstellen");
                e.printStackTrace();
            } finally {
                // Closing happens in finally, so the file handle is released even when write
                // fails.
                if (fw != null) {
                    try {
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The status is set and the dialog disposed before exit() shuts down the whole
            // application.
            doClose(RET_OK);
            LifecycleManager.getDefault().exit();
        }
    }

    /**
     * Loescht das Fenster und setzt Returnstatus to 0 (Cancel)
     * 
     * @param evt Ereignis
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        doClose(RET_CANCEL);
    }

    /**
     * Loescht das Fenster und setzt den Returnstatus to 0 (cancel)
     * 
     * @param evt Ereignis
     */
    private void closeDialog(WindowEvent evt) {
        doClose(RET_CANCEL);
    }

    /**
     * setzt Returnstatus und Zerstoert das Fenster
     *
     * @param retStatus Returnstatus (1 = OK; 0 = Cancel)
     */
    private void doClose(int retStatus) {
        returnStatus = retStatus;
        setVisible(false);
        dispose();
    }

    /**
     * Erstellt das ListModel aus der orgs-Varaible
     * 
     * @return listModel in Abstract Model
     */
    private AbstractListModel setListModel() {
        if (this.orgs == null){
            this.orgs[0] = "";
        }

        // The model shows this array directly, so list row i is orgs[i], which
        // okButtonActionPerformed relies on.
        final String[] org = this.orgs;
        AbstractListModel model = new AbstractListModel() {

            String[] strings = org;

            @Override
            public int getSize() {
                return strings.length;
            }

            @Override
            public Object getElementAt(int i) {
                return strings[i];
            }
        };

        return model;
    }
    private final String[] orgs;
    /** Return-value 1 if the user presse OK to indicate that the dialog
     * was closed properly
     */
    public static final int RET_OK = 1;
    /** Return-value 0 if the user aborts the dialog 
     */
    public static final int RET_CANCEL = 0;
    // Variables declaration - do not modify
    private JButton cancelButton;
    private JLabel jLabel1;
    private JList jList1;
    private JScrollPane jScrollPane1;
    private JButton okButton;
    /**
     * Account name, used as the key for the account and organisation lookups in User.
     */
    private final String acc;
    //Returnstatus, Default auf cancel
    private int returnStatus = RET_CANCEL;
    // End of variables declaration
}
