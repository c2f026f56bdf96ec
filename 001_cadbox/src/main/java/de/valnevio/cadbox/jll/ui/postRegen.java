/*
 * Dialog with two label pairs and a read-only text area. jLabel1 and jLabel3 carry bundle texts,
 * and the setters fill jLabel2 and jLabel4 with the model name and version and the area with the
 * text. The setters can be called at any time after construction.
 */
package de.valnevio.cadbox.jll.ui;

import java.awt.Frame;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

import org.openide.util.NbBundle;

/**
 * Dialog showing the post-regeneration relations of a model, as read by LoadDll.
 */
public class postRegen extends JDialog {

    public postRegen(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();

        // Closing disposes the dialog, so a closed instance is not meant to be shown again.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(NbBundle.getMessage(postRegen.class, "postRegen.title")); // NOI18N

        jLabel1.setText(NbBundle.getMessage(postRegen.class, "postRegen.jLabel1.text")); // NOI18N

        jLabel3.setText(NbBundle.getMessage(postRegen.class, "postRegen.jLabel3.text")); // NOI18N

        jTextArea1.setEditable(false);
        jTextArea1.setColumns(40);
        // pack runs before any setter is called, so the dialog's size comes from these 40 columns
        // and 12 rows rather than from the text set later. Longer text scrolls.
        jTextArea1.setRows(12);
        jScrollPane1.setViewportView(jTextArea1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally the scroll pane spans the full width, and each label pair sits in one row:
        // caption label first, then value label.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jScrollPane1).addGroup(layout.createSequentialGroup().addComponent(jLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel2)).addGroup(layout.createSequentialGroup().addComponent(jLabel3).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel4))).addContainerGap()));
        // Vertically: the model row, the version row, a wider unrelated gap, then the text area.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel1).addComponent(jLabel2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel3).addComponent(jLabel4)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jScrollPane1).addContainerGap()));

        pack();
    }

    public void setTextLines(String lines) {
        // Replaces the whole text; newlines in lines become line breaks in the area.
        jTextArea1.setText(lines);
    }

    public void setMdlName(String mdlName) {
        jLabel2.setText(mdlName);
    }

    public void setVersion(String version) {
        jLabel4.setText(version);
    }

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;
}
