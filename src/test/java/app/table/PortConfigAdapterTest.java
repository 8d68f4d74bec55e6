/*
 * Checks that PortConfigAdapter.containsPoint answers through the kL entry of the map it is built
 * with, and throws IllegalStateException when that entry is absent.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class PortConfigAdapterTest
{
	@Test
	void hitTestsThroughTheContainsTestOfItsMapAtTheElementOffset()
	{
		Map handlers = new HashMap();
		handlers.put(kL.class, (kL)(realizer, x, y) -> Point2D.distance(realizer.getX(), realizer.getY(), x, y) <= 4);
		PortConfigAdapter adapter = new PortConfigAdapter(handlers);
		Element port = new Element(20, 20);
		// The kL test accepts points within 4 of the element at (20, 20): (22, 21) lies about 2.24
		// away, (2, 1) about 26.2.
		assertTrue(adapter.containsPoint(port, 22, 21));
		assertFalse(adapter.containsPoint(port, 2, 1));
		// Building the adapter also puts a DefaultPortHandler under hn into the map passed in.
		assertInstanceOf(DefaultPortHandler.class, handlers.get(hn.class));
	}

	@Test
	void throwsWithoutTheCollaborator()
	{
		PortConfigAdapter adapter = new PortConfigAdapter(new HashMap());
		assertEquals("No ContainsTest implementation",
			assertThrows(IllegalStateException.class, () -> adapter.containsPoint(new Element(0, 0), 0, 0)).getMessage());
	}
}
