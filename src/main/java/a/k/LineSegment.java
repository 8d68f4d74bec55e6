package a.k;

/**
 * A line segment from its start point: the unit direction and the length. A segment of length
 * zero has no direction.
 */
public class LineSegment {
  private final diagram.geom.Point start;
  private final double dx;
  private final double dy;
  private final double length;

  public LineSegment(diagram.geom.Point start, diagram.geom.Point end) {
    this.start = start;
    this.length = Math.hypot(end.x - start.x, end.y - start.y);
    this.dx = length > 0 ? (end.x - start.x) / length : 0;
    this.dy = length > 0 ? (end.y - start.y) / length : 0;
  }

  public diagram.geom.Point getStart() {
    return start;
  }

  public double getLength() {
    return length;
  }

  public double getDirectionX() {
    return dx;
  }

  public double getDirectionY() {
    return dy;
  }
}
