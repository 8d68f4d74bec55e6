package app.layout.force;

/**
 * Marks the threshold parameter, which decides from the largest move of an iteration whether the
 * layout has converged.
 */
class ThresholdCalculator {
}
