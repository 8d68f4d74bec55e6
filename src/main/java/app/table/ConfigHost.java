package app.table;

/**
 * An edge host: it holds the active configuration of the shared ConfigRegistry, which starts as
 * the registry's default. The registry's Class keys are cached here once resolved.
 */
public class ConfigHost
{
	static final ConfigRegistry registry = new ConfigRegistry((ConfigHostAccess)null);
	static Class nodeModelClass;
	static Class edgeModelClass;
	static Class layouterClass;
	static Class labelModelClass;
	static Class portModelClass;
	static Class pathCalculatorClass;
	static Class routerClass;
	static Class cleanerClass;
	static Class distributorClass;
	static Class anchorClass;
	static Class bendHandlerClass;
	static Class mapperClass;
	static Class selectorClass;
	static Class finderClass;
	static Class stitcherClass;
	static Class resolverClass;

	private Config config = registry.getDefaultConfig();
	/** Raised by every refresh, so that whoever drew the host can tell that its drawing is stale. */
	int revision;

	public static ConfigRegistry getRegistry()
	{
		return registry;
	}

	static Config getConfig(ConfigHost host)
	{
		return host.config;
	}

	static void setConfig(ConfigHost host, Config config)
	{
		host.config = config;
	}

	/**
	 * Resolves a collaborator type written in the a.j package the way PortConfigAdapter does.
	 */
	static Class forName(String name)
	{
		return PortConfigAdapter.loadClass(name);
	}

	void refresh()
	{
		this.revision++;
	}
}
