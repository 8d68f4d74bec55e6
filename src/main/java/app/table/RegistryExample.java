/*
 * Registers named configurations (maps from collaborator interface to implementation) in three
 * registries, applies them by name to an edge host, a node realizer and a port, and reads entries
 * back by name and type. It then paints a port into a 64 by 64 image and draws an axis line,
 * printing sampled pixels.
 */
package app.table;

import a.geom.GeomPoint;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.TreeSet;

/**
 * Registers two configurations in each registry, applies them by name to a realizer, a port and an
 * edge host, looks up collaborators by type, draws a port and an axis line, and prints each result.
 */
public class RegistryExample
{
	public static void main(String[] args)
	{
		ConfigRegistry hosts = ConfigHost.getRegistry();
		hosts.register("straight", hosts.createHandlerMap());
		Map routed = hosts.createHandlerMap();
		// Per the finder's contract this runs when "routed" is made active, so it prints before
		// the host's configuration line.
		routed.put(g.class, (g)host -> System.out.println("finder ran, host revision " + host.revision));
		hosts.register("routed", routed);
		// Copying into a TreeSet prints the names sorted, whatever order the registry keeps.
		System.out.println("edge host configurations: " + new TreeSet(hosts.getConfigNames()));
		ConfigHost host = new ConfigHost();
		hosts.setActive(host, "routed");
		System.out.println("host configuration: " + ConfigHost.getConfig(host).name + ", revision " + host.revision);
		// routed put only a g, so this ck comes from the registry's own map contents.
		System.out.println("bend handler of routed: " + hosts.lookup("routed", ck.class).getClass().getSimpleName());

		jn painter = (realizer, gfx) -> {
			gfx.setColor(realizer.getFillColor());
			gfx.fill(new Ellipse2D.Double(realizer.getX() - 4, realizer.getY() - 4, 8, 8));
		};
		GenericNodeRealizerRegistry realizers = ConfigurableNodeRealizer.getRegistry();
		Map plain = realizers.createMap();
		plain.put(jn.class, painter);
		realizers.register("plain", plain);
		Map plugged = realizers.createMap();
		// Initialised with the realizer when "plugged" is applied below, so it prints the revision
		// at that moment.
		plugged.put(g6.class, (g6)realizer -> System.out.println("plugin initialised, realizer revision " + realizer.revision));
		realizers.register("plugged", plugged);
		System.out.println("realizer configurations: " + new TreeSet(realizers.getConfigNames()));
		ConfigurableNodeRealizer realizer = new ConfigurableNodeRealizer();
		realizers.applyConfig(realizer, "plugged");
		System.out.println("realizer configuration: " + realizer.configuration.name + ", revision " + realizer.revision);
		// == checks identity: the stored painter itself comes back; plain put no g6.
		System.out.println("painter of plain: " + (realizers.lookup("plain", jn.class) == painter)
			+ ", plugin of plain: " + realizers.lookup("plain", g6.class));
		try
		{
			// An unregistered name is answered with IllegalArgumentException; catching it lets the
			// demo go on.
			realizers.applyConfig(realizer, "missing");
		}
		catch (IllegalArgumentException e)
		{
			System.out.println("unknown name: " + e.getMessage());
		}

		NodePortRegistry ports = ConfigurablePort.getRegistry();
		Map small = ports.createMap();
		// gD declares no methods, so an empty class suffices; only its identity is checked.
		gD model = new gD()
		{
		};
		small.put(gD.class, model);
		ports.register("small", small);
		ports.register("large", ports.createMap());
		System.out.println("port configurations: " + new TreeSet(ports.getConfigNames()));
		ConfigurablePort port = new ConfigurablePort(20, 20);
		port.setConfiguration("small");
		System.out.println("port configuration: " + port.configuration.name + ", its gD found: " + (ports.lookup("small", gD.class) == model));

		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Graphics2D gfx = image.createGraphics();
		Map handlers = realizers.createMap();
		handlers.put(jn.class, painter);
		// Within 4 of the centre hits, matching the painter's 8-wide circle: from (20, 20), (22,
		// 21) lies about 2.24 away and hits, while (30, 30) lies about 14.1 away and misses.
		handlers.put(kL.class, (kL)(r, x, y) -> Point2D.distance(r.getX(), r.getY(), x, y) <= 4);
		PortConfigAdapter adapter = new PortConfigAdapter(handlers);
		adapter.setFillColor(Color.RED);
		adapter.paint(port, gfx);
		// Masking drops the alpha byte, so six hex digits show the colour, such as ff0000 for red.
		System.out.println("port drawn, pixel (20,20): " + String.format("%06x", image.getRGB(20, 20) & 0xffffff)
			+ ", hit (22,21): " + adapter.containsPoint(port, 22, 21) + ", hit (30,30): " + adapter.containsPoint(port, 30, 30)
			+ ", port handler added: " + handlers.get(hn.class).getClass().getSimpleName());
		gfx.setColor(Color.BLUE);
		new AxisLine((byte)1, new GeomPoint(40, 0), 10, 50).paint(gfx);
		System.out.println("axis drawn, pixel (40,30): " + String.format("%06x", image.getRGB(40, 30) & 0xffffff)
			+ ", pixel (40,61): " + String.format("%06x", image.getRGB(40, 61) & 0xffffff));
		gfx.dispose();
	}
}
