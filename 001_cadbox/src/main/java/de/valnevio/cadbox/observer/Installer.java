/*
 * Module lifecycle hook for the platform; it runs nothing when the module is restored.
 */
package de.valnevio.cadbox.observer;

import org.openide.modules.ModuleInstall;

public class Installer extends ModuleInstall {

    /**
     * Empty on purpose here, so module restore does no setup.
     */
    @Override
    public void restored() {       
    }

}
