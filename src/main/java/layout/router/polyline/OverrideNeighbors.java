package layout.router.polyline;

/**
 * The conflicts as they would be with the item at slot from moved to slot to, the items between
 * shifting by one.
 */
class OverrideNeighbors extends NeighborSet {

  private final int from;
  private final int to;

  OverrideNeighbors(ChainSolver solver, int from, int to) {
    super(solver);
    this.from = from;
    this.to = to;
  }

  int itemAt(int slot) {
    if (slot == to) return from;
    if (from < to && slot >= from && slot < to) return slot + 1;
    if (from > to && slot > to && slot <= from) return slot - 1;
    return slot;
  }  // itemAt


  int slotOf(int item) {
    if (item == from) return to;
    if (from < to && item > from && item <= to) return item - 1;
    if (from > to && item >= to && item < from) return item + 1;
    return item;
  }  // slotOf

}  // OverrideNeighbors
