package de.valnevio.cadbox.mdlprc.ui;

import com.ptc.cipjava.jxthrowable;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.core.bll.UnicodeReader;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.jll.data.ProEThread;
import de.valnevio.cadbox.license.bll.FNLic;
import de.valnevio.cadbox.license.data.License;
import de.valnevio.cadbox.mdlprc.Installer;
import de.valnevio.cadbox.mdlprc.bll.DnDstatics;
import de.valnevio.cadbox.mdlprc.bll.valuePair;
import de.valnevio.cadbox.mdlprc.startAction;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.rmi.ConnectIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.TimeZone;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.netbeans.api.progress.ProgressHandle;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.awt.DropDownButtonFactory;
import org.openide.util.ImageUtilities;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;
import com.ptc.pfc.pfcModel.Model;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.staticValueHolder;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.util.Exceptions;
import org.w3c.dom.Document;
import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.core.data.JPanelLAFtitle;
import de.valnevio.cadbox.core.data.JToolbarLAF;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.openide.util.NbBundle;
import org.w3c.dom.Element;
import com.ptc.cipjava.stringseq;
import com.ptc.pfc.pfcModel.Models;
import com.ptc.pfc.pfcServer.Server;
import com.ptc.pfc.pfcServer.Servers;
import com.ptc.pfc.pfcSession.FileListOpt;
import com.ptc.pfc.pfcSession.Session;
import com.ptc.pfc.pfcWindow.Window;
import com.ptc.pfc.pfcWindow.Windows;
import de.valnevio.cadbox.mdlprc.bll.error;
import de.valnevio.cadbox.mdlprc.ui.functions.groupActions;
import java.util.Date;
import javax.swing.ListModel;
import org.openide.DialogDescriptor;
import org.openide.LifecycleManager;
import java.io.InputStreamReader;
import com.ptc.pfc.pfcModel.ModelDescriptor;
import com.ptc.pfc.pfcModel.ModelType;
import com.ptc.pfc.pfcModel.pfcModel;
import com.ptc.pfc.pfcServer.CheckoutOptions;
import com.ptc.pfc.pfcServer.pfcServer;
import de.valnevio.cadbox.mdlprc.ui.functions.runMapkeyPanel;
import com.ptc.pfc.pfcExceptions.XToolkitCheckoutConflict;
import com.ptc.pfc.pfcServer.ServerAutoresolveOption;
import com.ptc.pfc.pfcServer.ServerDependency;
import com.ptc.pfc.pfcServer.ServerIncludeInstances;
import com.ptc.pfc.pfcServer.UploadOptions;
import de.valnevio.cadbox.mdlprc.ui.functions.saveModelPanel;
import java.net.InetAddress;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.zip.ZipOutputStream;
import javax.swing.DropMode;
import javax.swing.ListCellRenderer;
import java.io.StringWriter;
import java.util.Random;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.openide.util.HelpCtx;
import org.w3c.dom.Node;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.regexpTester;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import de.valnevio.cadbox.core.help;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.functions.setViewPanel;
import java.text.DateFormat;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.resolveFunction;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import java.text.DecimalFormat;

public class mainUI extends TopComponent{

    final public JList bodyList = new JList<>();
    final public JList footList = new JList<>();
    final public JList headList = new JList<>();
    private JButton jButton1;
    private JButton jButton12;
    private JButton jButton14;
    private JButton jButton22;
    private JButton jButton24;
    private JButton jButton3;
    private JButton jButton36;
    private JCheckBox jCheckBox8;
    public JComboBox jComboBox1;
    public JRadioButton jRadioButton2;
    public JRadioButton jRadioButton3;
    public JRadioButton jRadioButton4;
    private JRadioButton jRadioButton6;
    private JScrollPane jScrollPane7;
    private JSplitPane jSplitPane3;
    private JTabbedPane jTabbedPane1;
    private JToolBar jToolBar1;
    public String workspace = null;
    public boolean guestmode = true;
    String log = "";
    String failurelog = "";
    String warninglog = "";
    int amountOfFiles = 0;
    String numberFormatString = "0";
    DnDstatics.ListMoveTransferHandler listHandler = new DnDstatics.ListMoveTransferHandler(true);
    public HashMap<String, ArrayList<valuePair>> saveConfigOptions = new HashMap<>();
    public int exportImageNumber = 0;
    public boolean failure = false;
    public boolean mapkeyIsRunning = false;
    public boolean stopRun = false;
    public boolean needGraphic = false;
    SimpleDateFormat logdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat etadate = new SimpleDateFormat("HH:mm:ss");
    SimpleDateFormat etaonlinedate = new SimpleDateFormat("HH:mm:ss:SSS");
    batchmodeConfig batchmodecfg = null;
    public String lastFolder = "c:/";
    prtConfig prtcfg = null;
    asmConfig asmcfg = null;
    boolean onlySimpRep = false;
    public extFilter ef = null;
    public ProEThread pt = (ProEThread) ProECore.getThread();
    int allwar = 0;
    int war = 0;
    int allerr = 0;
    int allerrfiles = 0;
    String lasterrfile = "";
    public int err = 0;
    public int acts = -2;
    long neededTimePerPart = 0;
    int allTimeNeedParts = 0;
    public String runnumber = "";
    ProgressHandle p = null;
    ProgressHandle p2 = null;
    public String projpath = "";
    String small_projname = "";
    String actual_actionlist = "";
    String autosavePath = null;
    boolean autosave = false;
    String actual_batchlist = "";
    int logline = 0;
    int loglineWritten = 0;
    boolean fromPDM = false;
    public boolean autorun = false;
    public boolean autorun2 = false;
    String auto2 = "";
    int autoruni = 0;
    int autorunk = 0;
    static boolean restart = false;
    String pdmfile = "0121100011";
    String pdmCheckinPath = "";
    int pdmClearCache = 1000;
    String workspaceContext = "context";
    String pdmServer = null;
    String pdmServerData = "";
    int divloc = 10000;
    public boolean cost = false;
    public int contentAmount = 0;
    public boolean noContentAmountError = false;
    int mex = 0;
    int mey = 0;
    String pass = null;
    JPopupMenu popup = null;
    /**
     * The path uses Windows separators below the NetBeans user directory.
     */
    private final File lastmpzFile = new File(System.getProperty("netbeans.user") + "\\var\\mdlprc-lastmpz.cfg");
    boolean stopRunthread = false;
    String projname = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MODEL-PROCESSOR");
    public Boolean mpcheckdesignated = true;
    StringBuilder errmsg = new StringBuilder();
    boolean reportErrors = true;
    /**
     * Static, so all instances share one buffer.
     */
    private static final byte[] buffer = new byte[65535];
    public int writeListReportCount = 2;
    public projectExplorer projex = null;
    int filecount = 0;
    boolean versionfailure = false;
    boolean deletionQuestion = true;
    String logsettings = "1111";
    public boolean FiCost = false;
    String Iconsize = "24";
    Boolean b32_mode = false;
    Boolean auto_check_in_pos = false;
    boolean runRestartThread = false;
    public long lastRestartTimeStamp = 0L;
    int restarttime = -1;
    public boolean isrestarting = false;
    boolean singleFileSave = false;
    String failureModelName = null;
    String pauseBetween = null;
    public boolean ActionsShownBig = true;
    public ArrayList<String> userVariables = new ArrayList<>();

    public mainUI() {
        setName(projname);
        setIcon(ImageUtilities.loadImage("de/valnevio/cadbox/mdlprc/modproc.png"));
        mainUI me = this;
        // The constructor returns at once; this thread waits for license and configuration, checks
        // the module rights and then hands the UI build to the window system. Until that runnable
        // has run, all components, including jButton14 and jButton3, are still null.
        new Thread(() -> {
            // wait until license and configuration are available
            while (FNLic.offline == 0 && (License.getInstance() == null || Configuration.getInstance() == null)) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex1) {
                }
            }
            // The window stays open only in offline mode 1, or when "mdlprc" or "mdlprc pro" is
            // both started in the configuration and activated in the license. Otherwise it closes
            // and shows the license warning.
            if (!(FNLic.offline == 1) && !(Configuration.getInstance().getModuleStart("mdlprc") && License.getInstance().getModuleActivationState("mdlprc"))
                    && !(Configuration.getInstance().getModuleStart("mdlprc pro") && License.getInstance().getModuleActivationState("mdlprc pro"))) {
                me.close();
                DialogDisplayer dd = DialogDisplayer.getDefault();
                NotifyDescriptor nd = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LIC-WARNING"), NotifyDescriptor.WARNING_MESSAGE);
                dd.notify(nd);
                return;
            }
            Runnable runner = new Runnable() {
                @Override
                public void run() {
                    fillGlobals();
                    initComponents();
                    jButton22.setVisible(false);
                    jButton24.setVisible(false);
                    jButton14.setVisible(false);
                    jRadioButton6.setVisible(false);
                    jRadioButton4.setVisible(false);
                    jCheckBox8.setVisible(false);
                    // The tabbed pane must hold at least four tabs, or setBackgroundAt throws
                    // IndexOutOfBoundsException.
                    for (int i = 0; i < 4; i++) {
                        jTabbedPane1.setBackgroundAt(i, Color.white);
                    }
                    jTabbedPane1.setBackground(Color.white);
                    addOpenBtn();
                    disableSecurityCopyButton();
                    // In 32-bit mode (PRO_MACHINE_TYPE "i486_nt") the content amount is computed
                    // once. Otherwise a background thread recomputes it every 10 seconds until
                    // canClose sets stopRunthread.
                    if (!b32_mode) {
                        try {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    while (!stopRunthread) {
                                        renewContentAmount(true,false);
                                        try {
                                            Thread.sleep(10000);
                                        } catch (InterruptedException ex) {
                                        }
                                    }
                                }
                            }).start();
                        } catch (OutOfMemoryError ex) {
                        }
                    } else {
                        renewContentAmount(true,false);
                    }
                    addMenus(headList, jScrollPane7, jSplitPane3);
                    addMenus(bodyList, jScrollPane7, jSplitPane3);
                    addMenus(footList, jScrollPane7, jSplitPane3);
                    projname = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MODEL-PROCESSOR");
                    setName(projname);
                    listDnDandCR(headList);
                    listDnDandCR(bodyList);
                    listDnDandCR(footList);
                    // Both formats render durations, so they use GMT to keep the local offset out.
                    // For example, 3,725,000 ms formats as "01:02:05" with etadate and as
                    // "01:02:05:000" with etaonlinedate.
                    etadate.setTimeZone(TimeZone.getTimeZone("GMT+00"));
                    etaonlinedate.setTimeZone(TimeZone.getTimeZone("GMT+00"));
                    resetView();
                    if (pt.isConnected) {
                        boolean getcon = false;
                        try {
                            // The connection is released under the same tag, and only when it was
                            // actually acquired. If acquiring or querying fails, the last folder
                            // falls back to "c:/".
                            pt.getConnection("mdlprc-mainui-2");
                            getcon = true;
                            lastFolder = pt.getSession().GetCurrentDirectory();
                        } catch (ConnectIOException | jxthrowable ex) {
                            lastFolder = "c:/";
                        }
                        if (getcon) {
                            pt.releaseConnection("mdlprc-mainui-2");
                        }
                    }
                    jButton10ActionPerformed(null);
                    jButton11ActionPerformed(null);
                    // In offline mode, full mode is granted only for the modes "mp_report" and
                    // "mp_rework". Online it requires the "mdlprc pro" module; without it the two
                    // mode radio buttons are disabled.
                    if (FNLic.offline == 1) {
                        guestmode = !("mp_report".equals(FNLic.mode) || "mp_rework".equals(FNLic.mode));
                    } else {
                        if (Configuration.getInstance().getModuleStart("mdlprc pro") && License.getInstance().getModuleActivationState("mdlprc pro")) {
                            guestmode = false;
                        } else {
                            jRadioButton2.setEnabled(false);
                            jRadioButton3.setEnabled(false);
                            guestmode = true;
                        }
                    }
                    jComboBox1.setModel(new DefaultComboBoxModel<>(new String[]{ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION")}));
                    // Project controls are enabled only when a short project name is set.
                    setProjEnabled(!small_projname.equals(""));
                    Installer.addComponent(me);
                    // Runs last, so that an interrupted run resumes only after the component is
                    // registered with the Installer.
                    reloadRun();
                }

                /**
                 * addOpenBtn
                 * Add the Open Button to the toolbar
                 */
                private void addOpenBtn() {
                    jButton12.setVisible(false);
                    popup = new JPopupMenu();
                    popup.add(createPopupButton("empty", false));
                    popup.addPopupMenuListener(new PopupMenuListener() {

                        @Override
                        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                            // Removes from the end backwards so that the remaining indices stay
                            // valid while removing.
                            for (int i = popup.getSubElements().length - 1; i >= 0; i--) {
                                popup.remove(i);
                            }
                            try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(lastmpzFile),
                                    "UTF-8"))) {
                                // Shows at most the first five lines of the recent-files list. A
                                // missing or unreadable file leaves the disabled "empty" entry.
                                for (int i = 0; i < 5; i++) {
                                    String txt = in.readLine();
                                    if (txt != null) {
                                        popup.add(createPopupButton(txt, true));
                                    }
                                }
                            } catch (Exception ex) {
                            }
                            if (popup.getComponentCount() == 0) {
                                popup.add(createPopupButton("empty", false));
                            }
                        }

                        @Override
                        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {

                        }

                        @Override
                        public void popupMenuCanceled(PopupMenuEvent e) {
                        }
                    });
                    final JButton filterbtn = DropDownButtonFactory.createDropDownButton(getIcon("mpz_open"), popup);
                    filterbtn.setOpaque(false);
                    filterbtn.setToolTipText(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("mainUI.jButton12.toolTipText"));
                    filterbtn.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            openMPZ(null);
                        }
                    });
                    // Inserted at toolbar position 5. The toolbar needs at least five components
                    // by then, or add throws IllegalArgumentException.
                    jToolBar1.add(filterbtn, 5);
                }

                private void reloadRun() {
                    // If this file exists, a run was interrupted. Its lines, in order, are the
                    // project path, the autosave path, two integers and the run number. Parse or
                    // read errors skip loading and leave autorun false, but reloadRunInner still
                    // runs.
                    File file = new File(System.getProperty("netbeans.user") + "\\var\\temp\\actrun.log");
                    if (file.exists()) {
                        BufferedReader in = null;
                        try {
                            in = new BufferedReader(new UnicodeReader(new FileInputStream(file), "UTF-8"));
                            projpath = in.readLine();
                            autosavePath = in.readLine();
                            autoruni = Integer.parseInt(in.readLine());
                            autorunk = Integer.parseInt(in.readLine());
                            runnumber = in.readLine();
                            in.close();
                            autorun = true;
                            loadFromFolder(false);
                        } catch (IOException | NumberFormatException ex) {
                            try {
                                // The reader is null when opening the file failed. The resulting
                                // exception is swallowed here.
                                in.close();
                            } catch (Exception ex2) {
                            }
                        }
                        try {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    reloadRunInner();
                                }
                            }).start();
                        } catch (OutOfMemoryError oome) {
                            // Runs inline when no new thread can be created.
                            reloadRunInner();
                        }
                    } else {
                        // The autoload file is opened only if it exists and its name ends in
                        // ".mpz", in any case. The run button is clicked only once a connection
                        // exists, polling every second.
                        if (new File(auto2).exists() && auto2.toLowerCase().endsWith(".mpz")) {
                            openMPZ(auto2);
                            while (!pt.isConnected) {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException ex) {
                                }
                            }
                            jButton1.doClick();
                        }
                    }
                }

                private void fillGlobals() {
                    // Missing settings take their defaults. Boolean settings count as true only
                    // for the exact text "true".
                    Iconsize = Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "iconsize") != null
                            ? Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "iconsize") : "24";
                    autosave = Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "autosave") != null
                            ? Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "autosave").equals("true") : false;
                    deletionQuestion = Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "deletionQuestion") != null
                            ? Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "deletionQuestion").equals("true") : true;
                    auto_check_in_pos = Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "autoCheckInPos") != null
                            ? Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "autoCheckInPos").equals("true") : false;
                    b32_mode = "i486_nt".equals(Configuration.getInstance().getSingleConfigSetting("PROE", "PRO_MACHINE_TYPE"));
                    auto2 = Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "autoloadMPZ") != null
                            ? Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "autoloadMPZ") : "";
                    singleFileSave = Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "singleFileSave") != null
                            ? Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "singleFileSave").equals("true") : false;
                    mpcheckdesignated = Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "mpcheckDesignated") != null
                            ? Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "mpcheckDesignated").equals("true") : true;
                    // When the autoload file exists, openMPZ runs synchronously, so the load
                    // finishes before reloadRun clicks the run button.
                    autorun2 = new File(auto2).exists();
                }
            };
            WindowManager.getDefault().invokeWhenUIReady(runner);
        }).start();

    }

    private void disableSecurityCopyButton() {
        // Both a null path and the text "null" disable the button.
        jButton36.setEnabled(autosavePath != null && !"null".equals(autosavePath));
    }

    @Override
    public boolean canClose() {
        // Makes the content-amount thread leave its loop within one 10-second sleep.
        stopRunthread = true;
        try {
            if (jButton14.isVisible()) {
                jButton14.doClick();
            }
            // Closing without a pending restart ends the active run. It deletes the project folder
            // and the run file, so the next start does not resume that run.
            if (jButton3.isEnabled() && !restart) {
                jButton3ActionPerformed(null);
                deleteDir(new File(projpath));
                new File(System.getProperty("netbeans.user") + "\\var\\temp\\actrun.log").delete();
            }
        } catch (NullPointerException ex) {
        }
        Installer.removeComponent(this);
        startAction.instance = null;
        return true;
    }

    public void openMPZ(final String path) {
        // The flag is static and shared by every mainUI instance. While it is set, further calls
        // do nothing.
        if (openMPZWindowIsAlreadyShown == false) {
            openMPZWindowIsAlreadyShown = true;
            // In 32-bit mode or with an autoload file, the load runs on the calling thread;
            // otherwise it runs on a new thread.
            if (b32_mode || autorun2) {
                openMPZinner(path, false);
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        openMPZinner(path, true);
                    }
                }).start();
            }
        }
    }
    static boolean openMPZWindowIsAlreadyShown = false;


    
    
    
    
    
    
    public void openMPZinner(String path,boolean th) {//Öffnet eine MPZ-Datei und extrahiert sie in den Projektordner
        String workdir=lastFolder;
        File file=null;
        if (!new File(workdir).exists()) 
             workdir="c:/";
            
        boolean secufile=false;
        if (path!=null && !"null".equals(path)) {
            file=new File(path);
        } else {
            JFileChooser chooser = new JFileChooser(workdir); 

            chooser.setMultiSelectionEnabled(false);

            chooser.setFileFilter(new javax.swing.filechooser.FileFilter() { 

                public boolean accept(File file) {
                    return file.getName().matches("(?i).*_\\d{8}-\\d{6}.mpz$") || file.isDirectory();
                } 

                public String getDescription() { 
                    ResourceBundle rb = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle"); 
                    return rb.getString("SECURITY COPY (.MPZ)");
                } 

            }); 
            chooser.setFileFilter(new javax.swing.filechooser.FileFilter() { 

                public boolean accept(File file) {
                    return file.getName().toLowerCase().endsWith(".mpz") && !file.getName().matches("(?i).*_\\d{8}-\\d{6}.mpz$") || file.isDirectory();
                } 

                public String getDescription() { 
                    ResourceBundle rb = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle"); 
                    return rb.getString("PROJECTFILE (.MPZ)");
                } 

            }); 


            int result = chooser.showOpenDialog(null); 
            if (result == JFileChooser.APPROVE_OPTION) {
                file = chooser.getSelectedFile();
                secufile=chooser.getFileFilter().getDescription().equals(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SECURITY COPY (.MPZ)"));
            }
        }
        if (file!=null) {
            ProgressHandle ph = ProgressHandleFactory.createHandle("open MPZ");
            ph.start(150);
            ph.progress(1);

            if (jButton3.isEnabled()) {
                jButton3ActionPerformed(null);
                deleteDir(new File(projpath));
            }

            int BUFFER = 2048;
            try {
                mkFolders(file.getName().split("\\.")[0]);

                writeLastMPZFile(file.getAbsolutePath());
                
                ph.progress(50);

                //Extract the zipped project file into the project folder.
                //The extracted system folder holds the password and the security status
                ZipFile zipfile = new ZipFile(file);
                Enumeration<? extends ZipEntry> en = zipfile.entries();
                while(en.hasMoreElements()) {
                    ZipEntry entry = en.nextElement();
                    File fil = new File(projpath+entry.getName());
                    if (!isInsideFolder(projpath, fil)) {
                        continue;
                    }
                    BufferedInputStream is = new BufferedInputStream(zipfile.getInputStream(entry));
                    int count;
                    byte data[] = new byte[BUFFER];
                    //write the files to the disk
                    try {
                        fil.getParentFile().mkdirs();
                    } catch (Exception e) {}
                    FileOutputStream fos = new FileOutputStream(fil);
                    BufferedOutputStream dest = new BufferedOutputStream(fos,BUFFER);
                    while ((count = is.read(data, 0,BUFFER)) != -1) {
                        dest.write(data, 0, count);
                    }
                    //close the output streams
                    dest.flush();
                    dest.close();
                    is.close();
                }
                zipfile.close();
                
                //extract the XSLT files into the actionlists folder
                
                String fn=System.getProperty("user.dir")+"\\..\\model_processor\\model_processor\\modules\\ext\\xslt.zip";
                String destination=projpath+"actionlists\\";

            try (ZipFile zipFile = new ZipFile(fn)) {
                Enumeration<? extends ZipEntry> zipEntryEnum = zipFile.entries();

                while (zipEntryEnum.hasMoreElements()) {
                    ZipEntry zipEntry = zipEntryEnum.nextElement();
                    InputStream is = null;
                    OutputStream os = null;
                    File file2 = new File(destination, zipEntry.getName());

                    try {
                        is = zipFile.getInputStream(zipEntry);
                        os = new FileOutputStream(file2);

                        int len;

                        while ((len = is.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                        }

                    } catch (Exception e) {
                        // Here we should log out the exception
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
                System.err.println("Fehler: XLST Zip File nicht gefunden!");
            } catch (IOException e) {
                System.err.println("Fehler: Allgemeiner Ein-/Ausgabefehler!");
            }

                ph.progress(120);

                String password="";
                String fsecu="";
                try {
                    try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath+"system\\pdm.mdlprc")), "UTF-8"))) {
                        readUninterestingLines(in, 5);
                        password=in.readLine();
                        fsecu=in.readLine();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                pass=null;

                ph.progress(125);

                if (password!=null && !password.equals("") && !password.equals("null")) {
                    if (fsecu.equals("1")) {
                        //project is secured and continues where it was stopped last time it was saved
                        autosavePath = file.getPath();
                        loadFromFolder(th);
                        pass=password;
                        setProjEnabled(false);
                        setActionlistEnabled(false);
                        headList.setEnabled(false);
                        bodyList.setEnabled(false);
                        footList.setEnabled(false);
                        jButton1.setEnabled(true);
                        jButton14.setEnabled(true);
                        jButton26.setEnabled(true);
                    } else {
                        //Project is secured but saved without security active-->demanding password
                        passwordQuestion pq = new passwordQuestion();
                        NotifyDescriptor d = new NotifyDescriptor(pq, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("INSERT PASSWORD"),NotifyDescriptor.OK_CANCEL_OPTION,NotifyDescriptor.PLAIN_MESSAGE,null,null);
                        Object l = DialogDisplayer.getDefault().notify(d);
                        if (l == NotifyDescriptor.OK_OPTION && pq.getPassword().equals(password)) {
                            autosavePath = file.getPath();
                            loadFromFolder(th);
                        }
                    }
                } else {
                    //Project is not secured
                    autosavePath = file.getPath();
                    loadFromFolder(th);
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }

            ph.progress(149);
            ph.finish();
        }
        disableSecurityCopyButton();
        openMPZWindowIsAlreadyShown=false;
        
        if (secufile) {
            DialogDisplayer dd = DialogDisplayer.getDefault();
            NotifyDescriptor nd = new NotifyDescriptor.Message(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ATTENTION-MESSAGE"), NotifyDescriptor.WARNING_MESSAGE);
            nd.setTitle(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WARNING"));
            dd.notify(nd);
            autosavePath=autosavePath.substring(0, autosavePath.length()-20)+".mpz";
        }
    }
    
    private static boolean isInsideFolder(String base, File target) throws IOException {
        String basePath = new File(base).getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }
    
    private void writeLastMPZFile(String fname) {
        if (fname==null || "null".equals(fname.toLowerCase()) || fname.matches("(?i).*_\\d{8}-\\d{6}.mpz$")) return;
        String[] arr=new String[6];
        try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(lastmpzFile), "UTF-8"))) {
            for (int i=0;i<5;i++) {
                arr[i]=in.readLine();
            }
        } catch (Exception e) {
            
        }
        String temp=fname;
        try {
            for (int k=0;k<arr.length;k++) {
                String temp2=arr[k];
                arr[k]=temp;
                if (temp2.toUpperCase().equals(fname.toUpperCase()))
                    break;
                temp=temp2;
            }
        } catch (Exception e) {}
        
        if (!lastmpzFile.exists()) {
            try {
                lastmpzFile.createNewFile();
            } catch (IOException ex) {
            }
        }
        writeArrayToFile(arr, lastmpzFile);
    }
    
    private static void writeArrayToFile(String[] arr, File file) {
        try {
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            if (out != null) {
                try {
                    boolean first = true;
                    for (int k=0;k<arr.length;k++) {
                        if (arr[k]!=null) {
                            if (!first) {
                                out.write("\r\n");
                            } else
                                first=!first;
                            out.write(arr[k]);
                        }
                    }
                    out.flush();
                    out.close();
                } catch (IOException e) {
                }
            }
        } catch (UnsupportedEncodingException | FileNotFoundException e) {
        }
    }
    
    private JButton jButton26;
    
    public JMenuItem createPopupButton(final String btnname,boolean ena) {
        JMenuItem jmi = new JMenuItem(btnname);
        jmi.setEnabled(ena);
        jmi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openMPZ(btnname);
            }
        });
        return jmi;
    }
    
    /**
     * The context menu for a list whose selection shows in the main detail pane (group lists).
     */
    public void addMenus(final JList<panelInterface> list) {
        addMenus(list, jScrollPane7, jSplitPane3);
    }

    /**
     * Switches the change parameter of stdFunctions.createChangeParameter; not shown in this view.
     */
    public javax.swing.JToggleButton jToggleButton1 = new javax.swing.JToggleButton();

    public void addMenus(final JList<panelInterface> list,final JScrollPane pane,final JSplitPane jsp) {//Creates the right click menu for a JList
        final JPopupMenu Pmenu=new JPopupMenu();
        JMenuItem menuItem=new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("COPY"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (list.getSelectedIndex()!=-1) {
                    Document doc=null;
                    try {
                        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();				
                        DocumentBuilder docBuilder;

                        docBuilder = docBuilderFactory.newDocumentBuilder();

                        try {
                            doc = docBuilder.newDocument();
                        } catch (Exception ex) {doc=null;}
                    } catch (ParserConfigurationException ex) {
                        Exceptions.printStackTrace(ex);
                    }

                    staticValueHolder.copyNode=list.getModel().getElementAt(list.getSelectedIndex()).save(doc);
                }
            }
        });
        Pmenu.add(menuItem);
        
        menuItem = new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PASTE BEFORE"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (staticValueHolder.copyNode!=null) {
                    if (list.getSelectedIndex()!=-1) {
                        int my = list.getSelectedIndex();
                        ((DefaultListModel)list.getModel()).add(my, loadCreateElement(staticValueHolder.copyNode));
                    } else {
                        ((DefaultListModel)list.getModel()).add(list.getModel().getSize(), loadCreateElement(staticValueHolder.copyNode));
                    }
                }
            }
        });
        Pmenu.add(menuItem);
        
        menuItem = new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PASTE AFTER"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (staticValueHolder.copyNode!=null) {
                    if (list.getSelectedIndex()!=-1) {
                        int my = list.getSelectedIndex();
                        Component compo = loadCreateElement(staticValueHolder.copyNode);
                        ((DefaultListModel)list.getModel()).add(my+1, compo);
                    } else {
                        Component compo = loadCreateElement(staticValueHolder.copyNode);
                        ((DefaultListModel)list.getModel()).add(list.getModel().getSize(), compo);
                    }
                }
            }
        });
        Pmenu.add(menuItem);
        
        menuItem = new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {//Lösche das gewählte Objekt
                if (list.getSelectedIndex()!=-1) {
                    ((DefaultListModel)list.getModel()).removeElementAt(list.getSelectedIndex());
                    pane.setViewport(null);
                    jsp.setDividerLocation(1d);
                }
            }
        });
        Pmenu.add(menuItem);
        
        Pmenu.add(new JSeparator());
        
        menuItem = new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD BEHIND SELECTED"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {//Füge ein neues Objekt hinter dem angewählten hinzu
                if (list.getSelectedIndex()!=-1) {
                    if (list==headList) {//KOPF
                        addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HEAD"), list.getSelectedIndex()+1);
                    } else if (list==bodyList) {//BODY
                        addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY"), list.getSelectedIndex()+1);
                    } else if (list==footList) {//FUSS
                        addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOOT"), list.getSelectedIndex()+1);
                    } else {//GRUPPE
                           addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GROUP"), list.getSelectedIndex()+1);
                    }
                }
            }
        });
        Pmenu.add(menuItem);
        
        menuItem = new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD BEFORE SELECTED"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {//Füge ein neues Objekt vor dem angewählten hinzu
                if (list.getSelectedIndex()!=-1) {
                    if (list==headList) {//KOPF
                        addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HEAD"), list.getSelectedIndex());
                    } else if (list==bodyList) {//BODY
                        addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY"), list.getSelectedIndex());
                    } else if (list==footList) {//FUSS
                        addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOOT"), list.getSelectedIndex());
                    } else {//GRUPPE
                           addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GROUP"), list.getSelectedIndex());
                    }
                }
            }
        });
        Pmenu.add(menuItem);
        
        Pmenu.add(new JSeparator());
        
        menuItem = new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DEACTIVATE ACTIVATE COMPLETE LIST"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {//Deaktiviere/aktiviere Liste
                Boolean alldeak=false;
                for (int k=0;k<list.getModel().getSize();k++) {
                    alldeak = alldeak || (list.getModel().getElementAt(k).getDeactivationStatus()==false);//Is at least one item deactivated?
                }
                if (!alldeak) {//all items are active
                    for (int k=0;k<list.getModel().getSize();k++)
                        list.getModel().getElementAt(k).changeActivation();//Deactivate all at once!
                } else {//at least one item is deactivated
                    for (int k=0;k<list.getModel().getSize();k++)
                        if (list.getModel().getElementAt(k).getDeactivationStatus()==false)
                            list.getModel().getElementAt(k).changeActivation();//Activate all deactivated
                }
                pane.setViewport(null);
                jsp.setDividerLocation(1d);
            }
        });
        Pmenu.add(menuItem);
        
        final mainUI me = (mainUI) this;
        menuItem = new JMenuItem(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN ACTION ON CURRENT MODEL"));
        menuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {//Run the selected action on the current model
                if (list.getSelectedIndex()!=-1) {
                    if (pt.isConnected) {
                        resetGlobals();

                        //get current model, if current model exists
                            Model mdl=null;
                            String mname="";
                            try {
                                pt.getConnection("mdlprc-mainUI-3");
                                mdl = pt.getCurrentModel();
                                if (mdl!=null) {
                                    mname = mdl.GetFileName();
                                }
                            } catch (ConnectIOException | jxthrowable ex) {

                            } finally {
                                pt.releaseConnection("mdlprc-mainUI-3");
                                pt.unloadDLL();
                            }

                            if (mdl!=null) {
                                panelInterface pi;
                                try {
                                    pi = list.getModel().getElementAt(list.getSelectedIndex());
                                    Document doc=stdFunctions.getNewDoc();
                                    String xml;
                                    xml = stdFunctions.fillXML(pi.save(doc),doc);

                                    //run task on current model
                                    pt.getConnection("mdlprc-roc");
                                    String listName="G";
                                    if (list==headList) {//KOPF
                                        listName="H";
                                    } else if (list==bodyList) {//BODY
                                        listName="B";
                                    } else if (list==footList) {//FUSS
                                        listName="F";
                                    }
                                    stdFunctions.runXMLDLL(xml, mname, me, listName+list.getSelectedIndex(), pi,false);
                                    pi.reset();
                                } catch (ConnectIOException cioe) {
                                    writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
                                    //error to creo connection
                                } finally {
                                    pt.releaseConnection("mdlprc-roc");
                                }
                            } else {
                                writeLog("You need a model to use this function",2);
                            }

                    } else {
                        writeLog("You need a Creo connection to use this",2);
                    }
                }
            }
        });
        Pmenu.add(menuItem);

                
        list.addMouseListener(new MouseAdapter() {
            public void mouseReleased (MouseEvent Me) {
                if (Me.isPopupTrigger() && !jButton14.isVisible()) {
                    mex = Me.getX();
                    mey = Me.getY();
                    int i = list.locationToIndex(Me.getPoint());
                    if (i!=-1) list.setSelectedIndex(i);
                    Pmenu.show(Me.getComponent(), mex, mey);
                }
            }
        });
    }
    
    public static void deakactComplList(JList list,String list_name,int sel_item) {
    }
    
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i=0; i<children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // The directory is now empty so delete it
        return dir.delete();
    }

