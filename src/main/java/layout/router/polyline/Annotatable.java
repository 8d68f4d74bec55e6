package layout.router.polyline;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A route group: the box a route takes, from its least to its greatest x and y, with the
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

  public double getMinX() {
    return minX;
  }

  public double getMaxX() {
    return maxX;
  }

  public double getMinY() {
    return minY;
  }

  public double getMaxY() {
    return maxY;
  }

  public void set(Object key, Object value) {
    attributes.put(key, value);
  }

  /**
   * The attribute stored under the key, or null.
   */
  public Object get(Object key) {
    return attributes.get(key);
  }

}  // Annotatable
