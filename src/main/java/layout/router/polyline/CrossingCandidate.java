package layout.router.polyline;

import diagram.geom.Point;

/**
 * Two segments of a path that cross at p, gap indices apart.
 */
class CrossingCandidate {

  final SegmentEntry e1;
  final SegmentEntry e2;
  final Point p;
  final int gap;

  CrossingCandidate(SegmentEntry e1, SegmentEntry e2, Point p, int gap) {
    this.e1 = e1;
    this.e2 = e2;
    this.p = p;
    this.gap = gap;
  }

}  // CrossingCandidate
