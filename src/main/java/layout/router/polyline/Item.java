package layout.router.polyline;

/**
 * A segment as a chain solver sees it: range() is where it may be placed, span() the stretch it
 * covers across the chain, and width() the room it keeps to items it conflicts with.
 */
class Item implements RouteItem {

  private final Interval range;
  private final Interval span;
  private final double width;
  private final boolean locked;
  private final ChainNode owner;
  private final Object label;
  private final double toward;

  /** Which way adjustPositions moves the item: 1 up the axis, -1 down it, 0 not at all. */
  int side;

  /**
   * toward is where the segment heads; it orders items with the same range.
   */
  Item(Interval range, Interval span, double width, boolean locked, ChainNode owner, Object label, double toward) {
    this.range = range;
    this.span = span;
    this.width = width;
    this.locked = locked;
    this.owner = owner;
    this.label = label;
    this.toward = toward;
    if (owner != null) {
      owner.items().add(this);
    }
  }

  Interval range() {
    return range;
  }

  Interval span() {
    return span;
  }

  double width() {
    return width;
  }

  /**
   * A locked item belongs to a path that the run keeps.
   */
  boolean isLocked() {
    return locked;
  }

  /**
   * A pinned item has no room: its range is a single value.
   */
  boolean isPinned() {
    return range.getLength() < 1.0e-6;
  }

  int side() {
    return side;
  }

  ChainNode owner() {
    return owner;
  }

  Object label() {
    return label;
  }

  double toward() {
    return toward;
  }

}  // Item
