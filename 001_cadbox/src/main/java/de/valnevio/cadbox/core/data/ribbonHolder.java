/*
 * A single static slot typed Object that users cast; Installer stores itself in it at module
 * start.
 */
package de.valnevio.cadbox.core.data;

/**
 * Holds the ribbon (a ribbonInterface) for the actions.
 */
public class ribbonHolder {

    public static Object hold;
}
