package app.table;

import java.awt.Graphics2D;

/**
 * Paints an element.
 */
public interface Paintable
{
	void paint(Element element, Graphics2D graphics);
}
