package app.graph;

import java.util.List;

/**
 * Walks a fixed sequence of edges, so the graph may change while it is in use.
 */
public class EdgeCursor implements diagram.graph.EdgeCursor {
  private final List<Edge> edges;
  private int index;

  EdgeCursor(List<Edge> edges) {
    this.edges = edges;
  }

  public boolean isValid() {
    return index < edges.size();
  }

  public Edge current() {
    return edges.get(index);
  }

  public void next() {
    index++;
  }

  public void advance() {
    next();
  }
}
