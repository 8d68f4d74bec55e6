package app.layout;

import app.base.Edge;
import app.base.Node;

/**
 * What a layout keeps about a graph; removing a node or an edge drops what it keeps about it.
 */
public interface ManagedGraph {
    void removeNode(Node node);

    void removeEdge(Edge edge);
}
