/*
 * Walks nodes: check hasNext() before each current() and advance().
 */
package app.base;

public interface NodeCursor {
  boolean hasNext();

  Node current();

  void advance();
}
