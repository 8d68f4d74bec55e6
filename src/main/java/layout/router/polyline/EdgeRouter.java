package layout.router.polyline;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import diagram.geom.GeomUtil;
import diagram.geom.Point;
import diagram.graph.PointList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Routes the edges of a layout graph as polylines. An edge leaves its source through the free side
 * of the node box that faces the target and enters the target the same way; in between it runs
 * straight, with one jog or round one corner. The routing stages gather the grid cells and the
 * label crossing costs, the chain solvers place the segments that run the same way, and the
 * corners are cut by short diagonal segments.
 */
public class EdgeRouter {

  /**
   * Key of a node provider that flags selected nodes; when the graph has one, only the edges at
   * those nodes are routed and the others keep their paths.
   */
  public static final Object SELECTED_NODES_KEY = "layout.router.polyline.EdgeRouter.SELECTED_NODES";

  /**
   * Orders the items of a chain by the centre of their range, then by where they head.
   */
  private static final Comparator ORDER = (o1, o2) -> {
    Item item1 = (Item) o1;
    Item item2 = (Item) o2;
    int order = Double.compare(item1.range().getCenter(), item2.range().getCenter());
    return order != 0 ? order : Double.compare(item1.toward(), item2.toward());
  };

  private final RoutingOptions options = new RoutingOptions(RouterSettings.DEFAULT.copy());
  private final RouteScope scope = new RouteScope();
  private final RoutingStage[] stages = {new SegmentAssigner(), new CrossingCostStage()};
  private final Map groups = new HashMap();

  public RoutingOptions getOptions() {
    return options;
  }

  public RouterSettings getSettings() {
    return options.getSettings();
  }

  /**
   * The route group of the edge after the last run, with the attributes the stages stored on it;
   * null for an edge that kept its path.
   */
  public Annotatable getRouteGroup(Object edge) {
    return (Annotatable) groups.get(edge);
  }

  public void route(a.f.LayoutGraph graph) {

    RouterSettings settings = options.getSettings();
    RoutingContext context = new RoutingContext(graph, options);
    graph.addDataProvider(RoutingOptions.SCOPE_KEY, scope.filter(graph));
    graph.addDataProvider(PortUsageTracker.USAGE_KEY, graph.createNodeMap());
    if (graph.getDataProvider(a.f.PortEdges.PORT_EDGES_KEY) == null) {
      graph.addDataProvider(a.f.PortEdges.PORT_EDGES_KEY, portEdges(graph, settings.getPortSpacing()));
    }

    RouteCollector collector = new RouteCollector();
    for (int i = 0; i < stages.length; i++) {
      stages[i].route(context, collector);
    }

    // across holds the items that place the y of horizontal segments, along those of the x of
    // vertical ones
    List across = new ArrayList();
    List along = new ArrayList();
    double unit = settings.getSpacingUnit();
    SolverConfig config = new SolverConfig(unit > 0 ? new Bounder(unit) : null);
    List plans = new ArrayList();
    for (EdgeCursor ec = graph.edges(); ec.isValid(); ec.next()) {
      Edge edge = ec.current();
      if (options.keepsPath(edge, graph)) {
        keep(graph.getPath(edge), across, along, settings.getMinEdgeSpacing());
      } else {
        plans.add(new Plan(graph, edge, options, across, along, config));
      }
    }

    long now = System.currentTimeMillis();
    long limit = options.getTimeLimit();
    Ticker ticker = limit > 0 ? new TimeSlicer(now, now + limit) : new NoOpTicker();
    SolverContext solverContext = new SolverContext(config, ticker::tick);
    Map chains = new HashMap();
    place(across, settings.getEdgeMargin(), solverContext, chains);
    place(along, settings.getEdgeMargin(), solverContext, chains);

    groups.clear();
    for (Iterator it = plans.iterator(); it.hasNext();) {
      Plan plan = (Plan) it.next();
      List points = removeLoops(cutCorners(plan, chains, context));

      PointList path = new PointList();
      double minX = Double.MAX_VALUE;
      double minY = Double.MAX_VALUE;
      double maxX = -Double.MAX_VALUE;
      double maxY = -Double.MAX_VALUE;
      for (Iterator pit = points.iterator(); pit.hasNext();) {
        Point point = (Point) pit.next();
        path.add(point);
        minX = Math.min(minX, point.x);
        minY = Math.min(minY, point.y);
        maxX = Math.max(maxX, point.x);
        maxY = Math.max(maxY, point.y);
      }
      graph.setPath(plan.edge, path);

      Annotatable group = new Annotatable(minX, minY, maxX, maxY);
      for (int i = 0; i < stages.length; i++) {
        stages[i].storeAttributes(group);
      }
      groups.put(plan.edge, group);
    }

    for (int i = 0; i < stages.length; i++) {
      stages[i].reset();
    }

  }  // route


