// Stand-in for Creo's J-Link: the options of an upload.
package com.ptc.pfc.pfcServer;

public class UploadOptions {

    volatile ServerAutoresolveOption autoresolve;
    volatile String folder;

    UploadOptions() {
    }

    public void SetAutoresolveOption(ServerAutoresolveOption option) {
        autoresolve = option;
    }

    public void SetDefaultFolder(String folder) {
        this.folder = folder;
    }
}
