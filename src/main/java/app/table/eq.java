package app.table;

/**
 * The router of an edge host's configuration; ConfigRegistry keys it by this Class.
 */
public interface eq
{
}
