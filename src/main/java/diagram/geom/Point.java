/*
 * Holds two final coordinates, read directly or through getters; toString prints them as (x, y).
 */
package diagram.geom;

/**
 * An immutable point in the plane.
 */
public class Point {
  public final double x;
  public final double y;

  public Point(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public String toString() {
    return "(" + x + ", " + y + ")";
  }
}
