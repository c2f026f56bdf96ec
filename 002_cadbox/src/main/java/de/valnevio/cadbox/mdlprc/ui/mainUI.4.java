package de.valnevio.cadbox.mdlprc.ui;

import de.valnevio.cadbox.core.bll.UnicodeReader;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.ResourceBundle;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import org.openide.windows.TopComponent;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class mainUI extends TopComponent {
    String log = "";
    String failurelog = "";
    String warninglog = "";
    public int exportImageNumber = 0;
    public boolean failure = false;
    public boolean mapkeyIsRunning = false;
    public boolean stopRun = false;
    public boolean needGraphic = false;
    int allwar = 0;
    int war = 0;
    int allerr = 0;
    int allerrfiles = 0;
    public int err = 0;
    public int acts = -2;
    long neededTimePerPart = 0L;
    int allTimeNeedParts = 0;
    public String projpath = "";
    public boolean autorun = false;
    StringBuilder errmsg = new StringBuilder();
    public int writeListReportCount = 2;
    int filecount = 0;
    boolean runRestartThread = false;
    int restarttime = -1;
    String failureModelName = null;
    String pauseBetween = null;
    public ArrayList<String> userVariables = new ArrayList<>();

    private JTabbedPane jTabbedPane1;
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    private JTextArea jTextArea3;
    private JTextArea jTextArea4;

    public void resetGlobals() {
        failureModelName = null;
        runRestartThread = false;
        restarttime = -1;
        filecount = 0;
        writeListReportCount = 2;
        // New objects are assigned instead of cleared, so any reference taken before the reset
        // keeps the old contents.
        errmsg = new StringBuilder();
        stopRun = false;
        exportImageNumber = 0;
        failure = false;
        mapkeyIsRunning = false;
        log = "";
        warninglog = "";
        failurelog = "";
        neededTimePerPart = 0L;
        allTimeNeedParts = 0;
        userVariables = new ArrayList<>();
        // In autorun the tabs and text areas are left alone, and allwar, allerr and allerrfiles
        // keep adding up across runs.
        if (!autorun) {
            // The tab pane must have at least four tabs for these indices.
            jTabbedPane1.setForegroundAt(2, Color.black);
            jTabbedPane1.setForegroundAt(3, Color.black);
            jTextArea1.setText(log);
            jTextArea2.setText(warninglog);
            jTextArea3.setText(failurelog);
            jTextArea4.setText("");
            // This runs after the text areas are cleared, so the reset message is the first log
            // entry.
            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").
                    getString("RESET LOGS"), 0);
            allwar = 0;
            allerr = 0;
            allerrfiles = 0;
        }
        needGraphic = false;
        war = 0;
        err = 0;
        // After a reset acts is -1, while a new instance starts at -2.
        acts = -1;
        stdFunctions.hm = null;
        /*Read the pause setting from the project index file*/
        try (final BufferedReader in = new BufferedReader(
                new UnicodeReader(new FileInputStream(new File(projpath + "system\\index.mdlprc")), "UTF-8"));) {
            //skip the leading lines before the pause setting
            readUninterestingLines(in, 5);
            // projpath must end with a path separator because the index path is built by plain
            // concatenation. The sixth line of the file becomes pauseBetween, and it is null if
            // the file is shorter. If the file can't be opened or read, the exception is swallowed
            // and pauseBetween keeps its value from the previous run, since this method never
            // clears it.
            pauseBetween = in.readLine();

        } catch (Exception ex) {

        }

    }

    /**
     * Sends the task that writes new rows into the list reports.
     */
    private void writeLineToReports(String mdlname, String t, mainUI me) {
        final Document doc = stdFunctions.getNewDoc();
        final Element ele = doc.createElement("task");
        ele.setAttribute("version", "3");
        ele.setAttribute("type", "mp_reportNewRows");
        final String xml = stdFunctions.fillXML(ele, doc);
        stdFunctions.runXMLDLL(xml, "", me, "M", null, false);
    }


    /**
     * Sends the task that closes all list reports.
     */
    private void closeReports(String mdlname, String t, mainUI me) {
        final Document doc = stdFunctions.getNewDoc();
        final Element ele = doc.createElement("task");
        ele.setAttribute("version", "3");
        ele.setAttribute("type", "mp_reportCloseAll");
        final String xml = stdFunctions.fillXML(ele, doc);
        stdFunctions.runXMLDLL(xml, "", me, "M", null, false);
    }
}
