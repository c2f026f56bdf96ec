// Stand-in for Creo's J-Link: a selected model item.
package com.ptc.pfc.pfcSelect;

import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModelItem.ModelItem;

public class Selection {

    private final ModelItem item;

    Selection(ModelItem item) {
        this.item = item;
    }

    /**
     * Always null here; J-Link returns assembly selections' paths.
     */
    public ComponentPath GetPath() {
        return null;
    }

    public ModelItem GetSelItem() {
        return item;
    }

    public Model GetSelModel() {
        return (Model) item.GetDBParent();
    }
}
