package app.layout.force;

import app.graph.DataProvider;
import app.graph.Node;
import app.layout.grouping.Grouping;
import app.util.DataProviderAdapter;

/**
 * Predicate that determines whether a given node is not contained in the
 * underlying {@link Grouping grouping} as a group node and that the
 * same node is not an element of the node subset that is interesting.
 */
class GroupExclusionPredicate extends DataProviderAdapter {

    /**
     * The grouping data structure to decide whether a node is a group node.
     */
    private final Grouping grouping;

    /**
     * The node subset to decide whether a node is interesting.
     */
    private final DataProvider nodeSubset;

    /**
     * Construct a new instance of this class with the specified node grouping
     * as the underlying data structure to decide whether a requested node is
     * not a group node.
     *
     * @param group
     *          the node grouping that may decide whether a requested node is
     *          a group node.
     *
     * @param nodes
     *          the subset of single interesting nodes.
     */
    GroupExclusionPredicate(Grouping group, DataProvider nodes) {
        super();
        this.grouping = group;
        this.nodeSubset = nodes;
    }

    /**
     * Decides whether a requested node is not a group node and that the same
     * node is not an element of the subset of single interesting nodes.
     *
     * @param object
     *          the node which status has to be decided.
     * @return
     *          {@code true}, if the specified node is not a group node and
     *          that the same node is not an element of the subset of single
     *          interesting nodes, otherwise {@code false}.
     *
     * @see Grouping#isGroupNode(Node)
     * @see DataProvider#getBool(Object)
     */
    public boolean getBool(Object object) {
        // Any argument that is not a node fails here with a ClassCastException.
        final Node node = (Node)object;
        // Returns true only when both tests fail. A group node, or a node the subset reports as
        // true, gives false. The subset is asked only about non-group nodes, because && stops
        // early.
        return !grouping.isGroupNode(node) && !nodeSubset.getBool(object);
    }

}
