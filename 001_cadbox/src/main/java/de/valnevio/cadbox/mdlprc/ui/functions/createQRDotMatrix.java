/*
 * Provides the editor panel and list entry for one task that builds a QR code as a dot matrix in
 * parts and assemblies. It also holds three multi-line mapkey blocks and a switch saved as
 * runmapkeys. save writes every Swing field into a "task" element and load reads them back.
 * setSelected mirrors the description and the part, assembly and filter flags into the funcListObj
 * row that repaintList redraws. run serializes the task once into xml and hands it to
 * stdFunctions.runXMLDLL under a named connection from par.pt. reset forces a fresh serialization.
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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Task panel for the function 'CREATE QR DOT MATRIX': builds a QR code of the given value as dot matrix in the model.
 * Saved as task type 'createQRdotmatrix'.
 */
public class createQRDotMatrix extends JPanelLAF implements panelInterface {

    /**
     * Assigned in the constructor. run, checkFunctionality, the filter handlers and repaintList
     * all dereference it.
     */
    mainUI par = null;
    String number = "";
    boolean issel = false;
    /**
     * Created during field initialization, before par is set. This works because getFunctionName
     * reads only the resource bundle.
     */
    funcListObj jp = new funcListObj(false, getFunctionName(), colorHolder.yellow, colorHolder.yellowsel);
    /**
     * Stays null until a filter is requested or loaded. save and renewFilter skip it while it is
     * null.
     */
    extFilter ef = null;
    /**
     * Version written into every saved element. loadversion holds the version read back by load,
     * or 0 when it is missing or not an integer.
     */
    int version = 3;
    int loadversion = 0;
    boolean deak = false;
    /**
     * Serialized task text reused by every run until reset sets it back to null.
     */
    String xml = null;

    public createQRDotMatrix(mainUI _par) {
        par = _par;
        jp.changeView(par.ActionsShownBig);
        initComponents();
    }

    private static String txt(String key) {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString(key);
    }

