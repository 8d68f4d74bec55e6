package app.table;

/**
 * Type of the access constructor of NodePortRegistry; ConfigurablePort passes null.
 */
final class PortAccess
{
	private PortAccess()
	{
	}
}
