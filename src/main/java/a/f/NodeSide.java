package a.f;

/**
 * A side of a node box, the port edge an edge may leave the node through; dx and dy point
 * outwards.
 */
public enum NodeSide {
  TOP(0, -1), RIGHT(1, 0), BOTTOM(0, 1), LEFT(-1, 0);

  public final int dx;
  public final int dy;

  NodeSide(int dx, int dy) {
    this.dx = dx;
    this.dy = dy;
  }
}
