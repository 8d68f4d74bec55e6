package app.table;

/**
 * Type of the access constructor of ConfigRegistry; ConfigHost passes null.
 */
final class ConfigHostAccess
{
	private ConfigHostAccess()
	{
	}
}
