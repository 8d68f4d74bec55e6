/*
 * Orders segment references by their stored positions with the highest first, so a reference at
 * position 7 sorts before one at position 3.
 */
package layout.router.polyline;

import java.util.Comparator;
import java.util.Map;

class PositionComparator implements Comparator {

  private final Map segmentToPosition;  // Map<SegmentRef, Integer>
  private final SegmentSorter owner;

  PositionComparator(SegmentSorter owner, Map segmentToPosition) {
    this.owner = owner;
    this.segmentToPosition = segmentToPosition;
  }

  public int compare(Object obj1, Object obj2) {

    SegmentRef ref1 = (SegmentRef) obj1;
    SegmentRef ref2 = (SegmentRef) obj2;

    // Each compared reference must have a position in the map, or unboxing the missing value
    // throws NullPointerException.
    int pos1 = ((Integer) segmentToPosition.get(ref1)).intValue();
    int pos2 = ((Integer) segmentToPosition.get(ref2)).intValue();

    return pos2 - pos1;

  }  // compare

}  // PositionComparator
