/*
 * Drives the options panel end to end. It copies the shipped config.dat into a temporary user
 * directory and loads it through Installer.initConfig and ConfigReader. It then builds the panel
 * from its controller and checks the tabs, the table rows and the offline-save button. After the
 * click, the test polls up to about ten seconds for var\config.dat. After controller.update the
 * button must be disabled.
 */
package de.valnevio.cadbox.configMan.ui;

import de.valnevio.cadbox.configMan.Installer;
import de.valnevio.cadbox.configMan.bll.ConfigReader;
import de.valnevio.cadbox.configMan.data.Configuration;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.util.Lookup;

import static org.junit.jupiter.api.Assertions.*;

/** Job 52: the options panel shows the configuration the install ships (conf/config.dat) and prepares offline mode. */
class CadBoxPanelTest {

    @TempDir
    Path dir;

    @Test
    void showsTheConfigurationAndSavesItForOfflineMode() throws Exception {
        String user = dir.resolve("nb").toString();
        System.setProperty("netbeans.user", user);
        // Relative to the module's working directory during the build, reaching the application's
        // conf folder.
        List<String> config = Files.readAllLines(Path.of("../../application/conf/config.dat"));
        Files.write(Path.of(user + "\\config\\config.dat"), config);
        Installer.initConfig();
        // setPath is set before new ConfigReader so the reader picks up the copied file.
        ConfigReader.setPath(user + "\\config");
        new ConfigReader();
        assertEquals("en", Configuration.getInstance().getSingleConfigSetting("CDX", "lang"));
        assertEquals("24", Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "iconsize"));

        CadBoxOptionsPanelController controller = new CadBoxOptionsPanelController();
        Container panel = (Container) controller.getComponent(Lookup.EMPTY);
        // find looks only at direct children and returns the first match, so the tabbed pane and
        // the button must sit at the panel's top level.
        JTabbedPane tabs = (JTabbedPane) find(panel, JTabbedPane.class);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTitleAt(i));
        }
        assertEquals(List.of("System", "Pdm", "Creo", "Core", "Model Processor"), titles);
        // the Core table lists the keys that it does not hide, the Model Processor table all of its part
        for (int tab : new int[]{3, 4}) {
            JScrollPane table = (JScrollPane) ((Container) tabs.getComponentAt(tab)).getComponent(0);
            // Tab 3 (Core) must show 4 rows and tab 4 (Model Processor) 7.
            assertEquals(tab == 3 ? 4 : 7, ((JTable) table.getViewport().getView()).getRowCount());
        }
        JButton prepare = (JButton) find(panel, JButton.class);
        // Enabled before the save; after the file is written and update runs, it must be disabled.
        assertTrue(prepare.isEnabled());

        prepare.doClick();
        Path saved = Path.of(user + "\\var\\config.dat");
        // Waits up to 100 times 100 ms, about ten seconds, until the file exists with as many
        // lines as the source. The line-count check keeps a partly written file from being
        // compared. If time runs out, the assertion below reports the difference.
        for (int i = 0; i < 100 && !(Files.exists(saved) && Files.readAllLines(saved).size() == config.size()); i++) {
            Thread.sleep(100);
        }
        // the keys the options table hides (start_onTop, dock_to, ...) are not saved
        config.set(4, config.get(4).replaceAll("__key__(start_onTop|dock_to|dock_to_startWidth)__value__[a-z0-9]*", ""));
        assertEquals(config, Files.readAllLines(saved));
        controller.update();
        assertFalse(prepare.isEnabled());
    }

    /**
     * Returns null when no direct child matches, which would surface as a NullPointerException at
     * the first use of the cast result.
     */
    private static Component find(Container panel, Class<?> type) {
        for (Component child : panel.getComponents()) {
            if (type.isInstance(child)) {
                return child;
            }
        }
        return null;
    }
}
