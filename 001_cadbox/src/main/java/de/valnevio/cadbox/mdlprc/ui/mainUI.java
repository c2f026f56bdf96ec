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
import com.ptc.pfc.pfcModel.Model;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.staticValueHolder;
import de.valnevio.cadbox.observer.bll.Observer;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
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
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;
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
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.openide.util.NbBundle;
import com.ptc.cipjava.stringseq;
import com.ptc.pfc.pfcAssembly.Assembly;
import com.ptc.pfc.pfcModel.ModelDescriptor;
import com.ptc.pfc.pfcModel.Models;
import com.ptc.pfc.pfcServer.Server;
import com.ptc.pfc.pfcServer.Servers;
import com.ptc.pfc.pfcSession.FileListOpt;
import com.ptc.pfc.pfcSession.Session;
import com.ptc.pfc.pfcWindow.Window;
import com.ptc.pfc.pfcWindow.Windows;
import de.valnevio.cadbox.mdlprc.bll.error;
import de.valnevio.cadbox.mdlprc.bll.reporterOnline;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import java.text.MessageFormat;
import java.util.Date;
import javax.swing.ListModel;
import org.openide.DialogDescriptor;
import org.openide.LifecycleManager;
import java.io.InputStreamReader;
import com.ptc.pfc.pfcModel.ModelType;
import com.ptc.pfc.pfcModel.pfcModel;
import de.valnevio.cadbox.mdlprc.ui.functions.runMapkeyPanel;
import org.w3c.dom.Element;
import com.ptc.pfc.pfcExceptions.XToolkitCheckoutConflict;
import com.ptc.pfc.pfcServer.CheckoutOptions;
import com.ptc.pfc.pfcServer.ServerAutoresolveOption;
import com.ptc.pfc.pfcServer.ServerDependency;
import com.ptc.pfc.pfcServer.ServerIncludeInstances;
import com.ptc.pfc.pfcServer.UploadOptions;
import com.ptc.pfc.pfcServer.pfcServer;
import de.valnevio.cadbox.mdlprc.ui.functions.saveModelPanel;
import java.net.InetAddress;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Locale;
import org.openide.util.Lookup;
import java.util.zip.ZipOutputStream;
import javax.swing.DropMode;
import javax.swing.ListCellRenderer;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.Random;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Node;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.regexpTester;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import org.openide.util.HelpCtx;
import de.valnevio.cadbox.mdlprc.ui.functions.setViewPanel;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.resolveFunction;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import java.text.DecimalFormat;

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
    



    private JButton jButton26;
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