/**
 * A NetBeans TopComponent: a toolbar row above nested split panes and a tab pane of four text
 * areas. Other classes can reach the three lists, jCheckBox5, jComboBox1, jRadioButton1-4 and
 * jScrollPane1. Every control forwards its events to a handler method named after the control.
 */
    
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private ButtonGroup buttonGroup3;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton13;
    private JButton jButton15;
    private JButton jButton16;
    private JButton jButton17;
    private JButton jButton18;
    private JButton jButton19;
    private JButton jButton2;
    private JButton jButton20;
    private JButton jButton21;
    private JButton jButton23;
    private JButton jButton25;
    private JButton jButton27;
    private JButton jButton28;
    private JButton jButton29;
    private JButton jButton30;
    private JButton jButton31;
    private JButton jButton32;
    private JButton jButton33;
    private JButton jButton34;
    private JButton jButton35;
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
    private JRadioButton jRadioButton5;
    private JRadioButton jRadioButton7;
    private JRadioButton jRadioButton8;
    public JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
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
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    private JTextArea jTextArea3;
    private JTextArea jTextArea4;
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
     * Builds, places and wires every child component. headList, bodyList and footList are created
     * with the object, not here. A second call would therefore add another set of mouse, selection
     * and key listeners to those same three lists, so each event would reach its handler twice,
     * while every other field would be replaced by a fresh instance. All other component fields
     * are null until this method has run. Like all Swing construction, it belongs on the event
     * dispatch thread.
     */
    private void initComponents() {

        // Members are added where each radio button is set up: buttonGroup1 takes jRadioButton1-4,
        // buttonGroup2 jRadioButton5-6, buttonGroup3 jRadioButton7-8.
        buttonGroup1 = new ButtonGroup();
        buttonGroup2 = new ButtonGroup();
        buttonGroup3 = new ButtonGroup();
        jToolBar11 = new JToolBar();
        jButton37 = new JButton();
        jButton35 = new JButton();
        jToolBar1 = new JToolbarLAF();
        jButton1 = new JButton();
        jButton14 = new JButton();
        jButton26 = new JButton();
        jSeparator1 = new JToolBar.Separator();
        jButton13 = new JButton();
        jButton12 = new JButton();
        jButton3 = new JButton();
        jButton36 = new JButton();
        jSeparator8 = new JToolBar.Separator();
        jButton2 = new JButton();
        jButton28 = new JButton();
        jSeparator4 = new JToolBar.Separator();
        jButton21 = new JButton();
        jSeparator5 = new JToolBar.Separator();
        jButton32 = new JButton();
        jSplitPane1 = new JSplitPane();
        jSplitPane2 = new JSplitPane();
        jSplitPane3 = new JSplitPane();
        jPanel2 = new JPanelLAF();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jScrollPane2 = new JScrollPane();
        jScrollPane3 = new JScrollPane();
        jScrollPane4 = new JScrollPane();
        jToolBar2 = new JToolBar();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton30 = new JButton();
        jToolBar4 = new JToolBar();
        jButton8 = new JButton();
        jButton9 = new JButton();
        jButton31 = new JButton();
        jToolBar3 = new JToolBar();
        jButton6 = new JButton();
        jButton7 = new JButton();
        jButton29 = new JButton();
        jSeparator7 = new JToolBar.Separator();
        jCheckBox1 = new JCheckBox();
        jButton18 = new JButton();
        jToolBar5 = new JToolBar();
        jButton10 = new JButton();
        jToolBar6 = new JToolBar();
        jButton11 = new JButton();
        jPanel7 = new JPanel();
        jToolBar9 = new JToolBar();
        jButton23 = new JButton();
        jButton22 = new JButton();
        jButton34 = new JButton();
        jButton33 = new JButton();
        jButton24 = new JButton();
        jButton25 = new JButton();
        jButton38 = new JButton();
        jComboBox1 = new JComboBox<>();
        jLabel2 = new JLabel();
        jPanel8 = new JPanel();
        jPanel11 = new JPanelLAFtitle();
        jLabel17 = new JLabel();
        jPanel12 = new JPanel();
        jPanel13 = new JPanel();
        jPanel14 = new JPanelLAFtitle();
        jLabel18 = new JLabel();
        jPanel15 = new JPanel();
        jScrollPane7 = new JScrollPane();
        jPanel3 = new JPanelLAF();
        jScrollPane9 = new JScrollPane();
        jPanel1 = new JPanelLAF();
        jLabel1 = new JLabel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jRadioButton3 = new JRadioButton();
        jPanel4 = new JPanel();
        jLabel7 = new JLabel();
        jCheckBox2 = new JCheckBox();
        jCheckBox3 = new JCheckBox();
        jCheckBox4 = new JCheckBox();
        jToolBar7 = new JToolBar();
        jButton15 = new JButton();
        jButton16 = new JButton();
        jLabel6 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jRadioButton4 = new JRadioButton();
        jRadioButton5 = new JRadioButton();
        jRadioButton6 = new JRadioButton();
        jToolBar8 = new JToolBar();
        jButton17 = new JButton();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        jCheckBox5 = new JCheckBox();
        jLabel13 = new JLabel();
        jToolBar10 = new JToolBar();
        jButton20 = new JButton();
        jButton27 = new JButton();
        jButton19 = new JButton();
        jSeparator2 = new JToolBar.Separator();
        jSeparator3 = new JToolBar.Separator();
        jCheckBox6 = new JCheckBox();
        jCheckBox7 = new JCheckBox();
        jSeparator6 = new JSeparator();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jRadioButton7 = new JRadioButton();
        jRadioButton8 = new JRadioButton();
        jCheckBox8 = new JCheckBox();
        jPanel9 = new JPanelLAFtitle();
        jLabel16 = new JLabel();
        jPanel10 = new JPanel();
        jTabbedPane1 = new JTabbedPane();
        jScrollPane8 = new JScrollPane();
        jTextArea4 = new JTextArea();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jScrollPane5 = new JScrollPane();
        jTextArea2 = new JTextArea();
        jScrollPane6 = new JScrollPane();
        jTextArea3 = new JTextArea();

        // The window has two rows in column 0: row 0 the toolbars, row 1 jSplitPane1, which takes
        // all spare space.
        setLayout(new GridBagLayout());

        jToolBar11.setFloatable(false);
        jToolBar11.setRollover(true);
        jToolBar11.setOpaque(false);

        // The PNG must exist on the classpath at this path. If it is missing, getResource returns
        // null, the ImageIcon constructor throws, and initComponents stops here. The same holds
        // for every icon path below. The button keeps the icon from the later setIcon call.
        jButton37.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_tutorial24.png"))); // NOI18N
         jButton37.setIcon(getIcon("mpz_tutorial"));
        jButton37.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton37.text")); // NOI18N
        jButton37.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton37.toolTipText")); // NOI18N
        jButton37.setFocusable(false);
        jButton37.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton37.setOpaque(false);
        jButton37.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton37.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton37ActionPerformed(evt);
            }
        });
        jToolBar11.add(jButton37);

        jButton35.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/help24.png"))); // NOI18N
         jButton35.setIcon(getIcon("help"));
        jButton35.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton35.text")); // NOI18N
        jButton35.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton35.toolTipText")); // NOI18N
        jButton35.setFocusable(false);
        jButton35.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton35.setOpaque(false);
        jButton35.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton35.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton35ActionPerformed(evt);
            }
        });
        jToolBar11.add(jButton35);

        // jToolBar11 is added with the default RELATIVE gridx and gridy. As the first child it
        // lands in cell (0,0), the same cell jToolBar1 takes below. Anchored LINE_END at its
        // preferred width, it sits at the trailing edge of the main toolbar row. Because it was
        // added first it has the lowest child index, and Swing paints lower indexes last, so it is
        // drawn over jToolBar1 where the two meet.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar11, gridBagConstraints);

        jToolBar1.setBorder(null);
        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/Run24.png"))); // NOI18N
         jButton1.setIcon(getIcon("Run"));
        // Every bundle key must match an entry in this package's Bundle.properties exactly,
        // including the _1 suffixes. NbBundle.getMessage throws MissingResourceException for an
        // unknown key.
        jButton1.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton1.text_1")); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton1.toolTipText_1")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setOpaque(false);
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);

        jButton14.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/abort24.png"))); // NOI18N
         jButton14.setIcon(getIcon("abort"));
        jButton14.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton14.text")); // NOI18N
        jButton14.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton14.toolTipText")); // NOI18N
        jButton14.setFocusable(false);
        jButton14.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton14.setOpaque(false);
        jButton14.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton14.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton14);

        jButton26.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/okButNotSure24.png"))); // NOI18N
         jButton26.setIcon(getIcon("okButNotSure"));
        jButton26.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton26.text")); // NOI18N
        jButton26.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton26.toolTipText")); // NOI18N
        jButton26.setFocusable(false);
        jButton26.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton26.setOpaque(false);
        jButton26.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton26.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton26ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton26);
        jToolBar1.add(jSeparator1);

        jButton13.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_new24.png"))); // NOI18N
         jButton13.setIcon(getIcon("mpz_new"));
        jButton13.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton13.text")); // NOI18N
        jButton13.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton13.toolTipText")); // NOI18N
        jButton13.setFocusable(false);
        jButton13.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton13.setOpaque(false);
        jButton13.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton13.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton13);

        jButton12.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_open24.png"))); // NOI18N
        jButton12.setIcon(getIcon("mpz_open"));
        jButton12.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton12.text")); // NOI18N
        jButton12.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton12.toolTipText")); // NOI18N
        jButton12.setFocusable(false);
        jButton12.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton12.setOpaque(false);
        jButton12.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton12.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton12);

        jButton3.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_save24.png"))); // NOI18N
         jButton3.setIcon(getIcon("mpz_save"));
        jButton3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton3.text_1")); // NOI18N
        jButton3.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton3.toolTipText_1")); // NOI18N
        jButton3.setFocusable(false);
        jButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton3.setOpaque(false);
        jButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton3);

        jButton36.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_save_as24.png"))); // NOI18N
         jButton36.setIcon(getIcon("mpz_save_as"));
        jButton36.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton36.text")); // NOI18N
        jButton36.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton36.toolTipText")); // NOI18N
        jButton36.setFocusable(false);
        jButton36.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton36.setOpaque(false);
        jButton36.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton36.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton36ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton36);
        jToolBar1.add(jSeparator8);

        jButton2.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_projExp24.png"))); // NOI18N
        jButton2.setIcon(getIcon("mpz_projExp"));
        jButton2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton2.text")); // NOI18N
        jButton2.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton2.toolTipText")); // NOI18N
        jButton2.setFocusable(false);
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton2.setOpaque(false);
        jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton2);

        jButton28.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_informations24.png"))); // NOI18N
        jButton28.setIcon(getIcon("mpz_informations"));
        jButton28.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton28.text")); // NOI18N
        jButton28.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton28.toolTipText")); // NOI18N
        jButton28.setFocusable(false);
        jButton28.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton28.setOpaque(false);
        jButton28.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton28.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton28ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton28);
        jToolBar1.add(jSeparator4);

        jButton21.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/regExp_Tester24.png"))); // NOI18N
        jButton21.setIcon(getIcon("regExp_Tester"));
        jButton21.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton21.text")); // NOI18N
        jButton21.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton21.toolTipText")); // NOI18N
        jButton21.setFocusable(false);
        jButton21.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton21.setOpaque(false);
        jButton21.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton21.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton21ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton21);
        jToolBar1.add(jSeparator5);

        jButton32.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_adminMode24.png"))); // NOI18N
        jButton32.setIcon(getIcon("mpz_adminMode"));
        jButton32.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton32.text")); // NOI18N
        jButton32.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton32.toolTipText")); // NOI18N
        jButton32.setFocusable(false);
        jButton32.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton32.setOpaque(false);
        jButton32.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton32.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton32ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton32);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // No weightx is set here. Column 0 gets its width from jSplitPane1's weightx 1.0, and fill
        // HORIZONTAL then spans the toolbar across it. Row 0 has weighty 0 and keeps the toolbar's
        // preferred height.
        add(jToolBar1, gridBagConstraints);

        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        // Resize weight 1.0 gives every change in height to the upper component, jSplitPane2.
        // jTabbedPane1 below keeps its height, which starts around its 150 px preferred height.
        jSplitPane1.setResizeWeight(1.0);

        jSplitPane2.setBackground(new Color(76, 76, 76));
        // jScrollPane9, holding jPanel1, starts 160 px wide. With the default resize weight 0,
        // later width changes all go to jSplitPane3 on the right.
        jSplitPane2.setDividerLocation(160);

        jSplitPane3.setBorder(null);
        // jPanel2 starts 1000 px wide. With the default resize weight 0, later width changes all
        // go to jPanel13 on the right.
        jSplitPane3.setDividerLocation(1000);

        // The minimum of 100x100 limits how far the jSplitPane3 divider can squeeze this panel
        // when dragged.
        jPanel2.setMinimumSize(new Dimension(100, 100));
        jPanel2.setPreferredSize(new Dimension(100, 100));
        // Rows of jPanel2 by gridy: 0 jPanel11 title, 1 jPanel7 combo row, 2
        // jLabel3/jToolBar5/jToolBar2, 3 headList, 4 jLabel5/jToolBar3, 5 bodyList, 6
        // jLabel4/jToolBar6/jToolBar4, 7 footList. Columns 0 to 2. The lists and the two bars span
        // all three columns.
        jPanel2.setLayout(new GridBagLayout());

        jLabel3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel3.text_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jLabel3, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel4.text_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jLabel4, gridBagConstraints);

        jLabel5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel5.text_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jLabel5, gridBagConstraints);

        // GridBagLayout ignores maximum size. The 100 px height holds only because this row has
        // weighty 0 and the preferred height is 100. Fill BOTH with weightx 1.0 still stretches
        // the width well past 100. jScrollPane4 behaves the same way.
        jScrollPane2.setMaximumSize(new Dimension(100, 100));
        jScrollPane2.setMinimumSize(new Dimension(100, 100));
        // Head list height is fixed here at 100 px by the preferred size; see the jPanel2 row
        // weights below.
        jScrollPane2.setPreferredSize(new Dimension(100, 100));

        // With SINGLE_SELECTION at most one index is selected, and getSelectedIndex returns -1
        // when none is.
        headList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        headList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                headListMouseReleased(evt);
            }
        });
        // valueChanged fires for mouse, keyboard and programmatic selection changes. It can fire
        // more than once for one click, with getValueIsAdjusting() true on all but the last. The
        // mouseReleased and keyReleased handlers fire only for user input, so a single click
        // reaches both headListValueChanged and headListMouseReleased.
        headList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                headListValueChanged(evt);
            }
        });
        headList.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                headListKeyReleased(evt);
            }
        });
        jScrollPane2.setViewportView(headList);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jScrollPane2, gridBagConstraints);

        // No preferred size is set here, so the list content decides it. GridBagLayout falls back
        // to this 100x100 minimum when jPanel2 gets less than its preferred height.
        jScrollPane3.setMinimumSize(new Dimension(100, 100));

        // Same selection rule and listener set as headList.
        bodyList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        bodyList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                bodyListMouseReleased(evt);
            }
        });
        bodyList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                bodyListValueChanged(evt);
            }
        });
        bodyList.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                bodyListKeyReleased(evt);
            }
        });
        jScrollPane3.setViewportView(bodyList);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Only the bodyList row has weighty 1.0, so all extra height of jPanel2 goes to bodyList
        // while the head and foot lists stay 100 px high.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jScrollPane3, gridBagConstraints);

        jScrollPane4.setMaximumSize(new Dimension(100, 100));
        jScrollPane4.setMinimumSize(new Dimension(100, 100));
        jScrollPane4.setPreferredSize(new Dimension(100, 100));

        // Same selection rule and listener set as headList.
        footList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        footList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                footListMouseReleased(evt);
            }
        });
        footList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                footListValueChanged(evt);
            }
        });
        footList.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                footListKeyReleased(evt);
            }
        });
        jScrollPane4.setViewportView(footList);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jScrollPane4, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        jButton4.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add24.png"))); // NOI18N
         jButton4.setIcon(getIcon("act_add"));
        jButton4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton4.text_1")); // NOI18N
        jButton4.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton4.toolTipText_1")); // NOI18N
        jButton4.setFocusable(false);
        jButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton4.setOpaque(false);
        jButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton4);

        jButton5.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_delete24.png"))); // NOI18N
        jButton5.setIcon(getIcon("act_delete"));
        jButton5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton5.text_1")); // NOI18N
        jButton5.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton5.toolTipText_1")); // NOI18N
        jButton5.setFocusable(false);
        jButton5.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton5.setOpaque(false);
        jButton5.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton5);

        jButton30.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_disable24.png"))); // NOI18N
        jButton30.setIcon(getIcon("act_disable"));
        jButton30.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton30.text")); // NOI18N
        jButton30.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton30.toolTipText")); // NOI18N
        jButton30.setOpaque(false);
        jButton30.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton30ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton30);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPanel2.add(jToolBar2, gridBagConstraints);

        jToolBar4.setFloatable(false);
        jToolBar4.setRollover(true);
        jToolBar4.setOpaque(false);

        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add24.png"))); // NOI18N
        jButton8.setIcon(getIcon("act_add"));
        jButton8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton8.text_1")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton8.toolTipText_1")); // NOI18N
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jToolBar4.add(jButton8);

        jButton9.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_delete24.png"))); // NOI18N
        jButton9.setIcon(getIcon("act_delete"));
        jButton9.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton9.text_1")); // NOI18N
        jButton9.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton9.toolTipText_1")); // NOI18N
        jButton9.setFocusable(false);
        jButton9.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton9.setOpaque(false);
        jButton9.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton9.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jToolBar4.add(jButton9);

        jButton31.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_disable24.png"))); // NOI18N
        jButton31.setIcon(getIcon("act_disable"));
        jButton31.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton31.text")); // NOI18N
        jButton31.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton31.toolTipText")); // NOI18N
        jButton31.setOpaque(false);
        jButton31.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton31ActionPerformed(evt);
            }
        });
        jToolBar4.add(jButton31);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPanel2.add(jToolBar4, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);
        jToolBar3.setOpaque(false);

        jButton6.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add24.png"))); // NOI18N
        jButton6.setIcon(getIcon("act_add"));
        jButton6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton6.text_1")); // NOI18N
        jButton6.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton6.toolTipText_1")); // NOI18N
        jButton6.setFocusable(false);
        jButton6.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton6.setOpaque(false);
        jButton6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton6);

        jButton7.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_delete24.png"))); // NOI18N
        jButton7.setIcon(getIcon("act_delete"));
        jButton7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton7.text_1")); // NOI18N
        jButton7.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton7.toolTipText_1")); // NOI18N
        jButton7.setFocusable(false);
        jButton7.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton7.setOpaque(false);
        jButton7.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton7);

        jButton29.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_disable24.png"))); // NOI18N
        jButton29.setIcon(getIcon("act_disable"));
        jButton29.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton29.text")); // NOI18N
        jButton29.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton29.toolTipText")); // NOI18N
        jButton29.setFocusable(false);
        jButton29.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton29.setOpaque(false);
        jButton29.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton29.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton29ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton29);
        jToolBar3.add(jSeparator7);

        jCheckBox1.setForeground(new Color(240, 240, 240));
        jCheckBox1.setFocusable(false);
        jCheckBox1.setHorizontalTextPosition(SwingConstants.LEADING);
        // setLabel sets the same text property as setText. LEADING puts the text before the box,
        // drawn in the light foreground (240,240,240).
        jCheckBox1.setLabel(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox1.label")); // NOI18N
        jCheckBox1.setOpaque(false);
        jCheckBox1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jToolBar3.add(jCheckBox1);

        jButton18.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_filter24.png"))); // NOI18N
        jButton18.setIcon(getIcon("act_filter"));
        jButton18.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton18.text")); // NOI18N
        jButton18.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton18.toolTipText")); // NOI18N
        jButton18.setFocusable(false);
        jButton18.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton18.setOpaque(false);
        jButton18.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton18.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton18);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPanel2.add(jToolBar3, gridBagConstraints);

        jToolBar5.setFloatable(false);
        jToolBar5.setRollover(true);
        jToolBar5.setOpaque(false);

        jButton10.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_list_close24.png"))); // NOI18N
        jButton10.setIcon(getIcon("act_list_close"));
        jButton10.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton10.text")); // NOI18N
        jButton10.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton10.toolTipText")); // NOI18N
        jButton10.setFocusable(false);
        jButton10.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton10.setOpaque(false);
        jButton10.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton10.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jToolBar5.add(jButton10);

        // Only rows 2 and 6 have a toolbar in column 1. That is why jLabel5 on row 4 spans columns
        // 0 and 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jToolBar5, gridBagConstraints);

        jToolBar6.setFloatable(false);
        jToolBar6.setRollover(true);
        jToolBar6.setOpaque(false);

        jButton11.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_list_close24.png"))); // NOI18N
        jButton11.setIcon(getIcon("act_list_close"));
        jButton11.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton11.text")); // NOI18N
        jButton11.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton11.toolTipText")); // NOI18N
        jButton11.setFocusable(false);
        jButton11.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton11.setOpaque(false);
        jButton11.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton11.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jToolBar6.add(jButton11);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jToolBar6, gridBagConstraints);

        jPanel7.setOpaque(false);
        jPanel7.setLayout(new GridBagLayout());

        jToolBar9.setFloatable(false);
        jToolBar9.setRollover(true);
        jToolBar9.setOpaque(false);

        jButton23.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_new24.png"))); // NOI18N
        jButton23.setIcon(getIcon("al_new"));
        jButton23.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton23.text")); // NOI18N
        jButton23.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton23.toolTipText")); // NOI18N
        jButton23.setFocusable(false);
        jButton23.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton23.setOpaque(false);
        jButton23.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton23.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton23);

        jButton22.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_import24.png"))); // NOI18N
        jButton22.setIcon(getIcon("al_import"));
        jButton22.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton22.text")); // NOI18N
        jButton22.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton22.toolTipText")); // NOI18N
        jButton22.setFocusable(false);
        jButton22.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton22.setOpaque(false);
        jButton22.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton22.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton22);

        jButton34.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_print24.png"))); // NOI18N
        jButton34.setIcon(getIcon("al_print"));
        jButton34.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton34.text")); // NOI18N
        jButton34.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton34.toolTipText")); // NOI18N
        jButton34.setFocusable(false);
        jButton34.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton34.setOpaque(false);
        jButton34.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton34ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton34);

        jButton33.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_informations24.png"))); // NOI18N
        jButton33.setIcon(getIcon("al_informations"));
        jButton33.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton33.text")); // NOI18N
        jButton33.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton33.toolTipText")); // NOI18N
        jButton33.setFocusable(false);
        jButton33.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton33.setOpaque(false);
        jButton33.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton33.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton33ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton33);

        jButton24.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_reload24.png"))); // NOI18N
        jButton24.setIcon(getIcon("al_reload"));
        jButton24.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton24.text")); // NOI18N
        jButton24.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton24.toolTipText")); // NOI18N
        jButton24.setFocusable(false);
        jButton24.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton24.setOpaque(false);
        jButton24.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton24.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton24ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton24);

        jButton25.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_delete24.png"))); // NOI18N
        jButton25.setIcon(getIcon("al_delete"));
        jButton25.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton25.text")); // NOI18N
        jButton25.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton25.toolTipText")); // NOI18N
        jButton25.setOpaque(false);
        jButton25.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton25);

        jButton38.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_bigsmall24.png"))); // NOI18N
        jButton38.setIcon(getIcon("al_bigsmall"));
        jButton38.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton38.text")); // NOI18N
        jButton38.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton38.toolTipText")); // NOI18N
        jButton38.setFocusable(false);
        jButton38.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton38.setOpaque(false);
        jButton38.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton38.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton38ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton38);

        // jPanel7 is one row: column 0 jLabel2, 1 jComboBox1, 2 jToolBar9, 3 the stretch panel
        // jPanel8.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        jPanel7.add(jToolBar9, gridBagConstraints);

        // Up to 20 entries show in the popup before it scrolls.
        jComboBox1.setMaximumRowCount(20);
        // A single placeholder entry. The action listener is added only after this model is set,
        // so nothing from this step reaches jComboBox1ActionPerformed. Later, the handler fires on
        // every selection change, including setSelectedItem or setSelectedIndex calls on this
        // public combo box from other classes.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[]{"no List in Selection"}));
        // Minimum and preferred sizes are both 200x20 and fill is NONE, so the box stays 200 px
        // wide whatever its entries' lengths.
        jComboBox1.setMinimumSize(new Dimension(200, 20));
        jComboBox1.setPreferredSize(new Dimension(200, 20));
        jComboBox1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 12, 0, 0);
        jPanel7.add(jComboBox1, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel2.text_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel7.add(jLabel2, gridBagConstraints);

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // jPanel8 is an empty stretch panel in column 3 with weightx 1.0. It absorbs the spare
        // width, so jLabel2, jComboBox1 and jToolBar9 stay packed to the left.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel7.add(jPanel8, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel7, gridBagConstraints);

        jPanel11.setLayout(new GridBagLayout());

        // OR-ing Font.BOLD into the current style keeps any italic already set. deriveFont(int)
        // keeps the family and size. jLabel18 and jLabel16 are styled the same way.
        jLabel17.setFont(jLabel17.getFont().deriveFont(jLabel17.getFont().getStyle() | Font.BOLD));
        jLabel17.setForeground(new Color(255, 255, 255));
        jLabel17.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel17.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        jPanel11.add(jLabel17, gridBagConstraints);

        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel12Layout.setVerticalGroup(
            jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // jPanel12 is an empty stretch panel with weightx 1.0 that keeps jLabel17 at the left of
        // the title bar.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        jPanel11.add(jPanel12, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel11, gridBagConstraints);

        jSplitPane3.setLeftComponent(jPanel2);

        jPanel13.setLayout(new GridBagLayout());

        jPanel14.setLayout(new GridBagLayout());

        jLabel18.setFont(jLabel18.getFont().deriveFont(jLabel18.getFont().getStyle() | Font.BOLD));
        jLabel18.setForeground(new Color(255, 255, 255));
        jLabel18.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel18.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        jPanel14.add(jLabel18, gridBagConstraints);
        // Screen readers announce the value of this accessible-name key, which can differ from the
        // visible text set above.
        jLabel18.getAccessibleContext().setAccessibleName(NbBundle.getMessage(mainUI.class, "mainUI.jLabel18.AccessibleContext.accessibleName")); // NOI18N

        GroupLayout jPanel15Layout = new GroupLayout(jPanel15);
        jPanel15.setLayout(jPanel15Layout);
        jPanel15Layout.setHorizontalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel15Layout.setVerticalGroup(
            jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // gridx and gridy keep their RELATIVE default, so after jLabel18 at (0,0) this panel goes
        // to (1,0). With weightx 1.0 it takes the spare width and keeps jLabel18 at the left.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel14.add(jPanel15, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        jPanel13.add(jPanel14, gridBagConstraints);

        jScrollPane7.setBorder(null);

        // An explicitly set preferred size takes precedence over the 89x1 that GroupLayout would
        // compute. jScrollPane7 therefore sees a 1x1 view and shows no scroll bars until this
        // preferred size is changed or cleared.
        jPanel3.setPreferredSize(new Dimension(1, 1));
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 89, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1, Short.MAX_VALUE)
        );

        jScrollPane7.setViewportView(jPanel3);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel13.add(jScrollPane7, gridBagConstraints);

        jSplitPane3.setRightComponent(jPanel13);

        jSplitPane2.setRightComponent(jSplitPane3);

        jScrollPane9.setBorder(null);

        jPanel1.setForeground(new Color(255, 255, 255));
        // Rows of jPanel1 by gridy: 0 jPanel9 title, 1 jLabel1, 2 jRadioButton1, 4 jCheckBox8, 6
        // jRadioButton2, 7-8 jRadioButton7/8, 9 jLabel7, 10-12 jCheckBox2-4, 13 jRadioButton3, 14
        // jToolBar7, 15-17 label pairs, 18 jPanel5, 20 jRadioButton4, 21-22 jRadioButton5/6, 23
        // jToolBar8, 25 jSeparator2, 26 jCheckBox5 and jLabel13, 27 jToolBar10, 29 jSeparator3,
        // 30-31 jCheckBox6/7, 32 jSeparator6, 33-34 jLabel14/15, 36 jPanel4. Rows 3, 5, 19, 24, 28
        // and 35 hold nothing and have zero height. Vertical order follows gridy, not add order;
        // rows 4, 7 and 8 are added last.
        jPanel1.setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel1.text_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(7, 10, 0, 0);
        jPanel1.add(jLabel1, gridBagConstraints);

        // buttonGroup1 holds jRadioButton1, 2, 3 and 4, placed at jPanel1 rows 2, 6, 13 and 20.
        // Although other controls separate them, at most one of the four is selected. Only
        // jRadioButton1 starts enabled and selected; 2, 3 and 4 start disabled.
        buttonGroup1.add(jRadioButton1);
        // setSelected fires no ActionEvent, so jRadioButton1ActionPerformed does not run for this
        // starting state. The same holds for jCheckBox2, jCheckBox3, jRadioButton5 and
        // jRadioButton7. Their handlers see these defaults only once the user changes them.
        jRadioButton1.setSelected(true);
        jRadioButton1.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton1.text_1")); // NOI18N
        jRadioButton1.setOpaque(false);
        jRadioButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(2, 10, 0, 0);
        jPanel1.add(jRadioButton1, gridBagConstraints);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton2.text_1")); // NOI18N
        jRadioButton2.setEnabled(false);
        jRadioButton2.setOpaque(false);
        jRadioButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel1.add(jRadioButton2, gridBagConstraints);

        buttonGroup1.add(jRadioButton3);
        jRadioButton3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton3.text_1")); // NOI18N
        jRadioButton3.setEnabled(false);
        jRadioButton3.setOpaque(false);
        jRadioButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton3ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel1.add(jRadioButton3, gridBagConstraints);

        jPanel4.setOpaque(false);

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 6, Short.MAX_VALUE)
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // jPanel4 is an empty filler in the last row, 36, with weighty 1.0. It takes all spare
        // height, so rows 0 to 34 stay packed at the top. A new control needs a gridy below 36 to
        // sit above the gap.
        gridBagConstraints.gridy = 36;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jPanel4, gridBagConstraints);

        jLabel7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel7.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 22, 0, 0);
        jPanel1.add(jLabel7, gridBagConstraints);

        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox2.text")); // NOI18N
        jCheckBox2.setOpaque(false);
        jCheckBox2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        jPanel1.add(jCheckBox2, gridBagConstraints);

        jCheckBox3.setSelected(true);
        jCheckBox3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox3.text")); // NOI18N
        jCheckBox3.setOpaque(false);
        jCheckBox3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        jPanel1.add(jCheckBox3, gridBagConstraints);

        jCheckBox4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox4.text")); // NOI18N
        jCheckBox4.setOpaque(false);
        jCheckBox4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        jPanel1.add(jCheckBox4, gridBagConstraints);

        jToolBar7.setFloatable(false);
        jToolBar7.setRollover(true);
        jToolBar7.setOpaque(false);

        jButton15.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_config_24.png"))); // NOI18N
        jButton15.setIcon(getIcon("bl_config_"));
        jButton15.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton15.text")); // NOI18N
        jButton15.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton15.toolTipText")); // NOI18N
        jButton15.setFocusable(false);
        jButton15.setOpaque(false);
        jButton15.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jToolBar7.add(jButton15);

        jButton16.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_reload_24.png"))); // NOI18N
        jButton16.setIcon(getIcon("bl_reload_"));
        jButton16.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton16.text")); // NOI18N
        jButton16.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton16.toolTipText")); // NOI18N
        jButton16.setFocusable(false);
        jButton16.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton16.setOpaque(false);
        jButton16.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton16.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });
        jToolBar7.add(jButton16);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        jPanel1.add(jToolBar7, gridBagConstraints);

        // Rows 15 to 17 are label pairs. Column 0 is indented 25 px; the partner label in columns
        // 1-2 follows 6 px after it.
        jLabel6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel6.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jLabel6, gridBagConstraints);

        jLabel8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel8.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        jPanel1.add(jLabel8, gridBagConstraints);

        jLabel9.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel9.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jLabel9, gridBagConstraints);

        jLabel10.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel10.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        jPanel1.add(jLabel10, gridBagConstraints);

        jLabel11.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel11.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jLabel11, gridBagConstraints);

        jLabel12.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel12.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        jPanel1.add(jLabel12, gridBagConstraints);

        buttonGroup1.add(jRadioButton4);
        jRadioButton4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton4.text")); // NOI18N
        jRadioButton4.setEnabled(false);
        jRadioButton4.setOpaque(false);
        jRadioButton4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton4ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 20;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel1.add(jRadioButton4, gridBagConstraints);

        // buttonGroup2 holds only jRadioButton5 and 6, at rows 21-22. It is independent of
        // buttonGroup1, so a choice here leaves jRadioButton1-4 as they are.
        buttonGroup2.add(jRadioButton5);
        jRadioButton5.setSelected(true);
        jRadioButton5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton5.text")); // NOI18N
        jRadioButton5.setOpaque(false);
        jRadioButton5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton5ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 21;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jRadioButton5, gridBagConstraints);

        buttonGroup2.add(jRadioButton6);
        jRadioButton6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton6.text")); // NOI18N
        jRadioButton6.setOpaque(false);
        jRadioButton6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton6ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 22;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jRadioButton6, gridBagConstraints);

        jToolBar8.setFloatable(false);
        jToolBar8.setRollover(true);
        jToolBar8.setOpaque(false);

        jButton17.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton17.text")); // NOI18N
        jButton17.setFocusable(false);
        jButton17.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton17.setOpaque(false);
        jButton17.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton17.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });
        jToolBar8.add(jButton17);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 23;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jToolBar8, gridBagConstraints);

        jPanel5.setLayout(new GridBagLayout());

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        jPanel5.add(jPanel6, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jPanel5, gridBagConstraints);

        jCheckBox5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox5.text")); // NOI18N
        jCheckBox5.setOpaque(false);
        jCheckBox5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        // Spans columns 0 and 1 so that jLabel13 can share row 26 in column 2.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 26;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel1.add(jCheckBox5, gridBagConstraints);

        jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel13.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel13.text")); // NOI18N
        // GridBagLayout ignores maximum size, and fill HORIZONTAL with weightx 1.0 widens this
        // label past 35 px. Right alignment keeps its text against the 6 px trailing inset. The
        // 35x14 preferred size is what row 26 asks for.
        jLabel13.setMaximumSize(new Dimension(35, 14));
        jLabel13.setMinimumSize(new Dimension(35, 14));
        jLabel13.setPreferredSize(new Dimension(35, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 26;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 6);
        jPanel1.add(jLabel13, gridBagConstraints);

        jToolBar10.setFloatable(false);
        jToolBar10.setRollover(true);
        jToolBar10.setOpaque(false);

        jButton20.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/cl_new24.png"))); // NOI18N
        jButton20.setIcon(getIcon("cl_new"));
        jButton20.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton20.text")); // NOI18N
        jButton20.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton20.toolTipText")); // NOI18N
        jButton20.setFocusable(false);
        jButton20.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton20.setOpaque(false);
        jButton20.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton20.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });
        jToolBar10.add(jButton20);

        jButton27.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/cl_open24.png"))); // NOI18N
        jButton27.setIcon(getIcon("cl_open"));
        jButton27.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton27.text")); // NOI18N
        jButton27.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton27.toolTipText")); // NOI18N
        jButton27.setFocusable(false);
        jButton27.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton27.setOpaque(false);
        jButton27.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton27.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton27ActionPerformed(evt);
            }
        });
        jToolBar10.add(jButton27);

        jButton19.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/cl_delete24.png"))); // NOI18N
        jButton19.setIcon(getIcon("cl_delete"));
        jButton19.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton19.text")); // NOI18N
        jButton19.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton19.toolTipText")); // NOI18N
        jButton19.setFocusable(false);
        jButton19.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton19.setOpaque(false);
        jButton19.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton19.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });
        jToolBar10.add(jButton19);

        // Spans all three columns with weightx 1.0 and anchor EAST, so the toolbar sits at the
        // right edge, 10 px in.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 27;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        jPanel1.add(jToolBar10, gridBagConstraints);

        // jSeparator2 at row 25 and jSeparator3 at row 29 bracket rows 26-27. Row 28 is empty and
        // has zero height.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 25;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel1.add(jSeparator2, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 29;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel1.add(jSeparator3, gridBagConstraints);

        jCheckBox6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox6.text")); // NOI18N
        jCheckBox6.setFocusable(false);
        jCheckBox6.setOpaque(false);
        jCheckBox6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox6ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 30;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel1.add(jCheckBox6, gridBagConstraints);

        jCheckBox7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox7.text")); // NOI18N
        jCheckBox7.setFocusable(false);
        jCheckBox7.setOpaque(false);
        jCheckBox7.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox7ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 31;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel1.add(jCheckBox7, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 32;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel1.add(jSeparator6, gridBagConstraints);

        jLabel14.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel14.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 33;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(4, 10, 0, 0);
        jPanel1.add(jLabel14, gridBagConstraints);

        jLabel15.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel15.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 34;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 6);
        jPanel1.add(jLabel15, gridBagConstraints);

        // buttonGroup3 holds jRadioButton7 and 8. They are added near the end but placed at rows
        // 7-8, between jRadioButton2 at row 6 and jLabel7 at row 9. They are indented 20 px,
        // against 10 px for the buttonGroup1 radios.
        buttonGroup3.add(jRadioButton7);
        jRadioButton7.setSelected(true);
        jRadioButton7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton7.text")); // NOI18N
        jRadioButton7.setOpaque(false);
        jRadioButton7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton7ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        jPanel1.add(jRadioButton7, gridBagConstraints);

        buttonGroup3.add(jRadioButton8);
        jRadioButton8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton8.text")); // NOI18N
        jRadioButton8.setOpaque(false);
        jRadioButton8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton8ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        jPanel1.add(jRadioButton8, gridBagConstraints);

        // Starts disabled and sits at row 4, two rows under jRadioButton1; row 3 is empty.
        // LINE_START follows the component orientation, where WEST would always mean left.
        jCheckBox8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox8.text")); // NOI18N
        jCheckBox8.setEnabled(false);
        jCheckBox8.setOpaque(false);
        jCheckBox8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox8ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(0, 22, 0, 0);
        jPanel1.add(jCheckBox8, gridBagConstraints);

        jPanel9.setForeground(new Color(255, 255, 255));
        jPanel9.setLayout(new GridBagLayout());

        jLabel16.setFont(jLabel16.getFont().deriveFont(jLabel16.getFont().getStyle() | Font.BOLD));
        jLabel16.setForeground(new Color(255, 255, 255));
        jLabel16.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel16.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        jPanel9.add(jLabel16, gridBagConstraints);

        jPanel10.setOpaque(false);

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 72, Short.MAX_VALUE)
        );
        jPanel10Layout.setVerticalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 26, Short.MAX_VALUE)
        );

        // From its gaps jPanel10 prefers 72x26, so the title row asks for at least 26 px of
        // height. Fill BOTH and both weights 1.0 let it take all spare space, keeping jLabel16 at
        // the top left.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel9.add(jPanel10, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jPanel9, gridBagConstraints);

        jScrollPane9.setViewportView(jPanel1);

        jSplitPane2.setLeftComponent(jScrollPane9);

        // Nesting: jSplitPane1 splits top from bottom. On top is jSplitPane2: left jScrollPane9
        // holding jPanel1, right jSplitPane3 with jPanel2 on its left and jPanel13 on its right.
        // At the bottom is jTabbedPane1.
        jSplitPane1.setLeftComponent(jSplitPane2);

        jTabbedPane1.setBackground(new Color(255, 255, 255));
        // The minimum of 100x100 limits how far the jSplitPane1 divider can push the tab pane
        // down.
        jTabbedPane1.setMinimumSize(new Dimension(100, 100));
        jTabbedPane1.setOpaque(true);
        jTabbedPane1.setPreferredSize(new Dimension(150, 150));

        // The scroll pane is not opaque, so it does not paint this grey background itself. What
        // shows is the viewport and jTextArea4.
        jScrollPane8.setBackground(new Color(76, 76, 76));
        jScrollPane8.setBorder(null);
        jScrollPane8.setOpaque(false);

        // Rows and columns only set the area's preferred size; the enclosing tab still decides its
        // visible size.
        jTextArea4.setColumns(20);
        jTextArea4.setRows(5);
        jScrollPane8.setViewportView(jTextArea4);

        // Tab indexes follow addTab order: 0 jTextArea4 in jScrollPane8, 1 jTextArea1, 2
        // jTextArea2, 3 jTextArea3. Any selection of a tab by index depends on this order.
        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane8.TabConstraints.tabTitle"), jScrollPane8); // NOI18N

        jScrollPane1.setBorder(null);

        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane1.TabConstraints.tabTitle_1"), jScrollPane1); // NOI18N

        jScrollPane5.setBorder(null);

        jTextArea2.setColumns(20);
        jTextArea2.setRows(5);
        jTextArea2.setBorder(null);
        jScrollPane5.setViewportView(jTextArea2);

        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane5.TabConstraints.tabTitle"), jScrollPane5); // NOI18N

        jScrollPane6.setBorder(null);

        jTextArea3.setColumns(20);
        jTextArea3.setRows(5);
        jScrollPane6.setViewportView(jTextArea3);

        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane6.TabConstraints.tabTitle"), jScrollPane6); // NOI18N

        jSplitPane1.setRightComponent(jTabbedPane1);
        jTabbedPane1.getAccessibleContext().setAccessibleParent(jSplitPane1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jSplitPane1, gridBagConstraints);

    }




    public void resetGlobals() {
        failureModelName = null;
        runRestartThread = false;
        restarttime = -1;
        filecount = 0;
        writeListReportCount = 2;
        // New objects are assigned instead of cleared, so any reference taken before the reset
        // keeps the old contents.
        errmsg = new StringBuilder();
        stopRun = false;
        exportImageNumber = 0;
        failure = false;
        mapkeyIsRunning = false;
        log = "";
        warninglog = "";
        failurelog = "";
        neededTimePerPart = 0L;
        allTimeNeedParts = 0;
        userVariables = new ArrayList<>();
        // In autorun the tabs and text areas are left alone, and allwar, allerr and allerrfiles
        // keep adding up across runs.
        if (!autorun) {
            // The tab pane must have at least four tabs for these indices.
            jTabbedPane1.setForegroundAt(2, Color.black);
            jTabbedPane1.setForegroundAt(3, Color.black);
            jTextArea1.setText(log);
            jTextArea2.setText(warninglog);
            jTextArea3.setText(failurelog);
            jTextArea4.setText("");
            // This runs after the text areas are cleared, so the reset message is the first log
            // entry.
            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").
                    getString("RESET LOGS"), 0);
            allwar = 0;
            allerr = 0;
            allerrfiles = 0;
        }
        needGraphic = false;
        war = 0;
        err = 0;
        // After a reset acts is -1, while a new instance starts at -2.
        acts = -1;
        stdFunctions.hm = null;
        /*Read the pause setting from the project index file*/
        try (final BufferedReader in = new BufferedReader(
                new UnicodeReader(new FileInputStream(new File(projpath + "system\\index.mdlprc")), "UTF-8"));) {
            //skip the leading lines before the pause setting
            readUninterestingLines(in, 5);
            // projpath must end with a path separator because the index path is built by plain
            // concatenation. The sixth line of the file becomes pauseBetween, and it is null if
            // the file is shorter. If the file can't be opened or read, the exception is swallowed
            // and pauseBetween keeps its value from the previous run, since this method never
            // clears it.
            pauseBetween = in.readLine();

        } catch (Exception ex) {

        }

    }

    /**
     * Sends the task that writes new rows into the list reports.
     */
    private void writeLineToReports(String mdlname, String t, mainUI me) {
        final Document doc = stdFunctions.getNewDoc();
        final Element ele = doc.createElement("task");
        ele.setAttribute("version", "3");
        ele.setAttribute("type", "mp_reportNewRows");
        final String xml = stdFunctions.fillXML(ele, doc);
        stdFunctions.runXMLDLL(xml, "", me, "M", null, false);
    }


    /**
     * Sends the task that closes all list reports.
     */
    private void closeReports(String mdlname, String t, mainUI me) {
        final Document doc = stdFunctions.getNewDoc();
        final Element ele = doc.createElement("task");
        ele.setAttribute("version", "3");
        ele.setAttribute("type", "mp_reportCloseAll");
        final String xml = stdFunctions.fillXML(ele, doc);
        stdFunctions.runXMLDLL(xml, "", me, "M", null, false);
    }

