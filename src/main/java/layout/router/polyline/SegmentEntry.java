package layout.router.polyline;

import java.awt.geom.Line2D;

/**
 * A segment of a path with its index along the path.
 */
class SegmentEntry extends Line2D.Double {

  final int index;

  SegmentEntry(int index, double x1, double y1, double x2, double y2) {
    super(x1, y1, x2, y2);
    this.index = index;
  }

}  // SegmentEntry
