/*
 * Builds one row panel for a function list out of a number, a bold title, an italic description
 * line, three file-type icons, a filter icon and an optional nested list. The owning function sets
 * the row's state through setNumber, setDescription, setFilterView, setSelected and setGroupMode,
 * and changeView decides whether the description line shows. setFilterView keeps its flags in view
 * so that createSmallCopy can replay them onto a new small row. Such small rows are what the
 * nested list shows as group members, each drawn as the component itself.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * List row of one function in the head, body, foot and group lists: number, title, description,
 * file-type and filter marks; a group row also shows its members as small copies.
 */
public class funcListObj extends JPanel {

    /**
     * The four icons are loaded once when the class is initialised and are shared by every row.
     */
    static final Icon prt = new ImageIcon(funcListObj.class.getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"));
    static final Icon asm = new ImageIcon(funcListObj.class.getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"));
    static final Icon drw = new ImageIcon(funcListObj.class.getResource("/de/valnevio/cadbox/mdlprc/ui/drw.gif"));
    static final Icon filter = new ImageIcon(funcListObj.class.getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"));

    /**
     * Fixed at construction: true makes this a small copy that never shows its description,
     * whatever changeView is given.
     */
    boolean small;
    String title;
    Color bg, bgSelected;
    /**
     * big follows the last changeView call; groupMode mirrors the visibility of the nested list.
     */
    boolean big = true, groupMode = false;
    /**
     * Last flags given to setFilterView, in its parameter order; createSmallCopy reads all six by
     * index.
     */
    boolean[] view = new boolean[6];

    /**
     * The labels exist only after initComponents, so the title is set afterwards. The row then
     * starts big unless small, outside group mode, in black and with every mark hidden.
     */
    public funcListObj(boolean _small, String _title, Color _bg, Color _bgSelected) {
        small = _small;
        title = _title;
        bg = _bg;
        bgSelected = _bgSelected;
        initComponents();
        jLabel2.setText(title);
        setBackground(bg);
        changeView(!small);
        setGroupMode(false);
        setFilterView(false, false, false, false, false, false);
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jList1 = new JList<JPanel>();

        setLayout(new GridBagLayout());
        setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY));

        jLabel1.setFont(jLabel1.getFont().deriveFont(Font.BOLD));
        jLabel1.setText("Nr");
        // Row 0 holds number and title. Only the title column has weightx 1, so extra width goes
        // to it and the marks stay packed at the right.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 4, 2, 4);
        add(jLabel1, gridBagConstraints);

        jLabel2.setFont(jLabel2.getFont().deriveFont(Font.BOLD));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        add(jLabel2, gridBagConstraints);

        jLabel4.setIcon(prt);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(2, 1, 2, 1);
        add(jLabel4, gridBagConstraints);

        jLabel5.setIcon(asm);
        // The constraints object is reused for the next three marks, so only gridx changes and
        // they keep row 0 and the narrow insets.
        gridBagConstraints.gridx = 3;
        add(jLabel5, gridBagConstraints);

        jLabel6.setIcon(drw);
        gridBagConstraints.gridx = 4;
        add(jLabel6, gridBagConstraints);

        jLabel7.setIcon(filter);
        gridBagConstraints.gridx = 5;
        // The last mark gets a right inset of 4, matching the left inset of the number.
        gridBagConstraints.insets = new Insets(2, 1, 2, 4);
        add(jLabel7, gridBagConstraints);

        jLabel3.setFont(jLabel3.getFont().deriveFont(Font.ITALIC));
        gridBagConstraints = new GridBagConstraints();
        // The description sits under the title and spans columns 1 to 5, so it is not squeezed
        // into the title's cell.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 2, 2, 2);
        add(jLabel3, gridBagConstraints);

        // The members of a group are shown as their own rows, each rendered by itself.
        jList1.setOpaque(false);
        // Because each value is returned as its own renderer, every list element must be a
        // component; selection and focus flags are ignored, so a member looks the same selected or
        // not.
        jList1.setCellRenderer((list, value, index, isSelected, cellHasFocus) -> value);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // The left inset of 12 indents the members under the title, and the list fills the row's
        // width.
        gridBagConstraints.insets = new Insets(0, 12, 2, 2);
        add(jList1, gridBagConstraints);
    }

    /**
     * A big row shows the description line; a small copy never does.
     */
    public void changeView(boolean _big) {
        big = _big;
        // Example: a big row with description text shows it; the same row with empty text, or
        // built as a small copy, hides it.
        jLabel3.setVisible(big && !small && !jLabel3.getText().isEmpty());
    }

    public void setDescription(String txt) {
        // Null becomes empty text so the isEmpty check in changeView cannot fail. changeView is
        // called again with the current size so visibility follows the new text.
        jLabel3.setText(txt == null ? "" : txt);
        changeView(big);
    }

    public void setFilterView(boolean deak, boolean prtOn, boolean asmOn, boolean drwOn, boolean other) {
        // The five-argument form always leaves the extended-filter mark hidden.
        setFilterView(deak, prtOn, asmOn, drwOn, other, false);
    }

    /**
     * A deactivated function is greyed; the marks show the file types it runs for and whether its
     * extended filter is on. other has no mark of its own.
     */
    public void setFilterView(boolean deak, boolean prtOn, boolean asmOn, boolean drwOn, boolean other, boolean extFilterOn) {
        // Stored first so that createSmallCopy can replay exactly these flags later.
        view = new boolean[]{deak, prtOn, asmOn, drwOn, other, extFilterOn};
        // Only the three text labels are greyed; the icon marks are just shown or hidden.
        Color fg = deak ? Color.GRAY : Color.BLACK;
        jLabel1.setForeground(fg);
        jLabel2.setForeground(fg);
        jLabel3.setForeground(fg);
        jLabel4.setVisible(prtOn);
        jLabel5.setVisible(asmOn);
        jLabel6.setVisible(drwOn);
        jLabel7.setVisible(extFilterOn);
    }

    public void setNumber(String txt) {
        jLabel1.setText(txt);
    }

    public String getNumber() {
        return jLabel1.getText();
    }

    public void setSelected(boolean sel) {
        // Switches between the two colours given at construction; nothing else changes.
        setBackground(sel ? bgSelected : bg);
    }

    public void setGroupMode(boolean mode) {
        groupMode = mode;
        // Only the nested list is shown or hidden; its content is left as it is.
        jList1.setVisible(mode);
    }

    public boolean isInGroupMode() {
        return groupMode;
    }

    public JList getGroupList() {
        // Handed out as is so the owner can fill the list's model; this row never fills it.
        return jList1;
    }

    /**
     * A one-line copy of this row for the member list of a group.
     */
    public funcListObj createSmallCopy() {
        // The copy is built small, so it never shows a description and starts outside group mode
        // in the unselected colour. Number, description and all six flags are then copied over.
        // Example: a row numbered 3 with prt and filter marks yields a one-line copy numbered 3
        // with the same two marks.
        funcListObj copy = new funcListObj(true, title, bg, bgSelected);
        copy.setNumber(getNumber());
        copy.setDescription(jLabel3.getText());
        copy.setFilterView(view[0], view[1], view[2], view[3], view[4], view[5]);
        return copy;
    }

    /**
     * jLabel1 holds the number, jLabel2 the title and jLabel3 the description.
     */
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    /**
     * jLabel4 to jLabel6 are the prt, asm and drw marks, and jLabel7 is the extended-filter mark.
     */
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    /**
     * Holds the member rows shown in group mode.
     */
    private JList<JPanel> jList1;
}
