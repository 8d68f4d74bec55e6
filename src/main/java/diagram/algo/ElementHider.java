package diagram.algo;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes nodes and edges out of a graph for a while and puts them back in the order they were
 * taken out.
 */
public class ElementHider {
  private final Graph graph;
  private final List<Node> hiddenNodes = new ArrayList<Node>();
  private final List<Edge> hiddenEdges = new ArrayList<Edge>();

  public ElementHider(Graph graph) {
    this.graph = graph;
  }

  public void hideEdge(diagram.graph.Edge edge) {
    hiddenEdges.add((Edge) edge);
    graph.removeEdge((Edge) edge);
  }

  /**
   * Hides the node's edges with it.
   */
  public void hideNode(diagram.graph.Node node) {
    for (EdgeCursor ec = ((Node) node).edges(); ec.isValid(); ec.next()) {
      hideEdge(ec.current());
    }
    hiddenNodes.add((Node) node);
    graph.removeNode((Node) node);
  }

  public void unhideAll() {
    for (Node node : hiddenNodes) {
      graph.reinsertNode(node);
    }
    for (Edge edge : hiddenEdges) {
      graph.reinsertEdge(edge);
    }
    hiddenNodes.clear();
    hiddenEdges.clear();
  }
}
