package layout.router.polyline;

/**
 * Turns a rectangle into its min and max values on each axis, taking d() and c() as the corner and
 * b() and a_4() as the sizes.
 */
class BoundsProjector implements BoundsAccessor {


  public double minX(a.k.O bounds) {
    return bounds.d();
  }  // minX


  public double maxX(a.k.O bounds) {
    return bounds.d() + bounds.b();
  }  // maxX


  public double minY(a.k.O bounds) {
    return bounds.c();
  }  // minY


  public double maxY(a.k.O bounds) {
    return bounds.c() + bounds.a_4();
  }

}  // BoundsProjector
