package a.f;

/**
 * A port edge of a node, the side it lies on, with the number of edges it takes.
 */
public class PortEdge {
  private final NodeSide side;
  private final int capacity;

  public PortEdge(NodeSide side, int capacity) {
    this.side = side;
    this.capacity = capacity;
  }

  public NodeSide getSide() {
    return side;
  }

  public int getCapacity() {
    return capacity;
  }
}
