/*
 * Runs the batch 3 function panels, mostly exports and drawing annotations, through load, save,
 * run and journal checks on plate.drw and box.prt. connect must run first; like batch 1 it reuses
 * a folder and session left by an earlier class and writes the two model files. Each parameterized
 * row builds its panel with load, expects save to return every attribute, then runs it and matches
 * the last journalled runXMLFunction call and exactly two log lines. A second test covers
 * checkFunctionality, which can also change a panel's settings before save.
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

/** Batch 3 panels (drawings, annotations, codes, exports): load/save round trip, run through the Toolkit DLL, field checks. */
class FunctionsBatch3Test {

    static Path dir;
    static mainUI par;
    static final List<String> log = new ArrayList<>();

    @BeforeAll
    static void connect() throws Exception {
        // one Creo session per test JVM: reuse its working folder when another test class connected first
        String creoDir = System.getProperty("cadbox.creo.dir");
        dir = creoDir != null ? Path.of(creoDir) : Files.createTempDirectory("creo");
        // The two models are written even into a reused folder, replacing any earlier content.
        Files.writeString(dir.resolve("plate.drw"), "sheet=A3\n");
        Files.writeString(dir.resolve("box.prt"), "param=DESCRIPTION|S|Box\n");
        System.setProperty("cadbox.creo.dir", dir.toString());
        System.setProperty("netbeans.user", dir.resolve("u").toString());
        Configuration.getInstance("");
        if (!ProECore.isConnected()) {
            ProECore.Connect2ProE("text");
        }
        // Up to 600 polls of 50 ms, about 30 s.
        for (int i = 0; i < 600 && !ProECore.isConnected(); i++) {
            Thread.sleep(50);
        }
        assertTrue(ProECore.isConnected());
        // writeLog is overridden only to record each message.
        par = new mainUI() {
            @Override
            public void writeLog(String string, int failure, int filter) {
                log.add(string);
            }
        };
    }

    /**
     * Task element with version 3 and deak false; the row attributes come last, so a row could
     * override the type or description.
     */
    static panelInterface load(String type, String attrs) {
        Document doc = stdFunctions.getNewDoc();
        Element ele = doc.createElement("task");
        ele.setAttribute("version", "3");
        ele.setAttribute("deak", "false");
        ele.setAttribute("type", type);
        ele.setAttribute("description", "d-" + type);
        attrs(attrs).forEach(ele::setAttribute);
        return (panelInterface) resolveFunction.fromType(type, par, ele);
    }

