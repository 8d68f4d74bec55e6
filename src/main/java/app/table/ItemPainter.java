package app.table;

import java.awt.Graphics2D;

/**
 * Gives the model and paints its nodes and edges.
 */
interface ItemPainter
{
	GraphModel getModel();

	void paintNode(Graphics2D gfx, NodeView node);

	void paintEdge(Graphics2D gfx, EdgeView edge);
}
