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
import de.valnevio.cadbox.observer.bll.ObserverInterface;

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
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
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

public class mainUI extends TopComponent implements ObserverInterface {

    /**
     * JList "bodyList": 
     *
     * The body action list.
     *
     */
    public final JList bodyList = new JList();
    /**
     * JList "footList": 
     *
     * The footer action list.
     *
     */
    public final JList footList = new JList();
    /**
     * JList "headList": 
     *
     * The Head action list.
     *
     */
    public final JList headList = new JList();
    /**
     * JComboBox "jComboBox1": 
     *
     * The selection and saving box of the action list.
     *
     */
    public JComboBox jComboBox1;
    /**
     * JRadioButton "jRadioButton2": 
     *
     * Sets the MP mode to report.
     *
     */
    public JRadioButton jRadioButton2;
    /**
     * JRadioButton "jRadioButton3": 
     *
     * Sets the MP mode to rework.
     *
     */
    public JRadioButton jRadioButton3;

    /**
     * int "contentAmount": 
     *
     * The number of actions in the list.
     *
     */
    public int contentAmount = 0;

    // <editor-fold defaultstate="collapsed" desc="custom code">
    
	private JButton jButton1;
 
	private JButton jButton12;
	private JButton jButton14;
 
	private JButton jButton22;
	private JButton jButton24;
 
	private JButton jButton3;
 
	private JButton jButton36;
    private JRadioButton jRadioButton6;
	private JTabbedPane jTabbedPane1;
    private JToolBar jToolBar1;
    
    /**
     * String "workspace": 
     *
     * The pdm workspace id. If no pdm is used it is null.
     *
     */
    public String workspace = null;
    /**
     * boolean "guestmode": 
     *
     * If true all control elements except reports are disabled.
     *
     */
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
    /**
     * String "lastFolder": 
     *
     * The last folder of the fileChoose.
     *
     */
    public String lastFolder = "c:/";
    prtConfig prtcfg = null;
    asmConfig asmcfg = null;
    boolean onlySimpRep = false;
    public extFilter ef = null;
    public ProEThread pt = ProECore.getThread();
    int allwar = 0;
    int war = 0;
    int allerr = 0;
    int allerrfiles = 0;
    String lasterrfile = "";
    public int err = 0;
    public int acts = 0;
    long neededTimePerPart = 0;
    int allTimeNeedParts = 0;
	/**
	 * The number of the actual run.
	 */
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
    /**
     * boolean "autorun": 
     *
     * Is true if the MP ist started from MPZ with an ActRunLog file.
     *
     */
    public boolean autorun = false;
    public boolean autorun2 = false;
    String auto2 = "";
    int autoruni = 0;
    int autorunk = 0;
    /**
     * boolean "restart": 
     *
     * Is true if the running thread has been restarted.
     * 
     * @see startAction
     *
     */
    static boolean restart = false;
    String pdmfile = "0121100011";
    String pdmCheckinPath = "";
    int pdmClearCache = 1000;
    String workspaceContext = "context";
    String pdmServer = null;
    String pdmServerData = "";
    int divloc = 10000;
    public boolean cost = false;
    public boolean noContentAmountError = false;
    int mex = 0;
    int mey = 0;
    String pass = null;
    JPopupMenu popup = null;
    /**
     * This is the list of recently used MPZ paths under the NetBeans user directory, one path per
     * line, read by the open button's drop-down menu.
     */
    private final File lastmpzFile = new File(System.getProperty("netbeans.user") + "\\var\\mdlprc-lastmpz.cfg");
    boolean stopRunthread = false;
    /**
     * String "projname": 
     * Is the name of the TopComponent.
     * 
     * @see mainUI#mainUI()
     *
     */
    String projname = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MODEL-PROCESSOR");
    /**
     * Determines if the system drawings will be taken for mpcheck on designated.
     */
    public Boolean mpcheckdesignated = true;
	
