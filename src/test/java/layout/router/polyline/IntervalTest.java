/*
 * Checks Interval: the constructor sorts its ends, intersection tests with and without an epsilon,
 * the static overlap of two ranges, gap and containment, and equals and hashCode for signed zero
 * and NaN.
 */
package layout.router.polyline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class IntervalTest {

  @Test
  void theConstructorOrdersTheEnds() {
    Interval interval = new Interval(7, 2);
    assertEquals(2, interval.getMin());
    assertEquals(7, interval.getMax());
    assertEquals(new Interval(2, 7), interval);
  }

  @Test
  void rangesMeetAsTheCommentsSay() {
    Interval a = new Interval(0, 2);
    Interval b = new Interval(3, 5);
    // a negative epsilon accepts nearby ranges, a positive one needs a real overlap
    assertFalse(a.intersects(b));
    // a and b are 1 apart; an epsilon of -1 allows that gap.
    assertTrue(a.intersectsWithin(b, -1));
    // With an epsilon of 1 the overlap must reach 1: [0, 3.5] overlaps b by 0.5 and fails, while
    // [0, 4] overlaps it by exactly 1 and passes.
    assertFalse(new Interval(0, 3.5).intersectsWithin(b, 1));
    assertTrue(new Interval(0, 4).intersectsWithin(b, 1));

    // overlap gives the span between disjoint ranges, here from 2 to 5, a single point for ranges
    // that touch, and null for ranges that share more than a point.
    assertEquals(new Interval(2, 5), Interval.overlap(new Interval(0, 2), new Interval(5, 7)));
    assertEquals(new Interval(2, 2), Interval.overlap(a, new Interval(2, 4)));
    assertNull(Interval.overlap(a, new Interval(1, 4)));

    // The gap from a to b is 3 - 2 = 1.
    assertEquals(1, a.gapTo(b));
    assertTrue(a.containsInterval(new Interval(-1, 2)));
    assertFalse(new Interval(-1, 2).containsInterval(a));
  }

  @Test
  void equalityFollowsDoubleEquals() {
    // Ends compare as Double.equals does: 0.0 and -0.0 differ though their hash codes match, and
    // NaN equals NaN.
    assertNotEquals(new Interval(0.0, 1), new Interval(-0.0, 1));
    assertEquals(new Interval(0.0, 1).hashCode(), new Interval(-0.0, 1).hashCode());
    assertEquals(new Interval(Double.NaN, Double.NaN), new Interval(Double.NaN, Double.NaN));
  }
}
