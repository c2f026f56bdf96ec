/*
 * Builds the editor panel for one task that sets a user variable from a URL. It holds the task's
 * settings, its entry in the main task list and a cached XML form of the task. The constructor
 * lays out the widgets, and every edit to the description or the type checkboxes goes through
 * repaintList, which pushes the current state into the list entry and repaints the parent's three
 * lists. load and save map the widgets to attributes of a "task" element. run turns save into XML
 * once, keeps it in the xml field, and hands it on while a named connection is held. reset must be
 * called before a later run if edits should reach the generated XML.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.core.help;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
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
import java.rmi.ConnectIOException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Function panel 'Set user variable from url' (task type "setUserVariableFromUrl"): sets a user variable to the text read from a URL.
 * An XML action: run() hands the task XML to the Toolkit DLL, which does the work in Creo.
 */
public class setUserVariableFromURL extends JPanelLAF implements panelInterface {

    /**
     * Task number assigned through setNumber; it prefixes every log line written by run.
     */
    String number = "";
    /**
     * Owning main window. It supplies the list-size setting, the connection pool, the log and the
     * three lists repainted after edits.
     */
    mainUI par = null;
    /**
     * Last selection state, kept so repaintList can refresh the list entry without changing
     * whether it is selected.
     */
    boolean issel = false;
    /**
     * List entry shown in the main task list, labelled with the localized function name and drawn
     * in lilac, with a second colour for the selected state.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET USER VARIABLE FROM URL"), colorHolder.lilac, colorHolder.lilacsel);
    /**
     * External filter. It is created lazily by the first tick of the filter checkbox, by the
     * filter button, or by load when the task element has a filter child. While it stays null,
     * save writes no filter element.
     */
    extFilter ef = null;
    /**
     * Format version written by save; loadversion holds the value read by load, or 0 when that
     * attribute is missing or not a number.
     */
    int version = 1;
    int loadversion = 0;
    /**
     * Deactivation flag, toggled by changeActivation, saved as "deak", and shown in the list entry
     * on the next setSelected.
     */
    boolean deak = false;
    /**
     * Cached task XML, built on the first run and reused by later runs until reset sets it back to
     * null.
     */
    String xml = null;

