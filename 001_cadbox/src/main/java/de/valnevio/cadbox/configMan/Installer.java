/*
 * Hooks the application lifecycle. On restore it passes Configuration.getInstance an argument
 * string of "KEY=value|" entries, which is empty when PRO_COMM_MSG_EXE is unset. On close it sends
 * the favourites and deletes the temporary login files.
 */
package de.valnevio.cadbox.configMan;

import de.valnevio.cadbox.configMan.bll.FavSaver;
import de.valnevio.cadbox.configMan.data.Configuration;

import java.io.File;

import org.openide.modules.ModuleInstall;

public class Installer extends ModuleInstall {

    @Override
    public void restored() {

        initConfig();

    }

    public static void initConfig() {
        StringBuilder argsString = new StringBuilder();
        if (System.getenv().get("PRO_COMM_MSG_EXE") != null) {
            argsString.append("PRO_COMM_MSG_EXE=").append(System.getenv().get("PRO_COMM_MSG_EXE")).append("|");
        }
        Configuration.getInstance(argsString.toString());
    }

    @Override
    public void close() {
        // A NullPointerException from saving favourites is swallowed so that the file cleanup
        // below still runs.
        try {
            FavSaver cs = new FavSaver();
            cs.safeFavs();
        } catch (NullPointerException ex) {
        }
        String path = System.getProperty("netbeans.user");
        // Both tmp.tmp and login.txt are deleted only when tmp.tmp exists and reregister.bin does
        // not.
        if (new File(path + "\\var\\tmp.tmp").exists() && !new File(System.getProperty("netbeans.user") + "\\var\\reregister.bin").exists()) {
            new File(path + "\\var\\tmp.tmp").delete();
            new File(path + "\\var\\login.txt").delete();

        }

    }
}
