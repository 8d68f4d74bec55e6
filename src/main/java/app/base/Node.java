package app.base;

/**
 * A node, as the force layout sees it.
 */
public interface Node {
  /**
   * The graph that holds the node, or null once it was removed.
   */
  Object getGraph();
}
