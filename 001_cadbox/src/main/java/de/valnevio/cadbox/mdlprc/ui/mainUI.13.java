package de.valnevio.cadbox.mdlprc.ui;

import de.valnevio.cadbox.core.bll.UnicodeReader;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.jll.data.ProEThread;
import de.valnevio.cadbox.observer.bll.ObserverInterface;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Project window. Checklist, file-list and summary writes run on a fresh thread each unless
 * b32_mode is set, so the order of separate calls on disk is not guaranteed.
 */
public class mainUI extends TopComponent implements ObserverInterface {

    public boolean guestmode = true;
    batchmodeConfig batchmodecfg = null;
    prtConfig prtcfg = null;
    public ProEThread pt = ProECore.getThread();
    /**
     * Counts of non-empty warning and error lines. loadLogs adds to them and never resets them, so
     * reloading counts the same lines again.
     */
    int allwar = 0;
    int allerr = 0;
    /**
     * Used in log and checklist file names with every ":" turned into "-", so "12:30" becomes
     * "12-30".
     */
    public String runnumber = "";
    ProgressHandle p = null;
    public String projpath = "";
    String autosavePath = null;
    String actual_batchlist = "";
    public boolean autorun = false;
    int autoruni = 0;
    int autorunk = 0;
    String pdmServerData = "";
    String projname = java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MODEL-PROCESSOR");
    public projectExplorer projex = null;
    String logsettings = "1111";
    /**
     * Also picks the autologin exe: true uses autologin.exe, false uses autologin64.exe.
     */
    Boolean b32_mode = false;
    public boolean ActionsShownBig = true;
    private JButton jButton17;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox8;
    private JCheckBox jCheckBox9;
    public JComboBox jComboBox1;
    public JRadioButton jRadioButton1;
    public JRadioButton jRadioButton2;
    public JRadioButton jRadioButton3;
    public JRadioButton jRadioButton4;
    private JRadioButton jRadioButton7;
    private JRadioButton jRadioButton8;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane8;
    private JTabbedPane jTabbedPane1;
    private JTextArea jTextArea2;
    private JTextArea jTextArea3;
    private JTextArea jTextArea4;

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

}
