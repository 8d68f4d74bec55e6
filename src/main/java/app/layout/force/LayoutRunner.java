package app.layout.force;

/**
 * A layout that lays out one node at a time.
 */
interface LayoutRunner {
    void layoutNode(NodeData node, ProgressMonitor monitor);
}
