package de.valnevio.cadbox.mdlprc.ui;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.regexpTester;
import de.valnevio.cadbox.observer.bll.ObserverInterface;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.ResourceBundle;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.windows.TopComponent;

/**
 * Main window of the model processing tool; keeps the batch mode, creation and action list
 * settings of the project under projpath and mirrors some of them into files there.
 */
public class mainUI extends TopComponent implements ObserverInterface {

    /**
     * Starts true, so the one-action-list limit in jButton23ActionPerformed applies until this is
     * cleared.
     */
    public boolean guestmode = true;
    String log = "";
    String failurelog = "";
    String warninglog = "";
    batchmodeConfig batchmodecfg = null;
    prtConfig prtcfg = null;
    asmConfig asmcfg = null;
    public extFilter ef = null;
    public String projpath = "";
    /**
     * Name of the list that a combo change or the project explorer saves first; "" means nothing
     * is saved.
     */
    String actual_actionlist = "";
    public projectExplorer projex = null;
    boolean deletionQuestion = true;
    Boolean b32_mode = false;
    private JButton jButton1;
    private JButton jButton15;
    private JButton jButton17;
    private JButton jButton23;
    private JCheckBox jCheckBox1;
    public JComboBox jComboBox1;
    private JLabel jLabel10;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JRadioButton jRadioButton5;
    private JTabbedPane jTabbedPane1;
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    private JTextArea jTextArea3;
    private JTextArea jTextArea4;

    private void jButton15ActionPerformed(ActionEvent evt) {
        if (batchmodecfg == null) {
            batchmodecfg = new batchmodeConfig(this);
            jButton15.setForeground(Color.black);
        } else {
            batchmodecfg.makeReady4Display();
        }
        // The file map is reset before every showing, so the dialog always starts from an empty
        // map.
        batchmodecfg.filelist = new HashMap<>();
        final Object[] arr = {new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OK"))};
        DialogDescriptor d = new DialogDescriptor(batchmodecfg, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CONFIGURE BATCHMODE"), true, arr, arr[0], 0, HelpCtx.DEFAULT_HELP, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            }
        });
        d.setClosingOptions(arr);
        DialogDisplayer.getDefault().notify(d);
        // Unless b32_mode is set, the refresh runs on its own thread; if that thread cannot be
        // created for lack of memory, it runs here instead and blocks until done.
        if (!b32_mode) {
            try {
                new Thread(new Runnable() {
                    public void run() {
                        renewBatchlists();
                    }
                }).start();
            } catch (OutOfMemoryError oome) {
                renewBatchlists();
            }
        } else {
            renewBatchlists();
        }

        // Written right away, without waiting for a refresh started on another thread; one value
        // per line, in this order.
        writeInFile(batchmodecfg.SW + "\n" + batchmodecfg.STEP + "\n" + batchmodecfg.IGES + "\n" + batchmodecfg.PARASOLID + "\n" + batchmodecfg.DWGS, projpath + "system\\importData.mdlprc");
    }