    public setUserVariableFromURL(mainUI _par) {
        par = _par;
        // Applied before initComponents so the list entry already matches the parent's big or
        // small view setting.
        jp.changeView(par.ActionsShownBig);
        initComponents();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        GridBagConstraints gridBagConstraints;

        jLabel1 = new JLabel();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();
        jLabel2 = new JLabel();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jToolBar2 = new JToolBar();
        jCheckBox1 = new JCheckBox();
        jCheckBox2 = new JCheckBox();
        jCheckBox3 = new JCheckBox();
        jCheckBox4 = new JCheckBox();
        jButton2 = new JButton();
        jLabel4 = new JLabel();
        jTextField2 = new JTextField();
        jLabel5 = new JLabel();
        jTextField3 = new JTextField();
        jPanel1 = new JPanel();

        // Two-column grid: labels in column 0, inputs in column 1, with row 0 holding the title
        // label and the help toolbar.
        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(setUserVariableFromURL.class, "setUserVariableFromURL.jLabel1.text")); // NOI18N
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
        jButton1.setToolTipText(NbBundle.getMessage(setUserVariableFromURL.class, "setUserVariableFromURL.jButton1.toolTipText")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setOpaque(false);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar1, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(setUserVariableFromURL.class, "setUserVariableFromURL.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        // Enter and focus loss both refresh the list entry, so the typed description shows in the
        // task list without a separate apply step.
        jTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // Only this row sets weightx, so column 1 takes the spare width and the name and URL
        // fields below stretch with it.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel3.setText(NbBundle.getMessage(setUserVariableFromURL.class, "setUserVariableFromURL.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // The three type checkboxes start ticked and share one handler that only refreshes the
        // list, so a new task runs for all three file types until one is unticked.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText(NbBundle.getMessage(setUserVariableFromURL.class, "setUserVariableFromURL.jCheckBox1.text")); // NOI18N
        jCheckBox1.setFocusable(false);
        jCheckBox1.setOpaque(false);
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox1);

        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(setUserVariableFromURL.class, "setUserVariableFromURL.jCheckBox2.text")); // NOI18N
        jCheckBox2.setFocusable(false);
        jCheckBox2.setOpaque(false);
        jCheckBox2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox2);

        jCheckBox3.setSelected(true);
        jCheckBox3.setText(NbBundle.getMessage(setUserVariableFromURL.class, "setUserVariableFromURL.jCheckBox3.text")); // NOI18N
        jCheckBox3.setFocusable(false);
        jCheckBox3.setOpaque(false);
        jCheckBox3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox3);

        // The filter checkbox starts unticked; its handler, unlike the type checkboxes, also
        // creates the external filter.
        jCheckBox4.setText(NbBundle.getMessage(setUserVariableFromURL.class, "setUserVariableFromURL.jCheckBox4.text")); // NOI18N
        jCheckBox4.setFocusable(false);
        jCheckBox4.setOpaque(false);
        jCheckBox4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox4);

        jButton2.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton2.setToolTipText(NbBundle.getMessage(setUserVariableFromURL.class, "setUserVariableFromURL.jButton2.toolTipText")); // NOI18N
        jButton2.setFocusable(false);
        jButton2.setOpaque(false);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton2);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jToolBar2, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(setUserVariableFromURL.class, "setUserVariableFromURL.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        jLabel5.setText(NbBundle.getMessage(setUserVariableFromURL.class, "setUserVariableFromURL.jLabel5.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField3, gridBagConstraints);

        jPanel1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        // Empty filler in the last row with weighty 1.0 takes all spare height, keeping the input
        // rows packed at the top.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);
    }//GEN-END:initComponents

    private void jButton1ActionPerformed(ActionEvent evt) {
        help.open("mdlprc-functions-setUserVariableFromUrl.html");
    }

    private void jTextField1ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jTextField1FocusLost(FocusEvent evt) {
        repaintList();
    }

    private void jCheckBox1ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jCheckBox4ActionPerformed(ActionEvent evt) {
        // Only the first tick creates and starts a filter. Later toggles just refresh the list and
        // keep the existing filter with its settings.
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }

    /**
     * Reuses an existing filter but always starts it again, then ticks the filter checkbox.
     * setSelected fires no action event, so this handler does not refresh the list entry.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        if (ef == null) {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox4.setSelected(true);
    }

    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean run(Model mdl, String name) {
        // Logged before anything else, so the task number appears in the log even when the
        // connection fails.
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET USER VARIABLE FROM URL"));
        try {
            // The XML is built from the widgets only once; later edits reach run only after reset
            // clears the cache.
            if (xml == null) {
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc), doc);
            }
            // The same key must be passed to releaseConnection, which the finally block does on
            // every path out of this method.
            par.pt.getConnection("mdlprc-setuservariablefromurl");
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        } catch (ConnectIOException cioe) {
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET USER VARIABLE FROM URL") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            return true;
        } finally {
            par.pt.releaseConnection("mdlprc-setuservariablefromurl");
        }
        return true;
    }

    /**
     * Drops the cached XML so the next run rebuilds it from the current widget state; always
     * returns true.
     */
    public boolean reset() {
        xml = null;
        return true;
    }

    public void load(Element ele) {
        // getAttribute yields an empty string for a missing attribute. That string fails to parse,
        // which leaves loadversion at 0.
        try {
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        deak = ele.getAttribute("deak").equals("true");
        // A missing type attribute reads as ticked, so elements without these attributes load with
        // all types enabled. Only a present value other than "true" unticks a box.
        jCheckBox1.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        jCheckBox3.setSelected(ele.getAttribute("forDRW").equals("") || ele.getAttribute("forDRW").equals("true"));
        jCheckBox4.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("name"));
        jTextField3.setText(ele.getAttribute("url"));
        // The filter checkbox is forced off whenever no filter child exists, whatever forEF said.
        // For example, forEF="true" without a filter element loads unticked, and ef is left as it
        // was.
        if (ele.getElementsByTagName("filter").item(0) == null) {
            jCheckBox4.setSelected(false);
        } else {
            ef = new extFilter(par);
            ef.load((Element) ele.getElementsByTagName("filter").item(0));
        }
    }

    /**
     * Writes every widget and flag as a string attribute of a new "task" element, whose type value
     * ties it to this function. The filter child is appended whenever a filter object exists,
     * whether or not its checkbox is ticked.
     */
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", version + "");
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox1.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("forDRW", jCheckBox3.isSelected() ? "true" : "false");
        ele.setAttribute("type", "setUserVariableFromUrl");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("name", jTextField2.getText());
        ele.setAttribute("url", jTextField3.getText());
        ele.setAttribute("forEF", jCheckBox4.isSelected() ? "true" : "false");
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    public JPanel getListObject() {
        return jp;
    }

    /**
     * Pushes the current widget state into the list entry by re-applying the remembered selection,
     * then repaints the parent's head, body and foot lists.
     */
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    public void setSelected(boolean sel) {
        issel = sel;
        // Passes the deactivation flag, the three type checkboxes and the filter checkbox, with
        // false in the one position this panel has no checkbox for.
        jp.setFilterView(deak, jCheckBox1.isSelected(), jCheckBox2.isSelected(), jCheckBox3.isSelected(), false, jCheckBox4.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    /**
     * Stored as the log prefix for run and shown on the list entry.
     */
    public void setNumber(String txt) {
        number = txt;
        jp.setNumber(txt);
    }

    public void saveUI() {
    }

    public boolean needGraphic() {
        return false;
    }

    /**
     * Joins the ticked types with commas, adding a comma only once the result is non-empty. Parts
     * and drawings ticked gives "prt,drw"; nothing ticked gives "".
     */
    public String runForFiletypes() {
        String ret = "";
        if (jCheckBox1.isSelected()) {
            ret += (ret.equals("") ? "" : ",") + "prt";
        }
        if (jCheckBox2.isSelected()) {
            ret += (ret.equals("") ? "" : ",") + "asm";
        }
        if (jCheckBox3.isSelected()) {
            ret += (ret.equals("") ? "" : ",") + "drw";
        }
        return ret;
    }

    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET USER VARIABLE FROM URL");
    }

    public boolean checkFunctionality(String num) {
        return true;
    }

    /**
     * Only flips the flag; the list entry shows the change after the next setSelected or
     * repaintList.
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

    /**
     * True exactly while the task is not deactivated, whereas costCalc is always false.
     */
    public boolean costCalcAIM() {
        return !deak;
    }

    /**
     * This panel has no file paths, so both path methods return null.
     */
    public String[] getPaths() {
        return null;
    }

    public String changePathsToMPZ() {
        return null;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Version read by the last load, or 0 if it was absent or invalid; getVersion gives the
     * version that save writes.
     */
    public int getLoadVersion() {
        return loadversion;
    }

    /**
     * Refreshes the filter's list only when a filter exists; without one this does nothing.
     */
    public void renewFilter() {
        if (ef != null) {
            ef.renewList();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel jLabel1;
    private JToolBar jToolBar1;
    private JButton jButton1;
    private JLabel jLabel2;
    private JTextField jTextField1;
    private JLabel jLabel3;
    private JToolBar jToolBar2;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JButton jButton2;
    private JLabel jLabel4;
    private JTextField jTextField2;
    private JLabel jLabel5;
    private JTextField jTextField3;
    private JPanel jPanel1;
    // End of variables declaration//GEN-END:variables
}
