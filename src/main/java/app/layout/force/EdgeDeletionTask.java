package app.layout.force;

import app.graph.Edge;

/**
 * Drops a deleted edge from the layout data the listener manages.
 */
class EdgeDeletionTask extends EdgeRemovalTask {
    EdgeDeletionTask(LayoutEventListener outer, Edge edge) {
        super(outer, edge);
    }
}
