package app.algo;

import app.base.NodeList;
import app.graph.DataProvider;
import app.graph.ListCell;
import app.graph.NodeMap;
import app.layout.Graph;

/**
 * Sets the nodes a layout step works on as the graph's selection, the data provider under
 * {@link #SELECTION_KEY}, and puts the previous selection back afterwards.
 */
public class LayoutScope {

    public static final Object SELECTION_KEY = "LayoutScope.SELECTION";

    private final Graph graph;
    private DataProvider previous;

    public LayoutScope(Graph graph) {
        this.graph = graph;
    }

    public void select(NodeList nodes) {
        previous = graph.getDataProvider(SELECTION_KEY);
        NodeMap selection = graph.createNodeMap();
        for (ListCell cell = nodes.firstCell(); cell != null; cell = cell.succ()) {
            selection.setBool(cell.getInfo(), true);
        }
        graph.addDataProvider(SELECTION_KEY, selection);
    }

    public void restore() {
        graph.addDataProvider(SELECTION_KEY, previous);
    }
}
