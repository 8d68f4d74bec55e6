package diagram.graph;

/**
 * A list of nodes, as the routing stages see it.
 */
public class NodeList extends app.graph.NodeList {
}
