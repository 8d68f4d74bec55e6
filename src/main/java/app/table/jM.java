package app.table;

/**
 * The cleaner of an edge host's configuration; ConfigRegistry keys it by this Class.
 */
public interface jM
{
}
