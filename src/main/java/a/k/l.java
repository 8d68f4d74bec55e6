package a.k;

/**
 * A line segment that starts at i(): j() and k() are the x and y parts of its unit direction and
 * d() its length. A segment of length zero has no direction.
 */
public class l {
  private final p start;
  private final double dx;
  private final double dy;
  private final double length;

  public l(p start, p end) {
    this.start = start;
    this.length = Math.hypot(end.b - start.b, end.a_3 - start.a_3);
    this.dx = length > 0 ? (end.b - start.b) / length : 0;
    this.dy = length > 0 ? (end.a_3 - start.a_3) / length : 0;
  }

  public p i() {
    return start;
  }

  public double d() {
    return length;
  }

  public double j() {
    return dx;
  }

  public double k() {
    return dy;
  }
}
