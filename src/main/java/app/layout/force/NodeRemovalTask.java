/*
 * Runnable that removes the stored node from the layout, which it fetches from its GraphEditor
 * when run.
 */
package app.layout.force;

import app.base.Node;

/**
 * Adapter for node removal actions.
 */
class NodeRemovalTask implements Runnable {
	private final GraphEditor outer;
	private final Node originalNode;

	NodeRemovalTask(GraphEditor outer, Node node) {
		this.outer = outer;
		this.originalNode = node;
	}

	public void run() {
		GraphEditor.getLayout(outer).removeNode(originalNode);
	}
}
