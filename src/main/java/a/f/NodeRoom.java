package a.f;

/**
 * The room a node keeps free around its box, on each of its four sides.
 */
public class NodeRoom {
  /**
   * Key of a provider that gives nodes their room; a node without one keeps none.
   */
  public static final Object NODE_ROOM_KEY = "a.f.NodeRoom.NODE_ROOM";

  public final double bottom;
  public final double top;
  public final double right;
  public final double left;

  public NodeRoom(double top, double right, double bottom, double left) {
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.left = left;
  }

  public static NodeRoom of(LayoutGraph graph, Object node) {
    diagram.graph.DataProvider rooms = graph.getDataProvider(NODE_ROOM_KEY);
    Object room = rooms != null ? rooms.get(node) : null;
    return room != null ? (NodeRoom) room : new NodeRoom(0, 0, 0, 0);
  }
}
