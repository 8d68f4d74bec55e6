package app.table;

/**
 * A collaborator of a node realizer's configuration; GenericNodeRealizerRegistry keys it by this Class.
 */
public interface g2
{
}
