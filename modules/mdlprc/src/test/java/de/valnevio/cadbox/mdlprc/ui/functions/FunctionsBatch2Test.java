/*
 * Runs the batch 2 function panels through the same load, save, run and journal checks as the
 * other batches, using box.prt with a layer item line and unit.asm, which depends on it. This
 * connect always creates a fresh folder and calls Connect2ProE, then publishes the folder through
 * cadbox.creo.dir for classes that run later. A second test checks the field rules of
 * checkFunctionality, including the material file lookup under the project path.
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

/** Batch 2 panels (layers, states, simplified reps, cross sections, materials, appearance, views). */
class FunctionsBatch2Test {

    static Path dir;
    static mainUI par;
    static final List<String> log = new ArrayList<>();

    @BeforeAll
    static void connect() throws Exception {
        // No property check here: the folder is always new and Connect2ProE is always called.
        dir = Files.createTempDirectory("creo");
        Files.writeString(dir.resolve("box.prt"), "item=ITEM_LAYER|3|DATUMS|LAYER_NORMAL\n");
        Files.writeString(dir.resolve("unit.asm"), "dependency=box.prt\n");
        System.setProperty("cadbox.creo.dir", dir.toString());
        System.setProperty("netbeans.user", dir.resolve("u").toString());
        Configuration.getInstance("");
        ProECore.Connect2ProE("text");
        // Up to 600 polls of 50 ms, about 30 s.
        for (int i = 0; i < 600 && !ProECore.isConnected(); i++) {
            Thread.sleep(50);
        }
        assertTrue(ProECore.isConnected());
        par = new mainUI() {
            @Override
            public void writeLog(String string, int failure, int filter) {
                log.add(string);
            }
        };
    }

    /**
     * Same task element as in batch 1 but with version 3; the row attributes are set last and
     * replace defaults of the same name.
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

    static Map<String, String> attrs(String attrs) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : attrs.split(";")) {
            if (!kv.isEmpty()) {
                m.put(kv.split("=")[0], kv.split("=", 2)[1]);
            }
        }
        return m;
    }

    @ParameterizedTest
    @CsvSource(delimiter = ' ', value = {
        "addCombState box.prt forPRT=true;forASM=false;statename=ALL",
        "addExplodeState unit.asm forASM=true;statename=EXPL1",
        "addLayerFromTemplate box.prt forDRW=false;layername=DATUMS;template=start.prt",
        "addLayerState box.prt statename=LS1",
        "addMaterial box.prt materialfile=@project_dir@steel.mtl;setcurrent=true",
        "addMaterialParameter box.prt name=NOTE;totype=1;value=7",
        "addXsec box.prt xsecname=A;plane=FRONT",
        "addEditViews box.prt viewname=ISO",
        "changeLayerStatus box.prt layername=/DAT.*/;status=3;savestatus=true",
        "deleteCombState box.prt statename=ALL",
        "deleteExplodeState unit.asm statename=EXPL1",
        "deleteLayer box.prt layername=OLD",
        "deleteLayerState box.prt statename=LS1",
        "deleteMaterial box.prt materialname=STEEL",
        "deleteSimpRep unit.asm view=LIGHT",
        "deleteXsec box.prt xsecname=A",
        "editMaterialFromFile box.prt materialfile=@pro_material_dir@/steel.mtl",
        "editMaterialParameter box.prt name=COST;value=3",
        "editSimpRep unit.asm view=LIGHT;components=bolt*;type2=1",
        "groupLayer box.prt layername=DAT*;parentlayer=ALLDATUMS",
        "renameLayer box.prt layername=OLD;newname=NEW",
        "renameSimpRep unit.asm view=LIGHT;newname=LIGHT2",
        "replaceMaterial box.prt materialname=STEEL;materialfile=@project_dir@alu.mtl",
        "setAppearanceFromRGB box.prt red=255;green=128;blue=0",
        "setAppearance box.prt appearance=ref_color1",
        "setCompDisplay unit.asm components=bolt*;display=4",
        "setLayerState box.prt statename=LS1",
        "setSimpRep unit.asm view=LIGHT",
        "setView box.prt viewname=ISO",
        "setXsec box.prt xsecname=A",
        "showXsec box.prt xsecname=A",
        "updateXsec box.prt xsecname=A"
    })
    void savesWhatItLoadsAndSendsItToTheDll(String type, String model, String attrs) throws Exception {
        panelInterface pi = load(type, attrs);
        Element saved = pi.save(stdFunctions.getNewDoc());
        assertEquals(type, saved.getAttribute("type"));
        assertEquals("d-" + type, saved.getAttribute("description"));
        attrs(attrs).forEach((k, v) -> assertEquals(v, saved.getAttribute(k), type + " " + k));

        pi.setNumber("B 1");
        log.clear();
        // run gets only the model name and must return true.
        assertTrue(pi.run(null, model));
        // The last runXMLFunction line is this run's call; orElse("") makes an empty journal fail
        // the checks below rather than throw.
        String call = Files.readAllLines(dir.resolve("journal.txt")).stream()
                .filter(l -> l.startsWith("ExecuteFunction\trunXMLFunction\t")).reduce((a, b) -> b).orElse("");
        assertTrue(call.contains("MDL_NAME=" + model.split("\\.")[0]), call);
        assertTrue(call.contains("type=\"" + type + "\""), call);
        attrs(attrs).forEach((k, v) -> assertTrue(call.contains(k + "=\"" + v + "\""), type + " " + k));
        // Exactly two log lines per run: the number plus the function name, then the number plus
        // the type.
        assertEquals(List.of("B 1 " + pi.getFunctionName(), "B 1 " + type), log);
    }

    @Test
    void checkFunctionalityRejectsBadNamesColoursAndMissingMaterialFiles() throws Exception {
        par.projpath = dir + "/";
        Files.createDirectories(dir.resolve("materials"));
        Files.writeString(dir.resolve("materials/steel.mtl"), "");
        assertTrue(load("addMaterial", "materialfile=@project_dir@steel.mtl").checkFunctionality("B 0"));
        assertFalse(load("replaceMaterial", "materialfile=@project_dir@alu.mtl").checkFunctionality("B 0"));
        // A /.../ layer name and a parent name with an underscore and a digit pass; a hyphen in a
        // new name and a leading digit in a parameter name fail.
        assertTrue(load("groupLayer", "layername=/DAT.*/;parentlayer=ALL_1").checkFunctionality("B 0"));
        assertFalse(load("renameLayer", "layername=OLD;newname=NEW-1").checkFunctionality("B 0"));
        assertFalse(load("addMaterialParameter", "name=1COST").checkFunctionality("B 0"));
        // Each colour must be a whole number from 0 to 255: 256 fails and so does x.
        assertTrue(load("setAppearanceFromRGB", "red=0;green=128;blue=255").checkFunctionality("B 0"));
        assertFalse(load("setAppearanceFromRGB", "red=0;green=256;blue=9").checkFunctionality("B 0"));
        assertFalse(load("setAppearanceFromRGB", "red=0;green=1;blue=x").checkFunctionality("B 0"));
    }
}
