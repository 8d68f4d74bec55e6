package app.table;

/**
 * The graph shown by a GraphCanvas.
 */
public class GraphModel extends Graph
{
}
