/*
 * Runs the batch 1 function panels against a live session. Each panel is built by
 * resolveFunction.fromType from a task element, saved and compared with what it loaded, then run
 * on a model name and checked through the last journalled runXMLFunction call and the two log
 * lines it writes. connect must run first: it writes plate.drw, box.prt and top.asm into the
 * shared folder, connects if no earlier class did, and installs the parent UI that records log
 * messages. A second test checks the file type flags and field validation.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.resolveFunction;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import static org.junit.jupiter.api.Assertions.*;

/** Batch 1 panels (parameters, relations, family tables, variables): load/save round trip, run through the Toolkit DLL, field checks. */
class FunctionsBatch1Test {

    static Path dir;
    static mainUI par;
    static final List<String> log = new ArrayList<>();

    @BeforeAll
    static void connect() throws Exception {
        // one Creo session per test JVM: reuse its working folder when another test class connected first
        String creoDir = System.getProperty("cadbox.creo.dir");
        // Reuses the folder named by the property when an earlier class in the JVM set it; the
        // three model files are still written into it.
        dir = creoDir != null ? Path.of(creoDir) : Files.createTempDirectory("creo");
        Files.writeString(dir.resolve("plate.drw"), "sheet=A3\n");
        Files.writeString(dir.resolve("box.prt"), "param=DESCRIPTION|S|Box\n");
        Files.writeString(dir.resolve("top.asm"), "dependency=box.prt\n");
        System.setProperty("cadbox.creo.dir", dir.toString());
        System.setProperty("netbeans.user", dir.resolve("u").toString());
        Configuration.getInstance("");
        if (!ProECore.isConnected()) {
            ProECore.Connect2ProE("text");
        }
        // Up to 600 polls of 50 ms, about 30 s, for the connection to come up.
        for (int i = 0; i < 600 && !ProECore.isConnected(); i++) {
            Thread.sleep(50);
        }
        assertTrue(ProECore.isConnected());
        // Only writeLog is overridden, to record each message for the exact two-line check below.
        par = new mainUI() {
            @Override
            public void writeLog(String string, int failure, int filter) {
                log.add(string);
            }
        };
    }

