/*
 * Stores named port configurations, each built from a map of class-keyed entries, and hands them
 * out by name. Callers fill a map from createMap, register it, then attach it to a port with
 * applyConfig or read single entries through lookup. Attaching only swaps the reference; no
 * refresh step is run.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NodePortRegistry
{
	final PortConfiguration defaultConfig;
	final Map configs;
	/**
	 * Read-only live view of the map's keys, tracking later register and unregister calls.
	 */
	final Set configNames;

	private NodePortRegistry()
	{
		this.configs = new HashMap();
		this.configNames = Collections.unmodifiableSet(configs.keySet());
		this.defaultConfig = new PortConfiguration("DEFAULT");
	}

	public Map createMap()
	{
		return new HashMap();
	}

	/**
	 * An existing name is overwritten; keys absent from the map leave their field null, and a
	 * wrongly typed value throws ClassCastException.
	 */
	public void register(String name, Map properties)
	{
		PortConfiguration config = new PortConfiguration(name);
		config.gDImpl = ((gD)properties.get(gD.class));
		config.jSImpl = ((jS)properties.get(jS.class));
		config.kWImpl = ((kW)properties.get(kW.class));
		config.bEImpl = ((bE)properties.get(bE.class));
		config.iIImpl = ((iI)properties.get(iI.class));
		config.aPImpl = ((aP)properties.get(aP.class));
		config.fHImpl = ((fH)properties.get(fH.class));
		this.configs.put(name, config);
	}

	public void unregister(String name)
	{
		this.configs.remove(name);
	}

	public Set getConfigNames()
	{
		return this.configNames;
	}

	public void applyConfig(ConfigurablePort node, String name)
	{
		// An unknown name throws IllegalArgumentException, so the port keeps its current
		// configuration.
		PortConfiguration config = (PortConfiguration)this.configs.get(name);
		if (config == null)
		{
			throw new IllegalArgumentException(new StringBuffer().append("NodePort configuration does not exist: \"").append(name).append("\"").toString());
		}
		if (node.configuration != config)
		{
			node.configuration = config;
		}
	}

	/**
	 * Returns null for an unknown name, an unrecognised class key, or an entry left unset at
	 * registration.
	 */
	public Object lookup(String name, Class context)
	{
		PortConfiguration config = (PortConfiguration)this.configs.get(name);
		if (config == null)
		{
			return null;
		}
		if (context == gD.class)
		{
			return config.gDImpl;
		}
		if (context == jS.class)
		{
			return config.jSImpl;
		}
		if (context == kW.class)
		{
			return config.kWImpl;
		}
		if (context == bE.class)
		{
			return config.bEImpl;
		}
		if (context == iI.class)
		{
			return config.iIImpl;
		}
		if (context == aP.class)
		{
			return config.aPImpl;
		}
		if (context == fH.class)
		{
			return config.fHImpl;
		}
		return null;
	}

	PortConfiguration getDefaultConfig()
	{
		return this.defaultConfig;
	}

	// Access constructor used by the owning port class.
	NodePortRegistry(PortAccess x0)
	{
		this();
	}
}
