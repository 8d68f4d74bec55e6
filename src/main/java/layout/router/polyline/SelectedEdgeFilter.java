/*
 * Boolean edge filter that accepts an edge when its source or target is marked in the
 * selected-nodes provider.
 */
package layout.router.polyline;

import diagram.algo.DataProviderAdapter;
import diagram.graph.DataProvider;
import diagram.graph.Edge;

class SelectedEdgeFilter extends DataProviderAdapter {
	private final DataProvider selectedNodesDP;
	private final RouteScope owner;

	SelectedEdgeFilter(RouteScope owner, DataProvider selectedNodesDP) {
		this.owner = owner;
		this.selectedNodesDP = selectedNodesDP;
	}

	public boolean getBool(Object o) {
		Edge e = (Edge)o;
		// Without a provider, no selection restricts the edges, so every edge passes.
		if (selectedNodesDP == null) {
			return true;
		}
		return selectedNodesDP.getBool(e.source()) ||
				selectedNodesDP.getBool(e.target());
	}
}
