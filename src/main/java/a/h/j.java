package a.h;

/**
 * A graph, under the name the polyline router uses for it: b(key) is the data provider
 * registered under key.
 */
public interface j {
  A b(Object key);
}
