package layout.router.polyline;

/**
 * Reads the extent of a rectangle on each axis.
 */
interface BoundsAccessor {

  double minX(a.k.O bounds);

  double maxX(a.k.O bounds);

  double minY(a.k.O bounds);

  double maxY(a.k.O bounds);

}  // BoundsAccessor
