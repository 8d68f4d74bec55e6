package app.graph;

import java.util.List;

/**
 * Walks a fixed sequence of nodes, so the graph may change while it is in use.
 */
public class NodeCursor implements diagram.graph.NodeCursor, app.base.NodeCursor {
  private final List<Node> nodes;
  private int index;

  NodeCursor(List<Node> nodes) {
    this.nodes = nodes;
  }

  public boolean ok() {
    return index < nodes.size();
  }

  public boolean isValid() {
    return ok();
  }

  public boolean hasNext() {
    return ok();
  }

  public Node node() {
    return nodes.get(index);
  }

  public Node current() {
    return node();
  }

  public void next() {
    index++;
  }

  public void advance() {
    next();
  }
}
