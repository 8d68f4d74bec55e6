package a.f;

/**
 * A port: the end of an edge at its source or its target node. a() tells which end it is
 * (Boolean.TRUE for the source), b() is the port's own box, a point, and b_4() the model that
 * places it.
 */
public class bD {
  private final Object edge;
  private final boolean atSource;
  private final bz box = new bz(0, 0);

  public bD(Object edge, boolean atSource) {
    this.edge = edge;
    this.atSource = atSource;
  }

  public Object a() {
    return Boolean.valueOf(atSource);
  }

  public bz b() {
    return box;
  }

  public aO b_4() {
    return aO.DEFAULT;
  }

  public Object getEdge() {
    return edge;
  }

  public String toString() {
    return atSource ? "source port" : "target port";
  }
}
