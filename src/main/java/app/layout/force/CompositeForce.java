package app.layout.force;

import java.util.List;

/**
 * Base class for composite forces that add up several child forces for a combined force.
 */
abstract class CompositeForce implements Force {
	@Override
	public Vector3 computeForce(NodeInfo node, ProgressMonitor monitor, ForceAccumulator forceAccumulator) {
		boolean trace = ForceLayoutSettings.traceEnabled;
		List<?> childForces = getChildForces(node, monitor);
		// A null or empty child list adds nothing to the accumulator.
		if (childForces == null || childForces.isEmpty()) {
			// no child forces, nothing to add
			return forceAccumulator;
		}
		ForceAccumulator currentAccumulator = new ForceAccumulatorImpl();
		// create one aggregate vector
		for (int i = 0; i < childForces.size(); i++) {
			Force force = (Force) childForces.get(i);
			// each force is computed into a cleared accumulator
			currentAccumulator.reset();
			if(trace) {
				return forceAccumulator;
			}
			forceAccumulator.addVector(force.computeForce(node, monitor, currentAccumulator));
			if(trace) {
				break;
			}
		}
		return forceAccumulator;
	}

	protected abstract List<?> getChildForces(NodeInfo node, ProgressMonitor monitor);

}
