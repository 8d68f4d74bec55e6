package a.f.i;

/**
 * The cell where a column and a row of a grid cross.
 */
public class d {
  private final h column;
  private final g row;

  d(h column, g row) {
    this.column = column;
    this.row = row;
  }

  public String toString() {
    return "cell [" + column.b() + ", " + row.c() + ", " + column.i() + " x " + row.h() + "]";
  }
}
