/*
 * Keeps the application's configuration in one shared instance. Each configuration part is a pair
 * of parallel structures: a key Vector that keeps key order and a HashMap of values, both indexed
 * by a configParts ordinal. getInstance(String) builds the instance once. It fills ARGS from a
 * pipe-separated string and seeds CURR, PDM and PROE, filling PROE from an environment variable
 * and from installation files. Module parts come afterwards, either from a browser string through
 * initModuleConfig, parsed by parallel ConfigCreator tasks, or from an offline array through
 * initModConfig(String[]). User apps, sources and favorites are kept as lists of records, the
 * table getters flatten them, and destroyConfig clears the shared instance and static flags.
 */
package de.valnevio.cadbox.configMan.data;

import de.valnevio.cadbox.configMan.bll.ConfigCreator;
import de.valnevio.cadbox.configMan.bll.ConfigSaver;
import de.valnevio.cadbox.license.data.License;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.openide.util.Exceptions;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class Configuration implements Serializable {

    /**
     * Ordinals double as indexes into configKeys and configValues. The constructor fills indexes 0
     * to 3 (ARGS to PROE), and both module loaders append eight more at 4 to 11 (CDX to
     * MODELPROCESSOR), so reordering these constants changes which stored part each name reads.
     */
    public enum configParts {

        ARGS, CURR, PDM, PROE, CDX, LIBVIEW, MOD, PMM, WTB, HELP, CONFOPT, MODELPROCESSOR
    }

    private static Configuration instance = null;
    /**
     * The key vector for a part lists the same keys as the map at that index, in insertion order;
     * the table getters use it to give the unordered HashMap a stable row order.
     */
    private Vector<Vector> configKeys = null;
    private Vector<HashMap<String, String>> configValues = null;
    /**
     * One entry per user application: userAppsKeys.get(i) lists the keys of userAppsValues.get(i).
     */
    private Vector<Vector> userAppsKeys = null;
    private Vector<HashMap<String, String>> userAppsValues = null;
    /**
     * One map per source record, paired by index with the key vector in sourceKeys.
     */
    private Vector<HashMap<String, String>> source = null;
    private Vector<Vector> sourceKeys = null;
    private configParts currentParts = null;
    /**
     * Holds the number that getStringToVersionnumber maps from the release code; setProeVersionNo
     * also mirrors it into PROE_RELEASE_NUMBER.
     */
    private Integer proeVersionNo = 0;
    /**
     * Static, so it outlives a single instance; initModuleConfig reads it to run the browser parse
     * only once, and destroyConfig resets it.
     */
    private static boolean moduleConfigInit = false;
    private static String clientId = "-1";
    /**
     * Favorites follow the same pairing as sources: favsKeys.get(i) holds the keys of favs.get(i).
     */
    private Vector<Vector> favsKeys = null;
    private Vector<HashMap<String, String>> favs = null;
    /**
     * Maps an upper-case module name to "true" or "false"; getModuleStart reads it and also
     * removes names the license does not list.
     */
    private HashMap<String, String> activeModules = null;
    /**
     * Filled only by the browser initModConfig, which resets it to a single MDLPRC entry.
     */
    private HashMap<String, String> rights = null;


    /**
     *
     * is the Configuration Class, wich holds the suitable configuration data for the virtual user
     */
    private Configuration(String webConfig) {
        // Reachable only through getInstance(String), so the environment and install-file reads in
        // initConfig happen once per instance.
        initConfig(webConfig);
    }

    /**
     *
     * is the init method which loads all basic configuration values and sets the suitable config and key-Vectors
     */
    private void initConfig(String argsString) {
        // The add order below places ARGS at 0, CURR at 1, PDM at 2 and PROE at 3, which matches
        // the configParts ordinals.
        this.configKeys = new Vector<Vector>();
        this.configValues = new Vector<HashMap<String, String>>();

        // The pipe is escaped because split takes a regex. For example, "a=1|b=2" gives the parts
        // "a=1" and "b=2".
        String[] argsIn = argsString == null ? new String[0] : argsString.split("\\|");
        HashMap<String, String> args = new HashMap<String, String>();
        Vector<String> argsKeys = new Vector<String>();
        if (argsString != null) {
            for (String part : argsIn) {
                // Parts without "=" yield one element and are dropped, and only the text between
                // the first and second "=" is kept, so "k=x=y" stores "x". A repeated key is
                // listed twice in argsKeys, but the map keeps only the last value.
                String[] split = part.trim().split("=");
                if (split.length > 1) {
                    argsKeys.add(split[0]);
                    args.put(split[0], split[1]);
                }
            }
        }
        this.configKeys.add(argsKeys);
        this.configValues.add(args);

        // CURR starts with empty strings; callers overwrite these through setSingleConfigSetting.
        HashMap<String, String> curr = new HashMap<String, String>();
        Vector<String> currKeys = new Vector<String>();
        currKeys.add("CURR_APP_DIR");
        curr.put("CURR_APP_DIR", "");
        currKeys.add("CURR_FILE_NAME");
        curr.put("CURR_FILE_NAME", "");
        currKeys.add("CURR_PATH");
        curr.put("CURR_PATH", "");
        this.configKeys.add(currKeys);
        this.configValues.add(curr);

        HashMap<String, String> pdm = new HashMap<String, String>();
        Vector<String> pdmKeys = new Vector<String>();
        pdmKeys.add("PDM_TYPE");
        pdm.put("PDM_TYPE", "");
        pdmKeys.add("PDM_VERSION");
        pdm.put("PDM_VERSION", "");
        pdmKeys.add("PDM_WS_NAME");
        pdm.put("PDM_WS_NAME", "");
        this.configKeys.add(pdmKeys);
        this.configValues.add(pdm);

        HashMap<String, String> proe = new HashMap<String, String>();
        Vector<String> proeKeys = new Vector<String>();
        proeKeys.add("PRO_MACHINE_TYPE");
        proe.put("PRO_MACHINE_TYPE", "");
        proeKeys.add("PROE_COMM_MSG_EXE");
        // System.getenv returns null when the variable is unset; setProeSettings checks for null
        // before using this value.
        proe.put("PROE_COMM_MSG_EXE", System.getenv("PRO_COMM_MSG_EXE"));
        proeKeys.add("PROE_DIR");
        proe.put("PROE_DIR", "");
        proeKeys.add("PROE_SHIPCODE");
        proe.put("PROE_SHIPCODE", "");
        proeKeys.add("PROE_RELEASE");
        proe.put("PROE_RELEASE", "");
        proeKeys.add("PROE_RELEASE_NUMBER");
        // These defaults hold until setProeSettings finds install information; PROE_PROCID is
        // overwritten in every case where getProEInstPathInfo runs.
        proe.put("PROE_RELEASE_NUMBER", "0");
        proeKeys.add("PROE_PROCID");
        proe.put("PROE_PROCID", "0");
        this.configKeys.add(proeKeys);
        this.configValues.add(proe);
        // Must run after the PROE map is added, because it reads and writes through the PROE
        // ordinal (3).
        setProeSettings();
        // Default module switches. getModuleStart may later remove entries that the license does
        // not name.
        this.activeModules = new HashMap<String, String>(0);
        activeModules.put("COMMOROSE", "true");
        activeModules.put("COMMOROSE EDITOR", "false");
        activeModules.put("LIBVIEW", "true");
        activeModules.put("LIBVIEW EDITOR", "true");
        activeModules.put("MDE", "true");
        activeModules.put("MDLPRC", "true");
        activeModules.put("MDLPRC PRO", "true");
        activeModules.put("UIS", "true");

    }
    /**
     * 
     * is the method to init the modulconfig that comes from the browser
     *  
     */
    
    private void initModConfig(String webConfig, String clientId, String accSource, String favs) {
        try {
            // The static client id is set before parsing, so it keeps its new value even if the
            // parse below throws.
            setClientId(clientId);
            Pattern p = Pattern.compile("__module__");
            String[] split;
            if (webConfig != null) {
                // These replacements depend on their order. Empty strings become false and
                // quote-colon-quote becomes __valnevio__ before the remaining quotes are replaced.
                // "={" and "};" become __module__ before "=", "{" and "}" are stripped. Reordering
                // them changes how the text splits.
                webConfig = webConfig.replaceAll("\"\"", "false");
                webConfig = webConfig.replaceAll("\":\"", "__valnevio__");
                webConfig = webConfig.replaceAll("[=][{]", "__module__");
                // The tablimits key is turned into its own marker before the quotes are rewritten,
                // so the split below can cut it off the first module body.
                webConfig = webConfig.replaceAll("\"tablimits\":", "__tablimits__");
                webConfig = webConfig.replaceAll("\"", "__valnevio__");
                webConfig = webConfig.replaceAll(",", "");
                webConfig = webConfig.replaceAll("=", "");
                webConfig = webConfig.replaceAll("[{]", "");
                webConfig = webConfig.replaceAll("[}][;]", "__module__");
                webConfig = webConfig.replaceAll("[}]", "");
                // Removes every space, including spaces inside values, before the text is split.
                webConfig = webConfig.replaceAll("[ ]", "");
                p = Pattern.compile("__module__");
                // A segment such as name={body}; becomes name__module__body__module__, so names
                // land at even indexes and bodies at odd ones. The bodies read here are indexes 1
                // to 15, which means the string must hold at least eight such segments.
                split = p.split(webConfig);
                p = Pattern.compile("__tablimits__");
                // Only cfg[0], the part of the first body before the tablimits marker, is used;
                // the rest is discarded.
                String[] cfg = p.split(split[1]);
                cfg[0] = cfg[0].replaceAll(":", "");
                ExecutorService es = Executors.newCachedThreadPool();
                Collection<Callable<Vector>> tasklist = new ArrayList<Callable<Vector>>();

                tasklist.add(new ConfigCreator(cfg[0].replaceAll(":", "")));
                tasklist.add(new ConfigCreator(split[3].replaceAll(":", "")));
                tasklist.add(new ConfigCreator(split[5].replaceAll(":", "")));

                tasklist.add(new ConfigCreator(split[7].replaceAll(":", "")));
                tasklist.add(new ConfigCreator(split[9].replaceAll(":", "")));
                tasklist.add(new ConfigCreator(split[11].replaceAll(":", "")));
                // The last two bodies have backslashes removed instead of colons.
                tasklist.add(new ConfigCreator(split[13].replaceAll("[\\\\]", "")));
                tasklist.add(new ConfigCreator(split[15].replaceAll("[\\\\]", "")));

                // invokeAll waits for every task and returns the futures in task-list order, so
                // results are appended at ordinals 4 to 11 (CDX to MODELPROCESSOR) whatever order
                // the threads finish in.
                List<Future<Vector>> futures = es.invokeAll(tasklist);

                for (Future<Vector> part : futures) {
                    // A failure inside a task comes back here as ExecutionException. It jumps to
                    // the catch below, so no parts after it are appended.
                    Vector result = part.get();
                    // ConfigCreator's result holds the key vector at element 0 and the value map
                    // at element 1.
                    this.configKeys.add((Vector) result.get(0));
                    this.configValues.add((HashMap<String, String>) result.get(1));

                }
                es.shutdown();
            }
            // Sources are reset even when accSource is null, so the source table getters then
            // return empty vectors rather than null.
            this.source = new Vector<HashMap<String, String>>(0);
            this.sourceKeys = new Vector<Vector>();
            Vector<String> keyVector = new Vector<String>();
            if (accSource != null) {
                // Fills an empty value with the text "null". For example, "__value____newentry__"
                // becomes "__value__null__newentry__", which still splits into a key and a value.
                accSource = accSource.replaceAll("e____n", "e__null__n");
                p = Pattern.compile("__newsource__");
                String[] sourceSplit = p.split(accSource);
                // Starts at 1 because the text before the first __newsource__ marker is not a
                // record; the inner loop likewise skips the text before the first __newentry__.
                for (int i = 1; i < sourceSplit.length; i++) {
                    p = Pattern.compile("__newentry__");
                    String[] entry = p.split(sourceSplit[i]);
                    HashMap<String, String> map = new HashMap<String, String>();
                    for (int j = 1; j < entry.length; j++) {

                        p = Pattern.compile("__value__");
                        String[] values = p.split(entry[j]);

                        // An entry with no value, or with more than one __value__ marker, is
                        // skipped. Trailing empty strings are dropped by split, so "key__value__"
                        // gives one element.
                        if (values.length == 2) {
                            keyVector.add(values[0]);
                            map.put(values[0], values[1]);
                        }
                    }
                    // A fresh key vector is started after each record so that records never share
                    // a vector.
                    this.sourceKeys.add(keyVector);
                    keyVector = new Vector<String>();
                    source.add(map);
                }
            }
            // When favs is null, the existing favorite lists are left as they are.
            if (favs != null) {
                this.favsKeys = new Vector<Vector>(0);
                this.favs = new Vector<HashMap<String, String>>(0);
                Vector<String> keyVectorFavs = new Vector<String>();
                favs = favs.replaceAll("\\\\\\\\", "/");
                favs = favs.replaceAll("//", "/");
                favs = favs.replaceAll(":/", "://");
                favs = favs.replaceAll("e____n", "e__null__n");
                p = Pattern.compile("__newfav__");
                String[] sourceSplit = p.split(favs);
                for (int i = 1; i < sourceSplit.length; i++) {
                    p = Pattern.compile("__newentry__");
                    // A favorite segment whose whole text is one empty entry (already rewritten to
                    // null above) is skipped rather than stored as an empty record.
                    if (!sourceSplit[i].equals("__newentry__null__value__")) {
                        String[] entry = p.split(sourceSplit[i]);
                        HashMap<String, String> map = new HashMap<String, String>();
                        for (int j = 1; j < entry.length; j++) {

                            p = Pattern.compile("__value__");
                            String[] values = p.split(entry[j]);

                            if (values.length == 2) {
                                keyVectorFavs.add(values[0]);
                                map.put(values[0], values[1]);
                            }
                        }
                        this.favsKeys.add(keyVectorFavs);
                        keyVectorFavs = new Vector<String>();
                        this.favs.add(map);
                    }
                }
            }
        } catch (InterruptedException | ExecutionException ex) {
            Exceptions.printStackTrace(ex);
        }
        // Runs after the try, whether or not parsing failed.
        rights = new HashMap<String, String>(0);
        rights.put("MDLPRC", "true");
        // Only the CDX part (ordinal 4) is converted from "1"/"0" to booleans, and only on the
        // browser path.
        if (webConfig != null) {
            correctValues(configParts.CDX.ordinal());
        }

    }
    /**
     * 
     * is the method to init the modul config without http  
     */
    
    public void initModConfig(String[] offlineConfig) {
        // The offline array holds module parts at indexes 4 up to length-4, followed by user apps,
        // sources and favorites in its last three slots. For example, with length 15, parts are
        // read from 4 to 11, user apps from 12, sources from 13 and favorites from 14. Slots 0 to
        // 3 are not read here.
        Pattern k = Pattern.compile("__key__");
        Pattern v = Pattern.compile("__value__");
        for (int i = 4; i < offlineConfig.length - 3; i++) {
            Vector keys = new Vector<>();
            HashMap<String, String> values = new HashMap<>();
            // A null or empty slot still adds an empty key vector and map, which keeps later parts
            // at their ordinals.
            if (offlineConfig[i] != null && !offlineConfig[i].equals("")) {
                String[] entries = k.split(offlineConfig[i]);
                for (int j = 0; j < entries.length; j++) {
                    String[] pair = v.split(entries[j]);
                    if (!pair[0].equals("")) {
                        if (pair.length == 2) {
                            keys.add(pair[0]);
                            values.put(pair[0], pair[1]);
                        } else {
                            keys.add(pair[0]);
                            values.put(pair[0], "");
                        }
                    }
                }
            }
            // The constructor leaves exactly four parts, so each insert index equals the current
            // size and acts as an append; offlineConfig[4] therefore becomes CDX.
            this.configKeys.add(i, keys);
            this.configValues.add(i, values);
        }
        initOfflineUserApps(offlineConfig[offlineConfig.length - 3]);
        initOfflineSource(offlineConfig[offlineConfig.length - 2]);
        initOfflineFavs(offlineConfig[offlineConfig.length - 1]);
        // Setting the flag here makes a later initModuleConfig skip the browser parse. This path
        // never calls correctValues, so "1"/"0" values stay as given.
        setModuleConfigInit(true);
    }
    /**
     * 
     * is a method to init the offline user applications
     *  
     */
    
    private void initOfflineUserApps(String userApps) {
        // Reads a flat key/value list in which every "label" key starts a new application. For
        // example, "label__value__A__key__path__value__x__key__label__value__B" gives {label=A,
        // path=x} and {label=B}. Pairs before the first label belong to the first record, and
        // empty input still leaves one empty record, so getUserAppsSize then returns 1.
        this.userAppsKeys = new Vector<Vector>(0);
        this.userAppsValues = new Vector<HashMap<String, String>>();
        boolean first = true;
        Pattern k = Pattern.compile("__key__");
        Pattern v = Pattern.compile("__value__");
        String[] entries = k.split(userApps);
        HashMap<String, String> map = new HashMap<>();
        Vector<String> keys = new Vector<>();
        for (String part : entries) {
            String[] pair = v.split(part);
            if (pair[0].length() != 0) {
                if (pair[0].equals("label")) {
                    if (!first) {
                        userAppsValues.add(map);
                        userAppsKeys.add(keys);
                        map = new HashMap<String, String>();
                        keys = new Vector<String>();
                    } else {
                        first = false;
                    }
                }
                keys.add(pair[0]);
                map.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
        }
        userAppsValues.add(map);
        userAppsKeys.add(keys);
    }
    /**
     * 
     * is the method to init the offline favorites
     *  
     */
    
    private void initOfflineFavs(String favs) {
        // Same flat format as the offline user apps, except that each "point" key starts a new
        // favorite; empty input leaves a single empty record.
        this.favsKeys = new Vector<Vector>(0);
        this.favs = new Vector<HashMap<String, String>>(0);
        boolean first = true;
        Pattern k = Pattern.compile("__key__");
        Pattern v = Pattern.compile("__value__");
        String[] entries = k.split(favs);
        HashMap<String, String> map = new HashMap<>();
        Vector<String> keys = new Vector<>();
        for (String part : entries) {
            String[] pair = v.split(part);
            if (!pair[0].equals("")) {
                if (pair[0].equals("point")) {
                    if (!first) {
                        this.favs.add(map);
                        this.favsKeys.add(keys);
                        map = new HashMap<String, String>();
                        keys = new Vector<String>();
                    } else {
                        first = false;
                    }
                }
                keys.add(pair[0]);
                map.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
        }
        this.favs.add(map);
        this.favsKeys.add(keys);
    }
    
    /**
     * 
     * is a method to init the offline user sources
     *  
     */
    
    private void initOfflineSource(String source) {
        // Same flat format, except that each "typ" key starts a new source record; the last record
        // is pushed after the loop.
        this.source = new Vector<HashMap<String, String>>(0);
        this.sourceKeys = new Vector<Vector>(0);
        boolean first = true;
        Pattern k = Pattern.compile("__key__");
        Pattern v = Pattern.compile("__value__");
        String[] entries = k.split(source);
        HashMap<String, String> map = new HashMap<>();
        Vector<String> keys = new Vector<>();
        for (String part : entries) {
            String[] pair = v.split(part);
            if (!pair[0].equals("")) {
                if (pair[0].equals("typ")) {
                    if (!first) {
                        this.source.add(map);
                        this.sourceKeys.add(keys);
                        map = new HashMap<String, String>();
                        keys = new Vector<String>();
                    } else {
                        first = false;
                    }
                }
                keys.add(pair[0]);
                map.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
        }
        this.source.add(map);
        this.sourceKeys.add(keys);
    }
    
    /**
     * 
     * is a method to init the user applications
     *  
     */
    public void initUserApps(String userApp) {
        // Applications are separated by __item__, pairs by __key__, and keys from values by
        // __value__. Text before the first __item__ is skipped. For example,
        // "__item__name__value__ A __key__cmd" gives {name=A, cmd=""}.
        this.userAppsKeys = new Vector<Vector>();
        this.userAppsValues = new Vector<HashMap<String, String>>();
        if (userApp != null) {
            Pattern p = Pattern.compile("__item__");
            Pattern p1 = Pattern.compile("__key__");
            Pattern p2 = Pattern.compile("__value__");
            String[] split3 = p.split(userApp);
            for (int j = 1; j < split3.length; j++) {
                String[] split = p1.split(split3[j]);
                Vector<String> userAppsKeys2 = new Vector<String>();
                HashMap<String, String> userApps2 = new HashMap<String, String>();
                for (int i = 0; i < split.length; i++) {
                    String[] split2 = p2.split(split[i]);
                    userAppsKeys2.add(split2[0]);
                    StringBuilder sb = new StringBuilder();
                    try {
                        // A pair with no value throws here; the catch prints the input, and the
                        // key is stored with an empty string. Values are trimmed.
                        sb.append(split2[1]);
                    } catch (Exception ex) {
                        System.out.println("  -- " + userApp);
                    }
                    userApps2.put(split2[0], sb.toString().trim());
                }
                this.userAppsKeys.add(userAppsKeys2);
                this.userAppsValues.add(userApps2);
            }
        }
    }

    /**
     *
     * is the static method to recive one instance of this class
     *
     */
    public static synchronized Configuration getInstance(String argsString) {
        // Synchronized, so two threads cannot each build an instance; once one exists, argsString
        // is ignored.
        if (Configuration.instance == null) {
            Configuration.instance = new Configuration(argsString);
        }
        return Configuration.instance;
    }
    
    /**
     *
     * is the static method to recive one instance of this class
     *
     */
    public static synchronized Configuration getInstance() {
        // Returns null before the first getInstance(String) call and after deleteInstance.
        return instance;
    }

    /**
     * Returns false while no shared instance exists. Otherwise the browser parse runs at most once
     * per flag reset. The flag is set after initModConfig returns, and that method catches its own
     * parse exceptions, so true is returned in that case too.
     */
    public boolean initModuleConfig(String webString, String clientInfo, String accSource, String favs) {
        if (Configuration.instance != null) {
            if (!Configuration.moduleConfigInit) {
                this.initModConfig(webString, clientInfo, accSource, favs);
                Configuration.moduleConfigInit = true;
            }
            return Configuration.moduleConfigInit;
        }
        return false;
    }
    public String getClientId(){
        return clientId;
    }
    public Integer getProeVersionNo() {
        return proeVersionNo;
    }

    public void syncWithProe() {
    }

    private void setProeSettings() {
        // Runs only when the environment path is longer than three characters, so an unset
        // variable leaves the PROE defaults in place.
        if (this.getSingleConfigSetting(Configuration.configParts.PROE.toString(), "PROE_COMM_MSG_EXE") != null && this.getSingleConfigSetting(Configuration.configParts.PROE.toString(), "PROE_COMM_MSG_EXE").length() > 3) {
            File f = new File(this.getSingleConfigSetting(Configuration.configParts.PROE.toString(), "PROE_COMM_MSG_EXE"));
            // Derives the values from the executable's location. For C:\base\mach\bin\msg.exe,
            // PRO_MACHINE_TYPE becomes "mach" (two levels up) and PROE_DIR becomes "C:\base" (the
            // parent of that).
            this.setSingleConfigSetting(Configuration.configParts.PROE.toString(), "PROE_DIR", f.getParentFile().getParentFile().getParent());
            this.setSingleConfigSetting(Configuration.configParts.PROE.toString(), "PRO_MACHINE_TYPE", f.getParentFile().getParentFile().getName());
            this.getProEInstPathInfo(this.getSingleConfigSetting(Configuration.configParts.PROE.toString(), "PROE_DIR"));
        }

    }

    private int getStringToVersionnumber(String versioncode) {
        // When the text holds quotes, only the part between the first two quotes is used, so a
        // line like RELEASE "5" yields "5".
        if (versioncode.split("\"").length > 1) {
            versioncode = versioncode.split("\"")[1];
        }
        int vers = 27;
        // Codes "2" to "10" map to 30 to 38, so "5" gives 33. Any other code, including "1" or a
        // multi-part string, keeps 27.
        switch (versioncode) {
            case "2":
                vers = 30;
                break;
            case "3":
                vers = 31;
                break;
            case "4":
                vers = 32;
                break;
            case "5":
                vers = 33;
                break;
            case "6":
                vers = 34;
                break;
            case "7":
                vers = 35;
                break;
            case "8":
                vers = 36;
                break;
            case "9":
                vers = 37;
                break;
            case "10":
                vers = 38;
                break;
        }
        return vers;
    }

    private void getProEInstPathInfoFromFile(String instfile) throws SAXException, IOException, ParserConfigurationException {

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // The parse validates the document; any exception it throws propagates to
        // getProEInstPathInfo, which moves on to its next fallback.
        factory.setValidating(true);
        factory.setIgnoringElementContentWhitespace(true);
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);

        DocumentBuilder builder = factory.newDocumentBuilder();
        File file = new File(instfile);
        Document doc = builder.parse(file);

        // Get the first child of the document
        Node root = doc.getFirstChild();

        System.out.println(root.getNodeName());
        System.out.println(root.getAttributes().getNamedItem("version").getNodeValue());
        String version = root.getAttributes().getNamedItem("version").getNodeValue();
        version = version.substring(0, root.getAttributes().getNamedItem("version").getNodeValue().indexOf("."));
        this.setSingleConfigSetting(Configuration.configParts.PROE.toString(), "PROE_RELEASE", version);
        this.setProeVersionNo(getStringToVersionnumber(version));
        if ("4".equals(version)) {
            this.setSingleConfigSetting(Configuration.configParts.PROE.toString(), "PROE_SHIPCODE", root.getAttributes().getNamedItem("shipcode").getNodeValue());
        } else {
            String shipcode = root.getAttributes().getNamedItem("version").getNodeValue();
            shipcode = shipcode.substring(shipcode.indexOf("."));
            this.setSingleConfigSetting(Configuration.configParts.PROE.toString(), "PROE_SHIPCODE", shipcode);
        }

    }

    private void getProEInstPathInfo(String proeinstpath) {
        // Tries three sources in order: a text install log, then two XML descriptors under
        // bin\pim\xml. The backslash separators assume Windows-style paths.
        String instfile = proeinstpath + "\\uninstall\\instlog.txt";
        String zeile;

        try (BufferedReader in = new BufferedReader(new FileReader(instfile))) {
            while ((zeile = in.readLine()) != null) {
                // Every matching line is applied, so a later RELEASE or SHIPCODE line overwrites
                // an earlier one. The value is taken between the first pair of quotes.
                if (zeile.startsWith("RELEASE")) {
                    String[] larr = zeile.split("\"");
                    this.setSingleConfigSetting(Configuration.configParts.PROE.toString(), "PROE_RELEASE", larr[1]);
                    this.setProeVersionNo(this.getStringToVersionnumber(zeile));
                }
                if (zeile.startsWith("SHIPCODE")) {
                    String[] larr = zeile.split("\"");
                    this.setSingleConfigSetting(Configuration.configParts.PROE.toString(), "PROE_SHIPCODE", larr[1]);
                }
            }

        } catch (IOException e) {

            // Only an IOException from the log, such as a missing file, leads to the XML
            // fallbacks; the second XML file is tried only when the first fails.
            instfile = proeinstpath + "\\bin\\pim\\xml\\creobase.p.xml";
            System.out.println("INSTFILE:" + instfile);
            try {
                getProEInstPathInfoFromFile(instfile);
            } catch (Exception ex) {
                try {
                    instfile = proeinstpath + "\\bin\\pim\\xml\\creobase_pkg.p.xml";
                    System.out.println("INSTFILE:" + instfile);
                    getProEInstPathInfoFromFile(instfile);
                } catch (Exception ex2) {
                    Exceptions.printStackTrace(ex2);
                }

            }

        }
        // Runs after all attempts. It replaces the "0" default with the PROEPROCID environment
        // value, which is null when that variable is unset.
        this.setSingleConfigSetting(Configuration.configParts.PROE.toString(), "PROE_PROCID", System.getenv("PROEPROCID"));
    }

    private void setProeVersionNo(Integer proeVersionNo) {
        this.proeVersionNo = proeVersionNo;
        // Keeps the numeric field and the stored string in step, so table output shows the same
        // number.
        this.setSingleConfigSetting(Configuration.configParts.PROE.toString(), "PROE_RELEASE_NUMBER", proeVersionNo.toString());
    }

    public void setSingleConfigSetting(String configPart, String key, String val) {
        // valueOf throws IllegalArgumentException for a name that is not a configParts constant;
        // otherwise the ordinal is 0 or more. A part index that has not been filled yet makes
        // Vector.get throw.
        int place = configParts.valueOf(configPart).ordinal();
        if (place != -1) {
            if (this.configValues.get(place).get(key) != null) {
                this.configValues.get(place).put(key, val);
            } else {
                // New keys are appended to the key vector so they show in table output; existing
                // keys keep their position.
                this.configValues.get(place).put(key, val);
                this.configKeys.get(place).add(key);
            }
        }

    }

    public String getSingleConfigSetting(String configPart, String key) {
        int place = configParts.valueOf(configPart).ordinal();
        String data = null;
        if (place != -1) {
            try {
                // Reading a module part before it is loaded throws ArrayIndexOutOfBoundsException,
                // which turns into null here, the same result as a missing key.
                data = this.configValues.get(place).get(key);
            } catch (ArrayIndexOutOfBoundsException | NullPointerException ex) {
                return null;
            }
        }
        return data;

    }

    /**
     * Is the method to pull the names of the selected part of the configuration as a vector
     *
     * @param configPart the part of the configuration
     * @return the vector containing the names
     */
    public Vector<String> getConfigPartNamesForTable(String configPart) {
        Vector<String> data = new Vector<String>(0);
        int place = configParts.valueOf(configPart).ordinal();
        if (place != -1) {
            for (int i = 0; i < this.configKeys.get(place).size(); i++) {
                String key = (String) configKeys.get(place).get(i);
                // These seven keys are hidden from the table. The values getter uses the same
                // filter in the same order, so names and values line up row by row.
                if (!key.equals("cad_standard") && !key.equals("comercial") && !key.equals("lang_module") && !key.equals("mathcad") && !key.equals("dock_to") && !key.equals("dock_to_startWidth") && !key.equals("start_onTop")) {
                    // Changes only the shown name, so these names do not always equal the stored
                    // keys and cannot be passed back to getSingleConfigSetting unchanged.
                    key = key.replaceAll("PROE", "CREO_PRO");
                    data.add(key);
                }

            }
        } else {
            data = null;
        }
        return data;
    }

    /**
     * Is the method to pull the values of the selected part of the configuration as a vector
     *
     * @param configPart the part of the configuration
     * @return the vector containing the values
     */
    public Vector<String> getConfigPartValuesForTable(String configPart) {
        Vector<String> data = new Vector<String>(0);
        int place = configParts.valueOf(configPart).ordinal();
        if (place != -1) {
            // The loop bound is the map size while the keys come from the key vector, so this
            // relies on the two having equal length for the part.
            for (int i = 0; i < this.configValues.get(place).size(); i++) {
                String key = (String) configKeys.get(place).get(i);
                if (!key.equals("cad_standard") && !key.equals("comercial") && !key.equals("lang_module") && !key.equals("mathcad") && !key.equals("dock_to") && !key.equals("dock_to_startWidth") && !key.equals("start_onTop")) {
                    data.add(this.configValues.get(place).get(key));
                }
            }
        } else {
            data = null;
        }
        return data;
    }

    /**
     * Is the method to pull the names of the partial user defined applications as a vector
     *
     * @return the vector containing the names
     */
    public Vector<String> getUserAppNamesForTable() {
        Vector<String> data = new Vector<String>(0);
        // Flattens every application into one list and drops the record boundaries; callers use
        // getUserAppsSize and getSingleUserAppSetting to work per record.
        for (int i = 0; i < this.userAppsKeys.size(); i++) {
            for (int j = 0; j < this.userAppsKeys.get(i).size(); j++) {
                String key = (String) this.userAppsKeys.get(i).get(j);
                data.add(key);
            }
        }
        return data;
    }

    /**
     * Is the method to pull the values of the partial user defined applications as a vector
     *
     * @return the vector containing the values
     */
    public Vector<String> getUserAppValuesForTable() {
        Vector<String> data = new Vector<String>(0);
        for (int i = 0; i < this.userAppsValues.size(); i++) {
            // Stays aligned with getUserAppNamesForTable as long as each record's key vector holds
            // each key once.
            for (int j = 0; j < this.userAppsValues.get(i).size(); j++) {
                String key = (String) this.userAppsKeys.get(i).get(j);
                data.add(this.userAppsValues.get(i).get(key));
            }
        }
        return data;
    }

    /**
     * Is the method to pull single value of selected user application
     *
     * @param place position of the application in the list
     * @param key key to the value
     * @return the value as string
     */
    public String getSingleUserAppSetting(int place, String key) {
        // place is the record's position in load order; an out-of-range place makes Vector.get
        // throw.
        String data = this.userAppsValues.get(place).get(key);
        return data;
    }

    /**
     * Is the method to get the vector size of the configuration part
     *
     * @param configPart the part of the config
     * @return integer representing the size
     */
    public int getConfigPartSize(String configPart) {
        // Counts the part's keys, including keys that getConfigPartNamesForTable hides.
        return configKeys.get(configParts.valueOf(configPart).ordinal()).size();
    }

    /**
     * Is the method to get the user application vector size
     *
     * @return integer representing the size
     */
    public int getUserAppsSize() {
        try {
            // Returns 0 when no user apps have been loaded yet, because the vector is still null.
            return this.userAppsValues.size();
        } catch (NullPointerException e) {
            return 0;
        }
    }

    /**
     * Is the method to get the enum parts flag of the active config
     *
     * @return the parts flag
     */
    public configParts getConfigParts() {
        return currentParts;
    }

    public Vector getSources() {
        // Returns the live vector rather than a copy, so changes made by callers are seen by every
        // other user of the instance.
        return source;
    }

    public Vector<HashMap<String, String>> getFavorites() {
        return favs;
    }

    public Vector<String> getSourceNamesForTable() {
        // Returns null when sources were never initialised; after initialisation, an empty source
        // list gives an empty vector.
        try {
            Vector<String> data = new Vector<String>(0);
            for (int i = 0; i < this.sourceKeys.size(); i++) {
                for (int j = 0; j < this.sourceKeys.get(i).size(); j++) {
                    String key = (String) this.sourceKeys.get(i).get(j);
                    data.add(key);

                }
            }
            return data;
        } catch (NullPointerException ex) {
            return null;
        }
    }

    public Vector<String> getSourceValuesForTable() {
        try {
            Vector<String> data = new Vector<String>(0);
            for (int i = 0; i < this.source.size(); i++) {
                for (int j = 0; j < this.source.get(i).size(); j++) {
                    String key = (String) this.sourceKeys.get(i).get(j);
                    data.add(this.source.get(i).get(key));

                }
            }
            return data;
        } catch (NullPointerException ex) {
            return null;
        }
    }

    public Vector<String> getFavoritesNamesForTable() {
        Vector<String> data = new Vector<String>(0);
        // Flattens all favorites' keys into one list, in the same order as
        // getFavoritesValuesForTable.
        for (int i = 0; i < this.favsKeys.size(); i++) {
            for (int j = 0; j < this.favsKeys.get(i).size(); j++) {
                String key = (String) this.favsKeys.get(i).get(j);
                data.add(key);
            }
        }
        return data;
    }

    
    public int getFavsSize(){
        try{
            // Returns 0 when favorites were never loaded.
            return this.favsKeys.size();
        }catch(NullPointerException ex){
            return 0;
        }
        
    }
    
    public Vector<String> getFavoritesValuesForTable() {
        Vector<String> data = new Vector<String>();
        for (int i = 0; i < this.favs.size(); i++) {
            // Iterates each favorite's key vector, so a key without a value in that favorite
            // contributes null to the list.
            for (int j = 0; j < this.favsKeys.get(i).size(); j++) {
                String key = (String) this.favsKeys.get(i).get(j);
                data.add(this.favs.get(i).get(key));
            }
        }
        return data;
    }

    public void addFavorite(Vector<String> favs, Vector<String> keys) {
        if(keys == null){
            // With no keys given, the first favorite's key vector object is reused and shared.
            keys= this.favsKeys.get(0);
        }
        HashMap<String, String> newFav = new HashMap<String, String>();
        // Pairs stop at the shorter list. With keys [point, name] and values [p1], only point is
        // set, and the value table later shows null for name.
        for(int i = 0; i < keys.size() && i < favs.size(); i++){
            newFav.put(keys.get(i), favs.get(i));
        }
        this.favsKeys.add(keys);
        this.favs.add(newFav);
    }
    
    public Vector<Vector> getFavoriteKeys() {
        return favsKeys;
    }

    public void setFavorites(Vector<HashMap<String, String>> favs, Vector<Vector> keys) {
        // A null keys argument keeps the old key vectors, which must then still match the new maps
        // index by index.
        this.favs = favs;
        if (keys != null) {
            favsKeys = keys;
        }
    }

    public boolean saveConfig() {
        return new ConfigSaver().save();
    }

    public boolean getinitStatus() {
        return moduleConfigInit;
    }

    public void setModuleStart(String moduleName, boolean start) {
        System.out.println("Narf: " + moduleName + " " + start);
        // Names are stored upper-case, matching the lookup in getModuleStart.
        this.activeModules.put(moduleName.toUpperCase(), ((start) ? "true" : "false"));
    }

    public boolean getModuleStart(String moduleName) {
        // Polls every 100 ms while the map is null; an interrupt is swallowed and polling
        // continues.
        while (this.activeModules == null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
            }
        }
        try {
            HashMap<String, String[]> lics = License.getInstance().getLicType();
            // Looks the name up in the license table upper-cased, then again with spaces as
            // underscores. For "libview editor", it tries "LIBVIEW EDITOR" and then
            // "LIBVIEW_EDITOR".
            String[] module = lics.get(moduleName.toUpperCase());
            if (module == null || module.length == 0) {
                module = lics.get(moduleName.toUpperCase().replace(" ", "_"));
                if (module == null || module.length == 0) {
                    // Removes an unlicensed module in both spellings. The get below then yields
                    // null, and the NullPointerException path returns false until setModuleStart
                    // adds the name back.
                    activeModules.remove(moduleName.toUpperCase());
                    activeModules.remove(moduleName.toUpperCase().replace(" ", "_"));
                }
            }
            if (activeModules.get(moduleName.toUpperCase()).equals("true")) {
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException e) {
            return false;
        }
    }

    public HashMap<String, String> getModuleStart() {
        // Returns the live map, so writes by callers change module switches directly.
        return this.activeModules;
    }

    /*
     * Converts "1"/"0" values of the given part to "true"/"false", except dock_to_startWidth
     */
    private void correctValues(int place) {
        // Copies the keys first so the loop does not iterate the live key set while replacing
        // values. Only exact "1" and "0" change; "10" stays as it is.
        Object[] keys = this.configValues.get(place).keySet().toArray();
        for (Object key : keys) {
            if (!key.toString().equals("dock_to_startWidth")) {
                String value = this.configValues.get(place).get(key.toString());
                switch (value) {
                    case "1":
                        this.configValues.get(place).put(key.toString(), "true");
                        break;
                    case "0":
                        this.configValues.get(place).put(key.toString(), "false");
                        break;
                }
            }
        }
    }

    public static synchronized void setClientId(String clientId) {
        Configuration.clientId = clientId;
    }

    public static synchronized void setModuleConfigInit(boolean b) {
        Configuration.moduleConfigInit = b;

    }

    public static synchronized void deleteInstance() {
        // The next getInstance(String) then builds a fresh instance and reads the environment and
        // install files again.
        Configuration.instance = null;
    }
    
    public void destroyConfig(){
        // The shared reference is cleared first, then this object's fields. clientId becomes null
        // rather than its initial "-1", and the User singleton is destroyed as well.
        Configuration.deleteInstance();
        this.configKeys = null;
        this.configValues = null;
        this.userAppsKeys = null;
        this.userAppsValues = null;
        this.source = null;
        this.sourceKeys = null;
        this.currentParts = null;
        this.proeVersionNo = null;
        Configuration.setModuleConfigInit(false);
        Configuration.setClientId(null);
        this.favsKeys = null;
        this.favs = null;
        this.activeModules = null;
        User.getInstance().destroyUser();
    }

}
