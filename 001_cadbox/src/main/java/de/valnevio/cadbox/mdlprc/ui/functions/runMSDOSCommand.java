/*
 * Wraps one shell command as a task panel. The user enters a description and a command line, and
 * load and save move both, plus the deactivation flag, to and from a task element. run expands the
 * placeholders in the command, starts it through cmd /c and blocks until it exits. The list entry
 * jp mirrors the description and the flag; setSelected and repaintList keep it current and redraw
 * the parent's lists. number is empty until setNumber is called, and it prefixes every log line
 * run writes.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Runs a Windows command line (cmd /c) in Java and waits for it.
 */
public class runMSDOSCommand extends JPanelLAF implements panelInterface {

    /**
     * Prefix of every log line written by run; setNumber sets it and passes the same text to the
     * list entry.
     */
    String number = "";
    mainUI par = null;
    /**
     * Last selection state, kept so repaintList can apply it again when only the description has
     * changed.
     */
    boolean issel = false;
    /**
     * Deactivation flag: read from and written to the deak attribute, flipped by changeActivation
     * and shown on the list entry by setSelected; run itself does not read it.
     */
    boolean deak = false;
    /**
     * List entry for this task, labelled with the same bundle text that run writes as its log
     * header; setSelected copies the description and flag into it.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN MSDOS COMMAND"), colorHolder.blue, colorHolder.bluesel);
    /**
     * Format version written by save; loadversion holds what load found, or 0 when the attribute
     * is missing or not a number.
     */
    int version = 3;
    int loadversion = 0;

    public runMSDOSCommand(mainUI parent) {
        par = parent;
        // jp already exists from its field initializer, so it can take the parent's view size
        // before any component is built.
        jp.changeView(par.ActionsShownBig);
        initComponents();
    }

    /**
     * Three columns: row 0 holds the heading and the help button, and rows 1 and 2 each hold a
     * label and a text field spanning columns 1 and 2, where weightx 1 gives the fields all extra
     * width.
     */
    private void initComponents() {
        jLabel1 = new JLabel();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();
        jLabel2 = new JLabel();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jTextField2 = new JTextField();
        jPanel1 = new JPanel();

        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints;

        jLabel1.setText(NbBundle.getMessage(runMSDOSCommand.class, "runMSDOSCommand.jLabel1.text")); // NOI18N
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
        jButton1.setToolTipText(NbBundle.getMessage(runMSDOSCommand.class, "runMSDOSCommand.jButton1.toolTipText")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setOpaque(false);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                de.valnevio.cadbox.core.help.open("mdlprc-functions-runMSDOScommand.html");
            }
        });
        jToolBar1.add(jButton1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar1, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(runMSDOSCommand.class, "runMSDOSCommand.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        // Enter and focus loss in the description field both push the new text to the list entry;
        // the command field has no listener because run reads it directly when the task runs.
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

        jLabel3.setText(NbBundle.getMessage(runMSDOSCommand.class, "runMSDOSCommand.jLabel3.text")); // NOI18N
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

        // Empty filler with weighty 1 takes all spare height, so the rows above stay at the top;
        // row index 99 keeps it below every other row.
        jPanel1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 99;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);
    }

    /**
     * The command text is expanded in a fixed order: replDMN with the model name, then replEnvvar,
     * then replString with the task number; replModelPath is skipped when no model is given.
     */
    public boolean run(Model mdl, String name) {
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN MSDOS COMMAND"));
        String cmd = stdFunctions.replString(stdFunctions.replEnvvar(stdFunctions.replDMN(jTextField2.getText(), name, par)), par, number);
        if (mdl != null) {
            cmd = stdFunctions.replModelPath(cmd, mdl);
        }
        // The expanded command is logged before the start, so the log shows what was meant to run
        // even when starting fails.
        par.writeLog(number + "     " + cmd);
        try {
            // The line is split on runs of whitespace into arguments after cmd and /c. Error
            // output is merged into standard output and both are discarded, so a command that
            // prints a lot cannot stall on a full pipe while waitFor blocks until it exits; its
            // exit code is not used.
            new ProcessBuilder(("cmd /c " + cmd).split("\\s+")).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        } catch (IOException | InterruptedException ex) {
            // A failed start or an interrupted wait writes two lines: a detail line, and a summary
            // naming the model that is passed with the extra argument 2.
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE WHILE RUNNING THE COMMAND"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN MSDOS COMMAND") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE WHILE RUNNING THE COMMAND"), 2);
        }
        // Returns true in every case, so a failure shows only in the log.
        return true;
    }

    public boolean reset() {
        return true;
    }

    public void load(Element ele) {
        try {
            // getAttribute gives an empty string for a missing attribute, and parseInt rejects it,
            // so an element without a version loads as version 0.
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        // Only the exact text true deactivates the task; any other value, including a missing
        // attribute, leaves it active.
        deak = ele.getAttribute("deak").equals("true");
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("command"));
    }

    public Element save(Document doc) {
        // The type text differs in case from the class name; the batch tests load this panel by
        // exactly this text, so it must stay unchanged.
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("type", "runMSDOScommand");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("command", jTextField2.getText());
        return ele;
    }

    public boolean checkFunctionality(String num) {
        return true;
    }

    public JPanel getListObject() {
        return jp;
    }

    /**
     * setSelected is called with the unchanged selection only to copy the current description and
     * flag into the entry; then the parent's head, body and foot lists are redrawn.
     */
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    /**
     * Refreshes the entry from the current fields each time: the flag goes through setFilterView,
     * whose other four arguments are always false here, and the description comes from the first
     * text field.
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

    public void saveUI() {
    }

    public boolean needGraphic() {
        return false;
    }

    public String runForFiletypes() {
        return null;
    }

    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN MSDOS COMMAND");
    }

    /**
     * Toggles only the in-memory flag; the list entry shows the change after the next setSelected
     * or repaintList.
     */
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

    public String[] getPaths() {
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
    private JPanel jPanel1;
}
