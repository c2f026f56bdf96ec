/*
 * Drag and drop support for the model processor's lists. ListMoveTransferHandler records the
 * dragged list and index when a drag starts, and it accepts drops only while that drag is still
 * pending. On a drop it removes the entry from its old model and inserts it into the drop target.
 * Every list using this handler must have a DefaultListModel, because both models are cast to it.
 */
package de.valnevio.cadbox.mdlprc.bll;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.TransferHandler;

/**
 * Drag and drop helpers of the model processor.
 */
public class DnDstatics {

    /**
     * Moves the dragged entry of an action list to the drop position, in the same list or, when
     * betweenLists is set, in another list using this handler (head, body, foot, group lists).
     */
    public static class ListMoveTransferHandler extends TransferHandler {

        /**
         * JVM-local flavor, so the drop receives the very entry object rather than a serialized
         * copy, and that same object is reinserted.
         */
        private static final DataFlavor FLAVOR = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=java.lang.Object", "list entry");
        private final boolean betweenLists;
        /**
         * List the current drag started in. createTransferable sets it, every importData clears
         * it, and canImport refuses drops while it is null.
         */
        private JList source = null;
        /**
         * Position of the dragged entry at drag start. importData removes the entry from this
         * position, so the source list must not change while the drag is in progress.
         */
        private int sourceIndex = -1;

        public ListMoveTransferHandler(boolean betweenLists) {
            this.betweenLists = betweenLists;
        }

        @Override
        public int getSourceActions(JComponent c) {
            // Only moves are offered, never copies, so a dropped entry always leaves its old list.
            return MOVE;
        }

        @Override
        protected Transferable createTransferable(JComponent c) {
            source = (JList) c;
            sourceIndex = source.getSelectedIndex();
            final Object value = source.getSelectedValue();
            // With no selection there is nothing to drag, and returning null starts no transfer.
            return value == null ? null : new Transferable() {
                @Override
                public DataFlavor[] getTransferDataFlavors() {
                    return new DataFlavor[]{FLAVOR};
                }

                @Override
                public boolean isDataFlavorSupported(DataFlavor flavor) {
                    return FLAVOR.equals(flavor);
                }

                @Override
                public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
                    if (!FLAVOR.equals(flavor)) {
                        throw new UnsupportedFlavorException(flavor);
                    }
                    return value;
                }
            };
        }

        @Override
        public boolean canImport(TransferSupport support) {
            // Without betweenLists, the drop must land on the same list the drag began in.
            return support.isDrop() && source != null && support.isDataFlavorSupported(FLAVOR)
                    && (betweenLists || support.getComponent() == source);
        }

        @Override
        public boolean importData(TransferSupport support) {
            if (!canImport(support)) {
                return false;
            }
            JList target = (JList) support.getComponent();
            DefaultListModel targetModel = (DefaultListModel) target.getModel();
            int index = ((JList.DropLocation) support.getDropLocation()).getIndex();
            try {
                Object value = support.getTransferable().getTransferData(FLAVOR);
                // A drop location of -1 is treated as a drop after the last entry, so the entry is
                // appended.
                if (index < 0) {
                    index = targetModel.getSize();
                }
                // Removing the entry shifts the later entries of the same list up by one, so a
                // later drop index has to drop by one too. For example, dragging index 1 to drop
                // index 4 ends at index 3, still in front of the entry that was at 4.
                if (target == source && index > sourceIndex) {
                    index--;
                }
                // A component can stand in one list only, so the entry leaves its list first.
                ((DefaultListModel) source.getModel()).remove(sourceIndex);
                // Math.min keeps the index inside the model, whose size may have shrunk through
                // the removal.
                targetModel.add(Math.min(index, targetModel.getSize()), value);
                target.setSelectedValue(value, true);
                return true;
            } catch (UnsupportedFlavorException | IOException ex) {
                return false;
            } finally {
                // Clearing source ends the drag, whether or not the drop succeeded.
                source = null;
            }
        }
    }
}
