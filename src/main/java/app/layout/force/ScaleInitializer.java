/*
 * Layout phase that, for grouped graphs, marks group nodes and parent links on node styles and
 * then sizes each unfixed group node from its children. It keeps the Grouping and the root's
 * descendant list in fields of the given GroupingLayout, and it clears both fields first, so a
 * flat graph leaves them null. Unlike the LayoutState-based initializer, it marks every group
 * node, even one without children. The Grouping is never disposed here, because the layout keeps
 * it.
 */
package app.layout.force;

import app.graph.ListCell;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.layout.Graph;
import app.layout.grouping.Grouping;

final class ScaleInitializer implements LayoutPhase {

    private final GroupingLayout layout;


    ScaleInitializer(GroupingLayout layout) {
        super();
        this.layout = layout;
    }


    public void apply(LayoutContext context, LayoutGraph layoutGraph) {
        final boolean doTrace = ForceLayoutSettings.traceEnabled;

        // The reset comes first so that an earlier run's grouping never carries over into a flat
        // graph's run.
        layout.grouping = null;
        layout.graph = null;
        Graph graph = layoutGraph.getGraph();
        if (! Grouping.isGrouped(graph)) return;

        Grouping grouping = new Grouping(graph);
        layout.grouping = grouping;
        NodeCursor nc;
        // the node list is only stored when the scan was not cut short
        scan:
        {
            for (nc = graph.nodes(); nc.ok(); ) {
                Node node = nc.node();
                        NodeStyle nd = layoutGraph.getStyle(node);
                        if (doTrace) break scan;
                            // Is group node?
                            if (grouping.isGroupNode(node)) {
                                nd.setGroupNode(true);
                            }
                            // Is child of group node?
                            if (grouping.getParent(node) != grouping.getRoot()) {
                                nd.setParent(layoutGraph.getData(grouping.getParent(node)));
                            }
                nc.next();
                if (doTrace) break;
            }
            // Stores every node in the hierarchy below the root, which the sizing loop below
            // walks.
            layout.graph = grouping.getDescendants(grouping.getRoot());
        }
        final double scale = context.getScale();
        final double span = context.getSpan();
        // realRadius is the mean of scale and span, for example scale 40 and span 20 give 30.
        final double realRadius = scale * 0.5 + span * 0.5;
        // Walks the descendants from the last cell back to the first. Each group's size uses its
        // direct children as they stand at that moment.
        groups:
        for (ListCell cell = layout.graph.lastCell(); cell != null; cell = cell.pred()) {
            Node node = (Node) cell.getInfo();
            // Fixed group nodes keep the radius and half size they already have.
            if (grouping.isGroupNode(node) && ! layoutGraph.getData(node).isFixed()) {
                double totalArea = 0.0;
                NodeList children = grouping.getChildren(node);
                // Calculate sizing
                double minX = Double.MAX_VALUE;
                double minY = Double.MAX_VALUE;
                double minZ = Double.MAX_VALUE;
                double maxX = -Double.MAX_VALUE;
                double maxY = -Double.MAX_VALUE;
                double maxZ = -Double.MAX_VALUE;
                for (ListCell childCell = children.firstCell(); childCell != null; childCell = childCell.succ()) {
                    Node n2 = (Node) childCell.getInfo();
                    NodeData data = layoutGraph.getData(n2);
                    double radius = data.getRadius();
                    // Sums 3·r² per child. For example, three children of radius 20 give 3600.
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
                // Continuing the example with realRadius 30: radius = sqrt(3600/4) + 27 = 57,
                // maxSize = sqrt(57²·3)·0.5 + 30 ≈ 79.36, so the stored radius is about 71.43. A
                // group without children gets 0.9·realRadius.
                double radius = Math.sqrt(totalArea / (children.size() + 1)) + realRadius * 0.9;
                double maxSize = Math.sqrt(radius * radius * children.size()) * 0.5 + realRadius;
                NodeStyle nd2 = layoutGraph.getStyle(node);
                nd2.setRadius(maxSize * 0.9);
                // The half size is half of the widest extent of the children's bounds over x, y or
                // z, and at least 50. For example, a child at x = 100 with radius 20 alone gives
                // 20, so 50 is used. Empty bounds also give 50.
                nd2.setHalfSize(Math.max(50.0, Math.max(Math.max((maxX - minX) / 2.0, (maxY - minY) / 2.0), (maxZ - minZ) / 2.0)));
            }
            if (doTrace) break;
        }
    }

}
