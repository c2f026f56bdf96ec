/*
 * Panel for naming a list: a name field, a description area in a scroll pane, and a label that
 * shows an MD5 string handed in from outside. getFilename derives the file name from the current
 * name, and setDesriptionVisible hides or shows the whole description row.
 */
package de.valnevio.cadbox.mdlprc.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.openide.util.NbBundle;

/**
 * Name and description of an action list (or batch list), and the MD5 of its saved file.
 */
public class newActionlist extends JPanel {

    public newActionlist() {
        initComponents();
    }

    public String getListname() {
        return jTextField1.getText();
    }

    public void setListname(String name) {
        jTextField1.setText(name);
    }

    /**
     * The list's file name in the project folder.
     */
    public String getFilename() {
        // Appends .xml to the name exactly as typed, with no trimming or checks; for example, name
        // Parts gives Parts.xml.
        return getListname() + ".xml";
    }

    public String getDescription() {
        return jTextArea1.getText();
    }

    public void setDescription(String txt) {
        jTextArea1.setText(txt);
    }

    /**
     * The caption and the scroll pane are hidden or shown together. The text area stays inside the
     * pane, so its content is kept while it is hidden.
     */
    public void setDesriptionVisible(boolean visible) {
        jLabel2.setVisible(visible);
        jScrollPane1.setVisible(visible);
    }

    /**
     * Only shows the given string; nothing here computes or checks it.
     */
    public void setMD5Hash(String md5) {
        jLabel4.setText(md5);
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jTextField1 = new JTextField(30);
        jLabel2 = new JLabel();
        jTextArea1 = new JTextArea(5, 30);
        jScrollPane1 = new JScrollPane(jTextArea1);
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();

        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(newActionlist.class, "newActionlist.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 3, 6);
        add(jLabel1, gridBagConstraints);

        // The same constraints object is changed and reused for the next cell, which is possible
        // because GridBagLayout keeps its own copy on add. The field therefore inherits row 0, the
        // NORTHWEST anchor and the insets.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        add(jTextField1, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(newActionlist.class, "newActionlist.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jLabel2, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // Only the description row gets weighty 1.0, so any extra height goes to the text area.
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);

        jLabel3.setText(NbBundle.getMessage(newActionlist.class, "newActionlist.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(3, 6, 6, 6);
        add(jLabel3, gridBagConstraints);

        // The hash label shares row 2, the anchor and the bottom inset of 6 with its caption.
        gridBagConstraints.gridx = 1;
        add(jLabel4, gridBagConstraints);
    }

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;
    private JTextField jTextField1;
}
