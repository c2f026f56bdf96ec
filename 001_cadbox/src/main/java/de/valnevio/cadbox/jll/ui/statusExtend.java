/*
 * Holds a preference listener that, whenever a preference it is registered for changes, writes the
 * current ProECore connection state into the NetBeans status line.
 */
package de.valnevio.cadbox.jll.ui;

import de.valnevio.cadbox.jll.data.ProECore;

import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import org.openide.awt.StatusDisplayer;

/**
 * Status line extension: shows the Creo connection state when an onConnect change reaches pcl.
 */
public class statusExtend {

    public PreferenceChangeListener pcl = new PreferenceChangeListener() {
        @Override
        public void preferenceChange(PreferenceChangeEvent evt) {
            StatusDisplayer.getDefault().setStatusText(ProECore.isConnected() ? "Creo connected" : "Creo disconnected");
        }
    };
}
