/*
 * Intersects each offered pair of segment entries and keeps the intersecting pair whose index
 * difference is largest; the static accessors read the result after all pairs were offered.
 */
package layout.router.polyline;

import diagram.geom.GeomUtil;
import diagram.geom.PairHandler;
import diagram.geom.Point;

class MaxGapFinder implements PairHandler {
	private CrossingCandidate best = null;
	// set once more than one intersecting pair has been seen
	private boolean ambiguous = false;

	@Override
	public void consider(Object o1, Object o2) {
		SegmentEntry e1 = (SegmentEntry) o1;
		SegmentEntry e2 = (SegmentEntry) o2;
		Point p = GeomUtil.intersection(e1, e2);
		if (p != null) {
			int gap = Math.abs(e2.index - e1.index);
			// Set for the second and every later hit, so a tie also marks ambiguity; with gaps 3
			// then 3, the first pair stays best.
			if (best != null) {
				ambiguous = true;
			}
			if (best == null || gap > best.gap) {
				best = new CrossingCandidate(e1, e2, p, gap);
			}
		}
	}

	static CrossingCandidate getBest(MaxGapFinder f) {
		return f.best;
	}

	static boolean isAmbiguous(MaxGapFinder f) {
		return f.ambiguous;
	}
}
