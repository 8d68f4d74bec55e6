package a.f;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The port edges of one node with their capacities; the provider registered under PORT_EDGES_KEY
 * gives each node its own.
 */
public class PortEdges {
  public static final Object PORT_EDGES_KEY = "a.f.PortEdges.PORT_EDGES";

  private final List<PortEdge> edges;

  public PortEdges(PortEdge... edges) {
    this.edges = Arrays.asList(edges);
  }

  public Iterator<PortEdge> iterator() {
    return edges.iterator();
  }
}
