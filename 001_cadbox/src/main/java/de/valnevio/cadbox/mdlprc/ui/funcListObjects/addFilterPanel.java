/*
 * Shows a two-pane chooser for filter conditions: a tree on the left lists translated filter
 * names, and picking a leaf builds the matching filter editor panel and shows it on the right.
 * initComponents lays out the split pane, then fillTreeI18N swaps the first tree model for one
 * whose leaves are the translated labels, ordered by sortArray. A property listener on the tree
 * sends each change to jTree1PropertyChange, which maps the selected label back to a filter class
 * by comparing it with the same bundle texts. The built panel is kept in jp and handed out by
 * getElement, and every panel gets the extFilter given to the constructor.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects;

import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.Accuracy;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.CombStateExists;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.CreoVersion;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.CrossSectionExists;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.DoubleDefinedParameters;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.DrawingCurrentModel;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.DrawingDimensionText;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.EnvironmentVariable;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.ExplodeStateExists;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.FileExists;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.Filename;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.FormatName;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.GeometrieChkExists;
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
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.symbolOnDrawing;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.filter.tableOnDrawing;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.util.Arrays;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class addFilterPanel extends JPanel{
	/**
	 * Passed unchanged to the constructor of every filter panel built on selection.
	 */
	extFilter par=null;
	/**
	 * Label of the leaf whose panel is shown now; it starts empty, so the first leaf picked always
	 * differs from it.
	 */
	String act="";
	/**
	 * Filter panel for the current leaf, null until a matching leaf is picked; it is cast to
	 * JPanel before display, so it must be one.
	 */
	Object jp=null;
	
	private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSplitPane jSplitPane1;
    private JTree jTree1;

    /**
     * Widgets are built first because fillTreeI18N sets its model on jTree1, which must already
     * exist.
     */
    public addFilterPanel(extFilter _par,JList list) {
    	par=_par;
    	initComponents();
		fillTreeI18N();
    }

    private void initComponents() {

		
        jSplitPane1 = new JSplitPane();
        jScrollPane1 = new JScrollPane();
        jTree1 = new JTree();
        jScrollPane2 = new JScrollPane();
        jPanel1 = new JPanel();

        setLayout(new GridBagLayout());

        // Gives the tree 200 pixels of width at start; later selections keep whatever width the
        // user has set.
        jSplitPane1.setDividerLocation(200);

        // Root for the first model only; fillTreeI18N replaces this whole model right after
        // layout.
        DefaultMutableTreeNode treeNode1 = new DefaultMutableTreeNode("Filter");
        jTree1.setModel(new DefaultTreeModel(treeNode1));
        // JTree fires property changes for many reasons, including shifts of the lead and anchor
        // selection paths when a node is picked, so the handler is called several times for one
        // selection and must cope with repeats.
        jTree1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTree1PropertyChange(evt);
            }
        });
        jScrollPane1.setViewportView(jTree1);

        jSplitPane1.setLeftComponent(jScrollPane1);

        // No horizontal bar is shown, so content wider than the right pane cannot be scrolled to
        // sideways.
        jScrollPane2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        // Gives jPanel1 a preferred size of 453 by 504 that may grow without bound; it fills the
        // right pane until the first filter panel replaces it.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 453, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 504, Short.MAX_VALUE)
        );

        jScrollPane2.setViewportView(jPanel1);

        jSplitPane1.setRightComponent(jScrollPane2);

        // The split pane fills the whole panel and takes all extra space in both directions.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jSplitPane1, gridBagConstraints);

    }

    /**
     * Acts only when a leaf is selected and its label differs from act, so inner nodes, a cleared
     * selection and repeat events for the shown leaf leave the right pane untouched.
     */
    private void jTree1PropertyChange(PropertyChangeEvent evt) {

	    
		TreePath tsp=jTree1.getSelectionPath();
		
		if (tsp!=null){
		// The last path component is the selected node itself; all nodes are
		// DefaultMutableTreeNode, as built in sortArray.
		DefaultMutableTreeNode node=(DefaultMutableTreeNode)tsp.getPathComponent(tsp.getPathCount()-1);
		// Only leaves stand for filters; the root, which carries the FILTER label, is skipped
		// here.
		if (node.isLeaf()){
		String click=node.toString();
		if (!act.equals(click)){
			
		// Read before the swap and written back after it, so the tree keeps the width it has now.
		int loc=jSplitPane1.getDividerLocation();
		
		// Set before matching, so a label with no branch below is still remembered and not tried
		// again until another leaf is picked.
		act=click;
		// Labels are matched against translated text, not keys, so each key here must resolve to
		// the same text, from the same bundle, as sortArray gave the leaf; if two keys share one
		// text, the first branch wins. Each getBundle call uses the default locale and is served
		// from ResourceBundle's cache after the first load.
		if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("PARAMETER"))){
			jp=new Parameter(par);
			
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("PDM OBJECT"))){
			jp= new PDMObject(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("PDM OBJECT 2"))){
			jp= new PDMObject_2(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("FORMAT NAME"))){
			jp= new FormatName(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("DRAWING CURRENT MODEL"))){
			jp= new DrawingCurrentModel(par);
			
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("FILENAME"))){
			jp= new Filename(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("PATH"))){
			jp= new Path(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("RELATION"))){
			jp= new Relation(par);

		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("CURRENT MATERIAL NAME"))){
			jp= new currentMaterialName(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("LAYER"))){
			jp= new Layer(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("IS GENERIC"))){
			jp= new isGeneric(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("IS INSTANCE"))){
			jp= new isInstance(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("IS MULTI MODEL DRAWING"))){
				jp= new isMultimodelDrawing(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("SHEETSIZE"))){
			jp= new Sheetsize(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("UNITSYSTEM"))){
			jp= new UnitSystem(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("IS REGENERATEABLE"))){
				jp= new IsRegenerateable(par);
			}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("KE EXISTS"))){
			jp= new KEExists(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("MATERIAL PARAMETER"))){
			jp= new MaterialParameter(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("FORMATS ON SHEETS"))){
				jp= new formatsOnSheets(par);
			}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("SYMBOL ON DRAWING"))){
					jp= new symbolOnDrawing(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("KE SUPPRESSED"))){
				jp = new KESuppressed(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("KE FROM TYPE"))){
			jp = new KEfromType(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("CREO VERSION"))){
			jp = new CreoVersion(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("GEOM CHK EXISTS"))){
			jp= new GeometrieChkExists(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("MODEL SUB TYPE"))){
			jp = new ModelSubType(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("USER PARAMETER"))){
			jp = new UserVariable(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("SIMP REP EXISTS"))){
			jp = new simpRepExists(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("IS SKELETON"))){
			jp = new isSkeleton(par);
			}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("tableOnDrawing.jLabel1.text"))){
				jp = new tableOnDrawing(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("ACCURACY"))){
				jp = new Accuracy(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("HAS INSTANCE WITH NAME"))){
			jp = new hasInstanceWithName(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString("ENVIRONMENT VARIABLE"))){
			jp = new EnvironmentVariable(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("DRAWING DIMENSION TEXT"))){
			jp = new DrawingDimensionText(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("hasUnregeneratedInstance.jLabel1.text"))){
			jp = new hasUnregeneratedInstance(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("VIEW EXISTS"))){
			jp = new ViewExists(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("TOLERANCE"))){
			jp = new Tolerance(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("COMBINED STATE"))){
			jp = new combinedState(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("KE IS FLEXIBLE"))){
			jp = new KEIsFlexible(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("FILEEXISTS"))){
			jp = new FileExists(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("IS INSERT MODE ACTIVE"))){
			jp = new isInsertModeActive(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("LAYER STATE EXISTS"))){
			jp = new LayerStateExists(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("COMB STATE EXISTS"))){
			jp = new CombStateExists(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("CROSS SECTION EXISTS"))){
			jp = new CrossSectionExists(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("EXPLODE STATE EXISTS"))){
			jp = new ExplodeStateExists(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("STYLE STATE EXISTS"))){
			jp = new StyleStateExists(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("MODELEXISTS"))){
			jp = new ModelExists(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("DoubleDefinedParameters.jLabel1.text"))){
			jp = new DoubleDefinedParameters(par);
		}else if(click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString("SketchHasEntities.jLabel1.text"))){
			jp = new SketchHasEntities(par);
		}
		
		

		// If no branch matched, jp still holds the previous panel, or null, and that is set again.
		// The cast throws ClassCastException for any filter class that is not a JPanel.
		jScrollPane2.setViewportView((JPanel)jp);
		
		jSplitPane1.setDividerLocation(loc);
		}
		}}
	}
	
	/**
	 * Returns the panel of the latest matched leaf, or null before any; callers get it as Object
	 * and must cast it themselves.
	 */
	public Object getElement(){
		return jp;
	}



