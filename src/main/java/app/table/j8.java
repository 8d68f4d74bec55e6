package app.table;

import java.awt.geom.Point2D;

/**
 * Intersection test: tells whether the segment from (x1, y1) to (x2, y2) meets the outline of a
 * port realizer, and stores the meeting point in result.
 */
public interface j8
{
	boolean intersects(PortRealizer realizer, double x1, double y1, double x2, double y2, Point2D result);
}
