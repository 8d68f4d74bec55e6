package diagram.algo;

import app.graph.DataProvider;

/**
 * A data provider whose subclasses answer only the kinds of value they support; asking for any
 * other kind throws UnsupportedOperationException.
 */
public abstract class DataProviderAdapter implements DataProvider {
  public Object get(Object key) {
    throw new UnsupportedOperationException();
  }

  public int getInt(Object key) {
    throw new UnsupportedOperationException();
  }

  public double getDouble(Object key) {
    throw new UnsupportedOperationException();
  }

  public boolean getBool(Object key) {
    throw new UnsupportedOperationException();
  }
}
