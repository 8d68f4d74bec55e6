package layout.router.polyline;

import java.util.function.BooleanSupplier;

/**
 * What the chain solvers of a run share: config() and timeLimit(), the signal that tells when the
 * time is up.
 */
class SolverContext {

  private final SolverConfig config;
  private final BooleanSupplier timeLimit;

  SolverContext(SolverConfig config, BooleanSupplier timeLimit) {
    this.config = config;
    this.timeLimit = timeLimit;
  }

  SolverConfig config() {
    return config;
  }

  BooleanSupplier timeLimit() {
    return timeLimit;
  }

}  // SolverContext
