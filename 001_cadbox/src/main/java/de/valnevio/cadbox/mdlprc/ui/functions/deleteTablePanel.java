/*
 * Holds the settings of one table-deleting task and turns them into a task element: a description,
 * the table number, whether it applies to drw files, and an optional extFilter. load fills the
 * widgets from a saved element and save writes them back under the same attribute names, so the
 * two must change together. run serialises save's output once into the cached xml string. It then
 * hands that string to stdFunctions.runXMLDLL while the named connection from par.pt is held, and
 * reset drops the cache so the next run rebuilds it. Widget edits call repaintList, which copies
 * the current state into the list entry jp and repaints par's three lists.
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
 * Task panel for the function 'DELETE TABLE': deletes the table with the given number from the drawing.
 * Saved as task type 'deleteTable'.
 */
public class deleteTablePanel extends JPanelLAF implements panelInterface {

    /**
     * Owning window; it supplies the log, the connection holder pt and the three lists that
     * repaintList repaints.
     */
    mainUI par = null;
    /**
     * Task number put in front of every log line; it is set through setNumber and stays empty
     * until then.
     */
    String number = "";
    /**
     * Last selection state passed to setSelected, kept so that repaintList can refresh jp without
     * changing whether it is selected.
     */
    boolean issel = false;
    /**
     * List entry that stands for this task; its caption comes from getFunctionName, which is
     * called here during field initialisation.
     */
    funcListObj jp = new funcListObj(false, getFunctionName(), colorHolder.red, colorHolder.redsel);
    /**
     * Created lazily by the filter checkbox or button, or by load when a filter element exists; it
     * stays null otherwise, and save then writes no filter.
     */
    extFilter ef = null;
    /**
     * Format version that save writes; loadversion keeps the one read by load, which is 0 when the
     * attribute is missing or not a number.
     */
    int version = 3;
    int loadversion = 0;
    /**
     * Toggled by changeActivation, shown in jp and persisted as the deak attribute.
     */
    boolean deak = false;
    /**
     * Serialised task built on the first run and reused by later runs until reset clears it, so
     * widget edits made after a run take effect only after reset.
     */
    String xml = null;

    public deleteTablePanel(mainUI _par) {
        par = _par;
        jp.changeView(par.ActionsShownBig);
        initComponents();
    }

    /**
     * Looks the key up in the functions bundle on every call; getFunctionName reads the ui bundle
     * instead.
     */
    private static String txt(String key) {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString(key);
    }

