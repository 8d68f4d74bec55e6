package layout.router.polyline;

/**
 * Where a chain solver places the item of one slot, with the flag bits of ChainSolver.evaluateNode:
 * 1 fixed, 2 acceptable, 4 gap kept, 8 width kept, 0x10 snapped, 0x20 placed past max.
 */
class NodeState {

  private final double position;
  private final byte flags;
  private final boolean atLowerBound;

  NodeState(double position, byte flags, boolean atLowerBound) {
    this.position = position;
    this.flags = flags;
    this.atLowerBound = atLowerBound;
  }

  double position() {
    return position;
  }

  /**
   * True when the item sits at its own min, above every other lower limit.
   */
  boolean atLowerBound() {
    return atLowerBound;
  }

  /**
   * A fixed item is held where it is.
   */
  boolean isClamped() {
    return (flags & 1) != 0;
  }

  boolean isSpaced() {
    return (flags & 4) != 0;
  }

  boolean isSnapped() {
    return (flags & 0x10) != 0;
  }

  boolean hasViolation() {
    return (flags & 0x20) != 0;
  }

  /**
   * True when the item does not keep the gap yet.
   */
  boolean needsStretch() {
    return (flags & 4) == 0;
  }

  /**
   * True when the item does not keep the width yet.
   */
  boolean needsStrain() {
    return (flags & 8) == 0;
  }

  /**
   * The score of the placement, higher is better: one point for each of acceptable, gap kept,
   * width kept and snapped.
   */
  int cost() {
    return Integer.bitCount(flags & 0x1e);
  }

}  // NodeState
