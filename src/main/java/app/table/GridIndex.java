package app.table;

import a.base.Scale;

/**
 * A grid whose scale is its cell size. getScale hands that scale out through a ScaleAdapter, so
 * callers see the scale and not the index.
 */
class GridIndex implements Scale
{
	private final double cellWidth;
	private final double cellHeight;

	GridIndex(double cellWidth, double cellHeight)
	{
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
	}

	public double getScaleX()
	{
		return this.cellWidth;
	}

	public double getScaleY()
	{
		return this.cellHeight;
	}

	Scale getScale()
	{
		return new ScaleAdapter(this, this);
	}
}
