package app.base;

import app.graph.DataProvider;

/**
 * A data provider registered on a graph under a key, as the force layout reads it.
 */
public interface Attribute extends DataProvider {
}
