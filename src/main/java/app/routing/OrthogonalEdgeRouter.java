package app.routing;

import diagram.geom.Point;
import diagram.graph.DataProvider;
import diagram.graph.Edge;
import diagram.graph.EdgeCursor;
import diagram.graph.Node;
import diagram.graph.NodeCursor;
import diagram.graph.PointList;
import diagram.layout.Graph;
import diagram.layout.LayoutStageBase;
import diagram.layout.NodeLayout;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;
import java.util.TreeSet;

/**
 * Routes the edges in its scope with horizontal and vertical segments from the centre of the
 * source to the centre of the target. Each path keeps at least the minimum distance from every
 * other node of the graph, and among those paths it is the shortest, with each bend counted as
 * some extra length. An edge for which no such path exists keeps its path.
 */
public class OrthogonalEdgeRouter extends LayoutStageBase {

  /** Scope: every edge. */
  public static final int ROUTE_ALL_EDGES = 0;
  /** Scope: the edges marked in the selected-edges provider. */
  public static final int ROUTE_SELECTED_EDGES = 2;
  /** Scope: the edges at a node marked in the selected-nodes provider. */
  public static final int ROUTE_EDGES_AT_SELECTED_NODES = 4;

  public static final Object SELECTED_NODES_KEY = "OrthogonalEdgeRouter.SELECTED_NODES";
  public static final Object SELECTED_EDGES_KEY = "OrthogonalEdgeRouter.SELECTED_EDGES";

  /** Extra length a bend costs, so that of two paths of equal length the one with fewer bends wins. */
  private static final double BEND_COST = 1.0;

  private int routingScope = ROUTE_ALL_EDGES;
  private double minimumDistance = 10;

  public int getRoutingScope() {
    return routingScope;
  }

  public void setRoutingScope(int routingScope) {
    this.routingScope = routingScope;
  }

  public double getMinimumDistance() {
    return minimumDistance;
  }

  public void setMinimumDistance(double minimumDistance) {
    this.minimumDistance = minimumDistance;
  }

  public Object getSelectedNodesKey() {
    return SELECTED_NODES_KEY;
  }

  public Object getSelectedEdgesKey() {
    return SELECTED_EDGES_KEY;
  }

  public boolean canLayout(Graph graph) {
    return getCoreLayouter() == null || getCoreLayouter().canLayout(graph);
  }

  /**
   * Runs the core layouter, if there is one, then routes the edges in scope.
   */
  public void doLayout(Graph graph) {
    if (getCoreLayouter() != null) {
      getCoreLayouter().doLayout(graph);
    }
    DataProvider marks = graph.getDataProvider(routingScope == ROUTE_SELECTED_EDGES ? SELECTED_EDGES_KEY : SELECTED_NODES_KEY);
    for (EdgeCursor ec = graph.edges(); ec.isValid(); ec.next()) {
      Edge edge = ec.current();
      if (inScope(edge, marks) && edge.source() != edge.target()) {
        PointList path = route(graph, edge);
        if (path != null) {
          graph.setPath(edge, path);
        }
      }
    }
  }

  private boolean inScope(Edge edge, DataProvider marks) {
    switch (routingScope) {
      case ROUTE_ALL_EDGES:
        return true;
      case ROUTE_SELECTED_EDGES:
        return marks != null && marks.getBool(edge);
      case ROUTE_EDGES_AT_SELECTED_NODES:
        return marks != null && (marks.getBool(edge.source()) || marks.getBool(edge.target()));
      default:
        return false;
    }
  }

