/*
 * Lets the user pick one filter type from a sorted, localized tree and shows that filter's own
 * editor panel beside it. The constructor builds a split pane, then replaces the tree's
 * placeholder model with one leaf per filter key. Each leaf label comes from the funcListObjects
 * bundle or, if the key is missing there, from the filter bundle. Property changes on the tree,
 * which include selection changes, run a handler that maps the selected leaf's label back to a
 * filter class. The handler constructs that class with the shared extFilter and places it in the
 * right-hand scroll pane. The last panel built is kept in a field and handed out through
 * getElement.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects;

import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.Accuracy;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.CombStateExists;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.CreoVersion;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.CrossSectionExists;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.DimensionTolerance;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.DoubleDefinedParameters;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.DrawingCurrentModel;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.DrawingDimensionText;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.DtlOption;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.EnvironmentVariable;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.ExplodeStateExists;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.FileExists;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.Filename;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.FormatName;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.GeometrieChkExists;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.IsModified;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.IsRegenerateable;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.KEExists;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.KEIsFlexible;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.KESuppressed;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.KEfromType;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.Layer;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.LayerStateExists;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.MaterialParameter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.ModelExists;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.ModelSubType;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.PDMObject;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.PDMObject_2;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.Parameter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.ParameterType;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.Path;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.Relation;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.Sheetsize;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.SketchHasEntities;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.StyleStateExists;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.Tolerance;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.UnitSystem;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.UserVariable;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.ViewExists;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.combinedState;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.containsCircularReferences;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.currentMaterialName;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.formatsOnSheets;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.hasInstanceWithName;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.hasUnregeneratedInstance;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.isGeneric;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.isInsertModeActive;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.isInstance;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.isMultimodelDrawing;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.isSkeleton;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.simpRepExists;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.symbolInDrawing;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.symbolOnDrawing;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.tableOnDrawing;

import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class addFilterPanel extends JPanel {
    /**
     * Shared extFilter handed unchanged to the constructor of whichever filter panel is built; it
     * is set once, in the constructor, and never reassigned.
     */
    extFilter par=null;
    /**
     * Label of the leaf whose panel is currently shown. It starts empty, so the first leaf
     * selected always builds a panel, and later events for the same label are ignored, which keeps
     * whatever the user typed into that panel.
     */
    String act="";
    /**
     * Filter panel currently on the right, null until a leaf has been chosen. It is typed as
     * Object but cast to JPanel when displayed, so every filter class built in the handler must
     * extend JPanel or the cast throws ClassCastException.
     */
    Object jp=null;
    /**
     * initComponents must run before fillTreeI18N, because fillTreeI18N sets the model on the tree
     * that initComponents creates.
     */
    public addFilterPanel(extFilter _par,javax.swing.JList flist) {
        par = _par;
        initComponents();
        fillTreeI18N();
    }
        
    /**
     * Builds a two-pane split with the filter tree on the left and a scroll pane on the right. The
     * right pane first holds an empty placeholder panel, and the whole split fills this panel.
     */
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        jSplitPane1 = new javax.swing.JSplitPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTree1 = new javax.swing.JTree();
        jScrollPane2 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();

        setLayout(new java.awt.GridBagLayout());

        // Initial width in pixels of the tree side; the user can drag it afterwards.
        jSplitPane1.setDividerLocation(200);

        // Placeholder root only; fillTreeI18N replaces this whole model right after construction.
        javax.swing.tree.DefaultMutableTreeNode treeNode1 = new javax.swing.tree.DefaultMutableTreeNode("Filter");
        
        jTree1.setModel(new javax.swing.tree.DefaultTreeModel(treeNode1));
        // JTree reports selection changes as bound property changes of its lead and anchor
        // selection paths, so this listener sees every click. It also sees unrelated property
        // changes, which the handler filters out by checking the selection.
        jTree1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTree1PropertyChange(evt);
            }
        });
        jScrollPane1.setViewportView(jTree1);

        jSplitPane1.setLeftComponent(jScrollPane1);

        // Only vertical scrolling is offered here; a filter panel wider than the visible area gets
        // no horizontal scroll bar.
        jScrollPane2.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        // Empty 453 by 504 placeholder that stays visible only until the first chosen filter panel
        // replaces it in the viewport.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 453, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 504, Short.MAX_VALUE)
        );
        jScrollPane2.setViewportView(jPanel1);

        jSplitPane1.setRightComponent(jScrollPane2);

        // A single cell with weight 1 in both directions and fill BOTH, so the split pane grows
        // and shrinks with this panel.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jSplitPane1, gridBagConstraints);
    }//GEN-END:initComponents

    /**
     * Runs for any tree property change and acts only when the selection ends on a leaf. An empty
     * selection or a non-leaf node such as the root leaves the right side as it is.
     */
    private void jTree1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTree1PropertyChange
        TreePath tsp = jTree1.getSelectionPath();
        if(tsp!=null){
            // Last element of the selection path, which is the node actually clicked.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) tsp.getPathComponent(tsp.getPathCount()-1);
            if (node.isLeaf()) {
                String click=node.toString();
                // A single click fires more than one property event, for both the lead and the
                // anchor path. Comparing with act builds the panel only once per newly chosen
                // label and keeps the existing panel when the same leaf fires again.
                if(!act.equals(click)){
                    // The divider position is read before the right-hand content is swapped and
                    // restored afterwards. This keeps the divider where the user left it even when
                    // the new panel has a different size.
                    int loc  = jSplitPane1.getDividerLocation();
                    act = click;
                    // Each label is compared with the same localized text the tree shows, so each
                    // branch must name the bundle that sortArray resolves that key from. sortArray
                    // tries the funcListObjects bundle first and uses the filter bundle only when
                    // the key is missing there. For example, "LAYER" is read from the
                    // funcListObjects bundle, and its branch reads that bundle too. Adding a
                    // filter needs a key in fillTreeI18N, a branch here and an import.
                    if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("PARAMETER TYPE"))) jp=new ParameterType(par);
                    // A new panel instance is created each time a different leaf is chosen.
                    // Returning to an earlier filter therefore starts from a fresh panel built
                    // with par, not the one shown before.
                    if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("PARAMETER"))) jp=new Parameter(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("PDM OBJECT"))) jp=new PDMObject(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("PDM OBJECT 2"))) jp=new PDMObject_2(par);                    
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("FORMAT NAME"))) jp=new FormatName(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("DRAWING CURRENT MODEL"))) jp=new DrawingCurrentModel(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("FILENAME"))) jp=new Filename(par); 
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("PATH"))) jp=new Path(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("RELATION"))) jp=new Relation(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("CURRENT MATERIAL NAME"))) jp=new currentMaterialName(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("LAYER"))) jp=new Layer(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("IS GENERIC"))) jp=new isGeneric(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("IS INSTANCE"))) jp=new isInstance(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("IS MULTI MODEL DRAWING"))) jp=new isMultimodelDrawing(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("SHEETSIZE"))) jp=new Sheetsize(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("UNITSYSTEM"))) jp=new UnitSystem(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("IS REGENERATEABLE"))) jp=new IsRegenerateable(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("IS MODIFIED"))) jp=new IsModified(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("DIMENSION TOLERANCE"))) jp=new DimensionTolerance(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("KE EXISTS"))) jp=new KEExists(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("MATERIAL PARAMETER"))) jp=new MaterialParameter(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("FORMATS ON SHEETS"))) jp=new formatsOnSheets(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("SYMBOL ON DRAWING"))) jp=new symbolOnDrawing(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("SYMBOL IN DRAWING"))) jp=new symbolInDrawing(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("KE SUPPRESSED"))) jp=new KESuppressed(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("KE FROM TYPE"))) jp=new KEfromType(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("CREO VERSION"))) jp=new CreoVersion(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("GEOM CHK EXISTS"))) jp=new GeometrieChkExists(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("MODEL SUB TYPE"))) jp=new ModelSubType(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("USER PARAMETER"))) jp=new UserVariable(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("SIMP REP EXISTS"))) jp=new simpRepExists(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("IS SKELETON"))) jp=new isSkeleton(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("tableOnDrawing.jLabel1.text"))) jp=new tableOnDrawing(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("ACCURACY"))) jp=new Accuracy(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("HAS INSTANCE WITH NAME"))) jp=new hasInstanceWithName(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("ENVIRONMENT VARIABLE"))) jp=new EnvironmentVariable(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("DRAWING DIMENSION TEXT"))) jp=new DrawingDimensionText(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("hasUnregeneratedInstance.jLabel1.text"))) jp=new hasUnregeneratedInstance(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("VIEW EXISTS"))) jp=new ViewExists(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("TOLERANCE"))) jp=new Tolerance(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("COMBINED STATE"))) jp=new combinedState(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("KE IS FLEXIBLE"))) jp=new KEIsFlexible(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FILEEXISTS"))) jp=new FileExists(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("IS INSERT MODE ACTIVE"))) jp=new isInsertModeActive(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("LAYER STATE EXISTS"))) jp=new LayerStateExists(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("COMB STATE EXISTS"))) jp=new CombStateExists(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("CROSS SECTION EXISTS"))) jp=new CrossSectionExists(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("EXPLODE STATE EXISTS"))) jp=new ExplodeStateExists(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("STYLE STATE EXISTS"))) jp=new StyleStateExists(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("MODELEXISTS"))) jp=new ModelExists(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("DoubleDefinedParameters.jLabel1.text"))) jp=new DoubleDefinedParameters(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("SketchHasEntities.jLabel1.text"))) jp=new SketchHasEntities(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("CONTAINS CIRCULAR REFERENCES"))) jp=new containsCircularReferences(par);
                    else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("DTL OPTION"))) jp=new DtlOption(par);                        
                    
                    // Replaces whatever the viewport held, either the placeholder or the previous
                    // filter panel; the panel set here is what getElement returns from then on.
                    jScrollPane2.setViewportView( (JPanel)jp );
                    jSplitPane1.setDividerLocation(loc);
                }
            }
        }
    }//GEN-LAST:event_jTree1PropertyChange

    /**
     * Returns the panel for the filter currently shown, or null if no leaf has been selected yet.
     * Callers receive it as Object and must cast it to the filter type they expect.
     */
    public Object getElement(){
        return jp;
    }
    

    /**
     * Builds the real tree: a root labelled with the localized "FILTER" text and one leaf per key
     * in the list, sorted by displayed text. A key found in neither bundle makes the lookup throw
     * MissingResourceException out of the constructor.
     */
    private void fillTreeI18N(){
        // A few entries are form label keys such as "tableOnDrawing.jLabel1.text" rather than
        // upper-case names. They are translated the same way and must match the keys used in the
        // handler's branches exactly.
        javax.swing.tree.DefaultMutableTreeNode treeNode1 = sortArray("FILTER", new String[] {"DRAWING DIMENSION TEXT","ENVIRONMENT VARIABLE","ACCURACY","HAS INSTANCE WITH NAME","IS MULTI MODEL DRAWING","CREO VERSION","COMBINED STATE","LAYER","DRAWING CURRENT MODEL","FORMAT NAME","SHEETSIZE", "CURRENT MATERIAL NAME", "FILENAME","MODELEXISTS","IS GENERIC","IS INSTANCE","IS REGENERATEABLE","KE FROM TYPE", "PARAMETER","PARAMETER TYPE","PATH","PDM OBJECT","PDM OBJECT 2","RELATION","UNITSYSTEM", "KE EXISTS","KE SUPPRESSED","KE IS FLEXIBLE","MATERIAL PARAMETER","FORMATS ON SHEETS","SYMBOL ON DRAWING","SYMBOL IN DRAWING","GEOM CHK EXISTS", "MODEL SUB TYPE","USER PARAMETER","SIMP REP EXISTS","IS SKELETON","IS MODIFIED", "DIMENSION TOLERANCE","tableOnDrawing.jLabel1.text","hasUnregeneratedInstance.jLabel1.text","VIEW EXISTS","TOLERANCE", "FILEEXISTS", "IS INSERT MODE ACTIVE","LAYER STATE EXISTS","COMB STATE EXISTS","CROSS SECTION EXISTS","EXPLODE STATE EXISTS","STYLE STATE EXISTS", "DTL OPTION", "DoubleDefinedParameters.jLabel1.text", "CONTAINS CIRCULAR REFERENCES", "SketchHasEntities.jLabel1.text"}); 
        // Replacing the model swaps out the placeholder root set in initComponents, so the tree
        // shown is always this sorted, translated one.
        jTree1.setModel(new javax.swing.tree.DefaultTreeModel(treeNode1));
    }
    
    /**
     * Overwrites each entry of arr in place with its display text, then sorts the texts and adds
     * them as leaves under a new root. The root label always comes from the funcListObjects
     * bundle, with no fallback.
     */
    private javax.swing.tree.DefaultMutableTreeNode sortArray(String gname, String[] arr){
        javax.swing.tree.DefaultMutableTreeNode treeNode = new javax.swing.tree.DefaultMutableTreeNode(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString(gname));
        for(int i=0;i<arr.length;i++){
            // The funcListObjects bundle is tried first, and the filter bundle is used only on
            // MissingResourceException. A key present in both bundles therefore shows the
            // funcListObjects text.
            try{
                arr[i]= ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString(arr[i]);
            } catch ( java.util.MissingResourceException mre ){
                arr[i]= ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString(arr[i]);
            }
        }
        // Natural String order compares UTF-16 code units, so it is case-sensitive and ignores the
        // locale. For example, "Zone" sorts before "alpha", and a label starting with an umlaut
        // such as 'Ä' (U+00C4) sorts after every plain ASCII letter.
        java.util.Arrays.sort(arr);
        // If two keys translate to the same text, the tree gets two leaves with identical labels.
        // The handler then matches both to whichever branch comes first for that text.
        for(int i=0; i<arr.length;i++) treeNode.add(new javax.swing.tree.DefaultMutableTreeNode(arr[i]));
        return treeNode;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel jPanel1;
    /**
     * Holds the filter tree on the left side of the split.
     */
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Right side of the split; its view is swapped for the chosen filter panel, and the handler
     * reads nothing else from it.
     */
    private javax.swing.JScrollPane jScrollPane2;
    /**
     * Its divider location is saved and restored around each panel swap in the handler.
     */
    private javax.swing.JSplitPane jSplitPane1;
    /**
     * Its model is the sorted, translated one from fillTreeI18N. Its selection drives which filter
     * panel is shown.
     */
    private javax.swing.JTree jTree1;
    // End of variables declaration//GEN-END:variables
    
}
