/*
 * Configures one "create simplified representation" task in a task list and runs it through the
 * parent UI. The task's settings live in its Swing controls and in an optional extFilter, and save
 * and load turn them into and back from a DOM "task" element. Control events call repaintList,
 * which copies the description, selection and filter flags into the list entry jp and repaints the
 * parent's three lists. run builds the task XML from save once and caches it, then hands it to
 * stdFunctions.runXMLDLL while holding a named connection; reset clears that cache so the next run
 * rebuilds it.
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

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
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

public class createSimpRepPanel extends JPanelLAF implements panelInterface{
    /**
     * Prefix for every log line written by run; setNumber sets it and also passes it to the list
     * entry.
     */
    String number = "";
    mainUI par = null;
    /**
     * Last selection state given to setSelected; repaintList passes it back in so a refresh does
     * not change the selection.
     */
    boolean issel = false;
    /**
     * List entry that represents this task, with a localized title and green normal and selected
     * colours; getListObject returns it.
     */
    funcListObj jp = new funcListObj(false, java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREATE SIMPLIFIED REPRESENTATION"), colorHolder.green, colorHolder.greensel);
    /**
     * Stays null until jCheckBox5, jButton8 or load creates it; while it is null, save writes no
     * filter child and renewFilter does nothing.
     */
    extFilter ef = null;
    /**
     * Written into every saved element, while loadversion holds the value read back, or 0 when the
     * attribute is missing or not numeric.
     */
    int version = 3;
    int loadversion = 0;
 /** Creates new form createSimpRepPanel */
    public createSimpRepPanel(mainUI _par){
	par = _par;
	jp.changeView(par.ActionsShownBig);

	initComponents();
    }

 
    /**
     * Builds a GridBagLayout grid: row 0 holds the title and help toolbar, rows 1 to 4 hold the
     * label and control pairs, and row 7 holds a filler panel whose weights of 1.0 take up the
     * leftover space.
     */
    private void initComponents(){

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
        jLabel7 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jToolBar3 = new JToolBar();
        jButton4 = new JButton();

        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jPanel1.setOpaque(false);

        // The filler's gaps ask for at least 298 by 43 pixels and may grow to any size, so extra
        // height goes below the controls.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 298, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 43, Short.MAX_VALUE)
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jTextField1.text")); // NOI18N
        // Pressing Enter and moving focus away both push the new description to the list entry, so
        // it updates without extra clicks.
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

        jLabel4.setText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jTextField2.setText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jTextField2.text")); // NOI18N
        jTextField2.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // Part and assembly checkboxes both start selected; they feed runForFiletypes, the list
        // entry's flags and the forPRT and forASM attributes.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jCheckBox1.text")); // NOI18N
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
        jLabel5.setText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jLabel5.text")); // NOI18N
        jLabel5.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel5.setIconTextGap(0);
        jToolBar2.add(jLabel5);

        jCheckBox2.setForeground(new Color(240, 240, 240));
        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jCheckBox2.text")); // NOI18N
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
        jLabel6.setText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jLabel6.text")); // NOI18N
        jLabel6.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel6.setIconTextGap(0);
        jToolBar2.add(jLabel6);

        // The external filter checkbox starts unselected, matching ef being null until a filter is
        // created.
        jCheckBox5.setForeground(new Color(240, 240, 240));
        jCheckBox5.setText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jCheckBox5.text")); // NOI18N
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
        jButton8.setText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jButton8.text")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jButton8.toolTipText")); // NOI18N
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

        jLabel3.setText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        jLabel7.setText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jLabel7.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel7, gridBagConstraints);

        // save stores the selected index rather than the text, so reordering these strings would
        // change the meaning of saved tasks. The default index 2 selects "exclude".
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "reverse", "include", "exclude", "substitute", "geom", "graphics", "symb", "none" }));
        jComboBox1.setSelectedIndex(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jComboBox1, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);
        jToolBar3.setOpaque(false);

        jButton4.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton4.setText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jButton4.text")); // NOI18N
        jButton4.setToolTipText(NbBundle.getMessage(createSimpRepPanel.class, "createSimpRepPanel.jButton4.toolTipText")); // NOI18N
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
    }

    private void jTextField1ActionPerformed(ActionEvent evt){
	repaintList();
    }

    private void jTextField1FocusLost(FocusEvent evt){
	repaintList();
    }

    private void jCheckBox1ActionPerformed(ActionEvent evt){
	repaintList();
    }

    private void jCheckBox2ActionPerformed(ActionEvent evt){
	repaintList();
    }

    /**
     * On the first toggle in either direction a filter is created and started; after that,
     * toggling only refreshes the list entry.
     */
    private void jCheckBox5ActionPerformed(ActionEvent evt){
	if (ef == null){
	ef = new extFilter(par);
	ef.start();
	}
	repaintList();
    }

    /**
     * Starts the filter on every click, reusing an existing one, and ticks the checkbox. No
     * repaint follows, so the list entry shows the flag only after the next refresh.
     */
    private void jButton8ActionPerformed(ActionEvent evt){
	if (ef == null){
	ef = new extFilter(par);
	}
	ef.start();
	jCheckBox5.setSelected(true);
    }

    private void jTextField2KeyReleased(KeyEvent evt){
    }

    private void jButton4ActionPerformed(ActionEvent evt){
	// Opens the help page registered under this help ID.
	HelpCtx hc = new HelpCtx("de.valnevio.cadbox.mdlprc.functions.createSimpRep");
	hc.display();
    }


    private JButton jButton4;
    private JButton jButton8;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox5;
    private JComboBox jComboBox1;
    private JLabel jLabel1;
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

    public String getFailure(){
	throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Cached task XML built by the first run; it is null again after reset.
     */
    String xml = null;
    /**
     * Writes a start log line, gets the connection and runs the cached XML. On ConnectIOException
     * from the try block it logs a short error and a detailed one at level 2, then still returns
     * true. Any other exception propagates, but only after the connection is released. Every path
     * that returns gives true.
     */
    public boolean run(Model mdl, String name){
	par.writeLog(number+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREATE SIMPLIFIED REPRESENTATION"));
	try{
	    // Changes made in the controls after the first run are not seen until reset clears the
	    // cache.
	    if (xml == null){
		Document doc = stdFunctions.getNewDoc();
		xml = stdFunctions.fillXML(save(doc), doc);
	    }
	    par.pt.getConnection("mdlprc-createsimprep");
	    stdFunctions.runXMLDLL(xml, name, par, number, this);
	}
	catch (ConnectIOException cioe){
	    par.writeLog(number+"     (ERR) "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
	    par.writeLog(number+" "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREATE SIMPLIFIED REPRESENTATION")+" - "+name+" - "+java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
	    return true;
	}
	finally{
	    // Runs on every path, including when getConnection itself threw, so the named connection
	    // is always handed back.
	    par.pt.releaseConnection("mdlprc-createsimprep");
	}
	return true;
    }


    public boolean reset(){
	xml = null;
	return true;
    }

    /**
     * Restores the settings written by save and does not repaint the list entry. A missing forPRT,
     * forASM or forEF attribute reads as an empty string and counts as selected, while deak is set
     * only for exactly "true". type2 must be a valid index: a missing or non-numeric value throws
     * NumberFormatException, and an out-of-range one is rejected by the combo box.
     */
    public void load(Element ele){
	try{
	    loadversion = Integer.parseInt(ele.getAttribute("version"));
	}
	catch (NumberFormatException nfe) {
	    loadversion = 0;
	}
	deak = ele.getAttribute("deak").equals("true");
	jCheckBox1.setSelected(ele.getAttribute("forPRT").equals("")||ele.getAttribute("forPRT").equals("true"));
	jCheckBox2.setSelected(ele.getAttribute("forASM").equals("")||ele.getAttribute("forASM").equals("true"));
	jCheckBox5.setSelected(ele.getAttribute("forEF").equals("")||ele.getAttribute("forEF").equals("true"));
	jTextField1.setText(ele.getAttribute("description"));
	jTextField2.setText(ele.getAttribute("view"));
	jComboBox1.setSelectedIndex(Integer.parseInt(ele.getAttribute("type2")));
	// Without a filter child the filter flag is forced off even if forEF was "true". With one, a
	// new extFilter replaces any existing one and loads from the first such child.
	if ((Element)ele.getElementsByTagName("filter").item(0) == null){
	    jCheckBox5.setSelected(false);
	}
	else{
	    ef = new extFilter(par);
	    ef.load((Element)ele.getElementsByTagName("filter").item(0));
	}
    }

    /**
     * Builds a "task" element with type "createSimpRep" and boolean attributes written as "true"
     * or "false". For example, part ticked, assembly unticked and "exclude" chosen give
     * forPRT="true", forASM="false" and type2="2".
     */
    public Element save(Document doc){
	Element ele = doc.createElement("task");
	ele.setAttribute("version", ""+version);
	ele.setAttribute("deak", deak?"true":"false");
	ele.setAttribute("forPRT", jCheckBox1.isSelected()?"true":"false");
	ele.setAttribute("forASM", jCheckBox2.isSelected()?"true":"false");
	ele.setAttribute("type", "createSimpRep");
	ele.setAttribute("description", jTextField1.getText());
	ele.setAttribute("view", jTextField2.getText());
	ele.setAttribute("type2", jComboBox1.getSelectedIndex()+"");
	ele.setAttribute("forEF", jCheckBox5.isSelected()?"true":"false");
	// The filter child is appended whenever a filter exists, even when forEF is "false", so its
	// settings survive a save and load.
	if (ef != null){
	    ele.appendChild(ef.save(doc));
	}
	return ele;
    }

    public JPanel getListObject(){
	return jp;
    }

    /**
     * Refreshes the list entry from the current controls, keeping the selection, then repaints all
     * three parent lists so the change is visible.
     */
    private void repaintList(){
	setSelected(issel);
	par.headList.repaint();
	par.bodyList.repaint();
	par.footList.repaint();
    }

    /**
     * The two fixed false arguments sit between the assembly flag and the external filter flag, so
     * this task never sets those two filter markers on its entry.
     */
    public void setSelected(boolean sel){
	issel = sel;
	jp.setFilterView(deak, jCheckBox1.isSelected(), jCheckBox2.isSelected(), false, false, jCheckBox5.isSelected());
	jp.setDescription(jTextField1.getText());
	jp.setSelected(sel);
    }

    /**
     * Keeps the log prefix and the number shown on the list entry the same.
     */
    public void setNumber(String txt){
	number = txt;
	jp.setNumber(txt);
    }
    
    public void saveUI(){
    }

    public boolean needGraphic(){
	return true;
    }

    /**
     * Builds a comma-separated list from the two checkboxes: both give "prt,asm", only assembly
     * gives "asm", and neither gives "".
     */
    public String runForFiletypes(){
	String ret = "";
	if (jCheckBox1.isSelected()){
	    ret = "prt";
	}
	if (jCheckBox2.isSelected()){
	    if (!ret.equals("")){
		ret += ",";
	    }
	    ret += "asm";
	}
	return ret;
    }

    public String getFunctionName(){
	// Uses the functions bundle, while the list entry's title comes from the ui bundle with the
	// same key.
	return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREATE SIMPLIFIED REPRESENTATION");
    }
    public boolean checkFunctionality(String num){
	return true;
    }

    /**
     * Deactivation flag: changeActivation flips it without repainting, save and load keep it, and
     * setSelected shows it on the list entry.
     */
    boolean deak = false;
    public void changeActivation(){
	deak = !deak;
    }

    public boolean getDeactivationStatus(){
	return deak;
    }

    public boolean costCalc(){
	return false;
    }

    public boolean costCalcAIM(){
	// Reports true only while the task is active.
	return !deak;
    }

    public String[] getPaths(){
	return null;
    }

    public String changePathsToMPZ(){
	return null;
    }

    /**
     * The version this code writes, as opposed to getLoadVersion, which gives the version found in
     * the last loaded element.
     */
    public int getVersion(){
	return version;
    }

    public int getLoadVersion(){
	return loadversion;
    }

    /**
     * Passes a list refresh to the filter only if one has been created.
     */
    public void renewFilter(){
	if (ef != null){
	    ef.renewList();
	}
    }

}
