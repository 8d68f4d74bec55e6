package app.table;

/**
 * The distributor of an edge host's configuration; ConfigRegistry keys it by this Class.
 */
public interface dg
{
}
