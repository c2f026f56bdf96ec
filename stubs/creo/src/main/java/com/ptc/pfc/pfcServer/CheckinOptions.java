// Stand-in for Creo's J-Link: the options of a checkin.
package com.ptc.pfc.pfcServer;

public class CheckinOptions {

    CheckinOptions() {
    }
}
