package a.h;

/**
 * A data provider, under the name the polyline router uses for it.
 */
public interface A {
  Object get(Object key);

  boolean getBool(Object key);

  double getDouble(Object key);
}
