package app.table;

import a.geom.GeomPoint;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * Draws an axis as a straight line through the origin point, extended by a
 * fixed offset beyond both ends of its range.
 */
class AxisLine extends GridAxis
{
	private static final double LINE_OFFSET = 10.0d;

	/**
	 * Passes fixed style 16 and 0.5 to the grid axis base.
	 */
	AxisLine(byte direction, GeomPoint r, double axisPos, double gridPos)
	{
		super(direction, (byte)16, r, axisPos, gridPos, null, 0.5d);
	}

	/**
	 * Orientation 1 draws a vertical line at the origin's x; any other value draws a horizontal
	 * line at its y. For a range of 0 to 100 the line runs from -10 to 110.
	 */
	public void paint(Graphics2D gfx)
	{
		final GeomPoint r = getOrigin();
		final double x1 = r.x;
		final double y1 = r.y;
		final double min = getMin();
		final double max = getMax();

		Line2D.Double line;
		if (getOrientation() == 1)
		{
			line = new Line2D.Double(x1, min - LINE_OFFSET, x1, max + LINE_OFFSET);
		}
		else
		{
			line = new Line2D.Double(min - LINE_OFFSET, y1, max + LINE_OFFSET, y1);
		}
		gfx.draw(line);

		paintAt(gfx, x1, y1);
	}
}
