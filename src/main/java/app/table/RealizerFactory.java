package app.table;

/**
 * A RealizerFactory creates realizer instances for graph nodes.
 */
public interface RealizerFactory {

	/**
	 * Creates a new realizer.
	 * @param node the node for which the realizer is created.
	 * @param x the x coordinate of the new realizer.
	 * @param y the y coordinate of the new realizer.
	 * @param info additional creation information.
	 * @return a new realizer instance.
	 */
	Realizer create(GraphNode node, double x, double y, CreationInfo info);
}
