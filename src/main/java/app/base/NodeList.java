package app.base;

/**
 * A list of nodes, as the force layout sees it.
 */
public class NodeList extends app.graph.NodeList {
}
