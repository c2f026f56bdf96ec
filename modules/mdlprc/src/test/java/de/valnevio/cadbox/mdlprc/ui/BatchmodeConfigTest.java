/*
 * Drives the batch configuration form of a model-processor window on one project made once in
 * newProject, keeping the same form and batch list across the ordered tests. field and press reach
 * private controls by name through reflection, choose answers the next file chooser from a
 * background thread, and TestDialogs answers the dialogs. Each test relies on what earlier ones
 * left: the list Parts, the folder models added to it, and files.txt, which test 4 exports and
 * test 5 imports.
 */
package de.valnevio.cadbox.mdlprc.ui;

import static de.valnevio.cadbox.mdlprc.ui.MainUITest.await;
import static de.valnevio.cadbox.mdlprc.ui.MainUITest.click;
import static de.valnevio.cadbox.mdlprc.ui.MainUITest.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.license.bll.FNLic;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;
import org.openide.NotifyDescriptor;

/** The batch configuration through its buttons, on a new project of the model-processor window; one batch list carried through the tests. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BatchmodeConfigTest {

    @TempDir
    static Path dir;
    static mainUI ui;
    static batchmodeConfig cfg;

    @BeforeAll
    static void newProject() throws Exception {
        // name twins a.prt (highest version 2) and sub/a.prt; content twins b.drw and sub/c.prt (highest version 3);
        // ab.drw.5 is no version of b.drw
        Path models = Files.createDirectories(dir.resolve("models/sub")).getParent();
        Files.writeString(models.resolve("a.prt.1"), "a1");
        Files.writeString(models.resolve("a.prt.2"), "a2");
        Files.writeString(models.resolve("b.drw"), "same");
        Files.writeString(models.resolve("ab.drw.5"), "ab");
        Files.writeString(models.resolve("sub/a.prt"), "a");
        Files.writeString(models.resolve("sub/c.prt.1"), "c1");
        Files.writeString(models.resolve("sub/c.prt.3"), "same");
        System.setProperty("netbeans.user", dir.resolve("u").toString());
        Configuration.getInstance("");
        FNLic.offline = 1;
        FNLic.mode = "mp_rework";
        ui = MainUITest.window();
        // answers another test class expected but never used
        TestDialogs.expected.clear();
        // The new-project dialog is confirmed with its defaults, so jButton13 creates a project
        // without a name being set.
        TestDialogs.expect(m -> m instanceof newProject, d -> NotifyDescriptor.OK_OPTION);
        click(ui, "jButton13");
        cfg = ui.batchmodecfg;
    }

    /**
     * Looks only in the form's own class, since getDeclaredField skips superclasses; a missing
     * field or refused access becomes IllegalStateException, so callers need not declare it.
     */
    static Object field(Object form, String name) {
        try {
            Field f = form.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(form);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    static void press(Object form, String button) throws Exception {
        // invokeAndWait returns only after the button's handlers have returned, which is why
        // choose starts its waiting thread before the press that opens a chooser.
        SwingUtilities.invokeAndWait(((AbstractButton) field(form, button))::doClick);
    }

    /** The user picks file in the file chooser that opens next. */
    static void choose(File file) {
        // Polls all windows within await's limit until a showing one holds a JFileChooser, then
        // selects and approves the file on the event thread; the one-element array carries the
        // chooser out of the polling lambda.
        new Thread(() -> {
            JFileChooser[] c = new JFileChooser[1];
            await(() -> {
                for (Window w : Window.getWindows()) {
                    // Hidden windows give null, so a chooser left over from an earlier dialog is
                    // never picked.
                    c[0] = w.isShowing() ? find(w, JFileChooser.class) : null;
                    if (c[0] != null) {
                        return true;
                    }
                }
                return false;
            });
            SwingUtilities.invokeLater(() -> {
                c[0].setSelectedFile(file);
                c[0].approveSelection();
            });
        }).start();
    }

    @Test
    @Order(1)
    void aProjectWithoutBatchListSavesNoPlaceholderList() throws Exception {
        // Set before jButton3 so that the save goes to p.mpz in the temporary folder.
        ui.autosavePath = dir.resolve("p.mpz").toString();
        click(ui, "jButton3");
        String none = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION");
        assertFalse(new File(ui.projpath + "batchconfigs\\" + none + ".xml").exists());
    }

    @Test
    @Order(2)
    void aNewBatchListTakesAFolderWithItsSubfolders() throws Exception {
        TestDialogs.expect(m -> m instanceof newActionlist, d -> {
            ((newActionlist) d.getMessage()).setListname("Parts");
            return NotifyDescriptor.OK_OPTION;
        });
        press(cfg, "jButton9");
        assertEquals("Parts", ui.actual_batchlist);
        // Creating the list writes its file at once, before any folder has been added.
        assertTrue(new File(ui.projpath + "batchconfigs\\Parts.xml").exists());

        choose(dir.resolve("models").toFile());
        // the question "with subfolders?" is answered OK, its default
        press(cfg, "jButton6");
        // Awaited rather than asserted because the folder is scanned after the press returns; 2
        // matches the folder models plus its one subfolder sub.
        await(() -> "2".equals(((JLabel) field(cfg, "jLabel10")).getText()));
    }

    @Test
    @Order(3)
    void theTwinCheckerFindsNameTwinsAndMd5Twins() throws Exception {
        twinChecker[] tc = new twinChecker[1];
        TestDialogs.expect(m -> m instanceof twinChecker, d -> {
            tc[0] = (twinChecker) d.getMessage();
            return NotifyDescriptor.OK_OPTION;
        });
        press(cfg, "jButton1");
        // tc[0] was filled by the dialog answer above, which hands the twinChecker instance back
        // to the test.
        JList<?> list = find(tc[0], JList.class);
        // Without MD5 only the name twins a.prt and sub/a.prt are grouped, so the list holds one
        // entry.
        await(() -> list.getModel().getSize() == 1);
        assertEquals("a.prt", ((twinChecker_File) list.getModel().getElementAt(0)).getText());

        // tick "MD5" (the first check box) and search again
        SwingUtilities.invokeAndWait(() -> {
            // find returns the first match depth-first, so this relies on the MD5 box being the
            // first JCheckBox and the search button the first JButton in the dialog.
            find(tc[0], JCheckBox.class).setSelected(true);
            find(tc[0], JButton.class).doClick();
        });
        await(() -> list.getModel().getSize() == 2);
        Set<String> names = new TreeSet<>();
        for (int i = 0; i < 2; i++) {
            names.add(((twinChecker_File) list.getModel().getElementAt(i)).getText());
        }
        // The TreeSet sorts the names so that a.prt comes first; the pattern accepts either b.drw
        // or c.prt as the name shown for the content twins.
        assertTrue(String.join(" ", names).matches("a\\.prt (b\\.drw|c\\.prt)"), names.toString());
    }

    @Test
    @Order(4)
    void typeFilterAndHighestVersionShapeTheExportedFileList() throws Exception {
        // on the folder models/ alone (selected since its add; "recursive" off): no drawings, every version;
        // models/sub/ keeps the highest only
        press(cfg, "jToggleButton1");
        press(cfg, "jCheckBox4");
        press(cfg, "onlyHighestFileVersions");
        Path txt = dir.resolve("files.txt");
        choose(txt.toFile());
        press(cfg, "jButton5");

        String m = dir.resolve("models") + "/";
        // Set.copyOf ignores line order and duplicates: b.drw and ab.drw.5 drop out as drawings,
        // both a.prt versions stay, and sub/c.prt.1 and sub/c.prt.3 become the single entry
        // sub/c.prt.
        assertEquals(Set.of(m + "a.prt.1", m + "a.prt.2", m + "sub/a.prt", m + "sub/c.prt"), Set.copyOf(Files.readAllLines(txt)));
    }

    @Test
    @Order(5)
    void deactivateAllLeavesNoFileToProcess() throws Exception {
        // the exported list imported back, as a file list beside the folders
        choose(dir.resolve("files.txt").toFile());
        press(cfg, "jButton2");
        press(cfg, "jButton13");
        // After the import the form holds the folders and the imported file list; after jButton13
        // none of their files is left selected.
        assertEquals(0, cfg.getSelectedFiles().length);
    }
}
