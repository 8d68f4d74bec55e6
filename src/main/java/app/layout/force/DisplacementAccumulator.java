package app.layout.force;

/**
 * The scratch vector a group of forces writes each displacement into.
 */
public class DisplacementAccumulator extends ForceAccumulatorImpl {
}
