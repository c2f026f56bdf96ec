package de.valnevio.cadbox.mdlprc.ui;
import de.valnevio.cadbox.core.bll.UnicodeReader;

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
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window that loads a project folder's saved settings into its controls and writes run logs. Each
 * log goes both to a text area and to a UTF-8 file under the project's logs folder.
 */
public class mainUI extends TopComponent {

    public boolean guestmode = true;
    String log = "";
    String failurelog = "";
    String warninglog = "";
    String numberFormatString = "0";
    public int exportImageNumber = 0;
    SimpleDateFormat logdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    batchmodeConfig batchmodecfg = null;
    prtConfig prtcfg = null;
    int allwar = 0;
    int war = 0;
    int allerr = 0;
    public int err = 0;
    public String runnumber = "";
    public String projpath = "";
    String actual_batchlist = "";
    int loglineWritten = 0;
    public boolean autorun = false;
    String projname = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MODEL-PROCESSOR");
    StringBuilder errmsg = new StringBuilder();
    boolean reportErrors = true;
    public projectExplorer projex = null;
    /**
     * One '0'/'1' flag per log filter index passed to writeLog. The default enables indices 0 to
     * 3, and loadFromFolder may replace it from logsettings.mdlprc.
     */
    String logsettings = "1111";

    Boolean b32_mode = false;
    public boolean ActionsShownBig = true;

    /**
     * Shows the summary, warning and error logs of the current run and list again. The file names
     * are built exactly as the writers build them, so both sides must change together.
     */
    public void loadLogs() {
        try {
            // Colons in the run number become dashes to make a valid file name. For example, run
            // number "r1:2" with list "A" gives "r1-2A - summary.log".
            File file = new File(projpath + "\\logs\\summary\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - summary.log");
            if (file.exists()) {
                BufferedReader in = null;
                try {
                    in = new BufferedReader(new UnicodeReader(new FileInputStream(file), "UTF-8"));

                    String line;
                    while ((line = in.readLine()) != null) {
                        if (!"".equals(line)) {
                            jTextArea4.append(line + "\n");
                        }
                    }

                    try {
                        jScrollPane8.getVerticalScrollBar().setValue(jScrollPane8.getVerticalScrollBar().getMaximum());
                    } catch (Exception e) {
                    }
                    in.close();
                } catch (Exception ex) {
                    // in stays null when opening the stream fails; the NullPointerException from
                    // close is swallowed here.
                    try {
                        in.close();
                    } catch (Exception p) {
                    }
                }
            }
        } catch (Exception e) {
        }
        try {
            File file = new File(projpath + "\\logs\\warning\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - warning.log");
            if (file.exists()) {
                BufferedReader in = null;
                try {
                    in = new BufferedReader(new UnicodeReader(new FileInputStream(file), "UTF-8"));

                    String line;
                    while ((line = in.readLine()) != null) {
                        if (!"".equals(line)) {
                            jTextArea2.append(line + "\n");
                            // Each non-empty stored line adds to the whole-run warning count.
                            // Reloading without resetView therefore counts the same lines again.
                            allwar++;
                        }
                    }
                    // The tab is coloured whenever the file exists, even if every line in it was
                    // empty.
                    jTabbedPane1.setForegroundAt(2, Color.orange);
                    try {
                        jScrollPane2.getVerticalScrollBar().setValue(jScrollPane2.getVerticalScrollBar().getMaximum());
                    } catch (Exception e) {
                    }
                    in.close();
                } catch (Exception ex) {
                    try {
                        in.close();
                    } catch (Exception p) {
                    }
                }
            }
        } catch (Exception e) {
        }
        try {
            File file = new File(projpath + "\\logs\\error\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - error.log");
            if (file.exists()) {
                BufferedReader in = null;
                try {
                    in = new BufferedReader(new UnicodeReader(new FileInputStream(file), "UTF-8"));

                    String line;
                    while ((line = in.readLine()) != null) {
                        if (!"".equals(line)) {
                            jTextArea3.append(line + "\n");
                            allerr++;
                        }
                    }
                    jTabbedPane1.setForegroundAt(3, Color.red);
                    try {
                        jScrollPane3.getVerticalScrollBar().setValue(jScrollPane3.getVerticalScrollBar().getMaximum());
                    } catch (Exception e) {
                    }
                    in.close();
                } catch (Exception ex) {
                    try {
                        in.close();
                    } catch (Exception p) {
                    }
                }
            }
        } catch (Exception e) {
        }


    }

