/*
 * Loads two icon images from the package's resources on the classpath once, when the class is
 * initialized, and keeps them in public static fields that every caller shares.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Shared marks shown beside a required field: ok when it is filled, failed when not.
 */
public class fieldChecks {

    public static Icon ok = new ImageIcon(fieldChecks.class.getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/ok.png"));
    public static Icon failed = new ImageIcon(fieldChecks.class.getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/failed.png"));
}
