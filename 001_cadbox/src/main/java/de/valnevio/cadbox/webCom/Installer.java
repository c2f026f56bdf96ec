/*
 * On module restore, starts a background thread that deletes checkActiveWindow.dll and
 * JIntellitype.dll from model_processor\modules\lib under the working directory, if each exists.
 */
package de.valnevio.cadbox.webCom;

import java.io.File;

import org.openide.modules.ModuleInstall;

public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        // Runs off the calling thread, so restored() returns before the files are gone, and a
        // failed delete goes unnoticed.
        new Thread(new Runnable() {

            @Override
            public void run() {
                File caw = new File(System.getProperty("user.dir") + "\\model_processor\\modules\\lib\\checkActiveWindow.dll");
                File ji = new File(System.getProperty("user.dir") + "\\model_processor\\modules\\lib\\JIntellitype.dll");

                if (caw.exists()) {
                    caw.delete();
                }

                if (ji.exists()) {
                    ji.delete();
                }
            }
        }).start();

    }
}