/**
 * Main window of the model processor. It runs the head, body and foot of an action list against
 * the connected Creo session, in one of three modes: current model, all in session, or batch mode.
 */
    
  
 
    
    
    
    
    
    
    
    
    
    
    
   
    
   
    
    
    
    
    /**
     * Startbutton
     */    
    private void jButton1ActionPerformed(ActionEvent evt) {
        // staticValueHolder.run is set only inside the worker thread, after the checks, and
        // cleared in its finally block.
        if (staticValueHolder.run) {
            writeLog("(ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("AN INSTANCE OF MODEL PROCESSOR IS ALREADY RUNNING"));
            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("AN INSTANCE OF MODEL PROCESSOR IS ALREADY RUNNING"), 2);
            return;
        } 
        if (b32_mode) {
            renewContentAmount(true, false);
        } 
        jComboBox1ActionPerformed(null);
        if (batchmodecfg != null) {
            batchmodecfg.saveList(false);
        } 
        
       
                
        
        // The chosen mode must have been configured: batch mode, part creation or assembly
        // creation.
        if (jRadioButton3.isSelected() && batchmodecfg == null) {
            error.throwError(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PLEASE CONFIGURE THE BATCHMODE."));
            return;
        } else if (jRadioButton4.isSelected() && jRadioButton5.isSelected() && prtcfg == null) {
            error.throwError(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PLEASE CONFIGURE THE CREATION OF A PART."));
            return;
        } else if (jRadioButton4.isSelected() && jRadioButton6.isSelected() && asmcfg==null) {
            error.throwError(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PLEASE CONFIGURE THE CREATION OF A ASSEMBLY."));
            return;
        }
        
        // An autorun keeps the runnumber of the run it resumes. A new run stamps the time and
        // creates an empty summary file. The colons are replaced because Windows file names can't
        // contain them, so 13:05:09 becomes 13-05-09.
        if (!autorun) {
            runnumber = logdate.format(new Date());
            try {
                new File(projpath + "\\logs\\summary\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - summary.log").createNewFile();
            } catch (IOException e1) {
            }
        }
        readPDMData();
        
        
        resetGlobals();
        final mainUI me = this;
        final Date globstart = new Date();
        writeSummary(runnumber + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("START RUN") + " \n");
        // In autorun the first and third arguments are false.
        clearChecklists(autorun? false : true, true, autorun? false : true);
        lastRestartTimeStamp = System.currentTimeMillis();
        // The run works on its own thread so the window stays responsive during long batches.
        Thread run = new Thread(new Runnable() {                        
            @Override
            public void run() {
                
                try {
                    
                    
                    String[] psd = pdmServerData.split(";;;");
                    
                    pt.mdlprcMode(true);
                    
                    if (!pt.isConnected) {
                        writeLog("(ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO ACTIVE CREO CONNECTION FOUND"));
                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO ACTIVE CREO CONNECTION FOUND"), 2);
                        jButton14ActionPerformed(null);
                        return;
                    }
                    
                    writeSummary(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("START ACTION VALIDATION") + "\n");
                    if (!validateActions("summary")) {
                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN FINISHED - ABORTED BY ACTIONLIST FAILURES"), 2);
                        jButton14ActionPerformed(null);
                        return;
                    }
                    
                    // Guest mode can't run action lists that use the contingent.
                    if (guestmode && cost) {
                        NotifyDescriptor.Message dd = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WITHOUT MODELPROCESSOR PRO LICENSE YOU CAN'T USE ACTIONS THAT NEED A MODEL PROCESS CONTINGENT.THIS RESTRICTION ONLY EXISTS FOR 'ALL IN SESSION' AND 'BATCHMODE'."));
                        DialogDisplayer.getDefault().notify(dd);
                        jButton14ActionPerformed(null);
                        return;
                    }
                    
                    // An offline licence with no content left stops the run before it starts.
                    if (cost && contentAmount<=0 && FNLic.offline == 1) {
                        NotifyDescriptor.Message dd = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("THESE_ACTION_LIST_CANT_BE_USED_WITH_YOUR_LICENSE"));
                        DialogDisplayer.getDefault().notify(dd);
                        jButton14ActionPerformed(null);
                        return;
                    }
                    
                    renewContentAmount(true, true);
                    pt.getConnection("mdlprc-mainui-4");
                    Session session = pt.getSession();
                    setPDMServer(psd, session);
                    pt.releaseConnection("mdlprc-mainui-4");
                                        
                    if (checkPDMServer()) {
                        return;
                    }
                    
                    if (showWarningForm()) {
                        return;
                    }                                      
                    
                    readRestartTime();                                                            
                    
                    // *****************************
                    // START SESSION
                    // *****************************
                    
                                        
                    staticValueHolder.run = true;
                    changeRunButton(false);
                    setActionlistEnabled(false);
                    setActionControllsEnabled(false);                    
                    jButton13.setEnabled(false);
                    jButton3.setEnabled(false);
                    jButton36.setEnabled(false);
                    jButton23.setEnabled(false);
                    jButton33.setEnabled(false);
                    
                    // *****************************
                    // HEAD
                    // *****************************                                        
                    
                    p = ProgressHandleFactory.createHandle(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN HEAD"));                    
                    int size = headList.getModel().getSize();
                    p.start(size);
                    
                    pt.getConnection("mdlprc-mainui-5");
                    String oldsuppConf = null;
                    try {
                        // The previous value is kept in oldsuppConf so it can be put back after
                        // the foot. If reading it fails, oldsuppConf stays null and nothing is
                        // restored later.
                        oldsuppConf = session.GetConfigOption("suppress_license_loss_dialog");
                        if (!"yes".equals(oldsuppConf)) {
                            session.SetConfigOption("suppress_license_loss_dialog", "yes");
                        }
                    } catch (jxthrowable jxt) {
                        writeLog(" (WAR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - CAN'T SUPPRESS LICENSE LOSS DIALOG"));
                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - CAN'T SUPPRESS LICENSE LOSS DIALOG"), 1);
                    }
                    
                    // This window count is the baseline for the "too many windows" check in batch
                    // mode. It stays 0 if listing the windows fails.
                    int wins = 0;
                    try {            
                        wins = session.ListWindows().getarraysize();
                    } catch (jxthrowable jxt) {
                        writeLog(" (WAR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - CAN'T GET AMOUNT OF WINDOWS"));
                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - CAN'T GET AMOUNT OF WINDOWS"), 1);
                    }
                    
                    Model mdl = pt.getCurrentModel();
                    String mdlname = readModelname(mdl);
                    if ("".equals(mdlname)) {
                        writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - CAN'T READ MDL FULLNAME FOR HEAD"));
                    }
                    String t = "";
                    
                    if (mdl != null) {
                        try {
                            // The extension is the text after the first dot, so "bolt.prt" gives
                            // "prt". A name without a dot throws, is logged as a warning, and
                            // leaves t as "".
                            t = mdlname.split("\\.")[1];
                        } catch (Exception ex) {
                            writeLog(" (WAR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - CAN'T GET FILEEXTENSION FROM CURRENT MODELNAME"));
                            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - CAN'T GET FILEEXTENSION FROM CURRENT MODELNAME"), 1);
                        }
                    }                    
                    lastRestartTimeStamp = System.currentTimeMillis();
                    pt.releaseConnection("mdlprc-mainui-5");
                    
                    writeSummary(logdate.format(new Date()) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN HEAD") + "\n");                                        
                    
                    // The head group runs once on the current model, before the body.
                    groupActions ga = new groupActions(me);
                    ga.loadNodeToList(new File(projpath + "actionlists\\" + actual_actionlist + ".xml"), "head");
                    ga.setNoType("H");
                    ga.run(mdl, mdlname);                     
                    
                    lastRestartTimeStamp = System.currentTimeMillis();
                    
                    writeSummary(logdate.format(new Date()) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FINISH HEAD - ACTIONS:") + " " + acts + "/" + size + "\n");
                    
                    // This resets the action count after the head summary has printed it.
                    acts = -1;
                    
                    p.finish();
                    
                    // jRadioButton1 runs the body on the current model, jRadioButton2 on all
                    // models in session or workspace, jRadioButton3 in batch mode. A stop that
                    // occurred in the head skips the body.
                    if (jRadioButton1.isSelected()&&!stopRun) {
                        mdl = runAtCurrentModel(mdl, mdlname, t, session);
                    } else if (jRadioButton2.isSelected()&&!stopRun) {
                        
                        // *****************************
                        // BODY - ALL IN SESSION
                        // *****************************
                        
                        p = ProgressHandleFactory.createHandle(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY CHECK GRAPHIC NEED"));                    
                        p.start();
                        needGraphic = false;
                        
                        size = bodyList.getModel().getSize();
                        
                        writeSummary(logdate.format(new Date()) + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" RUN BODY - ALL IN SESSION - ACTIONS ") + size + "\n");
                        
                        lastRestartTimeStamp = System.currentTimeMillis();
                                
                                
                        // needGraphic becomes true as soon as any body entry needs graphics, and
                        // stays true.
                        for (int j=0; j<size; j++) {
                            needGraphic = ((panelInterface) bodyList.getModel().getElementAt(j)).needGraphic() || needGraphic;
                        }
                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECK GRAPHIC NEED : ") + needGraphic);
                        p.finish();
                        
                        lastRestartTimeStamp = System.currentTimeMillis();
                        
                        if (!runAllInSession(mdl, false)) {
                            return;
                        }
                
                    } else if (jRadioButton3.isSelected()&&!stopRun) {
                        if (runInBatchmode(session, mdlname, mdl, wins, psd)) {
                            return;
                        }
                    }
                    
                    writeSummary(logdate.format(new Date()) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FINISHED BODY") + "\n");
                    
                    
                    
                    // *****************************
                    // FOOT
                    // *****************************
                    
                    p = ProgressHandleFactory.createHandle(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN FOOT"));
                    
                    size = footList.getModel().getSize();                    
                    
                    p.start(size);
                    
                    writeSummary(logdate.format(new Date()) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN FOOT") + "\n");
                    
                    acts = -1;
                    
                    lastRestartTimeStamp = System.currentTimeMillis();
                    
                    // After a stop the foot group is skipped, but its summary is still written.
                    if (!stopRun) {                        
                        groupActions gf = new groupActions(me);
                        gf.loadNodeToList(new File(projpath + "actionlists\\" + actual_actionlist + ".xml"), "foot");
                        gf.setNoType("F");
                        gf.run(mdl, mdlname);
                    }
                    
                    
                    
                    // *****************************
                    // CLOSE
                    // *****************************        
                    closeReports(mdlname, t, me);
                    
                    lastRestartTimeStamp = System.currentTimeMillis();
                    
                    try {
                        p.finish();
                    } catch (Exception e) {
                    }
                    
                    pt.getConnection("mdlprc-mainui-7");
                    try {
                        // The option is restored only when this run changed it. A value of "yes"
                        // or an unreadable value is left alone.
                        if (oldsuppConf != null &&!"yes".equals(oldsuppConf)) {
                            session.SetConfigOption("suppress_license_loss_dialog", oldsuppConf);
                        }
                    } catch (jxthrowable jxt) {
                        writeLog(" (WAR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T RESET SUPPRESS LICENSE LOSS DIALOG CONFIGURATION"));
                        writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T RESET SUPPRESS LICENSE LOSS DIALOG CONFIGURATION"), 1);
                    }
                    pt.releaseConnection("mdlprc-mainui-7");
                    writeSummary(logdate.format(new Date()) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FINISHED FOOT - ACTIONS") + ": " + acts + "/" + size + "\n");
                    
                    // A stop caused by an exhausted contingent is reported with a dialog; any
                    // other stop is logged as an abort by the user.
                    if (stopRun) {
                        
                        if (noContentAmountError) {
                            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN FINISHED - NO CONTENT AMOUNT"));
                            writeSummary(logdate.format(new Date()) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FINISHED ALL - NO CONTENT AMOUNT - WARNINGS") + ": " + allwar + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERRORS") + ": " + allerr + "\n");
                            NotifyDescriptor nd = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO CONTENT AMOUNT MESSAGE"));
                            nd.setTitle(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO CONTENT AMOUNT TITLE"));
                            DialogDisplayer.getDefault().notify(nd);
                        } else {
                            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN FINISHED - ABORT BY USER"));
                            writeSummary(logdate.format(new Date()) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FINISHED ALL - ABORT BY USER - WARNINGS") + ": " + allwar + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERRORS") + ": " + allerr + "\n");
                        }
                        
                        
                    } else if (!failure && allerr<=0) {
                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN FINISHED - EVERYTHING WORKS FINE"));
                        writeSummary(logdate.format(new Date()) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FINISHED ALL - EVERYTHING WORKS FINE - WARNINGS") + ": " + allwar + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERRORS") + ": " + allerr + "\n");
                    } else {
                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN FINISHED - FAILURES OCCURED WHILE EXECUTING"));
                        writeSummary(logdate.format(new Date()) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FINISHED ALL - FAILURES WHILE EXECUTING - WARNINGS") + ": " + allwar + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERRORS") + ": " + allerr + "\n");
                    }
                    
                    lastRestartTimeStamp = System.currentTimeMillis();
                    
                } catch (ConnectIOException e) {
                    // Lost connection: the run is finished below.
                } finally {
                    // This runs on every exit from the try, including the early returns for a
                    // missing connection, failed validation, licence limits, a PDM check or a
                    // cancelled warning dialog. The run flag and the buttons are always restored
                    // here.
                    staticValueHolder.run = false;
                    changeRunButton(true);
                    autorun = false;
                    writeSummary(logdate.format(new Date()) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("END RUN - TIME") + ": " + etadate.format(new Date().getTime()-globstart.getTime()) + "\n");
                    writeSummary(logdate.format(new Date()) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURES OCCURED IN") + " " + allerrfiles + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FILES") + "\n");                
                    higherSyscntTime(new Date().getTime()-globstart.getTime(), filecount);
                    runnumber = "";
                    pt.mdlprcMode(false);
                    // Without pass, the action list and action controls are enabled again; with
                    // pass set, only the listed buttons are.
                    if (pass==null) {
                        setActionlistEnabled(true);
                        setActionControllsEnabled(true);
                        jButton13.setEnabled(true);
                        jButton3.setEnabled(true);
                        jButton36.setEnabled(true);
                        jButton23.setEnabled(true);
                        jButton33.setEnabled(true);
                    } else {
                        jButton1.setEnabled(true);
                        jButton14.setEnabled(true);
                        jButton26.setEnabled(true);
                        jButton13.setEnabled(true);
                        jButton3.setEnabled(true);
                        jButton36.setEnabled(true);
                        jButton23.setEnabled(true);
                        jButton33.setEnabled(true);
                    }
                    renewContentAmount();
                    try {
                        // This stops the autologin helper started after the worker thread. The
                        // second attempt, 5 seconds later, covers a helper that was still
                        // starting; it is tried only while jButton1 is visible.
                        Runtime.getRuntime().exec("taskkill /IM autologin.exe /F");
                        Runtime.getRuntime().exec("taskkill /IM autologin64.exe /F");
                    } catch (Exception e2) {
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(5000);
                            } catch (InterruptedException ex) {
                            }
                            try {
                                if (jButton1.isVisible()) {
                                    Runtime.getRuntime().exec("taskkill /IM autologin.exe /F");
                                    Runtime.getRuntime().exec("taskkill /IM autologin64.exe /F");
                                }
                            } catch (IOException e)  {                                
                            }
                        }
                    }).start();
                    
                    
                    // renewBatchlists runs on its own thread unless b32_mode is set. If that
                    // thread can't be created because memory is short, it runs inline instead.
                    if (!b32_mode) {
                        try {
                            new Thread(new Runnable() {
                                @Override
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
                    
                    lastRestartTimeStamp = System.currentTimeMillis();
                    
                    runRestartThread = false;
                }
                
                // This is reached only when the try finishes without a return. An early return
                // skips both the autorun2 exit and pt.unloadDLL().
                if (autorun2) {
                    jButton3.doClick();
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException ex) {
                    }
                    LifecycleManager.getDefault().exit();
                }
                
                pt.unloadDLL();
                                
            }
  
            private String readModelname(Model mdl) {
                String mdlname;
                try {
                    failureModelName = mdlname = mdl.GetFileName();
                } catch (jxthrowable | NullPointerException jxt) {
                    mdlname = "";
                    failureModelName = null;
                }
                return mdlname;
            }

            // psd holds the ";;;"-separated PDM fields: 0 server alias, 1 the location passed to
            // RegisterServer, 2 user, 3 password, 4 workspace. The characters of pdmServer switch
            // steps on: 0 registers the server, 1 authenticates, 2 sets the workspace.
            private void setPDMServer(String[] psd, Session session) {
                if (pdmfile.charAt(0)=='1') {                    
                    if (pdmServer.charAt(1)=='1') {
                        writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("AUTHENTICATE WITH USERNAME = ") + psd[2]);
                        writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("AUTHENTICATE WITH PASSWORD = **********"));
                        try {
                            session.AuthenticateBrowser(psd[2], psd[3]);
                            if (pdmServer.charAt(2)=='1') {
                                writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET ACTIVE WORKSPACE ") + psd[4]);
                                if (session.GetActiveServer() != null) {
                                    session.GetActiveServer().SetActiveWorkspace(psd[4]);
                                }
                            }
                        } catch (jxthrowable jxt) {
                            writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE AUTHENTICATE"));
                        }
                    }
                    
                    
                    try {
                        
                        
                        if (pdmServer.charAt(0)=='1') {
                            Servers servers = session.ListServers();
                            boolean mknew = true;
                            if (servers!=null) {
                                String servername = psd[0];                                
                                for (int i=0; i<servers.getarraysize(); i++) {   
                                    // The alias reported by Creo is lower-cased but psd[0] is not,
                                    // so psd[0] matches only in lower case. Every matching server
                                    // is activated, and the last one stays active.
                                    if (servername.equals(servers.get(i).GetAlias().toLowerCase())) {
                                        writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOUND SERVER WITH ALIAS") + " " + servername);
                                        mknew = false;
                                        servers.get(i).Activate();
                                    }
                                }                                
                            }
                            if (mknew) {
                                writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREATE NEW SERVER ENTRY"));
                                // A workspace is passed only when pdmServer character 2 is '1';
                                // otherwise it is null.
                                session.RegisterServer(psd[0], psd[1], pdmServer.charAt(2)=='1'?psd[4]:null);
                            }
                        }
                    } catch (Exception ex) {
                        writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T REGISTER SERVER"));                            
                        writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T REGISTER SERVER"), 2);                            
                    }
                }
            }

            // This appends to mdls those session models whose origin has extension ext, but only
            // when batchmode is set or the type's checkbox is on. ext is compared with the last
            // and the second-to-last dot segment, each cut at '|'. For "C:\work\bolt.prt.3", t1 is
            // "3" and t2 is "prt", so it matches "prt".
            void addSessionFiles(Models mdlstmp, Models mdls, boolean batchmode, String ext, boolean runforthisext) throws jxthrowable {
                if (batchmode || runforthisext) {                            
                    boolean jc5 = !batchmodecfg.jCheckBox5.isSelected();
                    for (int i=0; i<mdlstmp.getarraysize(); i++) {
                        try {
                            String path = mdlstmp.get(i).GetOrigin();                        
                            String t1 = path.split("\\.")[path.split("\\.").length-1].split("\\|")[0].toLowerCase();
                            String t2 = "";
                            try { t2 = path.split("\\.")[path.split("\\.").length-2].split("\\|")[0].toLowerCase(); } catch (Exception e) {}
                            if (ext.equals(t1) || ext.equals(t2)) {
                                boolean doit = true;
                                String tmpname = mdlstmp.get(i).GetFileName();                                    
                                    

                                // When batchmodecfg.jCheckBox5 is off in batch mode, only models
                                // marked true in filelist are taken. Lookup uses the file name for
                                // PDM files, or else the full origin. If that fails, it uses the
                                // origin without its last segment, with backslashes turned into
                                // slashes: "C:\work\bolt.prt.3" becomes "C:/work/bolt.prt". A
                                // missing entry excludes the model.
                                if (jc5 && batchmode) {
                                    try {
                                        if (fromPDM) {
                                            doit = batchmodecfg.filelist.get(tmpname).booleanValue();
                                        } else {                                
                                            try {
                                                doit = batchmodecfg.filelist.get(path).booleanValue();            
                                            } catch (NullPointerException npe) {
                                                String npath = path.substring(0, (path.length()-(t1.length()+1)));
                                                npath = npath.replaceAll("\\\\", "/");
                                                doit = batchmodecfg.filelist.get(npath).booleanValue();            
                                            }
                                            writeLog("check " + path);
                                        }
                                    } catch (NullPointerException npe) {
                                        doit=false;
                                    }
                                }
                                if (doit) {
                                    mdls.append(mdlstmp.get(i));
                                }
                            }
                        } catch (NullPointerException e) {
                        }
                    }
                }
            }

            private boolean runAllInSession(Model mdl, boolean batchmode) {
                Model aismdl;
                lastRestartTimeStamp = System.currentTimeMillis();
                
                
                
                // batchmodecfg is dereferenced by addSessionFiles and the worklist lookups below,
                // so it is created here if the batch mode was never configured.
                if (batchmodecfg == null) {
                    batchmodecfg = new batchmodeConfig(me);
                }
                
                
                Models mdls = null;
                String[] mdls2 = null;
                
                Model savemdl = null;
                Session session = null;
                String tmpname;
                // Session mode works on models already in Creo. Otherwise files are listed from
                // the active server workspace and loaded one by one.
                boolean sessionmode = jRadioButton7.isSelected() || batchmode;
                
                try {
                    Models mdlstmp = null;
                    pt.getConnection("mdlprc-mainui-8");
                    session = pt.getSession();                                                    
                    
                    
                    if (sessionmode) {
                        mdlstmp = session.ListModels();
                        mdls = Models.create();
                        addSessionFiles(mdlstmp, mdls, batchmode, "prt", jCheckBox2.isSelected());
                        addSessionFiles(mdlstmp, mdls, batchmode, "asm", jCheckBox3.isSelected());
                        addSessionFiles(mdlstmp, mdls, batchmode, "drw", jCheckBox4.isSelected());
                        amountOfFiles = mdls.getarraysize();
                    } else {
                        ArrayList<String> alk = new ArrayList<>();
                        if (!autorun) {
                            autoruni = 0;
                            autorunk = 0;
                        
                        
                            lastRestartTimeStamp = System.currentTimeMillis();                                                 


                            Server server = session.GetActiveServer();
                            stringseq ss = session.ListFiles("*.*", FileListOpt.FILE_LIST_ALL, "wtws://"+server.GetAlias()+"/"+server.GetActiveWorkspace()+"/");
                            boolean checklist = jCheckBox5.isSelected();
                            
                            
                            // fromPDM makes the checklist and worklist keys use bare file names
                            // instead of device and path.
                            fromPDM = true;                        

                            addToBatchmodeWorklistWhenExtensionEquals(ss, checklist, alk, "prt", jCheckBox2.isSelected());
                            addToBatchmodeWorklistWhenExtensionEquals(ss, checklist, alk, "asm", jCheckBox3.isSelected());
                            addToBatchmodeWorklistWhenExtensionEquals(ss, checklist, alk, "drw", jCheckBox4.isSelected());
                        } else {
                            lastRestartTimeStamp = System.currentTimeMillis();
                            // In autorun the work list is re-read from
                            // checklist\completeFileList.log, one path per line. A missing file
                            // leaves the list empty, so no file is processed.
                            try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath+"\\checklist\\completeFileList.log")), "UTF-8"))) {
                                String read;
                                while ((read=in.readLine()) != null) {
                                    alk.add(read);
                                    lastRestartTimeStamp = System.currentTimeMillis();
                                }
                            } catch (IOException ex) {                                
                            }
                        }
                        mdls2 = new String[alk.size()];
                        mdls2 = alk.toArray(mdls2);
                        
                        amountOfFiles = mdls2.length;
                    }
                    
                    savemdl = pt.getCurrentModel();
                    
                } catch (jxthrowable jxt) { 
                    writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN MAIN ROUTINE"));                
                    jxt.printStackTrace();                    
                } catch (ConnectIOException cioe) {
                    writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN CONNECT TO CREO"));
                    cioe.printStackTrace();
                } finally {
                    pt.releaseConnection("mdlprc-mainui-8");
                } 
                
                // The format string gets one zero per digit of the file count: 250 files give
                // "000".
                int lengthCheck = (""+amountOfFiles).length();
                numberFormatString = "";
                for (; lengthCheck>0; lengthCheck--) {
                    numberFormatString = numberFormatString + "0";
                }                  
                
                p2 = ProgressHandleFactory.createHandle(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(sessionmode?"RUN BODY IN ALLINSESSION":"RUN BODY IN ALLINWORKSPACE"));
                
                try {
                    pt.getConnection("mdlprc-mainui-9");
                    // The file list is written only for a new run; an autorun resumes from the
                    // list already on disk.
                    if (!autorun) {
                        StringBuilder sb = new StringBuilder();
                        for (int i=0; i<amountOfFiles; i++) {  
                            lastRestartTimeStamp = System.currentTimeMillis();
                            String name = null;
                            if (sessionmode) {
                                name = mdls.get(i).GetFullName();
                            } else {
                                if (mdls2[i]!=null) {
                                    name = mdls2[i].substring(mdls2[i].lastIndexOf("\\")+1);                                    
                                }
                            }
                            if (name!=null) {
                                String t = "";                                
                                try {
                                    t = FilePanel.getExtension(name);
                                } catch (IndexOutOfBoundsException e) {}
                                if ("asm".equals(t)||"prt".equals(t)||"drw".equals(t)) {
                                    sb.append(name).append("\n");
                                }
                            }                            
                        }
                        writeInFileList(sb.toString());
                    }
                    pt.releaseConnection("mdlprc-mainui-9");
                    
                    p2.start(amountOfFiles);                
                    
                    boolean roi = jCheckBox6.isSelected();
                        
                    boolean writeerr = true;
                    
                    if (!batchmode) {
                        writeSecuLog(0);
                    }
                            
                    
                            
                    // ****************************
                    // WORK THROUGH EVERY DOCUMENT
                    // ****************************
                    for (int i=batchmode?0:autoruni; i<amountOfFiles && !stopRun; i++) {
                        
                        lastRestartTimeStamp = System.currentTimeMillis();
                        FiCost = false;
                        Date startDate = new Date();                                
                        System.gc();
                        System.gc();
                        boolean doit = true;
                        aismdl = null;
                        try {
                            try {
                                pt.getConnection("mdlprc-mainui-10");
                                // Load model
                                if (sessionmode) {
                                    aismdl = mdls.get(i);
                                } else if (mdls2[i]!=null) {
                                    String savnam = mdls2[i].substring(mdls2[i].replace("/", "\\").lastIndexOf("\\")+1);
                                    aismdl = loadMDL(savnam, "", savnam, me, false, false);  
                                }
                                if (aismdl!=null) {
                                    tmpname = aismdl.GetFileName();
                                    writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NEXT ON LIST")+": " + tmpname);
                                    if (jCheckBox5.isSelected()) {
                                        try {
                                            if (fromPDM) {
                                                // With the checklist on, a model already marked true
                                                // in the worklist is skipped. Without an entry, doit
                                                // stays true. The key must have the same form as the
                                                // one written after processing: an upper-case file
                                                // name for PDM, or else "DEVICE:PATH/NAME"
                                                // upper-cased.
                                                doit = !batchmodecfg.worklist.get(tmpname.toUpperCase()).booleanValue();
                                            } else {                                
                                                doit = !batchmodecfg.worklist.get((aismdl.GetDescr().GetDevice()+":"+aismdl.GetDescr().GetPath().replace("\\", "/")+tmpname).toUpperCase()).booleanValue();
                                            }
                                        } catch (NullPointerException e) {
                                        }
                                    }                            
                                }                            
                            } catch (jxthrowable jxthrowable1) {
                            } finally {
                                pt.releaseConnection("mdlprc-mainui-10");
                            }
                            
                            if (!batchmode) {
                                writeSecuLog(i);                        
                            }                    

                            String t;
                            try {
                                t = aismdl.GetDescr().GetExtension().toLowerCase();
                            } catch (Exception ex) {
                                t = " ";
                            }
                            String mdlname = "";
                            lastRestartTimeStamp = System.currentTimeMillis();
                            // Missing models are always skipped. Instances are skipped unless
                            // jCheckBox6 (roi) allows them. With graphics on, the window opened
                            // for the model is closed.
                            if (aismdl==null || (!roi && stdFunctions.isInstance(aismdl, me, "", " - ", false))) {
                                // ************************************
                                // SKIP INSTANCES AND MISSING MODELS
                                // ************************************
                                if (aismdl!=null && needGraphic) {
                                    pt.getConnection("mdlprc-mainui-16");
                                    session.GetCurrentWindow().Close();
                                    pt.releaseConnection("mdlprc-mainui-16");
                                }
                                writeLog("    " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FILE IS AN INSTANCE, SHOULD NOT WORKED THROUGH"));
                            } else {                                       
                                try {
                                    pt.getConnection("mdlprc-mainui-11");                                            
                                    failureModelName = mdlname = aismdl.GetFileName();
                                } finally {
                                    pt.releaseConnection("mdlprc-mainui-11");                                            
                                }
                                if (!jCheckBox5.isSelected() || doit) {
                                    errmsg = new StringBuilder();
                                    p2.progress(i + " / " + amountOfFiles +
                                            " / war = " + allwar +
                                            " / err = " + allerr +
                                            " - ETE : " + (allTimeNeedParts==0?"0":etadate.format(neededTimePerPart/allTimeNeedParts*(amountOfFiles-i)))                                                
                                            , i);


                                    try {
                                        pt.getConnection("mdlprc-mainui-12");
                                        // In batch mode every model is worked on. Otherwise the
                                        // model's type must be checked in the prt, asm or drw box.
                                        if ((jCheckBox2.isSelected() && t.equals("prt"))||(jCheckBox3.isSelected() && t.equals("asm"))||(jCheckBox4.isSelected() && t.equals("drw")) || batchmode) {
                                            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WORK ON IT"));                                                
                                            if (needGraphic) {
                                                Window win = session.OpenFile(aismdl.GetDescr());
                                                win.Activate();                                                        
                                                // If opening the window leaves no current model, the
                                                // whole loop ends, not just this file.
                                                if (pt.getCurrentModel() == null) {
                                                    pt.releaseConnection("mdlprc-mainui");
                                                    writeLog("AAAAAAAAH go down ... Black Hawk ... down.");                        
                                                    break;
                                                }
                                            } 
                                            Model mdlInSession = aismdl;
                                            // The connection is released before checkout and the
                                            // body actions, then taken again as mdlprc-mainui-14
                                            // for closing the window.
                                            pt.releaseConnection("mdlprc-mainui-12");                                                    
                                            if (checkoutModel(mdlInSession, mdlname)) {                                                            
                                                int size = bodyList.getModel().getSize();

                                                if ((jCheckBox1.isSelected() && ef.runFilter(mdlInSession, mdlname, null, null)) || !jCheckBox1.isSelected()) {                                                        
                                                    acts = -1;
                                                    runBodyActions(size, t, mdlInSession, mdlname, false, false, me);  
                                                    Boolean gpc;
                                                    try {
                                                        pt.getConnection("mdlprc-mainui-13");                                                                        
                                                        // gpc is true when the model has no
                                                        // PTC_WM_CREATED_BY parameter. Any failure gives
                                                        // false. checkinModel receives it.
                                                        gpc = mdlInSession.GetParam("PTC_WM_CREATED_BY")==null;
                                                    } catch (Exception ex) {
                                                        gpc = false;
                                                    } finally {
                                                        pt.releaseConnection("mdlprc-mainui-13");                                                                        
                                                    } 
                                                    checkinModel(mdlInSession, mdlname, gpc);
                                                    writeSummary(
                                                        logdate.format(new Date()) + " " + mdlname + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ACTIONS") + ": " + acts + "/" + size + 
                                                        "- " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WARNINGS") + ": " + war + 
                                                        " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERRORS") + ": " + err + 
                                                        "\n"
                                                    );     
                                                } else {
                                                    writeLog(" (WAR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GLOBAL FILTER SUPPRESS THIS MODEL"));
                                                    writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + mdlname + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GLOBAL FILTER SUPPRESS THIS MODEL"), 1, 0);
                                                }
                                            }
                                            pt.getConnection("mdlprc-mainui-14");
                                            if (needGraphic&&sessionmode) {
                                                session.GetCurrentWindow().Close();
                                            }
                                        } else {                                            
                                            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NOT RUN THROUG") + " " + aismdl.GetFileName());
                                        }
                                        pt.releaseConnection("mdlprc-mainui-14");
                                    } catch (jxthrowable jxt) {                                                                                
                                        if (aismdl!=null) {
                                            writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T OPEN OR CAN'T SAVE") + " " + aismdl.GetFileName(), 1);
                                        } else {                                                    
                                            writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T READ FILENAME WITH CREO COMMAND"), 1);
                                        }                                                       
                                        pt.releaseConnection("mdlprc-mainui-14");
                                    }

                                    lastRestartTimeStamp = System.currentTimeMillis();

                                    deleteActFile();
                                    pt.getConnection("mdlprc-mainui-15");
                                    if (fromPDM) {
                                        // The worklist key is written in the same form it is
                                        // looked up in above; the checklist file receives the same
                                        // name or path.
                                        batchmodecfg.worklist.put(mdlname.toUpperCase(), true);
                                        writeInCheckList(mdlname);
                                    } else {
                                        String filepath = (aismdl.GetDescr().GetDevice()+":"+aismdl.GetDescr().GetPath().replace("\\", "/")+aismdl.GetFileName());
                                        batchmodecfg.worklist.put(filepath.toUpperCase(), true);
                                        writeInCheckList(filepath);
                                    }
                                    jLabel13.setText("(" + batchmodecfg.worklist.size() + ")");

                                    // After a file that used up the content contingent, the run
                                    // stops once contentAmount reaches 0. This applies only in
                                    // "all in session" or batch mode.
                                    if (FiCost && contentAmount<=0 && (jRadioButton2.isSelected()||jRadioButton3.isSelected())) {
                                        stopRun = true;
                                        noContentAmountError = true;
                                    }

                                    if (cost) {
                                        filecount++;
                                    }

                                    // Per-file counters are reset before the next file.
                                    war=0; // Reset the per-model counters.
                                    err=0;

                                    if (needGraphic) {
                                        session.GetCurrentWindow().Close();
                                    }
                                    // Workspace loads leave models in memory, so undisplayed
                                    // models are erased after each file. In session mode the
                                    // session's own models are kept.
                                    if (!sessionmode) {
                                        session.EraseUndisplayedModels();
                                        session.EraseUndisplayedModels();
                                        session.EraseUndisplayedModels();
                                    }
                                    lastRestartTimeStamp = System.currentTimeMillis();
                                    pt.releaseConnection("mdlprc-mainui-15");
                                } else {
                                    writeLog("    " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKLIST SUPPRESS THIS MODEL"));
                                    writeSummary(logdate.format(new Date()) + " " + mdlname + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKLIST SUPPRESS THIS MODEL") + "\n");
                                    if (needGraphic) {
                                        session.GetCurrentWindow().Close();
                                    }
                                    if (!sessionmode) {
                                        session.EraseUndisplayedModels();
                                        session.EraseUndisplayedModels();
                                        session.EraseUndisplayedModels();
                                    }
                                }
                            }                    
                            renewContentAmount(false, true);
                            long time = new Date().getTime()-startDate.getTime();

                            allTimeNeedParts++;
                            neededTimePerPart = neededTimePerPart + time;
                            lastRestartTimeStamp = System.currentTimeMillis();
                        } catch (ConnectIOException cioe) {
                            lastRestartTimeStamp = System.currentTimeMillis();
                            writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LOST CREO CONNECTION"));
                            if (writeerr) {
                                writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LOST CREO CONNECTION"), 2);
                            }
                            restartXTOPexe(writeerr, pdmServerData.split(";;;"));
                            // Returning false makes the caller return before the foot. The finally
                            // block in run() still resets the run flag and the buttons.
                            return false;
                        } catch (jxthrowable jxt) {
                            writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN MAIN ROUTINE"));                
                            jxt.printStackTrace();
                            pt.releaseConnection("mdlprc-mainui-15");
                        }
                    }
                    
                    lastRestartTimeStamp = System.currentTimeMillis();
                    
                    // ****************************
                    // REOPEN PREVIOUS MODEL
                    // ****************************
                    pt.getConnection("mdlprc-mainui-17");
                    // The model that was current before the body is reopened and activated.
                    if (savemdl!=null) {
                        try {
                            Window win = session.OpenFile(savemdl.GetDescr());
                            win.Activate();
                        } catch (jxthrowable jxt) {
                            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T REOPEN PREVIOUS OPENED FILES"));
                        }
                    }
                    lastRestartTimeStamp = System.currentTimeMillis();
                } catch (jxthrowable jxt) { 
                    writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN MAIN ROUTINE"));                
                    Exceptions.printStackTrace(jxt);
                } catch (ConnectIOException cioe) {
                    writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN CONNECT TO CREO"));
                } finally {
                    pt.releaseConnection("mdlprc-mainui-17");
                }
                p2.finish();
                p2 = null;
                lastRestartTimeStamp = System.currentTimeMillis();
                
                return true;
            }

            // This adds workspace paths of one extension to alk when its checkbox (selbox) is on.
            // Slashes become backslashes. With the checklist on, a file whose upper-case name
            // after the last backslash is marked true is left out. Any failed lookup keeps the
            // file.
            private void addToBatchmodeWorklistWhenExtensionEquals(stringseq ss, boolean checklist, ArrayList<String> alk, String extension, Boolean selbox) throws jxthrowable {
                for (int i=0; i<ss.getarraysize (); i++) {
                    lastRestartTimeStamp = System.currentTimeMillis();
                    boolean added = false;
                    String sstxt = ss.get(i);
                    try {
                        String t = FilePanel.getExtension(ss.get(i));
                        if (extension.equals(t)&&selbox) {
                            sstxt = sstxt.replace("/", "\\");
                            added = true;
                            if (checklist) {
                                try {
                                    added = !batchmodecfg.worklist.get(sstxt.substring(sstxt.lastIndexOf("\\")+1).toUpperCase()).booleanValue();
                                } catch (Exception npe1) {
                                }
                            }
                            if (added) {
                                alk.add(sstxt);
                            }
                        }
                    } catch (Exception e) {                                
                    }
                }
            }

            private void runBodyActions(int size, String t, Model mdlInSession, String mdlname, boolean pprogress, boolean singlestep, mainUI me) {
                groupActions ga = new groupActions(me);
                ga.setNoType("B");
                ga.loadBodyToList(new File(projpath + "actionlists\\" + actual_actionlist + ".xml"));
                ga.run(mdlInSession, mdlname);  
                writeLineToReports(mdlname, t, me);                                                            
            }

            // Returns true when the caller must stop at once, after a lost connection or a
            // restart. Returns false after a normal pass, so the foot still runs.
            private boolean runInBatchmode(Session session, String mdlname, Model mdl, int wins, String[] psd) {
                      
                // *****************************
                // BODY AT BATCHMODE
                // *****************************
                        
                p = ProgressHandleFactory.createHandle(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY CHECK GRAPHIC NEED"));
                p.start();
                needGraphic = false;
                for (int j=0; j<bodyList.getModel().getSize(); j++) {
                    needGraphic = ((panelInterface) bodyList.getModel().getElementAt(j)).needGraphic() || needGraphic;
                }
                writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECK GRAPHIC NEED : ") + needGraphic);
                p.finish();
                
                        
                // *****************************
                // GET FILES
                // *****************************
                
                try {
                    String[] arr = batchmodecfg.getSelectedFiles();
                    
                    // The selected files are put in the order given by orderFilelist before
                    // numbering, so the index i saved by writeSecuLog refers to this order.
                    arr = batchmodecfg.orderFilelist(arr);
                    
                    
                    if (!autorun) {
                        StringBuilder sb = new StringBuilder();
                        for (String arr1 : arr) {
                            sb.append(arr1).append("\n");
                        }
                        writeInFileList(sb.toString());
                    }

                    int lengthCheck = (""+arr.length).length();
                    numberFormatString = "";
                    for (; lengthCheck>0; lengthCheck--) {
                        numberFormatString = numberFormatString + "0";
                    }

                    pt.getConnection("mdlprc-mainui-18");
                    writeSummary(logdate.format(new Date()) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN BODY - BATCHMODE - ACTIONS")+": " + bodyList.getModel().getSize() + "\n");                            

                    Window win;
                    Model savemdl = null;
                    String dir = null;
                    Model aismdl;
                    try {
                        savemdl = pt.getCurrentModel();
                    } catch (Exception ex) {
                        writeLog("FAILURE NUM 0001", 2);
                    }
                    try {
                        dir = session.GetCurrentDirectory();
                    } catch (Exception ex) {
                        writeLog("FAILURE NUM 0002", 2);
                    }

                    try {

                        Windows winsc2 = session.ListWindows();

                        int winsize2 = winsc2.getarraysize();

                        // All windows are closed before the batch so each file starts from an
                        // empty session view.
                        for (int ll=0; ll<winsize2; ll++) {
                            try {
                                winsc2.get(ll).Close();
                            } catch (NullPointerException npe) {                                    
                            }
                        }

                    } catch (Exception ex) {
                        writeLog("FAILURE NUM 0003", 2);
                    }                           


                    pt.releaseConnection("mdlprc-mainui-18");

                    p = ProgressHandleFactory.createHandle(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN BODY IN BATCHMODE"));                    
                    int allfi = arr.length;                    
                    p.start(allfi);

                    writeSummary(logdate.format(new Date()) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN BODY - BATCHMODE - ACTIONS")+": " + bodyList.getModel().getSize() + "\n");                            

                    // jcheckbox5 is true when the checklist is off; the name is inverted from the
                    // checkbox.
                    boolean jcheckbox5 = !jCheckBox5.isSelected();
                    boolean bjc1 = batchmodecfg.jCheckBox1.isSelected();
                    boolean bjla = batchmodecfg.jCheckBox7.isSelected();
                    boolean jc1 = jCheckBox1.isSelected();
                    boolean writeerr = true;
                    
                    writeSecuLog(0);
                    
                    lastRestartTimeStamp = System.currentTimeMillis();
                    
                    // The start index lets a run resume. With the checklist off it starts at
                    // autoruni, with it on at autorunk; autorunk rises for every file that is
                    // skipped, filtered or fails to load. The static restart flag ends the loop as
                    // well as stopRun.
                    for (int i=(jcheckbox5?autoruni:autorunk); i<allfi && !stopRun && !restart; i++) {                                
                        try {
                            Date startDate = new Date();       
                            System.gc();
                            System.gc();

                            p.progress(i + " / " + allfi +
                                        " / war = " + allwar +
                                        " / err = " + allerr +
                                        " - ETE : " + (allTimeNeedParts!=0?(etadate.format(neededTimePerPart/allTimeNeedParts*(allfi-i))):"0")                                            
                                        , i);

                            war = 0;
                            err = 0;

                            errmsg = new StringBuilder();  
                            
                            lastRestartTimeStamp = System.currentTimeMillis();
                            boolean doit = true; 
                            try {
                                // doit is false when the worklist already marks this upper-case
                                // path as done; a file without an entry stays to be done.
                                doit = !batchmodecfg.worklist.get(arr[i].toUpperCase()).booleanValue();

                            } catch (NullPointerException npe) {
                            }
                            // Done files are skipped only with the checklist on; with it off every
                            // file is processed again.
                            if (!jcheckbox5 && !doit) {
                                writeLog("    " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKLIST SUPPRESS THIS MODEL"));
                                writeSummary(logdate.format(new Date()) + " " + arr[i] + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKLIST SUPPRESS THIS MODEL") + "\n");
                                lastRestartTimeStamp = System.currentTimeMillis();
                            } else {
                                writeActFile(arr[i]);
                                String savnam = "";
                                String path = "";
                                try {
                                    writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WORK ON") + " " + arr[i]);

                                    // Get name and path

                                    arr[i] = arr[i].replace("\\", "/");

                                    if (arr[i].lastIndexOf("/")>-1) {
                                        path = arr[i].substring(0, arr[i].lastIndexOf("/"));
                                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PATH")+ ": " + path);

                                        if (!path.equals("")) {
                                            pt.getConnection("mdlprc-mainui-19");
                                            // A two-character path is a drive such as "C:", and
                                            // "C:" alone would not name the drive root, so it
                                            // becomes "C:/".
                                            if (path.length()==2) {
                                                path = path+"/";
                                            }
                                            session.ChangeDirectory(path);
                                            pt.releaseConnection("mdlprc-mainui-19");

                                        }

                                        fromPDM = false;
                                    } else {
                                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PATH: NO PATH OR PDM-SYSTEM"));
                                        fromPDM = true;
                                    }

                                    pt.getConnection("mdlprc-mainui-20");
                                    FiCost = false;

                                    writeSecuLog(i);

                                    
                                    failureModelName = savnam = arr[i].substring(arr[i].lastIndexOf("/")+1);
                                    // An active first body entry whose name contains "before B0"
                                    // runs before the model is loaded, with a null model and the
                                    // file name.
                                    if (bodyList.getModel().getSize()>=1 && ((panelInterface) bodyList.getModel().getElementAt(0)).getFunctionName().contains("before B0") && !((panelInterface) bodyList.getModel().getElementAt(0)).getDeactivationStatus()) {
                                        ((panelInterface) bodyList.getModel().getElementAt(0)).run(null, savnam);
                                    }
                                    // In bjla mode files load without graphics; the previous
                                    // needGraphic is restored right after loading.
                                    Boolean old_needGraphic = needGraphic;
                                    if (bjla) {
                                        needGraphic = false;    
                                    }
                                    aismdl = loadMDL(savnam, path, arr[i], me, true, batchmodecfg.SE);
                                    if (bjla) {
                                        needGraphic = old_needGraphic;    
                                    }

                                    // With batchmodecfg.jCheckBox7 set (bjla), every file except
                                    // the last is only loaded into the session and gets no body
                                    // actions here. The last file then triggers
                                    // runAllInSession(aismdl, true), which works through all
                                    // models gathered in the session. Window cleanup and workspace
                                    // cleanup follow the same rule.
                                    if (aismdl != null && (!bjla || i+1 == allfi)) {
                                        // For a ".zip" entry the loaded model's own file name
                                        // replaces the archive name.
                                        if (savnam.contains(".zip")) {
                                            savnam = aismdl.GetFileName();
                                        }

                                        Boolean gpc = aismdl.GetParam("PTC_WM_CREATED_BY")==null;

                                        pt.releaseConnection("mdlprc-mainui-20");

                                        if (checkoutModel(aismdl, savnam)) {
                                            savnam = aismdl.GetFileName();
                                            String ext = FilePanel.getExtension(savnam);

                                            // In bjla mode, and for non-part files when
                                            // batchmodecfg.jCheckBox1 is set, the loaded session
                                            // is worked through with runAllInSession instead of
                                            // the direct body actions.
                                            if ((bjla || (bjc1 && !"prt".equals(FilePanel.getExtension(savnam))))) {  
                                                lastRestartTimeStamp = System.currentTimeMillis();
                                                writeLog("Run all in session.");
                                                runAllInSession(aismdl, true);

                                            } else if ((jc1 && ef.runFilter(aismdl, savnam, null, null)) || !jc1) {
                                                acts = -1;
                                                ListModel blist = bodyList.getModel();
                                                int size = blist.getSize();                                                    

                                                runBodyActions(size, ext, aismdl, savnam, false, false, me);

                                                lastRestartTimeStamp = System.currentTimeMillis();

                                                checkinModel(aismdl, savnam, gpc);                                                       

                                                writeSummary(logdate.format(new Date()) + " " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ACTIONS") + ": " + acts + "/" + size + "- " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WARNINGS") + ": " + war + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERRORS") + ": " + err + "\n");     

                                                if (err!=0) {
                                                    allerrfiles++;
                                                }
                                            } else {
                                                autorunk++;
                                                writeSummary(logdate.format(new Date()) + " " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GLOB FILTER SUPPRESS MODEL") + "\n");
                                                writeLog(" (WAR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GLOBAL FILTER SUPPRESS THIS MODEL"));
                                                writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GLOBAL FILTER SUPPRESS THIS MODEL"), 1, 0);
                                            }
                                            // The checklist entry is written only outside bjla
                                            // mode; runAllInSession records its own files.
                                            if (!bjla) {
                                                writeInCheckList(arr[i]);
                                            }
                                        } else {
                                            autorunk++;
                                        }

                                        pt.getConnection("mdlprc-mainui-21");

                                        if (needGraphic) {
                                            session.GetCurrentWindow().Close();
                                        }
                                    } else if (aismdl == null) {
                                        autorunk++;
                                        if (writeerr) {
                                            writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE OPEN MODEL FROM PATH") + ": " + arr[i]);
                                            writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE OPEN MODEL FROM PATH") + ": " + arr[i], 2);
                                            allerrfiles++;
                                        }
                                        writeInCheckList(arr[i]);

                                    }

                                    // Windows, undisplayed models and the workspace are cleaned
                                    // after each file, or only after the last one in bjla mode.
                                    if (!bjla || i+1 == allfi) {
                                        Windows winsc = session.ListWindows();

                                        int winsize = winsc.getarraysize();

                                        for (int ll=0; ll<winsize; ll++) {
                                            try {
                                                winsc.get(ll).Close();
                                            } catch (NullPointerException npe) {                                    
                                            }
                                        }
                                        session.EraseUndisplayedModels();
                                        session.EraseUndisplayedModels();
                                        session.EraseUndisplayedModels();
                                        lastRestartTimeStamp = System.currentTimeMillis();
                                    }
                                    pt.releaseConnection("mdlprc-mainui-21");
                                    if (!bjla || i+1 == allfi) {
                                        removeWorkspace(mdlname);
                                        emptyWorkspace(mdlname, false);                                                                    
                                        clearCache(mdlname, i);
                                    }

                                } catch (jxthrowable jxt) {                                                
                                    autorunk++;
                                    if (mdl!=null) {
                                        writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T OPEN OR CAN'T SAVE MDL"));
                                        writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T OPEN OR CAN'T SAVE MDL"), 1);
                                        Exceptions.printStackTrace(jxt);
                                        allerrfiles++;
                                    } else if (!restart&&!"".equals(savnam)) {
                                        writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T OPEN MDL"));
                                        writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T OPEN MDL") + " " + savnam,2);
                                        allerrfiles++;
                                        writeOpenFailureFileName(savnam);
                                    }                                                
                                    pt.releaseConnection("mdlprc-mainui-21");
                                } 

                                lastRestartTimeStamp = System.currentTimeMillis();

                                deleteActFile();
                                // With batchmodecfg.jCheckBox1 set, the path is not marked done
                                // here.
                                if (!bjc1) {
                                    batchmodecfg.worklist.put(arr[i].toUpperCase(), true);
                                }

                                // The run stops for an exhausted contingent only when errors are
                                // still reported, no restart is pending, and the file counted (a
                                // part when batchmodecfg.jCheckBox1 is set).
                                if (reportErrors&&(!bjc1 || "prt".equals(FilePanel.getExtension(savnam)))&&!restart&&FiCost && contentAmount<=0 && (jRadioButton2.isSelected()||jRadioButton3.isSelected())) {                                            
                                    stopRun = true;
                                    noContentAmountError = true;
                                }

                                if (cost) {
                                    filecount++;
                                }

                                jLabel13.setText("(" + batchmodecfg.worklist.size() + ")");

                                renewContentAmount(false, true);
                                lastRestartTimeStamp = System.currentTimeMillis();
                                // Windows are counted against the baseline wins taken during the
                                // head. More than 3 windows above it kills xtop.exe.
                                // writeSecuLog(i+1) is written first so a resumed run starts at
                                // the next file. writeerr=false keeps the expected lost-connection
                                // error from being logged at level 2 again.
                                if (wins+3<session.ListWindows().getarraysize()) {

                                    try {
                                        if (pdmServer.charAt(4)=='1') {
                                            emptyWorkspace(mdlname, true);
                                        }
                                    } catch (Exception ex) {
                                        
                                    }

                                    writeerr=false;

                                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("KILL XTOP.EXE - TOO MUCH WINDOWS"));
                                    writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("KILL XTOP.EXE - TOO MUCH WINDOWS"),2);

                                    writeSecuLog(i+1);

                                    try {
                                        Runtime.getRuntime().exec("taskkill /IM xtop.exe /F");
                                        reportErrors = false;
                                    } catch (Exception e) {
                                    }
                                }

                                try {
                                    // Every psd[5] files xtop.exe is killed, but never at i=0. For
                                    // example, "50" kills after files 50, 100 and 150. A
                                    // non-numeric psd[5] only logs "Number Format Exception".
                                    if (pdmServer.charAt(3)=='1' && (i%Integer.parseInt(psd[5]))==0 && i!=0) {
                                        writeLog("trennen1");      
                                        try {
                                            if (pdmServer.charAt(4)=='1') {
                                                emptyWorkspace(mdlname, true);
                                            }
                                        } catch (Exception ex) {
                                            writeLog("failure while find char at 4");
                                        }
                                        writeerr=false;
                                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" KILL XTOP.EXE - # FILES REACHED"));
                                        Runtime.getRuntime().exec("taskkill /IM xtop.exe /F");
                                        writeSecuLog(i+1);

                                    }
                                } catch (NumberFormatException ex) {
                                    writeLog("Number Format Exception");
                                } catch (IOException ex) {
                                    writeLog("IOException");
                                }
                            }

                            long time = new Date().getTime()-startDate.getTime();
                            allTimeNeedParts++;
                            neededTimePerPart = neededTimePerPart + time;
                        } catch (ConnectIOException cioe) {
                            lastRestartTimeStamp = System.currentTimeMillis();
                            writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LOST CREO CONNECTION"));
                            if (writeerr) {
                                writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LOST CREO CONNECTION"), 2);
                            }
                            restartXTOPexe(writeerr, psd);
                            // Returning true makes the caller return at once. The outer finally
                            // still resets the UI but skips the footer.
                            return true;
                        } catch (jxthrowable jxt) {
                            writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN MAIN ROUTINE"));                
                        }                                            
                    }
                    
                    // After a restart the previous model and directory are not restored and the
                    // secu log is kept, so the next run can resume.
                    if (restart) {
                        return true;
                    }
                    
                    // A complete pass clears both resume indices.
                    autoruni=0;
                    autorunk=0;
                    
                    pt.getConnection("mdlprc-mainui-22");
                    if (savemdl != null) {
                        win = session.OpenFile(savemdl.GetDescr());
                        win.Activate();
                    }
                    if (dir != null) {
                        session.ChangeDirectory(dir);
                    }
                    pt.releaseConnection("mdlprc-mainui-22");
                    lastRestartTimeStamp = System.currentTimeMillis();
                    // The secu log is deleted only after a full pass.
                    deleteSecuLog();
                } catch (jxthrowable jxt) { 
                    writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN MAIN ROUTINE"));                
                    pt.releaseConnection("mdlprc-mainui-22");
                } catch (ConnectIOException cioe) {
                    writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN CONNECT TO CREO"));
                }
                p.finish();
                p = null;
                lastRestartTimeStamp = System.currentTimeMillis();
                
                return false;
            }

            private Model runAtCurrentModel(Model mdl, String mdlname, String t, final Session session) {
                // *****************************
                // BODY AT CURRENT MODEL
                // *****************************
                int size = bodyList.getModel().getSize();
                p = ProgressHandleFactory.createHandle("Run Body");
                amountOfFiles = 1;
                
                // Graphics are always on for the current model.
                needGraphic = true;                                        
                boolean doit = false;
                
                writeSummary(logdate.format(new Date()) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN BODY - CURRENT MODEL - ACTIONS")+": " + size + "\n");                            
                p.start(size);
                
                if (mdl!=null) {
                    writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NAME: ") + mdlname);
                    
                    try {
                        boolean roi = jCheckBox6.isSelected();
                        if (roi || !(stdFunctions.isInstance(mdl, me, "", " - ", false))) {
                            if (jCheckBox5.isSelected()) {
                                pt.getConnection("mdlprc-mainui-23");
                                // The checklist key is the origin without its version suffix. If
                                // getVersion returns "3" for "C:\work\bolt.prt.3", the key becomes
                                // "C:\work\bolt.prt".
                                String filepath = mdl.GetOrigin();                        
                                String version = batchmodeConfig.getVersion(filepath);
                                if (!"".equals(version)) {
                                    filepath = filepath.substring(0, (filepath.length()-(version.length()+1)));
                                }                                
                                try {
                                    doit = !batchmodecfg.worklist.get(filepath.toUpperCase()).booleanValue();
                                } catch (NullPointerException e) {
                                }
                                // When batchmodecfg.jCheckBox5 is off, the model must also be
                                // marked true in filelist; a missing entry suppresses it.
                                if (doit&&!batchmodecfg.jCheckBox5.isSelected()) {
                                    try {
                                        doit = batchmodecfg.filelist.get(filepath).booleanValue();    
                                        lastRestartTimeStamp = System.currentTimeMillis();
                                    } catch (NullPointerException npe) {
                                        doit = false;
                                    }
                                }
                            }                                                           
                        } else {
                            writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NOT RUN OVER INSTANCES"));
                        }
                    } catch (ConnectIOException | jxthrowable e) {
                    } finally {
                        pt.releaseConnection("mdlprc-mainui-23");
                    }
                                                                   
                    // doit starts false, so with the checklist on, a skipped instance or a failed
                    // lookup is reported as suppressed by the checklist.
                    if (jCheckBox5.isSelected() && !doit) {                                
                        writeSummary(logdate.format(new Date()) + " " + mdlname + " (WAR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKLIST SUPPRESS THIS MODEL") + "\n");                                
                        writeLog(" (WAR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKLIST SUPPRESS THIS MODEL"));
                        writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + mdlname + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKLIST SUPPRESS THIS MODEL"), 1, 0);                                                        
                    } else {
                        runBodyActions(size, t, mdl, mdlname, true, jCheckBox8.isSelected(), me);
                    }
                } else {
                    writeSummary(logdate.format(new Date()) + " (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO CURRENT MODEL FOUND") + "\n");                            
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO CURRENT MODEL FOUND "));
                    writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO CURRENT MODEL FOUND"), 2);
                    allerrfiles++;
                }
                p.finish();
                
                lastRestartTimeStamp = System.currentTimeMillis();
                
                return mdl;
            }

            // The fifth line of system\index.mdlprc must be 'x' followed by a number: "x30" gives
            // 30. Any other form, or a read error, gives -1. Only a positive value starts the
            // restart thread.
            private void readRestartTime() {
                // *****************************
                // RESTART TIME
                // *****************************
                        
                                                                        
                String tag = null;
                try (BufferedReader in = new BufferedReader(
                                                    new UnicodeReader(new FileInputStream(new File(projpath+"system\\index.mdlprc")), "UTF-8")
                                                )) {
                    readUninterestingLines(in, 4);
                    tag = in.readLine();
                    restarttime=Integer.parseInt(tag.substring(1));
                    writeLog(" RESTART TIME IS SET TO " + restarttime);
                } catch (Exception e) {                        
                    writeLog(" CAN'T READ RESTART TIME");   
                    restarttime = -1;
                }
                        
                if (tag==null || "".equals(tag) || tag.charAt(0)!='x') {
                    restarttime = -1;
                }

                if (restarttime>0) {
                    startRestartThread();
                }
                        
            }

            // Returns true to abort the run. When the workspace mode (jRadioButton2 with
            // jRadioButton8) or PDM use is chosen, both an active server and an active workspace
            // are needed.
            private boolean checkPDMServer() throws ConnectIOException {
                // *****************************
                // CHECK PDM-SERVER AVAILABLE
                // *****************************
                try {                        
                    pt.getConnection("mdlprc-mainui-25");
                    if ((jRadioButton2.isSelected() && jRadioButton8.isSelected()) || pdmfile.charAt(0)=='1') {
                        if (pt.getSession().GetActiveServer()!=null) {
                            if (pt.getSession().GetActiveServer().GetActiveWorkspace()==null) {
                                writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO ACTIVE WORKSPACE FOUND"),2);
                                return true;
                            }
                        } else {
                            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO ACTIVE SERVER FOUND"),2);
                            return true;
                        }
                    }
                } catch (jxthrowable ex) {
                    writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO ACTIVE SERVER FOUND"),2);
                    return true;
                } finally {
                    pt.releaseConnection("mdlprc-mainui-25");
                }
                return false;
            }

            // This builds the warning form from the current state and returns true only when the
            // user cancels. In autorun the form is resolved without a dialog.
            private boolean showWarningForm() throws ConnectIOException {
                warningForm wf = new warningForm(me);
                if (cost&&!stopRun && !autorun && !autorun2 && FNLic.offline == 0) {
                    wf.jPanel1.setVisible(true);
                }

                if (!autorun && jRadioButton3.isSelected()) {

                    try {
                        pt.getConnection("mdlprc-mainui-26");
                        int amom = pt.getSession().ListModels().getarraysize();
                        pt.releaseConnection("mdlprc-mainui-26");
                        // The second panel shows only when Creo already has models in session
                        // before a batch run.
                        if (amom>0) {
                            wf.jPanel2.setVisible(true);
                        }
                    } catch (jxthrowable jxthrowable1) {
                    }
                }

                try {
                    pt.getConnection("mdlprc-mainui-27");
                    try {
                        // Each config option that differs from the expected value shows its label.
                        // A missing option causes a NullPointerException, which ends the remaining
                        // checks.
                        if (!"AUTOMATIC".equals(pt.getSession().GetConfigOption("mass_property_calculate").toUpperCase())) {
                            wf.jPanel3.setVisible(true);
                            wf.jLabel6.setVisible(true);
                        }
                        if (!"CHANGED_AND_SPECIFIED".equals(pt.getSession().GetConfigOption("save_objects").toUpperCase())) {
                            wf.jPanel3.setVisible(true);
                            wf.jLabel8.setVisible(true);
                        }
                        if (!"NO_FEEDBACK".equals(pt.getSession().GetConfigOption("mapkeys_execution").toUpperCase())) {
                            wf.jPanel3.setVisible(true);
                            wf.jLabel9.setVisible(true);
                        }
                        if (!"YES".equals(pt.getSession().GetConfigOption("DM_AUTO_CONFLICT_RESOLUTION").toUpperCase())) {
                            wf.jPanel3.setVisible(true);
                            wf.jLabel13.setVisible(true);
                        }
                    } catch (NullPointerException npe) {
                    }
                } catch (jxthrowable jxthrowable1) {
                } finally {
                    pt.releaseConnection("mdlprc-mainui-27");
                }


                // "(0)" is the worklist count label set during processing; any other value means
                // the checklist already holds entries.
                if (jCheckBox5.isSelected()&&!jLabel13.getText().equals("(0)")) {
                    wf.jPanel4.setVisible(true);
                }


                if (!autorun && wf.showMe()) {
                    DialogDescriptor d = new DialogDescriptor(wf, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WARNINGSFORM"));
                    d.setModal(true);
                    Object obj = DialogDisplayer.getDefault().notify(d);
                    if (obj==DialogDescriptor.CANCEL_OPTION) {
                        jButton14ActionPerformed(null);
                        return true;
                    }
                } else if (autorun && wf.showMe()) {
                    wf.resolve();
                }                
                return false;
            }
        });
        // The worker starts first. The autologin helper below is then launched from the calling
        // thread while the run proceeds in parallel. The finally block kills it again with
        // taskkill.
        run.start();  
        // *****************************
        // Startup Autopasswd
        // *****************************
        if (pdmServer.charAt(1)=='1') {
            // psd uses the same ";;;" field layout as setPDMServer: 2 and 3 are the credentials, 6
            // the helper timeout.
            String[] psd = pdmServerData.split(";;;");
            // The timeout defaults to 120. When psd[6] parses, it is read as seconds and
            // multiplied by 1000, so "90" gives 90000. A missing or non-numeric psd[6] keeps the
            // default.
            String command = "\"" + System.getProperty("user.dir") + "\\..\\bin\\autologin"+(b32_mode?"":"64")+".exe\" " + psd[2] + " " + psd[3] + " 120 c:\\temp\\count.txt";            
            try {
                command = "\"" + System.getProperty("user.dir") + "\\..\\bin\\autologin"+(b32_mode?"":"64")+".exe\" " + psd[2] + " " + psd[3] + " " + (Integer.parseInt(psd[6])*1000) + " c:\\temp\\count.txt";
            } catch (NumberFormatException nfe) {
            } catch (Exception e) {
            }
            startExeInner(command, null);
        } else {
            String[] psd = pdmServerData.split(";;;");
            // Without PDM authentication the helper still starts, with "empty" in place of the
            // user name and the password.
            String command = "\"" + System.getProperty("user.dir") + "\\..\\bin\\autologin"+(b32_mode?"":"64")+".exe\" empty empty 120 c:\\temp\\count.txt";
            try {
                command = "\"" + System.getProperty("user.dir") + "\\..\\bin\\autologin"+(b32_mode?"":"64")+".exe\" empty empty " + (Integer.parseInt(psd[6])*1000) + " c:\\temp\\count.txt";
            } catch (NumberFormatException nfe) {
            } catch (Exception e) {
            }
            startExeInner(command, null);
        }

    }

    
    






    private void readUninterestingLines(BufferedReader in, int howMuch) throws IOException {
        for (int i = 0; i < howMuch; i++) {
            in.readLine();
        }
    }

    private void startRestartThread() {
        // The stagnation restart runs only when b32_mode is false; otherwise it is just logged.
        if (!b32_mode) {
            runRestartThread = true;
            lastRestartTimeStamp = System.currentTimeMillis();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Both flags are only checked about once per second, so clearing either one
                    // stops the thread within about a second.
                    while (!stopRunthread && runRestartThread) {
                        // Elapsed time is cut to whole seconds by integer division, so 1999 ms
                        // counts as 1 s. With restarttime at -1, the first check already fires.
                        if ((System.currentTimeMillis() - lastRestartTimeStamp) / 1000 > restarttime) {
                            restartXTOPexe(false, pdmServerData.split(";;;"));
                            // Each thread restarts only once and then ends.
                            break;
                        } else {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException ex) {
                            }
                        }
                    }
                }
            }
            ).start();
        } else {
            writeLog("RESTART THROUGHT STAGNATION ONLY SUPPORTED IN 64 BIT MODE", 2);
        }
    }

    private void startExeInner(final String exe, String kill) {

        boolean startautologin = false;
        String line;

        try {
            Process proc = Runtime.getRuntime().exec("cmd /c tasklist");
            BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            while ((line = in.readLine()) != null) {
                // A tasklist line begins with the image name. If autologin is already running,
                // nothing is killed or started.
                if (line.startsWith("autologin.exe") || line.startsWith("autologin64.exe")) {
                    startautologin=true;
                    break;
                }
            }
        } catch (IOException ex) {
        }
        if (!startautologin) {
            if (kill != null) {
                try {

                    Runtime.getRuntime().exec("taskkill /IM " + kill + " /F");
                } catch (Exception ex) {
                }
            }

            try {
                // Short pause so the killed process can exit before the new one starts.
                Thread.sleep(250);
            } catch (InterruptedException ex) {
            }

            try {
                Runtime.getRuntime().exec(exe);

            } catch (IOException ex) {
                writeSummary(logdate.format(new Date()) + " ERROR WHILE START autologin: " + exe + "\n");
                ex.printStackTrace();
            }

            // Check up to five times whether autologin is running and start it again if not
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean startautologin = false;
                    // Up to five checks, 10 s apart, which is roughly 50 s in total.
                    int i = 5;
                    while (!startautologin && i > 0) {
                        i--;
                        try {
                            Thread.sleep(10000);
                        } catch (InterruptedException ex) {
                        }

                        String line;

                        try {
                            Process proc = Runtime.getRuntime().exec("cmd /c tasklist");
                            BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));

                            while ((line = in.readLine()) != null) {
                                if (line.startsWith("autologin.exe") || line.startsWith("autologin64.exe")) {
                                    startautologin = true;
                                    break;
                                }
                            }
                        } catch (IOException ex) {
                        }
                        try {
                            // The program is started again only while jButton14 is visible.
                            if (!startautologin && jButton14.isVisible()) {
                                Runtime.getRuntime().exec(exe);
                            }
                        } catch (IOException ex) {
                            writeSummary(logdate.format(new Date()) + " ERROR WHILE START autologin: " + exe + "\n");
                        }
                    }
                }
            }
            ).start();
        }
    }

    public void higherSyscntTime(long addtime, int count) {
        //Hohere Laufzeit in der Systemdatei speichern
        if (new File(this.projpath + "system/syscnt.mdlprc").exists()) {
            File f = new File(this.projpath + "system/syscnt.mdlprc");
            try {
                long rtime;
                int gcount;
                String s3;
                // Read the old values completely before the file is overwritten
                try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(f), "UTF-8"))) {
                    rtime = Long.parseLong(in.readLine());
                    gcount = Integer.parseInt(in.readLine());
                    s3 = in.readLine();
                }
                try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(f, false), "UTF-8")) {
                    out.write((rtime + addtime) + "\n");

                    out.write((count + gcount) + "\n");
                    out.write(s3 + "\n");
                }
            } catch (FileNotFoundException ex) {
            } catch (IOException ex) {
            } catch (Exception ex) {
            }
        } else {
            // The addtime and count of this call are not passed on here.
            mksystemCountFile();
        }
    }


    
    
    

    private Model loadMDL(String savnam, String path, String arr, mainUI me,boolean pdm, boolean se) throws ConnectIOException, jxthrowable
    {
        if (b32_mode)
        {
            renewContentAmount(true,false); 
        }
        
        try
        {
            // pauseBetween has the form "x<from>||<to>" (HH:mm); wait while the current time lies in that range
            if (pauseBetween != null && pauseBetween.charAt(0)=='x')
            {
                boolean wait = true; //initial .. just to get into the loop
                while (wait)
                {
                    lastRestartTimeStamp = System.currentTimeMillis();
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

                    String nowcheck = sdf.format(new Date());

                    String fromcheck = pauseBetween.substring(1).split("\\|\\|")[0];
                    String tocheck = pauseBetween.substring(1).split("\\|\\|")[1];

                    if (fromcheck.compareTo(tocheck) <= 0)
                    {
                        //same day
                        wait = ((fromcheck.compareTo(nowcheck) <= 0) && (nowcheck.compareTo(tocheck) <= 0));
                    } else 
                    {
                        //over midnight
                        wait = (fromcheck.compareTo(nowcheck) <= 0) || (nowcheck.compareTo(tocheck) <= 0);
                    }

                    
                    if (wait)
                    {
                        try {
                            Thread.sleep(10000);
                        } catch (InterruptedException ex) {
                            Exceptions.printStackTrace(ex);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }
        lastRestartTimeStamp = System.currentTimeMillis();
        
        Model mdlInSession = null;
        pt.releaseConnection("mdlprc-mainui");
        
        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NAME") + ": " + savnam);
        
        if (pdm)
        {
            createWorkspace(savnam);
        }
        
        String t = FilePanel.getExtension(savnam);
        if (("zip".equals(t)) && (!"".equals(path)))
        {
            try
            {
                //open zip
                ZipFile zipfile;
                zipfile = new ZipFile(path+"/"+savnam);

                BufferedInputStream in;

                //create target path
                new File(path+"/"+savnam.split("\\.")[0]+"/").mkdirs();
                File baseDir = new File(path+"/"+savnam.split("\\.")[0]);

                Enumeration en = zipfile.entries();      //get an enumeration
                while (en.hasMoreElements())             //iterate through contents of zip file
                {
                    ZipEntry entry=(ZipEntry)en.nextElement();

                    in = new BufferedInputStream(zipfile.getInputStream(entry));

                    File target = new File(baseDir, entry.getName());
                    if (!isInsideFolder(baseDir, target))
                    {
                        in.close();
                        continue;
                    }

                    int count;
                    int bufferlength = 65535;
                    byte data[] = new byte[bufferlength];
                    if (entry.getName().split("\\.").length==1)
                    {
                        target.mkdirs();
                    } else
                    {
                        //write content
                        FileOutputStream fos = new FileOutputStream(target);
                        BufferedOutputStream dest = new BufferedOutputStream(fos, bufferlength);

                        while ((count = in.read(data, 0,bufferlength)) != -1)
                        {
                            dest.write(data, 0, count);
                        }

                        dest.flush();
                        dest.close();
                        in.close();
                    }
                }
                zipfile.close();

                try
                {
                    // the archive names its top level model in TopLevelElement.info
                    try (BufferedReader in2 = new BufferedReader(new UnicodeReader(new FileInputStream(new File(path+"/"+savnam.split("\\.")[0]+"/TopLevelElement.info")),"UTF-8"))) {
                        Session session = pt.getSession();
                        session.ChangeDirectory(path+"/"+savnam.split("\\.")[0]+"/");
                        savnam = in2.readLine();
                    }
                } catch (Exception ex) {
                    writeLog(" Can't read TopLevelElement.info");
                }
                
                t = FilePanel.getExtension(savnam);
            } catch (IOException ioe) {
            }
        }
        
        if (("catpart".equals(t)) || ("catproduct".equals(t)) || ("sldprt".equals(t)) || 
                ("sldasm".equals(t)) || ("stp".equals(t)) || ("iges".equals(t)) 
                || ("igs".equals(t))|| ("x_t".equals(t))|| ("xmt_txt".equals(t))
                || ("x_b".equals(t))|| ("xmt_bin".equals(t))|| ("x_n".equals(t))
                || ("xmt_neu".equals(t))|| ("xmt".equals(t))|| ("dwg".equals(t))
                || ("pkg".equals(t))|| ("ipt".equals(t))|| ("iam".equals(t))
                || ("neu".equals(t)) || ("mi".equals(t)) || ("sda".equals(t)) || ("sdac".equals(t))
                || ("sdp".equals(t)) || ("sdpc".equals(t)) 
                || ("bdl".equals(t)) || ("dxf".equals(t)) || ("par".equals(t)) ||
                ("asm".equals(t) && se))
        {               
            writeLog("WARNING: Try to import geometry - " + arr);
            
            try
            {
                String poa;
                String mpkkey;
                runMapkeyPanel rmp;
                switch (t) {
                    case "sldprt":
                    case "sldasm":
                    case "catpart":
                    case "catproduct":
                        rmp = new runMapkeyPanel(me);
                        
                        String type = "db_886";
                        switch (t) {
                            case "sldprt":
                                type = "db_886";
                                break;
                            case "sldasm":
                                type = "db_890";
                                break;
                            case "catpart":
                                type = "db_1013";
                                break;
                            case "catproduct":
                                type = "db_1014";
                                break;
                            default:
                                break;
                        }
                        
                        String action = "~ Activate `file_open` `Open`;";
                        if (batchmodecfg.SW.length() > 4 && batchmodecfg.SW.charAt(4) == '0')
                        {
                            action = "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd`;";
                        } else
                        {
                            action = "~ Command `ProFileSelPushOpen_Standard@context_dlg_open_cmd`;";
                        }

                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `" + type + "`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + action + ";"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                + "~ Activate `impt_new_model` `PushButton3`;";
                        
                        rmp.fillMapkey(mpkkey);
                        pt.releaseConnection("mdlprc-mainui");
                        rmp.run(null, null,true);
                        pt.getConnection("mdlprc-mainui");

                        mdlInSession = pt.getCurrentModel();  
                        needGraphic = true;
                        break;

                    case "x_t":
                    case "xmt_txt":
                    case "x_b":
                    case "xmt_bin":
                    case "x_n":
                    case "xmt_neu":
                    case "xmt":
                        // optional: import as part or as assembly
                        poa = "";
                        if (batchmodecfg.SW.length() > 3)
                        {
                            if (batchmodecfg.SW.charAt(3) == '1')
                            {
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `part`;";
                            } else if (batchmodecfg.SW.charAt(3) == '2')
                            {
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `assembly`;";
                            } 
                        }
                        
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1 `filter_.x_t,.xmt_txt,.x_b,.xmt_bin,.x_n,.xmt_neu,.xmt`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                + poa
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me,"MAIN");

                        mdlInSession = pt.getCurrentModel();  
                        needGraphic = true;
                        break;
                        
                    case "stp":
                        poa = "";
                        if (batchmodecfg.SW.length() > 3)
                        {
                            if (batchmodecfg.SW.charAt(3) == '1')
                            {
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `part`;";
                            } else if (batchmodecfg.SW.charAt(3) == '2')
                            {
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `assembly`;";
                            } 
                        }
                        
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1 `filter_.stp,.step,`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                + poa
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me,"MAIN");

                        mdlInSession = pt.getCurrentModel();                            
                        needGraphic = true;
                        break;
                        
                    case "iges":
                    case "igs":
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `filter_.igs,.iges,`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me,"MAIN");

                        mdlInSession = pt.getCurrentModel(); 
                        needGraphic = true;
                        break;

                    case "pkg":
                    case "sda":
                    case "sdac":
                    case "sdp":
                    case "sdpc":
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `filter_.bdl,.pkg,.sdp,.sda,.sdac,.sdpc`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd` ;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+";"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me,"MAIN");
                        
                        try
                        {
                            mdlInSession = pt.getCurrentModel();
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        
                        if (mdlInSession == null)
                        {
                            if ("pkg".equals(t))
                            {
                                writeLog("Model could be a drawing, test drawing load sequence");
                                
                                mpkkey = "~ Command `ProCmdModelOpen`;"
                                    + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                    + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                    + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                    + "~ Open `file_open` `Type`;"
                                    + "~ Select `file_open` `Type`1  `filter_.bdl,.pkg,.sdp,.sda,.sdac,.sdpc`;"
                                    + "~ Close `file_open` `Type`;"
                                    + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                    + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                    + "~ Activate `file_open` `Open`;"
                                    + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)
                                    + " ;mapkey(continued) ~ Activate `main_dlg_cur` `main_dlg_cur`;"
                                    + "~ Activate `impt_new_model` `PushButton3`;"
                                    + "~ Select `import_2d_dlg` `options_tab` 1 `Properties_Layout`;"
                                    + "~ Activate `import_2d_dlg` `DefProe_Button`;"
                                    + "~ Activate `import_2d_dlg` `OK_Button`;"
                                    + "~ Activate `impt_new_model` `PushButton3`;";
                                
                                stdFunctions.runMacro(mpkkey, me,"MAIN");
    
                                mdlInSession = pt.getCurrentModel();
                            }
                        }
                        needGraphic = true;
                        break;
                        
                    case "dwg":
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `db_560`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me,"MAIN");

                        try
                        {
                            mdlInSession = pt.getCurrentModel();    
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        
                        if (mdlInSession == null)
                        {
                            writeLog("Model could be a drawing, test drawing load sequence");
                            mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `db_560`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)
                                + " ;mapkey(continued) ~ Activate `main_dlg_cur` `main_dlg_cur`;"
                                + "~ Activate `impt_new_model` `PushButton3`;"
                                + "~ Select `import_2d_dlg` `options_tab` 1 `Properties_Layout`;"
                                + "~ Activate `import_2d_dlg` `DefProe_Button`;"
                                + "~ Activate `import_2d_dlg` `OK_Button`;"
                                + "~ Activate `impt_new_model` `PushButton3`;";
                            
                            stdFunctions.runMacro(mpkkey, me,"MAIN");
                            
                            mdlInSession = pt.getCurrentModel();
                        }
                        
                        needGraphic = true;
                        break;

                    case "mi":
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `filter_.m,.b,.bdl`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me, "MAIN");

                        try
                        {
                        mdlInSession = pt.getCurrentModel();  
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        
                        if (mdlInSession == null)
                        {
                            writeLog("Model could be a drawing, test drawing load sequence");
                            mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `filter_.bdl,.pkg,.sdp,.sda,.sdac,.sdpc`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)
                                + " ;mapkey(continued) ~ Activate `main_dlg_cur` `main_dlg_cur`;"
                                + "~ Activate `impt_new_model` `PushButton3`;"
                                + "~ Select `import_2d_dlg` `options_tab` 1 `Properties_Layout`;"
                                + "~ Activate `import_2d_dlg` `DefProe_Button`;"
                                + "~ Activate `import_2d_dlg` `OK_Button`;"
                                + "~ Activate `impt_new_model` `PushButton3`;";
                            
                            stdFunctions.runMacro(mpkkey, me, "MAIN");
    
                            mdlInSession = pt.getCurrentModel();
                        }
                        
                        needGraphic = true;
                        break;
                        
                    case "ipt":
                        // download the file from the active server first
                        if (pt.getSession().GetActiveServer()!=null)
                        {
                            stringseq ss = stringseq.create();
                            ss.append(savnam);

                            CheckoutOptions co = pfcServer.CheckoutOptions_Create();
                            co.SetDownload(true);

                            pt.getSession().GetActiveServer().CheckoutMultipleObjects(ss, false, co);
                        }

                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type` 1 `db_881`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam.toUpperCase() + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam.toUpperCase() + "`;"
                                + "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd` ;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+";"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        mpkkey = mpkkey.replace("IPT", "ipt");
                        stdFunctions.runMacro(mpkkey, me, "MAIN");

                        try
                        {
                            mdlInSession = pt.getCurrentModel();  
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        break;
                        
                    case "iam":
                        // download the file from the active server first
                        if (pt.getSession().GetActiveServer()!=null)
                        {
                            stringseq ss = stringseq.create();
                            ss.append(savnam);

                            CheckoutOptions co = pfcServer.CheckoutOptions_Create();
                            co.SetDownload(true);

                            pt.getSession().GetActiveServer().CheckoutMultipleObjects(ss, false, co);
                        }
                        
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type` 1 `db_882`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd` ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+";"
                                + "~ Activate `impt_new_model` `PushButton3`;"
                                + "~ Timer `UI Desktop` `UI Desktop` `EmbedBrowserTimer`;"
                                
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;"
                                + "#DONE/RETURN;";

                        mpkkey = mpkkey.replace("IAM", "iam");
                        stdFunctions.runMacro(mpkkey, me, "MAIN");
                        
                        try
                        {
                            mdlInSession = pt.getCurrentModel();  
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        break;
                        
                    case "asm":
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `db_20255`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd` ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+";"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me, "MAIN");
                        
                        try
                        {
                            mdlInSession = pt.getCurrentModel();  
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        
                        needGraphic = true;
                        break;

                    case "neu":
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `db_198`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Activate `file_open` `Open`;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+";"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me, "MAIN");

                        try
                        {
                            mdlInSession = pt.getCurrentModel();  
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        
                        needGraphic = true;
                        break;

                    case "dxf":
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `db_137`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd` ;"
                                + " ~ Activate `impt_new_model` `PushButton3`;"
                                + " ~ Activate `import_2d_dlg` `OK_Button`;";

                        stdFunctions.runMacro(mpkkey, me, "MAIN");

                        try
                        {
                            mdlInSession = pt.getCurrentModel();  
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        
                        needGraphic = true;
                        break;

                    case "par":
                        mpkkey = "~ Command `ProCmdModelOpen`;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Open `file_open` `Type`;"
                                + "~ Select `file_open` `Type`1  `db_20253`;"
                                + "~ Close `file_open` `Type`;"
                                + "~ Input `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Update `file_open` `Inputname` `" + savnam + "`;"
                                + "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd` ;"
                                + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+";"
                                + "~ Activate `impt_new_model` `PushButton3`;";

                        stdFunctions.runMacro(mpkkey, me, "MAIN");

                        try
                        {
                            mdlInSession = pt.getCurrentModel();  
                        } catch (Exception ex)
                        {
                            mdlInSession = null;
                        }
                        
                        needGraphic = true;
                        break;

                    default:
                        break;
                }
                
            } catch (ConnectIOException cioex)
            {
                writeLog("FAILURE WHILE IMPORT FILE");
            } finally
            {
                pt.releaseConnection("mdlprc-mainui");
            }
        } else
        {
            pt.getConnection("mdlprc-mainui");
            
            String[] finam = savnam.split("\\.");
            
            try
            {
                String mpkkey = "";

                if ("prt".equals(t) && batchmodecfg.mpkprt ||
                    "asm".equals(t) && batchmodecfg.mpkasm ||
                    "drw".equals(t) && batchmodecfg.mpkdrw)
                {
                    // configured mapkey with placeholders
                    mpkkey =  batchmodecfg.mpk;

                    mpkkey = mpkkey .replace("@filename@",batchmodeConfig.getFilename(savnam));
                    mpkkey = mpkkey.replace("@fileext@",FilePanel.getExtension(savnam));
                    mpkkey = mpkkey.replace("@fileversion@",batchmodeConfig.getVersion(savnam));
                    mpkkey = mpkkey.replace("\n","");
                } else 
                {
                    int fileversion = Integer.parseInt(finam[finam.length-1]);
                    writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FILEVERSION")+": "+fileversion);

                    mpkkey = "~ Command `ProCmdModelOpen` ;"
                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\") + "`;"
                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                        + "~ Input `file_open` `Inputname` `" + batchmodeConfig.getFilename(savnam) + "." + FilePanel.getExtension(savnam) + "." + fileversion + "`;"
                        + "~ Update `file_open` `Inputname` `"+ batchmodeConfig.getFilename(savnam)+"."+ FilePanel.getExtension(savnam)+"."+fileversion+"`;"
                        + "~ Activate `file_open` `Open`;";
                }

                stdFunctions.runMacro(mpkkey, this, "MDLPRC");

                mdlInSession = pt.getCurrentModel();  
                needGraphic = true;

            } catch (NumberFormatException nfe)
            {
                //nothing - file version is invalid
            } 
            
            if (mdlInSession==null)
            {
                if ("asm".equals(t) && batchmodecfg.asmfastopen)
                {
                    Document doc = stdFunctions.getNewDoc();

                    Element configrow = doc.createElement("task");
                    configrow.setAttribute("version", "3");
                    configrow.setAttribute("type","asmFastOpen");
                    configrow.setAttribute("filename", batchmodeConfig.getFilename(savnam));
                    configrow.setAttribute("fileext", t);

                    String xml = stdFunctions.fillXML(configrow,doc);

                    stdFunctions.runXMLDLL(xml, "",this,"0",null, false);

                    mdlInSession = pt.getSession().GetModel(batchmodeConfig.getFilename(savnam), ModelType.MDL_ASSEMBLY);
                }
            }
            
            
            if (mdlInSession==null)
            {
                if (needGraphic) 
                {
                    ModelDescriptor descr = pfcModel.ModelDescriptor_CreateFromFileName(batchmodeConfig.getFilename(savnam)+"."+ FilePanel.getExtension(savnam));
                    try {
                        mdlInSession = pt.getSession().RetrieveModel (descr);
                    } catch (Exception ex)
                    {
                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T RETRIEVE"));
                    }
                    
                    try {
                        //try activate
                        Window win = pt.getSession().OpenFile(descr);
                        win.Activate();
                        
                        if (pt.getCurrentModel()==null)
                        {
                            pt.releaseConnection("mdlprc-mainui");
                            writeLog("AAAAAAAAH go down ... Black Hawk ... down.");
                            writeLog("Can't get graphics support for this model, or not all license requirements are fulfilled.");
                            mdlInSession = null;
                        }
                    } catch (jxthrowable jxex)
                    {
                    }
                } else
                {
                    ModelDescriptor descr = pfcModel.ModelDescriptor_CreateFromFileName(batchmodeConfig.getFilename(savnam)+"."+ FilePanel.getExtension(savnam));
                    try {
                        mdlInSession = pt.getSession().RetrieveModel (descr);
                    } catch (Exception ex)
                    {
                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T RETRIEVE"));
                    }
                }
            }
        }
        
        lastRestartTimeStamp = System.currentTimeMillis();
            
        if(mdlInSession == null)
        {
            writeOpenFailureFileName(savnam);
        }
        
        return mdlInSession;        
    }

    private static boolean isInsideFolder(File base, File target) throws IOException
    {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }



/**
 * NetBeans window that drives a Creo session through the pfc API: it handles PDM checkout and
 * checkin around model processing, and recovers by restarting Creo and this application.
 */


    /**
     * Runs only once per process. A second call still unloads the DLL and finishes the progress
     * handles, then returns before killing, flushing or relaunching anything.
     */
    private void restartXTOPexe(boolean writeerr, String psd[])
    {
        restart = true;
        pt.unloadDLL();
        try
        {
            // The handles may be null or already finished; any exception is ignored so cleanup
            // continues.
            p.finish();
        }
        catch (Exception e2)
        {
        }
        try
        {
            p2.finish();
        }
        catch (Exception e2)
        {
        }

        if (isrestarting)
        {
            return;
        }
        isrestarting = true;
        if (failureModelName != null)
        {
            writeLog("Restart occured while working at: " + failureModelName, 1);
        }
        else
        {
            writeLog("Couldn't get the restart model name", 1);
        }

        try
        {
        
            if (writeerr)
            {
                writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SEARCH 4 CREO"));
            }
            // tasklist is started before the kills, so its output can still list processes that
            // the kills below already target. Each matching line triggers a second kill.
            Process proc = Runtime.getRuntime().exec("cmd /c tasklist");
            BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));

            Runtime.getRuntime().exec("taskkill /F /IM xtop.exe");
            Runtime.getRuntime().exec("taskkill /F /IM nmsd.exe");
            Runtime.getRuntime().exec("taskkill /F /IM creoagent.exe");
            Runtime.getRuntime().exec("taskkill /F /IM pro_comm_msg.exe");
            Runtime.getRuntime().exec("taskkill /F /IM WerFault.exe");

            String line;
            // Lines are matched by prefix on the image name, which is the first column of tasklist
            // output.
            while ((line = in.readLine()) != null)
            {
                if (line.startsWith("xtop.exe"))
                {
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOUND NOT RESPONSING XTOP.EXE"));
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("KILL XTOP.EXE"));
                    Runtime.getRuntime().exec("taskkill /F /IM xtop.exe");
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("XTOP.EXE ERASED FROM MEMORY, SIR"));
                }
                if (line.startsWith("nmsd.exe"))
                {
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOUND NOT RESPONSING NMSD.EXE"));
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("KILL NMSD.EXE"));
                    Runtime.getRuntime().exec("taskkill /F /IM nmsd.exe");
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NMSD.EXE ERASED FROM MEMORY, SIR"));
                }
                if (line.startsWith("creoagent.exe"))
                {
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOUND NOT RESPONSING CREOAGENT.EXE"));
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("KILL CREOAGENT.EXE"));
                    Runtime.getRuntime().exec("taskkill /F /IM creoagent.exe");
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREOAGENT.EXE ERASED FROM MEMORY, SIR"));
                }
                if (line.startsWith("pro_comm_msg.exe"))
                {
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOUND NOT RESPONSING PRO_COMM_MSG.EXE"));
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("KILL PRO_COMM_MSG.EXE"));
                    Runtime.getRuntime().exec("taskkill /F /IM pro_comm_msg.exe");
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PRO_COMM_MSG.EXE ERASED FROM MEMORY, SIR"));
                }
                if (line.startsWith("WerFault.exe"))
                {
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOUND NOT RESPONSING PRO_COMM_MSG.EXE"));
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("KILL PRO_COMM_MSG.EXE"));
                    Runtime.getRuntime().exec("taskkill /F /IM WerFault.exe");
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PRO_COMM_MSG.EXE ERASED FROM MEMORY, SIR"));
                }
            }
        }
        catch (IOException iOException)
        {
        }

        writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RESTART CREO"));

        String path = "";
        try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\index.mdlprc")), "UTF-8")))
        {
            readUninterestingLines(in, 3);
            // The license tool location is read here. restartCreo reads its command from the same
            // file with one line fewer skipped.
            path = in.readLine();
        }
        catch (Exception ex)
        {
            writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T READ RESTART SEQUENCE"));
        }
        // Only a line starting with 'x' enables license flushing. The marker is removed with
        // substring(1) and the rest is used as a directory.
        if (path != null && !"".equals(path) && path.charAt(0) == 'x')
        {
            try
            {
                String pcname = InetAddress.getLocalHost().getHostName();
                if (writeerr)
                {
                    writeLog(" (ERR) free licenses with pcname = " + pcname);
                }
                String win = b32_mode ? "i486_nt" : "x86e_win64";

                // The status tool lives in a sibling folder of that directory, e.g. "xC:\\a\\bin"
                // gives C:\\a\\bin\\..\\x86e_win64\\obj\\plpf_status.exe.
                Process proc = Runtime.getRuntime().exec("cmd /c \"" + path.substring(1) + "\\..\\" + win + "\\obj\\plpf_status.exe\"");
                BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                String line;
                // Reading stops after 10000 lines even if the tool keeps writing.
                for (int k = 0; (line = in.readLine()) != null && k < 10000; k++)
                {
                    if (line.contains(pcname))
                    {
                        writeLog(" (ERR) found licensing holder");
                        writeLog(" (ERR) try to flush license");
                        // The whole matching status line is appended as arguments to ptcflush.bat.
                        Runtime.getRuntime().exec("cmd /c " + path.substring(1) + "\\ptcflush.bat " + line);
                        writeLog(" (ERR) license should be flushed");
                    }
                }
            }
            catch (Exception ex)
            {
                Exceptions.printStackTrace(ex);
            }
        }

        try
        {
            // If interrupted, the wait is tried once more so the kills have time to take effect
            // before the relaunch.
            Thread.sleep(2000);
        }
        catch (Exception afds2)
        {
            try
            {
                Thread.sleep(2000);
            }
            catch (Exception ex)
            {
            }
        }
        restartCreo();
        try
        {
            // psd[6] must be an integer number of seconds, e.g. "45" waits 45000 ms. Without a
            // seventh entry the wait is 30000 ms.
            Thread.sleep(psd.length > 6 ? (Integer.parseInt(psd[6]) * 1000) : 30000);
        }
        catch (InterruptedException ex)
        {
        }

        // A marker file under the NetBeans user directory records that this exit is a restart.
        File targetUserdir = new File(System.getProperty("netbeans.user"));
        File restartFile = new File(targetUserdir, "var/restart");
        if (!restartFile.exists())
        {
            try
            {
                restartFile.createNewFile();
            }
            catch (IOException ex)
            {
                Exceptions.printStackTrace(ex);
            }
        }
        de.valnevio.cadbox.license.Installer inst = new de.valnevio.cadbox.license.Installer();
            inst.close();
        org.openide.util.Lookup.Result res = org.openide.util.Lookup.getDefault().lookupResult(org.netbeans.api.progress.ProgressHandle.class);
        Iterator<ProgressHandle> it = res.allInstances().iterator();
        while (it.hasNext())
        {
            ProgressHandle handle = it.next();
            
            handle.finish();
        }
        ProEThread.killAllProgressHandles();
        // The application exits only after Creo has been relaunched and the wait has passed.
        org.openide.LifecycleManager.getDefault().exit();
    }

    private void restartCreo()
    {
        try
        {
            String test = "";
            // The third line of index.mdlprc is the command that relaunches Creo.
            try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\index.mdlprc")), "UTF-8")))
            {
                readUninterestingLines(in, 2);
                test = in.readLine();
            }
            catch (Exception ex)
            {
                writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T READ RESTART SEQUENCE"));
            }
            if (test == null || test.equals(""))
            {
                // ConnectIOException is an IOException, so the catch below prints it and no
                // command is run.
                throw new ConnectIOException("no restart sequence found");
            }
            writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RESTART WITH") + " - " + test);
            // The command is quoted so that a path with spaces reaches cmd as a single argument.
            Runtime.getRuntime().exec("cmd /c \"" + test + "\"");
        }
        catch (IOException ex)
        {
            Exceptions.printStackTrace(ex);
        }
    }

    private void renewContentAmount(boolean onTheFly, boolean useCost)
    {
        // Nothing happens when useCost is true and cost is false.
        if (cost || !useCost)
        {
            if (onTheFly || b32_mode)
            {
                renewContentAmount();
            }
            else
            {
                // refresh in the background; fall back to a direct call if no thread can be started
                try
                {
                    new Thread(new Runnable()
                    {
                        public void run()
                        {
                            renewContentAmount();
                        }
                    }).start();
                }
                catch (java.lang.OutOfMemoryError oome)
                {
                    renewContentAmount();
                }
            }
        }
    }

    private void renewContentAmount()
    {
        // In offline mode the labels show the license mode instead of an amount. Only "mp_rework"
        // changes contentAmount, and the label does not show it.
        if (FNLic.offline == 1)
        {
            jLabel14.setText(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LICENSE MODE") + ":");
            jLabel15.setText(FNLic.mode);
            if ("mp_rework".equals(FNLic.mode))
            {
                contentAmount = 1000000;
            }
            return;
        }

        //  MDLPRC license
        License lic = License.getInstance();
        // If the module is not started or not active, contentAmount keeps its previous value and
        // only the label is refreshed.
        if (Configuration.getInstance().getModuleStart("mdlprc pro") && lic.getModuleActivationState("mdlprc pro"))
        {
            HashMap<String, String[]> hm = lic.getLicType();
            String strarr[] = hm.get("MDLPRC PRO");
            if (strarr != null)
            {
                try
                {
                    // The amount is the last element of the license type array. A non-numeric
                    // value sets it to 0.
                    contentAmount = Integer.parseInt(strarr[strarr.length - 1]);
                }
                catch (Exception ex)
                {
                    contentAmount = 0;
                }
            }
        }

        // The French locale groups digits with a space-like separator, e.g. 1000000 is shown as "1
        // 000 000".
        NumberFormat nf = NumberFormat.getInstance(Locale.FRENCH);
        jLabel15.setText(nf.format(contentAmount) + "");
    }

    private boolean checkoutModel(Model mdlInSession, String savnam)
    {
        Server server;
        boolean ret = true;
        // The timestamp is refreshed before and after the server calls.
        lastRestartTimeStamp = System.currentTimeMillis();
        try
        {
            // A ConnectIOException here is swallowed and the method returns true. The finally
            // block still releases the connection.
            pt.getConnection("mdlprc-mainui");
            server = pt.getSession().GetActiveServer();

            try
            {
                String path = mdlInSession.GetDescr().GetPath();
                // Checkout runs only for PDM models, meaning fromPDM is set or the path starts
                // with wtws: or wtpub:, and only when pdmfile index 0 and 1 are both '1'.
                if ((fromPDM || (path != null && (path.startsWith("wtws:") || path.startsWith("wtpub:")))) && pdmfile.charAt(0) == '1' && pdmfile.charAt(1) == '1')
                {
                    writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKOUT WORKSPACE") + " " + pdmfile);
                    
                    if (server != null)
                    {
                        CheckoutOptions coo = pfcServer.CheckoutOptions_Create();

                        // Index 2 of pdmfile: '2' means no dependencies, '1' means required only,
                        // and any other character means all.
                        if (pdmfile.charAt(2) == '2')
                        {
                            coo.SetDependency(ServerDependency.SERVER_DEPENDENCY_NONE);
                        }
                        else if (pdmfile.charAt(2) == '1')
                        {
                            coo.SetDependency(ServerDependency.SERVER_DEPENDENCY_REQUIRED);
                        }
                        else
                        {
                            coo.SetDependency(ServerDependency.SERVER_DEPENDENCY_ALL);
                        }
                        coo.SetIncludeInstances(ServerIncludeInstances.SERVER_INCLUDE_ALL);
                        server.CheckoutObjects(mdlInSession, null, true, coo);

                        writeLog("     CHECKED OUT");
                    }
                    else
                    {
                        writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CREATE WORKSPACE"));
                        writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CREATE WORKSPACE"), 2);
                        ret = false;
                        
                    }
                }
            }
            catch (XToolkitCheckoutConflict tcc)
            {
                writeLog("     (WAR) SERVER CONFLIKT UNDO CHECKOUT");
                try
                {
                    if (server != null)
                    {
                        try
                        {
                            // A failed undo is logged but the second checkout is still attempted.
                            server.UndoCheckout(mdlInSession);
                        }
                        catch (Exception ex3)
                        {
                            writeLog("     (ERR) FAILURE WHILE UNDO CHECKOUT");
                            writeLog(" " + savnam + " - FAILURE WHILE UNDO CHECKOUT", 2);
                        }

                        // The retry uses the same options. If it also fails, the method returns
                        // false.
                        writeLog("     TRY CHECKOUT SECOND CHANCE");
                        CheckoutOptions coo = pfcServer.CheckoutOptions_Create();

                        if (pdmfile.charAt(2) == '2')
                        {
                            coo.SetDependency(ServerDependency.SERVER_DEPENDENCY_NONE);
                        }
                        else if (pdmfile.charAt(2) == '1')
                        {
                            coo.SetDependency(ServerDependency.SERVER_DEPENDENCY_REQUIRED);
                        }
                        else
                        {
                            coo.SetDependency(ServerDependency.SERVER_DEPENDENCY_ALL);
                        }
                        coo.SetIncludeInstances(ServerIncludeInstances.SERVER_INCLUDE_ALL);
                        server.CheckoutObjects(mdlInSession, null, true, coo);
                        writeLog("     CHECKED OUT");
                    }
                }
                catch (Exception ex2)
                {
                    writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CHECKOUT FROM WORKSPACE"));
                    writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CHECKOUT FROM WORKSPACE"), 2);
                    ret = false;
                    
                }
            }
        }
        catch (ConnectIOException RemoteError)
        {
        }
        catch (jxthrowable jxt)
        {
            // Any pfc error while getting the session or server counts as no server and returns
            // false.
            writeLog("     (ERR) NO SERVER FOUND");
            writeLog(" " + savnam + " - NO SERVER FOUND", 1);
            ret = false;
            
        }
        finally
        {
            pt.releaseConnection("mdlprc-mainui");
        }
        lastRestartTimeStamp = System.currentTimeMillis();
        return ret;
    }

    private void checkinModel(Model mdlInSession, String savnam, Boolean gpc)
    {
        Server server;
        lastRestartTimeStamp = System.currentTimeMillis();

        // E.g. with pdmfile "1000100000", checkin runs even when err is nonzero, because index 5
        // is '0'.
        if (pdmfile.charAt(0) == '1' && pdmfile.charAt(4) == '1' && (err == 0 || pdmfile.charAt(5) == '0'))
        {
            writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKIN WORKSPACE") + " " + pdmfile);

            try
            {
                // The model is saved before the connection is taken, so a save failure skips
                // upload and checkin.
                saveModelPanel smp = new saveModelPanel(this, true);
                smp.run(mdlInSession, savnam);
                pt.getConnection("mdlprc-mainui");
                // Without gpc or auto_check_in_pos the model is only uploaded to the workspace and
                // stays checked out.
                if (!gpc && !auto_check_in_pos)
                {
                    // only uploaded to the workspace, not checked in
                    Session session = pt.getSession();
                    server = session.GetActiveServer();
                    if (server != null)
                    {
                        UploadOptions uos = pfcServer.UploadOptions_Create();
                        uos.SetAutoresolveOption(ServerAutoresolveOption.SERVER_AUTORESOLVE_UPDATE_IGNORE);
                        server.UploadObjectsWithOptions(mdlInSession, uos);
                    }
                    else
                    {
                        writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CHECKIN"));
                        writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CHECKIN"), 2);
                    }
                    // This warning is logged whether or not a server was found.
                    writeLog("     (WAR) Model was not checked in, it has the parameter PTC_WM_CREATED_BY and we think it's from or this file already exists in the PDM System");
                    writeLog(" " + savnam + " - Model was not checked in, it has the parameter PTC_WM_CREATED_BY and we think it's from or this file already exists in the PDM System", 1);
                }
                else
                {
                    Session session = pt.getSession();
                    server = session.GetActiveServer();
                    if (server != null)
                    {
                        UploadOptions uos = pfcServer.UploadOptions_Create();
                        uos.SetAutoresolveOption(ServerAutoresolveOption.SERVER_AUTORESOLVE_UPDATE_IGNORE);
                        // The default folder is set only for models not taken from PDM, and only
                        // when a checkin path is configured.
                        if (!fromPDM && !"".equals(pdmCheckinPath))
                        {
                            uos.SetDefaultFolder(pdmCheckinPath);
                        }
                        server.UploadObjectsWithOptions(mdlInSession, uos);

                        try
                        {
                            pfcServer.CheckinOptions_Create();
                            // A checkin failure is logged but not reported to the caller.
                            server.CheckinObjects(mdlInSession, (com.ptc.pfc.pfcServer.CheckinOptions) null);
                        }
                        catch (Exception ex)
                        {
                            writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CHECKIN"));
                            writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKIN MODEL") + " - " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CHECKIN"), 2);
                        }
                    }
                    else
                    {
                        writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CHECKIN"));
                        writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CHECKIN"), 2);
                    }
                }
            }
            catch (XToolkitCheckoutConflict xtcc)
            {
                try
                {
                    // Upload conflicts are logged with the server's description when it can be
                    // read. Other exceptions are dropped without logging.
                    writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("UPLOAD FAILURE") + " " + xtcc.GetConflictDescription(), 2);
                }
                catch (jxthrowable jxt)
                {
                    writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("UPLOAD FAILURE"), 2);
                }
            }
            catch (Exception tja)
            {
            }
            finally
            {
                // The connection is released on every path once the checkin branch is entered.
                pt.releaseConnection("mdlprc-mainui");
            }

        }
        lastRestartTimeStamp = System.currentTimeMillis();
    }





    private void removeWorkspace(String mdlname) {
        // Runs only when positions 0, 4 and 6 are '1' and either err is 0 or position 7 is '0'. A
        // '1' at position 7 keeps the run workspace when errors occurred.
        if (pdmfile.charAt(0) == '1' && pdmfile.charAt(4) == '1' && pdmfile.charAt(6) == '1' && (err == 0 || pdmfile.charAt(7) == '0')) {
            try {
                writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REMOVE WORKSPACE") + " " + pdmfile);
                pt.getConnection("mdlprc-mainui");
                Session session = pt.getSession();

                Server server = session.GetActiveServer();
                if (server != null) {
                    // Switches back to the workspace remembered by createWorkspace before deleting
                    // the run workspace, so the one deleted is no longer active.
                    server.SetActiveWorkspace(this.workspace);
                    // This name must match the one typed into the dialog by createWorkspace:
                    // runnumber with ':' replaced by '-', then '-' and the model name.
                    server.DeleteWorkspace(this.runnumber.replace(":", "-") + "-" + mdlname);
                } else {
                    writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO REMOVE WORKSPACE"));
                    writeLog(" " + mdlname + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO REMOVE WORKSPACE"), 2);
                }
            } catch (ConnectIOException | jxthrowable e) {
                // The finally block still releases the connection on this early return.
                return;
            } finally {
                pt.releaseConnection("mdlprc-mainui");
            }
        }
    }


    /**
     * Empty workspace from all objects
     *
     * @param mdlname Modelname for log entries
     * @param restart empties the workspace even if the PDM flag is off and waits before and after
     */
    private void emptyWorkspace(String mdlname, Boolean restart) {
        // restart forces emptying even when position 8 is off, but position 0 must still be '1'.
        if (pdmfile.charAt(0) == '1' && (pdmfile.charAt(8) == '1' || restart)) {
            if (restart) {
                try {
                    // The second ';' field of pdmServer is the wait in seconds before emptying,
                    // e.g. "x;5" waits 5000 ms. A null value, a missing field or a non-number is
                    // swallowed and means no wait.
                    if (!"0".equals(this.pdmServer.split(";")[1])) {
                        Thread.sleep(Integer.parseInt(this.pdmServer.split(";")[1]) * 1000);
                    }
                } catch (Exception _e) {
                }
            }
            try {
                writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EMPTY WORKSPACE") + " " + pdmfile);
                pt.getConnection("mdlprc-mainui");
                Session session = pt.getSession();

                Server server = session.GetActiveServer();
                if (server != null) {
                    server.RemoveObjects(null);
                } else {
                    writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO REMOVE WORKSPACE"));
                    writeLog(" " + mdlname + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO REMOVE WORKSPACE"), 2);
                }
            } catch (ConnectIOException | jxthrowable e) {
            } finally {
                pt.releaseConnection("mdlprc-mainui");
            }
            if (restart) {
                try {
                    // The wait after emptying comes from the second ';' field of pdmfile, not
                    // pdmServer. Without a ';' in pdmfile, no wait happens.
                    if (!"0".equals(this.pdmfile.split(";")[1])) {
                        Thread.sleep(Integer.parseInt(this.pdmfile.split(";")[1]) * 1000);
                    }
                } catch (Exception _e) {
                }
            }
        }

    }

    private void clearCache(String mdlname, int i) {
        // The step runs when i is a multiple of pdmClearCache + 1. With 1000 it fires at i = 0,
        // 1001, 2002 and so on, not every 1000th task.
        if (pdmfile.charAt(0) == '1' && pdmfile.charAt(9) == '1' && (i % (this.pdmClearCache + 1)) == 0) {
            Server server = null;
            try {
                writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CLEAR CACHE") + " " + pdmfile);
                pt.getConnection("mdlprc-mainui");
                Session session = pt.getSession();
                server = session.GetActiveServer();
            } catch (ConnectIOException | jxthrowable e) {
            } finally {
                // Released before the macro runs, because the macro takes its own "mdlprc-main"
                // connection.
                pt.releaseConnection("mdlprc-mainui");
            }
            if (server != null) {
                String mapkey = "~ Command `ProCmdUtilWebRegServ` ;~ Select `siteregistrydialog` `SiteRegistryTab` 1 `CacheLayout`;~ Activate `siteregistrydialog` `CacheClearPshBtn`;~ Activate `UI Message Dialog` `ok`;~ Activate `siteregistrydialog` `ClosePshButton`;";
                try {
                    pt.getConnection("mdlprc-main");
                    stdFunctions.runMacro(mapkey, this, "main");
                } catch (ConnectIOException e) {
                    return;
                } finally {
                    pt.releaseConnection("mdlprc-main");
                }
            } else {
                writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO REMOVE WORKSPACE"));
                writeLog(" " + mdlname + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO REMOVE WORKSPACE"), 2);
            }
        }
    }

    private void createWorkspace(String savnam) {
        // Runs only when positions 0, 1 and 3 of pdmfile are '1'.
        if (pdmfile.charAt(0) == '1' && pdmfile.charAt(1) == '1' && pdmfile.charAt(3) == '1') {
            try {
                writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREATE WORKSPACE") + " " + pdmfile);
                pt.getConnection("mdlprc-mainui-1");
                Server server = pt.getSession().GetActiveServer();
                if (server != null) {
                    // Remembers the workspace active before the run so that removeWorkspace can
                    // switch back to it.
                    this.workspace = server.GetActiveWorkspace();
                    // The UI macro drives the site registry dialog by its widget names and creates
                    // a workspace named runnumber-savnam inside workspaceContext. removeWorkspace
                    // deletes it by rebuilding the same name.
                    pt.runMacro("~ Command `ProCmdUtilWebRegServ` ;~ RButtonArm `siteregistrydialog` "
                            + "`WorkspacesTable`2  `` `ws`;~ PopupOver `siteregistrydialog` `WorkspaceMenuPane`1  `WorkspacesTable`;"
                            + "~ Open `siteregistrydialog` `WorkspaceMenuPane`;~ Close `siteregistrydialog` `WorkspaceMenuPane`;"
                            + "~ Activate `siteregistrydialog` `WorkspaceNewPshBtn`;~ Input `registernewworkspacedlg` `NewWorkspaceIPanel` `"
                            + this.runnumber.replace(":", "-") + "-" + savnam + "`;~ Update `registernewworkspacedlg` `NewWorkspaceIPanel` `"
                            + this.runnumber.replace(":", "-") + "-" + savnam + "`;~ FocusIn `registernewworkspacedlg` "
                            + "`NewWSOptMenu`;~ Open `registernewworkspacedlg` `NewWSOptMenu`;~ Close `registernewworkspacedlg` `NewWSOptMenu`;"
                            + "~ Select `registernewworkspacedlg` `NewWSOptMenu`1  `" + this.workspaceContext + "`;"
                            + "~ Activate `registernewworkspacedlg` `NewWSOKPshBtn`;~ Activate `siteregistrydialog` `ClosePshButton`;");
                } else {
                    writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CREATE WORKSPACE"));
                    writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CREATE WORKSPACE"), 2);
                }
            } catch (jxthrowable _j) {
                writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CREATE WORKSPACE"));
                writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CREATE WORKSPACE"), 2);
            } catch (ConnectIOException _c) {
                writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CONNECT TO CREO"));
                writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CONNECT TO CREO"), 2);
            } finally {
                pt.releaseConnection("mdlprc-mainui-1");
            }
        }
    }

    //filter bool for comparisons
    boolean stdFilter(String filter, String ending) {
        if (filter == null) {
            return true;
        }
        ending = ending.toLowerCase();
        switch (ending) {
            case "prt":
            case "asm":
            case "drw":
                return filter == null || filter.contains(ending);

            case "mfg":
                return filter == null;

            default:
                return filter.contains("more");

        }
    }

    //set dnd for important lists
    public void listDnDandCR(JList list) {
        list.setDragEnabled(true);
        list.setDropMode(DropMode.ON_OR_INSERT);
        // 0 is single selection; the move handler and selectListElement work with one selected
        // item.
        list.setSelectionMode(0);
        list.setTransferHandler(listHandler);
        list.setCellRenderer(new ListCellRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // Every list element must be a panelInterface; the element itself is the rendered
                // component.
                panelInterface pi = (panelInterface) value;
                if (pi != null) {
                    pi.setSelected(isSelected);
                    if (list == headList) {
                        // Numbers are assigned on every paint from the zero-based index, so they
                        // follow drag-and-drop reordering.
                        pi.setNumber("H " + index);
                    } else if (list == bodyList) {
                        pi.setNumber("B " + index);
                    } else if (list == footList) {
                        pi.setNumber("F " + index);
                    } else {
                        pi.setNumber("G " + index);
                    }
                    return pi.getListObject();
                } else {
                    return null;
                }
            }
        });
        // deleteListElement casts the model to DefaultListModel, so lists set up here must keep
        // this model type. Any previous entries are dropped.
        list.setModel(new DefaultListModel());

    }

    /*
     Process Menu Tasks
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        addTask(this.headList, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HEAD"), -1);
        if (!this.jScrollPane2.isVisible()) {
            this.jButton10ActionPerformed(null);
        }
    }

    private void jButton6ActionPerformed(ActionEvent evt) {
        addTask(this.bodyList, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY"), -1);

    }

    private void jButton8ActionPerformed(ActionEvent evt) {
        addTask(this.footList, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOOT"), -1);
        if (!this.jScrollPane4.isVisible()) {
            this.jButton11ActionPerformed(null);
        }
    }

    private void headListValueChanged(ListSelectionEvent evt) {
    }

    private void bodyListValueChanged(ListSelectionEvent evt) {
    }

    private void footListValueChanged(ListSelectionEvent evt) {
    }

    public void selectListElement(ListSelectionEvent evt, JList list, JSplitPane jsp, JScrollPane jscrollp) {
        this.divloc = jsp.getDividerLocation();
        if (list.getSelectedIndex() != -1) {
            // Only one task is selected across head, body and foot at a time.
            if (list == this.headList || list == this.bodyList || list == this.footList) {
                if (list != this.headList) {
                    this.headList.clearSelection();
                }
                if (list != this.bodyList) {
                    this.bodyList.clearSelection();
                }
                if (list != this.footList) {
                    this.footList.clearSelection();
                }
            }
            // Stores the edits of the panel being replaced. The initial jPanel3 may not be a
            // panelInterface, so the cast failure is ignored.
            try {
                ((panelInterface) this.jPanel3).saveUI();
            } catch (java.lang.ClassCastException e) {
            }
            jscrollp.remove(this.jPanel3);
            this.jPanel3 = (JPanel) list.getSelectedValue();
            jscrollp.setViewportView(this.jPanel3);
            if (jscrollp.getVerticalScrollBar() != null) {
                jscrollp.getVerticalScrollBar().setUnitIncrement(16);
            }
            this.jLabel18.setVisible(true);
            // Keeps the divider at the old fraction of the width, capped at 0.6. Example: width
            // 1000 and divloc 400 give 400/995, about 0.40. A divloc of 800 gives 0.6.
            jsp.setDividerLocation((double) this.divloc / jsp.getWidth() < 0.6 ? this.divloc / (jsp.getWidth() - 5.0) : 0.6);
        }
    }

    private void jButton5ActionPerformed(ActionEvent evt) {
        deleteListElement(evt, this.headList);
    }

    private void jButton7ActionPerformed(ActionEvent evt) {
        deleteListElement(evt, this.bodyList);
    }

    private void jButton9ActionPerformed(ActionEvent evt) {
        deleteListElement(evt, this.footList);
    }

    public void deleteListElement(Object evt, JList list) {
        if (list.getSelectedIndex() != -1) {
            Object ret = null;
            if (deletionQuestion) {
                NotifyDescriptor.Confirmation nd = new NotifyDescriptor.Confirmation(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ARE YOU SURE THAT YOU WANT TO DELETE THIS ACTION"), ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE ACTION"));
                ret = DialogDisplayer.getDefault().notify(nd);
            }
            // Any answer other than YES, including closing the dialog, keeps the element.
            if (deletionQuestion == false || ret == NotifyDescriptor.Confirmation.YES_OPTION) {
                ((DefaultListModel) list.getModel()).removeElementAt(list.getSelectedIndex());
                // A null event marks a call from code; the shown panel and divider are left alone.
                if (evt != null) {
                    jScrollPane7.setViewport(null);
                    jLabel18.setVisible(false);
                    this.jSplitPane3.setDividerLocation(1.0);
                }
            }
        }
    }
    //SaveActionPerformed
    @SuppressWarnings("empty-statement")
    private void jButton3ActionPerformed(ActionEvent evt) {
        this.jComboBox1ActionPerformed(null);
        File file = null;
        Object obj;
        boolean saveme = true;
        // Only a call with no event and autosave off asks before saving. Button presses save
        // directly.
        if (this.autosave == false && evt == null) {
            NotifyDescriptor d = new NotifyDescriptor.Confirmation(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WOULD YOU SAVE YOUR PROJECT"), ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SAVE PROJECT"), NotifyDescriptor.YES_NO_OPTION);
            obj = DialogDisplayer.getDefault().notify(d);
            saveme = obj.equals(NotifyDescriptor.YES_OPTION);
        }
        if (saveme) {
            // The literal text "null" is treated like an unset path.
            if (this.autosavePath != null && !"null".equals(this.autosavePath)) {
                file = new File(this.autosavePath);
            } else {
                JFileChooser chooser;
                int result = 0;
                String workdir = this.lastFolder;
                if (!new File(workdir).exists()) {
                    workdir = "c:/";
                }
                // A result of 0 is APPROVE_OPTION. Answering NO to overwrite shows the chooser
                // again, and cancelling the chooser leaves file null so nothing is written.
                while (result == 0 && file == null) {
                    chooser = new JFileChooser(workdir);
                    chooser.setSelectedFile(new File(workdir + "/" + projname + ".mpz"));
                    chooser.setMultiSelectionEnabled(false);
                    chooser.setFileFilter(new FileFilter() {

                        @Override
                        public boolean accept(File file) {
                            return file.getName().toLowerCase().endsWith(".mpz") || file.isDirectory();
                        }

                        @Override
                        public String getDescription() {
                            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PROJECTFILE (.MPZ)");
                        }
                    });
                    result = chooser.showSaveDialog(null);

                    if (result == 0) {
                        if (chooser.getSelectedFile().exists()) {
                            NotifyDescriptor.Confirmation conf = new NotifyDescriptor.Confirmation("Do you want overwrite the existing file?");
                            Object feedback = DialogDisplayer.getDefault().notify(conf);
                            if (feedback == NotifyDescriptor.Message.NO_OPTION) {
                                continue;
                            } else if (feedback == NotifyDescriptor.Message.CANCEL_OPTION) {
                                // Cancel aborts the whole save and returns before
                                // disableSecurityCopyButton is reached.
                                return;
                            }
                        }

                        file = chooser.getSelectedFile();
                    }
                }
            }
            // save subprocess actual settings
            if (batchmodecfg != null && !(this.actual_batchlist.equals("")) && !this.actual_batchlist.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION"))) {
                // Written under projpath before zipping, so the archive contains the current batch
                // settings.
                batchmodecfg.save(true, this.projpath + "batchconfigs\\" + this.actual_batchlist);
            }
            if (file != null) {
                this.lastFolder = file.getPath();
                String savepath = file.getPath();
                if (!file.getName().endsWith(".mpz")) {
                    savepath += ".mpz";
                }

                writeLastMPZFile(savepath);

                boolean writecompl = false;
                if (new File((this.singleFileSave ? savepath : savepath + ".1")).exists() && new File(savepath).delete() == false) {
                    NotifyDescriptor.Message mes = new NotifyDescriptor.Message("Can't delete " + (this.singleFileSave ? savepath : savepath + ".1") + " this could cause failures.", NotifyDescriptor.ERROR_MESSAGE);
                    DialogDisplayer.getDefault().notify(mes);
                    writecompl = true;
                }
                // Unless singleFileSave is set, the archive is written to savepath + ".1" and
                // renamed afterwards, so a failed write leaves the previous .mpz in place.
                try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(this.singleFileSave ? savepath : savepath + ".1")))) {
                    out.setMethod(ZipOutputStream.DEFLATED);
                    File f = new File(this.projpath);
                    this.zipWriteFilesRecursive(f, out, "");
                    writecompl = true;
                } catch (Exception e) {
                    Exceptions.printStackTrace(e);
                }
                // One retry of the whole archive write. If it fails again, autosavePath is cleared
                // below.
                if (writecompl == false) {
                    if (new File((this.singleFileSave ? savepath : savepath + ".1")).exists() && new File(savepath).delete() == false) {
                        NotifyDescriptor.Message mes = new NotifyDescriptor.Message("Can't delete " + (this.singleFileSave ? savepath : savepath + ".1") + " this could cause failures.", NotifyDescriptor.ERROR_MESSAGE);
                        DialogDisplayer.getDefault().notify(mes);
                    }
                    try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(this.singleFileSave ? savepath : savepath + ".1")))) {
                        out.setMethod(ZipOutputStream.DEFLATED);
                        File f = new File(this.projpath);
                        this.zipWriteFilesRecursive(f, out, "");
                        writecompl = true;
                    } catch (Exception e) {
                        Exceptions.printStackTrace(e);
                    }
                }
                if (writecompl) {
                    if (!this.singleFileSave) {
                        // The old file is deleted first because File.renameTo can fail when the
                        // target exists.
                        new File(savepath).delete();
                        if (new File(savepath + ".1").renameTo(new File(savepath)) == false) {
                            NotifyDescriptor.Message mes = new NotifyDescriptor.Message("File can't be saved, please retry", NotifyDescriptor.ERROR_MESSAGE);
                            DialogDisplayer.getDefault().notify(mes);
                        }
                    }
                    // Later saves reuse this path without showing the chooser.
                    this.autosavePath = file.getPath();
                } else {
                    NotifyDescriptor.Message mes = new NotifyDescriptor.Message("File can't be saved, please retry", NotifyDescriptor.ERROR_MESSAGE);
                    DialogDisplayer.getDefault().notify(mes);
                    this.autosavePath = null;
                }
            }
        }
        this.disableSecurityCopyButton();
    }


    public void zipWriteFilesRecursive(File f, ZipOutputStream out, String directory) {
        final int BUFFER = 2048;
        byte[] data;
        data = new byte[BUFFER];
        // f must be a readable directory; listFiles returns null otherwise and the loop would
        // throw.
        File[] files = f.listFiles();
        for (File file : files) {
            try {
                if (file.isDirectory()) {
                    zipWriteFilesRecursive(file, out, directory + file.getName() + "/");
                }
                // For a directory, this open throws FileNotFoundException and is ignored, so
                // directories get no entry of their own, only their files with the "dir/" prefix.
                FileInputStream fi = new FileInputStream(file);
                try (BufferedInputStream origin = new BufferedInputStream(fi, BUFFER)) {
                    // Entry names are relative to projpath, built from the directory prefix passed
                    // down the recursion.
                    ZipEntry entry = new ZipEntry(directory + file.getName());
                    out.putNextEntry(entry);
                    int count;
                    while ((count = origin.read(data, 0, BUFFER)) != -1) {
                        out.write(data, 0, count);
                    }
                } catch (FileNotFoundException _f) {
                } catch (IOException _io) {
                }
            } catch (FileNotFoundException _f) {
            }

        }
    }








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
        projpath = folder + small_projname + File.separator;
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
        // Where "\\" is no separator, the lists are the files named "actionlists\\<list>.xml" beside that folder.
        File[] files = File.separatorChar == '\\' ? file.listFiles() : java.util.Arrays.stream(new File(projpath).list((d, n) -> n.startsWith("actionlists\\") && n.length() > 12)).map(n -> new File(file, n.substring(12))).toArray(File[]::new);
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





    private void jButton30ActionPerformed(ActionEvent evt) {
        deakTask(headList);
    }



    private void jButton31ActionPerformed(ActionEvent evt) {
        deakTask(footList);
    }

    private void jCheckBox7ActionPerformed(ActionEvent evt) {
        saveConfiguration();
    }



    private void jButton32ActionPerformed(ActionEvent evt) {
        passwordQuestion pq=new passwordQuestion();
        NotifyDescriptor d = new NotifyDescriptor(pq,java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("INSERT PASSWORD"), NotifyDescriptor.OK_CANCEL_OPTION,
         NotifyDescriptor.PLAIN_MESSAGE, null, null);

        Object option = DialogDisplayer.getDefault().notify(d);
        // The lists unlock only on OK with a matching password. pass is then set to null.
        if(option== NotifyDescriptor.OK_OPTION && pass.equals(pq.getPassword()))
        {
            setProjEnabled(true);
            setActionlistEnabled(true);
            headList.setEnabled(true);
            bodyList.setEnabled(true);
            footList.setEnabled(true);
            pass=null;
        }
    }

    private void jButton12ActionPerformed(ActionEvent evt) {
    }

    private void jButton33ActionPerformed(ActionEvent evt) {
        // The placeholder entry has no file behind it, so there is nothing to edit.
        if(jComboBox1.getSelectedItem().equals(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION")))return;
        newActionlist na=new newActionlist();
        DialogDescriptor d = new DialogDescriptor(na,java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ACTIONSLIST PROPERTIES"), true, new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

            }});
        String listname=(String)jComboBox1.getSelectedItem();
        na.setListname(listname);
        String desc="";
        try{
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream
                    (new File(projpath+"actionlists\\"+na.getFilename()+"info")), "UTF-8"));
            try {
                String txt;
                do
                {
                    // Each line read is appended with "\n", and the final null read appends
                    // nothing. "a\r\nb" becomes "a\nb\n". If the info file is missing, the
                    // exception is swallowed and the description stays "".
                    desc+=(((txt=in.readLine())!=null)? txt +"\n" : "");
                } while(txt!=null);
            } finally {
                if (in!=null) in.close();
            }
        }catch(Exception ex){}
        na.setDescription(desc);
        if(new File(projpath+"actionlists\\" + na.getFilename()).exists())
        {
            String md5hash=stdFunctions.md5hash(new File(projpath+"actionlists\\" + na.getFilename()));
            na.setMD5Hash(md5hash);
        }
        // The dialog is shown only after name, description and hash have been filled in, so it
        // opens with current values.
        Object retobj=DialogDisplayer.getDefault().notify(d);

        if(retobj==DialogDescriptor.OK_OPTION)
        {
            // Rename only when the name was changed in the dialog. The open list is saved first,
            // so its current state is what gets renamed.
            if(!na.getListname().equals(listname))
            {
                save(true,projpath+"actionlists\\"+actual_actionlist);
                // Moves the .xml file and, if present, its .xmlinfo file to the names given by
                // na.getFilename(). renewCBM then runs with the new name.
                new File(projpath+"actionlists\\" + listname + ".xml").renameTo(new File(projpath+"actionlists\\" + na.getFilename()));
                if(new File(projpath+"actionlists\\" + listname + ".xmlinfo").exists())
                    new File(projpath+"actionlists\\" + listname + ".xmlinfo").renameTo(new File(projpath+"actionlists\\" + na.getFilename() + "info"));
                renewCBM(na.getListname(),false);
            }
            desc=na.getDescription();
            // The old info file is deleted and the description is written under the new file name.
            // When the name is unchanged, this rewrites the same file.
            new File(projpath+"actionlists\\" +listname+".xmlinfo").delete();
            writeInFile(na.getDescription(),projpath+"actionlists\\"+na.getFilename()+"info");
        }
    }

    private void jCheckBox2ActionPerformed(ActionEvent evt) {
        // Writes three flags in the fixed order 2, 3, 4. With boxes 2 and 4 checked and 3
        // unchecked, the file holds "101".
        String txt="";
        txt+=jCheckBox2.isSelected() ? "1" : "0";
        txt+=jCheckBox3.isSelected() ? "1" : "0";
        txt+=jCheckBox4.isSelected() ? "1" : "0";
        writeInFile(txt,projpath+"system\\allInSessionCfg.mdlprc");
    }

    /**
     * Boxes 3 and 4 reuse the handler for box 2, so the file always holds all three flags.
     */
    private void jCheckBox3ActionPerformed(ActionEvent evt) {
        jCheckBox2ActionPerformed(evt);
    }

    private void jCheckBox4ActionPerformed(ActionEvent evt) {
        jCheckBox2ActionPerformed(evt);
    }

    private void jRadioButton7ActionPerformed(ActionEvent evt) {
        // Run mode is stored as "1" here and "4" in jRadioButton8ActionPerformed.
        writeInFile("1",projpath+"system\\choosedRunmode.mdlprc");
    }

    private void jRadioButton8ActionPerformed(ActionEvent evt) {
        writeInFile("4",projpath+"system\\choosedRunmode.mdlprc");
    }

    private void jButton34ActionPerformed(ActionEvent evt) {
        // Saves the open list first so the file opened below matches the screen. This is skipped
        // when nothing or the placeholder is selected.
        if(!actual_actionlist.equals("") && !actual_actionlist.equals(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION")))
        {
            save(true,projpath+"actionlists\\"+actual_actionlist);
        }
        // Backslashes become forward slashes for the command line.
        String file=projpath.replace("\\","/")+"actionlists/"+(String)jComboBox1.getSelectedItem()+".xml";
        try {
            String progfiles=System.getenv("PROGRAMFILES");
            Runtime.getRuntime().exec("\"" + progfiles + "/Internet Explorer/iexplore.exe\" " + file);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
            // If launching the browser throws an IOException, the file is handed to rundll32
            // instead.
            Runtime rt = Runtime.getRuntime();
            try {
                rt.exec("rundll32 url.dll,FileProtocolHandler " + file);
            } catch (IOException exp) {
                Exceptions.printStackTrace(exp);
            }
       }

       
    }

    private void jButton35ActionPerformed(ActionEvent evt) {
        help.open("mdlprc-ui.html");
    }

    private void jButton36ActionPerformed(ActionEvent evt) {
        String oldautosavePath=autosavePath;
        DateFormat df=new SimpleDateFormat("yyyyMMdd-HHmmss");
        String date=df.format(new java.util.Date());
        // Cuts the last four characters (the ".mpz" ending) and appends "_" plus a 15-character
        // yyyyMMdd-HHmmss stamp, so "run.mpz" becomes "run_<stamp>.mpz". This needs autosavePath
        // to be non-null and at least four characters long.
        autosavePath=autosavePath.substring(0,autosavePath.length()-4)+"_"+date+".mpz";
        // jButton3ActionPerformed runs while autosavePath holds the stamped name, so the copy is
        // written there.
        jButton3ActionPerformed(null);
        // Restores the old path, so later saves go back to the original file rather than the
        // stamped copy.
        autosavePath=oldautosavePath;

        DialogDisplayer dd=DialogDisplayer.getDefault();
        NotifyDescriptor nd=new NotifyDescriptor.Message(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Saved a security copy with date")+": "+date+"</html>");
        dd.notify(nd);
    }

    private void jCheckBox8ActionPerformed(ActionEvent evt) {
    }


    private void jButton37ActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser("C:\\");
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setFileFilter(
            new javax.swing.filechooser.FileFilter() {

                    @Override
                    public boolean accept(File file) {
                        return (file.isDirectory());
                    }

                    @Override
                    public String getDescription() {
                        return ("DIRECTORY");
                    }

            });
        int result = chooser.showSaveDialog(null);
        if(result==JFileChooser.APPROVE_OPTION)
        {
            String blockp= this.getClass().getResource("/de/valnevio/cadbox/mdlprc/")==null?null:this.getClass().getResource("/de/valnevio/cadbox/mdlprc/").getPath();
            // Expects a path of the form "file:/<jar>!/…". Dropping the first six characters and
            // everything from "!" leaves the jar path, and "%20" is turned back into spaces.
            String jar=blockp.substring(6,blockp.indexOf("!")).replaceAll("%20", " ");
            // String.replace swaps every occurrence of "mdlprc" in the path, not only the one in
            // the file name.
            jar=jar.replace("mdlprc", "tutorials");
            try{
            ZipFile zipfile = new ZipFile(jar);
            Enumeration<? extends ZipEntry> zipEntryEnum = zipfile.entries();
            while (zipEntryEnum.hasMoreElements()) {
                    ZipEntry zipEntry = (ZipEntry) zipEntryEnum.nextElement();
                    // First pass: only entries whose upper-cased name contains "TUTORIAL DATA" are
                    // unpacked into c:\temp\, keeping their inner folders.
                    if(zipEntry.getName().toUpperCase().contains("TUTORIAL DATA"))
                        extractEntry(zipfile,zipEntry,"c:\\temp\\");
            }
            zipfile.close();
            }catch (FileNotFoundException fnfe) {
                System.err.println("<MDLPRC> Fehler: ZipFile nicht gefunden!");}
            catch (IOException ioe) {
                System.err.println("<MDLPRC> Fehler: Allgemeiner Ein-/Ausgabefehler!");
            }
            // Second pass opens the zip that the first pass should have unpacked. It runs even if
            // the first pass failed, in which case the open fails and the error is printed.
            try{
            ZipFile zipfile = new ZipFile("C:\\TEMP\\de\\valnevio\\cadbox\\tutorials\\Tutorial data.zip");
            Enumeration<? extends ZipEntry> zipEntryEnum = zipfile.entries();
            while (zipEntryEnum.hasMoreElements()) {
                    ZipEntry zipEntry = (ZipEntry) zipEntryEnum.nextElement();
                        // Every entry of the inner zip goes to the chosen directory, with the
                        // entry's folder path kept beneath it.
                        extractEntry(zipfile,zipEntry,chooser.getSelectedFile().toString());
            }
            zipfile.close();
            }catch (FileNotFoundException fnfe) {
                System.err.println("<MDLPRC> Fehler: ZipFile nicht gefunden!");}
            catch (IOException ioe) {
                System.err.println("<MDLPRC> Fehler: Allgemeiner Ein-/Ausgabefehler!");
            }
        }
    }

    private void jButton38ActionPerformed(ActionEvent evt) {
        // The flag is toggled before it is written. If the write fails, the error is ignored and
        // the view still switches.
        ActionsShownBig=!ActionsShownBig;
        File file=new File (projpath+"system\\showBig.mdlprc");
        try {
            java.io.OutputStreamWriter out=new java.io.OutputStreamWriter(
                    new FileOutputStream(file), "UTF-8");
            try {
                if(ActionsShownBig)
                    out.write("1\n");
                else
                    out.write("0\n");
                out.flush();
            } finally {
                out.close();
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }
        // Every element of all three lists must be a panelInterface whose list object is a
        // funcListObj, or the cast throws.
        for(int i = 0; i<headList.getModel().getSize(); i++)
        {
            ((funcListObj) ((panelInterface)headList.getModel().getElementAt(i)).getListObject()).changeView(ActionsShownBig);
        }
        for(int i = 0; i<bodyList.getModel().getSize(); i++)
        {
            ((funcListObj) ((panelInterface)bodyList.getModel().getElementAt(i)).getListObject()).changeView(ActionsShownBig);
        }
        for(int i = 0; i<footList.getModel().getSize(); i++)
        {
            ((funcListObj) ((panelInterface)footList.getModel().getElementAt(i)).getListObject()).changeView(ActionsShownBig);
        }
        headList.repaint();
        bodyList.repaint();
        footList.repaint();

        // Adding and removing a temporary element makes the lists recalculate their cell sizes.
        setViewPanel jp=new setViewPanel(this);
        ((DefaultListModel)headList.getModel()).addElement(jp);
        ((DefaultListModel)headList.getModel()).removeElement(jp);
        ((DefaultListModel)bodyList.getModel()).addElement(jp);
        ((DefaultListModel)bodyList.getModel()).removeElement(jp);
        ((DefaultListModel)footList.getModel()).addElement(jp);
        ((DefaultListModel)footList.getModel()).removeElement(jp);
    }

    private void bodyListMouseReleased(MouseEvent evt) {
        selectListElement(null,bodyList,jSplitPane3,jScrollPane7);
    }

    private void headListMouseReleased(MouseEvent evt) {
        selectListElement(null,headList,jSplitPane3,jScrollPane7);
    }

    private void footListMouseReleased(MouseEvent evt) {
        selectListElement(null,footList,jSplitPane3,jScrollPane7);
    }

    void listKeyReleased(KeyEvent evt, JList list)
    {
        // Keys that move the selection refresh the detail view the same way a mouse release does.
        if(evt.getKeyCode()==KeyEvent.VK_DOWN || evt.getKeyCode()==KeyEvent.VK_UP || evt.getKeyCode()==KeyEvent.VK_PAGE_DOWN
                || evt.getKeyCode()==KeyEvent.VK_PAGE_UP || evt.getKeyCode()==KeyEvent.VK_HOME || evt.getKeyCode()==KeyEvent.VK_END)
        {
            selectListElement(null,list,jSplitPane3,jScrollPane7);
        }
        else if(evt.getKeyCode()==KeyEvent.VK_DELETE)
        {
            deleteListElement(evt,list);
        }
        else if(evt.getKeyCode()==KeyEvent.VK_MULTIPLY)
        {
            deakTask(list);
        }
        else if(evt.getKeyCode()==KeyEvent.VK_INSERT)
        {
            // Inserts after the selection. With no selection the index is -1 + 1 = 0, so the new
            // task goes to the top.
            if(list==headList)
            addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HEAD"), list.getSelectedIndex() + 1);
            else if(list==bodyList)
            addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY"), list.getSelectedIndex() + 1);
            else if(list==footList)
            addTask(list, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOOT"), list.getSelectedIndex() + 1);
        }
    }

    private void bodyListKeyReleased(KeyEvent evt) {
        listKeyReleased(evt,bodyList);
    }

    private void headListKeyReleased(KeyEvent evt) {
        listKeyReleased(evt,headList);
    }

    private void footListKeyReleased(KeyEvent evt) {
        listKeyReleased(evt,footList);
    }

    /**
     * One copy buffer is shared by all calls. Each write uses only the len bytes the last read
     * filled.
     */
    private static final byte[] BUFFER = new byte[ 65535 ];

    private static void extractEntry( ZipFile zipFile, ZipEntry entry,String destDir ) throws IOException {
        // The entry name is resolved beneath destDir. Parent folders are created before the file
        // is opened, so nested entries can be written.
        File file = new File( destDir, entry.getName() );
        if ( entry.isDirectory() ) {
            file.mkdirs();
        } else {
            new File( file.getParent() ).mkdirs();
            InputStream is = null;
            OutputStream os = null;
            try {
                is = zipFile.getInputStream( entry );
                os = new FileOutputStream( file );
                int len;
                while ( (len = is.read( BUFFER )) != -1 )
                    os.write( BUFFER, 0, len );
            } catch (IOException ex) {
                // A failed copy is only printed. Errors from close() in the finally block still
                // propagate to the caller.
                Exceptions.printStackTrace(ex);
            } finally {
                if ( os != null )
                    os.close();
                if ( is != null )
                    is.close();
            }
        }
    }

    public void deakTask(JList list) {
        // With no selection nothing is toggled.
        if(list.getSelectedIndex()==-1) {
            return;
        }
        panelInterface tempPanelObject = (panelInterface) list.getSelectedValue();
        tempPanelObject.changeActivation();
        list.repaint();
    }

    public boolean validateActions(String feedbacktype) {
        writeLog((java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" START VALIDATION")));
        int count=0;
        int ok=0;
        for (int i = 0; i < headList.getModel().getSize(); i++) {
            panelInterface pi=(panelInterface)headList.getModel().getElementAt(i);
            // Deactivated actions are left out of both the count and the cost totals.
            if (!pi.getDeactivationStatus()) {
                count++;
                // Labels use the list letter and a zero-based index, so the third body entry is "B
                // 2".
                if(pi.checkFunctionality("H "+i))ok++;
            }
        }
        for (int i = 0; i < bodyList.getModel().getSize(); i++) {
            panelInterface pi=( panelInterface)bodyList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                count++;
                if(pi.checkFunctionality("B "+i))ok++;
            }
        }
        for (int i = 0; i < footList.getModel().getSize(); i++) {
            panelInterface pi=(panelInterface)footList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                count++;
                if(pi.checkFunctionality("F "+i))ok++;
            }
        }
        writeLog((java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" FINISHED VALIDATION WITH "))+ok+" / "+count);
       String txt=java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("VALIDATION RESULT IS : ")+ok+" / "+count + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" ACTIONS ARE OK.");
       int costc=0;
       int costc2=0;
       for (int i = 0; i < headList.getModel().getSize(); i++) {
            panelInterface pi=(panelInterface)headList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                if(pi.costCalc())costc++;
                if(pi.costCalcAIM())costc2++;
            }
        }
        for (int i = 0; i < bodyList.getModel().getSize(); i++) {
            panelInterface pi=( panelInterface)bodyList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                if(pi.costCalc())costc++;
                if(pi.costCalcAIM())costc2++;
            }
        }
        for (int i = 0; i < footList.getModel().getSize(); i++) {
            panelInterface pi=(panelInterface)footList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                if(pi.costCalc())costc++;
                if(pi.costCalcAIM())costc2++;
            }
        }
        writeLog((java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" FINISHED COST CALCULATION FOR BATCHMODE WITH "))+costc + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" ACTIONS."));
        writeLog((java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" FINISHED COST CALCULATION FOR 'ALL IN SESSION MODE' WITH "))+costc2 + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" ACTIONS."));
       txt+="\n"+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ACTIONS THAT MAKE A MODEL NEED CONTINGENT:");
       txt+="\n     "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("IN BATCHMODE : ")+" "+(costc>0?java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TRUE"):java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FALSE"));
       txt+="\n     "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("IN 'ALL IN SESSION MODE' : ")+" "+(costc2>0?java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TRUE"):java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FALSE"));
       // jRadioButton2 takes the 'all in session' count (costc2), and jRadioButton3 takes the
       // batch count (costc). With neither selected, cost is false.
       if(jRadioButton2.isSelected())
       cost=(costc2>0);
       else if(jRadioButton3.isSelected())
       cost=(costc>0);
       else cost=false;
       // Only "dialog" and "summary" produce output. Any other value leaves the result in the log
       // only.
       switch(feedbacktype)
       {
           case "dialog":
                NotifyDescriptor.Message dd=new NotifyDescriptor.Message(txt);
                    DialogDisplayer.getDefault().notify(dd);
                    break;
           case "summary":
                    writeSummary(txt+"\n");
        }
        // True when every active action passed. With no active actions, 0 - 0 == 0 also gives
        // true.
        return (count-ok)==0;
    }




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

