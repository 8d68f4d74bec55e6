package layout.router.polyline;

/**
 * Base of the routing stages: keeps the collector a run feeds, so that a stage can read its
 * entries back when it writes them onto the route groups.
 */
abstract class StageBase implements RoutingStage {

  private RouteCollector store;

  public void route(RoutingContext context, RouteCollector sink) {
    store = sink;
  }  // route


  RouteCollector getStore() {
    return store;
  }  // getStore


  public void reset() {
    store = null;
  }  // reset

}  // StageBase
