package diagram.graph;

/**
 * One cell of a list, holding a value that can be replaced in place.
 */
public interface ListCell {
  Object getValue();

  void setValue(Object value);
}
