// Stand-in for Creo's J-Link: a window of the session showing a model (Host.windows).
package com.ptc.pfc.pfcWindow;

import de.valnevio.cadbox.stubs.cadhost.Host;

public class Window {

    public void Activate() {
        Host.current = this;
    }

    public void Close() {
        Host.windows.values().remove(this);
        if (Host.current == this) {
            Host.current = null;
        }
    }

    /**
     * Does nothing, unlike Creo, which redraws the window.
     */
    public void Repaint() {
    }
}
