package app.table;

import java.awt.Graphics2D;

/**
 * Shows a graph model; its painter, a PaintDelegate, works on the canvas's behalf.
 */
public class GraphCanvas
{
	private final GraphModel model;
	final ItemPainter painter = new PaintDelegate(this, (PaintDelegateAccess)null);

	public GraphCanvas(GraphModel model)
	{
		this.model = model;
	}

	GraphModel getModel()
	{
		return this.model;
	}

	void paintNode(Graphics2D gfx, NodeView node)
	{
		node.paint(gfx);
	}

	void paintEdge(Graphics2D gfx, EdgeView edge)
	{
		edge.paint(gfx);
	}
}
