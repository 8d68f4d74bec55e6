/*
 * Exposes per-node weights from the layout information through the WeightFunction interface.
 */
package app.layout.force;

import app.base.Node;
import app.layout.force.support.WeightFunction;

// supplies the weights of the nodes from their layout information
class NodeWeightProvider implements WeightFunction {
	private final ForceLayout outer;
	private final GraphInformation graphInformation;
	NodeWeightProvider(ForceLayout outer, GraphInformation graphInformation) {
		this.outer = outer;
		this.graphInformation = graphInformation;
	}
	public double getWeight(Node n) {
		NodeInfo ni = graphInformation.getNodeInfo(n);
		// A node with no layout information gets weight 0 instead of failing.
		if (ni == null) {
			return 0;
		}
		return ni.getWeight();
	}
}
