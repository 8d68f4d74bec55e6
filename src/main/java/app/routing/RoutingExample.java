/*
 * Shows edge routing on a six-node graph. Edges touching the marked nodes a and b are routed
 * orthogonally through an ObstacleAvoidanceRouter that wraps an OrthogonalEdgeRouter, and then
 * PortPointClamper runs. Every edge path is printed before and after each stage.
 */
package app.routing;

import app.graph.Edge;
import app.graph.NodeMap;
import diagram.graph.EdgeCursor;
import diagram.graph.PointList;
import diagram.layout.Graph;

/**
 * Routes the edges at two marked nodes around the node between them, inside the region that
 * ObstacleAvoidanceRouter frames, then moves path ends into their nodes with PortPointClamper.
 */
public class RoutingExample {

  public static void main(String[] args) {
    Graph graph = new Graph();
    app.graph.Node a = node(graph, 0, 0);
    app.graph.Node middle = node(graph, 100, 0);
    app.graph.Node b = node(graph, 200, 0);
    app.graph.Node c = node(graph, 0, 200);
    app.graph.Node d = node(graph, 200, 200);
    app.graph.Node e = node(graph, 400, 100);
    // Each of these three edges touches a or b, so it falls in the router's scope; the edge from c
    // to d does not.
    graph.createEdge(a, b);
    graph.createEdge(b, e);
    graph.createEdge(a, c);
    Edge outside = graph.createEdge(c, d);
    // This path ends 30 to the right of d, outside its box.
    PointList path = new PointList();
    path.add(new diagram.geom.Point(15, 215));
    path.add(new diagram.geom.Point(260, 215));
    graph.setPath(outside, path);

    // The marks go under SELECTED_NODES_KEY because the scope ROUTE_EDGES_AT_SELECTED_NODES reads
    // its marks from that provider.
    NodeMap marked = graph.createNodeMap();
    marked.setBool(a, true);
    marked.setBool(b, true);
    graph.addDataProvider(OrthogonalEdgeRouter.SELECTED_NODES_KEY, marked);

    OrthogonalEdgeRouter router = new OrthogonalEdgeRouter();
    router.setRoutingScope(OrthogonalEdgeRouter.ROUTE_EDGES_AT_SELECTED_NODES);
    // With a distance of 10, middle's 30-wide box at x 100 grows to span x 90 to 140 and y -10 to
    // 40, which cuts the straight run at y 15 from a to b.
    router.setMinimumDistance(10);
    ObstacleAvoidanceRouter restricted = new ObstacleAvoidanceRouter(router);
    restricted.setGap(5);

    print("before", graph);
    restricted.doLayout(graph);
    print("after ObstacleAvoidanceRouter", graph);
    new PortPointClamper().doLayout(graph);
    print("after PortPointClamper", graph);
    System.out.println("nodes " + graph.nodeCount() + ", edges " + graph.edgeCount());
  }

  private static app.graph.Node node(Graph graph, double x, double y) {
    app.graph.Node node = graph.createNode();
    graph.setLocation(node, x, y);
    graph.setSize(node, 30, 30);
    return node;
  }

  private static void print(String title, Graph graph) {
    System.out.println(title + ":");
    int index = 0;
    // Edges print in cursor order, numbered from 0.
    for (EdgeCursor ec = graph.edges(); ec.isValid(); ec.next()) {
      PointList path = graph.getPath(ec.current());
      StringBuilder line = new StringBuilder("  edge " + index++ + ":");
      for (int i = 0; i < path.size(); i++) {
        line.append(' ').append(path.getCell(i).getValue());
      }
      System.out.println(line);
    }
  }
}
