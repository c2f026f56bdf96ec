// Stand-in for Creo's J-Link: a model another one depends on.
package com.ptc.pfc.pfcModel;

public class Dependency {

    private final ModelDescriptor model;

    Dependency(ModelDescriptor model) {
        this.model = model;
    }

    public ModelDescriptor GetDepModel() {
        return model;
    }
}
