package layout.router.polyline;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A route group: the box a route takes, from c() to d() across and from j() to l() down, with the
 * attributes that the routing stages write onto it.
 */
public class Annotatable {

  private final double minX;
  private final double minY;
  private final double maxX;
  private final double maxY;
  private final Map attributes = new LinkedHashMap();

  Annotatable(double minX, double minY, double maxX, double maxY) {
    this.minX = minX;
    this.minY = minY;
    this.maxX = maxX;
    this.maxY = maxY;
  }

  public double c() {
    return minX;
  }

  public double d() {
    return maxX;
  }

  public double j() {
    return minY;
  }

  public double l() {
    return maxY;
  }

  public void a(Object key, Object value) {
    attributes.put(key, value);
  }

  /**
   * The attribute stored under the key, or null.
   */
  public Object get(Object key) {
    return attributes.get(key);
  }

}  // Annotatable
