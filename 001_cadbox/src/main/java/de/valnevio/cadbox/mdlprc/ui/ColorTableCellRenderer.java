/*
 * Table renderer with a foreground colour per cell, kept in a map under the key "row:column".
 * Cells without an entry use the table's normal or selection colour. The keys are the positions
 * the renderer is called with, so a colour stays with its position rather than with its data when
 * rows move.
 */
package de.valnevio.cadbox.mdlprc.ui;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table renderer that paints single cells in their own text colour (the deactivated files of the
 * batch file table are shown red).
 */
public class ColorTableCellRenderer extends DefaultTableCellRenderer {

    private final HashMap<String, Color> colors = new HashMap<>();

    public void setColor(int row, int column, Color color) {
        colors.put(row + ":" + column, color);
    }

    public void resetColor(int row, int column) {
        colors.remove(row + ":" + column);
    }

    public void resetCellData() {
        colors.clear();
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        Color color = colors.get(row + ":" + column);
        // The foreground is set on every call because one renderer component paints all cells.
        // Without the fallback, a coloured cell's colour would carry over to the cells painted
        // after it.
        c.setForeground(color != null ? color : (isSelected ? table.getSelectionForeground() : table.getForeground()));
        return c;
    }
}
