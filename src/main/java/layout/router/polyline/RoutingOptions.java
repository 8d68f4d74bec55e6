package layout.router.polyline;

/**
 * The options of a routing run on top of its {@link RouterSettings}: whether crossing label boxes
 * is costed, how long the chain solvers may search, and which edges keep their paths.
 */
public class RoutingOptions {

  /** Opaque flag; it stays false. */
  static boolean q_2;

  /** Key under which a run registers the provider that flags the edges it routes. */
  static final Object SCOPE_KEY = "layout.router.polyline.RoutingOptions.SCOPE";

  private final RouterSettings settings;
  private boolean labelCrossings = true;
  private long timeLimit;

  public RoutingOptions(RouterSettings settings) {
    this.settings = settings;
  }

  public RouterSettings getSettings() {
    return settings;
  }

  public void setLabelCrossings(boolean labelCrossings) {
    this.labelCrossings = labelCrossings;
  }

  /**
   * True when the crossing costs of the padded label boxes are gathered.
   */
  boolean isLabelCrossings() {
    return labelCrossings;
  }

  public long getTimeLimit() {
    return timeLimit;
  }

  /**
   * The time in milliseconds the chain solvers may spend searching; zero or less sets no limit.
   */
  public void setTimeLimit(long millis) {
    timeLimit = millis;
  }

  /**
   * True when the edge is marked to keep its path, because the scope registered with the graph
   * does not take it in.
   */
  boolean keepsPath(diagram.graph.Edge edge, app.graph.Graph graph) {
    diagram.graph.DataProvider scope = graph.getDataProvider(SCOPE_KEY);
    return scope != null && !scope.getBool(edge);
  }

  /**
   * The options that hold for the edge; one set of options holds for every edge.
   */
  RoutingOptions forEdge(diagram.graph.Edge edge) {
    return this;
  }

  /**
   * The straight length an edge keeps at its source before the first bend cuts in.
   */
  double getPortOffset() {
    return settings.getPortOffset();
  }

  /**
   * The straight length an edge keeps at its target after the last bend.
   */
  double getTailLength() {
    return settings.getTailLength();
  }

  /**
   * The least straight length either end keeps.
   */
  double getMinSegmentLength() {
    return settings.getMinSegmentLength();
  }

  /**
   * True for a horizontal line.
   */
  static boolean isHorizontal(a.k.LineSegment line) {
    return Math.abs(line.getDirectionY()) < 1.0e-6;
  }

  /**
   * True for a vertical line.
   */
  static boolean isVertical(a.k.LineSegment line) {
    return Math.abs(line.getDirectionX()) < 1.0e-6;
  }

}  // RoutingOptions
