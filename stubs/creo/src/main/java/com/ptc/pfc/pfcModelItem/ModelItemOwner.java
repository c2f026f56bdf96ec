// Stand-in for Creo's J-Link: what owns model items (a model).
package com.ptc.pfc.pfcModelItem;

public interface ModelItemOwner {

    ModelItem GetItemById(ModelItemType type, int id);
}
