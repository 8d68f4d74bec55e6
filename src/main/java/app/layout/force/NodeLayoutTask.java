package app.layout.force;

/**
 * Task that wraps a node and a progress monitor.
 */
class NodeLayoutTask implements Runnable {
	private NodeData node;
	private ProgressMonitor monitor;
	private final LayoutRunner outer;

	/**
	 * Creates a new instance to wrap a node and a monitor.
	 */
	NodeLayoutTask(LayoutRunner outer, NodeData node, ProgressMonitor monitor) {
		this.outer = outer;
		this.node = node;
		// The caller's monitor is wrapped in a MonitorAdapter, so layoutNode never receives the
		// original monitor.
		this.monitor = new MonitorAdapter(monitor);
	}

	/**
	 * Returns the node assigned to this task.
	 */
	public NodeData getNode() {
		return node;
	}

	/**
	 * Executes the layout.
	 */
	@Override
	public void run() {
		outer.layoutNode(node, monitor);
	}
}
