package app.layout.force;

import app.layout.ManagedGraph;

/**
 * The listener that the node and edge tasks act for; they drop nodes and edges from the
 * layout data it manages.
 */
interface GraphEditor {
    static ManagedGraph getLayout(GraphEditor editor) {
        return LayoutEventListener.getGraph((LayoutEventListener) editor);
    }
}
