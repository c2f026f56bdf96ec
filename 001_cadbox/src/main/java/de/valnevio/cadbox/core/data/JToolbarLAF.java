/*
 * Toolbar that fills itself with the JPanelLAF gradient and then lets JToolBar paint with opacity
 * switched off for that one call, so the gradient stays visible.
 */
package de.valnevio.cadbox.core.data;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JToolBar;

/**
 * Toolbar mit dem Hintergrund von JPanelLAF.
 */
public class JToolbarLAF extends JToolBar {

    @Override
    protected void paintComponent(Graphics g) {
        if (!isOpaque()) {
            super.paintComponent(g);
            return;
        }
        JPanelLAF.paintLAF((Graphics2D) g, getWidth(), getHeight());
        setOpaque(false);
        super.paintComponent(g);
        setOpaque(true);
    }
}
