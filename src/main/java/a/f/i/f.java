package a.f.i;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A grid of rows and columns laid over a layout graph: b() are the rows, c() the columns and
 * a(column, row) the cell where they cross.
 */
public class f {
  private final List rows = new ArrayList();
  private final List columns = new ArrayList();
  private final Map<List<Object>, d> cells = new HashMap<List<Object>, d>();

  /**
   * The grid of the graph, or null when it has none.
   */
  public static f c(a.f.aR graph) {
    return graph.getGrid();
  }

  public g addRow(double y, double height) {
    g row = new g(y, height);
    rows.add(row);
    return row;
  }

  public h addColumn(double x, double width) {
    h column = new h(x, width);
    columns.add(column);
    return column;
  }

  public List b() {
    return rows;
  }

  public List c() {
    return columns;
  }

  public d a(h column, g row) {
    return cells.computeIfAbsent(Arrays.<Object>asList(column, row), key -> new d(column, row));
  }
}
