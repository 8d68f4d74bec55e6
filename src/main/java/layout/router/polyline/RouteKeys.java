package layout.router.polyline;

/**
 * The keys of the attributes that the routing stages write onto route groups.
 */
public final class RouteKeys {

  /** The index of the grid row, an Integer. */
  public static final Object a = "row";
  /** The ports whose padded label boxes the route meets, a List. */
  public static final Object b = "ports";
  /** The index of the grid column, an Integer. */
  public static final Object d = "column";
  /** The grid cell. */
  public static final Object g = "cell";
  /** The crossing cost of each port in the list under b, a List of Double. */
  public static final Object h = "crossing costs";

  private RouteKeys() {
  }

}  // RouteKeys
