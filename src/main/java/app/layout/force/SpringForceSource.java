package app.layout.force;

import app.base.LinkCell;
import app.base.Node;
import app.graph.NodeList;
import java.util.HashMap;

/**
 * Holds the spring table of a run: for each node, the nodes tied to it by a spring.
 */
class SpringForceSource {
    private Table table;

    static Table getTable(SpringForceSource source) {
        return source.table;
    }

    static void setTable(SpringForceSource source, Table table) {
        source.table = table;
    }

    /**
     * The entries of the nodes that have springs.
     */
    static final class Table extends HashMap {

        boolean containsNode(Node node) {
            return containsKey(node);
        }

        Ties getEntry(Node node) {
            return (Ties) get(node);
        }

        /**
         * Ties both nodes to each other.
         */
        void tie(Node a, Node b) {
            entry(a).add(b);
            entry(b).add(a);
        }

        private Ties entry(Node node) {
            if (!containsNode(node)) {
                put(node, new Ties());
            }
            return getEntry(node);
        }
    }

    /**
     * The nodes tied to one node.
     */
    static final class Ties extends NodeList {

        LinkCell getHead() {
            return firstCell();
        }
    }
}
