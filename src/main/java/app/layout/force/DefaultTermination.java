package app.layout.force;

/**
 * Cools linearly over at most {@link #MAX_ITERATIONS} iterations. The run stops earlier once the
 * threshold parameter, applied to the largest move of the last iteration, reaches 1; with the
 * inverse function that is once no node moved farther than the threshold.
 */
class DefaultTermination implements CoolingSchedule {

    static final int MAX_ITERATIONS = 200;

    public boolean isFinished(LayoutContext context) {
        return context.getIndex() >= MAX_ITERATIONS
                || context.getIndex() > 0 && context.getParameter(ThresholdCalculator.class).scale(context.getTemperature()) >= 1.0;
    }

    public double getCoolingFactor(LayoutContext context) {
        return 1.0 - (double) context.getIndex() / MAX_ITERATIONS;
    }
}
