package layout.router.polyline;

/**
 * What a routing run works on: its options and its layout graph.
 */
class RoutingContext {

  private final a.f.LayoutGraph graph;
  private final RoutingOptions options;

  RoutingContext(a.f.LayoutGraph graph, RoutingOptions options) {
    this.graph = graph;
    this.options = options;
  }

  RoutingOptions getOptions() {
    return options;
  }

  a.f.LayoutGraph getGraph() {
    return graph;
  }

}  // RoutingContext
