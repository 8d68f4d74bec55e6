/*
 * Each test takes the element first, then coordinates; intersects also receives a result point.
 */
package app.table;

import java.awt.geom.Point2D;

/**
 * Hit tests against an element.
 */
public interface Interactive
{
	boolean containsPoint(Element element, double x, double y);

	boolean intersects(Element element, double x1, double y1, double x2, double y2, Point2D result);
}
