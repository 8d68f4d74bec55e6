package a.f.i;

/**
 * The cell where a column and a row of a grid cross.
 */
public class Cell {
  private final Column column;
  private final Row row;

  Cell(Column column, Row row) {
    this.column = column;
    this.row = row;
  }

  public String toString() {
    return "cell [" + column.getX() + ", " + row.getY() + ", " + column.getPlacedWidth() + " x " + row.getPlacedHeight() + "]";
  }
}
