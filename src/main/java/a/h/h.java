package a.h;

/**
 * A data provider whose values can be set: a(key, value) stores value under key.
 */
public interface h extends A {
  void a(Object key, Object value);
}
