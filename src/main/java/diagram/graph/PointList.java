package diagram.graph;

import diagram.geom.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of an edge path, from the source end to the target end; each point sits in a cell
 * that can be replaced in place.
 */
public class PointList {
  private final List<ListCell> cells = new ArrayList<ListCell>();

  public void add(Point point) {
    cells.add(new app.graph.ListCell(point));
  }

  public ListCell getCell(int index) {
    return cells.get(index);
  }

  public int size() {
    return cells.size();
  }
}
