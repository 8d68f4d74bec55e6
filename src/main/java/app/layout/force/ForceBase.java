package app.layout.force;

import app.layout.Graph;
import app.layout.NodeBoxLookup;

/**
 * Base of the forces a {@link ForceGroup} holds and of the movers of node boxes. A force base
 * made for another force gives that force's displacement.
 */
public class ForceBase implements Force {

    /** The boxes a mover moves. */
    protected NodeBoxLookup boxLookup;

    /** The layout data a mover reads the positions from. */
    protected GraphInformation graphInfo;

    /** Whether the force acts on the nodes' movement. */
    protected boolean physical;

    private Force force;

    protected ForceBase(boolean physical) {
        this.physical = physical;
    }

    protected ForceBase(ForceConfig config, Graph graph) {
        this.boxLookup = graph;
        this.graphInfo = config.getLayoutData();
    }

    ForceBase(Force force) {
        this(true);
        this.force = force;
    }

    public Vector2 apply(NodeData node, LayoutContext context, DisplacementSink sink) {
        return force == null ? sink : force.apply(node, context, sink);
    }
}
