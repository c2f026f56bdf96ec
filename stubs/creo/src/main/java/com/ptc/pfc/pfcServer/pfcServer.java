// Stand-in for Creo's J-Link: factories of server options.
package com.ptc.pfc.pfcServer;

public class pfcServer {

    public static CheckinOptions CheckinOptions_Create() {
        return new CheckinOptions();
    }

    public static CheckoutOptions CheckoutOptions_Create() {
        return new CheckoutOptions();
    }

    public static UploadOptions UploadOptions_Create() {
        return new UploadOptions();
    }
}
