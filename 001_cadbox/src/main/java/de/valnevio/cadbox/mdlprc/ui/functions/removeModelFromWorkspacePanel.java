/*
 * A Swing panel that configures one step of a task list, whose saved type attribute is
 * removeModelFromWorkspace, and runs it against a model name. The user sets a description, three
 * file-type boxes (prt, asm, drw) and an optional external filter; most edits call repaintList,
 * which pushes the settings into the list entry jp and repaints the owner's three lists. save
 * writes the settings as a "task" element and load reads one back. run builds XML from save on its
 * first call, caches it until reset, and hands it to stdFunctions.runXMLDLL while holding a named
 * connection from par.pt.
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

public class removeModelFromWorkspacePanel extends JPanelLAF implements panelInterface {

    /**
     * Step number set through setNumber; run puts it at the start of every log line it writes.
     */
    String number = "";
    /**
     * Owning window: supplies the size mode for jp, the log, the connection pool par.pt and the
     * head, body and foot lists repainted by repaintList.
     */
    mainUI par = null;
    /**
     * Last selection state passed to setSelected; repaintList passes it back in so that refreshing
     * the filter view does not change selection.
     */
    boolean issel = false;
    /**
     * List entry that represents this step. Its title uses the same bundle key as the log lines in
     * run and the value returned by getFunctionName.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REMOVE MODEL FROM WORKSPACE"),colorHolder.lilac, colorHolder.lilacsel);
    /**
     * External filter, created lazily by the filter box, the filter button or load. save writes a
     * "filter" child whenever this is non-null, even if jCheckBox5 is unticked.
     */
    extFilter ef = null;
    /**
     * Format version written by save and returned by getVersion; loadversion holds what load
     * parsed, and 0 when the attribute is absent or not numeric.
     */
    int version = 3;
    int loadversion = 0;

    /** Creates new form removeModelFromWorkspacePanel */
    public removeModelFromWorkspacePanel(mainUI _par) {
        par = _par;
        // par must be assigned first because changeView reads par.ActionsShownBig; this runs
        // before initComponents, so no component exists yet.
        jp.changeView(par.ActionsShownBig);

        // Creates every field component. Until it returns, the checkboxes and text field are null,
        // so nothing that reads them may run earlier.
        initComponents();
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

        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(removeModelFromWorkspacePanel.class, "removeModelFromWorkspacePanel.jLabel1.text_1")); // NOI18N
        // Row 0 holds the heading across columns 0–1; the help toolbar shares the row at its line
        // end.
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
            .addGap(0, 40, Short.MAX_VALUE)
        );

        // Empty filler in row 7 with both weights 1.0 absorbs all spare space, which keeps rows
        // 0–2 pinned to the top-left. Rows 3–6 are unused.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(removeModelFromWorkspacePanel.class, "removeModelFromWorkspacePanel.jTextField1.text_1")); // NOI18N
        // Enter in the description field and loss of focus both refresh, so an edit reaches the
        // list entry even if Enter is never pressed.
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

        jLabel4.setText(NbBundle.getMessage(removeModelFromWorkspacePanel.class, "removeModelFromWorkspacePanel.jLabel4.text_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // Defaults before any load: the prt, asm and drw boxes start ticked and the filter box
        // starts unticked. load overwrites all four.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText(NbBundle.getMessage(removeModelFromWorkspacePanel.class, "removeModelFromWorkspacePanel.jCheckBox1.text_1")); // NOI18N
        jCheckBox1.setFocusable(false);
        jCheckBox1.setHorizontalTextPosition(SwingConstants.CENTER);
        jCheckBox1.setOpaque(false);
        jCheckBox1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        // Each file-type box is followed by its icon label: box 1 by prt.gif, box 2 by asm.gif,
        // box 3 by drw.gif. This matches the forPRT, forASM and forDRW attributes in save and the
        // order in runForFiletypes.
        jToolBar2.add(jCheckBox1);

        jLabel5.setForeground(new Color(240, 240, 240));
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jLabel5.setText(NbBundle.getMessage(removeModelFromWorkspacePanel.class, "removeModelFromWorkspacePanel.jLabel5.text_1")); // NOI18N
        jLabel5.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel5.setIconTextGap(0);
        jToolBar2.add(jLabel5);

        jCheckBox2.setForeground(new Color(240, 240, 240));
        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(removeModelFromWorkspacePanel.class, "removeModelFromWorkspacePanel.jCheckBox2.text_1")); // NOI18N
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
        jLabel6.setText(NbBundle.getMessage(removeModelFromWorkspacePanel.class, "removeModelFromWorkspacePanel.jLabel6.text_1")); // NOI18N
        jLabel6.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel6.setIconTextGap(0);
        jToolBar2.add(jLabel6);

        jCheckBox3.setForeground(new Color(240, 240, 240));
        jCheckBox3.setSelected(true);
        jCheckBox3.setText(NbBundle.getMessage(removeModelFromWorkspacePanel.class, "removeModelFromWorkspacePanel.jCheckBox3.text_1")); // NOI18N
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
        jLabel8.setText(NbBundle.getMessage(removeModelFromWorkspacePanel.class, "removeModelFromWorkspacePanel.jLabel8.text")); // NOI18N
        jLabel8.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel8.setIconTextGap(0);
        jToolBar2.add(jLabel8);

        jCheckBox5.setForeground(new Color(240, 240, 240));
        jCheckBox5.setText(NbBundle.getMessage(removeModelFromWorkspacePanel.class, "removeModelFromWorkspacePanel.jCheckBox5.text_1")); // NOI18N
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

        // Opens the external filter editor through jButton8ActionPerformed; the filter box next to
        // it only switches the filter on or off.
        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(NbBundle.getMessage(removeModelFromWorkspacePanel.class, "removeModelFromWorkspacePanel.jButton8.text_1")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(removeModelFromWorkspacePanel.class, "removeModelFromWorkspacePanel.jButton8.toolTipText_1")); // NOI18N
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

        jLabel3.setText(NbBundle.getMessage(removeModelFromWorkspacePanel.class, "removeModelFromWorkspacePanel.jLabel3.text_1")); // NOI18N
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
        jButton1.setText(NbBundle.getMessage(removeModelFromWorkspacePanel.class, "removeModelFromWorkspacePanel.jButton1.text")); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(removeModelFromWorkspacePanel.class, "removeModelFromWorkspacePanel.jButton1.toolTipText")); // NOI18N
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

        // Help toolbar on row 0, anchored LINE_END so it sits at the right edge opposite the
        // heading.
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

    /**
     * Ticking or unticking the prt or asm box refreshes the list entry's filter icons at once.
     */
    private void jCheckBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
        repaintList();
    }//GEN-LAST:event_jCheckBox1ActionPerformed

    private void jCheckBox2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox2ActionPerformed
        repaintList();
    }//GEN-LAST:event_jCheckBox2ActionPerformed

    /**
     * The first tick creates the filter and starts it once. Later ticks reuse the existing ef and
     * only refresh. Unticking keeps ef, so its settings survive and are still saved.
     */
    private void jCheckBox5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox5ActionPerformed
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }//GEN-LAST:event_jCheckBox5ActionPerformed

    /**
     * The button always starts the filter, creating it first if needed. It then ticks the box
     * programmatically; setSelected fires no action event, so jCheckBox5ActionPerformed does not
     * run and the filter is not started a second time.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        if (ef == null) {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox5.setSelected(true);
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Shows the help page registered under this ID.
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.removeModelFromWorkspace").display();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jCheckBox3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox3ActionPerformed
    }//GEN-LAST:event_jCheckBox3ActionPerformed

    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Task XML cached by run on its first call. Later edits reach the executed task only after
     * reset clears this back to null.
     */
    String xml = null;

    /**
     * Always returns true when it returns normally. A ConnectIOException is logged and swallowed;
     * any other exception propagates after the finally block has released the connection.
     */
    public boolean run(Model mdl, String name) {
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REMOVE MODEL FROM WORKSPACE"));
        try {
            if (xml == null) {
                // Builds the XML from a fresh document and the current save output, so it reflects
                // the panel's state at the moment of the first run.
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc), doc);
            }
            // Acquired inside the try block so that the finally block releases the same key even
            // if acquisition itself throws.
            par.pt.getConnection("mdlprc-setuservariablefromurl");
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        } catch (ConnectIOException cioe) {
            // Two log entries: a short error line, then one naming the model with the extra
            // argument 2.
            par.writeLog(number + "    (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREO CONNECT FAILURE"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REMOVE MODEL FROM WORKSPACE") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREO CONNECT FAILURE"), 2);
            return true;
        } finally {
            // Runs on every exit path, success or exception, so the named connection is handed
            // back each time.
            par.pt.releaseConnection("mdlprc-setuservariablefromurl");
        }
        return true;
    }

    /**
     * Drops the cached XML so the next run rebuilds it from the panel's current state.
     */
    public boolean reset() {
        xml = null;
        return true;
    }

    /**
     * Restores the panel from a saved "task" element. DOM getAttribute returns "" for an absent
     * attribute. So an empty forPRT, forASM, forDRW or forEF counts as selected, and only an explicit
     * value other than "true" clears the box. deak is set only by the exact value "true".
     */
    public void load(Element ele) {
        // Example: version="3" gives loadversion 3; an absent or non-numeric attribute gives 0.
        try {
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        // Unlike the four file-type and filter keys, an absent deak attribute reads as not
        // deactivated.
        deak = ele.getAttribute("deak").equals("true");
        jCheckBox1.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        jCheckBox3.setSelected(ele.getAttribute("forDRW").equals("") || ele.getAttribute("forDRW").equals("true"));
        // Only sets a first value: the filter check below can still clear the box. Example: an
        // element with no forEF and no filter child ends unticked.
        jCheckBox5.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        // getElementsByTagName searches all descendants, and item(0) is null when there is no
        // match, which switches the filter off.
        if (((Element) ele.getElementsByTagName("filter").item(0)) == null) {
            jCheckBox5.setSelected(false);
        } else {
            // Replaces any earlier filter with a new one loaded from the child. Unlike the box and
            // button handlers, start is not called. load never calls repaintList, so jp shows the
            // new values only after the next refresh or setSelected.
            ef = new extFilter(par);
            ef.load(((Element) ele.getElementsByTagName("filter").item(0)));
        }
    }

    /**
     * Writes every boolean as an explicit "true" or "false", so load's rule that an empty value
     * counts as selected applies only to elements without these attributes.
     */
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox1.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("forDRW", jCheckBox3.isSelected() ? "true" : "false");
        ele.setAttribute("type", "removeModelFromWorkspace");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("forEF", jCheckBox5.isSelected() ? "true" : "false");
        // The filter child is written whenever ef exists, independent of forEF, so load re-creates
        // the filter and keeps the box state from forEF.
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    /**
     * Returns the shared list entry itself, not a copy; setSelected and setNumber keep updating
     * it.
     */
    public JPanel getListObject() {
        return jp;
    }

    /**
     * Calls setSelected with the stored state to push deak, the boxes and the description into jp,
     * then repaints all three lists because the entry may appear in any of them.
     */
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    public void setSelected(boolean sel) {
        issel = sel;
        // Passes deak, the prt, asm and drw boxes, a constant false, and the filter box.
        jp.setFilterView(deak, jCheckBox1.isSelected(), jCheckBox2.isSelected(), jCheckBox3.isSelected(), false, jCheckBox5.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    /**
     * Stores the number for run's log prefix and shows it on the list entry.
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
     * Builds a comma-separated list in the fixed order prt, asm, drw. Example: prt and drw ticked
     * gives "prt,drw"; nothing ticked gives "". The filter box does not affect the result.
     */
    public String runForFiletypes() {
        String ret = "";
        if (jCheckBox1.isSelected()) {
            ret = "prt";
        }
        if (jCheckBox2.isSelected()) {
            if (!ret.equals("")) {
                ret = ret + ",";
            }
            // The comma is added only when ret already holds an entry, so the list never starts
            // with a comma.
            ret = ret + "asm";
        }
        if (jCheckBox3.isSelected()) {
            if (!ret.equals("")) {
                ret = ret + ",";
            }
            ret = ret + "drw";
        }
        return ret;
    }

    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REMOVE MODEL FROM WORKSPACE");
    }

    /**
     * Reports the step as usable for every num.
     */
    public boolean checkFunctionality(String num) {
        return true;
    }
    /**
     * Deactivation flag: false on creation, flipped by changeActivation, persisted by save and
     * load, and shown through jp.setFilterView.
     */
    boolean deak = false;

    public void changeActivation() {
        deak = !deak;
    }

    public boolean getDeactivationStatus() {
        return deak;
    }

    /**
     * costCalc always returns false, while costCalcAIM is true exactly when the step is not
     * deactivated.
     */
    public boolean costCalc() {
        return false;
    }

    @Override
    public boolean costCalcAIM() {
        return !deak;
    }

    /**
     * Both path methods return null rather than an empty array or string.
     */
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

    @Override
    public void renewFilter() {
        // Asks the filter to refresh its list only if one has been created; otherwise nothing
        // happens.
        if (ef != null) {
            ef.renewList();
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton8;
    /**
     * Boxes 1, 2 and 3 are the prt, asm and drw switches; box 5 turns the external filter on or
     * off.
     */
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
}
