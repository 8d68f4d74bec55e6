package app.layout;

import app.base.Attribute;
import app.geom.NodeBounds;
import app.graph.DataProvider;
import app.graph.Node;
import app.graph.NodeCursor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The graph a layout works on: a graph whose nodes have boxes.
 */
public class Graph extends diagram.layout.Graph implements NodeBoxLookup {

    /**
     * The same nodes as {@link #nodes()}.
     */
    public NodeCursor getNodeCursor() {
        return nodes();
    }

    public int getNodeCount() {
        return nodeCount();
    }

    public NodeBounds getNodeBounds(app.base.Node node) {
        return getNodeBox(node);
    }

    /**
     * The data provider registered under the key, or null when it is no attribute.
     */
    public Attribute getAttribute(Object key) {
        DataProvider provider = getDataProvider(key);
        return provider instanceof Attribute ? (Attribute) provider : null;
    }

    public Iterator iterator() {
        List list = new ArrayList();
        for (NodeCursor nc = nodes(); nc.ok(); nc.next()) {
            list.add(nc.node());
        }
        return list.iterator();
    }

    public NodeBox getNodeBox(Object node) {
        return new NodeBox(this, (Node) node);
    }
}
