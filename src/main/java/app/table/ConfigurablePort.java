package app.table;

/**
 * A node port whose configuration is taken by name from the shared NodePortRegistry; it starts
 * with the registry's default configuration.
 */
public class ConfigurablePort extends Element
{
	static final NodePortRegistry registry = new NodePortRegistry((PortAccess)null);

	PortConfiguration configuration = registry.getDefaultConfig();

	public ConfigurablePort(double offsetX, double offsetY)
	{
		super(offsetX, offsetY);
	}

	public static NodePortRegistry getRegistry()
	{
		return registry;
	}

	public void setConfiguration(String name)
	{
		registry.applyConfig(this, name);
	}
}
