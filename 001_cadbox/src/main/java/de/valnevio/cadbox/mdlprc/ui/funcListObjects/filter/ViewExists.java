/*
 * Provides a Swing form that configures and runs a filter step checking whether a view given by
 * name exists in a model. The form holds a description, a view name and two radio buttons that
 * decide which raw result counts as true. save and load map these fields to a "filterop" XML
 * element. run serialises the current fields through save, holds the connection named
 * "mdlprc-filename", passes the XML to stdFunctions.runXMLDLL, maps its "0"/"1" answer through the
 * radio choice, logs the outcome and releases the connection in a finally block. A compact row,
 * jp, mirrors the description, number, selection and operator in the parent's list and is
 * refreshed whenever the description is edited.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ViewExists extends JPanel implements filterInterface {

    /**
     * Step label that starts every log line run writes; it stays empty until setNumber is called,
     * which also passes it to jp.
     */
    String number = "";
    /**
     * Owning filter container; run reaches the log and the connection pool through par.par, and
     * repaintList repaints par.list, so it must be set before run or any edit event.
     */
    extFilter par = null;
    /**
     * Last selection state, kept so repaintList can re-apply it when it only means to refresh the
     * description.
     */
    boolean issel = false;

    /**
     * AND/OR choice written to and read from the "opand" attribute; true by default and inverted
     * by changeOperation.
     */
    boolean opand = true;

    /**
     * Row shown in the parent's list, titled by the bundle's "VIEW EXISTS" text, with one orange
     * colour for normal and another for selected.
     */
    filterListObj jp = new filterListObj(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("VIEW EXISTS"),
            colorHolder.orange, colorHolder.orangesel);

    /**
     * Creates new form ViewExists
     */
    public ViewExists(extFilter _par) {
        par = _par;
        // The listeners added here call repaintList, which dereferences par, so par is assigned
        // first.
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Lays the form out on a GridBagLayout: title on row 0, description on row 1, the two
        // radio buttons on rows 2 and 3, view name on row 4, a label on row 6, and on row 8 a
        // filler panel.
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

        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(ViewExists.class, "ViewExists.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        // jPanel1 has no children; its layout is a zero-size stretchable gap, and with weight 1.0
        // on both axes it absorbs spare space so the rows above stay packed at the top.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(ViewExists.class, "ViewExists.jTextField1.text")); // NOI18N
        // Pressing Enter in the description field and leaving it both refresh the list row, so the
        // row text follows the field.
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
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(ViewExists.class, "ViewExists.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(ViewExists.class, "ViewExists.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jLabel5.setText(NbBundle.getMessage(ViewExists.class, "ViewExists.jLabel5.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jLabel5, gridBagConstraints);

        jLabel6.setText(NbBundle.getMessage(ViewExists.class, "ViewExists.jLabel6.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel6, gridBagConstraints);

        jTextField2.setText(NbBundle.getMessage(ViewExists.class, "ViewExists.jTextField2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        // Both buttons share buttonGroup1, so selecting one clears the other; jRadioButton1 starts
        // selected, which save writes as filtertype "true".
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setSelected(true);
        jRadioButton1.setText(NbBundle.getMessage(ViewExists.class, "ViewExists.jRadioButton1.text")); // NOI18N
        // Non-opaque so the panel background shows through behind the button.
        jRadioButton1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 5);
        add(jRadioButton1, gridBagConstraints);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText(NbBundle.getMessage(ViewExists.class, "ViewExists.jRadioButton2.text")); // NOI18N
        jRadioButton2.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jRadioButton2, gridBagConstraints);

    }// </editor-fold>//GEN-END:initComponents

    private void jTextField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
        repaintList();
    }//GEN-LAST:event_jTextField1ActionPerformed

    private void jTextField1FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        repaintList();
    }//GEN-LAST:event_jTextField1FocusLost

    @Override
    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Text of the XML built on the latest run; each run overwrites it.
     */
    String xml = null;

    @Override
    public boolean run(Model mdl, String name) {

        // This starting value is what gets returned when the connection fails before the switch
        // runs: false, because no check ran.
        boolean equation = false;

        // The start line is logged before any connection is requested, so it appears even when
        // connecting fails.
        par.par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FILTER VIEW EXISTS"));

        try {
            // The XML is built from the current fields on every run, so edits take effect.
            Document doc = stdFunctions.getNewDoc();
            // save(doc) builds the element from the current field values and fillXML turns it into
            // the text that is passed on below.
            xml = stdFunctions.fillXML(save(doc), doc);

            // Taken inside the try so the finally block releases "mdlprc-filename" whether run
            // ends normally or through the catch branch.
            par.par.pt.getConnection("mdlprc-filename");
            // Result "1" gives true when jRadioButton1 is selected and "0" gives true when
            // jRadioButton2 is selected; for example "0" with jRadioButton2 selected gives !false
            // = true, while any other string gives false whichever button is selected.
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

            par.par.writeLog(number + "      " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("IS") + " " + equation);

        } catch (ConnectIOException cioe) {
            // Two log lines are written: a short error line, then one naming the model with the
            // extra argument 2.
            par.par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FILTER VIEW EXISTS") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            return equation;
        } finally {
            par.par.pt.releaseConnection("mdlprc-filename");
        }

        return equation;
    }

    @Override
    public boolean reset() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void load(Element ele) {

        // Only the exact value "true" selects jRadioButton1; any other value, including an
        // attribute that is absent, selects jRadioButton2.
        jRadioButton1.setSelected(ele.getAttribute("filtertype").equals("true"));
        jRadioButton2.setSelected(!ele.getAttribute("filtertype").equals("true"));

        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("viewname"));

        // Only the exact value "false" turns AND off; an absent or different value leaves opand
        // true, so elements without the attribute still load.
        opand = !"false".equals(ele.getAttribute("opand"));
    }

    @Override
    public Element save(Document doc) {
        // Attribute names written here are the ones load reads, so renaming one means changing
        // both methods; "type" = "viewexists" marks the kind of step.
        Element ele = doc.createElement("filterop");
        ele.setAttribute("opand", (this.opand ? "true" : "false"));

        ele.setAttribute("type", "viewexists");

        ele.setAttribute("filtertype", jRadioButton1.isSelected() ? "true" : "false");

        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("viewname", jTextField2.getText());

        return ele;
    }

    @Override
    public JPanel getListObject() {
        // Returns the same jp instance on every call, so changes made through setSelected and
        // setNumber show in the row the parent holds.
        return jp;
    }

    /**
     * Copies the current description into the row through setSelected while keeping the stored
     * selection, then repaints the parent list.
     */
    private void repaintList() {
        this.setSelected(issel);
        par.list.repaint();
    }

    @Override
    public void setSelected(boolean sel) {
        issel = sel;
        // Description is copied on each selection change, so the row always shows the field's
        // latest text.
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
        // An empty string is returned on every call.
        String ret = "";
        return ret;
    }

    @Override
    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("VIEW EXISTS");
    }

    @Override
    public boolean checkFunctionality(String num) {
        // Returns true for any num.
        return true;
    }

    @Override
    public void setOperationAnd(boolean bool) {
        // Only the row display changes here; opand itself is changed by changeOperation and load.
        jp.setOperatorAnd(bool);
    }

    @Override
    public void lastFilter(boolean bool) {
        // The closed state is set on the row first, then the row is told whether it is the last
        // filter.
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
        // Inverts the stored choice; the next save writes the new value and getOperationAnd
        // returns it.
        opand = !opand;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ButtonGroup buttonGroup1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    /**
     * Its selection state is what save stores as filtertype and what run uses to map the raw
     * result.
     */
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JTextField jTextField1;
    private JTextField jTextField2;
    // End of variables declaration//GEN-END:variables

}
