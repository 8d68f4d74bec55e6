package layout.router.polyline;

import java.util.List;

/**
 * The route of an edge as its bends see it: the edge and its segments; bend k joins segments k and
 * k + 1. leftGroups and rightGroups hold the route groups next to each bend on either side, null
 * where there is none.
 */
class RouteNetwork {

  final Annotatable[] leftGroups;
  final Annotatable[] rightGroups;
  private final diagram.graph.Edge edge;
  private final List parts;

  RouteNetwork(diagram.graph.Edge edge, List parts) {
    this.edge = edge;
    this.parts = parts;
    this.leftGroups = new Annotatable[Math.max(0, parts.size() - 1)];
    this.rightGroups = new Annotatable[leftGroups.length];
  }

  diagram.graph.Edge getEdge() {
    return edge;
  }

  RoutePart getPart(int k) {
    return (RoutePart) parts.get(k);
  }

}  // RouteNetwork
