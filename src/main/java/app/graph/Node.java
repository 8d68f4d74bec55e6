package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a {@link Graph}, with its outgoing and incoming edges.
 */
public class Node implements diagram.graph.Node, app.base.Node {
  Graph graph;
  final List<Edge> outEdges = new ArrayList<Edge>();
  final List<Edge> inEdges = new ArrayList<Edge>();

  Node(Graph graph) {
    this.graph = graph;
  }

  public Graph getGraph() {
    return graph;
  }

  /**
   * The outgoing edges, then the incoming ones; a self-loop comes once.
   */
  public EdgeCursor edges() {
    return new EdgeCursor(incidentEdges());
  }

  /**
   * The node at the other end of each incident edge, in the order of {@link #edges()}.
   */
  public NodeCursor neighbors() {
    List<Node> neighbors = new ArrayList<Node>();
    for (Edge edge : incidentEdges()) {
      neighbors.add(edge.opposite(this));
    }
    return new NodeCursor(neighbors);
  }

  List<Edge> incidentEdges() {
    List<Edge> edges = new ArrayList<Edge>(outEdges);
    for (Edge edge : inEdges) {
      if (edge.source != this) {
        edges.add(edge);
      }
    }
    return edges;
  }
}