    private void renewBatchlists() {
        ProgressHandle ph = ProgressHandleFactory.createHandle(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RENEW ALL BATCHLISTS"));
        ph.start();
        // Keeps jButton1 from being used while the lists are rebuilt.
        jButton1.setEnabled(false);
        batchmodecfg.renewAllLists();
        renewFileCounts();
        jLabel13.setText("(" + batchmodecfg.worklist.size() + ")");
        jButton1.setEnabled(true);
        ph.finish();
    }

    private void renewFileCounts() {
        String[] arr = batchmodecfg.getSelectedFiles();
        int size = arr.length;
        int prt = 0;
        int asm = 0;
        int drw = 0;
        // Matching is by substring, not suffix, and ".drw" wins over ".asm": "a.drw.asm" counts as
        // a drawing, and anything with neither counts as a part.
        try {
            for (int i = 0; i < size; i++) {
                if (arr[i].contains(".drw")) {
                    drw++;
                } else if (arr[i].contains(".asm")) {
                    asm++;
                } else {
                    prt++;
                }
            }
        } catch (Exception ex) {
        }

        jLabel8.setText("" + prt);
        jLabel10.setText("" + asm);
        jLabel12.setText("" + drw);
    }

    private void jButton16ActionPerformed(ActionEvent evt) {
        if (batchmodecfg != null) {
            batchmodecfg.renewAllLists();
            renewFileCounts();
        }
    }

    private void jRadioButton4ActionPerformed(ActionEvent evt) {
        resetView();
        setCreateModelVisible(true);
        jPanel1.repaint();
        if (jRadioButton5.isSelected()) {
            // Red marks that the creation settings for the chosen type have not been made yet.
            if (prtcfg == null) {
                jButton17.setForeground(Color.red);
            } else {
                jButton17.setForeground(Color.black);
            }
        } else {
            if (asmcfg == null) {
                jButton17.setForeground(Color.red);
            } else {
                jButton17.setForeground(Color.black);
            }
        }
        // Records the chosen run mode for this project.
        writeInFile("3", projpath + "system\\choosedRunmode.mdlprc");
    }

    private void jButton17ActionPerformed(ActionEvent evt) {
        jButton17.setForeground(Color.black);
        if (jRadioButton5.isSelected()) {
            if (prtcfg == null) {
                prtcfg = new prtConfig(this);
            }
            DialogDescriptor d = new DialogDescriptor(prtcfg, "configure prt creation", true, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                }
            });
            DialogDisplayer.getDefault().notify(d);
            // Stored however the dialog was closed; the asm branch saves nothing.
            prtcfg.saveElement();
        } else {
            if (asmcfg == null) {
                asmcfg = new asmConfig();
            }
            DialogDescriptor d = new DialogDescriptor(asmcfg, "configure asm creation", true, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                }
            });
            DialogDisplayer.getDefault().notify(d);
        }
    }

    private void jRadioButton5ActionPerformed(ActionEvent evt) {
        // Picking a type drops the settings of the other type, so at most one of prtcfg and asmcfg
        // is kept.
        asmcfg = null;
        if (prtcfg == null) {
            jButton17.setForeground(Color.red);
        } else {
            jButton17.setForeground(Color.black);
        }
    }

    private void jRadioButton6ActionPerformed(ActionEvent evt) {
        prtcfg = null;
        if (asmcfg == null) {
            jButton17.setForeground(Color.red);
        } else {
            jButton17.setForeground(Color.black);
        }
    }

    private void jButton18ActionPerformed(ActionEvent evt) {
        // Made once and reused, so filter settings carry over between uses.
        if (ef == null) {
            ef = new extFilter(this);
        }
        ef.start();
        jCheckBox1.setSelected(true);
    }

    private void jCheckBox1ActionPerformed(ActionEvent evt) {
    }

    private void jButton20ActionPerformed(ActionEvent evt) {
        if (batchmodecfg != null) {
            batchmodecfg.worklist = new HashMap<>();
            if (!b32_mode) {
                try {
                    new Thread(new Runnable() {
                        public void run() {
                            renewBatchlists();
                        }
                    }).start();
                } catch (OutOfMemoryError oome) {
                    renewBatchlists();
                }
            } else {
                renewBatchlists();
            }

            // Shown at once, even while a refresh started on another thread is still running.
            jLabel13.setText("(0)");
        }
    }

    private void jButton19ActionPerformed(ActionEvent evt) {

        // All three checklist logs go before the refresh; deleting a file that does not exist is
        // not an error.
        clearChecklists(true, true, true);

        if (!b32_mode) {
            try {
                new Thread(new Runnable() {
                    public void run() {
                        renewBatchlists();
                    }
                }).start();
            } catch (OutOfMemoryError oome) {
                renewBatchlists();
            }
        } else {
            renewBatchlists();
        }
    }

    public void clearChecklists(boolean def, boolean act, boolean compl) {
        if (def) {
            new File(projpath + "\\checklist\\default.log").delete();
        }
        if (act) {
            new File(projpath + "\\checklist\\actFile.log").delete();
        }
        if (compl) {
            new File(projpath + "\\checklist\\completeFileList.log").delete();
        }
    }

    private void jButton21ActionPerformed(ActionEvent evt) {

        regexpTester ret = new regexpTester(this);
        DialogDescriptor d = new DialogDescriptor(ret, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REGEXP TESTER"));
        Object k = DialogDisplayer.getDefault().notify(d);
        // The expression reaches the clipboard only when the dialog is confirmed with OK.
        if (k == DialogDescriptor.OK_OPTION) {
            String str = ret.getRegExp();
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(str), null);
        }
    }

    private void jButton22ActionPerformed(ActionEvent evt) {
        // load runs even if the new list dialog was cancelled or refused.
        jButton23ActionPerformed(null);
        load(false, null);
    }

    private void jButton23ActionPerformed(ActionEvent evt) {

        // In guest mode a new list is allowed only while the combo shows the placeholder, that is,
        // while no list exists yet.
        if (guestmode && !((String) jComboBox1.getSelectedItem()).equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION"))) {
            NotifyDescriptor d = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("YOU CAN ONLY ADD 1 ACTIONLIST TO A MPZ IN GUESTMODE. PLEASE GET A LICENSE TO ADD MORE."));
            DialogDisplayer.getDefault().notify(d);
            return;
        }
        // Saves the current list before the new one replaces it.
        jComboBox1ActionPerformed(null);
        newActionlist na = new newActionlist();
        DialogDescriptor d = new DialogDescriptor(na, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NEW ACTIONSLIST"), true, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            }
        });
        // propose the first "new actionlist <n>" name that is not taken yet
        full_break:
        for (int i = 0; i < 10000; i++) {
            // Names compare case-insensitively: with "<new> 0" and "<new> 1" taken, "<new> 2" is
            // proposed; if 0 to 9999 are all taken, no name is proposed.
            int si = jComboBox1.getModel().getSize();
            boolean found = false;
            for (int j = 0; j < si; j++) {
                if (((String) jComboBox1.getItemAt(j)).toLowerCase().equals((ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NEW ACTIONLIST") + " " + i).toLowerCase())) {
                    found = true;
                }
            }
            if (!found) {
                na.setListname(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NEW ACTIONLIST") + " " + i);
                break full_break;
            }
        }
        Object retobj = DialogDisplayer.getDefault().notify(d);
        if (retobj == DialogDescriptor.OK_OPTION) {
            if (new File(projpath + "actionlists\\" + na.getFilename()).exists()) {
                NotifyDescriptor.Message dd = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LIST WITH THIS NAME ALREADY EXISTS."));
                DialogDisplayer.getDefault().notify(dd);
                return;
            }
            boolean test;
            try {
                // Also false if the file appeared after the check above or cannot be written.
                test = new File(projpath + "actionlists\\" + na.getFilename()).createNewFile();
            } catch (IOException ex) {
                test = false;
            }
            if (!test) {
                NotifyDescriptor.Message dd = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LIST WITH THIS NAME ALREADY EXISTS, OR CAN'T WRITE INTO TEMPFOLDER."));
                DialogDisplayer.getDefault().notify(dd);
                return;
            }

            // With save true, actual_actionlist keeps the new name, so the empty lists set up
            // below are what is saved under it next time.
            renewCBM(na.getListname(), true);
            clearLists();
            ef = new extFilter(this);
            jCheckBox1.setSelected(false);
            String txt = na.getDescription();
            // The description goes next to the list under the file name with "info" added.
            writeInFile(txt, projpath + "actionlists\\" + na.getFilename() + "info");
        }

    }

    public void renewCBM(String choose, boolean save) {
        DefaultComboBoxModel dcbm = new DefaultComboBoxModel();
        File file = new File(projpath + "actionlists\\");
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            // Only names whose last three characters are "xml" count; the last four are cut off,
            // so "parts.xml" appears as "parts".
            if (files[i].getName().substring(files[i].getName().length() - 3).equals("xml")) {
                dcbm.addElement(files[i].getName().substring(0, files[i].getName().length() - 4));
            }
        }
        actual_actionlist = choose;

        // The placeholder keeps the combo non-empty and turns off the action list controls below.
        if (dcbm.getSize() == 0) {
            dcbm.addElement(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION"));
            clearLists();
        }
        int j = 0;
        // Selects the entry named choose, or the first one if it is null or not found.
        if (choose != null) {
            full_break:
            for (int i = 0; i < dcbm.getSize(); i++) {
                if (((String) dcbm.getElementAt(i)).equals(actual_actionlist)) {
                    j = i;
                    break full_break;
                }
            }
        }
        // Clearing the name means a selection change fired while the model is swapped saves
        // nothing back.
        if (!save) {
            actual_actionlist = "";
        }
        jComboBox1.setModel(dcbm);
        jComboBox1.setSelectedIndex(j);
        setActionlistEnabled(!((String) jComboBox1.getSelectedItem()).equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION")));

    }

    private void jComboBox1ActionPerformed(ActionEvent evt) {
        // actual_actionlist still holds the previous selection here, so the old list is saved
        // before the new one loads; it is updated only afterwards.
        if (!actual_actionlist.equals("") && !actual_actionlist.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION"))) {
            save(true, projpath + "actionlists\\" + actual_actionlist);
        }
        clearLists();
        load(true, projpath + "actionlists\\" + (String) jComboBox1.getSelectedItem() + ".xml");

        actual_actionlist = (String) jComboBox1.getSelectedItem();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Saves the open list before the explorer can change files under projpath.
        if (!actual_actionlist.equals("") && !actual_actionlist.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION"))) {
            save(true, projpath + "actionlists\\" + actual_actionlist);
        }
        if (projex == null) {
            projex = new projectExplorer(this);
        } else {
            projex.reloadValues();
        }
        Object[] arr = {new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OK"))};
        DialogDescriptor d = new DialogDescriptor(projex, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PROJECT EXPLORER"), true, arr, arr[0], 0, HelpCtx.DEFAULT_HELP, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            }
        });
        d.setClosingOptions(arr);
        // Any exception from the dialog is dropped, so the combo refresh below still runs.
        try {
            DialogDisplayer.getDefault().notify(d);
        } catch (Exception ex) {
        }
        // Refreshes the list names only while jButton23 is enabled.
        if (jButton23.isEnabled()) {
            renewCBM((String) jComboBox1.getSelectedItem(), true);
        }
    }

    private void jButton24ActionPerformed(ActionEvent evt) {
        renewCBM((String) jComboBox1.getSelectedItem(), true);
    }

    private void jButton25ActionPerformed(ActionEvent evt) {
        Object ret = null;
        // With deletionQuestion false the list is deleted without asking.
        if (deletionQuestion) {
            NotifyDescriptor.Confirmation nd = new NotifyDescriptor.Confirmation(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ARE YOU SURE, THAT YOU WANT TO DELETE THIS ACTIONLIST?"), ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE ACTIONLIST"));
            ret = DialogDisplayer.getDefault().notify(nd);
        }
        if (!deletionQuestion || ret == NotifyDescriptor.Confirmation.YES_OPTION) {
            new File(projpath + "actionlists\\" + actual_actionlist + ".xml").delete();
            new File(projpath + "actionlists\\" + actual_actionlist + ".xmlinfo").delete();
            // Selects the first remaining list and clears actual_actionlist, so the deleted list
            // is not saved back.
            renewCBM(null, false);
        }
    }

    private void jButton26ActionPerformed(ActionEvent evt) {
        // Resets the colour of tabs 2 and 3 before a new validation.
        jTabbedPane1.setForegroundAt(2, Color.black);
        jTabbedPane1.setForegroundAt(3, Color.black);
        jTextArea1.setText(log);
        jTextArea2.setText(warninglog);
        jTextArea3.setText(failurelog);
        // Cleared before validateActions runs.
        jTextArea4.setText("");
        validateActions("dialog");
    }

    private void jButton27ActionPerformed(ActionEvent evt) {
        if (batchmodecfg == null) {
            batchmodecfg = new batchmodeConfig(this);
        }
        // The checklist is loaded before the refresh, which works from it.
        batchmodecfg.loadCheckList();
        if (!b32_mode) {
            try {
                new Thread(new Runnable() {
                    public void run() {
                        renewBatchlists();
                    }
                }).start();
            } catch (OutOfMemoryError oome) {
                renewBatchlists();
            }
        } else {
            renewBatchlists();
        }

        // Taken from whatever worklist holds now; renewBatchlists sets the label again when it
        // finishes.
        jLabel13.setText("(" + batchmodecfg.worklist.size() + ")");
    }
}
