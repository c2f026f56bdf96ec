/*
 * Moves a single row of a JTable to a new position by dragging it. The constructor turns on
 * dragging and insert-style drops, and the dragged row's model index travels as text. importData
 * then moves that row in the table's DefaultTableModel and selects it at its new place; only drops
 * onto the same table are accepted.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.DropMode;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;
import javax.swing.table.DefaultTableModel;

/**
 * Lets the rows of a function's table be reordered by drag and drop.
 */
public class TableRowTransferHandler extends TransferHandler {

    private final JTable table;

    public TableRowTransferHandler(JTable table) {
        this.table = table;
        table.setDragEnabled(true);
        table.setDropMode(DropMode.INSERT_ROWS);
    }

    @Override
    public int getSourceActions(JComponent c) {
        return MOVE;
    }

    /**
     * The dragged row travels as its model index.
     */
    @Override
    protected Transferable createTransferable(JComponent c) {
        int row = table.getSelectedRow();
        // With no selection no data is made, so no drag starts. Sending the model index keeps the
        // move right when the view is sorted.
        return row < 0 ? null : new StringSelection("" + table.convertRowIndexToModel(row));
    }

    @Override
    public boolean canImport(TransferSupport support) {
        return support.isDrop() && support.getComponent() == table && support.isDataFlavorSupported(DataFlavor.stringFlavor);
    }

    @Override
    public boolean importData(TransferSupport support) {
        if (!canImport(support)) {
            return false;
        }
        try {
            int from = Integer.parseInt((String) support.getTransferable().getTransferData(DataFlavor.stringFlavor));
            DefaultTableModel model = (DefaultTableModel) table.getModel();
            int to = ((JTable.DropLocation) support.getDropLocation()).getRow();
            // A drop below the last row appends at the end; any other view row is turned into a
            // model row.
            to = to < 0 || to >= table.getRowCount() ? model.getRowCount() : table.convertRowIndexToModel(to);
            // Taking the row out shifts later rows up by one. Example: moving row 1 to before row
            // 4 gives to = 3, and moveRow(1, 1, 3) lands it just before the former row 4.
            if (to > from) {
                to--;
            }
            model.moveRow(from, from, to);
            table.getSelectionModel().setSelectionInterval(table.convertRowIndexToView(to), table.convertRowIndexToView(to));
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
