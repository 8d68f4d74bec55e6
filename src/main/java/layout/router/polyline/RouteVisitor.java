/*
 * Callback for each route element and part, with a mode of none, forward or backward.
 */
package layout.router.polyline;

interface RouteVisitor {
	static final byte MODE_NONE = 0;
	static final byte MODE_FORWARD = 1;
	static final byte MODE_BACKWARD = 2;

	void visit(RouteElement r, RoutePart s, byte mode);
}
