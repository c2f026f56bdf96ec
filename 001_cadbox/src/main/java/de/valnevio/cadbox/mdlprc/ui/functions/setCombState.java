/*
 * Provides the settings panel and list entry for one task of type setCombState, which takes a
 * description, a state name, flags for part files, assembly files and an external filter, and runs
 * that task against models. User edits in the Swing controls are pushed into the list object jp by
 * repaintList and setSelected, which then repaints the owner's three lists. save and load mirror
 * each other, turning the controls, the deak flag and an optional filter child into a "task"
 * element and back. run turns save's output into an XML string once, caches it in xml until reset
 * is called, and passes it to stdFunctions.runXMLDLL while holding a named connection from par.pt
 * that is released in a finally block.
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
 * Implements panelInterface for this task; most settings live only in the Swing controls, so save,
 * runForFiletypes and setSelected read them directly instead of copying them into fields.
 */
public class setCombState extends JPanelLAF implements panelInterface{

    /**
     * Prefix for every log line written by run; set through setNumber, which also shows it on jp.
     */
    String number = "";
    /**
     * Owner used for logging, the connection pool in par.pt, the three lists repainted by
     * repaintList and as the argument handed to extFilter.
     */
    mainUI par = null;
    /**
     * Remembered selection state so repaintList can reapply setSelected without changing whether
     * the entry looks selected.
     */
    boolean issel = false;
    /**
     * List entry shown for this task, labeled with the bundle text "SET COMB STATE" and drawn with
     * the yellow and yellowsel colors from colorHolder.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET COMB STATE"), colorHolder.yellow, colorHolder.yellowsel);
    /**
     * Created lazily by jCheckBox5, jButton8 or load; while it is null, save writes no filter
     * child and renewFilter does nothing.
     */
    extFilter ef = null;

    /**
     * Written into the "version" attribute by save and returned by getVersion; loadversion holds
     * the value read back.
     */
    int version = 3;

