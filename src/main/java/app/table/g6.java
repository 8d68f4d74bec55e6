package app.table;

/**
 * The plugin of a realizer configuration, initialised with the realizer each time the
 * configuration is applied to it.
 */
public interface g6
{
	void initialize(ConfigurableNodeRealizer realizer);
}
