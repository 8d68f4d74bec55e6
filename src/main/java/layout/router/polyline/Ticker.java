/*
 * Counts calls to tick and lets a subclass's check decide from the new count whether tick returns
 * true.
 */
package layout.router.polyline;

abstract class Ticker {

  private long count = 0;

  public boolean tick() {
    // Incremented before the check, so the first check sees 1.
    count++;
    return check(count);
  }  // tick


  protected abstract boolean check(long count);


  public long getCount() {
    return count;
  }  // getCount

}  // Ticker
