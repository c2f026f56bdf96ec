/*
 * Runs the fixed macro file "mapKeyTest.pro" through ProECore each time the action fires.
 */
package de.valnevio.cadbox.jll.ui;

import de.valnevio.cadbox.jll.data.ProECore;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class RunMacro implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        String macroName = "mapKeyTest.pro";
        ProECore.runMacroFromFile(macroName);
    }
}
