package diagram.graph;

/**
 * A directed edge of a graph, as the routing stages see it.
 */
public interface Edge {
  Node source();

  Node target();
}
