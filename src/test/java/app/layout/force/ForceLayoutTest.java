/*
 * Exercises ForceLayout end to end and some of its parts on their own. Most tests lay out the
 * graph from build in a 400 by 300 box, then read positions back from the graph's node boxes or
 * from the layout's node data. Other tests call BoundaryForce directly on a lone NodeData, check
 * that a removed node's data stays until the next run, and look up layout data by the caller's own
 * keys.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.graph.Edge;
import app.graph.Node;
import app.layout.Graph;
import app.layout.MappedGraph;
import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.Test;

class ForceLayoutTest {

    private static final Rectangle2D.Double BOUNDS = new Rectangle2D.Double(0, 0, 400, 300);

    /** A triangle of nodes 0, 1, 2, an edge 3-4 and a lone node 5. */
    private static Node[] build(Graph graph) {
        Node[] nodes = new Node[6];
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = graph.createNode();
        }
        graph.createEdge(nodes[0], nodes[1]);
        graph.createEdge(nodes[1], nodes[2]);
        graph.createEdge(nodes[2], nodes[0]);
        graph.createEdge(nodes[3], nodes[4]);
        return nodes;
    }

    private static double distance(Graph graph, Node a, Node b) {
        return Math.hypot(graph.getNodeBox(a).getX() - graph.getNodeBox(b).getX(), graph.getNodeBox(a).getY() - graph.getNodeBox(b).getY());
    }

    /**
     * Width plus height of the box around every node's layout position, as one number for how far
     * the layout spreads; the box starts as a point at the first node, so add only grows it.
     */
    private static double spread(ForceLayout layout, Node[] nodes) {
        Rectangle2D box = new Rectangle2D.Double(layout.getNodeData(nodes[0]).getX(), layout.getNodeData(nodes[0]).getY(), 0, 0);
        for (Node node : nodes) {
            box.add(layout.getNodeData(node).getX(), layout.getNodeData(node).getY());
        }
        return box.getWidth() + box.getHeight();
    }

    @Test
    void connectedNodesEndNearerThanUnconnectedOnesAndInsideTheBounds() {
        Graph graph = new Graph();
        Node[] nodes = build(graph);
        new ForceLayout(BOUNDS).doLayout(graph);

        // connected is the longest distance along any edge, and every pair of a triangle node with
        // node 3, 4 or 5 must lie farther apart than that.
        double connected = Math.max(Math.max(distance(graph, nodes[0], nodes[1]), distance(graph, nodes[1], nodes[2])),
                Math.max(distance(graph, nodes[2], nodes[0]), distance(graph, nodes[3], nodes[4])));
        for (int i = 0; i < 3; i++) {
            for (int j = 3; j < nodes.length; j++) {
                assertTrue(distance(graph, nodes[i], nodes[j]) > connected);
            }
        }
        for (Node node : nodes) {
            // The point 15 in from each node box's corner must lie inside BOUNDS.
            assertTrue(BOUNDS.contains(graph.getNodeBox(node).getX() + 15, graph.getNodeBox(node).getY() + 15));
        }
    }

    private static Vector2 boundaryPush(double x, double y) {
        NodeData node = new NodeData(null, null);
        node.setX(x);
        node.setY(y);
        node.setRadius(20.0);
        // A node of radius 20 in the rectangle 0,0 to 400,300, with 50 as the divisor in the
        // expected values below.
        return new BoundaryForce(0, 0, 400, 300, 50).apply(node, null, new DisplacementAccumulator());
    }

    @Test
    void boundaryPushesOnlyInsideItsBandsAndAlikeOnOppositeSides() {
        // 20 from the left and from the right edge: 20 / 50 = 0.4 each, toward that edge.
        assertEquals(-0.4, boundaryPush(20, 150).getX(), 1e-9);
        assertEquals(0.4, boundaryPush(380, 150).getX(), 1e-9);
        // At (260, 180) the nearest side is the bottom, 120 away and far outside a band of 50, so
        // both components must be zero.
        Vector2 inner = boundaryPush(260, 180);
        assertEquals(0.0, inner.getX(), 1e-9);
        assertEquals(0.0, inner.getY(), 1e-9);
    }

    @Test
    void settingsAndQualityLevelReachTheRun() {
        Graph graph = new Graph();
        Node[] nodes = build(graph);
        ForceLayout layout = new ForceLayout(BOUNDS);
        layout.doLayout(graph);
        double defaultSpread = spread(layout, nodes);

        layout.getSettings().applyQualityLevel(1.0);
        layout.doLayout(graph);
        // Quality level 1.0 must pull the same graph into less than half the earlier spread.
        assertTrue(spread(layout, nodes) < defaultSpread / 2);

        // Without damping no node moves, so the first iteration ends the run.
        layout.getSettings().setDampingValue(0.0);
        layout.doLayout(graph);
        assertEquals(1, layout.getContext().getIndex());
    }

    @Test
    void graphEventQueuedByTheListenerIsAppliedOnTheNextRun() {
        Graph graph = new Graph();
        Node[] nodes = build(graph);
        ForceLayout layout = new ForceLayout(BOUNDS);
        layout.doLayout(graph);
        // The weight is set on node 4's data after the first run, so the check after removal shows
        // that this same data still sits in the layout until the following run.
        layout.getWeights().setDouble(nodes[4], 0.7);

        graph.removeNode(nodes[4]);
        assertEquals(0.7, layout.getNodeData(nodes[4]).getWeight());
        layout.doLayout(graph);
        // Only the removed node loses its data; node 3, its former neighbour, keeps it.
        assertNull(layout.getNodeData(nodes[4]));
        assertNotNull(layout.getNodeData(nodes[3]));
    }

    @Test
    void lookupMapsObjectsOfTheCallerToTheirLayoutData() {
        MappedGraph graph = new MappedGraph();
        Node a = graph.createNode("a");
        Edge ab = graph.createEdge("ab", a, graph.createNode("b"));
        ForceLayout layout = new ForceLayout(BOUNDS);
        layout.doLayout(graph);

        GraphElementLookup lookup = new GraphElementLookup(layout.getContext());
        LayoutData data = layout.getContext().getLayoutData();
        // The lookup hands back the same data objects the layout holds, found by the string keys
        // given to MappedGraph, and null for a key no node was created with.
        assertSame(layout.getNodeData(a), lookup.getNodeView(data, "a"));
        assertSame(layout.getNodeData(a), lookup.getNodeInfo(a));
        assertSame(data.getEdgeData(ab), lookup.getEdgeView(data, "ab"));
        assertNull(lookup.getNode("c"));
    }
}