/**
 * NetBeans window component that builds the model-processing screen in initComponents and keeps
 * the run state in plain fields. Many of those fields are public or package-visible and are
 * changed directly rather than through accessors. resetGlobals puts that state back to the values
 * given in the declarations below.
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
    private JCheckBox jCheckBox8;
    private JCheckBox jCheckBox9;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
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
    public JRadioButton jRadioButton4;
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
    public JToggleButton jToggleButton1;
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
     * Builds the whole component tree. It must have run before resetGlobals is called with autorun
     * false, because that path uses jTabbedPane1 and the text areas. Every component except the
     * three final lists is created anew here. Calling this a second time would stack a second set
     * of mouse, selection and key listeners on those lists.
     */
    private void initComponents() {
        GridBagConstraints gridBagConstraints;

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
        jToggleButton1 = new JToggleButton();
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
        jComboBox1 = new JComboBox();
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
        jCheckBox9 = new JCheckBox();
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

        // The top level has two rows. Row 0 holds the two toolbars and row 1 holds jSplitPane1,
        // which takes all the spare space.
        setLayout(new GridBagLayout());

        jToolBar11.setFloatable(false);
        jToolBar11.setRollover(true);
        jToolBar11.setOpaque(false);

        // each icon is first loaded from the bundled 24px resource, then replaced by getIcon
        jButton37.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_tutorial24.png")));
        jButton37.setIcon(getIcon("mpz_tutorial"));
        jButton37.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton37.text"));
        jButton37.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton37.toolTipText"));
        // Toolbar buttons are not focusable, so clicking them leaves keyboard focus where it was,
        // for example on a list whose key listener is active.
        jButton37.setFocusable(false);
        jButton37.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton37.setOpaque(false);
        jButton37.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton37.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton37ActionPerformed(evt);
            }
        });
        jToolBar11.add(jButton37);

        // getResource returns null when the file is not on the classpath, and ImageIcon(URL) then
        // throws. Every path given to the ImageIcon constructors in this method must therefore
        // exist, even though getIcon replaces the image right after.
        jButton35.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/help24.png")));
        jButton35.setIcon(getIcon("help"));
        jButton35.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton35.text"));
        jButton35.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton35.toolTipText"));
        jButton35.setFocusable(false);
        jButton35.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton35.setOpaque(false);
        jButton35.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton35.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton35ActionPerformed(evt);
            }
        });
        jToolBar11.add(jButton35);

        // jToolBar11 gets no gridx or gridy, so as the first component added it lands in cell
        // (0,0). That is the same cell jToolBar1 fills below, and the LINE_END anchor keeps this
        // toolbar at the trailing end of that row. As the component at index 0 it is painted above
        // jToolBar1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar11, gridBagConstraints);

        jToolBar1.setBorder(null);
        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/Run24.png")));
        jButton1.setIcon(getIcon("Run"));
        jButton1.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton1.text_1"));
        jButton1.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton1.toolTipText_1"));
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setOpaque(false);
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);

        jButton14.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/abort24.png")));
        jButton14.setIcon(getIcon("abort"));
        jButton14.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton14.text"));
        jButton14.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton14.toolTipText"));
        jButton14.setFocusable(false);
        jButton14.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton14.setOpaque(false);
        jButton14.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton14);

        jButton26.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/okButNotSure24.png")));
        jButton26.setIcon(getIcon("okButNotSure"));
        jButton26.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton26.text"));
        jButton26.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton26.toolTipText"));
        jButton26.setFocusable(false);
        jButton26.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton26.setOpaque(false);
        jButton26.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton26.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton26ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton26);
        jToolBar1.add(jSeparator1);

        jButton13.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_new24.png")));
        jButton13.setIcon(getIcon("mpz_new"));
        jButton13.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton13.text"));
        jButton13.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton13.toolTipText"));
        jButton13.setFocusable(false);
        jButton13.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton13.setOpaque(false);
        jButton13.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton13);

        jButton12.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_open24.png")));
        jButton12.setIcon(getIcon("mpz_open"));
        jButton12.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton12.text"));
        jButton12.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton12.toolTipText"));
        jButton12.setFocusable(false);
        jButton12.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton12.setOpaque(false);
        jButton12.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton12);

        jButton3.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_save24.png")));
        jButton3.setIcon(getIcon("mpz_save"));
        jButton3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton3.text_1"));
        jButton3.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton3.toolTipText_1"));
        jButton3.setFocusable(false);
        jButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton3.setOpaque(false);
        jButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton3);

        jButton36.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_save_as24.png")));
        jButton36.setIcon(getIcon("mpz_save_as"));
        jButton36.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton36.text"));
        jButton36.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton36.toolTipText"));
        jButton36.setFocusable(false);
        jButton36.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton36.setOpaque(false);
        jButton36.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton36.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton36ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton36);
        jToolBar1.add(jSeparator8);

        jButton2.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_projExp24.png")));
        jButton2.setIcon(getIcon("mpz_projExp"));
        jButton2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton2.text"));
        jButton2.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton2.toolTipText"));
        jButton2.setFocusable(false);
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton2.setOpaque(false);
        jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton2);

        jButton28.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_informations24.png")));
        jButton28.setIcon(getIcon("mpz_informations"));
        jButton28.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton28.text"));
        jButton28.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton28.toolTipText"));
        jButton28.setFocusable(false);
        jButton28.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton28.setOpaque(false);
        jButton28.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton28.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton28ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton28);
        jToolBar1.add(jSeparator4);

        jButton21.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/regExp_Tester24.png")));
        jButton21.setIcon(getIcon("regExp_Tester"));
        jButton21.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton21.text"));
        jButton21.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton21.toolTipText"));
        jButton21.setFocusable(false);
        jButton21.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton21.setOpaque(false);
        jButton21.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton21.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton21ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton21);
        jToolBar1.add(jSeparator5);

        jButton32.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/mpz_adminMode24.png")));
        jButton32.setIcon(getIcon("mpz_adminMode"));
        jButton32.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton32.text"));
        jButton32.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton32.toolTipText"));
        jButton32.setFocusable(false);
        jButton32.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton32.setOpaque(false);
        jButton32.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton32.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton32ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton32);

        // jToolBar1 shares cell (0,0) with jToolBar11 and stretches across the full width. If
        // either toolbar is moved to another gridx, the top row splits into two columns.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jToolBar1, gridBagConstraints);

        // The resize weight of 1.0 gives all extra height to the upper component (jSplitPane2).
        // The tab pane at the bottom keeps its size when the window grows.
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setResizeWeight(1.0);

        // The left side of this pane, the scrollable options panel jPanel1, starts 150 px wide.
        jSplitPane2.setBackground(new Color(76, 76, 76));
        jSplitPane2.setDividerLocation(150);

        jSplitPane3.setBorder(null);
        // The list panel jPanel2 starts 1000 px wide, and jPanel13 on the right gets whatever
        // width is left.
        jSplitPane3.setDividerLocation(1000);

        // With a minimum of only 100 x 100, the divider can squeeze the list panel down to that
        // size.
        jPanel2.setMinimumSize(new Dimension(100, 100));
        jPanel2.setPreferredSize(new Dimension(100, 100));
        // jPanel2 rows are: 0 title bar, 1 list selector row, 2 head label and toolbars, 3
        // headList, 4 body label and toolbar, 5 bodyList, 6 foot label and toolbars, 7 footList.
        // Column 0 holds labels, column 1 the toolbars in rows 2 and 6, and column 2 the
        // add/delete/disable toolbars.
        jPanel2.setLayout(new GridBagLayout());

        jLabel3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel3.text_1"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jLabel3, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel4.text_1"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jLabel4, gridBagConstraints);

        jLabel5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel5.text_1"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        // The body label spans columns 0 and 1 because row 4 has no column-1 toolbar, unlike rows
        // 2 and 6.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jLabel5, gridBagConstraints);

        // GridBagLayout ignores maximum sizes. weightx with fill BOTH widens this list to the
        // panel's width, while weighty 0 keeps its height at the preferred 100 px. With the 5 px
        // insets above and below, the row is 110 px high.
        jScrollPane2.setMaximumSize(new Dimension(100, 100));
        jScrollPane2.setMinimumSize(new Dimension(100, 100));
        jScrollPane2.setPreferredSize(new Dimension(100, 100));

        // Each of the three lists allows only one selected row. The mouse, selection and key
        // listeners attached below all go to separate handlers per list.
        headList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        headList.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                headListMouseReleased(evt);
            }
        });
        headList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                headListValueChanged(evt);
            }
        });
        headList.addKeyListener(new KeyAdapter() {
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

        // Only a minimum is set here, with no fixed preferred size. The body list's starting
        // height follows its content, and the weighty in its cell gives it any spare height.
        jScrollPane3.setMinimumSize(new Dimension(100, 100));

        bodyList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        bodyList.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                bodyListMouseReleased(evt);
            }
        });
        bodyList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                bodyListValueChanged(evt);
            }
        });
        bodyList.addKeyListener(new KeyAdapter() {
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
        // This is the only cell in jPanel2 with weighty, so when the panel grows or shrinks, only
        // bodyList changes height; the head and foot lists stay at 100 px.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanel2.add(jScrollPane3, gridBagConstraints);

        jScrollPane4.setMaximumSize(new Dimension(100, 100));
        jScrollPane4.setMinimumSize(new Dimension(100, 100));
        jScrollPane4.setPreferredSize(new Dimension(100, 100));

        footList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        footList.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                footListMouseReleased(evt);
            }
        });
        footList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                footListValueChanged(evt);
            }
        });
        footList.addKeyListener(new KeyAdapter() {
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

        // The add, delete and disable icons are used three times, once each for the head, body and
        // foot toolbars. Each button still calls its own handler.
        jButton4.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add24.png")));
        jButton4.setIcon(getIcon("act_add"));
        jButton4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton4.text_1"));
        jButton4.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton4.toolTipText_1"));
        jButton4.setFocusable(false);
        jButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton4.setOpaque(false);
        jButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton4);

        jButton5.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_delete24.png")));
        jButton5.setIcon(getIcon("act_delete"));
        jButton5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton5.text_1"));
        jButton5.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton5.toolTipText_1"));
        jButton5.setFocusable(false);
        jButton5.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton5.setOpaque(false);
        jButton5.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton5);

        jButton30.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_disable24.png")));
        jButton30.setIcon(getIcon("act_disable"));
        jButton30.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton30.text"));
        jButton30.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton30.toolTipText"));
        jButton30.setOpaque(false);
        jButton30.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton30ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton30);

        // Column 2 of rows 2, 4 and 6 holds the toolbars for the head, body and foot lists,
        // anchored WEST so they sit right after column 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPanel2.add(jToolBar2, gridBagConstraints);

        jToolBar4.setFloatable(false);
        jToolBar4.setRollover(true);
        jToolBar4.setOpaque(false);

        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add24.png")));
        jButton8.setIcon(getIcon("act_add"));
        jButton8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton8.text_1"));
        jButton8.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton8.toolTipText_1"));
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jToolBar4.add(jButton8);

        jButton9.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_delete24.png")));
        jButton9.setIcon(getIcon("act_delete"));
        jButton9.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton9.text_1"));
        jButton9.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton9.toolTipText_1"));
        jButton9.setFocusable(false);
        jButton9.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton9.setOpaque(false);
        jButton9.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jToolBar4.add(jButton9);

        jButton31.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_disable24.png")));
        jButton31.setIcon(getIcon("act_disable"));
        jButton31.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton31.text"));
        jButton31.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton31.toolTipText"));
        jButton31.setOpaque(false);
        jButton31.addActionListener(new ActionListener() {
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

        jButton6.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_add24.png")));
        jButton6.setIcon(getIcon("act_add"));
        jButton6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton6.text_1"));
        jButton6.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton6.toolTipText_1"));
        jButton6.setFocusable(false);
        jButton6.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton6.setOpaque(false);
        jButton6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton6);

        jButton7.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_delete24.png")));
        jButton7.setIcon(getIcon("act_delete"));
        jButton7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton7.text_1"));
        jButton7.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton7.toolTipText_1"));
        jButton7.setFocusable(false);
        jButton7.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton7.setOpaque(false);
        jButton7.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton7);

        jButton29.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_disable24.png")));
        jButton29.setIcon(getIcon("act_disable"));
        jButton29.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton29.text"));
        jButton29.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton29.toolTipText"));
        jButton29.setFocusable(false);
        jButton29.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton29.setOpaque(false);
        jButton29.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton29.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton29ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton29);
        jToolBar3.add(jSeparator7);

        // setLabel sets the same text as setText. The light foreground is drawn on a toolbar that
        // is not opaque, so the text shows against whatever the parent panel paints.
        jCheckBox1.setForeground(new Color(240, 240, 240));
        jCheckBox1.setFocusable(false);
        jCheckBox1.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox1.setLabel(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox1.label"));
        jCheckBox1.setOpaque(false);
        jCheckBox1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jToolBar3.add(jCheckBox1);

        jButton18.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_filter24.png")));
        jButton18.setIcon(getIcon("act_filter"));
        jButton18.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton18.text"));
        jButton18.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton18.toolTipText"));
        jButton18.setFocusable(false);
        jButton18.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton18.setOpaque(false);
        jButton18.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton18.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton18);

        // Unlike the other toolbar buttons, this one gets no action listener here. Toggling it
        // only changes its selected state, which is public through the field.
        jToggleButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_date24.png")));
        jToggleButton1.setIcon(getIcon("act_date"));
        jToggleButton1.setText(NbBundle.getMessage(mainUI.class, "mainUI.jToggleButton1.text"));
        jToggleButton1.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jToggleButton1.toolTipText"));
        jToggleButton1.setFocusable(false);
        jToggleButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar3.add(jToggleButton1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPanel2.add(jToolBar3, gridBagConstraints);

        jToolBar5.setFloatable(false);
        jToolBar5.setRollover(true);
        jToolBar5.setOpaque(false);

        jButton10.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_list_close24.png")));
        jButton10.setIcon(getIcon("act_list_close"));
        jButton10.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton10.text"));
        jButton10.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton10.toolTipText"));
        jButton10.setFocusable(false);
        jButton10.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton10.setOpaque(false);
        jButton10.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jToolBar5.add(jButton10);

        // Rows 2 and 6 are the only rows with a column-1 toolbar, anchored EAST against the
        // toolbar in column 2.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jPanel2.add(jToolBar5, gridBagConstraints);

        jToolBar6.setFloatable(false);
        jToolBar6.setRollover(true);
        jToolBar6.setOpaque(false);

        jButton11.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/act_list_close24.png")));
        jButton11.setIcon(getIcon("act_list_close"));
        jButton11.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton11.text"));
        jButton11.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton11.toolTipText"));
        jButton11.setFocusable(false);
        jButton11.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton11.setOpaque(false);
        jButton11.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton11.addActionListener(new ActionListener() {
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

        jButton23.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_new24.png")));
        jButton23.setIcon(getIcon("al_new"));
        jButton23.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton23.text"));
        jButton23.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton23.toolTipText"));
        jButton23.setFocusable(false);
        jButton23.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton23.setOpaque(false);
        jButton23.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton23.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton23);

        jButton22.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_import24.png")));
        jButton22.setIcon(getIcon("al_import"));
        jButton22.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton22.text"));
        jButton22.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton22.toolTipText"));
        jButton22.setFocusable(false);
        jButton22.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton22.setOpaque(false);
        jButton22.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton22.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton22);

        jButton34.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_print24.png")));
        jButton34.setIcon(getIcon("al_print"));
        jButton34.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton34.text"));
        jButton34.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton34.toolTipText"));
        jButton34.setFocusable(false);
        jButton34.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton34.setOpaque(false);
        jButton34.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton34ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton34);

        jButton33.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_informations24.png")));
        jButton33.setIcon(getIcon("al_informations"));
        jButton33.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton33.text"));
        jButton33.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton33.toolTipText"));
        jButton33.setFocusable(false);
        jButton33.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton33.setOpaque(false);
        jButton33.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton33.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton33ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton33);

        jButton24.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_reload24.png")));
        jButton24.setIcon(getIcon("al_reload"));
        jButton24.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton24.text"));
        jButton24.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton24.toolTipText"));
        jButton24.setFocusable(false);
        jButton24.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton24.setOpaque(false);
        jButton24.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton24.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton24ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton24);

        jButton25.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_delete24.png")));
        jButton25.setIcon(getIcon("al_delete"));
        jButton25.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton25.text"));
        jButton25.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton25.toolTipText"));
        jButton25.setOpaque(false);
        jButton25.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton25);

        jButton38.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/al_bigsmall24.png")));
        jButton38.setIcon(getIcon("al_bigsmall"));
        jButton38.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton38.text"));
        jButton38.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton38.toolTipText"));
        jButton38.setFocusable(false);
        jButton38.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton38.setOpaque(false);
        jButton38.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton38.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton38ActionPerformed(evt);
            }
        });
        jToolBar9.add(jButton38);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        jPanel7.add(jToolBar9, gridBagConstraints);

        // The popup shows up to 20 entries before it scrolls. The fixed 200 px width keeps the row
        // from shifting when item text length changes.
        jComboBox1.setMaximumRowCount(20);
        // Until another model is set, this placeholder is the only item, so any selection the
        // handler sees before then is this string.
        jComboBox1.setModel(new DefaultComboBoxModel(new String[] { "no List in Selection" }));
        jComboBox1.setMinimumSize(new Dimension(200, 20));
        jComboBox1.setPreferredSize(new Dimension(200, 20));
        // The listener is added after the model is set, so building the combo box does not call
        // jComboBox1ActionPerformed.
        jComboBox1.addActionListener(new ActionListener() {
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

        jLabel2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel2.text_1"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel7.add(jLabel2, gridBagConstraints);

        // jPanel8 has no content. A gap from 0 to Short.MAX_VALUE lets it take any width, and with
        // weightx 1.0 in its cell it soaks up the row's spare width, keeping the label, combo box
        // and toolbar packed to the left. jPanel12, jPanel15, jPanel6 and jPanel10 act as spacers
        // in the same way.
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

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel7.add(jPanel8, gridBagConstraints);

        // Row 1 spans all three columns and stretches across, so the spacer inside jPanel7 has the
        // full width to fill.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel7, gridBagConstraints);

        jPanel11.setLayout(new GridBagLayout());

        // OR-ing BOLD into the current style keeps any existing style bits; for example, an italic
        // font (2) becomes bold italic (2 | 1 = 3) rather than plain bold.
        jLabel17.setFont(jLabel17.getFont().deriveFont(jLabel17.getFont().getStyle() | Font.BOLD));
        jLabel17.setForeground(new Color(255, 255, 255));
        jLabel17.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel17.text"));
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

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        jPanel11.add(jPanel12, gridBagConstraints);

        // Title row 0 spans the three columns and stretches across; LINE_START keeps it at the
        // leading edge.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jPanel11, gridBagConstraints);

        // jSplitPane3 holds the list panel on the left and jPanel13 on the right.
        jSplitPane3.setLeftComponent(jPanel2);

        jPanel13.setLayout(new GridBagLayout());

        jPanel14.setLayout(new GridBagLayout());

        jLabel18.setFont(jLabel18.getFont().deriveFont(jLabel18.getFont().getStyle() | Font.BOLD));
        jLabel18.setForeground(new Color(255, 255, 255));
        jLabel18.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel18.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        jPanel14.add(jLabel18, gridBagConstraints);
        jLabel18.getAccessibleContext().setAccessibleName(NbBundle.getMessage(mainUI.class, "mainUI.jLabel18.AccessibleContext.accessibleName"));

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

        // A preferred size of 0 x 0 stops this scroll pane from asking for space. Its size comes
        // only from its cell's weights in jPanel13.
        jScrollPane7.setPreferredSize(new Dimension(0, 0));

        // The 1 x 1 preferred size matches the 1 px minimum gaps in its GroupLayout, so the panel
        // reports almost no preferred size of its own.
        jPanel3.setPreferredSize(new Dimension(1, 1));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1, Short.MAX_VALUE)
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

        // Nesting is: jSplitPane1 has jSplitPane2 on top and jTabbedPane1 below. jSplitPane2 has
        // jScrollPane9 (jPanel1) on the left and jSplitPane3 on the right. jSplitPane3 has jPanel2
        // on the left and jPanel13 on the right.
        jSplitPane2.setRightComponent(jSplitPane3);

        jPanel1.setForeground(new Color(255, 255, 255));
        // jPanel1 uses rows 0 to 36, with 5, 19, 24, 28 and 35 left empty. GridBagLayout gives
        // empty rows no height, so rows can be inserted there without renumbering. Row 36 holds
        // the filler panel that pushes everything else to the top.
        jPanel1.setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel1.text_1"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(7, 10, 0, 0);
        jPanel1.add(jLabel1, gridBagConstraints);

        // buttonGroup1 holds jRadioButton1 to jRadioButton4 even though they sit in rows 2, 6, 13
        // and 20, far apart. Selecting any one of them clears the other three. jRadioButton1
        // starts selected.
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setSelected(true);
        jRadioButton1.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton1.text_1"));
        jRadioButton1.setOpaque(false);
        jRadioButton1.addActionListener(new ActionListener() {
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
        jRadioButton2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton2.text_1"));
        jRadioButton2.setOpaque(false);
        jRadioButton2.addActionListener(new ActionListener() {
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
        jRadioButton3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton3.text_1"));
        jRadioButton3.setOpaque(false);
        jRadioButton3.addActionListener(new ActionListener() {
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
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // jPanel4 is an empty filler with weighty 1.0 in the last row, so it takes all the spare
        // height in jPanel1 and keeps the controls above it packed at the top.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 36;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jPanel4, gridBagConstraints);

        jLabel7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel7.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 22, 0, 0);
        jPanel1.add(jLabel7, gridBagConstraints);

        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox2.text"));
        jCheckBox2.setOpaque(false);
        jCheckBox2.addActionListener(new ActionListener() {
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
        jCheckBox3.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox3.text"));
        jCheckBox3.setOpaque(false);
        jCheckBox3.addActionListener(new ActionListener() {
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

        jCheckBox4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox4.text"));
        jCheckBox4.setOpaque(false);
        jCheckBox4.addActionListener(new ActionListener() {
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

        jButton15.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_config_24.png")));
        // The key passed to getIcon is the resource file name with "24.png" removed, which is why
        // this key keeps its trailing underscore ("bl_config_24.png" gives "bl_config_").
        jButton15.setIcon(getIcon("bl_config_"));
        jButton15.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton15.text"));
        jButton15.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton15.toolTipText"));
        jButton15.setFocusable(false);
        jButton15.setOpaque(false);
        jButton15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jToolBar7.add(jButton15);

        jButton16.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/bl_reload_24.png")));
        jButton16.setIcon(getIcon("bl_reload_"));
        jButton16.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton16.text"));
        jButton16.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton16.toolTipText"));
        jButton16.setFocusable(false);
        jButton16.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton16.setOpaque(false);
        jButton16.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton16.addActionListener(new ActionListener() {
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

        jLabel6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel6.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jLabel6, gridBagConstraints);

        jLabel8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel8.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        jPanel1.add(jLabel8, gridBagConstraints);

        jLabel9.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel9.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jLabel9, gridBagConstraints);

        jLabel10.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel10.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        jPanel1.add(jLabel10, gridBagConstraints);

        jLabel11.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel11.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        jPanel1.add(jLabel11, gridBagConstraints);

        jLabel12.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel12.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 0);
        jPanel1.add(jLabel12, gridBagConstraints);

        // jRadioButton4 is placed right above the buttonGroup2 buttons, but it belongs to
        // buttonGroup1. Selecting it clears jRadioButton1 to jRadioButton3 and does not change
        // jRadioButton5 or jRadioButton6.
        buttonGroup1.add(jRadioButton4);
        jRadioButton4.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton4.text"));
        jRadioButton4.setOpaque(false);
        jRadioButton4.addActionListener(new ActionListener() {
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

        // buttonGroup2 holds only jRadioButton5 and jRadioButton6; jRadioButton5 starts selected.
        buttonGroup2.add(jRadioButton5);
        jRadioButton5.setSelected(true);
        jRadioButton5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton5.text"));
        jRadioButton5.setOpaque(false);
        jRadioButton5.addActionListener(new ActionListener() {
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
        jRadioButton6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton6.text"));
        jRadioButton6.setOpaque(false);
        jRadioButton6.addActionListener(new ActionListener() {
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

        jButton17.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton17.text"));
        jButton17.setFocusable(false);
        jButton17.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton17.setOpaque(false);
        jButton17.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton17.addActionListener(new ActionListener() {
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

        // jCheckBox5 is public, unlike the other check boxes except none, so its state can be set
        // or read from outside this class.
        jCheckBox5.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox5.text"));
        jCheckBox5.setOpaque(false);
        jCheckBox5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 26;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel1.add(jCheckBox5, gridBagConstraints);

        // GridBagLayout ignores the 35 x 14 maximum. With fill and weightx the label takes the
        // rest of row 26, and right alignment keeps its text against the 6 px right inset.
        jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel13.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel13.text"));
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

        jButton20.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/cl_new24.png")));
        jButton20.setIcon(getIcon("cl_new"));
        jButton20.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton20.text"));
        jButton20.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton20.toolTipText"));
        jButton20.setFocusable(false);
        jButton20.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton20.setOpaque(false);
        jButton20.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton20.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });
        jToolBar10.add(jButton20);

        jButton27.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/cl_open24.png")));
        jButton27.setIcon(getIcon("cl_open"));
        jButton27.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton27.text"));
        jButton27.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton27.toolTipText"));
        jButton27.setFocusable(false);
        jButton27.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton27.setOpaque(false);
        jButton27.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton27.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton27ActionPerformed(evt);
            }
        });
        jToolBar10.add(jButton27);

        jButton19.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/cl_delete24.png")));
        jButton19.setIcon(getIcon("cl_delete"));
        jButton19.setText(NbBundle.getMessage(mainUI.class, "mainUI.jButton19.text"));
        jButton19.setToolTipText(NbBundle.getMessage(mainUI.class, "mainUI.jButton19.toolTipText"));
        jButton19.setFocusable(false);
        jButton19.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton19.setOpaque(false);
        jButton19.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton19.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });
        jToolBar10.add(jButton19);

        // This toolbar spans the three columns but does not fill them; the EAST anchor pushes it
        // to the right edge, 10 px in.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 27;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        jPanel1.add(jToolBar10, gridBagConstraints);

        // The separators in rows 25, 29 and 32 stretch across the three columns to split jPanel1
        // into sections.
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

        jCheckBox6.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox6.text"));
        jCheckBox6.setFocusable(false);
        jCheckBox6.setOpaque(false);
        jCheckBox6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox6.addActionListener(new ActionListener() {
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

        jCheckBox7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox7.text"));
        jCheckBox7.setFocusable(false);
        jCheckBox7.setOpaque(false);
        jCheckBox7.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox7.addActionListener(new ActionListener() {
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

        jLabel14.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel14.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 33;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(4, 10, 0, 0);
        jPanel1.add(jLabel14, gridBagConstraints);

        jLabel15.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel15.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 34;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 6);
        jPanel1.add(jLabel15, gridBagConstraints);

        // buttonGroup3 holds only jRadioButton7 and jRadioButton8 in rows 7 and 8; jRadioButton7
        // starts selected.
        buttonGroup3.add(jRadioButton7);
        jRadioButton7.setSelected(true);
        jRadioButton7.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton7.text"));
        jRadioButton7.setOpaque(false);
        jRadioButton7.addActionListener(new ActionListener() {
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
        jRadioButton8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jRadioButton8.text"));
        jRadioButton8.setOpaque(false);
        jRadioButton8.addActionListener(new ActionListener() {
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

        jCheckBox9.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox9.text"));
        jCheckBox9.setOpaque(false);
        jCheckBox9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox9ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // gridwidth 4 reaches one column beyond the three used elsewhere, so GridBagLayout adds a
        // fourth column to jPanel1. With no weight it stays zero-width while it is empty.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 22, 0, 0);
        jPanel1.add(jCheckBox9, gridBagConstraints);

        jCheckBox8.setText(NbBundle.getMessage(mainUI.class, "mainUI.jCheckBox8.text"));
        jCheckBox8.setOpaque(false);
        jCheckBox8.addActionListener(new ActionListener() {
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
        jLabel16.setText(NbBundle.getMessage(mainUI.class, "mainUI.jLabel16.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        jPanel9.add(jLabel16, gridBagConstraints);

        jPanel10.setOpaque(false);

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel10Layout.setVerticalGroup(
            jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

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

        // jPanel1 is wrapped in a scroll pane so that its long column of options scrolls instead
        // of being cut off when jSplitPane2's left side or the window is short.
        jScrollPane9.setViewportView(jPanel1);

        jSplitPane2.setLeftComponent(jScrollPane9);

        jSplitPane1.setLeftComponent(jSplitPane2);

        // The tab pane starts about 150 px high. Because jSplitPane1 gives spare height to its top
        // component, it keeps roughly that height as the window grows; the divider can shrink it
        // to 100 px.
        jTabbedPane1.setBackground(new Color(255, 255, 255));
        jTabbedPane1.setMinimumSize(new Dimension(100, 100));
        jTabbedPane1.setOpaque(true);
        jTabbedPane1.setPreferredSize(new Dimension(150, 150));

        jScrollPane8.setBackground(new Color(76, 76, 76));
        jScrollPane8.setBorder(null);
        jScrollPane8.setOpaque(false);

        jTextArea4.setColumns(20);
        jTextArea4.setRows(5);
        jScrollPane8.setViewportView(jTextArea4);

        // Tab order is fixed by the order of the addTab calls. Index 0 holds jTextArea4, 1 holds
        // jTextArea1 (log), 2 holds jTextArea2 (warninglog) and 3 holds jTextArea3 (failurelog).
        // resetGlobals depends on indexes 2 and 3.
        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane8.TabConstraints.tabTitle"), jScrollPane8);

        jScrollPane1.setBorder(null);

        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane1.TabConstraints.tabTitle_1"), jScrollPane1);

        jScrollPane5.setBorder(null);

        jTextArea2.setColumns(20);
        jTextArea2.setRows(5);
        jTextArea2.setBorder(null);
        jScrollPane5.setViewportView(jTextArea2);

        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane5.TabConstraints.tabTitle"), jScrollPane5);

        jScrollPane6.setBorder(null);

        jTextArea3.setColumns(20);
        jTextArea3.setRows(5);
        jScrollPane6.setViewportView(jTextArea3);

        jTabbedPane1.addTab(NbBundle.getMessage(mainUI.class, "mainUI.jScrollPane6.TabConstraints.tabTitle"), jScrollPane6);

        jSplitPane1.setRightComponent(jTabbedPane1);
        jTabbedPane1.getAccessibleContext().setAccessibleParent(jSplitPane1);

        // The split pane fills row 1 and takes all spare width and height of the window.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jSplitPane1, gridBagConstraints);
    }

    /**
     * Puts the run state back to its starting values. The window-wide counters and the log text
     * areas are reset only when autorun is false. The pause setting is then read again from the
     * project index file. Call this only after initComponents; with autorun false it uses
     * jTabbedPane1 and the text areas directly.
     */
    public void resetGlobals() {
        failureModelName = null;
        runRestartThread = false;
        restarttime = -1;
        filecount = 0;
        writeListReportCount = 2;
        // Fresh objects replace errmsg and, below, userVariables, so references taken before the
        // reset keep the old content.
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
        userVariables = new ArrayList<String>();
        // With autorun on, the visible logs, the tab colours and allwar, allerr and allerrfiles
        // are left as they are, so results add up across runs.
        if (!autorun) {
            // Indexes 2 and 3 are the warning and failure tabs, jTextArea2 and jTextArea3. Their
            // titles go back to black. This throws if the tab pane has fewer than four tabs or
            // their order changes.
            jTabbedPane1.setForegroundAt(2, Color.black);
            jTabbedPane1.setForegroundAt(3, Color.black);
            // The log fields were set to "" above, so these calls empty the areas; assigning the
            // text areas first would show the old logs.
            jTextArea1.setText(log);
            jTextArea2.setText(warninglog);
            jTextArea3.setText(failurelog);
            jTextArea4.setText("");
            // The bundle is looked up through plain ResourceBundle by path, not through NbBundle.
            // A missing "RESET LOGS" key throws MissingResourceException, which nothing in this
            // method catches. writeLog runs after the text areas are emptied, so what it writes is
            // not wiped by the setText calls above.
            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RESET LOGS"), 0);
            allwar = 0;
            allerr = 0;
            allerrfiles = 0;
        }
        // needGraphic, war, err and acts are reset whether or not autorun is set.
        needGraphic = false;
        war = 0;
        err = 0;
        acts = 0;
        // stdFunctions.hm is static, so setting it to null here affects every user of
        // stdFunctions, not only this window.
        stdFunctions.hm = null;
        try {
            // The path is projpath followed by a literal backslash path. projpath "D:\\proj\\"
            // gives "D:\\proj\\system\\index.mdlprc". Without the trailing separator it would give
            // "D:\\projsystem\\index.mdlprc", and an empty projpath resolves against the working
            // directory. try-with-resources closes the reader even when a read fails.
            try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\index.mdlprc")), "UTF-8"))) {
                // the pause setting is the sixth line of the index file
                readUninterestingLines(in, 5);
                // If the stream is already at its end here, readLine returns null and that null
                // replaces the earlier value. Only an exception leaves the old value in place.
                pauseBetween = in.readLine();
            }
        } catch (Exception e) {
            // missing or unreadable index file: pauseBetween keeps its previous value
        }
    }


    /**
     * Run button. Checks run on the calling thread, then a worker thread runs head actions once,
     * the body by the selected mode, and foot actions once. Every return inside the worker's try
     * still passes through the finally block, which frees the controls and writes the end lines.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Only one run at a time. The flag is set only after the warning form and cleared in the
        // worker's finally.
        if (staticValueHolder.run){
            writeLog("(ERR) "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("AN INSTANCE OF MODEL PROCESSOR IS ALREADY RUNNING"));
            writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("AN INSTANCE OF MODEL PROCESSOR IS ALREADY RUNNING"),2);
            return;
        }
        if(b32_mode) renewContentAmount(true,false);
        // Applies the selected action list and saves the batch list before the checks below read
        // them.
        jComboBox1ActionPerformed(null);
        if(batchmodecfg != null) batchmodecfg.saveList(false);
        if (jRadioButton3.isSelected() && batchmodecfg == null) {
            error.throwError(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PLEASE CONFIGURE THE BATCHMODE."));
            return;
        }
        if (jRadioButton4.isSelected() && jRadioButton5.isSelected() && prtcfg == null) {
            error.throwError(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PLEASE CONFIGURE THE CREATION OF A PART."));
            return;
        }
        if (jRadioButton4.isSelected() && jRadioButton6.isSelected() && asmcfg == null) {
            error.throwError(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PLEASE CONFIGURE THE CREATION OF A ASSEMBLY."));
            return;
        }
        // An autorun keeps its runnumber. The summary file name uses runnumber with ':' replaced
        // by '-', since Windows file names cannot hold ':'. A failed create is ignored.
        if(!autorun){
            runnumber = logdate.format(new Date());
            try {
                new File(projpath+"\\logs\\summary\\"+runnumber.replace(":", "-")+(String)jComboBox1.getSelectedItem()+" - "+"summary.log").createNewFile();
            } catch (IOException ex) {
            }
        }
        
        readPDMData();
        resetGlobals();
        final mainUI me = this;
        final java.util.Date globstart = new java.util.Date();
        writeSummary(runnumber+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("START RUN")+" \n");
        
        clearChecklists(!autorun, true, !autorun);
        lastRestartTimeStamp = System.currentTimeMillis();
        Thread run = new Thread(new Runnable() {

            public void run() {
                try {
                    // pdmServerData fields are separated by ";;;". As used below: [0] server
                    // alias, [1] second RegisterServer argument, [2] user, [3] password, [4]
                    // workspace, [5] files between forced restarts, [6] autologin seconds.
                    String[] psd = pdmServerData.split(";;;");
                    pt.mdlprcMode(true);
                    if (!pt.isConnected) {
                        writeLog("(ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO ACTIVE CREO CONNECTION FOUND"));
                        writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO ACTIVE CREO CONNECTION FOUND"), 2);
                        jButton14ActionPerformed(null);
                        return;
                    }
                    writeSummary(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("START ACTION VALIDATION")+"\n");
                    if (!validateActions("summary")) {
                        writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN FINISHED - ABORTED BY ACTIONLIST FAILURES"), 2);
                        jButton14ActionPerformed(null);
                        return;
                    }
                    // Without a licence, action lists that use contingent are refused.
                    if (guestmode && cost) {
                        NotifyDescriptor.Message dd = new NotifyDescriptor.Message(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WITHOUT MODELPROCESSOR PRO LICENSE YOU CAN'T USE ACTIONS THAT NEED A MODEL PROCESS CONTINGENT.THIS RESTRICTION ONLY EXISTS FOR 'ALL IN SESSION' AND 'BATCHMODE'."));
                        DialogDisplayer.getDefault().notify(dd);
                        jButton14ActionPerformed(null);
                        return;
                    } 
                    // Offline licences with no amount left are refused before any Creo work.
                    if(cost && contentAmount<=0 && FNLic.offline==1){
                        NotifyDescriptor.Message dd = new NotifyDescriptor.Message(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("THESE_ACTION_LIST_CANT_BE_USED_WITH_YOUR_LICENSE"));
                        DialogDisplayer.getDefault().notify(dd);
                        jButton14ActionPerformed(null);
                        return;
                    }
                    renewContentAmount(true, true);
                    pt.getConnection("mdlprc-mainui-4");
                    Session session;
                    try {
                        session = pt.getSession();
                    } catch (jxthrowable jx) {
                        return;
                    }
                    setPDMServer(psd, session);
                    pt.releaseConnection("mdlprc-mainui-4");
                    boolean stop = checkPDMServer();
                    if (stop) {
                        return;
                    }
                    if (showWarningForm()) {
                        return;
                    }else{
                        readRestartTime();
                    }
                    staticValueHolder.run = true;
                    changeRunButton(false);
                    setActionlistEnabled(false);
                    setActionControllsEnabled(false);
                    jButton13.setEnabled(false);
                    jButton3.setEnabled(false);
                    jButton36.setEnabled(false);
                    jButton23.setEnabled(false);
                    jButton33.setEnabled(false);
                    
                    p = ProgressHandleFactory.createHandle(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN HEAD"));
                    int size = headList.getModel().getSize();
                    p.start(size);
                    pt.getConnection("mdlprc-mainui-5");
                    String oldsuppConf = null;
                    try {
                        // The licence-loss dialog is suppressed for the run. The old value is
                        // restored at the end only if it was not already "yes".
                        oldsuppConf = session.GetConfigOption("suppress_license_loss_dialog");
                        if(!"yes".equals(oldsuppConf))
                            session.SetConfigOption("suppress_license_loss_dialog", "yes");
                    } catch (jxthrowable jxt) {
                        writeLog(" (WAR) "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - CAN'T SUPPRESS LICENSE LOSS DIALOG"));
                        writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - CAN'T SUPPRESS LICENSE LOSS DIALOG"),1);
                    }
                    int wins = 0;
                    try {
                        wins = session.ListWindows().getarraysize();
                    } catch (jxthrowable jxt) {
                        writeLog(" (WAR) "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - CAN'T GET AMOUNT OF WINDOWS"));
                        writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - CAN'T GET AMOUNT OF WINDOWS"),1);
                    }
                    Model mdl = pt.getCurrentModel();
                    String mdlname = readModelname(mdl);
                    if("".equals(mdlname))
                        writeLog(" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - CAN'T READ MDL FULLNAME FOR HEAD"));
                    String t = "";
                    // t is the part after the first dot of the current model's name, for example
                    // "bracket.prt" gives "prt". With no dot a warning is logged and t stays "".
                    if(mdl != null)
                        try {
                            t = mdlname.split("\\.")[1];
                        } catch (Exception ex) {
                            writeLog(" (WAR) "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - CAN'T GET FILEEXTENSION FROM CURRENT MODELNAME"));
                            writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - CAN'T GET FILEEXTENSION FROM CURRENT MODELNAME"),1);
                        }
                    lastRestartTimeStamp = System.currentTimeMillis();
                    lastRestartTimeStamp = System.currentTimeMillis();
                    pt.releaseConnection("mdlprc-mainui-5");
                    writeSummary(logdate.format(new Date())+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN HEAD")+"\n");
                    // Freestyle: in current-model mode with jCheckBox9, head, body and foot
                    // actions each take whatever model is current when they start.
                    boolean freestyle = (jRadioButton1.isSelected() && jCheckBox9.isSelected());
                    boolean allSet = false;
                    // Waits until every head, body and foot entry reports a number other than
                    // "Nr". Nothing in this loop changes those numbers, and it has no pause or
                    // timeout, so it ends only once they are assigned elsewhere.
                    while(!allSet){
                        allSet = true;
                        for (int i = 0; i < headList.getModel().getSize(); i++) {
                            allSet = allSet && !"Nr".equals(((funcListObj)((panelInterface) headList.getModel().getElementAt(i)).getListObject()).getNumber());
                        }
                        for (int i = 0; i < bodyList.getModel().getSize(); i++) {
                            allSet = allSet && !"Nr".equals(((funcListObj)((panelInterface) bodyList.getModel().getElementAt(i)).getListObject()).getNumber());
                        }
                        for (int i = 0; i < footList.getModel().getSize(); i++) {
                            allSet = allSet && !"Nr".equals(((funcListObj)((panelInterface) footList.getModel().getElementAt(i)).getListObject()).getNumber());
                        }
                    }
                    for (int i = 0; i < size && !stopRun; i++) {
                        p.progress(i);
                        panelInterface headpan = (panelInterface) headList.getModel().getElementAt(i);
                        if (!headpan.getDeactivationStatus()) {
                            try{
                                if(freestyle){
                                    mdl = pt.getCurrentModel();
                                    mdlname = readModelname(mdl);
                                }
                                
                                // The action runs before failure is read, so every active head
                                // action still executes after an earlier one failed. failure only
                                // ever moves from false to true here; keep the call on the left of
                                // the ||.
                                failure = !headpan.run(mdl, "creo = head") || failure;
                                lastRestartTimeStamp = System.currentTimeMillis();
                            }catch (Exception ex){
                                writeLog(" HEAVY FAILURE IN H "+i+" ; plz send Stacktrace to VALNEVIO",2);
                                Exceptions.printStackTrace(ex);
                                failure = true;
                            }
                            acts++;
                        } else {
                            writeLog(" (WAR) "+"H " + i + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TASK DEAKTIVATED") + " '" + headpan.getFunctionName() + "'");
                            writeLog("H " + i + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TASK DEAKTIVATED") + " '" + headpan.getFunctionName() + "'", 1, 1);
                        }
                    }
                    lastRestartTimeStamp = System.currentTimeMillis();
                    writeSummary(logdate.format(new Date()) + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FINISH HEAD - ACTIONS:") + " " + acts + "/" + size + "\n");
                    acts = 0;
                    ReportsnewLine("");
                    p.finish();
                    // Exactly one body mode runs, and none once stopRun is set.
                    if (jRadioButton1.isSelected() && !stopRun) {
                        mdl = runAtCurrentModel(mdl, freestyle, mdlname, t,session);
                    } else if (jRadioButton2.isSelected() && !stopRun) {
                        p = ProgressHandleFactory.createHandle(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY CHECK GRAPHIC NEED"));
                        p.start();
                        needGraphic = false;
                        size = bodyList.getModel().getSize();
                        writeSummary(logdate.format(new Date()) + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" RUN BODY - ALL IN SESSION - ACTIONS ") + size + "\n");
                        lastRestartTimeStamp = System.currentTimeMillis();
                        for (int j = 0; j < size; j++) {
                            needGraphic = ((panelInterface) bodyList.getModel().getElementAt(j)).needGraphic() || needGraphic;
                        }
                        writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECK GRAPHIC NEED : ") + needGraphic);
                        p.finish();
                        lastRestartTimeStamp = System.currentTimeMillis();
                        // false means the connection was lost and Creo restarted; the run ends
                        // without foot actions.
                        if(!runAllInSession(mdl, false)){
                            return;
                        }
                        
                    } else if (jRadioButton3.isSelected() && !stopRun) {
                      if(runInBatchmode(session, mdlname, mdl, wins, psd)){
                            return;
                      }
                    } else if (jRadioButton4.isSelected() && !stopRun) {
                        p = ProgressHandleFactory.createHandle(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN BODY"));
                        // Mode 4 creates one new part (prtcfg) or assembly (asmcfg, in its path
                        // with slashes) and runs the body on it once.
                        amountOfFiles = 1;
                        size = bodyList.getModel().getSize();
                        p.start(size);
                        boolean error = false;
                        needGraphic = true;
                        lastRestartTimeStamp = System.currentTimeMillis();
                        if (jRadioButton5.isSelected()) {
                            try{
                                mdl = prtcfg.makeIt();
                                mdlname = readModelname(mdl);
                            } catch (ConnectIOException  | jxthrowable ex) {
                                error = true;
                            } finally {
                                pt.releaseConnection("mdlprc-mainui");
                            }

                        } else {
                            try {
                                pt.getConnection("mdlprc-mainui-6");
                                session.ChangeDirectory(asmcfg.getElementPath().replaceAll("\\\\", "/"));
                                Assembly asm = session.CreateAssembly(asmcfg.getElementName());
                                asm.Display();
                                mdl = asm;
                                mdlname = readModelname(mdl);
                                session.GetCurrentWindow().Activate();
                            } catch (ConnectIOException | jxthrowable ex) {
                                error = true;
                            }finally{
                                pt.releaseConnection("mdlprc-mainui-6");
                            }
                        }
                        lastRestartTimeStamp = System.currentTimeMillis();
                        if (!error) {
                            if ((jCheckBox1.isSelected() && ef.runFilter(mdl, mdlname, null,null)) || !jCheckBox1.isSelected()) {
                                acts = 0;
                                stdFunctions.createChangeParameter(mdl, me, runnumber,(String) jComboBox1.getSelectedItem());
                                lastRestartTimeStamp = System.currentTimeMillis();
                                runBodyActions(size, t, mdl, mdlname,true,false,false);
                                
                                writeSummary(logdate.format(new Date()) + " " + mdlname + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ACTIONS") + ": " + acts + "/" + size + "- " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WARNINGS") + ": " + war + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERRORS") + ": " + err + "\n");
                                if (err != 0) {
                                    allerrfiles++;
                                }
                            } else {
                                writeLog(" (WAR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GLOBAL FILTER SUPPRESS THIS MODEL"));
                            }
                            lastRestartTimeStamp = System.currentTimeMillis();
                        } else {
                            writeLog(" (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FILE CAN'T BE CREATED WITH NAME") + " '" + (jRadioButton5.isSelected()?prtcfg.getElementName():asmcfg.getElementName()) + "'");
                            writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FILE CAN'T BE CREATED WITH NAME") + " '" + (jRadioButton5.isSelected()?prtcfg.getElementName():asmcfg.getElementName()) + "'", 2);
                            allerrfiles++;
                        }
                        ReportsnewLine(mdlname);
                        p.finish();
                        lastRestartTimeStamp = System.currentTimeMillis();
                    }
                    writeSummary(logdate.format(new Date()) + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FINISHED BODY") + "\n");
                    p = ProgressHandleFactory.createHandle(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN FOOT"));
                    size = footList.getModel().getSize();
                    p.start(size);
                    writeSummary(logdate.format(new Date()) + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN FOOT") + "\n");
                    acts = 0;
                    lastRestartTimeStamp = System.currentTimeMillis();
                    if (!stopRun) {
                        for (int i = 0; i < size && !stopRun; i++) {
                            p.progress(i);
                            panelInterface pi = (panelInterface) footList.getModel().getElementAt(i);
                            if (!pi.getDeactivationStatus()) {
                                try{
                                    if(freestyle){
                                        mdl = pt.getCurrentModel();
                                        mdlname = readModelname(mdl);
                                    }
                                    
                                    failure = !pi.run(mdl, "creo = foot") || failure;
                                    lastRestartTimeStamp = System.currentTimeMillis();
                                }catch (Exception ex){
                                    writeLog(" HEAVY FAILURE IN F "+i+" ; plz send Stacktrace to VALNEVIO",2);
                                    Exceptions.printStackTrace(ex);
                                    failure = true;
                                }
                            } else {
                                writeLog(" (WAR) " + "F " + i + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TASK DEAKTIVATED") + " '" + pi.getFunctionName() + "'");
                                writeLog("F " + i + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TASK DEAKTIVATED") + " '" + pi.getFunctionName() + "'", 1, 1);
                            }
                        }
                    }
                    lastRestartTimeStamp = System.currentTimeMillis();
                    try {
                        p.finish();
                    } catch (Exception ex) {
                    }
                    pt.getConnection("mdlprc-mainui-7");
                    try {
                        if (oldsuppConf != null && !"yes".equals(oldsuppConf)) {
                            session.SetConfigOption("suppress_license_loss_dialog", oldsuppConf);
                        }
                    } catch (jxthrowable jxt) {
                        writeLog(" (WAR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T RESET SUPPRESS LICENSE LOSS DIALOG CONFIGURATION"));
                        writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T RESET SUPPRESS LICENSE LOSS DIALOG CONFIGURATION"), 1);
                    }
                    pt.releaseConnection("mdlprc-mainui-7");
                    writeSummary(logdate.format(new Date()) + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FINISHED FOOT - ACTIONS") + ": " + acts + "/" + size + "\n");
                    // Finish codes sent online: "4" no contingent left, "2" user abort, "1"
                    // finished with or without failures. They are sent only in all-in-session and
                    // batch modes.
                    if (stopRun) {
                        if (noContentAmountError) {
                            writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN FINISHED - NO CONTENT AMOUNT"));
                            if (jRadioButton2.isSelected() || jRadioButton3.isSelected()) {
                                reporterOnline.sendFinish("4", allwar, allerr, null);
                            }
                            writeSummary(logdate.format(new Date()) + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FINISHED ALL - NO CONTENT AMOUNT - WARNINGS") + ": " + allwar + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERRORS") + ": " + allerr + "\n");
                            NotifyDescriptor nd = new NotifyDescriptor.Message(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO CONTENT AMOUNT MESSAGE"));
                            nd.setTitle(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO CONTENT AMOUNT TITLE"));
                            DialogDisplayer.getDefault().notify(nd);
                        } else {
                            writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN FINISHED - ABORT BY USER"));
                            if (jRadioButton2.isSelected() || jRadioButton3.isSelected()) {
                                reporterOnline.sendFinish("2", allwar, allerr, null);
                            }
                            writeSummary(logdate.format(new Date()) + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FINISHED ALL - ABORT BY USER - WARNINGS") + ": " + allwar + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERRORS") + ": " + allerr + "\n");
                        }
                    } else if (!failure && allerr <= 0) {
                        writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN FINISHED - EVERYTHING WORKS FINE"));
                        if (jRadioButton2.isSelected() || jRadioButton3.isSelected()) {
                            reporterOnline.sendFinish("1", allwar, allerr, null);
                        }
                        writeSummary(logdate.format(new Date()) + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FINISHED ALL - EVERYTHING WORKS FINE - WARNINGS") + ": " + allwar + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERRORS") + ": " + allerr + "\n");
                    } else {
                        writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN FINISHED - FAILURES OCCURED WHILE EXECUTING"));
                        if (jRadioButton2.isSelected() || jRadioButton3.isSelected()) {
                            reporterOnline.sendFinish("1", allwar, allerr, null);
                        }
                        writeSummary(logdate.format(new Date()) + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FINISHED ALL - FAILURES WHILE EXECUTING - WARNINGS") + ": " + allwar + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERRORS") + ": " + allerr + "\n");
                    }
                    lastRestartTimeStamp = System.currentTimeMillis();
                } catch (ConnectIOException e) {
                    // a lost connection ends the run like a normal finish
                } finally {
                    staticValueHolder.run = false;
                    closeReports();
                    changeRunButton(true);
                    autorun = false;
                    writeSummary(logdate.format(new Date())+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("END RUN - TIME")+": "+etadate.format(new Date().getTime()-globstart.getTime())+"\n");
                    writeSummary(logdate.format(new Date())+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURES OCCURED IN")+" "+allerrfiles+" "+ java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FILES")+"\n");
                    // filecount grows only for files processed while cost is set.
                    higherSyscntTime(new Date().getTime()-globstart.getTime(),filecount);
                    runnumber="";
                    pt.mdlprcMode(false);
                    // Without pass the action list and its controls are re-enabled. With pass only
                    // the buttons are.
                    if (pass == null) {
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
                    try{
                        // The autologin helper is killed now and again after 5 s. The second kill
                        // happens only while jButton1 is visible.
                        Runtime.getRuntime().exec("taskkill /IM autologin.exe /F");
                        Runtime.getRuntime().exec("taskkill /IM autologin64.exe /F");
                    }catch(Exception ex){}
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(5000);
                            } catch (InterruptedException ex) {
                            }
                            try{
                                if(jButton1.isVisible()){
                                    Runtime.getRuntime().exec("taskkill /IM autologin.exe /F");
                                    Runtime.getRuntime().exec("taskkill /IM autologin64.exe /F");
                                }
                            }catch(IOException ex){}
                        }
                    }).start();
                    // renewBatchlists runs on its own thread. In b32_mode, or if creating the
                    // thread throws OutOfMemoryError, it runs here instead.
                    if(!b32_mode){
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
                    runRestartThread=false;
                }
                // Unattended runs click jButton3, wait 5 s and exit the application.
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

            // Appends to mdls the models of mdlstmp whose lowercase extension equals ext, and only
            // when runforthisext is set. In batch mode with batchmodecfg.jCheckBox5 cleared, a
            // model is taken only if filelist maps its key to true; an unknown key skips it. A
            // NullPointerException for one model skips just that model.
            void addSessionFiles(Models mdlstmp, Models mdls, boolean batchmode, String ext,boolean runforthisext) throws jxthrowable {
                if(runforthisext){
                    // Inverted: jc5 is true when the batch configuration's box is cleared.
                    boolean jc5 = !batchmodecfg.jCheckBox5.isSelected();
                    for (int i = 0; i < mdlstmp.getarraysize(); i++) {
                        try{
                            ModelDescriptor md = mdlstmp.get(i).GetDescr();
                            String t = md.GetExtension().toLowerCase();
                            if(ext.equals(t)){
                                boolean doit = true;
                                String tmpname = mdlstmp.get(i).GetFileName();
                                if (jc5 && batchmode) {
                                    try {
                                        if (fromPDM) {
                                            doit = batchmodecfg.filelist.get(tmpname);
                                        } else {
                                            // The key is device:path/name with forward slashes,
                                            // matching the form used when worklist entries are
                                            // written.
                                            doit = batchmodecfg.filelist.get(md.GetDevice() + ":" + md.GetPath().replace("\\", "/") + tmpname);
                                            writeLog("check " + md.GetDevice() + ":" + md.GetPath().replace("\\", "/") + tmpname);
                                        }
                                    } catch (NullPointerException npe) {
                                        doit = false;
                                    }
                                }
                                if (doit) mdls.append(mdlstmp.get(i));
                            }
                        }catch(NullPointerException e){
                        }
                    }
                }
            }

            // Works through every model in session (jRadioButton7, or a nested batch call), or
            // else through every prt, asm and drw file of the active workspace. It returns false
            // only after a lost connection made it restart Creo, and the caller then ends the run.
            // With batchmode set it starts at index 0, writes no secu log and reports no list.
            private boolean runAllInSession(Model mdl, boolean batchmode) {
                lastRestartTimeStamp = System.currentTimeMillis();
                if(batchmodecfg == null) batchmodecfg = new batchmodeConfig(me);
                Models mdls = null;
                String[] mdls2 = null;
                Model savemdl = null;
                Session session = null;
                // A nested call from batch mode always uses session mode.
                boolean sessionmode = (jRadioButton7.isSelected() || batchmode);
                try {
                    pt.getConnection("mdlprc-mainui-8");
                    session = pt.getSession();
                    if (sessionmode) {
                        Models mdlstmp = session.ListModels();
                        mdls = Models.create();
                        addSessionFiles(mdlstmp, mdls, batchmode, "prt", jCheckBox2.isSelected());
                        addSessionFiles(mdlstmp, mdls, batchmode, "asm", jCheckBox3.isSelected());
                        addSessionFiles(mdlstmp, mdls, batchmode, "drw", jCheckBox4.isSelected());
                        amountOfFiles = mdls.getarraysize();
                    } else {
                        ArrayList<String> alk = new ArrayList<>();
                        if (!autorun) {
                            autoruni=0;autorunk=0;
                            lastRestartTimeStamp = System.currentTimeMillis();
                            Server server = session.GetActiveServer();
                            stringseq ss = session.ListFiles("*.*", FileListOpt.FILE_LIST_ALL, "wtws://" + server.GetAlias() + "/" + server.GetActiveWorkspace() + "/");
                            boolean checklist = jCheckBox5.isSelected();
                            fromPDM = true;
                            addToBatchmodeWorklistWhenExtensionEquals(ss, checklist, alk, "prt", jCheckBox2.isSelected());
                            addToBatchmodeWorklistWhenExtensionEquals(ss, checklist, alk, "asm", jCheckBox3.isSelected());
                            addToBatchmodeWorklistWhenExtensionEquals(ss, checklist, alk, "drw", jCheckBox4.isSelected());
                        }else{
                            lastRestartTimeStamp = System.currentTimeMillis();
                            try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "\\checklist\\completeFileList.log")), "UTF-8"))) {
                                String read;
                                while ((read = in.readLine()) != null) {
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
                } catch (jxthrowable jxt){
                    writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN MAIN ROUTINE"));
                } catch (ConnectIOException cioe) {
                    writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN CONNECT TO CREO"));
                }finally{
                    pt.releaseConnection("mdlprc-mainui-8");
                }
                // numberFormatString holds one '0' per digit of the file count: 250 files give
                // "000" and 9 files give "0".
                int lengthCheck = (amountOfFiles + "").length();
                numberFormatString = "";
                while (lengthCheck > 0) {
                    numberFormatString += "0";
                    lengthCheck--;
                }
                p2 = ProgressHandleFactory.createHandle(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(sessionmode ? "RUN BODY IN ALLINSESSION" : "RUN BODY IN ALLINWORKSPACE"));
                try {
                    pt.getConnection("mdlprc-mainui-9");
                        // Only a fresh run writes the file list. Only prt, asm and drw names are
                        // kept; workspace entries are cut after the last backslash.
                        if (!autorun) {
                            StringBuilder sb = new StringBuilder();
                            String name;
                            for (int i = 0; i < amountOfFiles; i++) {
                                lastRestartTimeStamp = System.currentTimeMillis();
                                if (sessionmode) {
                                    name = mdls.get(i).GetFullName();
                                } else {
                                    if (mdls2[i] != null) {
                                        name = mdls2[i].substring(mdls2[i].lastIndexOf("\\") + 1);
                                    } else {
                                        name = null;
                                    }
                                }
                                if (name != null) {
                                    String t = "";
                                    try {
                                        t = batchmodeConfig.getExtension(name);
                                    } catch (IndexOutOfBoundsException e) {
                                    }
                                    if ("asm".equals(t) || "prt".equals(t) || "drw".equals(t)) {
                                        sb.append(name).append("\n");
                                    }
                                }
                            }
                            writeInFileList(sb.toString());
                        }
                    pt.releaseConnection("mdlprc-mainui-9");

                    if ((!batchmode) && !autorun) {
                        reporterOnline.sendList(runnumber, save(true, null), "", amountOfFiles, projname);
                    }
                    p2.start(amountOfFiles);
                    boolean roi = jCheckBox6.isSelected();
                    boolean writeerr = true;
                    if (!batchmode) {
                        writeSecuLog(0);
                    }

                    Model aismdl;
                    // A nested batch call starts at 0; a top-level run resumes at autoruni.
                    for (int i = !batchmode ? autoruni : 0; i < amountOfFiles && !stopRun; i++) {
                        lastRestartTimeStamp = System.currentTimeMillis();
                        FiCost = false;
                        Date startDate = new Date();
                        System.gc();
                        System.gc();
                        aismdl = null;
                        boolean doit = true;
                        try {
                            try{
                                pt.getConnection("mdlprc-mainui-10");
                                if (sessionmode) {
                                    aismdl = mdls.get(i);
                                } else {
                                    if (mdls2[i] != null) {
                                        String savnam = mdls2[i].substring(mdls2[i].replace("/", "\\").lastIndexOf("\\") + 1);
                                        aismdl = loadMDL(savnam, "", savnam, me, false);
                                    } else {
                                        aismdl = null;
                                    }
                                }
                                if (aismdl != null) {
                                    String tmpname = aismdl.GetFileName();
                                    writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NEXT ON LIST") + ": " + tmpname);
                                    if (jCheckBox5.isSelected()) {
                                        try {
                                            if (fromPDM) {
                                                // worklist keys are lowercase. A missing key unboxes
                                                // null, and the NullPointerException leaves doit
                                                // true.
                                                doit = !batchmodecfg.worklist.get(tmpname.toLowerCase());
                                            } else {
                                                doit = !batchmodecfg.worklist.get((aismdl.GetDescr().GetDevice() + ":" + aismdl.GetDescr().GetPath().replace("\\", "/") + tmpname).toLowerCase());
                                            }
                                        } catch (NullPointerException npe) {
                                            doit = true;
                                        }
                                    }
                                }
                            } catch(jxthrowable jxt){
                            } finally{
                                pt.releaseConnection("mdlprc-mainui-10");
                            }
                            if(!batchmode) writeSecuLog(i);
                            String mdlname = "";
                            String t;
                            try {
                                t = aismdl.GetDescr().GetExtension().toLowerCase();
                            } catch (Exception ex) {
                                t = " ";
                            }

                            lastRestartTimeStamp = System.currentTimeMillis();
                            // Instances are skipped unless jCheckBox6 is set; isInstance is asked
                            // only when it is not.
                            if (aismdl != null && (roi || !stdFunctions.isInstance(aismdl, me, "", " - ", false))) {
                                try{
                                    pt.getConnection("mdlprc-mainui-11");
                                    failureModelName = mdlname = aismdl.GetFileName();
                                }finally{
                                    pt.releaseConnection("mdlprc-mainui-11");
                                }
                                if (jCheckBox5.isSelected() && !doit) {
                                    writeLog("    " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKLIST SUPPRESS THIS MODEL"));
                                    writeSummary(logdate.format(new Date()) + " " + mdlname + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKLIST SUPPRESS THIS MODEL") + "\n");
                                    if (needGraphic && !sessionmode) {
                                        session.GetCurrentWindow().Close();
                                    }
                                    if(!sessionmode){session.EraseUndisplayedModels();session.EraseUndisplayedModels();session.EraseUndisplayedModels();}
                                } else {
                                    errmsg = new StringBuilder();
                                    // ETE is the average milliseconds per file times the files
                                    // left. For example, 12000 ms over 4 files with 10 left gives
                                    // 3000 * 10 = 30000 ms, formatted with etadate. The long
                                    // division truncates.
                                    p2.progress(i + " / " + amountOfFiles + " / war = " + allwar + " / err = " + allerr + " - ETE : " + (allTimeNeedParts != 0 ? etadate.format((neededTimePerPart / allTimeNeedParts) * (amountOfFiles - i)) : "0"), i);
                                    Model mdlInSession;
                                    try{
                                        pt.getConnection("mdlprc-mainui-12");
                                        // In batch mode any extension passes. Otherwise only the
                                        // extensions ticked in jCheckBox2/3/4 are worked.
                                        if ((jCheckBox2.isSelected() && t.equals("prt")) || (jCheckBox3.isSelected() && t.equals("asm")) || (jCheckBox4.isSelected() && t.equals("drw")) || batchmode) {
                                            writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WORK ON IT"));
                                            if (needGraphic) {
                                                Window win = session.OpenFile(aismdl.GetDescr());
                                                win.Activate();
                                                // If opening leaves no current model, the loop ends
                                                // here and later files are not processed. The
                                                // previously current model is still reopened
                                                // afterwards.
                                                if(pt.getCurrentModel()==null){
                                                  pt.releaseConnection("mdlprc-mainui");
                                                  writeLog("AAAAAAAAH go down ... Black Hawk ... down.");
                                                  break;
                                                }
                                            }
                                            mdlInSession = aismdl;
                                            pt.releaseConnection("mdlprc-mainui-12");
                                            if (checkoutModel(mdlInSession, mdlname)) {
                                                int size = bodyList.getModel().getSize();
                                                if ((jCheckBox1.isSelected() && ef.runFilter(mdlInSession, mdlname, null, null)) || !jCheckBox1.isSelected()) {
                                                    acts = 0;
                                                    stdFunctions.createChangeParameter(mdlInSession, me, runnumber,(String) jComboBox1.getSelectedItem());
                                                    runBodyActions(size, t, mdlInSession, mdlname,false,false,false);
                                                    Boolean gpc;
                                                    try{
                                                        pt.getConnection("mdlprc-mainui-13");
                                                        gpc = mdlInSession.GetParam("PTC_WM_CREATED_BY") == null;
                                                    }catch(Exception ex){
                                                        gpc=false;
                                                    }finally{
                                                        pt.releaseConnection("mdlprc-mainui-13");
                                                    }
                                                    checkinModel(mdlInSession, mdlname, gpc);
                                                    writeSummary(logdate.format(new Date()) + " " + mdlname + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ACTIONS") + ": " + acts + "/" + size + "- " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WARNINGS") + ": " + war + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERRORS") + ": " + err + "\n");
                                                } else {
                                                    writeLog(" (WAR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GLOBAL FILTER SUPPRESS THIS MODEL"));
                                                    writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + mdlname + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GLOBAL FILTER SUPPRESS THIS MODEL"), 1, 0);
                                                }
                                            }
                                            pt.getConnection("mdlprc-mainui-14");
                                            if (needGraphic && (sessionmode)) {
                                                session.GetCurrentWindow().Close();
                                            }
                                        } else {
                                            writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NOT RUN THROUG") + " " + aismdl.GetFileName());
                                        }
                                        pt.releaseConnection("mdlprc-mainui-14");
                                    } catch (jxthrowable jxt){
                                        if (aismdl != null) {
                                            writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T OPEN OR CAN'T SAVE") + " " + aismdl.GetFileName(), 1);
                                        } else {
                                            writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T READ FILENAME WITH CREO COMMAND"), 1);
                                        }
                                        pt.releaseConnection("mdlprc-mainui-14");
                                    }
                                    lastRestartTimeStamp = System.currentTimeMillis();
                                    deleteActFile();
                                    pt.getConnection("mdlprc-mainui-15");
                                    // Every handled file is marked done in worklist and in the
                                    // checklist: by name for PDM files, by device:path/name
                                    // otherwise. Map keys are lowercase.
                                    if (fromPDM) {
                                        batchmodecfg.worklist.put(mdlname.toLowerCase(),true);
                                        writeInCheckList(mdlname);
                                    } else {
                                        String filepath = aismdl.GetDescr().GetDevice() + ":" + aismdl.GetDescr().GetPath().replace("\\", "/") + aismdl.GetFileName();
                                        batchmodecfg.worklist.put(filepath.toLowerCase(),true);
                                        writeInCheckList(filepath);
                                    }
                                    jLabel13.setText("(" + batchmodecfg.worklist.size() + ")");
                                    reporterOnline.sendFileFinish(runnumber + "  " + i + "  " + mdlname, war, err, startDate.getTime() + "", new Date().getTime() + "", etaonlinedate.format(new Date().getTime() - startDate.getTime()), errmsg,FiCost,null,b32_mode);
                                    if(FiCost && contentAmount<=0 && (jRadioButton2.isSelected() || jRadioButton3.isSelected())){stopRun=true;noContentAmountError=true;}
                                    if(cost)filecount++;
                                    war = 0;
                                    err = 0;
                                    if (needGraphic && !sessionmode) {
                                        session.GetCurrentWindow().Close();
                                    }
                                    if(!sessionmode){session.EraseUndisplayedModels();session.EraseUndisplayedModels();session.EraseUndisplayedModels();}
                                    lastRestartTimeStamp = System.currentTimeMillis();
                                    pt.releaseConnection("mdlprc-mainui-15");
                                    ReportsnewLine(mdlname);
                                }
                            }else{
                                if (aismdl != null && needGraphic && !sessionmode) {
                                    pt.getConnection("mdlprc-mainui-16");
                                    session.GetCurrentWindow().Close();
                                    pt.releaseConnection("mdlprc-mainui-16");
                                }
                                writeLog("    " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FILE IS AN INSTANCE, SHOULD NOT WORKED THROUGH"));
                            }
                            // Skipped instances are timed too, so they lower the average used for
                            // ETE.
                            renewContentAmount(false, true);
                            long time = new Date().getTime() - startDate.getTime();
                            allTimeNeedParts++;
                            neededTimePerPart += time;
                            lastRestartTimeStamp = System.currentTimeMillis();
                        } catch (ConnectIOException cioe) {
                            lastRestartTimeStamp = System.currentTimeMillis();
                            writeLog(" (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LOST CREO CONNECTION"));
                            if(writeerr)writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LOST CREO CONNECTION"), 2);
                            restartXTOPexe(writeerr,pdmServerData.split(";;;"));
                            return false;
                        } catch (jxthrowable jxt){
                            writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN MAIN ROUTINE"));
                        }
                    }
                    lastRestartTimeStamp = System.currentTimeMillis();
                    pt.getConnection("mdlprc-mainui-17");
                    if (savemdl != null) {
                        try {
                            Window win = session.OpenFile(savemdl.GetDescr());
                            win.Activate();
                        } catch (jxthrowable jxt) {
                            writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T REOPEN PREVIOUS OPENED FILES"));
                        }
                    }
                    lastRestartTimeStamp = System.currentTimeMillis();
                } catch (jxthrowable jxt) {
                    writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN MAIN ROUTINE"));
                    Exceptions.printStackTrace(jxt);
                } catch (ConnectIOException cioe) {
                    writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN CONNECT TO CREO"));
                }finally{
                    pt.releaseConnection("mdlprc-mainui-17");
                }
                p2.finish();
                p2 = null;
                lastRestartTimeStamp = System.currentTimeMillis();
                return true;
            }

            // Adds workspace entries with the given extension to alk, with slashes turned into
            // backslashes. With the checklist on, entries marked true in worklist under their bare
            // file name are left out. A failed lookup keeps the entry. A failure while reading the
            // extension drops it.
            private void addToBatchmodeWorklistWhenExtensionEquals(stringseq ss, boolean checklist, ArrayList<String> alk, String extension,Boolean selbox) throws jxthrowable {
                for (int i = 0; i < ss.getarraysize(); i++) {
                    lastRestartTimeStamp = System.currentTimeMillis();
                    boolean added = false;
                    String sstxt = ss.get(i);
                    
                    String t;
                    try {
                        t = batchmodeConfig.getExtension(ss.get(i));
                        if ((extension.equals(t))&& selbox) {
                            sstxt = sstxt.replace("/", "\\");
                            added = true;
                            if (checklist) {
                                try {
                                    added = !batchmodecfg.worklist.get(sstxt.substring(sstxt.lastIndexOf("\\") + 1));
                                } catch (Exception e) {
                                }
                            }
                            if (added) alk.add(sstxt);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // Runs the body actions in order on one model. acts counts every active action that
            // was started, including ones that threw. mdlname is re-read after each action, so a
            // renaming action changes the name later actions and the summary see.
            private void runBodyActions(int size, String t, Model mdl, String mdlname,boolean pprogress,boolean freestyle,boolean singlestep) {
                ListModel blist = bodyList.getModel();
                for (int i = 0; i < size && !stopRun; i++) {
                    if(pprogress)p.progress(i);
                    panelInterface pi = (panelInterface) blist.getElementAt(i);
                    
                    // In freestyle, each action takes whatever model is current at that moment. t
                    // becomes the part after the first dot of its name.
                    if(freestyle){
                        try{
                            mdl = pt.getCurrentModel();
                            mdlname = readModelname(mdl);
                            try{
                                t = mdlname.split("\\.")[1];
                            }catch(NullPointerException ex){
                               t="";
                            }
                        }catch (Exception ex){
                            writeLog(" HEAVY FAILURE IN B "+i+" - freestyle; plz send Stacktrace to VALNEVIO",2);
                            Exceptions.printStackTrace(ex);
                            failure = true;
                        }
                    }
                    // An action filtered out by file type writes an empty report row when it is a
                    // reportInterface. In freestyle with no current model the filter is bypassed,
                    // and the action runs with a null model.
                    if (!stdFilter(pi.runForFiletypes(), t) && (!freestyle || mdl != null)) {
                        if(bodyList.getModel().getElementAt(i) instanceof reportInterface){
                            ((reportInterface)blist.getElementAt(i)).writeEmpty(mdlname);
                            lastRestartTimeStamp = System.currentTimeMillis();
                        }
                        writeLog(" (WAR) " + "B " + i + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TASK") + " '" + ((panelInterface) bodyList.getModel().getElementAt(i)).getFunctionName() + "' " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("IS FILTERED FOR MDL"));
                        writeLog("B " + i + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TASK") + " '" + ((panelInterface) bodyList.getModel().getElementAt(i)).getFunctionName() + "' " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("IS FILTERED FOR MDL") + " " + mdlname, 1, 2);
                    } else if (!pi.getDeactivationStatus()) {
                        try {
                            failure = !pi.run(mdl, mdlname) || failure;
                            mdlname = readModelname(mdl);
                            lastRestartTimeStamp = System.currentTimeMillis();

                            // Cancel in single-step mode skips only the remaining body actions;
                            // the caller still checks the model in and writes the summary.
                            if (singlestep) {
                                NotifyDescriptor nd = new NotifyDescriptor.Confirmation(MessageFormat.format(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SINGLE STEP QUESTION"), new Object[]{i, size}));
                                nd.setOptions(new Object[]{NotifyDescriptor.OK_OPTION, NotifyDescriptor.CANCEL_OPTION});
                                nd.setTitle(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("mainUI.jCheckBox8.text"));
                                Object ret = DialogDisplayer.getDefault().notify(nd);
                                if (ret == NotifyDescriptor.CANCEL_OPTION) {
                                    writeLog(" (ERR) " + "CANCEL RUN AFTER B" + i);
                                    writeLog(" " + "CANCEL RUN AFTER B" + i, 2);
                                    return;
                                }
                            }
                        } catch (Exception ex) {
                            writeLog(" HEAVY FAILURE IN B " + i + " ; plz send Stacktrace to VALNEVIO", 2);
                            Exceptions.printStackTrace(ex);
                            failure = true;
                        }
                        acts++;
                    } else {
                        writeLog(" (WAR) " + "B " + i + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TASK DEAKTIVATED") + " '" + pi.getFunctionName() + "'");
                        writeLog("B " + i + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TASK DEAKTIVATED") + " '" + pi.getFunctionName() + "'", 1, 1);
                    }
                }
            }

            // Batch mode over the configured file list. It returns true when the run must end now
            // (lost connection or restart request) and false after a normal pass or a Creo failure
            // outside the per-file loop.
            private boolean runInBatchmode(Session session, String mdlname, Model mdl, int wins, String[] psd) {
                p = ProgressHandleFactory.createHandle(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY CHECK GRAPHIC NEED"));
                p.start();
                needGraphic = false;
                for (int j = 0; j < bodyList.getModel().getSize(); j++) {
                    needGraphic = ((panelInterface) bodyList.getModel().getElementAt(j)).needGraphic() || needGraphic;
                }
                writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECK GRAPHIC NEED : ") + needGraphic);
                p.finish();
                try {
                    // The selected files are reordered before any index is used, so the resume
                    // indices and the written file list refer to the ordered array.
                    String[] arr = batchmodecfg.getSelectedFiles();
                    arr = batchmodecfg.orderFilelist(arr);
                    int i = 0;
                    if (!autorun) {
                        StringBuilder sb = new StringBuilder();
                        while (i < arr.length) {
                            sb.append(arr[i]).append("\n");
                            i++;
                        }
                        writeInFileList(sb.toString());
                        reporterOnline.sendList(runnumber, save(true, null), "", arr.length, projname);
                    }
                    int lengthCheck = (arr.length + "").length();
                    numberFormatString = "";
                    while (lengthCheck > 0) {
                        numberFormatString += "0";
                        lengthCheck--;
                    }

                    pt.getConnection("mdlprc-mainui-18");
                    writeSummary(logdate.format(new Date()) + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN BODY - BATCHMODE - ACTIONS") + ": " + bodyList.getModel().getSize() + "\n");
                    Model savemdl = null;
                    String dir = null;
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
                    // All windows are closed before the first file. The later window check
                    // compares against wins, taken earlier in run().
                    try {
                        Windows winsc2 = session.ListWindows();
                        int winsize2 = winsc2.getarraysize();
                        for (int ll = 0; ll < winsize2; ll++) {
                            try {
                                winsc2.get(ll).Close();
                            } catch (NullPointerException npe) {
                            }
                        }
                    } catch (Exception ex) {
                        writeLog("FAILURE NUM 0003", 2);
                    }
                    pt.releaseConnection("mdlprc-mainui-18");

                    p = ProgressHandleFactory.createHandle(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN BODY IN BATCHMODE"));
                    int allfi = arr.length;
                    p.start(allfi);
                    writeSummary(logdate.format(new Date()) + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN BODY - BATCHMODE - ACTIONS") + ": " + bodyList.getModel().getSize() + "\n");
                    // Inverted on purpose: jcheckbox5 is true when the checklist box is cleared.
                    boolean jcheckbox5 = !jCheckBox5.isSelected();
                    boolean bjc1 = batchmodecfg.jCheckBox1.isSelected();
                    boolean jc1 = jCheckBox1.isSelected();
                    boolean doit;
                    boolean writeerr = true;
                    writeSecuLog(0);
                    lastRestartTimeStamp = System.currentTimeMillis();
                    // Resumes at autoruni when the checklist is off and at autorunk when it is on.
                    // The static restart flag also ends the loop. Both indices are reset to 0 only
                    // after the loop finishes without a restart.
                    for (i = jcheckbox5 ? autoruni : autorunk; i < allfi && !stopRun && !restart; i++) {
                        try {
                            Date startDate = new Date();
                            System.gc();
                            System.gc();
                            p.progress(i + " / " + allfi + " / war = " + allwar + " / err = " + allerr + " - ETE : " + (allTimeNeedParts != 0 ? etadate.format((neededTimePerPart / allTimeNeedParts) * (allfi - i)) : "0"), i);
                            war = 0;
                            err = 0;
                            errmsg = new StringBuilder();
                            lastRestartTimeStamp = System.currentTimeMillis();
                            doit = true;
                            try {
                                // worklist holds true for finished files. A missing key unboxes
                                // null and throws NullPointerException, which leaves doit true, so
                                // unknown files are processed.
                                doit = !batchmodecfg.worklist.get(arr[i]);
                            } catch (NullPointerException npe) {
                            }
                            if (!jcheckbox5 && !doit) {
                                writeLog("    " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKLIST SUPPRESS THIS MODEL"));
                                writeSummary(logdate.format(new Date()) + " " + arr[i] + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKLIST SUPPRESS THIS MODEL") + "\n");
                                lastRestartTimeStamp = System.currentTimeMillis();
                            } else {
                                writeActFile(arr[i]);
                                String savnam = "";
                                String path = "";
                                try {
                                    writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WORK ON") + " " + arr[i]);
                                    arr[i] = arr[i].replace("\\", "/");
                                    if (arr[i].lastIndexOf("/") > -1) {
                                        path = arr[i].substring(0, arr[i].lastIndexOf("/"));
                                        writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PATH") + ": " + path);
                                        if (!path.equals("")) {
                                            pt.getConnection("mdlprc-mainui-19");
                                            // A bare drive such as "C:" gets a slash, because "C:"
                                            // alone names the current directory on that drive, not
                                            // its root.
                                            if (path.length() == 2) {
                                                path += "/";
                                            }
                                            session.ChangeDirectory(path);
                                            pt.releaseConnection("mdlprc-mainui-19");
                                        }
                                        fromPDM = false;
                                    } else {
                                        writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PATH: NO PATH OR PDM-SYSTEM"));
                                        fromPDM = true;

                                    }
                                    pt.getConnection("mdlprc-mainui-20");
                                    FiCost = false;
                                    writeSecuLog(i);
                                    failureModelName = savnam = arr[i].substring(arr[i].lastIndexOf("/") + 1);
                                    // A first body action whose name contains "before B0", and
                                    // which is not deactivated, runs once with a null model and
                                    // the bare file name before the model is loaded. It stays in
                                    // the body list, so runBodyActions reaches it again with the
                                    // loaded model.
                                    if (bodyList.getModel().getSize() >= 1 && ((panelInterface) bodyList.getModel().getElementAt(0)).getFunctionName().contains("before B0") && !((panelInterface) bodyList.getModel().getElementAt(0)).getDeactivationStatus()) {
                                        ((panelInterface) bodyList.getModel().getElementAt(0)).run(null, savnam);
                                    }

                                    Model mdlInSession = loadMDL(savnam, path, arr[i], me, true);
                                    if (mdlInSession != null) {
                                        // For a ".zip" entry the name is replaced by the loaded
                                        // model's file name, so checkout and later steps use the
                                        // model's own name.
                                        if(savnam.contains(".zip")){
                                            savnam=mdlInSession.GetFileName();
                                        }
                                        // gpc is true when the model has no PTC_WM_CREATED_BY
                                        // parameter. It is read while the connection is still held
                                        // and later passed to checkinModel.
                                        Boolean gpc = mdlInSession.GetParam("PTC_WM_CREATED_BY") == null;
                                        pt.releaseConnection("mdlprc-mainui-20");
                                        if (checkoutModel(mdlInSession, savnam)) {
                                            savnam = mdlInSession.GetFileName();
                                            String ext = batchmodeConfig.getExtension(savnam);
                                            // With bjc1 set, a non-prt file is not run on its own.
                                            // runAllInSession(…, true) then walks every model now
                                            // in session, filtered by filelist, and writes its own
                                            // summaries.
                                            if (bjc1 && !"prt".equals(batchmodeConfig.getExtension(savnam))) {
                                                lastRestartTimeStamp = System.currentTimeMillis();
                                                runAllInSession(mdlInSession, true);
                                            } else if ((jc1 && ef.runFilter(mdlInSession, savnam, null,null)) || !jc1) {
                                                acts = 0;
                                                ListModel blist = bodyList.getModel();
                                                int size = blist.getSize();
                                                stdFunctions.createChangeParameter(mdlInSession, me, runnumber,(String) jComboBox1.getSelectedItem());
                                                runBodyActions(size, ext, mdlInSession, savnam,false,false,false);
                                                lastRestartTimeStamp = System.currentTimeMillis();
                                                checkinModel(mdlInSession, savnam, gpc);
                                                writeSummary(logdate.format(new Date()) + " " + savnam + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ACTIONS") + ": " + acts + "/" + size + "- " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WARNINGS") + ": " + war + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERRORS") + ": " + err + "\n");
                                                if (err != 0) {
                                                    allerrfiles++;
                                                }
                                            } else {
                                                autorunk++;
                                                writeSummary(logdate.format(new Date()) + " " + savnam + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GLOB FILTER SUPPRESS MODEL") + "\n");
                                                writeLog(" (WAR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GLOBAL FILTER SUPPRESS THIS MODEL"));
                                                writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + savnam + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GLOBAL FILTER SUPPRESS THIS MODEL"), 1, 0);
                                            }
                                            writeInCheckList(arr[i]);
                                        }else{
                                            autorunk++;
                                        }
                                        pt.getConnection("mdlprc-mainui-21");
                                        if(needGraphic){
                                            session.GetCurrentWindow().Close();
                                        }
                                    } else {
                                        autorunk++;
                                        if (writeerr) {
                                            writeLog(" (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE OPEN MODEL FROM PATH") + ": " + arr[i]);
                                            writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE OPEN MODEL FROM PATH") + ": " + arr[i], 2);
                                            allerrfiles++;
                                        }
                                        writeInCheckList(arr[i]);
                                    }
                                    // After each file, every window is closed and undisplayed
                                    // models are erased, so the next file starts from an empty
                                    // session.
                                    Windows winsc = session.ListWindows();
                                    int winsize = winsc.getarraysize();
                                    for (int ll = 0; ll < winsize; ll++) {
                                        try {
                                            winsc.get(ll).Close();
                                        } catch (NullPointerException npe) {
                                        }
                                    }
                                    session.EraseUndisplayedModels();
                                    session.EraseUndisplayedModels();
                                    session.EraseUndisplayedModels();
                                    lastRestartTimeStamp = System.currentTimeMillis();
                                    pt.releaseConnection("mdlprc-mainui-21");
                                    removeWorkspace(mdlname);
                                    emptyWorkspace(mdlname, false);
                                    clearCache(mdlname, i);
                                } catch (jxthrowable jxt) {
                                    // autorunk counts files not worked through: load, checkout,
                                    // filter or Creo failures. It is the resume index when the
                                    // checklist is on.
                                    autorunk++;
                                    if (mdl != null) {
                                        writeLog("     " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T OPEN OR CAN'T SAVE MDL"));
                                        writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T OPEN OR CAN'T SAVE MDL"), 1);
                                        Exceptions.printStackTrace(jxt);
                                        allerrfiles++;
                                    } else {
                                        // With no model, only a non-empty savnam is logged and
                                        // recorded, and nothing is logged while a restart is
                                        // pending.
                                        if (!restart && !"".equals(savnam)) {
                                            writeLog("     " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T OPEN MDL"));
                                            writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T OPEN MDL") + " " + savnam, 2);
                                            allerrfiles++;
                                            writeOpenFailureFileName(savnam);
                                        }
                                    }
                                    pt.releaseConnection("mdlprc-mainui-21");
                                }
                                lastRestartTimeStamp = System.currentTimeMillis();
                                deleteActFile();
                                batchmodecfg.worklist.put(arr[i].toLowerCase(),true);
                                // Nothing is reported for non-prt files handed to the nested
                                // all-in-session run (bjc1). Nothing is reported while a restart
                                // is pending, or after reportErrors was cleared.
                                if (reportErrors && (!bjc1 || "prt".equals(batchmodeConfig.getExtension(savnam))) && !restart) {
                                    reporterOnline.sendFileFinish(runnumber + "  " + i + "  " + failureModelName, war, err, startDate.getTime() + "", new Date().getTime() + "", etaonlinedate.format(new Date().getTime() - startDate.getTime()), errmsg,FiCost,null, b32_mode);
                                    // Once a file used contingent (FiCost) and no amount is left,
                                    // the run stops. noContentAmountError makes the finish report
                                    // say so instead of a user abort.
                                    if(FiCost && contentAmount<=0 && (jRadioButton2.isSelected() || jRadioButton3.isSelected())){stopRun=true;noContentAmountError=true;}
                                }
                                if(cost)filecount++;
                                jLabel13.setText("(" + batchmodecfg.worklist.size() + ")");
                                renewContentAmount(false, true);
                                ReportsnewLine(savnam);
                                lastRestartTimeStamp = System.currentTimeMillis();
                                // wins is the window count taken before the run. More than three
                                // extra windows stops Creo: for example, 2 at the start and 6 now.
                                // From then on, reportErrors and writeerr are false, so later
                                // files are not reported online and lost-connection errors are
                                // logged only once.
                                if (wins + 3 < session.ListWindows().getarraysize()) {
                                    try{
                                        // pdmServer is read as positional '1' flags. Flag 4
                                        // decides whether the workspace is emptied before Creo is
                                        // killed. The try swallows a null or too short pdmServer.
                                        if(pdmServer.charAt(4)=='1'){
                                            emptyWorkspace(mdlname,true);
                                        }
                                    }catch(Exception ex){}
                                    writeerr = false;
                                    writeLog(" (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("KILL XTOP.EXE - TOO MUCH WINDOWS"));
                                    writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("KILL XTOP.EXE - TOO MUCH WINDOWS"), 2);
                                    // Stores the index of the next file, not this one, because
                                    // this file is already finished and marked in the worklist.
                                    writeSecuLog(i + 1);
                                    try {
                                        Runtime.getRuntime().exec("taskkill /IM xtop.exe /F");
                                        reportErrors = false;
                                    } catch (Exception e) {
                                    }
                                }
                                try {
                                    // psd[5] is the number of files between forced Creo restarts.
                                    // With "50", xtop.exe is killed after indices 50, 100, 150 and
                                    // so on, never at index 0. This only happens when flag 3 of
                                    // pdmServer is '1'. A non-numeric psd[5] only logs a line and
                                    // the run goes on.
                                    if (pdmServer.charAt(3)=='1' && i % Integer.parseInt(psd[5]) == 0 && i != 0) {
                                        writeLog("trennen1");
                                        try{
                                             if(pdmServer.charAt(4)=='1'){
                                                 emptyWorkspace(mdlname,true);
                                             }
                                        }catch(Exception ex){
                                          writeLog("failure while find char at 4");
                                        }
                                        writeerr = false;
                                        writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" KILL XTOP.EXE - # FILES REACHED"));
                                        Runtime.getRuntime().exec("taskkill /IM xtop.exe /F");
                                        writeSecuLog(i + 1);
                                    }
                                } catch (NumberFormatException ex) {
                                    writeLog("Number Format Exception");
                                } catch (IOException ex) {
                                    writeLog("IOException");
                                }
                            }
                            long time = new Date().getTime() - startDate.getTime();
                            allTimeNeedParts++;
                            neededTimePerPart += time;
                        } catch (ConnectIOException cioe) {
                            // A lost connection restarts Creo and returns true. The caller then
                            // leaves the run at once, without foot actions or the final outcome
                            // lines; only the finally block runs.
                            lastRestartTimeStamp = System.currentTimeMillis();
                            writeLog(" (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LOST CREO CONNECTION"));
                            if (writeerr) {
                                writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LOST CREO CONNECTION"), 2);
                            }
                            restartXTOPexe(writeerr,psd);
                            return true;
                        } catch (jxthrowable jxt) {
                            writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN MAIN ROUTINE"));
                        }
                    }
                    // On a restart request, the saved model, the directory and the secu log are
                    // left as they are, and the caller ends the run.
                    if (restart) {
                        return true;
                    }
                    autoruni=0; autorunk = 0;
                    pt.getConnection("mdlprc-mainui-22");
                    if (savemdl != null) {
                        Window win = session.OpenFile(savemdl.GetDescr());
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
                    writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN MAIN ROUTINE"));
                    pt.releaseConnection("mdlprc-mainui-22");
                } catch (ConnectIOException cioe) {
                    writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREO") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE IN CONNECT TO CREO"));
                }
                p.finish();
                p = null;
                lastRestartTimeStamp = System.currentTimeMillis();
                return false;
            }


            // Body phase on the current model. It returns the model it was given.
            private Model runAtCurrentModel(Model mdl, boolean freestyle, String mdlname, String t, Session session) {
                int size;
                size = bodyList.getModel().getSize();
                p = ProgressHandleFactory.createHandle("Run Body");
                amountOfFiles = 1;
                needGraphic = true;
                boolean doit = false;
                writeSummary(logdate.format(new Date()) + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN BODY - CURRENT MODEL - ACTIONS") + ": " + size + "\n");
                p.start(size);
                if (mdl == null && !freestyle) {
                    writeSummary(logdate.format(new Date()) + " (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO CURRENT MODEL FOUND") + "\n");
                    writeLog(" (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO CURRENT MODEL FOUND ")); 
                    writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO CURRENT MODEL FOUND"),2);
                    allerrfiles++;
                } else {
                    writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NAME: ") +mdlname);
                    try{
                        boolean roi = jCheckBox6.isSelected();
                        // The instance test only logs. Whether the model runs is decided by the
                        // checklist test below, so an instance still runs when the checklist is
                        // off.
                        if(!roi && stdFunctions.isInstance(mdl, me, "", " - ", false)){
                            writeLog("     "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NOT RUN OVER INSTANCES"));
                        }else if(jCheckBox5.isSelected()) {
                            pt.getConnection("mdlprc-mainui-23");
                                try {
                                    // The model must not be marked done in worklist. When
                                    // batchmodecfg.jCheckBox5 is cleared, it must also be listed
                                    // as true in filelist. A missing key skips the model.
                                    doit = !batchmodecfg.worklist.get(mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath().replace("\\", "/") + mdl.GetFileName());
                                } catch (NullPointerException npe) {
                                    doit = false;
                                }
                                if(doit && !batchmodecfg.jCheckBox5.isSelected()){
                                    try {
                                        doit = batchmodecfg.filelist.get(mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath().replace("\\", "/") + mdl.GetFileName());
                                        lastRestartTimeStamp = System.currentTimeMillis();
                                    } catch (NullPointerException npe) {
                                        doit = false;
                                    }
                                }
                        }
                    } catch (ConnectIOException | jxthrowable ex) {
                    } finally{
                        pt.releaseConnection("mdlprc-mainui-23");
                    }
                    if (jCheckBox5.isSelected() && !doit) {
                        writeSummary(logdate.format(new Date()) + " " + mdlname + " (WAR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKLIST SUPPRESS THIS MODEL") + "\n");
                        writeLog(" (WAR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKLIST SUPPRESS THIS MODEL"));
                        writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + mdlname + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKLIST SUPPRESS THIS MODEL"), 1, 0);
                    } else if ((jCheckBox1.isSelected() && ef.runFilter(mdl, mdlname, null,null)) || !jCheckBox1.isSelected()) {
                        if (mdl == null && !freestyle) {
                            writeSummary(logdate.format(new Date()) + " (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO CURRENT MODEL FOUND") + "\n");
                            writeLog(" (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - NO CURRENT MODEL FOUND ")); 
                            writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN - NO CURRENT MODEL FOUND "),2);
                        } else {
                            acts = 0;
                            if(!freestyle){
                                checkoutModel(mdl, mdlname);
                            }else{
                                // Freestyle does no checkout or checkin. A warning is logged only
                                // when the first two pdmfile flags are '1'.
                                if(pdmfile.charAt(0)=='1' && pdmfile.charAt(1)=='1')writeLog(" (WAR) "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TASK DEAKTIVATED")+"checkout isn't possible in freestyle mode");
                            }
                            stdFunctions.createChangeParameter(mdl, me, runnumber,(String) jComboBox1.getSelectedItem());
                            lastRestartTimeStamp = System.currentTimeMillis();
                            runBodyActions(size, t, mdl, mdlname, true,freestyle,jCheckBox8.isSelected());
                            if(!freestyle){
                                Boolean gpc;
                                try{
                                    pt.getConnection("main-mdlprc-24");
                                    gpc = mdl.GetParam("PTC_WM_CREATED_BY") == null;
                                }catch(Exception ex){
                                    gpc=false;
                                }finally{
                                    pt.releaseConnection("main-mdlprc-24");
                                }
                                checkinModel(mdl, mdlname, gpc);
                            }
                            writeSummary(logdate.format(new Date()) + " " + mdlname + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ACTIONS: ") + acts + "/" + size + "- " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WARNINGS: ") + war + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERRORS: ") + err + "\n");
                            if (err != 0) {
                                allerrfiles++;
                            }
                        }
                        lastRestartTimeStamp = System.currentTimeMillis();
                        ReportsnewLine(mdlname);
                    } else {
                        writeSummary(logdate.format(new Date()) + " " + mdlname + " (WAR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GLOB FILTER SUPPRESS MODEL") + "\n");
                        writeLog(" (WAR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GLOBAL FILTER SUPPRESS THIS MODEL"));
                        writeLog(" " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MAIN") + " - " + mdlname + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GLOBAL FILTER SUPPRESS THIS MODEL"), 1, 0);
                    }
                }
                p.finish();
                lastRestartTimeStamp = System.currentTimeMillis();
                return mdl;
            }

            // Returns the model's file name, or "" for a null model or a Creo error. It also sets
            // failureModelName, which is null on failure and is what batch reporting sends.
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

            // Runs only when pdmfile flag 0 is '1'. pdmServer flag 1 authenticates with
            // psd[2]/psd[3], flag 2 sets workspace psd[4], and flag 0 activates or registers
            // server psd[0].
            private void setPDMServer(String[] psd, Session session) {
                if (pdmfile.charAt(0) == '1') {
                    if (pdmServer.charAt(1) == '1') {
                        writeLog("     " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("AUTHENTICATE WITH USERNAME = ") + psd[2]);
                        writeLog("     " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("AUTHENTICATE WITH PASSWORD = **********"));
                        try {
                            session.AuthenticateBrowser(psd[2], psd[3]);
                            if (pdmServer.charAt(2) == '1') {
                                writeLog("     " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET ACTIVE WORKSPACE ") + psd[4]);
                                if(session.GetActiveServer()!=null) session.GetActiveServer().SetActiveWorkspace(psd[4]);
                            }
                        } catch (jxthrowable jxt) {
                            writeLog("     " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE AUTHENTICATE"));
                        }
                    }
                    try {
                        if (pdmServer.charAt(0) == '1') {
                            boolean mknew = true;
                            Servers servers = session.ListServers();
                            if (servers != null) {
                                String servername = psd[0];
                                for (int i = 0; i < servers.getarraysize(); i++) {
                                    // The server's alias is lowercased before the compare, so
                                    // psd[0] matches only when given in lower case. Every matching
                                    // entry is activated.
                                    if (servername.equals(servers.get(i).GetAlias().toLowerCase())) {
                                        writeLog("     " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOUND SERVER WITH ALIAS") + " " + servername);
                                        mknew = false;
                                        servers.get(i).Activate();
                                    }
                                }
                            }
                            if (mknew) {
                                writeLog("     " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREATE NEW SERVER ENTRY"));
                                // A new server is registered only when none matched. The workspace
                                // is passed only when flag 2 is set.
                                session.RegisterServer(psd[0], psd[1], pdmServer.charAt(2) == '1' ? psd[4] : null);
                            }
                        }
                    } catch (Exception ex) {
                        writeLog("     (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T REGISTER SERVER"));
                        writeLog("     " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T REGISTER SERVER"), 2);
                    }
                }
            }

            // The fifth line of index.mdlprc must be 'x' followed by an integer, for example "x30"
            // gives 30. A missing file, another first character or a non-number gives -1. Only a
            // value above 0 starts the restart thread.
            private void readRestartTime() {
                String tag = null;
                try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\index.mdlprc")), "UTF-8"))) {
                    readUninterestingLines(in,4);
                    tag = in.readLine();
                    restarttime = Integer.parseInt(tag.substring(1));
                    writeLog(" RESTART TIME IS SET TO "+restarttime);
                } catch (Exception ex) {
                    writeLog(" CAN'T READ RESTART TIME");
                    restarttime=-1;
                }
                if(tag==null || "".equals(tag) || tag.charAt(0)!='x') restarttime=-1;
                if(restarttime>0) startRestartThread();
            }

            // Returns true to stop the run when a PDM server is required and there is no active
            // server or workspace. It is required in workspace mode (jRadioButton2 with
            // jRadioButton8) or when pdmfile flag 0 is '1'. A Creo error counts as no server.
            private boolean checkPDMServer() throws ConnectIOException {
                boolean stop = false;
                try {
                    pt.getConnection("mdlprc-mainui-25");
                    if ((jRadioButton2.isSelected() && jRadioButton8.isSelected()) || pdmfile.charAt(0)=='1') {
                        if (pt.getSession().GetActiveServer() != null) {
                            if (pt.getSession().GetActiveServer().GetActiveWorkspace() == null) {
                                writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO ACTIVE WORKSPACE FOUND"), 2);
                                stop = true;
                            }
                        } else {
                            writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO ACTIVE SERVER FOUND"), 2);
                            stop = true;
                        }
                    }
                } catch (com.ptc.cipjava.jxthrowable ex) {
                    writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO ACTIVE SERVER FOUND"), 2);
                    stop = true;
                } finally{
                    pt.releaseConnection("mdlprc-mainui-25");
                }
                return stop;
            }

            // Returns true when the user cancels the warning form; jButton14ActionPerformed has
            // already run by then. In autorun no dialog is shown, and resolve() is called instead.
            private boolean showWarningForm() throws ConnectIOException {
                warningForm wf = new warningForm(me);
                // The contingent panel is shown only for a manual, online-licensed run that uses
                // contingent.
                if (cost && !stopRun && !autorun && !autorun2 && FNLic.offline==0) { wf.jPanel1.setVisible(true); }
                if (!autorun && jRadioButton3.isSelected()) {
                    try{
                        pt.getConnection("mdlprc-mainui-26");
                        int amom = pt.getSession().ListModels().getarraysize();
                        pt.releaseConnection("mdlprc-mainui-26");
                        if (amom > 0) {
                            wf.jPanel2.setVisible(true);
                        }
                    }catch(jxthrowable ex){}
                }
                
                try{
                    pt.getConnection("mdlprc-mainui-27");
                    // Each option is compared to AUTOMATIC, CHANGED_AND_SPECIFIED or NO_FEEDBACK.
                    // An unset option throws NullPointerException, and the remaining checks are
                    // skipped.
                    try {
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
                    } catch (NullPointerException npe) {}
                }catch(jxthrowable ex){}
                finally{
                    pt.releaseConnection("mdlprc-mainui-27");
                }
                if (jCheckBox5.isSelected()) {
                    // The label shows the worklist size, so anything but "(0)" means finished
                    // files are already recorded.
                    if (!jLabel13.getText().equals("(0)")) {
                        wf.jPanel4.setVisible(true);
                    }
                }
                if (!autorun && wf.showMe()) {
                    DialogDescriptor d = new DialogDescriptor(wf, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WARNINGSFORM"));
                    d.setModal(true);
                    Object obj = DialogDisplayer.getDefault().notify(d);
                    if (obj == DialogDescriptor.CANCEL_OPTION) {
                         jButton14ActionPerformed(null);
                         return true;
                     }
                 } else if(autorun && wf.showMe()){
                    wf.resolve();
                 }
                return false;
            }
            
        });
        run.start();
        // The autologin helper is started on the calling thread right after the worker. psd[6] is
        // seconds and is passed as milliseconds, so "90" gives 90000. If psd[6] is missing or not
        // a number, 120 is passed as written. Without pdmServer flag 1, "empty empty" replaces the
        // credentials.
        if(pdmServer.charAt(1) == '1') {
            String[] psd = pdmServerData.split(";;;");
            String command = System.getProperty("user.dir") + "\\..\\bin\\autologin"+(b32_mode?"":"64")+".exe " + psd[2] + " " + psd[3] + " 120 c:\\temp\\count.txt";

            try{
                command = System.getProperty("user.dir") + "\\..\\bin\\autologin"+(b32_mode?"":"64")+".exe " + psd[2] + " " + psd[3] + " " + (Integer.parseInt(psd[6])*1000) + " c:\\temp\\count.txt";
            }catch(NumberFormatException ex){    }catch (Exception e){}

            startExeInner(command,null);
        }else{
            String[] psd = pdmServerData.split(";;;");
            String command = System.getProperty("user.dir") + "\\..\\bin\\autologin"+(b32_mode?"":"64")+".exe empty empty 120 c:\\temp\\count.txt";
            try{
                command = System.getProperty("user.dir") + "\\..\\bin\\autologin"+(b32_mode?"":"64")+".exe empty empty " + (Integer.parseInt(psd[6])*1000) + " c:\\temp\\count.txt";
            }catch(NumberFormatException ex){    }catch (Exception e){}
            startExeInner(command,null);
        }
    }



    /**
     * Reads and discards howMuch lines; a zero or negative count skips nothing, and reading past
     * the end just returns null again.
     */
    private void readUninterestingLines(BufferedReader in, int howMuch) throws IOException {
        for (int i=0; i<howMuch; i++) {
            in.readLine();
        }
    }

    private void startRestartThread() {
        if (!b32_mode) {
            runRestartThread = true;
            // The countdown starts here; any later update of lastRestartTimeStamp pushes the
            // restart back, because the loop re-reads it each second.
            lastRestartTimeStamp = System.currentTimeMillis();
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        if (stopRunthread) {
                            break;
                        }
                        if (!runRestartThread) {
                            return;
                        }
                        // Whole elapsed seconds (1999 ms counts as 1) must exceed restarttime;
                        // with the default of -1 the restart fires on the first pass.
                        if (((System.currentTimeMillis() - lastRestartTimeStamp) / 1000) > restarttime) {
                            // The restart is triggered once, then the thread ends.
                            restartXTOPexe(false, pdmServerData.split(";;;"));
                            break;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException ex) {
                        }
                    }
                }
            });
            t.start();
        } else {
            writeLog("RESTART THROUGHT STAGNATION ONLY SUPPORTED IN 64 BIT MODE", 2);
        }
    }

    private void startExeInner(String exe, String kill) {
        boolean startautologin = false;
        Process proc;
        try {
            proc = Runtime.getRuntime().exec("cmd /c tasklist");
            BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                // tasklist lines begin with the image name. If either autologin process is already
                // running, nothing is killed or started.
                if (line.startsWith("autologin.exe") || line.startsWith("autologin64.exe")) {
                    startautologin = true;
                    break;
                }
            }
        } catch (IOException e1) {
        }
        if (!startautologin) {
            if (kill != null) {
                try {
                    Runtime.getRuntime().exec("taskkill /IM " + kill + " /F");
                } catch (Exception e1) {
                }
            }
            try {
                // Leaves a short gap between the taskkill and the new start.
                Thread.sleep(250);
            } catch (InterruptedException ie) {
            }

            try {
                Runtime.getRuntime().exec(exe);
            } catch (IOException ex) {
                writeSummary(logdate.format(new java.util.Date()) + " ERROR WHILE START autologin\n");
            }
            // retry starting the exe up to five times while autologin is not running
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean startautologin = false;
                    // Up to five checks, 10 seconds apart, so retries stop after about 50 seconds
                    // or as soon as autologin shows up.
                    int i = 5;
                    while (!startautologin && i > 0) {
                        i--;
                        try {
                            Thread.sleep(10000);
                        } catch (InterruptedException ie) {
                        }
                        try {
                            Process proc = Runtime.getRuntime().exec("cmd /c tasklist");
                            BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                            String line;
                            while ((line = in.readLine()) != null) {
                                if (line.startsWith("autologin.exe") || line.startsWith("autologin64.exe")) {
                                    startautologin = true;
                                    break;
                                }
                            }
                        } catch (IOException e1) {
                        }
                        try {
                            if (!startautologin) {
                                // The exe is only started again while jButton14 is visible.
                                if (jButton14.isVisible()) {
                                    Runtime.getRuntime().exec(exe);
                                }
                            }
                        } catch (IOException e1) {
                        }
                    }
                }
            });
            t.start();
        }
    }

    public void higherSyscntTime(long addtime, int count) {
        if (new File(projpath + "system/syscnt.mdlprc").exists()) {
            File f = new File(projpath + "system/syscnt.mdlprc");
            try {
                try {
                    //get old vars!!!
                    //the values are stored without keys, one per line, in a fixed order
                    long rtime;
                    int gcount;
                    String s;
                    try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(f), "UTF-8"))) {
                        s = in.readLine();
                        // A missing or non-numeric line throws here, so the file is left
                        // untouched.
                        rtime = Long.parseLong(s);
                        s = in.readLine();
                        gcount = Integer.parseInt(s);
                        s = in.readLine();
                    }
                    //do the higher and write it!!!
                    try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(f, false), "UTF-8")) {
                        out.write(String.valueOf(rtime + addtime) + "\n");
                        out.write(String.valueOf(count + gcount) + "\n");
                        out.write(s + "\n");
                    }
                } catch (FileNotFoundException e1) {
                } catch (IOException e) {
                }
            } catch (Exception e1) {
            }
        } else {
            // When the file is absent it is created instead, and addtime and count are not added.
            mksystemCountFile();
        }
    }


/**
 * Batch model processing component. loadMDL picks the load route from the file extension and
 * drives the session through macros and the connection held by pt.
 */
	
        
        
        
        
         /**
          * Waits while the configured pause window is active, unpacks zip archives,
          * then opens or imports the file by macro and returns the model in session
          * (null if it could not be loaded).
          */
         private  Model loadMDL(
			 String savnam
			,String path
			,String arr
			,mainUI me
			,boolean pdm
			) throws ConnectIOException, jxthrowable{
                // In b32_mode renewContentAmount runs before each load, ahead of any pause wait.
                if(b32_mode)
                    renewContentAmount(true,false);
                
                try{
                    // An empty value or one without "||" throws inside this try. The exception is
                    // only logged by the catch below, and loading goes on without waiting.
                    if(pauseBetween!=null && pauseBetween.charAt(0)=='x'){
                        boolean wait = true;
                        while(wait){
                        // The timestamp is refreshed on every poll, so it keeps advancing while
                        // the loop waits instead of marking when the wait began.
                        lastRestartTimeStamp = System.currentTimeMillis();
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        String nowcheck = sdf.format(new Date());
                        String fromcheck = pauseBetween.substring(1).split("\\|\\|")[0];                                
                        String tocheck = pauseBetween.substring(1).split("\\|\\|")[1];
                        // Times are compared as strings, which orders correctly only because both
                        // sides are zero-padded 24-hour "HH:mm". Both bounds are inclusive: with
                        // "08:00||12:00" loading waits through 12:00 and resumes at 12:01. With
                        // "22:00||06:00" a time of 23:15 or 05:59 waits, and 07:00 proceeds.
                        if(fromcheck.compareTo(tocheck)<=0)
                            wait = (fromcheck.compareTo(nowcheck)<=0 && nowcheck.compareTo(tocheck)<=0);
                        else
                            // pause window spans midnight
                            wait = (fromcheck.compareTo(nowcheck)<=0 || nowcheck.compareTo(tocheck)<=0);
                        
                        if(wait){
                            try {
                                // The loop polls every 10 seconds. An interrupt is only logged,
                                // and polling continues until the window ends.
                                Thread.sleep(10000L);
                            } catch (InterruptedException ex) {
                                Exceptions.printStackTrace(ex);
                            }
                        }  
                        }
                    }
                }catch(Exception ex){
                    Exceptions.printStackTrace(ex);
                }    
            
            lastRestartTimeStamp = System.currentTimeMillis();
            Model mdlInSession = null;            
            // The connection is released before logging and workspace creation. The native branch
            // takes it again before opening, and the import branch releases it once more in its
            // finally.
            pt.releaseConnection("mdlprc-mainui");            
            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NAME") + ": " + savnam);
            // With pdm the workspace is created before anything else touches the file, including
            // zip extraction.
            if(pdm)
                createWorkspace(savnam);
            String t = batchmodeConfig.getExtension(savnam);
            
                //unpack zip files and take the top level element name from TopLevelElement.info
                if("zip".equals(t) && !"".equals(path)) try {
                    // Any IOException during extraction is dropped by the empty catch at the end.
                    // This leaves savnam unchanged and t as "zip".
                    ZipFile zipfile = new ZipFile(path + "/" + savnam);
                    // The folder is named after the part of savnam before its first dot, so
                    // "job.v2.zip" extracts into "job/". The same expression is rebuilt below to
                    // locate TopLevelElement.info.
                    File destDir = new File(path + "/" + savnam.split("\\.")[0] + "/");
                    destDir.mkdirs();
                    String destRoot = destDir.getCanonicalPath() + File.separator;
                    for(Enumeration<? extends ZipEntry>en=zipfile.entries();en.hasMoreElements();){
                        ZipEntry entry = en.nextElement();
                        File target = new File(path + "/" + savnam.split("\\.")[0] + "/"+entry.getName());
                        // Entries whose canonical path falls outside the extraction folder, such
                        // as names climbing out with "../", are skipped and never written.
                        if(!target.getCanonicalPath().startsWith(destRoot))
                            continue;
                        BufferedInputStream is = new BufferedInputStream(zipfile.getInputStream(entry));
                        byte data[] = new byte[65535];
                        // Any entry name without a dot is created as a directory, and any name
                        // with a dot is written as a file. The test counts dots, not a trailing
                        // slash.
                        if(entry.getName().split("\\.").length==1){
                                target.mkdirs();
                        }else{
                            FileOutputStream fos = new FileOutputStream(target);
                            BufferedOutputStream dest = new BufferedOutputStream(fos, 65535);
                            int count;
                            while ((count = is.read(data, 0, 65535)) != -1)                     
                                dest.write(data,0,count);                    
                            dest.flush();
                            dest.close();
                            is.close();
                        }
                    }       
                    zipfile.close();
                    // Only the first line of TopLevelElement.info is used. It replaces savnam, so
                    // the branch below follows the contained model rather than the archive.
                    try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(path + "/" + savnam.split("\\.")[0] + "/" + "TopLevelElement.info")),"UTF-8"))) {
                            Session session = pt.getSession();
                            // The session working directory is moved into the extracted folder
                            // before the contained model name is read.
                            session.ChangeDirectory(path + "/" + savnam.split("\\.")[0] + "/");
                            savnam = in.readLine();
                        }catch(Exception ex) { 
                            writeLog(" Can't read TopLevelElement.info");
                        }                        
                        // If TopLevelElement.info could not be read, savnam is still the archive
                        // name and t stays "zip". That value falls through to the native branch
                        // below.
                        t = batchmodeConfig.getExtension(savnam);
                    
                   
                } catch (IOException  ex) { }
            
            // This list decides which extensions go through the import macros. It has to stay in
            // step with the case labels of the switch below, because a listed extension without a
            // case ends with a null model.
            if( "catpart".equals(t)
                || "catproduct".equals(t)
                || "sldprt".equals(t)
                || "sldasm".equals(t)
                || "stp".equals(t)
                || "iges".equals(t)
                || "igs".equals(t)
                || "x_t".equals(t)
                || "xmt_txt".equals(t)
                || "x_b".equals(t)
                || "xmt_bin".equals(t)
                || "x_n".equals(t)
                || "xmt_neu".equals(t)
                || "xmt".equals(t)
                || "dwg".equals(t)
                || "pkg".equals(t) 
                || "neu".equals(t) 
                || "mi".equals(t)

               ){
                writeLog("WARNING: Try to import geometry - "+arr);
                try{
                    switch(t){
                        case "sldprt":
                        case "sldasm":
                        case "catpart":
                        case "catproduct":
                            runMapkeyPanel rmp = new runMapkeyPanel(me);
                            // Type identifier selected in the file dialog's type list. The sldprt
                            // value is also the default.
                            String type = "db_886";
                            switch(t){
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
                            }
                            String action = "~ Activate `file_open` `Open`;";
                            // Versions above 30 replace the plain Open activation with a
                            // context-dialog command. SW character 4 equal to '0' picks the import
                            // command. Any other value, or an SW of four characters or fewer,
                            // picks the standard one.
                            if(Configuration.getInstance().getProeVersionNo().intValue()>30){
                                if(batchmodecfg.SW.length()>4 && batchmodecfg.SW.charAt(4)=='0')
                                    action = "~ Command `ProFileSelPushOpen_Import@context_dlg_open_cmd`;";
                                else
                                    action = "~ Command `ProFileSelPushOpen_Standard@context_dlg_open_cmd`;"; 
                            }
                            // SW is read by position. Characters 0, 1 and 2 are appended straight
                            // after the UseImptTemplate, EnableATB and GenerateLog names. SW must
                            // hold at least three characters. A shorter value throws
                            // StringIndexOutOfBoundsException, which is not caught here and leaves
                            // loadMDL once the finally has released the connection.
                            String mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1  `"+type+"`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"+action+";"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                            // This is the only import path run through a runMapkeyPanel rather
                            // than runMacro. It gets a timeout of 180, and the connection is
                            // released for the run and taken back to read the current model.
                            rmp.fillMapkey(mpkkey);
                            rmp.fillTimeout(180);
                            pt.releaseConnection("mdlprc-mainui");
                            rmp.run(null, null, true);
                            pt.getConnection("mdlprc-mainui");
                            mdlInSession = pt.getCurrentModel();
                            needGraphic = true;
                            break;
                        case "iges":    
                        case "igs":
                            mpkkey = "~ Command `ProCmdModelOpen`;~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;~ Open `file_open` `Type`;~ Select `file_open` `Type`1  `filter_.igs,.iges,`;~ Close `file_open` `Type`;~ Input `file_open` `Inputname` `"+savnam+"`;~ Update `file_open` `Inputname` `"+savnam+"`;~ Activate `file_open` `Open`;~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;~ Activate `impt_new_model` `PushButton3`;";
                            stdFunctions.runMacro(mpkkey,me,"MAIN");
                            mdlInSession = pt.getCurrentModel();
                            needGraphic = true;
                            break;
                        case "xmt_b":
                        case "xmt_bin":
                        case "xmt_n":
                        case "xmt_neu":
                        case "xmt":
                        case "xmt_txt":
                        case "x_b":
                        case "x_n":
                        case "x_t":
                            // A part or assembly selection is added only when SW character 3 is
                            // '1' or '2'. Any other value, or an SW of three characters or fewer,
                            // leaves the import dialog's own choice.
                            String poa = "";
                            if(batchmodecfg.SW.length()>3){
                            if (batchmodecfg.SW.charAt(3)=='1')
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `part`;";
                            else if(batchmodecfg.SW.charAt(3)=='2')    
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `assembly`;";                               
                            }
                            mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1 `filter_.x_t,.xmt_txt,.x_b,.xmt_bin,.x_n,.xmt_neu,.xmt`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                        + poa
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                            
                            stdFunctions.runMacro(mpkkey,me,"MAIN");
                            mdlInSession = pt.getCurrentModel();
                            needGraphic = true;
                            break;
                        case "stp":
                            poa = "";
                            if(batchmodecfg.SW.length()>3){
                            if (batchmodecfg.SW.charAt(3)=='1')
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `part`;";
                            else if(batchmodecfg.SW.charAt(3)=='2')    
                                poa = "~ Select `impt_new_model` `RadioGroup1` 1 `assembly`;";
                            }
                            mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1 `filter_.stp,.step,`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                        + poa
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                            stdFunctions.runMacro(mpkkey,me,"MAIN");
                            
                            mdlInSession = pt.getCurrentModel();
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
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+" ;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+" ;"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                            stdFunctions.runMacro(mpkkey,me,"MAIN");
                            // A failed lookup of the current model counts as no model. That
                            // triggers the second, drawing-style attempt.
                            try { mdlInSession = pt.getCurrentModel(); } catch(Exception ex){ mdlInSession = null; }
                            if(mdlInSession==null){
                                writeLog("Model could be a drawing, test drawing load sequence");
                                // The retry omits the template and ATB switches and adds the 2D
                                // import dialog steps. Its result is read without the catch used
                                // above.
                                mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1  `db_560`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+ batchmodecfg.SW.charAt(2)+" ;"
                                        + "mapkey(continued) ~ Activate `main_dlg_cur` `main_dlg_cur`;"
                                        + "~ Activate `impt_new_model` `PushButton3`;"
                                        + "~ Select `import_2d_dlg` `options_tab` 1 `Properties_Layout`;"
                                        + "~ Activate `import_2d_dlg` `DefProe_Button`;"
                                        + "~ Activate `import_2d_dlg` `OK_Button`;"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                                stdFunctions.runMacro(mpkkey,me,"MAIN");
                                mdlInSession = pt.getCurrentModel();
                            }
                            needGraphic = true;
                            break;     
                        case "pkg":
                            mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1  `filter_.bdl,.pkg,.sdp,.sda,.sdac,.sdpc`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+ batchmodecfg.SW.charAt(2)+";"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                            stdFunctions.runMacro(mpkkey,me,"MAIN");
                            try { mdlInSession = pt.getCurrentModel(); } catch(Exception ex){ mdlInSession = null; }
                            if(mdlInSession==null){
                                writeLog("Model could be a drawing, test drawing load sequence");
                                // Same drawing-style retry as for dwg, using the pkg type filter
                                // again.
                                mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1  `filter_.bdl,.pkg,.sdp,.sda,.sdac,.sdpc`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+ batchmodecfg.SW.charAt(2)+" ;"
                                        + "mapkey(continued) ~ Activate `main_dlg_cur` `main_dlg_cur`;"
                                        + "~ Activate `impt_new_model` `PushButton3`;"
                                        + "~ Select `import_2d_dlg` `options_tab` 1 `Properties_Layout`;"
                                        + "~ Activate `import_2d_dlg` `DefProe_Button`;"
                                        + "~ Activate `import_2d_dlg` `OK_Button`;"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                                stdFunctions.runMacro(mpkkey,me,"MAIN");
                                mdlInSession = pt.getCurrentModel();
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
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.UseImptTemplate`"+batchmodecfg.SW.charAt(0)+";"
                                        + "~ Activate `impt_new_model` `PHBriefOpts.ph_lay_brief_type_opts.EnableATB`"+batchmodecfg.SW.charAt(1)+" ;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+batchmodecfg.SW.charAt(2)+";"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                            stdFunctions.runMacro(mpkkey,me,"MAIN");
                            // No drawing retry for this type; a missing model simply stays null.
                            try { mdlInSession = pt.getCurrentModel(); } catch(Exception ex){ mdlInSession = null; }                                            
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
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                            stdFunctions.runMacro(mpkkey,me,"MAIN");
                            try { mdlInSession = pt.getCurrentModel(); } catch(Exception ex){ mdlInSession = null; }                                                      
                            if(mdlInSession==null){
                                writeLog("Model could be a drawing, test drawing load sequence");
                                // The retry switches from the first filter ".m,.b,.bdl" to the pkg
                                // filter list.
                                mpkkey = "~ Command `ProCmdModelOpen`;"
                                        + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                        + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                        + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                        + "~ Open `file_open` `Type`;"
                                        + "~ Select `file_open` `Type`1  `filter_.bdl,.pkg,.sdp,.sda,.sdac,.sdpc`;"
                                        + "~ Close `file_open` `Type`;"
                                        + "~ Input `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Update `file_open` `Inputname` `"+savnam+"`;"
                                        + "~ Activate `file_open` `Open`;"
                                        + "~ Activate `impt_new_model` `GenerateLog`"+ batchmodecfg.SW.charAt(2)+" ;"
                                        + "mapkey(continued) ~ Activate `main_dlg_cur` `main_dlg_cur`;"
                                        + "~ Activate `impt_new_model` `PushButton3`;"
                                        + "~ Select `import_2d_dlg` `options_tab` 1 `Properties_Layout`;"
                                        + "~ Activate `import_2d_dlg` `DefProe_Button`;"
                                        + "~ Activate `import_2d_dlg` `OK_Button`;"
                                        + "~ Activate `impt_new_model` `PushButton3`;";
                                stdFunctions.runMacro(mpkkey,me,"MAIN");
                                mdlInSession = pt.getCurrentModel();
                            }
                            needGraphic = true;
                            break;
                    }
                } catch(ConnectIOException ex) {
                    writeLog("FAILURE WHILE IMPORT FILE");
                } finally{
                pt.releaseConnection("mdlprc-mainui");
                }   
            }else{
                // Native files are opened while holding the connection. This branch releases it
                // again only when graphics support fails below.
                pt.getConnection("mdlprc-mainui");
                try{
                    String[] finam = savnam.split("\\.");
                    String mpkkey = "";
                    
                    
                    if(("prt".equals(t) && batchmodecfg.mpkprt) || ("asm".equals(t) && batchmodecfg.mpkasm) || ("drw".equals(t) && batchmodecfg.mpkdrw)){
                        // The placeholders @filename@, @fileext@ and @fileversion@ are filled from
                        // savnam. Newlines are removed, so a mapkey configured over several lines
                        // becomes a single line.
                        mpkkey = batchmodecfg.mpk.replace("@filename@",batchmodeConfig.getFilename(savnam)).replace("@fileext@",batchmodeConfig.getExtension(savnam)).replace("@fileversion@",batchmodeConfig.getVersion(savnam)).replace("\n", "");                        
                        
                    }else{
                        // The last dot segment of savnam must be a numeric version:
                        // "bracket.prt.12" opens version 12. "bracket.prt.007" is reopened as
                        // version 7, because the parsed int drops leading zeros. A non-numeric
                        // last segment throws NumberFormatException, which the empty catch below
                        // swallows. No macro then runs, and the fallbacks decide.
                        int fileversion = Integer.parseInt(finam[finam.length-1]);
                        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FILEVERSION") + ": " + fileversion);
                        
                          mpkkey = "~ Command `ProCmdModelOpen` ;"
                                + "~ Trail `UI Desktop` `UI Desktop` `DLG_PREVIEW_POST` `file_open`;"
                                + "~ Update `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT` `"+batchmodeConfig.getPath(arr).replace("\\", "\\\\")+"`;"
                                + "~ Activate `file_open` `opt_EMBED_BROWSER_TB_SAB_LAYOUT`;"
                                + "~ Input `file_open` `Inputname` `"+batchmodeConfig.getFilename(savnam)+"."+batchmodeConfig.getExtension(savnam)+"."+ fileversion +"`;"
                                + "~ Update `file_open` `Inputname` `"+batchmodeConfig.getFilename(savnam)+"."+batchmodeConfig.getExtension(savnam)+"."+ fileversion +"`;"
                                + "~ Activate `file_open` `Open`;";
                        
                    }
                    stdFunctions.runMacro(mpkkey, this,"MDLPRC");
                    mdlInSession = pt.getCurrentModel();
                   
                    // needGraphic is a field and is never reset in this method. A true left by an
                    // earlier load still selects the window-opening fallback below, even when this
                    // call set nothing.
                    needGraphic = true;
                }catch(NumberFormatException ex) {
                }
                
                // Fast open is tried only for assemblies the macro left unopened, and only when
                // asmfastopen is on. The result is looked up in session by name as an assembly.
                if (mdlInSession == null && ("asm".equals(t) && batchmodecfg.asmfastopen)) {
                        Document doc = stdFunctions.getNewDoc();
                        Element ele = doc.createElement("task");;
                        ele.setAttribute("version", "3");
                        ele.setAttribute("type", "asmFastOpen");
                        ele.setAttribute("filename", batchmodeConfig.getFilename(savnam));
                        ele.setAttribute("fileext", t);

                        String xml = stdFunctions.fillXML(ele, doc);
                        stdFunctions.runXMLDLL(xml, "", this, "0", null, false);                        
                        mdlInSession = pt.getSession().GetModel(batchmodeConfig.getFilename(savnam), ModelType.MDL_ASSEMBLY);
                    }
                
                // Last resort when nothing above produced a model: retrieve by file name and
                // extension. When graphics are needed, also open and activate a window.
                if(mdlInSession==null)
                    if(needGraphic){
                        ModelDescriptor descr = pfcModel.ModelDescriptor_CreateFromFileName(batchmodeConfig.getFilename(savnam)+"."+batchmodeConfig.getExtension(savnam));
                        try{
                            // A retrieval failure is only logged and the window is still
                            // attempted. A jxthrowable from that attempt is swallowed, keeping
                            // whatever RetrieveModel returned.
                            mdlInSession = pt.getSession().RetrieveModel(descr);
                        }catch(Exception ex) {
                            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T RETRIEVE"));
                        }
                        try{
                            Window win = pt.getSession().OpenFile(descr);
                            win.Activate();                            
                            // If no model is current after activating the window, even a
                            // successfully retrieved model is discarded and the connection is
                            // released.
                            if(pt.getCurrentModel()==null){
                                pt.releaseConnection("mdlprc-mainui");
                                writeLog("AAAAAAAAH go down ... Black Hawk ... down.");
                                writeLog("Can't get graphics support for this model, or not all license requirements are fulfilled.");
                                mdlInSession = null;
                            }
                        }catch(jxthrowable ex){}
                    }else{
                        ModelDescriptor descr = pfcModel.ModelDescriptor_CreateFromFileName(batchmodeConfig.getFilename(savnam)+"."+batchmodeConfig.getExtension(savnam));
                        try{
                            mdlInSession = pt.getSession().RetrieveModel(descr);
                        }catch(Exception ex) {
                            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T RETRIEVE"));
                        }
                    } 
            }
                
                // Stamped again so the timestamp marks the end of this load attempt.
                lastRestartTimeStamp = System.currentTimeMillis();
			
            // savnam may by now be the name read from TopLevelElement.info, and that name is what
            // gets recorded as the failed file.
            if (mdlInSession==null) writeOpenFailureFileName(savnam);
            
            return mdlInSession;
		}
		

/**This is the main UI class, it controls the main form and all the operations*/




    /**kills the Creo processes, frees held licenses, restarts Creo and exits the application*/
    private void restartXTOPexe(boolean writeerr, String[] params) {
        restart = true;
        pt.unloadDLL();
        // p and p2 start as null, so the broad catch also covers a handle that was never created.
        try {
            p.finish();
        } catch (Exception ex) {
        }
        try {
            p2.finish();
        } catch (Exception ex) {
        }

        // Only the first call goes on to kill and restart; later calls still set restart, unload
        // the DLL and finish both handles before returning here.
        if (isrestarting) {
            return;
        }
        isrestarting = true;
        if (failureModelName != null) {
            writeLog("Restart occured while working at: " + failureModelName, 1);
        } else {
            writeLog("Couldn't get the restart model name", 1);
        }

        closeReports();
        try {
            if (writeerr) {
                writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SEARCH 4 CREO"));
            }
            // The task list is taken before the kills are sent, so the loop below sends a second
            // taskkill for every process that was still listed at that moment.
            Process proc = Runtime.getRuntime().exec("cmd /c tasklist");
            BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            String line;
            Runtime.getRuntime().exec("taskkill /F /IM xtop.exe");
            Runtime.getRuntime().exec("taskkill /F /IM nmsd.exe");
            Runtime.getRuntime().exec("taskkill /F /IM pro_comm_msg.exe");
            Runtime.getRuntime().exec("taskkill /F /IM WerFault.exe");
            while ((line = in.readLine()) != null) {
                if (line.startsWith("xtop.exe")) {
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOUND NOT RESPONSING XTOP.EXE"));
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("KILL XTOP.EXE"));
                    Runtime.getRuntime().exec("taskkill /F /IM xtop.exe");
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("XTOP.EXE ERASED FROM MEMORY, SIR"));
                }
                if (line.startsWith("nmsd.exe")) {
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOUND NOT RESPONSING NMSD.EXE"));
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("KILL NMSD.EXE"));
                    Runtime.getRuntime().exec("taskkill /F /IM nmsd.exe");
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NMSD.EXE ERASED FROM MEMORY, SIR"));
                }
                if (line.startsWith("pro_comm_msg.exe")) {
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOUND NOT RESPONSING PRO_COMM_MSG.EXE"));
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("KILL PRO_COMM_MSG.EXE"));
                    Runtime.getRuntime().exec("taskkill /F /IM pro_comm_msg.exe");
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PRO_COMM_MSG.EXE ERASED FROM MEMORY, SIR"));
                }
                if (line.startsWith("WerFault.exe")) {
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOUND NOT RESPONSING PRO_COMM_MSG.EXE"));
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("KILL PRO_COMM_MSG.EXE"));
                    Runtime.getRuntime().exec("taskkill /F /IM WerFault.exe");
                    writeLog(" (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PRO_COMM_MSG.EXE ERASED FROM MEMORY, SIR"));
                }
            }
        } catch (IOException ex) {
        }
        writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RESTART CREO"));
        String path = "";
        try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\index.mdlprc")), "UTF-8"))) {
            // The Creo install path is the line read after readUninterestingLines(in, 3); a
            // leading 'x' marks it as usable and is cut off with substring(1).
            readUninterestingLines(in, 3);
            path = in.readLine();
        } catch (Exception ex) {
            writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T READ RESTART SEQUENCE"));
        }
        // Without the 'x' marker, or with an empty or missing line, license flushing is skipped
        // and the restart still goes ahead.
        if (path != null && !"".equals(path) && path.charAt(0) == 'x') {
            try {
                String pcname = InetAddress.getLocalHost().getHostName();
                if(writeerr) {
                    writeLog(" (ERR) free licenses with pcname = " + pcname);
                }
                // Picks the platform folder holding plpf_status.exe, next to the install path,
                // from the 32-bit setting.
                String win = b32_mode ? "i486_nt" : "x86e_win64";
                Process proc = Runtime.getRuntime().exec("cmd /c \"" + path.substring(1) + "\\..\\" + win + "\\obj\\plpf_status.exe\"");
                BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                String line;
                // Stops after 10000 lines, so a status tool that never ends its output cannot hold
                // up the restart forever.
                for (int k = 0; (line = in.readLine()) != null && k < 10000; k++) {
                    if(line.contains(pcname)) {
                        writeLog(" (ERR) found licensing holder");
                        writeLog(" (ERR) try to flush license");
                        // The whole status line that holds this host name is passed to
                        // ptcflush.bat, once for each matching line.
                        Runtime.getRuntime().exec("cmd /c " + path.substring(1) + "\\ptcflush.bat " + line);
                        writeLog(" (ERR) license should be flushed");
                    }
                }
            } catch (Exception ex1) {
                Exceptions.printStackTrace(ex1);
            }
        }

        // Gives the killed processes time to exit; an interrupt is answered with one more 2000 ms
        // wait.
        try {
            Thread.sleep(2000);
        } catch (Exception ex1) {
            try {
                Thread.sleep(2000);
            } catch (Exception ex2) {
            }
        }

        restartCreo();
        try {
            // params[6] is a wait in seconds, for example "45" gives 45000 ms; with fewer than
            // seven params the wait is 30000 ms.
            Thread.sleep(params.length > 6 ? Integer.parseInt(params[6]) * 1000 : 30000);
        } catch (InterruptedException ex) {
        }
        // The marker file var/restart in the NetBeans user dir is created before the application
        // exits.
        File targetUserdir = new File(System.getProperty("netbeans.user"));
        File restartFile = new File(targetUserdir, "var/restart");
        if (!restartFile.exists()) {
            try {
                restartFile.createNewFile();
            } catch (IOException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
        de.valnevio.cadbox.license.Installer inst = new de.valnevio.cadbox.license.Installer();
        inst.close();
        // Every registered progress handle is finished before exit, not only p and p2.
        Lookup.Result<ProgressHandle> res = Lookup.getDefault().lookupResult(ProgressHandle.class);
        Iterator<ProgressHandle> it = res.allInstances().iterator();
        while(it.hasNext()) {
            ProgressHandle handle = it.next();
            handle.finish();
        }
        ProEThread.killAllProgressHandles();
        LifecycleManager.getDefault().exit();
    }

    /**reads the restart command from the project index and runs it*/
    private void restartCreo() {
        try {
            String test = "";
            try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\index.mdlprc")), "UTF-8"))) {
                // The restart command is the line read after readUninterestingLines(in, 2), one
                // line before the install path that restartXTOPexe reads.
                readUninterestingLines(in, 2);
                test = in.readLine();
            } catch (Exception ex) {
                writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CAN'T READ RESTART SEQUENCE"));
            }
            
            // A missing or empty command is raised as ConnectIOException so that it reaches the
            // same IOException handler as a failed exec.
            if (test == null || test.equals("")) {
                throw new ConnectIOException("no restart sequence found");
            }
            writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RESTART WITH") + " - " + test);
            Runtime.getRuntime().exec("cmd /c \"" + test + "\"");
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**renew the number of free models*/
    private void renewContentAmount(boolean onTheFly, boolean useCost) {
        // Runs only when cost is set or when the caller does not ask for the cost check.
        if (cost || !useCost) {
            // Updates in the background unless on the fly or in 32-bit mode; if the thread cannot
            // be created for lack of memory, it runs inline.
            if (!onTheFly && !b32_mode) {
                try {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            renewContentAmount();
                        }
                    }).start();
                } catch (OutOfMemoryError oome) {
                    renewContentAmount();
                }
            } else {
                renewContentAmount();
            }
        }
    }

    /**renew the number of free points from the license*/
    private void renewContentAmount() {
        if (FNLic.offline == 1) {
            jLabel14.setText(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LICENSE MODE") + ":");
            jLabel15.setText(FNLic.mode);
            // In offline mode only "mp_rework" changes contentAmount, to 1000000; the label shows
            // the mode, not the amount.
            if ("mp_rework".equals(FNLic.mode)) {
                contentAmount = 1000000;
            }
            return;
        }
        License lic = License.getInstance();
        if (Configuration.getInstance().getModuleStart("mdlprc pro")) {
            if (lic.getModuleActivationState("mdlprc pro")) {
                HashMap<String, String[]> hm = lic.getLicType();
                // The amount is taken from the last element of the "MDLPRC PRO" entry. A missing
                // entry keeps the earlier value, and a value that does not parse gives 0.
                String[] strarr = hm.get("MDLPRC PRO");
                if (strarr != null) {
                    try {
                        contentAmount = Integer.parseInt(strarr[strarr.length - 1]);
                    } catch (Exception ex) {
                        contentAmount = 0;
                    }
                }
            }
        }
        // French grouping puts a space-like separator between thousands, for example 1000000 shows
        // as 1 000 000.
        NumberFormat nf = NumberFormat.getInstance(Locale.FRENCH);
        jLabel15.setText(nf.format(contentAmount) + "");

    }

    private boolean checkoutModel(Model mdlInSession, String savnam) {

        boolean ret = true;

        // Set at the start and again at the end, so it holds the time of the latest PDM step even
        // when that step hangs or fails.
        lastRestartTimeStamp = System.currentTimeMillis();

        try {
            pt.getConnection("mdlprc-mainui");
            Server server = pt.getSession().GetActiveServer();

            try {
                String path = mdlInSession.GetDescr().GetPath();
                // Paths starting with "wtws:" or "wtpub:" count as PDM models even when fromPDM is
                // false.
                if ((fromPDM || (path != null && (path.startsWith("wtws:") || path.startsWith("wtpub:")))) && pdmfile.charAt(0) == '1' && pdmfile.charAt(1) == '1') {
                    writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKOUT WORKSPACE") + " " + pdmfile);
                    if (server != null) {
                        CheckoutOptions coo = pfcServer.CheckoutOptions_Create();
                        // Character 2: '2' gives no dependencies, '1' gives required ones, and any
                        // other value gives all of them.
                        if (pdmfile.charAt(2) == '2') {
                            coo.SetDependency(ServerDependency.SERVER_DEPENDENCY_NONE);
                        } else if (pdmfile.charAt(2) == '1') {
                            coo.SetDependency(ServerDependency.SERVER_DEPENDENCY_REQUIRED);
                        } else {
                            coo.SetDependency(ServerDependency.SERVER_DEPENDENCY_ALL);
                        }
                        coo.SetIncludeInstances(ServerIncludeInstances.SERVER_INCLUDE_ALL);

                        server.CheckoutObjects(mdlInSession, null, true, coo);

                        writeLog("     CHECKED OUT");
                    } else {
                        writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CREATE WORKSPACE"));
                        writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CREATE WORKSPACE"), 2);
                        ret = false;
                    }
                }
            } catch (XToolkitCheckoutConflict tcc) {
                writeLog("     (WAR) SERVER CONFLIKT UNDO CHECKOUT");
                // On a checkout conflict the checkout is undone and tried once more with the same
                // options; a failed undo is logged but does not stop the second try.
                try {
                    if (server != null) {
                        try {
                            server.UndoCheckout(mdlInSession);
                        } catch (Exception ex) {
                            writeLog("     (ERR) FAILURE WHILE UNDO CHECKOUT");
                            writeLog(" " + savnam + " - FAILURE WHILE UNDO CHECKOUT", 2);
                        }
                        writeLog("     TRY CHECKOUT SECOND CHANCE");
                        CheckoutOptions coo = pfcServer.CheckoutOptions_Create();
                        if (pdmfile.charAt(2) == '2') {
                            coo.SetDependency(ServerDependency.SERVER_DEPENDENCY_NONE);
                        } else if (pdmfile.charAt(2) == '1') {
                            coo.SetDependency(ServerDependency.SERVER_DEPENDENCY_REQUIRED);
                        } else {
                            coo.SetDependency(ServerDependency.SERVER_DEPENDENCY_ALL);
                        }
                        coo.SetIncludeInstances(ServerIncludeInstances.SERVER_INCLUDE_ALL);
                        server.CheckoutObjects(mdlInSession, null, true, coo);
                        writeLog("     CHECKED OUT");
                    }
                } catch (Exception ex) {
                    writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CHECKOUT FROM WORKSPACE"));
                    writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CHECKOUT FROM WORKSPACE"), 2);
                    ret = false;
                }
            }
        } catch (ConnectIOException ex) {
        } catch (jxthrowable jxt) {
            writeLog("     (ERR) NO SERVER FOUND");
            writeLog(" " + savnam + " - NO SERVER FOUND", 1);
            ret = false;
        } finally {
            pt.releaseConnection("mdlprc-mainui");
        }
        lastRestartTimeStamp = System.currentTimeMillis();
        return ret;
    }

    private void checkinModel(Model mdlInSession, String savnam, Boolean gpc) {
        lastRestartTimeStamp = System.currentTimeMillis();
        // Check-in needs characters 0 and 4 set to '1'; after an error (err != 0) it also needs
        // character 5 set to '0'.
        if (pdmfile.charAt(0) == '1' && pdmfile.charAt(4) == '1' && (err == 0 || pdmfile.charAt(5) == '0')) {
            writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKIN WORKSPACE") + " " + pdmfile);
            try {
                // The model is saved before the connection is taken, so a save failure skips the
                // upload without ever calling getConnection.
                saveModelPanel smp = new saveModelPanel(this, true);
                smp.run(mdlInSession, savnam);
                pt.getConnection("mdlprc-mainui");
                // With gpc and auto_check_in_pos both false the model is only uploaded, never
                // checked in, and the warning below is logged even when no server was found.
                if (!gpc && !auto_check_in_pos) {
                    Session session = pt.getSession();
                    Server server = session.GetActiveServer();
                    if (server != null) {
                        UploadOptions uos = pfcServer.UploadOptions_Create();
                        uos.SetAutoresolveOption(ServerAutoresolveOption.SERVER_AUTORESOLVE_UPDATE_IGNORE);
                        server.UploadObjectsWithOptions(mdlInSession, uos);
                    } else {
                        writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CHECKIN"));
                        writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CHECKIN"), 2);
                    }
                    writeLog("     (WAR) Model was not checked in, it has the parameter PTC_WM_CREATED_BY and we think it's from or this file already exists in the PDM System");
                    writeLog(" " + savnam + " - Model was not checked in, it has the parameter PTC_WM_CREATED_BY and we think it's from or this file already exists in the PDM System", 1);
                } else {
                    Session session = pt.getSession();
                    Server server = session.GetActiveServer();
                    if (server != null) {
                        UploadOptions uos = pfcServer.UploadOptions_Create();
                        uos.SetAutoresolveOption(ServerAutoresolveOption.SERVER_AUTORESOLVE_UPDATE_IGNORE);
                        // The default folder is set only for models not opened from PDM and only
                        // when a check-in path is set.
                        if(!fromPDM && !"".equals(pdmCheckinPath)) {
                            uos.SetDefaultFolder(pdmCheckinPath);
                        }
                        server.UploadObjectsWithOptions(mdlInSession, uos);
                        // A check-in failure is logged but leaves the upload above in place.
                        try {
                            pfcServer.CheckinOptions_Create();
                            server.CheckinObjects(mdlInSession, null);
                        } catch (Exception ex) {
                            writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CHECKIN"));
                            writeLog(" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHECKIN MODEL") + " - " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CHECKIN"), 2);

                        }
                    } else {
                        writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CHECKIN"));
                        writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CHECKIN"), 2);
                    }
                }
            } catch (XToolkitCheckoutConflict xtcc) {
                try {
                    writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("UPLOAD FAILURE") + " " + xtcc.GetConflictDescription(), 2);
                } catch (jxthrowable ex) {
                    writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("UPLOAD FAILURE"), 2);
                }
            } catch (Exception ex) {

            } finally {
                pt.releaseConnection("mdlprc-mainui");
            }

        }
        lastRestartTimeStamp = System.currentTimeMillis();
    }