    /**
     * Reads the project's system\*.mdlprc files into fields and controls. Every read falls back
     * silently to the preset value when the file is missing or unreadable. projpath is joined
     * without a separator here, so it must end with a backslash. th true defers the window title
     * until the window system is ready.
     */
    public void loadFromFolder(boolean th) {
        setProjEnabled(true);
        String loadList = "";
        String loadListPath = null;
        String bloadList = "";
        String runmode = "0";

        // Preset title, kept when index.mdlprc cannot be read.
        projname = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO NAME FOUND");
        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\index.mdlprc")), "UTF-8"));
            try {
                projname = in.readLine();
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
        }


        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\showBig.mdlprc")), "UTF-8"));
            try {
                // An empty file makes readLine return null. The NullPointerException is caught and
                // the earlier value stays.
                ActionsShownBig = in.readLine().equals("1");
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
        }
        if (!th) {
            setName(projname);
        } else {

            // Only the title is deferred; the remaining settings are still read on the calling
            // thread.
            WindowManager.getDefault().invokeWhenUIReady(new Runnable() {
                @Override
                public void run() {
                    mainUI.this.setName(projname);

                }
            });
        }
        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\choosedActionlist.mdlprc")), "UTF-8"));
            try {
                // First line is the full path of the action list, second line the list name to
                // preselect.
                loadListPath = in.readLine();
                loadList = in.readLine();
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
        }

        //Auswahl mit vorheriger setzen
        renewCBM(loadList, false);

        if (!autorun) {
            // In autorun mode the action list is not loaded here.
            load(true, (loadListPath != null ? loadListPath : (projpath + "actionlists\\" + (String) jComboBox1.getSelectedItem() + ".xml")));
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
        } catch (Exception e) {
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
        } catch (Exception e) {
        }
        // Created before importData.mdlprc is read, because that read fills its fields.
        batchmodecfg = new batchmodeConfig(this);
        projex = null;

        // Guest mode always forces run mode "0", whatever the file says.
        if (runmode.equals("0") || guestmode) {
            jRadioButton1.setSelected(true);
            jRadioButton1ActionPerformed(null);
        } else {
            // Modes "1" and "4" share jRadioButton2 and differ only in the in-session sub-option.
            // An unknown value selects nothing.
            if (runmode.equals("1")) {
                jRadioButton2.setSelected(true);
                jRadioButton7.setSelected(true);
                jRadioButton2ActionPerformed(null);
            } else if (runmode.equals("4")) {
                jRadioButton2.setSelected(true);
                jRadioButton8.setSelected(true);
                jRadioButton2ActionPerformed(null);
            } else if (runmode.equals("2")) {
                jRadioButton3.setSelected(true);
                jRadioButton3ActionPerformed(null);
            } else if (runmode.equals("3")) {
                jRadioButton4.setSelected(true);
                jRadioButton4ActionPerformed(null);
            }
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
        } catch (Exception e) {
        }

        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\logsettings.mdlprc")), "UTF-8"));
            try {
                logsettings = in.readLine();
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
        }

        try {
            BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\importData.mdlprc")), "UTF-8"));
            try {
                // Line order in importData.mdlprc is SW, STEP, IGES, PARASOLID, DWGS.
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
        } catch (Exception e) {
        }



        loadConfiguration();


        // Only the second flag of curmodCfg.mdlprc is used. The length check keeps a one-character
        // file from throwing.
        if (curmodcfg.length() > 1) {
            jCheckBox8.setSelected(curmodcfg.charAt(1) == '1');
        }

        // Three flags, one per in-session checkbox below, in order.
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
        } catch (Exception e) {
        }


        jCheckBox2.setSelected(allInSessionCfg.charAt(0) == '1');

        jCheckBox3.setSelected(allInSessionCfg.charAt(1) == '1');

        jCheckBox4.setSelected(allInSessionCfg.charAt(2) == '1');

        // The printing configuration is created only when its file exists, so prtcfg stays null
        // otherwise.
        if (new File(projpath + "system\\prtCfg.mdlprc").exists()) {
            prtcfg = new prtConfig(this);
            prtcfg.loadElement();
            jButton17.setForeground(Color.black);
        }



        if (batchmodecfg != null) {
            batchmodecfg.loadCheckList(projpath + "\\checklist\\default.log");
            renewBatchlists();
        }

    }

