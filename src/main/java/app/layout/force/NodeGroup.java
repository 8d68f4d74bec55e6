package app.layout.force;

import app.base.Node;
import app.base.NodeList;
import app.geom.NodeBounds;
import app.layout.Graph;
import app.layout.grid.ColumnInfo;
import app.layout.grid.RowInfo;

/**
 * Represents a group of graph nodes sharing one cell format.
 */
class NodeGroup {

	/**
	 * The group's format.
	 */
	private final CellInfo format;

	/**
	 * The group's children.
	 */
	private final NodeList nodes;

	/**
	 * The graph this group is calculated for.
	 */
	private final Graph graph;

	/**
	 * The group's min x value, without margins.
	 */
	private double minX = Double.MAX_VALUE;

	/**
	 * The group's max x value, without margins.
	 */
	private double maxX = -Double.MAX_VALUE;

	/**
	 * The group's min y value, without margins.
	 */
	private double minY = Double.MAX_VALUE;

	/**
	 * The group's max y value, without margins.
	 */
	private double maxY = -Double.MAX_VALUE;

	/**
	 * Create a group with a format
	 */
	NodeGroup(CellInfo format, Graph graph) {
		this.format = format;
		this.nodes = new NodeList();
		this.graph = graph;
	}

	public CellInfo getFormat() {
		return format;
	}

	public NodeList getNodes() {
		return nodes;
	}

	/**
	 * Bounds are widened as each node is added, so the extent is meaningful only after the first
	 * addNode. An empty group keeps the MAX_VALUE sentinels.
	 */
	public void addNode(Node node) {
		nodes.add(node);
		NodeBounds bounds = graph.getNodeBounds(node);
		minX = Math.min(minX, bounds.getX());
		maxX = Math.max(maxX, bounds.getX() + bounds.getWidth());
		minY = Math.min(minY, bounds.getY());
		maxY = Math.max(maxY, bounds.getY() + bounds.getHeight());
	}

	public int getColumnIndex() {
		return format.getColumnInfo().getIndex();
	}

	public int getRowIndex() {
		return format.getRowInfo().getIndex();
	}

	/**
	 * Width of the node extent plus the column's left and right margins; height below does the
	 * same with the row margins.
	 */
	public double getWidth() {
		ColumnInfo columnInfo = format.getColumnInfo();
		return maxX - minX + columnInfo.getLeftMargin() + columnInfo.getRightMargin();
	}

	public double getHeight() {
		RowInfo rowInfo = format.getRowInfo();
		return maxY - minY + rowInfo.getTopMargin() + rowInfo.getBottomMargin();
	}

	/**
	 * The center of the margin-inclusive box. Example: minX 10, left margin 5, width 40 gives 10 -
	 * 5 + 20 = 25.
	 */
	public double getCenterX() {
		ColumnInfo columnInfo = format.getColumnInfo();
		return minX - columnInfo.getLeftMargin() + getWidth() / 2.0d;
	}

	public double getCenterY() {
		RowInfo rowInfo = format.getRowInfo();
		return minY - rowInfo.getTopMargin() + getHeight() / 2.0d;
	}
}
