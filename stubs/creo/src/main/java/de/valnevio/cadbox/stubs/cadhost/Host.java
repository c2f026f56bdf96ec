// Stand-in for Creo's J-Link: the state of the running session, its journal and the model files it reads.
/*
 * Working folder: system property cadbox.creo.dir, else environment variable CADBOX_CREO_DIR, else user.dir.
 * Connecting starts the session there (a new one when the folder differs from the running session's); the
 * model file named by the system property cadbox.creo.open, if any, is then open in the current window.
 * Config options: as Creo does, the session reads config.pro in the working folder when it starts, one
 * option and its value per line, separated by whitespace (option names are not case sensitive).
 * Journal: journal.txt in the working folder, one line per call carried out inside the host (Toolkit DLL
 * calls, macros, messages, config files, server actions): the call's name, then its arguments, separated by
 * TAB, with backslash, TAB, CR and LF written as \\ \t \r \n. ExecuteFunction lines read
 * "ExecuteFunction<TAB>function<TAB>LABEL=value<TAB>..." (the XML included).
 *
 * Model files: <name>.<ext>[.<N>] (ext prt part, asm assembly, drw drawing, frm format, lay layout,
 * mfg manufacturing), read from the descriptor's folder, else the session's current one; the highest N wins,
 * a file without N is version 1. Lines are key=value ('#' starts a comment); keys repeat for lists; fields
 * of a value are separated by '|'. A missing key or field reads as "", 0, false, or no constant.
 *   common=<common name>            generic=<generic's name> (the model is an instance)    modified=true
 *   param=<NAME>|<S|I|D|B>|<value>[|designated]      relation=<relation line>      dependency=<file name>
 *   item=<ModelItemType>|<id>|<name>[|more], more by type:
 *     ITEM_FEATURE |<FeatureType>|<FeatureStatus>        ITEM_LAYER |<DisplayStatus>
 *     ITEM_DIMENSION, ITEM_REF_DIMENSION |<value>|<view name>|<x,y,z>
 *     ITEM_DTL_NOTE |<sheet>|<x,y,z>|<x,y,z>|<text line>|<text line>...   (the corners of its envelope)
 *     ITEM_DTL_SYM_INSTANCE |<symbol definition name>
 *   parts, assemblies: mass=<mass>|<volume>|<surface area>|<density>|<x,y,z centre of gravity>
 *     accuracy=<absolute>|<relative>     units=<system>|<standard true/false>|<length>|<mass>|<force>|<time>
 *     outline=<x,y,z>|<x,y,z>     xsection=<name>|<XSecCutType>|<XSecCutobjType>
 *     famcolumn=<symbol>     famrow=<instance>|<locked>|<ext locked>|<verified>  (true/false)
 *   parts: material=<name> (the first one is current)
 *   drawings, formats, layouts: model=<file name>     sheet=<width>|<height> (sheet 1, 2, ...)
 *     view=<name>|<sheet>|<model file name>|<DisplayStyle>|<x,y,z>|<x,y,z> (outline in sheet coordinates)
 */
package de.valnevio.cadbox.stubs.cadhost;

