package a.j.b;

/**
 * A collaborator of a node realizer's configuration; app.table.GenericNodeRealizerRegistry keys
 * it by this Class.
 */
public interface e
{
}
