/*
 * Appends nodes at the end in cells linked both ways and counts them in size. nodes() copies them
 * in order into a cursor.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * A doubly linked list of nodes.
 */
public class NodeList {
  private ListCell first;
  private ListCell last;
  private int size;

  public void add(Object node) {
    ListCell cell = new ListCell(node);
    // In an empty list, last is null, so the new cell also becomes first.
    cell.pred = last;
    if (last == null) {
      first = cell;
    } else {
      last.succ = cell;
    }
    last = cell;
    size++;
  }

  public ListCell firstCell() {
    return first;
  }

  public ListCell lastCell() {
    return last;
  }

  public int size() {
    return size;
  }

  public NodeCursor nodes() {
    List<Node> nodes = new ArrayList<Node>(size);
    for (ListCell cell = first; cell != null; cell = cell.succ) {
      // Every entry must be an app.graph.Node, or this cast throws.
      nodes.add((Node) cell.getInfo());
    }
    return new NodeCursor(nodes);
  }
}
