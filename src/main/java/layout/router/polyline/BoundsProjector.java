package layout.router.polyline;

/**
 * Turns a rectangle into its min and max values on each axis, from its corner, its width and its
 * height.
 */
class BoundsProjector implements BoundsAccessor {


  public double minX(a.k.Rectangle bounds) {
    return bounds.getX();
  }  // minX


  public double maxX(a.k.Rectangle bounds) {
    return bounds.getX() + bounds.getWidth();
  }  // maxX


  public double minY(a.k.Rectangle bounds) {
    return bounds.getY();
  }  // minY


  public double maxY(a.k.Rectangle bounds) {
    return bounds.getY() + bounds.getHeight();
  }

}  // BoundsProjector
