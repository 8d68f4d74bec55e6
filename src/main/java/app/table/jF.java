package app.table;

/**
 * The mapper of an edge host's configuration; ConfigRegistry keys it by this Class.
 */
public interface jF
{
}
