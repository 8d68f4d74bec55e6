/*
 * Keeps named node-realizer configurations, each built from a map keyed by class objects, and
 * hands them out by name. Callers fill a map from createMap, pass it to register, and later attach
 * the stored configuration to a realizer with applyConfig or query single entries with lookup.
 * Attaching a configuration runs refreshRealizer, which lets the configured g6 entry initialize
 * the realizer before the realizer is told of the change and invalidated. The name set returned to
 * callers is a read-only live view of the map's keys.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class GenericNodeRealizerRegistry
{
	private final RealizerConfiguration defaultConfig;
	/**
	 * Maps each registered name to its RealizerConfiguration; filled only by register and emptied
	 * by unregister.
	 */
	Map configs;
	Set configNames;

	private GenericNodeRealizerRegistry()
	{
		this.defaultConfig = new RealizerConfiguration("DEFAULT");
		this.configs = new HashMap();
		// Being a view over the key set, it shows later register and unregister calls without
		// being rebuilt.
		this.configNames = Collections.unmodifiableSet(this.configs.keySet());
	}

	public Map createMap()
	{
		return new HashMap();
	}

	/**
	 * Registering a name that already exists replaces the stored object, so a realizer still
	 * holding the old one will be refreshed by the next applyConfig for that name.
	 */
	public void register(String name, Map properties)
	{
		RealizerConfiguration config = createConfig(name, properties);
		this.configs.put(name, config);
	}

	/**
	 * Returns null both for an unknown name and for a class key outside the recognised set; a
	 * recognised key whose entry was absent in the registration map also yields null.
	 */
	public Object lookup(String name, Class context)
	{
		RealizerConfiguration config = (RealizerConfiguration)this.configs.get(name);
		if (config == null)
		{
			return null;
		}
		if (context == jn.class)
		{
			return config.jnImpl;
		}
		if (context == c5.class)
		{
			return config.c5Impl;
		}
		if (context == c4.class)
		{
			return config.c4Impl;
		}
		if (context == hn.class)
		{
			return config.hnImpl;
		}
		if (context == kL.class)
		{
			return config.kLImpl;
		}
		if (context == j8.class)
		{
			return config.j8Impl;
		}
		if (context == bo.class)
		{
			return config.boImpl;
		}
		if (context == dE.class)
		{
			return config.dEImpl;
		}
		if (context == iv.class)
		{
			return config.ivImpl;
		}
		if (context == eA.class)
		{
			return config.eAImpl;
		}
		if (context == eb.class)
		{
			return config.ebImpl;
		}
		if (context == a.j.b.e.class)
		{
			return config.eImpl;
		}
		if (context == g3.class)
		{
			return config.g3Impl;
		}
		if (context == g6.class)
		{
			return config.g6Impl;
		}
		if (context == g2.class)
		{
			return config.g2Impl;
		}
		if (context == ad.class)
		{
			return config.adImpl;
		}
		if (context == eH.class)
		{
			return config.eHImpl;
		}
		return null;
	}

	RealizerConfiguration getDefaultConfig()
	{
		return this.defaultConfig;
	}

	RealizerConfiguration getConfig(String name)
	{
		RealizerConfiguration config = (RealizerConfiguration)this.configs.get(name);
		if (config == null)
		{
			// Unlike lookup, a missing name is an error here, so applyConfig fails before touching
			// the realizer.
			throw new IllegalArgumentException(new StringBuffer().append("Given configuration for GenericNodeRealizer does not exist: \"").append(name).append("\"").toString());
		}
		return config;
	}

	public void applyConfig(ConfigurableNodeRealizer realizer, String configName)
	{
		RealizerConfiguration newConfig = getConfig(configName);
		// The test is by identity, so applying the configuration a realizer already holds skips
		// the refresh entirely.
		if (realizer.configuration != newConfig)
		{
			realizer.configuration = newConfig;
			refreshRealizer(realizer);
		}
	}

	public Set getConfigNames()
	{
		return this.configNames;
	}

	public void unregister(String name)
	{
		this.configs.remove(name);
	}

	static void refreshRealizer(ConfigurableNodeRealizer realizer)
	{
		// The plugin must initialize before configurationChanged and invalidate run, so those
		// calls see the initialized state.
		g6 plugin = realizer.configuration.g6Impl;
		if (plugin != null)
		{
			plugin.initialize(realizer);
		}
		realizer.configurationChanged();
		realizer.invalidate();
	}

	/**
	 * Builds a fresh configuration that is never put in the registry, so it cannot be found by
	 * name afterwards.
	 */
	static void setRealizer(ConfigurableNodeRealizer realizer, String name, Map properties)
	{
		realizer.configuration = createConfig(name, properties);
		refreshRealizer(realizer);
	}

	private static RealizerConfiguration createConfig(String name, Map properties)
	{
		// Keys missing from the map leave their field null; a value of the wrong type for its key
		// throws ClassCastException at the cast.
		RealizerConfiguration config = new RealizerConfiguration(name);
		config.jnImpl = ((jn)properties.get(jn.class));
		config.c5Impl = ((c5)properties.get(c5.class));
		config.c4Impl = ((c4)properties.get(c4.class));
		config.hnImpl = ((hn)properties.get(hn.class));
		config.kLImpl = ((kL)properties.get(kL.class));
		config.j8Impl = ((j8)properties.get(j8.class));
		config.boImpl = ((bo)properties.get(bo.class));
		config.dEImpl = ((dE)properties.get(dE.class));
		config.ivImpl = ((iv)properties.get(iv.class));
		config.eAImpl = ((eA)properties.get(eA.class));
		config.ebImpl = ((eb)properties.get(eb.class));
		config.eImpl = ((a.j.b.e)properties.get(a.j.b.e.class));
		config.g3Impl = ((g3)properties.get(g3.class));
		config.g6Impl = ((g6)properties.get(g6.class));
		config.g2Impl = ((g2)properties.get(g2.class));
		config.adImpl = ((ad)properties.get(ad.class));
		config.eHImpl = ((eH)properties.get(eH.class));
		return config;
	}

	// Access constructor used by the owning realizer class.
	GenericNodeRealizerRegistry(RealizerAccess x0)
	{
		this();
	}
}
