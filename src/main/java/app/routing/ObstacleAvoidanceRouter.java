package app.routing;

import diagram.algo.ElementHider;
import diagram.graph.DataProvider;
import diagram.graph.Edge;
import diagram.graph.EdgeCursor;
import diagram.graph.Node;
import diagram.graph.NodeCursor;
import diagram.graph.NodeList;
import diagram.layout.Graph;
import diagram.layout.LayoutStage;
import diagram.layout.LayoutStageBase;
import diagram.layout.LayoutTool;
import diagram.layout.Layouter;
import diagram.layout.NodeLayout;

import java.awt.geom.Rectangle2D;
import java.util.HashSet;
import java.util.Set;

/**
 * Layout stage that restricts the core layouter to the region around the marked nodes and edges
 * of its OrthogonalEdgeRouter. Edges that do not cross this region and nodes outside of it are hidden,
 * and four border nodes frame the region while the core layouter runs.
 */
public class ObstacleAvoidanceRouter extends LayoutStageBase {

  /***************************************************************
   *              Contructor Section                *
   ***************************************************************/
  /**
   * Construct a ObstacleAvoidanceRouter with the specified core Layouter
   * @param core
   */
  public ObstacleAvoidanceRouter(Layouter core ) {
      setCoreLayouter(core);
  }

  public boolean canLayout(Graph graph)
  {
    return (getCoreLayouter().canLayout(graph));
  }

  /***************************************************************
   *              Doing Layout Section                 *
   ***************************************************************/

  /**
   * Hides everything outside the region around the marked nodes and edges, runs the core layouter
   * and restores the hidden elements afterwards. Small graphs are passed to the core layouter unchanged.
   * @param graph
   */

  public void doLayout(Graph graph) {
    OrthogonalEdgeRouter oer = getOrthogonalRouter();

    // The router is looked up only along the chain of LayoutStage core layouters, so the check
    // fails before the graph is changed.
    if (oer == null)
      throw new IllegalStateException("No OrthogonalEdgeRouter in coreLayouter");

    // With routing scope 0, or fewer nodes plus edges than gap, the core layouter runs on the
    // whole graph with nothing hidden or added.
    if (!shouldRoute(graph, oer)) {
      getCoreLayouter().doLayout(graph);
      return;
    }

    NodeList targets = new NodeList();
    switch (oer.getRoutingScope()) {
      // Each node marked in the selected-nodes provider counts, together with all its neighbors.
      // Without that provider the targets stay empty.
      case 4:
        DataProvider cluster = graph.getDataProvider(oer.getSelectedNodesKey());
        if (null != cluster) {
          NodeCursor nc = graph.nodes();
          while (nc.isValid()) {
            if (cluster.getBool(nc.current())) {
              targets.add(nc.current());

              NodeCursor ncsub = nc.current().neighbors();
              while (ncsub.isValid()) {
                targets.add(ncsub.current());
                ncsub.next();
              }
            }
            nc.next();
          }
        }
        break;
      // Both end nodes of every marked edge count. Other scope values leave the targets empty.
      case 2:
        DataProvider lines = graph.getDataProvider(oer.getSelectedEdgesKey());
        if (null != lines) {
          EdgeCursor ec = graph.edges();
          while (ec.isValid()) {
            if (lines.getBool(ec.current())) {
              targets.add(ec.current().source());
              targets.add(ec.current().target());
            }

            ec.next();
          }
        }
    }


    Rectangle2D targetBounds = LayoutTool.getBoundingBox(graph, targets.nodes());
    // The margin is at least 50. For example, a minimum distance of 20 gives 100.
    double dist = Math.max(5 * oer.getMinimumDistance(), 50);

    // The box grows by dist on every side: a 100x40 box at (0,0) with dist 50 becomes 200x140 at
    // (-50,-50).
    targetBounds.setFrame(
            targetBounds.getX() - dist, targetBounds.getY() - dist,
            targetBounds.getWidth() + 2 * dist, targetBounds.getHeight() + 2 * dist
            );


    ElementHider hider = new ElementHider(graph);
    Set<Node> ppnodes = new HashSet<Node>();

    // keep edges crossing the region (and their end nodes), hide all other edges
    EdgeCursor ec = graph.edges();
    while (ec.isValid()) {
      Edge ecc = ec.current();

      // End nodes of kept edges are recorded so the node pass below does not hide them, even when
      // they lie outside the region.
      if (LayoutTool.edgeIntersects(graph, ecc, targetBounds)) {
        ppnodes.add(ecc.source());
        ppnodes.add(ecc.target());
      } else {
        hider.hideEdge(ecc);
      }

      ec.next();
    }

    NodeCursor nc = graph.nodes();
    while (nc.isValid()) {
      Node ncc = nc.current();

      NodeLayout nb = graph.getNodeLayout(ncc);
      // A node is hidden only if its bounds miss the region and no kept edge ends at it.
      if (!targetBounds.intersects(nb.getX(), nb.getY(), nb.getWidth(), nb.getHeight())) {
        if (!ppnodes.contains(ncc))
          hider.hideNode(ncc);
      }

      nc.next();
    }

    // four border nodes around the region, removed again after the core layout
    Node ncc0 = graph.createNode();
    // The four nodes form a frame 10 thick just outside the region. The side nodes span the height
    // plus 20, so the frame's corners are closed.
    graph.setSize(ncc0, 10, 20 + targetBounds.getHeight());
    graph.setLocation(ncc0, targetBounds.getX() - 10, targetBounds.getY() - 10);


    Node ncc1 = graph.createNode();
    graph.setSize(ncc1, 10, 20 + targetBounds.getHeight());
    graph.setLocation(ncc1, targetBounds.getX() + targetBounds.getWidth(), targetBounds.getY() - 10);



    Node ncc2 = graph.createNode();
    graph.setSize(ncc2, 20 + targetBounds.getWidth(), 10);
    graph.setLocation(ncc2, targetBounds.getX() - 10, targetBounds.getY() - 10);


    Node ncc3 = graph.createNode();
    graph.setSize(ncc3, 20 + targetBounds.getWidth(), 10);
    graph.setLocation(ncc3, targetBounds.getX() - 10, targetBounds.getY() + targetBounds.getHeight());

    // The core layouter sees only the kept elements plus the frame.
    getCoreLayouter().doLayout(graph);


    // The frame nodes are created here rather than hidden, so unhideAll would not remove them;
    // they are removed explicitly.
    graph.removeNode(ncc0);
    graph.removeNode(ncc1);
    graph.removeNode(ncc2);
    graph.removeNode(ncc3);

    hider.unhideAll();


  }

