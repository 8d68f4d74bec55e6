/*
 * Keeps one hash map for all the typed getters and setters, so a value can be read back as another
 * type where the cast allows.
 */
package app.graph;

import java.util.HashMap;
import java.util.Map;

/**
 * Values kept per node; a node without a value gives null, 0 or false.
 */
public class NodeMap implements DataProvider {
  private final Map<Object, Object> values = new HashMap<Object, Object>();

  public Object get(Object node) {
    return values.get(node);
  }

  public void set(Object node, Object value) {
    values.put(node, value);
  }

  public int getInt(Object node) {
    Object value = values.get(node);
    // Converts any Number, so setDouble(n, 2.7) then getInt(n) gives 2.
    return value == null ? 0 : ((Number) value).intValue();
  }

  public void setInt(Object node, int value) {
    values.put(node, value);
  }

  public double getDouble(Object node) {
    Object value = values.get(node);
    return value == null ? 0.0 : ((Number) value).doubleValue();
  }

  public void setDouble(Object node, double value) {
    values.put(node, value);
  }

  public boolean getBool(Object node) {
    // Only Boolean.TRUE reads as true; a stored 1 reads false.
    return Boolean.TRUE.equals(values.get(node));
  }

  public void setBool(Object node, boolean value) {
    values.put(node, value);
  }
}
