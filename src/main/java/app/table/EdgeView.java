package app.table;

import java.awt.Graphics2D;

/**
 * An edge as a GraphCanvas draws it.
 */
public interface EdgeView
{
	void paint(Graphics2D gfx);
}
