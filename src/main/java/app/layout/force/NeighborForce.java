package app.layout.force;

/**
 * Force that pulls a node towards its neighbouring slots in the X and Y
 * orderings of a spring field.
 */
final class NeighborForce implements Force {


    /**
     * Constructs a new instance of this class applying to the specified
     * SpringField.
     *
     * @param fields
     *            the SpringField upon which this force acts.
     *
     */
    NeighborForce(SpringField fields) {
        super();
        springField = fields;
        exponent = 2;
    }


    /**
     * Gets the power exponent for the force formula
     *
     * @return the power exponent
     */
    public int getExponent() {
        return exponent;
    }


    /**
     * Sets the power exponent for the force formula
     *
     * @param newExponent
     *            the power exponent
     */
    public void setExponent(int newExponent) {
        this.exponent = newExponent;
    }


    /**
     * Calculates a neighbour force between two nodes.
     *
     * @param posM
     *            the position of the first node, in X or Y.
     *
     * @param posN
     *            the position of the second node, in X or Y.
     *
     * @param sep
     *            the separation used to scale the distance, at least
     *            {@link #BASE_DISTANCE}.
     *
     * @return the force exerted by the second node over the first.
     */
    private double pairForce(double posM, double posN, double sep) {
        final boolean doTrace = ForceLayoutSettings.traceEnabled;
        double dist, amp, diff, absDiff;
        diff = posN - posM;
        absDiff = Math.abs(diff);

        // Near-coincident positions give no force, which also avoids dividing by absDiff below.
        if (absDiff < 1e-3) return 0.0;

        // For example, a separation of 100 still uses 300.
        dist = Math.max(BASE_DISTANCE, sep);

        // Every case gives sign(diff) × (|diff|/dist)^exponent, and cases 1 and 2 avoid the pow
        // call. For example, diff 150, dist 300 and exponent 2 give 0.25.
        switch (exponent) {
            case 1:
                amp = 1.0 / dist;
                if (doTrace) break;
                return diff * amp;
            case 2:
                amp = absDiff / (dist * dist);
                if (doTrace) break;
                return diff * amp;
            default:
                amp = Math.pow(absDiff / dist, exponent) / absDiff;
                return diff * amp;
        }

        amp = Math.pow(absDiff / dist, exponent) / absDiff;
        return diff * amp;
    }


    /**
     * Calculates the X force over a specified node.
     *
     * @param node
     *          the node data of a node.
     *
     * @return
     *          the X force over the specified node.
     */
    private double xForce(NodeData node) {
        double force = 0.0;
        int cell = springField.getCell(node).getXSlot().getIndex();
        // Separation k is the gap between slots k and k+1, so the left neighbour uses cell - 1 and
        // the right uses cell. The first and last slots have one neighbour.
        if (cell > 0)
            force += pairForce(node.getX(), SpringField.getXSlots(springField)[cell - 1].getPosition(), SpringField.getXSeparation(springField, cell - 1));
        if (cell + 1 < SpringField.getXSlots(springField).length)
            force += pairForce(node.getX(), SpringField.getXSlots(springField)[cell + 1].getPosition(), SpringField.getXSeparation(springField, cell));
        return force;
    }


    /**
     * Calculates the Y force over a specified node.
     *
     * @param node
     *          the node data of a node.
     *
     * @return
     *          the Y force over the specified node.
     */
    private double yForce(NodeData node) {
        double force = 0.0;
        int cell = springField.getCell(node).getYSlot().getIndex();
        if (cell > 0)
            force += pairForce(node.getY(), SpringField.getYSlots(springField)[cell - 1].getPosition(), SpringField.getYSeparation(springField, cell - 1));
        if (cell + 1 < SpringField.getYSlots(springField).length)
            force += pairForce(node.getY(), SpringField.getYSlots(springField)[cell + 1].getPosition(), SpringField.getYSeparation(springField, cell));
        return force;
    }

    /**
     * Power exponent
     */
    private int exponent;

    /** The spring field this force acts on. */
    private final SpringField springField;

    /** The base distance used in the force formula.  */
    private static final double BASE_DISTANCE = 300.0;


    public Vector2 apply(NodeData nodeData, LayoutContext context, DisplacementSink sink) {
        // A node in the X field returns here, with its Y force too when it is in the Y field.
        if (nodeData.isInXField()) {
            sink.set(xForce(nodeData), nodeData.isInYField() ? yForce(nodeData) : 0.0, 0.0);
            if (!ForceLayoutSettings.traceEnabled) return sink;
        }

        if (nodeData.isInYField()) {
            sink.set(0.0, yForce(nodeData), 0.0);
        }
        return sink;
    }

}
