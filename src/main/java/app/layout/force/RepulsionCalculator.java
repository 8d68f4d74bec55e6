package app.layout.force;

import app.base.NodeCursor;
import java.util.ArrayList;
import java.util.List;

/**
 * The repulsion between nodes: an exponential repulsion around every other node but the node's
 * group node and children. Its range is the sum of both radii times the steps, so more steps
 * reach farther.
 */
class RepulsionCalculator extends CompositeForce {
    private int steps = 1;

    protected List<?> getChildForces(NodeInfo node, ProgressMonitor monitor) {
        List forces = new ArrayList();
        LayoutData layoutData = monitor.getLayoutData();
        NodeData data = layoutData.getNodeData(node.getNode());
        for (NodeCursor nc = layoutData.getGraph().getNodeCursor(); nc.hasNext(); nc.advance()) {
            NodeData other = layoutData.getNodeData(nc.current());
            if (other != data && other != data.getParent() && other.getParent() != data) {
                forces.add(new ExponentialRepulsion(other.getPosition(), steps * (node.getRadius() + other.getRadius())));
            }
        }
        return forces;
    }

    int getSteps() {
        return steps;
    }

    void setSteps(int steps) {
        this.steps = steps;
    }
}
