/*
 * Two callbacks, one for the menu and one for the tools, that an implementation refreshes when
 * asked.
 */
package de.valnevio.cadbox.core.bll;

/**
 * The program's ribbon (menu and tools); actions call it after a change of their state.
 */
public interface ribbonInterface {

    void rebuildMenu();

    void rebuildTools();
}
