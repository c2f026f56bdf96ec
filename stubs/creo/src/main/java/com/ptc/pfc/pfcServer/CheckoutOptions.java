// Stand-in for Creo's J-Link: the options of a checkout.
package com.ptc.pfc.pfcServer;

public class CheckoutOptions {

    volatile ServerDependency dependency;
    volatile boolean download = true;
    volatile ServerIncludeInstances instances;

    CheckoutOptions() {
    }

    public void SetDependency(ServerDependency dependency) {
        this.dependency = dependency;
    }

    public void SetDownload(boolean download) {
        this.download = download;
    }

    public void SetIncludeInstances(ServerIncludeInstances instances) {
        this.instances = instances;
    }
}