/**
 * Window holding the head, body and foot task lists, and handling saving the project and the PDM
 * workspace steps for each model.
 */





    private void removeWorkspace(String mdlname) {
        // Removal runs after a failed model (err != 0) only when flag 7 is '0'.
        if (this.pdmfile.charAt(0) == '1' && this.pdmfile.charAt(4) == '1' && this.pdmfile.charAt(6) == '1' && (this.err == 0 || this.pdmfile.charAt(7) == '0')) {
            try {
                this.writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REMOVE WORKSPACE") + " " + this.pdmfile);
                this.pt.getConnection("mdlprc-mainui");
                Session session = this.pt.getSession();
                Server server = session.GetActiveServer();
                if (server != null) {
                    // Reactivates the workspace that createWorkspace recorded as active before it
                    // created the per-model one.
                    server.SetActiveWorkspace(this.workspace);
                    // The name must match the one built in createWorkspace: runnumber with ':'
                    // turned into '-', then '-' and the model name. Example: runnumber "12:30" and
                    // model "box" give "12-30-box".
                    server.DeleteWorkspace(this.runnumber.replace(":", "-") + "-" + mdlname);
                } else {
                    this.writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO REMOVE WORKSPACE"));
                    this.writeLog(" " + mdlname + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO REMOVE WORKSPACE"), 2);
                }
            } catch (ConnectIOException | jxthrowable e) {
            } finally {
                // Runs even when getConnection threw. Connection and PDM errors in the try are
                // dropped without a log entry.
                this.pt.releaseConnection("mdlprc-mainui");
            }
        }
    }

    private void emptyWorkspace(String mdlname, Boolean restart) {
        // restart must not be null, because comparing it with true unboxes it. With restart true
        // the workspace is emptied even when flag 8 is off.
        if (this.pdmfile.charAt(0) == '1' && (this.pdmfile.charAt(8) == '1' || restart == true)) {
            if (restart == true) {
                try {
                    // "srv;5" waits 5000 ms and "0" skips the wait. A null pdmServer, a missing
                    // field or a non-number ends up in the empty catch, so no wait happens.
                    if (!"0".equals(this.pdmServer.split(";")[1])) {
                        Thread.sleep(Integer.parseInt(this.pdmServer.split(";")[1]) * 1000);
                    }
                } catch (Exception e) {
                }
            }
            try {
                this.writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EMPTY WORKSPACE") + " " + this.pdmfile);
                this.pt.getConnection("mdlprc-mainui");
                Session session = this.pt.getSession();
                Server server = session.GetActiveServer();
                if (server != null) {
                    server.RemoveObjects(null);
                } else {
                    this.writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO REMOVE WORKSPACE"));
                    this.writeLog(" " + mdlname + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO REMOVE WORKSPACE"), 2);
                }
            } catch (ConnectIOException | jxthrowable e) {
            } finally {
                this.pt.releaseConnection("mdlprc-mainui");
            }
            if (restart == true) {
                try {
                    if (!"0".equals(this.pdmfile.split(";")[1])) {
                        Thread.sleep(Integer.parseInt(this.pdmfile.split(";")[1]) * 1000);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    private void clearCache(String mdlname, int i) {
        // Runs when i is a multiple of pdmClearCache + 1. With the default 1000 that is i = 0,
        // 1001, 2002, and so on. A value of -1 makes the modulus zero and throws
        // ArithmeticException.
        if (this.pdmfile.charAt(0) == '1' && this.pdmfile.charAt(9) == '1' && i % (this.pdmClearCache + 1) == 0) {
            Server server = null;
            try {
                this.writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CLEAR CACHE") + " " + this.pdmfile);
                this.pt.getConnection("mdlprc-mainui");
                Session session = this.pt.getSession();
                server = session.GetActiveServer();
            } catch (ConnectIOException | jxthrowable e) {
            } finally {
                // The connection is released before the macro runs; the server is only checked for
                // presence, and the macro uses its own "mdlprc-main" connection.
                this.pt.releaseConnection("mdlprc-mainui");
            }
            if (server != null) {
                String mapkey = "~ Command `ProCmdUtilWebRegServ` ;"
                        + "~ Select `siteregistrydialog` `SiteRegistryTab` 1 `CacheLayout`;"
                        + "~ Activate `siteregistrydialog` `CacheClearPshBtn`;"
                        + "~ Activate `UI Message Dialog` `ok`;"
                        + "~ Activate `siteregistrydialog` `ClosePshButton`;";
                try {
                    this.pt.getConnection("mdlprc-main");
                    stdFunctions.runMacro(mapkey, this, "main");
                } catch (ConnectIOException e) {
                } finally {
                    this.pt.releaseConnection("mdlprc-main");
                }
            } else {
                this.writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO REMOVE WORKSPACE"));
                this.writeLog(" " + mdlname + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO REMOVE WORKSPACE"), 2);
            }
        }
    }

    private void createWorkspace(String savnam) {
        if (this.pdmfile.charAt(0) == '1' && this.pdmfile.charAt(1) == '1' && this.pdmfile.charAt(3) == '1') {
            try {
                this.writeLog("     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREATE WORKSPACE") + " " + this.pdmfile);
                this.pt.getConnection("mdlprc-mainui-1");

                Server server = this.pt.getSession().GetActiveServer();
                if (server != null) {
                    // Remembered so removeWorkspace can switch back to it before deleting the
                    // per-model workspace.
                    this.workspace = server.GetActiveWorkspace();
                    String mapkey = "~ Command `ProCmdUtilWebRegServ` ;"
                            + "~ RButtonArm `siteregistrydialog` `WorkspacesTable`2  `` `ws`;"
                            + "~ PopupOver `siteregistrydialog` `WorkspaceMenuPane`1  `WorkspacesTable`;"
                            + "~ Open `siteregistrydialog` `WorkspaceMenuPane`;"
                            + "~ Close `siteregistrydialog` `WorkspaceMenuPane`;"
                            + "~ Activate `siteregistrydialog` `WorkspaceNewPshBtn`;"
                            + "~ Input `registernewworkspacedlg` `NewWorkspaceIPanel` `" + this.runnumber.replace(":", "-") + "-" + savnam + "`;"
                            + "~ Update `registernewworkspacedlg` `NewWorkspaceIPanel` `" + this.runnumber.replace(":", "-") + "-" + savnam + "`;"
                            + "~ FocusIn `registernewworkspacedlg` `NewWSOptMenu`;"
                            + "~ Open `registernewworkspacedlg` `NewWSOptMenu`;"
                            + "~ Close `registernewworkspacedlg` `NewWSOptMenu`;"
                            + "~ Select `registernewworkspacedlg` `NewWSOptMenu`1  `" + this.workspaceContext + "`;"
                            + "~ Activate `registernewworkspacedlg` `NewWSOKPshBtn`;"
                            + "~ Activate `siteregistrydialog` `ClosePshButton`;";
                    this.pt.runMacro(mapkey);
                } else {
                    this.writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CREATE WORKSPACE"));
                    this.writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO PDM SERVER FOUND TO CREATE WORKSPACE"), 2);
                }
            } catch (jxthrowable jtx) {
                this.writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CREATE WORKSPACE"));
                this.writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CREATE WORKSPACE"), 2);
            } catch (ConnectIOException cioe) {
                this.writeLog("     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CONNECT TO CREO"));
                this.writeLog(" " + savnam + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FAILURE WHILE CONNECT TO CREO"), 2);
            } finally {
                this.pt.releaseConnection("mdlprc-mainui-1");
            }
        }
    }

    /**
     * Checks whether a file ending passes the given filter.
     *
     * @param filter the filter string, null lets everything pass
     * @param ending the file ending
     * @return true if the ending passes the filter
     */
    boolean stdFilter(String filter, String ending) {
        if (filter == null) {
            return true;
        } else {
            // Lowercased first, so "PRT" is treated like "prt". ending must not be null when a
            // filter is given.
            ending = ending.toLowerCase();

            // prt, asm and drw pass when the filter names them, mfg never passes a non-null
            // filter, and any other ending passes only if the filter contains "more". Example:
            // filter "prt,asm" accepts "asm" but rejects "drw" and "txt".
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
    }

    /**
     * Close reports on all lists
     */
    private void closeReports() {
        // Head, body and foot are visited in that order; entries that are not reporterInterface
        // are skipped.
        for (int i = 0; i < this.headList.getModel().getSize(); i++) {
            Object obj = this.headList.getModel().getElementAt(i);
            if (obj instanceof reporterInterface) {
                ((reporterInterface) obj).close();
            }
        }
        for (int i = 0; i < this.bodyList.getModel().getSize(); i++) {
            Object obj = this.bodyList.getModel().getElementAt(i);
            if (obj instanceof reporterInterface) {
                ((reporterInterface) obj).close();
            }
        }
        for (int i = 0; i < this.footList.getModel().getSize(); i++) {
            Object obj = this.footList.getModel().getElementAt(i);
            if (obj instanceof reporterInterface) {
                ((reporterInterface) obj).close();
            }
        }
    }

    /**
     * dispatch a message
     *
     * @param name the name for the new report line
     */
    private void ReportsnewLine(String name) {
        for (int i = 0; i < this.headList.getModel().getSize(); i++) {
            Object obj = this.headList.getModel().getElementAt(i);
            if (obj instanceof reporterInterface) {
                ((reporterInterface) obj).newReportLine(name);
            }
        }
        for (int i = 0; i < this.bodyList.getModel().getSize(); i++) {
            Object obj = this.bodyList.getModel().getElementAt(i);
            if (obj instanceof reporterInterface) {
                ((reporterInterface) obj).newReportLine(name);
            }
        }
        for (int i = 0; i < this.footList.getModel().getSize(); i++) {
            Object obj = this.footList.getModel().getElementAt(i);
            if (obj instanceof reporterInterface) {
                ((reporterInterface) obj).newReportLine(name);
            }
        }
    }

    /**
     * Enable DnD and own cell renderer (display objects) to <code>JList</code>
     * list
     *
     * @param list the list to set up
     */
    public void listDnDandCR(final JList list) {
        list.setDragEnabled(true);
        list.setDropMode(DropMode.ON_OR_INSERT);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // One transfer handler instance is shared by every list set up here.
        list.setTransferHandler(this.listHandler);

        // The renderer returns the entry's own component, so each list entry is the panel itself.
        // A null entry renders as null.
        list.setCellRenderer(new ListCellRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                panelInterface pi = (panelInterface) value;
                if (pi != null) {
                    pi.setSelected(isSelected);
                    if (list == mainUI.this.headList) {
                        // Index is zero-based, so the third head entry shows "H 2". Lists other
                        // than the three get the prefix "G".
                        pi.setNumber("H " + index);
                    } else if (list == mainUI.this.bodyList) {
                        pi.setNumber("B " + index);
                    } else if (list == mainUI.this.footList) {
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
        // Installs a fresh empty model, so calling this on a filled list drops its entries.
        list.setModel(new DefaultListModel());

    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        this.addTask(this.headList, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HEAD"), -1);
        // Adding a head task also shows the head pane if it is hidden.
        if (!this.jScrollPane2.isVisible()) {
            this.jButton10ActionPerformed(null);
        }
    }

    private void jButton6ActionPerformed(ActionEvent evt) {
        this.addTask(this.bodyList, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY"), -1);
    }

    private void jButton8ActionPerformed(ActionEvent evt) {
        this.addTask(this.footList, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOOT"), -1);
        // Adding a foot task also shows the foot pane if it is hidden.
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
            // Keeps at most one selection across head, body and foot, so the detail view always
            // matches one entry.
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
            // Stores the edits of the panel being replaced. A ClassCastException is ignored when
            // the shown component is not a panelInterface.
            try {
                ((panelInterface) this.jPanel3).saveUI();
            } catch (ClassCastException e) {
            }
            jscrollp.remove(this.jPanel3);
            this.jPanel3 = (JPanel) list.getSelectedValue();
            jscrollp.setViewportView(this.jPanel3);
            this.jLabel18.setVisible(true);
            // The divider is set as a fraction of the width, capped at 0.6. Example: divloc 400
            // and width 1000 give 0.4, so 400 / 995 ≈ 0.402 is used; divloc 800 gives 0.8, so 0.6
            // is used.
            jsp.setDividerLocation((double) this.divloc / jsp.getWidth() < 0.6 ? this.divloc / (jsp.getWidth() - 5.0) : 0.6);
        }
    }

    private void jButton5ActionPerformed(ActionEvent evt) {
        this.deleteListElement(evt, this.headList);
    }

    private void jButton7ActionPerformed(ActionEvent evt) {
        this.deleteListElement(evt, this.bodyList);
    }

    private void jButton9ActionPerformed(ActionEvent evt) {
        this.deleteListElement(evt, this.footList);
    }

    public void deleteListElement(Object evt, JList list) {
        if (list.getSelectedIndex() != -1) {
            Object ret = null;
            if (this.deletionQuestion == true) {
                NotifyDescriptor.Confirmation nd = new NotifyDescriptor.Confirmation(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ARE YOU SURE THAT YOU WANT TO DELETE THIS ACTION"), ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE ACTION"));
                ret = DialogDisplayer.getDefault().notify(nd);
            }
            // With deletionQuestion off, the entry is removed without asking.
            if (this.deletionQuestion == false || ret == NotifyDescriptor.Confirmation.YES_OPTION) {
                ((DefaultListModel) list.getModel()).removeElementAt(list.getSelectedIndex());

                // Only button-triggered deletes clear the detail view. Callers passing null keep
                // the current panel shown.
                if (evt != null) {
                    this.jScrollPane7.setViewport(null);
                    this.jLabel18.setVisible(false);
                    this.jSplitPane3.setDividerLocation(1.0);
                }
            }
        }
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        this.jComboBox1ActionPerformed(null);
        File file = null;
        boolean saveme = true;

        // A null event means a non-interactive call; unless autosave is on, the user is first
        // asked whether to save. Closing that dialog counts as no.
        if (!this.autosave && evt == null) {
            NotifyDescriptor d = new NotifyDescriptor.Confirmation(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WOULD YOU SAVE YOUR PROJECT"), ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SAVE PROJECT"), 0);
            Object obj = DialogDisplayer.getDefault().notify(d);
            saveme = obj.equals(NotifyDescriptor.YES_OPTION);
        }

        if (saveme) {
            int result;
            String workdir;
            // The literal string "null" counts as no autosave path, so the chooser is shown.
            if (this.autosavePath == null || "null".equals(autosavePath)) {
                result = 0;
                workdir = this.lastFolder;
                if (!new File(workdir).exists()) {
                    workdir = "c:/";
                }
                // result starts at 0, which equals APPROVE_OPTION, so the chooser opens at least
                // once. Answering NO to overwrite reopens it; cancelling the chooser ends the loop
                // with file still null.
                while (result == 0 && file == null) {
                    JFileChooser chooser = new JFileChooser(workdir);
                    chooser.setSelectedFile(new File(workdir + "/" + this.projname + ".mpz"));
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
                    if (result == JFileChooser.APPROVE_OPTION) {
                        if (chooser.getSelectedFile().exists()) {
                            NotifyDescriptor.Confirmation conf = new NotifyDescriptor.Confirmation("Do you want overwrite the existing file?");
                            Object feedback = DialogDisplayer.getDefault().notify(conf);
                            if (feedback == NotifyDescriptor.Message.NO_OPTION) {
                                continue;
                            } else if (feedback == NotifyDescriptor.Message.CANCEL_OPTION) {
                                // Leaves without writing anything and skips
                                // disableSecurityCopyButton.
                                return;
                            }

                        }
                        file = chooser.getSelectedFile();
                    }

                }

            } else {
                file = new File(this.autosavePath);
            }

            // This runs even when the chooser was cancelled and file is null.
            if (this.batchmodecfg != null) {
                if (!this.actual_batchlist.equals("")) {
                    this.batchmodecfg.save(true, this.projpath + "batchconfigs\\" + this.actual_batchlist);
                }
            }

            if (file != null) {
                this.lastFolder = file.getPath();
                String savepath = file.getPath();
                // The check is case-sensitive, so "x.MPZ" is saved as "x.MPZ.mpz".
                if (!file.getName().endsWith(".mpz")) {
                    savepath = savepath + ".mpz";
                }

                this.writeLastMPZFile(savepath);

                boolean writecompl = false;
                // This checks the staged file but deletes savepath.
                if (new File(!this.singleFileSave ? savepath + ".1" : savepath).exists()) {
                    if (!new File(savepath).delete()) {
                        NotifyDescriptor.Message mes = new NotifyDescriptor.Message(
                                "Can't delete " + (!this.singleFileSave ? savepath + ".1" : savepath) + " this could cause failures.",
                                NotifyDescriptor.ERROR_MESSAGE);
                        DialogDisplayer.getDefault().notify(mes);
                        writecompl = true;
                    }
                }
                //write a backup file, if someting crashs
                try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream((!this.singleFileSave ? savepath + ".1" : savepath))))) {
                    out.setMethod(ZipOutputStream.DEFLATED);
                    File f = new File(this.projpath);
                    this.zipWriteFilesRecursive(f, out, "");
                    writecompl = true;
                } catch (Exception e) {
                    Exceptions.printStackTrace(e);
                }

                // A failed first write is retried once before the user is told to retry.
                if (!writecompl) {
                    if (new File(!this.singleFileSave ? savepath + ".1" : savepath).exists()) {
                        if (!new File(savepath).delete()) {
                            NotifyDescriptor.Message mes = new NotifyDescriptor.Message("Can't delete " + (!this.singleFileSave ? savepath + ".1" : savepath) + " this could cause failures.",
                                    NotifyDescriptor.ERROR_MESSAGE);
                            DialogDisplayer.getDefault().notify(mes);
                        }
                    }
                    //backup file, if someting crashs
                    try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream((!this.singleFileSave ? savepath + ".1" : savepath))))) {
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
                        new File(savepath).delete();
                        if (!new File(savepath + ".1").renameTo(new File(savepath))) {
                            NotifyDescriptor.Message mes = new NotifyDescriptor.Message("File can't be saved, please retry", 0);
                            DialogDisplayer.getDefault().notify(mes);
                        }
                    }
                    // Later saves reuse this path without a dialog. The failure branch resets it
                    // to null so the next save asks again.
                    this.autosavePath = file.getPath();
                } else {
                    NotifyDescriptor.Message mes = new NotifyDescriptor.Message("File can't be saved, please retry", 0);
                    DialogDisplayer.getDefault().notify(mes);
                    this.autosavePath = null;
                }
            }
        }
        disableSecurityCopyButton();
    }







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



/**
 * Main window of the model processing tool; keeps the batch mode, creation and action list
 * settings of the project under projpath and mirrors some of them into files there.
 */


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



    /**
     * Handles key releases on an action list: navigation keys select the element,
     * delete removes it, multiply toggles activation and insert adds a new action.
     * @param evt key event
     * @param list list the event belongs to
     */
    void listKeyReleased(KeyEvent evt, JList list) {
        // Navigation keys only move the selection, so they just refresh it through
        // selectListElement. Every other key is checked for an edit command.
        if (evt.getKeyCode() != KeyEvent.VK_DOWN && evt.getKeyCode() != KeyEvent.VK_UP
                && evt.getKeyCode() != KeyEvent.VK_PAGE_DOWN && evt.getKeyCode() != KeyEvent.VK_PAGE_UP
                && evt.getKeyCode() != KeyEvent.VK_HOME && evt.getKeyCode() != KeyEvent.VK_END) {
            if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
                deleteListElement(evt, list);
            } else if (evt.getKeyCode() == KeyEvent.VK_MULTIPLY) {
                deakTask(list);
            } else if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
                // Insert places the new action after the selection. With nothing selected,
                // getSelectedIndex is -1, so nr becomes 0 and the action goes to the top rather
                // than the end. Lists other than these three ignore Insert.
                if (list == headList) {
                    addTask(list, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HEAD"),
                            list.getSelectedIndex() + 1);
                } else if (list == bodyList) {
                    addTask(list, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY"),
                            list.getSelectedIndex() + 1);
                } else if (list == footList) {
                    addTask(list, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOOT"),
                            list.getSelectedIndex() + 1);
                }
            }
        } else {
            selectListElement(null, list, jSplitPane3, jScrollPane7);
        }
    }

    private void bodyListKeyReleased(KeyEvent evt) {
        listKeyReleased(evt, bodyList);
    }

    private void headListKeyReleased(KeyEvent evt) {
        listKeyReleased(evt, headList);
    }

    private void footListKeyReleased(KeyEvent evt) {
        listKeyReleased(evt, footList);
    }

    /**
     * Shared by all extractEntry calls; each read copies at most 65535 bytes.
     */
    private static final byte[] BUFFER = new byte[65535];

    /**
     * Extracts a single zip entry into the destination directory
     * @param zf zip file
     * @param entry entry to extract
     * @param destDir destination directory
     * @throws IOException if closing the streams fails
     */
    private static void extractEntry(ZipFile zf, ZipEntry entry, String destDir) throws IOException {
        // entries leaving the destination directory are skipped
        String entryName = entry.getName().replace('\\', '/');
        // Backslashes become slashes and the name is wrapped in slashes, so leading, inner and
        // trailing ".." segments all match "/../". For example "a\..\..\x" becomes "/a/../../x/"
        // and is skipped, and so is a name starting with "/".
        if (entryName.startsWith("/") || ("/" + entryName + "/").contains("/../")) {
            return;
        }
        File file = new File(destDir, entry.getName());
        if (entry.isDirectory()) {
            file.mkdirs();
        } else {
            // Parent directories must exist before FileOutputStream opens the file.
            new File(file.getParent()).mkdirs();
            InputStream is = null;
            OutputStream os = null;
            try {
                is = zf.getInputStream(entry);
                os = new FileOutputStream(file);
                int len;
                while ((len = is.read(BUFFER)) != -1) {
                    os.write(BUFFER, 0, len);
                }
            } catch (IOException e) {
                // Copy errors are logged and swallowed, which can leave a partial file. Only close
                // failures reach the caller.
                Exceptions.printStackTrace(e);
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

    /**
     * Deactivate/activate a selected action
     */
    public void deakTask(JList list) {
        // With no selection nothing changes. The repaint shows the new activation state.
        if (list.getSelectedIndex() != -1) {
            ((panelInterface) list.getSelectedValue()).changeActivation();
            list.repaint();
        }
    }

    /**
     * Executes the update function of all current loaded actions and writes the failure list to the logging area
     * @param feedbacktype determines whether a status pop up should be shown
     * @return only true if all actions successful validate
     */
    public boolean validateActions(String feedbacktype) {
        // Bundle keys include their leading and trailing spaces and must match the bundle exactly.
        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" START VALIDATION"));
        // k counts active actions and l the failing ones. Deactivated actions are neither checked
        // nor counted. With 5 active and 1 failing, the log shows 4 / 5.
        int k = 0;
        int l = 0;
        for (int i = 0; i < headList.getModel().getSize(); i++) {
            panelInterface pi = (panelInterface) headList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                k++;
                // The label uses the index in the whole list, deactivated entries included, so "H
                // 3" is the fourth head entry.
                if (!pi.checkFunctionality("H " + i)) {
                    l++;
                }
            }
        }
        for (int i = 0; i < bodyList.getModel().getSize(); i++) {
            panelInterface pi = (panelInterface) bodyList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                k++;
                if (!pi.checkFunctionality("B " + i)) {
                    l++;
                }
            }
        }
        for (int i = 0; i < footList.getModel().getSize(); i++) {
            panelInterface pi = (panelInterface) footList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                k++;
                if (!pi.checkFunctionality("F " + i)) {
                    l++;
                }
            }
        }
        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" FINISHED VALIDATION WITH ")
                + (k - l) + " / " + k);
        String txt = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("VALIDATION RESULT IS : ")
                + (k - l) + " / " + k
                + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" ACTIONS ARE OK.");

        // cc and ccaim are counted independently, so one action can add to both.
        int cc = 0;
        int ccaim = 0;
        for (int i = 0; i < headList.getModel().getSize(); i++) {
            panelInterface pi = (panelInterface) headList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                if (pi.costCalc()) {
                    cc++;
                }
                if (pi.costCalcAIM()) {
                    ccaim++;
                }
            }
        }
        for (int i = 0; i < bodyList.getModel().getSize(); i++) {
            panelInterface pi = (panelInterface) bodyList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                if (pi.costCalc()) {
                    cc++;
                }
                if (pi.costCalcAIM()) {
                    ccaim++;
                }
            }
        }
        for (int i = 0; i < footList.getModel().getSize(); i++) {
            panelInterface pi = (panelInterface) footList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                if (pi.costCalc()) {
                    cc++;
                }
                if (pi.costCalcAIM()) {
                    ccaim++;
                }
            }
        }
        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle")
                .getString(" FINISHED COST CALCULATION FOR BATCHMODE WITH ") + cc
                + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" ACTIONS."));
        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle")
                .getString(" FINISHED COST CALCULATION FOR 'ALL IN SESSION MODE' WITH ") + ccaim
                + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" ACTIONS."));
        txt = txt + "\n" + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle")
                .getString("ACTIONS THAT MAKE A MODEL NEED CONTINGENT:");
        txt = txt + "\n     "
                + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("IN BATCHMODE : ") + " "
                + (cc > 0 ? ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TRUE")
                : ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FALSE"));
        txt = txt + "\n     "
                + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("IN 'ALL IN SESSION MODE' : ")
                + " " + (ccaim > 0 ? ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TRUE")
                : ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FALSE"));

        // Side effect: cost follows only the count for the selected run mode. With neither
        // jRadioButton2 nor jRadioButton3 selected it is false.
        if (jRadioButton2.isSelected()) {
            cost = ccaim > 0;
        } else if (jRadioButton3.isSelected()) {
            cost = cc > 0;
        } else {
            cost = false;
        }

        // feedbacktype must not be null, because a switch on a null String throws
        // NullPointerException. Values other than "dialog" and "summary" only log.
        switch (feedbacktype) {
            case "dialog": {
                NotifyDescriptor.Message dd = new NotifyDescriptor.Message(txt);
                DialogDisplayer.getDefault().notify(dd);
                break;
            }
            case "summary":
                writeSummary(txt + "\n");
                break;
            default:
                break;
        }
        // Also true when no action is active, since l is then 0 (shown as 0 / 0).
        return l == 0;
    }

    /**
     * Dialog to select a action list
     * @param auto automatic list selection (true)
     * @param path if auto is true path of the load list
     */
    private void load(boolean auto, String path) {
        // The combo box stays disabled while loading. It and bodyList are enabled and shown again
        // at the end, even when nothing was loaded.
        jComboBox1.setEnabled(false);

        String workdir = lastFolder;
        if (!(new File(workdir).exists())) {
            workdir = "c:/";
        }
        File file = null;

        if (!auto) {
            JFileChooser chooser = new JFileChooser(workdir);
            chooser.setMultiSelectionEnabled(false);
            chooser.setFileFilter(new FileFilter() {

                @Override
                public boolean accept(File file) {
                    return (file.getName().toLowerCase().endsWith(".xml") || file.isDirectory());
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
        } // if
        // A given path overrides the chooser result, even when auto is false.
        if (path != null) {
            file = new File(path);
        }

        // With no file (chooser cancelled, or auto with a null path) the lists stay as they were,
        // but the selection file below is still written.
        if (file != null) {
            if (!auto) {
                lastFolder = file.getPath();
            }
            Document doc = null;

            try {
                DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
                // external entities and DTDs are not resolved
                docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                docBuilderFactory.setXIncludeAware(false);
                docBuilderFactory.setExpandEntityReferences(false);
                DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
                try {
                    // Unreadable or malformed files leave doc null, so the current lists are kept
                    // and no message is shown.
                    doc = docBuilder.parse(file);
                } catch (SAXException | IOException ex) {
                    doc = null;
                }
            } catch (ParserConfigurationException ex) {
                // setFeature throws ParserConfigurationException when the parser lacks one of
                // these features. Nothing is loaded in that case.
                Exceptions.printStackTrace(ex);
            }

            if (doc != null) {
                // bodyList is hidden while its contents are replaced.
                bodyList.setVisible(false);

                clearLists();

                Element root = doc.getDocumentElement();
//           head
                NodeList headTasks = ((Element) root.getElementsByTagName("head").item(0)).getChildNodes();
                // The file must contain head, body and foot elements. getElementsByTagName
                // searches the whole tree and takes the first match, and a missing element gives
                // null and then a NullPointerException. Only direct children named "task" are
                // loaded.
                for (int i = 0; i < headTasks.getLength(); i++) {
                    try {
                        // Child nodes include whitespace text and comments; their cast fails and
                        // the catch skips them. A ClassCastException thrown from loadCreateElement
                        // is swallowed too, which drops that task without notice.
                        Element ele = (Element) headTasks.item(i);
                        if ("task".equals(ele.getNodeName())) {
                            ((DefaultListModel) headList.getModel()).addElement(
                                    loadCreateElement(ele));
                        }
                    } catch (ClassCastException e) {
                    }
                }

//           body
                NodeList bodyTasks = ((Element) root.getElementsByTagName("body").item(0)).getChildNodes();
                for (int i = 0; i < bodyTasks.getLength(); i++) {
                    try {
                        Element ele = (Element) bodyTasks.item(i);
                        if ("task".equals(ele.getNodeName())) {
                            ((DefaultListModel) bodyList.getModel()).addElement(
                                    loadCreateElement(ele));
                        }
                    } catch (ClassCastException e) {
                    }
                }

                NodeList bodyFilter = root.getElementsByTagName("bodyfilter");
                if (bodyFilter.getLength() > 0) {
                    Element bf = (Element) bodyFilter.item(0);
                    // Only the first bodyfilter is read, and only when exists is exactly "true".
                    // Otherwise ef and jCheckBox1 are not touched here.
                    if (bf.getAttribute("exists").equals("true")) {
                        jCheckBox1.setSelected(bf.getAttribute("active").equals("true"));
                        ef = new extFilter(this);
                        ef.load((Element) bf.getElementsByTagName("filter").item(0));
                    }
                }

                NodeList createGlobParam = root.getElementsByTagName("spec");
                if (createGlobParam.getLength() > 0) {
                    Element gp = (Element) createGlobParam.item(0);
                    // A missing create attribute reads as an empty string and leaves the toggle
                    // off.
                    jToggleButton1.setSelected("true".equals(gp.getAttribute("create")));
                }

//           foot
                NodeList footTasks = ((Element) root.getElementsByTagName("foot").item(0)).getChildNodes();
                for (int i = 0; i < footTasks.getLength(); i++) {
                    try {
                        Element ele = (Element) footTasks.item(i);
                        if ("task".equals(ele.getNodeName())) {
                            ((DefaultListModel) footList.getModel()).addElement(
                                    loadCreateElement(ele));
                        }
                    } catch (ClassCastException e) {
                    }
                }
                // versionfailure can be set by any task through loadCreateElement. It is reported
                // once after all three lists are loaded, then reset so the next load starts clean.
                if (versionfailure) {
                    NotifyDescriptor nd = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SOME ACTION ARE CREATED IN A NEWER MODEL PROCESSOR VERSION. PLEASE UPDATE YOUR MODEL PROCESSOR."));
                    DialogDisplayer.getDefault().notify(nd);
                    versionfailure = false;
                }
            } // doc!=null
        }
        // Writes two lines: the list file path and the list name. With projpath "D:\p\" and
        // selection "std" these are "D:\p\actionlists\std.xml" and "std". projpath must end in a
        // separator, since it is joined directly.
        writeInFile(projpath + "actionlists\\"
                + (String) jComboBox1.getSelectedItem() + ".xml\n"
                + (String) jComboBox1.getSelectedItem(), projpath + "system\\choosedActionlist.mdlprc");
        jComboBox1.setEnabled(true);
        bodyList.setVisible(true);
    }

    /**
     * Generates an action panel using the defined type
     * @param input
     * @return action panel using the defined type
     */
    public Component loadCreateElement(Element input) {
        String type = input.getAttribute("type");
        // The resolved component must implement panelInterface. Otherwise the casts below throw
        // ClassCastException, which load swallows.
        Component sco = resolveFunction.fromType(type, this, input);
        // A load version above the action's own version means the task was saved by a newer
        // action. The task is still created, with a level 2 warning.
        if (((panelInterface) sco).getVersion() < ((panelInterface) sco).getLoadVersion()) {
            // The two literals are joined into one bundle key and must match it exactly.
            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("THE REQUESTED ACTION '")
                    + ((panelInterface) sco).getFunctionName() 
                    + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("'VERSION IS HIGHER THAN THE ACTION VERSION. THIS CAN CAUSE FAILURES OR UNEXPECTED RESULTS."
                    + "NIF YOU SAVE THE MPZ YOU LOOSE THE FUTURE ACTION INPUT.")
                    , 2);
            versionfailure = true;
            }
        return sco;
    }

    /**
     * Adds a new action of a given type to a defined list
     * @param list list where the action should be added
     * @param name name of the selected list
     * @param nr position where the list should be added (-1 == add at end)
     */
    public void addTask(JList list, String name, int nr) {
        addPanel pan = new addPanel(this, list);
        Object[] btns = new Object[3];
        btns[0] = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD TASK"));
        btns[1] = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD TASK & EXIT"));
        btns[2] = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EXIT"));
        // The dialog is non-modal. The buttons carry their own listeners, so the descriptor's
        // listener does nothing.
        DialogDescriptor d = new DialogDescriptor(pan,
                ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD TASK TO") + " " + name,
                false, btns, btns[0], 0, null, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });
        Object[] closing = new Object[1];
        closing[0] = btns[2];

        ((JButton) btns[0]).addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (pan.getElement() != null) {
                    ((panelInterface) pan.getElement()).saveUI();
                    // nr does not move between clicks, so repeated adds at a fixed index end up in
                    // reverse order. With nr 2, adding A and then B leaves B at 2 and A at 3. Any
                    // nr other than -1 must lie between 0 and the list size, or insertElementAt
                    // throws.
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
            // Add & exit is Add followed by Exit. If the panel has no element, nothing is added
            // but the dialog still closes.
            @Override
            public void actionPerformed(ActionEvent e) {
                ((JButton) btns[0]).doClick();
                ((JButton) btns[2]).doClick();
            }
        });

        // marker array: while set, the dialog is not closed by its buttons
        Object[] tempcloobj = new Object[0];
        ((JButton) btns[2]).addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                pan.close();
                // The first Exit click finds the marker, swaps in closing options that hold only
                // Exit, and clicks Exit again, so the dialog closes through its own option. On
                // that second click the options are no longer the marker by reference, which ends
                // the repetition. pan.close therefore runs twice per exit.
                closeMe(d.getClosingOptions() == tempcloobj);
            }

            public void closeMe(boolean clos) {
                if (clos) {
                    d.setClosingOptions(closing);
                    ((JButton) btns[2]).doClick();
                }
            }
        });
        // An empty closing-options array means no button closes the dialog by itself, so Add task
        // leaves it open for further additions.
        d.setClosingOptions(tempcloobj);
        DialogDisplayer.getDefault().notify(d);
    }



