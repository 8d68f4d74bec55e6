package layout.router.polyline;

import java.util.Comparator;

/**
 * Orders grid rows by the top they were given.
 */
class RowComparator implements Comparator {

  private final SegmentAssigner owner;

  RowComparator(SegmentAssigner owner) {
    this.owner = owner;
  }

  public int compare(Object o1, Object o2) {
    return Double.compare(((a.f.i.Row) o1).getTop(), ((a.f.i.Row) o2).getTop());
  }  // compare

}  // RowComparator
