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
import org.openide.util.Exceptions;
import org.openide.windows.TopComponent;

/**
 * NetBeans window that drives a Creo session through the pfc API: it handles PDM checkout and
 * checkin around model processing, and recovers by restarting Creo and this application.
 */
public class mainUI extends TopComponent
{

    public ProEThread pt = ProECore.getThread();
    public int err = 0;
    ProgressHandle p = null;
    ProgressHandle p2 = null;
    public String projpath = "";
    boolean fromPDM = false;
    /**
     * Static, so the flag is shared by every instance and stays set for the rest of the process
     * once any restart begins.
     */
    static boolean restart = false;
    /**
     * A positional flag string. Index 0 and 1 must both be '1' for checkout. Index 2 sets checkout
     * dependencies. Index 0 and 4 must be '1' for checkin, and index 5 of '0' allows checkin after
     * errors. With this default, index 0 is '0', so neither checkout nor checkin runs.
     */
    String pdmfile = "0121100011";
    String pdmCheckinPath = "";
    public boolean cost = false;
    public int contentAmount = 0;
    /**
     * Chooses the i486_nt or x86e_win64 folder when running plpf_status.exe. It also forces
     * synchronous content refresh.
     */
    Boolean b32_mode = false;
    Boolean auto_check_in_pos = false;
    public long lastRestartTimeStamp = 0;
    public boolean isrestarting = false;
    String failureModelName = null;
    private JLabel jLabel14;
    private JLabel jLabel15;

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
}
