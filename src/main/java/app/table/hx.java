package app.table;

/**
 * The path calculator of an edge host's configuration; ConfigRegistry keys it by this Class.
 */
public interface hx
{
}