/**
 * Keys may sit in either bundle, and their order here does not matter, since sortArray orders the
 * translated labels.
 */
private void fillTreeI18N(){
	

	  
	  
	  DefaultMutableTreeNode filter=sortArray("FILTER",new String[]{"DRAWING DIMENSION TEXT","ENVIRONMENT VARIABLE","ACCURACY","HAS INSTANCE WITH NAME","IS MULTI MODEL DRAWING","CREO VERSION","COMBINED STATE","LAYER","DRAWING CURRENT MODEL","FORMAT NAME","SHEETSIZE","CURRENT MATERIAL NAME","FILENAME","MODELEXISTS","IS GENERIC","IS INSTANCE","IS REGENERATEABLE","KE FROM TYPE","PARAMETER","PATH","PDM OBJECT","PDM OBJECT 2","RELATION","UNITSYSTEM","KE EXISTS","KE SUPPRESSED","KE IS FLEXIBLE","MATERIAL PARAMETER","FORMATS ON SHEETS","SYMBOL ON DRAWING","GEOM CHK EXISTS","MODEL SUB TYPE","USER PARAMETER","SIMP REP EXISTS","IS SKELETON","tableOnDrawing.jLabel1.text","hasUnregeneratedInstance.jLabel1.text","VIEW EXISTS","TOLERANCE","FILEEXISTS","IS INSERT MODE ACTIVE","LAYER STATE EXISTS","COMB STATE EXISTS","CROSS SECTION EXISTS","EXPLODE STATE EXISTS","STYLE STATE EXISTS","DoubleDefinedParameters.jLabel1.text","SketchHasEntities.jLabel1.text"});
	  
	  // Replaces the first model, so the root now shows the translated FILTER text instead of the
	  // fixed word.
	  jTree1.setModel(new DefaultTreeModel(filter));
}