    private void initComponents() {
        // Three grid columns: labels sit in column 0, fields in columns 1 to 2, and the help
        // toolbar at column 2 of the first row; the filler panel in row 4 takes all spare height
        // so the rows stay at the top.
        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(deleteTablePanel.class, "deleteTablePanel.jLabel1.text")); // NOI18N
        add(jLabel1, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 6, 6), 0, 0));

        jToolBar15.setFloatable(false);
        jToolBar15.setOpaque(false);
        jButton15.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton15.setToolTipText(NbBundle.getMessage(deleteTablePanel.class, "deleteTablePanel.jButton15.toolTipText")); // NOI18N
        jButton15.setFocusable(false);
        jButton15.setOpaque(false);
        jButton15.addActionListener(evt -> help.open("mdlprc-functions-deleteTable.html"));
        jToolBar15.add(jButton15);
        add(jToolBar15, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_END, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        jLabel4.setText(NbBundle.getMessage(deleteTablePanel.class, "deleteTablePanel.jLabel4.text")); // NOI18N
        add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        // Both Enter and leaving the field refresh the list entry, so the description shown in jp
        // follows the typed text.
        jTextField1.addActionListener(evt -> repaintList());
        jTextField1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                repaintList();
            }
        });
        add(jTextField1, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 6), 0, 0));

        jLabel13.setText(NbBundle.getMessage(deleteTablePanel.class, "deleteTablePanel.jLabel13.text")); // NOI18N
        add(jLabel13, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        jToolBar2.setFloatable(false);
        jToolBar2.setOpaque(false);
        // drw starts ticked; load then overrides it from the forDRW attribute.
        jCheckBox5.setSelected(true);
        jCheckBox5.setFocusable(false);
        jCheckBox5.setOpaque(false);
        jCheckBox5.addActionListener(evt -> repaintList());
        jToolBar2.add(jCheckBox5);
        jLabel12.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/drw.gif"))); // NOI18N
        jToolBar2.add(jLabel12);
        jCheckBox6.setText(NbBundle.getMessage(deleteTablePanel.class, "deleteTablePanel.jCheckBox6.text")); // NOI18N
        jCheckBox6.setFocusable(false);
        jCheckBox6.setOpaque(false);
        jCheckBox6.addActionListener(evt -> jCheckBox6ActionPerformed());
        jToolBar2.add(jCheckBox6);
        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(deleteTablePanel.class, "deleteTablePanel.jButton8.toolTipText")); // NOI18N
        jButton8.setFocusable(false);
        jButton8.setOpaque(false);
        jButton8.addActionListener(evt -> jButton8ActionPerformed());
        jToolBar2.add(jButton8);
        add(jToolBar2, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 6, 3, 6), 0, 0));

        jLabel2.setText(NbBundle.getMessage(deleteTablePanel.class, "deleteTablePanel.jLabel2.text")); // NOI18N
        add(jLabel2, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        add(jTextField2, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 6), 0, 0));

        jPanel1.setOpaque(false);
        add(jPanel1, new GridBagConstraints(0, 4, 3, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Only the first tick creates and starts the filter; later ticks, on or off, just refresh the
     * list entry and keep the filter already set up.
     */
    private void jCheckBox6ActionPerformed() {
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }

    /**
     * Unlike the checkbox, the button starts the filter every time, creating it first if needed,
     * and then ticks the filter box. setSelected fires no action event, so the list entry picks up
     * the tick only on the next repaintList call.
     */
    private void jButton8ActionPerformed() {
        if (ef == null) {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox6.setSelected(true);
    }

    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Logs the start, builds xml from save on the first call, then runs it for the model named by
     * name while the mdlprc-deletetable connection is held. A ConnectIOException is logged twice,
     * once plainly and once through the writeLog overload taking 2. The method returns true on
     * both paths, and mdl is not read.
     */
    public boolean run(Model mdl, String name) {
        par.writeLog(number + " " + getFunctionName());
        try {
            if (xml == null) {
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc), doc);
            }
            par.pt.getConnection("mdlprc-deletetable");
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        } catch (ConnectIOException cioe) {
            par.writeLog(number + "     (ERR) " + txt("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + getFunctionName() + " - " + name + " - " + txt("FAILURE AT CONNECT TO CREO"), 2);
        } finally {
            // Runs on every path, including when getConnection itself threw, and always uses the
            // same key as getConnection.
            par.pt.releaseConnection("mdlprc-deletetable");
        }
        return true;
    }

    public boolean reset() {
        xml = null;
        return true;
    }

    /**
     * Under DOM a missing attribute reads as an empty string. A missing version therefore gives 0
     * through the NumberFormatException branch, and a missing forDRW leaves the box ticked; only
     * the literal true turns deak on.
     */
    public void load(Element ele) {
        try {
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        deak = ele.getAttribute("deak").equals("true");
        jCheckBox5.setSelected(ele.getAttribute("forDRW").equals("") || ele.getAttribute("forDRW").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("tablenumber"));
        // getElementsByTagName searches all descendants, not only direct children. Without a
        // filter element the box is cleared, forEF is ignored, and ef keeps whatever it held
        // before.
        if (ele.getElementsByTagName("filter").item(0) == null) {
            jCheckBox6.setSelected(false);
        } else {
            jCheckBox6.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
            ef = new extFilter(par);
            ef.load((Element) ele.getElementsByTagName("filter").item(0));
        }
    }

    /**
     * Writes every setting as a string attribute of a new task element. The filter is appended
     * whenever ef exists, even with the box unticked, while forEF records the box on its own. The
     * table number is stored exactly as typed, spaces included.
     */
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forDRW", jCheckBox5.isSelected() ? "true" : "false");
        ele.setAttribute("type", "deleteTable");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("tablenumber", jTextField2.getText());
        ele.setAttribute("forEF", jCheckBox6.isSelected() ? "true" : "false");
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    public JPanel getListObject() {
        return jp;
    }

    /**
     * Re-applies the current selection so jp takes in the latest widget values, then repaints all
     * three lists of par.
     */
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    /**
     * Pushes deak, the drw box and the filter box into jp; the prt, asm and fifth positions are
     * passed as false because this task only offers drw.
     */
    public void setSelected(boolean sel) {
        issel = sel;
        jp.setFilterView(deak, false, false, jCheckBox5.isSelected(), false, jCheckBox6.isSelected());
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
        return true;
    }

    /**
     * Comma-joined file types to run on: drw ticked gives "drw", unticked gives an empty string.
     */
    public String runForFiletypes() {
        String ret = "";
        if (jCheckBox5.isSelected()) {
            ret = ret + (ret.equals("") ? "" : ",") + "drw";
        }
        return ret;
    }

    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE TABLE");
    }

    /**
     * Rejects a blank table number and any text that Integer.parseInt cannot read after trimming.
     * For example, " 3 " passes, "-1" passes, and "3a" or a value past the int range fails. Each
     * failure goes through fail, which logs it and yields false.
     */
    public boolean checkFunctionality(String num) {
        par.writeLog(num + " " + txt("CHECK") + " " + getFunctionName());
        boolean ret = true;
        if (jTextField2.getText().trim().equals("")) {
            ret = fail(num, txt("PLEASE FILL THE FIELD") + " '" + jLabel2.getText() + "'");
        } else {
            try {
                Integer.parseInt(jTextField2.getText().trim());
            } catch (NumberFormatException nfe) {
                ret = fail(num, txt("IN FIELD") + " '" + jLabel2.getText() + "' " + txt("VALUE") + " " + jTextField2.getText() + " " + txt("NOT ALLOWED."));
            }
        }
        return ret;
    }

    /**
     * Writes the message once plainly and once through the writeLog overload taking 2, and returns
     * false so callers can assign the result directly.
     */
    private boolean fail(String num, String msg) {
        par.writeLog(num + "     " + msg);
        par.writeLog(num + " " + msg, 2);
        return false;
    }

    public void changeActivation() {
        deak = !deak;
    }

    public boolean getDeactivationStatus() {
        return deak;
    }

    /**
     * Both cost flags are false for this task, whatever deak holds.
     */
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

    /**
     * Does nothing until a filter exists.
     */
    public void renewFilter() {
        if (ef != null) {
            ef.renewList();
        }
    }

    /**
     * Instance initialisers run in textual order before the constructor body, so these widgets
     * already exist when the constructor calls initComponents.
     */
    private final JButton jButton8 = new JButton();
    private final JButton jButton15 = new JButton();
    private final JCheckBox jCheckBox5 = new JCheckBox();
    private final JCheckBox jCheckBox6 = new JCheckBox();
    private final JLabel jLabel1 = new JLabel();
    private final JLabel jLabel2 = new JLabel();
    private final JLabel jLabel4 = new JLabel();
    private final JLabel jLabel12 = new JLabel();
    private final JLabel jLabel13 = new JLabel();
    private final JPanel jPanel1 = new JPanel();
    private final JTextField jTextField1 = new JTextField();
    private final JTextField jTextField2 = new JTextField();
    private final JToolBar jToolBar2 = new JToolBar();
    private final JToolBar jToolBar15 = new JToolBar();
}
