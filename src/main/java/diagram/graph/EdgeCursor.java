/*
 * Walks edges one at a time: test isValid, read current, then next.
 */
package diagram.graph;

public interface EdgeCursor {
  boolean isValid();

  Edge current();

  void next();
}
