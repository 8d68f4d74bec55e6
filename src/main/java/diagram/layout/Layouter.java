/*
 * Lays out a graph; canLayout tests a graph, doLayout arranges it.
 */
package diagram.layout;

public interface Layouter {
  boolean canLayout(Graph graph);

  void doLayout(Graph graph);
}
