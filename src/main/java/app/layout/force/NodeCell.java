/*
 * Value key that pairs a column with a row, so nodes sharing both fall into one cell; equals and
 * hashCode make it usable as a hash key.
 */
package app.layout.force;

import app.layout.grid.CellInfoProvider;
import app.layout.grid.ColumnInfo;
import app.layout.grid.RowInfo;

/**
 * Helper for grouping nodes together.
 */
class NodeCell {
	private final ColumnInfo column;
	private final RowInfo row;

	NodeCell(CellInfoProvider node) {
		this(node.getColumnInfo(), node.getRowInfo());
	}

	NodeCell(ColumnInfo column, RowInfo row) {
		this.column = column;
		this.row = row;
	}

	public ColumnInfo getColumn() {
		return column;
	}

	public RowInfo getRow() {
		return row;
	}

	/**
	 * Two cells are equal when both their columns and rows are equal, and null matches only null.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		NodeCell nodeCell = (NodeCell) o;

		if (column != null ? !column.equals(nodeCell.column) : nodeCell.column != null)
			return false;
		if (row != null ? !row.equals(nodeCell.row) : nodeCell.row != null)
			return false;

		return true;
	}

	public int hashCode() {
		// Mixes the column and then the row with factor 31, counting null as 0, so equal cells
		// always hash alike.
		int result = column != null ? column.hashCode() : 0;
		result = 31 * result + (row != null ? row.hashCode() : 0);
		return result;
	}
}
