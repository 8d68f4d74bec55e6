package layout.router.polyline;

/**
 * A bend of an edge's route, where a horizontal and a vertical segment meet at (j(), n()); g() is
 * the edge. r() tells that the horizontal segment lies left of the bend, h() that the vertical one
 * lies above it. The corner is cut by m(): the preferred cut, within the room f() leaves and not
 * below the least cut.
 */
class BaseSegment {

  private static final byte LEFT = 1;
  private static final byte ABOVE = 2;

  private final a.h.O edge;
  private final double x;
  private final double y;
  private final byte orientation;
  private boolean offset;
  private double room;
  private double preferred = Double.MAX_VALUE;
  private double least;

  BaseSegment(a.h.O edge, double x, double y, byte orientation) {
    this.edge = edge;
    this.x = x;
    this.y = y;
    this.orientation = orientation;
  }

  /**
   * The orientation of the bend where the lines meet. A line that starts at the bend runs away
   * from it; a line that ends there lies on the side of its start.
   */
  static byte a(a.k.l horizontal, a.k.l vertical) {
    double bendX = vertical.i().b;
    double bendY = horizontal.i().a_3;
    boolean left = horizontal.i().b == bendX ? horizontal.j() < 0 : horizontal.i().b < bendX;
    boolean above = vertical.i().a_3 == bendY ? vertical.k() < 0 : vertical.i().a_3 < bendY;
    return (byte) ((left ? LEFT : 0) | (above ? ABOVE : 0));
  }  // a


  a.h.O g() {
    return edge;
  }

  double j() {
    return x;
  }

  double n() {
    return y;
  }

  boolean r() {
    return (orientation & LEFT) != 0;
  }

  boolean h() {
    return (orientation & ABOVE) != 0;
  }

  /**
   * Marks the values as set from outside rather than computed.
   */
  void a(boolean offset) {
    this.offset = offset;
  }

  void a(double room) {
    this.room = room;
  }

  double f() {
    return room;
  }

  void b(double preferred) {
    this.preferred = preferred;
  }

  void d(double least) {
    this.least = least;
  }

  double m() {
    return Math.max(least, Math.min(room, preferred));
  }

}  // BaseSegment
