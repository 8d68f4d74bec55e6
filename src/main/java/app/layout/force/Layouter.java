package app.layout.force;

import app.graph.Node;
import app.graph.NodeMap;

/**
 * A layout that graph events reach: it runs queued tasks on its next run.
 */
public interface Layouter {
    void enqueue(Runnable task);

    /**
     * The data of the node from the last run, or null.
     */
    NodeData getNodeData(Node node);

    /**
     * The weights of the nodes, which their data reads.
     */
    NodeMap getWeights();
}
