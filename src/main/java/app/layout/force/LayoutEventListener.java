/*
 * Turns structural graph events into tasks queued on a Layouter, and gives task code ways to edit
 * the managed graph and adjust weights. onGraphEvent routes node and edge creation or reinsertion,
 * and node and edge removal, to four protected hooks. Each hook enqueues a new task that receives
 * this listener. replaceNode and replaceEdge remove the old element from the graph and then
 * re-weight the neighbours of the new element. Both constructor arguments are required and checked
 * eagerly.
 */
package app.layout.force;

import app.graph.Edge;
import app.graph.GraphEvent;
import app.graph.GraphListener;
import app.graph.Node;
import app.graph.NodeCursor;
import app.layout.ManagedGraph;
import app.table.KeyBlock;

public class LayoutEventListener implements GraphListener, GraphEditor {

    private Layouter layouter;
    private ManagedGraph graph;
    private static final long KEY = KeyBlock.of(-8499346431559524273L, 6524965015754228878L, null).derive(208570100852217L);

    public LayoutEventListener(Layouter layouter, ManagedGraph graph) {
        super();
        long key = KEY ^ 0xa691631dd3eL;
        if (layouter == null) throw new NullPointerException("layouter must not be null");
        if (graph == null) throw new NullPointerException("graph must not be null");
        this.layouter = layouter;
        this.graph = graph;
    }

    public void onGraphEvent(final GraphEvent graphEvent) {
        // event types whose data is a node or an edge
        try {
            // Each event type matches at most one of the four checks, and other types are ignored.
            // Node events must carry a Node and edge events an Edge, or the cast fails.
            if (graphEvent.getType() == GraphEvent.NODE_CREATION || graphEvent.getType() == GraphEvent.NODE_REINSERTION) {
                onNodeAdded((Node) graphEvent.getData());
            }
        } catch (NullPointerException nullPointerException) {
            throw nullPointerException;
        }
        try {
            if (graphEvent.getType() == GraphEvent.EDGE_CREATION || graphEvent.getType() == GraphEvent.EDGE_REINSERTION) {
                onEdgeAdded((Edge) graphEvent.getData());
            }
        } catch (NullPointerException nullPointerException) {
            throw nullPointerException;
        }
        try {
            if (graphEvent.getType() == GraphEvent.NODE_REMOVAL) {
                onNodeRemoved((Node) graphEvent.getData());
            }
        } catch (NullPointerException nullPointerException) {
            throw nullPointerException;
        }
        try {
            if (graphEvent.getType() == GraphEvent.EDGE_REMOVAL) {
                onEdgeRemoved((Edge) graphEvent.getData());
            }
        } catch (NullPointerException nullPointerException) {
            throw nullPointerException;
        }
    }

    protected void onNodeAdded(Node node) {
        layouter.enqueue(new NodeRemovalTask(this, node));
    }

    protected void onNodeRemoved(Node node) {
        layouter.enqueue(new NodeDeletionTask(this, node));
    }

    protected void onEdgeAdded(Edge edge) {
        layouter.enqueue(new EdgeRemovalTask(this, edge));
    }

    protected void onEdgeRemoved(Edge edge) {
        layouter.enqueue(new EdgeDeletionTask(this, edge));
    }

    /**
     * v1 itself is not added here; only its neighbours' weights change.
     */
    protected void replaceNode(Node v0, Node v1) {
        graph.removeNode(v0);
        updateWeights(v1);
    }

    /**
     * The neighbours of both endpoints of the new edge are re-weighted; v1 is only read.
     */
    protected void replaceEdge(Edge v0, Edge v1) {
        graph.removeEdge(v0);
        updateWeights(v1.source());
        updateWeights(v1.target());
    }

    protected void updateWeights(Node node) {
        boolean trace = ForceLayoutSettings.traceEnabled;
        for(NodeCursor nc = node.neighbors(); nc.ok(); ) {
            Node n = nc.node();
            // A neighbour's weight becomes its node data's weight plus 0.5, capped at 1.0. A
            // neighbour without node data gets 0.5. For example, 0.3 becomes 0.8 and 0.7 becomes
            // 1.0. The node passed in is never changed.
            double weight = 0.0D;
            final NodeData nodeData = layouter.getNodeData(n);
            if(nodeData != null)
                weight = nodeData.getWeight();
			layouter.getWeights().setDouble(n, Math.min(1.0D, weight + 0.5D));
			nc.next();
			if(trace)
				break;
		}

    }

    /**
     * Lets package code that holds a listener reach its private graph.
     */
    static ManagedGraph getGraph(LayoutEventListener listener) {
        return listener.graph;
    }

}
