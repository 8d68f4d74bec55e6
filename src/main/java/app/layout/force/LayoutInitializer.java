/*
 * Layout phase that, for grouped graphs, records group membership on node styles and sizes each
 * movable group node from its children. It first clears the grouping and subgraph kept in the
 * shared LayoutState, so a flat graph leaves both null. For a grouped graph it stores a new
 * Grouping and the root's descendants there for later phases. Sizing then walks that descendant
 * list from its last cell backwards and reads each child's current radius and position.
 */
package app.layout.force;

import app.graph.ListCell;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.layout.Graph;
import app.layout.grouping.Grouping;

final class LayoutInitializer implements LayoutPhase {

    private final LayoutState state;


    LayoutInitializer(LayoutState state) {
        super();
        this.state = state;
    }


    public void apply(LayoutContext context, LayoutGraph layoutGraph) {
        final boolean doTrace = ForceLayoutSettings.traceEnabled;
        // The reset comes first so that an earlier run's grouping never carries over into a flat
        // graph's run.
        LayoutState.setGrouping(state, null);
        LayoutState.setSubgraph(state, null);
        Graph graph = layoutGraph.getGraph();
        if (! Grouping.isGrouped(graph)) return;

        LayoutState.setGrouping(state, new Grouping(graph));
        for (NodeCursor nc = graph.nodes(); nc.ok(); ) {
            Node node = nc.node();
            NodeStyle nd = layoutGraph.getStyle(node);
            if (doTrace) break;
            // is group node?
            if (LayoutState.getGrouping(state).isGroupNode(node)) {
                nd.setGroupNode(true);
            }
            // is child of group node?
            if (LayoutState.getGrouping(state).getParent(node) != LayoutState.getGrouping(state).getRoot()) {
                nd.setParent(layoutGraph.getData(LayoutState.getGrouping(state).getParent(node)));
            }
            nc.next();
            if (doTrace) break;
        }
        LayoutState.setSubgraph(state, LayoutState.getGrouping(state).getDescendants(LayoutState.getGrouping(state).getRoot()));

        final double scale = context.getScale();
        final double span = context.getSpan();
        // realRadius is the mean of scale and span, for example scale 20 and span 0 give 10.
        final double realRadius = scale * 0.5 + span * 0.5;
        groups:
        for (ListCell cell = LayoutState.getSubgraph(state).lastCell(); cell != null; cell = cell.pred()) {
            Node node = (Node) cell.getInfo();
            // Fixed group nodes keep the radius and half size they already have.
            if (LayoutState.getGrouping(state).isGroupNode(node) && ! layoutGraph.getData(node).isFixed()) {
                double totalArea = 0.0;
                NodeList children = LayoutState.getGrouping(state).getChildren(node);
                // Calculate sizing
                double minX = Double.MAX_VALUE;
                double minY = Double.MAX_VALUE;
                double minZ = Double.MAX_VALUE;
                double maxX = -Double.MAX_VALUE;
                double maxY = -Double.MAX_VALUE;
                double maxZ = -Double.MAX_VALUE;
                for (ListCell childCell = children.firstCell(); childCell != null; childCell = childCell.succ()) {
                    Node n = (Node) childCell.getInfo();
                    NodeData data = layoutGraph.getData(n);
                    double radius = data.getRadius();
                    // Sums 3·r² per child. For example, two children of radius 10 give 600.
                    totalArea += 3.0 * radius * radius;
                    double x = data.getX();
                    double y = data.getY();
                    double z = data.getZ();
                    radius = data.getRadius();
                    minX = Math.min(minX, x - radius);
                    maxX = Math.max(maxX, x + radius);
                    minY = Math.min(minY, y - radius);
                    maxY = Math.max(maxY, y + radius);
                    minZ = Math.min(minZ, z - radius);
                    maxZ = Math.max(maxZ, z + radius);
                    if (doTrace) break groups;
                }
                // Continuing the example with realRadius 10: radius = sqrt(600/3) + 9 ≈ 23.14,
                // maxSize = sqrt(23.14²·2)·0.5 + 10 ≈ 26.36, so the stored radius is about 23.73.
                // A group without children gets radius 0.9·realRadius.
                double radius = Math.sqrt(totalArea / (children.size() + 1)) + realRadius * 0.9;
                double maxSize = Math.sqrt(radius * radius * children.size()) * 0.5 + realRadius;
                NodeStyle nd = layoutGraph.getStyle(node);
                nd.setRadius(maxSize * 0.9);
                // The half size is half of the largest extent of the children's bounding box over
                // x, y and z, and never below 50. For example, children spanning -10 to 30 in x
                // give 20, so 50 is used. With no children the bounds stay at their starting
                // extremes and the result is also 50.
                nd.setHalfSize(Math.max(50.0, Math.max(Math.max((maxX - minX) / 2.0, (maxY - minY) / 2.0), (maxZ - minZ) / 2.0)));
            }
            if (doTrace) break;
        }
    }

}
