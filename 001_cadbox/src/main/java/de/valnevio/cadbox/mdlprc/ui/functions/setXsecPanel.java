/*
 * Builds the editing panel for one task that names a cross-section, with check boxes for parts,
 * assemblies and an extended filter, plus a yellow list entry that mirrors these options. save and
 * load map the fields, check boxes and flag to attributes of a task element, and also write or
 * read a nested filter element that belongs to ef. run turns that element into an XML string once,
 * caches it in xml until reset, and passes it to stdFunctions.runXMLDLL while it holds the
 * connection named mdlprc-setxsec. runForFiletypes reports the chosen model types as a comma list,
 * and renewFilter refreshes ef's list when ef exists.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.core.help;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.rmi.ConnectIOException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Function panel 'Set xsec state': activates the cross-section of the given name.
 * The task goes to the Toolkit DLL as XML.
 */
public class setXsecPanel extends JPanelLAF implements panelInterface {

    String number = "";
    mainUI par = null;
    boolean issel = false;
    /**
     * List entry for this task in the main UI lists, titled with the localised function name and
     * drawn in the yellow colour pair.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET XSEC STATE"), colorHolder.yellow, colorHolder.yellowsel);
    /**
     * Extended filter, created on demand by the filter check box, the filter button or load; it
     * stays null until one of these creates it, and while it is null save writes no filter
     * element.
     */
    extFilter ef = null;
    /**
     * Format version written by save; loadversion keeps the version read by load, or 0 when that
     * attribute is missing or not a number.
     */
    int version = 3;
    int loadversion = 0;
    boolean deak = false;
    /**
     * Cached task XML, built on the first run and reused until reset clears it.
     */
    String xml = null;

