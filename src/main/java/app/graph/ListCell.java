/*
 * Holds one value with links to the neighbouring cells. getInfo, getValue and getNode return the
 * same object.
 */
package app.graph;

/**
 * One cell of a doubly linked list.
 */
public class ListCell implements diagram.graph.ListCell, app.base.LinkCell {
  private Object info;
  /**
   * Set by NodeList.add; null at either end of the list.
   */
  ListCell pred;
  ListCell succ;

  public ListCell(Object info) {
    this.info = info;
  }

  public ListCell pred() {
    return pred;
  }

  public ListCell succ() {
    return succ;
  }

  public ListCell next() {
    return succ;
  }

  public Object getInfo() {
    return info;
  }

  public Object getValue() {
    return info;
  }

  public Object getNode() {
    return info;
  }

  public void setValue(Object value) {
    info = value;
  }
}
