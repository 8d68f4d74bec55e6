/*
 * Lets the enclosing canvas serve as an ItemPainter by forwarding model access and node and edge
 * painting to it.
 */
package app.table;

import java.awt.Graphics2D;

final class PaintDelegate implements ItemPainter
{
	/**
	 * Every call is delegated to this canvas.
	 */
	private final GraphCanvas outer;

	private PaintDelegate(GraphCanvas outer)
	{
		super();
		this.outer = outer;
	}

	public GraphModel getModel()
	{
		return outer.getModel();
	}

	public void paintNode(Graphics2D gfx, NodeView node)
	{
		outer.paintNode(gfx, node);
	}

	public void paintEdge(Graphics2D gfx, EdgeView edge)
	{
		outer.paintEdge(gfx, edge);
	}

	// Access constructor used by the owning canvas class.
	PaintDelegate(GraphCanvas outer, PaintDelegateAccess x1)
	{
		this(outer);
	}
}
