package app.table;

/**
 * The finder of an edge host's configuration, run on the host when ConfigRegistry.setActive makes
 * the configuration active.
 */
public interface g
{
	void apply(ConfigHost host);
}
