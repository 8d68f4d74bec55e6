package a.f;

/**
 * A port: the end of an edge at its source or its target node. getEnd() tells which end it is
 * (Boolean.TRUE for the source), getBox() is the port's own box, a point, and getPlacer() places
 * it.
 */
public class Port {
  private final Object edge;
  private final boolean atSource;
  private final Box box = new Box(0, 0);

  public Port(Object edge, boolean atSource) {
    this.edge = edge;
    this.atSource = atSource;
  }

  public Object getEnd() {
    return Boolean.valueOf(atSource);
  }

  public Box getBox() {
    return box;
  }

  public PortPlacer getPlacer() {
    return PortPlacer.DEFAULT;
  }

  public Object getEdge() {
    return edge;
  }

  public String toString() {
    return atSource ? "source port" : "target port";
  }
}
