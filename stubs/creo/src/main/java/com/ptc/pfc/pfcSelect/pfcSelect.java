// Stand-in for Creo's J-Link: factories of selections and their options.
package com.ptc.pfc.pfcSelect;

import com.ptc.pfc.pfcModelItem.ModelItem;

public class pfcSelect {

    /**
     * Drops path; Creo keeps it.
     */
    public static Selection CreateModelItemSelection(ModelItem item, ComponentPath path) {
        return new Selection(item);
    }

    public static SelectionOptions SelectionOptions_Create(String keywords) {
        return new SelectionOptions();
    }
}
