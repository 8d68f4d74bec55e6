/*
 * Walks nodes one at a time: test isValid, read current, then next.
 */
package diagram.graph;

public interface NodeCursor {
  boolean isValid();

  Node current();

  void next();
}
