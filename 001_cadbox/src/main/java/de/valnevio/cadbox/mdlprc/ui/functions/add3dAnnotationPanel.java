/*
 * A Swing settings panel for one "add 3D annotation" processing step. It holds the step's
 * settings: a description, whether the step applies to prt and/or asm files, an optional external
 * filter, a feature name, a list of views, and two option flags. save writes these settings as a
 * "task" XML element and load reads them back. run turns the saved settings into an XML string,
 * caches it in xml until reset is called, and hands it to stdFunctions.runXMLDLL while holding a
 * named connection from par.pt. The list entry jp mirrors the panel's state, and repaintList
 * refreshes it whenever an input changes.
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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implements panelInterface so the host mainUI can number, select, run, save and load this step
 * through that interface.
 */
public class add3dAnnotationPanel extends JPanelLAF implements panelInterface {
	
    /**
     * Step number set by setNumber; it prefixes every log line that run writes.
     */
    String number="";
    /**
     * Host window. It must be non-null from construction on, because it supplies ActionsShownBig,
     * writeLog, the connection holder pt and the three lists that repaintList repaints. It is also
     * passed to each extFilter.
     */
    mainUI par= null;
    
    /**
     * Last selection state. repaintList applies it again so that a settings refresh does not
     * change whether the entry looks selected.
     */
    boolean issel=false;
    
    
    /**
     * Entry shown in the host's function list, titled from the bundle and drawn in green.
     * setSelected and setNumber keep its text, flags and number in step with this panel.
     */
    funcListObj jp= new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ADD 3D ANNOTATION"),colorHolder.green,colorHolder.greensel);
    /**
     * External filter. It is created only on demand: by the filter checkbox, by the filter button,
     * or by load when the element has a "filter" child. save writes it only when it exists.
     */
    extFilter ef= null;
    
    /**
     * Format version written into the "version" attribute by save.
     */
    int version=3;
    /**
     * Version read by the last load call. It is 0 when the attribute is missing or not an integer.
     */
    int loadversion=0;

