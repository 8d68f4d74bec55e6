/*
 * Contract for a routing step: route takes a RoutingContext and a RouteCollector, and reset takes
 * no arguments.
 */
package layout.router.polyline;

public interface RoutingStage extends RouterComponent {

  public void route(RoutingContext context, RouteCollector sink);

  public void reset();

}  // RoutingStage
