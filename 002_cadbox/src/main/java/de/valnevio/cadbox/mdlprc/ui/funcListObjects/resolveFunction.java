/*
 * Turns a request for one CAD function into a newly built panel from the functions package, and
 * offers two ways to name the function. fromName takes the text of a clicked entry and compares it
 * in a fixed order with display strings looked up in two resource bundles. It returns the first
 * matching panel without loading it, or null. fromType takes a fixed type string that does not
 * depend on locale, builds the matching panel, and hands it a DOM element through
 * panelInterface.load before returning it. Both methods build the same set of panel classes, and
 * each panel receives the caller's mainUI; nothing is kept between calls.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects;

import de.valnevio.cadbox.mdlprc.ui.functions.__addAnnotationFlatToScreen;
import de.valnevio.cadbox.mdlprc.ui.functions.__copyModelToDrawingParametersPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.add3dAnnotationPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addAssociativeParameterToFlexibleDimension;
import de.valnevio.cadbox.mdlprc.ui.functions.addCombStatePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addExplodeStatePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.addFeatureRelationLinesPanel;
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
import de.valnevio.cadbox.mdlprc.ui.functions.conflateFamilietable;
import de.valnevio.cadbox.mdlprc.ui.functions.copyModelPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.createDMDotMatrix;
import de.valnevio.cadbox.mdlprc.ui.functions.createPDF417Barcode;
import de.valnevio.cadbox.mdlprc.ui.functions.createQRDotMatrix;
import de.valnevio.cadbox.mdlprc.ui.functions.createSimpRepPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteCombStatePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteDoubleDefinedParametersPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteExplodeStatePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteFamilytableInstancePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.deleteFeatureRelationLinesPanel;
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
import de.valnevio.cadbox.mdlprc.ui.functions.editFeatureRelationLinesPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editMaterialFromFilePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editMaterialParameterPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelDimensionFromFilePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelNotesFromFilePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelParameterFromFilePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelParameterFromPrueftrail;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelParameterFromSymbolText;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelParameterFromTablecell;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelParameterNamePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelParameterPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editModelRelationLinesPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editParameterFromDictionaryPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.editSimpRepPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.embedModels;
import de.valnevio.cadbox.mdlprc.ui.functions.eraseUndisplayedModelsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportDwgPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportDxfPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportIgesPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportImagePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportNeutralPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportParasolidPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportPdf2DPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportPdfPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportProductViewPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportSatPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportSetPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportStepPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.exportStlPanel;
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
import de.valnevio.cadbox.mdlprc.ui.functions.removeAllAnnotations;
import de.valnevio.cadbox.mdlprc.ui.functions.removeFeaturePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.removeFromWorkspacePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.removeModelFromWorkspacePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.removeSymbolPathsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.removeUnusedDrawingModelsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.renameFeaturePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.renameLayerPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.renameModelPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.renameSimpRepPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.renameViewPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.replaceFormatPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.replaceMaterialPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.replaceModelPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.replaceViewModelDisplay;
import de.valnevio.cadbox.mdlprc.ui.functions.reportDependencies;
import de.valnevio.cadbox.mdlprc.ui.functions.reportDrawingdataPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportFamilietablePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportFeaturePositions;
import de.valnevio.cadbox.mdlprc.ui.functions.reportGeometryProperties;
import de.valnevio.cadbox.mdlprc.ui.functions.reportKEParametersPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportLayerPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportMaterialPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportModeldataPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportProProgramPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportRelationsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportTablecellPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.reportUniversal;
import de.valnevio.cadbox.mdlprc.ui.functions.reportWriteLines;
import de.valnevio.cadbox.mdlprc.ui.functions.rescaleASMPositionPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.runJavascript;
import de.valnevio.cadbox.mdlprc.ui.functions.runMSDOSCommand;
import de.valnevio.cadbox.mdlprc.ui.functions.runMapkeyPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.runModelCheckPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.runSyncAppFunctionPanel;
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
import de.valnevio.cadbox.mdlprc.ui.functions.setDMCode;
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
import de.valnevio.cadbox.mdlprc.ui.functions.showUnbendFeatures;
import de.valnevio.cadbox.mdlprc.ui.functions.showXsecPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.suppressFeaturePanel;
import de.valnevio.cadbox.mdlprc.ui.functions.unlockAllInstances;
import de.valnevio.cadbox.mdlprc.ui.functions.updateSymbolDefinitionsPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.updateXsecPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.verifyFamilietable;
import de.valnevio.cadbox.mdlprc.ui.functions.writeInformationPDFPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.writeListReportPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.writeParametersPanel;
import de.valnevio.cadbox.mdlprc.ui.functions.writeToCreoLog;
import de.valnevio.cadbox.mdlprc.ui.functions.writeToFilePanel;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;

import java.awt.Component;
import java.util.ResourceBundle;

import org.w3c.dom.Element;

/**
 * Has no fields and no instance methods, so all work happens in the two static factories. A new
 * function needs both a branch in fromName and a case in fromType. If it is added to only one of
 * them, it can be reached by click text or by type string, but not both.
 */
