package app.table;

import java.util.Map;

/**
 * Binds a map of collaborators, keyed by their Class, to a port realizer, which then paints and
 * hit-tests through it; copies of the realizer keep the binding.
 */
final class RealizerHandlers
{
	private RealizerHandlers()
	{
	}

	static void attach(PortRealizer realizer, String key, Map handlers)
	{
		realizer.bindings.put(key, handlers);
		realizer.handlersKey = key;
	}

	/**
	 * The collaborator of the given type, or null when the realizer has no map or its map none.
	 */
	static Object get(PortRealizer realizer, Class type)
	{
		Map handlers = (Map)realizer.bindings.get(realizer.handlersKey);
		return handlers == null ? null : handlers.get(type);
	}
}