    public setXsecPanel(mainUI _par) {
        par = _par;
        // Sizes the entry like the main UI's current setting before the components are built.
        jp.changeView(par.ActionsShownBig);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        jLabel1 = new JLabel();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();
        jLabel2 = new JLabel();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jToolBar2 = new JToolBar();
        jCheckBox1 = new JCheckBox();
        jLabel5 = new JLabel();
        jCheckBox2 = new JCheckBox();
        jLabel6 = new JLabel();
        jCheckBox5 = new JCheckBox();
        jButton2 = new JButton();
        jLabel4 = new JLabel();
        jTextField2 = new JTextField();
        jPanel1 = new JPanel();

        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(setXsecPanel.class, "setXsecPanel.jLabel1.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setOpaque(false);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(setXsecPanel.class, "setXsecPanel.jButton1.toolTipText")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setOpaque(false);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar1, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(setXsecPanel.class, "setXsecPanel.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        // Enter and focus loss both push the edited description to the list entry so the lists
        // show it at once.
        jTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                repaintList();
            }
        });
        jTextField1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                repaintList();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel3.setText(NbBundle.getMessage(setXsecPanel.class, "setXsecPanel.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // The part and assembly boxes start selected, which matches load, where a missing forPRT
        // or forASM attribute also reads as true.
        jCheckBox1.setSelected(true);
        jCheckBox1.setFocusable(false);
        jCheckBox1.setOpaque(false);
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                repaintList();
            }
        });
        jToolBar2.add(jCheckBox1);
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jToolBar2.add(jLabel5);

        jCheckBox2.setSelected(true);
        jCheckBox2.setFocusable(false);
        jCheckBox2.setOpaque(false);
        jCheckBox2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                repaintList();
            }
        });
        jToolBar2.add(jCheckBox2);
        jLabel6.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jToolBar2.add(jLabel6);

        // Filter check box; unlike the other two it starts unselected, and its handler creates the
        // filter the first time it is used.
        jCheckBox5.setText(NbBundle.getMessage(setXsecPanel.class, "setXsecPanel.jCheckBox5.text")); // NOI18N
        jCheckBox5.setFocusable(false);
        jCheckBox5.setOpaque(false);
        jCheckBox5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox5);

        jButton2.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton2.setToolTipText(NbBundle.getMessage(setXsecPanel.class, "setXsecPanel.jButton2.toolTipText")); // NOI18N
        jButton2.setFocusable(false);
        jButton2.setOpaque(false);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton2);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jToolBar2, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(setXsecPanel.class, "setXsecPanel.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        // Cross-section name field, saved as xsecname; it has no listener and is read only when
        // save runs.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        jPanel1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The filler row takes all spare height (weighty 1.0), so the rows above stay at the top
        // of the panel.
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only the first toggle creates and starts the filter; later toggles just repaint, so the
     * entry's filter mark follows the box.
     */
    private void jCheckBox5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox5ActionPerformed
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }//GEN-LAST:event_jCheckBox5ActionPerformed

    /**
     * Each press opens the filter, creating it first if needed, and ticks the filter box;
     * setSelected on a check box fires no ActionEvent, so the box's own handler is not run here.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        if (ef == null) {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox5.setSelected(true);
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        help.open("mdlprc-functions-setXsec.html");
    }//GEN-LAST:event_jButton1ActionPerformed

    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean run(Model mdl, String name) {
        par.writeLog(number + " " + getFunctionName());
        try {
            // The panel state is captured only at the first run; later edits reach the DLL only
            // after reset.
            if (xml == null) {
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc), doc);
            }
            // getConnection and the releaseConnection in finally use the same name, and the
            // release runs on every exit from the try.
            par.pt.getConnection("mdlprc-setxsec");
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        } catch (ConnectIOException cioe) {
            String err = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO");
            par.writeLog(number + "     (ERR) " + err);
            par.writeLog(number + " " + getFunctionName() + " - " + name + " - " + err, 2);
            return true;
        } finally {
            par.pt.releaseConnection("mdlprc-setxsec");
        }
        return true;
    }

    public boolean reset() {
        xml = null;
        return true;
    }

    public void load(Element ele) {
        try {
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        deak = ele.getAttribute("deak").equals("true");
        // A missing attribute reads as an empty string, so forPRT, forASM and forEF default to
        // selected; any value other than true or empty deselects the box.
        jCheckBox1.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        jCheckBox5.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("xsecname"));
        // The nested filter element decides the filter box: without one, the box is cleared
        // whatever forEF says; with one, a new extFilter replaces ef and loads that element.
        if ((Element) ele.getElementsByTagName("filter").item(0) == null) {
            jCheckBox5.setSelected(false);
        } else {
            ef = new extFilter(par);
            ef.load((Element) ele.getElementsByTagName("filter").item(0));
        }
    }

    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "" + version);
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox1.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("type", "setXsec");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("xsecname", jTextField2.getText());
        ele.setAttribute("forEF", jCheckBox5.isSelected() ? "true" : "false");
        // A filter element is written whenever ef exists, even if the filter box is off, and load
        // rebuilds ef from it.
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    public JPanel getListObject() {
        return jp;
    }

    /**
     * Re-applies the stored selection so the entry picks up the current description and options,
     * then repaints the three lists.
     */
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    public void setSelected(boolean sel) {
        issel = sel;
        // Passes the deactivation flag and the part, assembly and filter boxes; the two middle
        // flags are always false for this task.
        jp.setFilterView(deak, jCheckBox1.isSelected(), jCheckBox2.isSelected(), false, false, jCheckBox5.isSelected());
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
        return true;
    }

    /**
     * Builds a comma list of the selected types. Both boxes give prt,asm, only the assembly box
     * gives asm, and neither gives an empty string.
     */
    public String runForFiletypes() {
        String ret = "";
        if (jCheckBox1.isSelected()) {
            ret += "prt";
        }
        if (jCheckBox2.isSelected()) {
            if (!ret.equals("")) {
                ret += ",";
            }
            ret += "asm";
        }
        return ret;
    }

    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET XSEC STATE");
    }

    public boolean checkFunctionality(String num) {
        return true;
    }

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
     * Returns true exactly while the task is active, the reverse of deak.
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
     * Renews the filter's list only when a filter exists; with ef null there is nothing to
     * refresh.
     */
    public void renewFilter() {
        if (ef != null) {
            ef.renewList();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton2;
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
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JToolBar jToolBar1;
    private JToolBar jToolBar2;
    // End of variables declaration//GEN-END:variables
}
