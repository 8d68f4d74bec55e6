package layout.router.polyline;

/**
 * Reads the extent of a rectangle on each axis.
 */
interface BoundsAccessor {

  double minX(a.k.Rectangle bounds);

  double maxX(a.k.Rectangle bounds);

  double minY(a.k.Rectangle bounds);

  double maxY(a.k.Rectangle bounds);

}  // BoundsAccessor
