package app.table;

/**
 * A node that a RealizerFactory creates a realizer for.
 */
public interface GraphNode extends app.base.Node
{
}
