package app.table;

import a.geom.GeomPoint;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * An axis of a grid: an orientation (1 vertical, any other value horizontal), an origin, a range
 * from min to max and an optional label. paintAt marks a point with a square of side markSize,
 * placed so that the point lies at anchor of its width and height, and writes the label beside it.
 */
abstract class GridAxis
{
	private final byte orientation;
	private final byte markSize;
	private final GeomPoint origin;
	private final double min;
	private final double max;
	private final String label;
	private final double anchor;

	GridAxis(byte orientation, byte markSize, GeomPoint origin, double min, double max, String label, double anchor)
	{
		this.orientation = orientation;
		this.markSize = markSize;
		this.origin = origin;
		this.min = min;
		this.max = max;
		this.label = label;
		this.anchor = anchor;
	}

	public abstract void paint(Graphics2D gfx);

	byte getOrientation()
	{
		return this.orientation;
	}

	GeomPoint getOrigin()
	{
		return this.origin;
	}

	double getMin()
	{
		return this.min;
	}

	double getMax()
	{
		return this.max;
	}

	void paintAt(Graphics2D gfx, double x, double y)
	{
		double left = x - this.markSize * this.anchor;
		double top = y - this.markSize * this.anchor;
		gfx.draw(new Rectangle2D.Double(left, top, this.markSize, this.markSize));
		if (this.label != null)
		{
			gfx.drawString(this.label, (float)(left + this.markSize), (float)top);
		}
	}
}
