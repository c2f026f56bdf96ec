package de.valnevio.cadbox.mdlprc.ui;

import de.valnevio.cadbox.core.bll.UnicodeReader;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.regexpTester;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.ResourceBundle;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.windows.TopComponent;

public class mainUI extends TopComponent {

    public boolean guestmode = true;
    String log = "";
    String failurelog = "";
    String warninglog = "";
    batchmodeConfig batchmodecfg = null;
    prtConfig prtcfg = null;
    asmConfig asmcfg = null;
    public extFilter ef = null;
    public String projpath = "";
    String actual_actionlist = "";
    String pdmCheckinPath = "";
    int pdmClearCache = 1000;
    String pdmServer = null;
    String pdmServerData = "";
    String projname = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MODEL-PROCESSOR");
    public projectExplorer projex = null;
    boolean deletionQuestion = true;
    String logsettings = "1111";
    Boolean b32_mode = false;

    public final JList bodyList = new JList<>();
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

    /**
     * This method updates the Filecounter for PRT,ASM and DRW
     */
    private void renewFileCounts() {
        String[] arr = batchmodecfg.getSelectedFiles();
        int size = arr.length;
        int prt = 0;
        int asm = 0;
        int drw = 0;
        try {
            for (int i = 0; i < size; i++) {
                if (arr[i].toLowerCase().contains(".drw") || arr[i].toLowerCase().contains(".dxf")) {
                    drw++;
                } else if (arr[i].toLowerCase().contains(".asm")) {
                    asm++;
                } else {
                    prt++;
                }
            }
        } catch (Exception e) {
        }
        jLabel8.setText("" + prt);
        jLabel10.setText("" + asm);
        jLabel12.setText("" + drw);
    }

    private void jButton16ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton16ActionPerformed

