// Stand-in for Creo's J-Link: the running session (state in Host). Calls that only act inside the host
// (macros, messages, config files, Toolkit DLL calls) go to the journal; interactive picks return nothing.
package com.ptc.pfc.pfcSession;

import com.ptc.cipjava.stringseq;
import com.ptc.pfc.pfcAssembly.Assembly;
import com.ptc.pfc.pfcExceptions.XToolkitError;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelDescriptor;
import com.ptc.pfc.pfcModel.ModelType;
import com.ptc.pfc.pfcModel.Models;
import com.ptc.pfc.pfcProToolkit.Dll;
import com.ptc.pfc.pfcSelect.Selection;
import com.ptc.pfc.pfcSelect.SelectionOptions;
import com.ptc.pfc.pfcSelect.Selections;
import com.ptc.pfc.pfcServer.Server;
import com.ptc.pfc.pfcServer.Servers;
import com.ptc.pfc.pfcWindow.Window;
import com.ptc.pfc.pfcWindow.Windows;

import de.valnevio.cadbox.stubs.cadhost.Host;

import java.io.File;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Session {

    Session() {
    }

    public void AuthenticateBrowser(String user, String password) {
        Host.journal("AuthenticateBrowser", user);
    }

    public void ChangeDirectory(String dir) {
        if (!new File(dir).isDirectory()) {
            throw new XToolkitError("no folder " + dir);
        }
        Host.cwd = new File(dir).getAbsolutePath();
    }

    public Assembly CreateAssembly(String name) {
        Assembly a = new Assembly(new ModelDescriptor(ModelType.MDL_ASSEMBLY, name, 1, Host.cwd), List.of());
        Host.models.add(a);
        return a;
    }

    public Window CreateModelWindow(Model m) {
        return Host.window(m);
    }

    public void EraseUndisplayedModels() {
        // Drops every model without a window of its own, including the components of a shown
        // assembly, whereas Creo's erase keeps models that displayed models still use.
        Host.models.removeIf(m -> !Host.windows.containsKey(m));
    }

    public Server GetActiveServer() {
        return Host.server;
    }

    public String GetConfigOption(String option) {
        return Host.config.getOrDefault(option.toLowerCase(), "");
    }

    public String GetCurrentDirectory() {
        return Host.cwd + File.separator;
    }

    public String GetCurrentWS() {
        Server s = Host.server;
        return s == null ? null : s.GetActiveWorkspace();
    }

    public Window GetCurrentWindow() {
        return Host.current;
    }

    public Model GetModel(String name, ModelType type) {
        for (Model m : Host.models) {
            if (m.GetType() == type && (name.equalsIgnoreCase(m.GetInstanceName()) || name.equalsIgnoreCase(m.GetFileName()))) {
                return m;
            }
        }
        return null;
    }

    public Window GetModelWindow(Model m) {
        return Host.windows.get(m);
    }

    public Dll GetProToolkitDll(String id) {
        Host.journal("GetProToolkitDll", id);
        for (Dll d : Host.dlls) {
            if (d.GetId().equals(id)) {
                return d;
            }
        }
        throw new XToolkitError("no DLL " + id);
    }

    /** Files of the folder matching the pattern; all versions, or the highest of each model. */
    public stringseq ListFiles(String filter, FileListOpt option, String dir) {
        String base = dir.endsWith("/") || dir.endsWith("\\") ? dir : dir + "/";
        File[] files = Host.local(base).listFiles(File::isFile);
        if (files == null) {
            throw new XToolkitError("no folder " + dir);
        }
        Arrays.sort(files);
        PathMatcher pm = FileSystems.getDefault().getPathMatcher("glob:" + filter);
        Map<String, String> latest = new TreeMap<>();
        stringseq ret = stringseq.create();
        for (File f : files) {
            String n = f.getName();
            if (!pm.matches(Path.of(n))) {
                continue;
            }
            if (option == FileListOpt.FILE_LIST_ALL) {
                ret.append(base + n);
            } else {
                String key = n.replaceFirst("\\.\\d+$", "");
                latest.merge(key, n, (a, b) -> Host.version(a.substring(key.length())) >= Host.version(b.substring(key.length())) ? a : b);
            }
        }
        latest.values().forEach(n -> ret.append(base + n));
        return ret;
    }

    public Models ListModels() {
        return Host.fill(Models.create(), Host.models);
    }

    public Servers ListServers() {
        return Host.fill(new Servers(), Host.servers);
    }

    public stringseq ListSubdirectories(String dir) {
        String base = dir.endsWith("/") || dir.endsWith("\\") ? dir : dir + "/";
        File[] dirs = Host.local(base).listFiles(File::isDirectory);
        stringseq ret = stringseq.create();
        if (dirs != null) {
            Arrays.sort(dirs);
            for (File d : dirs) {
                ret.append(base + d.getName());
            }
        }
        return ret;
    }

    public Windows ListWindows() {
        return Host.fill(new Windows(), Host.windows.values());
    }

    public void LoadConfigFile(String file) {
        Host.journal("LoadConfigFile", file);
    }

    public Dll LoadProToolkitDll(String application, String path, String textPath, boolean userDisplay) {
        Host.journal("LoadProToolkitDll", application, path, textPath, userDisplay);
        Dll d = new Dll(application + "-" + (Host.dlls.size() + 1));
        Host.dlls.add(d);
        return d;
    }

    public Window OpenFile(ModelDescriptor descr) {
        Window w = Host.window(Host.retrieve(descr));
        w.Activate();
        return w;
    }

    public void RegisterServer(String alias, String location, String workspace) {
        // Registering also makes this the active server here, whereas in Creo a registered server
        // becomes active only through its Activate call.
        Host.server = new Server(alias, location, workspace);
        Host.servers.add(Host.server);
    }

    public Model RetrieveModel(ModelDescriptor descr) {
        return Host.retrieve(descr);
    }

    public void RunMacro(String macro) {
        Host.journal("RunMacro", macro);
    }

    public Selections Select(SelectionOptions options, Selections initial) {
        return null;
    }

    public void SetConfigOption(String option, String value) {
        Host.config.put(option.toLowerCase(), value);
    }

    public void UIDisplayFeatureParams(Selection feature, ParamType type) {
        Host.journal("UIDisplayFeatureParams", feature.GetSelItem().GetName(), type);
    }

    public void UIDisplayLocalizedMessage(String file, String key, stringseq texts) {
        message("UIDisplayLocalizedMessage", file, key, texts);
    }

    public void UIDisplayMessage(String file, String key, stringseq texts) {
        message("UIDisplayMessage", file, key, texts);
    }

    private static void message(String call, String file, String key, stringseq texts) {
        List<Object> m = new ArrayList<>(Arrays.<Object>asList(call, file, key));
        for (int i = 0; texts != null && i < texts.getarraysize(); i++) {
            m.add(texts.get(i));
        }
        Host.journal(m.toArray());
    }
}
