/*
 * Configures and runs one list task that writes its settings into a task XML element and passes
 * that XML, with the model name, to stdFunctions.runXMLDLL while holding a named connection from
 * par.pt. The description field, name field and filter checkbox feed save(), and load() restores
 * them from the same attributes. Each edit calls repaintList so that the compact list entry jp
 * shows the current description, deactivation flag and filter state. The external filter is
 * created only when first needed and is stored as a child element. run builds its XML on the first
 * call and reuses it until reset() clears it, so settings changed after that take effect only
 * after a reset.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.rmi.ConnectIOException;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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
 * Panel shown for one task in par's lists; jp is the small entry drawn in the list, and this panel
 * holds the editable settings behind it.
 */
public class setServerActive extends JPanelLAF implements panelInterface
{
    /**
     * Prefix for every log line this task writes; empty until setNumber assigns the task's
     * position text.
     */
    String number = "";
    mainUI par = null;
    /**
     * Last selection state passed to setSelected, kept so repaintList can refresh jp without
     * changing whether it is selected.
     */
    boolean issel = false;
    /**
     * List entry titled with the bundle text "SET SERVER ACTIVE", using the blue and blue-selected
     * colors from colorHolder.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET SERVER ACTIVE"), colorHolder.blue, colorHolder.bluesel);
    /**
     * External filter; stays null until the checkbox, the filter button or a saved filter element
     * in load() creates it.
     */
    extFilter ef = null;
    /**
     * Format number written into the "version" attribute by save().
     */
    int version = 3;
    /**
     * Version read by load(); 0 when the attribute is missing or not numeric.
     */
    int loadversion = 0;
    private JButton jButton1;
    private JButton jButton8;
    private JCheckBox jCheckBox5;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JToolBar jToolBar1;
    private JToolBar jToolBar2;

