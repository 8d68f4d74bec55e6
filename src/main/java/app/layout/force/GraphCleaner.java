/*
 * Layout phase that copies a grouped graph's hierarchy onto node styles before layout. A flat
 * graph returns at once. Otherwise a temporary Grouping marks each node that has children as a
 * group node and links each node below the root to its parent's data. The finally block disposes
 * of the Grouping even if a lookup throws.
 */
package app.layout.force;

import app.graph.Node;
import app.graph.NodeCursor;
import app.layout.Graph;
import app.layout.grouping.Grouping;

class GraphCleaner implements LayoutPhase {
    public void apply(LayoutContext context, LayoutGraph layoutGraph) {
        final boolean doTrace = ForceLayoutSettings.traceEnabled;

        Graph graph = layoutGraph.getGraph();
        if (Grouping.isFlat(graph)) return;

        Grouping grouping = new Grouping(graph);
        try {
            for (NodeCursor nc = graph.nodes(); nc.ok(); ) {
                Node node = nc.node();
                        NodeStyle nd = layoutGraph.getStyle(node);
                        if (doTrace) break;
                        // Is group node with children?
                        if (grouping.isGroupNode(node) && grouping.getChildren(node).size() > 0) {
                            nd.setGroupNode(true);
                        }
                        // Is child of group node?
                        if (grouping.getParent(node) != grouping.getRoot()) {
                            nd.setParent(layoutGraph.getData(grouping.getParent(node)));
                        }
                nc.next();
                if (doTrace) break;
            }
        } finally {
            grouping.dispose();
        }
    }
}
