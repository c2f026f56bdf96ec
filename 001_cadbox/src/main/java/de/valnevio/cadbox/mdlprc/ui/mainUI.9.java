package de.valnevio.cadbox.mdlprc.ui;

import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.observer.bll.ObserverInterface;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.Exceptions;
import org.openide.windows.TopComponent;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class mainUI extends TopComponent implements ObserverInterface {

    public boolean stopRun = false; // whether the run has been stopped.
    SimpleDateFormat logdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    batchmodeConfig batchmodecfg = null; // the internal batchmode configuration.
    /**
     * Start folder for the save dialog. It is replaced after every manual save.
     */
    public String lastFolder = "c:/"; // the last folder.
    public extFilter ef = null; // the filter-instance.
    public String projpath = ""; // the path of the project.
    String small_projname = ""; // the project name (small).
    String autosavePath = null; // the path of the to saving file.
    public boolean autorun = false; // info to start automatically.

    static boolean restart = false; // restart application?
    String projname = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MODEL-PROCESSOR");
    /**
     * Shared by all instances for zip extraction.
     */
    private static final byte[] buffer = new byte[0xFFFF];
    String logsettings = "1111";

    Boolean b32_mode = false;

    public final JList bodyList = new JList<>();
    public final JList footList = new JList<>();
    public final JList headList = new JList<>();
    private JButton jButton15;
    private JButton jButton3;
    private JButton jButton30;
    private JButton jButton31;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton8;
    private JButton jButton9;
    private JCheckBox jCheckBox1;
    private JLabel jLabel10;
    private JLabel jLabel12;
    private JLabel jLabel18;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    public JRadioButton jRadioButton1;
    private JRadioButton jRadioButton7;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane7;
    private JSplitPane jSplitPane3;
    public JToggleButton jToggleButton1;

    /**
     * Adds every file under f to the open zip stream. Entry names are prefixed with directory,
     * which is "" for the top level or a path ending in "/". The stream stays open for the caller.
     */
    public void zipWriteFilesRecursive(File f, ZipOutputStream out, String directory) {
        int BUFFER = 2048;
        byte data[] = new byte[BUFFER];

        File[] files = f.listFiles();

        // A failure on one file is swallowed and the loop moves on to the next entry.
        for (int i = 0; i < files.length; i++) {
            try {

                if (files[i].isDirectory()) {
                    // Subfolder contents are stored under the folder name plus "/". With directory
                    // "" and file a/b.txt, the entry name is "a/b.txt".
                    zipWriteFilesRecursive(files[i], out, directory + files[i].getName() + "/");
                }

                FileInputStream fi = new FileInputStream(files[i]);
                try (BufferedInputStream origin = new BufferedInputStream(fi, BUFFER)) {
                    ZipEntry entry = new ZipEntry(directory + files[i].getName());
                    out.putNextEntry(entry);
                    int count;
                    while ((count = origin.read(data, 0, BUFFER)) != -1) {
                        out.write(data, 0, count);
                    }
                } catch (FileNotFoundException ex) {
                } catch (IOException ex) {
                }
            } catch (FileNotFoundException ex) {
            }
        }
    }

    /**
     * saves the projects.
     *
     * @return the XML text when saving automatically without a file, otherwise an empty string
     */
    public String save(boolean auto, String path) {

        // While a restart is pending, nothing is saved and the caller gets an empty string.
        if (restart) {
            return "";
        }

        File file = null; // the target file
        if (!auto) {
            String workdir = lastFolder;
            // Falls back to c:/ when the remembered folder no longer exists.
            if (!(new File(workdir)).exists()) { // use default folder if lastfolder not exists any longer.
                workdir = "c:/";
            }
            JFileChooser chooser = new JFileChooser(workdir);
            // Datenfilter
            chooser.setMultiSelectionEnabled(false);
            FileFilter ff = new FileFilter() {
                @Override
                public boolean accept(File f) {
                    return (f.getName().toLowerCase().endsWith(".xml")) || f.isDirectory();
                }

                @Override
                public String getDescription() {
                    return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ACTIONFILE (.XML)");
                }

            };
            chooser.setFileFilter(ff);
            int result = chooser.showSaveDialog(null);
            if (result == JFileChooser.APPROVE_OPTION) {
                file = chooser.getSelectedFile();
            }
        }
        // An explicit path always wins, even over a file just picked in the dialog.
        if (path != null) {
            file = new File(path);
        }

        // Runs when saving automatically, or when a target file is known. With auto set and no
        // path, file stays null and the XML comes back as a string.
        if ((!auto && file != null) || auto) {
            if (!auto || file != null) {
                if (!auto) {
                    // The chosen file's path is remembered as the start location for the next
                    // dialog.
                    lastFolder = file.getPath();
                }
                if (!file.getAbsolutePath().endsWith(".xml")) {
                    file = new File(file.getAbsolutePath() + ".xml");
                }
            }

            Document doc = null;
            try {
                DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
                // root elements
                try {
                    doc = docBuilder.newDocument();
                } catch (Exception ex) {
                    doc = null;
                }

            } catch (ParserConfigurationException ex) {
                Exceptions.printStackTrace(ex);
            }
            Element rootElement = doc.createElement("root");
            doc.appendChild(rootElement);

            // The stylesheet processing instruction is inserted before the root element so it
            // lands in the document prolog.
            Node nPI = doc.createProcessingInstruction("xml-stylesheet",
                    "type=\"text/xsl\" href=\"tagged.xslt\"");
            doc.insertBefore(nPI, rootElement);

            // Speichern des Kopfes
            Element elementHead = doc.createElement("head");
            rootElement.appendChild(elementHead);
            // Child elements are written in the list order of head, body and foot, so the XML
            // mirrors the UI order.
            DefaultListModel dlm = (DefaultListModel) headList.getModel();
            int size = dlm.getSize();
            for (int i = 0; i < size; i++) {
                elementHead.appendChild(((panelInterface) dlm.elementAt(i)).save(doc));
            }

            // Speichern des Bodys
            Element elementBody = doc.createElement("body");
            rootElement.appendChild(elementBody);
            dlm = (DefaultListModel) bodyList.getModel();
            size = dlm.getSize();
            for (int i = 0; i < size; i++) {
                elementBody.appendChild(((panelInterface) dlm.elementAt(i)).save(doc));
            }

            // Speicherung der Body-Filter
            Element elementBodyFilter = doc.createElement("bodyfilter");
            rootElement.appendChild(elementBodyFilter);
            // The "exists" attribute is always written. "active" and the filter content are added
            // only when a filter instance exists.
            elementBodyFilter.setAttribute("exists", ef != null ? "true" : "false");
            if (ef != null) {
                elementBodyFilter.setAttribute("active", jCheckBox1.isSelected() ? "true" : "false");
                elementBodyFilter.appendChild(ef.save(doc));
            }

            // global parameters
            Element elementParam = doc.createElement("spec");
            rootElement.appendChild(elementParam);
            // Stores the toggle state as "true" or "false".
            elementParam.setAttribute("create", jToggleButton1.isSelected() ? "true" : "false");

            // Speichern des Fußes
            Element elementFoot = doc.createElement("foot");
            rootElement.appendChild(elementFoot);
            dlm = (DefaultListModel) footList.getModel();
            size = dlm.getSize();
            for (int i = 0; i < size; i++) {
                elementFoot.appendChild(((panelInterface) dlm.elementAt(i)).save(doc));
            }

            try {
                Transformer transformer = TransformerFactory.newInstance().newTransformer();
                transformer.setOutputProperty(OutputKeys.INDENT, "yes");

                DOMSource source = new DOMSource(doc);
                // A target file means the XML goes to disk and the method returns an empty string.
                // Only an automatic save without a path returns the XML text.
                if (!auto || file != null) {
                    Result resu = new StreamResult(file);
                    transformer.transform(source, resu);
                } else {
                    StringWriter writer = new StringWriter();
                    Result resu = new StreamResult(writer);
                    transformer.transform(source, resu);
                    return writer.toString();
                }
            } catch (TransformerException ex) {
            }
        }
        return "";
    }

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton10ActionPerformed
        // Toggles the list and its three buttons together, so they always share one visibility.
        // updateUI forces the panel to lay out again.
        boolean visi = !jScrollPane2.isVisible();
        jScrollPane2.setVisible(visi);
        jButton4.setVisible(visi);
        jButton5.setVisible(visi);
        jButton30.setVisible(visi);
        jPanel2.updateUI();
    }// GEN-LAST:event_jButton10ActionPerformed

    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton11ActionPerformed
        // Same toggle as above, for the second list and its buttons.
        boolean visi = !jScrollPane4.isVisible();
        jScrollPane4.setVisible(visi);
        jButton8.setVisible(visi);
        jButton9.setVisible(visi);
        jButton31.setVisible(visi);
        jPanel2.updateUI();
    }// GEN-LAST:event_jButton11ActionPerformed

    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton13ActionPerformed

        newProject np = new newProject(this);
        // Runs jButton3's handler before the new-project dialog opens, but only while that button
        // is enabled.
        if (jButton3.isEnabled()) {
            jButton3ActionPerformed(null);
        }
        DialogDescriptor d = new DialogDescriptor(np, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NEW PROJECT"), true, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });
        Object retobj = DialogDisplayer.getDefault().notify(d);
        if (retobj == DialogDescriptor.OK_OPTION) {
            // The previous project folder is deleted only when jButton3 is enabled, the same
            // condition checked before the dialog opened.
            if (jButton3.isEnabled()) {
                deleteDir(new File(projpath));
            }
            // Order matters here. mkFolders sets projpath and small_projname, and the system files
            // below and setProjEnabled depend on both.
            clearLists();
            mkFolders(np.getProjectName());
            renewCBM("", false);
            // generate index file
            File file = new File(projpath + "system\\index.mdlprc");
            try {
                try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                    out.write(np.getProjectName() + "\n");
                    out.write(np.getProjectDescription() + "\n");
                    out.write(np.getCreoProStart() + "\n");
                    out.write(np.getCreoProFlush() + "\n");
                    out.write(np.getRestartTime() + "\n");
                    // This last value is written without a trailing newline, so the file holds six
                    // lines.
                    out.write(np.getPauseBetween());
                    out.flush();
                }
            } catch (FileNotFoundException ex) {
            } catch (IOException ex) {
            }

            // generate pdm settings
            file = new File(projpath + "system\\pdm.mdlprc");
            try {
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
                }
            } catch (FileNotFoundException ex) {
            } catch (IOException ex) {
            }

            // generate log settings
            file = new File(projpath + "system\\logsettings.mdlprc");
            // The field keeps the chosen log settings in memory, and the same value is persisted
            // to logsettings.mdlprc below.
            logsettings = np.getLogSettings();
            try {
                try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                    out.write(np.getLogSettings() + "\n");
                    out.flush();
                }
            } catch (FileNotFoundException ex) {
            } catch (IOException ex) {
            }

            mksystemCountFile();

            jRadioButton1.setSelected(true);
            jLabel8.setText("0");
            jLabel10.setText("0");
            jLabel12.setText("0");
            // Project controls are enabled only when mkFolders has set a project name.
            setProjEnabled(!small_projname.equals(""));
            autosavePath = null;
            batchmodecfg = new batchmodeConfig(this);
            projname = np.getProjectName();
            setName(projname);
            // Switches the new project to the mode of jRadioButton1 and writes its run-mode file.
            jRadioButton1ActionPerformed(null);
        }

    }// GEN-LAST:event_jButton13ActionPerformed

    /**
     * Resets the system count file to two zero lines followed by the current time in yyyy-MM-dd
     * HH:mm:ss.
     */
    public void mksystemCountFile() {
        File file = new File(projpath + "system\\syscnt.mdlprc");
        try {
            try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                out.write("0\n");
                out.write("0\n");
                out.write(logdate.format(new Date()) + "\n");
                out.flush();
            }
        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {
        }

    }

    public void mkFolders(String projname) {
        // Folder des Projektes
        String folder = System.getProperty("netbeans.user") + "\\var\\temp\\";
        // A random int, which may be negative, is added so the same project name gets its own
        // folder. For example, "Demo" becomes "Demo -123456789".
        small_projname = projname + " " + new Random().nextInt();
        new File(folder).mkdirs();
        // projpath always ends with a backslash, so callers append subfolder and file names
        // directly, as in projpath + "system\\index.mdlprc".
        projpath = folder + small_projname + "\\";
        new File(projpath).mkdirs();
        new File(projpath + "actionlists\\").mkdirs();
        new File(projpath + "batchconfigs\\").mkdirs();
        new File(projpath + "checklist\\").mkdirs();
        new File(projpath + "filters\\").mkdirs();
        new File(projpath + "system\\").mkdirs();
        new File(projpath + "logs\\error\\").mkdirs();
        new File(projpath + "logs\\not_retrievable_files\\").mkdirs();
        new File(projpath + "logs\\log\\").mkdirs();
        new File(projpath + "logs\\summary\\").mkdirs();
        new File(projpath + "logs\\warning\\").mkdirs();
        new File(projpath + "materials\\").mkdirs();
        new File(projpath + "models\\").mkdirs();
        new File(projpath + "reports\\").mkdirs();
        // write readme in folders
        writeInFile(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HERE ALL ACTIONSLISTS WOULD BE SAVED."), projpath + "actionlists\\readme.txt");
        writeInFile(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HERE ALL BATCH-CONFIGURATIONS WOULD BE SAVED."), projpath + "batchconfigs\\readme.txt");
        writeInFile(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("THREE POSSIBLE CHECKLIST FILES WOULD BE CREATED HERE. - ACTFILE.LOG - IS THE ACTUAL FILE BE WORKED ON - DEFAULT.LOG IS THE COMPLETE CHECKLIST OF WORKEDTHROUGH FILES - COMPLETEFILECHECKLIST.LOG IS THE LIST OF THE COMPLETE POSSIBLE WORKED DATA."), projpath + "checklist\\readme.txt");
        writeInFile(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HERE ARE THE ERROR LOGS."), projpath + "logs\\error\\readme.txt");
        writeInFile(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HERE ARE THE ERROR LOGS."), projpath + "logs\\not_retrievable_files\\readme.txt");
        writeInFile(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HERE ARE THE COMPLETE LOGS."), projpath + "logs\\log\\readme.txt");
        writeInFile(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HERE ARE THE SUMMARY LOGS."), projpath + "logs\\summary\\readme.txt");
        writeInFile(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HERE ARE THE WARNING LOGS."), projpath + "logs\\warning\\readme.txt");
        writeInFile(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HERE ARE THE MATERIALS."), projpath + "materials\\readme.txt");
        writeInFile(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HERE ARE THE MODELS."), projpath + "models\\readme.txt");
        writeInFile(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HERE ARE THE REPORTS."), projpath + "reports\\readme.txt");
        // The XSLT archive is located relative to the working directory and unpacked into the new
        // project's actionlists folder.
        String fn = System.getProperty("user.dir") + "\\..\\model_processor\\model_processor\\modules\\ext\\xslt.zip";
        String destination = projpath + "actionlists\\";
        try (ZipFile zipFile = new ZipFile(fn)) {
            Enumeration<? extends ZipEntry> zipEntryEnum = zipFile.entries();
            while (zipEntryEnum.hasMoreElements()) {
                // new entry of ZipFile
                ZipEntry zipEntry = zipEntryEnum.nextElement();
                InputStream is = null;
                OutputStream os = null;
                File file = new File(destination, zipEntry.getName());
                try {
                    is = zipFile.getInputStream(zipEntry);
                    os = new FileOutputStream(file);
                    int len;
                    // Uses the shared static 64 KB buffer.
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }

                } catch (Exception e) {
                } finally {
                    if (os != null) {
                        os.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                }

            }
        } catch (FileNotFoundException e) {
            // A missing archive only produces a console message. The folders and readme files
            // created above remain.
            System.err.println("Fehler: ZipFile nicht gefunden!");
        } catch (IOException e) {
            System.err.println("Fehler: Allgemeiner Ein-/Ausgabefehler!");
        }
    }

    /**
     * Replaces the file's content with txt in UTF-8. Any existing file is deleted first, and write
     * errors are ignored.
     */
    public void writeInFile(String txt, String filename) {
        File file = new File(filename);
        file.delete();
        try {
            try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                out.write(txt);
                out.flush();
            }
        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {
        }

    }

    private void clearLists() {
        // The selection is cleared before each model is emptied.
        headList.clearSelection();
        ((DefaultListModel) headList.getModel()).clear();
        bodyList.clearSelection();
        ((DefaultListModel) bodyList.getModel()).clear();
        footList.clearSelection();
        ((DefaultListModel) footList.getModel()).clear();
        jSplitPane3.remove(jPanel3);
        jScrollPane7.setViewport(null);
        jLabel18.setVisible(false);
        // A proportional location of 1.0 moves the divider to the far edge, leaving no room for
        // the removed panel.
        jSplitPane3.setDividerLocation(1d);
    }

    /**
     * Stops a run. It kills the autologin processes, restores the controls, sets stopRun and
     * clears autorun before closing reports.
     */
    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton14ActionPerformed
        try {
            Runtime.getRuntime().exec("taskkill /IM autologin.exe /F");
            Runtime.getRuntime().exec("taskkill /IM autologin64.exe /F");
        } catch (Exception ex) {
        }

        setActionlistEnabled(true);
        setActionControllsEnabled(true);
        stopRun = true;
        autorun = false;
        try {
            // Waits half a second before the reports are closed.
            Thread.sleep(500);
        } catch (InterruptedException ex) {
        }
        closeReports();

        // Batch lists are rebuilt on a background thread unless in 32-bit mode. If the thread
        // cannot be created for lack of memory, they are rebuilt on the calling thread.
        if (!b32_mode) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        renewBatchlists();
                    }
                }).start();
            } catch (java.lang.OutOfMemoryError oome) {
                renewBatchlists();
            }
        } else {
            renewBatchlists();
        }

    }// GEN-LAST:event_jButton14ActionPerformed

    private void jRadioButton3ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jRadioButton3ActionPerformed
        resetView();
        setBatchmodeVisible(true);
        // jButton15 is shown in red while no batch configuration exists.
        if (batchmodecfg == null) {
            jButton15.setForeground(Color.red);
        } else {
            batchmodecfg.renewAllLists();
            renewFileCounts();
            jButton15.setForeground(Color.black);
        }

        jPanel1.repaint();
        // Records the chosen run mode. This button writes "2", jRadioButton1 writes "0", and
        // jRadioButton2 writes "1" or "4" depending on jRadioButton7.
        writeInFile("2", projpath + "system\\choosedRunmode.mdlprc");
    }// GEN-LAST:event_jRadioButton3ActionPerformed

    private void jRadioButton2ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jRadioButton2ActionPerformed
        resetView();
        setInSessionVisible(true);
        jPanel1.repaint();
        // The value depends on jRadioButton7: "1" when selected, otherwise "4".
        writeInFile(jRadioButton7.isSelected() ? "1" : "4", projpath + "system\\choosedRunmode.mdlprc");
    }// GEN-LAST:event_jRadioButton2ActionPerformed

    private void jRadioButton1ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jRadioButton1ActionPerformed
        resetView();
        setCurmodVisible(true);
        jPanel1.repaint();
        // Selecting this mode writes "0" to choosedRunmode.mdlprc.
        writeInFile("0", projpath + "system\\choosedRunmode.mdlprc");
    }// GEN-LAST:event_jRadioButton1ActionPerformed


}