    /**
     * Builds a task element with version 1, deak false, the type and description d-<type>, then
     * adds the row attributes, which replace any of those on a name clash; fromType picks and
     * loads the panel class for that type.
     */
    static panelInterface load(String type, String attrs) {
        Document doc = stdFunctions.getNewDoc();
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "1");
        ele.setAttribute("deak", "false");
        ele.setAttribute("type", type);
        ele.setAttribute("description", "d-" + type);
        attrs(attrs).forEach(ele::setAttribute);
        return (panelInterface) resolveFunction.fromType(type, par, ele);
    }

    /**
     * Empty entries are skipped, so "" gives an empty map; the key ends at the first '=' and the
     * value keeps the rest, so "unit=" gives an empty unit and "relationline=d1=d2*2" keeps
     * d1=d2*2.
     */
    static Map<String, String> attrs(String attrs) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : attrs.split(";")) {
            if (!kv.isEmpty()) {
                m.put(kv.split("=")[0], kv.split("=", 2)[1]);
            }
        }
        return m;
    }

    /**
     * Rows are split on spaces into type, model file name and attributes, so attribute values
     * cannot contain spaces.
     */
    @ParameterizedTest
    @CsvSource(delimiter = ' ', value = {
        "copyModelToDrawingParameter plate.drw name=DESCRIPTION",
        "addKEParameter box.prt forPRT=true;forASM=false;featname=HOLE_1;paramtype=Double;name=DEPTH;value=2.5;unit=mm;paramdescription=Depth;designated=true",
        "addModelParameter top.asm paramtype=String;name=ORDER_NO;value=4711;unit=;paramdescription=Order;designated=false",
        "addModelParameterToFamilyTable box.prt name=DESCRIPTION",
        "addModelRelationLines box.prt relationline=d1=d2*2;postrel=true;ignoreFailure=false",
        "changeAllDesignationFlags box.prt forDRW=false;designated=true",
        "conflateFamilietable box.prt forASM=true",
        "deleteDoubleDefinedParameters box.prt forPRT=true",
        "deleteFamilyTableInstance box.prt name=BOX_10",
        "deleteFeatureRelationLines box.prt featname=HOLE_1;delline=d5=3",
        "deleteKEParameter box.prt featname=HOLE_1;name=DEPTH",
        "deleteModelParameter box.prt name=OLD",
        "deleteModelProProgramInputLines box.prt delline=LENGTH_NUMBER",
        "deleteModelRelationLines box.prt delline=d1=d2*2;postrel=false",
        "editDrawingParameterFromModel plate.drw name=DRW_TITLE;mdlparam=DESCRIPTION",
        "editFeatureRelationLines box.prt featname=HOLE_1;replWord=d5;through=d6",
        "editModelParameterFromFile box.prt file=params.txt",
        "editModelParameterFromPrueftrail box.prt file=trail.txt;name=CHECKED",
        "editModelParameterFromSymbolText plate.drw symname=TITLE;name=DESCRIPTION",
        "editModelParameterFromTablecell plate.drw table=1;row=2;col=3;name=DESCRIPTION",
        "editModelParameterName box.prt name=OLD;newname=NEW",
        "editParameterFromDictionary box.prt name=DESCRIPTION;file=dict.txt",
        "fillComponentParametersByReference top.asm name=DESCRIPTION",
        "setRelationUnitSensitive box.prt sensitive=true",
        "unlockAllInstances box.prt forPRT=true",
        "setUserVariable box.prt name=width;value=%WIDTH%",
        "setUserVariableFromBoundingBox box.prt namex=lx;namey=ly;namez=lz",
        "setUserVariableFromUrl box.prt name=rev;url=file:rev.txt",
        "setEnvironmentVariable box.prt name=MY_VAR;value=42",
        "addFirstKEs box.prt forASM=false"
    })
    void savesWhatItLoadsAndSendsItToTheDll(String type, String model, String attrs) throws Exception {
        panelInterface pi = load(type, attrs);
        Element saved = pi.save(stdFunctions.getNewDoc());
        // The type and description must come back unchanged, as must every row attribute.
        assertEquals(type, saved.getAttribute("type"));
        assertEquals("d-" + type, saved.getAttribute("description"));
        attrs(attrs).forEach((k, v) -> assertEquals(v, saved.getAttribute(k), type + " " + k));

        pi.setNumber("B 1");
        log.clear();
        // The model is passed by name only, with a null model object, and the run must report
        // success.
        assertTrue(pi.run(null, model));
        // The last runXMLFunction line in journal.txt is this run's call; it must name the model
        // without extension and carry the panel type and every row attribute as k="v".
        String call = Files.readAllLines(dir.resolve("journal.txt")).stream()
                .filter(l -> l.startsWith("ExecuteFunction\trunXMLFunction\t")).reduce((a, b) -> b).orElse("");
        assertTrue(call.contains("MDL_NAME=" + model.split("\\.")[0]), call);
        assertTrue(call.contains("type=\"" + type + "\""), call);
        attrs(attrs).forEach((k, v) -> assertTrue(call.contains(k + "=\"" + v + "\""), type + " " + k));
        // After the log is cleared, a run logs exactly two lines: the number with the function
        // name, then the number with the type.
        assertEquals(List.of("B 1 " + pi.getFunctionName(), "B 1 " + type), log);
    }

    @Test
    void fileTypesFollowTheLoadedFlagsAndTableCellNeedsNumbers() {
        // The loaded flags pick the file types: forPRT and forDRW true with forASM false gives
        // "prt,drw"; no flags gives all three; editModelParameterFromTablecell stays "drw" even
        // with forPRT=true.
        assertEquals("prt,drw", load("deleteModelParameter", "forPRT=true;forASM=false;forDRW=true").runForFiletypes());
        assertEquals("prt,asm,drw", load("setEnvironmentVariable", "").runForFiletypes());
        assertEquals("drw", load("editModelParameterFromTablecell", "forPRT=true").runForFiletypes());
        // Table, row and column must all be present and numeric: row=x or a missing col fails the
        // check.
        assertTrue(load("editModelParameterFromTablecell", "table=1;row=2;col=3").checkFunctionality("B 0"));
        assertFalse(load("editModelParameterFromTablecell", "table=1;row=x;col=3").checkFunctionality("B 0"));
        assertFalse(load("editModelParameterFromTablecell", "table=1;row=2").checkFunctionality("B 0"));
    }
}
