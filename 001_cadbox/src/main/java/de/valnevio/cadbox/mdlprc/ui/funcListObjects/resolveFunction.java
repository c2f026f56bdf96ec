/*
 * Turns a chosen function into a new panel bound to the main UI, either from the label text the
 * user clicked or from a fixed type key. fromName compares the click text against localized
 * strings from two resource bundles in one long if-else chain and returns the first matching
 * panel, or null when nothing matches. fromType switches on a non-localized type string, builds
 * the matching panel, hands it the given DOM element through panelInterface.load and returns it.
 * Neither method keeps state between calls, and each call constructs a fresh panel, so two calls
 * with the same input give two separate instances.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects;

import de.valnevio.cadbox.mdlprc.ui.functions.__addAnnotationFlatToScreen;
import de.valnevio.cadbox.mdlprc.ui.functions.__copyModelToDrawingParametersPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.add3dAnnotationPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addCombStatePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addExplodeStatePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addFileToWorkspacePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addFirstKEsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addKEParameterPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addLayerFromTemplatePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addLayerstatePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addMaterialPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addMaterialParameterPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addModelParameterPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addModelParameterToFamilyTablePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addModelRelationLinesPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addNotePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addSymbolPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addTablePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addXsecPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addeditViewsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.backupActionPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.breakUpFamilytable;
import de.valnevio.cadbox.mdlprc.ui.functions.cancelFeaturePositionPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.changeAllDesignationFlagsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.changeLayerStatusPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.changeSymbolGroupPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.checkinModelPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.checkoutModelPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.clearAllWindowsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.copyModelPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.createPDF417Barcode;
import de.valnevio.cadbox.mdlprc.ui.functions.createQRDotMatrix;
import de.valnevio.cadbox.mdlprc.ui.functions.createSimpRepPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteCombStatePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteDoubleDefinedParametersPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteExplodeStatePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteFamilytableInstancePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteKEParameterPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteLayerPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteLayerStatePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteMaterialPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteModelParameterPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteModelProProgramInputLinesPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteModelProProgramLinesPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteModelRelationLinesPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteNotePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteSimpRepPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteSymbolPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteTablePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteXsecPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editCommonnamePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editDrawingParameterFromModelPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editMaterialFromFilePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editMaterialParameterPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelDimensionFromFilePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelNotesFromFilePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelParameterFromFilePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelParameterFromPrueftrail;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelParameterFromTablecell;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelParameterNamePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelParameterPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelRelationLinesPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editParameterFromDictionaryPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editSimpRepPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.eraseUndisplayedModelsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportDwgPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportDxfPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportIgesPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportImagePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportPdfPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportProductViewPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportSatPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportSetPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportStepPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportTiff;
import de.valnevio.cadbox.mdlprc.ui.functions.fillComponentParametersByReferencePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.groupActions;
import de.valnevio.cadbox.mdlprc.ui.functions.groupLayerPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.loadToleranceTablePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.moveNotePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.moveSymbolPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.moveTablePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.openCSVReportPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.openXLSReportPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.regenerateMassPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.regenerateModelPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.removeModelFromWorkspacePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.removeUnusedDrawingModelsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.renameFeaturePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.renameLayerPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.renameModelPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.renameSimpRepPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.replaceFormatPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.replaceMaterialPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.replaceModelPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.replaceViewModelDisplay;
import de.valnevio.cadbox.mdlprc.ui.functions.reportDependencies;
import de.valnevio.cadbox.mdlprc.ui.functions.reportDrawingdataPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportFamilietablePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportGeometryProperties;
import de.valnevio.cadbox.mdlprc.ui.functions.reportKEParametersPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportLayerPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportMaterialPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportModeldataPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportProProgramPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportRelationsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportTablecellPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportUniversal;
import de.valnevio.cadbox.mdlprc.ui.functions.rescaleASMPositionPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.runMSDOSCommand;
import de.valnevio.cadbox.mdlprc.ui.functions.runMapkeyPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.runModelCheckPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.runTrailfilePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.saveConfigOptionsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.saveModelPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setAccuracyPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setAllDimensionBounds;
import de.valnevio.cadbox.mdlprc.ui.functions.setAppearanceFromRGBPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setAppearancePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setCombState;
import de.valnevio.cadbox.mdlprc.ui.functions.setCompDisplayPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setConfigOptionPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setCurrentDrawingModel;
import de.valnevio.cadbox.mdlprc.ui.functions.setDTLPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setEnvironmentVariable;
import de.valnevio.cadbox.mdlprc.ui.functions.setExplodeStatePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setInsertFeaturePositionPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setLayerStatePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setQRCode;
import de.valnevio.cadbox.mdlprc.ui.functions.setRelationUnitSensitivePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setServerActive;
import de.valnevio.cadbox.mdlprc.ui.functions.setSheetScale;
import de.valnevio.cadbox.mdlprc.ui.functions.setSimpRepPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setTolerancePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setUnitsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setUserVariable;
import de.valnevio.cadbox.mdlprc.ui.functions.setUserVariableDirect;
import de.valnevio.cadbox.mdlprc.ui.functions.setUserVariableFromBoundingBoxPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setUserVariableFromURL;
import de.valnevio.cadbox.mdlprc.ui.functions.setViewPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setWorkingDirectoryPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.setXsecPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.showXsecPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.unlockAllInstances;
import de.valnevio.cadbox.mdlprc.ui.functions.updateSymbolDefinitionsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.updateXsecPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.verifyFamilietable;
import de.valnevio.cadbox.mdlprc.ui.functions.writeInformationPDFPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.writeListReportPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.writeParametersPanel;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;

import java.awt.Component;
import java.util.ResourceBundle;

import org.w3c.dom.Element;

/**
 * Has no fields and only static methods. Both methods pass par unchanged as the first argument to
 * every panel constructor they call, and saveModelPanel is the only panel that also receives a
 * second argument, true, in both methods. Any panel added here must offer a constructor taking a
 * mainUI.
 */
