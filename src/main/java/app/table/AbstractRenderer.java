package app.table;

import java.awt.Graphics2D;

/**
 * Paints in two layers, a base and the decorations on it; both paint nothing until a subclass
 * overrides them.
 */
abstract class AbstractRenderer
{
	void paintBase(Graphics2D gfx)
	{
	}

	void paintDecorations(Graphics2D gfx)
	{
	}
}
