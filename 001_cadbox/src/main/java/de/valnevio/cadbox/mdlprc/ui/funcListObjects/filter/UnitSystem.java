/*
 * Provides one configurable condition for a filter chain: a panel with a description, a
 * "fulfilled" / "not fulfilled" choice and a unit system picked from a fixed list, which then asks
 * the Toolkit DLL about a model. A single filterop element carries the settings for storage and
 * for execution. load fills the widgets from it, save rebuilds it, and run sends it as XML through
 * stdFunctions under the "mdlprc-unitsystem" connection. The filterListObj in jp is this filter's
 * row in the owner's list, refreshed through setSelected and the other forwarding setters.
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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.rmi.ConnectIOException;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Filter condition: the model's principal unit system is the chosen one; asked from the Toolkit
 * DLL as an XML query.
 */
public class UnitSystem extends JPanel implements filterInterface {
    /**
     * Filter number from setNumber; it prefixes each log line of run and is shown on the list row.
     */
    String number = "";
    /**
     * Owning extFilter: par.par supplies writeLog and the pool pt, and par.list is repainted after
     * the description changes.
     */
    extFilter par = null;
    /**
     * Current selection, remembered so repaintList can refresh the row while keeping it selected
     * or not.
     */
    boolean issel = false;
    /**
     * AND (true) or OR operator, saved as "opand" and flipped by changeOperation.
     */
    boolean opand = true;
    /**
     * The row title comes from extFilter's bundle, as does the panel title and getFunctionName,
     * while the other labels use UnitSystem's bundle.
     */
    filterListObj jp = new filterListObj(NbBundle.getMessage(extFilter.class, "UNITSYSTEM"), colorHolder.orange, colorHolder.orangesel);

    /**
     * Builds the widgets that load, save and run later read, so those calls are valid only after
     * construction.
     */
    public UnitSystem(extFilter _par) {
        par = _par;
        initComponents();
    }

    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        jLabel1 = new JLabel();
        jLabel4 = new JLabel();
        jTextField1 = new JTextField();
        jLabel6 = new JLabel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jLabel2 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jPanel1 = new JPanel();

        // Rows in the GridBagLayout: 0 title, 1 description, 2 and 3 the radio buttons, 4 unit
        // system, 5 an empty filler.
        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(extFilter.class, "UNITSYSTEM")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(UnitSystem.class, "DESCRIPTION")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        // Enter or leaving the field copies the description into the list row.
        jTextField1.addActionListener(evt -> repaintList());
        jTextField1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                repaintList();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel6.setText(NbBundle.getMessage(UnitSystem.class, "CONDITION")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel6, gridBagConstraints);

