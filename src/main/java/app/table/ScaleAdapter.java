/*
 * Passes through the wrapped Scale's x and y factors; dividing by 1.0 leaves each value unchanged.
 */
package app.table;

import a.base.Scale;

class ScaleAdapter implements Scale
{
	private final Scale scale;

	ScaleAdapter(GridIndex index, Scale scale)
	{
		outer = index;
		this.scale = scale;
	}

	public double getScaleX()
	{
		return scale.getScaleX() / 1.0;
	}

	public double getScaleY()
	{
		return scale.getScaleY() / 1.0;
	}

	private final GridIndex outer;
}
