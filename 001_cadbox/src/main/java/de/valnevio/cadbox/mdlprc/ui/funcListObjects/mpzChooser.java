/*
 * Wraps a single-selection Swing file chooser in a panel and turns the user's choice into a name
 * prefixed with the "@project_dir@" placeholder. Both constructors go through doit, which lays out
 * the chooser, creates the parent's project explorer if it is missing, has it configure the
 * chooser with up to three extensions and a folder, and keeps the extensions for later.
 * getSelectedFile prefers the chooser's selected file and otherwise falls back to the typed name,
 * appending ext1 when no extension matches.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects;

import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.projectExplorer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class mpzChooser extends JPanel {
    
    mainUI par = null;
    boolean withLine = false;
    
    String ext1 = null;
    String ext2 = null;
    String ext3 = null;
    
    public mpzChooser(mainUI _par, String ext1, String ext2, String ext3, String folder) {
        doit(_par, ext1, ext2, ext3, folder);        
    }    
    public mpzChooser(mainUI _par, String ext1, String ext2, String ext3, String folder, boolean withLine) {
        // Set before doit runs, because doit passes withLine on to configureFileChooser; the other
        // constructor leaves it false.
        this.withLine = withLine;
        doit(_par, ext1, ext2, ext3, folder);
    }
    
    
    private void initComponents() {

        jFileChooser1 = new JFileChooser();

        setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jFileChooser1, gridBagConstraints);

    }

    public String getSelectedFile() {
        if (jFileChooser1.getSelectedFile() != null)
            return "@project_dir@" + jFileChooser1.getSelectedFile().getName();
        // file name text field inside the chooser's component tree
        JTextField jt = (JTextField) ((JComponent) ((JComponent) ((JComponent) jFileChooser1.getComponent(2))
                .getComponent(2)).getComponent(2)).getComponent(1);
        if(jt.getText() != null && !"".equals(jt.getText())) {
            if(jt.getText().endsWith(ext1) || (ext2 != null && jt.getText().endsWith(ext2)) || (ext3 != null && jt.getText().endsWith(ext3)))
                return "@project_dir@" + jt.getText();
            else
                return "@project_dir@" + jt.getText() + ext1;
        }
        return null;
    }
    private void doit(mainUI _par, String ext1, String ext2, String ext3, String folder) {
        par = _par;
        initComponents();
        // The explorer is created on first use and stored on the parent, so later choosers reuse
        // it.
        if (par.projex == null)
            par.projex = new projectExplorer(par);
        par.projex.configureFileChooser(jFileChooser1, ext1, ext2, ext3, folder, withLine, false);
        jFileChooser1.setMultiSelectionEnabled(false);
        this.ext1 = ext1;
        this.ext2 = ext2;
        this.ext3 = ext3;
    }
    
    private JFileChooser jFileChooser1;
    
}
