package app.layout.force;

import app.layout.Graph;
import app.layout.grouping.Grouping;

/**
 * Bundle containing a graph model, the settings of a force directed layout and
 * a node grouping.
 */
class GraphBundle {

    /**
     * The graph model.
     */
    private final Graph graph;

    /**
     * The settings of the force directed layout.
     */
    private final Settings settings;

    /**
     * The node grouping.
     */
    private final Grouping grouping;


    /**
     * Creates a bundle containing the specified graph model, force directed
     * layout settings and node grouping.
     *
     * @param graph
     *          the graph model.
     * @param grouping
     *          the node grouping.
     * @param settings
     *          the layout settings.
     *
     * @see #getGraph()
     * @see #getSettings()
     * @see #getGrouping()
     */
    GraphBundle(Graph graph, Grouping grouping, Settings settings) {
        // No argument is checked or copied; each getter returns exactly what was passed, null
        // included. The parameter order graph, grouping, settings differs from the field order.
        super();
        this.graph = graph;
        this.settings = settings;
        this.grouping = grouping;
    }


    /**
     * Returns the graph model of this bundle.
     *
     * @return
     *          the graph model of this bundle.
     */
    public Graph getGraph() {
        return graph;
    }


    /**
     * Returns the force directed layout settings of this bundle.
     *
     * @return
     *          the force directed layout settings of this bundle.
     */
    public Settings getSettings() {
        return settings;
    }


    /**
     * Returns the node grouping of this bundle.
     *
     * @return
     *          the node grouping.
     */
    public Grouping getGrouping() {
        return grouping;
    }

}
