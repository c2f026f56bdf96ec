/*
 * Takes the place of the platform's dialog displayer in tests: notify records every message in
 * shown and answers it from the queue that expect fills, while createDialog refuses to open any
 * window. An answer must be queued before the action that shows its dialog.
 */
package de.valnevio.cadbox.mdlprc.ui;

import java.awt.Dialog;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Predicate;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/** The user at the dialogs of a test: answers each dialog by the first expected answer that fits it, else OK. */
public class TestDialogs extends DialogDisplayer {

    /**
     * Each entry is a pair of predicate and answer; CopyOnWriteArrayList is used because dialogs
     * come from the event thread and run threads while the tests fill and read these lists.
     */
    static final List<Object[]> expected = new CopyOnWriteArrayList<>();
    static final List<Object> shown = new CopyOnWriteArrayList<>();

    /** The next dialog whose message passes fits gets the answer of answer (which may fill in the form). */
    static void expect(Predicate<Object> fits, Function<NotifyDescriptor, Object> answer) {
        expected.add(new Object[]{fits, answer});
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object notify(NotifyDescriptor d) {
        shown.add(d.getMessage());
        for (Object[] e : expected) {
            // Entries are tried in the order they were queued, over a snapshot of the list; remove
            // returns false for an entry another call already used, so each answer serves at most
            // one dialog, and unmatched dialogs get OK_OPTION.
            if (((Predicate<Object>) e[0]).test(d.getMessage()) && expected.remove(e)) {
                return ((Function<NotifyDescriptor, Object>) e[1]).apply(d);
            }
        }
        return NotifyDescriptor.OK_OPTION;
    }

    @Override
    public Dialog createDialog(DialogDescriptor d) {
        throw new UnsupportedOperationException("no window in tests");
    }
}
