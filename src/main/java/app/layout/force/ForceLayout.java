package app.layout.force;

import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.layout.Graph;
import app.layout.NodeBox;
import diagram.geom.Point;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Force-directed layout of a graph. A run applies its settings and the default configuration to
 * a new context, sizes the group nodes (see {@link app.layout.grouping.Grouping}) from their
 * children, then moves every node by the forces on it until the cooling schedule stops the run.
 * It fits the nodes into the bounds and moves the boxes of the graph there. Changes to the graph
 * are queued by a listener and applied on the next run.
 */
public class ForceLayout extends GroupingLayout implements Layouter, LayoutRunner {

    /** The span kept between nodes and the scale of a node. */
    private static final double SPAN = 50.0;
    private static final double SCALE = 30.0;

    /** The padding of the boundary force. */
    private static final double PADDING = 50.0;

    private final Rectangle2D.Double bounds;
    private final ForceLayoutSettings settings = new ForceLayoutSettings();
    private final NodeMap weights = new NodeMap();
    private final List tasks = new ArrayList();
    private final List moves = new ArrayList();
    private final Map routes = new HashMap();
    private LayoutGraph layoutGraph;
    private LayoutContext context;
    private CompositeForce forces;
    private ForceGroup forceGroup;


    /**
     * Creates a layout that fits the graph into the given bounds.
     */
    public ForceLayout(Rectangle2D.Double bounds) {
        this.bounds = bounds;
    }


    public ForceLayoutSettings getSettings() {
        return settings;
    }


    /**
     * The context of the last run, or null before the first.
     */
    public LayoutContext getContext() {
        return context;
    }


    /**
     * Lays out the graph; the first run on a graph registers the listener for its changes.
     */
    public void doLayout(Graph graph) {
        if (layoutGraph == null || layoutGraph.getGraph() != graph) {
            layoutGraph = new LayoutGraph(graph, weights);
            graph.addGraphListener(new LayoutEventListener(this, layoutGraph));
        }
        for (int i = 0; i < tasks.size(); i++) {
            ((Runnable) tasks.get(i)).run();
        }
        tasks.clear();
        layoutGraph.update();

        context = new LayoutContext(layoutGraph, new LayoutConfig(SPAN, SCALE));
        settings.configure(context);
        new LayoutConfigurator().configure(context);

        // A fixed node starts at the centre of its box, any other node at random in the bounds.
        // The radius the forces see holds half the span, so nodes keep the span apart.
        List nodes = new ArrayList();
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            NodeData data = layoutGraph.getData(nc.node());
            NodeBox box = graph.getNodeBox(nc.node());
            Point centre = graph.getCenter(nc.node());
            data.setX(data.isFixed() ? centre.x : bounds.x + context.getRandom().nextDouble() * bounds.width);
            data.setY(data.isFixed() ? centre.y : bounds.y + context.getRandom().nextDouble() * bounds.height);
            box.setLocation(data.getX() - box.getWidth() / 2.0, data.getY() - box.getHeight() / 2.0);
            data.setRadius(data.getRadius() + SPAN / 2.0);
            nodes.add(data);
        }

        LayoutState state = new LayoutState();
        state.getFirstStep().apply(context, layoutGraph);
        state.getSecondStep().apply(context, layoutGraph);
        state.createThirdStep().apply(context, layoutGraph);
        ((SpringCalculator) context.getParameter(SpringCalculator.class).getCalculator()).springs = (SpringForce) state.getForceField();

        forces = new CompositeForce() {
            protected List<?> getChildForces(NodeInfo node, ProgressMonitor monitor) {
                return context.getParameters();
            }
        };
        forceGroup = new ForceGroup();
        forceGroup.addForce(new ForceBase(new NeighborForce(new SpringField(nodes))));
        forceGroup.addForce(new ForceBase(new BoundaryForce(bounds.x, bounds.y, bounds.width, bounds.height, PADDING)));

        CoolingSchedule schedule = context.getStrategy();
        DisplacementLimiter limiter = new DisplacementLimiter(context, graph);
        while (!schedule.isFinished(context)) {
            // Every move is found from the same positions before any node moves.
            for (int i = 0; i < nodes.size(); i++) {
                new NodeLayoutTask(this, (NodeData) nodes.get(i), context).run();
            }
            for (int i = 0; i < nodes.size(); i++) {
                NodeData data = (NodeData) nodes.get(i);
                data.setX(data.getX() + ((Vector2) moves.get(i)).getX());
                data.setY(data.getY() + ((Vector2) moves.get(i)).getY());
            }
            moves.clear();
            // The boxes move toward the new positions no farther than the cooling allows, and the
            // nodes continue from there.
            double cooling = schedule.getCoolingFactor(context);
            context.setTemperature(limiter.limitDisplacement(SPAN * cooling, cooling));
            for (int i = 0; i < nodes.size(); i++) {
                NodeData data = (NodeData) nodes.get(i);
                Point centre = graph.getCenter(data.getNode());
                data.setX(centre.x);
                data.setY(centre.y);
            }
            context.setIndex(context.getIndex() + 1);
        }

        // Group nodes are sized again, from where their children ended.
        new ScaleInitializer(this).apply(context, layoutGraph);
        if (!context.isAutoScale()) {
            new BoundedLayout(bounds).layout(context, layoutGraph);
        }
        for (int i = 0; i < nodes.size(); i++) {
            NodeData data = (NodeData) nodes.get(i);
            graph.setSize(data.getNode(), data.getWidth(), data.getHeight());
            graph.setLocation(data.getNode(), data.getX() - data.getWidth() / 2.0, data.getY() - data.getHeight() / 2.0);
        }
    }


    /**
     * Finds the move of the node: the damped sum of the forces on it, times the span. A fixed node
     * does not move.
     */
    public void layoutNode(NodeData node, ProgressMonitor monitor) {
        ForceAccumulator move = new ForceAccumulatorImpl();
        if (!node.isFixed()) {
            move.addVector(forces.computeForce(node, monitor, new ForceAccumulatorImpl()));
            move.add(forceGroup.apply(node, context, new DisplacementAccumulator()));
            context.getParameter(DampingCalculator.class).scale(move);
            move.scale(SPAN);
        }
        moves.add(move);
    }


    public void enqueue(Runnable task) {
        tasks.add(task);
    }


    public NodeData getNodeData(Node node) {
        return layoutGraph == null ? null : layoutGraph.getData(node);
    }


    public NodeMap getWeights() {
        return weights;
    }


    static Map getRouter(ForceLayout layout) {
        return layout.routes;
    }
}
