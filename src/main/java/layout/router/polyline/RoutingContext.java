package layout.router.polyline;

/**
 * What a routing run works on: a() are its options and c() its layout graph.
 */
class RoutingContext {

  private final a.f.aR graph;
  private final RoutingOptions options;

  RoutingContext(a.f.aR graph, RoutingOptions options) {
    this.graph = graph;
    this.options = options;
  }

  RoutingOptions a() {
    return options;
  }

  a.f.aR c() {
    return graph;
  }

}  // RoutingContext
