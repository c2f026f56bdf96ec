/*
 * Writes family-table statistics of a solid model, read through the pfc API, to a reporter chosen
 * in a combo box. The Swing form built in initComponents holds the options. save and load turn
 * those options into a "task" XML element and back, while setSelected and repaintList copy the
 * form state into the list entry jp and repaint the owner's three lists. For each model, run may
 * first apply the ef filter, then looks up a reporter by the combo selection and writes one value
 * per enabled column while holding a named connection on par.pt. getTitles, run and writeEmpty all
 * emit columns in the same order (amount, locked, unregenerated, first instances, multi-level), so
 * a change to one must be mirrored in the other two.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcFamily.FamilyTableRows;
import com.ptc.pfc.pfcFamily.FaminstanceVerifyStatus;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcSolid.Solid;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.fieldChecks;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;
import de.valnevio.cadbox.mdlprc.ui.reportInterface;
import de.valnevio.cadbox.mdlprc.ui.reporterInterface;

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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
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
 * Panel for one task step, used both as its editor form and, through the panel and report
 * interfaces, as the object that runs the step on each model.
 */
public class reportFamilietablePanel extends JPanelLAF implements panelInterface, reportInterface{
    /**
     * Step number set by setNumber and used as the prefix of every log line and reporter lookup,
     * so it stays empty until the owner assigns it.
     */
    String number="";
    mainUI par=null;
    /**
     * Last selection state passed to setSelected; repaintList re-applies it so that refreshing the
     * list entry does not change whether it is selected.
     */
    boolean issel=false;
    /**
     * List entry shown in the owner's task list; its label comes from the UI resource bundle and
     * it is refreshed by setSelected and setNumber.
     */
    funcListObj jp=new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT FAMILYTABLE") , colorHolder.gray, colorHolder.graysel);
    /**
     * Stays null until the filter checkbox or filter button is used, or until load finds a filter
     * child element; run, save and renewFilter all depend on that state.
     */
    extFilter ef=null;
    /**
     * Format version written by save into the "version" attribute and reported by getVersion.
     */
    int version=3;
    /**
     * Version read from the last loaded element; stays 0 when nothing was loaded or the attribute
     * is missing or not a number.
     */
    int loadversion=0;

    /** Creates new form reportFamilietablePanel */
    public reportFamilietablePanel(mainUI _par) {
        // The owner must be stored first, because the list-entry view, the dropdown rebuild and
        // later logging all read from it.
        par=_par;
        jp.changeView(par.ActionsShownBig);
        // The controls have to exist before the dropdown is filled and before the handlers below
        // read them, so this call must come before the rest.
        initComponents();
        stdFunctions.rebuildDropDown(null, jComboBox1, par);
        // Called once with a null event so the status icon next to the reporter combo matches the
        // initial selection.
        jComboBox1ActionPerformed(null);
        jTextField2KeyReleased(null);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jLabel3 = new JLabel();
        jCheckBox1 = new JCheckBox();
        jCheckBox3 = new JCheckBox();
        jLabel5 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jPanel1 = new JPanel();
        jTextField2 = new JTextField();
        jToolBar2 = new JToolBar();
        jCheckBox4 = new JCheckBox();
        jLabel14 = new JLabel();
        jCheckBox5 = new JCheckBox();
        jLabel15 = new JLabel();
        jCheckBox6 = new JCheckBox();
        jButton8 = new JButton();
        jLabel2 = new JLabel();
        jLabel6 = new JLabel();
        jToolBar3 = new JToolBar();
        jButton1 = new JButton();
        jCheckBox2 = new JCheckBox();
        jCheckBox7 = new JCheckBox();
        jLabel7 = new JLabel();
        jCheckBox8 = new JCheckBox();

        // Grid rows from top to bottom: title and help button, red notice, description, file-type
        // toolbar, reporter combo with status icon, then the option checkboxes in rows 6 to 10 and
        // a filler panel in row 15.
        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        // The description text is copied into the list entry by setSelected, so both Enter and
        // leaving the field trigger repaintList.
        jTextField1.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jTextField1.text")); // NOI18N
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
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel3.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        // The instance count column starts enabled, so a new step reports at least one value.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jCheckBox1.text")); // NOI18N
        jCheckBox1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jCheckBox1, gridBagConstraints);

