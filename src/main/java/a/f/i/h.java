package a.f.i;

/**
 * A column of a grid: j() and g() are the left side and width it was given, b() and i() where it
 * is placed.
 */
public class h {
  private final double left;
  private final double width;
  private double x;
  private double placedWidth;

  h(double left, double width) {
    this.left = left;
    this.width = width;
    this.x = left;
    this.placedWidth = width;
  }

  public double j() {
    return left;
  }

  public double g() {
    return width;
  }

  public double b() {
    return x;
  }

  public void c(double x) {
    this.x = x;
  }

  public double i() {
    return placedWidth;
  }

  public void h(double width) {
    placedWidth = width;
  }
}
