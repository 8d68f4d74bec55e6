package a.f;

/**
 * The room a node keeps free around its box: a below it, c above, d on the right and f on the
 * left.
 */
public class ak {
  /**
   * Key of a provider that gives nodes their room; a node without one keeps none.
   */
  public static final Object b = "a.f.ak.NODE_ROOM";

  public final double a;
  public final double c;
  public final double d;
  public final double f;

  public ak(double top, double right, double bottom, double left) {
    this.c = top;
    this.d = right;
    this.a = bottom;
    this.f = left;
  }

  public static ak a(aR graph, Object node) {
    diagram.graph.DataProvider rooms = graph.getDataProvider(b);
    Object room = rooms != null ? rooms.get(node) : null;
    return room != null ? (ak) room : new ak(0, 0, 0, 0);
  }
}
