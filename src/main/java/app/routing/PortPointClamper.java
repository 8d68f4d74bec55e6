/*
 * Moves edge end points onto their nodes. For each node it walks that node's edges. Where the node
 * is the edge's source it checks the first path point, and where it is the target it checks the
 * last one. A point outside the node's bounds is moved to the nearest point of the rectangle, and
 * the path is stored again with setPath. Each edge is reached once from each end node, so each end
 * is checked during its own node's pass.
 */
package app.routing;

/**
 * Moves the first and last point of each edge path into the bounds of its source and target node,
 * if the point lies outside of them.
 */
public class PortPointClamper extends
    diagram.layout.LayoutStageBase
{
  /**
   * Defers to the core layouter when one is set; with none, every graph is accepted.
   */
  public boolean canLayout(diagram.layout.Graph graph)
  {
    diagram.layout.Layouter asl = getCoreLayouter();
    if(asl != null)
    {
      return asl.canLayout(graph);
    }
    return true;
  }

  public void doLayout(diagram.layout.Graph graph)
  {
    diagram.graph.NodeCursor nc = graph.nodes();
    while(nc.isValid())
    {
      diagram.graph.Node now_ = nc.current();
      diagram.graph.EdgeCursor ec = now_.edges();
      while(ec.isValid())
      {
        diagram.graph.Edge e = ec.current();
        diagram.graph.PointList sourceRouter =
            graph.getPath(e);

        if(e.source() == now_)
        {
          diagram.graph.ListCell source = sourceRouter.getCell(0);
          diagram.geom.Point sourceRouterPoint_ =
              (diagram.geom.Point)source.getValue();
          diagram.layout.NodeLayout nb = graph.getNodeBounds(now_);

          double x = nb.getX();
          double y = nb.getY();

          // The negated comparisons test the closed rectangle, so a point lying exactly on the
          // border counts as inside and is left unchanged.
          if (!(sourceRouterPoint_.getY()>=y)||!(sourceRouterPoint_.getY()<=y+nb.getHeight())||
            !(sourceRouterPoint_.getX()>=x)||!(sourceRouterPoint_.getX()<=x+nb.getWidth()))
          {
            clampToBounds(nb, source);
          }

        }
        if(e.target() == now_)
        {
          diagram.graph.ListCell target = sourceRouter.getCell(sourceRouter.size() - 1);
          diagram.geom.Point targetRouterPoint_ =
              (diagram.geom.Point)target.getValue();
          diagram.layout.NodeLayout nb = graph.getNodeBounds(now_);
          double x = nb.getX();
          double y = nb.getY();

          if (!(targetRouterPoint_.getY()>=y)||!(targetRouterPoint_.getY()<=y+nb.getHeight())||
            !(targetRouterPoint_.getX()>=x)||!(targetRouterPoint_.getX()<=x+nb.getWidth()))
          {
            clampToBounds(nb, target);
          }
        }
        graph.setPath(e, sourceRouter);
        ec.next();
      }
      nc.next();
    }
  }


  private void clampToBounds(diagram.layout.NodeLayout no_, diagram.graph.ListCell target)
  {
    diagram.geom.Point point = (diagram.geom.Point)target.getValue();

    double x = no_.getX();
    double y = no_.getY();

    double px = point.getX();
    double py = point.getY();

    // Each check reuses the point as already adjusted, so a point beyond a corner lands on that
    // corner; e.g. (-5,-3) against bounds at (0,0) becomes (-5,0) and then (0,0).
    if (py<y) target.setValue(point= new diagram.geom.Point(point.x, y));
    if (px<x) target.setValue(point= new diagram.geom.Point(x, point.y));
    if (py>y+no_.getHeight()) target.setValue(point= new diagram.geom.Point(point.x, y+no_.getHeight()));
    if (px>x+no_.getWidth()) target.setValue(new diagram.geom.Point(x+no_.getWidth(), point.y));
  }
}
