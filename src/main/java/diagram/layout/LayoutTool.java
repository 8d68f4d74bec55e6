package diagram.layout;

import diagram.geom.Point;
import diagram.graph.Edge;
import diagram.graph.NodeCursor;
import diagram.graph.PointList;

import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public final class LayoutTool {
  private LayoutTool() {
  }

  /**
   * The smallest box around the boxes of the given nodes; an empty box at the origin when there
   * are none.
   */
  public static Rectangle2D getBoundingBox(Graph graph, NodeCursor nodes) {
    Rectangle2D.Double box = null;
    for (; nodes.isValid(); nodes.next()) {
      NodeLayout layout = graph.getNodeLayout(nodes.current());
      Rectangle2D.Double nodeBox = new Rectangle2D.Double(layout.getX(), layout.getY(), layout.getWidth(), layout.getHeight());
      if (box == null) {
        box = nodeBox;
      } else {
        box.add(nodeBox);
      }
    }
    return box != null ? box : new Rectangle2D.Double();
  }

  /**
   * True when a segment of the edge's path touches the box.
   */
  public static boolean edgeIntersects(Graph graph, Edge edge, Rectangle2D box) {
    PointList path = graph.getPath(edge);
    for (int i = 1; i < path.size(); i++) {
      Point from = (Point) path.getCell(i - 1).getValue();
      Point to = (Point) path.getCell(i).getValue();
      if (box.intersectsLine(new Line2D.Double(from.x, from.y, to.x, to.y))) {
        return true;
      }
    }
    return false;
  }
}
