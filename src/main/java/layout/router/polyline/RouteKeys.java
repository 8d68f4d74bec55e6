package layout.router.polyline;

/**
 * The keys of the attributes that the routing stages write onto route groups.
 */
public final class RouteKeys {

  /** The index of the grid row, an Integer. */
  public static final Object ROW = "row";
  /** The ports whose padded label boxes the route meets, a List. */
  public static final Object PORTS = "ports";
  /** The index of the grid column, an Integer. */
  public static final Object COLUMN = "column";
  /** The grid cell. */
  public static final Object CELL = "cell";
  /** The crossing cost of each port in the list under PORTS, a List of Double. */
  public static final Object CROSSING_COSTS = "crossing costs";

  private RouteKeys() {
  }

}  // RouteKeys