public class resolveFunction {
    
    /**
     * Resolves displayed menu text to a panel by testing each bundle entry in turn with
     * String.equals, so a match needs the whole string to agree, with the same case. The first
     * equal entry wins and the chain stops there; if two keys ever resolve to identical text in
     * some locale, only the earlier panel can be reached. A null click throws NullPointerException
     * on the first comparison. The panel is returned without load being called, so it starts from
     * its constructor state, unlike fromType.
     */
    public static Object fromName(String click, mainUI par) {
        // Declared as Object rather than Component, so callers must cast the result themselves. It
        // stays null when no branch matches, and that null is what the method returns for unknown
        // text.
        Object jp = null;
        // Each comparison calls ResourceBundle.getBundle again. The library caches loaded bundles,
        // so this repeats a lookup rather than re-reading the file. The one-argument getBundle
        // uses the JVM default locale, so click must be the text for that same locale. If a key is
        // absent, getString throws MissingResourceException, which aborts the whole chain: every
        // entry below the missing key becomes unreachable and the exception reaches the caller.
        if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET CONFIG OPTIONS"))) {
            // The matching stored type key in fromType is "setConfigOption", singular, although
            // the label key here is plural.
            jp = new setConfigOptionPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CLEAR ALL WINDOWS"))) {
            // Paired with the type key "clearAllWindows" in fromType; the two methods share no
            // lookup table, so a panel added to one method must be added to the other separately.
            jp = new clearAllWindowsPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SAVE CONFIG OPTIONS"))) {
            // Paired with the type key "saveConfigOptions", which, unlike the config-option entry
            // above, keeps the plural form.
            jp = new saveConfigOptionsPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET VIEW"))) {
            // Paired with the type key "setView".
            jp = new setViewPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EXPORT JPG"))) {
            // The label key names JPG, but fromType reaches this same panel from two type keys,
            // "exportjpg" and "exportImage", so both spellings in stored data give the same panel.
            jp = new exportImagePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EXPORT TIFF"))) {
            // The stored type key is "exporttiff", all lower case, while the step export uses
            // "exportStep". The switch in fromType is case-sensitive, so stored keys must keep
            // exactly these spellings.
            jp = new exportTiff(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EXPORT STEP"))) {
            // Paired with "exportStep", one of the few export type keys with an upper-case letter.
            jp = new exportStepPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EXPORT SAT"))) {
            // Paired with the lower-case type key "exportsat".
            jp = new exportSatPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EXPORT DXF"))) {
            // Paired with the lower-case type key "exportdxf".
            jp = new exportDxfPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EXPORT DWG"))) {
            // Paired with the lower-case type key "exportdwg".
            jp = new exportDwgPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EXPORT SET"))) {
            // Paired with the lower-case type key "exportset".
            jp = new exportSetPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EXPORT IGES"))) {
            // Paired with the lower-case type key "exportiges".
            jp = new exportIgesPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("EXPORT PDF"))) {
            // This label alone among the export entries is read from the functions bundle, not the
            // ui bundle. Moving the key to the other bundle without changing this path would raise
            // MissingResourceException here and cut off every later entry. Example: text equal to
            // the functions bundle's EXPORT PDF value under the default locale yields
            // exportPdfPanel; the same text from another locale does not match.
            jp = new exportPdfPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EXPORT PRODUCT VIEW"))) {
            // Paired with the type key "exportProductView".
            jp = new exportProductViewPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SAVE MODEL"))) {
            // The second constructor argument is true here and in fromType's "saveModel" case.
            // Both paths therefore build this panel with the same arguments, and a change to one
            // call should be mirrored in the other.
            jp = new saveModelPanel(par, true);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN MAPKEY"))) {
            // Paired with "runMapkey". In fromType that case sits next to "runModelCheck", while
            // here the model-check label comes much later. Order matters only in this chain, and
            // only when label texts collide.
            jp = new runMapkeyPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN TRAILFILE"))) {
            // Paired with the type key "runTrailfile".
            jp = new runTrailfilePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REGENERATE MODEL"))) {
            // Paired with the type key "regenerateModel".
            jp = new regenerateModelPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REGENERATE MASS"))) {
            // Paired with the type key "regenerateMass".
            jp = new regenerateMassPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("COPY MODEL TO DRAWING PARAMETER"))) {
            // Paired with the type key "copyModelToDrawingParameter", singular like the label key,
            // although the class name is plural.
            jp = new __copyModelToDrawingParametersPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET ACCURACY"))) {
            // Paired with the type key "setAccuracy".
            jp = new setAccuracyPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET UNITS"))) {
            // Paired with the type key "setUnits".
            jp = new setUnitsPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET USER VARIABLE DIRECT"))) {
            // Looked up in the functions bundle. Because equals compares whole strings, this label
            // and the plain SET USER VARIABLE label further down stay distinct even if one text
            // begins with the other.
            jp = new setUserVariableDirect(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET ENVIRONMENT VARIABLE"))) {
            // Also from the functions bundle; paired with the type key "setEnvironmentVariable".
            jp = new setEnvironmentVariable(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WRITE INFORMATION PDF"))) {
            // Paired with the type key "writeInformationPDF".
            jp = new writeInformationPDFPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE MODEL PARAMETER"))) {
            // Paired with the type key "deleteModelParameter".
            jp = new deleteModelParameterPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EDIT MODEL PARAMETER"))) {
            // Listed before the NAME and FROM FILE variants, but since equals needs a full match,
            // the order among these three does not change which label reaches which panel.
            jp = new editModelParameterPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EDIT MODEL PARAMETER NAME"))) {
            jp = new editModelParameterNamePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EDIT MODEL PARAMETER FROM FILE"))) {
            jp = new editModelParameterFromFilePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EDIT MODEL PARAMETER FROM PRUEFTRAIL"))) {
            // Paired with the type key "editModelParameterFromPrueftrail", which keeps the label's
            // spelling.
            jp = new editModelParameterFromPrueftrail(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EDIT MODEL NOTES FROM FILE"))) {
            // Paired with the type key "editModelNotesFromFile".
            jp = new editModelNotesFromFilePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD MODEL PARAMETER"))) {
            jp = new addModelParameterPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OPEN CSV REPORT"))) {
            jp = new openCSVReportPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT PARAMETERS"))) {
            // The label key is REPORT PARAMETERS, but the stored type key for the same panel is
            // "writeParameters". The two methods name this function differently, so neither key
            // can be derived from the other.
            jp = new writeParametersPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT MODEL DATA"))) {
            jp = new reportModeldataPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT DRAWING DATA"))) {
            // Paired with the type key "reportDrawingdata", with a lower-case d in data.
            jp = new reportDrawingdataPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT FAMILYTABLE"))) {
            // Paired with the type key "reportFamilietable", which, unlike this label key, is
            // spelled the same way as the class.
            jp = new reportFamilietablePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT RELATIONS"))) {
            jp = new reportRelationsPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ERASE UNDISPLAYED MODELS"))) {
            jp = new eraseUndisplayedModelsPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD MODEL RELATION LINES"))) {
            jp = new addModelRelationLinesPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE MODEL RELATION LINES"))) {
            jp = new deleteModelRelationLinesPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHANGE ALL DESIGNATION FLAGS"))) {
            jp = new changeAllDesignationFlagsPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EDIT MODEL RELATION LINES"))) {
            jp = new editModelRelationLinesPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD VIEWS"))) {
            // The label key is ADD VIEWS, while fromType uses "addEditViews" with an upper-case E
            // for this panel.
            jp = new addeditViewsPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("VERIFY FAMILYTABLE"))) {
            // Paired with the type key "verifyFamilietable".
            jp = new verifyFamilietable(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT MATERIALS"))) {
            // Paired with the plural type key "reportMaterials", although the class name is
            // singular.
            jp = new reportMaterialPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT UNIVERSAL"))) {
            // Paired with the type key "reportUniversal".
            jp = new reportUniversal(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD LAYER"))) {
            // The label key is ADD LAYER, but the stored type key for this panel is
            // "addLayerFromTemplate".
            jp = new addLayerFromTemplatePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE LAYER"))) {
            jp = new deleteLayerPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RENAME LAYER"))) {
            jp = new renameLayerPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RENAME FEATURE"))) {
            jp = new renameFeaturePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD MATERIAL"))) {
            jp = new addMaterialPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT LAYER"))) {
            jp = new reportLayerPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT GEOMETRY PROPERTIES"))) {
            jp = new reportGeometryProperties(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE MATERIAL"))) {
            jp = new deleteMaterialPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPLACE MATERIAL"))) {
            jp = new replaceMaterialPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT DEPENDENCIES"))) {
            // Paired with the type key "reportDependencies".
            jp = new reportDependencies(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHANGE LAYER STATUS"))) {
            jp = new changeLayerStatusPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EDIT COMMON NAME"))) {
            // Paired with "editCommonName", which has an upper-case N that the class name lacks.
            jp = new editCommonnamePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GROUP LAYER"))) {
            jp = new groupLayerPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPLACE FORMAT"))) {
            jp = new replaceFormatPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPLACE VIEW MODEL DISPLAY"))) {
            jp = new replaceViewModelDisplay(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT DRAWING TABLECELL"))) {
            // The label key says DRAWING TABLECELL; the type key is "reportTablecell".
            jp = new reportTablecellPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("WRITE LIST ALL REPORT"))) {
            // The label key is WRITE LIST ALL REPORT; the type key is "writeListReport".
            jp = new writeListReportPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CREATE SIMPLIFIED REPRESENTATION"))) {
            jp = new createSimpRepPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BACKUP ACTION"))) {
            jp = new backupActionPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN MSDOS COMMAND"))) {
            // Paired with the type key "runMSDOScommand", whose final "command" is lower case,
            // unlike the class name; a stored "runMSDOSCommand" would match no case.
            jp = new runMSDOSCommand(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BREAK UP FAMILYTABLE"))) {
            // Paired with the type key "breakUpFamilytable".
            jp = new breakUpFamilytable(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RUN MODEL CHECK"))) {
            // Paired with the type key "runModelCheck".
            jp = new runModelCheckPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET DTL"))) {
            // Paired with the type key "setDTL".
            jp = new setDTLPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RENAME SIMPLIFIED REPRESENTATION"))) {
            jp = new renameSimpRepPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET WORKING DIRECTORY"))) {
            jp = new setWorkingDirectoryPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EDIT SIMPLIFIED REPRESENTATION"))) {
            jp = new editSimpRepPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EDIT PARAMETER FROM DICTIONARY"))) {
            // Paired with the type key "editParameterFromDictionary".
            jp = new editParameterFromDictionaryPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD 3D ANNOTATION"))) {
            // Paired with the type key "add3dannotation", all lower case after "add", although the
            // class name has upper-case letters.
            jp = new add3dAnnotationPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE MODEL PROPROGRAM LINES"))) {
            jp = new deleteModelProProgramLinesPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPORT PRO PROGRAM"))) {
            // Paired with the type key "reportProProgram".
            jp = new reportProProgramPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE MODEL PROPROGRAM INPUT LINES"))) {
            jp = new deleteModelProProgramInputLinesPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("OPEN XLS REPORT"))) {
            jp = new openXLSReportPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EDIT MATERIAL FROM FILE"))) {
            jp = new editMaterialFromFilePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RESCALE ASM POSITION"))) {
            // Paired with the type key "rescaleASMPosition".
            jp = new rescaleASMPositionPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE KE PARAMETER"))) {
            jp = new deleteKEParameterPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET TOLERANCE"))) {
            jp = new setTolerancePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET APPEARANCE"))) {
            jp = new setAppearancePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET APPEARANCE FROM RGB"))) {
            jp = new setAppearanceFromRGBPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD ANNOTATION FLAT TO SCREEN"))) {
            // Paired with the type key "addAnnotationFlatToScreen".
            jp = new __addAnnotationFlatToScreen(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD KE PARAMETER"))) {
            jp = new addKEParameterPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("UNLOCK ALL INSTANCES"))) {
            // Paired with the type key "unlockAllInstances".
            jp = new unlockAllInstances(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD MODEL PARAMETER TO FAMILY TABLE"))) {
            jp = new addModelParameterToFamilyTablePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE FAMILY TABLE INSTANCE"))) {
            jp = new deleteFamilytableInstancePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET USER VARIABLE"))) {
            // Read from the ui bundle, while the DIRECT and FROM URL variants come from the
            // functions bundle. Each variant needs its own key in the right bundle, or the chain
            // stops with MissingResourceException.
            jp = new setUserVariable(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET USER VARIABLE FROM URL"))) {
            // Paired with the type key "setUserVariableFromUrl", spelled "Url", so
            // "setUserVariableFromURL" in stored data matches nothing.
            jp = new setUserVariableFromURL(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECKIN MODEL2"))) {
            // The label key carries a trailing 2 and lives in the functions bundle. The stored
            // type key is just "checkinModel".
            jp = new checkinModelPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CHECKOUT MODEL2"))) {
            // Likewise keyed CHECKOUT MODEL2 in the functions bundle, paired with the type key
            // "checkoutModel".
            jp = new checkoutModelPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ADD FILE TO WORKSPACE"))) {
            // Paired with the type key "addFileToWorkspace".
            jp = new addFileToWorkspacePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REMOVE MODEL FROM WORKSPACE"))) {
            // Paired with the type key "removeModelFromWorkspace"; from here until the QR dot
            // matrix entry, labels are read from the ui bundle again.
            jp = new removeModelFromWorkspacePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("RENAME MODEL"))) {
            jp = new renameModelPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("REPLACE MODEL"))) {
            jp = new replaceModelPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("COPY MODEL"))) {
            // Paired with "copyModel". It matches only its own full text, never the COPY MODEL TO
            // DRAWING PARAMETER label, because equals compares whole strings.
            jp = new copyModelPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET SIMP REP"))) {
            jp = new setSimpRepPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EDIT DRAWING PARAMETER FROM MODEL"))) {
            jp = new editDrawingParameterFromModelPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD FIRST FEATURES"))) {
            // The label key is ADD FIRST FEATURES; the type key is "addFirstKEs".
            jp = new addFirstKEsPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET INSERT FEATURE POSITION"))) {
            // Paired with "setInsertFeaturePosition"; in fromType this case comes after the cancel
            // case, and that order has no effect there.
            jp = new setInsertFeaturePositionPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CANCEL FEATURE POSITION"))) {
            jp = new cancelFeaturePositionPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE SIMPLIFIED REPRESENTATION"))) {
            jp = new deleteSimpRepPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("GROUP ACTION"))) {
            // The label key is singular, GROUP ACTION, while the type key is plural,
            // "groupActions".
            jp = new groupActions(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD TABLE"))) {
            jp = new addTablePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MOVE TABLE"))) {
            jp = new moveTablePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE TABLE"))) {
            jp = new deleteTablePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD SYMBOL"))) {
            jp = new addSymbolPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MOVE SYMBOL"))) {
            jp = new moveSymbolPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE SYMBOL"))) {
            jp = new deleteSymbolPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD NOTE"))) {
            jp = new addNotePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("MOVE NOTE"))) {
            // Paired with the type key "moveNote".
            jp = new moveNotePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("DELETE NOTE"))) {
            jp = new deleteNotePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EDIT MATERIAL PARAMETER"))) {
            jp = new editMaterialParameterPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD MATERIAL PARAMETER"))) {
            jp = new addMaterialParameterPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("CHANGE SYMBOL GROUP"))) {
            jp = new changeSymbolGroupPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET CURRENT DRAWING MODEL"))) {
            // Paired with the type key "setCurrentDrawingModel".
            jp = new setCurrentDrawingModel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EDIT PARAMETER FROM TABLECELL"))) {
            // The label key is EDIT PARAMETER FROM TABLECELL; the type key adds "Model":
            // "editModelParameterFromTablecell".
            jp = new editModelParameterFromTablecell(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET QR CODE"))) {
            // Paired with the type key "setQRCode".
            jp = new setQRCode(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SET ALL DIMENSION BOUNDS"))) {
            // Paired with the type key "setAllDimensionBounds".
            jp = new setAllDimensionBounds(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREATE QR DOT MATRIX"))) {
            // From this entry to the end of the chain, every label is read from the functions
            // bundle. This one pairs with the type key "createQRdotmatrix", lower case after QR.
            jp = new createQRDotMatrix(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ADD LAYER STATE"))) {
            // Paired with "addLayerState", which has an upper-case S that the class name lacks.
            jp = new addLayerstatePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DELETE LAYER STATE"))) {
            jp = new deleteLayerStatePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET LAYER STATE"))) {
            jp = new setLayerStatePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET COMB STATE"))) {
            // Paired with the type key "setCombState".
            jp = new setCombState(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DELETE COMB STATE"))) {
            jp = new deleteCombStatePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ADD COMB STATE"))) {
            jp = new addCombStatePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ADD EXPLODE STATE"))) {
            jp = new addExplodeStatePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET EXPLODE STATE"))) {
            jp = new setExplodeStatePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DELETE EXPLODE STATE"))) {
            jp = new deleteExplodeStatePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("ADD XSEC STATE"))) {
            // The label key says ADD XSEC STATE, but the type key drops State: "addXsec". The set,
            // delete, show and update entries below follow the same pattern.
            jp = new addXsecPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET XSEC STATE"))) {
            jp = new setXsecPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DELETE XSEC STATE"))) {
            jp = new deleteXsecPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SHOW XSEC STATE"))) {
            // Paired with the type key "showXsec".
            jp = new showXsecPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("UPDATE XSEC STATE"))) {
            jp = new updateXsecPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET COMP DISPLAY"))) {
            // Paired with the type key "setCompDisplay".
            jp = new setCompDisplayPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET SERVER ACTIVE"))) {
            // Paired with the type key "setServerActive".
            jp = new setServerActive(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("EDIT MODEL DIMENSION FROM FILE"))) {
            // Paired with the type key "editModelDimensionFromFile".
            jp = new editModelDimensionFromFilePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREATE BARCODE PDF417"))) {
            // The label key is CREATE BARCODE PDF417; the type key is "createPDF417Barcode".
            jp = new createPDF417Barcode(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("setUserVariableFromBoundingBoxPanel.jLabel1.text"))) {
            // This entry is keyed by a component-property name instead of an upper-case label key.
            // Any edit to that bundle value changes the text that click must equal. The stored
            // type key is "setUserVariableFromBoundingBox".
            jp = new setUserVariableFromBoundingBoxPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("LOAD TOLERANCE TABLE"))) {
            // Paired with the type key "loadToleranceTable".
            jp = new loadToleranceTablePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET RELATION UNIT SENSITIVE"))) {
            // Paired with the type key "setRelationUnitSensitive".
            jp = new setRelationUnitSensitivePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("UPDATE SYMBOL DEFINITIONS"))) {
            // Paired with the type key "updateSymbolDefinitions".
            jp = new updateSymbolDefinitionsPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("reportKEParametersPanel.jLabel1.text"))) {
            // Also keyed by a component-property name. In fromType the same panel is reached
            // through "reportFeatureParameter", a key that shares no word with either the class or
            // the bundle key.
            jp = new reportKEParametersPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("deleteDoubleDefinedParametersPanel.jLabel1.text"))) {
            // Keyed by a component-property name as well; the stored type key is
            // "deleteDoubleDefinedParameters".
            jp = new deleteDoubleDefinedParametersPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REMOVE UNUSED DRAWING MODELS"))) {
            // Paired with the type key "removeUnusedDrawingModels".
            jp = new removeUnusedDrawingModelsPanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FILL COMPONENT PARAMETERS BY REFERENCE"))) {
            jp = new fillComponentParametersByReferencePanel(par);
        } else if (click.equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET SHEET SCALE"))) {
            // The last branch has no trailing else, so text matching none of the entries leaves jp
            // null.
            jp = new setSheetScale(par);
        }
        
        // Returns either a freshly built panel that load has not been called on, or null; nothing
        // here reports which label was unknown.
        return jp;
    }
    
    
    /**
     * Rebuilds a panel from a stored, non-localized type key and then loads it with input. Every
     * class assigned to sco must be a Component, or the assignment would not compile. Each built
     * object must also implement panelInterface, or the cast before load throws
     * ClassCastException. Unlike fromName, it never returns null for an unknown key: the key
     * reaches the load call instead.
     */
    public static Component fromType(String type, mainUI par, Element input) {
        // Stays null if no case matches. The cast of null then succeeds, but calling load on it
        // throws NullPointerException. Example: type "exportJpg" with an upper-case J matches
        // neither "exportjpg" nor "exportImage", so the method ends in that exception.
        Component sco = null;
        // A switch on a String compares with equals after hashCode, so matching is exact and
        // case-sensitive. A null type throws NullPointerException before any case is tried. Java
        // rejects duplicate case constants at compile time, so each key maps to exactly one panel,
        // and the order of the cases does not matter.
        switch (type) {
            case "updateSymbolDefinitions":
                // Paired with the functions-bundle label UPDATE SYMBOL DEFINITIONS in fromName.
                sco = new updateSymbolDefinitionsPanel(par);
                break;
            case "setRelationUnitSensitive":
                sco = new setRelationUnitSensitivePanel(par);
                break;
            case "loadToleranceTable":
                sco = new loadToleranceTablePanel(par);
                break;
            case "setServerActive":
                sco = new setServerActive(par);
                break;
            case "createPDF417Barcode":
                sco = new createPDF417Barcode(par);
                break;
            // Paired with the functions-bundle entry keyed
            // setUserVariableFromBoundingBoxPanel.jLabel1.text in fromName.
            case "setUserVariableFromBoundingBox":
                sco = new setUserVariableFromBoundingBoxPanel(par);
                break;
            // The key "createQRdotmatrix" mixes cases, unlike the label key CREATE QR DOT MATRIX;
            // stored data must use exactly this casing.
            case "createQRdotmatrix":
                sco = new createQRDotMatrix(par);
                break;
            case "setConfigOption":
                sco = new setConfigOptionPanel(par);
                break;
            case "clearAllWindows":
                sco = new clearAllWindowsPanel(par);
                break;
            case "saveConfigOptions":
                sco = new saveConfigOptionsPanel(par);
                break;
            case "setView":
                sco = new setViewPanel(par);
                break;
            case "exportjpg":
            // "exportjpg" has no statements and no break, so it falls through to this case. Both
            // keys therefore build the same image panel and reach the same load call.
            case "exportImage":
                sco = new exportImagePanel(par);
                break;
            // Lower-case key, while "exportStep" two cases below has an upper-case S. Stored data
            // must keep each key's exact casing.
            case "exporttiff":
                sco = new exportTiff(par);
                break;
            case "exportStep":
                sco = new exportStepPanel(par);
                break;
            case "exportsat":
                sco = new exportSatPanel(par);
                break;
            case "exportdxf":
                sco = new exportDxfPanel(par);
                break;
            case "exportdwg":
                sco = new exportDwgPanel(par);
                break;
            case "exportset":
                sco = new exportSetPanel(par);
                break;
            case "exportiges":
                sco = new exportIgesPanel(par);
                break;
            case "exportpdf":
                sco = new exportPdfPanel(par);
                break;
            case "exportProductView":
                sco = new exportProductViewPanel(par);
                break;
            case "saveModel":
                // The same second argument, true, as in fromName, so a panel rebuilt from stored
                // data is constructed like one opened from the menu, and the load call below then
                // applies input to it.
                sco = new saveModelPanel(par, true);
                break;
            case "runMapkey":
                sco = new runMapkeyPanel(par);
                break;
            // Placed among the run cases here, but in fromName the matching label comes much later
            // in the chain; only the chain is sensitive to order.
            case "runModelCheck":
                sco = new runModelCheckPanel(par);
                break;
            case "runTrailfile":
                sco = new runTrailfilePanel(par);
                break;
            case "regenerateModel":
                sco = new regenerateModelPanel(par);
                break;
            case "regenerateMass":
                sco = new regenerateMassPanel(par);
                break;
            case "setAccuracy":
                sco = new setAccuracyPanel(par);
                break;
            case "setUnits":
                sco = new setUnitsPanel(par);
                break;
            case "writeInformationPDF":
                sco = new writeInformationPDFPanel(par);
                break;
            // The plural key "reportMaterials" goes to a singular-named class and matches the
            // label REPORT MATERIALS in fromName.
            case "reportMaterials":
                sco = new reportMaterialPanel(par);
                break;
            case "deleteModelParameter":
                sco = new deleteModelParameterPanel(par);
                break;
            case "editModelParameterFromPrueftrail":
                sco = new editModelParameterFromPrueftrail(par);
                break;
            case "editModelParameter":
                sco = new editModelParameterPanel(par);
                break;
            case "editModelParameterName":
                sco = new editModelParameterNamePanel(par);
                break;
            case "editModelParameterFromFile":
                sco = new editModelParameterFromFilePanel(par);
                break;
            case "addModelParameter":
                sco = new addModelParameterPanel(par);
                break;
            case "openCSVReport":
                sco = new openCSVReportPanel(par);
                break;
            case "reportModeldata":
                sco = new reportModeldataPanel(par);
                break;
            case "reportDrawingdata":
                sco = new reportDrawingdataPanel(par);
                break;
            // The key "writeParameters" matches the panel that fromName reaches through the label
            // REPORT PARAMETERS.
            case "writeParameters":
                sco = new writeParametersPanel(par);
                break;
            case "reportFamilietable":
                sco = new reportFamilietablePanel(par);
                break;
            case "reportRelations":
                sco = new reportRelationsPanel(par);
                break;
            case "reportProProgram":
                sco = new reportProProgramPanel(par);
                break;
            case "eraseUndisplayedModels":
                sco = new eraseUndisplayedModelsPanel(par);
                break;
            case "addModelRelationLines":
                sco = new addModelRelationLinesPanel(par);
                break;
            case "deleteModelRelationLines":
                sco = new deleteModelRelationLinesPanel(par);
                break;
            case "changeAllDesignationFlags":
                sco = new changeAllDesignationFlagsPanel(par);
                break;
            case "editModelRelationLines":
                sco = new editModelRelationLinesPanel(par);
                break;
            // The key "addEditViews" has an upper-case E, while the class name has a lower-case e;
            // the matching label key is ADD VIEWS.
            case "addEditViews":
                sco = new addeditViewsPanel(par);
                break;
            case "copyModelToDrawingParameter":
                // The key "copyModelToDrawingParameter" is singular, while the class name is
                // plural.
                sco = new __copyModelToDrawingParametersPanel(par);
                break;
            case "verifyFamilietable":
                sco = new verifyFamilietable(par);
                break;
            // The key "addLayerFromTemplate" matches the label ADD LAYER in fromName.
            case "addLayerFromTemplate":
                sco = new addLayerFromTemplatePanel(par);
                break;
            case "renameLayer":
                sco = new renameLayerPanel(par);
                break;
            case "deleteLayer":
                sco = new deleteLayerPanel(par);
                break;
            case "renameFeature":
                sco = new renameFeaturePanel(par);
                break;
            case "addMaterial":
                sco = new addMaterialPanel(par);
                break;
            case "reportLayer":
                sco = new reportLayerPanel(par);
                break;
            case "reportGeometryProperties":
                sco = new reportGeometryProperties(par);
                break;
            case "deleteMaterial":
                sco = new deleteMaterialPanel(par);
                break;
            case "replaceMaterial":
                sco = new replaceMaterialPanel(par);
                break;
            case "reportDependencies":
                sco = new reportDependencies(par);
                break;
            case "changeLayerStatus":
                sco = new changeLayerStatusPanel(par);
                break;
            // The key has an upper-case N in "Name", while the class name is written "Commonname".
            case "editCommonName":
                sco = new editCommonnamePanel(par);
                break;
            case "groupLayer":
                sco = new groupLayerPanel(par);
                break;
            case "replaceFormat":
                sco = new replaceFormatPanel(par);
                break;
            case "replaceViewModelDisplay":
                sco = new replaceViewModelDisplay(par);
                break;
            // The key "reportTablecell" matches the label REPORT DRAWING TABLECELL in fromName.
            case "reportTablecell":
                sco = new reportTablecellPanel(par);
                break;
            case "reportUniversal":
                sco = new reportUniversal(par);
                break;
            // The key "writeListReport" matches the label WRITE LIST ALL REPORT in fromName.
            case "writeListReport":
                sco = new writeListReportPanel(par);
                break;
            case "createSimpRep":
                sco = new createSimpRepPanel(par);
                break;
            case "backupAction":
                sco = new backupActionPanel(par);
                break;
            // The key ends in a lower-case "command", unlike the class name, so stored data
            // written with the class-name casing would match no case and hit the null load.
            case "runMSDOScommand":
                sco = new runMSDOSCommand(par);
                break;
            case "breakUpFamilytable":
                sco = new breakUpFamilytable(par);
                break;
            case "setDTL":
                sco = new setDTLPanel(par);
                break;
            case "renameSimpRep":
                sco = new renameSimpRepPanel(par);
                break;
            case "setWorkingDirectory":
                sco = new setWorkingDirectoryPanel(par);
                break;
            case "editSimpRep":
                sco = new editSimpRepPanel(par);
                break;
            case "editParameterFromDictionary":
                sco = new editParameterFromDictionaryPanel(par);
                break;
            // The key "add3dannotation" is all lower case after "add"; the label key in fromName
            // is ADD 3D ANNOTATION.
            case "add3dannotation":
                sco = new add3dAnnotationPanel(par);
                break;
            case "deleteModelProProgramLines":
                sco = new deleteModelProProgramLinesPanel(par);
                break;
            case "deleteModelProProgramInputLines":
                sco = new deleteModelProProgramInputLinesPanel(par);
                break;
            case "openXLSReport":
                sco = new openXLSReportPanel(par);
                break;
            case "editModelNotesFromFile":
                sco = new editModelNotesFromFilePanel(par);
                break;
            case "editMaterialFromFile":
                sco = new editMaterialFromFilePanel(par);
                break;
            case "rescaleASMPosition":
                sco = new rescaleASMPositionPanel(par);
                break;
            case "deleteKEParameter":
                sco = new deleteKEParameterPanel(par);
                break;
            case "setTolerance":
                sco = new setTolerancePanel(par);
                break;
            case "setAppearance":
                sco = new setAppearancePanel(par);
                break;
            case "setAppearanceFromRGB":
                sco = new setAppearanceFromRGBPanel(par);
                break;
            case "addAnnotationFlatToScreen":
                sco = new __addAnnotationFlatToScreen(par);
                break;
            case "addKEParameter":
                sco = new addKEParameterPanel(par);
                break;
            case "unlockAllInstances":
                sco = new unlockAllInstances(par);
                break;
            case "addModelParameterToFamilyTable":
                sco = new addModelParameterToFamilyTablePanel(par);
                break;
            case "deleteFamilyTableInstance":
                sco = new deleteFamilytableInstancePanel(par);
                break;
            case "setUserVariable":
                sco = new setUserVariable(par);
                break;
            // The key is spelled "Url", while the class name and the label key spell URL in
            // capitals.
            case "setUserVariableFromUrl":
                sco = new setUserVariableFromURL(par);
                break;
            // The label in fromName is keyed CHECKIN MODEL2 in the functions bundle, while this
            // stored key has no trailing digit.
            case "checkinModel":
                sco = new checkinModelPanel(par);
                break;
            case "checkoutModel":
                sco = new checkoutModelPanel(par);
                break;
            case "removeModelFromWorkspace":
                sco = new removeModelFromWorkspacePanel(par);
                break;
            case "addFileToWorkspace":
                sco = new addFileToWorkspacePanel(par);
                break;
            case "renameModel":
                sco = new renameModelPanel(par);
                break;
            case "replaceModel":
                sco = new replaceModelPanel(par);
                break;
            case "copyModel":
                sco = new copyModelPanel(par);
                break;
            case "setSimpRep":
                sco = new setSimpRepPanel(par);
                break;
            case "editDrawingParameterFromModel":
                sco = new editDrawingParameterFromModelPanel(par);
                break;
            // The key "addFirstKEs" matches the label ADD FIRST FEATURES in fromName.
            case "addFirstKEs":
                sco = new addFirstKEsPanel(par);
                break;
            case "cancelFeaturePosition":
                sco = new cancelFeaturePositionPanel(par);
                break;
            case "setInsertFeaturePosition":
                sco = new setInsertFeaturePositionPanel(par);
                break;
            case "deleteSimpRep":
                sco = new deleteSimpRepPanel(par);
                break;
            // The plural "groupActions" matches the singular label key GROUP ACTION in fromName.
            case "groupActions":
                sco = new groupActions(par);
                break;
            case "addTable":
                sco = new addTablePanel(par);
                break;
            case "moveTable":
                sco = new moveTablePanel(par);
                break;
            case "deleteTable":
                sco = new deleteTablePanel(par);
                break;
            case "addSymbol":
                sco = new addSymbolPanel(par);
                break;
            case "moveSymbol":
                sco = new moveSymbolPanel(par);
                break;
            case "deleteSymbol":
                sco = new deleteSymbolPanel(par);
                break;
            case "addNote":
                sco = new addNotePanel(par);
                break;
            case "moveNote":
                sco = new moveNotePanel(par);
                break;
            case "deleteNote":
                sco = new deleteNotePanel(par);
                break;
            case "editMaterialParameter":
                sco = new editMaterialParameterPanel(par);
                break;
            case "addMaterialParameter":
                sco = new addMaterialParameterPanel(par);
                break;
            case "changeSymbolGroup":
                sco = new changeSymbolGroupPanel(par);
                break;
            case "setCurrentDrawingModel":
                sco = new setCurrentDrawingModel(par);
                break;
            // Matches the label keyed EDIT PARAMETER FROM TABLECELL, whose key lacks "Model".
            case "editModelParameterFromTablecell":
                sco = new editModelParameterFromTablecell(par);
                break;
            case "setQRCode":
                sco = new setQRCode(par);
                break;
            case "setAllDimensionBounds":
                sco = new setAllDimensionBounds(par);
                break;
            // The key has an upper-case S in "State", which the class name writes in lower case.
            case "addLayerState":
                sco = new addLayerstatePanel(par);
                break;
            case "deleteLayerState":
                sco = new deleteLayerStatePanel(par);
                break;
            case "setLayerState":
                sco = new setLayerStatePanel(par);
                break;
            case "setCombState":
                sco = new setCombState(par);
                break;
            case "deleteCombState":
                sco = new deleteCombStatePanel(par);
                break;
            case "addCombState":
                sco = new addCombStatePanel(par);
                break;
            case "addExplodeState":
                sco = new addExplodeStatePanel(par);
                break;
            case "setExplodeState":
                sco = new setExplodeStatePanel(par);
                break;
            case "deleteExplodeState":
                sco = new deleteExplodeStatePanel(par);
                break;
            // The xsec keys here ("addXsec", "setXsec", "deleteXsec", "showXsec", "updateXsec")
            // drop the word State that all their label keys in fromName carry.
            case "addXsec":
                sco = new addXsecPanel(par);
                break;
            case "setXsec":
                sco = new setXsecPanel(par);
                break;
            case "deleteXsec":
                sco = new deleteXsecPanel(par);
                break;
            case "showXsec":
                sco = new showXsecPanel(par);
                break;
            case "updateXsec":
                sco = new updateXsecPanel(par);
                break;
            case "setCompDisplay":
                sco = new setCompDisplayPanel(par);
                break;
            case "editModelDimensionFromFile":
                sco = new editModelDimensionFromFilePanel(par);
                break;
            // Paired with the functions-bundle label SET USER VARIABLE DIRECT.
            case "setUserVariableDirect":
                sco = new setUserVariableDirect(par);
                break;
            case "setEnvironmentVariable":
                sco = new setEnvironmentVariable(par);
                break;
            // The key "reportFeatureParameter" shares no word with the class or with its fromName
            // key, reportKEParametersPanel.jLabel1.text, so the pairing can only be seen here.
            case "reportFeatureParameter":
                sco = new reportKEParametersPanel(par);
                break;
            // Paired with the functions-bundle entry keyed
            // deleteDoubleDefinedParametersPanel.jLabel1.text.
            case "deleteDoubleDefinedParameters":
                sco = new deleteDoubleDefinedParametersPanel(par);
                break;
            // Paired with the functions-bundle label REMOVE UNUSED DRAWING MODELS.
            case "removeUnusedDrawingModels":
                sco = new  removeUnusedDrawingModelsPanel(par);
                break;
            // Paired with the functions-bundle label FILL COMPONENT PARAMETERS BY REFERENCE.
            case "fillComponentParametersByReference":
                sco = new  fillComponentParametersByReferencePanel(par);
                break;
            // The last case; the switch has no default branch, so any other key falls out of the
            // switch with sco still null.
            case "setSheetScale":
                sco = new  setSheetScale(par);
                break;
        
            
        }
        ((panelInterface) sco).load(input);
        // Returns the panel after load has run on it; callers never receive null from this method,
        // because an unknown key throws before reaching the return.
        return sco;
    }
    
}
