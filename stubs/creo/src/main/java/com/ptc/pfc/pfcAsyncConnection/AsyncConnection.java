// Stand-in for Creo's J-Link: the program's connection to the running session.
package com.ptc.pfc.pfcAsyncConnection;

public class AsyncConnection {

    private volatile boolean running = true;

    AsyncConnection() {
    }

    public void Disconnect(Integer timeout) {
        running = false;
    }

    public boolean IsRunning() {
        return running;
    }
}
