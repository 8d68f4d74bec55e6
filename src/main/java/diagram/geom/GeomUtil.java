package diagram.geom;

import java.awt.geom.Line2D;
import java.util.List;

public final class GeomUtil {
  private static final double EPSILON = 1e-9;

  private GeomUtil() {
  }

  /**
   * The point where the insides of two segments cross; null when they miss each other, only touch
   * with an end or run parallel.
   */
  public static Point intersection(Line2D a, Line2D b) {
    double rx = a.getX2() - a.getX1();
    double ry = a.getY2() - a.getY1();
    double sx = b.getX2() - b.getX1();
    double sy = b.getY2() - b.getY1();
    double denominator = rx * sy - ry * sx;
    if (denominator == 0) {
      return null;
    }
    double qx = b.getX1() - a.getX1();
    double qy = b.getY1() - a.getY1();
    double t = (qx * sy - qy * sx) / denominator;
    double u = (qx * ry - qy * rx) / denominator;
    if (t <= EPSILON || t >= 1 - EPSILON || u <= EPSILON || u >= 1 - EPSILON) {
      return null;
    }
    return new Point(a.getX1() + t * rx, a.getY1() + t * ry);
  }

  /**
   * Hands every pair of the elements to the handler, the earlier element of the list first.
   */
  public static void forEachPair(List elements, PairHandler handler) {
    for (int i = 0; i < elements.size(); i++) {
      for (int j = i + 1; j < elements.size(); j++) {
        handler.consider(elements.get(i), elements.get(j));
      }
    }
  }
}
