package layout.router.polyline;

import java.util.List;

/**
 * The route of an edge as its bends see it: i() is the edge and a(k) its k-th segment; bend k joins
 * segments k and k + 1. n and o hold the route groups next to each bend on either side, null where
 * there is none.
 */
class RouteNetwork {

  final Annotatable[] n;
  final Annotatable[] o;
  private final diagram.graph.Edge edge;
  private final List parts;

  RouteNetwork(diagram.graph.Edge edge, List parts) {
    this.edge = edge;
    this.parts = parts;
    this.n = new Annotatable[Math.max(0, parts.size() - 1)];
    this.o = new Annotatable[n.length];
  }

  diagram.graph.Edge i() {
    return edge;
  }

  RoutePart a(int k) {
    return (RoutePart) parts.get(k);
  }

}  // RouteNetwork
