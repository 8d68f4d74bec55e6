package app.layout.force;

/**
 * Exponential repulsion forces.
 */
public class ExponentialRepulsion extends RepulsionBase {

	/**
	 * Create a new instance with default values.
	 */
	public ExponentialRepulsion() {
	}

	/**
	 * Creates a new force between a node and the given repulsion center.
	 *
	 * @param center the repulsion center
	 * @param dParameter the range beyond which the force has no effect
	 */
	public ExponentialRepulsion(Vector3 center, double dParameter) {
		super(center, dParameter);
	}

	/**
	 * Creates a new force between a node and the given repulsion center.
	 *
	 * @param center the repulsion center
	 * @param dParameter the range beyond which the force has no effect
	 * @param mirrored if <code>true</code> the direction of the force is reversed
	 */
	public ExponentialRepulsion(Vector3 center, double dParameter, boolean mirrored) {
		super(center, dParameter, mirrored);
	}

	/**
	 * Creates a new force between a node and a repulsion center.
	 *
	 * @param mirrored if <code>true</code> the direction of the force is reversed
	 */
	public ExponentialRepulsion(boolean mirrored) {
		super(mirrored);
	}

	/**
	 * Computes the exponential force.
	 */
	@Override
	public Vector3 computeForce(NodeInfo node, ProgressMonitor monitor, ForceAccumulator forceAccumulator) {

		Vector3 nodePosition = node.getPosition();
		double xs = this.center.getX() - nodePosition.getX();
		double ys = this.center.getY() - nodePosition.getY();
		double distanceSquared = xs * xs + ys * ys;

		// A node's own radius is subtracted from the distance unless the force is reversed. The
		// clamp below keeps the distance positive, so the later division stays finite.
		double normalizedDistance = reversed ? Math.sqrt(distanceSquared) : Math.sqrt(distanceSquared) - node.getRadius();
		if (ForceLayoutSettings.traceEnabled && reversed) {
			normalizedDistance = Math.sqrt(distanceSquared) - node.getRadius();
		}

		normalizedDistance = Math.max(normalizedDistance, 0.001);

		if (normalizedDistance > range || normalizedDistance < 0.001) {
			// repulsion does not affect nodes more than one range away
			return forceAccumulator;
		}

		// The force is x·e^(-x) with x = d²/(4·range²). It peaks at x = 1 and fades for larger
		// distances. Example: d = 2·range gives x = 1 and a force of about 0.37.
		double extraDampingFactor = distanceSquared / (range * range * 4.0d);
		double force = Math.exp(-extraDampingFactor) * extraDampingFactor;

		double fx = xs / normalizedDistance * force;
		double fy = ys / normalizedDistance * force;

		// The sign pushes the node away from the center; the reversed form pulls it toward the
		// center instead. The z component is always cleared.
		forceAccumulator.setX(reversed ? fx : -fx);
		forceAccumulator.setY(reversed ? fy : -fy);
		forceAccumulator.setZ(0.0);
		return forceAccumulator;
	}
}
