package a.f;

/**
 * A box, the bounds of a label or of a port.
 */
public class Box {
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  public Box(double width, double height) {
    this(0, 0, width, height);
  }

  public Box(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public a.k.Size getSize() {
    return new a.k.Size(width, height);
  }

  public a.k.Rectangle getBounds() {
    return new a.k.Rectangle(x, y, width, height);
  }
}
