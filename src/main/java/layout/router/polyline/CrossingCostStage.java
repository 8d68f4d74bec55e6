/*
 * Adds a padded rectangle around each port label placement to the route collector, tagged with
 * that port's crossing cost, and later copies the ports and costs of entries that meet a group
 * onto that group. route must run before storeAttributes, because route sets the enabled flag that
 * storeAttributes checks and fills the store that storeAttributes reads. Edges whose path is kept
 * get no rectangles, and ports flagged by the skip provider get none either.
 */
package layout.router.polyline;

import app.table.la;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CrossingCostStage extends StageBase {

  /**
   * Added on every side of the placed label box, so a box of (10, 20, 30, 8) becomes (7, 17, 36,
   * 14).
   */
  private final static double LABEL_MARGIN = 3.0;

  /**
   * Set by route from the options and read by storeAttributes, so turning crossings off in the
   * options also leaves every group untouched.
   */
  boolean enabled;

  private static final long key = la.a(460635103756653495L, -2595657664084883823L, null).a(34344457709915L);

  public void route(RoutingContext context, RouteCollector sink) {

    long mask = key ^ 0x66479dffe03cL;
    boolean isLegacyMode = RoutingOptions.q_2;

    // The base stage runs first, even when label crossings are off.
    super.route(context, sink);

    RoutingOptions options = context.getOptions();
    enabled = options.isLabelCrossings();
    if (!enabled) return;

    diagram.graph.DataProvider crossingFactors = context.getGraph().getDataProvider("y.layout.router.polyline.EdgeRouter.LABEL_CROSSING_COST_FACTOR_DPKEY");
    a.f.LayoutGraph graph = context.getGraph();

    // ports flagged by this provider are skipped
    diagram.graph.DataProvider skipPorts = graph.getDataProvider(a.f.PortPlacer.SKIPPED_PORTS_KEY);

    diagram.graph.EdgeCursor it = graph.edges();
    while (it.isValid()) {
      diagram.graph.Edge edge = it.current();
      edgeBlock: {
        // Edges whose path is kept are skipped whole, so none of their ports add a rectangle.
        if (!options.keepsPath(edge, graph)) {
          a.f.Box labelBox = graph.getLabel(edge);
          diagram.layout.NodeLayout sourceNode = graph.getNodeLayout(edge.source());
          diagram.layout.NodeLayout targetNode = graph.getNodeLayout(edge.target());
          a.f.Port[] ports = graph.getPorts(edge);

          for (int i = 0; i < ports.length; i++) {
            a.f.Port port = ports[i];
            if (isLegacyMode) break edgeBlock;

            // When no skip provider is registered, every port of the edge is handled.
            if (skipPorts == null || !skipPorts.getBool(port)) {

              a.k.Rectangle boundsOfLabel = labelBounds(port, labelBox, sourceNode, targetNode);
              double costs = crossingFactors != null ? crossingFactors.getDouble(port) : 1.0;
              sink.add(boundsOfLabel, new CrossingCostInfo(port, costs, null));

            }

            if (isLegacyMode) break;
          }  // for

        }

        // The cursor advances only after the edge block has run through, so each edge is visited
        // once.
        it.next();
      }
      if (isLegacyMode) break;
    }  // while edges

  }  // route


  /**
   * Places a label of the port box's size with the port's own placer and end, then pads the result
   * by LABEL_MARGIN on all four sides.
   */
  private static a.k.Rectangle labelBounds(a.f.Port port, a.f.Box labelBox, diagram.layout.NodeLayout sourceNode, diagram.layout.NodeLayout targetNode) {

    a.k.Size r = port.getBox().getSize();
    a.k.Rectangle box = port.getPlacer().place(r, labelBox, sourceNode, targetNode, port.getEnd()).getBounds();
    return new a.k.Rectangle(box.getX() - LABEL_MARGIN, box.getY() - LABEL_MARGIN, box.getWidth() + 2 * LABEL_MARGIN, box.getHeight() + 2 * LABEL_MARGIN);

  }  // labelBounds


  public void storeAttributes(Annotatable group) {

    boolean isLegacyMode = RoutingOptions.q_2;
    if (!enabled) return;

    // The two lists are kept parallel, so index i of each list comes from the same stored entry.
    List ports = new ArrayList();
    List crossings = new ArrayList();

    int count = -1;
    for (Iterator it = getStore().entriesMeeting(group).iterator(); it.hasNext(); ) {
      StoredEntry entry = (StoredEntry) it.next();

      boolean costs = entry.getData() instanceof CrossingCostInfo;
      if (isLegacyMode) {
        count = costs ? 1 : 0;
        break;
      }

      // Entries from other stages can meet the same group, so only crossing-cost entries are used.
      if (!costs) continue;
      CrossingCostInfo info = (CrossingCostInfo) entry.getData();

      ports.add(CrossingCostInfo.portOf(info));
      crossings.add(new Double(CrossingCostInfo.costOf(info)));
      if (isLegacyMode) break;
    }
    if (count < 0) count = ports.size();

    // A group with no crossing entries gets neither key, so any values it already holds stay as
    // they are.
    if (count > 0) {
      group.set(RouteKeys.PORTS, ports);
      group.set(RouteKeys.CROSSING_COSTS, crossings);
    }

  }  // storeAttributes

}  // CrossingCostStage
