package a.base;

/**
 * Horizontal and vertical scale factors.
 */
public interface Scale
{
	double getScaleX();

	double getScaleY();
}
