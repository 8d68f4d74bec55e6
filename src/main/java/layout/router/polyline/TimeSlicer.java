/*
 * A Ticker that reads the clock only at chosen counts and adapts the number of ticks between
 * reads, aiming for a gap of half the remaining time, at least 10 ms. It returns true once the
 * deadline has passed and then moves the deadline on by the starting budget.
 */
package layout.router.polyline;

class TimeSlicer extends Ticker {

  private int minSliceMillis = 10;
  private long sliceMillis = 50;
  private long nextCheck = sliceMillis;
  private long lastCheck;
  private long startTime;
  private long deadline;
  private final long budget;
  private long lastCount;

  TimeSlicer(long millis, long deadline) {

    this.startTime = millis;
    this.lastCheck = startTime;
    this.deadline = deadline;
    this.budget = deadline - startTime;

  }  // TimeSlicer


  protected boolean check(long count) {

    // Equality test, so the clock is read only at exactly nextCheck, first at tick 50.
    if (count == nextCheck) {

      lastCount = count;

      long now = System.currentTimeMillis();
      long delta = now - lastCheck;
      long remains = deadline - now;
      long target = Math.max(minSliceMillis, (remains / 2));

      if (delta == 0) {
        // With no measurable time passed, the slice is multiplied by the target in milliseconds.
        sliceMillis = sliceMillis * target;
        if (RoutingOptions.q_2) {
          double ratio = target / (double) delta;
          sliceMillis = Math.max(1, (long) (ratio * sliceMillis));
        }
      } else {
        // With 400 ms left the target is 200, and 50 ticks that took 100 ms give a ratio of 2, so
        // the next check comes 100 ticks later.
        double ratio = target / (double) delta;
        sliceMillis = Math.max(1, (long) (ratio * sliceMillis));
      }

      nextCheck = (count + sliceMillis);
      lastCheck = now;

      if (now >= deadline) {
        // The deadline moves on from now by the starting budget, so later slices get the same
        // length of time.
        deadline = (now + budget);
        return true;
      }

    }

    return false;

  }  // check


  public long getElapsedMillis() {
    return System.currentTimeMillis() - startTime;
  }  // getElapsedMillis

}  // TimeSlicer
