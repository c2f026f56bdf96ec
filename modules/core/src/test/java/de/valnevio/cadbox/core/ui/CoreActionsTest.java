/*
 * Tests core actions after the core Installer has been restored once for the class: AlwaysOnTop's
 * preference listener, the DockOn menu presenter, and the Comma_to_Dot toggle of the KeyHook.
 */
package de.valnevio.cadbox.core.ui;

import static org.junit.jupiter.api.Assertions.*;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.core.Installer;
import de.valnevio.cadbox.core.bll.KeyHook;

import java.util.ArrayList;
import java.util.List;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.Preferences;

import javax.swing.Action;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.openide.awt.DynamicMenuContent;
import org.openide.util.SharedClassObject;
import org.openide.util.actions.SystemAction;

class CoreActionsTest {

    @BeforeAll
    static void start() {
        // An empty configuration is created first, so it exists when restored starts the core
        // module.
        Configuration.getInstance("");
        SharedClassObject.findObject(Installer.class, true).restored();
    }

    @Test
    void onConnectKeepsTheStoredCreoPidWithoutTheWindowHelper() {
        AlwaysOnTop action = SystemAction.get(AlwaysOnTop.class);
        PreferenceChangeEvent connected = new PreferenceChangeEvent(Preferences.userRoot(), "onConnect", "true");
        // The same onConnect event is delivered twice; PROE_PROCID must still be 0 afterwards.
        action.pcl.preferenceChange(connected);
        action.pcl.preferenceChange(connected);
        assertEquals("0", Configuration.getInstance().getSingleConfigSetting("PROE", "PROE_PROCID"));
    }

    @Test
    void dockMenuItemOffersDocking() {
        // The first presenter offered for the menu must carry the text DOC IT and an icon.
        JMenuItem item = (JMenuItem) ((DynamicMenuContent) SystemAction.get(DockOn.class).getMenuPresenter()).getMenuPresenters()[0];
        assertEquals("DOC IT", item.getText());
        assertNotNull(item.getIcon());
    }

    @Test
    void commaToDotSwitchesTheKeyHookAndRefreshesItsToolbarButton() {
        Comma_to_Dot action = SystemAction.get(Comma_to_Dot.class);
        List<String> changed = new ArrayList<>();
        // Records property names in order; one toggle must fire exactly SMALL_ICON, then NAME.
        action.addPropertyChangeListener(e -> changed.add(e.getPropertyName()));
        assertEquals("COMMA TO DOT", action.getName());

        // Each performAction flips KeyHook's activated flag and the label, from COMMA TO DOT to
        // COMMA TO COMMA; the second call sets activated back to false, leaving the hook off after
        // this test.
        action.performAction();
        assertTrue(KeyHook.getInstance().activated);
        assertEquals("COMMA TO COMMA", action.getName());
        assertEquals(List.of(Action.SMALL_ICON, Action.NAME), changed);

        action.performAction();
        assertFalse(KeyHook.getInstance().activated);
    }
}
