/*
 * Builds a six-node graph and hands the grouping to the layout through two node maps registered as
 * data providers. It then runs a force layout into a 400 by 300 rectangle at the origin and reads
 * the results back from the graph's boxes.
 */
package app.layout.force;

import app.graph.Node;
import app.graph.NodeMap;
import app.layout.Graph;
import app.layout.NodeBox;
import app.layout.grouping.Grouping;
import diagram.geom.Point;
import java.awt.geom.Rectangle2D;

/**
 * Lays out a triangle a-b-c, a path c-d-e and a group node g around d and e, then prints where
 * each node ended and the size of the group.
 */
public class ForceLayoutExample {

    public static void main(String[] args) {
        Graph graph = new Graph();
        // The arrays are parallel, so names[i] labels nodes[i] when printed and index 5 is the
        // group node.
        String[] names = {"a", "b", "c", "d", "e", "g"};
        Node[] nodes = new Node[names.length];
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = graph.createNode();
        }
        // Edges 0-1, 1-2 and 2-0 close the triangle, and 2-3 and 3-4 form the path.
        graph.createEdge(nodes[0], nodes[1]);
        graph.createEdge(nodes[1], nodes[2]);
        graph.createEdge(nodes[2], nodes[0]);
        graph.createEdge(nodes[2], nodes[3]);
        graph.createEdge(nodes[3], nodes[4]);

        // groups flags a group node as true, and parents maps each child to its group node.
        NodeMap groups = graph.createNodeMap();
        NodeMap parents = graph.createNodeMap();
        groups.setBool(nodes[5], true);
        parents.set(nodes[3], nodes[5]);
        parents.set(nodes[4], nodes[5]);
        // The layout finds the grouping only under these keys.
        graph.addDataProvider(Grouping.GROUP_KEY, groups);
        graph.addDataProvider(Grouping.PARENT_KEY, parents);

        new ForceLayout(new Rectangle2D.Double(0, 0, 400, 300)).doLayout(graph);

        for (int i = 0; i < nodes.length; i++) {
            Point centre = graph.getCenter(nodes[i]);
            // %.1f prints each coordinate rounded to one decimal place.
            System.out.printf("%s: x=%.1f y=%.1f%n", names[i], centre.x, centre.y);
        }
        NodeBox group = graph.getNodeBox(nodes[5]);
        System.out.printf("group g: %.1f x %.1f%n", group.getWidth(), group.getHeight());
    }
}
