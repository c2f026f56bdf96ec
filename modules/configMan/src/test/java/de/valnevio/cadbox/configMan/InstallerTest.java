/*
 * Tests the configuration module's Installer: restored must seed the base settings, and close must
 * remove the temporary and login files under var, except while reregister.bin is present.
 */
package de.valnevio.cadbox.configMan;

import de.valnevio.cadbox.configMan.data.Configuration;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** Job 1: the base configuration at start, the clean-up at close. */
class InstallerTest {

    @TempDir
    Path dir;

    @Test
    void startBuildsTheBaseParts() {
        // After restored, the release number must be 0, and the PDM type and current path must be
        // empty strings rather than null.
        Installer.findObject(Installer.class, true).restored();
        Configuration cfg = Configuration.getInstance();
        assertEquals("0", cfg.getSingleConfigSetting("PROE", "PROE_RELEASE_NUMBER"));
        assertEquals("", cfg.getSingleConfigSetting("PDM", "PDM_TYPE"));
        assertEquals("", cfg.getSingleConfigSetting("CURR", "CURR_PATH"));
    }

    @Test
    void closeKeepsTheLoginFilesOnlyWhileAReregistrationWaits() throws Exception {
        String user = dir.resolve("nb").toString();
        System.setProperty("netbeans.user", user);
        File tmp = new File(user + "\\var\\tmp.tmp"), login = new File(user + "\\var\\login.txt"), rereg = new File(user + "\\var\\reregister.bin");
        // The files are created empty; only their existence matters to close.
        for (File f : new File[]{tmp, login, rereg}) {
            Files.createFile(f.toPath());
        }
        // First close runs with reregister.bin present, so tmp.tmp and login.txt must survive;
        // once the marker is deleted, the second close must remove both.
        Installer.findObject(Installer.class, true).close();
        assertTrue(tmp.exists() && login.exists());
        rereg.delete();
        Installer.findObject(Installer.class, true).close();
        assertFalse(tmp.exists() || login.exists());
    }
}
