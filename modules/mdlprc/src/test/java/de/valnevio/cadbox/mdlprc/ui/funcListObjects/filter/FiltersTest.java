/*
 * Drives each filter class end to end against a live session. A filter is picked from the tree of
 * an addFilterPanel, loaded from a filterop element, saved and compared attribute by attribute,
 * then reloaded through extFilter and run on box.prt, with its log lines and the journalled XML
 * call checked. connect must run first: it fills the shared folder, the parent UI, the captured
 * log and the retrieved model that every test reads. Checks read the last matching journal line,
 * so each run must be the latest call.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter;

import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.pfcModel;
import com.ptc.pfc.pfcSession.CreoCompatibility;
import com.ptc.pfc.pfcSession.pfcSession;
import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.mdlprc.ui.filterInterface;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.addFilterPanel;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.functions.stdFunctions;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import static org.junit.jupiter.api.Assertions.*;

/** The 49 filters: created as the filter tree creates them, saved and loaded back through extFilter, run on a model. */
class FiltersTest {

    static Path dir;
    static mainUI par;
    static Model box;
    /**
     * Every string passed to par.writeLog; tests clear it before a run and read its first and last
     * lines.
     */
    static final List<String> log = new ArrayList<>();

    @BeforeAll
    static void connect() throws Exception {
        // one Creo session per test JVM: reuse its working folder when another test class connected first
        String creoDir = System.getProperty("cadbox.creo.dir");
        // The property is set below, so a test class that runs later in the same JVM reuses this
        // folder and, finding the session connected, skips Connect2ProE.
        dir = creoDir != null ? Path.of(creoDir) : Files.createTempDirectory("creo");
        Files.writeString(dir.resolve("box.prt"), "param=DESCRIPTION|S|Box\n");
        System.setProperty("cadbox.creo.dir", dir.toString());
        System.setProperty("netbeans.user", dir.resolve("u").toString());
        Configuration.getInstance("");
        if (!ProECore.isConnected()) {
            ProECore.Connect2ProE("text");
        }
        // Polls every 50 ms for at most 600 rounds, about 30 s, before the assertion below fails
        // the whole class.
        for (int i = 0; i < 600 && !ProECore.isConnected(); i++) {
            Thread.sleep(50);
        }
        assertTrue(ProECore.isConnected());
        // Only writeLog is overridden, to record each message; the failure and filter numbers are
        // dropped.
        par = new mainUI() {
            @Override
            public void writeLog(String string, int failure, int filter) {
                log.add(string);
            }
        };
        // Retrieved once by file name with C4Compatible and shared by every test below.
        box = pfcSession.GetCurrentSessionWithCompatibility(CreoCompatibility.C4Compatible)
                .RetrieveModel(pfcModel.ModelDescriptor_CreateFromFileName("box.prt"));
    }

