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

}
