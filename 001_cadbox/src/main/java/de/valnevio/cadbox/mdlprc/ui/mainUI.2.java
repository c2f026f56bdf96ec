package de.valnevio.cadbox.mdlprc.ui;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcModel.Model;
import de.valnevio.cadbox.core.bll.UnicodeReader;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.jll.data.ProEThread;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.staticValueHolder;
import de.valnevio.cadbox.observer.bll.Observer;
import de.valnevio.cadbox.observer.bll.ObserverInterface;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.rmi.ConnectIOException;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.windows.TopComponent;
import org.w3c.dom.Document;

public class mainUI extends TopComponent implements ObserverInterface {
    public String lastFolder = "c:/";
    public ProEThread pt = ProECore.getThread();
    public String projpath = "";
    String autosavePath = null;
    int mex = 0;
    int mey = 0;
    String pass = null;
    /**
     * Recent MPZ paths, one per line, most recent first.
     */
    private final File lastmpzFile = new File(System.getProperty("netbeans.user") + "\\var\\mdlprc-lastmpz.cfg");

    static boolean openMPZWindowIsAlreadyShown = false;

    public final JList bodyList = new JList<>();
    public final JList footList = new JList<>();
    public final JList headList = new JList<>();
    private JButton jButton1;
    private JButton jButton14;
    private JButton jButton26;
    private JButton jButton3;
    private JLabel jLabel18;
    private JScrollPane jScrollPane7;
    private JSplitPane jSplitPane3;

    public void openMPZinner(String path, boolean th) {
        String workdir = this.lastFolder;
        File file = null;
        // Falls back to c:/ when the last folder no longer exists.
        if (!new File(workdir).exists()) workdir = "c:/";
        boolean secufile = false;
        // Both null and the string "null" mean "ask the user".
        if (path == null || "null".equals(path)) {
            JFileChooser chooser = new JFileChooser(workdir);
            chooser.setMultiSelectionEnabled(false);
            chooser.setFileFilter(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.getName().matches("(?i).*_\\d{8}-\\d{6}.mpz$") || file.isDirectory();
                }

                @Override
                public String getDescription() {
                    return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SECURITY COPY (.MPZ)");
                }
            });
            // setFileFilter also adds each filter to the choosable list. Both filters are offered,
            // and this second one is selected at first.
            chooser.setFileFilter(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return (file.getName().toLowerCase().endsWith(".mpz") && !file.getName().matches("(?i).*_\\d{8}-\\d{6}.mpz$")) || file.isDirectory();
                }

