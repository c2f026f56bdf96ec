/*
 * Provides the editor panel and list entry for one task that places a PDF417 barcode in drawings,
 * and converts its settings to a "task" XML element and back. The Swing fields hold all settings.
 * save writes them as attributes and load restores them. setSelected copies the description and
 * the type and filter flags into the funcListObj row that repaintList redraws. run serializes the
 * task once through save, caches the text in xml and passes it to stdFunctions.runXMLDLL while
 * holding a named connection from par.pt. reset drops that cache.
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
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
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
 * Task panel for the function 'CREATE BARCODE PDF417': adds a PDF417 barcode with the given value into the drawing.
 * Saved as task type 'createPDF417Barcode'.
 */
public class createPDF417Barcode extends JPanelLAF implements panelInterface {

    /**
     * Owning main window, which supplies the log, the connection pool pt and the three lists that
     * repaintList redraws. It is assigned in the constructor, so it is still null while the field
     * initializers run.
     */
    mainUI par = null;
    /**
     * Position label set by setNumber; it prefixes every log line that run writes.
     */
    String number = "";
    boolean issel = false;
    /**
     * List row for this task, built in a field initializer before the constructor assigns par.
     * This works only because getFunctionName reads nothing but the resource bundle.
     */
    funcListObj jp = new funcListObj(false, getFunctionName(), colorHolder.yellow, colorHolder.yellowsel);
    /**
     * Created on first use by the filter checkbox or button, or by load when the element has a
     * filter child. While null, no filter is saved and renewFilter does nothing.
     */
    extFilter ef = null;
    /**
     * Written by save as the "version" attribute. loadversion keeps the version of the loaded
     * element instead, and is 0 when that attribute is missing or not an integer.
     */
    int version = 3;
    int loadversion = 0;
    /**
     * Deactivation flag: changeActivation flips it, save writes it as "deak", and setFilterView
     * receives it as its first argument.
     */
    boolean deak = false;
    /**
     * Serialized task text reused by run. Null makes run rebuild it from the current fields.
     */
    String xml = null;

    public createPDF417Barcode(mainUI _par) {
        par = _par;
        // Applies the parent's big or small display choice to the list row before the form is
        // built.
        jp.changeView(par.ActionsShownBig);
        initComponents();
    }

    /**
     * Looks up a message in the shared functions bundle; a missing key throws
     * MissingResourceException.
     */
    private static String txt(String key) {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString(key);
    }

