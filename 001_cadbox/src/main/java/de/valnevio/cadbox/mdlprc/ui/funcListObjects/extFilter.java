/*
 * Edits and evaluates a list of filter conditions held in a DefaultListModel. start shows the list
 * in a dialog where conditions are added through addFilterPanel, removed, or have their operator
 * toggled. Selecting a condition shows its own panel on the right. load rebuilds the list from a
 * saved element through fromType, save writes it back, and runFilter evaluates it against a model.
 * renewList must run after every change to the list, because it renumbers the conditions and
 * recomputes the bracket marks they display.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.mdlprc.ui.filterInterface;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.*;
import de.valnevio.cadbox.mdlprc.ui.mainUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Extended filter of one function or of the body list: an ordered list of filter conditions.
 * Each condition's operator joins it to the next one; AND binds tighter than OR, so the filter
 * passes when all conditions of any AND-run pass. Saved as a "filter" element of "filterop"
 * children whose type is the filter's class name (any case).
 */
public class extFilter extends JPanel {

    /**
     * Owner whose log receives the message when runFilter rejects a model.
     */
    public mainUI par = null;
    /**
     * Holds the conditions. Its model is always the DefaultListModel set in initComponents, and
     * model() relies on that.
     */
    public JList list = null;

    public extFilter(mainUI _par) {
        par = _par;
        initComponents();
    }

    private void initComponents() {
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jSplitPane1 = new JSplitPane();
        jScrollPane1 = new JScrollPane();
        list = new JList();
        jScrollPane2 = new JScrollPane();

        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(800, 500));

        jToolBar1.setFloatable(false);
        jButton1.setText(NbBundle.getMessage(extFilter.class, "extFilter.jButton1.text")); // NOI18N
        jButton1.addActionListener(this::jButton1ActionPerformed);
        jToolBar1.add(jButton1);
        jButton2.setText(NbBundle.getMessage(extFilter.class, "extFilter.jButton2.text")); // NOI18N
        jButton2.addActionListener(this::jButton2ActionPerformed);
        jToolBar1.add(jButton2);
        jButton3.setText(NbBundle.getMessage(extFilter.class, "extFilter.jButton3.text")); // NOI18N
        jButton3.addActionListener(this::jButton3ActionPerformed);
        jToolBar1.add(jButton3);
        add(jToolBar1, BorderLayout.NORTH);