public class resolveFunction
{
    /**
     * Returns a fresh panel for the clicked text, or null when click equals none of the looked-up
     * strings. The result is typed Object, but every class built here is also assigned to a
     * Component in fromType, so callers can cast it to Component. Unlike fromType, this method
     * never calls load. A null click throws NullPointerException at the first equals call, before
     * any bundle string is compared or any panel is built.
     */
    public static Object fromName(String click,mainUI par)
    {
      // Stays null unless a branch matches. Each branch assigns it exactly once and the else chain
      // ends after that, so at most one panel is constructed per call.
      Object jp = null;
      // Supplies the display strings for the branches that call rb.getString. getBundle resolves
      // the bundle for the default locale, so click has to be the text in that locale; a caption
      // from another language matches nothing and the method returns null. If the bundle cannot be
      // found, getBundle throws MissingResourceException before any comparison is made.
      ResourceBundle rb=java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle");
      // Second bundle, from the functions package, read by the branches that call rbf.getString.
      // Every branch before a match does its own lookup, so a key missing from the bundle it is
      // read from throws MissingResourceException for every click that would have matched at or
      // after that branch, not only for its own entry.
      ResourceBundle rbf=java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle");
                  // Compares exact, case-sensitive text and stops at the first equal string. Order
                  // therefore matters only if two keys resolve to the same text, and then the
                  // earlier branch wins. For example, a click equal to the text under SET CONFIG
                  // OPTIONS builds setConfigOptionPanel at once and skips every later getString
                  // call.
                  if (click.equals(rb.getString("SET CONFIG OPTIONS"))) {
                   // Each constructor receives par, the mainUI the caller passed in, and nothing
                   // else from this method. The panel is not added to any container here; placing
                   // it is left to the caller.
                   jp=new setConfigOptionPanel (par);
                     } else
                  if (click.equals(rb.getString("CLEAR ALL WINDOWS"))) {
                   // Read from rb like most of the surrounding branches. Moving this entry to the
                   // functions bundle without changing the call to rbf would make getString throw
                   // instead of falling through to the next branch.
                   jp=new clearAllWindowsPanel (par);
                     } else
                  if (click.equals(rb.getString("SAVE CONFIG OPTIONS"))) {
                   jp=new saveConfigOptionsPanel (par);
                     } else
                  if (click.equals(rb.getString("SET VIEW"))) {
                   // fromType reaches the same class through the type setView, so a view panel can
                   // be built from the click text here or from a stored type string there.
                   jp=new setViewPanel (par);
                     } else
                  if (click.equals(rb.getString("EXPORT JPG"))) {
                   // The EXPORT JPG key builds exportImagePanel. fromType reaches the same class
                   // through either exportjpg or exportImage, so one panel class serves three
                   // different names across the two methods.
                   jp=new exportImagePanel (par);
                     } else
                  if (click.equals(rb.getString("EXPORT TIFF"))) {
                   // exportTiff has no Panel suffix but is built and returned like its neighbours.
                   // In fromType it is reached only through the all-lowercase type exporttiff, not
                   // through exportTiff spelled like the class.
                   jp=new exportTiff (par);
                     } else
                  if (click.equals(rb.getString("EXPORT STEP"))) {
                   // Reached in fromType only by the mixed-case type exportStep, while several
                   // neighbouring export types there are all lowercase. The two spelling styles
                   // cannot be swapped, because the switch compares with equals.
                   jp=new exportStepPanel (par);
                     } else
                  if (click.equals(rb.getString("EXPORT SAT"))) {
                   jp=new exportSatPanel (par);
                     } else
                  if (click.equals(rbf.getString("EXPORT PARASOLID"))) {
                   // Looked up in rbf, unlike the rb export branches around it, so this display
                   // text has to stay in the functions bundle. If it were missing there, every
                   // click that did not match an earlier branch would fail with
                   // MissingResourceException.
                   jp=new exportParasolidPanel (par);
                     } else
                  if (click.equals(rb.getString("EXPORT STL"))) {
                   // fromType reaches this panel through exportStl, a label written without a
                   // space after case but still an ordinary label.
                   jp=new exportStlPanel (par);
                     } else
                  if (click.equals(rb.getString("EXPORT DXF"))) {
                   jp=new exportDxfPanel (par);
                     } else
                  if (click.equals(rb.getString("EXPORT DWG"))) {
                   jp=new exportDwgPanel (par);
                     } else
                  if (click.equals(rb.getString("EXPORT SET"))) {
                   jp=new exportSetPanel (par);
                     } else
                  if (click.equals(rb.getString("EXPORT IGES"))) {
                   jp=new exportIgesPanel (par);
                     } else
                  if (click.equals(rbf.getString("EXPORT PDF"))) {
                   // Both PDF keys, here and on the next branch, come from rbf, and they are
                   // distinct entries. A click equal to the EXPORT PDF text builds exportPdfPanel
                   // and never compares against EXPORT PDF 2D.
                   jp=new exportPdfPanel (par);
                     } else
                  if (click.equals(rbf.getString("EXPORT PDF 2D"))) {
                   // The matching type in fromType is exportpdf2d, all lowercase, while the class
                   // name keeps a capital D.
                   jp=new exportPdf2DPanel (par);
                     } else
                  if (click.equals(rb.getString("EXPORT PRODUCT VIEW"))) {
                   jp=new exportProductViewPanel (par);
                     } else
                  if (click.equals(rb.getString("SAVE MODEL"))) {
                   // The only constructor call in this method, and in fromType, that gets a second
                   // argument. Both methods pass true, so a save panel built from a click starts
                   // with the same flag as one built from the saveModel type.
                   jp=new saveModelPanel (par,true);
                     } else
                  if (click.equals(rb.getString("RUN MAPKEY"))) {
                   jp=new runMapkeyPanel (par);
                     } else
                  if (click.equals(rb.getString("RUN TRAILFILE"))) {
                   // fromType builds the same class from the type runTrailfile, with a lowercase f
                   // that matches the class name.
                   jp=new runTrailfilePanel (par);
                     } else
                  if (click.equals(rb.getString("REGENERATE MODEL"))) {
                   jp=new regenerateModelPanel (par);
                     } else
                  if (click.equals(rb.getString("REGENERATE MASS"))) {
                   jp=new regenerateMassPanel (par);
                     } else
                  if (click.equals(rb.getString("COPY MODEL TO DRAWING PARAMETER"))) {
                   // The COPY MODEL TO DRAWING PARAMETER key builds the class whose name begins
                   // with a double underscore. fromType reaches it by copyModelToDrawingParameter,
                   // which has no underscores and no trailing s.
                   jp=new __copyModelToDrawingParametersPanel (par);
                     } else
                  if (click.equals(rb.getString("SET ACCURACY"))) {
                   jp=new setAccuracyPanel (par);
                     } else
                  if (click.equals(rb.getString("SET UNITS"))) {
                   jp=new setUnitsPanel (par);
                     } else
                  if (click.equals(rb.getString("RUN JAVASCRIPT"))) {
                   // runJavascript has no Panel suffix. fromType uses the same spelling as its
                   // type string, so the name works unchanged in both methods.
                   jp=new runJavascript (par);
                     } else
                  if (click.equals(rb.getString("REMOVE FEATURE"))) {
                   jp=new removeFeaturePanel (par);
                     } else
                  if (click.equals(rb.getString("EMBED MODELS"))) {
                   // fromType builds this class from the type embedModels. A click on this text
                   // always builds it here, because the chain stops at this branch.
                   jp=new embedModels (par);
                     } else
                  if (click.equals(rbf.getString("SET USER VARIABLE DIRECT"))) {
                   // Uses rbf, while the parameter branches that follow use rb. The matching type
                   // in fromType is setUserVariableDirect, spelled exactly like the class.
                   jp=new setUserVariableDirect (par);
                     } else
                  if (click.equals(rbf.getString("SET ENVIRONMENT VARIABLE"))) {
                   // Another rbf lookup among rb branches. fromType reaches the class through
                   // setEnvironmentVariable, which matches the class name exactly.
                   jp=new setEnvironmentVariable (par);
                     } else
                  if (click.equals(rb.getString("WRITE INFORMATION PDF"))) {
                   jp=new writeInformationPDFPanel (par);
                     } else
                  if (click.equals(rb.getString("DELETE MODEL PARAMETER"))) {
                   // The delete, edit and add branches for model parameters that follow all read
                   // rb. Each has a fromType case whose label equals the class name with Panel
                   // removed, for example deleteModelParameter.
                   jp=new deleteModelParameterPanel (par);
                     } else
                  if (click.equals(rb.getString("EDIT MODEL PARAMETER"))) {
                   jp=new editModelParameterPanel (par);
                     } else
                  if (click.equals(rb.getString("EDIT MODEL PARAMETER NAME"))) {
                   jp=new editModelParameterNamePanel (par);
                     } else
                  if (click.equals(rb.getString("EDIT MODEL PARAMETER FROM FILE"))) {
                   jp=new editModelParameterFromFilePanel (par);
                     } else
                  if (click.equals(rb.getString("EDIT MODEL PARAMETER FROM PRUEFTRAIL"))) {
                   // The class name has no Panel suffix. Its fromType label,
                   // editModelParameterFromPrueftrail, equals the class name exactly.
                   jp=new editModelParameterFromPrueftrail (par);
                     } else
                  if (click.equals(rb.getString("EDIT MODEL NOTES FROM FILE"))) {
                   jp=new editModelNotesFromFilePanel (par);
                     } else
                  if (click.equals(rb.getString("ADD MODEL PARAMETER"))) {
                   jp=new addModelParameterPanel (par);
                     } else
                  if (click.equals(rb.getString("OPEN CSV REPORT"))) {
                   // openCSVReportPanel is built the same way as its spreadsheet counterpart
                   // openXLSReportPanel further down. Each has its own key and its own fromType
                   // label.
                   jp=new openCSVReportPanel (par);
                     } else
                  if (click.equals(rb.getString("REPORT PARAMETERS"))) {
                   // The REPORT PARAMETERS key builds writeParametersPanel, and fromType uses the
                   // type writeParameters. Searching for a report-style type name will not find
                   // this panel.
                   jp=new writeParametersPanel (par);
                     } else
                  if (click.equals(rb.getString("REPORT MODEL DATA"))) {
                   jp=new reportModeldataPanel (par);
                     } else
                  if (click.equals(rb.getString("REPORT DRAWING DATA"))) {
                   jp=new reportDrawingdataPanel (par);
                     } else
                  if (click.equals(rb.getString("REPORT FAMILYTABLE"))) {
                   // The key says FAMILYTABLE but the class is reportFamilietablePanel. fromType
                   // uses reportFamilietable, the class spelling, not the key spelling.
                   jp=new reportFamilietablePanel (par);
                     } else
                  if (click.equals(rb.getString("REPORT RELATIONS"))) {
                   jp=new reportRelationsPanel (par);
                     } else
                  if (click.equals(rb.getString("ERASE UNDISPLAYED MODELS"))) {
                   jp=new eraseUndisplayedModelsPanel (par);
                     } else
                  if (click.equals(rb.getString("ADD MODEL RELATION LINES"))) {
                   jp=new addModelRelationLinesPanel (par);
                     } else
                  if (click.equals(rb.getString("ADD FEATURE RELATION LINES"))) {
                   jp=new addFeatureRelationLinesPanel (par);
                     } else
                  if (click.equals(rb.getString("SUPPRESS FEATURE"))) {
                   // suppressFeaturePanel sits between the relation-line branches here and between
                   // addFeatureRelationLines and editFeatureRelationLines in fromType. Its
                   // position has no effect in either method.
                   jp=new suppressFeaturePanel (par);
                     } else
                  if (click.equals(rb.getString("DELETE MODEL RELATION LINES"))) {
                   jp=new deleteModelRelationLinesPanel (par);
                     } else
                  if (click.equals(rb.getString("DELETE FEATURE RELATION LINES"))) {
                   jp=new deleteFeatureRelationLinesPanel (par);
                     } else
                  if (click.equals(rb.getString("CHANGE ALL DESIGNATION FLAGS"))) {
                   jp=new changeAllDesignationFlagsPanel (par);
                     } else
                  if (click.equals(rb.getString("EDIT MODEL RELATION LINES"))) {
                   jp=new editModelRelationLinesPanel (par);
                     } else
                  if (click.equals(rb.getString("EDIT FEATURE RELATION LINES"))) {
                   jp=new editFeatureRelationLinesPanel (par);
                     } else
                  if (click.equals(rb.getString("ADD VIEWS"))) {
                   // ADD VIEWS builds addeditViewsPanel. Its type in fromType is addEditViews with
                   // a capital E, while the class name uses a lowercase e.
                   jp=new addeditViewsPanel (par);
                     } else
                  if (click.equals(rb.getString("VERIFY FAMILYTABLE"))) {
                   // verifyFamilietable has no Panel suffix. Its key spells FAMILYTABLE, but its
                   // fromType label follows the class spelling, verifyFamilietable.
                   jp=new verifyFamilietable (par);
                     } else
                  if (click.equals(rb.getString("REPORT MATERIALS"))) {
                   jp=new reportMaterialPanel (par);
                     } else
                  if (click.equals(rb.getString("REPORT UNIVERSAL"))) {
                   jp=new reportUniversal (par);
                     } else
                  if (click.equals(rb.getString("ADD LAYER"))) {
                   // The ADD LAYER key builds addLayerFromTemplatePanel, and fromType uses the
                   // type addLayerFromTemplate. The click text and the type string name the same
                   // panel differently.
                   jp=new addLayerFromTemplatePanel (par);
                     } else
                  if (click.equals(rb.getString("DELETE LAYER"))) {
                   jp=new deleteLayerPanel (par);
                     } else
                  if (click.equals(rb.getString("RENAME LAYER"))) {
                   jp=new renameLayerPanel (par);
                     } else
                  if (click.equals(rb.getString("RENAME FEATURE"))) {
                   jp=new renameFeaturePanel (par);
                     } else
                  if (click.equals(rb.getString("ADD MATERIAL"))) {
                   jp=new addMaterialPanel (par);
                     } else
                  if (click.equals(rb.getString("REPORT LAYER"))) {
                   jp=new reportLayerPanel (par);
                     } else
                  if (click.equals(rb.getString("REPORT GEOMETRY PROPERTIES"))) {
                   // reportGeometryProperties, like reportDependencies and reportUniversal, has no
                   // Panel suffix. fromType uses each class name unchanged as its label.
                   jp=new reportGeometryProperties (par);
                     } else
                  if (click.equals(rb.getString("DELETE MATERIAL"))) {
                   jp=new deleteMaterialPanel (par);
                     } else
                  if (click.equals(rb.getString("REPLACE MATERIAL"))) {
                   jp=new replaceMaterialPanel (par);
                     } else
                  if (click.equals(rb.getString("REPORT DEPENDENCIES"))) {
                   jp=new reportDependencies (par);
                     } else
                  if (click.equals(rb.getString("CHANGE LAYER STATUS"))) {
                   jp=new changeLayerStatusPanel (par);
                     } else
                  if (click.equals(rb.getString("EDIT COMMON NAME"))) {
                   // editCommonnamePanel is matched by the EDIT COMMON NAME key, and fromType uses
                   // editCommonName with a capital N that the class name lacks.
                   jp=new editCommonnamePanel (par);
                     } else
                  if (click.equals(rb.getString("GROUP LAYER"))) {
                   jp=new groupLayerPanel (par);
                     } else
                  if (click.equals(rb.getString("REPLACE FORMAT"))) {
                   jp=new replaceFormatPanel (par);
                     } else
                  if (click.equals(rb.getString("REPLACE VIEW MODEL DISPLAY"))) {
                   jp=new replaceViewModelDisplay (par);
                     } else
                  if (click.equals(rb.getString("REPORT DRAWING TABLECELL"))) {
                   // REPORT DRAWING TABLECELL builds reportTablecellPanel. fromType uses the
                   // shorter type reportTablecell, without the word drawing.
                   jp=new reportTablecellPanel (par);
                     } else
                  if (click.equals(rb.getString("WRITE LIST ALL REPORT"))) {
                   // WRITE LIST ALL REPORT builds writeListReportPanel, and fromType uses
                   // writeListReport, without the word all.
                   jp=new writeListReportPanel (par);
                     } else
                  if (click.equals(rb.getString("CREATE SIMPLIFIED REPRESENTATION"))) {
                   // CREATE SIMPLIFIED REPRESENTATION builds createSimpRepPanel. The rename, edit,
                   // set and delete branches below also use spelled-out keys, while fromType
                   // labels use the short SimpRep form, for example createSimpRep.
                   jp=new createSimpRepPanel (par);
                     } else
                  if (click.equals(rb.getString("BACKUP ACTION"))) {
                   jp=new backupActionPanel (par);
                     } else
                  if (click.equals(rb.getString("RUN MSDOS COMMAND"))) {
                   // The fromType label for this class is runMSDOScommand, with a lowercase c, so
                   // passing the exact class name runMSDOSCommand as a type finds no case.
                   jp=new runMSDOSCommand (par);
                     } else
                  if (click.equals(rb.getString("BREAK UP FAMILYTABLE"))) {
                   jp=new breakUpFamilytable (par);
                     } else
                  if (click.equals(rb.getString("RUN MODEL CHECK"))) {
                   // Reached in fromType through runModelCheck, which is listed there next to
                   // runMapkey and not near this position. Order is irrelevant in a String switch.
                   jp=new runModelCheckPanel (par);
                     } else
                  if (click.equals(rb.getString("SET DTL"))) {
                   jp=new setDTLPanel (par);
                     } else
                  if (click.equals(rb.getString("RENAME SIMPLIFIED REPRESENTATION"))) {
                   jp=new renameSimpRepPanel (par);
                     } else
                  if (click.equals(rb.getString("SET WORKING DIRECTORY"))) {
                   jp=new setWorkingDirectoryPanel (par);
                     } else
                  if (click.equals(rb.getString("EDIT SIMPLIFIED REPRESENTATION"))) {
                   jp=new editSimpRepPanel (par);
                     } else
                  if (click.equals(rb.getString("EDIT PARAMETER FROM DICTIONARY"))) {
                   jp=new editParameterFromDictionaryPanel (par);
                     } else
                  if (click.equals(rb.getString("ADD 3D ANNOTATION"))) {
                   // fromType reaches add3dAnnotationPanel through add3dannotation, all lowercase
                   // after add, so the capital A of the class name must be dropped in stored
                   // types.
                   jp=new add3dAnnotationPanel (par);
                     } else
                  if (click.equals(rb.getString("WRITE TO FILE"))) {
                   jp=new writeToFilePanel (par);
                     } else
                  if (click.equals(rb.getString("DELETE MODEL PROPROGRAM LINES"))) {
                   jp=new deleteModelProProgramLinesPanel (par);
                     } else
                  if (click.equals(rb.getString("EMBED MODELS"))) {
                   jp=new embedModels (par);
                     } else
                  if (click.equals(rb.getString("RUN SYNC APP FUNCTION"))) {
                   jp=new runSyncAppFunctionPanel (par);
                     } else
                  if (click.equals(rb.getString("REPORT PRO PROGRAM"))) {
                   // Reached in fromType through reportProProgram, which matches the class without
                   // its Panel suffix.
                   jp=new reportProProgramPanel (par);
                     } else
                  if (click.equals(rb.getString("DELETE MODEL PROPROGRAM INPUT LINES"))) {
                   jp=new deleteModelProProgramInputLinesPanel (par);
                     } else
                  if (click.equals(rb.getString("OPEN XLS REPORT"))) {
                   jp=new openXLSReportPanel (par);
                     } else
                  if (click.equals(rb.getString("EDIT MATERIAL FROM FILE"))) {
                   jp=new editMaterialFromFilePanel (par);
                     } else
                  if (click.equals(rb.getString("RESCALE ASM POSITION"))) {
                   // The fromType label rescaleASMPosition keeps the capital ASM of the class
                   // name.
                   jp=new rescaleASMPositionPanel (par);
                     } else
                  if (click.equals(rb.getString("DELETE KE PARAMETER"))) {
                   // The KE parameter delete branch here and the add branch below both read rb.
                   // fromType uses deleteKEParameter and addKEParameter, keeping the capital KE.
                   jp=new deleteKEParameterPanel (par);
                     } else
                  if (click.equals(rb.getString("SET TOLERANCE"))) {
                   jp=new setTolerancePanel (par);
                     } else
                  if (click.equals(rb.getString("SET APPEARANCE"))) {
                   jp=new setAppearancePanel (par);
                     } else
                  if (click.equals(rb.getString("SET APPEARANCE FROM RGB"))) {
                   // SET APPEARANCE FROM RGB is a separate key from SET APPEARANCE just above.
                   // Because the texts are compared whole, the shorter text does not match the
                   // longer one.
                   jp=new setAppearanceFromRGBPanel (par);
                     } else
                  if (click.equals(rb.getString("ADD ANNOTATION FLAT TO SCREEN"))) {
                   // Builds the class with the leading double underscore. fromType reaches it
                   // through addAnnotationFlatToScreen, with the underscores removed.
                   jp=new __addAnnotationFlatToScreen (par);
                     } else
                  if (click.equals(rb.getString("ADD KE PARAMETER"))) {
                   jp=new addKEParameterPanel (par);
                     } else
                  if (click.equals(rb.getString("UNLOCK ALL INSTANCES"))) {
                   jp=new unlockAllInstances (par);
                     } else
                  if (click.equals(rb.getString("ADD MODEL PARAMETER TO FAMILY TABLE"))) {
                   jp=new addModelParameterToFamilyTablePanel (par);
                     } else
                  if (click.equals(rb.getString("DELETE FAMILY TABLE INSTANCE"))) {
                   // DELETE FAMILY TABLE INSTANCE builds deleteFamilytableInstancePanel. fromType
                   // uses deleteFamilyTableInstance with a capital T, which differs from the class
                   // spelling.
                   jp=new deleteFamilytableInstancePanel (par);
                     } else
                  if (click.equals(rb.getString("SET USER VARIABLE"))) {
                   jp=new setUserVariable (par);
                     } else
                  if (click.equals(rbf.getString("SET USER VARIABLE FROM URL"))) {
                   // Read from rbf. fromType reaches setUserVariableFromURL through
                   // setUserVariableFromUrl, with only the U capitalised, so the class spelling
                   // does not match as a type.
                   jp=new setUserVariableFromURL (par);
                     } else
                  if (click.equals(rbf.getString("CHECKIN MODEL2"))) {
                   // The keys for check-in and check-out end in MODEL2 and come from rbf. The
                   // fromType types are checkinModel and checkoutModel, without the digit.
                   jp=new checkinModelPanel (par);
                     } else
                  if (click.equals(rbf.getString("CHECKOUT MODEL2"))) {
                   jp=new checkoutModelPanel (par);
                     } else
                  if (click.equals(rbf.getString("ADD FILE TO WORKSPACE"))) {
                   // The two workspace branches here read rbf. The later REMOVE FROM WORKSPACE
                   // branch reads rb and builds a different class, removeFromWorkspacePanel.
                   jp=new addFileToWorkspacePanel (par);
                     } else
                  if (click.equals(rbf.getString("REMOVE MODEL FROM WORKSPACE"))) {
                   jp=new removeModelFromWorkspacePanel (par);
                     } else
                  if (click.equals(rb.getString("RENAME MODEL"))) {
                   jp=new renameModelPanel (par);
                     } else
                  if (click.equals(rb.getString("REPLACE MODEL"))) {
                   jp=new replaceModelPanel (par);
                     } else
                  if (click.equals(rb.getString("COPY MODEL"))) {
                   jp=new copyModelPanel (par);
                     } else
                  if (click.equals(rb.getString("SET SIMP REP"))) {
                   // SET SIMP REP uses the short form in its key, unlike the spelled-out
                   // simplified-representation keys above. fromType uses setSimpRep.
                   jp=new setSimpRepPanel (par);
                     } else
                  if (click.equals(rb.getString("EDIT DRAWING PARAMETER FROM MODEL"))) {
                   jp=new editDrawingParameterFromModelPanel (par);
                     } else
                  if (click.equals(rb.getString("ADD FIRST FEATURES"))) {
                   // ADD FIRST FEATURES builds addFirstKEsPanel, and fromType uses the type
                   // addFirstKEs. The click key and the type string share no wording beyond add
                   // and first.
                   jp=new addFirstKEsPanel (par);
                     } else
                  if (click.equals(rb.getString("SET INSERT FEATURE POSITION"))) {
                   jp=new setInsertFeaturePositionPanel (par);
                     } else
                  if (click.equals(rb.getString("CANCEL FEATURE POSITION"))) {
                   // The cancel and insert feature-position branches read rb. Their fromType
                   // labels, cancelFeaturePosition and setInsertFeaturePosition, match the class
                   // names without Panel.
                   jp=new cancelFeaturePositionPanel (par);
                     } else
                  if (click.equals(rb.getString("DELETE SIMPLIFIED REPRESENTATION"))) {
                   jp=new deleteSimpRepPanel (par);
                     } else
                  if (click.equals(rb.getString("GROUP ACTION"))) {
                   // The singular key GROUP ACTION builds groupActions. fromType uses the plural
                   // groupActions as its type.
                   jp=new groupActions (par);
                     } else
                  if (click.equals(rb.getString("ADD TABLE"))) {
                   // The table, symbol and note branches from here come in add, move and delete
                   // triples that all read rb. Each maps to a fromType label of the same shape,
                   // for example addTable, moveTable and deleteTable.
                   jp=new addTablePanel (par);
                     } else
                  if (click.equals(rb.getString("MOVE TABLE"))) {
                   jp=new moveTablePanel (par);
                     } else
                  if (click.equals(rb.getString("DELETE TABLE"))) {
                   jp=new deleteTablePanel (par);
                     } else
                  if (click.equals(rb.getString("ADD SYMBOL"))) {
                   jp=new addSymbolPanel (par);
                     } else
                  if (click.equals(rb.getString("MOVE SYMBOL"))) {
                   jp=new moveSymbolPanel (par);
                     } else
                  if (click.equals(rb.getString("DELETE SYMBOL"))) {
                   jp=new deleteSymbolPanel (par);
                     } else
                  if (click.equals(rb.getString("ADD NOTE"))) {
                   jp=new addNotePanel (par);
                     } else
                  if (click.equals(rb.getString("MOVE NOTE"))) {
                   jp=new moveNotePanel (par);
                     } else
                  if (click.equals(rb.getString("DELETE NOTE"))) {
                   jp=new deleteNotePanel (par);
                     } else
                  if (click.equals(rb.getString("EDIT MATERIAL PARAMETER"))) {
                   jp=new editMaterialParameterPanel (par);
                     } else
                  if (click.equals(rb.getString("ADD MATERIAL PARAMETER"))) {
                   jp=new addMaterialParameterPanel (par);
                     } else
                  if (click.equals(rb.getString("CHANGE SYMBOL GROUP"))) {
                   jp=new changeSymbolGroupPanel (par);
                     } else
                  if (click.equals(rb.getString("SET CURRENT DRAWING MODEL"))) {
                   // setCurrentDrawingModel has no Panel suffix. Its fromType label equals the
                   // class name.
                   jp=new setCurrentDrawingModel (par);
                     } else
                  if (click.equals(rb.getString("EDIT PARAMETER FROM TABLECELL"))) {
                   // The key EDIT PARAMETER FROM TABLECELL omits MODEL, but the class and its
                   // fromType label are both editModelParameterFromTablecell.
                   jp=new editModelParameterFromTablecell (par);
                     } else
                  if (click.equals(rbf.getString("EDIT PARAMETER FROM SYMBOLTEXT"))) {
                   // Read from rbf, unlike the tablecell branch just above that reads rb. fromType
                   // reaches the class through editModelParameterFromSymbolText.
                   jp=new editModelParameterFromSymbolText (par);
                     } else
                  if (click.equals(rb.getString("SET QR CODE"))) {
                   // setQRCode and setDMCode below read rb and are different classes from
                   // createQRDotMatrix and createDMDotMatrix, which are matched further down
                   // through rbf keys.
                   jp=new setQRCode (par);
                     } else
                  if (click.equals(rb.getString("SET DM CODE"))) {
                   jp=new setDMCode (par);
                     } else
                  if (click.equals(rb.getString("REMOVE FROM WORKSPACE"))) {
                   // REMOVE FROM WORKSPACE reads rb and builds removeFromWorkspacePanel, which is
                   // separate from removeModelFromWorkspacePanel reached through the rbf key
                   // above.
                   jp=new removeFromWorkspacePanel (par);
                     } else
                  if (click.equals(rb.getString("SET ALL DIMENSION BOUNDS"))) {
                   jp=new setAllDimensionBounds (par);
                     } else
                  if (click.equals(rbf.getString("CREATE QR DOT MATRIX"))) {
                   // From this branch to the end of the chain every key is read from rbf. The
                   // fromType label createQRdotmatrix uses a lowercase d and m, so the class
                   // spelling createQRDotMatrix is not accepted as a type.
                   jp=new createQRDotMatrix (par);
                     } else
                  if (click.equals(rbf.getString("CREATE DM DOT MATRIX"))) {
                   jp=new createDMDotMatrix (par);
                     } else
                  if (click.equals(rbf.getString("ADD LAYER STATE"))) {
                   // ADD LAYER STATE builds addLayerstatePanel, with a lowercase s. fromType uses
                   // addLayerState with a capital S.
                   jp=new addLayerstatePanel (par);
                     } else
                  if (click.equals(rbf.getString("DELETE LAYER STATE"))) {
                   jp=new deleteLayerStatePanel (par);
                     } else
                  if (click.equals(rbf.getString("SET LAYER STATE"))) {
                   jp=new setLayerStatePanel (par);
                     } else
                  if (click.equals(rbf.getString("SET COMB STATE"))) {
                   // setCombState has no Panel suffix, while its delete and add siblings do. All
                   // three fromType labels drop any suffix: setCombState, deleteCombState and
                   // addCombState.
                   jp=new setCombState (par);
                     } else
                  if (click.equals(rbf.getString("DELETE COMB STATE"))) {
                   jp=new deleteCombStatePanel (par);
                     } else
                  if (click.equals(rbf.getString("ADD COMB STATE"))) {
                   jp=new addCombStatePanel (par);
                     } else
                  if (click.equals(rbf.getString("ADD EXPLODE STATE"))) {
                   jp=new addExplodeStatePanel (par);
                     } else
                  if (click.equals(rbf.getString("SET EXPLODE STATE"))) {
                   jp=new setExplodeStatePanel (par);
                     } else
                  if (click.equals(rbf.getString("DELETE EXPLODE STATE"))) {
                   jp=new deleteExplodeStatePanel (par);
                     } else
                  if (click.equals(rbf.getString("ADD XSEC STATE"))) {
                   // The XSEC STATE keys here and below build classes without State in their
                   // names. fromType uses addXsec, setXsec, deleteXsec, showXsec and updateXsec.
                   jp=new addXsecPanel (par);
                     } else
                  if (click.equals(rbf.getString("SET XSEC STATE"))) {
                   jp=new setXsecPanel (par);
                     } else
                  if (click.equals(rbf.getString("DELETE XSEC STATE"))) {
                   jp=new deleteXsecPanel (par);
                     } else
                  if (click.equals(rbf.getString("SHOW XSEC STATE"))) {
                   jp=new showXsecPanel (par);
                     } else
                  if (click.equals(rbf.getString("UPDATE XSEC STATE"))) {
                   jp=new updateXsecPanel (par);
                     } else
                  if (click.equals(rbf.getString("SET COMP DISPLAY"))) {
                   jp=new setCompDisplayPanel (par);
                     } else
                  if (click.equals(rbf.getString("SET SERVER ACTIVE"))) {
                   // setServerActive has no Panel suffix. Its fromType label is identical to the
                   // class name.
                   jp=new setServerActive (par);
                     } else
                  if (click.equals(rbf.getString("EDIT MODEL DIMENSION FROM FILE"))) {
                   jp=new editModelDimensionFromFilePanel (par);
                     } else
                  if (click.equals(rbf.getString("CREATE BARCODE PDF417"))) {
                   // CREATE BARCODE PDF417 builds createPDF417Barcode. fromType uses the class
                   // name itself, createPDF417Barcode, as its type.
                   jp=new createPDF417Barcode (par);
                     } else
                  if (click.equals(rbf.getString("setUserVariableFromBoundingBoxPanel.jLabel1.text"))) {
                   // The key setUserVariableFromBoundingBoxPanel.jLabel1.text replaces an
                   // upper-case action key, so any change to that entry's text in rbf also changes
                   // which click matches here. fromType uses setUserVariableFromBoundingBox.
                   jp=new setUserVariableFromBoundingBoxPanel (par);
                     } else
                  if (click.equals(rbf.getString("LOAD TOLERANCE TABLE"))) {
                   jp=new loadToleranceTablePanel (par);
                     } else
                  if (click.equals(rbf.getString("SET RELATION UNIT SENSITIVE"))) {
                   jp=new setRelationUnitSensitivePanel (par);
                     } else
                  if (click.equals(rbf.getString("UPDATE SYMBOL DEFINITIONS"))) {
                   jp=new updateSymbolDefinitionsPanel (par);
                     } else
                  if (click.equals(rbf.getString("reportKEParametersPanel.jLabel1.text"))) {
                   // Also matched through a jLabel1.text key rather than an action key. fromType
                   // reaches reportKEParametersPanel through the type reportFeatureParameter,
                   // whose wording differs from both the key and the class.
                   jp=new reportKEParametersPanel (par);
                     } else
                  if (click.equals(rbf.getString("REMOVE SYMBOL PATHS"))) {
                   jp=new removeSymbolPathsPanel (par);
                     } else
                  if (click.equals(rbf.getString("deleteDoubleDefinedParametersPanel.jLabel1.text"))) {
                   // The third branch keyed on a jLabel1.text entry. fromType reaches the class
                   // through deleteDoubleDefinedParameters.
                   jp=new deleteDoubleDefinedParametersPanel (par);
                     } else
                  if (click.equals(rbf.getString("REMOVE UNUSED DRAWING MODELS"))) {
                   jp=new removeUnusedDrawingModelsPanel (par);
                     } else
                  if (click.equals(rbf.getString("FILL COMPONENT PARAMETERS BY REFERENCE"))) {
                   jp=new fillComponentParametersByReferencePanel (par);
                     } else
                  if (click.equals(rbf.getString("SET SHEET SCALE"))) {
                   // setSheetScale and reportFeaturePositions below have no Panel suffix. Their
                   // fromType labels are the class names unchanged.
                   jp=new setSheetScale (par);
                     } else
                  if (click.equals(rbf.getString("REPORT FEATURE POSITIONS"))) {
                   jp=new reportFeaturePositions (par);
                     } else
                  if (click.equals(rbf.getString("RENAME VIEW"))) {
                   jp=new renameViewPanel (par);
                     } else
                  if (click.equals(rbf.getString("REMOVE ALL ANNOTATIONS"))) {
                   jp=new removeAllAnnotations (par);
                     } else
                  if (click.equals(rbf.getString("SHOW UNBEND FEATURES"))) {
                   jp=new showUnbendFeatures (par);
                     } else
                  if (click.equals(rbf.getString("WRITE TO CREO LOG"))) {
                   // The fromType label writeToCreoLog equals the class name.
                   jp=new writeToCreoLog (par);
                     } else
                  if (click.equals(rbf.getString("ADD ASSOCIATIVE PARAMETER TO FLEXIBLE DIMENSION"))) {
                   // fromType reaches this class through
                   // addassociativeparametertoflexibledimension, written entirely in lowercase,
                   // which is the first case of its switch.
                   jp=new addAssociativeParameterToFlexibleDimension (par);
                     } else
                  if (click.equals(rbf.getString("CONFLATE FAMILYTABLE"))) {
                   // CONFLATE FAMILYTABLE builds conflateFamilietable, and fromType uses the class
                   // spelling conflateFamilietable as its type.
                   jp=new conflateFamilietable (par);
                     } else
                  if (click.equals(rbf.getString("EXPORT NEUTRAL"))) {
                   // Read from rbf. In fromType, exportNeutral shares a source line with the break
                   // of exportStep but still forms its own case.
                   jp=new exportNeutralPanel (par);
                     } else
                  if (click.equals(rbf.getString("REPORT WRITE LINES"))) {
                   // Last branch of the chain. A click that gets here without an equal string
                   // leaves jp null, after a getString call has run for every branch above.
                   jp=new reportWriteLines (par);
                     }
// Returns null for unmatched text, so callers must check the result before using it. A non-null
// result is a panel that has not had load called on it.
return jp;
    }


