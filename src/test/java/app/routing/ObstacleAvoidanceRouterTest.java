/*
 * Tests ObstacleAvoidanceRouter around an OrthogonalEdgeRouter whose core layouter is spy, which
 * only records how many nodes it was handed. setUp builds five 30 by 30 nodes: a, middle and b in
 * a row, with marked running from a to b across middle, plus two far nodes joined by farEdge; only
 * a is selected. The tests compare what the core saw with the graph afterwards and check the
 * routed path. One test also runs PortPointClamper on its own.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeMap;
import diagram.geom.Point;
import diagram.graph.PointList;
import diagram.layout.Graph;
import diagram.layout.Layouter;
import diagram.layout.NodeLayout;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ObstacleAvoidanceRouterTest {

  private Graph graph;
  private Node a, middle, b, far1, far2;
  private Edge marked, farEdge;
  private int seenNodes;

  /** Records how many nodes the core saw. */
  private final Layouter spy = new Layouter() {
    public boolean canLayout(Graph g) {
      return true;
    }

    public void doLayout(Graph g) {
      seenNodes = g.nodeCount();
    }
  };

  @BeforeEach
  void setUp() {
    graph = new Graph();
    a = node(0, 0);
    middle = node(100, 0);
    b = node(200, 0);
    far1 = node(1000, 1000);
    far2 = node(1100, 1100);
    marked = graph.createEdge(a, b);
    farEdge = graph.createEdge(far1, far2);
    NodeMap selection = graph.createNodeMap();
    selection.setBool(a, true);
    // Only a is selected, so under ROUTE_EDGES_AT_SELECTED_NODES the edge at a, marked, is the one
    // in scope.
    graph.addDataProvider(OrthogonalEdgeRouter.SELECTED_NODES_KEY, selection);
  }

  private Node node(double x, double y) {
    Node node = graph.createNode();
    graph.setLocation(node, x, y);
    graph.setSize(node, 30, 30);
    return node;
  }

  private OrthogonalEdgeRouter router(int scope, Layouter core) {
    OrthogonalEdgeRouter router = new OrthogonalEdgeRouter();
    router.setRoutingScope(scope);
    // The first test grows middle's box by this minimum distance of 10 to get the area the path
    // must keep out of.
    router.setMinimumDistance(10);
    router.setCoreLayouter(core);
    return router;
  }

  @Test
  void restrictedRunRoutesAroundTheNodeBetweenAndRestoresTheGraph() {
    ObstacleAvoidanceRouter stage = new ObstacleAvoidanceRouter(router(OrthogonalEdgeRouter.ROUTE_EDGES_AT_SELECTED_NODES, spy));
    stage.setGap(1);

    stage.doLayout(graph);

    // The far nodes and their edge were hidden, the four frame nodes added.
    assertEquals(3 + 4, seenNodes);
    assertEquals(5, graph.nodeCount());
    assertEquals(2, graph.edgeCount());
    // The hidden edge was not routed: it still runs straight.
    assertEquals(2, graph.getPath(farEdge).size());

    PointList path = graph.getPath(marked);
    // The ends are the centres of a and b: boxes at x 0 and 200 that are 30 wide give 15 and 215,
    // both at y 15.
    assertEquals(new Point(15, 15).toString(), path.getCell(0).getValue().toString());
    assertEquals(new Point(215, 15).toString(), path.getCell(path.size() - 1).getValue().toString());
    NodeLayout box = graph.getNodeLayout(middle);
    // middle's box grown by the minimum distance of 10 on every side.
    Rectangle2D keepOut = new Rectangle2D.Double(box.getX() - 10, box.getY() - 10, box.getWidth() + 20, box.getHeight() + 20);
    for (int i = 1; i < path.size(); i++) {
      Point p = (Point) path.getCell(i - 1).getValue();
      Point q = (Point) path.getCell(i).getValue();
      assertTrue(p.x == q.x || p.y == q.y, "segment " + i + " is not orthogonal");
      Line2D segment = new Line2D.Double(p.x, p.y, q.x, q.y);
      // Running along the border of the kept-out box is allowed, so only its inside counts.
      assertFalse(segment.intersects(new Rectangle2D.Double(keepOut.getX() + 1e-9, keepOut.getY() + 1e-9,
          keepOut.getWidth() - 2e-9, keepOut.getHeight() - 2e-9)), "segment " + i + " comes too near");
    }
  }

  @Test
  void belowTheGapOrWithScopeZeroTheCoreSeesTheWholeGraph() {
    ObstacleAvoidanceRouter stage = new ObstacleAvoidanceRouter(router(OrthogonalEdgeRouter.ROUTE_EDGES_AT_SELECTED_NODES, spy));
    // With gap 100 the core gets all five nodes and no frame nodes.
    stage.setGap(100);
    stage.doLayout(graph);
    assertEquals(5, seenNodes);

    stage = new ObstacleAvoidanceRouter(router(OrthogonalEdgeRouter.ROUTE_ALL_EDGES, spy));
    stage.setGap(1);
    stage.doLayout(graph);
    assertEquals(5, seenNodes);
    // Scope 0 routes every edge, so the diagonal far edge gets a bend.
    assertEquals(3, graph.getPath(farEdge).size());
  }

  @Test
  void chainWithoutOrthogonalRouterThrowsBeforeChangingTheGraph() {
    // A chain holding only a PortPointClamper has no orthogonal router to run, so the run must
    // fail before the graph loses any node.
    ObstacleAvoidanceRouter stage = new ObstacleAvoidanceRouter(new PortPointClamper());
    assertThrows(IllegalStateException.class, () -> stage.doLayout(graph));
    assertEquals(5, graph.nodeCount());
  }

  @Test
  void clamperMovesAnOutsideEndOntoTheBoundsAndKeepsAnInsideOne() {
    PointList path = new PointList();
    path.add(new Point(20, 10));
    path.add(new Point(260, -5));
    graph.setPath(marked, path);

    new PortPointClamper().doLayout(graph);

    PointList clamped = graph.getPath(marked);
    // The start (20, 10) lies inside a's box and stays. The end (260, -5) lies outside b's box, x
    // 200 to 230 and y 0 to 30, so x is capped at 230 and y raised to 0.
    assertEquals("(20.0, 10.0)", clamped.getCell(0).getValue().toString());
    assertEquals("(230.0, 0.0)", clamped.getCell(1).getValue().toString());
  }
}
