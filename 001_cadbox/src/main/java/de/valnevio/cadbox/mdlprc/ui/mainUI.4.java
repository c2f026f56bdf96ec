package de.valnevio.cadbox.mdlprc.ui;

import com.ptc.cipjava.jxthrowable;
import com.ptc.cipjava.stringseq;
import com.ptc.pfc.pfcAssembly.Assembly;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelDescriptor;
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
import de.valnevio.cadbox.mdlprc.bll.reporterOnline;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.staticValueHolder;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;
import de.valnevio.cadbox.observer.bll.ObserverInterface;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.rmi.ConnectIOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.ResourceBundle;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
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
 * Main model-processor window. A run has three phases: head actions once, body actions per model,
 * and foot actions once. war/err count one file, allwar/allerr the whole run, and allerrfiles the
 * files with errors.
 */
public class mainUI extends TopComponent implements ObserverInterface{
    public boolean guestmode = true;
    int amountOfFiles = 0;
    String numberFormatString = "0";
    public boolean failure = false;
    public boolean stopRun = false;
    public boolean needGraphic = false;
    SimpleDateFormat logdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat etadate = new SimpleDateFormat("HH:mm:ss");
    SimpleDateFormat etaonlinedate = new SimpleDateFormat("HH:mm:ss:SSS");
    batchmodeConfig batchmodecfg = null;
    prtConfig prtcfg = null;
    asmConfig asmcfg = null;
    public extFilter ef = null;
    public ProEThread pt = ProECore.getThread();
    int allwar = 0;
    int war = 0;
    int allerr = 0;
    int allerrfiles = 0;
    public int err = 0;
    public int acts = 0;
    long neededTimePerPart = 0;
    int allTimeNeedParts = 0;
    public String runnumber = "";
    ProgressHandle p = null;
    ProgressHandle p2 = null;
    public String projpath = "";
    boolean fromPDM = false;
    public boolean autorun = false;
    public boolean autorun2 = false;
    int autoruni = 0;
    int autorunk = 0;
    static boolean restart = false;
    String pdmfile = "0121100011";
    String pdmServer = null;
    String pdmServerData = "";
    public boolean cost = false;
    public int contentAmount = 0;
    public boolean noContentAmountError = false;
    String pass = null;
    String projname = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MODEL-PROCESSOR");
    StringBuilder errmsg = new StringBuilder();
    boolean reportErrors=true;
    int filecount = 0;
    public boolean FiCost = false;
    Boolean b32_mode = false;
    boolean runRestartThread=false;
    /**
     * Every long step of a run refreshes lastRestartTimeStamp. New loops or blocking calls in a
     * run should do the same.
     */
    public long lastRestartTimeStamp = 0;
    int restarttime = -1;
    String failureModelName = null;
    public final javax.swing.JList bodyList = new javax.swing.JList();
    public final javax.swing.JList footList = new javax.swing.JList();
    public final javax.swing.JList headList = new javax.swing.JList();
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
    private JCheckBox jCheckBox8;
    private JCheckBox jCheckBox9;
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
}
