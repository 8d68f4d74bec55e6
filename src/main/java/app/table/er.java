package app.table;

/**
 * The port model of an edge host's configuration; ConfigRegistry keys it by this Class.
 */
public interface er
{
}