        // Enables the column of the first instance names; the count comes from jTextField2 in the
        // same row.
        jCheckBox3.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jCheckBox3.text")); // NOI18N
        jCheckBox3.setOpaque(false);
        jCheckBox3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 8);
        add(jCheckBox3, gridBagConstraints);

        jLabel5.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jLabel5.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel5, gridBagConstraints);

        jComboBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jComboBox1, gridBagConstraints);

        jPanel1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The filler panel takes all spare height (weighty 1.0) so the rows above stay packed at
        // the top of the form.
        gridBagConstraints.gridy = 15;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        // Holds the maximum number of instance names for the first-instances column; run parses it
        // on each loop pass, and a value that is not a number makes that column write "-".
        jTextField2.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jTextField2.text")); // NOI18N
        jTextField2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 0, 3, 6);
        add(jTextField2, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // The part and assembly checkboxes start selected; runForFiletypes builds the file-type
        // list from them and setSelected shows them in the list entry.
        jCheckBox4.setSelected(true);
        jCheckBox4.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jCheckBox4.text")); // NOI18N
        jCheckBox4.setFocusable(false);
        jCheckBox4.setHorizontalTextPosition(SwingConstants.CENTER);
        jCheckBox4.setOpaque(false);
        jCheckBox4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox4);

        jLabel14.setForeground(new Color(240, 240, 240));
        jLabel14.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jLabel14.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jLabel14.text")); // NOI18N
        jLabel14.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel14.setIconTextGap(0);
        jToolBar2.add(jLabel14);

        jCheckBox5.setForeground(new Color(240, 240, 240));
        jCheckBox5.setSelected(true);
        jCheckBox5.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jCheckBox5.text"));
        jCheckBox5.setFocusable(false);
        jCheckBox5.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox5.setIconTextGap(0);
        jCheckBox5.setOpaque(false);
        jCheckBox5.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox5);

        jLabel15.setForeground(new Color(240, 240, 240));
        jLabel15.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jLabel15.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jLabel15.text")); // NOI18N
        jLabel15.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel15.setIconTextGap(0);
        jToolBar2.add(jLabel15);

        // Enables the extended filter; when selected, run calls ef.runFilter on each model before
        // writing any column.
        jCheckBox6.setForeground(new Color(240, 240, 240));
        jCheckBox6.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jCheckBox6.text")); // NOI18N
        jCheckBox6.setFocusable(false);
        jCheckBox6.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox6.setOpaque(false);
        jCheckBox6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox6ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox6);

        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jButton8.text")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jButton8.toolTipText")); // NOI18N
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
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 9, 3, 6);
        add(jToolBar2, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        // Status icon for the reporter selection, switched between failed and ok by
        // jComboBox1ActionPerformed.
        jLabel6.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/delSels.png"))); // NOI18N
        jLabel6.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jLabel6.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 4;
        add(jLabel6, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);
        jToolBar3.setOpaque(false);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton1.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jButton1.text")); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jButton1.toolTipText")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setOpaque(false);
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar3, gridBagConstraints);

        jCheckBox2.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jCheckBox2.text")); // NOI18N
        jCheckBox2.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jCheckBox2, gridBagConstraints);

        jCheckBox7.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jCheckBox7.text")); // NOI18N
        jCheckBox7.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jCheckBox7, gridBagConstraints);

        // Notice label drawn in red across the full width under the title.
        jLabel7.setForeground(new Color(255, 0, 0));
        jLabel7.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jLabel7.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel7, gridBagConstraints);

        // Enables the multi-level family table column, which opens every instance of the table
        // while run is working.
        jCheckBox8.setText(NbBundle.getMessage(reportFamilietablePanel.class, "reportFamilietablePanel.jCheckBox8.text")); // NOI18N
        jCheckBox8.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 6, 3, 8);
        add(jCheckBox8, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Editing the description only changes how the list entry looks, so the handler just refreshes
     * it.
     */
    private void jTextField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
        repaintList();
    }//GEN-LAST:event_jTextField1ActionPerformed

    private void jTextField1FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        repaintList();
    }//GEN-LAST:event_jTextField1FocusLost

    /**
     * The part and assembly flags are shown in the list entry, so toggling either one refreshes
     * it.
     */
    private void jCheckBox4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox4ActionPerformed
        repaintList();
    }//GEN-LAST:event_jCheckBox4ActionPerformed

    private void jCheckBox5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox5ActionPerformed
        repaintList();
    }//GEN-LAST:event_jCheckBox5ActionPerformed

    private void jComboBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        // A null or empty selection means no reporter is chosen; run and checkFunctionality then
        // cannot find a reporter, and the icon warns about that early.
        String sel = (String) jComboBox1.getSelectedItem();
        if (sel == null || sel.equals("")) {
            jLabel6.setIcon(fieldChecks.failed);
        } else {
            jLabel6.setIcon(fieldChecks.ok);
        }
    }//GEN-LAST:event_jComboBox1ActionPerformed

    private void jTextField2KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField2KeyReleased
    }//GEN-LAST:event_jTextField2KeyReleased

    private void jCheckBox3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox3ActionPerformed
        jTextField2KeyReleased(null);
    }//GEN-LAST:event_jCheckBox3ActionPerformed

    /**
     * The first time the filter is turned on with no ef yet, one is created and started; later
     * toggles only refresh the list entry.
     */
    private void jCheckBox6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox6ActionPerformed
        if (ef==null) {
            ef=new extFilter(par);
            ef.start();
        }
        repaintList();
    }//GEN-LAST:event_jCheckBox6ActionPerformed

    /**
     * Unlike the checkbox, the button calls ef.start() on every click, reusing an existing ef, and
     * then selects the filter checkbox so run will apply it.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        if (ef==null) {
            ef=new extFilter(par);
        }
        ef.start();
        jCheckBox6.setSelected(true);
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Opens the help page under this fixed help ID.
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.reportFamilytable").display();
    }//GEN-LAST:event_jButton1ActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton8;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JCheckBox jCheckBox7;
    private JCheckBox jCheckBox8;
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JToolBar jToolBar2;
    private JToolBar jToolBar3;
    // End of variables declaration//GEN-END:variables

    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    reporterInterface reporter=null;
    /**
     * Returns false only when no reporter can be found or the connection fails; a model rejected
     * by the filter still returns true after writing an empty row.
     */
    public boolean run(Model mdl, String name) {
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT FAMILIETABLE"));
        // The dropdown is rebuilt before each run so the selection below refers to the owner's
        // current list of reporters.
        stdFunctions.rebuildDropDown(null, jComboBox1, par);
        if (jCheckBox6.isSelected()) {
            if (!ef.runFilter(mdl, name, number, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT FAMILIETABLE"))) {
                // par.acts is decremented for a model rejected by the filter, and writeEmpty still
                // emits one blank value per enabled column so the report rows stay aligned.
                par.acts--;
                writeEmpty(name);
                return true;
            }
        }
        par.writeLog(number + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SEARCH REPORTER"));
        // Create a report object.
        reporterInterface reporter = stdFunctions.getReporter(par, number, name, (String) jComboBox1.getSelectedItem());
        if (reporter == null) {
            return false;
        }
        try {
            // Uses the same key string as the release in the finally block, so the connection is
            // given back on every path, exceptions included.
            par.pt.getConnection("mdlprc-reportfamilietablepanel");

            // Each column has its own try block, so a failure while reading one column writes "-"
            // for that column and the remaining columns are still written.
            if (jCheckBox1.isSelected()) {
                try {
                    // The model is cast to Solid without a check; a model that is not a Solid
                    // throws ClassCastException, which is caught here and becomes "-".
                    reporter.write(((Solid) mdl).ListRows().getarraysize() + "");
                } catch (Exception ex) {
                    reporter.write("-");
                }
            }
            if (jCheckBox2.isSelected()) {
                try {
                    int k = 0;
                    FamilyTableRows ftrows = ((Solid) mdl).ListRows();
                    int j = ftrows.getarraysize();
                    for (int i = 0; i < j; i++) {
                        // A row counts once if it is locked or externally locked; the else-if
                        // keeps a row that has both flags from being counted twice. Example: rows
                        // locked, ext-locked, both and neither give 3.
                        if (ftrows.get(i).GetIsLocked()) {
                            k++;
                        } else if (ftrows.get(i).GetIsExtLocked()) {
                            k++;
                        }
                    }
                    reporter.write(k + "");
                } catch (Exception ex) {
                    reporter.write("-");
                }
            }
            if (jCheckBox7.isSelected()) {
                try {
                    int k = 0;
                    FamilyTableRows ftrows = ((Solid) mdl).ListRows();
                    int j = ftrows.getarraysize();
                    for (int i = 0; i < j; i++) {
                        // Counts every row whose verify status is anything other than
                        // FAMINST_SUCCESS_VERIFIED, so rows that failed and rows never verified
                        // are both included.
                        if (ftrows.get(i).GetIsVerified() != FaminstanceVerifyStatus.FAMINST_SUCCESS_VERIFIED) {
                            k++;
                        }
                    }
                    reporter.write(k + "");
                } catch (Exception ex) {
                    reporter.write("-");
                }
            }
            if (jCheckBox3.isSelected()) {
                try {
                    StringBuilder write = new StringBuilder();
                    // The loop stops at whichever is smaller, the row count or the number in
                    // jTextField2. Example: 5 rows and "3" builds ",A,B,C", which becomes "A,B,C"
                    // after the leading comma is cut. With "0" or no rows nothing is appended and
                    // "-" is written.
                    for (int i = 0; i < ((Solid) mdl).ListRows().getarraysize() && i < Integer.parseInt(jTextField2.getText()); i++) {
                        write.append(",").append(((Solid) mdl).ListRows().get(i).GetInstanceName());
                    }
                    String writeString = write.toString();
                    if (writeString.length() > 1) {
                        writeString = writeString.substring(1);
                    } else {
                        writeString = "-";
                    }
                    reporter.write(writeString);
                } catch (jxthrowable ex) {
                    reporter.write("-");
                } catch (NumberFormatException ex) {
                    reporter.write("-");
                }
            }
            // An instance with its own family table makes it a multi-level family table.
            if (jCheckBox8.isSelected()) {
                try {
                    boolean mlfte = false;
                    FamilyTableRows ftrows = ((Solid) mdl).ListRows();
                    int j = ftrows.getarraysize();
                    for (int i = 0; i < j; i++) {
                        // The check is for more than one row, so an instance whose own table lists
                        // exactly one row does not make the result true. The loop stops at the
                        // first match, so only instances up to that point are created.
                        if (((Solid) ftrows.get(i).CreateInstance()).ListRows().getarraysize() > 1) {
                            mlfte = true;
                            break;
                        }
                    }
                    reporter.write(mlfte ? "true" : "false");
                } catch (Exception ex) {
                    reporter.write("-");
                }
            }
        } catch (ConnectIOException e) {
            writeEmpty(name);
            return false;
        }finally {
            par.pt.releaseConnection("mdlprc-reportfamilietablepanel");
        }
        return true;
    }

    public boolean reset() {
        return true;
    }

    public void load(Element ele) {
        try {
            // A missing or non-numeric "version" attribute sets loadversion to 0 instead of
            // throwing.
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }

        deak = ele.getAttribute("deak").equals("true");
        // For these three flags an empty attribute, which is what a missing attribute returns,
        // counts as selected, so elements without them load with part, assembly and filter
        // enabled.
        jCheckBox4.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox5.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        jCheckBox6.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("x"));
        // The column flags, unlike the ones above, are set only by an explicit "true", so a
        // missing attribute turns the column off.
        jCheckBox1.setSelected(ele.getAttribute("amount").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("amountlocked").equals("true"));
        jCheckBox3.setSelected(ele.getAttribute("firstInstances").equals("true"));
        jCheckBox7.setSelected(ele.getAttribute("unregenInstances").equals("true"));
        jCheckBox8.setSelected(ele.getAttribute("mlft").equals("true"));
        // Without a "filter" child element the filter checkbox is cleared even if "forEF" was
        // true; with one, a new ef is created and loaded from it.
        if (((Element) ele.getElementsByTagName("filter").item(0)) == null) {
            jCheckBox6.setSelected(false);
        } else {
            ef = new extFilter(par);
            ef.load(((Element) ele.getElementsByTagName("filter").item(0)));
        }
        // The saved reporter name is passed on so the dropdown selects it, and the status icon is
        // refreshed afterwards.
        stdFunctions.rebuildDropDown(ele.getAttribute("reporter"), jComboBox1, par);
        jComboBox1ActionPerformed(null);
        jTextField2KeyReleased(null);
    }

    /**
     * Writes the same attribute names that load reads, plus a "type" attribute, so a saved element
     * can be loaded again.
     */
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", (deak ? "true" : "false"));
        ele.setAttribute("forPRT", (jCheckBox4.isSelected() ? "true" : "false"));
        ele.setAttribute("forASM", (jCheckBox5.isSelected() ? "true" : "false"));
        ele.setAttribute("type", "reportFamilietable");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("x", jTextField2.getText());
        ele.setAttribute("reporter", (String) jComboBox1.getSelectedItem());
        ele.setAttribute("firstInstances", (jCheckBox3.isSelected() ? "true" : "false"));
        ele.setAttribute("mlft", (jCheckBox8.isSelected() ? "true" : "false"));
        ele.setAttribute("unregenInstances", (jCheckBox7.isSelected() ? "true" : "false"));
        ele.setAttribute("amount", (jCheckBox1.isSelected() ? "true" : "false"));
        ele.setAttribute("amountlocked", (jCheckBox2.isSelected() ? "true" : "false"));
        ele.setAttribute("forEF", (jCheckBox6.isSelected() ? "true" : "false"));
        // A filter child is written whenever ef exists, even when the filter checkbox is off; load
        // then re-creates ef from it.
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    public JPanel getListObject() {
        // The dropdown is rebuilt each time the list entry is requested, so reporter names changed
        // elsewhere show up here too.
        stdFunctions.rebuildDropDown(null, jComboBox1, par);
        return jp;
    }

    private void repaintList() {
        // Re-applies the stored selection state so the list entry picks up the current description
        // and flags, then repaints the owner's three lists.
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    public void setSelected(boolean sel) {
        issel = sel;
        // deak, the part and assembly flags and the filter flag are passed on, with the two middle
        // flags always false for this step.
        jp.setFilterView(deak, jCheckBox4.isSelected(), jCheckBox5.isSelected(), false, false, jCheckBox6.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    public void setNumber(String txt) {
        number = txt;
        jp.setNumber(txt);
    }

    public void saveUI() {
    }

    public boolean needGraphic() {
        return false;
    }

    /**
     * Returns a comma-separated list of "prt" and "asm" with no trailing comma: both checked gives
     * "prt,asm", only assembly gives "asm", none gives an empty string.
     */
    public String runForFiletypes() {
        String ret = "";
        if (jCheckBox4.isSelected()) {
            ret += "prt";
        }
        if (jCheckBox5.isSelected()) {
            if (!ret.equals("")) {
                ret += ",";
            }
            ret += "asm";
        }
        return ret;
    }

    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT FAMILIETABLE");
    }

    /**
     * Builds the column titles in the same order that run writes the values. Example: amount and
     * first instances with "5" give "|No. instances|First 5 instances", and cutting the first pipe
     * leaves "No. instances|First 5 instances".
     */
    public String getTitles() {
        String ret = "";
        if (jCheckBox1.isSelected()) {
            ret += "|No. instances";
        }
        if (jCheckBox2.isSelected()) {
            ret += "|No. locked instances";
        }
        if (jCheckBox7.isSelected()) {
            ret += "|No. unregenerated instances";
        }
        if (jCheckBox3.isSelected()) {
            ret += "|First " + jTextField2.getText() + " instances";
        }
        if (jCheckBox8.isSelected()) {
            ret += "|Multi level family table";
        }

        if (ret.length() > 1) {
            ret = ret.substring(1);
        }
        return ret;
    }

    public String getChoosenReporter() {
        return (String) jComboBox1.getModel().getSelectedItem();
    }

    /**
     * Writes one empty value per enabled column in the same order as run, so a skipped or failed
     * model still fills its row; returns false when no reporter is found.
     */
    public boolean writeEmpty(String name) {
        reporterInterface reporter = stdFunctions.getReporter(par, number, name, (String) jComboBox1.getSelectedItem());
        if (reporter == null) {
            return false;
        }
        if (jCheckBox1.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox2.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox7.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox3.isSelected()) {
            reporter.write("");
        }
        if (jCheckBox8.isSelected()) {
            reporter.write("");
        }
        return true;
    }

    public boolean checkFunctionality(String num) {
        par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECK REPORT FAMILIETABLE"));
        String txt = (String) jComboBox1.getSelectedItem();
        // If the combo shows no selection yet, the thread waits 5 ms and reads it once more before
        // giving up.
        if (txt == null || txt.equals("")) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException ex) {
            }
            txt = (String) jComboBox1.getSelectedItem();
        }
        // The lookup uses the localized validation text as the model name, so it only tests that a
        // reporter for this selection exists.
        reporterInterface reporter = stdFunctions.getReporter(par, number, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALIDATION"), txt);
        if (reporter == null) {
            par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU NEED A REPORTER SELECTED IN 'REPORT'"));
            // The message is logged twice: once in the normal log and once with level 2.
            par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU NEED A REPORTER SELECTED IN 'REPORT'"), 2);
            return false;
        }
        return true;
    }

    /**
     * Activation flag flipped by changeActivation, kept through save and load, and shown in the
     * list entry by setSelected.
     */
    boolean deak = false;

    public void changeActivation() {
        deak = !deak;
    }

    public boolean getDeactivationStatus() {
        return deak;
    }

    public boolean costCalc() {
        return false;
    }

    public boolean costCalcAIM() {
        return false;
    }

    public String[] getPaths() {
        return null;
    }

    public String changePathsToMPZ() {
        return null;
    }

    public int getVersion() {
        return version;
    }

    public int getLoadVersion() {
        return loadversion;
    }

    public void changeReporterName(String from, String to) {
        // The dropdown is rebuilt with the new name only when the current selection equals the old
        // name; other selections are left untouched.
        if (from.equals(jComboBox1.getSelectedItem())) {
            stdFunctions.rebuildDropDown(to, jComboBox1, par);
        }
    }

    public void renewFilter() {
        // Only an existing ef is renewed; no filter is created here.
        if (ef != null) {
            ef.renewList();
        }
    }

}
