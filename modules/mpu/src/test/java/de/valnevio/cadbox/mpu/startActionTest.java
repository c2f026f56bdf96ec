/*
 * Checks that the action's toolbar button shows the version in red until the first menu item is
 * clicked; the click writes the marker file mpuvers5.7-M030 and turns the button black.
 */
package de.valnevio.cadbox.mpu;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.io.File;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.awt.DynamicMenuContent;
import org.openide.util.actions.SystemAction;

class startActionTest {

    @TempDir
    Path tmp;

    @Test
    void updateNoticeIsRedUntilOpenedFromTheMenu() {
        System.setProperty("netbeans.user", tmp + "/u");
        startAction action = SystemAction.get(startAction.class);
        JButton button = (JButton) action.getToolbarPresenter();
        assertEquals("MP User: 5.7-M030", button.getText());
        assertEquals(Color.red, button.getForeground());

        JMenuItem item = (JMenuItem) ((DynamicMenuContent) action.getMenuPresenter()).getMenuPresenters()[0];
        assertEquals("MPU", item.getText());
        item.doClick();

        // The backslashes come from the path as the code builds it; where \ is no separator, this
        // is one file named u\var\mpuvers5.7-M030 inside tmp.
        assertTrue(new File(tmp + "/u\\var\\mpuvers5.7-M030").exists());
        assertEquals(Color.black, button.getForeground());
    }
}