    /**
     * changeView reads par.ActionsShownBig, so a null host fails here before any component is
     * built.
     */
    public add3dAnnotationPanel(mainUI _par) {
    	par=_par;
        jp.changeView(par.ActionsShownBig);
        initComponents();
    }

    
    /**
     * Lays the controls out on a GridBagLayout grid. Row 0 holds the title and help button, row 1
     * the description, row 2 the file-type and filter toolbar, row 4 the feature name, row 5 the
     * view text area, rows 6 and 8 the two option checkboxes, and row 9 a filler panel. Rows 3 and
     * 7 stay empty.
     */
    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jLabel2 = new JLabel();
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
        jLabel7 = new JLabel();
        jTextField3 = new JTextField();
        jLabel8 = new JLabel();
        jCheckBox3 = new JCheckBox();
        jCheckBox6 = new JCheckBox();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();

        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jLabel1.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        // Transparent empty panel in the last row. With weightx 1 and fill BOTH it takes up spare
        // width below the controls.
        jPanel1.setOpaque(false);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 327, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 8, Short.MAX_VALUE)
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        add(jPanel1, gridBagConstraints);

        // Description text. Both Enter and focus loss copy it to the list entry through
        // repaintList.
        jTextField1.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jTextField1.text")); // NOI18N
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

        jLabel4.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        // Fixed, non-floating toolbar holding the prt and asm checkboxes, the filter checkbox and
        // the filter button.
        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // Maps to "prt" in runForFiletypes and to the forPRT attribute. It starts selected, so a
        // new step covers part files.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jCheckBox1.text")); // NOI18N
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
        jLabel5.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jLabel5.text")); // NOI18N
        jLabel5.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel5.setIconTextGap(0);
        jToolBar2.add(jLabel5);

        // Maps to "asm" in runForFiletypes and to the forASM attribute. It also starts selected.
        jCheckBox2.setForeground(new Color(240, 240, 240));
        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jCheckBox2.text")); // NOI18N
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
        jLabel6.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jLabel6.text")); // NOI18N
        jLabel6.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel6.setIconTextGap(0);
        jToolBar2.add(jLabel6);

        // Filter switch saved as forEF. It starts unselected, and the filter itself is only
        // created when this box or the filter button is first used.
        jCheckBox5.setForeground(new Color(240, 240, 240));
        jCheckBox5.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jCheckBox5.text")); // NOI18N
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

        // Opens the external filter, creating it first if needed.
        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jButton8.text")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jButton8.toolTipText")); // NOI18N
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

        jLabel3.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setOpaque(false);

        // Help button; it shows the help topic for this step.
        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton1.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jButton1.text")); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jButton1.toolTipText")); // NOI18N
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
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar1, gridBagConstraints);

        jLabel7.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jLabel7.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel7, gridBagConstraints);

        // Feature name, saved as the featName attribute.
        jTextField3.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jTextField3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField3, gridBagConstraints);

        jLabel8.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jLabel8.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel8, gridBagConstraints);

        // Saved as stdkoord. needGraphic also reads it, so it decides whether this step reports
        // that it needs graphics.
        jCheckBox3.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jCheckBox3.text")); // NOI18N
        jCheckBox3.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jCheckBox3, gridBagConstraints);

        // Saved as the deleteSameName attribute.
        jCheckBox6.setText(NbBundle.getMessage(add3dAnnotationPanel.class, "add3dAnnotationPanel.jCheckBox6.text")); // NOI18N
        jCheckBox6.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jCheckBox6, gridBagConstraints);

        // Views are entered one per line; save stores each line as its own attribute.
        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jScrollPane1, gridBagConstraints);
    }

    private void jTextField1ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jTextField1FocusLost(FocusEvent evt) {
        repaintList();
    }

    private void jCheckBox1ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jCheckBox2ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    /**
     * The first click creates and starts the filter. Later clicks only refresh the list entry,
     * because ef is then no longer null.
     */
    private void jCheckBox5ActionPerformed(ActionEvent evt) {
        if (ef == null){
            ef=new extFilter(par);
            ef.start();
        }
        repaintList();
    }

    /**
     * Unlike the checkbox, this button calls start on every click, whether or not the filter is
     * new, and then ticks the filter box.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {
        if (ef == null){
            ef=new extFilter(par);
        }
        ef.start();
        jCheckBox5.setSelected(true);
    }

    /**
     * Shows the help topic for this step by its id.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        (new HelpCtx("de.valnevio.cadbox.mdlprc.functions.add3dAnnotation")).display();
    }
        
    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
        
    /**
     * Cached task XML. It is built from save() on the first run and reused by later runs, so edits
     * made in the panel after that only take effect after reset clears it.
     */
    String xml=null;
    /**
     * Logs the step name, builds or reuses the XML, takes the named connection and runs the XML
     * for the model name. On a ConnectIOException it writes two log lines (a plain one, and one at
     * level 2 that includes the name) and still returns true. Any non-throwing path returns true.
     */
    public boolean run(Model mdl,String name) {
        par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ADD 3D ANNOTATION"));
        
        try{
            if (xml==null){
                Document doc= stdFunctions.getNewDoc();
                // save needs a Document to create the element in, so a fresh one is made and then
                // passed to fillXML together with the element.
                xml=stdFunctions.fillXML(save(doc),doc);
            }//end if
        
            // This key must match the one in releaseConnection below, or the connection stays
            // held.
            par.pt.getConnection("mdlprc-add3dannotation");
           stdFunctions.runXMLDLL(xml,name,par,number,this);
        }catch(ConnectIOException cioe){
            par.writeLog(number+"     (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ADD 3D ANNOTATION")+" - "+name+" - "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
            return true;
        } finally {
            // Runs on every exit, including a failed connect or an exception from runXMLDLL, so
            // the named connection is always released.
            par.pt.releaseConnection("mdlprc-add3dannotation");
        }//end try
        return true;
    }
    /**
     * Drops the cached XML so the next run rebuilds it from the current panel state. It always
     * returns true.
     */
    public boolean reset(){
        xml=null;
        return true;
    }
   
    /**
     * Restores the settings from a task element written by save. A missing boolean attribute reads
     * as "" and therefore means selected; only the exact text "true" also selects. For example,
     * forPRT absent gives selected, while "false" or "yes" gives unselected. deak alone defaults
     * to false.
     */
    public void load(Element ele) {
        try{
            // A missing version attribute is "", and parseInt throws on it, so loadversion becomes
            // 0.
            loadversion=Integer.parseInt(ele.getAttribute("version"));
        }catch(NumberFormatException nfe){
            loadversion=0;
        }//end try
        deak=ele.getAttribute("deak").equals("true");
        jCheckBox1.setSelected(ele.getAttribute("forPRT").equals("")||ele.getAttribute("forPRT").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("forASM").equals("")||ele.getAttribute("forASM").equals("true"));
        // This true default can be overridden below when the element has no filter child.
        jCheckBox5.setSelected(ele.getAttribute("forEF").equals("")||ele.getAttribute("forEF").equals("true"));
        jCheckBox3.setSelected(ele.getAttribute("stdkoord").equals("")||ele.getAttribute("stdkoord").equals("true"));
        jCheckBox6.setSelected(ele.getAttribute("deleteSameName").equals("")||ele.getAttribute("deleteSameName").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        // A non-empty "view" attribute wins. Otherwise viewc gives the number of view_k
        // attributes, which are joined with newlines. For example, viewc=3 with view_0="A",
        // view_1="B", view_2="C" gives "A\nB\nC". A non-numeric viewc makes parseInt throw out of
        // load.
        if (!"".equals(ele.getAttribute("view"))){
            jTextArea1.setText(ele.getAttribute("view"));
        }else if(!"".equals(ele.getAttribute("viewc"))){
            int j= Integer.parseInt(ele.getAttribute("viewc"));
            String setstring="";
            for (int k=0;k<j;k++){
                // A newline is only added once setstring is non-empty. So view_0="" followed by
                // view_1="B" gives "B", not "\nB".
                if (!"".equals(setstring)){
                    setstring+="\n";
                }//end if
                setstring+=ele.getAttribute("view_"+k);
            }
            jTextArea1.setText(setstring);
        }//end if
        // A missing featName becomes an empty field.
        jTextField3.setText(ele.getAttribute("featName"));
        
        // getElementsByTagName searches all descendants, and item(0) is null when none match.
        // Without a filter the filter box is cleared whatever forEF said. With a filter, a new
        // extFilter replaces any existing one and reads its settings.
        if (((Element)ele.getElementsByTagName("filter").item(0))==null){
            jCheckBox5.setSelected(false);
        }else{
            ef=new extFilter(par);
            ef.load((Element)ele.getElementsByTagName("filter").item(0));
        }//end if
    }

    /**
     * Builds the task element that run turns into XML and that load reads back. Every boolean is
     * written as "true" or "false", so a later load never falls back to the empty-string defaults
     * for these attributes.
     */
    public Element save(Document doc) {
    	Element ele = doc.createElement("task");

        ele.setAttribute("version", ""+version);
        ele.setAttribute("deak",(deak)?"true":"false");
        ele.setAttribute("forPRT",(jCheckBox1.isSelected())?"true":"false");
        ele.setAttribute("forASM",(jCheckBox2.isSelected())?"true":"false");
        ele.setAttribute("stdkoord",(jCheckBox3.isSelected())?"true":"false");
        ele.setAttribute("type","add3dannotation");
        ele.setAttribute("description",jTextField1.getText());
        
        // each line of the view list is stored as its own attribute
        String[] splitted=jTextArea1.getText().split("\n");
        // String.split drops trailing empty strings. So "A\nB\n" gives viewc=2, and empty text
        // gives a single empty view_0 with viewc=1, which load turns back into empty text.
        for (int k=0;k<splitted.length;k++){
            ele.setAttribute("view_"+k, splitted[k]);
        }//end for
        ele.setAttribute("viewc", ""+splitted.length);
        ele.setAttribute("featName",jTextField3.getText());
        ele.setAttribute("deleteSameName",(jCheckBox6.isSelected())?"true":"false");
        // forEF is written even when no filter exists. load then clears the box anyway, because
        // the filter child is missing.
        ele.setAttribute("forEF",(jCheckBox5.isSelected())?"true":"false");
        // The filter is nested as a child element, which is where load looks for it.
        if (ef!=null){
            ele.appendChild(ef.save(doc));
        }//end if

    	return ele;
    }

    // Variablendeklaration - nicht modifizieren//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton8;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;
    private JTextField jTextField1;
    private JTextField jTextField3;
    private JToolBar jToolBar1;
    private JToolBar jToolBar2;
    // Ende der Variablendeklaration//GEN-END:variables

    public JPanel getListObject() {
        // Returns the same list entry on every call, so changes made through setSelected show in
        // the host list.
        return jp;
    }
    /**
     * Reapplies the stored selection, which pushes the current flags and description to the entry,
     * then repaints the host's three lists so the change shows.
     */
    private void repaintList(){
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }
    /**
     * Passes the deactivation flag, the prt and asm boxes and the filter box to the entry. The two
     * false arguments are fixed for this step.
     */
    public void setSelected(boolean sel) {
        issel=sel;
        jp.setFilterView(deak, jCheckBox1.isSelected(), jCheckBox2.isSelected(), false, false, jCheckBox5.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }
    /**
     * Keeps the log prefix and the number shown on the entry the same.
     */
    public void setNumber(String txt) {
        number=txt;
        jp.setNumber(txt);
    }
    public void saveUI() {
    }

    /**
     * True only while the stdkoord checkbox is selected.
     */
    public boolean needGraphic() {
        if (!jCheckBox3.isSelected()){
            return false;
        }
        return true;
    }
    /**
     * Builds a comma-separated list of the selected types. Both boxes give "prt,asm", only asm
     * gives "asm", and neither gives "".
     */
    public String runForFiletypes() {
        String ret ="";
        if (jCheckBox1.isSelected()){
            ret="prt";
        }
        if (jCheckBox2.isSelected()){
            if (!ret.equals("")){
                ret+=",";
            }//end if
            ret+="asm";
        }
        return ret;
    }

    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ADD 3D ANNOTATION");
    }

    /**
     * Accepts any number and reports the step as usable.
     */
    public boolean checkFunctionality(String num) {
       return true;
   }
    /**
     * Deactivation flag, saved and loaded as "deak". changeActivation only flips it; the list
     * entry shows the new value after the next setSelected or repaintList.
     */
    boolean deak=false;
    public void changeActivation() {
        deak=!deak;
    }

    public boolean getDeactivationStatus() {
        return deak;
    }

    /**
     * This step always reports false here.
     */
    public boolean costCalc() {
        return false;
    }
    /**
     * True while the step is active, false once deactivated.
     */
    public boolean costCalcAIM() {
        return !deak;
    }

    /**
     * This step supplies no path list and returns null.
     */
    public String[] getPaths() {
        return null;
    }

    /**
     * Returns null, as getPaths does.
     */
    public String changePathsToMPZ() {
        return null;
    }

    /**
     * Version this panel writes, as opposed to getLoadVersion.
     */
    public int getVersion() {
        return version;
    }

    /**
     * Version read by the last load, or 0 when it was missing or invalid.
     */
    public int getLoadVersion() {
        return loadversion;
    }

    /**
     * Refreshes the filter's list when a filter exists; otherwise it does nothing.
     */
    public void renewFilter() {
        if (ef!=null){
            ef.renewList();
        }//end if
    }
}
