package de.valnevio.cadbox.mdlprc.ui;

import de.valnevio.cadbox.core.bll.UnicodeReader;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.functions.setViewPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;
import de.valnevio.cadbox.observer.bll.ObserverInterface;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.zip.ZipEntry;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.util.HelpCtx;
import org.openide.windows.TopComponent;

public class mainUI extends TopComponent implements ObserverInterface {
    /**
     * Paths are built by plain concatenation such as projpath + "system\\...", so this must be
     * empty or end with a separator.
     */
    public String projpath = "";
    String actual_actionlist = "";
    String autosavePath = null;
    String pdmCheckinPath = "";
    /**
     * Same value as the fallback used when pdm.mdlprc has no valid number.
     */
    int pdmClearCache = 1000;
    String pdmServer = null;
    String pdmServerData = "";
    String pass = null;
    String projname = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MODEL-PROCESSOR");
    /**
     * Defaults to four "1" flags. It is replaced by the dialog's value and saved to
     * logsettings.mdlprc.
     */
    String logsettings = "1111";
    public boolean ActionsShownBig = true;

    public final JList bodyList = new JList<>();
    public final JList footList = new JList<>();
    public final JList headList = new JList<>();
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox8;
    private JCheckBox jCheckBox9;
    public JComboBox jComboBox1;
    private JScrollPane jScrollPane7;
    private JSplitPane jSplitPane3;

