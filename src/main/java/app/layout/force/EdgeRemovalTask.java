/*
 * Runnable that, when run, removes the stored edge from the layout it fetches from its GraphEditor
 * at that moment.
 */
package app.layout.force;

import app.base.Edge;

/**
 * Adapter for edge removal actions.
 */
class EdgeRemovalTask implements Runnable {
	private final Edge originalEdge;
private final GraphEditor outer;
	EdgeRemovalTask(GraphEditor outer, Edge node) {
		this.outer = outer;
		this.originalEdge = node;
	}
	@Override
	public void run() {
		GraphEditor.getLayout(outer).removeEdge(originalEdge);
	}
	
}
