package a.f.i;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A grid of rows and columns laid over a layout graph, and the cells where they cross.
 */
public class Grid {
  private final List rows = new ArrayList();
  private final List columns = new ArrayList();
  private final Map<List<Object>, Cell> cells = new HashMap<List<Object>, Cell>();

  /**
   * The grid of the graph, or null when it has none.
   */
  public static Grid of(a.f.LayoutGraph graph) {
    return graph.getGrid();
  }

  public Row addRow(double y, double height) {
    Row row = new Row(y, height);
    rows.add(row);
    return row;
  }

  public Column addColumn(double x, double width) {
    Column column = new Column(x, width);
    columns.add(column);
    return column;
  }

  public List getRows() {
    return rows;
  }

  public List getColumns() {
    return columns;
  }

  public Cell getCell(Column column, Row row) {
    return cells.computeIfAbsent(Arrays.<Object>asList(column, row), key -> new Cell(column, row));
  }
}
