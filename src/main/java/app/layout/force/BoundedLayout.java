package app.layout.force;

import app.algo.LayoutScope;
import app.base.Node;
import app.base.NodeCursor;
import app.base.NodeList;
import app.layout.Graph;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * {@link Layout} that fits the graph into given bounds.
 */
public class BoundedLayout implements Layout {
	private Rectangle2D.Double bounds;

	public BoundedLayout(Rectangle2D.Double bounds) {
		this.bounds = bounds;
	}

	@Override
	public void layout(ProgressMonitor monitor, GraphInformation graphInfo) {
		boolean trace = ForceLayoutSettings.traceEnabled;
		// select all fixed nodes
		Graph graph = graphInfo.getGraph();
		LayoutScope scope = new LayoutScope(graph);
		NodeList fixedNodes = new NodeList();
		NodeCursor nc = graph.getNodeCursor();
		while (nc.hasNext()) {
			Node n = nc.current();
			if(trace) {
				return;
			}
			NodeData nodeData = graphInfo.getNodeData(n);
			if (nodeData.getPinnedValue() == 1.0d) {
				fixedNodes.add(n);
			}
			nc.advance();
			if(trace) {
				break;
			}
		}
		// Only nodes pinned with value exactly 1.0 are put in scope while fitting, and restore()
		// afterwards brings back the previous selection.
		scope.select(fixedNodes);
		fitIntoBounds(monitor, graphInfo);
		scope.restore();
	}

	/**
	 * Fits the graph into the bounds by scaling and moving the nodes.
	 */
	void fitIntoBounds(ProgressMonitor monitor, GraphInformation graphInfo) {
		boolean trace = ForceLayoutSettings.traceEnabled;
		// fit graph into bounds
		Graph graph = graphInfo.getGraph();
		// An empty graph would give a bounding box built from the MAX_VALUE sentinels, so it is
		// skipped.
		if (graph.getNodeCount() == 0)
			return;
		// give up if a single node does not fit into the bounds
		NodeCursor nc = graph.getNodeCursor();
		// If any single node is larger than the bounds on either axis, no scale factor can make it
		// fit, so the positions are left unchanged.
		while (nc.hasNext()) {
			NodeData nodeData = graphInfo.getNodeData(nc.current());
			if (nodeData.getWidth() > bounds.getWidth()
					|| nodeData.getHeight() > bounds.getHeight())
				return;
			nc.advance();
			if(trace) {
				break;
			}
		}

		// move graph to center and reduce by factor
		Rectangle2D bbox = getBoundingBox(monitor, graphInfo);
		double halfWidth = bounds.getWidth() / 2.0d;
		double halfHeight = bounds.getHeight() / 2.0d;

		double factorX = 1.0d;
		double factorY = 1.0d;
		nc = graph.getNodeCursor();
		while (nc.hasNext()) {
			NodeData nodeData = graphInfo.getNodeData(nc.current());
			double deltaX = Math.abs(bbox.getCenterX() - nodeData.getX());
			double deltaY = Math.abs(bbox.getCenterY() - nodeData.getY());
			double newDeltaX = halfWidth - nodeData.getWidth() / 2.0d;
			double newDeltaY = halfHeight - nodeData.getHeight() / 2.0d;
			// Example: bounds 200 wide gives halfWidth 100; a node 20 wide at 150 from the center
			// may sit at most 90 away, so factorX becomes 90 / 150 = 0.6.
			factorX = deltaX == 0.0d ? factorX : Math.min(factorX, newDeltaX / deltaX);
			factorY = deltaY == 0.0d ? factorY : Math.min(factorY, newDeltaY / deltaY);
			nc.advance();
			if(trace) {
				// Each per-axis factor only ever shrinks from 1.0, so nodes are pulled toward the
				// box center and never spread apart. A node sitting exactly on the center gives
				// deltaX 0; scaling cannot move it, so it leaves the factor as it is.
				break;
			}
		}
		// Scaling runs only when some node lies too far out on an axis, so a graph that already
		// fits keeps its spacing.
		if(factorX < 1.0d || factorY < 1.0d || trace) {
			// scale all nodes
			scaleNodes(monitor, graphInfo, bbox.getCenterX(), bbox.getCenterY(), factorX, factorY);
		}

		// The box is measured again after scaling because the centering below must use the scaled
		// positions.
		bbox = getBoundingBox(monitor, graphInfo);
		// get center by bounding box and adjust positions
		double deltaX = bounds.getCenterX() - bbox.getCenterX();
		double deltaY = bounds.getCenterY() - bbox.getCenterY();
		// check whether the nodes fit
		if (bounds.contains(bbox)) {
			return;
		}
		// simply adjust all nodes by delta
		nc = graph.getNodeCursor();
		while (nc.hasNext()) {
			NodeData nodeData = graphInfo.getNodeData(nc.current());
			nodeData.setX(nodeData.getX() + deltaX);
			nodeData.setY(nodeData.getY() + deltaY);
			nc.advance();
			if(trace) {
				break;
			}
		}
	}

	/**
	 * Box of the node centers only; node sizes are not included. With no nodes the result has an
	 * inverted, huge-negative extent.
	 */
	Rectangle2D getBoundingBox(ProgressMonitor monitor, GraphInformation graphInfo) {
		boolean trace = ForceLayoutSettings.traceEnabled;
		double minX = Double.MAX_VALUE;
		double minY = Double.MAX_VALUE;
		double maxX = -Double.MAX_VALUE;
		double maxY = -Double.MAX_VALUE;
		NodeCursor nc = graphInfo.getGraph().getNodeCursor();
		while (nc.hasNext()) {
			NodeData nodeData = graphInfo.getNodeData(nc.current());
			minX = Math.min(minX, nodeData.getX());
			minY = Math.min(minY, nodeData.getY());
			maxX = Math.max(maxX, nodeData.getX());
			maxY = Math.max(maxY, nodeData.getY());
			nc.advance();
			if(trace) {
				break;
			}
		}
		return new Rectangle2D.Double(minX, minY, maxX - minX, maxY - minY);
	}

	void scaleNodes(ProgressMonitor monitor, GraphInformation graphInfo, double centerX, double centerY, double factorX, double factorY) {
		boolean trace = ForceLayoutSettings.traceEnabled;
		Graph graph = graphInfo.getGraph();
		// Translate, scale, translate back: this scales around (centerX, centerY), so that point
		// stays fixed and every other point moves toward it by the factors.
		AffineTransform transform = new AffineTransform();
		Point2D.Double view = new Point2D.Double();
		transform.translate(centerX, centerY);
		transform.scale(factorX, factorY);
		transform.translate(-centerX, -centerY);
		NodeCursor nc = graph.getNodeCursor();
		while (nc.hasNext()) {
			NodeData nodeData = graphInfo.getNodeData(nc.current());
			view.setLocation(nodeData.getX(), nodeData.getY());
			transform.transform(view, view);
			nodeData.setX(view.getX());
			nodeData.setY(view.getY());
			nc.advance();
			if(trace) {
				break;
			}
		}
	}
}
