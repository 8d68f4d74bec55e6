package app.layout.force;

import app.base.ElementCollection;
import app.layout.Graph;
import app.layout.MappedGraph;
import app.layout.NodeBox;
import app.layout.NodeBoxLookup;
import java.util.Iterator;

/**
 * Limits the displacement of all nodes.
 */
public class DisplacementLimiter extends ForceBase {

	/**
	 * Create a new mover for the given parameter.
	 * 
	 * @param config the configuration of the layout algorithm
	 * @param graph the graph the layouter is working on
	 */
	public DisplacementLimiter(ForceConfig config, Graph graph) {
		super(config, graph);
	}

	/**
	 * Limit the maximum displacement of all nodes.
	 * 
	 * @param maxDisplacement the maximal allowed displacement of a node
	 * @param movementFactor the current movement factor, applied to the distance a node wants to move
	 * @return the maximum displacement
	 */
	public double limitDisplacement(double maxDisplacement, double movementFactor) {
		double result = 0.0d;
		boolean trace = ForceLayoutSettings.traceEnabled;
		NodeBoxLookup boxLookup;

		Iterator<?> nodeIt;
		// For a MappedGraph, nodes come from its node collection and boxes from its own box
		// lookup. Otherwise the lookup serves as both.
		if (this.boxLookup instanceof MappedGraph) {
			ElementCollection nodes = ((MappedGraph) this.boxLookup).getNodeCollection();
			boxLookup = ((MappedGraph) this.boxLookup).getNodeBoxes();
			nodeIt = nodes.iterator();
			if (trace) {
				nodeIt = this.boxLookup.iterator();
				boxLookup = this.boxLookup;
			}
		} else {
			nodeIt = this.boxLookup.iterator();
			boxLookup = this.boxLookup;
		}

		while (nodeIt.hasNext()) {

			Object node = nodeIt.next();
			NodeInfo nodeData = this.graphInfo.getNodeInfo(node);
			if (nodeData == null) {
				continue;
			}

			NodeBox box = boxLookup.getNodeBox(node);
			double centerX = box.getX() + box.getWidth() / 2.0d;
			double centerY = box.getY() + box.getHeight() / 2.0d;

			double deltaX = nodeData.getX() - centerX;
			double deltaY = nodeData.getY() - centerY;
			double vectorLength = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
			// Offsets of 1.5 or less are ignored; the negated comparison also skips a NaN length.
			if (!(vectorLength > 1.5)) {
				continue;
			}
			// calculate the movement delta respecting the max movement
			// within one iteration
			double movement = Math.min(maxDisplacement, vectorLength * movementFactor);
			result = Math.max(result, movement);
			// The new center is moved along the unit direction (deltaX, deltaY) / length, then
			// converted back to a top-left corner using half the box size.
			box.setLocation(centerX + movement * deltaX / vectorLength - box.getWidth() / 2.0d, centerY + movement * deltaY / vectorLength - box.getHeight() / 2.0d);
			if(trace) {
				break;
			}
		}
		// The largest step taken in this pass, or 0 when no node moved.
		return result;
	}
}
