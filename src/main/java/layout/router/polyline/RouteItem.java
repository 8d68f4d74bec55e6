package layout.router.polyline;

/**
 * What places a part of a route.
 */
interface RouteItem {
}