/**
 * Window that loads a project folder's saved settings into its controls and writes run logs. Each
 * log goes both to a text area and to a UTF-8 file under the project's logs folder.
 */



    /**
     * Shows the summary, warning and error logs of the current run and list again. The file names
     * are built exactly as the writers build them, so both sides must change together.
     */
    public void loadLogs() {
        try {
            // Colons in the run number become dashes to make a valid file name. For example, run
            // number "r1:2" with list "A" gives "r1-2A - summary.log".
            File file = new File(projpath + "\\logs\\summary\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - summary.log");
            if (file.exists()) {
                BufferedReader in = null;
                try {
                    in = new BufferedReader(new UnicodeReader(new FileInputStream(file), "UTF-8"));

                    String line;
                    while ((line = in.readLine()) != null) {
                        if (!"".equals(line)) {
                            jTextArea4.append(line + "\n");
                        }
                    }

                    try {
                        jScrollPane8.getVerticalScrollBar().setValue(jScrollPane8.getVerticalScrollBar().getMaximum());
                    } catch (Exception e) {
                    }
                    in.close();
                } catch (Exception ex) {
                    // in stays null when opening the stream fails; the NullPointerException from
                    // close is swallowed here.
                    try {
                        in.close();
                    } catch (Exception p) {
                    }
                }
            }
        } catch (Exception e) {
        }
        try {
            File file = new File(projpath + "\\logs\\warning\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - warning.log");
            if (file.exists()) {
                BufferedReader in = null;
                try {
                    in = new BufferedReader(new UnicodeReader(new FileInputStream(file), "UTF-8"));

                    String line;
                    while ((line = in.readLine()) != null) {
                        if (!"".equals(line)) {
                            jTextArea2.append(line + "\n");
                            // Each non-empty stored line adds to the whole-run warning count.
                            // Reloading without resetView therefore counts the same lines again.
                            allwar++;
                        }
                    }
                    // The tab is coloured whenever the file exists, even if every line in it was
                    // empty.
                    jTabbedPane1.setForegroundAt(2, Color.orange);
                    try {
                        jScrollPane2.getVerticalScrollBar().setValue(jScrollPane2.getVerticalScrollBar().getMaximum());
                    } catch (Exception e) {
                    }
                    in.close();
                } catch (Exception ex) {
                    try {
                        in.close();
                    } catch (Exception p) {
                    }
                }
            }
        } catch (Exception e) {
        }
        try {
            File file = new File(projpath + "\\logs\\error\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - error.log");
            if (file.exists()) {
                BufferedReader in = null;
                try {
                    in = new BufferedReader(new UnicodeReader(new FileInputStream(file), "UTF-8"));

                    String line;
                    while ((line = in.readLine()) != null) {
                        if (!"".equals(line)) {
                            jTextArea3.append(line + "\n");
                            allerr++;
                        }
                    }
                    jTabbedPane1.setForegroundAt(3, Color.red);
                    try {
                        jScrollPane3.getVerticalScrollBar().setValue(jScrollPane3.getVerticalScrollBar().getMaximum());
                    } catch (Exception e) {
                    }
                    in.close();
                } catch (Exception ex) {
                    try {
                        in.close();
                    } catch (Exception p) {
                    }
                }
            }
        } catch (Exception e) {
        }


    }

    /**
     * Reads the project's system\*.mdlprc files into fields and controls. Every read falls back
     * silently to the preset value when the file is missing or unreadable. projpath is joined
     * without a separator here, so it must end with a backslash. th true defers the window title
     * until the window system is ready.
     */
    public void loadFromFolder(boolean th) {
        setProjEnabled(true);
        String loadList = "";
        String loadListPath = null;
        String bloadList = "";
        String runmode = "0";

        // Preset title, kept when index.mdlprc cannot be read.
        projname = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO NAME FOUND");
        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\index.mdlprc")), "UTF-8"));
            try {
                projname = in.readLine();
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
        }


        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\showBig.mdlprc")), "UTF-8"));
            try {
                // An empty file makes readLine return null. The NullPointerException is caught and
                // the earlier value stays.
                ActionsShownBig = in.readLine().equals("1");
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
        }
        if (!th) {
            setName(projname);
        } else {

            // Only the title is deferred; the remaining settings are still read on the calling
            // thread.
            WindowManager.getDefault().invokeWhenUIReady(new Runnable() {
                @Override
                public void run() {
                    mainUI.this.setName(projname);

                }
            });
        }
        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\choosedActionlist.mdlprc")), "UTF-8"));
            try {
                // First line is the full path of the action list, second line the list name to
                // preselect.
                loadListPath = in.readLine();
                loadList = in.readLine();
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
        }

        //Auswahl mit vorheriger setzen
        renewCBM(loadList, false);

        if (!autorun) {
            // In autorun mode the action list is not loaded here.
            load(true, (loadListPath != null ? loadListPath : (projpath + "actionlists\\" + (String) jComboBox1.getSelectedItem() + ".xml")));
        }

        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\choosedBatchlist.mdlprc")), "UTF-8"));
            try {
                bloadList = in.readLine();
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
        }

        actual_batchlist = bloadList;
        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\choosedRunmode.mdlprc")), "UTF-8"));
            try {
                runmode = in.readLine();
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
        }
        // Created before importData.mdlprc is read, because that read fills its fields.
        batchmodecfg = new batchmodeConfig(this);
        projex = null;

        // Guest mode always forces run mode "0", whatever the file says.
        if (runmode.equals("0") || guestmode) {
            jRadioButton1.setSelected(true);
            jRadioButton1ActionPerformed(null);
        } else {
            // Modes "1" and "4" share jRadioButton2 and differ only in the in-session sub-option.
            // An unknown value selects nothing.
            if (runmode.equals("1")) {
                jRadioButton2.setSelected(true);
                jRadioButton7.setSelected(true);
                jRadioButton2ActionPerformed(null);
            } else if (runmode.equals("4")) {
                jRadioButton2.setSelected(true);
                jRadioButton8.setSelected(true);
                jRadioButton2ActionPerformed(null);
            } else if (runmode.equals("2")) {
                jRadioButton3.setSelected(true);
                jRadioButton3ActionPerformed(null);
            } else if (runmode.equals("3")) {
                jRadioButton4.setSelected(true);
                jRadioButton4ActionPerformed(null);
            }
        }

        String curmodcfg = "0";

        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\curmodCfg.mdlprc")), "UTF-8"));
            try {
                curmodcfg = in.readLine();
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
        }

        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\logsettings.mdlprc")), "UTF-8"));
            try {
                logsettings = in.readLine();
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
        }

        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\importData.mdlprc")), "UTF-8"));
            try {
                // Line order in importData.mdlprc is SW, STEP, IGES, PARASOLID, DWGS.
                batchmodecfg.SW = in.readLine();
                batchmodecfg.STEP = in.readLine();
                try {
                    batchmodecfg.IGES = in.readLine();
                    batchmodecfg.PARASOLID = in.readLine();
                } catch (Exception ex) {
                    batchmodecfg.IGES = batchmodecfg.SW;
                    batchmodecfg.PARASOLID = batchmodecfg.SW;
                }
                try {
                    batchmodecfg.DWGS = in.readLine();
                } catch (Exception ex) {
                    batchmodecfg.DWGS = batchmodecfg.SW;
                }

            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
        }



        loadConfiguration();


        // Only the second flag of curmodCfg.mdlprc is used. The length check keeps a one-character
        // file from throwing.
        if (curmodcfg.length() > 1) {
            jCheckBox8.setSelected(curmodcfg.charAt(1) == '1');
        }

        // Three flags, one per in-session checkbox below, in order.
        String allInSessionCfg = "110";

        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\allInSessionCfg.mdlprc")), "UTF-8"));
            try {
                allInSessionCfg = in.readLine();
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
        }


        jCheckBox2.setSelected(allInSessionCfg.charAt(0) == '1');

        jCheckBox3.setSelected(allInSessionCfg.charAt(1) == '1');

        jCheckBox4.setSelected(allInSessionCfg.charAt(2) == '1');

        // The printing configuration is created only when its file exists, so prtcfg stays null
        // otherwise.
        if (new File(projpath + "system\\prtCfg.mdlprc").exists()) {
            prtcfg = new prtConfig(this);
            prtcfg.loadElement();
            jButton17.setForeground(Color.black);
        }



        if (batchmodecfg != null) {
            batchmodecfg.loadCheckList(projpath + "\\checklist\\default.log");
            renewBatchlists();
        }

    }

    public void deleteActFile() {
        new File(projpath + "\\checklist\\actFile.log").delete();
    }

    public void writeLog(String string) {
        writeLog(string, 0);
    }

    public void writeSummary(final String txt) {
        writeSummary(txt, false);
    }

    /**
     * The write runs on a new thread unless b32_mode is set. In that case it runs inline, and
     * callers wait for the file write.
     */
    public void writeSummary(final String txt, final boolean only_in_file) {


        if (!b32_mode) {
            try {
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        writeSummaryInner(txt, only_in_file);
                    }
                }).start();
            } catch (OutOfMemoryError ex) {
                writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OUT OF MEMORY ERROR, CAN'T WRITE SUMMARY"), 2);
            }
        } else {
            writeSummaryInner(txt, only_in_file);
        }
    }

    public void writeSummaryInner(String txt, boolean only_in_file) {
        // Nothing is shown or stored until a run number is set.
        if (!"".equals(runnumber)) {
            if (!only_in_file) {
                // The text area gets txt unchanged, while the file line gets a CRLF added.
                jTextArea4.append(txt);
                try {
                    jScrollPane8.getVerticalScrollBar().setValue(jScrollPane8.getVerticalScrollBar().getMaximum());
                } catch (Exception e) {
                }
            }

            File file = new File(projpath + "\\logs\\summary\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - summary.log");

            try {
                // Appends to the file. The FileNotFoundException branch tries once more without
                // append mode; all other write errors are dropped.
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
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
                    BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
                    if (out != null) {
                        try {
                            out.write(txt + "\r\n");
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                        }
                    }
                } catch (UnsupportedEncodingException ex1) {
                } catch (FileNotFoundException ex11) {
                }
            }
        }
    }

    public void writeLog(final String string, final int failure) {
        writeLog(string, failure, -1);
    }

    /**
     * filter -1 means unfiltered. Any other value indexes logsettings and must be below its
     * length. failure is 0 for a message, 1 for a warning and 2 for an error.
     */
    public void writeLog(final String string, int failure, final int filter) {


        boolean writeit = true;

        if (filter != -1) {
            writeit = logsettings.charAt(filter) == '1';
        }

        if (writeit) {

            // Warnings count toward both this step (war) and the whole run (allwar).
            if (failure == 1) {
                allwar++;
                war++;
            } else if (failure == 2 && reportErrors) {
                // errmsg collects every reported error message, without its timestamp.
                errmsg.append("\n ").append(string);
                allerr++;
                err++;
            }

            // warnings and errors are always written, plain messages only when enabled
            if (failure != 0 || (jCheckBox7.isSelected() && failure == 0)) {
                String txt = logdate.format(new Date()) + " - " + string;

                writeLogInner(txt, failure, filter);
            }
        }

    }

    public void writeOpenFailureFileName(String txt) {

        // This path has no backslash before logs, so projpath must end with one.
        File file = new File(projpath + "logs\\not_retrievable_files\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - not retrievable files.log");

        if (file != null) {
            try {
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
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
                    BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
                    if (out != null) {
                        try {
                            out.write(txt + "\r\n");
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                        }
                    }
                } catch (UnsupportedEncodingException ex1) {
                } catch (FileNotFoundException ex11) {
                }
            }
        }
    }

    /**
     * Picks the text area, tab colour and file by failure: 0 is the plain log, 1 warnings, 2
     * errors. An error with reportErrors off, or any other value, is neither shown nor stored.
     */
    public void writeLogInner(String txt, int failure, int filter) {
        File file = null;
        if (failure == 0) {
            // The in-memory copies use "\n" while the files use "\r\n".
            log += txt + "\n";
            jTextArea1.append(txt + "\n");
            try {
                jScrollPane1.getVerticalScrollBar().setValue(jScrollPane1.getVerticalScrollBar().getMaximum());
            } catch (Exception e) {
            }
            file = new File(projpath + "\\logs\\log\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - mdlprc.log");



        } else if (failure == 1) {
            warninglog += txt + "\n";
            jTextArea2.append(txt + "\n");
            try {
                jScrollPane5.getVerticalScrollBar().setValue(jScrollPane5.getVerticalScrollBar().getMaximum());
            } catch (Exception e) {
            }
            jTabbedPane1.setForegroundAt(2, Color.orange);
            file = new File(projpath + "\\logs\\warning\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - warning.log");


        } else if (failure == 2 && reportErrors) {
            failurelog += txt + "\n";
            jTextArea3.append(txt + "\n");
            try {
                jScrollPane6.getVerticalScrollBar().setValue(jScrollPane6.getVerticalScrollBar().getMaximum());
            } catch (Exception e) {
            }
            jTabbedPane1.setForegroundAt(3, Color.red);
            file = new File(projpath + "\\logs\\error\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - error.log");


        }
        if (file != null) {
            try {
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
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
                    BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
                    if (out != null) {
                        try {
                            out.write(txt + "\r\n");
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                        }
                    }
                } catch (UnsupportedEncodingException ex1) {
                } catch (FileNotFoundException ex11) {
                }
            }
        }

        // Counted on every call, including calls that showed and stored nothing.
        loglineWritten++;
    }

    /**
     * Hides every mode-specific control so the chosen mode can show its own. Only the whole-run
     * counters are reset; war and err are kept.
     */
    private void resetView() {
        setCurmodVisible(false);
        setInSessionVisible(false);
        setBatchmodeVisible(false);
        setCreateModelVisible(false);
        allwar = 0;
        allerr = 0;
        jPanel1.repaint();
    }

    private void setBatchmodeVisible(boolean visi) {
        jToolBar7.setVisible(visi);
        jLabel6.setVisible(visi);
        jLabel8.setVisible(visi);
        jLabel9.setVisible(visi);
        jLabel10.setVisible(visi);
        jLabel11.setVisible(visi);
        jPanel5.setVisible(visi);
        jLabel12.setVisible(visi);
    }

    private void setCurmodVisible(boolean visi) {
        // does nothing
    }

    private void setInSessionVisible(boolean visi) {
        jRadioButton7.setVisible(visi);
        jRadioButton8.setVisible(visi);
        jCheckBox2.setVisible(visi);
        jCheckBox3.setVisible(visi);
        jCheckBox4.setVisible(visi);
        jLabel7.setVisible(visi);
    }

    private void setCreateModelVisible(boolean visi) {
        jRadioButton5.setVisible(visi);
        jToolBar8.setVisible(visi);
    }

    /**
     * Increments before formatting, so the first call returns 1. With the default pattern "0" this
     * gives "1"; a pattern such as "000" would give "001".
     */
    public String getNumber() {
        exportImageNumber++;
        DecimalFormat df = new DecimalFormat(numberFormatString);
        return "" + df.format(exportImageNumber);
    }

    /**
     * Exactly one of the two buttons is visible at any time.
     */
    public void changeRunButton(boolean b) {
        jButton1.setVisible(b);
        jButton14.setVisible(!b);
    }

    // End of variables declaration


    

