package layout.router.polyline;

/**
 * A grid cell with the indices of its row and its column.
 */
class SegmentAssignment {

  private final a.f.i.Cell cell;
  private final int row;
  private final int column;

  SegmentAssignment(a.f.i.Cell cell, int row, int column, Object unused) {
    this.cell = cell;
    this.row = row;
    this.column = column;
  }

  static int rowOf(SegmentAssignment assignment) {
    return assignment.row;
  }

  static int columnOf(SegmentAssignment assignment) {
    return assignment.column;
  }

  static a.f.i.Cell cellOf(SegmentAssignment assignment) {
    return assignment.cell;
  }

}  // SegmentAssignment
