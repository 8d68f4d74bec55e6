/*
 * Holds a closed range on one axis with its ends kept in order, and offers tests and arithmetic on
 * such ranges. The constructor sorts its two arguments, so every other method can rely on min
 * being no larger than max. The static helpers build new intervals, or return null when there is
 * no result, and toBounds joins an x and a y interval into a rectangle. equals compares the ends
 * bit for bit, and hashCode is built to agree with it.
 */
package layout.router.polyline;

import app.table.la;

public class Interval {
  
  private final double min;
  private final double max;
  private static final long key = la.a(4725906205587969606L, -2720580824689992949L, null).a(178868974663666L);
  
  /**
   * The arguments may come in either order, so Interval(5, 2) and Interval(2, 5) both hold [2, 5].
   */
  public Interval (double a, double b) {
    this.min = Math.min(a, b);
    this.max = Math.max(a, b);
  }
  
  public double getMin() {
    return min;
  }
  
  public double getMax() {
    return max;
  }
  
  public double getCenter() {
    return 0.5 * (min + max);
  }
  
  /**
   * Both ends count as inside.
   */
  public boolean contains(double p) {
    return p >= min && p <= max;
  }
  
  public double getLength() {
    return max - min;
  }
  
  public boolean intersects(Interval other) {
    return intersectsWithin(other, 0.0);
  }
  
  /**
   * A positive epsilon requires a real overlap, so [0, 10] and [10, 20] intersect with epsilon 0,
   * but with epsilon 1 they do not, since 10 - 1 >= 10 is false.
   */
  public boolean intersectsWithin(Interval other, double epsilon) {
    return min + epsilon <= other.max && max - epsilon >= other.min;
  }
  
  public double distanceTo(double p) {
    if (p < min) {
      return min - p;
    }
    if (p > max) {
      return p - max;
    }
    return 0.0;
  }
  
  /**
   * Returns 0 when the intervals overlap or touch, and otherwise the distance between the nearest
   * ends.
   */
  public double gapTo(Interval other) {
    if (max < other.min) {
      return other.min - max;
    }
    if (min > other.max) {
      return min - other.max;
    }
    return 0.0;
  }
  
  public boolean containsInterval(Interval other) {
    return containsInterval(other, 1.0e-6);
  }
  
  /**
   * True when this interval lies within other widened by epsilon on both ends, so [2,
   * 5].containsInterval([0, 10]) is true.
   */
  public boolean containsInterval(Interval other, double epsilon) {
    return other.min - epsilon <= min && other.max + epsilon >= max;
  }
  
  public double clamp(double p) {
    if (p < min) {
      return min;
    }
    if (p > max) {
      return max;
    }
    return p;
  }
  
  /**
   * Strict, so intervals that share an end are neither below nor above each other.
   */
  public boolean isBelow(Interval other) {
    return max < other.min;
  }
  
  public boolean isAbove(Interval other) {
    return min > other.max;
  }
  
  public String toString() {
    long mask = key ^ 0x5ab57dcb9906L;
    return "[" + min + ", " + max + "]";
  }
  
  public boolean approximatelyEquals(Interval other) {
    return approximatelyEquals(other, 1.0e-6);
  }
  
  public boolean approximatelyEquals(Interval other, double epsilon) {
    return Math.abs(min - other.min) < epsilon && Math.abs(max - other.max) < epsilon;
  }
  
  /**
   * Touching intervals give a zero-length result, and only disjoint ones give null.
   */
  public static Interval intersection(Interval a, Interval b) {
    if (!a.intersects(b)) {
      return null;
    }
    return new Interval(Math.max(a.min, b.min), Math.min(a.max, b.max));
  }
  
  public static Interval union(Interval a, Interval b) {
    return new Interval(Math.min(a.min, b.min), Math.max(a.max, b.max));
  }
  
  public static Interval extend(Interval existing, double p) {
    return new Interval(Math.min(existing.min, p), Math.max(existing.max, p));
  }
  
  /**
   * Returns the gap between two intervals and null when they overlap, so [0, 5] and [8, 10] give
   * [5, 8], [0, 10] and [5, 15] give null, and touching intervals give a zero-length gap.
   */
  public static Interval overlap(Interval a, Interval b) {
    double gapStart = Math.min(a.max, b.max);
    double gapEnd = Math.max(a.min, b.min);
    if (gapStart > gapEnd) {
      return null;
    }
    return new Interval(gapStart, gapEnd);
  }
  
  public static a.k.Rectangle toBounds(Interval x, Interval y) {
    return new a.k.Rectangle(x.min, y.min, x.getLength(), y.getLength());
  }
  
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || this.getClass() != obj.getClass()) {
      return false;
    }
    Interval other = (Interval)obj;
    // The ends are compared bit for bit, so NaN equals NaN, while 0.0 and -0.0 differ.
    if (compareDoubles(other.max, this.max) != 0) {
      return false;
    }
    return compareDoubles(other.min, this.min) == 0;
  }
  
  public int hashCode() {
    // A zero end hashes as 0 whatever its sign, and each 64-bit pattern is folded to 32 bits by
    // XOR of its halves before the two are combined with 31.
    long minBits = this.min != 0.0 ? Double.doubleToLongBits(this.min) : 0L;
    int result = (int)(minBits ^ minBits >>> 32);
    long maxBits = this.max != 0.0 ? Double.doubleToLongBits(this.max) : 0L;
    result = 31 * result + (int)(maxBits ^ maxBits >>> 32);
    return result;
  }
  
  /**
   * When neither value is greater, the raw bits decide, which orders -0.0 below 0.0 and makes NaN
   * equal to itself.
   */
  private static int compareDoubles(double d1, double d2) {
    if (d1 > d2) {
      return 1;
    }
    if (d1 < d2) {
      return -1;
    }
    long f1 = Double.doubleToLongBits(d1);
    long f2 = Double.doubleToLongBits(d2);
    return f1 == f2 ? 0 : (f1 > f2 ? 1 : -1);
  }
  
}  // Interval
