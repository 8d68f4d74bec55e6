package app.table;

/**
 * A collaborator of a node port's configuration; NodePortRegistry keys it by this Class.
 */
public interface aP
{
}
