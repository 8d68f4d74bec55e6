package app.graph;

/**
 * Tells a graph's listeners that a node or an edge was created, removed or reinserted; the data
 * is that node or edge.
 */
public class GraphEvent {
  public static final int NODE_CREATION = 0;
  public static final int EDGE_CREATION = 1;
  public static final int NODE_REMOVAL = 3;
  public static final int EDGE_REMOVAL = 5;
  public static final int NODE_REINSERTION = 6;
  public static final int EDGE_REINSERTION = 7;

  private final int type;
  private final Object data;

  public GraphEvent(int type, Object data) {
    this.type = type;
    this.data = data;
  }

  public int getType() {
    return type;
  }

  public Object getData() {
    return data;
  }
}
