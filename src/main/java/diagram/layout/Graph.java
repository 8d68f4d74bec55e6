package diagram.layout;

import diagram.geom.Point;
import diagram.graph.Edge;
import diagram.graph.Node;
import diagram.graph.PointList;

import java.util.HashMap;
import java.util.Map;

/**
 * A graph whose nodes have boxes and whose edges have paths. A path holds both end points and
 * the bends between them; an edge without a path of its own runs straight from centre to centre.
 */
public class Graph extends app.graph.Graph {
  private final Map<Node, NodeLayout> layouts = new HashMap<Node, NodeLayout>();
  private final Map<Edge, PointList> paths = new HashMap<Edge, PointList>();

  public void removeNode(Node node) {
    removeNode((app.graph.Node) node);
  }

  public NodeLayout getNodeLayout(Node node) {
    return layouts.computeIfAbsent(node, key -> new NodeLayout());
  }

  public NodeLayout getNodeBounds(Node node) {
    return getNodeLayout(node);
  }

  public void setLocation(Node node, double x, double y) {
    getNodeLayout(node).setLocation(x, y);
  }

  public void setSize(Node node, double width, double height) {
    getNodeLayout(node).setSize(width, height);
  }

  public Point getCenter(Node node) {
    NodeLayout layout = getNodeLayout(node);
    return new Point(layout.getX() + layout.getWidth() / 2, layout.getY() + layout.getHeight() / 2);
  }

  public PointList getPath(Edge edge) {
    PointList path = paths.get(edge);
    if (path == null) {
      path = new PointList();
      path.add(getCenter(edge.source()));
      path.add(getCenter(edge.target()));
    }
    return path;
  }

  public void setPath(Edge edge, PointList path) {
    paths.put(edge, path);
  }
}
