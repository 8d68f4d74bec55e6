package app.layout.force;

/**
 * The spring force of a run, in the mode its steps give: 1 linear, 2 quadratic and so on.
 */
class SpringCalculator implements Force {
    private int steps = 1;

    /** The spring force of the run; the run sets it. */
    SpringForce springs;

    public Vector3 computeForce(NodeInfo node, ProgressMonitor monitor, ForceAccumulator forceAccumulator) {
        springs.setMode(steps);
        return springs.computeForce(node, monitor, forceAccumulator);
    }

    int getSteps() {
        return steps;
    }

    void setSteps(int steps) {
        this.steps = steps;
    }
}
