package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.core.help;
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

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class addFeatureRelationLinesPanel extends JPanelLAF implements panelInterface {

    String number="";
    boolean issel=false;
    public addFeatureRelationLinesPanel(mainUI _par) {
        par=_par;
        jp.changeView(par.ActionsShownBig);
        initComponents();
    }
    mainUI par=null;
    funcListObj jp=new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD FEATURE RELATION LINES"), colorHolder.green,colorHolder.greensel);

    extFilter ef=null;
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new ButtonGroup();
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jLabel2 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jToolBar2 = new JToolBar();
        jCheckBox1 = new JCheckBox();
        jLabel6 = new JLabel();
        jCheckBox2 = new JCheckBox();
        jLabel7 = new JLabel();
        jCheckBox4 = new JCheckBox();
        jButton8 = new JButton();
        jLabel9 = new JLabel();
        jToolBar3 = new JToolBar();
        jButton1 = new JButton();
        jLabel8 = new JLabel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jLabel3 = new JLabel();
        jCheckBox3 = new JCheckBox();
        jTextField2 = new JTextField();
        jLabel10 = new JLabel();
        jSeparator1 = new JSeparator();

        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jLabel1.text_1")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        jTextField1.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jTextField1.text_1")); // NOI18N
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

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jLabel4.text_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jScrollPane1, gridBagConstraints);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        jCheckBox1.setSelected(true);
        jCheckBox1.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jCheckBox1.text")); // NOI18N
        jCheckBox1.setFocusable(false);
        jCheckBox1.setHorizontalTextPosition(SwingConstants.CENTER);
        jCheckBox1.setOpaque(false);
        jCheckBox1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox1);

        jLabel6.setForeground(new Color(240, 240, 240));
        jLabel6.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jLabel6.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jLabel6.text")); // NOI18N
        jLabel6.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel6.setIconTextGap(0);
        jToolBar2.add(jLabel6);

        jCheckBox2.setForeground(new Color(240, 240, 240));
        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jCheckBox2.text")); // NOI18N
        jCheckBox2.setFocusable(false);
        jCheckBox2.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox2.setIconTextGap(0);
        jCheckBox2.setOpaque(false);
        jCheckBox2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox2);

        jLabel7.setForeground(new Color(240, 240, 240));
        jLabel7.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jLabel7.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jLabel7.text")); // NOI18N
        jLabel7.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel7.setIconTextGap(0);
        jToolBar2.add(jLabel7);

        jCheckBox4.setForeground(new Color(240, 240, 240));
        jCheckBox4.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jCheckBox4.text")); // NOI18N
        jCheckBox4.setFocusable(false);
        jCheckBox4.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox4.setOpaque(false);
        jCheckBox4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox4);

        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jButton8.text")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jButton8.toolTipText")); // NOI18N
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton8);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jToolBar2, gridBagConstraints);

        jLabel9.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jLabel9.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel9, gridBagConstraints);

        jToolBar3.setFloatable(false);
        jToolBar3.setRollover(true);
        jToolBar3.setOpaque(false);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton1.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jButton1.text")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setOpaque(false);
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar3.add(jButton1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        add(jToolBar3, gridBagConstraints);

        jLabel8.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jLabel8.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel8, gridBagConstraints);

        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jRadioButton1.text")); // NOI18N
        jRadioButton1.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 0, 6);
        add(jRadioButton1, gridBagConstraints);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setSelected(true);
        jRadioButton2.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jRadioButton2.text")); // NOI18N
        jRadioButton2.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 11, 3, 6);
        add(jRadioButton2, gridBagConstraints);

        jLabel3.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        jCheckBox3.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jCheckBox3.text_1")); // NOI18N
        jCheckBox3.setOpaque(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jCheckBox3, gridBagConstraints);

        jTextField2.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jTextField2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        jLabel10.setText(NbBundle.getMessage(addFeatureRelationLinesPanel.class, "addFeatureRelationLinesPanel.jLabel10.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel10, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 0, 0, 0);
        add(jSeparator1, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    private void jCheckBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
        repaintList();
}//GEN-LAST:event_jCheckBox1ActionPerformed

    private void jCheckBox2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox2ActionPerformed
        repaintList();
}//GEN-LAST:event_jCheckBox2ActionPerformed

    private void jTextField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
        repaintList();
}//GEN-LAST:event_jTextField1ActionPerformed

    private void jTextField1FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        repaintList();
}//GEN-LAST:event_jTextField1FocusLost

    private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        if (ef==null){
            ef=new extFilter(par);
        }
        ef.start();
        jCheckBox4.setSelected(true);
}//GEN-LAST:event_jButton8ActionPerformed

    private void jCheckBox4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox4ActionPerformed
        if (ef==null){
            ef=new extFilter(par);
            ef.start();
        }
        repaintList();
}//GEN-LAST:event_jCheckBox4ActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        help.open("mdlprc-functions-addModelRelationLines.html");
}//GEN-LAST:event_jButton1ActionPerformed

    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    String xml=null;
    
    public boolean run(Model mdl, String name) {
        par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ADD MODEL RELATION LINE"));
        try {
            // Create static XML
            if (xml==null){
                Document doc=stdFunctions.getNewDoc();
                xml=stdFunctions.fillXML(save(doc), doc);
            }
            par.pt.getConnection("mdlprc-addModelRelationLine");
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        } catch (ConnectIOException cioe) {
            par.writeLog(number+"     (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ADD MODEL RELATION LINE")+" - "+name+" - "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"),2);
            return true;
        }finally{
            par.pt.releaseConnection("mdlprc-addModelRelationLine");
        }

        return true;
    }

    public boolean reset() {
        xml=null;
        return true;
    }

    int loadversion=0;
    public void load(Element ele) {
        try{
        loadversion = Integer.parseInt( ele.getAttribute("version") );
        }catch(NumberFormatException nfe){
            loadversion = 0;
        }
        deak=ele.getAttribute("deak").equals("true");
        jCheckBox1.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        jCheckBox3.setSelected(ele.getAttribute("ignoreFailure").equals("true"));
        jRadioButton1.setSelected(!ele.getAttribute("onEnd").equals("") && !ele.getAttribute("onEnd").equals("true"));
        jRadioButton2.setSelected(ele.getAttribute("onEnd").equals("") || ele.getAttribute("onEnd").equals("true"));
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("featname"));
        
        if (!"".equals(ele.getAttribute("relationline"))){
            jTextArea1.setText(ele.getAttribute("relationline"));
        }else if (!"".equals(ele.getAttribute("relationlinec"))){
            int count =Integer.parseInt(ele.getAttribute("relationlinec"));
            StringBuilder sb=new StringBuilder();
            for (int i=0;i<count;i++){
                sb.append(ele.getAttribute("relationline"+i));
                if (i<count-1){
                    sb.append("\n");
                }
            }
        jTextArea1.setText(sb.toString());
        }
        jCheckBox4.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        if (((Element)ele.getElementsByTagName("filter").item(0))==null){
            jCheckBox4.setSelected(false);
        }else{
            ef=new extFilter(par);
            ef.load(((Element)ele.getElementsByTagName("filter").item(0)));
        }
    }
    
    int version=3;
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", ""+version);
        ele.setAttribute("deak", deak?"true":"false");
        ele.setAttribute("forPRT", jCheckBox1.isSelected()?"true":"false");
        ele.setAttribute("forASM", jCheckBox2.isSelected()?"true":"false");
        ele.setAttribute("ignoreFailure", jCheckBox3.isSelected()?"true":"false");
        ele.setAttribute("onEnd", jRadioButton2.isSelected()?"true":"false");
        ele.setAttribute("type", "addFeatureRelationLines");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("featname", jTextField2.getText());
        String[] txt=jTextArea1.getText().split("\n");
        ele.setAttribute("relationlinec",txt.length+"");
        for (int i=0;i<txt.length;i++){
            ele.setAttribute("relationline"+i,txt[i].replaceAll("[\0\u0001\u0002\u0003]", "(CS)"));
        }
        ele.setAttribute("forEF", jCheckBox4.isSelected()?"true":"false");
        if (ef!=null){
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }
    public JPanel getListObject() {
        return jp;
    }
    public void setSelected(boolean sel) {
        issel=sel;
        jp.setFilterView(deak, jCheckBox1.isSelected(), jCheckBox2.isSelected(), false, false,jCheckBox4.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }
    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }
    public void saveUI() {
    }
    public void setNumber(String txt) {
        number=txt;
        jp.setNumber(txt);
    }
    public boolean needGraphic() {
        return false;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ButtonGroup buttonGroup1;
    private JButton jButton1;
    private JButton jButton8;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JTextArea jTextArea1;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JToolBar jToolBar2;
    private JToolBar jToolBar3;
    // End of variables declaration//GEN-END:variables

    public String runForFiletypes() {
        String ret="";
        if (jCheckBox1.isSelected()){
            ret="prt";
        }
        if (jCheckBox2.isSelected()){
            if (!ret.equals("")){
                ret+=",";
            }
            ret+="asm";
        }
        return ret;
    }
    public String getFunctionName() {
        return  ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ADD FEATURE RELATION LINES");
    }
    public boolean checkFunctionality(String num) {
        return true;
    }
    
    boolean deak=false;
    public void changeActivation(){
        deak=!deak;
    }
    public boolean getDeactivationStatus() {
        return deak;
    }

    public boolean costCalc() {
        return false;
    }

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

    public void renewFilter() {
        if (ef!=null){
            ef.renewList();
        }
    }

}
