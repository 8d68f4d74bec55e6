package layout.router.polyline;

/**
 * A way to move the item at slot index: leftTarget is an earlier slot where it scores better,
 * rightSource and rightTarget a slot and the later slot to shift its item to; -1 marks a slot that
 * does not exist.
 */
class Move {

  final int index;
  final int leftTarget;
  final int rightSource;
  final int rightTarget;

  Move(int index, int leftTarget, int rightSource, int rightTarget) {
    this.index = index;
    this.leftTarget = leftTarget;
    this.rightSource = rightSource;
    this.rightTarget = rightTarget;
  }

  boolean isApplicable() {
    return leftTarget >= 0 || rightTarget >= 0;
  }

  /**
   * True when the item scores better at an earlier slot, so the order is worth searching.
   */
  boolean isFlagged() {
    return leftTarget >= 0;
  }

}  // Move