    /**
     * Loads the project settings from index.mdlprc and pdm.mdlprc into the settings dialog. On OK
     * it writes them back along with logsettings.mdlprc.
     */
    private void jButton28ActionPerformed(java.awt.event.ActionEvent evt) {
        String actprojname   = java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("INDEX.MDLPRC NOT FOUND");
        String actprojdesc   = java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("INDEX.MDLPRC NOT FOUND");
        String actcreostart  = java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("INDEX.MDLPRC NOT FOUND");
        String actcreoflush   = "o";
        String actrestarttime = "o300";
        String pause = null;
        //Auslesen der Eigenschaften aus der index.mdlprc
        try (final BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\index.mdlprc")), "UTF-8"))) {
            actprojname   = in.readLine();
            actprojdesc   = in.readLine();
            actcreostart  = in.readLine();
            actcreoflush  = in.readLine();
            actrestarttime = in.readLine();
            pause          = in.readLine();
        } catch (Exception exc) {}

        String pdm = "0121100011";
        String lworkspace = "";
        String password = ""; String fsecu = "0";
        //Auslesen der Eigenschaften aus der pdm.mdlprc
        try (final BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\pdm.mdlprc")), "UTF-8"))) {
            pdm = in.readLine();
            lworkspace = in.readLine();
            try {
                // Integer.parseInt(null) throws NumberFormatException, so a missing or non-numeric
                // third line falls back to 1000.
                pdmClearCache = Integer.parseInt(in.readLine());
            } catch (IOException | NumberFormatException ioExc) {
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
        } catch (Exception exc) {}
        // Pads the flag string by its length: a 10-character value such as the default
        // "0121100011" gains "0" then "0" (12 characters), a 9-character value gains "0" then "0"
        // (11), and an 8-character value gains "1" then "1" (10).
        if (pdm.length() < 9) pdm += "1"; else pdm += "0";
        if (pdm.length() < 10) pdm += "1"; else pdm += "0";

        newProject np = new newProject(this);
        np.setProjectName(        actprojname   );
        np.setProjectDescription( actprojdesc   );
        np.setCreoProStart(       actcreostart  );
        np.setCreoProFlush(       actcreoflush  );
        np.setRestartTime(        actrestarttime);
        np.setPauseBetween(       pause         );
        np.setPDM(pdm                           );
        np.setPDMServer(pdmServer               );
        np.setPDMServerData(pdmServerData       );
        np.setCheckinPath(pdmCheckinPath        );
        np.setClearCache(pdmClearCache + ""     );
        np.setWorkspace(lworkspace              );
        np.setPassword(password                 );
        np.setFsecu(fsecu                       );
        np.setLogSettings(logsettings           );

        Object[] arr = new Object[1];
        arr[0] = new javax.swing.JButton(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OK"));

        DialogDescriptor d = new DialogDescriptor(np, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PROJECT SETTINGS"), true, arr, arr[0], DialogDescriptor.DEFAULT_ALIGN, HelpCtx.DEFAULT_HELP, new ActionListener() {
            public void actionPerformed(ActionEvent e) { }
        });

        // Only the single OK button closes the dialog. Any other way of closing returns something
        // other than arr[0], and then nothing is written.
        d.setClosingOptions(arr);
        Object ok = org.openide.DialogDisplayer.getDefault().notify(d);
        if (ok == arr[0]){
            File file = new File(projpath + "system\\index.mdlprc");
            try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                out.write(np.getProjectName     () + "\n");
                out.write(np.getProjectDescription() + "\n");
                out.write(np.getCreoProStart    () + "\n");
                out.write(np.getCreoProFlush() + "\n");
                out.write(np.getRestartTime    () + "\n");
                // The last value has no trailing newline. readLine still returns it when the file
                // is read back.
                out.write(np.getPauseBetween      () );
                out.flush();
            } catch (FileNotFoundException ex) {} catch (IOException ex) {}
            projname = np.getProjectName();
            setName(projname);
            file = new File(projpath + "system\\pdm.mdlprc");
            try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                out.write(np.getPDM() + "\n");
                out.write(np.getWorkspaceContext() + "\n");
                out.write(np.getClearCache() + "\n");
                out.write(np.getPDMServer() + "\n");
                out.write(np.getPDMServerData() + "\n");
                out.write(np.getPassword() + "\n");
                out.write(np.getFSecu() + "\n");
                out.write(np.getCheckinPath() + "\n");
                out.flush();
            } catch (FileNotFoundException ex) {} catch (IOException ex) {}
            file = new File(projpath + "system\\logsettings.mdlprc");
            logsettings = np.getLogSettings();
            try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                out.write(np.getLogSettings() + "\n");
                out.flush();
            } catch (FileNotFoundException ex) {} catch (IOException ex) {}
        }
    }

    private void jCheckBox5ActionPerformed(java.awt.event.ActionEvent evt) {
        saveConfiguration();
    }

    private void jCheckBox6ActionPerformed(java.awt.event.ActionEvent evt) {
        saveConfiguration();
    }

    private void jButton29ActionPerformed(java.awt.event.ActionEvent evt) {
        deakTask(bodyList);
    }

    private void jButton30ActionPerformed(java.awt.event.ActionEvent evt) {
        deakTask(headList);
    }

    private void jButton31ActionPerformed(java.awt.event.ActionEvent evt) {
        deakTask(footList);
    }

    private void jCheckBox7ActionPerformed(java.awt.event.ActionEvent evt) {
        saveConfiguration();
    }

    private void jButton32ActionPerformed(java.awt.event.ActionEvent evt) {
        passwordQuestion pq = new passwordQuestion();
        NotifyDescriptor d = new NotifyDescriptor(pq, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("INSERT PASSWORD"), NotifyDescriptor.OK_CANCEL_OPTION, NotifyDescriptor.PLAIN_MESSAGE, null, null);
        Object l = DialogDisplayer.getDefault().notify(d);
        if (l == NotifyDescriptor.OK_OPTION) {
            // The typed password must equal pass. On a match, editing is unlocked and pass is
            // cleared.
            if (pass.equals(pq.getPassword())) {
                setProjEnabled(true);
                setActionlistEnabled(true);
                headList.setEnabled(true);
                bodyList.setEnabled(true);
                footList.setEnabled(true);
                pass = null;
            }
        }
    }

    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton33ActionPerformed(java.awt.event.ActionEvent evt) {
        // The placeholder entry means no list is selected, so there is nothing to edit.
        if (((String)jComboBox1.getSelectedItem()).equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION"))) return;
        newActionlist na = new newActionlist();
        DialogDescriptor d = new DialogDescriptor(na, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ACTIONSLIST PROPERTIES"), true, new ActionListener() {
            public void actionPerformed(ActionEvent e) { }
        });

        String listname = (String)jComboBox1.getSelectedItem();
        na.setListname(listname);
        String desc = "";
        //Auslesen der Beschreibung aus der info-Datei der Aktionsliste
        try (final BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "actionlists\\" + na.getFilename() + "info")), "UTF-8"))) {
            String txt = null;
            // The first pass appends nothing. Each line read after that is appended with "\n", so
            // a file holding "a" and "b" yields "a\nb\n".
            do {
                desc += (txt == null ? "" : txt + "\n");
                txt = in.readLine();
            } while (txt != null);
        } catch (Exception exc) {}
        na.setDescription(desc);

        if (new File(projpath + "actionlists\\" + na.getFilename()).exists()) {
            String md5hash = stdFunctions.md5hash(new File(projpath + "actionlists\\" + na.getFilename()));
            na.setMD5Hash(md5hash);
        }

        Object retobj = DialogDisplayer.getDefault().notify(d);
        if (retobj == DialogDescriptor.OK_OPTION) {
            // The open list is saved before its file is renamed, so the renamed file holds the
            // current in-memory state.
            if (!na.getListname().equals(listname)) { //Bei ersetztem Listennamen Dateinamen verändern
                save(true, projpath + "actionlists\\" + actual_actionlist);
                new File(projpath + "actionlists\\" + listname + ".xml").renameTo(new File(projpath + "actionlists\\" + na.getFilename()));
                if (new File(projpath + "actionlists\\" + listname + ".xmlinfo").exists())
                    new File(projpath + "actionlists\\" + listname +".xmlinfo").renameTo(new File(projpath + "actionlists\\" + na.getFilename() + "info"));
                renewCBM(na.getListname(), false);
            }
            na.getDescription();
            // Deletes the info file under the old name, which also covers the case where the list
            // was not renamed. The description is then written fresh under the current filename.
            new File(projpath + "actionlists\\" + listname + ".xmlinfo").delete();
            writeInFile(na.getDescription(), projpath + "actionlists\\" + na.getFilename() + "info");
        }
    }

    private void jCheckBox2ActionPerformed(java.awt.event.ActionEvent evt) {
        String txt = "";
        // The stored string is three flags in the order box 2, box 3, box 4, for example "101".
        // Boxes 3 and 4 delegate here so all three are always written together.
        txt += (jCheckBox2.isSelected() ? "1" : "0");
        txt += (jCheckBox3.isSelected() ? "1" : "0");
        txt += (jCheckBox4.isSelected() ? "1" : "0");
        writeInFile(txt, projpath + "system\\allInSessionCfg.mdlprc");
    }

    private void jCheckBox3ActionPerformed(java.awt.event.ActionEvent evt) {
        jCheckBox2ActionPerformed(evt);
    }

    private void jCheckBox4ActionPerformed(java.awt.event.ActionEvent evt) {
        jCheckBox2ActionPerformed(evt);
    }

    private void jRadioButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        // Run mode codes are written as single characters: "1" here and "4" for the other radio
        // button.
        writeInFile("1", projpath + "system\\choosedRunmode.mdlprc");
    }

    private void jRadioButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        writeInFile("4", projpath + "system\\choosedRunmode.mdlprc");
    }

    private void jButton34ActionPerformed(java.awt.event.ActionEvent evt) {
        // The current list is saved first so the viewer shows unsaved edits. The placeholder entry
        // and an empty name are skipped.
        if (!actual_actionlist.equals("") && !actual_actionlist.equals(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION"))) save(true, projpath + "actionlists\\" + actual_actionlist);
        String file = projpath.replace("\\", "/") + "actionlists/" + (String)jComboBox1.getSelectedItem() + ".xml";
        try {
            String progfiles = System.getenv("PROGRAMFILES");
            Runtime.getRuntime().exec("\"" + progfiles + "/Internet Explorer/iexplore.exe\" " + file);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
            Runtime rt = Runtime.getRuntime();
            try {
                // The fallback is tried only when launching the browser throws an IOException.
                rt.exec("rundll32 url.dll,FileProtocolHandler " + file);
            } catch (IOException exp) {
                Exceptions.printStackTrace(exp);
            }
        }
    }

    private void jCheckBox9ActionPerformed(java.awt.event.ActionEvent evt) {
        String txt = "";
        // The stored string is two flags in the order box 9, box 8.
        txt += (jCheckBox9.isSelected() ? "1" : "0");
        txt += (jCheckBox8.isSelected() ? "1" : "0");
        writeInFile(txt, projpath + "system\\curmodCfg.mdlprc");
    }

    private void jButton35ActionPerformed(java.awt.event.ActionEvent evt) {
        org.openide.util.HelpCtx hc = new org.openide.util.HelpCtx("de.valnevio.cadbox.mdlprc.ui");
        hc.display();
    }

    /**
     * Saves a copy next to the autosave file with a timestamp in its name and reports the stamp to
     * the user.
     */
    private void jButton36ActionPerformed(java.awt.event.ActionEvent evt) {
        String oldautosavePath = autosavePath;
        java.text.DateFormat df = new java.text.SimpleDateFormat("yyyyMMdd-HHmmss");
        String date = df.format(new java.util.Date());
        // Expects autosavePath to end in a 4-character extension such as ".mpz". "proj.mpz"
        // becomes "proj_yyyyMMdd-HHmmss.mpz" with the current time filled in.
        autosavePath = autosavePath.substring(0, autosavePath.length() - 4) + "_" + date + ".mpz";
        // Runs the save with the stamped path in place, then restores the original so later
        // autosaves keep their usual target.
        jButton3ActionPerformed(null);
        autosavePath = oldautosavePath;
        DialogDisplayer dd = DialogDisplayer.getDefault();
        NotifyDescriptor nd = new NotifyDescriptor.Message(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Saved a security copy with date") + ": " + date + "</html>");
        dd.notify(nd);
    }

    private void jCheckBox8ActionPerformed(java.awt.event.ActionEvent evt) {
        jCheckBox9ActionPerformed(null);
    }

    /**
     * Copies the tutorial data into the chosen directory in two passes via c:\temp.
     */
    private void jButton37ActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser chooser = new JFileChooser("C:\\");
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setFileFilter(new javax.swing.filechooser.FileFilter() {
            //Akzeptiere alles was ein Verzeichnis ist
            public boolean accept(File file) { return file.isDirectory();  }
            //Beschreibung
            public String getDescription() { return "DIRECTORY"; }
        });
        int result = chooser.showSaveDialog(null);

        if(result == JFileChooser.APPROVE_OPTION) {
            String blockp = getClass().getResource("/de/valnevio/cadbox/mdlprc/") == null ? null : getClass().getResource("/de/valnevio/cadbox/mdlprc/").getPath();
            // The resource path has the form "file:/C:/dir/mdlprc.jar!/de/valnevio/cadbox/mdlprc/".
            // Cutting 6 characters drops "file:/" and the cut at "!" drops the in-jar part, giving
            // "C:/dir/mdlprc.jar". Only "%20" is decoded; other URL escapes stay as they are.
            String jar     = blockp.substring(6, blockp.indexOf("!")).replaceAll("%20", " ");
            // Replaces every "mdlprc" in the jar path, the directory part included, so
            // "C:/mdlprc/mdlprc.jar" becomes "C:/tutorials/tutorials.jar".
            jar = jar.replace("mdlprc", "tutorials");

            try {
                java.util.zip.ZipFile zipfile = new java.util.zip.ZipFile(jar);
                Enumeration<? extends ZipEntry> zipEntryEnum = zipfile.entries();

                while(zipEntryEnum.hasMoreElements()) {
                    java.util.zip.ZipEntry zipEntry = (ZipEntry) zipEntryEnum.nextElement();
                    // The name match is case-insensitive because both sides are upper-cased.
                    if (zipEntry.getName().toUpperCase().contains("TUTORIAL DATA")) {
                        extractEntry(zipfile, zipEntry, "c:\\temp\\");
                    }
                }

                zipfile.close();
            } catch (FileNotFoundException fnfe) {
                System.err.println("<MDLPRC> Fehler: ZipFile nicht gefunden!");
            } catch (IOException ioe) {
                System.err.println("<MDLPRC> Fehler: Allgemeiner Ein-/Ausgabefehler!");
            }

            try {
            // Opens the archive that the first pass is expected to have unpacked under c:\temp. If
            // that pass found no matching entry, this open fails and only the error line is
            // printed.
            java.util.zip.ZipFile zipfile = new java.util.zip.ZipFile("C:\\TEMP\\de\\valnevio\\cadbox\\tutorials\\Tutorial data.zip");
            Enumeration<? extends ZipEntry> zipEntryEnum = zipfile.entries();

            while(zipEntryEnum.hasMoreElements()) {
                java.util.zip.ZipEntry zipEntry = (ZipEntry) zipEntryEnum.nextElement();
                extractEntry(zipfile, zipEntry, chooser.getSelectedFile().toString());
            }

            zipfile.close();
            } catch (FileNotFoundException fnfe) {
                System.err.println("<MDLPRC> Fehler: ZipFile nicht gefunden!");
            } catch (IOException ioe) {
                System.err.println("<MDLPRC> Fehler: Allgemeiner Ein-/Ausgabefehler!");
            }
        }
    }

    private void jButton38ActionPerformed(java.awt.event.ActionEvent evt) {
        ActionsShownBig = !ActionsShownBig;
        File file = new File(projpath + "system\\showBig.mdlprc");
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            // The view mode is persisted as "1" for big and "0" for small.
            if (ActionsShownBig) out.write("1\n");
            else                 out.write("0\n");
            out.flush();
        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {}

        // Every element must be a panelInterface whose list object is a funcListObj, or the cast
        // throws.
        for (int i = 0; i < headList.getModel().getSize(); i++) ((funcListObj)((panelInterface)headList.getModel().getElementAt(i)).getListObject()).changeView(ActionsShownBig);
        for (int i = 0; i <  bodyList.getModel().getSize(); i++) ((funcListObj)((panelInterface)bodyList.getModel().getElementAt(i)).getListObject()).changeView(ActionsShownBig);
        for (int i = 0; i < footList.getModel().getSize(); i++) ((funcListObj)((panelInterface)footList.getModel().getElementAt(i)).getListObject()).changeView(ActionsShownBig);
        headList.repaint(); bodyList.repaint(); footList.repaint();

        //Hier ein Trick um die GUI zum "repaint" aufzufordern, es wird ein beliebiges Panel eingefügt und wieder entfernt
        setViewPanel jp = new setViewPanel(this);
        ((DefaultListModel)headList.getModel()).addElement(jp);
        ((DefaultListModel)headList.getModel()).removeElement(jp);
        ((DefaultListModel)bodyList.getModel()).addElement(jp);
        ((DefaultListModel)bodyList.getModel()).removeElement(jp);
        ((DefaultListModel)footList.getModel()).addElement(jp);
        ((DefaultListModel)footList.getModel()).removeElement(jp);

    }

    private void bodyListMouseReleased(java.awt.event.MouseEvent evt) {
        selectListElement(null, bodyList, jSplitPane3, jScrollPane7);
    }

    private void headListMouseReleased(java.awt.event.MouseEvent evt) {
        selectListElement(null, headList, jSplitPane3, jScrollPane7);
    }

    private void footListMouseReleased(java.awt.event.MouseEvent evt) {
        selectListElement(null, footList, jSplitPane3, jScrollPane7);
    }

}
