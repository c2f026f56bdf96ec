package de.valnevio.cadbox.core.data;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Panel mit farbigem Verlauf als Hintergrund.
 * Dient aktuell vor Allem als Titelelement.
 */
public class JPanelLAFtitle extends JPanel {

    /**
     * A non-opaque panel skips the custom fill and paints like a plain JPanel.
     */
    @Override
    protected void paintComponent(Graphics g) {
        if (!isOpaque()) {
            super.paintComponent(g);
            return;
        }

        Graphics2D g2d = (Graphics2D)g;
        int w = getWidth();
        int h = getHeight();

        Color color1 = new Color(0x00bcf2), color2=color1;
        GradientPaint gp;

        gp = new GradientPaint(0, 0, color1, 0, 25, color2);
        g2d.setPaint(gp);
        g2d.fillRect(0, 0, w, 100);

        g2d.setPaint(color1);
        g2d.fillRect(0, 100, w, h);

        g2d.setPaint(Color.GRAY);
        g2d.drawLine(0, 0, 0, h);

        g2d.setPaint(Color.GRAY);
        g2d.drawLine(w - 1, 0, w - 1, h);

        // Swing fills the background only for opaque components, so opacity is dropped for the
        // super call to keep it from painting over the fill, then restored.
        setOpaque(false);
        super.paintComponent(g);
        setOpaque(true);
    }
}
