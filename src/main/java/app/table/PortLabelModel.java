package app.table;

/**
 * Places the label of a port realizer.
 */
public interface PortLabelModel
{
}
