/*
 * Writes a tab-separated report file that other steps fill row by row. run() opens the file named
 * in the form and writes a header row: 'File name' followed by the titles of every active report
 * step whose chosen reporter matches this panel's reporter name. Those steps then call write() for
 * each cell and newReportLine() to emit the row, and close() ends the file; out is the writer
 * shared across these calls. saveUI() keeps the report steps pointed at this reporter when its
 * name is edited. save() and load() store the description, name and file in a 'task' element.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;
import de.valnevio.cadbox.mdlprc.ui.reportInterface;
import de.valnevio.cadbox.mdlprc.ui.reporterInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Random;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reporter that writes the report rows as tab-separated text into an .xls file, in Java.
 */
public class openXLSReportPanel extends JPanelLAF implements panelInterface, reporterInterface {

    /**
     * Step number prefixed to log lines; it is set by setNumber().
     */
    String number = "";
    mainUI par = null;
    boolean issel = false;
    boolean deak = false;
    /**
     * Gray list entry for this step, labelled with the bundle's 'OPEN XLS REPORT' text.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OPEN XLS REPORT"), colorHolder.gray, colorHolder.graysel);
    /**
     * Format version written by save(); loadversion holds the version read by load(), which is 0
     * when the attribute is missing or not a number.
     */
    int version = 3;
    int loadversion = 0;