  /**
   * Gives every node its four sides as port edges, each taking as many edges as fit on it spacing
   * apart.
   */
  private static NodeMap portEdges(a.f.LayoutGraph graph, double spacing) {
    NodeMap portEdges = graph.createNodeMap();
    for (NodeCursor nc = graph.nodes(); nc.isValid(); nc.next()) {
      diagram.layout.NodeLayout box = graph.getNodeLayout(nc.current());
      int across = (int) (Math.floor(box.getWidth() / spacing) + 1);
      int down = (int) (Math.floor(box.getHeight() / spacing) + 1);
      portEdges.set(nc.current(), new a.f.PortEdges(new a.f.PortEdge(a.f.NodeSide.TOP, across), new a.f.PortEdge(a.f.NodeSide.RIGHT, down),
          new a.f.PortEdge(a.f.NodeSide.BOTTOM, across), new a.f.PortEdge(a.f.NodeSide.LEFT, down)));
    }
    return portEdges;
  }  // portEdges


  /**
   * The side through which an edge leaves the node towards the other centre: the free port edge that
   * faces it best, or, when all are taken, the taken one that does. The side is then taken.
   */
  private static a.f.NodeSide side(app.graph.Node node, Point centre, Point other) {

    double dx = other.x - centre.x;
    double dy = other.y - centre.y;

    PortUsageTracker tracker = PortUsageTracker.forNode(node);
    List sides = tracker != null ? tracker.getAvailableEdges() : Collections.EMPTY_LIST;
    if (sides.isEmpty() && tracker != null) {
      sides = tracker.getUsedEdges();
    }
    if (sides.isEmpty()) {
      sides = Arrays.asList(a.f.NodeSide.values());
    }

    a.f.NodeSide best = null;
    for (Iterator it = sides.iterator(); it.hasNext();) {
      a.f.NodeSide side = (a.f.NodeSide) it.next();
      if (best == null || side.dx * dx + side.dy * dy > best.dx * dx + best.dy * dy) {
        best = side;
      }
    }
    if (tracker != null) {
      tracker.acquire(best);
    }
    return best;

  }  // side


  /**
   * Adds the straight segments of a path that the run keeps as locked items, so that the routed
   * segments keep clear of them.
   */
  private static void keep(PointList path, List across, List along, double width) {
    for (int i = 1; i < path.size(); i++) {
      Point from = (Point) path.getCell(i - 1).getValue();
      Point to = (Point) path.getCell(i).getValue();
      if (from.y == to.y) {
        across.add(new Item(new Interval(from.y, from.y), new Interval(from.x, to.x), width, true, null, null, from.x));
      } else if (from.x == to.x) {
        along.add(new Item(new Interval(from.x, from.x), new Interval(from.y, to.y), width, true, null, null, from.y));
      }
    }
  }  // keep


  /**
   * Splits the items into chains and has a chain solver place each chain. Items share a chain when
   * their ranges meet and their spans come closer than the margin, directly or through other
   * items; chains records the chain of each item.
   */
  private static void place(List items, double margin, SolverContext context, Map chains) {
    for (Iterator it = items.iterator(); it.hasNext();) {
      Item item = (Item) it.next();
      if (chains.containsKey(item)) continue;

      ItemChain chain = new ItemChain(false);
      chain.add(item);
      chains.put(item, chain);
      for (int i = 0; i < chain.size(); i++) {
        Item member = chain.get(i);
        for (Iterator oit = items.iterator(); oit.hasNext();) {
          Item other = (Item) oit.next();
          if (!chains.containsKey(other) && member.range().intersects(other.range()) && member.span().gapTo(other.span()) < margin) {
            chain.add(other);
            chains.put(other, chain);
          }
        }
      }

      Collections.sort(chain.itemList(), ORDER);
      ChainSolver solver = new ChainSolver(chain, context);
      solver.solve();
      solver.optimize();
    }
  }  // place