    public void deleteActFile() {
        new File(projpath + "\\checklist\\actFile.log").delete();
    }

    public void writeLog(String string) {
        writeLog(string, 0);
    }

    public void writeSummary(final String txt) {
        writeSummary(txt, false);
    }

    /**
     * The write runs on a new thread unless b32_mode is set. In that case it runs inline, and
     * callers wait for the file write.
     */
    public void writeSummary(final String txt, final boolean only_in_file) {


        if (!b32_mode) {
            try {
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        writeSummaryInner(txt, only_in_file);
                    }
                }).start();
            } catch (OutOfMemoryError ex) {
                writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OUT OF MEMORY ERROR, CAN'T WRITE SUMMARY"), 2);
            }
        } else {
            writeSummaryInner(txt, only_in_file);
        }
    }

    public void writeSummaryInner(String txt, boolean only_in_file) {
        // Nothing is shown or stored until a run number is set.
        if (!"".equals(runnumber)) {
            if (!only_in_file) {
                // The text area gets txt unchanged, while the file line gets a CRLF added.
                jTextArea4.append(txt);
                try {
                    jScrollPane8.getVerticalScrollBar().setValue(jScrollPane8.getVerticalScrollBar().getMaximum());
                } catch (Exception e) {
                }
            }

            File file = new File(projpath + "\\logs\\summary\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - summary.log");

            try {
                // Appends to the file. The FileNotFoundException branch tries once more without
                // append mode; all other write errors are dropped.
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
                if (out != null) {

                    try {
                        out.append(txt + "\r\n");
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                    }
                }
            } catch (UnsupportedEncodingException e) {
            } catch (FileNotFoundException ex) {
                try {
                    BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
                    if (out != null) {
                        try {
                            out.write(txt + "\r\n");
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                        }
                    }
                } catch (UnsupportedEncodingException ex1) {
                } catch (FileNotFoundException ex11) {
                }
            }
        }
    }

    public void writeLog(final String string, final int failure) {
        writeLog(string, failure, -1);
    }

    /**
     * filter -1 means unfiltered. Any other value indexes logsettings and must be below its
     * length. failure is 0 for a message, 1 for a warning and 2 for an error.
     */
    public void writeLog(final String string, int failure, final int filter) {


        boolean writeit = true;

        if (filter != -1) {
            writeit = logsettings.charAt(filter) == '1';
        }

        if (writeit) {

            // Warnings count toward both this step (war) and the whole run (allwar).
            if (failure == 1) {
                allwar++;
                war++;
            } else if (failure == 2 && reportErrors) {
                // errmsg collects every reported error message, without its timestamp.
                errmsg.append("\n ").append(string);
                allerr++;
                err++;
            }

            // warnings and errors are always written, plain messages only when enabled
            if (failure != 0 || (jCheckBox7.isSelected() && failure == 0)) {
                String txt = logdate.format(new Date()) + " - " + string;

                writeLogInner(txt, failure, filter);
            }
        }

    }

    public void writeOpenFailureFileName(String txt) {

        // This path has no backslash before logs, so projpath must end with one.
        File file = new File(projpath + "logs\\not_retrievable_files\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - not retrievable files.log");

        if (file != null) {
            try {
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
                if (out != null) {

                    try {
                        out.append(txt + "\r\n");
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                    }
                }
            } catch (UnsupportedEncodingException e) {
            } catch (FileNotFoundException ex) {
                try {
                    BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
                    if (out != null) {
                        try {
                            out.write(txt + "\r\n");
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                        }
                    }
                } catch (UnsupportedEncodingException ex1) {
                } catch (FileNotFoundException ex11) {
                }
            }
        }
    }

    /**
     * Picks the text area, tab colour and file by failure: 0 is the plain log, 1 warnings, 2
     * errors. An error with reportErrors off, or any other value, is neither shown nor stored.
     */
    public void writeLogInner(String txt, int failure, int filter) {
        File file = null;
        if (failure == 0) {
            // The in-memory copies use "\n" while the files use "\r\n".
            log += txt + "\n";
            jTextArea1.append(txt + "\n");
            try {
                jScrollPane1.getVerticalScrollBar().setValue(jScrollPane1.getVerticalScrollBar().getMaximum());
            } catch (Exception e) {
            }
            file = new File(projpath + "\\logs\\log\\" + runnumber.replace(":", "-") + (String) jComboBox1.getSelectedItem() + " - mdlprc.log");



        } else if (failure == 1) {
            warninglog += txt + "\n";
            jTextArea2.append(txt + "\n");
            try {
                jScrollPane5.getVerticalScrollBar().setValue(jScrollPane5.getVerticalScrollBar().getMaximum());
            } catch (Exception e) {
            }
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
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
                if (out != null) {

                    try {
                        out.append(txt + "\r\n");
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                    }
                }
            } catch (UnsupportedEncodingException e) {
            } catch (FileNotFoundException ex) {
                try {
                    BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
                    if (out != null) {
                        try {
                            out.write(txt + "\r\n");
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                        }
                    }
                } catch (UnsupportedEncodingException ex1) {
                } catch (FileNotFoundException ex11) {
                }
            }
        }

        // Counted on every call, including calls that showed and stored nothing.
        loglineWritten++;
    }

    /**
     * Hides every mode-specific control so the chosen mode can show its own. Only the whole-run
     * counters are reset; war and err are kept.
     */
    private void resetView() {
        setCurmodVisible(false);
        setInSessionVisible(false);
        setBatchmodeVisible(false);
        setCreateModelVisible(false);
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
        // does nothing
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
     * Increments before formatting, so the first call returns 1. With the default pattern "0" this
     * gives "1"; a pattern such as "000" would give "001".
     */
    public String getNumber() {
        exportImageNumber++;
        DecimalFormat df = new DecimalFormat(numberFormatString);
        return "" + df.format(exportImageNumber);
    }

    /**
     * Exactly one of the two buttons is visible at any time.
     */
    public void changeRunButton(boolean b) {
        jButton1.setVisible(b);
        jButton14.setVisible(!b);
    }

    // Variables declaration - do not modify
    private JButton jButton1;
    private JButton jButton14;
    private JButton jButton17;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox7;
    private JCheckBox jCheckBox8;
    public JComboBox jComboBox1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel5;
    public JRadioButton jRadioButton1;
    public JRadioButton jRadioButton2;
    public JRadioButton jRadioButton3;
    public JRadioButton jRadioButton4;
    private JRadioButton jRadioButton5;
    private JRadioButton jRadioButton7;
    private JRadioButton jRadioButton8;
    public JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    private JScrollPane jScrollPane8;
    private JTabbedPane jTabbedPane1;
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    private JTextArea jTextArea3;
    private JTextArea jTextArea4;
    private JToolBar jToolBar7;
    private JToolBar jToolBar8;
    // End of variables declaration
}
