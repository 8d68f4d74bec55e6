/*
 * Port realizers keep their look in plain fields. Painting and both hit tests pass this realizer
 * to RealizerHandlers to fetch a collaborator of the needed type. How a realizer draws and answers
 * hits therefore depends on what RealizerHandlers returns for it, not on this class.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The look of a port: location, colours, label model, child realizers and objects bound by key.
 * It paints and hit-tests through the collaborators (jn, kL, j8) of the handler map that
 * RealizerHandlers attached to it.
 */
public class PortRealizer
{
	/** Opaque flag; stays false. */
	static boolean checked;

	private double x;
	private double y;
	private Color fillColor;
	private Color lineColor;
	private Color textColor;
	private PortLabelModel labelModel;
	private boolean selected;
	private final List children = new ArrayList();
	/**
	 * Package-visible so DecoratingRealizer can bind elements by key; a copy takes all bindings of
	 * its source.
	 */
	final Map bindings = new HashMap();
	/**
	 * Copied along with the rest, so a copy uses the same handlers key as its source.
	 */
	String handlersKey;

	PortRealizer()
	{
	}

	/**
	 * Copies the location, colours, label model, children and bindings of realizer.
	 */
	PortRealizer(PortRealizer realizer)
	{
		this.x = realizer.x;
		this.y = realizer.y;
		this.fillColor = realizer.fillColor;
		this.lineColor = realizer.lineColor;
		this.textColor = realizer.textColor;
		this.labelModel = realizer.labelModel;
		// Children and bindings are copied as collections, but the child realizers and bound
		// objects are shared with the source; the selected flag is not copied, so a copy starts
		// unselected.
		this.children.addAll(realizer.children);
		this.bindings.putAll(realizer.bindings);
		this.handlersKey = realizer.handlersKey;
	}

	public double getX()
	{
		return this.x;
	}

	public double getY()
	{
		return this.y;
	}

	public void setLocation(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public boolean isSelected()
	{
		return this.selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public Color getFillColor()
	{
		return this.fillColor;
	}

	public void setFillColor(Color color)
	{
		this.fillColor = color;
	}

	public Color getLineColor()
	{
		return this.lineColor;
	}

	public void setLineColor(Color color)
	{
		this.lineColor = color;
	}

	public Color getTextColor()
	{
		return this.textColor;
	}

	public void setTextColor(Color color)
	{
		this.textColor = color;
	}

	public PortLabelModel getLabelModel()
	{
		return this.labelModel;
	}

	public void setLabelModel(PortLabelModel labelModel)
	{
		this.labelModel = labelModel;
	}

	public int childCount()
	{
		return this.children.size();
	}

	public PortRealizer childAt(int index)
	{
		return (PortRealizer)this.children.get(index);
	}

	public void removeChild(PortRealizer child)
	{
		this.children.remove(child);
	}

	/**
	 * Looks up the jn collaborator on every call rather than caching it.
	 */
	public void paint(Graphics2D gfx)
	{
		((jn)RealizerHandlers.get(this, jn.class)).paint(this, gfx);
	}

	/**
	 * Delegates to the kL collaborator; intersects below does the same with j8, passing result
	 * through unchanged.
	 */
	public boolean containsPoint(double x, double y)
	{
		return ((kL)RealizerHandlers.get(this, kL.class)).contains(this, x, y);
	}

	public boolean intersects(double x1, double y1, double x2, double y2, Point2D result)
	{
		return ((j8)RealizerHandlers.get(this, j8.class)).intersects(this, x1, y1, x2, y2, result);
	}
}
