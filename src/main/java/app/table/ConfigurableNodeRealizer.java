package app.table;

/**
 * A node realizer whose collaborators come from a named configuration of the shared
 * GenericNodeRealizerRegistry; it starts with the registry's default configuration.
 */
public class ConfigurableNodeRealizer implements Realizer
{
	static final GenericNodeRealizerRegistry registry = new GenericNodeRealizerRegistry((RealizerAccess)null);

	RealizerConfiguration configuration = registry.getDefaultConfig();
	/** Raised by every invalidate, so that whoever drew the realizer can tell that its drawing is stale. */
	int revision;

	public static GenericNodeRealizerRegistry getRegistry()
	{
		return registry;
	}

	/**
	 * Called once the configuration was replaced; subclasses that derive state from it update it
	 * here.
	 */
	protected void configurationChanged()
	{
	}

	public void invalidate()
	{
		this.revision++;
	}
}
