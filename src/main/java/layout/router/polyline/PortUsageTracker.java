package layout.router.polyline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Counts how often each port edge of a node has been taken, compared against the capacity the port
 * graph gives for that edge.
 */
class PortUsageTracker {

  static final Object USAGE_KEY = "y.layout.router.polyline.NodePortsInfo.NODE_PORTS_INFO_DPKEY";
  private a.f.aZ graph;
  private final Map usage;

  private PortUsageTracker(a.f.aZ graph) {
    this.graph = graph;
    this.usage = new HashMap();
  }

  /**
   * Returns the tracker stored for the given node, creating it from the node's port data if needed.
   */
  public static PortUsageTracker forNode(app.graph.Node node) {

    app.graph.NodeMap map = (app.graph.NodeMap) node.getGraph().getDataProvider(USAGE_KEY);
    PortUsageTracker item = map != null ? (PortUsageTracker) map.get(node) : null;

    if (item == null) {
      diagram.graph.DataProvider portGraphs = node.getGraph().getDataProvider(a.f.aZ.d);
      if (portGraphs != null) {
        a.f.aZ tree = ((a.f.aZ) portGraphs.get(node));
        if (tree != null) {
          item = new PortUsageTracker(tree);
          if (map != null) {
            map.set(node, item);
          }
        }
      }
    }

    return item;
  }  // forNode


  public List getAvailableEdges() {

    boolean isLegacyMode = RoutingOptions.q_2;

    List result = new ArrayList();

    if (graph != null) {

      for (Iterator it = graph.a(); it.hasNext();) {
        a.f.bT datum = (a.f.bT) it.next();

        a.f.ax edge = datum.b();
        Integer usageCount = (Integer) usage.get(edge);
        // An edge is available while it is unused or its capacity is above its current count.
        if (usageCount == null || datum.a() > usageCount.intValue()) {
          result.add(edge);
          if (isLegacyMode) break;
        }

      }

    } // if graph available

    return result;

  }  // getAvailableEdges


  public List getUsedEdges() {

    boolean isLegacyMode = RoutingOptions.q_2;

    List result = new ArrayList();

    if (graph != null) {

      for (Iterator it = graph.a(); it.hasNext();) {
        a.f.bT datum = (a.f.bT) it.next();

        a.f.ax edge = datum.b();
        Integer usageCount = (Integer) usage.get(edge);
        if (usageCount != null && datum.a() <= usageCount.intValue()) {
          result.add(edge);
          if (isLegacyMode) break;
        }

      }

    } // if graph available

    return result;

  }  // getUsedEdges


  /**
   * Releasing an unused edge does nothing, and the count is not kept from going below zero.
   */
  public void release(a.f.ax edge) {

    if (usage.containsKey(edge)) {
      Integer value = (Integer) usage.get(edge);
      usage.put(edge, new Integer(value.intValue() - 1));
    }

  }  // release


  public void acquire(a.f.ax edge) {

    if (usage.containsKey(edge)) {
      Integer value = (Integer) usage.get(edge);
      usage.put(edge, new Integer(value.intValue() + 1));
      if (!RoutingOptions.q_2) {
        return;
      }
    }
    usage.put(edge, new Integer(1));

  }  // acquire

}  // PortUsageTracker
