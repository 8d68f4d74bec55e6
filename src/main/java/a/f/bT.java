package a.f;

/**
 * A port edge of a node, b(), with the number of edges it takes, a().
 */
public class bT {
  private final ax side;
  private final int capacity;

  public bT(ax side, int capacity) {
    this.side = side;
    this.capacity = capacity;
  }

  public ax b() {
    return side;
  }

  public int a() {
    return capacity;
  }
}
