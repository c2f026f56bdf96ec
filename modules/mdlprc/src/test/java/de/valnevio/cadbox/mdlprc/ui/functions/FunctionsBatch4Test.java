/*
 * Integration tests for a batch of task panels against a CAD session opened once per JVM. connect
 * writes a model file gear.prt into the session folder, retrieves it and installs a mainUI whose
 * log lines are collected. load builds a task element from a type and an attribute string,
 * resolves the panel, checks that save gives the same attributes back and numbers it B 1. The
 * tests then run panels on the model and check the journal line the session records for the call,
 * the collected log, or the files the panels write.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.pfcModel;
import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.mdlprc.bll.valuePair;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.resolveFunction;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;
import de.valnevio.cadbox.mdlprc.ui.reporterInterface;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.swing.DefaultListModel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import static org.junit.jupiter.api.Assertions.*;

/** Batch 4 panels (models, features, session, workspace, reports): load/save round trip, run on a model of the Creo stand-in. */
class FunctionsBatch4Test {

    /**
     * Session folder shared by all tests; journal.txt and every file the panels write are read
     * from here.
     */
    static Path dir;
    static mainUI par;
    static Model gear;
    /**
     * Lines caught by the overridden writeLog; tests clear it before a run so they can assert the
     * exact lines.
     */
    static final List<String> log = new ArrayList<>();

    @BeforeAll
    static void connect() throws Exception {
        // one Creo session per test JVM: reuse its working folder when another test class connected first
        String creoDir = System.getProperty("cadbox.creo.dir");
        dir = creoDir != null ? Path.of(creoDir) : Files.createTempDirectory("creo");
        // The model holds two parameters, DESCRIPTION as text and LENGTH as a number, and two
        // active features, RIGHT with id 1 and HOLE_1 with id 7; the report and feature assertions
        // expect exactly these.
        Files.writeString(dir.resolve("gear.prt"), "param=DESCRIPTION|S|Gear\nparam=LENGTH|D|2.5\n"
                + "item=ITEM_FEATURE|1|RIGHT|FEATTYPE_DATUM_PLANE|FEAT_ACTIVE\nitem=ITEM_FEATURE|7|HOLE_1|FEATTYPE_HOLE|FEAT_ACTIVE\n");
        // netbeans.user also points into the session folder, at its u subfolder.
        System.setProperty("cadbox.creo.dir", dir.toString());
        System.setProperty("netbeans.user", dir.resolve("u").toString());
        Configuration.getInstance("");
        if (!ProECore.isConnected()) {
            ProECore.Connect2ProE("text");
        }
        // Waits for the connection in 50 ms steps, at most 600 of them, about 30 seconds, before
        // the assertion fails.
        for (int i = 0; i < 600 && !ProECore.isConnected(); i++) {
            Thread.sleep(50);
        }
        assertTrue(ProECore.isConnected());
        gear = ProECore.getSession().RetrieveModel(pfcModel.ModelDescriptor_CreateFromFileName("gear.prt"));
        par = new mainUI() {
            // Collects each line given to the three-argument writeLog; the log assertions rely on
            // the shorter overloads used by the panels ending here.
            @Override
            public void writeLog(String string, int failure, int filter) {
                log.add(string);
            }
        };
        par.projpath = dir + "/";
        // Each list gets a DefaultListModel so the tests can cast its model and add panels to it.
        for (javax.swing.JList<?> l : List.of(par.headList, par.bodyList, par.footList)) {
            l.setModel(new DefaultListModel());
        }
    }

