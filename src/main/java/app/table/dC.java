package app.table;

/**
 * The layouter of an edge host's configuration; ConfigRegistry keys it by this Class.
 */
public interface dC
{
}
