/*
 * Panel for checking a regular expression against a value through an external connection. It shows
 * two text fields (expression and value), a button and a result label, laid out with
 * GridBagLayout. Clicking the button acquires the parent's connection, sends a "getRegExpCheck"
 * XML task built from both fields, and writes the reply into the result label. The connection is
 * released and the DLL unloaded after every click, whatever the outcome. getRegExp exposes the
 * current expression text.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects;

import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;
import de.valnevio.cadbox.mdlprc.ui.mainUI;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.ConnectIOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class regexpTester extends JPanel {
    mainUI par;
    
    public regexpTester(mainUI par) {
        initComponents();
        this.par = par;
    }
    
    private void initComponents() {
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jButton1 = new JButton();
        jLabel3 = new JLabel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        setLayout(new GridBagLayout());
        // Every visible text is loaded from the NetBeans resource bundle by key, so wording
        // changes belong in the bundle, not here.
        jLabel1.setText(NbBundle.getMessage(regexpTester.class, "regexpTester.jLabel1.text"));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 11, 3, 6);
        add(jLabel1, gridBagConstraints);
        jLabel2.setText(NbBundle.getMessage(regexpTester.class, "regexpTester.jLabel2.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);
        jButton1.setText(NbBundle.getMessage(regexpTester.class, "regexpTester.jButton1.text"));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jButton1, gridBagConstraints);
        jLabel3.setText(NbBundle.getMessage(regexpTester.class, "regexpTester.jLabel3.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);
        jTextField1.setText(NbBundle.getMessage(regexpTester.class, "regexpTester.jTextField1.text"));
        gridBagConstraints = new GridBagConstraints();
        // Labels sit in column 0 and the input fields in column 5. Giving the fields weightx 1.0
        // with horizontal fill lets them take all extra width when the panel grows.
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(6, 3, 6, 6);
        add(jTextField1, gridBagConstraints);
        jTextField2.setText(NbBundle.getMessage(regexpTester.class, "regexpTester.jTextField2.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(6, 3, 6, 6);
        add(jTextField2, gridBagConstraints);
        jLabel4.setText(NbBundle.getMessage(regexpTester.class, "regexpTester.jLabel4.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel4, gridBagConstraints);
        jLabel5.setText(NbBundle.getMessage(regexpTester.class, "regexpTester.jLabel5.text"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        // Spans all six columns of the bottom row.
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(24, 11, 0, 0);
        add(jLabel5, gridBagConstraints);
        
    }
    /**
     * The handler builds one request per click and reads the previous text fields at click time,
     * so edits made before clicking are what gets checked. The connection name passed here must
     * match the one released in the finally block.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        try {
            par.pt.getConnection("mdlrpc-regexpTester");

        Document doc = stdFunctions.getNewDoc();
        Element ele = doc.createElement("task");
        // The task element carries version 3, the task type and the two field values as
        // attributes; fillXML serializes it into the string handed to runXMLDLL.
        ele.setAttribute("version", "3");
        ele.setAttribute("type", "getRegExpCheck");
        ele.setAttribute("regexp", jTextField1.getText());
        ele.setAttribute("value", jTextField2.getText());
        String xml = stdFunctions.fillXML(ele, doc);
        String xmlb = stdFunctions.runXMLDLL(xml, "", par, "0", null,false);
        try {
            // The first character of the reply is dropped: a reply "Xabc" shows "abc". An empty
            // reply makes substring(1) throw and a null reply throws too, so either case shows the
            // failure message instead.
            jLabel4.setText("" + xmlb.substring(1));
        } catch (Exception ex) {
            jLabel4.setText("Failure in Creo connection?");
        }
        System.out.println(xmlb);

        } catch(ConnectIOException cioe) {
            // Raised when the connection cannot be opened or used; the finally block still runs
            // afterwards.
            jLabel4.setText("No Creo connection");
        } finally {
            // Runs on success and on every exception, so each click leaves the connection released
            // and the DLL unloaded.
            par.pt.releaseConnection("mdlrpc-regexpTester");
            par.pt.unloadDLL();
        }
    }
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JTextField jTextField1;
    private JTextField jTextField2;
    
    /**
     * Returns the expression field as typed, without checking it.
     */
    public String getRegExp() {
        return jTextField1.getText();
    }
}
