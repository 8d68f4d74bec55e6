package app.layout.force;

import app.graph.EdgeCursor;
import app.graph.ListCell;
import app.graph.Node;
import app.layout.grouping.Grouping;

/**
 * Fills the spring table of the state: the ends of every edge are tied, and so is each node in a
 * group to its group node, by the grouping the state holds.
 */
final class ThirdStep implements LayoutPhase {

    private final LayoutState state;


    ThirdStep(LayoutState state) {
        super();
        this.state = state;
    }


    public void apply(LayoutContext context, LayoutGraph layoutGraph) {
        SpringForceSource.Table table = new SpringForceSource.Table();
        for (EdgeCursor ec = layoutGraph.getGraph().edges(); ec.isValid(); ec.next()) {
            table.tie(ec.current().source(), ec.current().target());
        }
        Grouping grouping = LayoutState.getGrouping(state);
        if (grouping != null) {
            for (ListCell cell = LayoutState.getSubgraph(state).firstCell(); cell != null; cell = cell.succ()) {
                Node node = (Node) cell.getInfo();
                if (grouping.getParent(node) != grouping.getRoot()) {
                    table.tie(node, grouping.getParent(node));
                }
            }
        }
        SpringForceSource.setTable(state, table);
    }

}
