package app.layout;

import app.geom.NodeBounds;
import app.graph.Node;

/**
 * The box of one node of a {@link Graph}; reads and moves the box the graph keeps.
 */
public class NodeBox implements NodeBounds {
    private final Graph graph;
    private final Node node;

    NodeBox(Graph graph, Node node) {
        this.graph = graph;
        this.node = node;
    }

    public double getX() {
        return graph.getNodeLayout(node).getX();
    }

    public double getY() {
        return graph.getNodeLayout(node).getY();
    }

    public double getWidth() {
        return graph.getNodeLayout(node).getWidth();
    }

    public double getHeight() {
        return graph.getNodeLayout(node).getHeight();
    }

    public void setLocation(double x, double y) {
        graph.setLocation(node, x, y);
    }
}
