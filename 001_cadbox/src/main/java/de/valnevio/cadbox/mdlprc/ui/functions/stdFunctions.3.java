package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.pfc.pfcFeature.FeatureType;
import java.util.ResourceBundle;

/**
 * Holds only static helpers and no fields, so nothing has to be constructed or initialised before
 * the methods are called.
 */
public class stdFunctions {

    /**
     *
     * Konvertiert <code>ft</code> in einen String
     *
     * @param ft FeatureType zu konvertieren
     * @return Featurename oder den Text zum Schlüssel "FEATURE", wenn das Feature nicht bekannt ist
     */
    @SuppressWarnings("deprecation")
    public static String feattypeTostring (FeatureType ft) {

        // Every branch compares ft by reference with ==. A branch matches only when ft is the very
        // object held in that FeatureType constant; a separate but equal instance falls through to
        // the generic text. ft itself is never dereferenced, so a null argument throws nothing
        // here and ends at the final FEATURE lookup. Each branch returns at once, so the order
        // does not change the result as long as no constant appears twice. If one did, only its
        // first branch could ever run. The branches are sorted by constant name, and a new type
        // belongs at its sorted place.
        if (ft == FeatureType.FEATTYPE_ANALYSIS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ANALYSIS");

        if (ft == FeatureType.FEATTYPE_ANNOTATION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ANNOTATION");

        if (ft == FeatureType.FEATTYPE_AREA_NIBBLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - AREA NIBBLE");

        if (ft == FeatureType.FEATTYPE_ARTWORK)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ARTWORK");
        if (ft == FeatureType.FEATTYPE_ASSEMBLY_CUT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSEMBLY CUT");

        // This key is written as "ASSEMBLY CUT / COPY", not by swapping underscores for spaces.
        // The keys in this method are typed out by hand and are not derived from the constant
        // names, so changing a key here needs the same change in every bundle file.
        if (ft == FeatureType.FEATTYPE_ASSEMBLY_CUT_COPY)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSEMBLY CUT / COPY");

        // ASSY_MERGE, GENERAL_MERGE (273), MERGE (396) and MFGMERGE (402) are separate constants
        // with separate keys. Each needs its own bundle entry.
        if (ft == FeatureType.FEATTYPE_ASSY_MERGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSY MERGE");

        // ASSY_WELD_NOTCH, HULL_WELD_NOTCH (351) and WELD_NOTCH (741) are distinct types with
        // distinct keys. Merging their entries would give them the same label.
        if (ft == FeatureType.FEATTYPE_ASSY_WELD_NOTCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSY WELD NOTCH");

        if (ft == FeatureType.FEATTYPE_ATTACH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ATTACH");

        if (ft == FeatureType.FEATTYPE_ATTACH_VOLUME)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ATTACH VOLUME");

        if (ft == FeatureType.FEATTYPE_AUTO_ROUND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - AUTO ROUND");

        if (ft == FeatureType.FEATTYPE_AUXILIARY)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - AUXILIARY");

        if (ft == FeatureType.FEATTYPE_BEAM_SECTION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BEAM SECTION");

        if (ft == FeatureType.FEATTYPE_BEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BEND");

        if (ft == FeatureType.FEATTYPE_BEND_BACK)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BEND BACK");

        if (ft == FeatureType.FEATTYPE_BLD_OPERATION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BLD OPERATION");

        if (ft == FeatureType.FEATTYPE_BULK_OBJECT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BULK OBJECT");

        if (ft == FeatureType.FEATTYPE_CABLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE");

        if (ft == FeatureType.FEATTYPE_CABLE_COSMETIC)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE COSMETIC");

        if (ft == FeatureType.FEATTYPE_CABLE_LOCATION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE LOCATION");

        if (ft == FeatureType.FEATTYPE_CABLE_SEGMENT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE SEGMENT");

        if (ft == FeatureType.FEATTYPE_CAV_DEVIATION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CAV DEVIATION");

        if (ft == FeatureType.FEATTYPE_CAV_FIT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CAV FIT");

        if (ft == FeatureType.FEATTYPE_CHAMFER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CHAMFER");

        if (ft == FeatureType.FEATTYPE_CHANNEL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CHANNEL");

        if (ft == FeatureType.FEATTYPE_CMMCONSTR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CMMCONSTR");

        // Unlike most keys here, this one keeps the underscore from the constant name, so the
        // bundle entry must keep it as well.
        if (ft == FeatureType.FEATTYPE_CMMMEASURE_STEP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CMMMEASURE_STEP");

        if (ft == FeatureType.FEATTYPE_CMMVERIFY)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CMMVERIFY");

        if (ft == FeatureType.FEATTYPE_COMPONENT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - COMPONENT");

        // COMP_INTERFACE is looked up under "FEATURE - INTERFACE" without the COMP part. The
        // bundle entry has to carry that exact key.
        if (ft == FeatureType.FEATTYPE_COMP_INTERFACE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INTERFACE");

        if (ft == FeatureType.FEATTYPE_CONT_MAP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CONT MAP");

        if (ft == FeatureType.FEATTYPE_COORD_SYS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - COORD SYS");

        if (ft == FeatureType.FEATTYPE_CORE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CORE");

        if (ft == FeatureType.FEATTYPE_CORNER_CHAMFER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CORNER CHAMFER");

        if (ft == FeatureType.FEATTYPE_COSMETIC)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - COSMETIC");

        if (ft == FeatureType.FEATTYPE_CROSS_SECTION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CROSS SECTION");

        if (ft == FeatureType.FEATTYPE_CURVE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CURVE");

        if (ft == FeatureType.FEATTYPE_CUSTOMIZE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CUSTOMIZE");

        if (ft == FeatureType.FEATTYPE_CUT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CUT");

        if (ft == FeatureType.FEATTYPE_CUT_MOTION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CUT MOTION");

        if (ft == FeatureType.FEATTYPE_DAMPER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DAMPER");

        if (ft == FeatureType.FEATTYPE_DATUM_AXIS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM AXIS");

        if (ft == FeatureType.FEATTYPE_DATUM_PLANE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM PLANE");

        if (ft == FeatureType.FEATTYPE_DATUM_POINT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM POINT");

        if (ft == FeatureType.FEATTYPE_DATUM_QUILT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM QUILT");

        if (ft == FeatureType.FEATTYPE_DATUM_SURFACE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM SURFACE");

        if (ft == FeatureType.FEATTYPE_DECLARE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DECLARE");

        if (ft == FeatureType.FEATTYPE_DEFORM_AREA)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DEFORM AREA");

        if (ft == FeatureType.FEATTYPE_DESIGNATED_AREA)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DESIGNATED AREA");

        if (ft == FeatureType.FEATTYPE_DOME)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DOME");

        // DOME2 is a separate constant from DOME (165) with its own key. Both need entries even if
        // they show the same text.
        if (ft == FeatureType.FEATTYPE_DOME2)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DOME2");

        if (ft == FeatureType.FEATTYPE_DRAFT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRAFT");

        if (ft == FeatureType.FEATTYPE_DRAFT_LINE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRAFT LINE");

        if (ft == FeatureType.FEATTYPE_DRILL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRILL");

        if (ft == FeatureType.FEATTYPE_DRILL_GROUP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRILL GROUP");

        if (ft == FeatureType.FEATTYPE_DRVD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRVD");

        if (ft == FeatureType.FEATTYPE_DRV_TOOL_CURVE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL CURVE");

        if (ft == FeatureType.FEATTYPE_DRV_TOOL_EDGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL EDGE");

        if (ft == FeatureType.FEATTYPE_DRV_TOOL_PROFILE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL PROFILE");

        if (ft == FeatureType.FEATTYPE_DRV_TOOL_SKETCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL SKETCH");

        if (ft == FeatureType.FEATTYPE_DRV_TOOL_SURF)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL SURF");

        if (ft == FeatureType.FEATTYPE_DRV_TOOL_TURN)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL TURN");

        if (ft == FeatureType.FEATTYPE_DRV_TOOL_TWO_CNTR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL TWO CNTR");

        if (ft == FeatureType.FEATTYPE_DS_OPTIMIZE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DS OPTIMIZE");

        if (ft == FeatureType.FEATTYPE_EAR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EAR");

        if (ft == FeatureType.FEATTYPE_EDGE_BEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EDGE BEND");

        if (ft == FeatureType.FEATTYPE_ETCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ETCH");

        if (ft == FeatureType.FEATTYPE_EXPLODE_LINE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EXPLODE LINE");

        // EXP_RATIO is looked up under "FEATURE - RATIO". The key does not follow the constant
        // name.
        if (ft == FeatureType.FEATTYPE_EXP_RATIO)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RATIO");

        if (ft == FeatureType.FEATTYPE_EXTEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EXTEND");

        if (ft == FeatureType.FEATTYPE_EXTRACT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EXTRACT");

        // FEATTYPE_FIRST is treated like any other type and gets its own label, not the generic
        // fallback text.
        if (ft == FeatureType.FEATTYPE_FIRST)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FIRST");

        if (ft == FeatureType.FEATTYPE_FIXTURE_SETUP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FIXTURE SETUP");

        if (ft == FeatureType.FEATTYPE_FLANGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLANGE");

        if (ft == FeatureType.FEATTYPE_FLATQLT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLATQLT");

        if (ft == FeatureType.FEATTYPE_FLATTEN)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLATTEN");

        if (ft == FeatureType.FEATTYPE_FLAT_PAT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLAT PAT");

        if (ft == FeatureType.FEATTYPE_FLAT_RIBBON_SEGMENT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLAT RIBBON SEGMENT");

        if (ft == FeatureType.FEATTYPE_FLEX_MUTATOR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEX MUTATOR");

        if (ft == FeatureType.FEATTYPE_FLEXMOVE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEXMOVE");

        if (ft == FeatureType.FEATTYPE_FLEXSUBST)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEXSUBST");

        if (ft == FeatureType.FEATTYPE_FORM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FORM");

        // FREEFORM and FREE_FORM (267) are two constants whose keys differ only by one space,
        // "FREEFORM" against "FREE FORM". Both keys must exist in the bundle, or one of them
        // throws on lookup.
        if (ft == FeatureType.FEATTYPE_FREEFORM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FREEFORM");

        if (ft == FeatureType.FEATTYPE_FREE_FORM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FREE FORM");

        if (ft == FeatureType.FEATTYPE_FR_SYS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FR SYS");

        if (ft == FeatureType.FEATTYPE_GENERAL_MERGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GENERAL MERGE");

        if (ft == FeatureType.FEATTYPE_GEOM_COPY)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GEOM COPY");

        if (ft == FeatureType.FEATTYPE_GLOBAL_MODEL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GLOBAL MODEL");

        // GRANITE_REMOVE_SRFS is distinct from REMOVE_SURFACE (489) and REMOVE_SURFACES (492).
        // Each is matched and labelled separately.
        if (ft == FeatureType.FEATTYPE_GRANITE_REMOVE_SRFS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRANITE REMOVE SRFS");

        if (ft == FeatureType.FEATTYPE_GRANITE_TAPER_EXTR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRANITE TAPER EXTR");

        if (ft == FeatureType.FEATTYPE_GRANITE_TOOL_COMP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRANITE TOOL COMP");

        if (ft == FeatureType.FEATTYPE_GRAPH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRAPH");

        if (ft == FeatureType.FEATTYPE_GROOVE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GROOVE");

        if (ft == FeatureType.FEATTYPE_GROUP_HEAD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GROUP HEAD");

        if (ft == FeatureType.FEATTYPE_HOLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HOLE");

        if (ft == FeatureType.FEATTYPE_HULL_BEAM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL BEAM");

        if (ft == FeatureType.FEATTYPE_HULL_BRACKET)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL BRACKET");

        if (ft == FeatureType.FEATTYPE_HULL_COLLAR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL COLLAR");

        if (ft == FeatureType.FEATTYPE_HULL_COMPT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL COMPT");

        if (ft == FeatureType.FEATTYPE_HULL_CUTOUT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL CUTOUT");

        if (ft == FeatureType.FEATTYPE_HULL_DRAW)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL DRAW");

        if (ft == FeatureType.FEATTYPE_HULL_ENDCUT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL ENDCUT");

        if (ft == FeatureType.FEATTYPE_HULL_FOLDED_FLG)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL FOLDED FLG");

        if (ft == FeatureType.FEATTYPE_HULL_HOLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL HOLE");

        if (ft == FeatureType.FEATTYPE_HULL_MITRE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL MITRE");

        if (ft == FeatureType.FEATTYPE_HULL_PAD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL PAD");

        if (ft == FeatureType.FEATTYPE_HULL_PLATE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL PLATE");

        if (ft == FeatureType.FEATTYPE_HULL_REP_TMP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL REP TMP");

        if (ft == FeatureType.FEATTYPE_HULL_SLOTCUT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL SLOTCUT");

        if (ft == FeatureType.FEATTYPE_HULL_SPLIT_BOUND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL SPLIT BOUND");

        if (ft == FeatureType.FEATTYPE_HULL_STIFFENER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL STIFFENER");

        if (ft == FeatureType.FEATTYPE_HULL_WELD_NOTCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL WELD NOTCH");

        if (ft == FeatureType.FEATTYPE_HULL_WLD_FLANGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL WLD FLANGE");

        if (ft == FeatureType.FEATTYPE_IMPORT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - IMPORT");

        if (ft == FeatureType.FEATTYPE_INSULATION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INSULATION");

        // INTERNAL_UDF is separate from UDF (687) and from the UDF-prefixed types further down.
        // Each resolves to its own key.
        if (ft == FeatureType.FEATTYPE_INTERNAL_UDF)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INTERNAL UDF");

        if (ft == FeatureType.FEATTYPE_INTERSECT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INTERSECT");

        if (ft == FeatureType.FEATTYPE_IPMQUILT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - IMPQUILT");

        if (ft == FeatureType.FEATTYPE_ISEGMENT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ISEGMENT");

        if (ft == FeatureType.FEATTYPE_KERNEL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - KERNEL");

        if (ft == FeatureType.FEATTYPE_LINE_STOCK)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - LINE STOCK");

        if (ft == FeatureType.FEATTYPE_LIP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - LIP");

        if (ft == FeatureType.FEATTYPE_LOC_PUSH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - LOC PUSH");

        if (ft == FeatureType.FEATTYPE_MANUAL_MILL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MANUALL MILL");

        if (ft == FeatureType.FEATTYPE_MATERIAL_REMOVAL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MATERIAL REMOVAL");

        if (ft == FeatureType.FEATTYPE_MEASURE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MEASURE");

        if (ft == FeatureType.FEATTYPE_MERGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MERGE");

        if (ft == FeatureType.FEATTYPE_MFGGATHER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGGATHER");

        if (ft == FeatureType.FEATTYPE_MFGMERGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGMERGE");

        if (ft == FeatureType.FEATTYPE_MFGTRIM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGTRIM");

        if (ft == FeatureType.FEATTYPE_MFGUSE_VOLUME)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGUSE VOLUME");

        if (ft == FeatureType.FEATTYPE_MILL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MILL");

        if (ft == FeatureType.FEATTYPE_MOLD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MOLD");

        if (ft == FeatureType.FEATTYPE_MOLD_SLIDER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MOLD SLIDER");

        if (ft == FeatureType.FEATTYPE_NECK)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - NECK");

        if (ft == FeatureType.FEATTYPE_OFFSET)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OFFSET");

        if (ft == FeatureType.FEATTYPE_OLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OLE");

        if (ft == FeatureType.FEATTYPE_OPERATION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OPERATION");

        if (ft == FeatureType.FEATTYPE_OPERATION_COMPONENT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OPERATION COMPONENT");

        if (ft == FeatureType.FEATTYPE_PATCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PATCH");

        if (ft == FeatureType.FEATTYPE_PATTERN)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PATTERN");

        if (ft == FeatureType.FEATTYPE_PATTERN_HEAD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PATTERN HEAD");

        if (ft == FeatureType.FEATTYPE_PIPE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE");

        if (ft == FeatureType.FEATTYPE_PIPE_BRANCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE BRANCH");

        if (ft == FeatureType.FEATTYPE_PIPE_EXTEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE EXTEND");

        if (ft == FeatureType.FEATTYPE_PIPE_FOLLOW)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE FOLLOW");

        if (ft == FeatureType.FEATTYPE_PIPE_JOIN)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE JOIN");

        if (ft == FeatureType.FEATTYPE_PIPE_JOINT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE JOINT");

        if (ft == FeatureType.FEATTYPE_PIPE_LINE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE LINE");

        if (ft == FeatureType.FEATTYPE_PIPE_POINT_TO_POINT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE POINT TO POINT");

        if (ft == FeatureType.FEATTYPE_PIPE_SET_START)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE SET START");

        if (ft == FeatureType.FEATTYPE_PIPE_TRIM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE TRIM");

        if (ft == FeatureType.FEATTYPE_PLY)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PLY");

        if (ft == FeatureType.FEATTYPE_POSITION_FOLD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - POSITION FOLD");

        if (ft == FeatureType.FEATTYPE_PROCESS_STEP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PROCESS STEP");

        if (ft == FeatureType.FEATTYPE_PROTRUSION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PROTRUSION");

        if (ft == FeatureType.FEATTYPE_REFERENCE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REFERENCE");

        // REMOVE_SURFACE and REMOVE_SURFACES (492) differ only by the trailing S in both the
        // constant and the key. Keep both bundle entries.
        if (ft == FeatureType.FEATTYPE_REMOVE_SURFACE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REMOVE SURFACE");

        if (ft == FeatureType.FEATTYPE_REMOVE_SURFACES)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REMOVE SURFACES");

        if (ft == FeatureType.FEATTYPE_REPLACE_SURFACE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REPLACE SURFACE");

        if (ft == FeatureType.FEATTYPE_RIB)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIB");

        if (ft == FeatureType.FEATTYPE_RIBBON_CABLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON CABLE");

        if (ft == FeatureType.FEATTYPE_RIBBON_EXTEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON EXTEND");

        if (ft == FeatureType.FEATTYPE_RIBBON_PATH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON PATH");

        if (ft == FeatureType.FEATTYPE_RIBBON_SOLID)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON SOLID");

        if (ft == FeatureType.FEATTYPE_RIP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIP");

        if (ft == FeatureType.FEATTYPE_ROUND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUND");

        if (ft == FeatureType.FEATTYPE_ROUTE_MANAGER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUTE MANAGER");

        if (ft == FeatureType.FEATTYPE_ROUTE_PATH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUTE PATH");

        if (ft == FeatureType.FEATTYPE_ROUTE_SPOOL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUTE SPOOL");

        if (ft == FeatureType.FEATTYPE_SAW)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SAW");

        if (ft == FeatureType.FEATTYPE_SET)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SET");

        if (ft == FeatureType.FEATTYPE_SHAFT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHAFT");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_CLAMP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL CLAMP");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_CONVERSION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL CONVERSION");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_CUT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL CUT");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_OPTIMIZE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL OPTIMIZE");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_POPULATE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL POPULATE");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_PUNCH_POINT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL PUNCH POINT");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_SHEAR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL SHEAR");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_ZONE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL ZONE");

        // SHELL and SHELL_EXP (564) are separate types with separate keys.
        if (ft == FeatureType.FEATTYPE_SHELL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHELL");

        if (ft == FeatureType.FEATTYPE_SHELL_EXP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHELL EXP");

        if (ft == FeatureType.FEATTYPE_SHRINKAGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHRINKAGE");

        if (ft == FeatureType.FEATTYPE_SHRINK_DIM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHRINK DIM");

        if (ft == FeatureType.FEATTYPE_SILHOUETTE_TRIM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SILHOUETTE TRIM");

        if (ft == FeatureType.FEATTYPE_SLDBEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SLDBEND");

        if (ft == FeatureType.FEATTYPE_SLD_PIP_INSUL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SLD PIP INSUL");

        if (ft == FeatureType.FEATTYPE_SLOT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SLOT");

        if (ft == FeatureType.FEATTYPE_SMMFGAPPROACH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMGAPPROACH");

        if (ft == FeatureType.FEATTYPE_SMMFGCOSMETIC)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGCOSMETIC");

        if (ft == FeatureType.FEATTYPE_SMMFGCUT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGCUT");

        if (ft == FeatureType.FEATTYPE_SMMFGFORM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGFORM");

        if (ft == FeatureType.FEATTYPE_SMMFGMATERIAL_REMOVE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGMATERIAL REMOVE");

        if (ft == FeatureType.FEATTYPE_SMMFGOFFSET)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGOFFSET");

        if (ft == FeatureType.FEATTYPE_SMMFGPUNCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGPUNCH");

        if (ft == FeatureType.FEATTYPE_SMMFGSHAPE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGSHAPE");

        if (ft == FeatureType.FEATTYPE_SMMFGSLOT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGSLOT");

        if (ft == FeatureType.FEATTYPE_SMM_ETCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM ETCH");

        if (ft == FeatureType.FEATTYPE_SMM_GROOVE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM GROOVE");

        if (ft == FeatureType.FEATTYPE_SMM_HOLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM HOLE");

        if (ft == FeatureType.FEATTYPE_SMM_NEST)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM NEST");

        if (ft == FeatureType.FEATTYPE_SMM_SLIT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM SLIT");

        if (ft == FeatureType.FEATTYPE_SMT_CRN_REL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMT CRN REL");

        if (ft == FeatureType.FEATTYPE_SMT_EXTRACT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMT EXTRACT");

        if (ft == FeatureType.FEATTYPE_SOLIDIFY)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SOLIDIFY");

        if (ft == FeatureType.FEATTYPE_SOLID_PIPE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SOLID PIPE");

        if (ft == FeatureType.FEATTYPE_SPINAL_BEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPINAL BEND");

        if (ft == FeatureType.FEATTYPE_SPLIT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPLIT");

        if (ft == FeatureType.FEATTYPE_SPLIT_SURFACE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPLIT SURFACE");

        if (ft == FeatureType.FEATTYPE_SPOOL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPOOL");

        if (ft == FeatureType.FEATTYPE_SPRING)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPRING");

        if (ft == FeatureType.FEATTYPE_SPRING_BACK)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPRING BACK");

        if (ft == FeatureType.FEATTYPE_STYLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - STYLE");

        if (ft == FeatureType.FEATTYPE_SUB_HARNESS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SUB HARNESS");

        if (ft == FeatureType.FEATTYPE_SUPERQUILT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SUPERQUILT");

        if (ft == FeatureType.FEATTYPE_SURFACE_MODEL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SURFACE MODEL");

        if (ft == FeatureType.FEATTYPE_TERMINATOR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TERMINATOR");

        if (ft == FeatureType.FEATTYPE_THICKEN)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - THICKEN");

        if (ft == FeatureType.FEATTYPE_THREAD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - THREAD");

        if (ft == FeatureType.FEATTYPE_TORUS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TORUS");

        if (ft == FeatureType.FEATTYPE_TURN)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TURN");

        if (ft == FeatureType.FEATTYPE_TWIST)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TWIST");

        if (ft == FeatureType.FEATTYPE_UDF)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDF");

        if (ft == FeatureType.FEATTYPE_UDFCLAMP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFCLAMP");

        if (ft == FeatureType.FEATTYPE_UDFNOTCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFNOTCH");

        if (ft == FeatureType.FEATTYPE_UDFPUNCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFPUNCH");

        if (ft == FeatureType.FEATTYPE_UDFRMDT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFRMDT");

        if (ft == FeatureType.FEATTYPE_UDFTHREAD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFTHREAD");

        if (ft == FeatureType.FEATTYPE_UDFWORK_REGION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFWORK REGION");

        if (ft == FeatureType.FEATTYPE_UDFZONE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFZONE");

        if (ft == FeatureType.FEATTYPE_UNBEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UNBEND");

        if (ft == FeatureType.FEATTYPE_USER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - USER");

        if (ft == FeatureType.FEATTYPE_VDA)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - VDA");

        if (ft == FeatureType.FEATTYPE_VOL_SPLIT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - VOL SPLIT");

        if (ft == FeatureType.FEATTYPE_WALL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WALL");

        if (ft == FeatureType.FEATTYPE_WATER_LINE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WATER LINE");

        if (ft == FeatureType.FEATTYPE_WELDING_ROD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELDING ROD");

        if (ft == FeatureType.FEATTYPE_WELD_EDGE_PREP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD EDGE PREP");

        if (ft == FeatureType.FEATTYPE_WELD_FILLET)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD FILLET");

        if (ft == FeatureType.FEATTYPE_WELD_GROOVE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD GROOVE");

        if (ft == FeatureType.FEATTYPE_WELD_NOTCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD NOTCH");

        if (ft == FeatureType.FEATTYPE_WELD_PLUG_SLOT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD PLUG SLOT");

        if (ft == FeatureType.FEATTYPE_WELD_PROCESS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD PROCESS");

        if (ft == FeatureType.FEATTYPE_WELD_SPOT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD SPOT");

        if (ft == FeatureType.FEATTYPE_WORKCELL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WORKCELL");

        // ZONE is distinct from SHEETMETAL_ZONE (558) and UDFZONE (708). Each has its own key.
        if (ft == FeatureType.FEATTYPE_ZONE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ZONE");


        // This line is reached only after all 247 comparisons above have failed. That happens for
        // any type not listed here, for an instance that is not identical to its constant, and for
        // null. A type added to FeatureType later therefore shows this generic text until a branch
        // is added for it. If the bundle cannot be found, or a matched key or this "FEATURE" key
        // is missing from it, getBundle or getString throws MissingResourceException to the caller
        // instead of returning a string.
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE");
    }

}
