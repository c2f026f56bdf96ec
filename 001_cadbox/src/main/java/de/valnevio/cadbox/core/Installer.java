/*
 * Runs once when the module is restored. It publishes this object through ribbonHolder, so actions
 * can call rebuildMenu and rebuildTools on it, and then creates the AlwaysOnTop action.
 */
package de.valnevio.cadbox.core;

import de.valnevio.cadbox.core.bll.ribbonInterface;
import de.valnevio.cadbox.core.data.ribbonHolder;
import de.valnevio.cadbox.core.ui.AlwaysOnTop;
import de.valnevio.cadbox.core.ui.Comma_to_Dot;

import javax.swing.Action;

import org.openide.modules.ModuleInstall;
import org.openide.util.actions.SystemAction;

/**
 * Module installer of core. At start it serves the main menu and toolbars as the program's ribbon
 * and starts AlwaysOnTop, which sets the window as configured and follows Creo's events.
 */
public class Installer extends ModuleInstall implements ribbonInterface {

    /** Raise the program's window when Creo takes the focus (AlwaysOnTop). */
    public static boolean FocusOnProE = true;

    @Override
    public void restored() {
        // Set before AlwaysOnTop is created, so that action can already find the ribbon in
        // ribbonHolder.
        ribbonHolder.hold = this;
        // SystemAction.get creates the action's shared instance on first call; the returned
        // instance itself is not needed here.
        SystemAction.get(AlwaysOnTop.class);
        System.out.println("<CORE> started");
    }

    /** The menu items are DynamicMenuContent: the menu bar refreshes them each time a menu opens. */
    @Override
    public void rebuildMenu() {
    }

    /** A toolbar button reloads icon and name from its action when these properties change. */
    @Override
    public void rebuildTools() {
        Comma_to_Dot tool = SystemAction.get(Comma_to_Dot.class);
        // Icon and name are reset on the shared Comma_to_Dot instance, so every button bound to
        // that action is affected.
        tool.putValue(Action.SMALL_ICON, null);
        tool.putValue(Action.NAME, null);
    }
}