  /**
   * The points of the placed route with each corner cut by its bend segment.
   */
  private List cutCorners(Plan plan, Map chains, RoutingContext context) {

    List points = plan.points(chains);
    List parts = new ArrayList();
    for (int i = 0; i < plan.items.length; i++) {
      parts.add(new RoutePart(plan.items[i]));
    }
    simplify(points, parts);

    RouteNetwork network = new RouteNetwork(plan.edge, parts);
    int bends = points.size() - 2;
    List result = new ArrayList();
    result.add(points.get(0));
    for (int i = 0; i < bends; i++) {
      // a bend may cut into the whole end segments, but only into its half of a middle segment
      Point bend = (Point) points.get(i + 1);
      Point from = i == 0 ? (Point) points.get(0) : middle((Point) points.get(i), bend);
      Point to = i == bends - 1 ? (Point) points.get(i + 2) : middle(bend, (Point) points.get(i + 2));
      Segment segment = Segment.create(new a.k.LineSegment(from, bend), new a.k.LineSegment(bend, to), network, i, bends, context);
      segment.setPreferred(options.getSettings().getBendRadius());
      result.addAll(segment.getPoints());
    }
    result.add(points.get(points.size() - 1));
    return result;

  }  // cutCorners


  private static Point middle(Point p1, Point p2) {
    return new Point((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
  }

  /**
   * Drops the segments of length zero and the points where the route runs straight on, with the
   * parts of the dropped segments.
   */
  private static void simplify(List points, List parts) {

    for (int i = 0; i + 1 < points.size() && points.size() > 2;) {
      Point p1 = (Point) points.get(i);
      Point p2 = (Point) points.get(i + 1);
      if (p1.x == p2.x && p1.y == p2.y) {
        points.remove(i + 1 < points.size() - 1 ? i + 1 : i);
        parts.remove(i);
      } else {
        i++;
      }
    }

    for (int i = 1; i + 1 < points.size();) {
      Point p0 = (Point) points.get(i - 1);
      Point p1 = (Point) points.get(i);
      Point p2 = (Point) points.get(i + 1);
      if ((p0.x == p1.x && p1.x == p2.x) || (p0.y == p1.y && p1.y == p2.y)) {
        points.remove(i);
        parts.remove(i);
      } else {
        i++;
      }
    }

  }  // simplify


  /**
   * Cuts the loops out of a path: where two segments cross, the path goes on from the crossing
   * point, the widest loop first.
   */
  private static List removeLoops(List points) {
    while (true) {
      List entries = new ArrayList();
      for (int i = 0; i + 1 < points.size(); i++) {
        Point p1 = (Point) points.get(i);
        Point p2 = (Point) points.get(i + 1);
        entries.add(new SegmentEntry(i, p1.x, p1.y, p2.x, p2.y));
      }
      MaxGapFinder finder = new MaxGapFinder();
      GeomUtil.forEachPair(entries, finder);
      CrossingCandidate crossing = MaxGapFinder.getBest(finder);
      if (crossing == null) {
        return points;
      }
      List cut = new ArrayList(points.subList(0, crossing.e1.index + 1));
      cut.add(crossing.p);
      cut.addAll(points.subList(crossing.e2.index + 1, points.size()));
      points = cut;
      if (!MaxGapFinder.isAmbiguous(finder)) {
        return points;
      }
    }
  }  // removeLoops


  /**
   * The route of one edge before its segments are placed: an item per segment, in path order. It
   * is worked out in a frame in which the edge leaves its source sideways; for an edge that leaves
   * upwards or downwards, x and y are swapped. The items at even indices place frame y, the others
   * frame x.
   */
  private static final class Plan {

    final Edge edge;
    final Item[] items;
    private final boolean swapped;
    private final double sourceX;
    private final double targetEnd;

    Plan(a.f.LayoutGraph graph, Edge edge, RoutingOptions options, List across, List along, SolverConfig config) {

      this.edge = edge;
      diagram.layout.NodeLayout sourceBox = graph.getNodeLayout(edge.source());
      diagram.layout.NodeLayout targetBox = graph.getNodeLayout(edge.target());
      Point sourceCentre = graph.getCenter(edge.source());
      Point targetCentre = graph.getCenter(edge.target());
      a.f.NodeSide sourceSide = side(edge.source(), sourceCentre, targetCentre);
      a.f.NodeSide targetSide = side(edge.target(), targetCentre, sourceCentre);

      swapped = sourceSide.dx == 0;
      double[] s = frame(sourceBox);
      double[] t = frame(targetBox);
      int sdx = swapped ? sourceSide.dy : sourceSide.dx;
      int tdx = swapped ? targetSide.dy : targetSide.dx;
      int tdy = swapped ? targetSide.dx : targetSide.dy;

      RoutingOptions edgeOptions = options.forEdge(edge);
      double sourceStub = edgeOptions.getPortOffset();
      double targetStub = edgeOptions.getTailLength();
      double portSpacing = options.getSettings().getPortSpacing();
      ChainNode owner = config.ownerOf(edge);
      Object label = graph.getLabel(edge);

      sourceX = sdx > 0 ? s[2] : s[0];
      Interval sourceRange = new Interval(s[1], s[3]);

      if (tdx != 0) {
        // the target is entered sideways too
        targetEnd = tdx > 0 ? t[2] : t[0];
        Interval targetRange = new Interval(t[1], t[3]);
        // the jog keeps the stubs clear of both nodes
        double low = sdx > 0 ? sourceX + sourceStub : -Double.MAX_VALUE;
        double high = sdx > 0 ? Double.MAX_VALUE : sourceX - sourceStub;
        low = tdx > 0 ? Math.max(low, targetEnd + targetStub) : low;
        high = tdx > 0 ? high : Math.min(high, targetEnd - targetStub);
        Interval shared = Interval.intersection(sourceRange, targetRange);

        if (sdx == -tdx && low <= high && shared != null) {
          // the sides face each other across free room: one straight segment
          items = new Item[] {new Item(shared, new Interval(sourceX, targetEnd), portSpacing, false, owner, label, shared.getCenter())};
        } else {
          double margin = options.getSettings().getNodeMargin();
          Interval jog = new Interval(low == -Double.MAX_VALUE ? high - margin : low, high == Double.MAX_VALUE ? low + margin : high);
          items = new Item[] {
              new Item(sourceRange, Interval.extend(jog, sourceX), portSpacing, false, owner, label, targetRange.getCenter()),
              new Item(jog, Interval.union(sourceRange, targetRange), options.getSettings().getMinEdgeSpacing(), false, owner, null, sourceRange.getCenter()),
              new Item(targetRange, Interval.extend(jog, targetEnd), portSpacing, false, owner, label, sourceRange.getCenter())};
        }
      } else {
        // the target is entered from above or below: one corner, clear of both stubs where the
        // sides allow it
        targetEnd = tdy > 0 ? t[3] : t[1];
        Interval targetRange = new Interval(t[0], t[2]);
        Interval sourceClear = clip(sourceRange, tdy > 0 ? targetEnd + targetStub : -Double.MAX_VALUE, tdy > 0 ? Double.MAX_VALUE : targetEnd - targetStub);
        Interval targetClear = clip(targetRange, sdx > 0 ? sourceX + sourceStub : -Double.MAX_VALUE, sdx > 0 ? Double.MAX_VALUE : sourceX - sourceStub);
        items = new Item[] {
            new Item(sourceClear, Interval.extend(targetClear, sourceX), portSpacing, false, owner, label, targetEnd),
            new Item(targetClear, Interval.extend(sourceClear, targetEnd), portSpacing, false, owner, label, sourceX)};
      }

      for (int i = 0; i < items.length; i++) {
        (i % 2 == 0 ^ swapped ? across : along).add(items[i]);
      }

    }  // Plan


    private double[] frame(diagram.layout.NodeLayout box) {
      double x = box.getX();
      double y = box.getY();
      return swapped ? new double[] {y, x, y + box.getHeight(), x + box.getWidth()} : new double[] {x, y, x + box.getWidth(), y + box.getHeight()};
    }

    private static Interval clip(Interval range, double min, double max) {
      Interval clipped = Interval.intersection(range, new Interval(min, max));
      return clipped != null ? clipped : range;
    }

    /**
     * The points of the route from the items placed in their chains, in the graph's frame.
     */
    List points(Map chains) {
      List points = new ArrayList();
      double y = positionOf(items[0], chains);
      points.add(point(sourceX, y));
      if (items.length == 1) {
        points.add(point(targetEnd, y));
      } else {
        double x = positionOf(items[1], chains);
        points.add(point(x, y));
        if (items.length == 3) {
          double targetY = positionOf(items[2], chains);
          points.add(point(x, targetY));
          points.add(point(targetEnd, targetY));
        } else {
          points.add(point(x, targetEnd));
        }
      }
      return points;
    }  // points


    private static double positionOf(Item item, Map chains) {
      return ((ItemChain) chains.get(item)).positionOf(item);
    }

    private Point point(double x, double y) {
      return swapped ? new Point(y, x) : new Point(x, y);
    }

  }  // Plan

}  // EdgeRouter
