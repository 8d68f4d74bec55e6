package diagram.graph;

/**
 * A node of a graph, as the routing stages see it.
 */
public interface Node {
  NodeCursor neighbors();

  EdgeCursor edges();
}
