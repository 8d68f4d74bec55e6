package app.util;

/**
 * The data provider adapter, as the force layout sees it.
 */
public abstract class DataProviderAdapter extends diagram.algo.DataProviderAdapter {
}
