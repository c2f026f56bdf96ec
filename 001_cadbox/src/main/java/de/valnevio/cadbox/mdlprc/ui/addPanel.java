/*
 * Builds a Swing panel where the user picks an action from a categorized, translated tree and
 * edits it in a panel shown on the right side of a split pane. fillTreeI18N picks the category set
 * by comparing the given JList with the owning mainUI's headList, footList and bodyList. addto
 * translates and sorts each category's action keys and keeps only those that getCCost accepts
 * under the current combo-box filter. Property changes on the tree reach getWizardPanel, which
 * turns the selected leaf's label into a panel through resolveFunction.fromName. When the tree has
 * lost focus, getWizardPanel asks for confirmation before switching actions; getElement and close
 * reset that state, and filter results are cached in two static maps shared by all instances.
 */
package de.valnevio.cadbox.mdlprc.ui;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.resolveFunction;

import java.awt.GridBagConstraints;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

public class addPanel extends JPanel {
    /**
     * Owning window; fillTreeI18N compares its three lists by identity, and it is passed to
     * resolveFunction.fromName whenever a panel is built.
     */
    mainUI par=null;
    /**
     * Translated label of the leaf whose panel is currently shown. It starts empty, so the first
     * leaf chosen always loads, and reselecting the same label is ignored.
     */
    String act = "";
    /**
     * Panel currently shown on the right, as returned by resolveFunction.fromName; getElement
     * returns it, and before a confirmed switch it is cast to panelInterface to call saveUI. It
     * stays null until a leaf is chosen.
     */
    Object jp=null;
    /**
     * Set when the tree loses focus; while true, choosing a different leaf first asks for
     * confirmation. It is cleared by getElement, close and the answer to the dialog.
     */
    boolean foclost=false;
    /**
     * One-letter filter code set from the combo box: "a" shows every action, "b" keeps actions
     * whose panel's costCalc returns false, and "s" keeps those whose costCalcAIM returns false.
     */
    String filter="a";
    /**
     * Selection path seen by the previous getWizardPanel call, kept so that a declined change can
     * put the old selection back.
     */
    TreePath tsp=null;
    /**
     * Guard that is true while the confirmation dialog is pending, so tree events that arrive
     * meanwhile do not open a second dialog.
     */
    boolean started=false;
    /**
     * List this panel was opened for, kept so that changing the filter can rebuild the tree with
     * the same category set.
     */
    JList _list=null;
    /**
     * Cache for filter "b", keyed by translated label, so each label's panel is built at most once
     * to ask costCalc; it is static, so every addPanel instance shares it, and nothing in this
     * class clears it.
     */
    static HashMap<String, Boolean> holdb = new HashMap();
    /**
     * Cache for filter "s", keyed by translated label and holding the negated costCalcAIM result;
     * it is shared and kept the same way as holdb.
     */
    static HashMap<String, Boolean> holds = new HashMap();
    /** Creates new form addPanel */
    public addPanel(mainUI _par,JList list) {
        _list=list;
        par=_par;
        // Must run before fillTreeI18N, which installs its model on jTree1; par and _list are set
        // first because fillTreeI18N reads par's lists.
        initComponents();
        fillTreeI18N(list);
    }
    /**
     * Rebuilds the whole tree from scratch on each call: a root, one node per category, and leaves
     * filled and filtered by addto. Empty categories are then removed and the new model replaces
     * the old one. It is called from the constructor and again on each filter change.
     */
    private void fillTreeI18N(JList list) {
        // Every bundle lookup upper-cases the English key first, so "Actions" is looked up as
        // "ACTIONS", and the bundle keys must be in upper case.
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Actions".toUpperCase()));
        // Identity comparison: only the exact JList objects held by par select these branches, and
        // any other list, even an equal one, falls to the final else branch.
        if(list == par.headList){
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Environment".toUpperCase()));
            // The header list offers environment commands, including the user-variable actions,
            // followed by a PDM and a report category.
            addto(node, new String[]{"SET ENVIRONMENT VARIABLE","SET USER VARIABLE", "SET USER VARIABLE DIRECT", "SET USER VARIABLE FROM URL", "Clear all windows", "ERASE UNDISPLAYED MODELS", "RUN MAPKEY", "RUN MSDOS COMMAND", "RUN TRAILFILE", "SAVE CONFIG OPTIONS", "SET CONFIG OPTIONS"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PDM".toUpperCase()));
            addto(node,new String[]{"SET SERVER ACTIVE"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Report".toUpperCase()));
            addto(node,new String[]{"Open CSV report", "OPEN XLS REPORT"});
            root.add(node);
        }else if(list == par.footList){
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Environment".toUpperCase()));
            // The footer list has the same environment commands as the header but no user-variable
            // actions, and it has no report category.
            addto(node,new String[]{"SET ENVIRONMENT VARIABLE", "Clear all windows", "ERASE UNDISPLAYED MODELS", "RUN MAPKEY", "RUN MSDOS COMMAND", "RUN TRAILFILE", "SAVE CONFIG OPTIONS", "SET CONFIG OPTIONS"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PDM".toUpperCase()));
            addto(node,new String[]{"SET SERVER ACTIVE",});
            root.add(node);
        }else if(list == par.bodyList){
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Environment".toUpperCase()));
            // The body list gets the fullest catalogue; the order of names inside each array does
            // not matter, because addto sorts the translated labels.
            addto(node,new String[]{"SET ENVIRONMENT VARIABLE", "SET WORKING DIRECTORY","GROUP ACTION","SET USER VARIABLE", "SET USER VARIABLE DIRECT", "SET USER VARIABLE FROM URL", "Clear all windows", "ERASE UNDISPLAYED MODELS", "RUN MAPKEY", "RUN MSDOS COMMAND", "RUN TRAILFILE", "SAVE CONFIG OPTIONS", "SET CONFIG OPTIONS", "SET DTL", "WRITE TO FILE", "WRITE TO CREO LOG", "RUN JAVASCRIPT", "RUN SYNC APP FUNCTION"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PDM".toUpperCase()));
            addto(node,new String[]{"SET SERVER ACTIVE", "ADD FILE TO WORKSPACE", "REMOVE MODEL FROM WORKSPACE", "CHECKIN MODEL2", "CHECKOUT MODEL2", "REMOVE FROM WORKSPACE", });
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model".toUpperCase()));
            // Mixed-case keys in this array, such as the "...jLabel1.text" entry, can match only
            // in addto's last fallback, which looks up the key exactly as written; the two earlier
            // lookups upper-case it.
            addto(node,new String[]{
                        "LOAD TOLERANCE TABLE",
                        "setUserVariableFromBoundingBoxPanel.jLabel1.text",
                        "ADD FIRST FEATURES","SET COMP DISPLAY", "SET ALL DIMENSION BOUNDS",
                        "SET TOLERANCE", "ADD 3D ANNOTATION",
                        "CREATE QR DOT MATRIX", "Edit common name", "Regenerate model",
                        "REGENERATE MASS", "RESCALE ASM POSITION", "Save model",
                        "Set accuracy",
                        "Set units",
                        "BACKUP ACTION",
                        "RUN MODEL CHECK",
                        "RENAME FEATURE",
                        "RENAME MODEL",
                        "REPLACE MODEL",
                        "COPY MODEL",
                        "SET INSERT FEATURE POSITION",
                        "CANCEL FEATURE POSITION",
                        "EDIT MODEL DIMENSION FROM FILE",
                        "REMOVE FEATURE", "SUPPRESS FEATURE", "EMBED MODELS", "SHOW UNBEND FEATURES",
                        "REMOVE ALL ANNOTATIONS", "ADD ASSOCIATIVE PARAMETER TO FLEXIBLE DIMENSION", "ADD ANNOTATION FLAT TO SCREEN",
                    });
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model views".toUpperCase()));
            addto(node,new String[]{"Add views", "Set view"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model relations".toUpperCase()));
            addto(node,new String[]{"SET RELATION UNIT SENSITIVE", "Add model relation lines", "Edit model relation lines", "Delete model relation lines", "ADD FEATURE RELATION LINES", "EDIT FEATURE RELATION LINES", "DELETE FEATURE RELATION LINES"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model export".toUpperCase()));
            addto(node,new String[]{"EXPORT PDF", "Export jpg", "Export step", "EXPORT SAT", "EXPORT IGES", "EXPORT PRODUCT VIEW", "EXPORT PARASOLID", "EXPORT STL", "EXPORT NEUTRAL", "EXPORT SET"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model familytable".toUpperCase()));
            addto(node,new String[]{"UNLOCK ALL INSTANCES", "Verify familytable", "BREAK UP FAMILYTABLE", "DELETE FAMILY TABLE INSTANCE", "CONFLATE FAMILYTABLE"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model appearance".toUpperCase()));
            addto(node,new String[]{"SET APPEARANCE", "SET APPEARANCE FROM RGB"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model layer".toUpperCase()));
            addto(node,new String[]{"Add layer", "Change layer status", "Delete layer", "Group layer", "Rename layer", "ADD LAYER STATE", "DELETE LAYER STATE", "SET LAYER STATE"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model comb state".toUpperCase()));
            addto(node,new String[]{"ADD COMB STATE", "SET COMB STATE", "DELETE COMB STATE",});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Explode state".toUpperCase()));
            addto(node,new String[]{"ADD EXPLODE STATE", "SET EXPLODE STATE", "DELETE EXPLODE STATE",});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("XSEC state".toUpperCase()));
            addto(node,new String[]{"ADD XSEC STATE", "SET XSEC STATE", "DELETE XSEC STATE", "SHOW XSEC STATE", "UPDATE XSEC STATE"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model materials".toUpperCase()));
            addto(node,new String[]{"Add material", "ADD MATERIAL PARAMETER", "EDIT MATERIAL FROM FILE", "Replace material", "Delete material", "EDIT MATERIAL PARAMETER"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model parameters".toUpperCase()));
            addto(node,new String[]{"EDIT PARAMETER FROM TABLECELL", "ADD MODEL PARAMETER TO FAMILY TABLE", "Add ke parameter", "Add model parameter", "Change all designation flags", "Edit model parameter", "EDIT MODEL PARAMETER FROM PRUEFTRAIL",
                        "Edit model parameter name", "Edit model parameter from file", "Delete model parameter", "Delete KE parameter",
                        "EDIT PARAMETER FROM DICTIONARY", "EDIT DRAWING PARAMETER FROM MODEL", "EDIT PARAMETER FROM SYMBOLTEXT",
                        "COPY MODEL TO DRAWING PARAMETER", "deleteDoubleDefinedParametersPanel.jLabel1.text", "FILL COMPONENT PARAMETERS BY REFERENCE"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model Pro/PROGRAM".toUpperCase()));
            addto(node,new String[]{"DELETE MODEL PROPROGRAM LINES","DELETE MODEL PROPROGRAM INPUT LINES"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model simplified representation".toUpperCase()));
            addto(node,new String[]{"Create simplified representation","RENAME SIMPLIFIED REPRESENTATION","EDIT SIMPLIFIED REPRESENTATION", "DELETE SIMPLIFIED REPRESENTATION","SET SIMP REP"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Drawing".toUpperCase()));
            addto(node,new String[]{"SET SHEET SCALE", "SET CURRENT DRAWING MODEL", "REPLACE VIEW MODEL DISPLAY", "Replace format", "EDIT MODEL NOTES FROM FILE", "RENAME VIEW", "REMOVE UNUSED DRAWING MODELS"});
            root.add(node);
            // These drawing categories pass keys that are already upper case, so no toUpperCase
            // call is needed to reach the same bundle key.
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DRAWING NOTE"));
            addto(node,new String[]{"ADD NOTE", "MOVE NOTE", "DELETE NOTE"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DRAWING SYMBOL"));
            addto(node,new String[]{"UPDATE SYMBOL DEFINITIONS","ADD SYMBOL", "MOVE SYMBOL", "DELETE SYMBOL", "CHANGE SYMBOL GROUP", "SET QR CODE", "CREATE BARCODE PDF417", "REMOVE SYMBOL PATHS", "SET DM CODE", "CREATE DM DOT MATRIX"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DRAWING TABLE"));
            addto(node,new String[]{"ADD TABLE", "MOVE TABLE", "DELETE TABLE"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DRAWING EXPORT"));
            addto(node,new String[]{"Export DWG", "Export DXF", "Export tiff", "EXPORT PDF 2D"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Report".toUpperCase()));
            // This full report category exists only in the body-list branch; the else branch
            // offers a single report action.
            addto(node,new String[]{
                        "Report dependencies",
                        "Report familytable",
                        "Report layer",
                        "REPORT GEOMETRY PROPERTIES",
                        "Report materials",
                        "Report model data",
                        "Report parameters",
                        "Report relations",
                        "REPORT UNIVERSAL",
                        "Report drawing tablecell",
                        "Write list all report",
                        "Write information PDF",
                        "REPORT PRO PROGRAM",
                        "Report drawing data",
                        "REPORT FEATURE POSITIONS",
                        "REPORT WRITE LINES",
                        "reportKEParametersPanel.jLabel1.text"});
            root.add(node);
        }else{
            // Used for any list other than par's three: like the body list, but without "EDIT
            // MODEL PARAMETER FROM PRUEFTRAIL" and "SET CURRENT DRAWING MODEL", and with only
            // "Write information PDF" under Report.
            DefaultMutableTreeNode node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Environment".toUpperCase()));
            addto(node,new String[]{"SET ENVIRONMENT VARIABLE", "SET WORKING DIRECTORY","GROUP ACTION","SET USER VARIABLE DIRECT","SET USER VARIABLE", "SET USER VARIABLE FROM URL", "Clear all windows", "ERASE UNDISPLAYED MODELS", "RUN MAPKEY", "RUN MSDOS COMMAND", "RUN TRAILFILE", "SAVE CONFIG OPTIONS", "SET CONFIG OPTIONS", "SET DTL", "WRITE TO FILE", "WRITE TO CREO LOG", "RUN JAVASCRIPT", "RUN SYNC APP FUNCTION"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("PDM".toUpperCase()));
            addto(node,new String[]{"SET SERVER ACTIVE", "ADD FILE TO WORKSPACE", "REMOVE MODEL FROM WORKSPACE", "CHECKIN MODEL2", "CHECKOUT MODEL2", "REMOVE FROM WORKSPACE", });
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model".toUpperCase()));
            addto(node,new String[]{
                        "LOAD TOLERANCE TABLE",
                        "setUserVariableFromBoundingBoxPanel.jLabel1.text",
                "ADD FIRST FEATURES","SET COMP DISPLAY", "SET ALL DIMENSION BOUNDS",
                        "SET TOLERANCE", "ADD 3D ANNOTATION",
                        "CREATE QR DOT MATRIX", "Edit common name", "Regenerate model",
                        "REGENERATE MASS", "RESCALE ASM POSITION", "Save model",
                        "Set accuracy",
                        "Set units",
                        "BACKUP ACTION",
                        "RUN MODEL CHECK",
                        "RENAME FEATURE",
                        "RENAME MODEL",
                        "REPLACE MODEL",
                        "COPY MODEL",
                        "SET INSERT FEATURE POSITION",
                        "CANCEL FEATURE POSITION",
                        "EDIT MODEL DIMENSION FROM FILE",
                        "REMOVE FEATURE", "SUPPRESS FEATURE", "EMBED MODELS", "SHOW UNBEND FEATURES",
                        "REMOVE ALL ANNOTATIONS", "ADD ASSOCIATIVE PARAMETER TO FLEXIBLE DIMENSION", "ADD ANNOTATION FLAT TO SCREEN",
                    });
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model views".toUpperCase()));
            addto(node,new String[]{"Add views", "Set view"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model relations".toUpperCase()));
            addto(node,new String[]{"SET RELATION UNIT SENSITIVE", "Add model relation lines", "Edit model relation lines", "Delete model relation lines", "ADD FEATURE RELATION LINES", "EDIT FEATURE RELATION LINES", "DELETE FEATURE RELATION LINES"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model export".toUpperCase()));
            addto(node,new String[]{"EXPORT PDF", "Export jpg", "Export step", "EXPORT SAT", "EXPORT IGES", "EXPORT PRODUCT VIEW", "EXPORT PARASOLID", "EXPORT STL", "EXPORT NEUTRAL", "EXPORT SET"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model familytable".toUpperCase()));
            addto(node,new String[]{"UNLOCK ALL INSTANCES", "Verify familytable", "BREAK UP FAMILYTABLE", "DELETE FAMILY TABLE INSTANCE", "CONFLATE FAMILYTABLE"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model appearance".toUpperCase()));
            addto(node,new String[]{"SET APPEARANCE", "SET APPEARANCE FROM RGB"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model layer".toUpperCase()));
            addto(node,new String[]{"Add layer", "Change layer status", "Delete layer", "Group layer", "Rename layer", "ADD LAYER STATE", "DELETE LAYER STATE", "SET LAYER STATE"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model comb state".toUpperCase()));
            addto(node,new String[]{"ADD COMB STATE", "SET COMB STATE", "DELETE COMB STATE",});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Explode state".toUpperCase()));
            addto(node,new String[]{"ADD EXPLODE STATE", "SET EXPLODE STATE", "DELETE EXPLODE STATE",});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("XSEC state".toUpperCase()));
            addto(node,new String[]{"ADD XSEC STATE", "SET XSEC STATE", "DELETE XSEC STATE", "SHOW XSEC STATE", "UPDATE XSEC STATE"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model materials".toUpperCase()));
            addto(node,new String[]{"Add material", "ADD MATERIAL PARAMETER", "EDIT MATERIAL FROM FILE", "Replace material", "Delete material", "EDIT MATERIAL PARAMETER"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model parameters".toUpperCase()));
            addto(node,new String[]{"EDIT PARAMETER FROM TABLECELL", "ADD MODEL PARAMETER TO FAMILY TABLE", "Add ke parameter", "Add model parameter", "Change all designation flags", "Edit model parameter",
                        "Edit model parameter name", "Edit model parameter from file", "Delete model parameter", "Delete KE parameter",
                        "EDIT PARAMETER FROM DICTIONARY", "EDIT DRAWING PARAMETER FROM MODEL", "EDIT PARAMETER FROM SYMBOLTEXT",
                        "COPY MODEL TO DRAWING PARAMETER", "deleteDoubleDefinedParametersPanel.jLabel1.text", "FILL COMPONENT PARAMETERS BY REFERENCE"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model Pro/PROGRAM".toUpperCase()));
            addto(node,new String[]{"DELETE MODEL PROPROGRAM LINES","DELETE MODEL PROPROGRAM INPUT LINES"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Model simplified representation".toUpperCase()));
            addto(node,new String[]{"Create simplified representation","RENAME SIMPLIFIED REPRESENTATION","EDIT SIMPLIFIED REPRESENTATION", "DELETE SIMPLIFIED REPRESENTATION","SET SIMP REP"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Drawing".toUpperCase()));
            addto(node,new String[]{"SET SHEET SCALE", "REPLACE VIEW MODEL DISPLAY", "Replace format", "EDIT MODEL NOTES FROM FILE", "RENAME VIEW", "REMOVE UNUSED DRAWING MODELS"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DRAWING NOTE"));
            addto(node,new String[]{"ADD NOTE", "MOVE NOTE", "DELETE NOTE"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DRAWING SYMBOL"));
            addto(node,new String[]{"UPDATE SYMBOL DEFINITIONS","ADD SYMBOL", "MOVE SYMBOL", "DELETE SYMBOL", "CHANGE SYMBOL GROUP", "SET QR CODE", "CREATE BARCODE PDF417", "REMOVE SYMBOL PATHS", "SET DM CODE", "CREATE DM DOT MATRIX"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DRAWING TABLE"));
            addto(node,new String[]{"ADD TABLE", "MOVE TABLE", "DELETE TABLE"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DRAWING EXPORT"));
            addto(node,new String[]{"Export DWG", "Export DXF", "Export tiff", "EXPORT PDF 2D"});
            root.add(node);
            node = new DefaultMutableTreeNode(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("Report".toUpperCase()));
            addto(node,new String[]{"Write information PDF",});
            root.add(node);
        }
        // drop categories left empty by the filter
        for(int i = 0;i<root.getChildCount();i++){
            if(root.getChildAt(i).getChildCount()==0){
                root.remove(i);
                // Removing child i shifts the later children left, so the index is stepped back to
                // recheck the same position. For example, with children [A empty, B empty, C], i=0
                // removes A, B moves to index 0, and i-- followed by i++ checks B next instead of
                // skipping it.
                i--;
            }
        }
        // Installing a new model discards the old tree's selection and expansion. The model
        // property change that follows reaches getWizardPanel with no selected path, so it does
        // nothing.
        jTree1.setModel(new javax.swing.tree.DefaultTreeModel(root));
    }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jSplitPane1 = new javax.swing.JSplitPane();
        jScrollPane2 = new javax.swing.JScrollPane();
        jPanel1 = new JPanelLAF();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTree1 = new javax.swing.JTree();
        jToolBar1 = new javax.swing.JToolBar();
        jComboBox1 = new javax.swing.JComboBox<>();

        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(800, 600));
        setLayout(new java.awt.GridBagLayout());

        // Initial width of the tree side in pixels; getWizardPanel keeps whatever width the user
        // set when it swaps panels.
        jSplitPane1.setDividerLocation(220);
        jSplitPane1.setPreferredSize(new java.awt.Dimension(612, 249));

        jScrollPane2.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane2.setPreferredSize(new java.awt.Dimension(23, 6));

        jPanel1.setPreferredSize(new java.awt.Dimension(2, 2));

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 786, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 603, Short.MAX_VALUE)
        );

        // jPanel1 is only a placeholder; getWizardPanel replaces this viewport's view with the
        // chosen action's panel.
        jScrollPane2.setViewportView(jPanel1);

        jSplitPane1.setRightComponent(jScrollPane2);

        jPanel2.setMinimumSize(new java.awt.Dimension(0, 0));
        jPanel2.setPreferredSize(new java.awt.Dimension(2, 2));
        jPanel2.setLayout(new java.awt.GridBagLayout());

        jScrollPane1.setPreferredSize(new java.awt.Dimension(45, 23));

        javax.swing.tree.DefaultMutableTreeNode treeNode1 = new javax.swing.tree.DefaultMutableTreeNode("root");
        jTree1.setModel(new javax.swing.tree.DefaultTreeModel(treeNode1));
        jTree1.setMinimumSize(new java.awt.Dimension(43, 16));
        // Focus loss arms the confirmation that getWizardPanel shows on the next change of action.
        jTree1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTree1FocusLost(evt);
            }
        });
        jTree1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTree1PropertyChange(evt);
            }
        });
        jScrollPane1.setViewportView(jTree1);

        GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.ipadx = 196;
        gridBagConstraints.ipady = 587;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jScrollPane1, gridBagConstraints);

        jToolBar1.setFloatable(false);
        jToolBar1.setOpaque(false);

        // jComboBox1ActionPerformed matches these exact strings to set filter, so renaming an
        // entry requires changing its switch case too.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "ALL", "FREE (All in)", "FREE (Batch)" }));
        jComboBox1.setOpaque(false);
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jComboBox1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        jPanel2.add(jToolBar1, gridBagConstraints);

        jSplitPane1.setLeftComponent(jPanel2);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jSplitPane1, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    private void jTree1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTree1PropertyChange
        // test is false only when the event carries the same object as old and new value;
        // getWizardPanel then skips the same-action and confirmation checks and reloads the
        // selected leaf's panel.
        getWizardPanel(evt.getNewValue()!=evt.getOldValue());
}//GEN-LAST:event_jTree1PropertyChange

    private void jTree1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTree1FocusLost
        foclost=true;
    }//GEN-LAST:event_jTree1FocusLost

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        // Maps the combo text to the one-letter filter code; a string without a matching case
        // leaves filter unchanged.
        switch ((String) jComboBox1.getSelectedItem()) {
            case "ALL":
                filter="a";
                break;
            case "FREE (All in)":
                filter="s";
                break;
            case "FREE (Batch)":
                filter="b";
                break;
        }
        // Rebuilds the tree for the same list so that getCCost is consulted again for every label
        // under the new filter.
        fillTreeI18N(_list);
    }//GEN-LAST:event_jComboBox1ActionPerformed
    /**
     * Hands the current panel to the caller and clears foclost, so the next change of action does
     * not prompt until the tree loses focus again. It returns null before any leaf has been
     * chosen.
     */
    public Object getElement(){
        foclost=false;
        return jp;
    }
    /**
     * Only clears foclost, so that a later change of action does not ask for confirmation.
     */
    public void close(){
        foclost=false;
    }
    /**
     * Loads the panel for the selected leaf. Selecting a category updates tsp but loads nothing.
     * With test true it skips a reselection of the current action, and after a focus loss it asks
     * before replacing the panel.
     */
    public void getWizardPanel(boolean test){
        // Remember the previous path before overwriting tsp, so that answering no can restore it.
        TreePath otsp = tsp;
        tsp=jTree1.getSelectionPath();
        if(tsp!=null){
            // The last component of the path is the clicked node; only leaves are actions, because
            // categories always have children after the empty-category pruning.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)tsp.getPathComponent(tsp.getPathCount()-1);
            if(node.isLeaf()){
                String click = node.toString();
                if(test&&act.equals(click))return;
                // The prompt appears only when the tree has lost focus since the last getElement,
                // close or answered dialog; otherwise the switch happens silently.
                if(test&&foclost){
                    if(started) return;
                    started=true;
                    // A yes/no confirmation whose message and title come from the ui Bundle.
                    NotifyDescriptor d=new NotifyDescriptor.Confirmation(java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WHEN YOU CHANGE THE ACTION, YOU'LL LOSE ALL INPUTS. ARE YOU SURE YOU WANT TO CHANGE?"),java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHANGE ACTION?"),NotifyDescriptor.YES_NO_OPTION);
                    try {
                        // notify blocks until the user answers, and foclost is cleared whatever
                        // the answer.
                        Object retval = DialogDisplayer.getDefault().notify(d);
                        foclost=false;
                        // Any answer other than YES_OPTION keeps the current panel. Restoring the
                        // old path fires another property change, but act still holds the old
                        // label, so that call returns at the same-action check without loading
                        // anything.
                        if(retval != NotifyDescriptor.YES_OPTION){
                            started=false;
                            if(otsp!=null) jTree1.setSelectionPath(otsp);
                            return;
                        }
                        ((panelInterface)jp).saveUI();
                    }catch (Exception e){}
                    started=false;
                }
                // Keeps the divider where the user left it across the viewport swap.
                int loc=jSplitPane1.getDividerLocation();
                act=click;
                jp=resolveFunction.fromName(click,par);
                jScrollPane2.setViewportView((JPanelLAF)jp);
                jSplitPane1.setDividerLocation(loc);
            }
        }
    }
    /**
     * Translates each key through three lookups: the ui Bundle with the upper-cased key, then the
     * functions Bundle with the upper-cased key, then the functions Bundle with the key as
     * written. For example, "Save model" is tried as "SAVE MODEL" twice and then as "Save model".
     * If the last lookup also fails, its exception propagates out of fillTreeI18N.
     */
    private void addto(DefaultMutableTreeNode node, String[] names){
        String[] langarr=new String[names.length];
        for(int i =0;i<names.length;i++) {
            try{
                langarr[i]=java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(names[i].toUpperCase());
            }catch(Exception ex){
                try{
                    langarr[i]=java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString(names[i].toUpperCase());
                }catch(Exception ex2){
                    langarr[i]=java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString(names[i]);
                }
            }
        }
        // Sorting happens after translation, so leaves follow the displayed text. The ordering is
        // case-sensitive by UTF-16 value, so "Zeta" sorts before "alpha".
        Arrays.sort(langarr);
        // Each leaf holds the plain translated string, which getWizardPanel later reads back
        // through toString.
        for(String lang:langarr) if(getCCost(lang))node.add(new DefaultMutableTreeNode(lang));
    }
    /**
     * Decides whether a translated label is shown under the current filter. Filter "a" accepts
     * everything; "b" and "s" build the action's panel once, negate its costCalc or costCalcAIM
     * result and cache it. Any other filter value returns false, which would hide every leaf and
     * then every category.
     */
    private boolean getCCost(String lang){
        if("a".equals(filter)) return true;
        else if("b".equals(filter)){
            // A cache hit avoids building the panel again; the key is the translated label, so the
            // same action reached from any list shares one entry.
            if(holdb.containsKey(lang)) return holdb.get(lang);
            // Builds a complete panel only to ask for its flag; the cast requires the resolved
            // object to implement panelInterface.
            boolean bool=!((panelInterface)resolveFunction.fromName(lang,par)).costCalc();
            holdb.put(lang, bool);
            return bool;
        }else if("s".equals(filter)){
            if(holds.containsKey(lang)) return holds.get(lang);
            // Same as the "b" case, but uses costCalcAIM and stores the result in holds.
            boolean bool=!((panelInterface)resolveFunction.fromName(lang,par)).costCalcAIM();
            holds.put(lang, bool);
            return bool;
        }
        return false;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Right-hand scroll pane whose view getWizardPanel replaces with each chosen action's panel.
     */
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JToolBar jToolBar1;
    /**
     * Action tree whose model fillTreeI18N replaces on each rebuild and whose selection
     * getWizardPanel reads.
     */
    private javax.swing.JTree jTree1;
    // End of variables declaration//GEN-END:variables
}
