/*
 * A Swing panel that sets up one filter step, saves it to and loads it from a "filterop" XML
 * element, and evaluates it against a model. The run method turns the current field values into
 * XML through save, holds the "mdlprc-fileexists" connection, and passes the XML to
 * stdFunctions.runXMLDLL. It then maps that call's "0" or "1" answer to a boolean, using the
 * selected radio button to decide which answer counts as a match. A small list entry, jp, shows
 * the step's number, description, selection and operator state, and the panel refreshes it
 * whenever the description field is committed.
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

public class FileExists extends JPanel implements filterInterface{
    /**
     * Prefix for every log line this filter writes and the number shown in the list entry; it
     * stays empty until setNumber is called.
     */
    String number="";
    /**
     * Owning filter container: run uses par.par for logging and the connection pool, and
     * repaintList uses par.list, so it must be non-null before either runs.
     */
    extFilter par=null;
    /**
     * Remembers the last selection state so repaintList can re-apply it while refreshing the
     * entry's description.
     */
    boolean issel=false;
    /**
     * AND/OR flag written by save and read by load; changeOperation flips it, but setOperationAnd
     * does not touch it.
     */
    boolean opand = true;
    filterListObj jp = new filterListObj(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FILEEXISTS"),colorHolder.orange,colorHolder.orangesel);
    public FileExists(extFilter _par) {
        par=_par;
        initComponents();
    }
    /**
     * Grid rows: 0 title, 1 description, 2 and 3 the two radio options, 4 filename, 6 a note
     * label, and 8 an empty filler.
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

        jLabel1.setText(NbBundle.getMessage(FileExists.class, "FILEEXISTS")); // NOI18N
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
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        // The empty filler panel takes all extra space with weight 1.0, which keeps the real rows
        // packed at the top.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(FileExists.class, "Filename.jTextField1.text")); // NOI18N
        // Pressing Enter in the description field and leaving it both refresh the list entry, so
        // the typed description shows up there.
        jTextField1.addActionListener(new ActionListener() {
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
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(FileExists.class, "Filename.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(FileExists.class, "Filename.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jLabel5.setText(NbBundle.getMessage(FileExists.class, "Filename.jLabel5.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jLabel5, gridBagConstraints);

        jLabel6.setText(NbBundle.getMessage(FileExists.class, "Filename.jLabel6.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel6, gridBagConstraints);

        jTextField2.setText(NbBundle.getMessage(FileExists.class, "Filename.jTextField2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        buttonGroup1.add(jRadioButton1);
        // The first option is the default, so a new filter saves filtertype "true".
        jRadioButton1.setSelected(true);
        jRadioButton1.setText(NbBundle.getMessage(FileExists.class, "Filename.jRadioButton1.text")); // NOI18N
        jRadioButton1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 5);
        add(jRadioButton1, gridBagConstraints);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText(NbBundle.getMessage(FileExists.class, "Filename.jRadioButton2.text")); // NOI18N
        jRadioButton2.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jRadioButton2, gridBagConstraints);
    }

    private void jTextField1ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jTextField1FocusLost(FocusEvent evt) {
        repaintList();
    }
    public String getFailure() {throw new UnsupportedOperationException("Not supported yet.");}
    String xml=null;
    public boolean run(Model mdl, String modname) {
        // Only a ConnectIOException leaves this value as the result: the filter then fails,
        // because no check ran.
        boolean equation = false;
        // The header line goes out before the XML is built, so the log names the step even when
        // the call fails.
        par.par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FILTER FILEEXISTS"));
        try{
            // The filter XML is built from the current fields on every call, so edits and loaded
            // settings take effect.
            Document doc = stdFunctions.getNewDoc(); xml = stdFunctions.fillXML(save(doc), doc);
            // The named connection is held for the external call, and the finally block releases
            // it on every exit path, including the ConnectIOException one.
            par.par.pt.getConnection("mdlprc-fileexists");
            // Example: with the first option selected, "1" gives true and "0" gives false; with
            // the second option selected, "0" gives true and "1" gives false. Any other answer
            // gives false whichever option is chosen.
            switch (stdFunctions.runXMLDLL(xml, modname, par.par,number,null,true)) {
                case "0":equation = !jRadioButton1.isSelected(); break;
                case "1":equation = jRadioButton1.isSelected(); break;
                default:equation = false;
            }
            par.par.writeLog(number+"      "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("IS") +" "+equation);
        }
        catch(ConnectIOException cioe){
            // Two entries are written: a short one for the step, and one at level 2 that adds the
            // model name.
            par.par.writeLog(number+"     (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FILTER FILEEXISTS")+" - "+modname+" - "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
        }finally {
            par.par.pt.releaseConnection("mdlprc-fileexists");
        }
        return equation;
    }
    public boolean reset() {throw new UnsupportedOperationException("Not supported yet.");}
    /**
     * Rebuilds the panel from a saved element but leaves number and the list entry alone; call
     * setSelected or setNumber afterwards to update the entry.
     */
    public void load(Element ele) {
        // Only the exact value "true" picks the first option; a missing attribute, which DOM
        // returns as "", picks the second. Both buttons are set so the group matches either way.
        jRadioButton1.setSelected(ele.getAttribute("filtertype").equals("true"));
        jRadioButton2.setSelected(!ele.getAttribute("filtertype").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("filename"));
        // Any value other than exactly "false", including a missing attribute, gives AND.
        opand=!"false".equals(ele.getAttribute("opand"));
    }

    /**
     * Writes five attributes: opand, type "fileexists", filtertype, description and filename; load
     * reads back all of them except type.
     */
    public Element save(Document doc) {
        Element ele = doc.createElement("filterop");
        ele.setAttribute("opand",opand?"true":"false");
        ele.setAttribute("type", "fileexists");
        // "true" means the first option is selected, the same encoding that load and run rely on.
        ele.setAttribute("filtertype",jRadioButton1.isSelected()?"true":"false");
        ele.setAttribute("description",jTextField1.getText());
        ele.setAttribute("filename",jTextField2.getText());
        return ele;
    }
    public JPanel getListObject() {
        return jp;
    }

    /**
     * Re-applying the stored selection makes the entry pick up the current description before the
     * list redraws.
     */
    private void repaintList(){
        setSelected(issel);
        par.list.repaint();
    }

    /**
     * Besides storing the flag, this copies the current description text into the list entry on
     * every call.
     */
    public void setSelected(boolean sel) {
        issel=sel;
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }
    public void setNumber(String txt) {
        // The same text also prefixes every log line that run writes.
        number=txt;
        jp.setNumber(txt);
    }
    // Variables declaration - do not modify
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
    public void saveUI() {}
    public boolean needGraphic() {return false;}
    /**
     * Always returns an empty string.
     */
    public String runForFiletypes() {
        String ret="";
        return ret;
    }

    public String getFunctionName() {return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FILEEXISTS");}
    public boolean checkFunctionality(String num) {return true;}
    /**
     * Changes only how the list entry shows the operator; opand, and so save and getOperationAnd,
     * stay as they were.
     */
    public void setOperationAnd(boolean bool) {jp.setOperatorAnd(bool);}
    /**
     * A last filter is also shown as closed in the list entry.
     */
    public void lastFilter(boolean bool){
        setClosed(bool);
        jp.lastFilter(bool);
    }
    public boolean getOperationAnd() {return opand;}
    public void setOpen(boolean bool) {
        jp.setOpen(bool);
    }
    public void setClosed(boolean bool) {
        jp.setClosed(bool);
    }
    /**
     * Only the stored flag changes; the list entry keeps its old operator until setOperationAnd is
     * called.
     */
    public void changeOperation() {opand=!opand;}
}
