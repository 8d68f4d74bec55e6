package a.f;

import diagram.graph.Node;

import java.util.HashMap;
import java.util.Map;

/**
 * The layout graph of the polyline router: nodes have boxes ({@link aC}), edges have paths, a
 * source and a target port ({@link bD}) and may have a label box ({@link bz}); the graph may carry
 * a grid of rows and columns.
 */
public class aR extends diagram.layout.Graph {
  private final Map<Node, aC> layouts = new HashMap<Node, aC>();
  private final Map<Object, bz> labels = new HashMap<Object, bz>();
  private final Map<Object, bD[]> ports = new HashMap<Object, bD[]>();
  private a.f.i.f grid;

  public aC getNodeLayout(Node node) {
    return layouts.computeIfAbsent(node, key -> new aC());
  }

  /**
   * The label box of the edge, or null when the edge has no label.
   */
  public bz d(Object edge) {
    return labels.get(edge);
  }

  public void setLabel(Object edge, bz label) {
    labels.put(edge, label);
  }

  /**
   * The source port and then the target port of the edge.
   */
  public bD[] c_3(diagram.graph.Edge edge) {
    return ports.computeIfAbsent(edge, key -> new bD[] {new bD(edge, true), new bD(edge, false)});
  }

  public a.f.i.f getGrid() {
    return grid;
  }

  public void setGrid(a.f.i.f grid) {
    this.grid = grid;
  }
}
