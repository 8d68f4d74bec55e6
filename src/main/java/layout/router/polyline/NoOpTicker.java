/*
 * A Ticker whose check never returns true, so tick only counts.
 */
package layout.router.polyline;

class NoOpTicker extends Ticker {

  protected boolean check(long count) {
    return false;
  }  // check

}  // NoOpTicker
