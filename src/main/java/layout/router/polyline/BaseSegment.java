package layout.router.polyline;

/**
 * A bend of an edge's route, where a horizontal and a vertical segment meet at (getX(), getY()).
 * isLeft() tells that the horizontal segment lies left of the bend, isAbove() that the vertical one
 * lies above it. The corner is cut by getCut(): the preferred cut, within the room getRoom() leaves
 * and not below the least cut.
 */
class BaseSegment {

  private static final byte LEFT = 1;
  private static final byte ABOVE = 2;

  private final diagram.graph.Edge edge;
  private final double x;
  private final double y;
  private final byte orientation;
  private boolean offset;
  private double room;
  private double preferred = Double.MAX_VALUE;
  private double least;

  BaseSegment(diagram.graph.Edge edge, double x, double y, byte orientation) {
    this.edge = edge;
    this.x = x;
    this.y = y;
    this.orientation = orientation;
  }

  /**
   * The orientation of the bend where the lines meet. A line that starts at the bend runs away
   * from it; a line that ends there lies on the side of its start.
   */
  static byte orientationOf(a.k.LineSegment horizontal, a.k.LineSegment vertical) {
    double bendX = vertical.getStart().x;
    double bendY = horizontal.getStart().y;
    boolean left = horizontal.getStart().x == bendX ? horizontal.getDirectionX() < 0 : horizontal.getStart().x < bendX;
    boolean above = vertical.getStart().y == bendY ? vertical.getDirectionY() < 0 : vertical.getStart().y < bendY;
    return (byte) ((left ? LEFT : 0) | (above ? ABOVE : 0));
  }  // orientationOf


  diagram.graph.Edge getEdge() {
    return edge;
  }

  double getX() {
    return x;
  }

  double getY() {
    return y;
  }

  boolean isLeft() {
    return (orientation & LEFT) != 0;
  }

  boolean isAbove() {
    return (orientation & ABOVE) != 0;
  }

  /**
   * Marks the values as set from outside rather than computed.
   */
  void setOffset(boolean offset) {
    this.offset = offset;
  }

  void setRoom(double room) {
    this.room = room;
  }

  double getRoom() {
    return room;
  }

  void setPreferred(double preferred) {
    this.preferred = preferred;
  }

  void setLeast(double least) {
    this.least = least;
  }

  double getCut() {
    return Math.max(least, Math.min(room, preferred));
  }

}  // BaseSegment
