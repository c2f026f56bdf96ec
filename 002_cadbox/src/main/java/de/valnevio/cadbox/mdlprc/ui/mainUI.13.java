package de.valnevio.cadbox.mdlprc.ui;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.jll.data.ProEThread;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.resolveFunction;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.windows.TopComponent;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class mainUI extends TopComponent {

    /**
     * While true, load leaves the action list selector disabled.
     */
    public boolean guestmode = true;
    batchmodeConfig batchmodecfg = null;
    public String lastFolder = "c:/";
    public extFilter ef = null;
    public ProEThread pt = ProECore.getThread();
    public String runnumber = "";
    ProgressHandle p = null;
    public String projpath = "";
    String autosavePath = null;
    public boolean autorun = false;
    /**
     * Compared against the run index in writeSecuLog.
     */
    int autoruni = 0;
    int autorunk = 0;
    String pdmServerData = "";
    boolean versionfailure = false;
    /**
     * Selects synchronous log writing and the 32-bit autologin executable.
     */
    Boolean b32_mode = false;

    private void load(boolean auto, String path) {
        jComboBox1.setEnabled(false);

        String workdir = lastFolder;
        if (!new File(workdir).exists()) {
            workdir = "c:/";
        }
        File file = null;

        if (!auto) {
            JFileChooser chooser = new JFileChooser(workdir);
            chooser.setMultiSelectionEnabled(false);
            chooser.setFileFilter(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.getName().toLowerCase().endsWith(".xml") || file.isDirectory();
                }

                @Override
                public String getDescription() {
                    return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ACTIONFILE (.XML)");
                }
            });
            int result = chooser.showOpenDialog(null);
            if (result == JFileChooser.APPROVE_OPTION) {
                file = chooser.getSelectedFile();
            }
        }
        // A given path wins over whatever the chooser returned.
        if (path != null) {
            file = new File(path);
        }
        if (file != null) {
            if (!auto) {
                // Only manual picks update lastFolder, and it stores the file path itself.
                lastFolder = file.getPath();
            }

            Document doc = null;
            try {
                DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
                // no external entities or DTDs from action files
                docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                docBuilderFactory.setXIncludeAware(false);
                docBuilderFactory.setExpandEntityReferences(false);
                DocumentBuilder docBuilder;
                docBuilder = docBuilderFactory.newDocumentBuilder();
                try {
                    doc = docBuilder.parse(file);
                } catch (SAXException | IOException ex) {
                    doc = null;
                }

            } catch (ParserConfigurationException ex) {
                Exceptions.printStackTrace(ex);
            }
            if (doc != null) {
                bodyList.setVisible(false);
                // Lists are cleared only after a successful parse.
                clearLists();
                Element root = doc.getDocumentElement();
                // The root must contain head, body and foot elements; only their "task" children
                // become list entries.
                NodeList headTasks = ((Element) root.getElementsByTagName("head").item(0)).getChildNodes();
                for (int i = 0; i < headTasks.getLength(); i++) {
                    try {
                        // Text and whitespace nodes fail this cast and are skipped by the empty
                        // catch.
                        Element ele = (Element) headTasks.item(i);
                        if ("task".equals(ele.getNodeName())) {
                            ((DefaultListModel) headList.getModel()).addElement(loadCreateElement(ele));
                        }
                    } catch (ClassCastException e) {
                    }
                }
                NodeList bodyTasks = ((Element) root.getElementsByTagName("body").item(0)).getChildNodes();
                for (int i = 0; i < bodyTasks.getLength(); i++) {
                    try {
                        Element ele = (Element) bodyTasks.item(i);
                        if ("task".equals(ele.getNodeName())) {
                            ((DefaultListModel) bodyList.getModel()).addElement(loadCreateElement(ele));
                        }
                    } catch (ClassCastException e) {
                    }
                }
                NodeList bodyFilter = root.getElementsByTagName("bodyfilter");
                if (bodyFilter.getLength() > 0) {
                    Element bf = (Element) bodyFilter.item(0);
                    // ef is replaced only when exists="true"; otherwise the previous filter stays.
                    if (bf.getAttribute("exists").equals("true")) {
                        jCheckBox1.setSelected(bf.getAttribute("active").equals("true"));
                        ef = new extFilter(this);
                        ef.load((Element) bf.getElementsByTagName("filter").item(0));
                    }
                }
                NodeList footTasks = ((Element) root.getElementsByTagName("foot").item(0)).getChildNodes();
                for (int i = 0; i < footTasks.getLength(); i++) {
                    try {
                        Element ele = (Element) footTasks.item(i);
                        if ("task".equals(ele.getNodeName())) {
                            ((DefaultListModel) footList.getModel()).addElement(loadCreateElement(ele));
                        }
                    } catch (ClassCastException e) {
                    }
                }

                // versionfailure is set by loadCreateElement, so one dialog is shown per load,
                // then the flag is reset.
                if (versionfailure) {
                    NotifyDescriptor nd = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SOME ACTION ARE CREATED IN A NEWER MODEL PROCESSOR VERSION. PLEASE UPDATE YOUR MODEL PROCESSOR."));
                    DialogDisplayer.getDefault().notify(nd);
                    versionfailure = false;
                }
            }
        }
        // Records two lines even when nothing was loaded: projpath "P\" and list "A" give
        // "P\actionlists\A.xml" and "A". projpath must end with a separator here.
        writeInFile(projpath + "actionlists\\" + (String) jComboBox1.getSelectedItem() + ".xml\n" + (String) jComboBox1.getSelectedItem(), projpath + "system\\choosedActionlist.mdlprc");
        // Guest mode keeps the action list selector disabled after loading.
        if (!guestmode) {
            jComboBox1.setEnabled(true);
        }
        bodyList.setVisible(true);
    }

    /**
     * Builds a task panel from the element's "type" attribute. The result must implement
     * panelInterface; a stored version newer than the panel's own is logged at level 2 and flags
     * versionfailure.
     */
    public Component loadCreateElement(Element input) {
        String type = input.getAttribute("type");
        Component sco = resolveFunction.fromType(type, this, input);
        if (((panelInterface) sco).getVersion() < ((panelInterface) sco).getLoadVersion()) {
            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("THE REQUESTED ACTION '") + ((panelInterface) sco).getFunctionName() + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("'VERSION IS HIGHER THAN THE ACTION VERSION. THIS CAN CAUSE FAILURES OR UNEXPECTED RESULTS.NIF YOU SAVE THE MPZ YOU LOOSE THE FUTURE ACTION INPUT."), 2);
            versionfailure = true;
        }
        return sco;
    }

    /**
     * nr -1 appends the new task, any other value inserts it at that index.
     */
    public void addTask(final JList list, String name, final int nr) {
        final addPanel pan = new addPanel(this, list);
        Object[] btns = new Object[3];
        btns[0] = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD TASK"));
        btns[1] = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD TASK & EXIT"));
        btns[2] = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EXIT"));
        final DialogDescriptor d = new DialogDescriptor(pan, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD TASK TO") + " " + name, false, btns, btns[0], 0, null, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });
        // Holds the exit button, which becomes the only closing option on the exit handler's first
        // pass.
        final Object[] closing = new Object[1];
        closing[0] = btns[2];
        ((JButton) btns[0]).addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Nothing is added while the panel has no element chosen.
                if (pan.getElement() != null) {
                    ((panelInterface) pan.getElement()).saveUI();
                    if (nr == -1) {
                        ((DefaultListModel) list.getModel()).addElement(pan.getElement());
                    } else {
                        ((DefaultListModel) list.getModel()).insertElementAt(pan.getElement(), nr);
                    }
                    pan.getWizardPanel(false);
                }
            }
        });
        ((JButton) btns[1]).addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ((JButton) btns[0]).doClick();
                ((JButton) btns[2]).doClick();
            }
        });
        // no button closes the dialog until the exit button switches the closing options and clicks itself again
        final Object[] tempcloobj = new Object[0];
        ((JButton) btns[2]).addActionListener(new ActionListener() {
            // This runs twice per exit. On the first click the closing options are still the empty
            // array, so it switches them to the exit button and clicks again. That second click
            // closes the dialog, and pan.close() has then run twice.
            @Override
            public void actionPerformed(ActionEvent e) {
                pan.close();
                closeMe(d.getClosingOptions() == tempcloobj);
            }

            public void closeMe(boolean clos) {
                if (clos) {
                    d.setClosingOptions(closing);
                    ((JButton) btns[2]).doClick();
                }
            }
        });

        // Setting an empty array before the dialog is shown means no button closes it yet, so "Add
        // task" can be pressed repeatedly while the dialog stays open.
        d.setClosingOptions(tempcloobj);

        DialogDisplayer.getDefault().notify(d);
    }
    public final JList bodyList = new JList();
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private ButtonGroup buttonGroup3;
    public final JList footList = new JList();
    public final JList headList = new JList();
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton13;
    private JButton jButton14;
    private JButton jButton15;
    private JButton jButton16;
    private JButton jButton17;
    private JButton jButton18;
    private JButton jButton19;
    private JButton jButton2;
    private JButton jButton20;
    private JButton jButton21;
    private JButton jButton22;
    private JButton jButton23;
    private JButton jButton24;
    private JButton jButton25;
    private JButton jButton26;
    private JButton jButton27;
    private JButton jButton28;
    private JButton jButton29;
    private JButton jButton3;
    private JButton jButton30;
    private JButton jButton31;
    private JButton jButton32;
    private JButton jButton33;
    private JButton jButton34;
    private JButton jButton35;
    private JButton jButton36;
    private JButton jButton37;
    private JButton jButton38;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    public JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JCheckBox jCheckBox7;
    private JCheckBox jCheckBox8;
    public JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    public JRadioButton jRadioButton1;
    public JRadioButton jRadioButton2;
    public JRadioButton jRadioButton3;
    public JRadioButton jRadioButton4;
    private JRadioButton jRadioButton5;
    private JRadioButton jRadioButton6;
    private JRadioButton jRadioButton7;
    private JRadioButton jRadioButton8;
    public JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    private JScrollPane jScrollPane7;
    private JScrollPane jScrollPane8;
    private JScrollPane jScrollPane9;
    private JToolBar.Separator jSeparator1;
    private JToolBar.Separator jSeparator2;
    private JToolBar.Separator jSeparator3;
    private JToolBar.Separator jSeparator4;
    private JToolBar.Separator jSeparator5;
    private JSeparator jSeparator6;
    private JToolBar.Separator jSeparator7;
    private JToolBar.Separator jSeparator8;
    private JSplitPane jSplitPane1;
    private JSplitPane jSplitPane2;
    private JSplitPane jSplitPane3;
    private JTabbedPane jTabbedPane1;
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    private JTextArea jTextArea3;
    private JTextArea jTextArea4;
    private JToolBar jToolBar1;
    private JToolBar jToolBar10;
    private JToolBar jToolBar11;
    private JToolBar jToolBar2;
    private JToolBar jToolBar3;
    private JToolBar jToolBar4;
    private JToolBar jToolBar5;
    private JToolBar jToolBar6;
    private JToolBar jToolBar7;
    private JToolBar jToolBar8;
    private JToolBar jToolBar9;

    /**
     * In 32-bit mode the writes run synchronously on the caller's thread, otherwise on a new
     * thread.
     */
    public void writeInCheckList(final String txt) {

        if (!b32_mode) {
            try {
                // Each call starts its own thread, so consecutive checklist lines may reach the
                // files in a different order than they were requested.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        writeInCheckListInner(txt, projpath + "\\checklist\\default.log");
                        // Colons are not allowed in Windows file names, so a run number "12:30"
                        // gives "12-30 - checklist.log".
                        writeInCheckListInner(txt, projpath + "\\checklist\\" + runnumber.replace(":", "-") + " - checklist.log");
                    }
                }).start();
            } catch (OutOfMemoryError ex) {

                writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OUT OF MEMORY ERROR, CAN'T WRITE FILELIST"), 2);
            }
        } else {
            writeInCheckListInner(txt, projpath + "\\checklist\\default.log");
            writeInCheckListInner(txt, projpath + "\\checklist\\" + runnumber.replace(":", "-") + " - checklist.log");
        }

    }

    /**
     * Appends in UTF-8 with CRLF line endings; I/O errors are swallowed.
     */
    public void writeInCheckListInner(String txt, String filename) {
        File file = new File(filename);
        String ntxt;
        // A brand-new checklist starts with the batch worklist keys, one per line, unless in
        // autorun or the worklist is empty. batchmodecfg must then be non-null.
        if (!file.exists()) {
            if (autorun || batchmodecfg.worklist.isEmpty()) {
                ntxt = txt;
            } else {
                StringBuilder sb = new StringBuilder();
                String[] arr = new String[batchmodecfg.worklist.keySet().size()];
                arr = batchmodecfg.worklist.keySet().toArray(arr);
                for (int i = 0; i < arr.length; i++) {
                    sb.append(arr[i]).append("\r\n");
                }
                ntxt = sb.toString() + txt;
            }
        } else {
            ntxt = txt;
        }
        try {
            BufferedWriter out = new BufferedWriter(
                    new OutputStreamWriter(
                            new FileOutputStream(file, true),
                            "UTF-8"));
            if (out != null) {
                try {
                    out.append(ntxt + "\r\n");
                    out.flush();
                    out.close();
                } catch (IOException e) {
                }
            }
        } catch (UnsupportedEncodingException e) {
        } catch (FileNotFoundException ex) {
            // Retries without append mode if opening for append failed; any failure here is
            // dropped and the text is lost.
            try {
                BufferedWriter out = new BufferedWriter(
                        new OutputStreamWriter(
                                new FileOutputStream(file),
                                "UTF-8"));
                if (out != null) {
                    try {
                        out.write(ntxt + "\r\n");
                        out.flush();
                        out.close();

                    } catch (IOException e) {
                    }
                }
            } catch (UnsupportedEncodingException | FileNotFoundException e) {
            }
        }

    }

    /**
     * Same threading rule as writeInCheckList.
     */
    public void writeInFileList(final String txt) {
        if (!b32_mode) {
            try {
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        writeInFileListInner(txt);
                    }
                }).start();
            } catch (OutOfMemoryError ex) {

                writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OUT OF MEMORY ERROR, CAN'T WRITE FILELIST"), 2);
            }
        } else {
            writeInFileListInner(txt);
        }

    }

    public void writeInFileListInner(String txt) {
        File file = new File(projpath + "\\checklist\\completeFileList.log");

        try {
            BufferedWriter out = new BufferedWriter(
                    new OutputStreamWriter(
                            new FileOutputStream(file, false),
                            "UTF-8"));
            if (out != null) {
                try {
                    out.append(txt + "\r\n");
                    out.flush();
                    out.close();

                } catch (IOException e) {
                }
            }
        } catch (UnsupportedEncodingException e) {
        } catch (FileNotFoundException ex) {
            try {
                BufferedWriter out = new BufferedWriter(
                        new OutputStreamWriter(
                                new FileOutputStream(file),
                                "UTF-8"));
                if (out != null) {
                    try {
                        out.write(txt + "\r\n");
                        out.flush();
                        out.close();

                    } catch (IOException e) {
                    }
                }
            } catch (UnsupportedEncodingException | FileNotFoundException e) {
            }
        }

    }

    public void writeActFile(String txt) {
        File file = new File(projpath + "\\checklist\\actFile.log");
        // The file is recreated on each call and holds only the current text.
        file.delete();
        try {
            BufferedWriter out = new BufferedWriter(
                    new OutputStreamWriter(
                            new FileOutputStream(file),
                            "UTF-8"));
            if (out != null) {
                try {
                    out.write(txt + "\r\n");
                    out.flush();
                    out.close();
                } catch (IOException e) {
                }
            }
        } catch (UnsupportedEncodingException | FileNotFoundException e) {
        }
    }

    /**
     * Writes five values in this order: projpath, autosavePath (the text "null" if unset), the run
     * index, autorunk, and runnumber without a trailing line break.
     */
    public void writeSecuLog(int number) {
        deleteSecuLog();
        // The file is kept under the netbeans.user directory, not the project.
        File file = new File(System.getProperty("netbeans.user") + "\\var\\temp\\actrun.log");
        try {
            BufferedWriter out = new BufferedWriter(
                    new OutputStreamWriter(
                            new FileOutputStream(file),
                            "UTF-8"));
            if (out != null) {
                try {
                    out.write(projpath + "\r\n");
                    out.write(autosavePath + "\r\n");
                    // An index equal to autoruni is bumped by one: number 3 with autoruni 3 writes
                    // 4.
                    if (autoruni != number) {
                        out.write(number + "\r\n");
                    } else {
                        out.write((number + 1) + "\r\n");
                    }
                    // Same rule against number: autorunk 5 with number 5 writes 6.
                    if (autorunk != number) {
                        out.write(autorunk + "\r\n");
                    } else {
                        out.write((autorunk + 1) + "\r\n");
                    }
                    out.write(runnumber);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                }
            }
        } catch (UnsupportedEncodingException | FileNotFoundException e) {
        }
    }

    public void deleteSecuLog() {
        new File(System.getProperty("netbeans.user") + "\\var\\temp\\actrun.log").delete();
    }

    private void reloadRunInner() {
        p = ProgressHandleFactory.createHandle(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SEARCHING CREO"));
        p.start();
        // Fills pdmServerData, which must happen before the split below.
        readPDMData();

        // Fields are separated by ";;;". Index 7 is the watchdog timeout in poll seconds, and the
        // autologin call below needs at least indices 2 and 3.
        String[] psd = pdmServerData.split(";;;");
        int timeout = -1;
        if (psd.length > 7) {
            timeout = Integer.parseInt(psd[7]);
        }
        final int to = timeout;

        new Thread(new Runnable() {

            @Override
            public void run() {
                int i = 0;
                while (!pt.isConnected) {
                    i++;
                    try {
                        Thread.sleep(1000l);
                    } catch (Exception e) {
                    }
                    // With a timeout field of 30, a restart is attempted on every poll from the
                    // 30th second on while still unconnected. Without the field (to = -1) that
                    // starts at the first poll.
                    if (i >= to) {
                        restartXTOPexe(false, pdmServerData.split(";;;"));
                    }
                }
            }
        }).start();


        // The 32-bit build starts autologin.exe, otherwise autologin64.exe, passing fields 2 and 3
        // of the PDM data.
        startExeInner("\"" + System.getProperty("user.dir") + "\\..\\bin\\autologin" + (b32_mode ? "" : "64") + ".exe\" " + psd[2] + " " + psd[3] + " 120 c:\\temp\\count.txt", "autologin"+(b32_mode ? "" : "64")+".exe");

        int i = 0;
        // Blocks the calling thread with no upper limit until the session reports connected,
        // retrying connect2ProE every 30 polls (about 30 seconds).
        while (!pt.isConnected) {
            i++;
            try {
                Thread.sleep(1000l);
            } catch (Exception e) {
            }
            if (i % 30 == 0) {
                pt.connect2ProE(null);
            }
        }
        p.finish();
        p = ProgressHandleFactory.createHandle(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LOAD LOGS N CHECKLISTS"));
        p.start();
        // Batch checklists are reloaded only when a batch configuration exists.
        if (batchmodecfg != null) {
            batchmodecfg.loadCheckList(projpath + "\\checklist\\default.log");
            renewBatchlists();
        }
        loadLogs();
        p.finish();
        // Called with a null event, so that handler must not use its argument.
        jButton1ActionPerformed(null);
    }
}
