/*
 * Checks the GenericNodeRealizerRegistry reached through ConfigurableNodeRealizer: entries built
 * from createMap are looked up by interface key, unregister drops the name, and applyConfig gives
 * a realizer a named configuration. The apply test counts runs of the g6 plug-in, records the
 * realizer revision it sees, and counts configurationChanged calls through an anonymous subclass.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import org.junit.jupiter.api.Test;

class GenericNodeRealizerRegistryTest
{
	private final GenericNodeRealizerRegistry registry = ConfigurableNodeRealizer.getRegistry();

	@Test
	void registersAndLooksUpByType()
	{
		Map properties = registry.createMap();
		kL test = (realizer, x, y) -> true;
		properties.put(kL.class, test);
		registry.register("gr-lookup", properties);
		assertTrue(registry.getConfigNames().contains("gr-lookup"));
		assertSame(test, registry.lookup("gr-lookup", kL.class));
		assertNull(registry.lookup("gr-lookup", jn.class));
		assertNull(registry.lookup("gr-unknown", kL.class));
		registry.unregister("gr-lookup");
		assertFalse(registry.getConfigNames().contains("gr-lookup"));
	}

	@Test
	void applyConfigInitialisesPluginThenRefreshesOnceForTheSameConfig()
	{
		// seen holds the plug-in call count and the revision it saw; the -1 start tells a plug-in
		// that never ran apart from one that saw revision 0.
		int[] seen = {0, -1};
		Map properties = registry.createMap();
		properties.put(g6.class, (g6)realizer -> {
			seen[0]++;
			seen[1] = realizer.revision;
		});
		registry.register("gr-apply", properties);
		int[] changes = new int[1];
		ConfigurableNodeRealizer realizer = new ConfigurableNodeRealizer()
		{
			protected void configurationChanged()
			{
				changes[0]++;
			}
		};
		registry.applyConfig(realizer, "gr-apply");
		registry.applyConfig(realizer, "gr-apply");
		// Repeating applyConfig with the same name changes nothing: the plug-in ran once while the
		// revision was still 0, then the revision rose to 1 and configurationChanged fired once.
		assertEquals(1, seen[0]);
		assertEquals(0, seen[1]);
		assertEquals(1, changes[0]);
		assertEquals(1, realizer.revision);
		assertEquals("Given configuration for GenericNodeRealizer does not exist: \"gr-unknown\"",
			assertThrows(IllegalArgumentException.class, () -> registry.applyConfig(realizer, "gr-unknown")).getMessage());
	}
}
