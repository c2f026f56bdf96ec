/*
 * Swing panel that configures a filter step checking whether a model exists, stores its settings
 * as a "filterop" XML element, and at run time turns an external yes/no answer into a boolean.
 * load fills the widgets from an element, and save reads them back into a new one. run builds a
 * fresh request document through save, holds the named connection "mdlprc-modelexists" around the
 * external call, and logs each outcome. A small list entry, jp, mirrors the step's number,
 * description, selection and AND/OR state in the parent's list. The fields number, issel and opand
 * are shared between these paths.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.mdlprc.ui.filterInterface;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filterListObj;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.rmi.ConnectIOException;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ModelExists extends javax.swing.JPanel implements filterInterface {

    /**
     * Step number shown in the list entry and used as the prefix of every log line; setNumber
     * assigns it.
     */
    String number = "";
    /**
     * Owning filter container; run logs through par.par and uses its connection holder, and
     * repaintList repaints par.list.
     */
    extFilter par = null;
    /**
     * Last selection state, kept so repaintList can reapply it after the description changes.
     */
    boolean issel = false;
    /**
     * Whether this step joins the previous one with AND; true by default, restored by load,
     * written by save and flipped by changeOperation.
     */
    boolean opand = true;
    /**
     * Compact entry for the parent list, titled from the resource bundle and drawn in orange, with
     * a separate colour for the selected state.
     */
    filterListObj jp = new filterListObj(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("MODELEXISTS"), colorHolder.orange, colorHolder.orangesel);

    /**
     * The parent must be set before the widgets are built, because the description field's
     * listeners call repaintList, which dereferences par.
     */
    public ModelExists(extFilter _par) {
        par = _par;
        initComponents();
    }

    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jLabel2 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jTextField2 = new JTextField();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jTextField3 = new JTextField();
        jTextField4 = new JTextField();
        jLabel3 = new JLabel();
        jCheckBox1 = new JCheckBox();

        // Grid rows: 0 title, 1 description, 2 and 3 the two options, 4 file name, 5 the
        // value-check row, 6 a full-width label, and 8 an empty filler.
        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(FileExists.class, "MODELEXISTS")); // NOI18N

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        // jPanel1 has no children; its layout only gives it a preferred height of 75 pixels that
        // can grow.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 75, Short.MAX_VALUE)
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        // With weighty 1 the empty panel in row 8 takes all spare height, so the controls above
        // stay at the top of the panel.
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        // Description text, copied into the list entry: pressing Enter or leaving the field both
        // call repaintList.
        jTextField1.setText(org.openide.util.NbBundle.getMessage(ModelExists.class, "Filename.jTextField1.text")); // NOI18N
        jTextField1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel4.setText(org.openide.util.NbBundle.getMessage(ModelExists.class, "Filename.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel2.setText(org.openide.util.NbBundle.getMessage(ModelExists.class, "ModelExists.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jLabel5.setText(org.openide.util.NbBundle.getMessage(ModelExists.class, "Filename.jLabel5.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jLabel5, gridBagConstraints);

        jLabel6.setText(org.openide.util.NbBundle.getMessage(ModelExists.class, "Filename.jLabel6.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel6, gridBagConstraints);

        jTextField2.setText(org.openide.util.NbBundle.getMessage(ModelExists.class, "Filename.jTextField2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        // Both options share one button group, so exactly one is selected; the first is the
        // default and means "true" in the saved filtertype.
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setSelected(true);
        jRadioButton1.setText(org.openide.util.NbBundle.getMessage(ModelExists.class, "Filename.jRadioButton1.text")); // NOI18N
        jRadioButton1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 5);
        add(jRadioButton1, gridBagConstraints);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText(org.openide.util.NbBundle.getMessage(ModelExists.class, "Filename.jRadioButton2.text")); // NOI18N
        jRadioButton2.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jRadioButton2, gridBagConstraints);

        // Row 5 holds, left to right, the check box, the content field, a label and the value
        // field; only the two fields stretch horizontally.
        jTextField3.setText(org.openide.util.NbBundle.getMessage(ModelExists.class, "ModelExists.jTextField3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 6);
        add(jTextField3, gridBagConstraints);

        jTextField4.setText(org.openide.util.NbBundle.getMessage(ModelExists.class, "ModelExists.jTextField4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 6, 0, 6);
        add(jTextField4, gridBagConstraints);

        jLabel3.setText(org.openide.util.NbBundle.getMessage(ModelExists.class, "ModelExists.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(jLabel3, gridBagConstraints);

        jCheckBox1.setText(org.openide.util.NbBundle.getMessage(ModelExists.class, "ModelExists.jCheckBox1.text")); // NOI18N
        jCheckBox1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 6);
        add(jCheckBox1, gridBagConstraints);
    }

    /**
     * Runs when Enter is pressed in the description field.
     */
    private void jTextField1ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    /**
     * Runs when the description field loses focus, so edits reach the list entry even without
     * Enter.
     */
    private void jTextField1FocusLost(FocusEvent evt) {
        repaintList();

    }

    @Override
    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    // Variables declaration - do not modify
    private ButtonGroup buttonGroup1;
    private JCheckBox jCheckBox1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    // End of variables declaration

    String xml = null;
    @Override
    public boolean run(Model mdl, String name) {
        // This initial value is what gets returned if a ConnectIOException leaves the try before
        // the switch: false, because no check ran.
        boolean equation = false;

        // Logs the start of the step, prefixed with the step number.
        par.par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FILTER MODELEXISTS"));
        try {

            // The request XML is built from the panel settings on every run, so edits take effect.
            Document doc = stdFunctions.getNewDoc();
            xml = stdFunctions.fillXML(save(doc), doc);
            // The connection is taken before the external call. The finally block releases it even
            // when getConnection or the call throws ConnectIOException.
            par.par.pt.getConnection("mdlprc-modelexists");
            // "1" means the model exists; the result is inverted when the second option is selected
            switch (stdFunctions.runXMLDLL(xml, name, par.par, number, null, true)) {
                case "0":
                    equation = !jRadioButton1.isSelected();
                    break;
                case "1":
                    equation = jRadioButton1.isSelected();
                    break;
                default:
                    equation = false;
                    break;
            }

            // The computed result is logged only on the normal path.
            par.par.writeLog(number + "      " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("IS") + " " + equation);
        } catch (ConnectIOException cioe) {

            // The connection failure is logged twice. The second call adds the model name and
            // passes an extra argument, 2.
            par.par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FILTER MODELEXISTS") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            // Returns false here, because equation still holds its initial value when the
            // exception leaves the try before the switch.
            return equation;
        } finally {
            // Runs on both the normal and the failure path, so each getConnection is paired with
            // one release under the same name.
            par.par.pt.releaseConnection("mdlprc-modelexists");
        }
        return equation;
    }

    @Override
    public boolean reset() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void load(Element ele) {
        jRadioButton1.setSelected(ele.getAttribute("filtertype").equals("true"));
        jRadioButton2.setSelected(!ele.getAttribute("filtertype").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("filename"));
        jTextField3.setText(ele.getAttribute("vcheckcontent"));
        jTextField4.setText(ele.getAttribute("vcheckvalue"));
        jCheckBox1.setSelected("1".equals(ele.getAttribute("vcheck")));
        // Only the field is restored here; the list entry's operator display is set separately
        // through setOperationAnd.
        opand = !"false".equals(ele.getAttribute("opand"));
    }

    @Override
    public Element save(Document doc) {
        Element ele = doc.createElement("filterop");
        ele.setAttribute("opand", opand ? "true" : "false");
        // The fixed type "modelexists" identifies this kind of step in the saved XML.
        ele.setAttribute("type", "modelexists");
        ele.setAttribute("filtertype", jRadioButton1.isSelected() ? "true" : "false");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("filename", jTextField2.getText());
        ele.setAttribute("vcheck", jCheckBox1.isSelected() ? "1" : "0");
        ele.setAttribute("vcheckcontent", jTextField3.getText());
        ele.setAttribute("vcheckvalue", jTextField4.getText());
        return ele;
    }

    @Override
    public JPanel getListObject() {
        return jp;
    }

    /**
     * Reapplying the current selection pushes the new description text into the list entry, which
     * is then redrawn through the parent's list.
     */
    private void repaintList() {
        setSelected(issel);
        par.list.repaint();
    }

    @Override
    public void setSelected(boolean sel) {
        issel = sel;
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    @Override
    public void setNumber(String txt) {
        number = txt;
        jp.setNumber(txt);
    }

    @Override
    public void saveUI() {
    }

    @Override
    public boolean needGraphic() {
        return false;
    }

    @Override
    public String runForFiletypes() {
        String ret = "";

        return ret;
    }

    @Override
    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("MODELEXISTS");
    }

    @Override
    public boolean checkFunctionality(String num) {
        return true;
    }

    @Override
    public void setOperationAnd(boolean bool) {
        jp.setOperatorAnd(bool);
    }

    @Override
    public void lastFilter(boolean bool) {
        setClosed(bool);
        jp.lastFilter(bool);
    }

    @Override
    public boolean getOperationAnd() {
        return opand;
    }

    @Override
    public void setOpen(boolean bool) {
        jp.setOpen(bool);
    }

    @Override
    public void setClosed(boolean bool) {
        jp.setClosed(bool);
    }

    @Override
    public void changeOperation() {
        opand = !opand;
    }
}
