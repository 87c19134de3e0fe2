// Stand-in for the phone's Nokia UI API (com.nokia.mid.ui.FullCanvas): a Canvas that fills the whole screen.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * addCommand is not blocked here, unlike Nokia's FullCanvas, which throws IllegalStateException.
 */
public abstract class FullCanvas extends Canvas {

	protected FullCanvas() {
		// full-screen from the start: subclasses read getWidth() and getHeight() in their constructors
		setFullScreenMode(true);
	}
}
