package de.valnevio.cadbox.mdlprc.ui;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcServer.Server;
import com.ptc.pfc.pfcSession.Session;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.jll.data.ProEThread;
import de.valnevio.cadbox.mdlprc.bll.DnDstatics;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.rmi.ConnectIOException;
import java.util.ResourceBundle;
import java.util.zip.ZipEntry;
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
import javax.swing.event.ListSelectionEvent;
import javax.swing.filechooser.FileFilter;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.windows.TopComponent;

public class mainUI extends TopComponent {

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
     * Flag string read by position: 0 gates every PDM step, 1 and 3 gate createWorkspace, 4 and 6
     * gate removeWorkspace, 7 lets removal run after errors when '0', 8 gates emptyWorkspace and 9
     * gates clearCache. With this default, position 0 is '0', so no PDM step runs. It must be at
     * least ten characters long, because charAt(9) is read.
     */
    String pdmfile = "0121100011";
    int pdmClearCache = 1000; // number of tasks for clear cache
    String workspaceContext = "context"; //defines the name of the context in which the workspace will be placed
    String pdmServer = null;
    int divloc = 10000;
    String projname = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MODEL-PROCESSOR");

    public final JList bodyList = new JList<>();
    public final JList footList = new JList<>();
    public final JList headList = new JList<>();
    boolean deletionQuestion = true;
    boolean singleFileSave = false;
    private JLabel jLabel18;
    private JPanel jPanel3;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane7;
    private JSplitPane jSplitPane3;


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
            if (batchmodecfg != null && !(this.actual_batchlist.equals(""))) {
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

}