import com.ptc.pfc.pfcAssembly.Assembly;
import com.ptc.pfc.pfcBase.Point3D;
import com.ptc.pfc.pfcDetail.DetailNoteItem;
import com.ptc.pfc.pfcDetail.DetailSymbolInstItem;
import com.ptc.pfc.pfcDimension2D.Dimension2D;
import com.ptc.pfc.pfcDrawing.Drawing;
import com.ptc.pfc.pfcExceptions.XToolkitError;
import com.ptc.pfc.pfcFeature.Feature;
import com.ptc.pfc.pfcLayer.Layer;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelDescriptor;
import com.ptc.pfc.pfcModel.ModelType;
import com.ptc.pfc.pfcModel2D.Model2D;
import com.ptc.pfc.pfcModelItem.ModelItem;
import com.ptc.pfc.pfcPart.Part;
import com.ptc.pfc.pfcProToolkit.Dll;
import com.ptc.pfc.pfcServer.Server;
import com.ptc.pfc.pfcSimpRep.SimpRep;
import com.ptc.pfc.pfcWindow.Window;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Host {

    public static final String DIR_PROPERTY = "cadbox.creo.dir";
    public static final String DIR_ENV = "CADBOX_CREO_DIR";
    public static final String JOURNAL = "journal.txt";
    /** The model file the user has open in the session's window when it starts (optional). */
    public static final String OPEN_PROPERTY = "cadbox.creo.open";
    private static final List<String> EXT = List.of("prt", "asm", "drw", "frm", "lay", "mfg");
    private static final List<ModelType> TYPE = List.of(ModelType.MDL_PART, ModelType.MDL_ASSEMBLY,
            ModelType.MDL_DRAWING, ModelType.MDL_DWG_FORMAT, ModelType.MDL_LAYOUT, ModelType.MDL_MFG);

    public static File home;
    public static volatile String cwd;
    public static final List<Model> models = new CopyOnWriteArrayList<>();
    public static final Map<Model, Window> windows = new ConcurrentHashMap<>();
    public static volatile Window current;
    public static final Map<String, String> config = new ConcurrentHashMap<>();
    public static final List<Server> servers = new CopyOnWriteArrayList<>();
    public static volatile Server server;
    public static final List<Dll> dlls = new CopyOnWriteArrayList<>();

    private Host() {
    }

    public static synchronized void start() {
        String p = System.getProperty(DIR_PROPERTY, System.getenv(DIR_ENV));
        File dir = new File(p != null ? p : System.getProperty("user.dir")).getAbsoluteFile();
        if (!dir.isDirectory()) {
            throw new XToolkitError("no session runs in " + dir);
        }
        if (!dir.equals(home)) {
            home = dir;
            cwd = dir.getPath();
            current = null;
            server = null;
            models.clear();
            windows.clear();
            config.clear();
            servers.clear();
            File pro = new File(dir, "config.pro");
            try {
                for (String l : pro.isFile() ? Files.readAllLines(pro.toPath()) : List.<String>of()) {
                    String[] f = l.trim().split("\\s+", 2);
                    if (f.length == 2) {
                        config.put(f[0].toLowerCase(), f[1]);
                    }
                }
            } catch (IOException ex) {
                throw new XToolkitError(ex.toString());
            }
            String open = System.getProperty(OPEN_PROPERTY);
            if (open != null) {
                window(retrieve(com.ptc.pfc.pfcModel.pfcModel.ModelDescriptor_CreateFromFileName(open))).Activate();
            }
        }
    }

    public static synchronized void journal(Object... fields) {
        StringJoiner line = new StringJoiner("\t", "", "\n");
        for (Object f : fields) {
            line.add(String.valueOf(f).replace("\\", "\\\\").replace("\t", "\\t").replace("\r", "\\r").replace("\n", "\\n"));
        }
        try {
            Files.writeString(new File(home, JOURNAL).toPath(), line.toString(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException ex) {
            throw new XToolkitError(ex.toString());
        }
    }

    public static Window window(Model m) {
        return windows.computeIfAbsent(m, k -> new Window());
    }

    public static Model currentModel() {
        for (Map.Entry<Model, Window> e : windows.entrySet()) {
            if (e.getValue() == current) {
                return e.getKey();
            }
        }
        return null;
    }

    public static Model inSession(String fileName) {
        for (Model m : models) {
            if (m.GetFileName().equalsIgnoreCase(fileName)) {
                return m;
            }
        }
        return null;
    }

    /** The model in session, else read from its file. */
    public static synchronized Model retrieve(ModelDescriptor d) {
        String name = d.GetFileName();
        Model m = inSession(name);
        if (m != null) {
            return m;
        }
        // Only this one folder is searched, whereas Creo also looks along its configured search
        // path.
        String dir = dir(d).isEmpty() ? cwd : dir(d);
        File[] files = new File(dir).listFiles(File::isFile);
        File best = null;
        int version = 0;
        for (File f : files == null ? new File[0] : files) {
            String n = f.getName();
            int v = n.regionMatches(true, 0, name, 0, name.length()) ? version(n.substring(name.length())) : -1;
            if (v > version && (d.GetFileVersion() == 0 || v == d.GetFileVersion())) {
                best = f;
                version = v;
            }
        }
        if (best == null) {
            throw new XToolkitError("no model file " + name + " in " + dir);
        }
        List<String[]> data = new ArrayList<>();
        try {
            for (String l : Files.readAllLines(best.toPath())) {
                int i = l.indexOf('=');
                if (i > 0 && !l.startsWith("#")) {
                    data.add(new String[]{l.substring(0, i).trim(), l.substring(i + 1)});
                }
            }
        } catch (IOException ex) {
            throw new XToolkitError(ex.toString());
        }
        m = create(new ModelDescriptor(d.GetType(), best.getName().substring(0, name.length() - d.GetExtension().length() - 1), version, dir), data);
        models.add(m);
        return m;
    }

    public static Model create(ModelDescriptor d, List<String[]> data) {
        switch (d.GetType()) {
            case MDL_PART:
                return new Part(d, data);
            case MDL_ASSEMBLY:
                return new Assembly(d, data);
            case MDL_DRAWING:
                return new Drawing(d, data);
            case MDL_DWG_FORMAT:
            case MDL_LAYOUT:
                return new Model2D(d, data);
            default:
                return new Model(d, data);
        }
    }

    public static ModelItem item(Model owner, String[] f) {
        switch (f[0]) {
            case "ITEM_FEATURE":
                return new Feature(owner, f);
            case "ITEM_LAYER":
                return new Layer(owner, f);
            case "ITEM_SIMPREP":
                return new SimpRep(owner, f);
            case "ITEM_DIMENSION":
            case "ITEM_REF_DIMENSION":
                return new Dimension2D(owner, f);
            case "ITEM_DTL_NOTE":
                return new DetailNoteItem(owner, f);
            case "ITEM_DTL_SYM_INSTANCE":
                return new DetailSymbolInstItem(owner, f);
            default:
                return new ModelItem(owner, f);
        }
    }

    /** Descriptor of "name.ext[.N]" in the folder ("" for none). */
    public static ModelDescriptor descr(String fileName, String dir) {
        String[] p = fileName.split("\\.");
        int n = p.length;
        int version = n > 2 && p[n - 1].matches("\\d+") ? Integer.parseInt(p[--n]) : 0;
        int t = n > 1 ? EXT.indexOf(p[n - 1].toLowerCase()) : -1;
        if (t < 0) {
            throw new XToolkitError("no model file name: " + fileName);
        }
        return new ModelDescriptor(TYPE.get(t), String.join(".", Arrays.copyOf(p, n - 1)), version, dir);
    }

    public static String ext(ModelType t) {
        int i = TYPE.indexOf(t);
        return i < 0 ? "" : EXT.get(i);
    }

    public static String dir(ModelDescriptor d) {
        return d.GetDevice().isEmpty() ? d.GetPath() : d.GetDevice() + ":" + d.GetPath();
    }

    /** The version a file name suffix gives: "" 1, ".N" N, anything else -1. */
    public static int version(String suffix) {
        return suffix.isEmpty() ? 1 : suffix.matches("\\.\\d+") ? Integer.parseInt(suffix.substring(1)) : -1;
    }

    /** A folder; workspace paths wtws://<server>/<workspace>/ lie in the working folder's wtws/<server>/<workspace>/. */
    public static File local(String dir) {
        return new File(dir.startsWith("wtws://") ? home + "/wtws/" + dir.substring(7) : dir);
    }

    public static <S extends Seq<T>, T> S fill(S seq, Collection<? extends T> items) {
        for (T t : items) {
            seq.append(t);
        }
        return seq;
    }

    /** The '|'-separated fields of a value, at least n, missing ones "". */
    public static String[] fields(String value, int n) {
        String[] v = value == null ? new String[0] : value.split("\\|", -1);
        String[] f = Arrays.copyOf(v, Math.max(n, v.length));
        Arrays.setAll(f, i -> f[i] == null ? "" : f[i]);
        return f;
    }

    public static double num(String s) {
        return s.isEmpty() ? 0 : Double.parseDouble(s.trim());
    }

    public static Point3D point(String xyz) {
        String[] p = xyz.split(",");
        double[] c = new double[3];
        for (int i = 0; i < p.length && i < 3; i++) {
            c[i] = num(p[i]);
        }
        return new Point3D(c);
    }

    public static <E extends Enum<E>> E constant(Class<E> type, String name) {
        return name.isEmpty() ? null : Enum.valueOf(type, name);
    }
}