  /***************************************************************
   *              Access Section                   *
   ***************************************************************/

  /**
   * Minimum sum of node count and edge count of a graph, from which on the routing is restricted
   * to the marked region.
   */
  private int gap= 200;

  /**
   * Sets the minimum sum of node count and edge count, from which on the routing is restricted.
   *
   * @param _gap
   */
  public void setGap(int _gap) {
    // Values of zero or less make every graph pass the size check in shouldRoute.
    gap= _gap;
  }

  /**
   * @return the minimum sum of node count and edge count, from which on the routing is restricted.
   */
  public int getGap() {
    return gap;
  }


  /***************************************************************
   *              Helper Methods Section                        *
   ***************************************************************/

  /**
   * @return first OrthogonalEdgeRouter found in the chain of core layouters, or null if there is none.
   */
  OrthogonalEdgeRouter getOrthogonalRouter() {
    Layouter core= getCoreLayouter();


    // The walk stops at the first core layouter that is not a LayoutStage.
    while (core instanceof LayoutStage) {
      if (core instanceof OrthogonalEdgeRouter)
        return (OrthogonalEdgeRouter) core;

      core = ((LayoutStage) core).getCoreLayouter();
    }

    return null;
  }

  /**
   * Returns true, if node count plus edge count of graph is not less than <code>gap</code> and the routing scope
   * of the OrthogonalEdgeRouter is not 0.
   *
   * @param graph
   * @param oer
   * @return if this layouter must do something or not.
   */
  boolean shouldRoute(Graph graph, OrthogonalEdgeRouter oer) {
    // Both tests must pass before anything is hidden.
    if (oer.getRoutingScope() == 0)
      return false;
    if (graph.nodeCount() + graph.edgeCount() < getGap())
      return false;

    return true;
  }


}
