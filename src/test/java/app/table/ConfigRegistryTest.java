/*
 * Exercises the ConfigRegistry returned by ConfigHost.getRegistry(): a handler map is registered
 * under a name, handlers are looked up by class key, register checks the map before accepting it,
 * and setActive installs a named configuration on a host. Each test registers under its own cr-
 * name, so their entries stay apart in that registry.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import org.junit.jupiter.api.Test;

class ConfigRegistryTest
{
	private final ConfigRegistry registry = ConfigHost.getRegistry();

	@Test
	void registersAndLooksUpByTheClassKeysOfCreateHandlerMap()
	{
		registry.register("cr-lookup", registry.createHandlerMap());
		assertTrue(registry.getConfigNames().contains("cr-lookup"));
		// createHandlerMap already holds a DefaultBendHandler under ck and a DefaultPathCalculator
		// under hx, but nothing under iy, so that lookup gives null.
		assertInstanceOf(DefaultBendHandler.class, registry.lookup("cr-lookup", ck.class));
		assertInstanceOf(DefaultPathCalculator.class, registry.lookup("cr-lookup", hx.class));
		assertNull(registry.lookup("cr-lookup", iy.class));
		assertNull(registry.lookup("cr-unknown", ck.class));
		registry.remove("cr-lookup");
		assertFalse(registry.getConfigNames().contains("cr-lookup"));
	}

	@Test
	void registerNeedsPathCalculatorThenBendHandler()
	{
		Map handlers = registry.createHandlerMap();
		handlers.remove(hx.class);
		handlers.remove(ck.class);
		// The check for a path calculator under hx comes before the one for a bend handler under
		// ck, so with both removed the first message is the one thrown.
		assertEquals("Need PathCalculator instance!",
			assertThrows(IllegalArgumentException.class, () -> registry.register("cr-bad", handlers)).getMessage());
		handlers.put(hx.class, new DefaultPathCalculator());
		assertEquals("Need BendHandler instance!",
			assertThrows(IllegalArgumentException.class, () -> registry.register("cr-bad", handlers)).getMessage());
		// A register call that throws leaves no entry behind.
		assertFalse(registry.getConfigNames().contains("cr-bad"));
	}

	@Test
	void setActiveRunsFinderAndRefreshesOnceForTheSameConfig()
	{
		int[] finds = new int[1];
		Map handlers = registry.createHandlerMap();
		handlers.put(g.class, (g)host -> finds[0]++);
		registry.register("cr-active", handlers);
		ConfigHost host = new ConfigHost();
		registry.setActive(host, "cr-active");
		// The second setActive with the same name must be a no-op: the g finder runs once and the
		// host revision rises from 0 to 1 only.
		registry.setActive(host, "cr-active");
		assertEquals("cr-active", ConfigHost.getConfig(host).name);
		assertEquals(1, finds[0]);
		assertEquals(1, host.revision);
		assertThrows(IllegalArgumentException.class, () -> registry.setActive(host, "DEFAULT"));
	}
}