        // The left side holds the list. The right side holds the selected condition's panel, which
        // listValueChanged swaps in.
        jSplitPane1.setDividerLocation(300);
        list.setModel(new DefaultListModel());
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Like the action lists, each element is a filter that renders itself through its list
        // object.
        list.setCellRenderer((JList l, Object value, int index, boolean isSelected, boolean cellHasFocus) -> {
            filterInterface fi = (filterInterface) value;
            // The selection state is pushed into the condition before its list object is returned,
            // because that object is what gets painted for the cell.
            fi.setSelected(isSelected);
            return fi.getListObject();
        });
        list.addListSelectionListener(this::listValueChanged);
        jScrollPane1.setViewportView(list);
        jSplitPane1.setLeftComponent(jScrollPane1);
        jSplitPane1.setRightComponent(jScrollPane2);
        add(jSplitPane1, BorderLayout.CENTER);
    }

    private DefaultListModel model() {
        return (DefaultListModel) list.getModel();
    }

    /**
     * Opens the filter editor; the conditions are edited in place.
     */
    public void start() {
        // Renumbers before showing, so the labels are current even after load or runFilter has
        // changed them.
        renewList();
        // OK is the only button, so the dialog's result is not checked.
        DialogDescriptor dd = new DialogDescriptor(this, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("FILTER"));
        dd.setOptions(new Object[]{DialogDescriptor.OK_OPTION});
        DialogDisplayer.getDefault().notify(dd);
        // Renewed again after closing, so the numbers and brackets match the final list.
        renewList();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        addFilterPanel afp = new addFilterPanel(this, list);
        afp.setPreferredSize(new Dimension(700, 500));
        DialogDescriptor dd = new DialogDescriptor(afp, NbBundle.getMessage(extFilter.class, "extFilter.jButton1.text"));
        // A condition is added only when the dialog ends with OK and addFilterPanel has produced
        // one. The new condition goes to the end of the list.
        if (DialogDisplayer.getDefault().notify(dd) == DialogDescriptor.OK_OPTION && afp.getElement() != null) {
            model().addElement(afp.getElement());
            renewList();
            // Selecting the new condition shows its panel at once, through listValueChanged.
            list.setSelectedIndex(model().getSize() - 1);
        }
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Does nothing when no condition is selected.
        if (list.getSelectedIndex() >= 0) {
            model().remove(list.getSelectedIndex());
            // The removed condition's panel is cleared from the right side explicitly, because the
            // list may end up with no selection and then no listener call would replace it.
            jScrollPane2.setViewportView(null);
            renewList();
        }
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        if (list.getSelectedValue() != null) {
            ((filterInterface) list.getSelectedValue()).changeOperation();
            // The toggled operator changes which AND-runs exist, so the brackets are recomputed.
            renewList();
        }
    }

    private void listValueChanged(ListSelectionEvent evt) {
        // Each condition is itself a JPanel, so the selected value is shown directly; with no
        // selection, the right side is cleared.
        jScrollPane2.setViewportView((JPanel) list.getSelectedValue());
    }

    public void load(Element filter) {
        // The list is always cleared first, so a null element leaves an empty filter, which passes
        // every model.
        model().clear();
        if (filter != null) {
            for (Node n = filter.getFirstChild(); n != null; n = n.getNextSibling()) {
                // Only child elements named filterop are read; text nodes and other elements are
                // skipped.
                if ("filterop".equals(n.getNodeName())) {
                    filterInterface fi = fromType(((Element) n).getAttribute("type"));
                    // An unknown type is written to standard output and dropped, so the remaining
                    // conditions still load. Saving afterwards writes the filter without it.
                    if (fi == null) {
                        System.out.println("<MDLPRC> Unknown filter type: " + ((Element) n).getAttribute("type"));
                    } else {
                        fi.load((Element) n);
                        model().addElement(fi);
                    }
                }
            }
        }
        renewList();
    }

    public Element save(Document doc) {
        // The element is created in doc but not attached; the caller has to append it.
        Element ele = doc.createElement("filter");
        for (int i = 0; i < model().getSize(); i++) {
            // Conditions are written in list order, which is the evaluation order their operators
            // depend on.
            ele.appendChild(((filterInterface) model().get(i)).save(doc));
        }
        return ele;
    }

    /**
     * Numbers the conditions and shows their operators and the brackets around each AND-run.
     */
    public void renewList() {
        int n = model().getSize();
        for (int i = 0; i < n; i++) {
            filterInterface fi = (filterInterface) model().get(i);
            // Numbers start at 0, so the third condition is labelled "EF 2".
            fi.setNumber("EF " + i);
            fi.setOperationAnd(fi.getOperationAnd());
            // Only the final condition is marked as last, because its operator joins it to
            // nothing.
            fi.lastFilter(i == n - 1);
            // A run opens at the first condition or after one whose operator is OR. It closes at
            // the last condition or at an OR. For example, A AND B OR C gives the runs (A B) and
            // (C).
            fi.setOpen(i == 0 || !((filterInterface) model().get(i - 1)).getOperationAnd());
            fi.setClosed(i == n - 1 || !fi.getOperationAnd());
        }
        list.repaint();
    }

    /**
     * True when the model passes: an empty filter passes, otherwise some AND-run must pass. Runs
     * stop at the first failing condition, the filter at the first passing run.
     */
    public boolean runFilter(Model m, String modelName, String number, String functionName) {
        int n = model().getSize();
        // result starts true only for an empty filter. run holds the AND of the conditions
        // evaluated so far in the current run.
        boolean result = n == 0, run = true;
        for (int i = 0; i < n && !result; i++) {
            filterInterface fi = (filterInterface) model().get(i);
            // The caller's number, when given, is put in front, so number "3" gives "3 EF 0". This
            // overwrites the label that renewList set.
            fi.setNumber((number == null ? "" : number + " ") + "EF " + i);
            // Example, A AND B OR C with A failing: run becomes false, so B is not run. At B's OR,
            // result becomes false and run resets to true. C then passes, sets result to true, and
            // the loop ends.
            run = run && fi.run(m, modelName);
            if (i == n - 1 || !fi.getOperationAnd()) {
                result = run;
                run = true;
            }
        }
        // Logged only when a function name is given, so a call without one stays silent.
        if (!result && functionName != null) {
            // The message uses the caller's number as given, followed by the function name and the
            // model name.
            par.writeLog(number + "     " + functionName + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("IS FILTERED FOR MDL") + " " + modelName);
        }
        return result;
    }

    /**
     * Creates the filter whose class name equals type, ignoring case; null for an unknown type.
     */
    filterInterface fromType(String type) {
        // The stored type is lower-cased and matched against the lower-cased class names below. A
        // new condition class needs its own case here, otherwise load drops its saved conditions.
        switch (type.toLowerCase()) {
            case "accuracy": return new Accuracy(this);
            case "combstateexists": return new CombStateExists(this);
            case "creoversion": return new CreoVersion(this);
            case "crosssectionexists": return new CrossSectionExists(this);
            case "dimensiontolerance": return new DimensionTolerance(this);
            case "doubledefinedparameters": return new DoubleDefinedParameters(this);
            case "drawingcurrentmodel": return new DrawingCurrentModel(this);
            case "drawingdimensiontext": return new DrawingDimensionText(this);
            case "dtloption": return new DtlOption(this);
            case "environmentvariable": return new EnvironmentVariable(this);
            case "explodestateexists": return new ExplodeStateExists(this);
            case "fileexists": return new FileExists(this);
            case "filename": return new Filename(this);
            case "formatname": return new FormatName(this);
            case "geometriechkexists": return new GeometrieChkExists(this);
            case "ismodified": return new IsModified(this);
            case "isregenerateable": return new IsRegenerateable(this);
            case "keexists": return new KEExists(this);
            case "kefromtype": return new KEfromType(this);
            case "keisflexible": return new KEIsFlexible(this);
            case "kesuppressed": return new KESuppressed(this);
            case "layer": return new Layer(this);
            case "layerstateexists": return new LayerStateExists(this);
            case "materialparameter": return new MaterialParameter(this);
            case "modelexists": return new ModelExists(this);
            case "modelsubtype": return new ModelSubType(this);
            case "pdmobject": return new PDMObject(this);
            case "pdmobject_2": return new PDMObject_2(this);
            case "parameter": return new Parameter(this);
            case "parametertype": return new ParameterType(this);
            case "path": return new Path(this);
            case "relation": return new Relation(this);
            case "sheetsize": return new Sheetsize(this);
            case "sketchhasentities": return new SketchHasEntities(this);
            case "stylestateexists": return new StyleStateExists(this);
            case "tolerance": return new Tolerance(this);
            case "unitsystem": return new UnitSystem(this);
            case "uservariable": return new UserVariable(this);
            case "viewexists": return new ViewExists(this);
            case "combinedstate": return new combinedState(this);
            case "containscircularreferences": return new containsCircularReferences(this);
            case "currentmaterialname": return new currentMaterialName(this);
            case "formatsonsheets": return new formatsOnSheets(this);
            case "hasinstancewithname": return new hasInstanceWithName(this);
            case "hasunregeneratedinstance": return new hasUnregeneratedInstance(this);
            case "isgeneric": return new isGeneric(this);
            case "isinsertmodeactive": return new isInsertModeActive(this);
            case "isinstance": return new isInstance(this);
            case "ismultimodeldrawing": return new isMultimodelDrawing(this);
            case "isskeleton": return new isSkeleton(this);
            case "simprepexists": return new simpRepExists(this);
            case "symbolindrawing": return new symbolInDrawing(this);
            case "symbolondrawing": return new symbolOnDrawing(this);
            case "tableondrawing": return new tableOnDrawing(this);
            default: return null;
        }
    }

    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSplitPane jSplitPane1;
    private JToolBar jToolBar1;
}
