/*
 * Holds a shared DOM element and a run flag as static fields.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects;

import org.w3c.dom.Element;

public class staticValueHolder {

    public static Element copyNode = null;
    public static Boolean run = false;
}
