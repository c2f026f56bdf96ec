/*
 * A Swing panel that configures one "type" filter step and runs it against a model. The
 * constructor builds the form and fills the combo box with the feature types from stdFunctions.
 * save writes the widget state into a "filterop" element and load restores it from one. run
 * serializes that element to XML, takes a named connection, hands the XML to
 * stdFunctions.runXMLDLL, maps the returned "0"/"1" against the radio-button choice, and releases
 * the connection in every case. The list entry jp mirrors the description, number and selection,
 * and the parent list is repainted when the description field is committed or loses focus.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.mdlprc.ui.filterInterface;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filterListObj;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.rmi.ConnectIOException;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JPanel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class KEfromType extends JPanel implements filterInterface {

    /**
     * Set by setNumber and put in front of every log line written by run and checkFunctionality;
     * it stays empty until setNumber is called.
     */
    String number = "";
    /**
     * Parent filter; repaintList repaints its list, and its par field is used for logging and for
     * the connection calls in run.
     */
    extFilter par = null;
    /**
     * Last value passed to setSelected, so repaintList can refresh the description without
     * changing the selection.
     */
    boolean issel = false;
    /**
     * True by default; changeOperation flips it, save writes it, and load sets it back from the
     * "opand" attribute.
     */
    boolean opand = true;

    /**
     * Entry shown in the parent's list, with an orange color for the normal state and another for
     * the selected state; its label comes from the resource bundle.
     */
    filterListObj jp = new filterListObj(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("KE FROM TYPE"),
            colorHolder.orange, colorHolder.orangesel);
    
    /**
     * initComponents must run before the model is set, because it creates jComboBox1 and gives it
     * placeholder items that the next lines replace.
     */
    public KEfromType(extFilter _par) {
        this.par = _par;
        initComponents();
        // save stores only the selected index of this model, so the order returned by
        // getAllFeattypes decides what a saved "feattype" number means.
        DefaultComboBoxModel dcbm = new DefaultComboBoxModel(stdFunctions.getAllFeattypes());
        this.jComboBox1.setModel(dcbm);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Grid rows: 0 title, 1 description, 2 and 3 radio buttons, 4 to 7 one checkbox and field
        // pair each, 11 a filler panel; rows 8 to 10 hold nothing.
        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jTextField1 = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jComboBox1 = new javax.swing.JComboBox();
        jRadioButton1 = new javax.swing.JRadioButton();
        jRadioButton2 = new javax.swing.JRadioButton();
        jTextField3 = new javax.swing.JTextField();
        jTextField4 = new javax.swing.JTextField();
        jCheckBox1 = new javax.swing.JCheckBox();
        jCheckBox2 = new javax.swing.JCheckBox();
        jCheckBox3 = new javax.swing.JCheckBox();
        jCheckBox4 = new javax.swing.JCheckBox();

        setLayout(new java.awt.GridBagLayout());

        jLabel1.setText(org.openide.util.NbBundle.getMessage(KEfromType.class, "KEfromType.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        // jPanel1 has no children; with weighty 1.0 in row 11 it takes all extra height, so the
        // rows above stay packed at the top.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 427, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 35, Short.MAX_VALUE)
        );
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        // The description field; both Enter and focus loss call repaintList, so the list entry
        // shows the text as soon as editing ends.
        jTextField1.setText(org.openide.util.NbBundle.getMessage(KEfromType.class, "KEfromType.jTextField1.text")); // NOI18N
        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField1FocusLost(evt);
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

        jLabel4.setText(org.openide.util.NbBundle.getMessage(KEfromType.class, "KEfromType.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel6.setText(org.openide.util.NbBundle.getMessage(KEfromType.class, "KEfromType.jLabel6.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel6, gridBagConstraints);

        jLabel2.setText(org.openide.util.NbBundle.getMessage(KEfromType.class, "KEfromType.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jTextField2.setText(org.openide.util.NbBundle.getMessage(KEfromType.class, "KEfromType.jTextField2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        // Placeholder items only; the constructor replaces this model with the feature types.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jComboBox1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jComboBox1, gridBagConstraints);

        // The button group keeps the two radio buttons exclusive; jRadioButton1 starts selected,
        // which save stores as filtertype "true".
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setSelected(true);
        jRadioButton1.setText(org.openide.util.NbBundle.getMessage(KEfromType.class, "KEfromType.jRadioButton1.text")); // NOI18N
        jRadioButton1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jRadioButton1, gridBagConstraints);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText(org.openide.util.NbBundle.getMessage(KEfromType.class, "KEfromType.jRadioButton2.text")); // NOI18N
        jRadioButton2.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jRadioButton2, gridBagConstraints);

        jTextField3.setText(org.openide.util.NbBundle.getMessage(KEfromType.class, "KEfromType.jTextField3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField3, gridBagConstraints);

        jTextField4.setText(org.openide.util.NbBundle.getMessage(KEfromType.class, "KEfromType.jTextField4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField4, gridBagConstraints);

        // The checkbox rows do not follow the numbering: jCheckBox1 pairs with jTextField2
        // (featname) in row 4, jCheckBox3 with jTextField4 (featnum) in row 5, jCheckBox2 with
        // jTextField3 (featid) in row 6, and jCheckBox4 with the combo box (feattype) in row 7.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText(org.openide.util.NbBundle.getMessage(KEfromType.class, "KEfromType.jCheckBox1.text")); // NOI18N
        jCheckBox1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        add(jCheckBox1, gridBagConstraints);

        jCheckBox2.setText(org.openide.util.NbBundle.getMessage(KEfromType.class, "KEfromType.jCheckBox2.text")); // NOI18N
        jCheckBox2.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        add(jCheckBox2, gridBagConstraints);

        jCheckBox3.setText(org.openide.util.NbBundle.getMessage(KEfromType.class, "KEfromType.jCheckBox3.text")); // NOI18N
        jCheckBox3.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        add(jCheckBox3, gridBagConstraints);

        jCheckBox4.setSelected(true);
        jCheckBox4.setText(org.openide.util.NbBundle.getMessage(KEfromType.class, "KEfromType.jCheckBox4.text")); // NOI18N
        jCheckBox4.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        add(jCheckBox4, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enter in the description field refreshes the list entry.
     */
    private void jTextField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
        repaintList();
    }//GEN-LAST:event_jTextField1ActionPerformed

    /**
     * Leaving the description field without Enter refreshes the list entry as well.
     */
    private void jTextField1FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        repaintList();
    }//GEN-LAST:event_jTextField1FocusLost

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JRadioButton jRadioButton2;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    // End of variables declaration//GEN-END:variables

    @Override
    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Holds the XML built by the most recent run call; it is null until run has been called.
     */
    String xml = null;

    @Override
    public boolean run(Model mdl, String name) {
        // Starts as false, so a caught connection failure or an unknown result leaves the filter
        // not matching.
        boolean equation = false;
        this.par.par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FILTER KE FROM TYPE"));
        try{
            // A new document is built on each call, so the XML always reflects the widgets at the
            // time of the run, not at the last load.
            Document doc = stdFunctions.getNewDoc();
            xml = stdFunctions.fillXML(this.save(doc), doc);
            // The connection is taken under the same key that the finally block releases; that
            // block runs after success, after the caught ConnectIOException, and when any other
            // exception propagates.
            par.par.pt.getConnection("mdlprc-keFromType");
            // Only "0" and "1" are expected. With jRadioButton1 selected, "1" gives true and "0"
            // gives false. With jRadioButton2 selected the mapping inverts, so "0" gives true. Any
            // other string gives false.
            switch(stdFunctions.runXMLDLL(xml, name, par.par, number, null, true)){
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
        }catch (ConnectIOException ex) {
            equation = false;
        } finally{
            par.par.pt.releaseConnection("mdlprc-keFromType");
        }
        // Logs the final result under the same number as the opening log line.
        this.par.par.writeLog(number + "      " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("IS") + " " + equation);
        return equation;
    }

    @Override
    public boolean reset() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void load(Element ele) {
        // Only the exact value "true" selects jRadioButton1; any other value, including a missing
        // attribute (empty string), selects jRadioButton2.
        this.jRadioButton1.setSelected(ele.getAttribute("filtertype").equals("true"));
        this.jRadioButton2.setSelected(!ele.getAttribute("filtertype").equals("true"));

        this.jCheckBox1.setSelected(ele.getAttribute("nameOrId").equals("3"));
        this.jCheckBox2.setSelected(ele.getAttribute("nameOrId").equals("4"));
        this.jCheckBox3.setSelected(ele.getAttribute("nameOrId").equals("5"));
        // Each checkbox then reads its own flag attribute and ends with that value; a missing flag
        // counts as false.
        this.jCheckBox1.setSelected(ele.getAttribute("featnamesel").equals("true"));
        this.jCheckBox2.setSelected(ele.getAttribute("featidsel").equals("true"));
        this.jCheckBox3.setSelected(ele.getAttribute("featnumsel").equals("true"));
        // A missing feattypesel counts as selected, so elements saved without it still match on
        // type.
        this.jCheckBox4.setSelected(ele.getAttribute("feattypesel").equals("true") || ele.getAttribute("feattypesel").equals(""));

        // Only the exact value "false" clears the flag; a missing attribute keeps the AND default.
        opand = !"false".equals(ele.getAttribute("opand"));
        // Text fields take the attribute values as they are; a missing attribute clears the field.
        this.jTextField1.setText(ele.getAttribute("description"));
        this.jTextField2.setText(ele.getAttribute("featname"));
        this.jTextField3.setText(ele.getAttribute("featid"));
        this.jTextField4.setText(ele.getAttribute("featnum"));
        // A missing or non-numeric feattype falls back to index 0. A number outside the range
        // makes JComboBox throw IllegalArgumentException, and -1 clears the selection.
        try {
            this.jComboBox1.setSelectedIndex(Integer.parseInt(ele.getAttribute("feattype")));
        } catch (NumberFormatException nfe) {
            this.jComboBox1.setSelectedIndex(0);
        }
    }

    @Override
    public Element save(Document doc) {
        // Writes every widget value as a string attribute; load reads the same attribute names
        // back.
        Element ele = doc.createElement("filterop");
        ele.setAttribute("type", "keFromType");
        ele.setAttribute("version", "4");
        ele.setAttribute("opand", opand ? "true" : "false");
        ele.setAttribute("filtertype", this.jRadioButton1.isSelected() ? "true" : "false");
        ele.setAttribute("description", this.jTextField1.getText());
        ele.setAttribute("featname", this.jTextField2.getText());
        ele.setAttribute("featnamesel", this.jCheckBox1.isSelected() ? "true" : "false");
        // Derived from the checkboxes: name checked gives "3"; otherwise number checked gives "5";
        // otherwise "4". With only the ID box checked, or with none checked, it is "4".
        ele.setAttribute("nameOrId", this.jCheckBox1.isSelected() ? "3" : (this.jCheckBox3.isSelected() ? "5" : "4"));
        ele.setAttribute("featid", this.jTextField3.getText());
        ele.setAttribute("featidsel", this.jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("featnum", this.jTextField4.getText());
        ele.setAttribute("featnumsel", this.jCheckBox3.isSelected() ? "true" : "false");
        // Stored as a decimal index into the feature type list; -1 when nothing is selected.
        ele.setAttribute("feattype", "" + this.jComboBox1.getSelectedIndex());
        ele.setAttribute("feattypesel", this.jCheckBox4.isSelected() ? "true" : "false");
        return ele;
    }

    @Override
    public JPanel getListObject() {
        return this.jp;
    }

    /**
     * Reuses the stored selection so only the description text in jp changes, then repaints the
     * parent list to show it.
     */
    private void repaintList() {
        setSelected(this.issel);
        this.par.list.repaint();
    }

    @Override
    public void setSelected(boolean sel) {
        this.issel = sel;
        this.jp.setDescription(this.jTextField1.getText());
        this.jp.setSelected(sel);
    }

    @Override
    public void setNumber(String txt) {
        this.number = txt;
        this.jp.setNumber(txt);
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
        // An empty string is returned for every call.
        String ret = "";
        return ret;
    }

    @Override
    public String getFunctionName() {
        return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("KE FROM TYPE");
    }

    @Override
    public boolean checkFunctionality(String num) {
        if (this.jCheckBox2.isSelected()) {
            try {
                Integer.parseInt(jTextField3.getText());
            } catch (Exception ex) {
                par.par.writeLog(number + "     " + "(ERR) Failure while parsing id as number");
                par.par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("KE FROM TYPE") + " - " +
                    "Failure while parsing id as number", 2);
                return false;
            }
        }
        return true;
    }

    @Override
    public void setOperationAnd(boolean bool) {
        this.jp.setOperatorAnd(bool);
    }

    @Override
    public void lastFilter(boolean bool) {
        this.setClosed(bool);
        this.jp.lastFilter(bool);
    }

    @Override
    public boolean getOperationAnd() {
        return opand;
    }

    @Override
    public void setOpen(boolean bool) {
        this.jp.setOpen(bool);
    }

    @Override
    public void setClosed(boolean bool) {
        this.jp.setClosed(bool);
    }

    @Override
    public void changeOperation() {
        opand = !opand;
    }
}
