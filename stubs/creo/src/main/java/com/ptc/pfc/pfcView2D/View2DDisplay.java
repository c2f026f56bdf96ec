// Stand-in for Creo's J-Link: the display settings of a drawing view.
package com.ptc.pfc.pfcView2D;

import com.ptc.pfc.pfcBase.DisplayStyle;

public class View2DDisplay {

    private final DisplayStyle style;

    View2DDisplay(DisplayStyle style) {
        this.style = style;
    }

    public DisplayStyle GetStyle() {
        return style;
    }
}
