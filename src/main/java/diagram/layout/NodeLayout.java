package diagram.layout;

/**
 * The box of a node: its upper left corner and its size.
 */
public class NodeLayout {
  private double x;
  private double y;
  private double width = 30;
  private double height = 30;

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  void setLocation(double x, double y) {
    this.x = x;
    this.y = y;
  }

  void setSize(double width, double height) {
    this.width = width;
    this.height = height;
  }
}