/**
 * Project window. Checklist, file-list and summary writes run on a fresh thread each unless
 * b32_mode is set, so the order of separate calls on disk is not guaranteed.
 */


    /**
     * Writes to both default.log and the per-run checklist, in that order, inside one thread.
     */
    public void writeInCheckList(final String txt) {
        if (this.b32_mode == false) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        writeInCheckListInner(txt, mainUI.this.projpath + "\\checklist\\default.log");
                        writeInCheckListInner(txt, mainUI.this.projpath + "\\checklist\\" + mainUI.this.runnumber.replace(":", "-") + " - checklist.log");
                    }
                }).start();
            } catch (OutOfMemoryError ex) {
                // Thread.start can throw OutOfMemoryError when no native thread can be created.
                // The entry is then lost and only the log is written.
                writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OUT OF MEMORY ERROR, CAN'T WRITE FILELIST"), 2);
            }
        } else {
            writeInCheckListInner(txt, this.projpath + "\\checklist\\default.log");
            writeInCheckListInner(txt, this.projpath + "\\checklist\\" + this.runnumber.replace(":", "-") + " - checklist.log");
        }
    }

    /**
     * Appends txt in UTF-8 with CRLF. Every I/O failure is swallowed, so a lost entry leaves no
     * trace.
     */
    public void writeInCheckListInner(String txt, String filename) {

        File file = new File(filename);
        String ntxt = txt;
        if (!file.exists()) {
            // a new checklist starts with the current worklist entries
            if (!this.autorun && !batchmodecfg.worklist.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                String[] arr = new String[batchmodecfg.worklist.keySet().size()];
                arr = batchmodecfg.worklist.keySet().toArray(arr);
                // One worklist key per line ahead of txt. Two keys "a" and "b" give "a\r\nb\r\n" +
                // txt.
                for (int i = 0; i < arr.length; i++) {
                    sb.append(arr[i]).append("\r\n");
                }
                ntxt = sb.toString() + txt;
            }
        }
        try {
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
            if (out != null) {
                try {
                    out.append(ntxt + "\r\n");
                    out.flush();
                    out.close();
                } catch (IOException ex) {
                }
            }
        } catch (UnsupportedEncodingException ex) {
        } catch (FileNotFoundException ex) {
            // Only one retry, in overwrite mode. A second FileNotFoundException drops the text.
            try {
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
                if (out != null) {
                    try {
                        out.write(ntxt + "\r\n");
                        out.flush();
                        out.close();
                    } catch (IOException ex2) {
                    }
                }
            } catch (UnsupportedEncodingException ex2) {
            } catch (FileNotFoundException ex2) {
            }
        }
    }

    public void writeInFileList(final String txt) {
        if (this.b32_mode == false) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        writeInFileListInner(txt);
                    }
                }).start();
            } catch (OutOfMemoryError ex) {
                writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OUT OF MEMORY ERROR, CAN'T WRITE FILELIST"), 2);
            }
        } else {
            writeInFileListInner(txt);
        }
    }

    /**
     * Opens with append false, so the file only ever holds the text of the latest call.
     */
    public void writeInFileListInner(String txt) {
        File file = new File(projpath + "\\checklist\\completeFileList.log");
        try {
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8"));
            if (out != null) {
                try {
                    out.append(txt + "\r\n");
                    out.flush();
                    out.close();
                } catch (IOException ex) {
                }
            }
        } catch (UnsupportedEncodingException ex) {
        } catch (FileNotFoundException ex) {
            try {
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
                if (out != null) {
                    try {
                        out.write(txt + "\r\n");
                        out.flush();
                        out.close();
                    } catch (IOException ex2) {
                    }
                }
            } catch (UnsupportedEncodingException ex2) {
            } catch (FileNotFoundException ex2) {
            }
        }
    }

    /**
     * Deleting first means the file only holds the latest txt.
     */
    public void writeActFile(String txt) {
        File file = new File(projpath + "\\checklist\\actFile.log");
        file.delete();
        try {
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            if (out != null) {
                try {
                    out.write(txt + "\r\n");
                    out.flush();
                    out.close();
                } catch (IOException ex) {
                }
            }
        } catch (UnsupportedEncodingException ex) {
        } catch (FileNotFoundException ex) {
        }
    }

    /**
     * Writes five lines: project path, autosave path, run index, autorunk, and runnumber with no
     * trailing newline. The old file is deleted first.
     */
    public void writeSecuLog(int number) {
        deleteSecuLog();
        File file = new File(System.getProperty("netbeans.user") + "\\var\\temp\\actrun.log");
        try {
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            if (out != null) {
                try {
                    out.write(projpath + "\r\n");
                    out.write(autosavePath + "\r\n");
                    // A value equal to autoruni is written one higher. With autoruni 3 and number
                    // 3 the file gets 4.
                    if (autoruni != number) {
                        out.write(number + "\r\n");
                    } else {
                        out.write(number + 1 + "\r\n");

                    }
                    // The same bump is compared against number, not autoruni. With autorunk 5 and
                    // number 5 the file gets 6.
                    if (autorunk != number) {
                        out.write(autorunk + "\r\n");
                    } else {
                        out.write(autorunk + 1 + "\r\n");
                    }
                    out.write(runnumber);
                    out.flush();
                    out.close();
                } catch (IOException ex) {
                }
            }
        } catch (UnsupportedEncodingException ex) {
        } catch (FileNotFoundException ex) {
        }

    }

    public void deleteSecuLog() {
        new File(System.getProperty("netbeans.user") + "\\var\\temp\\actrun.log").delete();
    }

    /**
     * Blocks the calling thread until pt connects. There is no upper limit on the wait.
     */
    private void reloadRunInner() {
        this.p = ProgressHandleFactory.createHandle(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SEARCHING CREO"));
        this.p.start();
        this.readPDMData();
        // Fields are separated by ";;;". Fields 2 and 3 are required below, and field 7, if
        // present, must parse as an int or parseInt throws.
        final String[] psd = pdmServerData.split(";;;");
        int timeout = -1;
        if (psd.length > 7) {
            timeout = Integer.parseInt(psd[7]);
        }
        // Counted in one-second sleeps. Without field 7 it stays -1, so the watchdog restarts
        // after the first second.
        final int to = timeout;
        // watchdog: restarts the exe when no connection comes up within the timeout
        new Thread(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                while (!pt.isConnected) {
                    i++;
                    try {
                        Thread.sleep(1000l);
                    } catch (Exception ex) {
                    }
                    // Once i reaches the timeout, the restart runs again on every further second
                    // until the connection is up.
                    if (i >= to) {
                        restartXTOPexe(false, pdmServerData.split(";;;"));
                    }
                }
            }
        }).start();
        this.startExeInner("" + System.getProperty("user.dir") + "\\..\\bin\\autologin" + (this.b32_mode ? "" : "64") + ".exe " + psd[2] + " " + psd[3] + " 120 c:\\temp\\count.txt", "autologin" + (this.b32_mode ? "" : "64") + ".exe");
        int i = 0;
        while (!this.pt.isConnected) {
            i++;
            try {
                Thread.sleep(1000l);
            } catch (Exception ex) {
            }
            // Every 30 seconds of waiting, for example at i = 30, 60, 90, the connection is
            // requested again.
            if (i % 30 == 0) {
                pt.connect2ProE(null);
            }
        }
        this.p.finish();
        this.p = ProgressHandleFactory.createHandle(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("LOAD LOGS N CHECKLISTS"));
        this.p.start();

        // Checklist and batchlists are reloaded only if a batch config exists. The logs are always
        // reloaded.
        if (batchmodecfg != null) {
            batchmodecfg.loadCheckList(projpath + "\\checklist\\default.log");
            renewBatchlists();
        }
        loadLogs();
        this.p.finish();
        this.jButton1ActionPerformed(null);
    }

    /**
     * Reads summary, warning and error logs named runnumber + selected action list + suffix, for
     * example "12-30List1 - summary.log". Empty lines are skipped and errors are swallowed.
     */
    public void loadLogs() {
        try {
            File file = new File(projpath + "\\logs\\summary\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - summary.log");
            if (file.exists()) {
                BufferedReader in = null;
                try {
                    in = new BufferedReader(new UnicodeReader(new FileInputStream(file), "UTF-8"));
                    String line = null;
                    while ((line = in.readLine()) != null) {
                        if (!"".equals(line)) {
                            jTextArea4.append(line + "\n");
                        }
                    }
                    try {
                        jScrollPane8.getVerticalScrollBar().setValue(jScrollPane8.getVerticalScrollBar().getMaximum());
                    } catch (Exception objex) {
                    }
                    in.close();
                } catch (Exception ex) {
                    try {
                        in.close();
                    } catch (Exception exx) {
                    }
                }
            }
        } catch (Exception ex) {
        }
        try {
            File file = new File(projpath + "\\logs\\warning\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - warning.log");
            if (file.exists()) {
                BufferedReader in = null;
                try {
                    in = new BufferedReader(new UnicodeReader(new FileInputStream(file), "UTF-8"));
                    String line = null;
                    while ((line = in.readLine()) != null) {
                        if (!"".equals(line)) {
                            jTextArea2.append(line + "\n");
                            allwar++;
                        }
                    }
                    // The tab is colored whenever the file exists, even if it has no lines.
                    jTabbedPane1.setForegroundAt(2, Color.orange);
                    try {
                        jScrollPane2.getVerticalScrollBar().setValue(jScrollPane2.getVerticalScrollBar().getMaximum());
                    } catch (Exception objex) {
                    }
                    in.close();
                } catch (Exception ex) {
                    try {
                        in.close();
                    } catch (Exception exx) {
                    }
                }
            }
        } catch (Exception ex) {
        }
        try {
            File file = new File(projpath + "\\logs\\error\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - error.log");
            if (file.exists()) {
                BufferedReader in = null;
                try {
                    in = new BufferedReader(new UnicodeReader(new FileInputStream(file), "UTF-8"));
                    String line = null;
                    while ((line = in.readLine()) != null) {
                        if (!"".equals(line)) {
                            jTextArea3.append(line + "\n");
                            allerr++;
                        }
                    }
                    jTabbedPane1.setForegroundAt(3, Color.red);
                    try {
                        jScrollPane3.getVerticalScrollBar().setValue(jScrollPane3.getVerticalScrollBar().getMaximum());
                    } catch (Exception objex) {
                    }
                    in.close();
                } catch (Exception ex) {
                    try {
                        in.close();
                    } catch (Exception exx) {
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    // th = true: the window name is set once the UI is ready
    public void loadFromFolder(boolean th) {
        // projpath is joined here with no separator, so it must end with one. The checklist and
        // log paths add their own.
        this.setProjEnabled(true);
        String loadList = "";
        String loadListPath = null;
        String bloadList = "";
        String runmode = "0";

        this.projname = java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO NAME FOUND");
        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\index.mdlprc")), "UTF-8"));
            try {
                this.projname = in.readLine();
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception ex) {
        }
        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\showBig.mdlprc")), "UTF-8"));
            try {
                // Only "1" means big. An empty file throws inside the try and leaves the previous
                // value.
                this.ActionsShownBig = in.readLine().equals("1");
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception ex) {
        }
        if (th == false) {
            this.setName(this.projname);
        } else {
            // Deferred because the window name can only be set once the window system is up.
            WindowManager.getDefault().invokeWhenUIReady(new Runnable() {
                @Override
                public void run() {
                    setName(projname);
                }
            });
        }

        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\choosedActionlist.mdlprc")), "UTF-8"));
            try {
                // First line is an action list path and second line a list name. A missing path
                // falls back to actionlists\<selected item>.xml.
                loadListPath = in.readLine();
                loadList = in.readLine();
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception ex) {
        }
        // Fills the combo box before load, because the fallback path reads its selection.
        this.renewCBM(loadList, false);
        if (this.autorun == false) {
            this.load(true, loadListPath != null ? loadListPath : projpath + "actionlists\\" + (String) jComboBox1.getSelectedItem() + ".xml");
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
        } catch (Exception ex) {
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
        } catch (Exception ex) {
        }
        // Rebuilt before the radio handlers run, so they see the fresh config.
        this.batchmodecfg = new batchmodeConfig(this);
        this.projex = null;
        // Guest mode always forces run mode 0. Modes 1 and 4 share jRadioButton2 and differ only
        // by jRadioButton7 or 8. Unknown values select nothing.
        if (runmode.equals("0") || this.guestmode == true) {
            this.jRadioButton1.setSelected(true);
            this.jRadioButton1ActionPerformed(null);
        } else if (runmode.equals("1")) {
            this.jRadioButton2.setSelected(true);
            jRadioButton7.setSelected(true);
            this.jRadioButton2ActionPerformed(null);
        } else if (runmode.equals("4")) {
            this.jRadioButton2.setSelected(true);
            jRadioButton8.setSelected(true);
            this.jRadioButton2ActionPerformed(null);
        } else if (runmode.equals("2")) {
            this.jRadioButton3.setSelected(true);
            this.jRadioButton3ActionPerformed(null);
        } else if (runmode.equals("3")) {
            this.jRadioButton4.setSelected(true);
            this.jRadioButton4ActionPerformed(null);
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
        } catch (Exception ex) {
        }
        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\logsettings.mdlprc")), "UTF-8"));
            try {
                this.logsettings = in.readLine();
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception ex) {
        }
        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\importData.mdlprc")), "UTF-8"));
            try {
                // Lines in order: SW, STEP, IGES, PARASOLID, DWGS. readLine returns null at end of
                // file rather than throwing, so a short file leaves later fields null. The SW
                // fallbacks apply only on a read error.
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
        } catch (Exception ex) {
        }

        // Runs after the import fields are set and before the checkboxes below.
        this.loadConfiguration();
        // The first character is required, so an empty curmodCfg line throws here. The second
        // character is optional.
        jCheckBox9.setSelected(curmodcfg.charAt(0) == '1');
        if (curmodcfg.length() > 1) {
            jCheckBox8.setSelected(curmodcfg.charAt(1) == '1');
        }
        // At least three characters are needed. The default "110" checks boxes 2 and 3 and leaves
        // box 4 unchecked.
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
        } catch (Exception ex) {
        }
        jCheckBox2.setSelected(allInSessionCfg.charAt(0) == '1');
        jCheckBox3.setSelected(allInSessionCfg.charAt(1) == '1');
        jCheckBox4.setSelected(allInSessionCfg.charAt(2) == '1');
        // Only an existing prtCfg file creates the part config and turns the button text black.
        if (new File(projpath + "system\\prtCfg.mdlprc").exists()) {
            this.prtcfg = new prtConfig(this);
            this.prtcfg.loadElement();
            this.jButton17.setForeground(Color.black);
        }
    }

    public void deleteActFile() {
        new File(projpath + "\\checklist\\actFile.log").delete();
    }

    public void writeLog(String string) {
        // Level 0 is the default. The OutOfMemoryError messages use level 2.
        this.writeLog(string, 0);
    }

    public void writeSummary(final String txt) {
        this.writeSummary(txt, false);
    }

    public void writeSummary(final String txt, final boolean only_in_file) {
        if (this.b32_mode == false) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        writeSummaryInner(txt, only_in_file);
                    }
                }).start();
            } catch (OutOfMemoryError ex) {
                writeLog(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OUT OF MEMORY ERROR, CAN'T WRITE SUMMARY"), 2);
            }
        } else {
            this.writeSummaryInner(txt, only_in_file);
        }
    }


