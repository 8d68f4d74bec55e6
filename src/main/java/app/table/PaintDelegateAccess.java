package app.table;

/**
 * Type of the access constructor of PaintDelegate; GraphCanvas passes null.
 */
final class PaintDelegateAccess
{
	private PaintDelegateAccess()
	{
	}
}
