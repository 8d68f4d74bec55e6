package app.layout.force;

/**
 * Decides which nodes limit the slots of their neighbours: every node but a group node.
 */
final class NodeFilter {

    private NodeFilter() {
    }

    static boolean accepts(NodeData node) {
        return !node.isGroupNode();
    }
}
