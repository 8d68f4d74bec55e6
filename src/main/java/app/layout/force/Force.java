package app.layout.force;

/**
 * A force on a node. A force computes either a force vector or a displacement; the contract it
 * does not use leaves the given vector as it is.
 */
public interface Force {

    /**
     * Writes the force on the node into the accumulator and returns the result.
     */
    default Vector3 computeForce(NodeInfo node, ProgressMonitor monitor, ForceAccumulator forceAccumulator) {
        return forceAccumulator;
    }

    /**
     * Writes the displacement of the node into the sink and returns the result.
     */
    default Vector2 apply(NodeData node, LayoutContext context, DisplacementSink sink) {
        return sink;
    }
}
