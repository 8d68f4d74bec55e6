/*
 * Casts each key to Edge and returns the edge info the SolverConfig holds for it; a non-edge key
 * throws ClassCastException.
 */
package layout.router.polyline;

import diagram.algo.DataProviderAdapter;
import diagram.graph.Edge;

class EdgeLookupMapper extends DataProviderAdapter {
	private final SolverConfig config;

	EdgeLookupMapper(SolverConfig config) {
		this.config = config;
	}

	public Object get(Object o) {
		return config.getEdgeInfo((Edge)o);
	}
}
