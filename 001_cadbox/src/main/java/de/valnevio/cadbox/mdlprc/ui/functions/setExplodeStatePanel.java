/*
 * A Swing panel configures one task that sets a named explode state, with an optional assembly
 * file-type filter and an optional external filter. Field edits update a compact list entry (jp)
 * that the host shows in three lists. save and load move the settings to and from a "task" XML
 * element. On the first run, save's output is turned into an XML string and cached until reset.
 * Each run then holds the "mdlprc-setviewpanel" connection while stdFunctions.runXMLDLL executes
 * it, and releases it in a finally block. The deactivation flag deak and the filter object ef are
 * shared by the list display, save/load and the run logic.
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

public class setExplodeStatePanel extends JPanelLAF implements panelInterface {

    /**
     * Step number set through setNumber; it prefixes every log line this task writes and is shown
     * on the list entry.
     */
    String number = "";
    /**
     * Host window: it supplies the view-size setting, the log, the three lists to repaint and the
     * connection holder used in run.
     */
    mainUI par = null;
    /**
     * Remembers the last selection state so repaintList can refresh the entry without changing
     * whether it is selected.
     */
    boolean issel = false;
    /**
     * List entry for this task, titled from the "SET EXPLODE STATE" bundle key and drawn with the
     * yellow colour pair from colorHolder.
     */
    funcListObj jp = new funcListObj(false,
            ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET EXPLODE STATE"),
            colorHolder.yellow, colorHolder.yellowsel);

    /** Creates new form setExplodeState */
    public setExplodeStatePanel(mainUI _par) {
        par = _par;
        // Makes the entry follow the host's ActionsShownBig setting from the moment it is created.
        jp.changeView(par.ActionsShownBig);

        initComponents();
        // Called once, after the fields exist, with a null event, so any logic added to that
        // handler must tolerate a null evt.
        jTextField2KeyReleased(null);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jLabel2 = new JLabel();
        jTextField2 = new JTextField();
        jToolBar2 = new JToolBar();
        jCheckBox2 = new JCheckBox();
        jLabel6 = new JLabel();
        jCheckBox5 = new JCheckBox();
        jButton8 = new JButton();
        jLabel3 = new JLabel();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();

        // Grid rows: 0 title and help, 1 description, 2 filter toolbar, 4 state name, 7 empty
        // filler; the unused row numbers take no space.
        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(setExplodeStatePanel.class, "setExplodeStatePanel.jLabel1.text"));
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

        // Filler panel with weighty 1.0 in the last row, so it takes all extra height and keeps
        // the real rows packed at the top.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(setExplodeStatePanel.class, "setExplodeStatePanel.jTextField1.text"));
        // Description edits reach the list entry when Enter is pressed or focus leaves the field;
        // typing alone does not refresh it.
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

        jLabel4.setText(NbBundle.getMessage(setExplodeStatePanel.class, "setExplodeStatePanel.jLabel4.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(setExplodeStatePanel.class, "setExplodeStatePanel.jLabel2.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jTextField2.setText(NbBundle.getMessage(setExplodeStatePanel.class, "setExplodeStatePanel.jTextField2.text"));
        // State-name field; its key-released handler is also called once from the constructor.
        jTextField2.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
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

        // Assembly checkbox starts ticked; while ticked, runForFiletypes returns "asm" and the
        // entry shows the assembly flag.
        jCheckBox2.setForeground(new Color(240, 240, 240));
        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(setExplodeStatePanel.class, "setExplodeStatePanel.jCheckBox2.text"));
        jCheckBox2.setFocusable(false);
        jCheckBox2.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox2.setIconTextGap(0);
        jCheckBox2.setOpaque(false);
        jCheckBox2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox2);

        jLabel6.setForeground(new Color(240, 240, 240));
        jLabel6.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jLabel6.setText(NbBundle.getMessage(setExplodeStatePanel.class, "setExplodeStatePanel.jLabel6.text"));
        jLabel6.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel6.setIconTextGap(0);
        jToolBar2.add(jLabel6);

        // External-filter checkbox; ticking it creates the filter the first time, and save writes
        // its state as forEF.
        jCheckBox5.setForeground(new Color(240, 240, 240));
        jCheckBox5.setText(NbBundle.getMessage(setExplodeStatePanel.class, "setExplodeStatePanel.jCheckBox5.text"));
        jCheckBox5.setFocusable(false);
        jCheckBox5.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox5.setOpaque(false);
        jCheckBox5.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox5);

        // Opens the external filter, creating it if needed, and ticks the external-filter
        // checkbox.
        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(NbBundle.getMessage(setExplodeStatePanel.class, "setExplodeStatePanel.jButton8.text"));
        jButton8.setToolTipText(NbBundle.getMessage(setExplodeStatePanel.class, "setExplodeStatePanel.jButton8.toolTipText"));
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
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

        jLabel3.setText(NbBundle.getMessage(setExplodeStatePanel.class, "setExplodeStatePanel.jLabel3.text"));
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
        jButton1.setText(NbBundle.getMessage(setExplodeStatePanel.class, "setExplodeStatePanel.jButton1.text"));
        jButton1.setToolTipText(NbBundle.getMessage(setExplodeStatePanel.class, "setExplodeStatePanel.jButton1.toolTipText"));
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setOpaque(false);
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // LINE_END pins the help button to the right edge of column 1 in the title row.
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar1, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    private void jTextField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
        repaintList();
    }//GEN-LAST:event_jTextField1ActionPerformed

    private void jTextField1FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        repaintList();
    }//GEN-LAST:event_jTextField1FocusLost

    private void jCheckBox2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox2ActionPerformed
        repaintList();
    }//GEN-LAST:event_jCheckBox2ActionPerformed

    private void jTextField2KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField2KeyReleased
    }//GEN-LAST:event_jTextField2KeyReleased

    private void jCheckBox5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox5ActionPerformed
        // The filter is built lazily and started only on the first tick, so later ticks or unticks
        // just refresh the entry and keep the existing filter.
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }//GEN-LAST:event_jCheckBox5ActionPerformed

    private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        if (ef == null) {
            ef = new extFilter(par);
        }
        // Unlike the checkbox path, this calls start on every click, even when the filter already
        // exists.
        ef.start();
        // Setting the checkbox in code fires no ActionEvent, so repaintList does not run here and
        // the entry's filter marker updates on the next refresh.
        jCheckBox5.setSelected(true);
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Shows the help page registered under this help ID.
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.setExplodeState").display();
    }//GEN-LAST:event_jButton1ActionPerformed

    @Override
    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Serialized task cached by run; null means it must be rebuilt from the current fields.
     */
    String xml = null;

    @Override
    public boolean run(Model mdl, String name) {
        // Logs the step number and function name before any work, so the entry appears even when
        // the connection then fails.
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET EXPLODE STATE"));
        try {
            // Once built, the XML is reused, so field edits made after the first run only take
            // effect after reset clears it.
            if (xml == null) {
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc), doc);
            }

            // Takes the named connection; the finally block releases the same key whether
            // runXMLDLL finishes or a ConnectIOException is thrown.
            par.pt.getConnection("mdlprc-setviewpanel");

            // Hands the cached XML, the model name, the host, the step number and this panel to
            // the shared runner.
            stdFunctions.runXMLDLL(xml, name, par, number, this);

        } catch (ConnectIOException cioe) {
            // A connection failure writes two log lines: a short error line, then one at level 2
            // that names the model. run still returns true.
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET EXPLODE STATE") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            return true;
        } finally {
            par.pt.releaseConnection("mdlprc-setviewpanel");
        }
        return true;
    }

    @Override
    public boolean reset() {
        // Clears the XML cache so the next run rebuilds it from the current field values.
        xml = null;
        return true;
    }
    /**
     * version is written into every saved element; loadversion keeps the version read by the last
     * load.
     */
    int version = 3;
    int loadversion = 0;

    @Override
    public void load(Element ele) {
        try {
            // DOM getAttribute returns "" for a missing attribute, and parseInt("") throws, so an
            // element without a numeric version loads as 0.
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        // Only the exact string "true" deactivates; a missing or other value leaves the task
        // active.
        deak = ele.getAttribute("deak").equals("true");
        // An empty (missing) attribute counts as ticked, so an element without forASM or forEF
        // loads with that box selected.
        jCheckBox2.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        jCheckBox5.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("statename"));
        // Without a filter child, the external-filter box is forced off even if forEF said true,
        // and any existing ef is kept. With one, a new extFilter replaces ef and loads from it.
        if ((Element) ele.getElementsByTagName("filter").item(0) == null) {
            jCheckBox5.setSelected(false);
        } else {
            ef = new extFilter(par);
            ef.load((Element) ele.getElementsByTagName("filter").item(0));
        }
    }

    @Override
    public Element save(Document doc) {
        // Attributes mirror load's keys; the filter child is written whenever ef exists, even if
        // the external-filter box is unticked.
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("type", "setExplodeState");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("statename", jTextField2.getText());
        ele.setAttribute("forEF", jCheckBox5.isSelected() ? "true" : "false");
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    @Override
    public JPanel getListObject() {
        return jp;
    }

    private void repaintList() {
        // Re-applying the remembered selection pushes the current description and flags into the
        // entry before the three host lists repaint.
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    @Override
    public void setSelected(boolean sel) {
        issel = sel;
        // Passes the deactivation flag, the assembly box and the external-filter box to the entry;
        // the other three positions are always false here.
        jp.setFilterView(deak, false, jCheckBox2.isSelected(), false, false, jCheckBox5.isSelected());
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
        return true;
    }

    @Override
    public String runForFiletypes() {
        String ret = "";
        // Returns "asm" when the assembly box is ticked and "" otherwise; for example, an unticked
        // box gives an empty string.
        if (jCheckBox2.isSelected()) {
            ret += "asm";
        }
        return ret;
    }

    @Override
    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET EXPLODE STATE");
    }

    @Override
    public boolean checkFunctionality(String num) {
        return true;
    }
    /**
     * Deactivation flag: toggled by changeActivation, saved as "deak", shown on the list entry and
     * inverted by costCalcAIM.
     */
    boolean deak = false;

    @Override
    public void changeActivation() {
        deak = !deak;
    }

    @Override
    public boolean getDeactivationStatus() {
        return deak;
    }

    @Override
    public boolean costCalc() {
        return false;
    }

    @Override
    public boolean costCalcAIM() {
        // True only while the task is active; a deactivated task gives false.
        return !deak;
    }

    @Override
    public String[] getPaths() {
        return null;
    }

    @Override
    public String changePathsToMPZ() {
        return null;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public int getLoadVersion() {
        return loadversion;
    }
    extFilter ef = null;

    @Override
    public void renewFilter() {
        // Only a filter that has already been created or loaded is renewed; with ef null, nothing
        // happens.
        if (ef != null) {
            ef.renewList();
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton8;
    /**
     * Assembly scope checkbox, read by runForFiletypes, save and the entry's filter view.
     */
    private javax.swing.JCheckBox jCheckBox2;
    /**
     * External-filter checkbox, saved as forEF and forced off by load when no filter element is
     * present.
     */
    private javax.swing.JCheckBox jCheckBox5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    /**
     * Free-text description, saved as "description" and shown on the list entry.
     */
    private javax.swing.JTextField jTextField1;
    /**
     * Explode state name, saved as "statename"; run receives it only through the saved XML.
     */
    private javax.swing.JTextField jTextField2;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JToolBar jToolBar2;
    // End of variables declaration//GEN-END:variables
}
