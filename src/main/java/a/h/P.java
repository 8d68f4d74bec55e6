package a.h;

/**
 * A node, under the name the polyline router uses for it: i() is the graph it belongs to.
 */
public interface P {
  j i();
}