                @Override
                public String getDescription() {
                    return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PROJECTFILE (.MPZ)");
                }
            });
            int result = chooser.showOpenDialog(null);
            if (result == JFileChooser.APPROVE_OPTION) {
                file = chooser.getSelectedFile();
                // Whether the file is a security copy is decided by the filter chosen in the
                // dialog, not by the file name. A path passed in directly never triggers the
                // warning.
                secufile = chooser.getFileFilter().getDescription().equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SECURITY COPY (.MPZ)"));
            }
        } else {
            file = new File(path);
        }
        if (file != null) {
            ProgressHandle ph = ProgressHandleFactory.createHandle("open MPZ");
            // Progress runs on a 150-unit scale: 50 after setup, 120 after unpacking, 125 after
            // reading the settings, 149 at the end.
            ph.start(150);
            ph.progress(1);
            // The currently open project is closed and its folder deleted before the new archive
            // is unpacked into projpath.
            if (jButton3.isEnabled()) {
                jButton3ActionPerformed(null);
                deleteDir(new File(projpath));
            }
            int BUFFER = 2048;
            try {
                // The folder name is the file name up to its first dot, so "plant.v2.mpz" gives
                // "plant".
                mkFolders(file.getName().split("\\.")[0]);
                writeLastMPZFile(file.getAbsolutePath());
                ph.progress(50);
                ZipFile zipfile = new ZipFile(file);
                Enumeration<? extends ZipEntry> en = zipfile.entries();
                while (en.hasMoreElements()) {
                    ZipEntry entry = en.nextElement();
                    BufferedInputStream is = new BufferedInputStream(zipfile.getInputStream(entry));
                    // skip entries that would be written outside the project folder
                    if (!new File(projpath + entry.getName()).getCanonicalPath().startsWith(new File(projpath).getCanonicalPath())) {
                        is.close();
                        continue;
                    }
                    int count;
                    byte[] data = new byte[BUFFER];
                    try {
                        File fil = new File(projpath + entry.getName());
                        // Failures here are ignored; a missing parent then surfaces as an
                        // exception from the stream below, which aborts the whole load.
                        fil.getParentFile().mkdirs();
                    } catch (Exception e1) {
                    }
                    // projpath is joined to entry names by plain concatenation, so it must end
                    // with a path separator.
                    FileOutputStream fos = new FileOutputStream(projpath + entry.getName());
                    BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER);
                    while ((count = is.read(data, 0, BUFFER)) != -1) {
                        dest.write(data, 0, count);
                    }
                    dest.flush();
                    dest.close();
                    is.close();

                }
                zipfile.close();
                ph.progress(120);
                String password = "";
                String fsecu = "";
                try {
                    try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\pdm.mdlprc")), "UTF-8"))) {
                        // pdm.mdlprc layout: the first five lines are skipped, line six is the
                        // password and line seven is the lock flag. If the file cannot be read,
                        // both stay "" and the project loads without a password.
                        this.readUninterestingLines(in, 5);
                            password = in.readLine();
                            fsecu = in.readLine();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                // Cleared before the checks so a password from the previously open project never
                // carries over.
                pass = null;
                ph.progress(125);
                // A missing, empty or literal "null" password loads the project with no prompt.
                if (password == null || password.equals("") || password.equals("null")) {
                    this.autosavePath = file.getPath();
                    this.loadFromFolder(th);
                } else if (fsecu.equals("1")) {
                    this.autosavePath = file.getPath();
                    this.loadFromFolder(th);
                    this.pass = password;
                    this.setProjEnabled(false);
                    this.setActionlistEnabled(false);
                    this.headList.setEnabled(false);
                    this.bodyList.setEnabled(false);
                    this.footList.setEnabled(false);
                    this.jButton1.setEnabled(true);
                    this.jButton14.setEnabled(true);
                    this.jButton26.setEnabled(true);
                } else {
                    passwordQuestion pq = new passwordQuestion();
                    NotifyDescriptor d = new NotifyDescriptor(pq, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("INSERT PASSWORD"),
                            NotifyDescriptor.OK_CANCEL_OPTION,
                            NotifyDescriptor.PLAIN_MESSAGE,
                            null, null);
                    Object l = DialogDisplayer.getDefault().notify(d);
                    // A cancelled dialog or a wrong password loads nothing and shows no message.
                    // The unpacked files stay in projpath.
                    if (l == NotifyDescriptor.OK_OPTION) {
                        if (pq.getPassword().equals(password)) {
                            this.autosavePath = file.getPath();
                            this.loadFromFolder(th);
                        }
                    }
                }

            } catch (Exception exp) {
                exp.printStackTrace();
            }
            ph.progress(149);
            ph.finish();
        }
        this.disableSecurityCopyButton();
        // Reset on every path, including a cancelled dialog or a failed load.
        openMPZWindowIsAlreadyShown = false;
        if (secufile) {
            DialogDisplayer dd = DialogDisplayer.getDefault();
            NotifyDescriptor nd = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ATTENTION-MESSAGE"), NotifyDescriptor.WARNING_MESSAGE);
            nd.setTitle(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WARNING"));
            dd.notify(nd);
            // strip the "_yyyyMMdd-HHmmss.mpz" suffix of the security copy
            this.autosavePath = this.autosavePath.substring(0, this.autosavePath.length() - 20) + ".mpz";
        }
    }

    private void writeLastMPZFile(String fname) {
        // Security copies, recognised by their timestamp suffix, are never recorded in the recent
        // list.
        if ((fname == null) || "null".equals(fname.toLowerCase())) return;
        else if (fname.matches("(?i).*_\\d{8}-\\d{6}.mpz$")) return;

        // Six slots but only five are read back, so the list holds the five stored names plus the
        // new one. The file may hold six names, but the sixth is dropped on the next update.
        String[] arr = new String[6];
        try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(this.lastmpzFile), "UTF-8"))) {

            for (int i = 0; i < 5; i++) {
                    arr[i] = in.readLine();
            }
        } catch (Exception e) {
        }
        String temp = fname;
        try {
            for (int k = 0; k < arr.length; k++) {
                String temp2 = arr[k];
                arr[k] = temp;
                // Moves the new name to the front and shifts older names down one slot. The shift
                // stops where a case-insensitive duplicate of fname sat, so that entry is replaced
                // rather than repeated. A null slot ends the shift through the caught exception,
                // but only after the current value has been stored.
                if (temp2.toUpperCase().equals(fname.toUpperCase())) break;
                temp = temp2;
            }

        } catch (Exception e) {
        }
        if (lastmpzFile.exists() == false) {
            try {
                lastmpzFile.createNewFile();
            } catch (IOException ex) {
            }
        }
        writeArrayToFile(arr, lastmpzFile);
    }

    /**
     * Null entries are skipped. Lines are separated by CRLF with no trailing newline, and all I/O
     * errors are swallowed.
     */
    private static void writeArrayToFile(String[] arr, File file) {
        try {
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            if (out != null) {
                try {
                    boolean first = true;
                    for (int k = 0; k < arr.length; k++) {
                        if (arr[k] != null) {
                            if (!first) {
                                out.write("\r\n");
                            } else {
                                first = !first;
                            }
                            out.write(arr[k]);
                        }
                    }
                    out.flush();
                    out.close();
                } catch (IOException localIOException) {
                }
            }
        } catch (UnsupportedEncodingException e2) {
        } catch (FileNotFoundException e2) {
        }
    }

    /**
     * The item label doubles as the path handed to openMPZ when it is clicked.
     */
    public JMenuItem createPopupButton(String btnname, boolean ena) {
        JMenuItem jmi = new JMenuItem(btnname);
        jmi.setEnabled(ena);
        jmi.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                mainUI.this.openMPZ(btnname);
            }
        });
        return jmi;
    }

    public void addMenus(final JList<panelInterface> list) {
        final JPopupMenu Pmenu = new JPopupMenu();
        JMenuItem menuItem = new JMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("COPY"));
        menuItem.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (list.getSelectedIndex() != -1) {
                    Document doc = null;
                    try {
                        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
                        DocumentBuilder docBuilder;

                        docBuilder = docBuilderFactory.newDocumentBuilder();
                        try {
                            doc = docBuilder.newDocument();
                        } catch (Exception ex) {
                            doc = null;
                        }
                    } catch (ParserConfigurationException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                    // copyNode is static and shared by every list, so an element copied in one
                    // list can be pasted into another.
                    staticValueHolder.copyNode = list.getModel().getElementAt(list.getSelectedIndex()).save(doc);
                }
            }
        });
        Pmenu.add(menuItem);
        menuItem = new JMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PASTE BEFORE"));
        menuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (staticValueHolder.copyNode != null) {
                    if (list.getSelectedIndex() != -1) {
                        int index = list.getSelectedIndex();
                        ((DefaultListModel) list.getModel()).add(index, loadCreateElement(staticValueHolder.copyNode));
                    } else {
                        ((DefaultListModel) list.getModel()).add(list.getModel().getSize(), loadCreateElement(staticValueHolder.copyNode));
                    }
                }
            }
        });
        Pmenu.add(menuItem);
        menuItem = new JMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PASTE AFTER"));
        menuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (staticValueHolder.copyNode != null) {
                    if (list.getSelectedIndex() != -1) {
                        int index = list.getSelectedIndex();
                        Component compo = loadCreateElement(staticValueHolder.copyNode);
                        ((DefaultListModel) list.getModel()).add(index + 1, compo);
                    } else {
                        Component compo = loadCreateElement(staticValueHolder.copyNode);
                        ((DefaultListModel) list.getModel()).add(list.getModel().getSize(), compo);
                    }
                }
            }
        });
        Pmenu.add(menuItem);
        menuItem = new JMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE"));
        menuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (list.getSelectedIndex() != -1) {
                    ((DefaultListModel) list.getModel()).removeElementAt(list.getSelectedIndex());
                    // The detail view is cleared because it may still show the removed element.
                    mainUI.this.jScrollPane7.setViewport(null);
                    mainUI.this.jLabel18.setVisible(false);
                    mainUI.this.jSplitPane3.setDividerLocation(1.0);
                }
            }
        });
        Pmenu.add(menuItem);
        // Adding new tasks and the whole-list toggle are offered only for the head, body and foot
        // lists.
        if ((list == this.headList) || (list == this.bodyList) || (list == this.footList)) {
            Pmenu.add(new JSeparator());
            menuItem = new JMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD BEHIND SELECTED"));
            menuItem.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    if (list.getSelectedIndex() != -1) {
                        if (list == mainUI.this.headList)
                            mainUI.this.addTask(list, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HEAD"), list.getSelectedIndex() + 1);
                        else if (list == mainUI.this.bodyList)
                            mainUI.this.addTask(list, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY"), list.getSelectedIndex() + 1);
                        else if (list == mainUI.this.footList) {
                            mainUI.this.addTask(list, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOOT"), list.getSelectedIndex() + 1);
                        }
                    }

                }

            });
            Pmenu.add(menuItem);
            menuItem = new JMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD BEFORE SELECTED"));
            menuItem.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    if (list.getSelectedIndex() != -1) {
                        if (list == mainUI.this.headList)
                            mainUI.this.addTask(list, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HEAD"), list.getSelectedIndex());
                        else if (list == mainUI.this.bodyList)
                            mainUI.this.addTask(list, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY"), list.getSelectedIndex());
                        else if (list == mainUI.this.footList) {
                            mainUI.this.addTask(list, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOOT"), list.getSelectedIndex());
                        }
                    }

                }

            });
            Pmenu.add(menuItem);
            Pmenu.add(new JSeparator());
            menuItem = new JMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DEACTIVATE ACTIVATE COMPLETE LIST"));
            menuItem.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    Boolean alldeak = false;
                    for (int k = 0; k < list.getModel().getSize(); k++) {
                        // alldeak becomes true as soon as any element reports a deactivation
                        // status of false.
                        alldeak = alldeak || !list.getModel().getElementAt(k).getDeactivationStatus();
                    }
                    // If every element reports true, all of them are toggled. Otherwise only the
                    // ones reporting false are toggled, so a mixed list ends up uniform.
                    if (!alldeak) {
                        for (int k = 0; k < list.getModel().getSize(); k++) {
                            list.getModel().getElementAt(k).changeActivation();
                        }
                    } else {
                        for (int k = 0; k < list.getModel().getSize(); k++) {
                            if (!list.getModel().getElementAt(k).getDeactivationStatus()) {
                                list.getModel().getElementAt(k).changeActivation();
                            }
                        }

                    }
                    mainUI.this.jScrollPane7.setViewport(null);
                    mainUI.this.jLabel18.setVisible(false);
                    mainUI.this.jSplitPane3.setDividerLocation(1.0);
                }

            });
            Pmenu.add(menuItem);
        }
        menuItem = new JMenuItem(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN ACTION ON CURRENT MODEL"));
        menuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (list.getSelectedIndex() != -1) {
                    if (mainUI.this.pt.isConnected) {
                        mainUI.this.resetGlobals();
                        Model mdl = null;
                        String mname = "";
                        try {
                            // Acquire and release use the same tag. Release and unloadDLL run in
                            // finally even if fetching the model fails.
                            mainUI.this.pt.getConnection("mdlprc-mainUI-3");

                            mdl = mainUI.this.pt.getCurrentModel();
                            if (mdl != null) {
                                mname = mdl.GetFileName();
                            }

                        } catch (ConnectIOException | jxthrowable ex) {
                        } finally {
                            mainUI.this.pt.releaseConnection("mdlprc-mainUI-3");
                            mainUI.this.pt.unloadDLL();
                        }
                        if (mdl != null) {
                            // The action runs after the connection has been released, and the
                            // element is reset straight after so the next run starts clean.
                            list.getModel().getElementAt(list.getSelectedIndex()).run(mdl, mname);
                            list.getModel().getElementAt(list.getSelectedIndex()).reset();
                        } else {
                            mainUI.this.writeLog("You need a model to use this function", 2);
                        }
                    } else {
                        mainUI.this.writeLog("You need a Creo connection to use this", 2);
                    }

                }
            }
        });
        Pmenu.add(menuItem);
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent Me) {
                if (Me.isPopupTrigger()) {
                    // No popup while jButton14 is visible.
                    if (mainUI.this.jButton14.isVisible()) {
                    } else {
                        mainUI.this.mex = Me.getX();
                        mainUI.this.mey = Me.getY();
                        // Selects the item under the pointer first so the menu actions apply to
                        // it. Clicking empty space keeps the current selection.
                        int i = list.locationToIndex(Me.getPoint());
                        if (i != -1) {
                            list.setSelectedIndex(i);
                        }
                        Pmenu.show(Me.getComponent(), mainUI.this.mex, mainUI.this.mey);
                    }
                }
            }
        });
    }

    public static void deakactComplList(JList list, String list_name, int sel_item) {
    }


    /**
     * Deletes depth-first and stops at the first failure, leaving the remaining entries in place.
     * A plain file is simply deleted. A missing path returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    @Override
    protected void componentOpened() {
		Observer obs = Observer.getInstance();
		// Registration under "onProECommand" must match the removal in componentClosed, or the
		// observer keeps notifying a closed window.
		obs.add(this, "onProECommand");
        super.componentOpened();
    }

    @Override
    protected void componentClosed() {
		Observer obs = Observer.getInstance();
		obs.remove(this, "onProECommand");
        super.componentClosed();
    }




}