    /**
     * Every element starts with version 3, the active state and the description d-<type>, and the
     * extra attributes are added in the given order. The assertions prove that a load and save
     * round trip keeps the type, the description and each given attribute, and the number B 1 is
     * then set so the log lines begin with it.
     */
    static panelInterface load(String type, String attrs) {
        Document doc = stdFunctions.getNewDoc();
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "3");
        ele.setAttribute("deak", "false");
        ele.setAttribute("type", type);
        ele.setAttribute("description", "d-" + type);
        attrs(attrs).forEach(ele::setAttribute);
        panelInterface pi = (panelInterface) resolveFunction.fromType(type, par, ele);
        Element saved = pi.save(stdFunctions.getNewDoc());
        assertEquals(type, saved.getAttribute("type"));
        assertEquals("d-" + type, saved.getAttribute("description"));
        attrs(attrs).forEach((k, v) -> assertEquals(v, saved.getAttribute(k), type + " " + k));
        pi.setNumber("B 1");
        return pi;
    }

    /**
     * Splits the text at & into an ordered map, cutting each pair at its first equals sign so
     * values may contain more: x=a=b gives key x and value a=b. An empty string gives an empty
     * map, and a pair with no equals sign throws.
     */
    static Map<String, String> attrs(String attrs) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : attrs.split("&")) {
            if (!kv.isEmpty()) {
                m.put(kv.split("=")[0], kv.split("=", 2)[1]);
            }
        }
        return m;
    }

    /**
     * Returns the last journal line that records a runXMLFunction call, or an empty string when
     * there is none.
     */
    static String lastDllCall() throws Exception {
        return Files.readAllLines(dir.resolve("journal.txt")).stream()
                .filter(l -> l.startsWith("ExecuteFunction\trunXMLFunction\t")).reduce((a, b) -> b).orElse("");
    }

    /**
     * Space is the delimiter, so the first word is the type and the rest is the attribute string;
     * a row with nothing after the space, as for clearAllWindows, passes null, which the test
     * turns into an empty string.
     */
    @ParameterizedTest
    @CsvSource(delimiter = ' ', value = {
        "addFileToWorkspace forPRT=true&forASM=false&forDRW=true",
        "cancelFeaturePosition forASM=false",
        "checkinModel forDRW=false",
        "clearAllWindows ",
        "copyModel newname=@mdln@_copy",
        "editCommonName commonname=Gear_wheel",
        "editModelDimensionFromFile file=@project_dir@dims.txt",
        "embedModels forPRT=true",
        "loadToleranceTable file=@project_dir@iso.ttl",
        "regenerateMass forPRT=true",
        "regenerateModel forDRW=true",
        "removeFeature feature=HOLE_*",
        "removeFromWorkspace forASM=true",
        "renameFeature feature=HOLE_1&newname=BORE",
        "renameModel newname=gear_new",
        "replaceModel oldmodel=bolt.prt&newmodel=screw.prt",
        "rescaleASMPosition scale=25.4",
        "saveModel forPRT=true",
        "setAllDimensionBounds bound=lower",
        "setConfigOption option=regen_failure_handling&value=resolve_mode",
        "setInsertFeaturePosition feature=RIGHT",
        "setTolerance standard=ISO",
        "setWorkingDirectory folder=C:/work",
        "showUnbendFeatures forPRT=true",
        "suppressFeature feature=/HOLE_[0-9]+/",
        "writeToCreoLog text=batch_done",
        "writeInformationPDF file=@project_dir@@mdln@.pdf"
    })
    void savesWhatItLoadsAndSendsItToTheDll(String type, String attrs) throws Exception {
        panelInterface pi = load(type, attrs == null ? "" : attrs);
        log.clear();
        assertTrue(pi.run(gear, "gear.prt"));
        String call = lastDllCall();
        // The call must name the model, the type and each attribute as key="value"; values such as
        // @mdln@_copy are expected just as given, without expansion.
        assertTrue(call.contains("MDL_NAME=gear"), call);
        assertTrue(call.contains("type=\"" + type + "\""), call);
        attrs(attrs == null ? "" : attrs).forEach((k, v) -> assertTrue(call.contains(k + "=\"" + v + "\""), type + " " + k));
        // A panel that hands its work to the session writes exactly two lines, the function name
        // and the type, each after the number.
        assertEquals(List.of("B 1 " + pi.getFunctionName(), "B 1 " + type), log);
    }

    @Test
    void reportsWriteTheirColumnsIntoTheXlsReporter() throws Exception {
        // The reporter is named XLS4 and goes into the head list, and the report panels refer to
        // it through reporter=XLS4 from the body list; with the model name in the file name the
        // file becomes repgear.xls.
        panelInterface xls = load("openXLSReport", "name=XLS4&file=" + dir + "/rep@mdln@.xls");
        ((DefaultListModel) par.headList.getModel()).addElement(xls);
        String[][] reports = {
            {"writeParameters", "parameters=DESCRIPTION;LENGTH"},
            {"reportFeatureParameter", "feature=HOLE_1&parameter=DEPTH"},
            {"reportProProgram", ""},
            {"reportTablecell", "table=1&row=2&column=3"},
            {"reportUniversal", "title=Name&value=@mdln@"},
            {"writeListReport", ""},
            {"reportFeaturePositions", ""}};
        List<panelInterface> panels = new ArrayList<>();
        for (String[] r : reports) {
            panels.add(load(r[0], "reporter=XLS4&" + r[1]));
            ((DefaultListModel) par.bodyList.getModel()).addElement(panels.get(panels.size() - 1));
        }
        // The reporter runs first without a model, the report panels then add their columns in
        // array order, and newReportLine and close write the row and the file.
        assertTrue(xls.run(null, "gear.prt"));
        for (panelInterface pi : panels) {
            assertTrue(pi.run(gear, "gear.prt"), pi.getFunctionName());
        }
        ((reporterInterface) xls).newReportLine("gear.prt");
        ((reporterInterface) xls).close();
        List<String> rows = Files.readAllLines(dir.resolve("repgear.xls"), StandardCharsets.UTF_8);
        // The header follows the panel order, and writeParameters gives one column for each listed
        // parameter.
        assertEquals("File name\tDESCRIPTION\tLENGTH\tHOLE_1:DEPTH\tPro/PROGRAM\tTable 1 (2/3)\tName\tModels in session\tFeature positions", rows.get(0));
        // The rows are joined again because the feature positions cell holds a line break, which
        // readAllLines splits.
        String row = String.join("\n", rows.subList(1, rows.size()));
        assertTrue(row.startsWith("gear.prt\tGear\t2.5\t\"reportFeatureParameter\"\t\"reportProProgram\"\t\"reportTablecell\"\tgear\t\""), row);
        // The last two cells must be a quoted list containing gear.prt and the two features as
        // position, name and id, one per line.
        assertTrue(row.matches("(?s).*\t\"[^\t]*gear\\.prt[^\t]*\"\t\"1 - RIGHT \\(1\\)\n2 - HOLE_1 \\(7\\)\"\t"), row);
    }

    @Test
    void localFunctionsRunInJava() throws Exception {
        // writeToFile runs twice on the same file, and the two equal lines show that it appends
        // rather than overwrites.
        panelInterface file = load("writeToFile", "file=" + dir + "/out/@mdln@.txt&text=@mdln@ done");
        Files.createDirectories(dir.resolve("out"));
        assertTrue(file.run(gear, "gear.prt"));
        assertTrue(file.run(gear, "gear.prt"));
        assertEquals(List.of("gear done", "gear done"), Files.readAllLines(dir.resolve("out/gear.txt")));

        ProECore.getSession().SetConfigOption("pro_unit_length", "unit_mm");
        // The options text is split at the semicolon, and the results are stored in
        // par.saveConfigOptions under the task number B 1; the first carries the value set just
        // before.
        panelInterface save = load("saveConfigOptions", "options=pro_unit_length; pro_unit_mass");
        assertTrue(save.run(null, "gear.prt"));
        List<valuePair> saved = par.saveConfigOptions.get("B 1");
        assertEquals("pro_unit_length=unit_mm", saved.get(0).name + "=" + saved.get(0).value);
        assertEquals("pro_unit_mass", saved.get(1).name);

        // cmd /c runs in the tests' stand-in for the Windows shell; a command that writes much still ends
        log.clear();
        // The preemptive 60 second limit fails the test instead of hanging if the process never
        // ends; the second log entry must be the expanded command, after the function name line.
        panelInterface cmd = load("runMSDOScommand", "command=seq 100000 ; echo @mdln@ > " + dir + "/out/cmd.txt");
        assertTimeoutPreemptively(Duration.ofSeconds(60), () -> assertTrue(cmd.run(null, "gear.prt")));
        assertEquals("B 1     seq 100000 ; echo gear > " + dir + "/out/cmd.txt", log.get(1));
        assertEquals(List.of("gear"), Files.readAllLines(dir.resolve("out/cmd.txt")));
    }

    @Test
    void checksRejectMissingFilesAndReportersAndSaveModelRunsWithoutLoad() throws Exception {
        // runForFiletypes gives the enabled types as comma-separated text, so forPRT and forDRW
        // give prt,drw, and setWorkingDirectory gives null.
        assertEquals("prt,drw", load("addFileToWorkspace", "forPRT=true&forASM=false&forDRW=true").runForFiletypes());
        assertEquals("asm", load("rescaleASMPosition", "forASM=true").runForFiletypes());
        assertNull(load("setWorkingDirectory", "folder=C:/work").runForFiletypes());
        Files.writeString(dir.resolve("dims.txt"), "d1=2\n");
        // checkFunctionality passes when the named input file exists and fails when it is missing;
        // writeToFile passes even though x.txt does not exist, a reporter fails for a missing
        // folder, and writeParameters fails with no reporter attribute.
        assertTrue(load("editModelDimensionFromFile", "file=" + dir + "/dims.txt").checkFunctionality("B 0"));
        assertFalse(load("loadToleranceTable", "file=" + dir + "/none.ttl").checkFunctionality("B 0"));
        assertTrue(load("writeToFile", "file=" + dir + "/x.txt").checkFunctionality("B 0"));
        assertFalse(load("openXLSReport", "name=X&file=" + dir + "/no/dir/r.xls").checkFunctionality("B 0"));
        assertFalse(load("writeParameters", "parameters=A").checkFunctionality("B 0"));
        // A reporter that cannot create its file fails the run and sets par.stopRun, which is
        // cleared again because par is shared with the other tests.
        assertFalse(load("openXLSReport", "name=X&file=" + dir + "/no/dir/r.xls").run(null, "gear.prt"));
        assertTrue(par.stopRun);
        par.stopRun = false;

        // mainUI.checkinModel creates and runs it without load() or setNumber()
        assertTrue(new saveModelPanel(par, true).run(gear, "gear.prt"));
        String call = lastDllCall();
        assertTrue(call.contains("type=\"saveModel\"") && call.contains("forDRW=\"true\""), call);
    }
}
