package app.layout.force;

import app.base.Attribute;
import app.layout.Graph;

/**
 * Attribute keys evaluated by the layout algorithm.
 */
class ForceCalculatorKeys extends ForceKeyBase {

	/** Key for the node specific force calculators. */
	static final Object specificForcesKey = "DP_KEY_NODE_SPECIFIC_FORCE_CALCULATORS";

	/**
	 * Helper method for determining the node specific force calculators.
	 *  
	 * @param graph the graph holding the attribute
	 * @return the attribute registered for the key
	 */
	protected Attribute getForceCalculators(Graph graph) {
		return graph.getAttribute(specificForcesKey);
	}

}
