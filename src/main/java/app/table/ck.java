package app.table;

/**
 * The bend handler of an edge host's configuration; ConfigRegistry keys it by this Class.
 */
public interface ck
{
}
