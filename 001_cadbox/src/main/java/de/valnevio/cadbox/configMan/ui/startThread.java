/*
 * A thread that starts itself in its constructor and then, on its own thread, asks the shared
 * Configuration to save. The creating thread does not wait for the save.
 */
package de.valnevio.cadbox.configMan.ui;

import de.valnevio.cadbox.configMan.data.Configuration;

/**
 * Prepares the offline mode (writes config.dat and user.dat under var) away from the event thread;
 * starts itself.
 */
class startThread extends Thread {

    startThread() {
        super("prepare offline mode");
        start();
    }

    @Override
    public void run() {
        Configuration.getInstance().saveConfig();
    }
}
