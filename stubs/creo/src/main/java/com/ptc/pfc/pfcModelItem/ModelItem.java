// Stand-in for Creo's J-Link: an item of a model, from an item= line of its file (fields: type, id, name, ...).
package com.ptc.pfc.pfcModelItem;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.stubs.cadhost.Host;

public class ModelItem {

    protected final Model owner;
    private final String[] fields;

    public ModelItem(Model owner, String[] fields) {
        this.owner = owner;
        this.fields = fields;
    }

    /** Field i of the item's line, "" when missing. */
    protected String field(int i) {
        return i < fields.length ? fields[i] : "";
    }

    protected int fieldCount() {
        return fields.length;
    }

    public ModelItemOwner GetDBParent() {
        return owner;
    }

    public int GetId() {
        return (int) Host.num(field(1));
    }

    public String GetName() {
        return field(2);
    }

    public ModelItemType GetType() {
        return ModelItemType.valueOf(field(0));
    }
}
