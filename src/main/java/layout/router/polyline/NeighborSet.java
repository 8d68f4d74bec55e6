package layout.router.polyline;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The conflicts a chain solver sees: which item sits at a slot and which items linked to it sit
 * before or after it. Slots and items match one to one here; subclasses try other orders.
 */
class NeighborSet {

  private final ChainSolver solver;

  NeighborSet(ChainSolver solver) {
    this.solver = solver;
  }

  int itemAt(int slot) {
    return slot;
  }

  int slotOf(int item) {
    return item;
  }

  /**
   * The items linked to the item at the slot that sit at earlier slots.
   */
  List<Integer> before(int slot) {
    return linked(slot, true);
  }

  /**
   * The items linked to the item at the slot that sit at later slots.
   */
  List<Integer> after(int slot) {
    return linked(slot, false);
  }

  private List<Integer> linked(int slot, boolean earlier) {
    List<Integer> result = new ArrayList<Integer>();
    Node node = ChainSolver.nodesOf(solver)[itemAt(slot)];
    NodeMap index = ChainSolver.indexColumnOf(solver);
    for (EdgeCursor edges = node.edges(); edges.isValid(); edges.next()) {
      Edge edge = edges.current();
      int other = index.getInt(edge.source() == node ? edge.target() : edge.source());
      if (earlier ? slotOf(other) < slot : slotOf(other) > slot) {
        result.add(other);
      }
    }
    return result;
  }  // linked

}  // NeighborSet
