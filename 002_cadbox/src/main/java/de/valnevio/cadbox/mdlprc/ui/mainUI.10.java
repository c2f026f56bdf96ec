package de.valnevio.cadbox.mdlprc.ui;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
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
import java.util.HashMap;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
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
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.Exceptions;
import org.openide.util.HelpCtx;
import org.openide.windows.TopComponent;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class mainUI extends TopComponent {

    /**
     * Cleared only when a new run starts elsewhere; STOP sets it to true.
     */
    public boolean stopRun = false;
    SimpleDateFormat logdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    batchmodeConfig batchmodecfg = null;
    //save, load Infos
    public String lastFolder = "c:/";
    public extFilter ef = null;
    //path variables
    public String projpath = "";
    String small_projname = "";
    String autosavePath = null;
    public boolean autorun = false;
    /**
     * Static, so it affects every instance: save returns "" while it is set.
     */
    static boolean restart = false;

    String projname = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MODEL-PROCESSOR");

    /**
     * 65535 bytes, shared by every instance and used only by the zip copy loop.
     */
    private static final byte[] buffer = new byte[65535];

    //logsettings
    String logsettings = "1111";
    Boolean b32_mode = false;

    public final JList bodyList = new JList();
    public final JList footList = new JList();
    public final JList headList = new JList();
    private JButton jButton1;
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
    private JLabel jLabel13;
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

    /**
     * Appends "body" with one child per body list entry, then a "bodyfilter" sibling. bodyfilter
     * is always written, so its "exists" attribute tells a reader whether "active" and the filter
     * child follow.
     */
    public void saveBody(Document doc, Element root) {
        Element body = doc.createElement("body");
        root.appendChild(body);
        DefaultListModel dlm = (DefaultListModel) bodyList.getModel();
        int size = dlm.getSize();
        for (int i = 0; i < size; i++) {
            body.appendChild(((panelInterface) dlm.elementAt(i)).save(doc));
        }

        Element bodyfilter = doc.createElement("bodyfilter");
        root.appendChild(bodyfilter);

        bodyfilter.setAttribute("exists", ef != null ? "true" : "false");
        if (ef != null) {
            bodyfilter.setAttribute("active", jCheckBox1.isSelected() ? "true" : "false");

            bodyfilter.appendChild(ef.save(doc));
        }

    }

    public String save(boolean auto, String path) {

        // While restart is set nothing is saved or built; callers get an empty string in both
        // modes.
        if (restart)
            return "";
        File file = null;
        if (!auto) {
            String workdir = lastFolder;
            if (!(new File(workdir)).exists()) {
                workdir = "c:/";
            }
            JFileChooser chooser = new JFileChooser(workdir);
            chooser.setMultiSelectionEnabled(false);
            chooser.setFileFilter(new FileFilter() {

                public boolean accept(File file) {
                    return file.getName().toLowerCase().endsWith(".xml") || file.isDirectory();
                }

                public String getDescription() {
                    return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ACTIONFILE (.XML)");
                }
            });
            int result = chooser.showSaveDialog(null);
            if (result == JFileChooser.APPROVE_OPTION) {
                file = chooser.getSelectedFile();
            }
        }
        // A given path always wins, even over a file picked in the chooser or a cancelled chooser.
        // With auto set and no path, file stays null and the XML is returned as a string instead
        // of written.
        if (path != null) {
            file = new File(path);
        }
        // This reduces to auto || file != null, so a cancelled manual save with no path skips
        // everything and returns "".
        if ((!auto && file != null) || auto) {
            if (!auto || file != null) {
                if (!auto) {
                    lastFolder = file.getPath();
                }
                // The check is case-sensitive, so a name ending in ".XML" still gets ".xml"
                // appended, giving "a.XML.xml".
                if (!file.getAbsolutePath().endsWith(".xml")) {
                    file = new File(file.getAbsolutePath() + ".xml");
                }
            }

            Document doc = null;
            try {
                DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

                try {
                    doc = docBuilder.newDocument();
                } catch (Exception ex) {
                    doc = null;
                }
            } catch (ParserConfigurationException ex) {
                Exceptions.printStackTrace(ex);
            }
            Element root = doc.createElement("root");
            doc.appendChild(root);
            // The stylesheet href is relative, so it resolves against the folder the XML lands in.
            // mkFolders extracts xslt.zip into actionlists for that reason. The instruction must
            // precede root.
            Node pi = doc.createProcessingInstruction("xml-stylesheet", "type=\"text/xsl\" href=\"tagged.xslt\"");
            doc.insertBefore(pi, root);
            Element head = doc.createElement("head");
            root.appendChild(head);
            DefaultListModel dlm = (DefaultListModel) headList.getModel();
            int size = dlm.getSize();
            for (int i = 0; i < size; i++) {
                head.appendChild(((panelInterface) dlm.elementAt(i)).save(doc));
            }

            // Sections are written in the order head, body, bodyfilter, foot.
            saveBody(doc, root);
            Element foot = doc.createElement("foot");
            root.appendChild(foot);
            dlm = (DefaultListModel) footList.getModel();
            size = dlm.getSize();
            for (int i = 0; i < size; i++) {
                foot.appendChild(((panelInterface) dlm.elementAt(i)).save(doc));
            }

            try {

                Transformer transformer = TransformerFactory.newInstance().newTransformer();
                transformer.setOutputProperty("indent", "yes");
                DOMSource source = new DOMSource(doc);

                // Only the auto run without a path returns the serialized text; every other run
                // writes the file and falls through to "".
                if (!auto || file != null) {
                    Result resu = new StreamResult(file);
                    transformer.transform(source, resu);
                } else {
                    StringWriter writer = new StringWriter();
                    Result resu = new StreamResult(writer);
                    transformer.transform(source, resu);
                    return writer.toString();
                }
            } catch (TransformerException e) {
                return "";
            }
        }
        return "";
    }

    private void jButton10ActionPerformed(ActionEvent evt) {
        // Toggles the list and its three buttons together, keyed on the list's current visibility.
        boolean visi = !jScrollPane2.isVisible();
        jScrollPane2.setVisible(visi);
        jButton4.setVisible(visi);
        jButton5.setVisible(visi);
        jButton30.setVisible(visi);
        jPanel2.updateUI();
    }

    private void jButton11ActionPerformed(ActionEvent evt) {
        boolean visi = !jScrollPane4.isVisible();
        jScrollPane4.setVisible(visi);
        jButton8.setVisible(visi);
        jButton9.setVisible(visi);
        jButton31.setVisible(visi);
        jPanel2.updateUI();
    }

    //new Project
    private void jButton13ActionPerformed(ActionEvent evt) {
        newProject np = new newProject(this);
        // When jButton3 is enabled, jButton3ActionPerformed runs before the dialog opens, and the
        // result is checked again after OK.
        if (jButton3.isEnabled()) {
            jButton3ActionPerformed(null);
        }
        DialogDescriptor d = new DialogDescriptor(np, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NEW PROJECT"), true, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
            }
        });
        Object retobj = DialogDisplayer.getDefault().notify(d);
        if (retobj == DialogDescriptor.OK_OPTION) {
            //delete the old project folder
            if (jButton3.isEnabled()) {
                deleteDir(new File(projpath));
            }
            clearLists();
            mkFolders(np.getProjectName());
            renewCBM("", false);
            File file = new File(projpath + "system\\index.mdlprc");
            try {
                // Line order is the file format: name, description, Creo start, Creo flush,
                // restart time, pause. The last line has no trailing newline. Write failures are
                // silently ignored.
                try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                    out.write(np.getProjectName() + "\n");
                    out.write(np.getProjectDescription() + "\n");
                    out.write(np.getCreoProStart() + "\n");
                    out.write(np.getCreoProFlush() + "\n");
                    out.write(np.getRestartTime() + "\n");
                    out.write(np.getPauseBetween());
                    out.flush();
                }
            } catch (FileNotFoundException ex) {
            } catch (IOException ex) {
            }

            file = new File(projpath + "system\\pdm.mdlprc");
            try {
                // Eight lines in fixed order, from PDM type to checkin path, each
                // newline-terminated.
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

            file = new File(projpath + "system\\logsettings.mdlprc");
            // The field is updated even if the file below cannot be written.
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
            // True whenever mkFolders ran, since it always sets a non-empty small_projname.
            setProjEnabled(!small_projname.equals(""));
            autosavePath = null;
            batchmodecfg = new batchmodeConfig(this);
            projname = np.getProjectName();
            this.setName(projname);
            jRadioButton1ActionPerformed(null);
        }
    }

    /**
     * Resets syscnt.mdlprc to two "0" lines plus the current time in the yyyy-MM-dd HH:mm:ss
     * pattern.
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
        String folder = System.getProperty("netbeans.user") + "\\var\\temp\\";
        // The random int suffix keeps repeated projects with the same name in separate folders. It
        // also makes small_projname non-empty, which enables the project controls after a new
        // project. The suffix may be negative, e.g. "Demo -1234567".
        small_projname = projname + " " + new Random().nextInt();
        new File(folder).mkdirs();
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

        //extract the xslt files into the actionlists folder
        String fn = System.getProperty("user.dir") + "\\..\\model_processor\\model_processor\\modules\\ext\\xslt.zip";
        String destination = projpath + "actionlists\\";
        try {
            try (ZipFile zipFile = new ZipFile(fn)) {
                Enumeration<? extends ZipEntry> zipEntryEnum = zipFile.entries();
                while (zipEntryEnum.hasMoreElements()) {
                    ZipEntry zipEntry = zipEntryEnum.nextElement();
                    InputStream is = null;
                    OutputStream os = null;
                    File file = new File(destination, zipEntry.getName());
                    try {
                        is = zipFile.getInputStream(zipEntry);
                        os = new FileOutputStream(file);

                        int len;
                        // The static buffer is shared by all instances and reused per entry; only
                        // the first len bytes of each read are written.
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
            }
        } catch (java.io.FileNotFoundException ffe) {
            System.err.println("Fehler: ZipFile nicht gefunden!");
        } catch (IOException ex) {
            System.err.println("Fehler: Allgemeiner Ein-/Ausgabefehler!");
        }
    }

    /**
     * Any existing file is deleted first, then txt is written as UTF-8 without a newline. Any
     * failure leaves the file missing or partial and is not reported.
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
        headList.clearSelection();
        ((DefaultListModel) headList.getModel()).clear();
        bodyList.clearSelection();
        ((DefaultListModel) bodyList.getModel()).clear();
        footList.clearSelection();
        ((DefaultListModel) footList.getModel()).clear();
        jSplitPane3.remove(jPanel3);
        jScrollPane7.setViewport(null);
        jLabel18.setVisible(false);
        // 1d moves the divider to the far end now that jPanel3 is removed.
        jSplitPane3.setDividerLocation(1d);
    }

    //STOP
    private void jButton14ActionPerformed(ActionEvent evt) {
        try {
            // Both the 32- and 64-bit autologin processes are killed; a failure, such as the
            // process not running, is ignored.
            Runtime.getRuntime().exec("taskkill /IM autologin.exe /F");
            Runtime.getRuntime().exec("taskkill /IM autologin64.exe /F");
        } catch (Exception e) {
        }
        setActionlistEnabled(true);
        setActionControllsEnabled(true);
        // stopRun and autorun are cleared before the 500 ms sleep, which blocks the calling
        // thread.
        stopRun = true;
        autorun = false;
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
        if (!b32_mode) {
            try {
                // Outside b32_mode the lists are renewed on a new thread. If the thread cannot be
                // created, Java throws OutOfMemoryError and the renewal runs inline instead.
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

    //run mode selections
    private void jRadioButton3ActionPerformed(ActionEvent evt) {
        resetView();
        setBatchmodeVisible(true);
        if (batchmodecfg == null) {
            // Red marks batch mode as not yet configured; jButton15 turns it black once a config
            // exists.
            jButton15.setForeground(Color.red);
        } else {
            batchmodecfg.renewAllLists();
            renewFileCounts();
            jButton15.setForeground(Color.black);
        }
        jPanel1.repaint();
        // Run mode codes in choosedRunmode.mdlprc: jRadioButton1 writes 0, jRadioButton2 writes 1
        // or 4 depending on jRadioButton7, and this one writes 2.
        writeInFile("2", projpath + "system\\choosedRunmode.mdlprc");
    }

    private void jRadioButton2ActionPerformed(ActionEvent evt) {
        resetView();
        setInSessionVisible(true);
        jPanel1.repaint();
        writeInFile(jRadioButton7.isSelected() ? "1" : "4", projpath + "system\\choosedRunmode.mdlprc");
    }

    private void jRadioButton1ActionPerformed(ActionEvent evt) {
        resetView();
        setCurmodVisible(true);
        jPanel1.repaint();
        writeInFile("0", projpath + "system\\choosedRunmode.mdlprc");
    }

    //configure batchmode
    private void jButton15ActionPerformed(ActionEvent evt) {
        if (batchmodecfg == null) {
            batchmodecfg = new batchmodeConfig(this);
            jButton15.setForeground(Color.black);
        } else {
            batchmodecfg.makeReady4Display();
        }
        // filelist is replaced with an empty map every time the dialog opens.
        batchmodecfg.filelist = new HashMap();
        Object[] arr = {new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OK"))};

        DialogDescriptor d = new DialogDescriptor(batchmodecfg,
                ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CONFIGURE BATCHMODE"), true, arr, arr[0], 0, HelpCtx.DEFAULT_HELP, new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                    }
                });
        // The single OK button is the only closing option, and the dialog result is ignored.
        d.setClosingOptions(arr);
        DialogDisplayer.getDefault().notify(d);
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
        // Five lines in fixed order: SW, STEP, IGES, PARASOLID, DWGS, with no trailing newline.
        // This may run while the renewal thread is still working.
        writeInFile(batchmodecfg.SW + "\n" + batchmodecfg.STEP + "\n" + batchmodecfg.IGES + "\n" + batchmodecfg.PARASOLID + "\n" + batchmodecfg.DWGS, projpath + "system\\importData.mdlprc");

    }

    /**
     * Requires batchmodecfg to be non-null. jButton1 stays disabled while the lists renew.
     * jLabel13 then shows the worklist size, e.g. "(12)".
     */
    private void renewBatchlists() {
        ProgressHandle ph = ProgressHandleFactory.createHandle(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RENEW ALL BATCHLISTS"));
        ph.start();
        jButton1.setEnabled(false);
        batchmodecfg.renewAllLists();
        renewFileCounts();
        jLabel13.setText("(" + batchmodecfg.worklist.size() + ")");
        jButton1.setEnabled(true);
        ph.finish();
    }

}
