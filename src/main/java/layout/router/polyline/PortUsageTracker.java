/*
 * Counts, for one node, how often each port side is in use and compares that with the capacity of
 * the port edge on that side. forNode finds the tracker cached in the graph's node map or builds
 * one from the node's port-edge data. acquire and release change the counts, and getAvailableEdges
 * and getUsedEdges split the sides into those with spare capacity and those that are full.
 */
package layout.router.polyline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class PortUsageTracker {

  static final Object USAGE_KEY = "y.layout.router.polyline.NodePortsInfo.NODE_PORTS_INFO_DPKEY";
  /**
   * The port edges of the node, walked by both listing methods.
   */
  private a.f.PortEdges graph;
  /**
   * Maps a side to its Integer use count, and sides never acquired have no entry.
   */
  private final Map usage;

  private PortUsageTracker(a.f.PortEdges graph) {
    this.graph = graph;
    this.usage = new HashMap();
  }

  /**
   * Returns the tracker stored for the given node, creating it from the node's port data if needed.
   */
  public static PortUsageTracker forNode(app.graph.Node node) {

    // Returns null when there is no port-edge provider or no entry for this node. A new tracker is
    // cached only when the node map exists, so without the map each call starts again from zero
    // counts.
    app.graph.NodeMap map = (app.graph.NodeMap) node.getGraph().getDataProvider(USAGE_KEY);
    PortUsageTracker item = map != null ? (PortUsageTracker) map.get(node) : null;

    if (item == null) {
      diagram.graph.DataProvider portGraphs = node.getGraph().getDataProvider(a.f.PortEdges.PORT_EDGES_KEY);
      if (portGraphs != null) {
        a.f.PortEdges tree = ((a.f.PortEdges) portGraphs.get(node));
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

      for (Iterator it = graph.iterator(); it.hasNext();) {
        a.f.PortEdge datum = (a.f.PortEdge) it.next();

        a.f.NodeSide edge = datum.getSide();
        Integer usageCount = (Integer) usage.get(edge);
        // A side never acquired is listed even when its capacity is 0. With capacity 2, a count of
        // 1 lists the side and a count of 2 does not.
        if (usageCount == null || datum.getCapacity() > usageCount.intValue()) {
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

      for (Iterator it = graph.iterator(); it.hasNext();) {
        a.f.PortEdge datum = (a.f.PortEdge) it.next();

        a.f.NodeSide edge = datum.getSide();
        Integer usageCount = (Integer) usage.get(edge);
        // The exact complement of getAvailableEdges: a side is listed once its count has reached
        // its capacity.
        if (usageCount != null && datum.getCapacity() <= usageCount.intValue()) {
          result.add(edge);
          if (isLegacyMode) break;
        }

      }

    } // if graph available

    return result;

  }  // getUsedEdges


  /**
   * Sides never acquired are ignored, and there is no floor, so more releases than acquires drive
   * the count below zero.
   */
  public void release(a.f.NodeSide edge) {

    if (usage.containsKey(edge)) {
      Integer value = (Integer) usage.get(edge);
      usage.put(edge, new Integer(value.intValue() - 1));
    }

  }  // release


  public void acquire(a.f.NodeSide edge) {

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
