/*
 * When the module is restored, waits until the NetBeans window system is ready and then scans
 * every installed module whose code name base contains the product package prefix. For each match
 * it prints the specification version and, while FNLic.offline is 0, records that version in the
 * License singleton under the module's code name base.
 */
package de.valnevio.cadbox.license;

import de.valnevio.cadbox.license.bll.FNLic;
import de.valnevio.cadbox.license.data.License;

import java.util.Collection;

import org.openide.modules.ModuleInfo;
import org.openide.modules.ModuleInstall;
import org.openide.util.Lookup;
import org.openide.windows.WindowManager;

/**
 * Manages a module's lifecycle. Remember that an installer is optional and
 * often not needed at all.
 */
public class Installer extends ModuleInstall {

    public static final String MODULE_ID = "de.valnevio.cadbox.license";

    @Override
    public void restored() {
            // invokeWhenUIReady defers the scan until the window system has finished starting, so
            // restored() returns at once.
            WindowManager.getDefault().invokeWhenUIReady( new Runnable() {public void run() {getModuleVersion();}});            
    }

    @Override
    public void close() {

    }

    /**
     * Fragt alle Lizenzrelevanten Module nach ihren aktuellen Versionen und
     * speichert diese Informationen in der Lizenz ab.
     */
    public static void getModuleVersion() {

        Collection<? extends ModuleInfo> all;
        all = Lookup.getDefault().lookupAll(ModuleInfo.class);
        for (ModuleInfo mi : all) {
            if (mi.getCodeNameBase().contains("de.valnevio.cadbox.")) {
                System.out.println("<LICENSE> Module: " + mi.getCodeNameBase() + " Version: " + mi.getSpecificationVersion());
                // Versions are stored only when FNLic.offline equals 0; otherwise they are only
                // printed.
                if (FNLic.offline==0) {
                    try {
                        // A module without a specification version throws NullPointerException at
                        // toString(), and "0.0" is stored in its place; a further
                        // NullPointerException from that fallback call is ignored, so the loop
                        // goes on with the next module.
                        License.getInstance().setModuleVersion(mi.getCodeNameBase(), mi.getSpecificationVersion().toString());
                    } catch (NullPointerException npe) {
                        try {
                            License.getInstance().setModuleVersion(mi.getCodeNameBase(), "0.0");
                        } catch (NullPointerException npe2) {
                        }
                    }
                }

            }
        }
    }
}