    /**
     * Skips empty entries; "exportname=" keeps the key with an empty value and "mapkey1_0=mk1"
     * splits at its first '=' only.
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
     * Rows with numbered keys, such as valuec with value0 and value1, must save and send each
     * numbered attribute as given.
     */
    @ParameterizedTest
    @CsvSource(delimiter = ' ', value = {
        "exportdwg plate.drw forDRW=true;folder=out/;exportname=plate.dwg;folderFromModel=false;overwriteExisting=true",
        "exportdxf plate.drw folder=out/;exportname=plate.dxf;overwriteExisting=false",
        "exporttiff plate.drw folderFromModel=true;exportname=plate.tif;width=800;height=600",
        "exportpdf2d plate.drw folder=out/;exportname=plate.pdf",
        "exportpdf box.prt forPRT=true;forASM=false;folder=out/;exportname=box.pdf",
        "exportStep box.prt folder=out/;exportname=box.stp",
        "exportiges box.prt folder=out/;exportname=box.igs",
        "exportsat box.prt folder=out/;exportname=box.sat",
        "exportparasolid box.prt folder=out/;exportname=box.x_t",
        "exportStl box.prt folder=out/;exportname=box.stl",
        "exportNeutral box.prt folder=out/;exportname=box.neu",
        "exportset box.prt folder=out/;exportname=box.set",
        "exportProductView box.prt folder=out/;exportname=box.pvz",
        "addNote plate.drw valuec=2;value0=Hello;value1=World;xpos=10;ypos=20",
        "moveNote plate.drw notetext=Hello;xpos=30;ypos=40",
        "deleteNote plate.drw notetext=Hello",
        "addSymbol plate.drw symfile=sym/arrow.sym;xpos=1;ypos=2",
        "moveSymbol plate.drw symname=ARROW;xpos=3;ypos=4",
        "deleteSymbol plate.drw symname=ARROW",
        "changeSymbolGroup plate.drw symname=ARROW;groupname=LEFT",
        "addTable plate.drw tablefile=tbl/bom.tbl;xpos=5;ypos=6",
        "moveTable plate.drw tablenumber=1;xpos=7;ypos=8",
        "deleteTable plate.drw tablenumber=2",
        "editModelNotesFromFile plate.drw forPRT=false;forASM=true;forDRW=true;notesfile=notes.txt",
        "replaceFormat plate.drw formatfile=a3.frm",
        "setDTL plate.drw dtlfile=iso.dtl",
        "renameView plate.drw viewname=FRONT;newviewname=MAIN",
        "replaceViewModelDisplay plate.drw viewname=FRONT;display=hiddenline",
        "setCurrentDrawingModel plate.drw modelname=box.prt",
        "setSheetScale plate.drw scale=0.5",
        "removeSymbolPaths plate.drw forDRW=true",
        "removeUnusedDrawingModels plate.drw forDRW=true",
        "removeAllAnnotations box.prt forPRT=true",
        "addAnnotationFlatToScreen box.prt forASM=true",
        "createPDF417Barcode plate.drw symname=PDF;color_int=3;pixelsize=0.2;valuec=1;value0=ABC",
        "createQRdotmatrix box.prt symname=QR;pixelsize=0.5;csn=CS0;valuec=1;value0=XYZ;runmapkeys=0;mapkey1c=1;mapkey1_0=mk1"
    })
    void savesWhatItLoadsAndSendsItToTheDll(String type, String model, String attrs) throws Exception {
        panelInterface pi = load(type, attrs);
        Element saved = pi.save(stdFunctions.getNewDoc());
        assertEquals(type, saved.getAttribute("type"));
        assertEquals("d-" + type, saved.getAttribute("description"));
        // The round trip comes first, so a panel that drops or renames an attribute fails before
        // anything runs.
        attrs(attrs).forEach((k, v) -> assertEquals(v, saved.getAttribute(k), type + " " + k));

        pi.setNumber("B 1");
        log.clear();
        // Runs on the model name alone with no model object; it must report success.
        assertTrue(pi.run(null, model));
        // The last runXMLFunction line is this run's call: it must name the model without
        // extension and hold the type and every attribute as k="v".
        String call = Files.readAllLines(dir.resolve("journal.txt")).stream()
                .filter(l -> l.startsWith("ExecuteFunction\trunXMLFunction\t")).reduce((a, b) -> b).orElse("");
        assertTrue(call.contains("MDL_NAME=" + model.split("\\.")[0]), call);
        assertTrue(call.contains("type=\"" + type + "\""), call);
        attrs(attrs).forEach((k, v) -> assertTrue(call.contains(k + "=\"" + v + "\""), type + " " + k));
        // The log must hold exactly the number with the function name, then the number with the
        // type.
        assertEquals(List.of("B 1 " + pi.getFunctionName(), "B 1 " + type), log);
    }

    @Test
    void checkFunctionalityRejectsMissingAndNonNumericFieldsAndAddsTheSuffix() {
        // checkFunctionality runs before save: "part" passes and is saved as "part.stp", so the
        // check adds the .stp suffix when it is missing.
        panelInterface step = load("exportStep", "exportname=part");
        assertTrue(step.checkFunctionality("B 0"));
        assertEquals("part.stp", step.save(stdFunctions.getNewDoc()).getAttribute("exportname"));
        // An empty export name fails, as do the non-numeric width 8x and ypos abc.
        assertFalse(load("exportStep", "exportname=").checkFunctionality("B 0"));
        assertFalse(load("exporttiff", "exportname=a.tif;width=8x;height=6").checkFunctionality("B 0"));
        assertFalse(load("addNote", "valuec=1;value0=Hi;xpos=1;ypos=abc").checkFunctionality("B 0"));
        // addNote with positions but no valuec or value0 fails, so note text is required.
        assertFalse(load("addNote", "xpos=1;ypos=2").checkFunctionality("B 0"));
        // tablenumber must be a whole number: 1.5 fails.
        assertFalse(load("moveTable", "tablenumber=1.5;xpos=1;ypos=2").checkFunctionality("B 0"));
        // A scale must be present: 2 passes and an empty value fails.
        assertTrue(load("setSheetScale", "scale=2").checkFunctionality("B 0"));
        assertFalse(load("setSheetScale", "scale=").checkFunctionality("B 0"));
    }
}
