/*
 * Registers an empty anonymous fH under np-a in the registry shared through ConfigurablePort,
 * checks lookups by key and by unknown name, then has a port take that configuration by name; an
 * unregistered name makes setConfiguration throw with the name quoted in its message.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import org.junit.jupiter.api.Test;

class NodePortRegistryTest
{
	private final NodePortRegistry registry = ConfigurablePort.getRegistry();

	@Test
	void registersLooksUpAndGivesConfigurationToPortByName()
	{
		Map properties = registry.createMap();
		fH part = new fH()
		{
		};
		properties.put(fH.class, part);
		registry.register("np-a", properties);
		assertTrue(registry.getConfigNames().contains("np-a"));
		assertSame(part, registry.lookup("np-a", fH.class));
		assertNull(registry.lookup("np-a", gD.class));
		assertNull(registry.lookup("np-unknown", fH.class));

		ConfigurablePort port = new ConfigurablePort(0, 0);
		port.setConfiguration("np-a");
		assertEquals("np-a", port.configuration.name);
		assertEquals("NodePort configuration does not exist: \"np-unknown\"",
			assertThrows(IllegalArgumentException.class, () -> port.setConfiguration("np-unknown")).getMessage());
	}
}
