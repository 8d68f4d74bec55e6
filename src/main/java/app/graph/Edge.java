package app.graph;

/**
 * A directed edge of a {@link Graph}.
 */
public class Edge implements diagram.graph.Edge, app.base.Edge {
  Graph graph;
  final Node source;
  final Node target;

  Edge(Graph graph, Node source, Node target) {
    this.graph = graph;
    this.source = source;
    this.target = target;
  }

  public Graph getGraph() {
    return graph;
  }

  public Node source() {
    return source;
  }

  public Node target() {
    return target;
  }

  public Node getSource() {
    return source;
  }

  public Node getTarget() {
    return target;
  }

  /**
   * The end that is not the given node; for a self-loop, the node itself.
   */
  Node opposite(Node node) {
    return node == source ? target : source;
  }
}
