package layout.router.polyline;

/**
 * An element of a route, as a {@link RouteVisitor} sees it.
 */
interface RouteElement {
}
