package de.valnevio.cadbox.mdlprc.ui;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcExceptions.XToolkitCheckoutConflict;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcServer.CheckoutOptions;
import com.ptc.pfc.pfcServer.Server;
import com.ptc.pfc.pfcServer.ServerAutoresolveOption;
import com.ptc.pfc.pfcServer.ServerDependency;
import com.ptc.pfc.pfcServer.ServerIncludeInstances;
import com.ptc.pfc.pfcServer.UploadOptions;
import com.ptc.pfc.pfcServer.pfcServer;
import com.ptc.pfc.pfcSession.Session;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.core.bll.UnicodeReader;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.jll.data.ProEThread;
import de.valnevio.cadbox.license.bll.FNLic;
import de.valnevio.cadbox.license.data.License;
import de.valnevio.cadbox.mdlprc.ui.functions.saveModelPanel;
import de.valnevio.cadbox.observer.bll.ObserverInterface;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.rmi.ConnectIOException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import javax.swing.JLabel;

import org.netbeans.api.progress.ProgressHandle;
import org.openide.LifecycleManager;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

/**This is the main UI class, it controls the main form and all the operations*/
public class mainUI extends TopComponent implements ObserverInterface {

    public ProEThread pt = ProECore.getThread();
    public int err = 0;
    ProgressHandle p = null;
    ProgressHandle p2 = null;
    public String projpath = "";
    boolean fromPDM = false;
    static boolean restart = false;
    /**
     * Read as positional flags: characters 0 and 1 must both be '1' for checkout, character 2
     * picks the checkout dependency, and characters 0, 4 and 5 gate check-in.
     */
    String pdmfile = "0121100011";
    String pdmCheckinPath = "";
    public boolean cost = false;
    public int contentAmount = 0;
    Boolean b32_mode = false;
    Boolean auto_check_in_pos = false;
    public long lastRestartTimeStamp = 0;
    public boolean isrestarting = false;

    String failureModelName = null;

    private JLabel jLabel14;
    private JLabel jLabel15;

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
}
