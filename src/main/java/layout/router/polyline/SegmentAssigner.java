/*
 * When the graph has a grid, sorts its rows and columns and packs them edge to edge, so each row
 * starts where the previous row's placed area ends and each column likewise. For each cell it
 * stores the rectangle with the cell and its row and column index, and writes the placed position
 * back to the row and column. storeAttributes then copies those values onto a group that the
 * stored rectangles meet.
 */
package layout.router.polyline;

import java.util.Iterator;
import java.util.List;

class SegmentAssigner extends StageBase {


  public void route(RoutingContext context, RouteCollector collector) {

    boolean isLegacyMode = RoutingOptions.q_2;

    super.route(context, collector);

    a.f.i.Grid gridHelper = a.f.i.Grid.of(context.getGraph());
    // Without a grid only the base stage runs.
    if (gridHelper != null) {

      List rows = gridHelper.getRows();
      List columns = gridHelper.getColumns();
      rows.sort(new RowComparator(this));
      columns.sort(new ColumnComparator(this));

      a.f.i.Row previousRow = null;
      int rowIndex = 0;
      int columnIndex;

      for (Iterator rowIterator = rows.iterator(); rowIterator.hasNext();) {
        a.f.i.Row row = (a.f.i.Row) rowIterator.next();

        // The first row starts at its own top. With the first row at y 0 and height 40, the second
        // row starts at 40.
        double segmentY = previousRow != null ? previousRow.getPlacedHeight() + previousRow.getY() : row.getTop();
        double segmentLength = row.getHeight();

        a.f.i.Column previousColumn = null;
        columnIndex = 0;

        for (Iterator it = columns.iterator(); it.hasNext();) {
          a.f.i.Column column = (a.f.i.Column) it.next();
          if (isLegacyMode) break;

          // Columns restart at the first column's left for every row, so each row rewrites the
          // same x and width on the columns.
          double segmentX = previousColumn != null ? previousColumn.getX() + previousColumn.getPlacedWidth() : column.getLeft();
          double segmentWidth = column.getWidth();
          a.f.i.Cell cell = gridHelper.getCell(column, row);

          a.k.Rectangle segmentBounds = new a.k.Rectangle(segmentX, segmentY, segmentWidth, segmentLength);

          // Row and column indices are zero-based and follow the sorted order.
          getStore().add(segmentBounds, new SegmentAssignment(cell, rowIndex, columnIndex, null));
          column.setX(segmentX);
          column.setPlacedWidth(segmentWidth);
          previousColumn = column;
          columnIndex++;

        }  // for

        row.setY(segmentY);
        row.setPlacedHeight(segmentLength);
        previousRow = row;
        rowIndex++;
        if (isLegacyMode) break;
      }  // for
    }
  }  // route


  public void storeAttributes(Annotatable group) {

    boolean isLegacyMode = RoutingOptions.q_2;
    // Each matching entry overwrites the same three keys, so when several cells meet a group the
    // last one wins.
    for (Iterator it = getStore().entriesMeeting(group).iterator(); it.hasNext();) {
      StoredEntry item = (StoredEntry) it.next();

      boolean isSegment = item.getData() instanceof SegmentAssignment;
      if (!isSegment) continue;
      SegmentAssignment data = (SegmentAssignment) item.getData();

      group.set(RouteKeys.CELL, SegmentAssignment.cellOf(data));
      group.set(RouteKeys.ROW, new Integer(SegmentAssignment.rowOf(data)));
      group.set(RouteKeys.COLUMN, new Integer(SegmentAssignment.columnOf(data)));
      if (isLegacyMode) break;
    }

  }  // storeAttributes

}  // SegmentAssigner
