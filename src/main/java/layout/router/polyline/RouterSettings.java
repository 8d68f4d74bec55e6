/*
 * Holds the router's spacing and margin distances, each starting at a default constant. Every
 * setter replaces a negative input with that field's default, so a stored value is never negative.
 * Three public presets are shared instances adjusted in static blocks. copy reads each value
 * through its getter and writes it into an object made by createInstance, so a subclass can
 * override createInstance to get copies of its own type.
 */
package layout.router.polyline;

public class RouterSettings {

  /**
   * All values at their defaults. The presets are shared mutable objects, so a setter called on
   * one changes it for all its users.
   */
  public static final RouterSettings DEFAULT = new RouterSettings();

  /**
   * Each static block runs right after its preset is created, in text order. The DEFAULT_
   * constants are compile-time constants, so the field initializers see their values even though
   * they are declared further down.
   */
  public static final RouterSettings PRESET_A = new RouterSettings();
  static {
    PRESET_A.setBendSpacing(6);
    PRESET_A.setPortSpacing(0.5);
  }
  public static final RouterSettings PRESET_B = new RouterSettings();
  static {
    PRESET_B.setPortSpacing(5);
  }
  public static final RouterSettings PRESET_C = new RouterSettings();
  static {
    PRESET_C.setBendSpacing(1);
    PRESET_C.setMinEdgeSpacing(100);
  }

  private final static double DEFAULT_MIN_EDGE_SPACING = 1.0d;
  private final static double DEFAULT_BEND_SPACING = 3.0d;
  private final static double DEFAULT_PORT_SPACING = 1.0d;
  private final static double DEFAULT_SEGMENT_SPACING = 30.0d;
  private final static double DEFAULT_BEND_RADIUS = 20.0d;
  private final static double DEFAULT_LABEL_OFFSET = 13.0d;
  private final static double DEFAULT_NODE_MARGIN = 13.0d;
  private final static double DEFAULT_EDGE_MARGIN = 10.0d;
  private final static double DEFAULT_ROUTE_MARGIN = 10.0d;
  private final static double DEFAULT_MIN_SEGMENT_LENGTH = 5.0d;
  private final static double DEFAULT_SIDE_MARGIN = 6.0d;
  private final static double DEFAULT_SPACING_UNIT = 12.0d;
  private final static double DEFAULT_PORT_OFFSET = 10.0d;
  private final static double DEFAULT_LABEL_PADDING = 14.0d;
  private final static double DEFAULT_ARROW_SIZE = 7.0d;
  private final static double DEFAULT_MAX_DISTANCE = 115.0d;
  private final static double DEFAULT_SIDE_CLEARANCE = 25.0d;
  private final static double DEFAULT_TAIL_LENGTH = 9.0d;

  private double minEdgeSpacing = DEFAULT_MIN_EDGE_SPACING;
  private double bendSpacing = DEFAULT_BEND_SPACING;
  private double portSpacing = DEFAULT_PORT_SPACING;
  private double segmentSpacing = DEFAULT_SEGMENT_SPACING;
  private double bendRadius = DEFAULT_BEND_RADIUS;
  private double labelOffset = DEFAULT_LABEL_OFFSET;
  private double nodeMargin = DEFAULT_NODE_MARGIN;
  private double edgeMargin = DEFAULT_EDGE_MARGIN;
  private double routeMargin = DEFAULT_ROUTE_MARGIN;
  private double minSegmentLength = DEFAULT_MIN_SEGMENT_LENGTH;
  private double sideMargin = DEFAULT_SIDE_MARGIN;
  private double spacingUnit = DEFAULT_SPACING_UNIT;
  private double portOffset = DEFAULT_PORT_OFFSET;
  private double labelPadding = DEFAULT_LABEL_PADDING;
  private double arrowSize = DEFAULT_ARROW_SIZE;
  private double maxDistance = DEFAULT_MAX_DISTANCE;
  private double sideClearance = DEFAULT_SIDE_CLEARANCE;
  private double tailLength = DEFAULT_TAIL_LENGTH;

  /**
   * Instances come only from the presets, createInstance, or subclasses.
   */
  protected RouterSettings() {}

  public double getPortSpacing() {
    return portSpacing;
  }
  
  public void setMinEdgeSpacing(double spacing) {
    // Zero is kept, and only negatives fall back, so setMinEdgeSpacing(-2) stores 1.0. NaN is
    // stored as given, since NaN < 0 is false.
    minEdgeSpacing = spacing < 0 ? DEFAULT_MIN_EDGE_SPACING : spacing;
  }
  
  public double getBendSpacing() {
    return bendSpacing;
  }
  
  public void setBendSpacing(double spacing) {
    bendSpacing = spacing < 0 ? DEFAULT_BEND_SPACING : spacing;
  }
  
