package app.layout.force;

import app.graph.NodeList;
import app.layout.grouping.Grouping;

/**
 * A layout that keeps the grouping of the graph it lays out, with the nodes below the root.
 */
abstract class GroupingLayout {
    Grouping grouping;
    NodeList graph;
}