    /**
     * par must be assigned first because jp.changeView reads par.ActionsShownBig. jp already
     * exists as a field, so its view is set before the Swing components are built.
     */
    public setServerActive(mainUI _par)
    {
        par = _par;
        jp.changeView(par.ActionsShownBig);

        initComponents();

        // Calls the name-field handler once with a null event; its body is empty, so the null is
        // never read.
        jTextField2KeyReleased(null);
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
    private void initComponents()
    {

        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jLabel2 = new JLabel();
        jTextField2 = new JTextField();
        jToolBar2 = new JToolBar();
        jCheckBox5 = new JCheckBox();
        jButton8 = new JButton();
        jLabel3 = new JLabel();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();

        // Grid rows: 0 holds the title and help toolbar, 1 the description, 2 the filter toolbar,
        // 4 the name and 7 an empty filler panel.
        setLayout(new GridBagLayout());

        jLabel1.setText(org.openide.util.NbBundle.getMessage(setServerActive.class, "setServerActive.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jPanel1.setOpaque(false);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 243, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 37, Short.MAX_VALUE)
        );
        // The filler takes all extra space (weightx and weighty 1.0, fill BOTH) at row 7, so the
        // rows above stay packed at the top-left.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jTextField1.setText(org.openide.util.NbBundle.getMessage(setServerActive.class, "setServerActive.jTextField1.text")); // NOI18N
        // Pressing Enter in the description field refreshes the list entry so it shows the new
        // text.
        jTextField1.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jTextField1ActionPerformed(evt);
            }
        });
        // Losing focus also refreshes, so a description typed without Enter still reaches jp.
        jTextField1.addFocusListener(new FocusAdapter()
        {

            public void focusLost(FocusEvent evt)
            {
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

        jLabel4.setText(org.openide.util.NbBundle.getMessage(setServerActive.class, "setServerActive.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel2.setText(org.openide.util.NbBundle.getMessage(setServerActive.class, "setServerActive.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jTextField2.setText(org.openide.util.NbBundle.getMessage(setServerActive.class, "setServerActive.jTextField2.text")); // NOI18N
        jTextField2.addKeyListener(new KeyAdapter()
        {

            public void keyReleased(KeyEvent evt)
            {
                jTextField2KeyReleased(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        jCheckBox5.setForeground(new Color(240, 240, 240));
        jCheckBox5.setText(org.openide.util.NbBundle.getMessage(setServerActive.class, "setServerActive.jCheckBox5.text")); // NOI18N
        jCheckBox5.setFocusable(false);
        jCheckBox5.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox5.setOpaque(false);
        jCheckBox5.setVerticalTextPosition(SwingConstants.BOTTOM);
        // Ticking the checkbox creates and starts the external filter on the first tick only;
        // later ticks just refresh the list.
        jCheckBox5.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jCheckBox5ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox5);

        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(org.openide.util.NbBundle.getMessage(setServerActive.class, "setServerActive.jButton8.text")); // NOI18N
        jButton8.setToolTipText(org.openide.util.NbBundle.getMessage(setServerActive.class, "setServerActive.jButton8.toolTipText")); // NOI18N
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        // The filter button opens the filter every time and turns the checkbox on.
        jButton8.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jButton8ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton8);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jToolBar2, gridBagConstraints);

        jLabel3.setText(org.openide.util.NbBundle.getMessage(setServerActive.class, "setServerActive.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setOpaque(false);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton1.setText(org.openide.util.NbBundle.getMessage(setServerActive.class, "setServerActive.jButton1.text")); // NOI18N
        jButton1.setToolTipText(org.openide.util.NbBundle.getMessage(setServerActive.class, "setServerActive.jButton1.toolTipText")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setOpaque(false);
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // LINE_END puts the help button at the trailing end of row 0, beside the title label.
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar1, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    private void jTextField1ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jTextField1ActionPerformed
    {//GEN-HEADEREND:event_jTextField1ActionPerformed
        repaintList();
    }//GEN-LAST:event_jTextField1ActionPerformed

    private void jTextField1FocusLost(FocusEvent evt)//GEN-FIRST:event_jTextField1FocusLost
    {//GEN-HEADEREND:event_jTextField1FocusLost
        repaintList();
    }//GEN-LAST:event_jTextField1FocusLost

    private void jTextField2KeyReleased(KeyEvent evt)//GEN-FIRST:event_jTextField2KeyReleased
    {//GEN-HEADEREND:event_jTextField2KeyReleased
    }//GEN-LAST:event_jTextField2KeyReleased

    private void jCheckBox5ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jCheckBox5ActionPerformed
    {//GEN-HEADEREND:event_jCheckBox5ActionPerformed
        // ef is created and started only once here; unticking and ticking again reuses the
        // existing filter without starting it again.
        if (ef == null)
        {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }//GEN-LAST:event_jCheckBox5ActionPerformed

    private void jButton8ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton8ActionPerformed
    {//GEN-HEADEREND:event_jButton8ActionPerformed
        // Unlike the checkbox path, start() runs on every click, so the filter can be edited again
        // after it exists.
        if (ef == null)
            ef = new extFilter(par);
        ef.start();
        // setSelected changes the checkbox state without firing its ActionListener, so repaintList
        // is not called here and the list entry updates on the next refresh.
        jCheckBox5.setSelected(true);
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
    {//GEN-HEADEREND:event_jButton1ActionPerformed
        // Opens the help topic registered under this id through the NetBeans HelpCtx.
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.setServerActive").display();
    }//GEN-LAST:event_jButton1ActionPerformed

    public String getFailure()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Cached task XML for run; null means it must be rebuilt from the current panel state.
     */
    String xml = null;

    /**
     * Logs the start, builds the XML if needed, then runs it through stdFunctions.runXMLDLL while
     * holding the connection. Every path shown returns true: on success, and on ConnectIOException
     * after two log entries. Other exceptions propagate after the connection is released.
     */
    public boolean run(Model mdl, String name)
    {
        
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET SERVER ACTIVE"));
        try
        {
            // Built only once, so later runs reuse the settings captured at the first run until
            // reset() sets xml to null.
            if (xml == null)
            {
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc),doc);
            }

            // The same key is passed to releaseConnection in finally. Because getConnection sits
            // inside the try, the release runs even if getConnection itself throws.
            par.pt.getConnection("mdlprc-setviewpanel");
            
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        }
        catch (ConnectIOException cioe)
        {
            // The first entry goes to the plain log; the second, with level 2, also names the task
            // and the model.
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET SERVER ACTIVE") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            return true;
        }
        finally
        {
            par.pt.releaseConnection("mdlprc-setviewpanel");
        }
        return true;
    }

    /**
     * Dropping the cache forces the next run to serialize the current field values again.
     */
    public boolean reset()
    {
        xml = null;
        return true;
    }

    public void load(org.w3c.dom.Element ele)
    {
        try
        {
            // DOM getAttribute gives "" for a missing attribute, and parseInt("") throws, so an
            // element without "version" loads as 0.
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        }
        catch (NumberFormatException nfe)
        {
            loadversion = 0;
        }
        // Only the exact text "true" deactivates; a missing or other value leaves the task active.
        deak = ele.getAttribute("deak").equals("true");
        // A missing forEF attribute counts as true, so elements without it start with the filter
        // checkbox on.
        jCheckBox5.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("name"));

        // Whatever forEF said, no "filter" child forces the checkbox off. When a child is present,
        // a new filter is built from the first one only.
        if (((org.w3c.dom.Element) ele.getElementsByTagName("filter").item(0)) == null)
            jCheckBox5.setSelected(false);
        else
        {
            ef = new extFilter(par);
            ef.load((org.w3c.dom.Element) ele.getElementsByTagName("filter").item(0));
        }
    }

    /**
     * Writes the attributes that load() reads back, plus forPRT, forASM and forDRW (always "true",
     * matching runForFiletypes) and type "setServerActive". The filter child is added only if ef
     * exists.
     */
    public org.w3c.dom.Element save(org.w3c.dom.Document doc)
    {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", "true");
        ele.setAttribute("forASM", "true");
        ele.setAttribute("forDRW", "true");
        ele.setAttribute("type", "setServerActive");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("name", jTextField2.getText());
        ele.setAttribute("forEF", jCheckBox5.isSelected() ? "true" : "false");

        if (ef != null)
            ele.appendChild(ef.save(doc));
        return ele;
    }

    public JPanel getListObject()
    {
        return jp;
    }

    /**
     * Pushes the current field values into jp through setSelected, then repaints par's head, body
     * and foot lists so the change becomes visible.
     */
    private void repaintList()
    {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    /**
     * Stores sel for later refreshes. The filter view receives the deactivation flag, four fixed
     * false values and the checkbox state, and the description is copied from the field.
     */
    public void setSelected(boolean sel)
    {
        issel = sel;
        jp.setFilterView(deak, false, false, false, false, jCheckBox5.isSelected());
        jp.setDescription(jTextField1.getText());

        jp.setSelected(sel);
    }

    /**
     * Stores the text for log prefixes and shows it on the list entry.
     */
    public void setNumber(String txt)
    {
        number = txt;
        jp.setNumber(txt);
    }

    public void saveUI()
    {
    }

    public boolean needGraphic()
    {
        return true;
    }

    /**
     * Comma-separated types matching the forPRT, forASM and forDRW attributes that save() writes.
     */
    public String runForFiletypes()
    {
        String ret = "prt,asm,drw";
        return ret;
    }

    public String getFunctionName()
    {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET SERVER ACTIVE");
    }

    public boolean checkFunctionality(String num)
    {
        return true;
    }
    boolean deak = false;

    /**
     * Toggles the flag that save() writes as "deak", that setSelected shows on jp and that
     * costCalcAIM inverts.
     */
    public void changeActivation()
    {
        deak = !deak;
    }

    public boolean getDeactivationStatus()
    {
        return deak;
    }

    public boolean costCalc()
    {
        return false;
    }

    /**
     * Counts toward the AIM cost only while the task is active; costCalc always reports false.
     */
    public boolean costCalcAIM()
    {
        return !deak;
    }

    /**
     * This task reports no file paths, and changePathsToMPZ likewise returns null.
     */
    public String[] getPaths()
    {
        return null;
    }

    public String changePathsToMPZ()
    {
        return null;
    }

    public int getVersion()
    {
        return version;
    }

    public int getLoadVersion()
    {
        return loadversion;
    }

    /**
     * Has no effect until a filter exists; otherwise it asks the filter to rebuild its list.
     */
    public void renewFilter()
    {
        if (ef != null)
            ef.renewList();
    }
}
