/*
 * Checks that BoundedLayout moves node positions into a given rectangle. One test spreads two
 * nodes far outside it; the other puts a node as wide as the rectangle on its centre. Both create
 * their node data through layoutGraph before setting coordinates.
 */
package app.layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.graph.Node;
import app.graph.NodeMap;
import app.layout.Graph;
import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.Test;

class BoundedLayoutTest {

    private static LayoutGraph layoutGraph(Graph graph) {
        LayoutGraph layoutGraph = new LayoutGraph(graph, new NodeMap());
        layoutGraph.update();
        return layoutGraph;
    }

    @Test
    void fitsTheNodesIntoTheRectangle() {
        Graph graph = new Graph();
        Node a = graph.createNode();
        Node b = graph.createNode();
        LayoutGraph layoutGraph = layoutGraph(graph);
        layoutGraph.getData(a).setX(-1000.0);
        layoutGraph.getData(b).setX(1000.0);
        layoutGraph.getData(b).setY(500.0);
        Rectangle2D.Double bounds = new Rectangle2D.Double(0, 0, 200, 100);

        // The 200 by 100 rectangle pulled in by 15 on every side leaves x 15..185 and y 15..85. a,
        // the node furthest up and left, ends on the first corner of that area and b on the
        // opposite one.
        new BoundedLayout(bounds).layout(null, layoutGraph);

        // Scaled about the centre until each 30 x 30 box fits, then centred in the bounds.
        assertEquals(15.0, layoutGraph.getData(a).getX(), 1e-9);
        assertEquals(185.0, layoutGraph.getData(b).getX(), 1e-9);
        assertEquals(15.0, layoutGraph.getData(a).getY(), 1e-9);
        assertEquals(85.0, layoutGraph.getData(b).getY(), 1e-9);
    }

    @Test
    void nodeAsWideAsTheBoundsOnTheCentreKeepsFiniteCoordinates() {
        Graph graph = new Graph();
        Node wide = graph.createNode();
        Node other = graph.createNode();
        graph.setSize(wide, 200, 30);
        LayoutGraph layoutGraph = layoutGraph(graph);
        layoutGraph.getData(wide).setY(-200.0);
        layoutGraph.getData(other).setY(400.0);

        // Both nodes keep the default x of 0, the centre of a rectangle from -100 to 100, and the
        // wide node leaves no room across. Since assertEquals fails on NaN, the checks below also
        // show that x stays finite.
        new BoundedLayout(new Rectangle2D.Double(-100, 0, 200, 100)).layout(null, layoutGraph);

        assertEquals(0.0, layoutGraph.getData(wide).getX(), 1e-9);
        assertEquals(0.0, layoutGraph.getData(other).getX(), 1e-9);
    }
}