    /**
     * Lays the form out in a three-column GridBagLayout. Column 0 holds the labels and columns 1
     * to 2 hold the inputs, except in row 0, where the help toolbar sits alone in column 2.
     */
    private void initComponents() {
        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(createPDF417Barcode.class, "createPDF417Barcode.jLabel1.text")); // NOI18N
        add(jLabel1, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(6, 6, 6, 6), 0, 0));

        jToolBar15.setFloatable(false);
        jToolBar15.setOpaque(false);
        jButton15.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton15.setToolTipText(NbBundle.getMessage(createPDF417Barcode.class, "createPDF417Barcode.jButton15.toolTipText")); // NOI18N
        jButton15.setFocusable(false);
        jButton15.setOpaque(false);
        jButton15.addActionListener(evt -> help.open("mdlprc-functions-createPDF417Barcode.html"));
        jToolBar15.add(jButton15);
        add(jToolBar15, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_END, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        jLabel4.setText(NbBundle.getMessage(createPDF417Barcode.class, "createPDF417Barcode.jLabel4.text")); // NOI18N
        add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        // Pressing Enter or leaving the field pushes the description into the list row; typing
        // alone updates nothing else.
        jTextField1.addActionListener(evt -> repaintList());
        jTextField1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                repaintList();
            }
        });
        add(jTextField1, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 6), 0, 0));

        jLabel13.setText(NbBundle.getMessage(createPDF417Barcode.class, "createPDF417Barcode.jLabel13.text")); // NOI18N
        add(jLabel13, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        jToolBar2.setFloatable(false);
        jToolBar2.setOpaque(false);
        // Drawings are the only file type this task offers, and the box starts ticked;
        // runForFiletypes reports it as "drw".
        jCheckBox5.setSelected(true);
        jCheckBox5.setFocusable(false);
        jCheckBox5.setOpaque(false);
        jCheckBox5.addActionListener(evt -> repaintList());
        jToolBar2.add(jCheckBox5);
        jLabel12.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/drw.gif"))); // NOI18N
        jToolBar2.add(jLabel12);
        jCheckBox6.setText(NbBundle.getMessage(createPDF417Barcode.class, "createPDF417Barcode.jCheckBox6.text")); // NOI18N
        jCheckBox6.setFocusable(false);
        jCheckBox6.setOpaque(false);
        jCheckBox6.addActionListener(evt -> jCheckBox6ActionPerformed());
        jToolBar2.add(jCheckBox6);
        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(createPDF417Barcode.class, "createPDF417Barcode.jButton8.toolTipText")); // NOI18N
        jButton8.setFocusable(false);
        jButton8.setOpaque(false);
        jButton8.addActionListener(evt -> jButton8ActionPerformed());
        jToolBar2.add(jButton8);
        add(jToolBar2, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 6, 3, 6), 0, 0));

        jLabel2.setText(NbBundle.getMessage(createPDF417Barcode.class, "createPDF417Barcode.jLabel2.text")); // NOI18N
        add(jLabel2, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        add(jTextField2, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 6), 0, 0));

        jLabel3.setText(NbBundle.getMessage(createPDF417Barcode.class, "createPDF417Barcode.jLabel3.text")); // NOI18N
        add(jLabel3, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "0 PRO_COLOR_LETTER", "1 PRO_COLOR_HIGHLITE", "2 PRO_COLOR_DRAWING", "3 PRO_COLOR_BACKGROUND", "4 PRO_COLOR_HALF_TONE", "5 PRO_COLOR_EDGE_HIGHLIGHT", "6 PRO_COLOR_DIMMED", "8 PRO_COLOR_ERROR", "9 PRO_COLOR_WARNING", "10 PRO_COLOR_SHEETMETAL", "12 PRO_COLOR_CURVE", "18 PRO_COLOR_PRESEL_HIGHLIGHT", "19 PRO_COLOR_SELECTED", "20 PRO_COLOR_SECONDARY_SELECTED", "21 PRO_COLOR_PREVIEW_GEOM", "22 PRO_COLOR_SECONDARY_PREVIEW", "23 PRO_COLOR_DATUM", "24 PRO_COLOR_QUILT", "25 PRO_COLOR_LWW", "28 PRO_COLOR_SHADED_EDGE", "29 PRO_COLOR_SS_HAS_FROZEN_FEAT", "30 PRO_COLOR_SS_FROZEN_COMPONENT", "31 PRO_COLOR_SS_FAILED_ITEMS", "32 PRO_COLOR_SS_PACKAGED", "33 PRO_COLOR_SS_RECENT_SEARCH", "34 PRO_COLOR_SS_INTCH_GROUP_MEMBERS", "35 PRO_COLOR_SS_REPLACED_COMPS", "36 PRO_COLOR_SS_FT_INSTANCES", "37 PRO_COLOR_SS_FT_GENERICS", "38 PRO_COLOR_SS_HAS_PROPROGRAM", "39 PRO_COLOR_SS_HAS_PROPROGRAM_INPUT", "40 PRO_COLOR_SS_DRIVEN_BY_PROPROGRAM", "41 PRO_COLOR_SS_MODULE_NODES", "42 PRO_COLOR_SS_CURRENT_DESIGN_SOL", "43 PRO_COLOR_SS_NONCURRENT_DESIGN_SOL", "44 PRO_COLOR_SS_REPRESENTATIVE_DESIGN_SOL", "45 PRO_COLOR_SS_CONF_ASM_NODES", "46 PRO_COLOR_SS_CHILD_OF_MODIFIED_IN_DMA", "47 PRO_COLOR_MODCHK_HIGHLIGHT", "48 PRO_COLOR_MODCHK_PARENT_HIGHLIGHT", "49 PRO_COLOR_SS_UPD_CONTROL_GROUP", "50 PRO_COLOR_SS_CONTAINS_MATHCAD_WORKSHEET" }));
        // Index 2 selects "2 PRO_COLOR_DRAWING". The list skips some numbers, so from index 7
        // onward the index and the leading number differ: index 7 is "8 PRO_COLOR_ERROR".
        jComboBox1.setSelectedIndex(2);
        add(jComboBox1, new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 6), 0, 0));

        jLabel5.setText(NbBundle.getMessage(createPDF417Barcode.class, "createPDF417Barcode.jLabel5.text")); // NOI18N
        add(jLabel5, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        add(jTextField3, new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 6, 3, 6), 0, 0));

        jLabel6.setText(NbBundle.getMessage(createPDF417Barcode.class, "createPDF417Barcode.jLabel6.text")); // NOI18N
        add(jLabel6, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 11, 3, 6), 0, 0));

        jTextArea1.setColumns(20);
        jTextArea1.setRows(3);
        jScrollPane1.setViewportView(jTextArea1);
        add(jScrollPane1, new GridBagConstraints(1, 6, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(3, 6, 3, 6), 0, 0));

        // Empty filler in the last row with weighty 1.0, so spare height goes here and the inputs
        // stay packed at the top.
        jPanel1.setOpaque(false);
        add(jPanel1, new GridBagConstraints(0, 7, 3, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * The first tick creates and opens the filter. Later ticks and unticks keep that filter and
     * only refresh the row's filter icon.
     */
    private void jCheckBox6ActionPerformed() {
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }

    /**
     * Unlike the checkbox, the button opens the filter every time, creating it if needed, and then
     * ticks the checkbox to mark the filter as in use.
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
     * Always returns true. A connection failure is only logged, once plainly and once at level 2
     * together with the model name.
     */
    public boolean run(Model mdl, String name) {
        par.writeLog(number + " " + getFunctionName());
        try {
            // The XML is built only when no cached copy exists, so fields edited after the first
            // run take effect only after reset.
            if (xml == null) {
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc), doc);
            }
            par.pt.getConnection("mdlprc-createpdf417barcode");
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        } catch (ConnectIOException cioe) {
            par.writeLog(number + "     (ERR) " + txt("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + getFunctionName() + " - " + name + " - " + txt("FAILURE AT CONNECT TO CREO"), 2);
        } finally {
            // Releases the named connection on every path, including when getConnection or
            // runXMLDLL throws.
            par.pt.releaseConnection("mdlprc-createpdf417barcode");
        }
        return true;
    }

    /**
     * Clears the cached XML so that the next run serializes the current fields again.
     */
    public boolean reset() {
        xml = null;
        return true;
    }

    /**
     * Missing attributes read as "". That leaves the drawing box ticked, the text fields empty and
     * the color choice unchanged.
     */
    public void load(Element ele) {
        try {
            // parseInt("") throws as well, so an element without a version gives loadversion 0.
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        deak = ele.getAttribute("deak").equals("true");
        jCheckBox5.setSelected(ele.getAttribute("forDRW").equals("") || ele.getAttribute("forDRW").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("symname"));
        if (!ele.getAttribute("color_int").equals("")) {
            // color_int is the list index, not the number at the start of the item. A non-numeric
            // value throws NumberFormatException out of load.
            jComboBox1.setSelectedIndex(Integer.parseInt(ele.getAttribute("color_int")));
        }
        jTextField3.setText(ele.getAttribute("pixelsize"));
        jTextArea1.setText(lines(ele, "valuec", "value"));
        // getElementsByTagName searches all descendants. Without a filter child, the box is
        // cleared but any ef already held is kept.
        if (ele.getElementsByTagName("filter").item(0) == null) {
            jCheckBox6.setSelected(false);
        } else {
            // forEF counts only when a filter child exists, and an empty forEF ticks the box.
            jCheckBox6.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
            ef = new extFilter(par);
            ef.load((Element) ele.getElementsByTagName("filter").item(0));
        }
    }

    /**
     * Builds a new "task" element that the caller must append. Flags are written as "true" or
     * "false", and the color is stored both as list index and as item text.
     */
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forDRW", jCheckBox5.isSelected() ? "true" : "false");
        ele.setAttribute("type", "createPDF417Barcode");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("symname", jTextField2.getText());
        ele.setAttribute("color_int", jComboBox1.getSelectedIndex() + "");
        ele.setAttribute("color", jComboBox1.getSelectedItem() + "");
        ele.setAttribute("pixelsize", jTextField3.getText());
        // Character count of the whole value text, for example 3 for "A\nB". The per-line
        // attributes follow.
        ele.setAttribute("valueh", jTextArea1.getText().length() + "");
        lines(ele, jTextArea1.getText(), "valuec", "value");
        ele.setAttribute("forEF", jCheckBox6.isSelected() ? "true" : "false");
        // The filter is saved whenever it exists, even when the checkbox is unticked; in that case
        // forEF reads "false".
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
        // The count is parsed again on every pass. For example, valuec="2", value0="A" and
        // value1="B" give "A\nB". A missing valueN reads as "" and yields an empty line.
        for (int i = 0; i < Integer.parseInt(ele.getAttribute(count)); i++) {
            sb.append(i > 0 ? "\n" : "").append(ele.getAttribute(prefix + i));
        }
        return sb.toString();
    }

    /** Saves each line of text as attribute prefix0.., with their number in count. */
    private static void lines(Element ele, String text, String count, String prefix) {
        // split drops trailing empty strings. "A\nB\n" stores valuec=2, so the trailing newline is
        // lost on reload. "" still stores one empty line, while a lone "\n" stores valuec=0.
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
     * Re-applies the current selection so the row picks up the latest description and flags, then
     * repaints the parent's head, body and foot lists.
     */
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    public void setSelected(boolean sel) {
        issel = sel;
        // Positional flags: deactivation, then the drawing box in fourth place and the filter box
        // last. The second, third and fifth flags are always false here.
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
     * Builds a comma-separated list of file types. Here the result is "drw", or "" when the
     * drawing box is unticked.
     */
    public String runForFiletypes() {
        String ret = "";
        if (jCheckBox5.isSelected()) {
            ret = ret + (ret.equals("") ? "" : ",") + "drw";
        }
        return ret;
    }

    /**
     * Resolved from the bundle on each call. The value feeds the list row, the log lines and the
     * check message.
     */
    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREATE BARCODE PDF417");
    }

    /**
     * Only logs the check and always reports success.
     */
    public boolean checkFunctionality(String num) {
        par.writeLog(num + " " + txt("CHECK") + " " + getFunctionName());
        return true;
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
     * Passes the refresh to the filter when one exists; otherwise does nothing.
     */
    public void renewFilter() {
        if (ef != null) {
            ef.renewList();
        }
    }

    /**
     * These component fields are declared last, but as instance initializers they are created
     * before the constructor body runs, so initComponents can configure them.
     */
    private final JButton jButton8 = new JButton();
    private final JButton jButton15 = new JButton();
    private final JCheckBox jCheckBox5 = new JCheckBox();
    private final JCheckBox jCheckBox6 = new JCheckBox();
    private final JComboBox<String> jComboBox1 = new JComboBox<>();
    private final JLabel jLabel1 = new JLabel();
    private final JLabel jLabel2 = new JLabel();
    private final JLabel jLabel3 = new JLabel();
    private final JLabel jLabel4 = new JLabel();
    private final JLabel jLabel5 = new JLabel();
    private final JLabel jLabel6 = new JLabel();
    private final JLabel jLabel12 = new JLabel();
    private final JLabel jLabel13 = new JLabel();
    private final JPanel jPanel1 = new JPanel();
    private final JScrollPane jScrollPane1 = new JScrollPane();
    private final JTextArea jTextArea1 = new JTextArea();
    private final JTextField jTextField1 = new JTextField();
    private final JTextField jTextField2 = new JTextField();
    private final JTextField jTextField3 = new JTextField();
    private final JToolBar jToolBar2 = new JToolBar();
    private final JToolBar jToolBar15 = new JToolBar();
}
