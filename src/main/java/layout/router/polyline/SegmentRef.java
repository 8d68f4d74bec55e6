package layout.router.polyline;

/**
 * A reference to a segment, as {@link PositionComparator} orders them.
 */
class SegmentRef {
}
