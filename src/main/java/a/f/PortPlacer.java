package a.f;

/**
 * Places a port where its edge leaves the node towards the other end, on the line between the two
 * centres, with the edge's label box, if any, beside it on the outer side; the placed box covers
 * both.
 */
public class PortPlacer {
  /**
   * Key of a provider that flags the ports to leave out.
   */
  public static final Object SKIPPED_PORTS_KEY = "a.f.PortPlacer.SKIPPED_PORTS";

  static final PortPlacer DEFAULT = new PortPlacer();

  public Box place(a.k.Size size, Box label, diagram.layout.NodeLayout source, diagram.layout.NodeLayout target, Object atSource) {
    diagram.layout.NodeLayout node = Boolean.TRUE.equals(atSource) ? source : target;
    diagram.layout.NodeLayout other = node == source ? target : source;
    double cx = node.getX() + node.getWidth() / 2;
    double cy = node.getY() + node.getHeight() / 2;
    double dx = other.getX() + other.getWidth() / 2 - cx;
    double dy = other.getY() + other.getHeight() / 2 - cy;
    if (dx == 0 && dy == 0) {
      dx = 1;
    }
    // how far along (dx, dy) the line leaves the node box
    double t = Math.min(dx != 0 ? node.getWidth() / 2 / Math.abs(dx) : Double.MAX_VALUE,
        dy != 0 ? node.getHeight() / 2 / Math.abs(dy) : Double.MAX_VALUE);
    double px = cx + t * dx;
    double py = cy + t * dy;

    double minX = px - size.getWidth() / 2;
    double minY = py - size.getHeight() / 2;
    double maxX = px + size.getWidth() / 2;
    double maxY = py + size.getHeight() / 2;
    if (label != null) {
      a.k.Size labelSize = label.getSize();
      double lx = dx >= 0 ? px : px - labelSize.getWidth();
      double ly = dy >= 0 ? py : py - labelSize.getHeight();
      minX = Math.min(minX, lx);
      minY = Math.min(minY, ly);
      maxX = Math.max(maxX, lx + labelSize.getWidth());
      maxY = Math.max(maxY, ly + labelSize.getHeight());
    }
    return new Box(minX, minY, maxX - minX, maxY - minY);
  }
}
