package app.layout.force;

import app.graph.Node;

/**
 * Drops a deleted node from the layout data the listener manages.
 */
class NodeDeletionTask extends NodeRemovalTask {
    NodeDeletionTask(LayoutEventListener outer, Node node) {
        super(outer, node);
    }
}
