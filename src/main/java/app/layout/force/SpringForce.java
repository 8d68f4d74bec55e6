package app.layout.force;

import app.base.LinkCell;
import app.base.Node;

/**
 * Class that manages the spring effects on a node.
 */
final class SpringForce implements Force {

	/**
	 * The mode of the spring force.
	 */
	private int mode;

	/**
	 * The source of the neighbors of a node.
	 */
	private final SpringForceSource source;

	/**
	 * Creates a new instance that computes the effect of springs on a node.
	 */
	SpringForce(SpringForceSource source) {
		this.source = source;
		this.mode = 1;
	}

	/**
	 * Returns the mode of the spring.
	 *
	 * @return the mode
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * Sets the mode of the spring.
	 *
	 * @param mode the mode that will be set for the spring
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public Vector3 computeForce(NodeInfo node, ProgressMonitor monitor, ForceAccumulator forceAccumulator) {

		boolean trace = ForceLayoutSettings.traceEnabled;

		Node nodeKey = node.getNode();
		// Nodes not present in the spring table get no spring force.
		if (SpringForceSource.getTable(source) == null || !SpringForceSource.getTable(source).containsNode(nodeKey)) {
			return forceAccumulator;
		}

		Vector3 nodePosition = node.getPosition();
		LayoutData layoutData = monitor.getLayoutData();
		double r1 = node.getRadius();

		LinkCell lc = SpringForceSource.getTable(source).getEntry(nodeKey).getHead();

		while (lc != null) {

			Vector3 neighborPosition = layoutData.getNodeInfo((Node) lc.getNode()).getPosition();
			double dx = neighborPosition.getX() - nodePosition.getX();
			double dy = neighborPosition.getY() - nodePosition.getY();
			double dz = neighborPosition.getZ() - nodePosition.getZ();

			double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
			// avoid null vectors
			if (length < 0.001) {
				if(trace) {
					break;
				}
				lc = lc.next();
				continue;
			}

			// A zero radius is replaced so the factors below never divide by zero.
			if (r1 == 0) {
				r1 = 0.001;
			}

			double factor = 0.0d;
			// Mode 1 is linear in distance, mode 2 quadratic. Other modes use (length / r)^mode /
			// length. Example: length 10, r 5, mode 3 gives 8 / 10 = 0.8.
			switch (this.mode) {
				case 1:
					factor = 1 / r1;
					break;
				case 2:
					factor = length / (r1 * r1);
					break;
				default:
					factor = Math.pow(length / r1, this.mode) / length;
					break;
			}
			if(trace) {
				factor = Math.pow(length / r1, this.mode) / length;
			}
			forceAccumulator.add(dx * factor, dy * factor, dz * factor);
			if(trace) {
				break;
			}
			lc = lc.next();
		}
		return forceAccumulator;
	}
}
