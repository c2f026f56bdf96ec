/*
 * Configures and runs one workflow step whose work is carried out by stdFunctions.runXMLDLL from a
 * task XML of type breakUpFamilytable. The user chooses part and/or assembly models, a description
 * and an optional extended filter. save turns these settings into a task element and load restores
 * them. run applies the filter, builds the task XML once and caches it, moves the Creo session
 * into the model's folder, hands the XML over, then restores the directory and releases the
 * connection. repaintList and setSelected copy the panel state into the list entry jp shown in the
 * parent's workflow lists.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.cipjava.jxthrowable;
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

/**
 *  Panel-Klasse für die UI-Anzeige für mdlprc
 *
 */

public class breakUpFamilytable extends JPanelLAF implements panelInterface{
    /**
     * Position label of this step in the open workflow, set by setNumber; run puts it in front of
     * its log lines and passes it to the filter and to runXMLDLL.
     */
    String number = "";
    /**
     * Parent UI: supplies the big/small view flag, the log, the Creo connection holder pt, the
     * action counter acts and the three lists that repaintList redraws.
     */
    mainUI par = null;
    /**
     * Last selection state; repaintList passes it back into setSelected so that refreshing the
     * entry does not change whether it is selected.
     */
    boolean issel = false;

    /**
     * Entry inserted into the workflow list, titled with the localized function name and drawn in
     * the red color pair; its filter icons and description only change through setSelected.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("BREAK UP FAMILYTABLE"),colorHolder.red,colorHolder.redsel);
    
    /**
     * Extended filter, created lazily by the filter checkbox, the filter button or load; while it
     * is null, save writes no filter child.
     */
    extFilter ef = null;
    
    /**
     * version is written into every saved task; loadversion keeps the version read by load, or 0
     * when the attribute is missing or not numeric.
     */
    int version = 3;
    int loadversion = 0;
    
