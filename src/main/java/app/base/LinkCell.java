package app.base;

/**
 * One cell of a linked list of nodes.
 */
public interface LinkCell {
  Object getNode();

  LinkCell next();
}
