/*
 * A Swing panel that edits and runs one filter step of a filter list. load() fills the description
 * field, the "ke" field and two radio buttons from an XML element, and save() writes them back.
 * run() serialises save() into an XML string, takes the "mdlprc-keexists" connection from
 * par.par.pt and passes the string to stdFunctions.runXMLDLL. It maps the "0"/"1" answer through
 * the radio buttons to a boolean, then releases the connection. The row object jp is what the list
 * shows, and setSelected, setNumber, setOpen, setClosed and lastFilter keep it in step with this
 * panel.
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

/**
 * Implements filterInterface, so the owning filter drives it through load/save/run and the
 * list-row methods.
 */
public class KEExists extends JPanel implements filterInterface {
    /**
     * Prefix for every log line written by run; stays empty until setNumber is called.
     */
    String number = "";
    /**
     * Owning filter, set by the constructor: run logs and connects through par.par, and
     * repaintList redraws par.list.
     */
    extFilter par = null;
    /**
     * Last value passed to setSelected, kept so repaintList can refresh the row text without
     * changing its selection.
     */
    boolean issel = false;
    /**
     * Starts true; changeOperation flips it, save writes it as "opand" and load restores it.
     */
    boolean opand = true;
    /**
     * Row shown in the filter list, labelled from the "KE EXISTS" bundle key, with orange normal
     * and selected colours.
     */
    filterListObj jp = new filterListObj(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("KE EXISTS"),colorHolder.orange,colorHolder.orangesel);
    public KEExists(extFilter _par) {
        par = _par;
        initComponents();
    }