/**
 * Builds a root labeled with gname's text from the main bundle and one leaf per key of arr,
 * ordered by translated text. arr is overwritten with the translations, so a caller must not reuse
 * it as keys. A key missing from both bundles, or a gname missing from the main bundle, throws
 * MissingResourceException out through the constructor.
 */
private DefaultMutableTreeNode sortArray(String gname, String[] arr){
	
	DefaultMutableTreeNode treeNode1 = new DefaultMutableTreeNode(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString(gname));
	// keys missing from the main bundle are looked up in the filter bundle
	for (int i=0;i<arr.length;i++){
		try{arr[i]=ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/Bundle").getString(arr[i]);
		}catch(MissingResourceException mre){
			arr[i]=ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter/Bundle").getString(arr[i]);}
	}
	
// Sorts by String.compareTo, which compares UTF-16 code units, not by locale collation:
// "Zeichnung" comes before "abc" since 'Z' is 90 and 'a' is 97, and a capital such as 'Ä' (196)
// falls after all plain letters.
Arrays.sort(arr);
	
	for (int i=0;i<arr.length;i++){

		DefaultMutableTreeNode treeNode2 = new DefaultMutableTreeNode(arr[i]);
		// Leaves are added in sorted order, which is the order the tree shows.
		treeNode1.add(treeNode2);
		
	}
	
	return treeNode1;
}



}
