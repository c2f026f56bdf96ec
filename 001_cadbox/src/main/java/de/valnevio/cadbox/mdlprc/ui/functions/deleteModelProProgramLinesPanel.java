/*
 * Holds the settings of one task step in a Swing form, shows them as an entry in the parent's
 * lists, and runs the step through an XML description. The constructor builds the form and a
 * colored list entry (jp). setSelected keeps that entry in step with the description, the
 * file-type flags, the filter flag and the deactivation state, and repaintList triggers it after
 * each edit. load and save map every setting to string attributes of a "task" element, such as
 * delline, startline and endline, with an optional nested filter element. run turns the saved
 * element into an XML string once and caches it until reset. It then passes that string to
 * stdFunctions.runXMLDLL while holding a named connection from par.pt.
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
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class deleteModelProProgramLinesPanel extends JPanelLAF implements panelInterface
{
    /**
     * Step number given by setNumber. It is prefixed to every log line that run writes and is also
     * shown on jp.
     */
    String number = "";
    /**
     * Parent UI. It supplies the log writer, the connection pool pt, the three lists that
     * repaintList repaints and the view mode passed to jp. It must be set before the constructor's
     * next line reads from it.
     */
    mainUI par = null;
    /**
     * Last selection state passed to setSelected. repaintList reuses it, so refreshing the entry
     * never changes whether it is selected.
     */
    boolean issel = false;
    /**
     * List entry for this step. It is labelled with the localized function name and drawn with the
     * red color pair, returned by getListObject and updated by setSelected.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DELETE MODEL PRO/PROGRAM LINES"), colorHolder.red, colorHolder.redsel);
    /**
     * Filter, created lazily by the filter checkbox, the filter button or load. While it is null,
     * save writes no filter element and renewFilter does nothing.
     */
    extFilter ef = null;
    /**
     * Format version that save writes into the version attribute and getVersion reports. It is
     * fixed, unlike loadversion, which reflects whatever was read.
     */
    int version = 3;
    /**
     * Version read by load. It stays 0 when the attribute is missing or not a number, because
     * getAttribute returns an empty string for a missing attribute and parseInt rejects it.
     */
    int loadversion = 0;

    /**
     * Creates new form deleteModelProProgramLinesPanel
     */
    public deleteModelProProgramLinesPanel(mainUI _par)
    {
        // The parent is stored first because the next line reads par.ActionsShownBig and every
        // handler relies on par.
        par = _par;
        jp.changeView(par.ActionsShownBig);
        initComponents();
        // The comment_out checkbox and its label stay hidden, yet load and save still carry its
        // state. A value read from a saved task therefore passes through a later save unchanged.
        jCheckBox6.setVisible(false);
        jLabel15.setVisible(false);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jLabel5 = new JLabel();
        jSeparator1 = new JSeparator();
        jLabel4 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jSeparator2 = new JSeparator();
        jLabel2 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jToolBar2 = new JToolBar();
        jCheckBox3 = new JCheckBox();
        jLabel12 = new JLabel();
        jCheckBox4 = new JCheckBox();
        jLabel13 = new JLabel();
        jCheckBox5 = new JCheckBox();
        jButton8 = new JButton();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jCheckBox6 = new JCheckBox();
        jToolBar3 = new JToolBar();
        jButton4 = new JButton();
        jCheckBox7 = new JCheckBox();
        jCheckBox1 = new JCheckBox();

        // The form is a two-column grid: column 0 holds labels and column 1 the editors. Rows run
        // from 0 (title and help button) down to 20 (a filler panel). Row numbers that hold no
        // component take no space in GridBagLayout.
        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jPanel1.setOpaque(false);

        // jPanel1 is empty with zero preferred size. Placed in row 20 with weight 1.0 in both
        // directions, it shares the leftover vertical space with the text area's scroll pane.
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
        gridBagConstraints.gridy = 20;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jTextField1.text")); // NOI18N
        // Both pressing Enter and leaving the description field refresh the list entry, so the
        // description in the lists follows the typed text without any save.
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

        jLabel5.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jLabel5.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(6, 0, 0, 0);
        add(jSeparator1, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(8, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        // The text area holds the delline attribute. Its scroll pane has weighty 1.0, so it grows
        // with the panel's height.
        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jScrollPane1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 0, 0, 0);
        add(jSeparator2, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jLabel6.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jLabel6.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel6, gridBagConstraints);

        jLabel7.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jLabel7.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel7, gridBagConstraints);

        jTextField2.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jTextField2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        jTextField3.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jTextField3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField3, gridBagConstraints);

        jLabel8.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jLabel8.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 0, 6);
        add(jLabel8, gridBagConstraints);

        jLabel9.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jLabel9.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 0, 6);
        add(jLabel9, gridBagConstraints);

        jLabel10.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jLabel10.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 19;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 0, 6);
        add(jLabel10, gridBagConstraints);

        jLabel11.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jLabel11.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 3, 6);
        add(jLabel11, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // jCheckBox3 is the prt flag and starts ticked. It feeds runForFiletypes, the forPRT
        // attribute and jp's filter view.
        jCheckBox3.setSelected(true);
        jCheckBox3.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jCheckBox3.text")); // NOI18N
        jCheckBox3.setFocusable(false);
        jCheckBox3.setHorizontalTextPosition(SwingConstants.CENTER);
        jCheckBox3.setOpaque(false);
        jCheckBox3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox3);

        jLabel12.setForeground(new Color(240, 240, 240));
        jLabel12.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jLabel12.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jLabel12.text")); // NOI18N
        jLabel12.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel12.setIconTextGap(0);
        jToolBar2.add(jLabel12);

        // jCheckBox4 is the asm flag and also starts ticked. It is used the same way as the prt
        // flag, under the forASM attribute.
        jCheckBox4.setForeground(new Color(240, 240, 240));
        jCheckBox4.setSelected(true);
        jCheckBox4.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jCheckBox4.text")); // NOI18N
        jCheckBox4.setFocusable(false);
        jCheckBox4.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox4.setIconTextGap(0);
        jCheckBox4.setOpaque(false);
        jCheckBox4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox4);

        jLabel13.setForeground(new Color(240, 240, 240));
        jLabel13.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jLabel13.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jLabel13.text")); // NOI18N
        jLabel13.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel13.setIconTextGap(0);
        jToolBar2.add(jLabel13);

        // jCheckBox5 is the filter flag and, unlike the two file-type boxes, starts cleared. Its
        // handler may create and start the filter.
        jCheckBox5.setForeground(new Color(240, 240, 240));
        jCheckBox5.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jCheckBox5.text")); // NOI18N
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

        // The filter button creates the filter if needed and starts it on every press. See
        // jButton8ActionPerformed.
        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jButton8.text")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jButton8.toolTipText")); // NOI18N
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
        gridBagConstraints.insets = new Insets(3, 9, 3, 6);
        add(jToolBar2, gridBagConstraints);

        jLabel14.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jLabel14.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel14, gridBagConstraints);

        jLabel15.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jLabel15.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel15, gridBagConstraints);

        jCheckBox6.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jCheckBox6.text")); // NOI18N
        jCheckBox6.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 6, 3, 0);
        add(jCheckBox6, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);
        jToolBar3.setOpaque(false);

        jButton4.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton4.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jButton4.text")); // NOI18N
        jButton4.setToolTipText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jButton4.toolTipText")); // NOI18N
        jButton4.setFocusable(false);
        jButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton4.setOpaque(false);
        jButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton4);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar3, gridBagConstraints);

        // The endif checkbox disables the end line field through its handler.
        jCheckBox7.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jCheckBox7.text")); // NOI18N
        jCheckBox7.setOpaque(false);
        jCheckBox7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox7ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jCheckBox7, gridBagConstraints);

        // jCheckBox1 is saved as excl_start_end and is read only by save. It has no listener.
        jCheckBox1.setText(NbBundle.getMessage(deleteModelProProgramLinesPanel.class, "deleteModelProProgramLinesPanel.jCheckBox1.text")); // NOI18N
        jCheckBox1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jCheckBox1, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each file-type box only refreshes the list entry. setSelected, save and runForFiletypes read
     * the current values straight from the boxes.
     */
    private void jCheckBox3ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jCheckBox3ActionPerformed
    {//GEN-HEADEREND:event_jCheckBox3ActionPerformed
        repaintList();
    }//GEN-LAST:event_jCheckBox3ActionPerformed

    private void jCheckBox4ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jCheckBox4ActionPerformed
    {//GEN-HEADEREND:event_jCheckBox4ActionPerformed
        repaintList();
    }//GEN-LAST:event_jCheckBox4ActionPerformed

    private void jTextField1ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jTextField1ActionPerformed
    {//GEN-HEADEREND:event_jTextField1ActionPerformed
        // The handlers for the description field only refresh the entry, so jp shows the new text.
        repaintList();
    }//GEN-LAST:event_jTextField1ActionPerformed

    private void jTextField1FocusLost(FocusEvent evt)//GEN-FIRST:event_jTextField1FocusLost
    {//GEN-HEADEREND:event_jTextField1FocusLost
        repaintList();
    }//GEN-LAST:event_jTextField1FocusLost

    /**
     * The filter is created and started only when ef is still null. Later toggles just refresh the
     * entry and reuse the same filter. The handler runs on both ticking and clearing, so clearing
     * the box before any filter exists also creates and starts one.
     */
    private void jCheckBox5ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jCheckBox5ActionPerformed
    {//GEN-HEADEREND:event_jCheckBox5ActionPerformed
        if (ef == null)
        {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }//GEN-LAST:event_jCheckBox5ActionPerformed

    /**
     * Unlike the checkbox handler, this calls start on every press, even for an existing filter.
     * setSelected on the checkbox fires no ActionEvent, so jCheckBox5's handler does not run and
     * the list entry is not refreshed here.
     */
    private void jButton8ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton8ActionPerformed
    {//GEN-HEADEREND:event_jButton8ActionPerformed
        if (ef == null)
        {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox5.setSelected(true);
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton4ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton4ActionPerformed
    {//GEN-HEADEREND:event_jButton4ActionPerformed
        // Opens the help topic registered under this help ID.
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.deleteModelProProgramLines").display();
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jCheckBox7ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jCheckBox7ActionPerformed
    {//GEN-HEADEREND:event_jCheckBox7ActionPerformed
        // While the endif box is ticked, the end line field is disabled; its text is kept and save
        // still writes it. evt is ignored, which lets load call this handler with null.
        jTextField3.setEnabled(!jCheckBox7.isSelected());
    }//GEN-LAST:event_jCheckBox7ActionPerformed

    @Override
    public String getFailure()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Cached XML of this task, built on the first run from save. reset clears it so the next run
     * rebuilds it from the current form.
     */
    String xml = null;

    /**
     * Logs the step name, builds the task XML if it is not cached, and then, while holding the
     * named connection, lets stdFunctions.runXMLDLL execute it for the given model name. The
     * method returns true on every path. A ConnectIOException is reported only through the two log
     * calls; the second passes level 2.
     */
    @Override
    public boolean run(Model mdl, String name)
    {
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DELETE MODEL PRO/PROGRAM LINES"));
        try
        {
            // Because xml is reused, form edits made after the first run have no effect until
            // reset is called.
            if (xml == null)
            {
                // A fresh document is created for each build, and save's element is serialized
                // from it by fillXML.
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(this.save(doc), doc);
            }
            // getConnection sits inside the try, so the finally releases this name even if
            // acquiring the connection threw ConnectIOException.
            par.pt.getConnection("mdlprc-deletemodelproprograminputlines");
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        }
        catch (ConnectIOException cioe)
        {
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DELETE MODEL PRO/PROGRAM LINES") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            return true;
        }
        finally
        {
            par.pt.releaseConnection("mdlprc-deletemodelproprograminputlines");
        }
        return true;
    }

    private void writeJXFailure(String name, int num)
    {
        par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT RUN COMMAND IN CREO") + " - " + num);
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DELETE MODEL PRO/PROGRAM LINES") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT RUN COMMAND IN CREO") + " - " + num, 2);
    }

    /**
     * Drops the cached XML so the next run serializes the current form, and always reports
     * success.
     */
    @Override
    public boolean reset()
    {
        xml = null;
        return true;
    }

    /**
     * Restores the form from a task element written by save. Attributes are compared with "true".
     * forPRT, forASM and forEF also count as true when absent or empty, while comment_out,
     * excl_start_end and endif default to false. For example, forPRT="" and forASM="false" tick
     * the prt box and clear the asm box.
     */
    @Override
    public void load(Element ele)
    {
        try
        {
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        }
        catch (NumberFormatException nfe)
        {
            loadversion = 0;
        }
        // deak is restored here, so the next setSelected passes the loaded activation state to jp.
        deak = ele.getAttribute("deak").equals("true");
        jCheckBox3.setSelected(ele.getAttribute("forPRT").equals("") || (ele.getAttribute("forPRT").equals("true") ? true : false));
        jCheckBox4.setSelected(ele.getAttribute("forASM").equals("") || (ele.getAttribute("forASM").equals("true") ? true : false));
        jCheckBox5.setSelected(ele.getAttribute("forEF").equals("") || (ele.getAttribute("forEF").equals("true") ? true : false));
        jCheckBox6.setSelected(ele.getAttribute("comment_out").equals("true") ? true : false);
        jCheckBox1.setSelected(ele.getAttribute("excl_start_end").equals("true") ? true : false);
        jTextField1.setText(ele.getAttribute("description"));
        jTextArea1.setText(ele.getAttribute("delline"));
        jTextField2.setText(ele.getAttribute("startline"));
        jTextField3.setText(ele.getAttribute("endline"));
        jCheckBox7.setSelected(ele.getAttribute("endif").equals("true"));
        // Without a filter child, the filter flag is forced off even if forEF said true. With one,
        // a new filter replaces any existing ef and loads from the first filter element.
        if ((Element) ele.getElementsByTagName("filter").item(0) == null)
        {
            jCheckBox5.setSelected(false);
        }
        else
        {
            ef = new extFilter(par);
            ef.load((Element) ele.getElementsByTagName("filter").item(0));
        }
        // Re-applies the endif rule so the end line field's enabled state matches the loaded
        // checkbox, because setSelected on the checkbox does not fire its handler.
        jCheckBox7ActionPerformed(null);
    }

    /**
     * Writes every form setting as a string attribute of a new task element, booleans as "true" or
     * "false" to match load's comparisons. The type attribute names this task kind. The filter is
     * appended as a child only if one exists, and load relies on that child to keep the filter
     * flag ticked.
     */
    @Override
    public Element save(Document doc)
    {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + this.version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox3.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox4.isSelected() ? "true" : "false");
        ele.setAttribute("type", "deleteModelProProgramLines");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("delline", jTextArea1.getText());
        ele.setAttribute("startline", jTextField2.getText());
        ele.setAttribute("endline", jTextField3.getText());
        ele.setAttribute("excl_start_end", jCheckBox1.isSelected() ? "true" : "false");
        ele.setAttribute("forEF", jCheckBox5.isSelected() ? "true" : "false");
        ele.setAttribute("comment_out", jCheckBox6.isSelected() ? "true" : "false");
        ele.setAttribute("endif", jCheckBox7.isSelected() ? "true" : "false");
        if (ef != null)
        {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    /**
     * Returns the same jp instance every time, so updates made by setSelected show wherever it is
     * displayed.
     */
    @Override
    public JPanel getListObject()
    {
        return jp;
    }

    /**
     * Re-applies the stored selection to push the current form values into jp, then repaints the
     * parent's head, body and foot lists so the change appears.
     */
    private void repaintList()
    {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    /**
     * Records the selection, then updates jp with three things. First, the filter view: deak, the
     * prt and asm flags, two fixed false values and the filter flag. Then the description text,
     * then the selection itself.
     */
    @Override
    public void setSelected(boolean sel)
    {
        issel = sel;
        jp.setFilterView(deak, jCheckBox3.isSelected(), jCheckBox4.isSelected(), false, false, jCheckBox5.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    /**
     * Keeps the number for the log prefixes in run and shows it on jp.
     */
    @Override
    public void setNumber(String txt)
    {
        number = txt;
        jp.setNumber(txt);
    }

    @Override
    public void saveUI()
    {
        //empty
    }

    /**
     * Always reports that this step needs graphics.
     */
    @Override
    public boolean needGraphic()
    {
        return true;
    }

    /**
     * Builds a comma list from the two file-type boxes. Both ticked gives "prt,asm", only asm
     * gives "asm", only prt gives "prt", and neither gives an empty string. The comma is added
     * only when prt was already appended.
     */
    @Override
    public String runForFiletypes()
    {
        String ret = "";
        if (jCheckBox3.isSelected())
        {
            ret = "prt";
        }
        if (jCheckBox4.isSelected())
        {
            if (!ret.equals(""))
            {
                ret += ",";
            }
            ret += "asm";
        }
        return ret;
    }

    /**
     * Uses the same bundle key as jp's label and run's log lines, so all three show the same name.
     */
    @Override
    public String getFunctionName()
    {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DELETE MODEL PRO/PROGRAM LINES");
    }

    /**
     * Always returns true, whatever num is.
     */
    @Override
    public boolean checkFunctionality(String num)
    {
        return true;
    }
    /**
     * Deactivation flag. changeActivation toggles it, save and load carry it as the deak
     * attribute, and it is passed to jp's filter view and used by costCalcAIM.
     */
    boolean deak = false;

    /**
     * Flips the flag only. jp shows the change after the next setSelected or repaintList.
     */
    @Override
    public void changeActivation()
    {
        deak = !deak;
    }

    @Override
    public boolean getDeactivationStatus()
    {
        return deak;
    }

    /**
     * Always returns false, independent of the form.
     */
    @Override
    public boolean costCalc()
    {
        return false;
    }

    /**
     * Returns true only while the step is active, that is, while deak is false.
     */
    @Override
    public boolean costCalcAIM()
    {
        return !deak;
    }

    /**
     * Callers receive null, not an empty array, for this step.
     */
    @Override
    public String[] getPaths()
    {
        //no paths used
        return null;
    }

    /**
     * Also returns null for this step.
     */
    @Override
    public String changePathsToMPZ()
    {
        //no paths used
        return null;
    }

    @Override
    public int getVersion()
    {
        return version;
    }

    /**
     * Compare with getVersion to tell which format version the loaded settings came from. It is 0
     * when nothing was loaded or the attribute was unreadable.
     */
    @Override
    public int getLoadVersion()
    {
        return loadversion;
    }

    /**
     * Passes the request to the filter's renewList when a filter exists; without one it does
     * nothing.
     */
    @Override
    public void renewFilter()
    {
        if (ef != null)
        {
            ef.renewList();
        }
    }
    // Variables declaration//GEN-BEGIN:variables
    private JButton jButton4;
    private JButton jButton8;
    /**
     * Saved as excl_start_end.
     */
    private JCheckBox jCheckBox1;
    /**
     * prt flag, saved as forPRT and used by runForFiletypes and the filter view.
     */
    private JCheckBox jCheckBox3;
    /**
     * asm flag, saved as forASM.
     */
    private JCheckBox jCheckBox4;
    /**
     * Filter flag, saved as forEF. load clears it when the task has no filter element.
     */
    private JCheckBox jCheckBox5;
    /**
     * Hidden; saved as comment_out.
     */
    private JCheckBox jCheckBox6;
    /**
     * Saved as endif; while it is ticked, jTextField3 is disabled.
     */
    private JCheckBox jCheckBox7;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel2;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    /**
     * Saved as delline.
     */
    private JTextArea jTextArea1;
    /**
     * Saved as description and shown on jp.
     */
    private JTextField jTextField1;
    /**
     * Saved as startline.
     */
    private JTextField jTextField2;
    /**
     * Saved as endline.
     */
    private JTextField jTextField3;
    private JToolBar jToolBar2;
    private JToolBar jToolBar3;
    // End of variables declaration//GEN-END:variables
}
