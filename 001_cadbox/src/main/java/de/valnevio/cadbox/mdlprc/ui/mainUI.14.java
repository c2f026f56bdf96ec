package de.valnevio.cadbox.mdlprc.ui;
import de.valnevio.cadbox.core.bll.UnicodeReader;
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
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.ResourceBundle;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import org.openide.windows.TopComponent;

/**
 * NetBeans window that shows the run log, warning and error views and enables or disables the
 * controls of the selected action list. As an observer it only reacts to the end of a mapkey run.
 */
public class mainUI extends TopComponent implements ObserverInterface {

    /**
     * In guest mode the list selection and jRadioButton2/jRadioButton3 stay
     * disabled.
     */
    public boolean guestmode = true;
    /**
     * Full text of every normal log line written so far. warninglog and failurelog hold the
     * warning and error lines.
     */
    String log = "";
    String failurelog = "";
    String warninglog = "";
    String numberFormatString = "0";
    public int exportImageNumber = 0;
    public boolean mapkeyIsRunning = false;
    SimpleDateFormat logdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    batchmodeConfig batchmodecfg = null;
    /**
     * allwar and allerr are reset by resetView, while war and err are not reset there. writeLog
     * counts into both pairs.
     */
    int allwar = 0;
    int war = 0;
    int allerr = 0;
    public int err = 0;
    public String runnumber = "";
    public String projpath = "";
    /**
     * Ticket counter for background log writes. logline is the next ticket handed out, and
     * loglineWritten is the ticket whose turn it is. Every writeLogInner call advances
     * loglineWritten by one.
     */
    int logline = 0;
    int loglineWritten = 0;
    /**
     * First line of the file pdm.mdlprc, extended by two flag digits.
     */
    String pdmfile = "0121100011";
    /**
     * Read from the eighth line of the file pdm.mdlprc.
     */
    String pdmCheckinPath = "";
    /**
     * Read from the third line of the file pdm.mdlprc; 1000 if it is missing
     * or not a number.
     */
    int pdmClearCache = 1000;
    /**
     * Read from the second line of the file pdm.mdlprc.
     */
    String workspaceContext = "context";
    /**
     * The name or ip of the pdm server.
     */
    String pdmServer = null;
    /**
     * The connection data of the pdm server.
     */
    String pdmServerData = "";
    /**
     * This is the password for the pdm system. If it is set, jButton32 and
     * its separator are shown.
     */
    String pass = null;
    /**
     * The collected error messages.
     */
    StringBuilder errmsg = new StringBuilder();
    boolean reportErrors = true;
    /**
     * One digit per log filter; messages of a filter are only written if its
     * digit is '1'.
     */
    String logsettings = "1111";
    String Iconsize = "24";
    /**
     * If set, log lines are written directly instead of in a background
     * thread.
     */
    Boolean b32_mode = false;

    public final JList bodyList = new JList<String>();
    public final JList footList = new JList<String>();
    public final JList headList = new JList<String>();
    private JButton jButton1;
    private JButton jButton14;
    private JButton jButton15;
    private JButton jButton16;
    private JButton jButton18;
    private JButton jButton19;
    private JButton jButton2;
    private JButton jButton20;
    private JButton jButton22;
    private JButton jButton23;
    private JButton jButton24;
    private JButton jButton25;
    private JButton jButton26;
    private JButton jButton27;
    private JButton jButton28;
    private JButton jButton29;
    private JButton jButton3;
    private JButton jButton30;
    private JButton jButton31;
    private JButton jButton32;
    private JButton jButton33;
    private JButton jButton34;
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
    private JRadioButton jRadioButton6;
    private JRadioButton jRadioButton7;
    private JRadioButton jRadioButton8;
    public JScrollPane jScrollPane1;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    private JScrollPane jScrollPane8;
    private JToolBar.Separator jSeparator5;
    private JTabbedPane jTabbedPane1;
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    private JTextArea jTextArea3;
    private JTextArea jTextArea4;
    public JToggleButton jToggleButton1;
    private JToolBar jToolBar7;
    private JToolBar jToolBar8;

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
