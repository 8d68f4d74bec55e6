/*
 * Builds ItemChains whose items all overlap, runs ChainSolver.solve and then optimize, and checks
 * the resulting positions: spread evenly over the range, kept at least the item width apart, and
 * snapped to the grid of a Bounder when one is given.
 */
package layout.router.polyline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ChainSolverTest {

  /**
   * All count items share the range from min to max and the same width; item i spans i to 10 + i.
   */
  private static ItemChain chain(double min, double max, double width, int count) {
    ItemChain chain = new ItemChain(false);
    for (int i = 0; i < count; i++) {
      // every span overlaps the others, so each pair of items conflicts
      chain.add(new Item(new Interval(min, max), new Interval(i, 10 + i), width, false, null, null, 0));
    }
    return chain;
  }

  private static void solve(ItemChain chain, Bounder bounder) {
    // The SolverConfig carries the Bounder, or null for none, and NoOpTicker's tick serves as the
    // context's progress callback.
    ChainSolver solver = new ChainSolver(chain, new SolverContext(new SolverConfig(bounder), new NoOpTicker()::tick));
    solver.solve();
    // optimize works on the positions that solve has just produced.
    solver.optimize();
  }

  @Test
  void conflictingItemsAreSpreadInOrderAndKeptTheGapApart() {
    ItemChain two = chain(0, 10, 1, 2);
    solve(two, null);
    // a run of two conflicting items splits the range in half steps: 2.5 and 7.5
    assertEquals(2.5, two.positionOf(two.get(0)), 1e-9);
    assertEquals(7.5, two.positionOf(two.get(1)), 1e-9);

    ItemChain crowded = chain(0, 20, 8, 3);
    solve(crowded, null);
    for (int i = 1; i < crowded.size(); i++) {
      // Three items of width 8 in a range of 20 must still sit at least 8 apart, allowing for
      // rounding.
      assertTrue(crowded.positionOf(crowded.get(i)) - crowded.positionOf(crowded.get(i - 1)) >= 8 - 1e-9);
    }
  }

  @Test
  void aBounderSnapsTheItemsToItsGridWithoutGivingUpTheGap() {
    ItemChain chain = chain(0, 40, 6, 3);
    solve(chain, new Bounder(10));
    for (int i = 0; i < chain.size(); i++) {
      double position = chain.positionOf(chain.get(i));
      // With Bounder(10) every position must be a multiple of 5, and neighbours must still be at
      // least the width 6 apart.
      assertEquals(0, position % 5, 1e-9);
      if (i > 0) {
        assertTrue(position - chain.positionOf(chain.get(i - 1)) >= 6);
      }
    }
  }
}
