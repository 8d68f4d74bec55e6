package app.table;

import java.awt.Graphics2D;

/**
 * Painter: draws a port realizer.
 */
public interface jn
{
	void paint(PortRealizer realizer, Graphics2D gfx);
}