    /**
     * Grid layout by row: 0 heading over both columns, 1 description label and field, 2 label and
     * first radio button, 3 second radio button, 4 label and "ke" field, 6 a two-column label, 8 a
     * filler panel.
     */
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


        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(KEExists.class, "KEExists.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 216, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 2, Short.MAX_VALUE)
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The filler's weights of 1.0 take up all spare space, so the rows above keep their
        // preferred size at the top left.
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        // Pressing Enter or leaving this field both call repaintList, so the row's description
        // follows the typed text.
        jTextField1.setText(NbBundle.getMessage(KEExists.class, "KEExists.jTextField1.text")); // NOI18N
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

        jLabel4.setText(NbBundle.getMessage(KEExists.class, "KEExists.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(KEExists.class, "KEExists.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jLabel5.setText(NbBundle.getMessage(KEExists.class, "KEExists.jLabel5.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jLabel5, gridBagConstraints);

        jLabel6.setText(NbBundle.getMessage(KEExists.class, "KEExists.jLabel6.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel6, gridBagConstraints);

        jTextField2.setText(NbBundle.getMessage(KEExists.class, "KEExists.jTextField2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        // Both buttons share one group, so selecting one deselects the other; the first starts
        // selected and is saved as filtertype "true".
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setSelected(true);
        jRadioButton1.setText(NbBundle.getMessage(KEExists.class, "KEExists.jRadioButton1.text")); // NOI18N
        // Not opaque, so the panel's background shows behind the buttons.
        jRadioButton1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jRadioButton1, gridBagConstraints);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText(NbBundle.getMessage(KEExists.class, "KEExists.jRadioButton2.text")); // NOI18N
        jRadioButton2.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jRadioButton2, gridBagConstraints);
    }                        

    /**
     * Enter in the description field pushes the new text to the list row.
     */
    private void jTextField1ActionPerformed(ActionEvent evt) {                                            
        repaintList();
    }                                           

    /**
     * Leaving the field updates the row even when Enter was never pressed.
     */
    private void jTextField1FocusLost(FocusEvent evt) {                                      
        repaintList();
    }                                     


    private ButtonGroup buttonGroup1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JTextField jTextField1;
    private JTextField jTextField2;


    @Override
    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Holds the XML string built by the most recent run; it stays set after run returns.
     */
    String xml = null;
    @Override
    public boolean run(Model mdl, String name) {
        // A failed connection returns this value, which is false whichever radio button is
        // selected.
        boolean equation = false;
        // The step is logged before the XML is built or a connection is taken.
        par.par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FILTER KE EXISTS"));
        try {
            // The XML is built from the panel's state on every run, so edits take effect.
            Document doc = stdFunctions.getNewDoc();
            xml = stdFunctions.fillXML(save(doc), doc);
            // The finally block releases this same connection name whether runXMLDLL returns or
            // throws, and also when this call itself throws.
            par.par.pt.getConnection("mdlprc-keexists");
            // The first radio button accepts "1" and the second accepts "0". For example, with the
            // second button selected, "0" gives true and "1" gives false. Any other answer gives
            // false whichever button is selected.
            switch (stdFunctions.runXMLDLL(xml, name, par.par, number, null, true)) {
                case "0":
                    equation = !jRadioButton1.isSelected();
                    break;
                case "1":
                    equation = jRadioButton1.isSelected();
                    break;
                default:
                    equation=false;
                    break;
            }
            // Logs the resulting boolean under the same number prefix.
            par.par.writeLog(number + "      " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("IS") + " " + equation);
        }
        catch (ConnectIOException cioe){
            par.par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FILTER KE EXISTS") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            return equation;
        }
        finally {
            par.par.pt.releaseConnection("mdlprc-keexists");
        }
        return equation;
    }

    @Override
    public boolean reset() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * getAttribute returns an empty string for a missing attribute, so a missing "filtertype"
     * selects the second button and a missing "opand" leaves the AND operation on. The row's
     * description is not refreshed here; that happens on the next setSelected.
     */
    @Override
    public void load(Element ele) {
        jRadioButton1.setSelected(ele.getAttribute("filtertype").equals("true"));
        jRadioButton2.setSelected(!ele.getAttribute("filtertype").equals("true"));
        opand = !"false".equals(ele.getAttribute("opand"));
        jTextField1.setText(ele.getAttribute("description"));
        // Reads "ke", falling back to "path" when "ke" is empty; for example ke="" and path="abc"
        // puts "abc" in the field.
        jTextField2.setText("".equals(ele.getAttribute("ke"))?ele.getAttribute("path"):ele.getAttribute("ke"));
    }

    @Override
    public Element save(Document doc) {
        Element ele = doc.createElement("filterop");
        ele.setAttribute("opand",opand?"true":"false");
        ele.setAttribute("type", "keExists");
        ele.setAttribute("filtertype", jRadioButton1.isSelected()?"true":"false");
        ele.setAttribute("description",jTextField1.getText());
        ele.setAttribute("ke",jTextField2.getText());
        return ele;
    }

    /**
     * Returns the same row object on every call.
     */
    @Override
    public JPanel getListObject() {
        return jp;
    }

    /**
     * Re-applies the current selection so the row copies the latest description, then repaints the
     * list.
     */
    private void repaintList(){
        setSelected(issel);
        par.list.repaint();
    }

    /**
     * Besides storing the flag, copies the current description text into the row each time.
     */
    @Override
    public void setSelected(boolean sel) {
        this.issel = sel;
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    /**
     * Sets the log prefix used by run and the number shown on the row together.
     */
    @Override
    public void setNumber(String txt) {
        this.number = txt;
        jp.setNumber(txt);
    }

    @Override
    public void saveUI() {

    }

    /**
     * Returns false on every call.
     */
    @Override
    public boolean needGraphic() {
        return false;
    }

    /**
     * Always returns an empty string.
     */
    @Override
    public String runForFiletypes() {
        String ret = "";
        return ret;
    }

    @Override
    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("KE EXISTS");
    }

    /**
     * Returns true for any num.
     */
    @Override
    public boolean checkFunctionality(String num) {
        return true;
    }

    /**
     * Passes the flag to the row's display only; opand changes through changeOperation and load.
     */
    @Override
    public void setOperationAnd(boolean bool) {
        jp.setOperatorAnd(bool);
    }

    /**
     * The last filter in the list is also marked closed before the row records its last-filter
     * state.
     */
    @Override
    public void lastFilter(boolean bool) {
        setClosed(bool);
        jp.lastFilter(bool);
    }

    @Override
    public boolean getOperationAnd() {
        // Returns the value that save writes as "opand".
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

    /**
     * Flips opand, which the next save writes and getOperationAnd returns.
     */
    @Override
    public void changeOperation() {
        opand = !opand;
    }
}
