package layout.router.polyline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeMap;
import diagram.geom.Point;
import diagram.graph.PointList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EdgeRouterTest {

  private a.f.LayoutGraph graph;
  private Node na, nb, nc, nd;
  private Edge ab, bc, bd;
  private final EdgeRouter router = new EdgeRouter();

  @BeforeEach
  void setUp() {
    graph = new a.f.LayoutGraph();
    na = node(0, 0);
    nb = node(120, 0);
    nc = node(240, 0);
    nd = node(204, 84);
    ab = graph.createEdge(na, nb);
    bc = graph.createEdge(nb, nc);
    bd = graph.createEdge(nb, nd);
  }

  private Node node(double x, double y) {
    Node node = graph.createNode();
    graph.setLocation(node, x, y);
    graph.setSize(node, 48, 48);
    return node;
  }

  private Point point(Edge edge, int index) {
    PointList path = graph.getPath(edge);
    return (Point) path.getCell(index < 0 ? path.size() + index : index).getValue();
  }

  /** True when the point lies on the border of the node's box. */
  private boolean onBorder(Point p, Node node) {
    diagram.layout.NodeLayout box = graph.getNodeLayout(node);
    double right = box.getX() + box.getWidth();
    double bottom = box.getY() + box.getHeight();
    boolean inside = p.x >= box.getX() && p.x <= right && p.y >= box.getY() && p.y <= bottom;
    return inside && (p.x == box.getX() || p.x == right || p.y == box.getY() || p.y == bottom);
  }

  @Test
  void routingGivesEachEdgeAPathFromItsSourceToItsTarget() {
    router.route(graph);

    for (Edge edge : Arrays.asList(ab, bc, bd)) {
      assertTrue(onBorder(point(edge, 0), edge.source()));
      assertTrue(onBorder(point(edge, -1), edge.target()));
    }
    // B leaves to C and to D through its right side, the two ports spread apart
    assertEquals(168, point(bc, 0).x);
    assertEquals(168, point(bd, 0).x);
    assertTrue(point(bd, 0).y - point(bc, 0).y >= router.getSettings().getPortSpacing());
    // the corner of B->D is cut by the bend radius: (228, 36) becomes (208, 36) and (228, 56)
    assertEquals(4, graph.getPath(bd).size());
    assertEquals(point(bd, 1).x + 20, point(bd, 2).x);
    assertEquals(point(bd, 1).y + 20, point(bd, 2).y);
  }

  @Test
  void aFullPortEdgeSendsTheNextEdgeThroughAnotherSide() {
    NodeMap portEdges = graph.createNodeMap();
    portEdges.set(nb, new a.f.PortEdges(new a.f.PortEdge(a.f.NodeSide.LEFT, 1), new a.f.PortEdge(a.f.NodeSide.RIGHT, 1), new a.f.PortEdge(a.f.NodeSide.BOTTOM, 1)));
    graph.addDataProvider(a.f.PortEdges.PORT_EDGES_KEY, portEdges);

    router.route(graph);

    // B->C takes the one place on the right side, so B->D leaves through the bottom
    assertEquals(168, point(bc, 0).x);
    assertEquals(48, point(bd, 0).y);
  }

  @Test
  void edgesAwayFromTheSelectedNodesKeepTheirPaths() {
    NodeMap selected = graph.createNodeMap();
    selected.setBool(na, true);
    graph.addDataProvider(EdgeRouter.SELECTED_NODES_KEY, selected);

    router.route(graph);

    assertTrue(onBorder(point(ab, 0), na));
    // B->C keeps its straight line from centre to centre
    assertEquals(144, point(bc, 0).x);
    assertNull(router.getRouteGroup(bc));
  }

  @Test
  void gridCellsAndCrossingCostsReachTheRouteGroups() {
    graph.setLabel(ab, new a.f.Box(40, 12));
    a.f.i.Grid grid = new a.f.i.Grid();
    grid.addRow(0, 72);
    grid.addRow(72, 108);
    grid.addColumn(0, 180);
    grid.addColumn(180, 120);
    graph.setGrid(grid);

    router.route(graph);

    // rows and columns are placed one after another; the last cell the route meets wins
    Annotatable group = router.getRouteGroup(bd);
    assertEquals(1, group.get(RouteKeys.ROW));
    assertEquals(1, group.get(RouteKeys.COLUMN));
    assertEquals("cell [180.0, 72.0, 120.0 x 108.0]", group.get(RouteKeys.CELL).toString());
    group = router.getRouteGroup(ab);
    assertEquals(0, group.get(RouteKeys.ROW));
    assertEquals(0, group.get(RouteKeys.COLUMN));

    // A->B meets its own ports and their label boxes, each at the cost of 1 without factors
    assertEquals(Arrays.asList(graph.getPorts(ab)), group.get(RouteKeys.PORTS));
    assertEquals(Arrays.asList(1.0, 1.0), group.get(RouteKeys.CROSSING_COSTS));
    // B->C runs above the ports' boxes and meets none
    assertNull(router.getRouteGroup(bc).get(RouteKeys.PORTS));

    router.getOptions().setLabelCrossings(false);
    router.route(graph);
    assertNull(router.getRouteGroup(ab).get(RouteKeys.PORTS));
  }
}
