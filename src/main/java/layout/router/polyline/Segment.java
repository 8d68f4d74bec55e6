/*
 * Models the bend where one line of a route meets the next, on the edge of a route network. build
 * takes the bend point and the orientation from whichever of the two lines is horizontal and
 * whichever is vertical. create then limits the room at the bend by the line lengths, by the
 * reserve near the end nodes, and by nearby groups, while createOffset sets a fixed offset
 * instead. getBounds and getPoints turn the room and the cut into a square box and the corner
 * points, using the isLeft and isAbove sides.
 */
package layout.router.polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class Segment extends BaseSegment {

  /**
   * The line leading into the bend; its direction also picks the order of the points returned by
   * getPoints.
   */
  final a.k.LineSegment source;
  final a.k.LineSegment target;
  private RouteNetwork network;
  private int index;
  private List items;
  private Object endItem;
  private a.k.Rectangle bounds;

  public static Segment create(a.k.LineSegment source, a.k.LineSegment target, RouteNetwork network, int index, int totalSegments, RoutingContext context) {

    // The clearance is computed after build, because it reads the bend point and sides set in the
    // constructor.
    Segment segment = build(source, target, network, index, false);
    double clearance = segment.computeClearance(totalSegments, context);
    segment.setRoom(clearance);
    return segment;

  }  // create

  /**
   * The least, preferred and room values all take the same offset.
   */
  public static Segment createOffset(a.k.LineSegment source, a.k.LineSegment target, RouteNetwork network, int index, double offset) {

    Segment segment = build(source, target, network, index, true);
    segment.setLeast(offset);
    segment.setPreferred(offset);
    segment.setRoom(offset);
    return segment;

  }  // createOffset

  private static Segment build(a.k.LineSegment source, a.k.LineSegment target, RouteNetwork network, int index, boolean isOffset) {

    // The line chosen by each test falls back to the target when the source does not qualify, so
    // both may be the same line.
    a.k.LineSegment horizontal = RoutingOptions.isHorizontal(source) ? source : target;
    a.k.LineSegment vertical = RoutingOptions.isVertical(source) ? source : target;

    // For a source (0, 10)-(50, 10) and a target (50, 10)-(50, 80), the bend point is (50, 10).
    double bendX = vertical.getStart().x;
    double bendY = horizontal.getStart().y;
    byte orientation = BaseSegment.orientationOf(horizontal, vertical);

    return new Segment(source, target, network, index, bendX, bendY, orientation, isOffset);

  }  // build


  Segment(a.k.LineSegment source, a.k.LineSegment target, RouteNetwork network, int index, double bendX, double bendY, byte orientation, boolean isOffset) {
    super(network.getEdge(), bendX, bendY, orientation);

    this.network = network;
    this.source = source;
    this.target = target;
    this.index = index;
    setOffset(isOffset);

    // The network must have parts at index and index + 1. The items of those parts are the route
    // items at the two ends of this bend, and the second one becomes endItem.
    RouteItem bend1 = network.getPart(index).getItem();
    RouteItem bend2 = network.getPart(index + 1).getItem();
    this.endItem = bend2;

    // A fresh list is made only when there is an item to add. Otherwise the shared empty list is
    // used, and nothing is added to it.
    if (bend1 != null || bend2 != null) {
      items = new ArrayList();
      if (RoutingOptions.q_2) items = Collections.EMPTY_LIST;
    } else {
      items = Collections.EMPTY_LIST;
    }

    if (bend1 != null) items.add(bend1);
    if (bend2 != null) items.add(bend2);

  }  // Segment


  public Object getEndItem() {
    return endItem;
  }  // getEndItem


  public List getItems() {
    return items;
  }  // getItems


  /**
   * The box has the clearance as both width and height, and its corner is moved back by the
   * clearance on the sides given by isLeft() and isAbove().
   */
  private a.k.Rectangle computeBounds() {

    // With the bend at (50, 10), a room of 8, isLeft true and isAbove false, the box is (42, 10,
    // 8, 8).
    double clearance = getRoom();

    double minX = getX();
    if (isLeft()) minX -= clearance;

    double minY = getY();
    if (isAbove()) minY -= clearance;

    return new a.k.Rectangle(minX, minY, clearance, clearance);

  }  // computeBounds


  public a.k.Rectangle getBounds() {

    // Built once and then cached, so a room set after the first call does not change the box.
    if (bounds == null) {
      bounds = computeBounds();
    }

    return bounds;

  }  // getBounds


  /**
   * Starts from the lengths of both lines and takes off a reserve near a node only for the first
   * and the last bend. The smaller room is then limited further by the left and right groups
   * stored for this index.
   */
  private double computeClearance(int totalSegments, RoutingContext context) {

    boolean isLegacyMode = RoutingOptions.q_2;

    double sourceRoom = source.getLength();
    if (index == 0) {

      a.f.NodeRoom clearance = a.f.NodeRoom.of(context.getGraph(), getEdge().source());
      // With a port offset of 10, a minimum segment length of 5, a line heading down and a bottom
      // clearance of 4, the reserve is 14, so a source of length 30 leaves 16.
      double sourceReserve = Math.max(context.getOptions().forEdge(getEdge()).getPortOffset(), context.getOptions().getMinSegmentLength());

      sourceSide: {
        // The sign of the y direction picks which side's clearance is added; values within 1e-6 of
        // zero count as neither.
        if (source.getDirectionY() > 1.0e-6) {
          sourceReserve += clearance.bottom;
          if (!isLegacyMode) break sourceSide;
        }
        if (source.getDirectionY() < -1.0e-6) {
          sourceReserve += clearance.top;
          if (!isLegacyMode) break sourceSide;
        }
        // Lines pointing right reserve the right clearance, and all others, including lines with
        // no clear x direction, reserve the left.
        if (source.getDirectionX() > 1.0e-6) {
          sourceReserve += clearance.right;
          if (isLegacyMode) {
            sourceReserve += clearance.left;
          }
        } else {
          sourceReserve += clearance.left;
        }
      }

      // Clamped so a short line gives zero room rather than a negative one.
      sourceRoom = Math.max(0.0, sourceRoom - sourceReserve);
    }

    double targetRoom = target.getLength();
    if (index == totalSegments - 1) {

      a.f.NodeRoom clearance = a.f.NodeRoom.of(context.getGraph(), getEdge().target());
      // The target side is mirrored, since a line heading down enters the node from the top.
      double targetReserve = Math.max(context.getOptions().forEdge(getEdge()).getTailLength(), context.getOptions().getMinSegmentLength());

      targetSide: {
        if (target.getDirectionY() > 1.0e-6) {
          targetReserve += clearance.top;
          if (!isLegacyMode) break targetSide;
        }
        if (target.getDirectionY() < -1.0e-6) {
          targetReserve += clearance.bottom;
          if (!isLegacyMode) break targetSide;
        }
        if (target.getDirectionX() > 1.0e-6) {
          targetReserve += clearance.left;
          if (isLegacyMode) {
            targetReserve += clearance.right;
          }
        } else {
          targetReserve += clearance.right;
        }
      }

      targetRoom = Math.max(0.0, targetRoom - targetReserve);
    }

    double minClearance = Math.min(sourceRoom, targetRoom);


    // Indexed by bend index, and a null entry means no group on that side.
    Annotatable leftInfo = network.leftGroups[index];
    Annotatable rightInfo = network.rightGroups[index];

    if (leftInfo != null) {

      // With a bend y of 10, a group from y 14 to 30 and isAbove false, the room is capped at 20
      // (outer), and the inner gap of 4 is later added to the x gap for the diagonal cap.
      double innerDelta = Math.abs(getY() - leftInfo.getMinY());
      double outerDelta = Math.abs(getY() - leftInfo.getMaxY());
      double secondGap;
      if (!isAbove()) {
        minClearance = Math.min(minClearance, outerDelta);
        secondGap = innerDelta;
        if (isLegacyMode) {
          minClearance = Math.min(minClearance, innerDelta);
          secondGap = outerDelta;
        }
      } else {
        minClearance = Math.min(minClearance, innerDelta);
        secondGap = outerDelta;
      }

      double diagonalGap;
      if (isLeft()) {
        diagonalGap = Math.abs(getX() - leftInfo.getMinX());
        if (isLegacyMode) diagonalGap = Math.abs(getX() - leftInfo.getMaxX());
      } else {
        diagonalGap = Math.abs(getX() - leftInfo.getMaxX());
      }
      minClearance = Math.min(minClearance, diagonalGap + secondGap);

    }

    if (rightInfo != null) {

      // Mirrors the left-group case with the axes swapped: x distances give the direct cap and y
      // distances give the diagonal one.
      double innerDelta = Math.abs(getX() - rightInfo.getMinX());
      double outerDelta = Math.abs(getX() - rightInfo.getMaxX());
      double secondGap;
      if (isLeft()) {
        minClearance = Math.min(minClearance, innerDelta);
        secondGap = outerDelta;
        if (isLegacyMode) {
          minClearance = Math.min(minClearance, outerDelta);
          secondGap = innerDelta;
        }
      } else {
        minClearance = Math.min(minClearance, outerDelta);
        secondGap = innerDelta;
      }

      double diagonalGap;
      if (isAbove()) {
        diagonalGap = Math.abs(getY() - rightInfo.getMinY());
        if (isLegacyMode) diagonalGap = Math.abs(getY() - rightInfo.getMaxY());
      } else {
        diagonalGap = Math.abs(getY() - rightInfo.getMaxY());
      }
      minClearance = Math.min(minClearance, diagonalGap + secondGap);

    }

    return minClearance;

  }  // computeClearance


  /**
   * A cut below 1e-6 gives just the bend point. Otherwise one point moves along y (up when above)
   * and one along x (left when isLeft), and the point on the source line comes first. With the
   * bend at (50, 10), a cut of 5, a vertical source, isAbove false and isLeft true, the result is
   * (50, 15) then (45, 10).
   */
  public List getPoints() {

    List result = new ArrayList();

    double x = getX();
    double y = getY();
    double clearance = getCut();

    if (clearance < 1.0e-6) {
      result.add(new diagram.geom.Point(x, y));
      return result;
    }

    double dx1 = x;
    double dy1 = y;
    double dx2 = x;
    double dy2 = y;

    if (isAbove()) {
      dy1 -= clearance;
    } else {
      dy1 += clearance;
    }

    if (isLeft()) {
      dx2 -= clearance;
    } else {
      dx2 += clearance;
    }

    if (RoutingOptions.isVertical(source)) {

      result.add(new diagram.geom.Point(dx1, dy1));
      result.add(new diagram.geom.Point(dx2, dy2));

      if (!RoutingOptions.q_2) {
        return result;
      }
    }

    result.add(new diagram.geom.Point(dx2, dy2));
    result.add(new diagram.geom.Point(dx1, dy1));

    return result;

  }  // getPoints

}  // Segment
