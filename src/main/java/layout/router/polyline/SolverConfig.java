package layout.router.polyline;

import java.util.HashMap;
import java.util.Map;

/**
 * The configuration of the chain solvers: the bounder that snaps positions, if any, the owner of
 * each edge's items and how labels are measured.
 */
class SolverConfig {

  /** Opaque flag; it stays false. */
  static boolean bypassChecks;

  private final Bounder bounder;
  private final Map owners = new HashMap();

  SolverConfig(Bounder bounder) {
    this.bounder = bounder;
  }

  Bounder getBounder() {
    return bounder;
  }

  /**
   * The owner of the edge's items, made on first use.
   */
  ChainNode ownerOf(Object edge) {
    ChainNode owner = (ChainNode) owners.get(edge);
    if (owner == null) {
      owner = new ChainNode();
      owners.put(edge, owner);
    }
    return owner;
  }  // ownerOf


  /**
   * The owner of the edge's items, or null when the edge has none.
   */
  Object getEdgeInfo(diagram.graph.Edge edge) {
    return owners.get(edge);
  }

  /**
   * The size of a label box.
   */
  a.k.Size measure(Object label) {
    return ((a.f.Box) label).getSize();
  }

}  // SolverConfig
