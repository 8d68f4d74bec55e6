package a.f.i;

/**
 * A row of a grid: j() and b() are the top and height it was given, c() and h() where it is
 * placed.
 */
public class g {
  private final double top;
  private final double height;
  private double y;
  private double placedHeight;

  g(double top, double height) {
    this.top = top;
    this.height = height;
    this.y = top;
    this.placedHeight = height;
  }

  public double j() {
    return top;
  }

  public double b() {
    return height;
  }

  public double c() {
    return y;
  }

  public void c(double y) {
    this.y = y;
  }

  public double h() {
    return placedHeight;
  }

  public void h(double height) {
    placedHeight = height;
  }
}