    /**
     * changeView runs before initComponents, so jp gets its size mode from par.ActionsShownBig
     * before any control exists.
     */
    public setCombState(mainUI _par) {
        par = _par;
        jp.changeView(par.ActionsShownBig);
        initComponents();
        jTextField2KeyReleased(null);
    }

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
        jCheckBox1 = new JCheckBox();
        jLabel5 = new JLabel();
        jCheckBox2 = new JCheckBox();
        jLabel6 = new JLabel();
        jCheckBox5 = new JCheckBox();
        jButton8 = new JButton();
        jLabel3 = new JLabel();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();

        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(setCombState.class, "setCombState.jLabel1.text")); // NOI18N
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

        // The filler takes all spare space through weightx and weighty 1.0, which keeps rows 0 to
        // 4 packed at the top-left.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(setCombState.class, "setCombState.jTextField1.text")); // NOI18N
        // Pressing Enter and losing focus both call repaintList, so jp's description follows the
        // text field without a key listener.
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

        jLabel4.setText(NbBundle.getMessage(setCombState.class, "setCombState.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(setCombState.class, "setCombState.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jTextField2.setText(NbBundle.getMessage(setCombState.class, "setCombState.jTextField2.text")); // NOI18N
        // Routes key releases to jTextField2KeyReleased; the constructor also calls that method
        // once with a null event.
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

        // Starts selected, matching load, which treats a missing forPRT attribute as selected.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText(NbBundle.getMessage(setCombState.class, "setCombState.jCheckBox1.text")); // NOI18N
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
        jLabel5.setText(NbBundle.getMessage(setCombState.class, "setCombState.jLabel5.text")); // NOI18N
        jLabel5.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel5.setIconTextGap(0);
        jToolBar2.add(jLabel5);

        jCheckBox2.setForeground(new Color(240, 240, 240));
        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(setCombState.class, "setCombState.jCheckBox2.text")); // NOI18N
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
        jLabel6.setText(NbBundle.getMessage(setCombState.class, "setCombState.jLabel6.text")); // NOI18N
        jLabel6.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel6.setIconTextGap(0);
        jToolBar2.add(jLabel6);

        // Unlike jCheckBox1 and jCheckBox2, this box starts unselected, so a new task begins
        // without the external filter.
        jCheckBox5.setForeground(new Color(240, 240, 240));
        jCheckBox5.setText(NbBundle.getMessage(setCombState.class, "setCombState.jCheckBox5.text")); // NOI18N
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

        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(NbBundle.getMessage(setCombState.class, "setCombState.jButton8.text")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(setCombState.class, "setCombState.jButton8.toolTipText")); // NOI18N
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

        jLabel3.setText(NbBundle.getMessage(setCombState.class, "setCombState.jLabel3.text")); // NOI18N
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
        jButton1.setText(NbBundle.getMessage(setCombState.class, "setCombState.jButton1.text")); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(setCombState.class, "setCombState.jButton1.toolTipText")); // NOI18N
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
        // LINE_END puts the help toolbar at the right end of row 0, beside the title label that
        // spans two columns.
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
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

    private void jTextField2KeyReleased(KeyEvent evt) {                                        
    }                                       

    /**
     * The first click creates and starts the filter; later clicks, including unchecking, only
     * repaint, so the filter object is kept once created.
     */
    private void jCheckBox5ActionPerformed(ActionEvent evt) {                                           
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }

    /**
     * Unlike the checkbox handler, this calls start on every click and forces jCheckBox5 on; it
     * does not call repaintList, so jp shows the new filter state only on the next repaint.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {                                         
        if (ef == null) {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox5.setSelected(true);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Opens NetBeans help for this help ID.
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.setCombState").display();
    }//GEN-LAST:event_jButton1ActionPerformed

    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Cached XML for run; built from save on the first run, so edits made afterwards are not used
     * until reset sets it back to null.
     */
    String xml = null;
    
    /**
     * Returns true on success and after a connection failure alike; the ConnectIOException branch
     * writes a short error line and a summary line at level 2 that names the model.
     */
    public boolean run(Model mdl, String name) {
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET COMB STATE"));
        try {
            // Builds a fresh document, lets save create the task element and hands both to
            // fillXML, so the cached string always reflects save's attribute layout.
            if (xml == null) {
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc),doc);
            }
            // Acquires the named connection before running; the finally block releases the same
            // name even when getConnection itself throws.
            par.pt.getConnection("mdlprc-setviewpanel");
            stdFunctions.runXMLDLL(xml, name, par, number, this);   
        } catch (ConnectIOException cioe) {
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET COMB STATE") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            return true;
        } finally {
            par.pt.releaseConnection("mdlprc-setviewpanel");
        }      
        return true;
    }

    /**
     * Clears the cached XML so the next run rebuilds it from the current controls.
     */
    public boolean reset() {
        xml = null;
        return true;
    }
    
    /**
     * Version read by load; stays 0 when the attribute is missing or not an integer.
     */
    int loadversion = 0;
    
    public void load(Element ele) {
        try {
            // DOM getAttribute returns an empty string for a missing attribute, which parseInt
            // rejects, so such elements land in the catch and get 0.
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        // Only the exact text "true" deactivates the task; anything else, including a missing
        // attribute, leaves it active.
        deak = ele.getAttribute("deak").equals("true");
        // A missing attribute counts as selected, so "" and "true" both check the box and only
        // another value such as "false" clears it.
        jCheckBox1.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        jCheckBox5.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("statename"));
        // Without a filter child, jCheckBox5 is forced off even if forEF says true, and any ef
        // created earlier is left in place; with one, a new extFilter replaces it.
        if ((Element) ele.getElementsByTagName("filter").item(0) == null) {
            jCheckBox5.setSelected(false);
        } else {
            ef = new extFilter(par);
            ef.load((Element) ele.getElementsByTagName("filter").item(0));
        }
    }

    /**
     * Writes the same attribute names that load reads, with "type" naming the task; booleans are
     * always written as "true" or "false".
     */
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox1.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("type", "setCombState");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("statename", jTextField2.getText());
        ele.setAttribute("forEF", jCheckBox5.isSelected() ? "true" : "false");
        // The filter child is written whenever ef exists, even if jCheckBox5 is unchecked.
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    public JPanel getListObject() {
        return jp;
    }

    /**
     * Reapplying setSelected with the stored issel pushes the current checkboxes, deak and
     * description into jp before the head, body and foot lists are repainted.
     */
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    public void setSelected(boolean sel) {
        issel = sel;
        // Passes deak, the part flag, the assembly flag, two fixed false values and the filter
        // flag, in that order.
        jp.setFilterView(deak, jCheckBox1.isSelected(), jCheckBox2.isSelected(),false, false, jCheckBox5.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }
    /**
     * Stores the number for log prefixes and shows it on jp.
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
     * Joins the selected types with a comma: both boxes give "prt,asm", only jCheckBox2 gives
     * "asm", neither gives "".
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
            ret = ret + "asm";
        }
        return ret;
    }

    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET COMB STATE");
    }

    
    public boolean checkFunctionality(String num) {
        return true;
    }
    
    boolean deak = false;
    /**
     * Flips deactivation; the new value reaches jp only on the next setSelected and is persisted
     * by save.
     */
    public void changeActivation() {
        deak = !deak;
    }
    public boolean getDeactivationStatus() {
        return deak;
    }

    public boolean costCalc() {
        return false;
    }

    /**
     * Reports true while the task is active and false once changeActivation has deactivated it.
     */
    public boolean costCalcAIM() {
        return !deak;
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

    /**
     * Forwards to the filter's renewList only when a filter has been created.
     */
    public void renewFilter() {
        if (ef != null) {
            ef.renewList();
        }
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton8;
    /**
     * jCheckBox1 maps to forPRT and "prt", jCheckBox2 to forASM and "asm", and jCheckBox5 to
     * forEF.
     */
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox5;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    /**
     * jTextField1 holds the "description" attribute and jp's description; jTextField2 holds the
     * "statename" attribute.
     */
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JToolBar jToolBar1;
    private JToolBar jToolBar2;
    // End of variables declaration//GEN-END:variables
}
