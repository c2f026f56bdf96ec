/*
 * Provides the settings panel and executor for one batch step that replays a recorded mapkey on a
 * model. The Swing controls hold the step's configuration: the mapkey text, the file types it
 * applies to, the wait and timeout values, a repeat mode and an optional external filter. save and
 * load turn that configuration into a "task" XML element and back. run reads the controls at
 * execution time, substitutes parameters and sends the macro through par.pt, or in the mode chosen
 * by jCheckBox7 hands a cached XML form of the step to stdFunctions.runXMLDLL. The list entry jp
 * is refreshed from the controls through setSelected whenever a control that affects it changes.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcDrawing.Drawing;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelType;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;

import java.rmi.ConnectIOException;

import javax.swing.JPanel;

import org.openide.util.HelpCtx;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class runMapkeyPanel extends JPanelLAF implements panelInterface
{

  /**
   * Prefix put in front of every log line this step writes; setNumber sets it together with the
   * number shown on jp.
   */
  String number="";
  mainUI par=null;
  /**
   * Last selection state passed to setSelected, kept so repaintList can refresh jp without
   * changing whether it is selected.
   */
  boolean issel=false;
  /**
   * Entry for this step in the main window's action lists; setSelected copies the description and
   * the type and filter flags into it.
   */
  funcListObj jp=new funcListObj(false,java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN MAPKEY"),colorHolder.blue,colorHolder.bluesel);
  
  /**
   * External filter, created lazily by the filter checkbox, the filter button or load; run calls
   * it only while jCheckBox5 is ticked.
   */
  extFilter ef=null;
  /**
   * Format version written into the "version" attribute by save; loadversion keeps whatever number
   * load read, or 0 when it is missing or not a number.
   */
  int version = 3;
  int loadversion=0;

  public runMapkeyPanel(mainUI _par)
  {
    par=_par;
    // The entry's display size is taken from the main window before the components exist, so it
    // matches the other entries from the start.
    jp.changeView(par.ActionsShownBig);
    initComponents();
    jTextField2KeyReleased(null);
    // Syncs the enabled state of the wait-related fields with the mode checkbox, because its
    // listener only fires on user clicks.
    jCheckBox7ActionPerformed(null);
  }

  private void initComponents() {//GEN-BEGIN:initComponents
    jLabel1 = new javax.swing.JLabel();
    jTextField1 = new javax.swing.JTextField();
    jLabel4 = new javax.swing.JLabel();
    jLabel2 = new javax.swing.JLabel();
    jScrollPane1 = new javax.swing.JScrollPane();
    jTextArea1 = new javax.swing.JTextArea();
    jCheckBox1 = new javax.swing.JCheckBox();
    jLabel3 = new javax.swing.JLabel();
    jTextField2 = new javax.swing.JTextField();
    jToolBar2 = new javax.swing.JToolBar();
    jCheckBox2 = new javax.swing.JCheckBox();
    jLabel5 = new javax.swing.JLabel();
    jCheckBox3 = new javax.swing.JCheckBox();
    jLabel6 = new javax.swing.JLabel();
    jCheckBox4 = new javax.swing.JCheckBox();
    jLabel7 = new javax.swing.JLabel();
    jCheckBox5 = new javax.swing.JCheckBox();
    jButton8 = new javax.swing.JButton();
    jLabel8 = new javax.swing.JLabel();
    jToolBar1 = new javax.swing.JToolBar();
    jButton1 = new javax.swing.JButton();
    jLabel10 = new javax.swing.JLabel();
    jTextField3 = new javax.swing.JTextField();
    jCheckBox7 = new javax.swing.JCheckBox();
    jLabel11 = new javax.swing.JLabel();
    jComboBox1 = new javax.swing.JComboBox();
    jToolBar3 = new javax.swing.JToolBar();
    jButton2 = new javax.swing.JButton();

    setLayout(new java.awt.GridBagLayout());

    jLabel1.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jLabel1.text")); // NOI18N
    java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new java.awt.Insets(6, 6, 6, 6);
    add(jLabel1, gridBagConstraints);

    jTextField1.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jTextField1.text")); // NOI18N
    jTextField1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jTextField1ActionPerformed(evt);
      }
    });
    jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(java.awt.event.FocusEvent evt) {
        jTextField1FocusLost(evt);
      }
    });
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
    add(jTextField1, gridBagConstraints);

    jLabel4.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jLabel4.text")); // NOI18N
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
    add(jLabel4, gridBagConstraints);

    jLabel2.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jLabel2.text")); // NOI18N
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
    add(jLabel2, gridBagConstraints);

    jTextArea1.setColumns(20);
    jTextArea1.setRows(5);
    jScrollPane1.setViewportView(jTextArea1);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
    add(jScrollPane1, gridBagConstraints);

    // Waiting for the mapkey to finish is on by default, so a new step sets par.mapkeyIsRunning
    // and polls it unless the user unticks this.
    jCheckBox1.setSelected(true);
    jCheckBox1.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jCheckBox1.text")); // NOI18N
    jCheckBox1.setOpaque(false);
    jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jCheckBox1ActionPerformed(evt);
      }
    });
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
    add(jCheckBox1, gridBagConstraints);

    jLabel3.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jLabel3.text")); // NOI18N
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
    add(jLabel3, gridBagConstraints);

    jTextField2.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jTextField2.text")); // NOI18N
    jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyReleased(java.awt.event.KeyEvent evt) {
        jTextField2KeyReleased(evt);
      }
    });
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 8;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
    add(jTextField2, gridBagConstraints);

    jToolBar2.setFloatable(false);
    jToolBar2.setRollover(true);
    jToolBar2.setOpaque(false);

    // The part, assembly and drawing checkboxes all start ticked, which makes runForFiletypes
    // return null, meaning every file type.
    jCheckBox2.setSelected(true);
    jCheckBox2.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jCheckBox2.text")); // NOI18N
    jCheckBox2.setFocusable(false);
    jCheckBox2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    jCheckBox2.setOpaque(false);
    jCheckBox2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
    jCheckBox2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jCheckBox2ActionPerformed(evt);
      }
    });
    jToolBar2.add(jCheckBox2);

    jLabel5.setForeground(new java.awt.Color(240, 240, 240));
    jLabel5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
    jLabel5.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jLabel5.text")); // NOI18N
    jLabel5.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
    jLabel5.setIconTextGap(0);
    jToolBar2.add(jLabel5);

    jCheckBox3.setForeground(new java.awt.Color(240, 240, 240));
    jCheckBox3.setSelected(true);
    jCheckBox3.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jCheckBox3.text")); // NOI18N
    jCheckBox3.setFocusable(false);
    jCheckBox3.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
    jCheckBox3.setIconTextGap(0);
    jCheckBox3.setOpaque(false);
    jCheckBox3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
    jCheckBox3.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jCheckBox3ActionPerformed(evt);
      }
    });
    jToolBar2.add(jCheckBox3);

    jLabel6.setForeground(new java.awt.Color(240, 240, 240));
    jLabel6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
    jLabel6.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jLabel6.text")); // NOI18N
    jLabel6.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
    jLabel6.setIconTextGap(0);
    jToolBar2.add(jLabel6);

    jCheckBox4.setForeground(new java.awt.Color(240, 240, 240));
    jCheckBox4.setSelected(true);
    jCheckBox4.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jCheckBox4.text")); // NOI18N
    jCheckBox4.setFocusable(false);
    jCheckBox4.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
    jCheckBox4.setOpaque(false);
    jCheckBox4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
    jCheckBox4.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jCheckBox4ActionPerformed(evt);
      }
    });
    jToolBar2.add(jCheckBox4);

    jLabel7.setForeground(new java.awt.Color(240, 240, 240));
    jLabel7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/drw.gif"))); // NOI18N
    jLabel7.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jLabel7.text")); // NOI18N
    jLabel7.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
    jLabel7.setIconTextGap(0);
    jToolBar2.add(jLabel7);

    // The external filter starts unticked; ticking it for the first time creates and opens the
    // filter through jCheckBox5ActionPerformed.
    jCheckBox5.setForeground(new java.awt.Color(240, 240, 240));
    jCheckBox5.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jCheckBox5.text")); // NOI18N
    jCheckBox5.setFocusable(false);
    jCheckBox5.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
    jCheckBox5.setOpaque(false);
    jCheckBox5.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
    jCheckBox5.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jCheckBox5ActionPerformed(evt);
      }
    });
    jToolBar2.add(jCheckBox5);

    jButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
    jButton8.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jButton8.text")); // NOI18N
    jButton8.setToolTipText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jButton8.toolTipText")); // NOI18N
    jButton8.setFocusable(false);
    jButton8.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    jButton8.setOpaque(false);
    jButton8.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
    jButton8.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButton8ActionPerformed(evt);
      }
    });
    jToolBar2.add(jButton8);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
    add(jToolBar2, gridBagConstraints);

    jLabel8.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jLabel8.text")); // NOI18N
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
    add(jLabel8, gridBagConstraints);

    jToolBar1.setFloatable(false);
    jToolBar1.setRollover(true);
    jToolBar1.setOpaque(false);

    jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
    jButton1.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jButton1.text")); // NOI18N
    jButton1.setFocusable(false);
    jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    jButton1.setOpaque(false);
    jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
    jButton1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });
    jToolBar1.add(jButton1);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHEAST;
    add(jToolBar1, gridBagConstraints);

    jLabel10.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jLabel10.text")); // NOI18N
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 9;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
    add(jLabel10, gridBagConstraints);

    jTextField3.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jTextField3.text")); // NOI18N
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 9;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
    add(jTextField3, gridBagConstraints);

    jCheckBox7.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jCheckBox7.text")); // NOI18N
    jCheckBox7.setOpaque(false);
    jCheckBox7.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jCheckBox7ActionPerformed(evt);
      }
    });
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
    gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
    add(jCheckBox7, gridBagConstraints);

    jLabel11.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jLabel11.text")); // NOI18N
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
    gridBagConstraints.insets = new java.awt.Insets(3, 11, 3, 6);
    add(jLabel11, gridBagConstraints);

    // The order of these entries matters: run uses the selected index directly as runmode, so 0
    // runs once, 1 runs per sheet, and 2 and 3 only write a log line.
    jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "only once", "sheet", "instance (at drawing current model instance)", "views (of a drawing, are selected at mapkey beginning)" }));
    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.insets = new java.awt.Insets(3, 6, 3, 6);
    add(jComboBox1, gridBagConstraints);

    jToolBar3.setFloatable(false);
    jToolBar3.setRollover(true);
    jToolBar3.setOpaque(false);

    // This toolbar button cleans up text pasted from a mapkey definition into the text area; see
    // jButton2ActionPerformed.
    jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/icons_24/pp.png"))); // NOI18N
    jButton2.setText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jButton2.text")); // NOI18N
    jButton2.setToolTipText(org.openide.util.NbBundle.getMessage(runMapkeyPanel.class, "runMapkeyPanel.jButton2.toolTipText")); // NOI18N
    jButton2.setFocusable(false);
    jButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    jButton2.setOpaque(false);
    jButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
    jButton2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButton2ActionPerformed(evt);
      }
    });
    jToolBar3.add(jButton2);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
    add(jToolBar3, gridBagConstraints);

  }//GEN-END:initComponents

  private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jTextField1ActionPerformed
  {//GEN-HEADEREND:event_jTextField1ActionPerformed
    // Enter in the description field pushes the new text to the list entry at once instead of
    // waiting for focus loss.
    repaintList();
  }//GEN-LAST:event_jTextField1ActionPerformed

  private void jTextField1FocusLost(java.awt.event.FocusEvent evt)//GEN-FIRST:event_jTextField1FocusLost
  {//GEN-HEADEREND:event_jTextField1FocusLost
    repaintList();
  }//GEN-LAST:event_jTextField1FocusLost

  private void jTextField2KeyReleased(java.awt.event.KeyEvent evt)//GEN-FIRST:event_jTextField2KeyReleased
  {//GEN-HEADEREND:event_jTextField2KeyReleased
  }//GEN-LAST:event_jTextField2KeyReleased

  private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jCheckBox1ActionPerformed
  {//GEN-HEADEREND:event_jCheckBox1ActionPerformed
    // Hands the change on to the timeout field's key handler, so both controls share one refresh
    // path.
    jTextField2KeyReleased(null);
  }//GEN-LAST:event_jCheckBox1ActionPerformed

  private void jCheckBox2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jCheckBox2ActionPerformed
  {//GEN-HEADEREND:event_jCheckBox2ActionPerformed
    // Changing a file-type checkbox refreshes the filter icons on the list entry.
    repaintList();
  }//GEN-LAST:event_jCheckBox2ActionPerformed

  private void jCheckBox3ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jCheckBox3ActionPerformed
  {//GEN-HEADEREND:event_jCheckBox3ActionPerformed
    repaintList();
  }//GEN-LAST:event_jCheckBox3ActionPerformed

  private void jCheckBox4ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jCheckBox4ActionPerformed
  {//GEN-HEADEREND:event_jCheckBox4ActionPerformed
    repaintList();
  }//GEN-LAST:event_jCheckBox4ActionPerformed

  private void jCheckBox5ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jCheckBox5ActionPerformed
  {//GEN-HEADEREND:event_jCheckBox5ActionPerformed
    // Only the first tick creates and opens the filter; later ticks reuse the existing ef without
    // opening it again.
    if (ef==null)
    {
      ef=new extFilter(par);
      ef.start();
    }
    repaintList();
  }//GEN-LAST:event_jCheckBox5ActionPerformed

  /**
   * Unlike the checkbox, the button opens the filter every time and then ticks jCheckBox5, so a
   * filter edited here is always active.
   */
  private void jButton8ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton8ActionPerformed
  {//GEN-HEADEREND:event_jButton8ActionPerformed
    if (ef==null)
    {
      ef=new extFilter(par);
    }
    ef.start();
    jCheckBox5.setSelected(true);
  }//GEN-LAST:event_jButton8ActionPerformed

  private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
  {//GEN-HEADEREND:event_jButton1ActionPerformed


// Online Help
new HelpCtx("de.valnevio.cadbox.mdlprc.functions.runMapkey").display();
  }//GEN-LAST:event_jButton1ActionPerformed

  private void jCheckBox7ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jCheckBox7ActionPerformed
  {//GEN-HEADEREND:event_jCheckBox7ActionPerformed
    // In the mode chosen by jCheckBox7 the step runs through stdFunctions.runXMLDLL and the local
    // wait-for-finish path is skipped, so the wait checkbox, timeout and extra wait fields are
    // disabled.
    jCheckBox1.setEnabled(!jCheckBox7.isSelected());
    jTextField2.setEnabled(!jCheckBox7.isSelected());
    jTextField3.setEnabled(!jCheckBox7.isSelected());
  }//GEN-LAST:event_jCheckBox7ActionPerformed

  private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton2ActionPerformed
  {//GEN-HEADEREND:event_jButton2ActionPerformed
    // Turns a pasted multi-line definition into one command per line. Example: "mapkey a
    // foo;\\\nmapkey(continued) ~ Cmd `x`;" loses the continuation prefix, has its backslash line
    // breaks joined into one line, gets split again before each "~", and the leading "mapkey a
    // foo;" header line is dropped, leaving "~ Cmd `x`;".
    String ta=jTextArea1.getText().replace("mapkey(continued) ", "");
    ta=ta.replace("\\\n", "\n");
    ta=ta.replace("\n", "");
    ta=ta.replace("~", "\n~");
    // Only a header that starts the text is removed; everything up to and including the first line
    // break after it goes.
    if (ta.startsWith("mapkey"))
      ta=ta.substring(ta.indexOf("\n")+1);
    jTextArea1.setText(ta);
  }//GEN-LAST:event_jButton2ActionPerformed




  @Override
  public String getFailure()
  {
    throw new UnsupportedOperationException("Not supported yet.");
  }

 


  /**
   * Lets other code preset the mapkey text; it replaces the whole text area.
   */
  public void fillMapkey(String txt)
  {
    jTextArea1.setText(txt);
  }

  /**
   * An Integer is written as its decimal text; a null argument becomes the text "null".
   */
  public void fillTimeout(Integer inte)
  {
    jTextField2.setText(inte+"");
  }

  /**
   * Entry point from the batch runner; costs are counted and the repeat mode comes from the combo
   * box.
   */
  @Override
  public boolean run(Model mdl,String name){
    return run(mdl,name,false);
  }

  /**
   * Same as the two-argument call but lets the caller skip stdFunctions.setCost, still with the
   * combo box mode.
   */
  public boolean run(Model mdl,String name,Boolean noCost)
  {
    return run(mdl,name,noCost,-1);
  }


  //runmode: -1 = from combo box, 0 = only once, 1 = every sheet
  String xml=null;
  /**
   * Executes the step on mdl and returns false only when a wait-for-finish timeout expires. In the
   * jCheckBox7 mode the step is first serialised with save into the cached string xml, and reset
   * discards that cache; both paths take par.pt's connection under one fixed name and release it
   * in a finally block.
   */
  public boolean run(Model mdl,String name,Boolean noCost,int runmode)
  {
    par.writeLog(number+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("RUN MAPKEY"));
    //ext Filter einbauen
    if (jCheckBox5.isSelected())
    {
      // A model rejected by the filter counts as skipped: par.acts is lowered and true is
      // returned, so the run goes on with the next model without an error.
      if (!ef.runFilter(mdl, name,number,java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("RUN MAPKEY")))
      {
        par.acts--;
        return true;
      }
    }
    
    if (runmode==-1)
      runmode=jComboBox1.getSelectedIndex();
    if (!jCheckBox7.isSelected())
    {
      if (runmode==0)
      {
        int i=0;
        // Default timeout in seconds, used when waiting is on and the timeout field does not
        // parse.
        int max=5;
        if (jCheckBox1.isSelected())
        {
          // Set before the macro is sent so the polling loop below can detect when it is cleared;
          // this class sets it to true but never clears it.
          par.mapkeyIsRunning=true;
          try
          {
            max=Integer.parseInt(jTextField2.getText());
            par.writeLog(number+"     "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TIMEOUT SET TO")+" "+max+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SECONDS"));
          }
          catch (Exception ex)
          {
            par.writeLog(number+"     (ERR) "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE WHILE PARSE TIMEOUT, SET TO 5 SECONDS"));
            par.writeLog(number+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("RUN MAPKEY")+" - "+name+" - "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE WHILE PARSE TIMEOUT, SET TO 5 SECONDS"),2);
            max=5;
          }
        }
        else
        {
          par.writeLog(number+"     (WAR) "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT WAITING CAN CAUSE ERRORS"));
          par.writeLog(number+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("RUN MAPKEY")+" - "+name+" - "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT WAITING CAN CAUSE ERRORS"),1);
        }

        try
        {
          par.pt.getConnection("mdlprc-runMapkeyPanel");
          String mapkey=jTextArea1.getText();
          // Parameter substitution runs in two stages; a null result from replaceParameters means
          // a parameter could not be resolved, and the macro is then not sent.
          mapkey=stdFunctions.replDMN(mapkey, name, par);
          mapkey=stdFunctions.replaceParameters(mapkey,par,number,mdl,name,java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("RUN MAPKEY"));
          if (mapkey!=null && mapkey.contains("@pageno@"))
          {
            // @pageno@ becomes the current sheet number for drawings and 1 for any other model
            // type.
            int sn=1;
            if (mdl.GetType()==ModelType.MDL_DRAWING)
            {
              Drawing draw=(Drawing)mdl;
              sn=draw.GetCurrentSheetNumber();
            }
            mapkey=mapkey.replace("@pageno@", sn+"");
          }
          if (mapkey!=null)
          {
            par.writeLog(number+" "+mapkey+";%mpkfin;");
            // The suffix ";%mpkfin;" is added to the macro both in the log and in what runMacro
            // receives.
            par.pt.runMacro(mapkey+";%mpkfin;");
          }
          else
          {
            par.writeLog(number+"     (ERR) Failure while resolve parameter in mapkey");
            par.writeLog(number+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("RUN MAPKEY")+" - "+name+" - Failure while resolve parameter in mapkey",2);
          }
        }
        catch (jxthrowable ex)
        {
          par.writeLog(number+"     (ERR) Failure while resolve parameter in mapkey");
          par.writeLog(number+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("RUN MAPKEY")+" - "+name+" - Failure while resolve parameter in mapkey",2);
        }
        catch (ConnectIOException cioe)
        {
          //nothing to do
        }
        finally
        {
          // Released in finally so a failed parameter step or macro call does not keep the
          // connection.
          par.pt.releaseConnection("mdlprc-runMapkeyPanel");
        }
        if (!noCost)
        {
          stdFunctions.setCost(par, this);
        }
        if (jCheckBox1.isSelected())
        {
          // Polls every 250 ms while the flag stays set. With max=5 the loop allows i from 0 to
          // 20, that is 21 sleeps of about 5.25 s; if it ends because i reached 21 the flag was
          // never cleared and the step fails.
          for (; par.mapkeyIsRunning && i<=max*4; i++)
            try
            {
              Thread.sleep(250);//max*4 times
            }
            catch (InterruptedException e)
            {
      //do nothing
            }
          // Only this timeout makes run return false; the extra wait below is then skipped.
          if (i>max*4)
          {
            par.writeLog(number+"     (WAR) "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("MAPKEY IS RUN IN TIMEOUT"));
            par.writeLog(number+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("RUN MAPKEY")+" - "+name+" - "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("MAPKEY IS RUN IN TIMEOUT"),1);
            return false;
          }
        }
        i=0;
        int wait=0;
        try
        {
          // A blank or non-numeric extra wait leaves wait at 0, so no pause follows.
          wait=Integer.parseInt(jTextField3.getText());
        }
        catch (NumberFormatException e)
        {
          //nothing to do
        }
        // Fixed pause after the mapkey, in quarter seconds: wait=3 gives 12 sleeps of 250 ms, 3 s
        // in all.
        for (; i<wait*4; i++)
          try
          {
            Thread.sleep(250);//j secs=j*4 times
          }
          catch (InterruptedException e)
          {
      //do nothing
          }
        
      }
      else if (runmode==1)
      {
        try
        {
          par.pt.getConnection("mdlprc-runMapkeyPanel");
          // Per-sheet mode needs a drawing; any other model type only logs an error and run still
          // returns true.
          if (mdl.GetType()!=ModelType.MDL_DRAWING)
          {
            par.writeLog(number+"     (ERR) This Mapkey runs only for drawings because you selected 'for every sheet'");
            par.writeLog(number+" "+name+" - This Mapkey runs only for drawings because you selected 'for every sheet'",2);
          }
          else
          {
            Drawing draw=(Drawing)mdl;
            int j=draw.GetNumberOfSheets();
            // Sheets are numbered from 1. Each one is made current and the mapkey runs with
            // runmode 0, so @pageno@ resolves to that sheet.
            for (int i=1; i<=j; i++)
            {
              draw.SetCurrentSheetNumber(i);
              // The connection is released before the nested run and taken again afterwards, so
              // the nested call's own get and release pair and this method's finally release stay
              // matched.
              par.pt.releaseConnection("mdlprc-runMapkeyPanel");
              // The result of each nested run, including a timeout, is not checked; the loop goes
              // on to the next sheet.
              this.run(mdl, name,noCost,0);
              par.pt.getConnection("mdlprc-runMapkeyPanel");
            }
          }
        }
        catch (ConnectIOException cioe)
        {
          //nothing to do
        }
        catch (jxthrowable jxt)
        {
          //nothing to do
        }
        finally
        {
          par.pt.releaseConnection("mdlprc-runMapkeyPanel");
        }

      }
      else if (runmode==2)
      {
        // Modes 2 and 3 from the combo box do nothing on this path except write a log line.
        par.writeLog(number+" "+name+" - Runmode only supported in MP User mode",2);
      }
      else
      {
        par.writeLog(number+" "+name+" - Runmode not supported now",2);
      }
    }
    else
    {
      try
      {
        // The XML is built once from the current controls and reused on later runs; changes made
        // in the panel after that only take effect after reset.
        if (xml==null)
        {
          Document doc=stdFunctions.getNewDoc();
          xml=stdFunctions.fillXML(save(doc), doc);
        }
        par.pt.getConnection("mdlprc-runMapkeyPanel");
        stdFunctions.runXMLDLL(xml, name, par, number,this);
      }
      catch (ConnectIOException cioe)
      {
        par.writeLog(number+"     (ERR) "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
        par.writeLog(number+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("RUN MAPKEY")+" - "+name+" - "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"),2);
      }
      finally
      {
        par.pt.releaseConnection("mdlprc-runMapkeyPanel");
      }

    }
    return true;
  }

  /**
   * Clears the cached XML so the next run in the jCheckBox7 mode rebuilds it from the controls.
   */
  @Override
  public boolean reset()
  {
    xml=null;
    return true;
  }

  @Override
  public void load(Element ele)
  {
    try
          {
      // A missing or non-numeric version attribute gives an empty or invalid string, and
      // loadversion becomes 0.
      loadversion= Integer.parseInt(ele.getAttribute("version"));
    }
    catch (NumberFormatException nfe)
    {
      loadversion=0;
    }
    deak=ele.getAttribute("deak").equals("true");
    // An absent attribute reads as "" and counts as ticked, so older tasks without these flags run
    // for every file type.
    jCheckBox2.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
    jCheckBox3.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
    jCheckBox4.setSelected(ele.getAttribute("forDRW").equals("") || ele.getAttribute("forDRW").equals("true"));
    jCheckBox7.setSelected(ele.getAttribute("mppmode").equals("true"));

    jTextField1.setText(ele.getAttribute("description"));

    try
    {
      // The value is parsed only as a check; the text is copied only when it is an integer,
      // otherwise the field keeps its current content.
      Integer.parseInt(ele.getAttribute("wait"));
      jTextField3.setText(ele.getAttribute("wait"));
    }
    catch (Exception e)
    {
      //nothing to do
    }

    // A single "mapkey" attribute is read first; otherwise the text is rebuilt from "mapkeyc" and
    // "mapkey0".."mapkey(n-1)", the form save writes, joined with line breaks.
    if (!"".equals(ele.getAttribute("mapkey")))
    {
      jTextArea1.setText(ele.getAttribute("mapkey"));
    }
    else
    {
      if (!"".equals(ele.getAttribute("mapkeyc")))
      {
        // The count must be an integer here; this parse has no try block of its own, unlike the
        // other numeric attributes.
        int count = Integer.parseInt(ele.getAttribute("mapkeyc"));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++)
        {
          sb.append(ele.getAttribute("mapkey" + i));
          if (i < count - 1)
          {
            sb.append("\n");
          }
        }
        jTextArea1.setText(sb.toString());
      }
    }
    jCheckBox1.setSelected(ele.getAttribute("waitOnFinish").equals("true"));
    try
    {
      // An index that does not parse or is out of range for the four entries falls back to "only
      // once".
      jComboBox1.setSelectedIndex(Integer.parseInt(ele.getAttribute("rfe"))); //Run For Every
    }
    catch (Exception ex)
    {
      jComboBox1.setSelectedIndex(0);
    }
    jTextField2.setText(ele.getAttribute("timeout"));
    jCheckBox5.setSelected(ele.getAttribute("forEF").equals("true"));
    // Without a "filter" child the filter checkbox is cleared even when forEF was "true", so run
    // never reaches ef while it is null.
    if (((Element) ele.getElementsByTagName("filter").item(0)) == null)
    {
      jCheckBox5.setSelected(false);
    }
    else
    {
      ef = new extFilter(par);
      ef.load((Element) ele.getElementsByTagName("filter").item(0));
    }
    // Applies the loaded mode to the enabled state of the wait fields, because setSelected does
    // not fire the action listener.
    jTextField2KeyReleased(null);
    jCheckBox7ActionPerformed(null);
  }

  @Override
  public Element save(Document doc)
  {
    // The attribute names written here are the ones load reads back, so renaming one breaks
    // loading of saved tasks.
    Element ele=doc.createElement("task");
    ele.setAttribute("version", ""+version);
    ele.setAttribute("forPRT", jCheckBox2.isSelected()?"true":"false");
    ele.setAttribute("forASM", jCheckBox3.isSelected()?"true":"false");
    ele.setAttribute("forDRW", jCheckBox4.isSelected()?"true":"false");
    ele.setAttribute("deak", deak?"true":"false");
    ele.setAttribute("rfe", jComboBox1.getSelectedIndex()+"");
    ele.setAttribute("type", "runMapkey");
    ele.setAttribute("description", jTextField1.getText());
    ele.setAttribute("wait", jTextField3.getText());
    // The mapkey is stored one attribute per line. Example: "a\nb" gives mapkeyc=2, mapkey0="a",
    // mapkey1="b". String.split drops trailing empty strings, so a trailing line break is not
    // stored.
    String[] txt = jTextArea1.getText().split("\n");
    ele.setAttribute("mapkeyc", txt.length+"");
    for (int i=0; i<txt.length; i++)
      ele.setAttribute("mapkey"+i,txt[i]);
    ele.setAttribute("waitOnFinish", jCheckBox1.isSelected()?"true":"false");
    ele.setAttribute("timeout", jTextField2.getText());
    ele.setAttribute("mppmode", jCheckBox7.isSelected()?"true":"false");
    ele.setAttribute("forEF", jCheckBox5.isSelected()? "true":"false");
    // The filter is saved whenever it exists, even with forEF false, so its settings survive
    // switching it off.
    if (ef!=null)
      ele.appendChild(ef.save(doc));
    return ele;
  }

  @Override
  public JPanel getListObject()
  {
    return jp;
  }

  /**
   * Refreshes jp from the controls while keeping its selection state, then repaints the three
   * lists of the main window that show it.
   */
  private void repaintList()
  {
    setSelected(issel);
    this.par.headList.repaint();
    this.par.bodyList.repaint();
    this.par.footList.repaint();
  }

  @Override
  public void setSelected(boolean sel)
  {
    // Remembers the state for repaintList before jp is updated.
    issel=sel;
    if (deak)
    {
      // The fifth flag is always false for this step; the sixth shows whether the external filter
      // is active.
      jp.setFilterView(deak, jCheckBox2.isSelected(), jCheckBox3.isSelected(), jCheckBox4.isSelected(), false, jCheckBox5.isSelected());
    }
    else
    {
      jp.setFilterView(deak, jCheckBox2.isSelected(), jCheckBox3.isSelected(), jCheckBox4.isSelected(), false, jCheckBox5.isSelected());
    }
    jp.setDescription(jTextField1.getText());
    jp.setSelected(sel);
  }

  @Override
  public void setNumber(String txt)
  {
    number=txt;
    jp.setNumber(txt);
  }

  @Override
  public void saveUI()
  {
  }

  @Override
  public boolean needGraphic()
  {
    return true;
  }

  /**
   * Builds a comma-separated list of the ticked types in the fixed order prt, asm, drw. All three
   * ticked returns null; none ticked returns "". Example: part and drawing only gives "prt,drw".
   */
  @Override
  public String runForFiletypes()
  {
    String ret="";
    if (jCheckBox2.isSelected() && jCheckBox3.isSelected() && jCheckBox4.isSelected())
      return null;
    if (jCheckBox2.isSelected())
      ret="prt";
    if (jCheckBox3.isSelected())
    {
      if (!ret.equals(""))
        ret+=",";
      ret+="asm";
    }
    if (jCheckBox4.isSelected())
    {
      if (!ret.equals(""))
        ret+=",";
      ret+="drw";
    }
    return ret;
  }

  @Override
  public String getFunctionName()
  {
    return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("RUN MAPKEY");
  }

  /**
   * Checks the settings before a run and returns false if any check fails, logging each problem.
   * The timeout field must parse as an integer even when waiting is off.
   */
  @Override
  public boolean checkFunctionality(String num)
  {
    par.writeLog(num+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECK RUN MAPKEY"));
    boolean ret=true;
    try
    {
      Integer.parseInt(jTextField2.getText());
    }
    catch(Exception ex)
    {
      par.writeLog(num+"     "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN THE FIELD 'TIMEOUT (SEC)' NEED TO BE A NUMBER"));
      par.writeLog(num+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN THE FIELD 'TIMEOUT (SEC)' NEED TO BE A NUMBER"),2);
      ret=false;
    }
    // A step number containing "G" must use the jCheckBox7 mode; otherwise the check fails.
    if (num.contains("G"))
      if (!jCheckBox7.isSelected())
      {
        par.writeLog(num+"     'run Mapkey' need to run in MPUser Mode inside of Group Actions.");
        par.writeLog(num+" 'run Mapkey' need to run in MPUser Mode inside of Group Actions.",2);
        ret=false;
      }
    return ret;
  }

  /**
   * Deactivation flag: saved as "deak", toggled by changeActivation, and it turns off both cost
   * calculations while set.
   */
  boolean deak=false;

  @Override
  public void changeActivation()
  {
    // Each call flips the flag, so two calls restore the previous state.
    deak=!deak;
  }

  @Override
  public boolean getDeactivationStatus()
  {
    return deak;
  }

  @Override
  public boolean costCalc()
  {
    // Cost is only counted while the step is active.
    return !deak;
  }

  @Override
  public boolean costCalcAIM()
  {
    return !deak;
  }
  
  @Override
  public String[] getPaths()
  {
    // This step stores no file paths, so there is nothing to list or convert.
    return null;
  }

  @Override
  public String changePathsToMPZ()
  {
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
   public void renewFilter()
   {
     // Does nothing until a filter has been created by the checkbox, the button or load.
     if (ef!=null)
       ef.renewList();
   }

  // Variablendeklaration - nicht modifizieren//GEN-BEGIN:variables
  private javax.swing.JButton jButton1;
  private javax.swing.JButton jButton2;
  private javax.swing.JButton jButton8;
  private javax.swing.JCheckBox jCheckBox1;
  private javax.swing.JCheckBox jCheckBox2;
  private javax.swing.JCheckBox jCheckBox3;
  private javax.swing.JCheckBox jCheckBox4;
  private javax.swing.JCheckBox jCheckBox5;
  private javax.swing.JCheckBox jCheckBox7;
  private javax.swing.JComboBox jComboBox1;
  private javax.swing.JLabel jLabel1;
  private javax.swing.JLabel jLabel10;
  private javax.swing.JLabel jLabel11;
  private javax.swing.JLabel jLabel2;
  private javax.swing.JLabel jLabel3;
  private javax.swing.JLabel jLabel4;
  private javax.swing.JLabel jLabel5;
  private javax.swing.JLabel jLabel6;
  private javax.swing.JLabel jLabel7;
  private javax.swing.JLabel jLabel8;
  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JTextArea jTextArea1;
  private javax.swing.JTextField jTextField1;
  private javax.swing.JTextField jTextField2;
  private javax.swing.JTextField jTextField3;
  private javax.swing.JToolBar jToolBar1;
  private javax.swing.JToolBar jToolBar2;
  private javax.swing.JToolBar jToolBar3;
  // Ende Variablendeklaration//GEN-END:variables

}