        buttonGroup1.add(jRadioButton1);
        // A new filter starts as "fulfilled", so save writes filtertype "true" until the user
        // changes it.
        jRadioButton1.setSelected(true);
        jRadioButton1.setText(NbBundle.getMessage(UnitSystem.class, "FULFILLED")); // NOI18N
        jRadioButton1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jRadioButton1, gridBagConstraints);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText(NbBundle.getMessage(UnitSystem.class, "NOT FULFILLED")); // NOI18N
        jRadioButton2.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jRadioButton2, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(UnitSystem.class, "UnitSystem.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        // The combo is not editable, so "units" is always one of these six strings, "mmNs" by
        // default. load can only restore values from this list.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] {"mmNs", "mmKs", "MKS", "CGS", "IPS", "FPS"}));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jComboBox1, gridBagConstraints);

        // Empty filler that takes all extra space through weight 1, keeping the rows at the top of
        // the panel.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE));
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);
    }

    /**
     * Returns whether the model called name passes this condition; the result is false for any DLL
     * answer other than "0" or "1" and after a connection failure.
     */
    public boolean run(Model mdl, String name) {
        boolean equation = false;
        par.par.writeLog(number + " " + NbBundle.getMessage(UnitSystem.class, "FILTER UNITSYSTEM"));
        try {
            Document doc = stdFunctions.getNewDoc();
            // The query is built from the widgets as they are now, using save, so run also uses
            // unsaved edits.
            String xml = stdFunctions.fillXML(save(doc), doc);
            // The connection is held around the DLL call and released in finally on every path.
            par.par.pt.getConnection("mdlprc-unitsystem");
            // the DLL answers RET "1" when the condition holds, "0" when not; anything else fails the filter
            switch (stdFunctions.runXMLDLL(xml, name, par.par, number, null, true)) {
                // Example: with FPS chosen and "not fulfilled" selected, RET "0" (not FPS) gives
                // true and RET "1" gives false.
                case "0":
                    equation = !jRadioButton1.isSelected();
                    break;
                case "1":
                    equation = jRadioButton1.isSelected();
                    break;
                default:
                    equation = false;
            }
            par.par.writeLog(number + "      " + NbBundle.getMessage(UnitSystem.class, "IS") + " " + equation);
        } catch (ConnectIOException cioe) {
            par.par.writeLog(number + "     (ERR) " + NbBundle.getMessage(UnitSystem.class, "FAILURE AT CONNECT TO CREO"));
            par.par.writeLog(number + " " + NbBundle.getMessage(UnitSystem.class, "FILTER UNITSYSTEM") + " - " + name + " - " + NbBundle.getMessage(UnitSystem.class, "FAILURE AT CONNECT TO CREO"), 2);
        } finally {
            par.par.pt.releaseConnection("mdlprc-unitsystem");
        }
        return equation;
    }

    /**
     * Must read the same attribute names save writes ("filtertype", "opand", "description",
     * "units").
     */
    public void load(Element ele) {
        // The pair of calls is needed because the ButtonGroup will not deselect a button on its
        // own. Anything but "true" in "filtertype" selects "not fulfilled".
        jRadioButton1.setSelected(ele.getAttribute("filtertype").equals("true"));
        jRadioButton2.setSelected(!ele.getAttribute("filtertype").equals("true"));
        // A missing "opand" counts as AND; only "false" gives OR.
        opand = !"false".equals(ele.getAttribute("opand"));
        jTextField1.setText(ele.getAttribute("description"));
        // An unknown or missing unit name is ignored by the non-editable combo, and the previous
        // choice stays ("mmNs" on a new panel).
        jComboBox1.setSelectedItem(ele.getAttribute("units"));
    }

    /**
     * Builds the filterop element of type "unitsystem", used both for storage and as the query run
     * sends.
     */
    public Element save(Document doc) {
        Element ele = doc.createElement("filterop");
        ele.setAttribute("opand", opand ? "true" : "false");
        ele.setAttribute("type", "unitsystem");
        ele.setAttribute("filtertype", jRadioButton1.isSelected() ? "true" : "false");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("units", (String) jComboBox1.getSelectedItem());
        return ele;
    }

    /**
     * Refreshes the row's description through setSelected with the unchanged selection, then
     * repaints the list.
     */
    private void repaintList() {
        setSelected(issel);
        par.list.repaint();
    }

    /**
     * Every call also rewrites the row's description from the text field.
     */
    public void setSelected(boolean sel) {
        issel = sel;
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    public void setNumber(String txt) {
        number = txt;
        jp.setNumber(txt);
    }

    /**
     * Closes this filter and marks its row as the last one in the chain.
     */
    public void lastFilter(boolean bool) {
        setClosed(bool);
        jp.lastFilter(bool);
    }

    public String getFunctionName() {return NbBundle.getMessage(extFilter.class, "UNITSYSTEM");}
    public JPanel getListObject() {return jp;}
    public String getFailure() {throw new UnsupportedOperationException("Not supported yet.");}
    public boolean reset() {throw new UnsupportedOperationException("Not supported yet.");}
    public void saveUI() {}
    public boolean needGraphic() {return false;}
    public String runForFiletypes() {return "";}
    /**
     * Always reports the condition as usable.
     */
    public boolean checkFunctionality(String num) {return true;}
    /**
     * Changes only the row's operator display, not opand, which changes through changeOperation or
     * load.
     */
    public void setOperationAnd(boolean bool) {jp.setOperatorAnd(bool);}
    public void setOpen(boolean bool) {jp.setOpen(bool);}
    public void setClosed(boolean bool) {jp.setClosed(bool);}
    public boolean getOperationAnd() {return opand;}
    public void changeOperation() {opand = !opand;}

    private ButtonGroup buttonGroup1;
    private JLabel jLabel1;
    private JLabel jLabel4;
    private JTextField jTextField1;
    private JLabel jLabel6;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JLabel jLabel2;
    private JComboBox<String> jComboBox1;
    private JPanel jPanel1;
}
