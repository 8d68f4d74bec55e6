package layout.router.polyline;

import app.graph.Edge;
import app.graph.Node;
import diagram.geom.Point;
import diagram.graph.PointList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes three edges among four nodes, B standing between A and C and the edge from A to B
 * labelled, over a grid of two rows and two columns. Prints each edge's points and the attributes
 * stored on its route group: grid cell, row and column, and the ports whose label boxes the route
 * meets with their crossing costs.
 */
public class RouterExample {

  public static void main(String[] args) {

    a.f.LayoutGraph graph = new a.f.LayoutGraph();
    Map names = new HashMap();
    Node a = node(graph, names, "A", 0, 0);
    Node b = node(graph, names, "B", 120, 0);
    Node c = node(graph, names, "C", 240, 0);
    Node d = node(graph, names, "D", 204, 84);
    Edge[] edges = {graph.createEdge(a, b), graph.createEdge(b, c), graph.createEdge(b, d)};
    for (int i = 0; i < edges.length; i++) {
      names.put(edges[i], names.get(edges[i].source()) + "->" + names.get(edges[i].target()));
    }
    graph.setLabel(edges[0], new a.f.Box(40, 12));

    a.f.i.Grid grid = new a.f.i.Grid();
    grid.addRow(0, 72);
    grid.addRow(72, 108);
    grid.addColumn(0, 180);
    grid.addColumn(180, 120);
    graph.setGrid(grid);

    EdgeRouter router = new EdgeRouter();
    router.route(graph);

    for (int i = 0; i < edges.length; i++) {
      System.out.println(names.get(edges[i]) + (graph.getLabel(edges[i]) != null ? " (labelled)" : ""));

      StringBuilder points = new StringBuilder("  points:");
      PointList path = graph.getPath(edges[i]);
      for (int j = 0; j < path.size(); j++) {
        points.append(' ').append((Point) path.getCell(j).getValue());
      }
      System.out.println(points);

      Annotatable group = router.getRouteGroup(edges[i]);
      System.out.println("  " + group.get(RouteKeys.CELL) + ", row " + group.get(RouteKeys.ROW) + ", column " + group.get(RouteKeys.COLUMN));
      List ports = (List) group.get(RouteKeys.PORTS);
      List costs = (List) group.get(RouteKeys.CROSSING_COSTS);
      for (int j = 0; ports != null && j < ports.size(); j++) {
        a.f.Port port = (a.f.Port) ports.get(j);
        System.out.println("  " + names.get(port.getEdge()) + " " + port + ", crossing cost " + costs.get(j));
      }
    }

  }  // main


  private static Node node(a.f.LayoutGraph graph, Map names, String name, double x, double y) {
    Node node = graph.createNode();
    graph.setLocation(node, x, y);
    graph.setSize(node, 48, 48);
    names.put(node, name);
    return node;
  }  // node

}  // RouterExample
