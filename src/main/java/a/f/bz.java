package a.f;

/**
 * A label box: a_4() is its size and a() its bounds.
 */
public class bz {
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  public bz(double width, double height) {
    this(0, 0, width, height);
  }

  public bz(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public a.k.Size a_4() {
    return new a.k.Size(width, height);
  }

  public a.k.Rectangle a() {
    return new a.k.Rectangle(x, y, width, height);
  }
}
