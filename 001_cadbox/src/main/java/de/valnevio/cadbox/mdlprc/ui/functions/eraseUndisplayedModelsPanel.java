package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.rmi.ConnectIOException;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
* <strong>This panel is for the function 'Erase undisplayed models'.</strong>
* <h3>Function description</h3>
* <p>This function erases every model from session, which isn't displayed in creo.</p>
*/
public class eraseUndisplayedModelsPanel extends JPanelLAF implements panelInterface {

    /**
     * <p>Standard constructor, which connects the main ui with this panel and initializes the components.</p>
     * @param _par The main ui this panel is part of.
     */
    public eraseUndisplayedModelsPanel(mainUI _par) {
        // The field initializers further down, including jp, run before this body, so jp already
        // exists when changeView is called.
        par = _par;
        jp.changeView(par.ActionsShownBig);
        initComponents();
    }
    /**
     * The main ui this panel is connected to.
     */
    mainUI par = null;

    /**
     * The frame number of this function in main ui list object.
     */
    String number = "";
    /**
     * If this panel is selected for editing.
     */
    boolean issel = false;
    /** 
     * The list object showing this function in the main ui list, titled with the multi-language function name.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERASE UNDISPLAYED MODELS"), colorHolder.blue, colorHolder.bluesel);
    /**
     * The version of this function, written to the saved task element.
     * @see panelInterface#getVersion()
     */
    int version = 3;
    /**
     * The version of this function as it was loaded from the property.xml file.
     * @see #version
     */
    int loadversion = 0;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton15;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JTextField jTextField1;
    private JToolBar jToolBar15;
    // End of variables declaration//GEN-END:variables
    /**
     * <p>Creates and lays out the components of this panel.</p>
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jToolBar15 = new JToolBar();
        jButton15 = new JButton();

        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(eraseUndisplayedModelsPanel.class, "eraseUndisplayedModelsPanel.jLabel1.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(eraseUndisplayedModelsPanel.class, "eraseUndisplayedModelsPanel.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Rows 0, 2, 4 and 7 are used. The unused rows in between have no components, so they take
        // no height.
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 10, 0, 0);
        add(jLabel2, gridBagConstraints);

        jPanel1.setOpaque(false);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Only gaps, so the panel's preferred size is 247 by 55 and it can stretch up to
        // Short.MAX_VALUE.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 247, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 55, Short.MAX_VALUE)
        );

        // This empty panel takes all spare space through weightx and weighty, which keeps the
        // labels and the field at the top left when the panel grows.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(eraseUndisplayedModelsPanel.class, "eraseUndisplayedModelsPanel.jTextField1.text")); // NOI18N
        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Pressing enter refreshes the description shown in the main list.
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                // Leaving the field without pressing enter refreshes the list the same way.
                jTextField1FocusLost(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(eraseUndisplayedModelsPanel.class, "eraseUndisplayedModelsPanel.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jToolBar15.setFloatable(false);
        jToolBar15.setRollover(true);
        jToolBar15.setOpaque(false);

        jButton15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton15.setText(NbBundle.getMessage(eraseUndisplayedModelsPanel.class, "eraseUndisplayedModelsPanel.jButton15.text")); // NOI18N
        jButton15.setToolTipText(NbBundle.getMessage(eraseUndisplayedModelsPanel.class, "eraseUndisplayedModelsPanel.jButton15.toolTipText")); // NOI18N
        // Not focusable, so clicking help leaves keyboard focus where it is.
        jButton15.setFocusable(false);
        jButton15.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton15.setOpaque(false);
        jButton15.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jToolBar15.add(jButton15);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar15, gridBagConstraints);
    }//GEN-END:initComponents
    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
        // User has press enter on description text field.
        repaintList();
    }//GEN-LAST:event_jTextField1ActionPerformed
    private void jTextField1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
// User has leaved description text field.
        repaintList();
    }//GEN-LAST:event_jTextField1FocusLost
    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
        // ACTION FOR HELP BUTTON
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.eraseUndisplayedModels").display();
    }//GEN-LAST:event_jButton15ActionPerformed

    //<editor-fold defaultstate="collapsed" desc="Mandantory functions for Modeltree-panels">
    /**
     * <p><strong>Mandantory function:</strong> Not supported by this function.</p>
     * @throws UnsupportedOperationException always
     */
    public String getFailure() {
        // Callers must not call this on this panel, because it always throws.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Cached xml string of this task, built on first run and cleared by <code>reset()</code>.
     */
    String xml = null;
    /** 
     * <p><strong>Mandantory function:</strong> This function performs the function with
     * the given model and function-name.</p>
     * <ul>
     * <li>- writing frame number and description to logging</li>
     * <li>- if runmode 'current model' or 'create model' is set, write a warning and skip the function</li>
     * <li>- create xml document, fill with <code>save()</code> and translate to xml-string for dll</li>
     * <li>- get the xml connection</li>
     * <li>- start the function on creo with '<code>stdFunctions.runXMLDLL()</code>'</li>
     * <li>- release xml connection</li>
     * <li>- if creo's connection failed, write two logging messages</li>
     * </ul>
     * @param mdl The model, on which functions has to be performed.
     * @param name The function name to perform on given model.
     * @return Always true.
     */
    public boolean run(Model mdl, String name) {
        // Each log line starts with the frame number, so log entries can be matched to their
        // position in the task list.
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ERASE UNDISPLAYED MODELS"));
        // When par.jRadioButton2 is selected, the function is skipped before any xml is built or
        // any connection is taken, and it still returns true.
        if (par.jRadioButton2.isSelected()) {
            par.writeLog(number + "     (WAR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IGNORED FOR RUNMODE 'CURRENT MODEL' AND 'CREATE MODEL'"));
            // Same message as above, written with the extra argument 1. The connection failure
            // below passes 2 instead.
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ERASE UNDISPLAYED MODELS") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IGNORED FOR RUNMODE 'CURRENT MODEL' AND 'CREATE MODEL'"), 1);
            return true;
        }
        try {
            // The xml string is built from save() only on the first run and reused afterwards, so
            // later changes to the description or the deactivation status reach the dll only after
            // reset() has cleared it.
            if (xml == null) {
                Document doc = stdFunctions.getNewDoc();
                Element ele = this.save(doc);
                xml = stdFunctions.fillXML(ele, doc);
            }
            // The connection key is a fixed string, so every run of this panel asks for and
            // releases the same named connection.
            par.pt.getConnection("mdlprc-" + "editundisplayedmodelspanel");
            stdFunctions.runXMLDLL(xml, name, par,number,this);
        } catch (ConnectIOException cioe) {
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ERASE UNDISPLAYED MODELS") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            // A failed connection is logged but still reported as true, so the caller cannot tell
            // it apart from a successful run.
            return true;
        } finally {
            // This runs on every exit path, including the early return in the catch block. The key
            // must stay identical to the one passed to getConnection above, or the connection is
            // never released.
            par.pt.releaseConnection("mdlprc-" + "editundisplayedmodelspanel");
        }
        return true;
    }

    /**
     * <p><strong>Mandantory function:</strong> Clears the cached xml string.</p>
     * @return Always true.
     */
    public boolean reset() {
        // The next run rebuilds the xml from the current values through save().
        xml = null;
        return true;
    }

    /**
     * <p><strong>Mandantory function:</strong> This function loads the values of this task
     * from the given element of the property.xml file.</p>
     * @param ele Element with loaded values from property.xml file.
     */
    public void load(Element ele) {
        // Get version of saved function
        try {
            // DOM returns an empty string for a missing attribute, so a task saved without
            // "version" fails to parse and ends up with loadversion 0.
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }

        // Get status if function has to run
        deak = ele.getAttribute("deak").equals("true");
        // Get description for function
        jTextField1.setText(ele.getAttribute("description"));
    }

    /**
     * <p><strong>Mandantory function:</strong> This function returns a xml-element, which contains
     * the values of this task for the property.xml file. These attributes are read again by <code>load()</code>.</p>
     * @param doc The document to create the element in.
     * @return The task element.
     */
    public Element save(Document doc) {
        // Creates a new xml element in backup xml with function name
        Element ele = doc.createElement("task");
        // Value for loading version information
        ele.setAttribute("version", "" + version);
        // Status if function has to run
        ele.setAttribute("deak", (deak ? "true" : "false"));
        // Type
        ele.setAttribute("type", "eraseUndisplayedModels");
        // Description
        ele.setAttribute("description", jTextField1.getText());
        return ele;
    }

    /**
     * <p><strong>Mandantory function:</strong> This function returns the list object jp,
     * which is shown in the list of mdlprc.</p>
     */
    public JPanel getListObject() {
        return jp;
    }
    //</editor-fold>
    /**
     * <p>Call repaint() on panel jp, which shows up in mdlprc</p>
     */
    private void repaintList() {
        // call set selected, so labels of function view can change their font style
        setSelected(this.issel);
        // repaint jp by calling main list-panels
        par.headList.repaint();
        // jp is shown through the main ui lists, so those lists are repainted rather than this
        // panel.
        par.bodyList.repaint();
        par.footList.repaint();
    }

    /**
     * <p><strong>Mandantory function:</strong> Sets the selection state of this function panel
     * and updates the list object with activation status and description.</p>
     * @param sel True if this panel is selected.
     */
    public void setSelected(boolean sel) {
        this.issel = sel;
        // Passes the deactivation status to the list object so it shows whether this function is
        // active.
        jp.setFilterView(deak, false, false, false, false);
        // Change list object
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }
    
    /**
     * <p><strong>Mandantory function:</strong> Sets the frame number of this function.</p>
     * @param txt String, which sets new frame number on this panel.
     */
    public void setNumber(String txt) {
        // Set
        number = txt;
        // set in "change view"-panel
        jp.setNumber(txt);
    }
    
    /**
     * <p><strong>Mandantory function:</strong> Nothing to save for this function.</p>
     */
    public void saveUI() {
    }
    
    /**
     * <p><strong>Mandantory function:</strong> Return true if this function uses a graphical 
     * or direct connection with user in model tree.</p>
     * @return It needs graphics ?
     */
    public boolean needGraphic() {
        // Never needs graphics, so the function runs without user interaction in the model tree.
        return false;
    }

    /**
     * <p><strong>Mandantory function:</strong> Return the filetypes, this function runs for.
     * This function returns null.</p>
     */
    public String runForFiletypes() {
        // Returns null rather than a list of file types.
        return null;
    }
    
    /**
     * <p><strong>Mandantory function:</strong> Return the multi-language name of this function.</p>
     * @return Name of function, which ran by this panel.
     */
    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ERASE UNDISPLAYED MODELS");
    }
    
    /** 
     * This function checks, if something is not supported with current function panel.
     * Nothing is unsupported here, so it always returns true.
     */
    public boolean checkFunctionality(String num) {
        // Ignores num and always reports this function as supported.
        return true;
    }
    /**
     * If this function is deactivated.
     */
    boolean deak = false;

    /**
     * <p><strong>Mandantory function:</strong> Toggles the deactivation status.</p>
     */
    public void changeActivation() {
        // Only flips the flag. The list object shows the change after the next call to
        // setSelected.
        deak = !deak;
    }

    /**
     * <p><strong>Mandantory function:</strong> Return: deactivation is set (true if it's set, false
     * otherwise).</p>
     */
    public boolean getDeactivationStatus() {
        return deak;
    }

    /**
     * <p><strong>Mandantory function:</strong> Returns true, if this function has to start
     * cost function. Not used by this function.</p>
     */
    public boolean costCalc() {
        return false;
    }
    
    /** 
     * <p><strong>Mandantory function:</strong> Returns, if this function calculates the costs directly in this panel.
     * Not used by this function.</p>
     */
    public boolean costCalcAIM() {
        return false;
    }  
    
    /** 
     * <p><strong>Mandantory function:</strong> Returns the paths used by this panel. This function uses none.</p>
     */
    public String[] getPaths() {
        // Returns null, not an empty array, so callers must check for null.
        return null;
    }
     /** 
     * <p><strong>Mandantory function:</strong> Not used by this function.</p>
     */
    public String changePathsToMPZ() {
        // Returns null because there are no paths to convert.
        return null;
    }
    
    /**
     * <p><strong>Mandantory function (don't remove the code inside):</strong> Return the version of this function, as panel is.</p>
     * @return Version from function
     */
    public int getVersion() {
        // This value is written as the "version" attribute in save(), currently 3.
        return version;
    }
    
    /** 
     * <p><strong>Mandantory function (don't remove the code inside):</strong> Return the version from this function, if panel was loaded from file.</p>
     * @return Version from function of this panel
     */
    public int getLoadVersion() {
        // Stays 0 until load() has read a numeric version from the file.
        return loadversion;
    }
    
    /**
     * <p><strong>Mandantory function:</strong> Not supported by this function.</p>
     * @throws UnsupportedOperationException always
     */
    public void renewFilter(){
        // Always throws, so filter renewal must not be requested for this function.
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
