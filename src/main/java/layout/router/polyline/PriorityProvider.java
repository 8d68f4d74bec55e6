/*
 * Reads the wrapped provider's integer priority and returns it widened to double without loss;
 * e.g. priority 3 reads as 3.0.
 */
package layout.router.polyline;

import diagram.algo.DataProviderAdapter;
import diagram.graph.DataProvider;

class PriorityProvider extends DataProviderAdapter {
	private final DataProvider edge2Priority;

	PriorityProvider(DataProvider edge2Priority) {
		this.edge2Priority = edge2Priority;
	}

	public double getDouble(Object o) {
		return edge2Priority.getInt(o);
	}
}
