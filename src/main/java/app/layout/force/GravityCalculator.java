/*
 * Sums the offsets from the node to every node, its own adding zero, which gives n times the
 * offset to their centre. Normalizing then yields a unit pull toward that centre, or zero when the
 * node sits there.
 */
package app.layout.force;

import app.base.NodeCursor;

/**
 * Pulls a node toward the centre of all nodes, with length 1.
 */
class GravityCalculator implements Force {
    public Vector3 computeForce(NodeInfo node, ProgressMonitor monitor, ForceAccumulator forceAccumulator) {
        LayoutData layoutData = monitor.getLayoutData();
        for (NodeCursor nc = layoutData.getGraph().getNodeCursor(); nc.hasNext(); nc.advance()) {
            NodeInfo other = layoutData.getNodeInfo(nc.current());
            forceAccumulator.add(other.getX() - node.getX(), other.getY() - node.getY(), 0.0);
        }
        forceAccumulator.normalize();
        return forceAccumulator;
    }
}
