/*
 * Runs the first two steps of a LayoutState by hand on a small grouped graph and checks what they
 * make of the group node. Grouping is declared through two node maps registered under the Grouping
 * keys: one flags group, the other gives left and right that parent. The node outside has neither.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.graph.Node;
import app.graph.NodeMap;
import app.layout.Graph;
import app.layout.grouping.Grouping;
import org.junit.jupiter.api.Test;

class LayoutPhasesTest {

    @Test
    void groupNodeIsSizedFromItsChildren() {
        Graph graph = new Graph();
        Node group = graph.createNode();
        Node left = graph.createNode();
        Node right = graph.createNode();
        Node outside = graph.createNode();
        NodeMap groups = graph.createNodeMap();
        NodeMap parents = graph.createNodeMap();
        groups.setBool(group, true);
        parents.set(left, group);
        parents.set(right, group);
        graph.addDataProvider(Grouping.GROUP_KEY, groups);
        graph.addDataProvider(Grouping.PARENT_KEY, parents);
        LayoutGraph layoutGraph = new LayoutGraph(graph, new NodeMap());
        layoutGraph.update();
        layoutGraph.getData(left).setRadius(10.0);
        layoutGraph.getData(right).setRadius(10.0);
        layoutGraph.getData(right).setX(200.0);
        LayoutContext context = new LayoutContext(layoutGraph, new LayoutConfig(50.0, 30.0));

        LayoutState state = new LayoutState();
        // Both steps are applied in turn on one context, and the checks below read only the state
        // left after both.
        state.getFirstStep().apply(context, layoutGraph);
        state.getSecondStep().apply(context, layoutGraph);

        NodeData data = layoutGraph.getData(group);
        assertTrue(data.isGroupNode());
        assertSame(data, layoutGraph.getData(left).getParent());
        assertFalse(layoutGraph.getData(outside).isGroupNode());
        // Children of radius 10 at x 0 and 200 span 220; with scale 30 and span 50 the radius is
        // 0.9 * (sqrt(2 * 50.14^2) / 2 + 40).
        assertEquals(220.0, data.getWidth(), 1e-9);
        // The expected radius keeps sqrt(200) + 36 as written rather than 50.14, so the check
        // stays exact to 1e-9.
        assertEquals(0.9 * (Math.sqrt(2 * Math.pow(Math.sqrt(200.0) + 36.0, 2)) / 2 + 40.0), data.getRadius(), 1e-9);
    }
}