    /** Picks the leaf of the filter tree as a user does. */
    static filterInterface create(String cls, String key) {
        extFilter ef = new extFilter(par);
        addFilterPanel afp = new addFilterPanel(ef, ef.list);
        // Reaches the tree through the panel layout: the first child is a split pane, whose left
        // side is a scroll pane with the tree as its view; a change to that layout breaks this
        // cast chain.
        JTree tree = (JTree) ((JScrollPane) ((JSplitPane) afp.getComponent(0)).getLeftComponent()).getViewport().getView();
        String text;
        // The tree shows bundle texts, so the key is looked up in the funcListObjects bundle first
        // and in the filter bundle when it is missing there; a key in neither throws
        // MissingResourceException out of create.
        try {
            text = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString(key);
        } catch (MissingResourceException mre) {
            text = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString(key);
        }
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot(), leaf = null;
        // Only the root's direct children are searched, by toString; if two labels were equal, the
        // later child would win.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (text.equals(root.getChildAt(i).toString())) {
                leaf = (DefaultMutableTreeNode) root.getChildAt(i);
            }
        }
        assertNotNull(leaf, cls + " in the tree");
        tree.setSelectionPath(new TreePath(leaf.getPath()));
        return (filterInterface) afp.getElement();
    }

    /**
     * Sets defaults for opand, the lower-case type, filtertype true and description d-<cls>; the
     * row attributes are set last and replace a default of the same name, so "filtertype=false"
     * turns the default off.
     */
    static Element filterop(Document doc, String cls, boolean and, String attrs) {
        Element ele = doc.createElement("filterop");
        ele.setAttribute("opand", "" + and);
        ele.setAttribute("type", cls.toLowerCase());
        ele.setAttribute("filtertype", "true");
        ele.setAttribute("description", "d-" + cls);
        attrs(attrs).forEach(ele::setAttribute);
        return ele;
    }

    /**
     * The key ends at the first '=' and the value keeps the rest, so "compare==" gives compare →
     * "=" and "relation=d1=*" gives relation → "d1=*". An entry without '=' throws, so every row
     * passes at least one pair.
     */
    static Map<String, String> attrs(String attrs) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : attrs.split(";")) {
            m.put(kv.split("=")[0], kv.split("=", 2)[1]);
        }
        return m;
    }

    // answer "dll": an XML query, checked in the journal (the stand-in's DLL gives no RET, so the filter fails)
    @ParameterizedTest
    @CsvSource({
        "Accuracy, ACCURACY, box.prt, acctype=absolute;compare==;value=0.01, dll",
        "combinedState, COMBINED STATE, top.asm, name=ALL, dll",
        "CombStateExists, COMB STATE EXISTS, top.asm, name=ALL, dll",
        "containsCircularReferences, CONTAINS CIRCULAR REFERENCES, top.asm, filtertype=false, dll",
        "CreoVersion, CREO VERSION, box.prt, compare=>=;value=0, true",
        "CrossSectionExists, CROSS SECTION EXISTS, box.prt, name=XSEC_A, dll",
        "currentMaterialName, CURRENT MATERIAL NAME, box.prt, name=STEEL*, dll",
        "DimensionTolerance, DIMENSION TOLERANCE, box.prt, dimname=d12;toltype=LIMITS, dll",
        "DoubleDefinedParameters, DoubleDefinedParameters.jLabel1.text, box.prt, filtertype=true, dll",
        "DrawingCurrentModel, DRAWING CURRENT MODEL, plate.drw, name=box*, dll",
        "DrawingDimensionText, DRAWING DIMENSION TEXT, plate.drw, dimname=d3;text=*H7*, dll",
        "DtlOption, DTL OPTION, plate.drw, option=drawing_units;value=mm, dll",
        "EnvironmentVariable, ENVIRONMENT VARIABLE, box.prt, name=CADBOX_NO_SUCH_VARIABLE;value=*;filtertype=false, true",
        "ExplodeStateExists, EXPLODE STATE EXISTS, top.asm, name=EXPLODED, dll",
        "Filename, FILENAME, box.prt, filename=BOX*, true",
        "FormatName, FORMAT NAME, plate.drw, name=a3_format, dll",
        "formatsOnSheets, FORMATS ON SHEETS, plate.drw, filtertype=true, dll",
        "GeometrieChkExists, GEOM CHK EXISTS, box.prt, filtertype=false, dll",
        "hasInstanceWithName, HAS INSTANCE WITH NAME, box.prt, name=BOX_10, dll",
        "hasUnregeneratedInstance, hasUnregeneratedInstance.jLabel1.text, box.prt, filtertype=true, dll",
        "isGeneric, IS GENERIC, box.prt, filtertype=true, dll",
        "isInsertModeActive, IS INSERT MODE ACTIVE, box.prt, filtertype=false, dll",
        "isInstance, IS INSTANCE, box.prt, filtertype=false, true",
        "IsModified, IS MODIFIED, box.prt, filtertype=true, dll",
        "isMultimodelDrawing, IS MULTI MODEL DRAWING, plate.drw, filtertype=true, dll",
        "IsRegenerateable, IS REGENERATEABLE, box.prt, filtertype=true, dll",
        "isSkeleton, IS SKELETON, box.prt, filtertype=false, dll",
        "KEIsFlexible, KE IS FLEXIBLE, box.prt, ke=HOLE_1, dll",
        "KESuppressed, KE SUPPRESSED, box.prt, ke=HOLE_1, dll",
        "Layer, LAYER, box.prt, name=LAY1;status=LAYER_HIDDEN, dll",
        "LayerStateExists, LAYER STATE EXISTS, box.prt, name=PRINT, dll",
        "MaterialParameter, MATERIAL PARAMETER, box.prt, name=DENSITY;value=7.8*, dll",
        "ModelSubType, MODEL SUB TYPE, box.prt, subtype=SHEETMETAL, dll",
        "Parameter, PARAMETER, box.prt, name=DESCRIPTION;compare==;value=Box, dll",
        "ParameterType, PARAMETER TYPE, box.prt, name=DESCRIPTION;paramtype=STRING, dll",
        "Path, PATH, box.prt, path=*creo*, true",
        "PDMObject, PDM OBJECT, box.prt, filtertype=true, dll",
        "PDMObject_2, PDM OBJECT 2, box.prt, name=box.prt, dll",
        "Relation, RELATION, box.prt, relation=d1=*, dll",
        "Sheetsize, SHEETSIZE, plate.drw, size=A3, dll",
        "simpRepExists, SIMP REP EXISTS, top.asm, name=LIGHT, dll",
        "SketchHasEntities, SketchHasEntities.jLabel1.text, box.prt, ke=SKETCH_1, dll",
        "StyleStateExists, STYLE STATE EXISTS, top.asm, name=RED, dll",
        "symbolInDrawing, SYMBOL IN DRAWING, plate.drw, name=ROUGHNESS, dll",
        "symbolOnDrawing, SYMBOL ON DRAWING, plate.drw, name=ROUGHNESS, dll",
        "tableOnDrawing, tableOnDrawing.jLabel1.text, plate.drw, filtertype=true, dll",
        "Tolerance, TOLERANCE, box.prt, standard=ISO;tolclass=MEDIUM, dll",
        "UnitSystem, UNITSYSTEM, box.prt, units=mmKs, dll",
        "UserVariable, USER PARAMETER, box.prt, name=WIDTH;value=2*, true"
    })
    void createdFromTheTreeSavedLoadedAndRun(String cls, String key, String model, String attrs, String answer) throws Exception {
        filterInterface fi = create(cls, key);
        // The leaf chosen by its label must build an instance of exactly the named class.
        assertEquals(cls, fi.getClass().getSimpleName());
        Document doc = stdFunctions.getNewDoc();
        fi.load(filterop(doc, cls, false, attrs));
        Element saved = fi.save(doc);
        // A second, untouched filterop inside a filter element serves as the expected copy and
        // later as input to extFilter.load.
        Element filter = doc.createElement("filter");
        filter.appendChild(filterop(doc, cls, false, attrs));
        // Each saved attribute must equal the same-named one in the reference; together with the
        // count check below, the save keeps exactly the attributes it was given.
        for (int i = 0; i < saved.getAttributes().getLength(); i++) {
            assertEquals(saved.getAttributes().item(i).getNodeValue(), ((Element) filter.getFirstChild()).getAttribute(saved.getAttributes().item(i).getNodeName()), cls);
        }
        assertEquals(filter.getFirstChild().getAttributes().getLength(), saved.getAttributes().getLength(), cls);

        extFilter ef = new extFilter(par);
        // extFilter.load turns the filter element back into list entries; entry 0 must be the same
        // class with opand false restored.
        ef.load(filter);
        filterInterface back = (filterInterface) ef.list.getModel().getElementAt(0);
        assertEquals(fi.getClass(), back.getClass());
        assertFalse(back.getOperationAnd());

        // The list is reset before every row; the UserVariable row (name=WIDTH, value=2*) expects
        // true against this single width|20 entry.
        par.userVariables.clear();
        par.userVariables.add("width|20");
        log.clear();
        back.setNumber("EF 0");
        boolean dll = "dll".equals(answer);
        // dll rows always expect false, the others their parsed answer; e.g. Filename with BOX* on
        // box.prt expects true.
        assertEquals(!dll && Boolean.parseBoolean(answer), back.run(box, model), cls);
        // The first log line opens with "EF 0 FILTER ", 12 characters; the last one is the number,
        // six spaces, the filter bundle's IS text, a space and the result.
        assertEquals("EF 0 FILTER ", log.get(0).substring(0, 12));
        assertEquals("EF 0      " + flt("IS") + " " + (!dll && Boolean.parseBoolean(answer)), log.get(log.size() - 1));
        if (dll) {
            // Takes the last runXMLFunction line of journal.txt as this run's call; with none, the
            // empty string makes the checks below fail instead of throwing.
            String call = Files.readAllLines(dir.resolve("journal.txt")).stream()
                    .filter(l -> l.startsWith("ExecuteFunction\trunXMLFunction\t")).reduce((a, b) -> b).orElse("");
            // The model name loses its extension and must be followed by a tab, so "MDL_NAME=box"
            // cannot match a longer name such as box_1.
            assertTrue(call.contains("MDL_NAME=" + model.split("\\.")[0] + "\t"), call);
            assertTrue(call.contains("<filterop") && call.contains("type=\"" + cls.toLowerCase() + "\""), call);
            // Every row attribute must appear in the XML as k="v"; the added opand, filtertype and
            // description are not checked here.
            attrs(attrs).forEach((k, v) -> assertTrue(call.contains(k + "=\"" + v + "\""), cls + " " + k));
        }
    }

    @Test
    void aFilterRunAgainAfterAnEditSendsTheEditedSettings() throws Exception {
        // One FileExists filter is loaded twice and run after each load; after the second load the
        // journal must show the second file name, so a filter must not keep the settings of its
        // first run. The run result is not checked.
        filterInterface fi = create("FileExists", "FILEEXISTS");
        for (String file : new String[]{"a.txt", "b.txt"}) {
            fi.load(filterop(stdFunctions.getNewDoc(), "FileExists", true, "filename=" + file));
            fi.run(box, "box.prt");
            String call = Files.readAllLines(dir.resolve("journal.txt")).stream()
                    .filter(l -> l.startsWith("ExecuteFunction\trunXMLFunction\t")).reduce((x, y) -> y).orElse("");
            assertTrue(call.contains("filename=\"" + file + "\""), call);
        }
    }

    static String flt(String key) {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString(key);
    }

    @Test
    void andBindsTwoFiltersAndOrLetsEitherPass() {
        // With and=true the pair reads Filename AND EnvironmentVariable, with false it reads
        // Filename OR EnvironmentVariable; Filename box* passes on box.prt and the unset variable
        // with the default filtertype true is expected to fail, so the outcome is !and.
        for (boolean and : new boolean[]{true, false}) {
            Document doc = stdFunctions.getNewDoc();
            Element filter = doc.createElement("filter");
            filter.appendChild(filterop(doc, "Filename", and, "filename=box*"));
            filter.appendChild(filterop(doc, "EnvironmentVariable", true, "name=CADBOX_NO_SUCH_VARIABLE;value=*"));
            extFilter ef = new extFilter(par);
            ef.load(filter);
            // Saved by one extFilter and loaded by another, so the opand links must survive the
            // round trip.
            extFilter reloaded = new extFilter(par);
            reloaded.load(ef.save(stdFunctions.getNewDoc()));
            assertEquals(!and, reloaded.runFilter(box, "box.prt", "B 1", null), "and=" + and);
        }
    }
}
