package app.table;

import java.awt.geom.Point2D;

/**
 * A copy of a port realizer, decorated with the element it stands for and placed at that
 * element's offset from the copied location.
 */
class DecoratingRealizer extends PortRealizer
{
	private double offsetX;
	private double offsetY;

	DecoratingRealizer()
	{
	}

	DecoratingRealizer(PortRealizer realizer)
	{
		super(realizer);
	}

	void bindElement(String key, Object element)
	{
		this.bindings.put(key, element);
	}

	void setOffset(Point2D offset)
	{
		this.offsetX = offset.getX();
		this.offsetY = offset.getY();
	}

	public double getX()
	{
		return super.getX() + this.offsetX;
	}

	public double getY()
	{
		return super.getY() + this.offsetY;
	}
}
