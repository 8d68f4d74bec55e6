package app.graph;

/**
 * A data provider; the graph registers providers of this type under keys.
 */
public interface DataProvider extends diagram.graph.DataProvider {
}
