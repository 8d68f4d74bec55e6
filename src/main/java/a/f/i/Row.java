package a.f.i;

/**
 * A row of a grid: the top and height it was given, and where it is placed.
 */
public class Row {
  private final double top;
  private final double height;
  private double y;
  private double placedHeight;

  Row(double top, double height) {
    this.top = top;
    this.height = height;
    this.y = top;
    this.placedHeight = height;
  }

  public double getTop() {
    return top;
  }

  public double getHeight() {
    return height;
  }

  public double getY() {
    return y;
  }

  public void setY(double y) {
    this.y = y;
  }

  public double getPlacedHeight() {
    return placedHeight;
  }

  public void setPlacedHeight(double height) {
    placedHeight = height;
  }
}
