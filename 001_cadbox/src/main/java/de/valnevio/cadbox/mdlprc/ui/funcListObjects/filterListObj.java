/*
 * Draws one filter condition as a list row: optional opening and closing brackets around a number,
 * a bold title and an italic description, with the operator that joins it to the next condition
 * below them. The owning condition sets each part through the setters and switches the background
 * between two colours for selection. Nothing here reads state back.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.openide.util.NbBundle;

/**
 * List row of one filter condition in an extended filter: brackets, number, title, description
 * and the operator that joins it to the next condition.
 */
public class filterListObj extends JPanel {

    /**
     * Normal and selected backgrounds; setSelected chooses between them.
     */
    Color bg, bgSelected;

    /**
     * A new row shows no brackets and reads AND until the owner changes it. The title is set only
     * here and has no setter.
     */
    public filterListObj(String title, Color _bg, Color _bgSelected) {
        bg = _bg;
        bgSelected = _bgSelected;
        initComponents();
        jLabel3.setText(title);
        setBackground(bg);
        setOpen(false);
        setClosed(false);
        setOperatorAnd(true);
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();

        setLayout(new GridBagLayout());

        jLabel1.setFont(jLabel1.getFont().deriveFont(Font.BOLD, 16f));
        jLabel1.setText("(");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Each bracket spans two rows so that it encloses both the title and the description.
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.insets = new Insets(2, 4, 2, 2);
        add(jLabel1, gridBagConstraints);

        jLabel2.setFont(jLabel2.getFont().deriveFont(Font.BOLD));
        // Placeholder text until setNumber replaces it.
        jLabel2.setText("Nr");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 2, 2, 4);
        add(jLabel2, gridBagConstraints);

        jLabel3.setFont(jLabel3.getFont().deriveFont(Font.BOLD));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The title column takes all spare width, pushing the closing bracket to the right edge.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        add(jLabel3, gridBagConstraints);

        jLabel4.setFont(jLabel4.getFont().deriveFont(Font.ITALIC));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 2);
        add(jLabel4, gridBagConstraints);

        jLabel5.setFont(jLabel5.getFont().deriveFont(Font.BOLD, 16f));
        jLabel5.setText(")");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.insets = new Insets(2, 2, 2, 4);
        add(jLabel5, gridBagConstraints);

        jLabel6.setFont(jLabel6.getFont().deriveFont(Font.BOLD));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // The operator runs across all four columns, below the rest of the row.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.insets = new Insets(0, 2, 2, 2);
        add(jLabel6, gridBagConstraints);
    }

    public void setDescription(String txt) {
        // A null description shows as an empty label.
        jLabel4.setText(txt == null ? "" : txt);
    }

    public void setSelected(boolean sel) {
        setBackground(sel ? bgSelected : bg);
    }

    public void setNumber(String txt) {
        jLabel2.setText(txt);
    }

    public void setOperatorAnd(boolean and) {
        jLabel6.setText(NbBundle.getMessage(filterListObj.class, and ? "AND" : "OR"));
    }

    /**
     * The last condition joins nothing, so it shows no operator.
     */
    public void lastFilter(boolean last) {
        // Only visibility changes; the AND or OR text stays set, so a row that stops being last
        // shows its previous operator again.
        jLabel6.setVisible(!last);
    }

    public void setOpen(boolean open) {
        // Brackets change only visibility, so a row can show either one, both or neither.
        jLabel1.setVisible(open);
    }

    public void setClosed(boolean closed) {
        jLabel5.setVisible(closed);
    }

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
}