        if (batchmodecfg != null) {
            batchmodecfg.renewAllLists();
            renewFileCounts();
        }

    }//GEN-LAST:event_jButton16ActionPerformed

    private void jRadioButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButton4ActionPerformed
        resetView();
        setCreateModelVisible(true);
        jPanel1.repaint();
        if (jRadioButton5.isSelected()) {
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
        writeInFile("3", projpath + "system\\choosedRunmode.mdlprc");
    }//GEN-LAST:event_jRadioButton4ActionPerformed

    private void jButton17ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton17ActionPerformed
        jButton17.setForeground(Color.black);

        if (jRadioButton5.isSelected()) {
            if (prtcfg == null) {
                prtcfg = new prtConfig(this);
            }

            DialogDescriptor d = new DialogDescriptor(prtcfg,
                    "configure prt creation",
                    true,
                    new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                        }
                    });
            DialogDisplayer.getDefault().notify(d);
            prtcfg.saveElement();
        } else {
            if (asmcfg == null) {
                asmcfg = new asmConfig();
            }

            DialogDescriptor d = new DialogDescriptor(asmcfg,
                    "configure asm creation",
                    true,
                    new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                        }
                    });
            DialogDisplayer.getDefault().notify(d);
        }

    }//GEN-LAST:event_jButton17ActionPerformed

    private void jRadioButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButton5ActionPerformed
        asmcfg = null;
        if (prtcfg == null) {
            jButton17.setForeground(Color.red);
        } else {
            jButton17.setForeground(Color.black);
        }
    }//GEN-LAST:event_jRadioButton5ActionPerformed

    private void jRadioButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButton6ActionPerformed
        prtcfg = null;
        if (asmcfg == null) {
            jButton17.setForeground(Color.red);
        } else {
            jButton17.setForeground(Color.black);
        }
    }//GEN-LAST:event_jRadioButton6ActionPerformed

    private void jButton18ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton18ActionPerformed

        if (ef == null) {
            ef = new extFilter(this);
        }
        ef.start();
        jCheckBox1.setSelected(true);
    }//GEN-LAST:event_jButton18ActionPerformed

    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
    }//GEN-LAST:event_jCheckBox1ActionPerformed

    private void jButton20ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton20ActionPerformed
        if (batchmodecfg != null) {
            batchmodecfg.worklist = new HashMap<>();
            if (!b32_mode){
            try{
            new Thread(new Runnable() {

                @Override
                public void run() {
                    renewBatchlists();
                }
            }).start();
            } catch (OutOfMemoryError oome) {
            renewBatchlists();
            }} else {
             renewBatchlists();
            }
            jLabel13.setText("(0)");
        }
    }//GEN-LAST:event_jButton20ActionPerformed

    private void jButton19ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton19ActionPerformed
        clearChecklists(true, true, true);
        if (!b32_mode){
        try{
        new Thread(new Runnable() {

            @Override
            public void run() {
                renewBatchlists();
            }
        }).start();
        } catch (OutOfMemoryError oome) {
            renewBatchlists();
        }} else {
          renewBatchlists();
        }
    }//GEN-LAST:event_jButton19ActionPerformed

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

    private void jButton21ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton21ActionPerformed
        regexpTester ret = new regexpTester(this);

        DialogDescriptor d = new DialogDescriptor(ret, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REGEXP TESTER"));

        Object k = DialogDisplayer.getDefault().notify(d);

        if (k == DialogDescriptor.OK_OPTION) {
            String str = ret.getRegExp();
            // copy the tested expression to the system clipboard
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(str), null);
        }
    }//GEN-LAST:event_jButton21ActionPerformed

    private void jButton22ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton22ActionPerformed
        jButton23ActionPerformed(null);

        load(false, null);
    }//GEN-LAST:event_jButton22ActionPerformed

    private void jButton23ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton23ActionPerformed
        if (guestmode && !((String) jComboBox1.getSelectedItem()).equals(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION"))) {
            NotifyDescriptor d = new NotifyDescriptor.Message(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("YOU CAN ONLY ADD 1 ACTIONLIST TO A MPZ IN GUESTMODE. PLEASE GET A LICENSE TO ADD MORE."));
            DialogDisplayer.getDefault().notify(d);
            // not allow too many actionlists
            return;
        }
        jComboBox1ActionPerformed(null);
        newActionlist na = new newActionlist();

        DialogDescriptor d = new DialogDescriptor(na,
                java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NEW ACTIONSLIST"), true, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                    }
                });

        // search an unknown name
        for (int i = 0; i < 10000; i++) {
            int si = jComboBox1.getModel().getSize();
            boolean found = false;
            for (int j = 0; j < si; j++) {
                if (((String) jComboBox1.getItemAt(j)).toLowerCase().equals((java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NEW ACTIONLIST") + " " + i).toLowerCase())) {
                    found = true;
                }
            }
            if (!found) {
                na.setListname(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NEW ACTIONLIST") + " " + i);
                break;
            }
        }

        Object retobj = DialogDisplayer.getDefault().notify(d);

        if (retobj == (Object) DialogDescriptor.OK_OPTION) {
            boolean test;
            //test actionlist exists
            if (new File(projpath + "actionlists\\" + na.getFilename()).exists()) {

                NotifyDescriptor.Message dd = new NotifyDescriptor.Message(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LIST WITH THIS NAME ALREADY EXISTS."));
                DialogDisplayer.getDefault().notify(dd);
                return;
            }

            //create 
            try {
                test = new File(projpath + "actionlists\\" + na.getFilename()).createNewFile();
            } catch (IOException ex) {
                test = false;
            }
            if (test) {
                //select the list in jComboBox1
                renewCBM(na.getListname(), true);

                // clear all values in view
                clearLists();

                // default values
                ef = new extFilter(this);
                jCheckBox1.setSelected(false);

                String txt = na.getDescription();
                writeInFile(txt, projpath + "actionlists\\" + na.getFilename() + "info");

            } else {
                NotifyDescriptor.Message dd = new NotifyDescriptor.Message(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LIST WITH THIS NAME ALREADY EXISTS, OR CAN'T WRITE INTO TEMPFOLDER."));
                DialogDisplayer.getDefault().notify(dd);
            }
        }

    }//GEN-LAST:event_jButton23ActionPerformed

    public void renewCBM(String choose, boolean save) {
        DefaultComboBoxModel dcbm = new DefaultComboBoxModel();
        int i;
        File file = new File(projpath + "actionlists\\");
        File[] files = file.listFiles();
        for (i = 0; i < files.length; i++) {
            if (files[i].getName().substring(files[i].getName().length() - 3).equals("xml")) {
                dcbm.addElement(files[i].getName().substring(0, files[i].getName().length() - 4));
            }
        }

        actual_actionlist = choose;

        if (dcbm.getSize() == 0) {
            //add empty list in jcombobox to see that's nothing other
            dcbm.addElement(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION"));
            //textarea and joblists are deleted
            clearLists();
        }
        int j = 0;// make first entry as default
        if (choose != null) {
            for (i = 0; i < dcbm.getSize(); i++) {
                if (((String) dcbm.getElementAt(i)).equals(actual_actionlist)) {
                    j = i;

                    break;
                }
            }
        }
        if (!save) {
            // dont save old data
            actual_actionlist = "";
        }

        jComboBox1.setModel(dcbm);
        jComboBox1.setSelectedIndex(j);
        setActionlistEnabled(
                !((String) jComboBox1.getSelectedItem())
                .equals(java.util.ResourceBundle
                .getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION")));
    }

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        if (!actual_actionlist.
                equals("") && !actual_actionlist.equals(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle")
                                .getString("NO LIST IN SELECTION"))) {
            save(true, projpath + "actionlists\\" + actual_actionlist);
        }
        clearLists();
        load(true, projpath + "actionlists\\" + (String) jComboBox1.getSelectedItem() + ".xml");
        actual_actionlist = (String) jComboBox1.getSelectedItem();
    }//GEN-LAST:event_jComboBox1ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        if (!actual_actionlist.
                equals("") && !actual_actionlist.equals(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle")
                                .getString("NO LIST IN SELECTION"))) {
            save(true, projpath + "actionlists\\" + actual_actionlist);
        }
        if (projex == null) {
            projex = new projectExplorer(this);
        } else {
            projex.reloadValues();
        }
        Object[] arr = {new JButton(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OK"))};
        DialogDescriptor d = new DialogDescriptor(projex, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PROJECT EXPLORER"), true, arr, arr[0], DialogDescriptor.DEFAULT_ALIGN, HelpCtx.DEFAULT_HELP,
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                    }
                });
        d.setClosingOptions(arr);
        try {
            DialogDisplayer.getDefault().notify(d);
        } catch (Exception e) {
        }
        if (jButton23.isEnabled()) {
            renewCBM((String) jComboBox1.getSelectedItem(), true);
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton24ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton24ActionPerformed
        renewCBM((String) jComboBox1.getSelectedItem(), true);
    }//GEN-LAST:event_jButton24ActionPerformed

    private void jButton25ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton25ActionPerformed
        Object ret = null;
        if (deletionQuestion) {
            NotifyDescriptor.Confirmation nd = new NotifyDescriptor.Confirmation(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ARE YOU SURE, THAT YOU WANT TO DELETE THIS ACTIONLIST?"), java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE ACTIONLIST"));
            ret = DialogDisplayer.getDefault().notify(nd);
        }
        if (!deletionQuestion || ret == NotifyDescriptor.Confirmation.YES_OPTION) {
            new File(projpath + "actionlists\\" + actual_actionlist + ".xml").delete();
            new File(projpath + "actionlists\\" + actual_actionlist + ".xmlinfo").delete();
            renewCBM(null, false);
        }
    }//GEN-LAST:event_jButton25ActionPerformed

    private void jButton26ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton26ActionPerformed
        jTabbedPane1.setForegroundAt(2, Color.black);
        jTabbedPane1.setForegroundAt(3, Color.black);
        jTextArea1.setText(log);
        jTextArea2.setText(warninglog);
        jTextArea3.setText(failurelog);
        jTextArea4.setText("");

        //validate the actionlists in the modelprocessor XML
        validateActions("dialog");

    }//GEN-LAST:event_jButton26ActionPerformed

    private void jButton27ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton27ActionPerformed
        if (batchmodecfg == null) {
            batchmodecfg = new batchmodeConfig(this);
        }
        batchmodecfg.loadCheckList();
        if (!b32_mode){
        try{
        new Thread(new Runnable() {

            @Override
            public void run() {
                renewBatchlists();
            }
        }).start();
        } catch (OutOfMemoryError oome) {
            renewBatchlists();
        }} else {
            renewBatchlists();
        }

        jLabel13.setText("(" + batchmodecfg.worklist.size() + ")");
    }//GEN-LAST:event_jButton27ActionPerformed

    private void jButton28ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton28ActionPerformed
        String actprojname = java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("INDEX.MDLPRC NOT FOUND");
        String actprojdesc = java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("INDEX.MDLPRC NOT FOUND");
        String actcreostart = java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("INDEX.MDLPRC NOT FOUND");
        String actcreoflush = "o";
        String actrestarttime = "o300";
        String pause = null;
        try {
            BufferedReader in = new BufferedReader(
                    new UnicodeReader(
                    new FileInputStream(
                    new File(projpath + "system\\index.mdlprc")), "UTF-8"));
            try {
                actprojname = in.readLine();
                actprojdesc = in.readLine();
                actcreostart = in.readLine();
                actcreoflush = in.readLine();
                actrestarttime = in.readLine();
                pause = in.readLine();
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception ex) {
        }

        // get actual pdm values
        String pdm = "0121100011";
        String lworkspace = "";
        String password = "";
        String fsecu = "0";

        try {
            BufferedReader in = new BufferedReader(
                    new UnicodeReader(
                    new FileInputStream(
                    new File(projpath + "system\\pdm.mdlprc")), "UTF-8"));
            try {
                pdm = in.readLine();
                lworkspace = in.readLine();
                try {
                    pdmClearCache = Integer.parseInt(in.readLine());
                } catch (IOException | NumberFormatException ex) {
                    pdmClearCache = 1000;
                }
                pdmServer = in.readLine();
                pdmServerData = in.readLine();
                password = in.readLine();
                fsecu = in.readLine();
                try {
                    pdmCheckinPath = in.readLine();
                } catch (Exception ex) {
                }
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception ex) {
        }
        if (pdm.length() < 9) {
            pdm += "1";
        } else {
            pdm += "0";
        }
        if (pdm.length() < 10) {
            pdm += "1";
        } else {
            pdm += "0";
        }
        newProject np = new newProject(this);
        np.setProjectName(actprojname);
        np.setProjectDescription(actprojdesc);
        np.setCreoProStart(actcreostart);
        np.setCreoProFlush(actcreoflush);
        np.setRestartTime(actrestarttime);
        np.setPauseBetween(pause);

        // pdm
        np.setPDM(pdm);
        np.setPDMServer(pdmServer);
        np.setPDMServerData(pdmServerData);
        np.setCheckinPath(pdmCheckinPath);
        np.setClearCache(pdmClearCache + "");
        np.setWorkspace(lworkspace);
        np.setPassword(password);
        np.setFsecu(fsecu);
        np.setLogSettings(logsettings);

        Object[] arr = {new JButton(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OK"))};
        DialogDescriptor d = new DialogDescriptor(np, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PROJECT SETTINGS"), true, arr, arr[0], DialogDescriptor.DEFAULT_ALIGN, HelpCtx.DEFAULT_HELP, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });
        d.setClosingOptions(arr);

        Object ok = DialogDisplayer.getDefault().notify(d);
        if (ok == arr[0]) {
            // save project settings
            File file = new File(projpath + "system\\index.mdlprc");
            try {
                OutputStreamWriter out = new OutputStreamWriter(
                        new FileOutputStream(file), "UTF-8");
                try {
                    out.write(np.getProjectName() + "\n");
                    out.write(np.getProjectDescription() + "\n");
                    out.write(np.getCreoProStart() + "\n");
                    out.write(np.getCreoProFlush() + "\n");
                    out.write(np.getRestartTime() + "\n");
                    out.write(np.getPauseBetween());
                    out.flush();
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            } catch (FileNotFoundException x) {
            } catch (IOException x) {
            }

            projname = np.getProjectName();
            this.setName(projname);

            // save pdm settings
            file = new File(projpath + "system\\pdm.mdlprc");

            try {
                OutputStreamWriter out = new OutputStreamWriter(
                        new FileOutputStream(file), "UTF-8");
                try {
                    out.write(np.getPDM() + "\n");
                    out.write(np.getWorkspaceContext() + "\n");
                    out.write(np.getClearCache() + "\n");
                    out.write(np.getPDMServer() + "\n");
                    out.write(np.getPDMServerData() + "\n");
                    out.write(np.getPassword() + "\n");
                    out.write(np.getFSecu() + "\n");
                    out.write(np.getCheckinPath() + "\n");
                    out.flush();
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            } catch (FileNotFoundException x) {
            } catch (IOException x) {
            }
            // save log settings
            file = new File(projpath + "system\\logsettings.mdlprc");
            logsettings = np.getLogSettings();
            try {
                OutputStreamWriter out = new OutputStreamWriter(
                        new FileOutputStream(file), "UTF-8");
                try {
                    out.write(np.getLogSettings() + "\n");
                    out.flush();
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            } catch (FileNotFoundException x) {
            } catch (IOException x) {
            }
        }
    }//GEN-LAST:event_jButton28ActionPerformed

    private void jCheckBox5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox5ActionPerformed
        saveConfiguration();
    }//GEN-LAST:event_jCheckBox5ActionPerformed

    private void jCheckBox6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox6ActionPerformed
        saveConfiguration();
    }//GEN-LAST:event_jCheckBox6ActionPerformed

    private void jButton29ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton29ActionPerformed

        deakTask(bodyList);
    }//GEN-LAST:event_jButton29ActionPerformed

}
