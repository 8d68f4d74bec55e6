package app.table;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Point2D;

/**
 * An element drawn by a PortConfigAdapter, placed at its offset.
 */
public class Element
{
	private final double offsetX;
	private final double offsetY;
	private boolean selected;

	public Element(double offsetX, double offsetY)
	{
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public boolean isSelected()
	{
		return this.selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	static Point2D getOffset(Element element)
	{
		return new Point2D.Double(element.offsetX, element.offsetY);
	}

	/**
	 * True when graphics has no clip or its clip holds the element's offset.
	 */
	static boolean isVisible(Element element, Graphics2D graphics)
	{
		Shape clip = graphics.getClip();
		return clip == null || clip.contains(element.offsetX, element.offsetY);
	}
}
