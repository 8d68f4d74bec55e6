package app.table;

import java.awt.Graphics2D;

/**
 * A node as a GraphCanvas draws it.
 */
public interface NodeView
{
	void paint(Graphics2D gfx);
}
