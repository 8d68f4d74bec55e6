package layout.router.polyline;

/**
 * Snaps positions to a grid of the given spacing; level n of the grid halves the spacing n times.
 * The grid runs through zero and looks the same both ways, so whether a chain is reversible does
 * not change where it snaps.
 */
class Bounder {

  private final double spacing;

  Bounder(double spacing) {
    this.spacing = spacing;
  }

  double snap(double value, Interval interval, boolean reversible) {
    return snapAt(value, interval, reversible, 0);
  }

  boolean canSnap(Interval interval, boolean reversible) {
    return snapLevel(interval, reversible, 0) == 0;
  }

  /**
   * The coarsest level up to maxLevel that has a grid point in the interval, or -1.
   */
  int snapLevel(Interval interval, boolean reversible, int maxLevel) {
    for (int level = 0; level <= maxLevel; level++) {
      double step = spacing / (1 << level);
      if (Math.ceil(interval.getMin() / step) * step <= interval.getMax()) {
        return level;
      }
    }
    return -1;
  }  // snapLevel


  /**
   * The grid point of the level nearest to the value within the interval; when the interval holds
   * none, the value clamped to the interval.
   */
  double snapAt(double value, Interval interval, boolean reversible, int level) {
    double step = spacing / (1 << level);
    double low = Math.ceil(interval.getMin() / step) * step;
    double high = Math.floor(interval.getMax() / step) * step;
    if (low > high) {
      return interval.clamp(value);
    }
    return Math.min(high, Math.max(low, Math.round(value / step) * step));
  }  // snapAt

}  // Bounder