    /**
     * Twelve GridBagLayout rows: title and help, description, file types, three single-line
     * fields, the value area, the mapkey switch spanning all columns, three mapkey areas and a
     * filler row that takes spare height.
     */
    private void initComponents() {
        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(createQRDotMatrix.class, "createQRDotMatrix.jLabel1.text")); // NOI18N
        add(jLabel1, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 6, 6), 0, 0));

        jToolBar15.setFloatable(false);
        jToolBar15.setOpaque(false);
        jButton15.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton15.setToolTipText(NbBundle.getMessage(createQRDotMatrix.class, "createQRDotMatrix.jButton15.toolTipText")); // NOI18N
        jButton15.setFocusable(false);
        jButton15.setOpaque(false);
        jButton15.addActionListener(evt -> help.open("mdlprc-functions-createQRCodeDotMatrix.html"));
        jToolBar15.add(jButton15);
        add(jToolBar15, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_END, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        jLabel4.setText(NbBundle.getMessage(createQRDotMatrix.class, "createQRDotMatrix.jLabel4.text")); // NOI18N
        add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        // Pressing Enter or leaving the field refreshes the row, so its description follows the
        // field.
        jTextField1.addActionListener(evt -> repaintList());
        jTextField1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                repaintList();
            }
        });
        add(jTextField1, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 6), 0, 0));

        jLabel13.setText(NbBundle.getMessage(createQRDotMatrix.class, "createQRDotMatrix.jLabel13.text")); // NOI18N
        add(jLabel13, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        jToolBar2.setFloatable(false);
        jToolBar2.setOpaque(false);
        // The part and assembly boxes start ticked, and each toggle refreshes the row's type
        // icons.
        jCheckBox3.setSelected(true);
        jCheckBox3.setFocusable(false);
        jCheckBox3.setOpaque(false);
        jCheckBox3.addActionListener(evt -> repaintList());
        jToolBar2.add(jCheckBox3);
        jLabel10.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jToolBar2.add(jLabel10);
        jCheckBox4.setSelected(true);
        jCheckBox4.setFocusable(false);
        jCheckBox4.setOpaque(false);
        jCheckBox4.addActionListener(evt -> repaintList());
        jToolBar2.add(jCheckBox4);
        jLabel11.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jToolBar2.add(jLabel11);
        jCheckBox6.setText(NbBundle.getMessage(createQRDotMatrix.class, "createQRDotMatrix.jCheckBox6.text")); // NOI18N
        jCheckBox6.setFocusable(false);
        jCheckBox6.setOpaque(false);
        jCheckBox6.addActionListener(evt -> jCheckBox6ActionPerformed());
        jToolBar2.add(jCheckBox6);
        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(createQRDotMatrix.class, "createQRDotMatrix.jButton8.toolTipText")); // NOI18N
        jButton8.setFocusable(false);
        jButton8.setOpaque(false);
        jButton8.addActionListener(evt -> jButton8ActionPerformed());
        jToolBar2.add(jButton8);
        add(jToolBar2, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 6, 3, 6), 0, 0));

        jLabel2.setText(NbBundle.getMessage(createQRDotMatrix.class, "createQRDotMatrix.jLabel2.text")); // NOI18N
        add(jLabel2, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        add(jTextField2, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 6), 0, 0));

        jLabel3.setText(NbBundle.getMessage(createQRDotMatrix.class, "createQRDotMatrix.jLabel3.text")); // NOI18N
        add(jLabel3, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        add(jTextField3, new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 6), 0, 0));

        jLabel5.setText(NbBundle.getMessage(createQRDotMatrix.class, "createQRDotMatrix.jLabel5.text")); // NOI18N
        add(jLabel5, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        add(jTextField4, new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 6), 0, 0));

        jLabel6.setText(NbBundle.getMessage(createQRDotMatrix.class, "createQRDotMatrix.jLabel6.text")); // NOI18N
        add(jLabel6, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        jTextArea1.setColumns(20);
        jTextArea1.setRows(3);
        jScrollPane1.setViewportView(jTextArea1);
        add(jScrollPane1, new GridBagConstraints(1, 6, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(3, 6, 3, 6), 0, 0));

        // The mapkey switch has no listener. It affects only what save writes, not the list row.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText(NbBundle.getMessage(createQRDotMatrix.class, "createQRDotMatrix.jCheckBox1.text")); // NOI18N
        jCheckBox1.setOpaque(false);
        add(jCheckBox1, new GridBagConstraints(0, 7, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 10, 3, 6), 0, 0));

        jLabel7.setText(NbBundle.getMessage(createQRDotMatrix.class, "createQRDotMatrix.jLabel7.text")); // NOI18N
        add(jLabel7, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        jTextArea2.setColumns(20);
        jTextArea2.setRows(3);
        jScrollPane2.setViewportView(jTextArea2);
        add(jScrollPane2, new GridBagConstraints(1, 8, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(3, 6, 3, 6), 0, 0));

        jLabel8.setText(NbBundle.getMessage(createQRDotMatrix.class, "createQRDotMatrix.jLabel8.text")); // NOI18N
        add(jLabel8, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        jTextArea3.setColumns(20);
        jTextArea3.setRows(3);
        jScrollPane3.setViewportView(jTextArea3);
        add(jScrollPane3, new GridBagConstraints(1, 9, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(3, 6, 3, 6), 0, 0));

        jLabel9.setText(NbBundle.getMessage(createQRDotMatrix.class, "createQRDotMatrix.jLabel9.text")); // NOI18N
        add(jLabel9, new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        jTextArea4.setColumns(20);
        jTextArea4.setRows(3);
        jScrollPane4.setViewportView(jTextArea4);
        add(jScrollPane4, new GridBagConstraints(1, 10, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(3, 6, 3, 6), 0, 0));

        jPanel1.setOpaque(false);
        add(jPanel1, new GridBagConstraints(0, 11, 3, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Only the first tick builds and opens a filter. After that, toggling only redraws the row
     * with the new state.
     */
    private void jCheckBox6ActionPerformed() {
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }

    /**
     * Always opens the filter, creating it if needed, and then ticks the checkbox so the filter
     * counts as in use.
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
     * Logs the start, builds xml through save only when no cached copy exists, and runs it under
     * the named connection. A ConnectIOException is logged twice, plainly and at level 2 with the
     * model name, and the method still returns true.
     */
    public boolean run(Model mdl, String name) {
        par.writeLog(number + " " + getFunctionName());
        try {
            if (xml == null) {
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc), doc);
            }
            // The connection key is specific to this task type and must match the key released in
            // finally.
            par.pt.getConnection("mdlprc-createqrdotmatrix");
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        } catch (ConnectIOException cioe) {
            par.writeLog(number + "     (ERR) " + txt("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + getFunctionName() + " - " + name + " - " + txt("FAILURE AT CONNECT TO CREO"), 2);
        } finally {
            // Releases the connection on success, after the caught connection failure, and when
            // any other exception passes through.
            par.pt.releaseConnection("mdlprc-createqrdotmatrix");
        }
        return true;
    }

    /**
     * Dropping the cache makes the next run pick up fields edited since the last serialization.
     */
    public boolean reset() {
        xml = null;
        return true;
    }

    /**
     * Attributes absent from ele come back as "". Both file-type boxes and the mapkey switch then
     * end up ticked, and the text fields and areas end up empty.
     */
    public void load(Element ele) {
        try {
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        deak = ele.getAttribute("deak").equals("true");
        // An empty forPRT or forASM counts as ticked, so only a value other than "" or "true"
        // clears the box.
        jCheckBox3.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox4.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("symname"));
        jTextField3.setText(ele.getAttribute("pixelsize"));
        jTextField4.setText(ele.getAttribute("csn"));
        jTextArea1.setText(lines(ele, "valuec", "value"));
        // runmapkeys is stored as "1" or "0", unlike the "true"/"false" flags. An empty value
        // ticks the box, and any value other than "1" clears it.
        jCheckBox1.setSelected(ele.getAttribute("runmapkeys").equals("") || ele.getAttribute("runmapkeys").equals("1"));
        // Each mapkey area has its own count attribute and prefix, for example mapkey1c="2" with
        // mapkey1_0 and mapkey1_1.
        jTextArea2.setText(lines(ele, "mapkey1c", "mapkey1_"));
        jTextArea3.setText(lines(ele, "mapkey2c", "mapkey2_"));
        jTextArea4.setText(lines(ele, "mapkey3c", "mapkey3_"));
        // Without a filter child the checkbox is cleared, but an ef already present stays and save
        // writes it again.
        if (ele.getElementsByTagName("filter").item(0) == null) {
            jCheckBox6.setSelected(false);
        } else {
            jCheckBox6.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
            ef = new extFilter(par);
            // Replaces any earlier filter with one built from the first filter element found
            // anywhere below ele.
            ef.load((Element) ele.getElementsByTagName("filter").item(0));
        }
    }

    /**
     * Writes every field as an attribute of a new, unattached "task" element. Each multi-line area
     * goes through lines with its own count and prefix pair.
     */
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox3.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox4.isSelected() ? "true" : "false");
        ele.setAttribute("type", "createQRdotmatrix");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("symname", jTextField2.getText());
        ele.setAttribute("pixelsize", jTextField3.getText());
        ele.setAttribute("csn", jTextField4.getText());
        // Total character count of the value text, for example 5 for "AB\nCD". The lines
        // themselves follow as valuec and value0, value1 and so on.
        ele.setAttribute("valueh", jTextArea1.getText().length() + "");
        lines(ele, jTextArea1.getText(), "valuec", "value");
        ele.setAttribute("runmapkeys", jCheckBox1.isSelected() ? "1" : "0");
        lines(ele, jTextArea2.getText(), "mapkey1c", "mapkey1_");
        lines(ele, jTextArea3.getText(), "mapkey2c", "mapkey2_");
        lines(ele, jTextArea4.getText(), "mapkey3c", "mapkey3_");
        // forEF records the checkbox state, while the filter element below is saved whenever ef
        // exists, ticked or not.
        ele.setAttribute("forEF", jCheckBox6.isSelected() ? "true" : "false");
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    /** Joins the lines saved as attributes prefix0..prefix(count-1); "" when none are saved. */
    private static String lines(Element ele, String count, String prefix) {
        if (ele.getAttribute(count).equals("")) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // For example, mapkey2c="3" with mapkey2_0="x", mapkey2_1 absent and mapkey2_2="z" gives
        // "x\n\nz". A count that is not an integer throws NumberFormatException.
        for (int i = 0; i < Integer.parseInt(ele.getAttribute(count)); i++) {
            sb.append(i > 0 ? "\n" : "").append(ele.getAttribute(prefix + i));
        }
        return sb.toString();
    }

    /** Saves each line of text as attribute prefix0.., with their number in count. */
    private static void lines(Element ele, String text, String count, String prefix) {
        // split discards trailing empty pieces. "a\n\n" stores count 1, a lone "\n" stores count
        // 0, and "" stores count 1 with one empty line.
        String[] arr = text.split("\n");
        ele.setAttribute(count, arr.length + "");
        for (int i = 0; i < arr.length; i++) {
            ele.setAttribute(prefix + i, arr[i]);
        }
    }

    public JPanel getListObject() {
        return jp;
    }

    /**
     * Runs setSelected again with the current selection so the row shows fresh flags and
     * description, then repaints the parent's three lists.
     */
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    public void setSelected(boolean sel) {
        issel = sel;
        // Flag order for the row: deactivation, part box, assembly box, two slots that are always
        // false here, then the filter box.
        jp.setFilterView(deak, jCheckBox3.isSelected(), jCheckBox4.isSelected(), false, false, jCheckBox6.isSelected());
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
     * Joins the ticked types with commas. Both boxes give "prt,asm", one box gives "prt" or "asm",
     * and none gives "".
     */
    public String runForFiletypes() {
        String ret = "";
        if (jCheckBox3.isSelected()) {
            ret = ret + (ret.equals("") ? "" : ",") + "prt";
        }
        if (jCheckBox4.isSelected()) {
            ret = ret + (ret.equals("") ? "" : ",") + "asm";
        }
        return ret;
    }

    /**
     * Read from the bundle on every call and shown in the row, the log and the check message.
     */
    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREATE QR DOT MATRIX");
    }

    /**
     * Writes a check line to the log and reports success unconditionally.
     */
    public boolean checkFunctionality(String num) {
        par.writeLog(num + " " + txt("CHECK") + " " + getFunctionName());
        return true;
    }

    /**
     * Toggles deactivation; the row shows the change on the next setSelected.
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

    /**
     * Refreshes the filter's list only when a filter exists.
     */
    public void renewFilter() {
        if (ef != null) {
            ef.renewList();
        }
    }

    /**
     * These components are created by field initializers before the constructor body runs, which
     * initComponents relies on.
     */
    private final JButton jButton8 = new JButton();
    private final JButton jButton15 = new JButton();
    private final JCheckBox jCheckBox1 = new JCheckBox();
    private final JCheckBox jCheckBox3 = new JCheckBox();
    private final JCheckBox jCheckBox4 = new JCheckBox();
    private final JCheckBox jCheckBox6 = new JCheckBox();
    private final JLabel jLabel1 = new JLabel();
    private final JLabel jLabel2 = new JLabel();
    private final JLabel jLabel3 = new JLabel();
    private final JLabel jLabel4 = new JLabel();
    private final JLabel jLabel5 = new JLabel();
    private final JLabel jLabel6 = new JLabel();
    private final JLabel jLabel7 = new JLabel();
    private final JLabel jLabel8 = new JLabel();
    private final JLabel jLabel9 = new JLabel();
    private final JLabel jLabel10 = new JLabel();
    private final JLabel jLabel11 = new JLabel();
    private final JLabel jLabel13 = new JLabel();
    private final JPanel jPanel1 = new JPanel();
    private final JScrollPane jScrollPane1 = new JScrollPane();
    private final JScrollPane jScrollPane2 = new JScrollPane();
    private final JScrollPane jScrollPane3 = new JScrollPane();
    private final JScrollPane jScrollPane4 = new JScrollPane();
    private final JTextArea jTextArea1 = new JTextArea();
    private final JTextArea jTextArea2 = new JTextArea();
    private final JTextArea jTextArea3 = new JTextArea();
    private final JTextArea jTextArea4 = new JTextArea();
    private final JTextField jTextField1 = new JTextField();
    private final JTextField jTextField2 = new JTextField();
    private final JTextField jTextField3 = new JTextField();
    private final JTextField jTextField4 = new JTextField();
    private final JToolBar jToolBar2 = new JToolBar();
    private final JToolBar jToolBar15 = new JToolBar();
}