    public openXLSReportPanel(mainUI parent) {
        par = parent;
        jp.changeView(par.ActionsShownBig);
        initComponents();
        // The default reporter name is a random number from 0 to 99 followed by the bundle's
        // report label. Report steps pick their reporter by this exact text.
        jTextField2.setText(new Random().nextInt(100) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("XLS-REPORT"));
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();
        jLabel2 = new JLabel();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jTextField2 = new JTextField();
        jLabel4 = new JLabel();
        jTextField3 = new JTextField();
        jPanel1 = new JPanel();

        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints;

        jLabel1.setText(NbBundle.getMessage(openXLSReportPanel.class, "openXLSReportPanel.jLabel1.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setOpaque(false);
        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(openXLSReportPanel.class, "openXLSReportPanel.jButton1.toolTipText")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setOpaque(false);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                de.valnevio.cadbox.core.help.open("mdlprc-functions-openXLSReport.html");
            }
        });
        jToolBar1.add(jButton1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar1, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(openXLSReportPanel.class, "openXLSReportPanel.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                repaintList();
            }
        });
        jTextField1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                repaintList();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel3.setText(NbBundle.getMessage(openXLSReportPanel.class, "openXLSReportPanel.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(openXLSReportPanel.class, "openXLSReportPanel.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField3, gridBagConstraints);

        jPanel1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // gridy 99 puts the filler panel below all field rows, and weighty 1 makes it take the
        // spare height.
        gridBagConstraints.gridy = 99;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);
    }

    /**
     * Writer opened by run() and used by newReportLine() and close(); it stays null until a run
     * has opened a file.
     */
    Writer out = null;
    /**
     * Cells of the row being built, each followed by a tab; it is cleared in run() and after every
     * newReportLine().
     */
    String line = "";
    /**
     * Reporter name as last applied to the report steps; saveUI() uses it as the old name when
     * renaming.
     */
    String UIName = "";
    /**
     * Model name from the last run(), used in the warning log lines of later calls.
     */
    String _name = "";

    /**
     * On success the writer stays open for later rows and the method returns true. If the file
     * cannot be opened or written, the method sets par.stopRun so the whole run stops, and returns
     * false.
     */
    public boolean run(Model mdl, String name) {
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OPEN XLS REPORT"));
        line = "";
        _name = name;
        String txt = jTextField3.getText();
        // Directory and file name are both derived from the file field with 'reports/' as the
        // base, and the joined path goes through replDMN together with the model name.
        String filename = stdFunctions.replDMN(stdFunctions.getFPath(txt, "reports/", par, false) + stdFunctions.getFName(txt, "reports/", par, 6), name, par);
        par.writeLog(number + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("AT") + " " + filename);
        try {
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filename), "UTF-8"));
            StringBuilder titles = new StringBuilder("File name");
            // Scans the head, body and foot lists in that order, so header columns follow the
            // order of the report steps. A step counts only if it is a report step, is active,
            // names this reporter exactly and has non-empty titles. Its '|'-separated titles
            // become tab-separated columns; for example, 'Mass|Volume' adds a tab, Mass, a tab and
            // Volume.
            for (JList list : new JList[]{par.headList, par.bodyList, par.footList}) {
                for (int i = 0; i < list.getModel().getSize(); i++) {
                    Object obj = list.getModel().getElementAt(i);
                    if (obj instanceof reportInterface && !((panelInterface) obj).getDeactivationStatus()
                            && jTextField2.getText().equals(((reportInterface) obj).getChoosenReporter())
                            && !((reportInterface) obj).getTitles().equals("")) {
                        titles.append("\t").append(((reportInterface) obj).getTitles().replace('|', '\t'));
                    }
                }
            }
            par.writeLog(number + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TITLES") + ": " + titles);
            // Rows end with CRLF, and the flush puts the header on disk even if a later step
            // fails.
            out.write(titles + "\r\n");
            out.flush();
            return true;
        } catch (IOException ex) {
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T OPEN OR WRITE TO FILE AS XLS REPORT, RUN STOPPED"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OPEN XLS REPORT") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T OPEN OR WRITE TO FILE AS XLS REPORT, RUN STOPPED"), 2);
            par.stopRun = true;
            return false;
        }
    }

    /**
     * Appends one cell and a tab; null becomes an empty cell, which keeps columns aligned with the
     * header. After write("5") and write(null), line is 5, tab, tab.
     */
    public void write(String txt) {
        line += (txt == null ? "" : txt) + "\t";
    }

    /**
     * Writes the model name first, matching the 'File name' column, then the collected cells. A
     * row whose cells are all empty is skipped, and nothing is written when no writer is open; in
     * every case line is cleared so cells do not carry over to the next model. Write errors only
     * log a warning at level 1. For example, line "5\t\t" and model "a.prt" give "a.prt\t5\t\t"
     * plus CRLF.
     */
    public void newReportLine(String modelname) {
        if (out != null && !line.replace("\t", "").equals("")) {
            try {
                out.write(modelname + "\t" + line + "\r\n");
                out.flush();
            } catch (IOException ex) {
                par.writeLog(number + "     (WAR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T WRITE IN XLS"));
                par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OPEN XLS REPORT") + " - " + _name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T WRITE IN XLS"), 1);
            }
        }
        line = "";
    }

    /**
     * Closes the writer if one was opened; a close error is logged as a warning and not rethrown.
     */
    public void close() {
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CLOSE XLS REPORT"));
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException ex) {
            par.writeLog(number + "     (WAR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T CLOSE XLS REPORT"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OPEN XLS REPORT") + " - " + _name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T CLOSE XLS REPORT"), 1);
        }
    }

    /**
     * run() compares this text with each report step's chosen reporter.
     */
    public String getReporterName() {
        return jTextField2.getText();
    }

    /**
     * Renames references in every report step from the previous name UIName to the current field
     * text, then stores the new name. An empty field is ignored and UIName keeps its old value, so
     * steps are never renamed to an empty reporter.
     */
    public void saveUI() {
        if (!"".equals(jTextField2.getText())) {
            for (JList list : new JList[]{par.headList, par.bodyList, par.footList}) {
                for (int i = 0; i < list.getModel().getSize(); i++) {
                    if (list.getModel().getElementAt(i) instanceof reportInterface) {
                        ((reportInterface) list.getModel().getElementAt(i)).changeReporterName(UIName, jTextField2.getText());
                    }
                }
            }
            UIName = jTextField2.getText();
        }
    }

    /**
     * Nothing is cached between runs; run() itself clears line.
     */
    public boolean reset() {
        return true;
    }

    /**
     * A missing or non-numeric version gives loadversion 0. UIName is set to the loaded name so
     * that a later saveUI() renames from the value the steps actually hold.
     */
    public void load(Element ele) {
        try {
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        deak = ele.getAttribute("deak").equals("true");
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("name"));
        jTextField3.setText(ele.getAttribute("file"));
        UIName = jTextField2.getText();
    }

    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("type", "openXLSReport");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("name", jTextField2.getText());
        ele.setAttribute("file", jTextField3.getText());
        return ele;
    }

    /**
     * Only the target folder is checked. The file field, passed through replDMN with an empty
     * model name and 'reports/' as the base, must name an existing and writable folder. The first
     * failing check is logged twice, the second time at level 2, and returns false.
     */
    public boolean checkFunctionality(String num) {
        par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECK") + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OPEN XLS REPORT"));
        String path = stdFunctions.getFPath(stdFunctions.replDMN(jTextField3.getText(), "", par), "reports/", par, false);
        if (!new File(path).exists()) {
            par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE PATH TO CREATE THE REPORT ARE NOT EXISTING"));
            par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE PATH TO CREATE THE REPORT ARE NOT EXISTING"), 2);
            return false;
        }
        if (!new File(path).canWrite()) {
            par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE WRITING IN DECLARED FOLDER IS NOT POSSIBLE"));
            par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE WRITING IN DECLARED FOLDER IS NOT POSSIBLE"), 2);
            return false;
        }
        return true;
    }

    public JPanel getListObject() {
        return jp;
    }

    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    /**
     * jp gets the deactivation flag and false for every other flag, because this step has no
     * file-type or filter switches.
     */
    public void setSelected(boolean sel) {
        issel = sel;
        jp.setFilterView(deak, false, false, false, false);
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    public void setNumber(String txt) {
        number = txt;
        jp.setNumber(txt);
    }

    public boolean needGraphic() {
        return false;
    }

    public String runForFiletypes() {
        return null;
    }

    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OPEN XLS REPORT");
    }

    public void changeActivation() {
        deak = !deak;
    }

    public boolean getDeactivationStatus() {
        return deak;
    }

    public boolean costCalc() {
        return false;
    }

    public boolean costCalcAIM() {
        return false;
    }

    /**
     * Returns the report folder as the only path when a file is set, and null otherwise.
     */
    public String[] getPaths() {
        if (!"".equals(jTextField3.getText())) {
            return new String[]{stdFunctions.getFPath(jTextField3.getText(), "reports/", par, false)};
        }
        return null;
    }

    public String changePathsToMPZ() {
        return null;
    }

    public int getVersion() {
        return version;
    }

    public int getLoadVersion() {
        return loadversion;
    }

    public void renewFilter() {
    }

    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    private JLabel jLabel1;
    private JToolBar jToolBar1;
    private JButton jButton1;
    private JLabel jLabel2;
    private JTextField jTextField1;
    private JLabel jLabel3;
    private JTextField jTextField2;
    private JLabel jLabel4;
    private JTextField jTextField3;
    private JPanel jPanel1;
}
