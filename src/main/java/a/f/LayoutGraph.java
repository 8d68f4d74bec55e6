package a.f;

import java.util.HashMap;
import java.util.Map;

/**
 * The layout graph of the polyline router: nodes have boxes, edges have paths, a source and a
 * target port ({@link Port}) and may have a label box ({@link Box}); the graph may carry a grid of
 * rows and columns.
 */
public class LayoutGraph extends diagram.layout.Graph {
  private final Map<Object, Box> labels = new HashMap<Object, Box>();
  private final Map<Object, Port[]> ports = new HashMap<Object, Port[]>();
  private a.f.i.Grid grid;

  /**
   * The label box of the edge, or null when the edge has no label.
   */
  public Box getLabel(Object edge) {
    return labels.get(edge);
  }

  public void setLabel(Object edge, Box label) {
    labels.put(edge, label);
  }

  /**
   * The source port and then the target port of the edge.
   */
  public Port[] getPorts(diagram.graph.Edge edge) {
    return ports.computeIfAbsent(edge, key -> new Port[] {new Port(edge, true), new Port(edge, false)});
  }

  public a.f.i.Grid getGrid() {
    return grid;
  }

  public void setGrid(a.f.i.Grid grid) {
    this.grid = grid;
  }
}
