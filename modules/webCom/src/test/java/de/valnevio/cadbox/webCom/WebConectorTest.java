/*
 * Tests the web communication module: the string encryption round trip, reply decoding without a
 * key file, the offline switch made by a config.dat file, the fallback when proxy.cfg is empty,
 * and the removal of two native library files at start. A temporary folder serves as the user
 * folder and is set as netbeans.user before any test runs.
 */
package de.valnevio.cadbox.webCom;

import de.valnevio.cadbox.webCom.bll.Crypt;
import de.valnevio.cadbox.webCom.bll.WebComunicator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** Job 55: the talk with the licence/web server, which is not rebuilt; job 7: the clean-up at start. */
class WebConectorTest {

    @TempDir
    static Path dir;
    static String user;

    @BeforeAll
    static void userDir() {
        // the code's backslash paths name files inside dir
        user = dir.resolve("nb").toString();
        System.setProperty("netbeans.user", user);
    }

    @Test
    void cryptRoundTripOverWholeBlocks() {
        Crypt crypt = new Crypt();
        // Each encoded text must be hex whose length is a multiple of 32, that is whole 16-byte
        // blocks; the inputs are a short text, one of exactly 16 characters and a longer one with
        // non-ASCII letters, and each must decode back unchanged.
        for (String text : new String[]{"42", "exactly16chars!!", "Grüße__valnevio__7"}) {
            String hex = crypt.encodeString(text, "0123456789abcdef", "fedcba9876543210");
            assertEquals(0, hex.length() % 32);
            assertEquals(text, crypt.decodeString(hex, "0123456789abcdef", "fedcba9876543210"));
        }
    }

    @Test
    void withoutTheKeyFileRepliesStayUndecoded() {
        // private_java.key is not shipped: every part of a reply stays null
        assertArrayEquals(new String[2], WebComunicator.getInstance(false, "localhost").decodeResponseText("a<br>b<br>c<br>d<br>OK"));
    }

    @Test
    void aConfigDatSwitchesToOfflineWithoutAnyRequest() throws Exception {
        // With config.dat in the user folder, every request returns null, the e-mail stays empty
        // and no login.txt is written.
        Files.createFile(Path.of(user + "\\config\\config.dat"));
        WebConector con = WebConector.getInstance(true, "localhost");
        assertNull(con.connectToServer("user", "pwd", "clientConnect.php"));
        assertNull(con.initConfig());
        assertNull(con.connectToServer2(new String[]{"k"}, new String[]{"v"}, "safeFavs.php"));
        assertEquals("", con.getEmail());
        assertFalse(new File(user + "\\var\\login.txt").exists());
    }

    @Test
    void anEmptyProxyCfgFallsBackToADirectConnection() throws Exception {
        // a user folder without config.dat, so that the connection is made
        String online = dir.resolve("online").toString();
        Files.createFile(Path.of(online + "\\config\\proxy.cfg"));
        // The property is restored in finally so the later tests still see the first user folder.
        System.setProperty("netbeans.user", online);
        try {
            assertFalse(WebConector.getInstance(false, "localhost").getLogedIn());
        } finally {
            System.setProperty("netbeans.user", user);
        }
    }

    @Test
    void startRemovesTheLeftoverNativeLibraries() throws Exception {
        // user.dir points at the temporary folder so the start code looks for the library files
        // there.
        System.setProperty("user.dir", dir.toString());
        Path caw = Path.of(dir + "\\model_processor\\modules\\lib\\checkActiveWindow.dll");
        Path ji = Path.of(dir + "\\model_processor\\modules\\lib\\JIntellitype.dll");
        Files.createFile(caw);
        Files.createFile(ji);
        Installer.findObject(Installer.class, true).restored();
        // The files may still exist when restored returns, so the test polls up to 100 times in 50
        // ms steps, about 5 seconds.
        for (int i = 0; i < 100 && (Files.exists(caw) || Files.exists(ji)); i++) {
            Thread.sleep(50);
        }
        assertFalse(Files.exists(caw) || Files.exists(ji));
    }
}
