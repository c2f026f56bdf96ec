package de.valnevio.cadbox.mdlprc.ui;

import com.ptc.cipjava.jxthrowable;
import com.ptc.cipjava.stringseq;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.Models;
import com.ptc.pfc.pfcServer.Server;
import com.ptc.pfc.pfcServer.Servers;
import com.ptc.pfc.pfcSession.FileListOpt;
import com.ptc.pfc.pfcSession.Session;
import com.ptc.pfc.pfcWindow.Window;
import com.ptc.pfc.pfcWindow.Windows;
import de.valnevio.cadbox.core.bll.UnicodeReader;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.jll.data.ProEThread;
import de.valnevio.cadbox.license.bll.FNLic;
import de.valnevio.cadbox.mdlprc.bll.error;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.staticValueHolder;
import de.valnevio.cadbox.mdlprc.ui.functions.groupActions;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.rmi.ConnectIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.ResourceBundle;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.ListModel;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.LifecycleManager;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.windows.TopComponent;

/**
 * Main window of the model processor. It runs the head, body and foot of an action list against
 * the connected Creo session, in one of three modes: current model, all in session, or batch mode.
 */
public class mainUI extends TopComponent {
    
    /**
     * This stays true until a licence check changes it; guest mode blocks actions that use the
     * contingent.
     */
    public boolean guestmode = true;
    int amountOfFiles = 0;
    String numberFormatString = "0";
    public boolean failure = false;  
    public boolean stopRun = false; 
    public boolean needGraphic = false;
    
    
    SimpleDateFormat logdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat etadate = new SimpleDateFormat("HH:mm:ss");
    batchmodeConfig batchmodecfg = null;
    prtConfig prtcfg = null;
    asmConfig asmcfg = null;
    public extFilter ef = null;
    public ProEThread pt = ProECore.getThread();
    
    //Logvariables
    int allwar = 0;
    int war = 0;
    int allerr = 0;
    int allerrfiles = 0;
    public int err = 0;
    /**
     * -2 before any run; each group sets it to -1 before counting its actions.
     */
    public int acts = -2;
    long neededTimePerPart = 0;
    int allTimeNeedParts = 0;
    
    public String runnumber = "";
    ProgressHandle p = null;
    ProgressHandle p2 = null;
    public String projpath = "";
    String actual_actionlist = "";
    
    boolean fromPDM = false;
    public boolean autorun = false;
    public boolean autorun2 = false;
    int autoruni = 0;
    int autorunk = 0;
    /**
     * restart is static, so it is shared by all instances of this window.
     */
    static boolean restart = false;
    
    String pdmfile = "0121100011";
    String pdmServer = null;
    String pdmServerData = "";    
    
    public boolean cost = false;
    public int contentAmount = 0;
    public boolean noContentAmountError = false;
    String pass = null;
    
    
    StringBuilder errmsg = new StringBuilder();
    boolean reportErrors = true;
    
    int filecount = 0;
   
    public boolean FiCost = false;
    
   
    /**
     * b32_mode selects autologin.exe instead of autologin64.exe and keeps the batch list renewal
     * on the calling thread.
     */
    Boolean b32_mode = false;
    boolean runRestartThread = false;
    public long lastRestartTimeStamp = 0;    
    /**
     * -1 means no restart time is set.
     */
    int restarttime = -1;
    
    String failureModelName = null;
    
    public final JList bodyList = new JList<>();
    public final JList footList = new JList<>();
    public final JList headList = new JList<>();
    private JButton jButton1;
    private JButton jButton13;
    private JButton jButton14;
    private JButton jButton23;
    private JButton jButton26;
    private JButton jButton3;
    private JButton jButton33;
    private JButton jButton36;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    public JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JCheckBox jCheckBox7;
    private JCheckBox jCheckBox8;
    public JComboBox jComboBox1;
    private JLabel jLabel13;
    private JLabel jLabel6;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    public JRadioButton jRadioButton1;
    public JRadioButton jRadioButton2;
    public JRadioButton jRadioButton3;
    public JRadioButton jRadioButton4;
    private JRadioButton jRadioButton5;
    private JRadioButton jRadioButton6;
    private JRadioButton jRadioButton7;
    private JRadioButton jRadioButton8;
    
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

    
    
}
