/*
 * Tests the change-log action through a DialogDisplayer registered with @ServiceProvider. Its
 * notify records the descriptor and answers with the first option, while createDialog throws, so
 * any other dialog path fails the test. The action must show the bundled text as a plain message
 * whose only option is OK.
 */
package de.valnevio.cadbox.updateloader.bll;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dialog;

import org.junit.jupiter.api.Test;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.lookup.ServiceProvider;

class ShowChangeLogTest {

    @ServiceProvider(service = DialogDisplayer.class)
    public static class Shown extends DialogDisplayer {
        static NotifyDescriptor last;

        @Override
        public Object notify(NotifyDescriptor d) {
            last = d;
            return d.getOptions()[0];
        }

        @Override
        public Dialog createDialog(DialogDescriptor d) {
            throw new UnsupportedOperationException();
        }
    }

    @Test
    void showsTheBundledChangeLog() {
        new ShowChangeLog().actionPerformed(null);
        assertEquals("Change log of the program: 1.0 first version.", Shown.last.getMessage());
        assertArrayEquals(new Object[]{"OK"}, Shown.last.getOptions());
        assertEquals(NotifyDescriptor.PLAIN_MESSAGE, Shown.last.getMessageType());
    }
}
