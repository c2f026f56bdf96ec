/*
 * Supplies a menu item that presents itself to the platform menu: when asked for presenters, it
 * loads its label from the package resource bundle and its icon from a classpath resource, then
 * returns itself as the only component.
 */
package de.valnevio.cadbox.mpu;

import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Zum Abfangen des Menü-Events
 * 
 */
@SuppressWarnings("serial")
class SpecialMenuItem extends javax.swing.JMenuItem implements org.openide.awt.DynamicMenuContent {

    @Override
    public JComponent[] getMenuPresenters() {
        // Sprache auswählen
        ResourceBundle res = ResourceBundle.getBundle("de/valnevio/cadbox/mpu/Bundle");
        this.setText(res.getString("MPU"));
        // Einsatz diese Icon
        this.setIcon(new ImageIcon(this.getClass().getResource("/" + startAction.icon)));

        // Menü-Item zurückgeben
        return new JComponent[]{this};
    }

    @Override
    public JComponent[] synchMenuPresenters(JComponent[] items) {
        // Ignores the passed items and reruns the full setup, so text and icon are reloaded on
        // every sync.
        return getMenuPresenters();
    }
}
