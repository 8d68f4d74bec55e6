package app.table;

/**
 * Contains test: tells whether a point lies on a port realizer.
 */
public interface kL
{
	boolean contains(PortRealizer realizer, double x, double y);
}
