package a.f.i;

/**
 * A column of a grid: the left side and width it was given, and where it is placed.
 */
public class Column {
  private final double left;
  private final double width;
  private double x;
  private double placedWidth;

  Column(double left, double width) {
    this.left = left;
    this.width = width;
    this.x = left;
    this.placedWidth = width;
  }

  public double getLeft() {
    return left;
  }

  public double getWidth() {
    return width;
  }

  public double getX() {
    return x;
  }

  public void setX(double x) {
    this.x = x;
  }

  public double getPlacedWidth() {
    return placedWidth;
  }

  public void setPlacedWidth(double width) {
    placedWidth = width;
  }
}
