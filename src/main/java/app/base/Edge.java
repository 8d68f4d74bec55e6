package app.base;

/**
 * An edge, as the force layout sees it.
 */
public interface Edge {
  Node getSource();

  Node getTarget();

  /**
   * The graph that holds the edge, or null once it was removed.
   */
  Object getGraph();
}
