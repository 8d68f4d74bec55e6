/*
 * Per-run state of a force layout: the graph, its configuration, iteration index, temperature,
 * random source, cooling schedule, parameters and two data maps for the previous and current pass.
 * The package-private constructors fill these fields, while the protected no-argument one leaves
 * them unset for subclasses that override the accessors. Span and scale are read from the
 * configuration on every call, and releaseBuffers has to come after the last buffer access because
 * it nulls both maps.
 */
package app.layout.force;

import app.util.DataMap;
import app.util.MapFactories;
import app.util.RandomSource;
import java.util.List;

public class LayoutContext implements ForceConfig {

    private RandomSource random;
    private long startTime;
    private LayoutGraph graph;
    private LayoutConfig model;
    private int index;
    private double temperature;
    private DataMap prevBuffer;
    private DataMap buffer;
    private boolean autoScale;
    private CoolingSchedule strategy;
    private final Parameters parameters = new Parameters();


    protected LayoutContext() {
        super();
    }


    LayoutContext(LayoutGraph graph, LayoutConfig model) {
        this(graph, model, true, true);
    }


    /**
     * With wantReproducible the random source is seeded with a fixed value so runs repeat, unless
     * traceEnabled is set; in that case execution falls through and an unseeded source replaces
     * it. When allocDoubleBuffer is false, both buffer fields refer to one map, so reads and
     * writes share it.
     */
    LayoutContext(LayoutGraph graph, LayoutConfig model, boolean wantReproducible, boolean allocDoubleBuffer) {
        super();
        this.graph = graph;
        this.model = model;
        startTime = System.currentTimeMillis();
        if (wantReproducible) {
            random = new RandomSource(1337L);
            if (!ForceLayoutSettings.traceEnabled) {
                prevBuffer = MapFactories.DEFAULT.createMap();
                buffer = (allocDoubleBuffer) ? (MapFactories.shared().createMap()) : prevBuffer;
                return;
            }
        }
        random = new RandomSource();
        prevBuffer = MapFactories.DEFAULT.createMap();
        buffer = (allocDoubleBuffer) ? (MapFactories.shared().createMap()) : prevBuffer;

    }


    LayoutConfig getLayoutModel() {
        return model;
    }


    public long getStartTime() {
        return startTime;
    }


    public double getTemperature() {
        return temperature;
    }


    void setTemperature(double temperature) {
        this.temperature = temperature;
    }


    public GraphModel getGraph() {
        return graph;
    }


    void setGraph(LayoutGraph graph) {
        this.graph = graph;
    }


    public int getIndex() {
        return index;
    }


    void setIndex(int index) {
        this.index = index;
    }


    public RandomSource getRandom() {
        return random;
    }


    /**
     * Wall-clock milliseconds since construction, recomputed on each call.
     */
    public long getElapsed() {
        return System.currentTimeMillis() - startTime;
    }


    LayoutGraph getGraphState() {
        return graph;
    }


    public double getSpan() {
        return model.getSpan();
    }


    public double getScale() {
        return model.getScale();
    }


    DataMap getPrevBuffer() {
        return prevBuffer;
    }


    DataMap getBuffer() {
        return buffer;
    }


    /**
     * Only the current buffer is released, so a single shared map is released once. A second call
     * would dereference the nulled buffer, so call this at most once.
     */
    void releaseBuffers() {
        prevBuffer = null;
        buffer.release();
        buffer = null;
    }


    /**
     * Returns the same object as getGraph and getGraphState, typed as LayoutData.
     */
    public LayoutData getLayoutData() {
        return getGraphState();
    }


    boolean isAutoScale() {
        return autoScale;
    }


    void setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
    }


    CoolingSchedule getStrategy() {
        return strategy;
    }


    void setStrategy(CoolingSchedule strategy) {
        this.strategy = strategy;
    }


    void addParameter(ForceParameter parameter) {
        parameters.add(parameter);
    }


    List getParameters() {
        return parameters;
    }


    /**
     * The first parameter whose calculator is of the given type, or null.
     */
    ForceParameter getParameter(Class calculatorType) {
        // Linear scan in insertion order. isInstance also matches subclasses of the type, and a
        // null calculator never matches.
        for (int i = 0; i < parameters.size(); i++) {
            if (calculatorType.isInstance(((ForceParameter) parameters.get(i)).getCalculator())) {
                return (ForceParameter) parameters.get(i);
            }
        }
        return null;
    }

}
