package app.layout;

import app.base.ElementCollection;
import app.graph.Edge;
import app.graph.Node;
import java.util.HashMap;
import java.util.Map;

/**
 * A layout graph whose nodes and edges may be created for objects of the caller, and found again
 * by them.
 */
public class MappedGraph extends Graph {
    private final Map nodes = new HashMap();
    private final Map edges = new HashMap();

    public Node createNode(Object key) {
        Node node = createNode();
        nodes.put(key, node);
        return node;
    }

    public Edge createEdge(Object key, Node source, Node target) {
        Edge edge = createEdge(source, target);
        edges.put(key, edge);
        return edge;
    }

    /**
     * The node created for the key; a node of this graph stands for itself.
     */
    public app.base.Node findNode(Object key) {
        Object node = nodes.containsKey(key) ? nodes.get(key) : key;
        return node instanceof Node && ((Node) node).getGraph() == this ? (Node) node : null;
    }

    public app.base.Edge findEdge(Object key) {
        Object edge = edges.containsKey(key) ? edges.get(key) : key;
        return edge instanceof Edge && ((Edge) edge).getGraph() == this ? (Edge) edge : null;
    }

    public ElementCollection getNodeCollection() {
        return this;
    }

    public NodeBoxLookup getNodeBoxes() {
        return this;
    }
}
