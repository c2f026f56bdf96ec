package de.valnevio.cadbox.mdlprc.ui;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcServer.Server;
import com.ptc.pfc.pfcSession.Session;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.jll.data.ProEThread;
import de.valnevio.cadbox.mdlprc.bll.DnDstatics;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;
import de.valnevio.cadbox.observer.bll.ObserverInterface;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.rmi.ConnectIOException;
import java.util.ResourceBundle;
import java.util.zip.ZipOutputStream;
import javax.swing.DefaultListModel;
import javax.swing.DropMode;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.filechooser.FileFilter;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.windows.TopComponent;

/**
 * Window holding the head, body and foot task lists, and handling saving the project and the PDM
 * workspace steps for each model.
 */
public class mainUI extends TopComponent implements ObserverInterface{

    public String workspace = null;
    DnDstatics.ListMoveTransferHandler listHandler = new DnDstatics.ListMoveTransferHandler(true);
    batchmodeConfig batchmodecfg = null;
    public String lastFolder = "c:/";

    public ProEThread pt = ProECore.getThread();
    public int err = 0;
    public String runnumber = "";

    public String projpath = "";
    String autosavePath = null;
    boolean autosave = false;
    String actual_batchlist = "";
    /**
     * Each character is an on/off flag, '1' meaning on. Position 0 gates every PDM step; 1 and 3
     * enable createWorkspace, 4 and 6 removeWorkspace, 7 decides whether removal still runs after
     * an error, 8 emptyWorkspace, 9 clearCache. The string needs at least ten characters.
     */
    String pdmfile = "0121100011";
    int pdmClearCache = 1000;
    String workspaceContext = "context";
    /**
     * Read as "<value>;<seconds>"; the second field is the wait before emptying the workspace on
     * restart.
     */
    String pdmServer = null;
    int divloc = 10000;
    String projname = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MODEL-PROCESSOR");
    boolean deletionQuestion = true;
    boolean singleFileSave = false;

    public final JList bodyList = new JList();
    public final JList footList = new JList();
    public final JList headList = new JList();
    private JLabel jLabel18;
    private JPanel jPanel3;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane7;
    private JSplitPane jSplitPane3;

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

}