//</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="setProjEnabled">
    public void setProjEnabled(boolean visi) {
        this.setActionControllsEnabled(visi);
        jCheckBox5.setEnabled(visi);
        jCheckBox6.setEnabled(visi);
        jCheckBox7.setEnabled(visi);
        // Order matters: setActionlistEnabled below also sets jRadioButton3, so its value replaces
        // the one set here.
        setSaveEnabled(visi);
        jButton3.setEnabled(visi);
        jButton28.setEnabled(visi);
        jButton19.setEnabled(visi);
        jButton20.setEnabled(visi);
        jButton22.setEnabled(visi);
        jButton33.setEnabled(visi);
        jButton23.setEnabled(visi);
        jButton27.setEnabled(visi);
        jButton24.setEnabled(visi);
        // Action list controls are enabled only when the combo box holds something other than the
        // localized "no list" entry. The selected item must be a String.
        setActionlistEnabled(!((String)jComboBox1.getSelectedItem()).equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION")));
    }

    public void setActionControllsEnabled(boolean visi) {
        jButton2.setEnabled(visi);
        if (guestmode) //Keine Listen auswählen im Gastmodus
            this.jComboBox1.setEnabled(false);
        else
            this.jComboBox1.setEnabled(visi);
    }

    public void setActionlistEnabled(boolean visi) {

        jRadioButton1.setEnabled(visi);
        // In guest mode these two radio buttons stay disabled even when the list is enabled.
        jRadioButton2.setEnabled((visi && !guestmode));
        jRadioButton3.setEnabled((visi && !guestmode));
        jRadioButton4.setEnabled(visi);
        jRadioButton5.setEnabled(visi);
        jRadioButton6.setEnabled(visi);
        jRadioButton7.setEnabled(visi);
        jRadioButton8.setEnabled(visi);

        jCheckBox1.setEnabled(visi);
        jCheckBox2.setEnabled(visi);
        jCheckBox3.setEnabled(visi);
        jCheckBox4.setEnabled(visi);

        jButton1.setEnabled(visi);
        jButton4.setEnabled(visi);
        jButton5.setEnabled(visi);
        jButton6.setEnabled(visi);
        jButton7.setEnabled(visi);
        jButton8.setEnabled(visi);
        jButton9.setEnabled(visi);
        jButton18.setEnabled(visi);
        jButton25.setEnabled(visi);
        jButton38.setEnabled(visi);
        jButton26.setEnabled(visi);

        jButton29.setEnabled(visi);
        jButton30.setEnabled(visi);
        jButton31.setEnabled(visi);
        jButton34.setEnabled(visi);
        
        headList.setEnabled(visi);
        bodyList.setEnabled(visi);
        footList.setEnabled(visi);

        jButton15.setEnabled(visi);
        jButton16.setEnabled(visi);

        //Nur sichtbar, wenn ein Passwort gesetzt ist
        jSeparator5.setVisible(pass != null);
        jButton32.setVisible(pass != null);
    }

    public void setSaveEnabled( boolean visi) {
        jRadioButton3.setEnabled(visi);
    }
    //</editor-fold>
    
        //<editor-fold defaultstate="collapsed" desc="saveConfiguration">
    public void saveConfiguration() {

        File file = new File(projpath + "\\system\\configuration.mdlprc");
        ArrayList<String> arr = new ArrayList<>();
        arr.add((this.jCheckBox5.isSelected() ? "1" : "0"));
        arr.add((this.jCheckBox6.isSelected() ? "1" : "0"));
        arr.add((this.jCheckBox7.isSelected() ? "1" : "0"));
        if (batchmodecfg != null){
            arr.add((this.batchmodecfg.jCheckBox1.isSelected() ? "1" : "0"));
            arr.add((this.batchmodecfg.jCheckBox5.isSelected() ? "1" : "0"));
            arr.add((this.batchmodecfg.asmfastopen ? "1" : "0")); //Batch ASM Fast open
            arr.add((this.batchmodecfg.mpkprt ? "1" : "0")); //Mapkey an/aus für Teile
            arr.add((this.batchmodecfg.mpkasm ? "1" : "0")); //Mapkey an/aus für Baugruppen
            arr.add((this.batchmodecfg.mpkdrw ? "1" : "0")); //Mapkey an/aus für Zeichnung
            arr.add((this.batchmodecfg.jCheckBox7.isSelected() ? "1" : "0"));
            // Newlines in the mapkey sequence are written as a backslash pair plus n (e.g. "a\nb"
            // becomes a\\nb), so the whole sequence fits on one line; loading reverses this.
            arr.add((this.batchmodecfg.mpk).replace("\n", "\\\\n")); //Mapkey Ausführungssequenz
        }else{
            arr.add("0");
            arr.add("0");
            arr.add("0"); //Batch ASM Fast open
            arr.add("0"); //Mapkey an/aus für Teile
            arr.add("0"); //Mapkey an/aus für Baugruppen
            arr.add("0"); //Mapkey an/aus für Zeichnung
            arr.add("0");
            arr.add(""); //Mapkey Ausführungssequenz
        }

        writeArrayToFile(arr.toArray(new String[arr.size()]), file);
    }
        
    /**
     * Reads lines in the same order saveConfiguration writes them. Any change to one must be made
     * in the other.
     */
    public void loadConfiguration(){
        File file = new File(projpath + "\\system\\configuration.mdlprc");
        if (file.exists()) {
            try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(file), "UTF-8"))) {
                String check;
                // If a line before the null-checked ones is missing, or batchmodecfg is null, the
                // exception is caught below. Fields set so far keep their new values and the rest
                // keep their old ones.
                jCheckBox5.setSelected(in.readLine().equals("1"));
                jCheckBox6.setSelected(in.readLine().equals("1"));
                in.readLine();//Das wird hier NICHT geladen!
                check = in.readLine();
                batchmodecfg.jCheckBox1.setSelected(check.equals("1"));
                batchmodecfg.runjCheckBoxAct();
                check = in.readLine();
                batchmodecfg.jCheckBox5.setSelected(check.equals("1"));
                batchmodecfg.jCheckBox5.setEnabled(batchmodecfg.jCheckBox1.isSelected());
                check = in.readLine();
                // A missing line here counts as false, so files that end after the first five
                // lines still load.
                batchmodecfg.asmfastopen = check == null ? false : check.equals("1"); //Batch ASM Fast open
                check = in.readLine();
                batchmodecfg.mpkprt = check == null ? false : check.equals("1"); //Mapkey an/aus für Teile
                check = in.readLine();
                batchmodecfg.mpkasm = check == null ? false : check.equals("1"); //Mapkey an/aus für Baugruppen
                check = in.readLine();
                batchmodecfg.mpkdrw = check == null ? false : check.equals("1"); //Mapkey an/aus für Zeichnung
                check = in.readLine();
                //Kann auch eine leere Zeile sein (deswegen check auf 0 und 1)
                if(check.equals("1") || check.equals("0")){
                    batchmodecfg.jCheckBox7.setSelected(check.equals("1"));
                    check = in.readLine();
                }
                batchmodecfg.mpk = (check == null ? "" : check.replace("\\\\n", "\n")); //Mapkey Ausführungssequenz 
            } catch (IOException iOException) {
            } catch (Exception e) {
            }
        }
    }
        //</editor-fold>
    
    
    private void readPDMData() {
        // Defaults are reset first, so if reading fails partway, every field not yet read keeps
        // one of these values.
        pdmfile = "0121100011";
        workspaceContext = "";
        pdmServer = "0000";
        pdmServerData = "";
        pdmCheckinPath = "";
        try {
            try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\pdm.mdlprc")), "UTF-8"))) {
                pdmfile = in.readLine(); //Erstzeile
                // Two flags are appended based on the first line's length. A 9-character line gets
                // "0" then "0" (11 chars). An 8-character line gets "1" then "1" (10 chars). A
                // 5-character line also gets "1" then "1" (7 chars).
                if (pdmfile.length() < 9) {
                    pdmfile += "1"; //Dann an
                } else {
                    pdmfile += "0"; //Dann aus
                }
                if (pdmfile.length() < 10) {
                    pdmfile += "1"; //Dann an
                } else {
                    pdmfile += "0"; //Dann aus
                }
                workspaceContext = in.readLine();
                String pdmfile2;
                try {
                    pdmfile2 = in.readLine();
                    // A line that is missing or not an integer falls back to 1000.
                    pdmClearCache = Integer.parseInt(pdmfile2);
                } catch (IOException | NumberFormatException iOException) {
                    pdmClearCache = 1000;
                }
                pdmServer = in.readLine();
                pdmServerData = in.readLine();
                readUninterestingLines(in, 2);
                try {
                    pdmCheckinPath = in.readLine();
                } catch (Exception e) {
                }

            }
        } catch (Exception e) {
        }
    }
    //</editor-fold>
    
    public ImageIcon getIcon(String iconname, Class cls){
        // For example, getIcon("save") with Iconsize "24" loads
        // /de/valnevio/cadbox/mdlprc/ui/icons_24/save24.png. The leading slash makes the path
        // absolute on cls's class path.
        return new ImageIcon(cls.getResource("/de/valnevio/cadbox/mdlprc/ui/icons_" + Iconsize +"/" + iconname + Iconsize +".png"));
    }
    
    public ImageIcon getIcon(String iconname){
        // Resolves the icon through this object's runtime class.
        return getIcon(iconname, this.getClass());
    }
}
