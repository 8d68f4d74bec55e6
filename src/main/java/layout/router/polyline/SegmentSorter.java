package layout.router.polyline;

/**
 * The owner of a {@link PositionComparator}.
 */
class SegmentSorter {
}
