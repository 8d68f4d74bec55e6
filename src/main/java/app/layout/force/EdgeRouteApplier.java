/*
 * Receives each computed edge route and copies its start and end points and radii to the layout's
 * edge router, keyed by the route's spring key.
 */
package app.layout.force;

/**
 * Applies the computed route information to the edge router.
 */
class EdgeRouteApplier implements RouteListener {
	private final ForceLayout outer;
	EdgeRouteApplier(ForceLayout outer) {
		this.outer = outer;
	}
	@Override
	public void applyRoute(EdgeRoute edgeRoute) {
		EdgeRouter.of(ForceLayout.getRouter(outer)).setStart(edgeRoute.getSpring().getKey(), edgeRoute.getStartX(), edgeRoute.getStartY(), edgeRoute.getStartRadius());
		EdgeRouter.of(ForceLayout.getRouter(outer)).setEnd(edgeRoute.getSpring().getKey(), edgeRoute.getEndX(), edgeRoute.getEndY(), edgeRoute.getEndRadius());
	}
}