  /**
   * Searches the grid of lines through both centres and along the sides of every obstacle, where
   * an obstacle is another node's box grown by the minimum distance. Returns null if the target
   * cannot be reached.
   */
  private PointList route(Graph graph, Edge edge) {
    Point start = graph.getCenter(edge.source());
    Point end = graph.getCenter(edge.target());
    List<Rectangle2D> obstacles = new ArrayList<Rectangle2D>();
    TreeSet<Double> xSet = new TreeSet<Double>(Arrays.asList(start.x, end.x));
    TreeSet<Double> ySet = new TreeSet<Double>(Arrays.asList(start.y, end.y));
    for (NodeCursor nc = graph.nodes(); nc.isValid(); nc.next()) {
      Node node = nc.current();
      if (node != edge.source() && node != edge.target()) {
        NodeLayout nl = graph.getNodeLayout(node);
        Rectangle2D box = new Rectangle2D.Double(nl.getX() - minimumDistance, nl.getY() - minimumDistance,
            nl.getWidth() + 2 * minimumDistance, nl.getHeight() + 2 * minimumDistance);
        obstacles.add(box);
        xSet.add(box.getMinX());
        xSet.add(box.getMaxX());
        ySet.add(box.getMinY());
        ySet.add(box.getMaxY());
      }
    }
    double[] xs = toArray(xSet);
    double[] ys = toArray(ySet);

    // Dijkstra over (column, row, direction of arrival); directions 0 to 3 are +x, -x, +y, -y.
    int[] dx = {1, -1, 0, 0};
    int[] dy = {0, 0, 1, -1};
    int states = xs.length * ys.length * 4;
    double[] cost = new double[states];
    int[] previous = new int[states];
    Arrays.fill(cost, Double.MAX_VALUE);
    Arrays.fill(previous, -1);
    PriorityQueue<double[]> queue = new PriorityQueue<double[]>((a, b) -> Double.compare(a[0], b[0]));
    int startColumn = Arrays.binarySearch(xs, start.x);
    int startRow = Arrays.binarySearch(ys, start.y);
    int endColumn = Arrays.binarySearch(xs, end.x);
    int endRow = Arrays.binarySearch(ys, end.y);
    for (int dir = 0; dir < 4; dir++) {
      int state = (startColumn * ys.length + startRow) * 4 + dir;
      cost[state] = 0;
      queue.add(new double[] {0, state});
    }
    int reached = -1;
    while (!queue.isEmpty()) {
      double[] entry = queue.poll();
      int state = (int) entry[1];
      if (entry[0] > cost[state]) {
        continue;
      }
      int dir = state % 4;
      int column = state / 4 / ys.length;
      int row = state / 4 % ys.length;
      if (column == endColumn && row == endRow) {
        reached = state;
        break;
      }
      for (int next = 0; next < 4; next++) {
        int nextColumn = column + dx[next];
        int nextRow = row + dy[next];
        if (nextColumn < 0 || nextRow < 0 || nextColumn >= xs.length || nextRow >= ys.length
            || blocked(obstacles, xs[column], ys[row], xs[nextColumn], ys[nextRow])) {
          continue;
        }
        double stepCost = entry[0] + Math.abs(xs[nextColumn] - xs[column]) + Math.abs(ys[nextRow] - ys[row])
            + (next != dir ? BEND_COST : 0);
        int nextState = (nextColumn * ys.length + nextRow) * 4 + next;
        if (stepCost < cost[nextState]) {
          cost[nextState] = stepCost;
          previous[nextState] = state;
          queue.add(new double[] {stepCost, nextState});
        }
      }
    }
    if (reached < 0) {
      return null;
    }

    // Walk back from the target, keeping the centres and the points where the direction changes.
    List<Point> points = new ArrayList<Point>();
    int laterDir = -1;
    for (int state = reached; state >= 0; state = previous[state]) {
      if (state == reached || previous[state] < 0 || state % 4 != laterDir) {
        points.add(0, new Point(xs[state / 4 / ys.length], ys[state / 4 % ys.length]));
      }
      laterDir = state % 4;
    }
    PointList path = new PointList();
    for (Point point : points) {
      path.add(point);
    }
    return path;
  }

  /**
   * True when the axis-parallel segment runs through the inside of an obstacle; running along its
   * border is allowed.
   */
  private static boolean blocked(List<Rectangle2D> obstacles, double x1, double y1, double x2, double y2) {
    for (Rectangle2D box : obstacles) {
      if (Math.max(x1, x2) > box.getMinX() && Math.min(x1, x2) < box.getMaxX()
          && Math.max(y1, y2) > box.getMinY() && Math.min(y1, y2) < box.getMaxY()) {
        return true;
      }
    }
    return false;
  }

  private static double[] toArray(TreeSet<Double> values) {
    double[] array = new double[values.size()];
    int i = 0;
    for (double value : values) {
      array[i++] = value;
    }
    return array;
  }
}