    // <editor-fold defaultstate="collapsed" desc="load from folder">
    StringBuilder errmsg = new StringBuilder();
    boolean reportErrors = true;
    private static final byte[] buffer = new byte[65535];
    // </editor-fold>
    /**
     * int "writeListReportCount": 
     *
     * a counts how often or if the report will be written, if an other list delivers a list of files the report gets written.
     *
     */
    public int writeListReportCount = 2;
    /**
     * projectExplorer "projex": 
     *
     * The projectExplorer.
     * @see projectExplorer
     *
     */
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
    public long lastRestartTimeStamp = 0;
    int restarttime = -1;
    public boolean isrestarting = false;
    boolean singleFileSave = false;
    String failureModelName = null;
    String pauseBetween = null;
    public boolean ActionsShownBig = true;
    public ArrayList<String> userVariables = new ArrayList<>();
// </editor-fold>
    /**
     * Default constructor of mainUI.
     * 
	 * Initialise the top Component. This means the global variables and 
     * select the MODEL-PROCESSOR mpz file on Pro/Engineer.
     */
    public mainUI() {
        setName(projname);
        setIcon(ImageUtilities.loadImage("de/valnevio/cadbox/mdlprc/modproc.png"));
        final mainUI me = this;
        // The license wait runs on its own thread so that the constructor returns immediately.
        Thread t = new Thread(new Runnable() {

            public void run() {
                // Waits until the license and configuration singletons exist, polling every 100
                // ms, but only while the product is online (offline == 0). Interrupts are ignored,
                // so the wait ends only when both exist or the offline flag changes.
                while (FNLic.offline == 0 && (License.getInstance() == null || Configuration.getInstance() == null)) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e1) {
                    }
                }
                // The module opens when running offline (offline == 1), or when either "mdlprc" or
                // "mdlprc pro" is both started in the configuration and activated in the license.
                // Otherwise the component is closed and a license warning is shown.
                if (FNLic.offline == 1 || (Configuration.getInstance().getModuleStart("mdlprc") && License.getInstance().getModuleActivationState("mdlprc")) || (Configuration.getInstance().getModuleStart("mdlprc pro") && License.getInstance().getModuleActivationState("mdlprc pro"))) {
                    Runnable runner = new Runnable() {

                        public void run() {
                            // <editor-fold defaultstate="collapsed" desc="read Installer variables">
                            fillGlobals();
                            // </editor-fold>
                            // <editor-fold defaultstate="collapsed" desc="customize visible 'enabled' components">
                            initComponents();
                            // jButton14 stays hidden here; canClose clicks it only while it is
                            // visible.
                            jButton22.setVisible(false);
                            jButton24.setVisible(false);
                            jButton14.setVisible(false);
                            jRadioButton6.setVisible(false);

                            // This assumes the tabbed pane has at least four tabs; otherwise
                            // setBackgroundAt throws.
                            for (int i = 0; i < 4; i++) {
                                jTabbedPane1.setBackgroundAt(i, Color.white);
                            }
                            jTabbedPane1.setBackground(Color.white);

                            addOpenBtn();
                            disableSecurityCopyButton();
                            // </editor-fold>
                            // <editor-fold defaultstate="collapsed" desc="start ChangeListener of listus">
                            if (!b32_mode) {
                                try {
                                    new Thread(new Runnable() {

                                        public void run() {
                                            while (!stopRunthread) {
                                                renewContentAmount(true, false);
                                                try {
                                                    Thread.sleep(60000);
                                                } catch (InterruptedException ex) {
                                                }
                                            }

                                        }
                                    }).start();
                                } catch (OutOfMemoryError s) {
                                }
                            } else {
                                renewContentAmount(true, false);
                            }

                            addMenus(headList);
                            addMenus(bodyList);
                            addMenus(footList);
                            // </editor-fold>

                            me.projname = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MODEL-PROCESSOR");
                            me.setName(me.projname);
                            // <editor-fold defaultstate="collapsed" desc="DragAndDrop and Copy&Paste configuration">
                            listDnDandCR(headList);
                            listDnDandCR(bodyList);
                            listDnDandCR(footList);
                            // </editor-fold>
                            etadate.setTimeZone(TimeZone.getTimeZone("GMT+00"));
                            etaonlinedate.setTimeZone(TimeZone.getTimeZone("GMT+00"));
                            resetView();
                            // <editor-fold defaultstate="collapsed" desc="prepare file choose">

                            if (pt.isConnected) {
                                boolean getcon = false;
                                // <editor-fold defaultstate="collapsed" desc="get connection">
                                try {
                                    pt.getConnection("mdlprc-mainui-2");
                                    getcon = true;
                                    lastFolder = pt.getSession().GetCurrentDirectory();
                                } catch (ConnectIOException ex) {
                                    lastFolder = "c:/";
                                } catch (jxthrowable ex) {
                                    lastFolder = "c:/";
                                }
                                // </editor-fold>
                                if (getcon) {
                                    pt.releaseConnection("mdlprc-mainui-2");
                                }
                            }
                            // The handlers are called with a null event, so they must not use
                            // their event argument.
                            jButton10ActionPerformed(null);
                            jButton11ActionPerformed(null);
                            // </editor-fold>
                            // <editor-fold defaultstate="collapsed" desc="Mode of the MP">
                            if (FNLic.offline == 1) {
                                if ("mp_report".equals(FNLic.mode) || "mp_rework".equals(FNLic.mode)) {
                                    guestmode = false;
                                } else {
                                    guestmode = true;
                                }
                            } else {
                                if (Configuration.getInstance().getModuleStart("mdlprc pro") && License.getInstance().getModuleActivationState("mdlprc pro")) {
                                    guestmode = false;
                                } else {
                                    jRadioButton2.setEnabled(false);
                                    jRadioButton3.setEnabled(false);
                                    guestmode = true;
                                }
                            }
                            // </editor-fold>
                            jComboBox1.setModel(new DefaultComboBoxModel(new String[]{ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION")}));
                            // Project controls are enabled only when small_projname is non-empty.
                            setProjEnabled(!small_projname.equals(""));
                            // This registers the component with the Installer; canClose removes it
                            // again.
                            Installer.addComponent(me);

                            // <editor-fold defaultstate="collapsed" desc="reopen the last run actrun">
                            reloadRun();
                            // </editor-fold>
                        }

                        // <editor-fold defaultstate="collapsed" desc="inner methods">
                        private void addOpenBtn() {
                            jButton12.setVisible(false);
                            popup = new JPopupMenu();
                            popup.add(createPopupButton("empty", false));
                            popup.addPopupMenuListener(new PopupMenuListener() {

                                @Override
                                public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                                    // The entries are removed from the last index down so that the
                                    // remaining indices stay valid. The menu is then rebuilt from
                                    // the file each time it opens.
                                    for (int i = popup.getSubElements().length - 1; i >= 0; i--) {
                                        popup.remove(i);
                                    }
                                    try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(lastmpzFile), "UTF-8"))) {

                                        // Shows at most the first five lines of lastmpzFile. Any
                                        // read error leaves the menu as read so far, and an empty
                                        // menu gets a single disabled "empty" entry.
                                        for (int i = 0; i < 5; i++) {
                                            String txt = in.readLine();
                                            if (txt != null) {
                                                popup.add(createPopupButton(txt, true));
                                            }
                                        }
                                    } catch (Exception x) {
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
                            // <editor-fold defaultstate="collapsed" desc="build and place mpz open button">

                            JButton filterbtn = DropDownButtonFactory.createDropDownButton(getIcon("mpz_open"), popup);
                            filterbtn.setOpaque(false);
                            filterbtn.setToolTipText(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("mainUI.jButton12.toolTipText"));
                            filterbtn.addActionListener(new ActionListener() {

                                @Override
                                public void actionPerformed(ActionEvent e) {
                                    // Clicking the main part of the button passes a null path,
                                    // which shows the open dialog.
                                    openMPZ(null);
                                }
                            });
                            // Inserts the open button at toolbar index 5, so the toolbar built by
                            // initComponents must already hold at least five components.
                            jToolBar1.add(filterbtn, 5);
                            // </editor-fold>

                        }

                        // actrun.log holds five lines in this order: project path, autosave path,
                        // autoruni, autorunk, run number. A non-numeric third or fourth line stops
                        // parsing. Fields read before that point keep their new values, and
                        // autorun stays false.
                        private void reloadRun() {
                            // <editor-fold defaultstate="collapsed" desc="load old actrun.log">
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
                                        in.close();
                                    } catch (Exception e) {
                                    }
                                }
                                // reloadRunInner runs whenever actrun.log exists, even if reading
                                // it failed. If no thread can be created, it runs inline instead.
                                try {
                                    new Thread(new Runnable() {

                                        @Override
                                        public void run() {
                                            reloadRunInner();
                                        }
                                    }).start();
                                } catch (OutOfMemoryError oome) {
                                    reloadRunInner();
                                }
                            } else if (new File(auto2).exists() && auto2.toLowerCase().endsWith(".mpz")) {
                                openMPZ(auto2);
                                while (!pt.isConnected) {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException ex) {}
                                }//TODO multithreading
                                jButton1.doClick();
                            }
                            // </editor-fold>
                        }

                        // A missing setting falls back to its default. Boolean settings count as
                        // true only for the exact string "true". The defaults are: iconsize "24",
                        // autosave false, deletionQuestion true, autoCheckInPos false,
                        // singleFileSave false, mpcheckDesignated true.
                        private void fillGlobals() {
                            Iconsize = Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "iconsize") != null ? Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "iconsize") : "24";
                            autosave = Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "autosave") != null ? Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "autosave").equals("true") : false;
                            deletionQuestion = Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "deletionQuestion") != null ? Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "deletionQuestion").equals("true") : true;
                            auto_check_in_pos = Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "autoCheckInPos") != null ? Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "autoCheckInPos").equals("true") : false;
                            // b32_mode is true only when PRO_MACHINE_TYPE is exactly "i486_nt". It
                            // selects inline work instead of background threads for the refresh
                            // and for openMPZ.
                            b32_mode = "i486_nt".equals(Configuration.getInstance().getSingleConfigSetting("PROE", "PRO_MACHINE_TYPE"));
                            auto2 = Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "autoloadMPZ") != null ? Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "autoloadMPZ") : "";
                            singleFileSave = Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "singleFileSave") != null ? Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "singleFileSave").equals("true") : false;
                            mpcheckdesignated = Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "mpcheckDesignated") != null ? Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "mpcheckDesignated").equals("true") : true;
                            // autorun2 depends on whether the autoload path exists on disk, not on
                            // whether it ends in ".mpz".
                            autorun2 = new File(auto2).exists();
                        }
                        // </editor-fold>

                    };
                    // All UI building is deferred until the window system is ready, so the
                    // constructor and the license thread never touch the components directly.
                    WindowManager.getDefault().invokeWhenUIReady(runner);

                } else {
                    me.close();
                    DialogDisplayer dd = DialogDisplayer.getDefault();
                    NotifyDescriptor nd = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LIC-WARNING"), javax.swing.JOptionPane.WARNING_MESSAGE);
                    dd.notify(nd);
                }
            }

        });
        t.start();
    }

    /**
     * Enables or disables the save button depending on the autosave value.
     *
     */
    private void disableSecurityCopyButton() {
        // The literal string "null" also counts as no path, since autosavePath can come from a
        // text line in actrun.log. At this point in start-up it is still null, so the button
        // starts disabled.
        jButton36.setEnabled(autosavePath != null && !"null".equals(autosavePath));
    }

    /**
     * Checks if the top component can be closed.
     *
     */
    @Override
    public boolean canClose() {
        // Stops the 60-second refresh loop before anything else. The loop checks this flag only
        // between sleeps, so it may run once more.
        stopRunthread = true;
        try {
            if (jButton14.isVisible()) {
                jButton14.doClick();
            }
            // The project folder and actrun.log are deleted only when not restarting. After a
            // restart both are kept so that reloadRun can read actrun.log and resume the run.
            if (jButton3.isEnabled() && !restart) {
                jButton3ActionPerformed(null);
                deleteDir(new File(projpath));
                new File(System.getProperty("netbeans.user") + "\\var\\temp\\actrun.log").delete();
            }
        } catch (NullPointerException npe) {
        }
        Installer.removeComponent(this);
        startAction.instance = null;

        return true;
    }

    /**
     * Opens the apropriate mpz file from the path.
     * If path is null an OpenDialog is shown.
     *
     * @param path The path from the new MPZ File. 
     */
    public void openMPZ(final String path) {
        // Calls are ignored while the static flag is set. This method sets the flag but never
        // clears it.
        if (!openMPZWindowIsAlreadyShown) {
            openMPZWindowIsAlreadyShown = true;
            // When autorun2 is set, the MPZ is opened synchronously, so reloadRun can press
            // jButton1 only after the file is loaded. Otherwise the open runs on a new thread.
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
    /**
     * The flag is static, so it is shared by every mainUI instance.
     */
    static boolean openMPZWindowIsAlreadyShown = false;
    
}
