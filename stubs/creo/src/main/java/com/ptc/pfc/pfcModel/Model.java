// Stand-in for Creo's J-Link: a model in session, read from its file (format in Host).
package com.ptc.pfc.pfcModel;

import com.ptc.cipjava.stringseq;
import com.ptc.pfc.pfcModelItem.ModelItem;
import com.ptc.pfc.pfcModelItem.ModelItemOwner;
import com.ptc.pfc.pfcModelItem.ModelItemType;
import com.ptc.pfc.pfcModelItem.ModelItems;
import com.ptc.pfc.pfcModelItem.ParamValue;
import com.ptc.pfc.pfcModelItem.ParamValueType;
import com.ptc.pfc.pfcModelItem.Parameter;

import de.valnevio.cadbox.stubs.cadhost.Host;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Model implements ModelItemOwner {

    protected final ModelDescriptor descr;
    private final List<String[]> data;
    private final Map<String, Parameter> params = new ConcurrentHashMap<>();
    private List<ModelItem> items;

    public Model(ModelDescriptor descr, List<String[]> data) {
        this.descr = descr;
        this.data = data;
        descr.generic = val("generic");
        for (String p : vals("param")) {
            String[] f = Host.fields(p, 4);
            params.put(f[0].toUpperCase(), new Parameter(f[0],
                    new ParamValue(ParamValueType.values()["SIDB".indexOf(f[1])], f[2]), f[3].equals("designated")));
        }
    }

    protected String val(String key) {
        List<String> v = vals(key);
        return v.isEmpty() ? null : v.get(0);
    }

    protected List<String> vals(String key) {
        List<String> v = new ArrayList<>();
        for (String[] e : data) {
            if (e[0].equals(key)) {
                v.add(e[1]);
            }
        }
        return v;
    }

    protected synchronized List<ModelItem> items() {
        if (items == null) {
            items = new ArrayList<>();
            for (String v : vals("item")) {
                items.add(Host.item(this, v.split("\\|", -1)));
            }
        }
        return items;
    }

    public Parameter CreateParam(String name, ParamValue value) {
        Parameter p = new Parameter(name, value, false);
        params.put(name.toUpperCase(), p);
        return p;
    }

    public void Display() {
        Host.window(this);
    }

    public String GetCommonName() {
        return Host.fields(val("common"), 1)[0];
    }

    public ModelDescriptor GetDescr() {
        return descr;
    }

    public String GetFileName() {
        return descr.GetFileName();
    }

    public String GetFullName() {
        return descr.generic == null ? descr.name : descr.name + "<" + descr.generic + ">";
    }

    public String GetGenericName() {
        return descr.generic;
    }

    public String GetInstanceName() {
        return descr.name;
    }

    public boolean GetIsModified() {
        return "true".equals(val("modified"));
    }

    public String GetOrigin() {
        File f = new File(Host.dir(descr), GetFileName() + "." + descr.version);
        return (f.exists() ? f : new File(Host.dir(descr), GetFileName())).getPath();
    }

    public Parameter GetParam(String name) {
        return params.get(name.toUpperCase());
    }

    public stringseq GetRelations() {
        return Host.fill(stringseq.create(), vals("relation"));
    }

    public ModelType GetType() {
        return descr.type;
    }

    public int GetVersion() {
        return descr.version;
    }

    public Dependencies ListDependencies() {
        Dependencies d = new Dependencies();
        for (String f : vals("dependency")) {
            d.append(new Dependency(Host.descr(f, Host.dir(descr))));
        }
        return d;
    }

    public ModelItems ListItems(ModelItemType type) {
        ModelItems r = new ModelItems();
        for (ModelItem i : items()) {
            if (i.GetType() == type) {
                r.append(i);
            }
        }
        return r;
    }

    @Override
    public ModelItem GetItemById(ModelItemType type, int id) {
        for (ModelItem i : items()) {
            if (i.GetType() == type && i.GetId() == id) {
                return i;
            }
        }
        return null;
    }

    /**
     * Only writes a journal entry, where Creo regenerates the model's relations.
     */
    public void RegenerateRelations() {
        Host.journal("RegenerateRelations", GetFileName());
    }
}