/**
 * NetBeans window that shows the run log, warning and error views and enables or disables the
 * controls of the selected action list. As an observer it only reacts to the end of a mapkey run.
 */



    /**
     * Write a line to the summary view and the summary log file.
     *
     * @param txt The message
     * @param only_in_file If true, the message is only written to the file.
     */
    public void writeSummaryInner(String txt, boolean only_in_file) {
        // With no run number there is no file name, so nothing is written, not even to the view.
        if (!"".equals(runnumber)) {
            if (!only_in_file) {
                jTextArea4.append(txt);
                try {
                    // Moving to the maximum keeps the newest line in view. Failures here are
                    // ignored so that the line still reaches the file.
                    jScrollPane8.getVerticalScrollBar().setValue(jScrollPane8.getVerticalScrollBar().getMaximum());
                } catch (Exception e) {
                }
            }
            // A ':' in the run number is replaced by '-' because Windows does not allow it in file
            // names. For example, "12:30" becomes "12-30". The selected list name is part of the
            // name, so each list gets its own file.
            File file = new File(projpath + "\\logs\\summary\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - summary.log");
            try {
                BufferedWriter out = new BufferedWriter(
                        new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
                if (out != null) {
                    try {
                        out.append(txt + "\r\n");
                        out.flush();
                        out.close();
                    } catch (IOException ex) {
                    }
                }
            } catch (UnsupportedEncodingException ex) {

            } catch (FileNotFoundException ex) {
                // If the file cannot be opened for appending, one more attempt creates it fresh.
                // Any further failure drops the line without notice.
                try {
                    BufferedWriter out = new BufferedWriter(
                            new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
                    if (out != null) {
                        try {
                            out.write(txt + "\r\n");
                            out.flush();
                            out.close();
                        } catch (IOException ex1) {
                        }
                    }
                } catch (UnsupportedEncodingException ex1) {
                } catch (FileNotFoundException ex1) {
                }
            }
        }
    }

    /**
     * Write a line to the log without a filter.
     *
     * @param string The message
     * @param failure 0 if it is a normal line; 1 if it is a warning; 2 if it is
     * a failure
     */
    public void writeLog(String string, int failure) {
        writeLog(string, failure, -1);
    }

    /**
     * Write a line to the log.
     *
     * @param string The message
     * @param failure 0 if it is a normal line; 1 if it is a warning; 2 if it is
     * a failure
     * @param filter If it is -1, no filter is applied. Else the line will only
     * be written, if the digit of logsettings at this index is '1'.
     */
    public void writeLog(String string, int failure, final int filter) {
        boolean writeit = true;
        if (filter != -1) {
            // filter must be a valid index into logsettings, which is 0 to 3 for the four digits.
            writeit = (logsettings.charAt(filter) == '1');
        }
        if (writeit) {
            // Counters and errmsg are updated even when the line itself is not shown. Errors count
            // only while reportErrors is set.
            if (failure == 1) {
                allwar++;
                war++;
            } else if (failure == 2 && reportErrors) {
                errmsg.append("\n ").append(string);
                allerr++;
                err++;
            }

            // Warnings and errors always pass this check. Normal lines pass only while jCheckBox7
            // is checked.
            if (failure != 0 || (jCheckBox7.isSelected() && failure == 0)) {
                // The timestamp is taken here on the calling thread, so it records when the line
                // was logged, not when a thread got to write it.
                final String txt = logdate.format(new Date()) + " - " + string;
                if (!b32_mode) {
                    // The ticket is copied before the increment so that each thread waits for its
                    // own position.
                    final int loglines = logline;
                    logline++;
                    try {
                        // keep the order of the lines: wait until all earlier lines are written
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Each thread waits until every earlier ticket has called
                                // writeLogInner. This keeps the file and view order equal to the
                                // call order even though the threads start in any order.
                                while (loglines != loglineWritten) {
                                    try {
                                        Thread.sleep(1);
                                    } catch (InterruptedException ex) {
                                    }
                                }
                                writeLogInner(txt, failure, filter);
                            }
                        }).start();
                    } catch (OutOfMemoryError e) {
                    }
                } else {
                    writeLogInner(txt, failure, filter);
                }
            }
        }
    }

    /**
     * Append a line to the log of not retrievable files.
     *
     * @param txt The file name to be written
     */
    public void writeOpenFailureFileName(String txt) {
        // Unlike the other log paths, no separator is put between projpath and "logs" here.
        File file = new File(projpath + "logs\\not_retrievable_files\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - not retrievable files.log");
        if (file != null) {
            try {
                BufferedWriter out = new BufferedWriter(
                        new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
                if (out != null) {
                    try {
                        out.append(txt + "\r\n");
                        out.flush();
                        out.close();
                    } catch (IOException ex) {
                    }
                }
            } catch (UnsupportedEncodingException ex) {

            } catch (FileNotFoundException ex) {
                try {
                    BufferedWriter out = new BufferedWriter(
                            new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
                    if (out != null) {
                        try {
                            out.write(txt + "\r\n");
                            out.flush();
                            out.close();
                        } catch (IOException ex1) {
                        }
                    }
                } catch (UnsupportedEncodingException ex1) {
                } catch (FileNotFoundException ex1) {
                }
            }
        }
    }

    public void writeLogInner(String txt, int failure, int filter) {
        File file = null;
        if (failure == 0) {
            log += txt + "\n";
            jTextArea1.append(txt + "\n");
            try {
                jScrollPane1.getVerticalScrollBar().setValue(jScrollPane1.getVerticalScrollBar().getMaximum());
            } catch (Exception e) {
            }
            // The file name is built at write time, so a list selected after the call still
            // decides the target file.
            file = new File(projpath + "\\logs\\log\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - mdlprc.log");

        } else if (failure == 1) {
            warninglog += txt + "\n";
            jTextArea2.append(txt + "\n");
            try {
                jScrollPane5.getVerticalScrollBar().setValue(jScrollPane5.getVerticalScrollBar().getMaximum());
            } catch (Exception e) {
            }
            // Tab index 2 is the warning tab and 3 the error tab. Reordering the tabs colours the
            // wrong ones.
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
                BufferedWriter out = new BufferedWriter(
                        new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
                if (out != null) {
                    try {
                        out.append(txt + "\r\n");
                        out.flush();
                        out.close();
                    } catch (IOException ex) {
                    }
                }
            } catch (UnsupportedEncodingException ex) {

            } catch (FileNotFoundException ex) {
                try {
                    BufferedWriter out = new BufferedWriter(
                            new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
                    if (out != null) {
                        try {
                            out.write(txt + "\r\n");
                            out.flush();
                            out.close();
                        } catch (IOException ex1) {
                        }
                    }
                } catch (UnsupportedEncodingException ex1) {
                } catch (FileNotFoundException ex1) {
                }
            }
        }
        // This must run on every path, including when no file was chosen. Otherwise every queued
        // background writer keeps waiting.
        loglineWritten++;
    }

    /**
     * This method removes all submode groups from the visible controlls and
     * resets the warning and error counters.
     */
    private void resetView() {
        setCurmodVisible(false);
        setInSessionVisible(false);
        setBatchmodeVisible(false);
        setCreateModelVisible(false);
        // Only the run totals are cleared here. war and err keep their values.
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
        jCheckBox9.setVisible(visi);
        jCheckBox8.setVisible(visi);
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
     * Increments the export image number.
     * @return The new number, formatted with numberFormatString.
     */
    public String getNumber() {
        exportImageNumber++;
        DecimalFormat df = new DecimalFormat(numberFormatString);
        // The number is incremented before formatting, so the first call returns 1. With the
        // pattern "000", the number 7 is formatted as "007".
        return "" + df.format(exportImageNumber);
    }

    /**
     * Switches the run button.
     * @param b If b is <code>true</code>, it will show jButton1; if b is
     * <code>false</code> it will show jButton14.
     */
    public void changeRunButton(boolean b) {
        jButton1.setVisible(b);
        // Exactly one of the two buttons is visible at any time.
        jButton14.setVisible(!b);
    }

    public void update(String evt, String newValue, String oldValue, String from) {
        // Only the end of a mapkey run, marked by "mpkfin" in the old value, is handled. Every
        // other event is ignored.
        if (oldValue != null && oldValue.contains("mpkfin")) {
            mapkeyIsRunning = false;
        }
    }

    /**
     * Enables or disables the project controlls.
     * @param visi The enabled state. The action list controlls are only
     * enabled, if a list is selected.
     */
    public void setProjEnabled(boolean visi) {
        setActionControllsEnabled(visi);
        jCheckBox5.setEnabled(visi);
        jCheckBox6.setEnabled(visi);
        jCheckBox7.setEnabled(visi);
        // setActionlistEnabled below sets jRadioButton3 again, taking guest mode into account, so
        // that later call decides its final state.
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
        // jComboBox1 must have a selected item. With no real list selected, the list controls stay
        // disabled.
        setActionlistEnabled(!((String) jComboBox1.getSelectedItem()).equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION")));
    }

    /**
     * Sets jButton2 and jComboBox1 correctly.
     * @param visi The enabled state of jButton2. jComboBox1 gets it too,
     * except in guest mode, where it is always disabled.
     */
    public void setActionControllsEnabled(boolean visi) {
        jButton2.setEnabled(visi);
        if (guestmode) {
            // Guests keep the list chosen for them.
            jComboBox1.setEnabled(false);
        } else {
            jComboBox1.setEnabled(visi);
        }
    }

    /**
     * Sets all controlls dependent from jComboBox1 correctly.
     * @param visi The enabled state. jRadioButton2 and jRadioButton3 stay
     * disabled in guest mode. jButton32 and its separator are shown only if a
     * password is set.
     */
    public void setActionlistEnabled(boolean visi) {
        jRadioButton1.setEnabled(visi);
        jRadioButton2.setEnabled(visi && !guestmode);
        jRadioButton3.setEnabled(visi && !guestmode);
        jRadioButton4.setEnabled(visi);
        jRadioButton5.setEnabled(visi);
        jRadioButton6.setEnabled(visi);
        jRadioButton7.setEnabled(visi);
        jRadioButton8.setEnabled(visi);
        jCheckBox1.setEnabled(visi);
        jCheckBox9.setEnabled(visi);
        jCheckBox8.setEnabled(visi);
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
        jToggleButton1.setEnabled(visi);
        jButton30.setEnabled(visi);
        jButton31.setEnabled(visi);
        jButton34.setEnabled(visi);
        headList.setEnabled(visi);
        bodyList.setEnabled(visi);
        footList.setEnabled(visi);
        jButton15.setEnabled(visi);
        jButton16.setEnabled(visi);
        jSeparator5.setVisible(pass != null);
        jButton32.setVisible(pass != null);
    }

    public void setSaveEnabled(boolean visi) {
        jRadioButton3.setEnabled(visi);
    }

    /**
     * Saves the actual view settings into a file.
     */
    public void saveConfiguration() {
        // Line order in this file is fixed and must match loadConfiguration. The third line,
        // jCheckBox7, is written but skipped on load.
        File file = new File(projpath + "\\system\\configuration.mdlprc");
        ArrayList<String> arr = new ArrayList<String>();
        arr.add(jCheckBox5.isSelected() ? "1" : "0");
        arr.add(jCheckBox6.isSelected() ? "1" : "0");
        arr.add(jCheckBox7.isSelected() ? "1" : "0");
        if (batchmodecfg != null) {
            arr.add(batchmodecfg.jCheckBox1.isSelected() ? "1" : "0");
            arr.add(batchmodecfg.jCheckBox5.isSelected() ? "1" : "0");
            arr.add(batchmodecfg.asmfastopen ? "1" : "0");
            arr.add(batchmodecfg.mpkprt ? "1" : "0");
            arr.add(batchmodecfg.mpkasm ? "1" : "0");
            arr.add(batchmodecfg.mpkdrw ? "1" : "0");
            // Newlines are stored as backslash, backslash, n, which keeps the multi-line value on
            // one line. loadConfiguration turns them back.
            arr.add(batchmodecfg.mpk.replace("\n", "\\\\n"));
        } else {
            // Without a batch mode configuration, defaults are written so the file still has the
            // full ten lines.
            arr.add("0");
            arr.add("0");
            arr.add("0");
            arr.add("0");
            arr.add("0");
            arr.add("0");
            arr.add("");
        }
        writeArrayToFile(arr.toArray(new String[arr.size()]), file);
    }

    /**
     * Load the view configuration written by saveConfiguration.
     */
    public void loadConfiguration() {
        File file = new File(projpath + "\\system\\configuration.mdlprc");
        if (file.exists()) {
            try {
                try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(file), "UTF-8"))) {
                    String check;
                    // The first five lines must exist. A missing one throws, the exception is
                    // caught below, and the rest keeps its current values.
                    jCheckBox5.setSelected(in.readLine().equals("1"));
                    jCheckBox6.setSelected(in.readLine().equals("1"));
                    in.readLine();
                    check = in.readLine();
                    // batchmodecfg must be set before loading, otherwise loading stops here after
                    // the first two check boxes.
                    batchmodecfg.jCheckBox1.setSelected(check.equals("1"));
                    batchmodecfg.runjCheckBoxAct();
                    check = in.readLine();
                    batchmodecfg.jCheckBox5.setSelected(check.equals("1"));
                    // jCheckBox5 can only be changed while jCheckBox1 is selected.
                    batchmodecfg.jCheckBox5.setEnabled(batchmodecfg.jCheckBox1.isSelected());
                    check = in.readLine();
                    // From the sixth line on, a missing line falls back to false or "", so files
                    // with only five lines still load.
                    batchmodecfg.asmfastopen = check == null ? false : check.equals("1");
                    check = in.readLine();
                    batchmodecfg.mpkprt = check == null ? false : check.equals("1");
                    check = in.readLine();
                    batchmodecfg.mpkasm = check == null ? false : check.equals("1");
                    check = in.readLine();
                    batchmodecfg.mpkdrw = check == null ? false : check.equals("1");
                    check = in.readLine();
                    batchmodecfg.mpk = check == null ? "" : check.replace("\\\\n", "\n");
                }
            } catch (IOException ex) {
            } catch (Exception e) {
            }
        }
    }

    private void readPDMData() {
        // These defaults stay in place if pdm.mdlprc cannot be opened. pdmClearCache is not reset,
        // so it then keeps its previous value.
        pdmfile = "0121100011";
        workspaceContext = "";
        pdmServer = "0000";
        pdmServerData = "";
        pdmCheckinPath = "";
        try {
            try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\pdm.mdlprc")), "UTF-8"))) {
                pdmfile = in.readLine();
                // Two flag digits are appended. A first line shorter than 9 characters gets "11",
                // and a line of 9 or more characters gets "00". For example, "01211000" (8
                // characters) gives "0121100011".
                if (pdmfile.length() < 9) {
                    pdmfile += "1";
                } else {
                    pdmfile += "0";
                }
                if (pdmfile.length() < 10) {
                    pdmfile += "1";
                } else {
                    pdmfile += "0";
                }
                workspaceContext = in.readLine();
                try {
                    pdmClearCache = Integer.parseInt(in.readLine());
                } catch (IOException | NumberFormatException e) {
                    pdmClearCache = 1000;
                }
                pdmServer = in.readLine();
                pdmServerData = in.readLine();
                // Lines six and seven are passed over, so the check-in path comes from the eighth
                // line.
                readUninterestingLines(in, 2);
                try {
                    pdmCheckinPath = in.readLine();
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Get an icon fron the default path and size.
     * @param iconname The file name without an extension.
     * @param getClass The class whose resources are used.
     * @return The image as an icon, as it can to show in a button.
     */
    public ImageIcon getIcon(String iconname, Class getClass) {
        // For example, "run" with Iconsize "24" loads
        // "/de/valnevio/cadbox/mdlprc/ui/icons_24/run24.png" from the resources of getClass.
        return new ImageIcon(getClass.getResource("/de/valnevio/cadbox/mdlprc/ui/icons_" + Iconsize + "/" + iconname + Iconsize + ".png"));
    }

    /**
     * Get an icon fron the default path and size, loaded from the mainUI.
     * @param iconname The file name without an extension.
     * @return The image as an icon, as it can to show in a button.
     */
    public ImageIcon getIcon(String iconname) {
        return getIcon(iconname, this.getClass());
    }
}
