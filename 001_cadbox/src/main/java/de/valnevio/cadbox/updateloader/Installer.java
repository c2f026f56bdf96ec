package de.valnevio.cadbox.updateloader;

import de.valnevio.cadbox.updateloader.bll.Unzip;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Collection;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.modules.ModuleInfo;
import org.openide.modules.ModuleInstall;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.windows.WindowManager;

public class Installer extends ModuleInstall {

    /**
     * Null when the resource is absent, which disables restored(); inside a jar getPath returns a
     * "file:/...jar!/entry" form.
     */
    private final String update = this.getClass().getResource("/de/valnevio/cadbox/updateloader/data/update.zip") == null ? null : this.getClass().getResource("/de/valnevio/cadbox/updateloader/data/update.zip").getPath();
    private final String unzipped = System.getProperty("netbeans.user") + "\\var\\updates\\de\\valnevio\\cadbox\\updateloader\\data\\update.zip";
    private final String dest = System.getProperty("netbeans.user") + "\\var\\updates\\";
    private String jar;
    /**
     * Fallback version used when getModuleVersion finds no matching module.
     */
    private String info = "1.0.2";
    public static final String MODULE_ID = "de.valnevio.cadbox.updateloader";

    @Override
    public void restored() {
        if(update != null) {
            new Thread(new Runnable(){
              public void run() {
                getModuleVersion();
                System.out.println();
                // With version 1.0.2 the marker checked is var\1.0.2.upd.
                if (new File(System.getProperty("netbeans.user") + "\\var\\" + info + ".upd").exists()) {
                    return;
                }
                try {
                    new File(System.getProperty("netbeans.user") + "\\var\\upd").createNewFile();
                } catch (IOException e) {
                }
                new File(System.getProperty("netbeans.user") + "\\var\\cache\\splash.png").delete();
                // strip the "file:/" prefix and the jar entry part to get the jar file path
                jar = update.substring(6, update.indexOf("!")).replaceAll("%20", " ");
                // Started only after jar and info are assigned, since prepareUpdate reads both
                // fields.
                Thread updateThread = new Thread(new Installer.prepareUpdate());
                updateThread.start();
                System.out.println("<UPDATELOADER> Update done!");
              }
            }).start();
        }
    }
    private class prepareUpdate implements Runnable {

        @Override
        public void run() {
            ProgressHandle handle = ProgressHandleFactory.createHandle("prepare updates");
            handle.start();
            handle.switchToIndeterminate();

            handle.progress("Step 1");
            new Unzip(jar, info);
            System.out.println("<UPDATER> unzipping finished");

            handle.progress("Step 2");
            new Unzip(unzipped);
            System.out.println("<UPDATER> moveing finished");
            deleteTree(new File(dest));
            System.out.println("<UPDATER> deleting finished");

            handle.progress("Step 3");
            System.out.println("<UPDATER> finished");

            handle.finish();

            // Defers opening the browser until the main window is showing.
            WindowManager.getDefault().invokeWhenUIReady(new Runnable() {
                public void run() {
                    showChangeLog();
                }

                private void showChangeLog() {
                    try {
                        Desktop.getDesktop().browse(URI.create("https://updates.example/index.php?chglog=chglog"));
                    } catch (IOException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }
            });
        }

        public void deleteTree(File path) {
            try {
                // listFiles returns null for a missing or unreadable path; the resulting
                // NullPointerException is caught and deletion stops silently.
                for (File file : path.listFiles()) {
                    if (file.isDirectory()) {
                        deleteTree(file);
                    }
                    // Children are removed before their parent because a non-empty directory
                    // cannot be deleted.
                    file.delete();
                }
                path.delete();
            } catch (NullPointerException ex) {
            }
        }
    }

    public void getModuleVersion() {
        Collection<? extends ModuleInfo> all = Lookup.getDefault().lookupAll(ModuleInfo.class);
        for (ModuleInfo mi : all) {
            // Matches any code name base containing the id, so the last match in lookup order sets
            // info.
            if (mi.getCodeNameBase().contains(MODULE_ID)) {
                System.out.println("<UPDATELOADER>  Version: " + mi.getSpecificationVersion().toString());
                info = mi.getSpecificationVersion().toString();
            }
        }
    }
}
