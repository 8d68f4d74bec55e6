package app.layout.force;

/**
 * Receives the route of an edge.
 */
interface RouteListener {
    void applyRoute(EdgeRoute edgeRoute);
}
