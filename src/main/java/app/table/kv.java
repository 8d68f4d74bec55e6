package app.table;

/**
 * The edge model of an edge host's configuration; ConfigRegistry keys it by this Class.
 */
public interface kv
{
}
