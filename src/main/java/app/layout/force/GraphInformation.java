package app.layout.force;

import app.base.Edge;
import app.base.Node;
import app.layout.Graph;

/**
 * The layout's data about the nodes and edges of a graph.
 */
public interface GraphInformation {
    Graph getGraph();

    /**
     * The data of the node, or null.
     */
    NodeInfo getNodeInfo(Object node);

    NodeData getNodeData(Node node);

    EdgeInfo getEdgeInfo(Edge edge);

    SpringEdge getEdgeData(Edge edge);
}
