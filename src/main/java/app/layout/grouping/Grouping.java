package app.layout.grouping;

import app.graph.DataProvider;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.layout.Graph;

/**
 * The group structure of a graph. Group nodes are marked true by the data provider under
 * {@link #GROUP_KEY}; the provider under {@link #PARENT_KEY} gives a node's group node. Nodes
 * without a group node hang under the root, which is null.
 */
public class Grouping {

    public static final Object GROUP_KEY = "Grouping.GROUP";

    public static final Object PARENT_KEY = "Grouping.PARENT";

    private Graph graph;
    private DataProvider groups;
    private DataProvider parents;

    public Grouping(Graph graph) {
        this.graph = graph;
        groups = graph.getDataProvider(GROUP_KEY);
        parents = graph.getDataProvider(PARENT_KEY);
    }

    public static boolean isGrouped(Graph graph) {
        return graph.getDataProvider(GROUP_KEY) != null;
    }

    public static boolean isFlat(Graph graph) {
        return !isGrouped(graph);
    }

    public boolean isGroupNode(Node node) {
        return groups != null && groups.getBool(node);
    }

    public Node getParent(Node node) {
        return parents == null ? null : (Node) parents.get(node);
    }

    public Node getRoot() {
        return null;
    }

    public NodeList getChildren(Node node) {
        NodeList children = new NodeList();
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            if (getParent(nc.node()) == node) {
                children.add(nc.node());
            }
        }
        return children;
    }

    /**
     * The nodes below the given one, each group node before its children.
     */
    public NodeList getDescendants(Node node) {
        NodeList descendants = new NodeList();
        addDescendants(node, descendants);
        return descendants;
    }

    private void addDescendants(Node node, NodeList descendants) {
        for (NodeCursor nc = getChildren(node).nodes(); nc.ok(); nc.next()) {
            descendants.add(nc.node());
            addDescendants(nc.node(), descendants);
        }
    }

    public void dispose() {
        graph = null;
        groups = null;
        parents = null;
    }
}
