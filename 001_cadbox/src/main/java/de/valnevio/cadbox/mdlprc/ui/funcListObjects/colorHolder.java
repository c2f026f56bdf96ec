/*
 * Holds shared background colors as public static fields, each paired with a darker variant whose
 * name ends in sel; the variants are computed once at class load, so reassigning a base color
 * later leaves its partner unchanged.
 */
package de.valnevio.cadbox.mdlprc.ui.funcListObjects;

import java.awt.Color;

public class colorHolder {

	
	public static Color green = new Color(208, 224, 153);
	/**
	 * darker() scales each channel by 0.7 and truncates, so green (208, 224, 153) gives (145, 156,
	 * 107).
	 */
	public static Color greensel = green.darker();
	public static Color blue = new Color(171, 219, 242);
	public static Color bluesel = blue.darker();
	public static Color red = new Color(239, 117, 117);
	public static Color redsel = red.darker();
	public static Color yellow = new Color(255, 246, 155);
	public static Color yellowsel = yellow.darker();
	public static Color orange = new Color(255, 203, 155);
	public static Color orangesel = orange.darker();
	public static Color gray = new Color(231, 231, 231);
	public static Color graysel = gray.darker();
	public static Color lilac = new Color(207, 150, 226);
	public static Color lilacsel = lilac.darker();

}
