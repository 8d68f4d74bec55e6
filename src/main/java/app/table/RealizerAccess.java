package app.table;

/**
 * Type of the access constructor of GenericNodeRealizerRegistry; ConfigurableNodeRealizer passes
 * null.
 */
final class RealizerAccess
{
	private RealizerAccess()
	{
	}
}
