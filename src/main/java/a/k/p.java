package a.k;

/**
 * An immutable point: b is its x and a_3 its y coordinate.
 */
public class p {
  public final double b;
  public final double a_3;

  public p(double x, double y) {
    this.b = x;
    this.a_3 = y;
  }

  public String toString() {
    return "(" + b + ", " + a_3 + ")";
  }
}
