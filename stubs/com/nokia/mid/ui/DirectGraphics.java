// Stand-in for the phone's Nokia UI API (com.nokia.mid.ui.DirectGraphics): draws on the Graphics it was made for.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public class DirectGraphics {

	private final Graphics g;

	DirectGraphics(Graphics g) {
		this.g = g;
	}

	// argbColor is 0xAARRGGBB; the Graphics has no alpha, so its colour alone is drawn
	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor) {
		int color = g.getColor();
		g.setColor(argbColor & 0xFFFFFF);
		g.fillTriangle(x1, y1, x2, y2, x3, y3);
		g.setColor(color);
	}
}
