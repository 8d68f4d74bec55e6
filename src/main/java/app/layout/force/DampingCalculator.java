package app.layout.force;

/**
 * Marks the damping parameter, which turns a node's summed force into its move.
 */
class DampingCalculator {
}
