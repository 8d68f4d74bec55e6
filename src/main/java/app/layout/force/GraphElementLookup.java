/*
 * Resolves any node or edge object to the matching element of the mapped graph held by the
 * context's current layout data, and from there to its layout information. Each call reads the
 * layout data afresh, so results follow whatever data the context holds at that moment; when there
 * is no layout data, every lookup returns null.
 */
package app.layout.force;

import app.base.Edge;
import app.base.Node;
import app.layout.MappedGraph;

/**
 * Lookup of layout information with node objects or edge objects.
 */
public class GraphElementLookup extends LookupBase {
	public GraphElementLookup(LayoutContext context) {
		this.context = context;
	}

	/**
	 * Returns the graph of the current layout data, or <code>null</code> if there is no layout data.
	 */
	public MappedGraph getGraph() {
		LayoutData layoutData = this.context.getLayoutData();
		if (layoutData == null) {
			return null;
		}
		return (MappedGraph) layoutData.getGraph();
	}

	/**
	 * Null input throws, but a missing graph or an object with no matching node returns null.
	 */
	public Node getNode(Object nodeObject) {
		if (nodeObject == null)
			throw new NullPointerException("Node must not be null");

		MappedGraph graph = getGraph();

		if (graph == null) {
			return null;
		}
		return graph.findNode(nodeObject);
	}

	public Edge getEdge(Object edgeObject) {
		if (edgeObject == null)
			throw new NullPointerException("Edge must not be null");

		MappedGraph graph = getGraph();
		if (graph == null) {
			return null;
		}

		return graph.findEdge(edgeObject);
	}

	public NodeInfo getNodeInfo(Node node) {
		node = getNode(node);
		if (node == null || node.getGraph() == null) {
			return null;
		}
		// retrieve layout data for the graph
		LayoutData layoutData = this.context.getLayoutData();
		// A NullPointerException raised during the lookup becomes a null result.
		try {
			return layoutData.getNodeInfo(node);
		} catch (NullPointerException e) {
			return null;
		}
	}

	public EdgeInfo getEdgeInfo(Edge edge) {
		edge = getEdge(edge);
		if (edge == null || edge.getGraph() == null) {
			return null;
		}
		// retrieve layout data for the graph
		LayoutData layoutData = this.context.getLayoutData();
		try {
			return layoutData.getEdgeInfo(edge);
		} catch (NullPointerException e) {
			return null;
		}
	}

	public NodeData getNodeView(GraphInformation graphInfo, Object node) {
		// A Node that already belongs to the current graph is used as is; any other object is
		// mapped through findNode first.
		Node n = node instanceof Node && ((Node) node).getGraph() == getGraph() && !ForceLayoutSettings.traceEnabled ? (Node) node : getNode(node);
		return n == null ? null : graphInfo.getNodeData(n);
	}

	public SpringEdge getEdgeView(GraphInformation graphInfo, Object edge) {

		Edge e = edge instanceof Edge && ((Edge) edge).getGraph() == getGraph() && !ForceLayoutSettings.traceEnabled ? (Edge) edge : getEdge(edge);
		return graphInfo.getEdgeData(e);
	}
}
