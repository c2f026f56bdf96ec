/*
 * Backs the configuration panel for one "checkout model" task in the parent's task list, and
 * persists it as an XML "task" element through save and load. The user picks the model types it
 * applies to (prt, asm, drw), a description and an optional extended filter. run logs the step,
 * builds the task XML from save once and caches it, then hands it to stdFunctions.runXMLDLL while
 * holding a named connection from par.pt. The list entry jp mirrors the panel's flags and
 * description through setSelected, and repaintList pushes those changes into the parent's three
 * lists.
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

public class checkoutModelPanel extends JPanelLAF  implements panelInterface {
    /**
     * Label for this task's position, set by setNumber; it prefixes every log line written by run
     * and is also shown by jp.
     */
    String number = "";
    /**
     * Owning window; the constructor reads it at once, so it must not be null.
     */
    mainUI par = null;
    /**
     * Last selection state; repaintList reapplies it so that refreshing jp never changes whether
     * the entry is selected.
     */
    boolean issel = false;
    /**
     * The entry that stands for this task in the parent's lists; it is built at field
     * initialisation, before the constructor body runs, and getListObject returns this same
     * instance.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECKOUT MODEL2"),colorHolder.blue, colorHolder.bluesel);
    /**
     * Extended filter, created lazily by the filter checkbox, the filter button or load; while it
     * is null, save writes no filter child and renewFilter does nothing.
     */
    extFilter ef = null;
    /**
     * Format version written into the saved element and returned by getVersion.
     */
    int version = 3;
    /**
     * Version read by load; it stays 0 when the attribute is missing or not a number.
     */
    int loadversion = 0;
    /** Creates new form checkoutModelPanel */
    public checkoutModelPanel(mainUI parent) {
        par = parent;
        // par must be assigned first because changeView reads par.ActionsShownBig.
        jp.changeView(par.ActionsShownBig);
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jToolBar2 = new JToolBar();
        jCheckBox1 = new JCheckBox();
        jLabel5 = new JLabel();
        jCheckBox2 = new JCheckBox();
        jLabel6 = new JLabel();
        jCheckBox3 = new JCheckBox();
        jLabel8 = new JLabel();
        jCheckBox5 = new JCheckBox();
        jButton8 = new JButton();
        jLabel3 = new JLabel();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();

        // Grid rows: 0 holds the title and the help toolbar, 1 the description, 2 the file-type
        // toolbar, and 7 a filler panel.
        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(checkoutModelPanel.class, "checkoutModelPanel.jLabel1.text_1")); // NOI18N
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
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 59, Short.MAX_VALUE)
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The filler sits in the last row and, with weight 1.0 on both axes, takes all leftover
        // space, so the rows above stay packed at the top.
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(checkoutModelPanel.class, "checkoutModelPanel.jTextField1.text_1")); // NOI18N
        // Both Enter and losing focus refresh the list, so jp shows the typed description even if
        // Enter is never pressed.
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
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(checkoutModelPanel.class, "checkoutModelPanel.jLabel4.text_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // The prt, asm and drw boxes start selected and the filter box starts cleared, which
        // matches what load gives for an element without a filter child.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText(NbBundle.getMessage(checkoutModelPanel.class, "checkoutModelPanel.jCheckBox1.text_1")); // NOI18N
        jCheckBox1.setFocusable(false);
        jCheckBox1.setHorizontalTextPosition(SwingConstants.CENTER);
        jCheckBox1.setOpaque(false);
        jCheckBox1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox1);

        jLabel5.setForeground(new Color(240, 240, 240));
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jLabel5.setText(NbBundle.getMessage(checkoutModelPanel.class, "checkoutModelPanel.jLabel5.text_1")); // NOI18N
        jLabel5.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel5.setIconTextGap(0);
        jToolBar2.add(jLabel5);

        jCheckBox2.setForeground(new Color(240, 240, 240));
        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(checkoutModelPanel.class, "checkoutModelPanel.jCheckBox2.text_1")); // NOI18N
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
        jLabel6.setText(NbBundle.getMessage(checkoutModelPanel.class, "checkoutModelPanel.jLabel6.text_1")); // NOI18N
        jLabel6.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel6.setIconTextGap(0);
        jToolBar2.add(jLabel6);

        jCheckBox3.setForeground(new Color(240, 240, 240));
        jCheckBox3.setSelected(true);
        jCheckBox3.setText(NbBundle.getMessage(checkoutModelPanel.class, "checkoutModelPanel.jCheckBox3.text_1")); // NOI18N
        jCheckBox3.setFocusable(false);
        jCheckBox3.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox3.setIconTextGap(0);
        jCheckBox3.setOpaque(false);
        jCheckBox3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox3);

        jLabel8.setForeground(new Color(240, 240, 240));
        jLabel8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/drw.gif"))); // NOI18N
        jLabel8.setText(NbBundle.getMessage(checkoutModelPanel.class, "checkoutModelPanel.jLabel8.text_1")); // NOI18N
        jLabel8.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel8.setIconTextGap(0);
        jToolBar2.add(jLabel8);

        // Turns the extended filter on or off for this task; it is only enabled in effect once ef
        // exists.
        jCheckBox5.setForeground(new Color(240, 240, 240));
        jCheckBox5.setText(NbBundle.getMessage(checkoutModelPanel.class, "checkoutModelPanel.jCheckBox5.text_1")); // NOI18N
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

        // Opens the extended filter settings and marks the filter as in use.
        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(NbBundle.getMessage(checkoutModelPanel.class, "checkoutModelPanel.jButton8.text_1")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(checkoutModelPanel.class, "checkoutModelPanel.jButton8.toolTipText_1")); // NOI18N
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
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jToolBar2, gridBagConstraints);

        jLabel3.setText(NbBundle.getMessage(checkoutModelPanel.class, "checkoutModelPanel.jLabel3.text_1")); // NOI18N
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
        jButton1.setText(NbBundle.getMessage(checkoutModelPanel.class, "checkoutModelPanel.jButton1.text")); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(checkoutModelPanel.class, "checkoutModelPanel.jButton1.toolTipText")); // NOI18N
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

        // The help button sits at the right end of row 0, beside the title label.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 1.0;
        add(jToolBar1, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    private void jTextField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
        repaintList();
    }//GEN-LAST:event_jTextField1ActionPerformed

    private void jTextField1FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        repaintList();
    }//GEN-LAST:event_jTextField1FocusLost

    private void jCheckBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
        repaintList();
    }//GEN-LAST:event_jCheckBox1ActionPerformed

    private void jCheckBox2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox2ActionPerformed
        repaintList();
    }//GEN-LAST:event_jCheckBox2ActionPerformed

    private void jCheckBox5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox5ActionPerformed
        // The first tick creates and starts the filter; later toggles reuse the existing ef and
        // only refresh the list, and clearing the box keeps ef.
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }//GEN-LAST:event_jCheckBox5ActionPerformed


    private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        // Unlike the checkbox, this always calls start, even on an existing filter, and then ticks
        // the filter box.
        if (ef == null) {
           ef = new extFilter(par);
        }
        ef.start();
        jCheckBox5.setSelected(true);
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Shows the help page registered under this help ID.
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.checkoutModel").display();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jCheckBox3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox3ActionPerformed
    }//GEN-LAST:event_jCheckBox3ActionPerformed


    public String getFailure() {
         throw new UnsupportedOperationException("Not supported yet.");
    }

    String xml = null;

    /**
     * Runs the task for one model, named by name; the mdl argument is not used here. It returns
     * true when it completes normally or after a connection failure. Any other exception
     * propagates once the finally block has released the connection.
     */
    public boolean run(Model mdl, String name) {
        par.writeLog(number+" " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECKOUT MODEL2"));
        try {
            // The XML is built only on the first run and reused afterwards, so later changes in
            // the panel take effect only after reset clears it.
            if (xml == null) {
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc), doc);
            }
            // The named connection is held for the duration of runXMLDLL and released under the
            // same name in finally.
            par.pt.getConnection("mdlprc-setuservariablefromurl");
            stdFunctions.runXMLDLL(xml, name, par, number,this);
        } catch (ConnectIOException cioe) {
            par.writeLog(number + "    (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREO CONNECT FAILURE"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECKOUT MODEL2") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREO CONNECT FAILURE"), 2);
            return true;
        } finally {
            par.pt.releaseConnection("mdlprc-setuservariablefromurl");
        }
        
        return true;
    }

    public boolean reset() {
        // Clears the cached XML so the next run rebuilds it from the current settings.
        xml = null;
        return true;
    }

    /**
     * Restores the panel from a saved task element using the attribute names that save writes.
     */
    public void load(org.w3c.dom.Element ele) {
        try {
            // A missing version attribute gives "" per DOM, which parseInt rejects, so loadversion
            // falls back to 0.
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        // Only the exact text "true" deactivates the task; a missing attribute leaves it active.
        deak = ele.getAttribute("deak").equals("true");
        // For the four type flags a missing attribute counts as selected. For example, an element
        // with forPRT="false" and no forASM gives prt cleared and asm ticked.
        jCheckBox1.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        jCheckBox3.setSelected(ele.getAttribute("forDRW").equals("") || ele.getAttribute("forDRW").equals("true"));
        jCheckBox5.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        // The first "filter" descendant is used. Without one, the filter box is forced off and any
        // existing ef is kept. With one, a new extFilter replaces ef and is loaded but not
        // started.
        if (((Element) ele.getElementsByTagName("filter").item(0)) == null) {
            jCheckBox5.setSelected(false);
        } else {
            ef = new extFilter(par);
            ef.load(((Element) ele.getElementsByTagName("filter").item(0)));
        }
    }

    /**
     * Serialises the panel into a new task element of the given document, without appending it
     * anywhere.
     */
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox1.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("forDRW", jCheckBox3.isSelected() ? "true" : "false");
        // The type attribute names the kind of task this element describes.
        ele.setAttribute("type", "checkoutModel");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("forEF", jCheckBox5.isSelected() ? "true" : "false");
        // The filter child is written whenever ef exists, even when the filter box is cleared.
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton8;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox5;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JTextField jTextField1;
    private JToolBar jToolBar1;
    private JToolBar jToolBar2;
    // End of variables declaration//GEN-END:variables
    public JPanel getListObject() {
        return jp;
    }

    /**
     * Refreshes jp from the current controls without changing selection, then repaints all three
     * parent lists.
     */
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    /**
     * Copies the deactivation flag, the prt, asm, drw and filter boxes, and the description into
     * jp; the fifth flag is passed as false here.
     */
    public void setSelected(boolean sel) {
        issel = sel;
        jp.setFilterView(deak, jCheckBox1.isSelected(), jCheckBox2.isSelected(), jCheckBox3.isSelected(), false, jCheckBox5.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    /**
     * Stores the label for log lines and shows it on the list entry.
     */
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
     * Builds a comma-separated list of the selected types in the order prt, asm, drw. For example,
     * with prt and drw ticked, ret goes from "prt" to "prt,drw"; with none ticked the result is
     * "". The filter box is not part of it.
     */
    public String runForFiletypes() {
        String ret = "";
        if (jCheckBox1.isSelected()) {
            ret = "prt";
        }
        if (jCheckBox2.isSelected()) {
            if (!ret.equals("")) {
                ret += ",";
            }
            ret += "asm";
        }
        if (jCheckBox3.isSelected()) {
            if (!ret.equals("")) {
                ret += ",";
            }
            ret += "drw";
        }
        return ret;
    }

    /**
     * Returns the localised name of this function from the bundle.
     */
    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECKOUT MODEL2");
    }

    /**
     * Accepts any num without checks.
     */
    public boolean checkFunctionality(String num) {
        return true;
    }
    
    /**
     * Deactivation flag: toggled by changeActivation, saved as "deak" and passed to jp as the
     * first filter-view flag.
     */
    boolean deak = false;

    public void changeActivation() {
        // Only flips the flag; jp shows it after the next setSelected or repaintList.
        deak = !deak;
    }

    public boolean getDeactivationStatus() {
        return deak;
    }

    public boolean costCalc() {
        // This task never takes part in the first cost calculation.
        return false;
    }

    public boolean costCalcAIM() {
        // It takes part in the AIM calculation only while the task is active.
        return !deak;
    }

    public String[] getPaths() {
        // Returns null, as the task has no file paths.
        return null;
    }

    public String changePathsToMPZ() {
        return null;
    }

    /**
     * Returns the version that save writes, as opposed to getLoadVersion, which reports what load
     * read.
     */
    public int getVersion() {
        return version;
    }

    public void renewFilter() {
        // Refreshes the filter's list only when a filter has been created or loaded.
        if (ef != null) {
            ef.renewList();
        }
    }

    public int getLoadVersion() {
        return loadversion;
    }
}
