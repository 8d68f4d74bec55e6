package layout.router.polyline;

import app.graph.DataProvider;
import diagram.algo.DataProviderAdapter;

/**
 * Which edges a run routes: all of them, or, when the graph flags selected nodes under
 * {@link EdgeRouter#SELECTED_NODES_KEY}, only the edges at those nodes.
 */
class RouteScope {

  /**
   * The provider that flags the edges of the graph to route.
   */
  DataProviderAdapter filter(app.graph.Graph graph) {
    DataProvider selected = graph.getDataProvider(EdgeRouter.SELECTED_NODES_KEY);
    return selected == null ? new AlwaysTruePredicate(this) : new SelectedEdgeFilter(this, selected);
  }  // filter

}  // RouteScope
