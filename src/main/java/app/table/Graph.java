package app.table;

/**
 * The graph, as the element iterators see it.
 */
public class Graph extends app.graph.Graph
{
}
