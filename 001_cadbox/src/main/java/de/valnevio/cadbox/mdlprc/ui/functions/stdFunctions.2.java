package de.valnevio.cadbox.mdlprc.ui.functions;
import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * Static helper with no state. It only turns a fixed list of feature-type keys into display
 * strings from the Bundle resource in this package.
 */
public class stdFunctions {
	 /*Methode um alle Featuretypen einem Array zusammen zu tragen*/
	public static String[] getAllFeattypes(){
		 // Returns one translated string per key below, in the exact order the keys are added
		 // here. A key missing from the bundle throws MissingResourceException, which aborts the
		 // whole call, so the caller never receives a partial list. The list is rebuilt on every
		 // call, so each caller gets its own new array. Changes made to that array by one caller
		 // are never seen by another.
		 ArrayList<String> feattypes = new ArrayList<String>();
		 // getBundle resolves against the default locale at the moment of each call. Every entry
		 // therefore comes out in the language of Locale.getDefault(), and changing the default
		 // locale changes the returned text on the next call. Because the base name is written
		 // with slashes, it must keep matching the resource path of the Bundle files in this
		 // package. Renaming or moving those files breaks every line below at once. Each line
		 // repeats the lookup, and the JDK caches bundles by name and locale, so the repeat costs
		 // a cache hit rather than a fresh file load. A bundle that cannot be found at all throws
		 // MissingResourceException from the first call here.
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ANALYSIS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ANNOTATION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - AREA NIBBLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ARTWORK"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSEMBLY CUT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSEMBLY CUT / COPY"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSY MERGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSY WELD NOTCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ATTACH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ATTACH VOLUME"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - AUTO ROUND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - AUXILIARY"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BEAM SECTION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BEND BACK"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BLD OPERATION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BULK OBJECT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE COSMETIC"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE LOCATION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE SEGMENT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CAV DEVIATION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CAV FIT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CHAMFER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CHANNEL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CMMCONSTR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CMMMEASURE_STEP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CMMVERIFY"));
		 // The output follows the add order, not an alphabetical sort. This entry and the next are
		 // placed by hand, so any code that relies on an index into the result must be checked
		 // when entries are inserted, removed or moved.
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - COMPONENT"));
		 // This key is placed after COMPONENT even though it does not sort there. Its position in
		 // the result depends only on this line's place in the sequence.
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INTERFACE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CONT MAP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - COORD SYS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CORE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CORNER CHAMFER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - COSMETIC"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CROSS SECTION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CURVE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CUSTOMIZE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CUT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CUT MOTION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DAMPER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM AXIS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM PLANE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM POINT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM QUILT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM SURFACE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DECLARE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DEFORM AREA"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DESIGNATED AREA"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DOME"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DOME2"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRAFT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRAFT LINE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRILL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRILL GROUP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRVD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL CURVE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL EDGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL PROFILE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL SKETCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL SURF"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL TURN"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL TWO CNTR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DS OPTIMIZE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EAR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EDGE BEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ETCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EXPLODE LINE"));
		 // This key sits between EXPLODE LINE and EXTEND. Inserting new keys "alphabetically"
		 // nearby will shift the index of every later entry by one.
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RATIO"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EXTEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EXTRACT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FIRST"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FIXTURE SETUP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLANGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLATQLT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLATTEN"));
		 // Keys with very similar text are separate lookups. Each one needs its own entry in every
		 // locale variant of the bundle, or the call fails with MissingResourceException.
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLAT PAT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLAT RIBBON SEGMENT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEX MUTATOR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FORM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FREEFORM"));
		 // FREEFORM and FREE FORM are two distinct keys. Both must be present in the bundle, and
		 // each produces its own element in the result.
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FREE FORM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FR SYS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GENERAL MERGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GEOM COPY"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GLOBAL MODEL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRANITE REMOVE SRFS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRANITE TAPER EXTR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRANITE TOOL COMP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRAPH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GROOVE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GROUP HEAD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HOLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL BEAM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL BRACKET"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL COLLAR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL COMPT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL CUTOUT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL DRAW"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL ENDCUT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL FOLDED FLG"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL HOLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL MITRE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL PAD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL PLATE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL REP TMP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL SLOTCUT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL SPLIT BOUND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL STIFFENER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL WELD NOTCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL WLD FLANGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - IMPORT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INSULATION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INTERNAL UDF"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INTERSECT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - IMPQUILT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ISEGMENT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - KERNEL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - LINE STOCK"));
	     feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - LIP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - LOC PUSH"));
		 // The key is used exactly as spelled here. The bundle must contain this identical key,
		 // because ResourceBundle matching is exact and case-sensitive.
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MANUALL MILL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MATERIAL REMOVAL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MEASURE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MERGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGGATHER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGMERGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGTRIM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGUSE VOLUME"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MILL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MOLD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MOLD SLIDER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - NECK"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OFFSET"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OPERATION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OPERATION COMPONENT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PATCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PATTERN"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PATTERN HEAD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE BRANCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE EXTEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE FOLLOW"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE JOIN"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE JOINT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE LINE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE POINT TO POINT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE SET START"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE TRIM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PLY"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - POSITION FOLD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PROCESS STEP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PROTRUSION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REFERENCE"));
		 // REMOVE SURFACE and REMOVE SURFACES are separate keys, and each produces its own element
		 // in the result.
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REMOVE SURFACE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REMOVE SURFACES"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REPLACE SURFACE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIB"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON CABLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON EXTEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON PATH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON SOLID"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUTE MANAGER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUTE PATH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUTE SPOOL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SAW"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SET"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHAFT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL CLAMP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL CONVERSION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL CUT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL OPTIMIZE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL POPULATE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL PUNCH POINT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL SHEAR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL ZONE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHELL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHELL EXP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHRINKAGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHRINK DIM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SILHOUETTE TRIM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SLDBEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SLD PIP INSUL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SLOT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMGAPPROACH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGCOSMETIC"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGCUT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGFORM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGMATERIAL REMOVE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGOFFSET"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGPUNCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGSHAPE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGSLOT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM ETCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM GROOVE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM HOLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM NEST"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM SLIT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMT CRN REL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMT EXTRACT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SOLIDIFY"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SOLID PIPE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPINAL BEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPLIT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPLIT SURFACE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPOOL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPRING"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPRING BACK"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - STYLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SUB HARNESS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SUPERQUILT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SURFACE MODEL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TERMINATOR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - THICKEN"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - THREAD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TORUS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TURN"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TWIST"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDF"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFCLAMP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFNOTCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFPUNCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFRMDT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFTHREAD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFWORK REGION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFZONE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UNBEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - USER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - VDA"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - VOL SPLIT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WALL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WATER LINE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELDING ROD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD EDGE PREP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD FILLET"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD GROOVE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD NOTCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD PLUG SLOT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD PROCESS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD SPOT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WORKCELL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ZONE"));
		 // These FLEX keys are appended after ZONE rather than sorted into place. New keys added
		 // at the end keep the indices of all earlier entries stable, while keys inserted in the
		 // middle shift everything after them.
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEXMOVE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEXSUBST"));
		 // This lookup uses a key that is also added earlier in the list. Both positions in the
		 // result then hold the same text, and the array length counts both.
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEX MUTATOR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEX ATTACH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEX OGF"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEX SOLVER"));
		 
		 // Umformung & Massenliste & ToArray um einen Array zu bekommen
		String [] ftypearr=new String[feattypes.size()];
		// The presized array has exactly feattypes.size() slots, so toArray fills it in place and
		// returns that same array. For example, the 251 keys above give a size of 251, and the
		// 251-slot array is filled from index 0 to 250. The reassignment is kept because toArray
		// returns a different, newly allocated array whenever the one passed in is too small.
		// Using the return value stays correct even if the sizing line above changes.
		ftypearr = feattypes.toArray(ftypearr); 
		// The array is never null. After a successful run its length always equals the number of
		// add calls above, and element i is the text for the i-th key in this method.
		return ftypearr;
	};
}
