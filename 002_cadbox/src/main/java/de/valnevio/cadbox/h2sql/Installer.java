package de.valnevio.cadbox.h2sql;

import org.openide.modules.ModuleInstall;

/**
 * Module lifecycle hook; restored() runs at each startup, so keep it fast.
 */
public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        // No setup needed when the module is loaded.
    }
}
