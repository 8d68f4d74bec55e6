package layout.router.polyline;

/**
 * A segment of a route network, with the item that places it.
 */
class RoutePart {

  private final RouteItem item;

  RoutePart(RouteItem item) {
    this.item = item;
  }

  RouteItem getItem() {
    return item;
  }

}  // RoutePart
