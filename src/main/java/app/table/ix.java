package app.table;

/**
 * The label model of an edge host's configuration; ConfigRegistry keys it by this Class.
 */
public interface ix
{
}
