package app.layout.grid;

/**
 * Gives the column and the row of a grid cell.
 */
public interface CellInfoProvider {
    ColumnInfo getColumnInfo();

    RowInfo getRowInfo();
}
