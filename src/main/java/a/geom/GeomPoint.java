package a.geom;

/**
 * A point in the plane, as the grid axes see it.
 */
public class GeomPoint extends diagram.geom.Point
{
	public GeomPoint(double x, double y)
	{
		super(x, y);
	}
}
