package layout.router.polyline;

/**
 * What a routing run works on: a() are its options and c() its layout graph.
 */
class RoutingContext {

  private final a.f.LayoutGraph graph;
  private final RoutingOptions options;

  RoutingContext(a.f.LayoutGraph graph, RoutingOptions options) {
    this.graph = graph;
    this.options = options;
  }

  RoutingOptions a() {
    return options;
  }

  a.f.LayoutGraph c() {
    return graph;
  }

}  // RoutingContext