    /**
     * Builds the panel named by type and passes input to that panel's load method, so the returned
     * component already holds whatever load reads from the element. type must equal a case label
     * exactly, including case: exportjpg and exportImage both work, exportJpg does not. A null
     * type throws NullPointerException from the switch. Every class built here must implement
     * panelInterface, or the cast before load throws ClassCastException.
     */
    public static Component fromType(String type,mainUI par,Element input)    {
        // Declared as Component, so the file compiles only if each constructor below produces a
        // Component subtype. It stays null when no case matches.
        Component sco=null;
            // A String switch compares with equals, so labels are case-sensitive, and in places
            // they are spelled differently from the class names, for example runMSDOScommand for
            // runMSDOSCommand. Only the label decides which panel is built; its position in the
            // list does not.
            switch (type) {
                // Written entirely in lowercase, unlike the class it builds, so a caller passing
                // the class name as the type gets no match.
                case "addassociativeparametertoflexibledimension":
          sco=new addAssociativeParameterToFlexibleDimension (par);
          break;
		// showUnbendFeatures and removeAllAnnotations below have no Panel suffix. Their labels
		// equal the class names.
		case "showUnbendFeatures":
                    sco=new showUnbendFeatures (par);
                    break;
                case "removeAllAnnotations":
                    sco=new removeAllAnnotations (par);
                    break;
                // The labels for update symbol definitions, remove symbol paths and set relation
                // unit sensitive drop the Panel suffix of their classes, while setServerActive and
                // createPDF417Barcode use their class names unchanged.
                case "updateSymbolDefinitions":
                    sco=new updateSymbolDefinitionsPanel (par);
                    break;
                case "removeSymbolPaths":
                    sco=new removeSymbolPathsPanel (par);
                    break;
                case "setRelationUnitSensitive":
                    sco=new setRelationUnitSensitivePanel (par);
                    break;
                case "loadToleranceTable":
                    sco=new loadToleranceTablePanel (par);
                    break;
                case "setServerActive":
                    sco=new setServerActive (par);
                    break;
                case "createPDF417Barcode":
                    sco=new createPDF417Barcode (par);
                    break;
                // The label setUserVariableFromBoundingBox omits the Panel suffix. fromName
                // reaches the same class through a jLabel1.text key.
                case "setUserVariableFromBoundingBox":
                    sco=new setUserVariableFromBoundingBoxPanel (par);
                    break;
                case "createQRdotmatrix":
                    sco=new createQRDotMatrix (par);
                    break;
                // Like the QR label above, createDMdotmatrix uses lowercase d and m, so
                // createDMDotMatrix spelled like the class does not match.
                case "createDMdotmatrix":
                    sco=new createDMDotMatrix (par);
                    break;
                // Each case below assigns sco and breaks before load runs. A missing break would
                // fall into the next case and build a second panel, which would overwrite the
                // first.
                case "setConfigOption":
          sco=new setConfigOptionPanel (par);
          break;
		case "clearAllWindows":
         sco=new clearAllWindowsPanel (par);
          break;
		case "saveConfigOptions":
                    sco=new saveConfigOptionsPanel (par);
                    break;
                case "setView":
                    sco=new setViewPanel (par);
                    break;
                // exportjpg has no statements of its own and falls through to exportImage, so both
                // type strings build one exportImagePanel. Removing this empty label would leave
                // exportjpg unmatched.
                case "exportjpg":
                case "exportImage":
                    sco=new exportImagePanel (par);
                    break;
                // Only the lowercase type exporttiff is accepted here, while fromName matches the
                // text under EXPORT TIFF for the same class.
                case "exporttiff":
                    sco=new exportTiff (par);
                    break;
                case "exportStep":
                    sco=new exportStepPanel (par);
                    // The break on this line ends the exportStep case before the exportNeutral
                    // label begins, so exportStep builds only exportStepPanel.
                    break; case "exportNeutral":
                    sco=new exportNeutralPanel (par);
                    break;
                case "exportsat":
                    sco=new exportSatPanel (par);
                    break;
                case "exportparasolid":
                    sco=new exportParasolidPanel (par);
                    break;
                // Written without a space after case, but it is an ordinary label. The mixed-case
                // exportStl must be passed exactly.
                case"exportStl":
                sco=new exportStlPanel (par);
                break;
                case "exportdxf":
                    sco=new exportDxfPanel (par);
                    break;
                case "exportdwg":
                    sco=new exportDwgPanel (par);
                    break;
                // exportset and the other all-lowercase export labels here differ in case from the
                // class names. For example exportSet, spelled like the class, finds no case.
                case "exportset":
                    sco=new exportSetPanel (par);
                    break;
                case "exportiges":
                    sco=new exportIgesPanel (par);
                    break;
                case "exportpdf":
                    sco=new exportPdfPanel (par);
                    break;
                case "exportpdf2d":
                    sco=new exportPdf2DPanel (par);
                    break;
                case "exportProductView":
                    sco=new exportProductViewPanel (par);
                    break;
                case "saveModel":
                    // The only constructor in the switch that is given a second argument. It
                    // passes the same true as fromName, so both routes start a save panel with the
                    // same flag.
                    sco=new saveModelPanel (par,true);
                    break;
                case "runMapkey":
                    sco=new runMapkeyPanel (par);
                    break;
                // runModelCheck sits here between runMapkey and runTrailfile, although fromName
                // tests it much later. The order of labels does not change which panel is built.
                case "runModelCheck":
                    sco=new runModelCheckPanel (par);
                    break;
                case "runTrailfile":
                    sco=new runTrailfilePanel (par);
                    break;
                case "regenerateModel":
                    sco=new regenerateModelPanel (par);
                    break;
                case "regenerateMass":
                    sco=new regenerateMassPanel (par);
                    break;
                case "setAccuracy":
                    sco=new setAccuracyPanel (par);
                    break;
                case "setUnits":
                    sco=new setUnitsPanel (par);
                    break;
                case "writeInformationPDF":
                    sco=new writeInformationPDFPanel (par);
                    break;
                // The label reportMaterials is plural, while the class is reportMaterialPanel.
                case "reportMaterials":
                    sco=new reportMaterialPanel (par);
                    break;
                case "deleteModelParameter":
          sco=new deleteModelParameterPanel (par);
          break;
		// Label equals the class name exactly, because the class has no Panel suffix to drop.
		case "editModelParameterFromPrueftrail":
                    sco=new editModelParameterFromPrueftrail (par);
                    break;
                case "editModelParameter":
          sco=new editModelParameterPanel (par);
          break;
		case "editModelParameterName":
                    sco=new editModelParameterNamePanel (par);
                    break;
                case "editModelParameterFromFile":
                    sco=new editModelParameterFromFilePanel (par);
                    break;
                case "addModelParameter":
                    sco=new addModelParameterPanel (par);
                    break;
                case "openCSVReport":
                    sco=new openCSVReportPanel (par);
                    break;
                case "reportModeldata":
                    sco=new reportModeldataPanel (par);
                    break;
                case "reportDrawingdata":
                    sco=new reportDrawingdataPanel (par);
                    break;
                // writeParameters is the type for the panel that fromName matches through the
                // REPORT PARAMETERS key.
                case "writeParameters":
                    sco=new writeParametersPanel (par);
                    break;
                // reportFamilietable follows the class spelling, not the FAMILYTABLE spelling of
                // the bundle key.
                case "reportFamilietable":
                    sco=new reportFamilietablePanel (par);
                    break;
                case "reportRelations":
                    sco=new reportRelationsPanel (par);
                    break;
                case "reportProProgram":
                    sco=new reportProProgramPanel (par);
                    break;
                case "eraseUndisplayedModels":
                    sco=new eraseUndisplayedModelsPanel (par);
                    break;
                case "addModelRelationLines":
                    sco=new addModelRelationLinesPanel (par);
                    break;
                case "deleteModelRelationLines":
                    sco=new deleteModelRelationLinesPanel (par);
                    break;
                case "changeAllDesignationFlags":
                    sco=new changeAllDesignationFlagsPanel (par);
                    break;
                case "editModelRelationLines":
                    sco=new editModelRelationLinesPanel (par);
                    break;
                case "addFeatureRelationLines":
                    sco=new addFeatureRelationLinesPanel (par);
                    break;
                case "suppressFeature":
                    sco=new suppressFeaturePanel (par);
                    break;
                case "editFeatureRelationLines":
                    sco=new editFeatureRelationLinesPanel (par);
                    break;
                case "deleteFeatureRelationLines":
          sco=new deleteFeatureRelationLinesPanel (par);
          break;
		// addEditViews capitalises the E, while the class addeditViewsPanel does not. Both the
		// label and the class name must be kept as written.
		case "addEditViews":
                    sco=new addeditViewsPanel (par);
                    break;
                // The label copyModelToDrawingParameter has no leading underscores and no trailing
                // s, unlike the class name it builds.
                case "copyModelToDrawingParameter":
                    sco=new __copyModelToDrawingParametersPanel (par);
                    break;
                case "verifyFamilietable":
                    sco=new verifyFamilietable (par);
                    break;
                // The type for the panel that fromName reaches through the shorter ADD LAYER key.
                case "addLayerFromTemplate":
          sco=new addLayerFromTemplatePanel (par);
          break;
		case "renameLayer":
                    sco=new renameLayerPanel (par);
                    break;
                case "deleteLayer":
                    sco=new deleteLayerPanel (par);
                    break;
                case "renameFeature":
                    sco=new renameFeaturePanel (par);
                    break;
                case "addMaterial":
                    sco=new addMaterialPanel (par);
                    break;
                case "reportLayer":
                    sco=new reportLayerPanel (par);
                    break;
                case "reportGeometryProperties":
                    sco=new reportGeometryProperties (par);
                    break;
                case "deleteMaterial":
                    sco=new deleteMaterialPanel (par);
                    break;
                case "replaceMaterial":
                    sco=new replaceMaterialPanel (par);
                    break;
                case "reportDependencies":
                    sco=new reportDependencies (par);
                    break;
                case "changeLayerStatus":
                    sco=new changeLayerStatusPanel (par);
                    break;
                // editCommonName has a capital N that the class editCommonnamePanel lacks.
                case "editCommonName":
                    sco=new editCommonnamePanel (par);
                    break;
                case "groupLayer":
                    sco=new groupLayerPanel (par);
                    break;
                case "replaceFormat":
                    sco=new replaceFormatPanel (par);
                    break;
                case "replaceViewModelDisplay":
                    sco=new replaceViewModelDisplay (par);
                    break;
                // reportTablecell omits the drawing wording of the matching fromName key.
                case "reportTablecell":
                    sco=new reportTablecellPanel (par);
                    break;
                case "reportUniversal":
                    sco=new reportUniversal (par);
                    break;
                case "writeListReport":
                    sco=new writeListReportPanel (par);
                    break;
                // createSimpRep and the other SimpRep labels use the short form, while their
                // fromName keys spell it out.
                case "createSimpRep":
                    sco=new createSimpRepPanel (par);
                    break;
                case "backupAction":
                    sco=new backupActionPanel (par);
                    break;
                // The lowercase c in runMSDOScommand must be kept, because runMSDOSCommand as a
                // type does not match.
                case "runMSDOScommand":
                    sco=new runMSDOSCommand (par);
                    break;
                case "breakUpFamilytable":
                    sco=new breakUpFamilytable (par);
                    break;
                case "setDTL":
                    sco=new setDTLPanel (par);
                    break;
                case "removeFromWorkspace":
                    sco=new removeFromWorkspacePanel (par);
                    break;
                case "renameSimpRep":
                    sco=new renameSimpRepPanel (par);
                    break;
                case "setWorkingDirectory":
                    sco=new setWorkingDirectoryPanel (par);
                    break;
                case "editSimpRep":
                    sco=new editSimpRepPanel (par);
                    break;
                case "editParameterFromDictionary":
          sco=new editParameterFromDictionaryPanel (par);
          break;
		// add3dannotation is lowercase after add, while the class add3dAnnotationPanel has a
		// capital A.
		case "add3dannotation":
                    sco=new add3dAnnotationPanel (par);
                    break;
                case "writeToFile":
                    sco=new writeToFilePanel (par);
                    break;
                case "removeFeature":
                    sco=new removeFeaturePanel (par);
                    break;
                // The type embedModels equals the class name and needs no suffix handling.
                case "embedModels":
                    sco=new embedModels (par);
                    break;
                case "runSyncAppFunction":
                    sco=new runSyncAppFunctionPanel (par);
                    break;
                case "deleteModelProProgramLines":
                    sco=new deleteModelProProgramLinesPanel (par);
                    break;
                case "deleteModelProProgramInputLines":
                    sco=new deleteModelProProgramInputLinesPanel (par);
                    break;
                case "openXLSReport":
                    sco=new openXLSReportPanel (par);
                    break;
                case "editModelNotesFromFile":
                    sco=new editModelNotesFromFilePanel (par);
                    break;
                case "editMaterialFromFile":
                    sco=new editMaterialFromFilePanel (par);
                    break;
                // rescaleASMPosition keeps the capital ASM of the class name.
                case "rescaleASMPosition":
                    sco=new rescaleASMPositionPanel (par);
                    break;
                case "runJavascript":
                    sco=new runJavascript (par);
                    break;
                case "deleteKEParameter":
          sco=new deleteKEParameterPanel (par);
          break;
		case "setTolerance":
                    sco=new setTolerancePanel (par);
                    break;
                case "setAppearance":
                    sco=new setAppearancePanel (par);
                    break;
                case "setAppearanceFromRGB":
                    sco=new setAppearanceFromRGBPanel (par);
                    break;
                // Builds the class with the leading double underscore, reached here by the label
                // without underscores.
                case "addAnnotationFlatToScreen":
          sco=new __addAnnotationFlatToScreen (par);
          break;
		case "addKEParameter":
                    sco=new addKEParameterPanel (par);
                    break;
                case "unlockAllInstances":
                    sco=new unlockAllInstances (par);
                    break;
                case "addModelParameterToFamilyTable":
                    sco=new addModelParameterToFamilyTablePanel (par);
                    break;
                // deleteFamilyTableInstance has a capital T, which differs from the class
                // deleteFamilytableInstancePanel.
                case "deleteFamilyTableInstance":
          sco=new deleteFamilytableInstancePanel (par);
          break;
		case "setUserVariable":
                    sco=new setUserVariable (par);
                    break;
                // setUserVariableFromUrl capitalises only the U, so setUserVariableFromURL spelled
                // like the class finds no case.
                case "setUserVariableFromUrl":
                    sco=new setUserVariableFromURL (par);
                    break;
                // The checkinModel and checkoutModel labels drop the trailing digit that their
                // fromName keys carry.
                case "checkinModel":
                    sco=new checkinModelPanel (par);
                    break;
                case "checkoutModel":
                    sco=new checkoutModelPanel (par);
                    break;
                case "removeModelFromWorkspace":
          sco=new removeModelFromWorkspacePanel (par);
          break;
		case "addFileToWorkspace":
                    sco=new addFileToWorkspacePanel (par);
                    break;
                case "renameModel":
                    sco=new renameModelPanel (par);
                    break;
                case "replaceModel":
                    sco=new replaceModelPanel (par);
                    break;
                case "copyModel":
                    sco=new copyModelPanel (par);
                    break;
                case "setSimpRep":
                    sco=new setSimpRepPanel (par);
                    break;
                case "editDrawingParameterFromModel":
                    sco=new editDrawingParameterFromModelPanel (par);
                    break;
                // addFirstKEs is the type for the panel that fromName matches through the ADD
                // FIRST FEATURES key.
                case "addFirstKEs":
          sco=new addFirstKEsPanel (par);
          break;
		case "cancelFeaturePosition":
                    sco=new cancelFeaturePositionPanel (par);
                    break;
                case "setInsertFeaturePosition":
                    sco=new setInsertFeaturePositionPanel (par);
                    break;
                case "deleteSimpRep":
          sco=new deleteSimpRepPanel (par);
          break;
		// Plural groupActions here, while the fromName key is the singular GROUP ACTION.
		case "groupActions":
                    sco=new groupActions (par);
                    break;
                // The add, move and delete triples for tables, symbols and notes follow one
                // pattern: the label is the class name without Panel.
                case "addTable":
                    sco=new addTablePanel (par);
                    break;
                case "moveTable":
                    sco=new moveTablePanel (par);
                    break;
                case "deleteTable":
                    sco=new deleteTablePanel (par);
                    break;
                case "addSymbol":
                    sco=new addSymbolPanel (par);
                    break;
                case "moveSymbol":
                    sco=new moveSymbolPanel (par);
                    break;
                case "deleteSymbol":
                    sco=new deleteSymbolPanel (par);
                    break;
                case "addNote":
                    sco=new addNotePanel (par);
                    break;
                case "moveNote":
                    sco=new moveNotePanel (par);
                    break;
                case "deleteNote":
                    sco=new deleteNotePanel (par);
                    break;
                case "editMaterialParameter":
          sco=new editMaterialParameterPanel (par);
          break;
		case "addMaterialParameter":
                    sco=new addMaterialParameterPanel (par);
                    break;
                case "changeSymbolGroup":
                    sco=new changeSymbolGroupPanel (par);
                    break;
                case "setCurrentDrawingModel":
                    sco=new setCurrentDrawingModel (par);
                    break;
                case "editModelParameterFromTablecell":
                    sco=new editModelParameterFromTablecell (par);
                    break;
                case "editModelParameterFromSymbolText":
          sco=new editModelParameterFromSymbolText (par);
          break;
		case "setQRCode":
                    sco=new setQRCode (par);
                    break;
                case "setDMCode":
                    sco=new setDMCode (par);
                    break;
                case "setAllDimensionBounds":
                    sco=new setAllDimensionBounds (par);
                    break;
                // addLayerState has a capital S, while the class addLayerstatePanel has a
                // lowercase s.
                case "addLayerState":
          sco=new addLayerstatePanel (par);
          break;
		case "deleteLayerState":
                    sco=new deleteLayerStatePanel (par);
                    break;
                case "setLayerState":
                    sco=new setLayerStatePanel (par);
                    break;
                case "setCombState":
                    sco=new setCombState (par);
                    break;
                case "deleteCombState":
                    sco=new deleteCombStatePanel (par);
                    break;
                case "addCombState":
          sco=new addCombStatePanel (par);
          break;
		case "addExplodeState":
                    sco=new addExplodeStatePanel (par);
                    break;
                case "setExplodeState":
                    sco=new setExplodeStatePanel (par);
                    break;
                case "deleteExplodeState":
                    sco=new deleteExplodeStatePanel (par);
                    break;
                // The cross-section labels from here on drop the State wording of their fromName
                // keys.
                case "addXsec":
          sco=new addXsecPanel (par);
          break;
		case "setXsec":
                    sco=new setXsecPanel (par);
                    break;
                case "deleteXsec":
                    sco=new deleteXsecPanel (par);
                    break;
                case "showXsec":
          sco=new showXsecPanel (par);
          break;
		case "updateXsec":
          sco=new updateXsecPanel (par);
          break;
		case "setCompDisplay":
          sco=new setCompDisplayPanel (par);
          break;
		case "editModelDimensionFromFile":
          sco=new editModelDimensionFromFilePanel (par);
          break;
		case "setUserVariableDirect":
          sco=new setUserVariableDirect (par);
          break;
		case "setEnvironmentVariable":
          sco=new setEnvironmentVariable (par);
          break;
		// reportFeatureParameter builds reportKEParametersPanel. Neither the label nor the
		// fromName key uses the class wording.
		case "reportFeatureParameter":
          sco=new reportKEParametersPanel (par);
          break;
		case "deleteDoubleDefinedParameters":
                    sco=new deleteDoubleDefinedParametersPanel (par);
                    break;
                case "removeUnusedDrawingModels":
                    sco=new removeUnusedDrawingModelsPanel (par);
                    break;
                case "fillComponentParametersByReference":
                    sco=new fillComponentParametersByReferencePanel (par);
                    break;
                case "setSheetScale":
                    sco=new setSheetScale (par);
                    break;
                case "reportFeaturePositions":
                    sco=new reportFeaturePositions (par);
                    break;
                case "renameView":
                    sco=new renameViewPanel (par);
                    break;
                case "writeToCreoLog":
                    sco=new writeToCreoLog (par);
                    break;
                case "conflateFamilietable":
                    sco=new conflateFamilietable (par);
                    break;
                // Last case. Any type not matched by this point leaves sco null when the load call
                // is reached.
                case "reportWriteLines":
                    sco=new reportWriteLines (par);
                    break;
            }
      ((panelInterface)sco).load(input);
        // sco is returned only after load(input) has run on it, so callers get a panel already
        // filled from the element. For a type with no case, sco is null and the load call throws
        // NullPointerException before this return is reached.
        return sco;
    }

}
