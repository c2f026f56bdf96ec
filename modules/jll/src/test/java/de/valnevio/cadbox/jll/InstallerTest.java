/*
 * Runs the jll jobs against a session rooted in a temporary folder, whose calls are logged to
 * journal.txt there. Setup writes a part file and a drawing file, points cadbox.creo.dir and
 * netbeans.user at the folder, starts the module Installer and waits for the connection. The tests
 * depend on each other's session state, so @Order fixes their sequence. Most results are checked
 * by searching the journal, and anything that happens later is polled with await.
 */
package de.valnevio.cadbox.jll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ptc.pfc.pfcArgument.Arguments;
import com.ptc.pfc.pfcArgument.pfcArgument;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelType;
import com.ptc.pfc.pfcModel.pfcModel;
import com.ptc.pfc.pfcSession.Session;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.jll.data.Util;
import de.valnevio.cadbox.jll.ui.Connect;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The jll jobs against the Creo stand-in, connected at start by the module's Installer. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class InstallerTest {

    /**
     * Shared by all tests; set once in connectAtStart.
     */
    static Path dir;

    @BeforeAll
    static void connectAtStart() throws Exception {
        // under target/, as threads of the program may still write to its journal after the tests
        dir = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "creo").toAbsolutePath();
        // box.prt.2 makes version 2 of box.prt, carrying the DESCRIPTION parameter that test 1
        // expects to read as Box; box.drw names box.prt as its model.
        Files.writeString(dir.resolve("box.prt.2"), "param=DESCRIPTION|S|Box\n");
        Files.writeString(dir.resolve("box.drw"), "model=box.prt\n");
        System.setProperty("cadbox.creo.dir", dir.toString());
        System.setProperty("netbeans.user", dir.resolve("u").toString());
        // The configuration must exist before restored starts the connection.
        Configuration.getInstance("");
        new Installer().restored();
        // restored returns before the session is connected, so setup waits for it.
        await(ProECore::isConnected);
    }

    /**
     * Polls every 50 ms up to 400 times, about 20 seconds, then asserts once more, so a condition
     * that never holds fails the test instead of hanging it.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads the whole journal on each call; a missing or unreadable file counts as empty, so an
     * await on it simply keeps polling.
     */
    static String journal() {
        try {
            return Files.readString(dir.resolve("journal.txt"));
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Wraps getSession in getConnection and releaseConnection under the owner name test, the same
     * pattern the tests use around other ProECore calls.
     */
    static Session session() throws Exception {
        ProECore.getConnection("test");
        Session s = ProECore.getSession();
        ProECore.releaseConnection("test");
        return s;
    }

    @Test
    @Order(1)
    void connectsAtStartAndGetsTheCurrentModel() throws Exception {
        // The startup message and the mapkey.pro load must both be in the journal; the expected
        // path has two backslashes before and after var, matching how the journal records it.
        await(() -> journal().contains("UIDisplayMessage\tuser_cdx_msg.txt\tUSER_CDX_I %0s\tExternal program"));
        assertTrue(journal().contains("LoadConfigFile\t" + dir.resolve("u") + "\\\\var\\\\mapkey.pro"));
        // Before any file is opened, the current model name must be empty, not null.
        assertEquals("", ProECore.getCurrentModelName());

        session().OpenFile(pfcModel.ModelDescriptor_CreateFromFileName("box.prt"));
        assertEquals("box.prt", ProECore.getCurrentModelName());
        ProECore.getConnection("test");
        Model m = ProECore.getCurrentModel();
        ProECore.releaseConnection("test");
        // The model must be a part with file version 2, taken from the .2 suffix; GetParam finds
        // DESCRIPTION under the lowercase name.
        assertEquals(ModelType.MDL_PART, m.GetType());
        assertEquals(2, m.GetDescr().GetFileVersion());
        assertEquals("Box", m.GetParam("description").GetValue().GetStringValue());
    }

    @Test
    @Order(2)
    void currentModelIsTheActiveWindowsOrNone() throws Exception {
        Session s = session();
        s.OpenFile(pfcModel.ModelDescriptor_CreateFromFileName("box.drw"));
        ProECore.getConnection("test");
        Model drw = ProECore.getCurrentModel();
        // After the current window closes, getCurrentModel must give null rather than another open
        // model such as box.prt from test 1.
        s.GetCurrentWindow().Close();
        Model none = ProECore.getCurrentModel();
        ProECore.releaseConnection("test");
        assertEquals(ModelType.MDL_DRAWING, drw.GetType());
        assertNull(none);
    }

    @Test
    @Order(3)
    void runsAToolkitFunctionAndReadsItsOutputs() {
        Arguments in = Arguments.create();
        in.append(pfcArgument.Argument_Create("XML", pfcArgument.CreateStringArgValue(
                "<root><task type=\"exportjpg\"/><task type=\"setAccuracy\"/></root>")));
        // The XML holds two tasks; the function must return one output per task, the first
        // labelled LINE, each value being the task type with 0 in front, e.g. 0exportjpg.
        Arguments out = ProECore.loadDll("proeapicreo9.dll", "runXMLFunction", in);

        assertEquals(2, out.getarraysize());
        assertEquals("LINE", out.get(0).GetLabel());
        assertEquals("0exportjpg", out.get(0).GetValue().GetStringValue());
        assertEquals("0setAccuracy", out.get(1).GetValue().GetStringValue());
        assertTrue(journal().contains("ExecuteFunction\trunXMLFunction\tXML=<root><task type=\"exportjpg\"/>"));
    }

    @Test
    @Order(4)
    void runsAMacroFromAFile() throws Exception {
        Path macro = Files.writeString(dir.resolve("mk.pro"), "~ Activate `main_dlg_cur` `File.psh_new`;\n~ Activate `new` `OK`;\n");
        ProECore.runMacroFromFile(macro.toString());
        // The two lines of the macro file must reach RunMacro joined into one string, without the
        // line break between them.
        assertTrue(journal().contains("RunMacro\t~ Activate `main_dlg_cur` `File.psh_new`;~ Activate `new` `OK`;\n"));
    }

    @Test
    @Order(5)
    void opensTheDrawingOfTheCurrentModel() throws Exception {
        session().OpenFile(pfcModel.ModelDescriptor_CreateFromFileName("box.prt"));
        // The switch to the drawing window does not happen within the call, so it is awaited.
        Util.retrieveDrw();
        await(() -> ProECore.getCurrentModelName().equals("box.drw"));
    }

    @Test
    @Order(6)
    void connectActionTogglesTheConnection() throws Exception {
        Connect connect = new Connect();
        // Each actionPerformed toggles the connection: the first disconnects, the second
        // reconnects. The journal must then hold has connected twice, once from startup and once
        // from the reconnect, which split shows as three parts, and at least one has disconnect.
        connect.actionPerformed(null);
        await(() -> !ProECore.isConnected());
        connect.actionPerformed(null);
        await(ProECore::isConnected);
        await(() -> journal().split("has connected").length == 3 && journal().contains("has disconnect"));
    }
}
