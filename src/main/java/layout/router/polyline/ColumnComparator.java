package layout.router.polyline;

import java.util.Comparator;

/**
 * Orders grid columns by the left side they were given.
 */
class ColumnComparator implements Comparator {

  private final SegmentAssigner owner;

  ColumnComparator(SegmentAssigner owner) {
    this.owner = owner;
  }

  public int compare(Object o1, Object o2) {
    return Double.compare(((a.f.i.Column) o1).getLeft(), ((a.f.i.Column) o2).getLeft());
  }  // compare

}  // ColumnComparator
