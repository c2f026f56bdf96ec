/*
 * Runs the model-processor window end to end through ordered tests that share one window, one
 * temporary folder and one growing journal.txt, which the tests read to see what the ProECore
 * session was asked to do. openWindow prepares the models, config.pro and xslt.zip, connects the
 * session and opens box.prt. The helpers click private buttons through reflection, answer dialogs
 * through TestDialogs, and wait with await until journal lines or flags show that a run is over.
 * Each test builds on the project, lists, files and static settings that earlier ones left, so the
 * @Order values must be kept.
 */
package de.valnevio.cadbox.mdlprc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ptc.pfc.pfcModel.pfcModel;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.license.bll.FNLic;
import de.valnevio.cadbox.mdlprc.Installer;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.regexpTester;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.resolveFunction;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.staticValueHolder;
import de.valnevio.cadbox.mdlprc.ui.functions.eraseUndisplayedModelsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;
import org.openide.LifecycleManager;
import org.openide.NotifyDescriptor;
import org.w3c.dom.Element;

/** The model-processor jobs through its window, against the Creo stand-in, one project carried through the tests. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MainUITest {

    @TempDir
    static Path dir;
    static mainUI ui;

    @BeforeAll
    static void openWindow() throws Exception {
        Files.writeString(dir.resolve("box.prt"), "param=DESCRIPTION|S|Box\n");
        Files.writeString(dir.resolve("config.pro"), "mass_property_calculate automatic\nsave_objects changed_and_specified\n"
                + "mapkeys_execution no_feedback\nDM_AUTO_CONFLICT_RESOLUTION yes\n");
        Files.createDirectories(dir.resolve("models"));
        Files.writeString(dir.resolve("models/bolt.prt"), "");
        Files.writeString(dir.resolve("models/nut.prt.2"), "");
        // the install's xslt.zip where the code looks for it: <user.dir>\..\model_processor\...
        Files.copy(Paths.get("src/main/release/modules/ext/xslt.zip"), dir.resolve("bin\\..\\model_processor\\model_processor\\modules\\ext\\xslt.zip"));
        System.setProperty("user.dir", dir.resolve("bin").toString());
        System.setProperty("cadbox.creo.dir", dir.toString());
        System.setProperty("netbeans.user", dir.resolve("u").toString());
        Configuration.getInstance("");
        FNLic.offline = 1;
        FNLic.mode = "mp_rework";
        new de.valnevio.cadbox.jll.Installer().restored();
        // restored does not wait for the connection, so isConnected is polled before getConnection
        // is called.
        await(ProECore::isConnected);
        // Every getConnection("test") is paired with releaseConnection("test"), as it is in load.
        ProECore.getConnection("test");
        ProECore.getSession().OpenFile(pfcModel.ModelDescriptor_CreateFromFileName("box.prt"));
        ProECore.releaseConnection("test");
        ui = window();
    }

    /**
     * A window counts as ready once it has added itself to Installer.alo; the second, guest,
     * unattended and resumed windows are all made here too.
     */
    static mainUI window() {
        mainUI w = new mainUI();
        await(() -> Installer.alo.contains(w));
        return w;
    }

    /**
     * Polls every 50 ms for up to 600 tries, about 30 seconds, then asserts the condition once
     * more, so a timeout fails the test instead of hanging it; an interrupted sleep only ends that
     * one wait early.
     */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads mainUI's own declared fields to reach its private buttons; the click runs on the event
     * thread, but work the handler passes to other threads may still be running when this returns,
     * hence the awaits that follow.
     */
    static void click(mainUI w, String button) throws Exception {
        Field f = mainUI.class.getDeclaredField(button);
        f.setAccessible(true);
        AbstractButton b = (AbstractButton) f.get(w);
        SwingUtilities.invokeAndWait(b::doClick);
    }

    static String read(String file) throws Exception {
        return Files.readString(Paths.get(file));
    }

    /**
     * Before the session has written anything the journal does not exist, so it reads as empty and
     * await conditions simply stay false.
     */
    static String journal() {
        try {
            return Files.readString(dir.resolve("journal.txt"));
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * A limit of -1 keeps trailing empty pieces, so the piece count minus one is the number of
     * occurrences; for example, "a,b,a" split on "a" gives "", ",b," and "", which is 3 pieces and
     * a count of 2.
     */
    static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /**
     * Searches depth-first in component order and checks each child before its descendants, so the
     * first match in that order wins; returns null when there is none.
     */
    static <T extends Component> T find(Container c, Class<T> type) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) {
                return type.cast(k);
            }
            T t = k instanceof Container ? find((Container) k, type) : null;
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * Queues an answer that names the list and confirms it, then opens the new-list dialog with
     * jButton23; the answer must be queued first, because the dialog is handled inside the click.
     */
    static void newList(mainUI w, String name) throws Exception {
        TestDialogs.expect(m -> m instanceof newActionlist, d -> {
            ((newActionlist) d.getMessage()).setListname(name);
            return NotifyDescriptor.OK_OPTION;
        });
        click(w, "jButton23");
    }

    /**
     * Starts a run with jButton1 and waits until every given text is in the journal and idle
     * holds; with no texts it waits for idle alone.
     */
    static void run(String... expectInJournal) throws Exception {
        click(ui, "jButton1");
        await(() -> {
            for (String e : expectInJournal) {
                if (!journal().contains(e)) {
                    return false;
                }
            }
            return idle();
        });
    }

    /** A run's thread has ended: it unloads the Toolkit DLL after it cleared the run flag. */
    static boolean idle() {
        String j = journal().trim();
        // trim drops the final newline, so the last line is the last non-empty one; with a single
        // line lastIndexOf gives -1 and substring(0) is the whole text.
        return !staticValueHolder.run && j.substring(j.lastIndexOf('\n') + 1).startsWith("Unload");
    }

    /**
     * openMPZ returns before loading ends, so the wait needs both the open-window flag cleared and
     * projpath changed; the project must land in a folder other than the current one for the wait
     * to end.
     */
    static String openMPZ(String file) {
        String old = ui.projpath;
        ui.openMPZ(file);
        await(() -> !mainUI.openMPZWindowIsAlreadyShown && !ui.projpath.equals(old));
        return ui.projpath;
    }

    @Test
    @Order(1)
    void newProjectMakesItsFoldersAndSystemFiles() throws Exception {
        TestDialogs.expect(m -> m instanceof newProject, d -> {
            ((newProject) d.getMessage()).setProjectName("Demo");
            return NotifyDescriptor.OK_OPTION;
        });
        click(ui, "jButton13");

        assertEquals("Demo\n\n\no\no300\no||", read(ui.projpath + "system\\index.mdlprc"));
        assertTrue(read(ui.projpath + "system\\pdm.mdlprc").startsWith("0121100011\ncontext\n1000\n00000\n"));
        assertTrue(new File(ui.projpath + "actionlists\\", "tagged.xslt").exists());
    }

    @Test
    @Order(2)
    void addsAFunctionToTheBody() throws Exception {
        newList(ui, "Main");
        // The answer selects the ERASE UNDISPLAYED MODELS node and clicks the dialog's second
        // option itself, returning null instead of an option; the loop does not stop at a match,
        // so if several nodes had that name the last one would be selected.
        TestDialogs.expect(m -> m instanceof addPanel, d -> {
            JTree tree = find((addPanel) d.getMessage(), JTree.class);
            Enumeration<?> nodes = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
            while (nodes.hasMoreElements()) {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode) nodes.nextElement();
                if ("ERASE UNDISPLAYED MODELS".equals(n.toString())) {
                    tree.setSelectionPath(new TreePath(n.getPath()));
                }
            }
            ((AbstractButton) d.getOptions()[1]).doClick();
            return null;
        });
        click(ui, "jButton6");

        assertEquals("Main", ui.jComboBox1.getSelectedItem());
        assertEquals(1, ui.bodyList.getModel().getSize());
        assertTrue(ui.bodyList.getModel().getElementAt(0) instanceof eraseUndisplayedModelsPanel);
    }

    @Test
    @Order(3)
    void savesTheListWhenSwitchingAndLoadsItBack() throws Exception {
        newList(ui, "Second");
        assertEquals(0, ui.bodyList.getModel().getSize());
        // Creating Second saves Main, the list being left, so Main.xml already holds the function
        // when Main is selected again.
        assertTrue(read(ui.projpath + "actionlists\\Main.xml").contains("type=\"eraseUndisplayedModels\""));

        SwingUtilities.invokeAndWait(() -> ui.jComboBox1.setSelectedItem("Main"));
        assertEquals(1, ui.bodyList.getModel().getSize());
    }

    @Test
    @Order(4)
    void validatesTheActionList() throws Exception {
        click(ui, "jButton26");
        // The validation result only appears as a dialog message, so it is looked for in
        // TestDialogs.shown.
        assertTrue(TestDialogs.shown.stream().anyMatch(m -> String.valueOf(m).startsWith("VALIDATION RESULT IS : 1 / 1 ACTIONS ARE OK.")));
    }

    @Test
    @Order(5)
    void runsTheListOnTheCurrentModel() throws Exception {
        // jRadioButton1 runs the list on the current model, box.prt, which openWindow opened.
        SwingUtilities.invokeAndWait(() -> ui.jRadioButton1.doClick());
        run("MDL_NAME=box\tMDL_TYPE=PRT\tXML=");
        String j = journal();
        assertTrue(j.contains("type=\"eraseUndisplayedModels\""), j);
        assertEquals(3, count(j, "type=\"groupActions\""), j);
    }

    @Test
    @Order(6)
    void savesTheProjectAsMpzAndOpensItAgain() throws Exception {
        Path mpz = dir.resolve("demo.mpz");
        // Set before jButton3 so that the project is saved to demo.mpz in the temporary folder.
        ui.autosavePath = mpz.toString();
        click(ui, "jButton3");
        assertTrue(Files.size(mpz) > 0);

        String path = openMPZ(mpz.toString());
        assertTrue(read(path + "system\\index.mdlprc").startsWith("Demo\n"));
        assertTrue(read(path + "actionlists\\Main.xml").contains("eraseUndisplayedModels"));
        // Main and Second, the two lists from the earlier tests, come back from the archive.
        assertEquals(2, ui.jComboBox1.getItemCount());
    }

    @Test
    @Order(7)
    void batchModeRunsTheBodyOnEveryModelOfTheFolder() throws Exception {
        // The batch list is written by hand into the project's batchconfigs folder, naming the
        // folder models with prt, asm and drw on; batchmodeConfig is then rebuilt from ui after
        // actual_batchlist names Folder.
        Files.writeString(Paths.get(ui.projpath + "batchconfigs\\Folder.xml"), "<SAVEFILE><lvl0 Name=\"root\"><lvl1 Name=\""
                + dir.resolve("models") + "/\" prt=\"true\" asm=\"true\" drw=\"true\" ohv=\"true\"/></lvl0><OPTIONS order=\"true\"/></SAVEFILE>");
        SwingUtilities.invokeAndWait(() -> {
            ui.actual_batchlist = "Folder";
            ui.batchmodecfg = new batchmodeConfig(ui);
            ui.jCheckBox5.setSelected(true);
            ui.jRadioButton3.doClick();
        });
        // nut.prt.2 shows up as MDL_NAME=nut, without its version suffix.
        run("MDL_NAME=bolt\tMDL_TYPE=PRT", "MDL_NAME=nut\tMDL_TYPE=PRT");
        await(() -> {
            try {
                // run returns once the journal shows both models and the run is idle, not once the
                // checklist log is written, so the log gets its own wait.
                String done = read(ui.projpath + "\\checklist\\default.log");
                return done.contains("bolt.prt") && done.contains("nut.prt");
            } catch (Exception ex) {
                return false;
            }
        });
    }

    @Test
    @Order(8)
    void checklistSkipsTheModelsAlreadyDone() throws Exception {
        String before = journal();
        click(ui, "jButton1");
        // the run ends by closing the list reports
        await(() -> count(journal(), "mp_reportCloseAll") > count(before, "mp_reportCloseAll") && idle());
        // An unchanged count of eraseUndisplayedModels means no model went through the body again,
        // because test 7's checklist already lists bolt and nut.
        assertEquals(count(before, "eraseUndisplayedModels"), count(journal(), "eraseUndisplayedModels"));
    }

    @Test
    @Order(9)
    void openingAnMpzWritesNothingOutsideTheProject() throws Exception {
        Path mpz = dir.resolve("slip.mpz");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(mpz.toFile()))) {
            // The second entry's name climbs four folders above where it would be extracted; the
            // walk over the whole temporary folder then shows that no evil.txt was written
            // anywhere in it.
            for (String entry : new String[]{"system\\index.mdlprc", "../../../../evil.txt"}) {
                z.putNextEntry(new ZipEntry(entry));
                z.write("Slip\n".getBytes());
            }
        }
        String path = openMPZ(mpz.toString());
        assertTrue(read(path + "system\\index.mdlprc").startsWith("Slip"));
        try (var all = Files.walk(dir)) {
            assertFalse(all.anyMatch(p -> p.endsWith("evil.txt")));
        }
    }

    @Test
    @Order(10)
    void aPasswordLocksTheProject() throws Exception {
        // Reopens demo.mpz from test 6, so the lock is applied to that project.
        openMPZ(dir.resolve("demo.mpz").toString());
        Path locked = dir.resolve("locked.mpz");
        TestDialogs.expect(m -> m instanceof newProject, d -> {
            ((newProject) d.getMessage()).setPassword("pw");
            ((newProject) d.getMessage()).setFsecu("1");
            // The project settings dialog is answered with its first option rather than OK_OPTION.
            return d.getOptions()[0];
        });
        click(ui, "jButton28");
        ui.autosavePath = locked.toString();
        click(ui, "jButton3");

        openMPZ(locked.toString());
        // The locked project opens with its body list disabled; jButton32 asks for the password,
        // so a wrong one leaves the list disabled and pw enables it.
        assertFalse(ui.bodyList.isEnabled());
        // Each pass queues its own answer before the click, and pw is effectively final, so the
        // lambda can use it.
        for (String pw : new String[]{"wrong", "pw"}) {
            TestDialogs.expect(m -> m instanceof passwordQuestion, d -> {
                find((passwordQuestion) d.getMessage(), JPasswordField.class).setText(pw);
                return NotifyDescriptor.OK_OPTION;
            });
            click(ui, "jButton32");
            assertEquals("pw".equals(pw), ui.bodyList.isEnabled());
        }
    }

    @Test
    @Order(11)
    void aGuestHasOneActionListPerProject() throws Exception {
        // FNLic.mode is static and stays mp_guest until test 14 sets mp_rework again.
        FNLic.mode = "mp_guest";
        mainUI guest = window();
        assertTrue(guest.guestmode);
        TestDialogs.expect(m -> m instanceof newProject, d -> NotifyDescriptor.OK_OPTION);
        click(guest, "jButton13");
        newList(guest, "One");
        newList(guest, "Two");

        assertTrue(new File(guest.projpath + "actionlists\\One.xml").exists());
        // The second list is refused: only One.xml is written and the refusal message is shown.
        assertFalse(new File(guest.projpath + "actionlists\\Two.xml").exists());
        assertTrue(TestDialogs.shown.contains("YOU CAN ONLY ADD 1 ACTIONLIST TO A MPZ IN GUESTMODE. PLEASE GET A LICENSE TO ADD MORE."));
    }

    @Test
    @Order(12)
    void everyFunctionOfTheAddDialogCreatesItsPanel() throws Exception {
        // The addPanel is built only to read its function tree; the nodes two levels below the
        // root are turned into panels by resolveFunction.fromName, and made collects classes, so
        // 174 counts distinct panel classes, not nodes.
        JTree tree = find(new addPanel(ui, ui.bodyList), JTree.class);
        Set<Class<?>> made = new HashSet<>();
        Enumeration<?> nodes = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) nodes.nextElement();
            if (n.getLevel() == 2) {
                Object panel = resolveFunction.fromName(n.toString(), ui);
                assertTrue(panel instanceof panelInterface, n.toString());
                made.add(panel.getClass());
            }
        }
        assertEquals(174, made.size());
    }

    @Test
    @Order(13)
    void aSecurityCopyIsSavedBesideTheProjectWithTheTimeInItsName() throws Exception {
        click(ui, "jButton36");
        try (var files = Files.list(dir)) {
            // The name is the project's name, locked from the last save in test 10, followed by 8
            // digits, a dash and 6 digits, as in locked_12345678-123456.mpz.
            assertTrue(files.anyMatch(f -> f.getFileName().toString().matches("locked_\\d{8}-\\d{6}\\.mpz")));
        }
    }

    @Test
    @Order(14)
    void anUnattendedRunOpensRunsSavesAndExits() throws Exception {
        File mpz = dir.resolve("auto.mpz").toFile();
        SwingUtilities.invokeAndWait(() -> ui.jRadioButton1.doClick());
        ui.autosavePath = mpz.toString();
        click(ui, "jButton3");
        // A modified time of 0 lets the later check show that the unattended run saved the file
        // again.
        mpz.setLastModified(0);
        // config.dat's lines: its MODELPROCESSOR part names the MPZ
        String[] conf = new String[15];
        // Every other line stays empty, so only the autoload setting is given.
        Arrays.fill(conf, "");
        conf[11] = "__key__autoloadMPZ__value__" + mpz;
        Configuration.getInstance().initModConfig(conf);
        TestDialogs.shown.clear();
        String before = journal();
        FNLic.mode = "mp_rework"; // after the guest's test
        // The new window reads the setting, then opens, runs and saves auto.mpz and exits, which
        // here only sets Exit.exited.
        window();
        await(() -> Exit.exited && idle());
        // Cleared so that later windows, such as the one in test 17, do not load and run auto.mpz
        // again.
        Configuration.getInstance().setSingleConfigSetting("MODELPROCESSOR", "autoloadMPZ", "");
        assertTrue(journal().substring(before.length()).contains("IMPORT FROM"));
        assertTrue(mpz.lastModified() > 0);
        // shown was cleared before the window opened, so any warningForm found here came from the
        // unattended run.
        assertFalse(TestDialogs.shown.stream().anyMatch(m -> m instanceof warningForm));
    }

    /** The platform's exit in these tests: it is recorded instead of ending the JVM. */
    public static class Exit extends LifecycleManager {
        /**
         * volatile so that the test thread polling this in await sees a write made on another
         * thread.
         */
        static volatile boolean exited;

        @Override
        public void saveAll() {
        }

        @Override
        public void exit() {
            exited = true;
        }
    }

    @Test
    @Order(15)
    void allInSessionRunsTheBodyOnEveryModelOfTheTypeChosen() throws Exception {
        // plate.prt and frame.asm join box.prt, which is already in session.
        load("plate.prt", "frame.asm");
        String before = journal();
        click(ui, "jRadioButton2");
        click(ui, "jCheckBox3"); // parts only
        click(ui, "jButton1");
        await(() -> journal().substring(before.length()).contains("MDL_NAME=plate") && idle());
        String j = journal().substring(before.length());
        for (String m : new String[]{"box", "plate"}) {
            // (?s) lets the pattern span lines, but [^\n]* keeps eraseUndisplayedModels on the
            // same journal line as the model's name and type.
            assertTrue(j.matches("(?s).*MDL_NAME=" + m + "\tMDL_TYPE=PRT\tXML=[^\n]*eraseUndisplayedModels.*"), m);
        }
        // frame.asm is an assembly, so with parts only it must not run.
        assertFalse(j.contains("MDL_NAME=frame"), j);
    }

    @Test
    @Order(16)
    void stopEndsTheRunAsAbortedByTheUserWithoutTheFoot() throws Exception {
        String[] parts = new String[30];
        // Thirty parts, p0 to p29, keep the run long enough to be stopped partway through.
        Arrays.setAll(parts, i -> "p" + i + ".prt");
        load(parts);
        String before = journal();
        click(ui, "jCheckBox7"); // log every message
        click(ui, "jButton1");
        // Stop is pressed only after IMPORT FROM appears, so the head of the run has already
        // started.
        await(() -> journal().substring(before.length()).contains("IMPORT FROM"));
        click(ui, "jButton14");
        await(MainUITest::idle);
        String j = journal().substring(before.length());
        assertTrue(ui.log.contains("RUN FINISHED - ABORT BY USER"), ui.log);
        // the groups of the head and of the foot are the ones that import no list
        assertEquals(1, count(j, "import_file=\"\""), j);
    }

    @Test
    @Order(17)
    void anInterruptedRunGoesOnWhenTheWindowOpens() throws Exception {
        // the run of the project stopped at its 32nd model in session, p29 (box, plate, p0 ... p29)
        Files.writeString(Paths.get(System.getProperty("netbeans.user") + "\\var\\temp\\actrun.log"), ui.projpath + "\r\nnull\r\n31\r\n0\r\nr1");
        String before = journal();
        mainUI w = window();
        await(() -> journal().substring(before.length()).contains("MDL_NAME=p29") && idle());
        assertEquals(ui.projpath, w.projpath);
        // p28 comes before the saved position, so it must not run again.
        assertFalse(journal().substring(before.length()).contains("MDL_NAME=p28"));
    }

    @Test
    @Order(18)
    void pdmRegistersTheProjectsServerBeforeTheRun() throws Exception {
        String none = journal();
        pdm("00000", "");
        click(ui, "jButton1");
        // With server 00000 and no server data, the run ends without a run number, records the
        // missing server in failurelog and never reaches ExecuteFunction.
        await(() -> ui.runnumber.isEmpty());
        assertTrue(ui.failurelog.contains("NO ACTIVE SERVER FOUND"));
        assertFalse(journal().substring(none.length()).contains("ExecuteFunction"));

        String with = journal();
        // The data fields are split by ;;;, and the assertions show that the first, srv, becomes
        // the active server's alias and the last, ws1, the current workspace.
        pdm("11100", "srv;;;http://pdm;;;anna;;;pw;;;ws1");
        click(ui, "jButton1");
        await(() -> journal().substring(with.length()).contains("AuthenticateBrowser\tanna") && idle());
        assertEquals("srv", ProECore.getSession().GetActiveServer().GetAlias());
        assertEquals("ws1", ProECore.getSession().GetCurrentWS());
    }

    /**
     * Queues an answer that sets the three PDM values as they stand and confirms with the dialog's
     * first option, then opens the project settings with jButton28.
     */
    static void pdm(String server, String data) throws Exception {
        TestDialogs.expect(m -> m instanceof newProject, d -> {
            ((newProject) d.getMessage()).setPDM("1000000000");
            ((newProject) d.getMessage()).setPDMServer(server);
            ((newProject) d.getMessage()).setPDMServerData(data);
            return d.getOptions()[0];
        });
        click(ui, "jButton28");
    }

    @Test
    @Order(19)
    void theRegExpTesterChecksTheExpressionInCreo() throws Exception {
        TestDialogs.expect(m -> m instanceof regexpTester, d -> {
            // its button, then the fields of the expression and of the value
            Component[] c = ((regexpTester) d.getMessage()).getComponents();
            ((JTextField) c[4]).setText("B.x");
            ((JTextField) c[5]).setText("Box");
            ((AbstractButton) c[2]).doClick();
            return NotifyDescriptor.CANCEL_OPTION;
        });
        click(ui, "jButton21");
        // The check reaches the session as a getRegExpCheck task carrying both the expression and
        // the value, which shows up in the journal.
        assertTrue(journal().contains("regexp=\"B.x\" type=\"getRegExpCheck\" value=\"Box\""));
    }

    @Test
    @Order(20)
    void theProjectExplorerListsThePathsOfEveryActionList() throws Exception {
        for (String list : new String[]{"Main", "Second"}) {
            SwingUtilities.invokeAndWait(() -> ui.jComboBox1.setSelectedItem(list));
            Element task = stdFunctions.getNewDoc().createElement("task");
            task.setAttribute("type", "exportdxf");
            // Main's folder, models, exists, while Second's folder, none, does not; the expected
            // rows show this as X for Main and a blank for Second.
            task.setAttribute("folder", dir.resolve(list.equals("Main") ? "models" : "none").toString());
            ((DefaultListModel) ui.bodyList.getModel()).addElement(ui.loadCreateElement(task));
        }
        List<String> rows = new ArrayList<>();
        TestDialogs.expect(m -> m instanceof projectExplorer, d -> {
            JTable t = find(find((projectExplorer) d.getMessage(), projectExplorer_listView.class), JTable.class);
            for (int r = 0; r < t.getRowCount(); r++) {
                rows.add(t.getValueAt(r, 0) + " " + t.getValueAt(r, 2) + " " + t.getValueAt(r, 3));
            }
            return null;
        });
        click(ui, "jButton2");
        assertEquals(List.of("Main " + dir.resolve("models") + " X", "Second " + dir.resolve("none") + " "), rows);
    }

    @Test
    @Order(21)
    void closingTheWindowAsksToSaveAndRemovesItsProjectFolder() throws Exception {
        String path = ui.projpath;
        TestDialogs.shown.clear();
        // One NO answer is queued for each open window in Installer.alo, so every save question
        // that is asked gets NO.
        Installer.alo.forEach(w -> TestDialogs.expect("WOULD YOU SAVE YOUR PROJECT"::equals, d -> NotifyDescriptor.NO_OPTION));
        new Installer().closing();
        assertTrue(TestDialogs.shown.contains("WOULD YOU SAVE YOUR PROJECT"));
        // The project folder is removed even though the answer was not to save.
        assertFalse(new File(path).exists());
    }

    static void load(String... models) throws Exception {
        ProECore.getConnection("test");
        for (String m : models) {
            // An empty file is written in the session folder first, so that RetrieveModel finds
            // the model by its name.
            Files.writeString(dir.resolve(m), "");
            ProECore.getSession().RetrieveModel(pfcModel.ModelDescriptor_CreateFromFileName(m));
        }
        ProECore.releaseConnection("test");
    }
}