  public double getSegmentSpacing() {
    return segmentSpacing;
  }
  
  public void setSegmentSpacing(double spacing) {
    segmentSpacing = spacing < 0 ? DEFAULT_SEGMENT_SPACING : spacing;
  }
  
  public double getBendRadius() {
    return bendRadius;
  }
  
  public void setBendRadius(double radius) {
    bendRadius = radius < 0 ? DEFAULT_BEND_RADIUS : radius;
  }
  
  public double getArrowSize() {
    return arrowSize;
  }
  
  public void setArrowSize(double size) {
    arrowSize = size < 0 ? DEFAULT_ARROW_SIZE : size;
  }
  
  public double getNodeMargin() {
    return nodeMargin;
  }
  
  public void setNodeMargin(double margin) {
    nodeMargin = margin < 0 ? DEFAULT_NODE_MARGIN : margin;
  }
  
  public double getEdgeMargin() {
    return edgeMargin;
  }
  
  public void setEdgeMargin(double margin) {
    edgeMargin = margin < 0 ? DEFAULT_EDGE_MARGIN : margin;
  }
  
  public double getRouteMargin() {
    return routeMargin;
  }
  
  public void setRouteMargin(double margin) {
    routeMargin = margin < 0 ? DEFAULT_ROUTE_MARGIN : margin;
  }
  
  public double getMinSegmentLength() {
    return minSegmentLength;
  }
  
  public void setMinSegmentLength(double length) {
    minSegmentLength = length < 0 ? DEFAULT_MIN_SEGMENT_LENGTH : length;
  }
  
  public double getSideMargin() {
    return sideMargin;
  }
  
  public void setSideMargin(double margin) {
    sideMargin = margin < 0 ? DEFAULT_SIDE_MARGIN : margin;
  }
  
  public double getSpacingUnit() {
    return spacingUnit;
  }
  
  public void setSpacingUnit(double unit) {
    spacingUnit = unit < 0 ? DEFAULT_SPACING_UNIT : unit;
  }
  
  public double getPortOffset() {
    return portOffset;
  }
  
  public void setPortOffset(double offset) {
    portOffset = offset < 0 ? DEFAULT_PORT_OFFSET : offset;
  }
  
  public double getLabelPadding() {
    return labelPadding;
  }
  
  public void setLabelPadding(double padding) {
    labelPadding = padding < 0 ? DEFAULT_LABEL_PADDING : padding;
  }
  
  public double getMaxDistance() {
    return maxDistance;
  }
  
  public void setMaxDistance(double distance) {
    maxDistance = distance < 0 ? DEFAULT_MAX_DISTANCE : distance;
  }
  
  public double getSideClearance() {
    return sideClearance;
  }
  
  public void setSideClearance(double clearance) {
    sideClearance = clearance < 0 ? DEFAULT_SIDE_CLEARANCE : clearance;
  }
  
  public double getTailLength() {
    return tailLength;
  }
  
  public void setTailLength(double length) {
    tailLength = length < 0 ? DEFAULT_TAIL_LENGTH : length;
  }
  
  public double getLabelOffset() {
    return labelOffset;
  }
  
  public void setLabelOffset(double offset) {
    labelOffset = offset < 0 ? DEFAULT_LABEL_OFFSET : offset;
  }
  
  public double getMinEdgeSpacing() {
    return minEdgeSpacing;
  }
  
  public void setPortSpacing(double spacing) {
    portSpacing = spacing < 0 ? DEFAULT_PORT_SPACING : spacing;
  }
  
  /**
   * Copies all eighteen fields through their getters, so values from overridden getters are what
   * the copy receives.
   */
  public RouterSettings copy() {
    RouterSettings dst = createInstance();
    dst.minEdgeSpacing = getMinEdgeSpacing();
    dst.bendSpacing = getBendSpacing();
    dst.portSpacing = getPortSpacing();
    dst.segmentSpacing = getSegmentSpacing();
    dst.bendRadius = getBendRadius();
    dst.labelOffset = getLabelOffset();
    dst.arrowSize = getArrowSize();
    dst.nodeMargin = getNodeMargin();
    dst.edgeMargin = getEdgeMargin();
    dst.routeMargin = getRouteMargin();
    dst.minSegmentLength = getMinSegmentLength();
    dst.sideMargin = getSideMargin();
    dst.spacingUnit = getSpacingUnit();
    dst.portOffset = getPortOffset();
    dst.labelPadding = getLabelPadding();
    dst.maxDistance = getMaxDistance();
    dst.sideClearance = getSideClearance();
    dst.tailLength = getTailLength();
    return dst;
  }
  
  /**
   * Subclasses override this so copy returns their type; fields a subclass adds are not copied by
   * copy.
   */
  protected RouterSettings createInstance() {
    return new RouterSettings();
  }

}  // RouterSettings
