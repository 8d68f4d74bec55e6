package a.k;

/**
 * The size of a box.
 */
public class Size {
  private final double width;
  private final double height;

  public Size(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  /**
   * The larger of the two sides, the room the box takes whichever way it is turned.
   */
  public double extent() {
    return Math.max(width, height);
  }
}
