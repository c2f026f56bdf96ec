/*
 * Tests the login module at start. With a config.dat and an offline language file in a temporary
 * user directory, restored must switch to offline mode, take settings from the file and set the
 * default locale. readFiles must read the licence file past its byte order mark. The JVM-wide
 * default locale is put back after all tests.
 */
package de.valnevio.cadbox.login;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.license.bll.FNLic;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** Job 2: FlexNet mode, configuration and language at start. */
class InstallerTest {

    @TempDir
    static Path dir;
    static String user;
    /**
     * Captured when the class loads, so the AfterAll can undo the locale change made by restored.
     */
    static final Locale LOCALE = Locale.getDefault();

    @BeforeAll
    static void userDir() {
        user = dir.resolve("nb").toString();
        System.setProperty("netbeans.user", user);
    }

    @AfterAll
    static void locale() {
        Locale.setDefault(LOCALE);
    }

    @Test
    void startReadsConfigDatAndSetsTheLanguage() throws Exception {
        Files.write(Path.of(user + "\\config\\config.dat"), List.of("", "", "", "", "__key__lang__value__en", "", "", "", "", "", "", "__key__iconsize__value__32", "", "", ""));
        Files.write(Path.of(user + "\\config\\offline_language.cfg"), List.of("de"));
        de.valnevio.cadbox.configMan.Installer.initConfig();
        Installer.findObject(Installer.class, true).restored();
        // offline must be 1 after restored with these files.
        assertEquals(1, FNLic.offline);
        assertEquals("32", Configuration.getInstance().getSingleConfigSetting("MODELPROCESSOR", "iconsize"));
        // offline, the language file wins over the configuration
        assertEquals(Locale.GERMANY, Locale.getDefault());
    }

    @Test
    void aLicenceFileIsReadPastItsByteOrderMarkAndItsFeaturesAreRefused() throws Exception {
        // path4 lies outside the temporary directory, so the finally block deletes the file even
        // when an assertion fails.
        Path lic = Path.of(FNLic.path4);
        try {
            Files.write(lic, "\uFEFF27000@localhost\nmp_report\n".getBytes(StandardCharsets.UTF_8));
            // readFiles must return 1 and leave the server name without the mark.
            assertEquals(1, Installer.readFiles());
            assertEquals("27000@localhost", FNLic.server);
            assertEquals("mp_report", FNLic.mode);
            // restored() exits unless both check out
            assertEquals(0, FNLic.co("mp_core", FNLic.version));
            assertEquals(0, FNLic.co(FNLic.mode, FNLic.version));
        } finally {
            Files.delete(lic);
        }
    }
}