    /**
    *constructor
    */
    public breakUpFamilytable(mainUI _par) {
        par = _par;
        // jp already exists as a field initializer, so the parent's view size can be applied
        // before the Swing components are built.
        jp.changeView(par.ActionsShownBig);
        initComponents();
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton2;
    private JButton jButton8;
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
    private JToolBar jToolBar2;
    private JToolBar jToolBar3;
    // End of variables declaration//GEN-END:variables
    
    
    /**
    *Setzt die Komponnenten zusammen
    */
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jToolBar2 = new JToolBar();
        jCheckBox1 = new JCheckBox();
        jLabel5 = new JLabel();
        jCheckBox2 = new JCheckBox();
        jLabel6 = new JLabel();
        jCheckBox5 = new JCheckBox();
        jButton8 = new JButton();
        jLabel3 = new JLabel();
        jLabel2 = new JLabel();
        jToolBar3 = new JToolBar();
        jButton2 = new JButton();

        // Grid rows: 0 holds the heading and the help toolbar, 1 the description, 2 the type
        // toolbar, 3 the red note label, and 7 an empty filler panel.
        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(breakUpFamilytable.class, "breakUpFamilytable.jLabel1.text")); // NOI18N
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
                .addGap(0, 393, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 29, Short.MAX_VALUE)
        );

        // The filler takes all extra space (weights 1.0, fill BOTH), which keeps rows 0 to 3
        // packed at the top; GridBagLayout gives the empty rows 4 to 6 no height.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(breakUpFamilytable.class, "breakUpFamilytable.jTextField1.text")); // NOI18N
        // Both Enter and loss of focus only refresh the list entry; the text itself is read again
        // by save and setSelected.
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

        jLabel4.setText(NbBundle.getMessage(breakUpFamilytable.class, "breakUpFamilytable.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // Part models are ticked by default, and so are assemblies below; load overrides both from
        // the saved attributes.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText(NbBundle.getMessage(breakUpFamilytable.class, "breakUpFamilytable.jCheckBox1.text")); // NOI18N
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
        jLabel5.setText(NbBundle.getMessage(breakUpFamilytable.class, "breakUpFamilytable.jLabel5.text")); // NOI18N
        jLabel5.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel5.setIconTextGap(0);
        jToolBar2.add(jLabel5);

        jCheckBox2.setForeground(new Color(240, 240, 240));
        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(breakUpFamilytable.class, "breakUpFamilytable.jCheckBox2.text")); // NOI18N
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
        jLabel6.setText(NbBundle.getMessage(breakUpFamilytable.class, "breakUpFamilytable.jLabel6.text")); // NOI18N
        jLabel6.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel6.setIconTextGap(0);
        jToolBar2.add(jLabel6);

        jCheckBox5.setForeground(new Color(240, 240, 240));
        jCheckBox5.setText(NbBundle.getMessage(breakUpFamilytable.class, "breakUpFamilytable.jCheckBox5.text")); // NOI18N
        jCheckBox5.setFocusable(false);
        jCheckBox5.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox5.setOpaque(false);
        jCheckBox5.setVerticalTextPosition(SwingConstants.BOTTOM);
        // Ticking or unticking goes through jCheckBox5ActionPerformed, which creates and starts
        // the filter the first time.
        jCheckBox5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox5);

        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(NbBundle.getMessage(breakUpFamilytable.class, "breakUpFamilytable.jButton8.text")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(breakUpFamilytable.class, "breakUpFamilytable.jButton8.toolTipText")); // NOI18N
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        // The button always starts the filter; see jButton8ActionPerformed.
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

        jLabel3.setText(NbBundle.getMessage(breakUpFamilytable.class, "breakUpFamilytable.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        jLabel2.setForeground(new Color(255, 0, 0));
        jLabel2.setText(NbBundle.getMessage(breakUpFamilytable.class, "breakUpFamilytable.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel2, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);
        jToolBar3.setOpaque(false);

        jButton2.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton2.setText(NbBundle.getMessage(breakUpFamilytable.class, "breakUpFamilytable.jButton2.text")); // NOI18N
        jButton2.setToolTipText(NbBundle.getMessage(breakUpFamilytable.class, "breakUpFamilytable.jButton2.toolTipText")); // NOI18N
        jButton2.setFocusable(false);
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton2.setOpaque(false);
        jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton2);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar3, gridBagConstraints);
    }//GEN-END:initComponents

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
        // start is called only when the filter is created here; later toggles with an existing
        // filter just refresh the entry.
        if(ef == null){
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }//GEN-LAST:event_jCheckBox5ActionPerformed

    private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        // Unlike the checkbox, this path calls start on every click, on a new or an existing
        // filter.
        if(ef == null){
            ef = new extFilter(par);
        }
        ef.start();
        // setSelected fires no ActionEvent, so the checkbox handler does not run and the list
        // entry is not repainted here.
        jCheckBox5.setSelected(true);
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Opens the help page registered under this ID.
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.breakUpFamilytable").display();
    }//GEN-LAST:event_jButton2ActionPerformed
    
    
    /**
    *Ermittelt die Fehlermeldung, die bei der letzten Ausführung dieser Funktionalität aufgetreten ist.
    */
    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * Cached task XML, built on the first run from the panel state at that moment; later UI
     * changes reach run only after reset clears it.
     */
    String xml = null;
    
    /**
     * Startet diese Funktion
     */
    public boolean run(Model mdl, String name) {
        par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("BREAK UP FAMILYTABLE"));
        // When the filter is on and rejects the model, the step is skipped: par.acts is
        // decremented and true is returned before any XML is built or a connection is taken.
        if(jCheckBox5.isSelected()){
            if(!ef.runFilter(mdl,name,number, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("BREAK UP FAMILYTABLE"))){
                par.acts--;
                return true;
            }
        }
        // ret only decides whether cost is recorded at the end; run itself returns true on every
        // path that reaches the end.
        boolean ret = true;
        if(xml == null){
            Document doc = stdFunctions.getNewDoc();
            xml = stdFunctions.fillXML(save(doc),doc);
        } 
        
        try {
            // Held under this key until the finally block releases it under the same key, so the
            // release also happens when getConnection or runXMLDLL throws.
            par.pt.getConnection("mdlprc-breakupfamilytable");
            String dir = null;
            try {
                // Example: device "D" and path "\work\\parts\" give "D:\work\\parts\", then
                // "D:/work//parts/" after the first replace and "D:/work/parts/" after the second.
                String folder = mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath();
                folder = folder.replace("\\", "/").replace("//", "/");
                // The current directory is read before changing it so it can be put back after the
                // XML has run; if only ChangeDirectory fails, dir is already set and is still
                // restored.
                dir = par.pt.getSession().GetCurrentDirectory();
                par.pt.getSession().ChangeDirectory(folder);
            } catch (jxthrowable thr) {
                par.writeLog(number + "     (WAR) Can't change dir");
                par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("BREAK UP FAMILYTABLE") + " - " + name + " - Can't change dir", 1);
                // A failed directory change is logged at level 1 and blocks the cost entry, but
                // the XML still runs below.
                ret = false;
            }
                
            // Runs whether or not the directory change worked; this class passes itself along.
            stdFunctions.runXMLDLL(xml,name,par,number,this);
            try{
                
            // Errors while restoring are swallowed, so they neither change ret nor skip the
            // release in the finally block.
            if(dir != null){
                par.pt.getSession().ChangeDirectory(dir);
            }
            }catch(Exception ex){
                
            }
            
        } catch (ConnectIOException ex) {
            // A connection failure writes a plain log line and a level 2 entry, and blocks the
            // cost entry.
            par.writeLog(number + "     (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("BREAK UP FAMILYTABLE") + " - " +name+ " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            ret = false;
        } finally {
            par.pt.releaseConnection("mdlprc-breakupfamilytable");
        }
        if (ret) {
            // Cost is recorded only when neither the directory change nor the connection failed.
            stdFunctions.setCost(par, this);
        }
        return true;
    }
    
    /**
    * Verwirft das zwischengespeicherte XML dieser Funktion
    */
    public boolean reset() {
        // Drops the cached XML so the next run rebuilds it from the current panel state.
        xml = null;
        return true;
    }
    
    /**
    * Lädt diese Funkionalitäts-Rechercheinstanz in Form eines XML-Elements
    */
    public void load(Element ele) {
        try{
        // A missing attribute arrives as an empty string and, like any non-number, lands in the
        // catch block.
        loadversion = Integer.parseInt(ele.getAttribute("version"));
        }catch(NumberFormatException nfe){
            loadversion = 0; // fehlende oder ungültige Versionsangabe
        }
        // Only the exact value "true" deactivates the step; empty or any other text leaves it
        // active.
        deak = ele.getAttribute("deak").equals("true");
        // An empty (absent) attribute counts as ticked; example: forPRT missing ticks part models,
        // forASM="false" unticks assemblies, and any other value also unticks.
        jCheckBox1.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        
        // This default applies only when a filter child exists; otherwise the check below unticks
        // the box again.
        jCheckBox5.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        
        // Without a filter child the filter stays off whatever forEF says; with one, a new filter
        // replaces any existing one and reads its settings from that child.
        if ((Element) ele.getElementsByTagName("filter").item(0) == null) {
                jCheckBox5.setSelected(false);
            } else {
                ef = new extFilter(par);
                ef.load((Element) ele.getElementsByTagName("filter").item(0));
            }
    }
    
    /**
    * Speichert diese Funkionalitäts-Rechercheinstanz in einem neuen XML-Dokument
    */
    public Element save(Document doc) {
        // Writes the same attributes that load reads, plus type, which names this kind of step.
        Element ele = doc.createElement("task");
        ele.setAttribute("version", ""+version);
        ele.setAttribute("deak",deak?"true":"false");
        ele.setAttribute("forPRT", jCheckBox1.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("type", "breakUpFamilytable");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("forEF",jCheckBox5.isSelected()?"true":"false");
        
        // The filter is saved whenever it exists, even when unticked; load then restores it while
        // forEF="false" keeps the box off.
        if(ef != null){
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }
    
    /**
    * Ermittelt das Listenobjekt dieser Funktion, welches in die Workflow-Liste eingefügt wird
    */
    public JPanel getListObject() {
        return jp;
    }
    
    /**
    * Aktualisiert die Listenansichten der aktuellen Workflowdarstellung
    */
    private void repaintList() {
        // Reapplies the current selection so jp picks up changed checkboxes and description before
        // the three lists redraw.
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }
    
    /**
    * Selektiert dieses UI oder hebt es auf
    */
    public void setSelected(boolean sel) {
        issel = sel;
        // Passes deactivation, part, assembly and filter state to the list entry; the two middle
        // flags are always false in this class.
        jp.setFilterView(deak,jCheckBox1.isSelected(), jCheckBox2.isSelected(),false, false, jCheckBox5.isSelected());
        jp.setDescription(jTextField1.getText());
        // The entry's own selection is set after its filter icons and description, so it shows the
        // current state.
        jp.setSelected(sel);
    }
    
    /**
    * Setzt die aktuelle Nummer für diese Aktion im geöffneten Workflow
    */
    public void setNumber(String txt) {
        // Stored for log prefixes in run and shown on the list entry.
        number = txt;
        jp.setNumber(txt);
    }
    
    /**
    * Wird immer ausgeführt - um UI-Werte in den Variablen zu speichern.
    */
    public void saveUI() {
    }
    
    /**
    * Ermittelt ob diese Funktion nur für Grafikdateien anwendbar ist - also nur ausgeführt werden kann, wenn sie durch den verwendeten Dateistatus erzeugte Grafiken freigibt
    */
    public boolean needGraphic() {
        return false;
    }
    
    public String runForFiletypes(){
        // Examples: both boxes ticked give "prt,asm", only assemblies give "asm", none give "".
        String ret= "";
        if (jCheckBox1.isSelected()) {
            ret = "prt";
        }
         if (jCheckBox2.isSelected()) {
            // The comma is added only when "prt" is already present, so the list never starts with
            // a comma.
            if(!ret.equals("")){
                ret +=",";
            }
            ret +="asm";
        }                
        return ret;
    }
    /**
    * Ermittelt den Name dieser Funktion für verschiedene Sprachen
    */
    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("BREAK UP FAMILYTABLE");
    }
    
    /**
    * Prüft auf Vorhandensein und Funktionsfähigkeit von / der Creo-Connection Tools
    */
    public boolean checkFunctionality(String num) {
        return true;
    }
    boolean deak = false;
    
    public void changeActivation(){
        // Each call flips the state; save writes it as deak, and setSelected shows it on the list
        // entry.
        deak = !deak;
    }
    
    public boolean getDeactivationStatus(){
        return deak;
    }
    public boolean costCalc(){
        // A deactivated step is left out of both cost calculations.
        return !deak;
    }
    public boolean costCalcAIM(){
        return !deak;
    }
    public String[] getPaths(){
        return null;
    }
    public String changePathsToMPZ(){
        return null;
    }
    
    public int getVersion(){
        // Version this class writes; compare with getLoadVersion to see which version a loaded
        // task came from.
        return version;
    }
    public int getLoadVersion(){
        return loadversion;
    }
    
        public void renewFilter(){
        // Does nothing until a filter has been created by the checkbox, the button or load.
        if(ef != null){
            ef.renewList();
        }
    }
}
