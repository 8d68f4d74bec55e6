/*
 * Checks NeighborForce over a SpringField holding two nodes, a at the origin and b at (150, 300),
 * with the force on a split into its X and Y parts.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.graph.Node;
import app.graph.NodeMap;
import app.layout.Graph;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class NeighborForceTest {

    @Test
    void nodeInBothFieldsGetsItsXAndItsYForce() {
        Graph graph = new Graph();
        Node a = graph.createNode();
        Node b = graph.createNode();
        LayoutGraph layoutGraph = new LayoutGraph(graph, new NodeMap());
        layoutGraph.update();
        layoutGraph.getData(b).setX(150.0);
        layoutGraph.getData(b).setY(300.0);
        NeighborForce force = new NeighborForce(new SpringField(Arrays.asList(layoutGraph.getData(a), layoutGraph.getData(b))));

        // The force on a is read straight from apply, with null as the second argument and a fresh
        // accumulator.
        Vector2 displacement = force.apply(layoutGraph.getData(a), null, new DisplacementAccumulator());

        // (150 / 300)^2 along X and (300 / 300)^2 along Y, toward b.
        assertEquals(0.25, displacement.getX(), 1e-9);
        assertEquals(1.0, displacement.getY(), 1e-9);
    }
}
