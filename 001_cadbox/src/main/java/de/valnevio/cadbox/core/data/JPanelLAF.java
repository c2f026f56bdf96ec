/*
 * Panel that paints a vertical gradient underneath the normal JPanel painting. JToolbarLAF uses
 * the same paintLAF.
 */
package de.valnevio.cadbox.core.data;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Panel mit hellem Verlauf als Hintergrund; Grundfläche der Funktionspanels und des Hauptfensters.
 * A non-opaque panel paints like a plain JPanel.
 */
public class JPanelLAF extends JPanel {

    @Override
    protected void paintComponent(Graphics g) {
        if (!isOpaque()) {
            super.paintComponent(g);
            return;
        }
        paintLAF((Graphics2D) g, getWidth(), getHeight());
        // Opacity is turned off only for the super call, so JPanel does not fill its background
        // colour over the gradient, and it is turned back on afterwards.
        setOpaque(false);
        super.paintComponent(g);
        setOpaque(true);
    }

    static void paintLAF(Graphics2D g2d, int w, int h) {
        // Runs from white at the top to the fixed colour at the bottom edge. Math.max keeps the
        // end point away from the start when the height is 0.
        g2d.setPaint(new GradientPaint(0, 0, Color.WHITE, 0, Math.max(h, 1), new Color(0xe4eef5)));
        g2d.fillRect(0, 0, w, h);
    }
}
