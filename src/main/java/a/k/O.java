package a.k;

/**
 * A rectangle: d() and c() are its upper left corner, b() and a_4() its width and height.
 */
public class O {
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  public O(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double d() {
    return x;
  }

  public double c() {
    return y;
  }

  public double b() {
    return width;
  }

  public double a_4() {
    return height;
  }

  public String toString() {
    return "[" + x + ", " + y + ", " + width + " x " + height + "]";
  }
}
