/*
 * When the module is restored, a new thread connects the shared ProEThread worker using a text
 * directory one level above the working directory, so restored returns at once; close disconnects
 * that worker.
 */
package de.valnevio.cadbox.jll;

import de.valnevio.cadbox.jll.data.ProECore;
import de.valnevio.cadbox.jll.data.ProEThread;

import org.openide.modules.ModuleInstall;

public class Installer extends ModuleInstall {
	private final ProEThread pt =  ProECore.getThread();

    public void restored() {
    	Thread conRunner = new Thread(new ConnectRunnable());
    	conRunner.start();
    }

    private class ConnectRunnable implements Runnable {
        @Override
        public void run() {
        	System.out.println("<JLL> mnu Dir " + System.getProperty("user.dir") + "\\..\\text");
        	pt.connect2ProE(System.getProperty("user.dir") + "\\..\\text");
        }
    }

    @Override
    public void close() {
    	pt.disconnect();
    }
}
