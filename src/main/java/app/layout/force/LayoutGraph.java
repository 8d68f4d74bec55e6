package app.layout.force;

import app.graph.EdgeCursor;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.layout.Graph;
import app.layout.ManagedGraph;
import java.util.HashMap;
import java.util.Map;

/**
 * The layout's data about one graph: a record for each node and a spring edge for each edge,
 * kept from run to run until the node or edge is removed from it.
 */
class LayoutGraph implements GraphModel, LayoutData, ManagedGraph {
    private final Graph graph;
    private final NodeMap weights;
    private final Map nodes = new HashMap();
    private final Map edges = new HashMap();

    LayoutGraph(Graph graph, NodeMap weights) {
        this.graph = graph;
        this.weights = weights;
    }

    public Graph getGraph() {
        return graph;
    }

    /**
     * Gives each node and edge of the graph that has none its data, and every node the size of
     * its box.
     */
    void update() {
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            if (!nodes.containsKey(nc.node())) {
                nodes.put(nc.node(), new NodeData(nc.node(), weights));
            }
            getData(nc.node()).setSize(graph.getNodeBox(nc.node()).getWidth(), graph.getNodeBox(nc.node()).getHeight());
        }
        for (EdgeCursor ec = graph.edges(); ec.isValid(); ec.next()) {
            if (!edges.containsKey(ec.current())) {
                edges.put(ec.current(), new SpringEdge(this, ec.current()));
            }
        }
    }

    NodeStyle getStyle(app.graph.Node node) {
        return getData(node);
    }

    NodeData getData(app.graph.Node node) {
        return (NodeData) nodes.get(node);
    }

    public NodeInfo getNodeInfo(Object node) {
        return (NodeInfo) nodes.get(node);
    }

    public NodeData getNodeData(app.base.Node node) {
        return (NodeData) nodes.get(node);
    }

    public EdgeInfo getEdgeInfo(app.base.Edge edge) {
        return getEdgeData(edge);
    }

    public SpringEdge getEdgeData(app.base.Edge edge) {
        return (SpringEdge) edges.get(edge);
    }

    public void removeNode(app.base.Node node) {
        nodes.remove(node);
    }

    public void removeEdge(app.base.Edge edge) {
        edges.remove(edge);
    }
}
