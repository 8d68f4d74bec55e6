package app.graph;

import java.util.List;

/**
 * Walks a fixed sequence of edges, so the graph may change while it is in use.
 */
public class EdgeCursor implements diagram.graph.EdgeCursor, a.h.J {
  private final List<Edge> edges;
  private int index;

  EdgeCursor(List<Edge> edges) {
    this.edges = edges;
  }

  public boolean isValid() {
    return index < edges.size();
  }

  public boolean f() {
    return isValid();
  }

  public Edge current() {
    return edges.get(index);
  }

  public Edge c_3() {
    return current();
  }

  public void next() {
    index++;
  }

  public void advance() {
    next();
  }

  public void e() {
    next();
  }
}
