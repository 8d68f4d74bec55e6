package app.layout.force;

import app.util.DataMap;
import app.util.RandomSource;

/**
 * Layout context that delegates everything to a different layout
 * context except for the random number generator.
 */
class DelegatingLayoutContext extends LayoutContext {

    /**
     * The source layout context.
     */
    private final LayoutContext delegate;

    /**
     * The random number generator.
     */
    private RandomSource random2;


    /**
     * Constructs a new instance of this class specifying the layout
     * context that will be used as a delegate.
     *
     * @param delegate
     *          the source layout context.
     */
    DelegatingLayoutContext(LayoutContext delegate) {
        // The fields set by the protected constructor stay null, because every accessor is
        // overridden to use the delegate.
        super();
        this.delegate = delegate;
        // Seeding from the delegate advances the delegate's sequence, and a seeded delegate gives
        // a repeatable child sequence.
        this.random2 = new RandomSource(delegate.getRandom().nextInt());
    }


    LayoutConfig getLayoutModel() {
        return delegate.getLayoutModel();
    }


    public long getStartTime() {
        return delegate.getStartTime();
    }


    public double getTemperature() {
        return delegate.getTemperature();
    }


    /**
     * Setters write through, so the delegate sees the change.
     */
    void setTemperature(double temperature) {
        delegate.setTemperature(temperature);
    }


    public GraphModel getGraph() {
        return delegate.getGraph();
    }


    void setGraph(LayoutGraph graph) {
        delegate.setGraph(graph);
    }


    public int getIndex() {
        return delegate.getIndex();
    }


    void setIndex(int iterationCount) {
        delegate.setIndex(iterationCount);
    }


    public RandomSource getRandom() {
        return random2;
    }


    public long getElapsed() {
        return delegate.getElapsed();
    }


    LayoutGraph getGraphState() {
        return delegate.getGraphState();
    }


    public double getSpan() {
        return delegate.getSpan();
    }


    public double getScale() {
        return delegate.getScale();
    }


    DataMap getPrevBuffer() {
        return delegate.getPrevBuffer();
    }


    DataMap getBuffer() {
        return delegate.getBuffer();
    }


    /**
     * Releases the delegate's buffers, which every other user of that delegate shares.
     */
    void releaseBuffers() {
        delegate.releaseBuffers();
    }
}
