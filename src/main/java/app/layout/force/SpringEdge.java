package app.layout.force;

import app.base.Edge;
import app.base.Node;

/**
 * Information about an edge for layout purposes as used by the default force layout.
 */
public class SpringEdge implements EdgeInfo {

	/**
	 * The length of the edge.
	 */
	private double length;

	/**
	 * The key that is used as a reference for the node data map.
	 */
	private Edge edge;

	/**
	 * The source end of the edge.
	 */
	private NodeData sourceNode;

	/**
	 * The target end of the edge.
	 */
	private NodeData targetNode;

	/**
	 * Temporary vector holding the difference of the end positions.
	 */
	private ForceAccumulator difference;

	// graph information
	private final GraphInformation graphInfo;

	/**
	 * Creates the data for the edge.
	 */
	SpringEdge(GraphInformation graphInfo, Edge edge) {
		this.graphInfo = graphInfo;
		// Every spring starts with a rest length of 50.
		length = 50.0d;
		difference = new ForceAccumulatorImpl();
		this.edge = edge;
		this.sourceNode = graphInfo.getNodeData(edge.getSource());
		this.targetNode = graphInfo.getNodeData(edge.getTarget());
	}

	public double getLength() {
		return length;
	}

	/**
	 * The sum of both radii plus the spring length. Example: radii 10 and 15 with length 50 give
	 * 75.
	 */
	public double getRequiredDistance() {
		return sourceNode.getRadius() + targetNode.getRadius() + length;
	}

	public void setLength(double length) {
		this.length = length;
	}

	/**
	 * Returns the edge instance this info applies to.
	 */
	public Edge getEdge() {
		return edge;
	}

	/**
	 * Returns the source node of the edge this info applies to.
	 */
	public Node getSource() {
		return edge.getSource();
	}

	/**
	 * Returns the target node of the edge this info applies to.
	 */
	public Node getTarget() {
		return edge.getTarget();
	}

	/**
	 * @return the source node data
	 */
	NodeData getSourceNodeInfo() {
		return sourceNode;
	}

	/**
	 * @return the target node data
	 */
	NodeData getTargetNodeInfo() {
		return targetNode;
	}

	public NodeInfo getSourceData() {
		return sourceNode;
	}

	public NodeInfo getTargetData() {
		return targetNode;
	}

	/**
	 * Reuses the shared difference vector, so concurrent calls on one edge would interfere.
	 */
	public double getCurrentLength() {
		sourceNode.getPosition().subtractInto(targetNode.getPosition(), difference);
		return Math.abs(difference.length());
	}
}
