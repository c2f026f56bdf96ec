/*
 * Declares an empty final controller class with no members.
 */
package de.valnevio.cadbox.configMan.ui;

public final class ModuleStartPanelController {
}
