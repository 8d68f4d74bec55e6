package diagram.geom;

/**
 * Receives pairs of elements, as {@link GeomUtil#forEachPair} hands them out.
 */
public interface PairHandler {
  void consider(Object o1, Object o2);
}
