/*
 * Paints the base first and the decorations second, in that order.
 */
package app.table;

import java.awt.Graphics2D;

class BaseRenderer extends AbstractRenderer
{

	void paintAll(Graphics2D gfx)
	{
		paintBase(gfx);
		paintDecorations(gfx);
	}

}
