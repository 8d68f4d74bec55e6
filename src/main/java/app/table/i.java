package app.table;

/**
 * The selector of an edge host's configuration; ConfigRegistry keys it by this Class.
 */
public interface i
{
}
