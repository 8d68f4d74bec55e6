package a.f;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The port edges of one node with their capacities; the provider registered under d gives each
 * node its own.
 */
public class aZ {
  public static final Object d = "a.f.aZ.PORT_EDGES";

  private final List<bT> edges;

  public aZ(bT... edges) {
    this.edges = Arrays.asList(edges);
  }

  public Iterator<bT> a() {
    return edges.iterator();
  }
}
